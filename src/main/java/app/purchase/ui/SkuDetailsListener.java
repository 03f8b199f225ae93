/*
 * Arms the contact image of an Order screen once a c.a.a.a.l callback returns code 0 with a
 * non-null list: a tap builds a c.a.a.a.d from the first list entry and passes it with the Order
 * to billingClient.b. Other codes or a null list leave the image's listener as it was.
 */
package app.purchase.ui;

import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.DiarrheaDisease.Order;

import java.util.List;

public class SkuDetailsListener implements c.a.a.a.l {

    public final Order order;

    public SkuDetailsListener(Order billing) {
        this.order = billing;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // response code 0 means OK
        if (billingResult.a == 0
                && skuDetailsList != null) {

                    order.contactImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                                // An empty list makes get(0) throw IndexOutOfBoundsException,
                                // which the IllegalStateException catch does not cover, so it
                                // propagates out of onClick.
                                flowParamsBuilder.b(skuDetailsList.get(0));
                                c.a.a.a.d flowParams = flowParamsBuilder.a();
                                order.billingClient.b(order, flowParams);


                            }catch (IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(order,"Please add your google account",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

        }
    }
}
