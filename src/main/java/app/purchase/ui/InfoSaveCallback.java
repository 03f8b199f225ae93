/*
 * On a c.a.a.a.g result with code 0 for an Order screen, blanks the stored "diet.chart" and
 * "info1" strings, copies them back into the screen's fields and shows the order-number and info
 * texts; other codes change nothing beyond the log line.
 */
package app.purchase.ui;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.example.barun.babyappalinone.DiarrheaDisease.Order;

public class InfoSaveCallback implements c.a.a.a.g {

    public final Order order;


    public InfoSaveCallback(Order order) {
        this.order = order;
    }

    @Override
    public void a(c.a.a.a.e billingResult, String s) {
        Log.i("ContentValues", billingResult.b);
        // response code 0 means OK
        if (billingResult.a == 0) {
            SharedPreferences.Editor dietName=order.preferences.edit();
            dietName.putString("diet.chart", "");
            dietName.putString("info1", "");
            dietName.commit();
            // After the commit both reads return the blank values just written, so dietChart and
            // info end up empty.
            order.dietChart=order.preferences.getString("diet.chart", "");
            order.info=order.preferences.getString("info1","");

            order.orderNumText.setVisibility(View.VISIBLE);
            order.infoText.setVisibility(View.VISIBLE);

        }

    }
}
