/*
 * Installs purchase click handlers on eight views of the SignsandSymptoms screen, only when a(...)
 * gets a non-null list and a result whose field a is 0. Each purchase path stores a code in
 * pendingAction, builds a parameter object from one list entry, and passes it with the activity to
 * billingClient.b. SignsPurchaseUpdateListener branches on that pendingAction. adsCrossLayout1 and
 * adsCrossLayout3 use entry 2 with code 2, and the two unlock buttons use entry 3 with code 1. The
 * order buttons use entry 0 and the consult buttons entry 1, both with code 3.
 */
package app.dialog.action;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.AnorexiaNervosa.SignsandSymptoms;

import java.util.List;

public class SignsSkuDetailsListener implements c.a.a.a.l {

    /**
     * Screen that owns the views, pendingAction, locked and billingClient that the handlers use.
     */
    public final SignsandSymptoms signsActivity;

    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {

        // The null test comes first, and && stops there for a null list. In that case, or with a
        // nonzero field a, no handler is set and the views keep their previous listeners.
        if ((skuDetails != null) && (billingResult.a == 0)) {

            // Handlers capture skuDetails and index it only at click time, so the list must then
            // hold at least four entries.
            signsActivity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // pendingAction is set first, so it holds 2 even if a later step throws
                        // and the exception is swallowed.
                        signsActivity.pendingAction = 2;
                        c.a.a.a.d.a_2 billingflowparamsbuilder1 = new c.a.a.a.d.a_2();
                        // The entry is chosen by position in the received list; which product sits
                        // at index 2 is not checked.
                        billingflowparamsbuilder1.b(skuDetails.get(2));
                        c.a.a.a.d billingflowparams1 = billingflowparamsbuilder1.a();
                        // Any exception inside this try block, an out-of-range index among them,
                        // is caught and dropped silently.
                        signsActivity.billingClient.b(signsActivity, billingflowparams1);
                    } catch (Exception e) {
                    }
                }
            });

            // Same behaviour as adsCrossLayout1: code 2, entry 2, all exceptions swallowed.
            signsActivity.adsCrossLayout3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        signsActivity.pendingAction = 2;
                        c.a.a.a.d.a_2 billingflowparamsbuilder2 = new c.a.a.a.d.a_2();
                        billingflowparamsbuilder2.b(skuDetails.get(2));
                        c.a.a.a.d billingflowparams2 = billingflowparamsbuilder2.a();
                        signsActivity.billingClient.b(signsActivity, billingflowparams2);
                    } catch (Exception e) {
                    }
                }
            });

            // While locked is true, a click starts a purchase of entry 3 under code 1. Otherwise
            // it opens AllProfeatures.
            signsActivity.unlockProButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (signsActivity.locked) {
                        try {
                            signsActivity.pendingAction = 1;
                            c.a.a.a.d.a_2 billingflowparamsbuilder4 = new c.a.a.a.d.a_2();
                            billingflowparamsbuilder4.b(skuDetails.get(3));
                            c.a.a.a.d billingflowparams4 = billingflowparamsbuilder4.a();
                            // Only IllegalStateException is caught here, shown as a short toast
                            // asking for an account. Other exceptions from get or the call
                            // propagate out of onClick.
                            signsActivity.billingClient.b(signsActivity, billingflowparams4);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(signsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!signsActivity.locked) {
                        Intent intent = new Intent(signsActivity, AllProfeatures.class);
                        signsActivity.startActivity(intent);
                    }
                }
            });

            // Same logic as unlockProButton1: entry 3 and code 1 while locked is true,
            // AllProfeatures otherwise.
            signsActivity.unlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (signsActivity.locked) {
                        try {
                            signsActivity.pendingAction = 1;
                            c.a.a.a.d.a_2 billingflowparamsbuilder5 = new c.a.a.a.d.a_2();
                            billingflowparamsbuilder5.b(skuDetails.get(3));
                            c.a.a.a.d billingflowparams5 = billingflowparamsbuilder5.a();
                            signsActivity.billingClient.b(signsActivity, billingflowparams5);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(signsActivity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!signsActivity.locked) {
                        Intent intent = new Intent(signsActivity, AllProfeatures.class);
                        signsActivity.startActivity(intent);
                    }
                }
            });

            // Order uses entry 0 and consult uses entry 1, but both set code 3, so
            // SignsPurchaseUpdateListener treats them in one branch.
            signsActivity.orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        signsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingflowparamsbuilder6 = new c.a.a.a.d.a_2();
                        billingflowparamsbuilder6.b(skuDetails.get(0));
                        c.a.a.a.d billingflowparams6 = billingflowparamsbuilder6.a();
                        signsActivity.billingClient.b(signsActivity, billingflowparams6);
                    } catch (Exception e) {
                    }
                }
            });

            // Duplicate of the orderButton handler: entry 0, code 3, exceptions swallowed.
            signsActivity.orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        signsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingflowparamsbuilder7 = new c.a.a.a.d.a_2();
                        billingflowparamsbuilder7.b(skuDetails.get(0));
                        c.a.a.a.d billingflowparams7 = billingflowparamsbuilder7.a();
                        signsActivity.billingClient.b(signsActivity, billingflowparams7);
                    } catch (Exception e) {
                    }
                }
            });

            // Entry 1 under code 3, with the same catch-all as the order buttons.
            signsActivity.consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        signsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingflowparamsbuilder8 = new c.a.a.a.d.a_2();
                        billingflowparamsbuilder8.b(skuDetails.get(1));
                        c.a.a.a.d billingflowparams8 = billingflowparamsbuilder8.a();
                        signsActivity.billingClient.b(signsActivity, billingflowparams8);
                    } catch (Exception e) {
                    }
                }
            });

            // Duplicate of the consultButton handler.
            signsActivity.consultButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        signsActivity.pendingAction = 3;
                        c.a.a.a.d.a_2 billingflowparamsbuilder9 = new c.a.a.a.d.a_2();
                        billingflowparamsbuilder9.b(skuDetails.get(1));
                        c.a.a.a.d billingflowparams9 = billingflowparamsbuilder9.a();
                        signsActivity.billingClient.b(signsActivity, billingflowparams9);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Only keeps the screen; handlers are attached later, in a(...).
     */
    public SignsSkuDetailsListener(SignsandSymptoms signsActivity) {

        this.signsActivity = signsActivity;
    }

}
