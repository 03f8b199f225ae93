/*
 * Wires eight purchase buttons of a Foodstoeat activity, but only after method a receives a result
 * whose a field is 0 together with a non-null list. Each click stores a code in
 * activity.pendingAction, builds a c.a.a.a.d from one list entry chosen purely by position, and
 * passes it with the activity to activity.billingClient.b. FoodStateCallback reads pendingAction
 * to decide what to save, so every handler sets the code before calling billingClient. The two
 * unlock buttons open AllProfeatures instead once lockedPro is false.
 */
package app.diet.listeners3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Bronchitis.Foodstoeat;

import java.util.List;

public class FoodPurchaseListener implements c.a.a.a.l {

    /**
     * Activity whose views get the listeners and whose pendingAction, lockedPro and billingClient
     * every handler reads or writes at click time, not at wiring time.
     */
    public final Foodstoeat activity;

    public FoodPurchaseListener(Foodstoeat activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> list) {
        // With any other result, or a null list, no listener is set and the buttons keep whatever
        // listeners they had. A later call with a new list replaces all eight listeners, because
        // setOnClickListener keeps only the last one.
        if (billingResult.a == 0 && list != null) {
            // Both cross layouts use list entry 2 and code 2. The list is captured by the
            // anonymous class and indexed only when the view is clicked.
            activity.crossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the list has fewer than three entries, get(2) throws
                    // IndexOutOfBoundsException. The empty catch absorbs it, and any other
                    // exception, so the click then has no visible effect.
                    try {
                        // Code 2 makes FoodStateCallback save false under "check" in paymentPrefs,
                        // and only while paymentChecked is true.
                        activity.pendingAction = 2;
                        // A fresh builder is made on every click. b receives the chosen entry and
                        // a returns the object handed on, so nothing carries over between clicks.
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Twin of crossLayout1, with the same entry 2 and code 2.
            activity. crossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(2));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Checked on each click: while lockedPro is true the button uses entry 3 with code 1,
            // and once it is false the billing call is skipped entirely.
            activity.includeUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.lockedPro) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }catch (IllegalStateException e){
                            // Only IllegalStateException is caught in this handler, so any other
                            // exception, such as an out-of-range index when the list has fewer
                            // than four entries, leaves onClick.
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.lockedPro) {
                        // The else-if test is the exact negation of the if, so exactly one branch
                        // runs on every click.
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }

                }
            });
            // Twin of includeUnlockProButton, with the same entry 3, code 1 and AllProfeatures
            // fallback.
            activity.include1UnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(activity.lockedPro) {
                        try {
                            activity.pendingAction = 1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(list.get(3));
                            c.a.a.a.d billingFlowParams = builder.a();
                            activity.billingClient.b(activity, billingFlowParams);
                        }catch (IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(activity,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!activity.lockedPro) {
                        Intent i = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(i);

                    }

                }
            });
            // Both order buttons use entry 0 with code 3, which makes FoodStateCallback write the
            // dietitian number and info text to orderPrefs.
            activity.includeOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Twin of includeOrderButton: entry 0, code 3.
            activity.include1OrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(0));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Both consult buttons use entry 1 but share code 3 with the order buttons.
            // FoodStateCallback therefore runs the same save for an order and for a consultation.
            activity. includeConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
            // Twin of includeConsultButton: entry 1, code 3.
            activity.  include1ConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.pendingAction = 3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(list.get(1));
                        c.a.a.a.d billingFlowParams = builder.a();
                        activity.billingClient.b(activity, billingFlowParams);
                    }catch (Exception e){

                    }
                }
            });
        }
    }
}
