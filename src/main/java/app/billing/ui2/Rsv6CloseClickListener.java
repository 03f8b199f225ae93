/*
 * Resets host.backPressCount to 0 and persists it under "key" in "MyPref". Only after that does it
 * dismiss host.rateDialog and finish the rsv6 screen.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.rsv6;

public class Rsv6CloseClickListener implements View.OnClickListener {
    private final rsv6 host;

    public Rsv6CloseClickListener(rsv6 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        host.backPressCount = 0;
        host.myPrefs = host.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = host.myPrefs.edit();
        editor.putInt("key", host.backPressCount);
        // apply() writes to disk in the background, so the finish() below does not wait for the
        // write.
        editor.apply();

        host.rateDialog.dismiss();
        host.finish();
    }
}
