/*
 * Receives product details for a treatementoffibromalania screen and, only when billingResult.a is
 * 0 and the list is non-null, wires eight click handlers that start a purchase with
 * screen.billingClient.b. Each handler sets screen.pendingAction before building params from one
 * skuDetailsList entry by index, so TreatmentConsumeResultListener can later choose which
 * preferences to update. The handlers capture this list and keep it until they are replaced. The
 * buttons work in pairs: adsCross uses index 2, unlock uses 3, order uses 0 and consult uses 1.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.treatementoffibromalania;

import java.util.List;

public class TreatmentSkuDetailsBinder implements c.a.a.a.l{


    public final treatementoffibromalania screen;

    public TreatmentSkuDetailsBinder(treatementoffibromalania screen) {
        this.screen = screen;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // Process the result; response code 0 means OK.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // pendingAction 2 lets TreatmentConsumeResultListener clear "check". Any exception,
            // including an index past the end of the list, is swallowed, so a failed click changes
            // only pendingAction.
            screen.adsCross1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {

                        screen.pendingAction=2;
                        c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams=builder.a();
                        screen.billingClient.b(screen,flowParams);
                    }catch (Exception e){}


                }
            });
            // Same handler as adsCross1; both buy entry 2.
            screen.adsCross2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {

                        screen.pendingAction=2;
                        c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(2));
                        c.a.a.a.d flowParams=builder.a();
                        screen.billingClient.b(screen,flowParams);
                    }catch (Exception e){}


                }
            });

            // While proLocked is true, the click buys entry 3 with pendingAction 1 so that "lock"
            // can be cleared later; once unlocked, it opens AllProfeatures. Only
            // IllegalStateException is caught and turned into a toast, so other exceptions leave
            // onClick.
            screen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if(screen.proLocked){
                        try {
                            screen.pendingAction=1;
                            c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams=builder.a();
                            screen.billingClient.b(screen,flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!screen.proLocked){
                        // Reached on every click once proLocked is false, since the else-if
                        // repeats the negated test.
                        Intent intent=new Intent(screen,AllProfeatures.class);
                        screen.startActivity(intent);
                    }


                }
            });

            // Same handler as unlockProButton: same entry, same flag and the same fallback.
            screen.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if(screen.proLocked){
                        try {
                            screen.pendingAction=1;
                            c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(3));
                            c.a.a.a.d flowParams=builder.a();
                            screen.billingClient.b(screen,flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }else if(!screen.proLocked){
                        Intent intent=new Intent(screen,AllProfeatures.class);
                        screen.startActivity(intent);
                    }


                }
            });

            // The order and consult buttons both set pendingAction 3, so either one stores the
            // dietitian value after the purchase. They differ only in the entry bought: 0 here and
            // 1 for consult.
            screen.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {

                        screen.pendingAction=3;
                        c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams=builder.a();
                        screen.billingClient.b(screen,flowParams);
                    }catch (Exception e){}

                }
            });

            // Same handler as orderButton.
            screen.orderButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {

                        screen.pendingAction=3;
                        c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(0));
                        c.a.a.a.d flowParams=builder.a();
                        screen.billingClient.b(screen,flowParams);
                    }catch (Exception e){}

                }
            });


            screen.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {

                        screen.pendingAction=3;
                        c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams=builder.a();
                        screen.billingClient.b(screen,flowParams);
                    }catch (Exception e){}

                }
            });



            // Same handler as consultButton.
            screen.consultButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {

                        screen.pendingAction=3;
                        c.a.a.a.d.a_2 builder=new  c.a.a.a.d.a_2();
                        builder.b(skuDetailsList.get(1));
                        c.a.a.a.d flowParams=builder.a();
                        screen.billingClient.b(screen,flowParams);
                    }catch (Exception e){}

                }
            });
        }
    }
}
