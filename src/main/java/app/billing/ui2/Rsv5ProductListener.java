/*
 * a(...) runs with a result and a list of j entries. If the result field a is 0 and the list is
 * not null, it attaches click handlers to eight views of the rsv5 screen. Each handler stores a
 * code in host.pendingAction (2 for the ad layouts, 1 for the unlock-pro buttons, 3 for the order
 * and consult buttons). It then builds a d from one list entry through d.a_2 and hands it, with
 * host, to host.billingClient.b. Rsv5ResponseListener reads that same pendingAction field to
 * decide which preference to update.
 */
package app.billing.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.RSV.rsv5;

import java.util.List;

public class Rsv5ProductListener implements c.a.a.a.l {

    private final rsv5 host;

    public Rsv5ProductListener(rsv5 host) {
        this.host = host;
    }


    @Override
    public void a(c.a.a.a.e result, List<c.a.a.a.j> skuDetails) {
        // When result.a is not 0, the buttons get no listeners from this method.
        if (result.a == 0) {
            // result is ok
            if (skuDetails == null) {
                // skuDetails is null
                return;
            }
            // skuDetails is ok

            host.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Code 2 leads Rsv5ResponseListener to set "check" to false in
                        // host.paymentPrefs. Because the field is set before any call that can
                        // fail, it keeps this value even if the launch throws.
                        host.pendingAction = 2;

                        c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                        // get(2) requires a list of three or more entries. Otherwise
                        // IndexOutOfBoundsException is thrown and caught by the empty catch, and
                        // the tap has no effect.
                        param.b(skuDetails.get(2));
                        c.a.a.a.d build = param.a();

                        host.billingClient.b(host, build);

                    } catch (Exception e) {
                    }
                }
            });

            // adsCrossLayout2 repeats the adsCrossLayout1 handler: entry 2 with pendingAction 2.
            host.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        host.pendingAction = 2;

                        c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                        param.b(skuDetails.get(2));
                        c.a.a.a.d build = param.a();

                        host.billingClient.b(host, build);
                    } catch (Exception e) {
                    }
                }
            });

            host.unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // While proLocked is true, the tap buys entry 3 with pendingAction 1, and
                    // Rsv5ResponseListener stores "lock" = false in host.proPrefs. When proLocked
                    // is false, the tap just opens AllProfeatures.
                    if (host.proLocked == true) {
                        try {
                            host.pendingAction = 1;

                            c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                            param.b(skuDetails.get(3));
                            c.a.a.a.d build = param.a();

                            host.billingClient.b(host, build);

                        }
                        catch (IllegalStateException em) {
                            // Only an IllegalStateException lands here. It prints the trace and
                            // shows a short toast asking the user to add an account.
                            em.printStackTrace();
                            Toast.makeText(host,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        if (host.proLocked == false) {
                            // No billing call is made on this path, only the switch to the pro
                            // features screen.
                            Intent intent = new Intent(host, AllProfeatures.class);
                            host.startActivity(intent);
                        }
                    }

                }
            });

            // Does the same as unlockProButton, for unlockProButton2.
            host.unlockProButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (host.proLocked == true) {
                        try {
                            host.pendingAction = 1;

                            c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                            param.b(skuDetails.get(3));
                            c.a.a.a.d build = param.a();

                            host.billingClient.b(host, build);

                        }
                        catch (IllegalStateException em) {
                            em.printStackTrace();
                            Toast.makeText(host,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        if (host.proLocked == false) {
                            Intent intent = new Intent(host, AllProfeatures.class);
                            host.startActivity(intent);
                        }

                    }
                }
            });

            // Entry 0 for the order buttons and entry 1 for the consult buttons, all with
            // pendingAction 3. Rsv5ResponseListener then saves host.dietitianInfo under
            // "dietitian" in host.dietitianPrefs in both cases.
            host.orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        host.pendingAction = 3;

                        c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                        param.b(skuDetails.get(0));
                        c.a.a.a.d build = param.a();

                        host.billingClient.b(host, build);

                    } catch (Exception e) {
                    }
                }
            });

            // Repeats the orderButton handler for orderButton2.
            host.orderButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        host.pendingAction = 3;

                        c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                        param.b(skuDetails.get(0));
                        c.a.a.a.d build = param.a();

                        host.billingClient.b(host, build);

                    } catch (Exception e) {
                    }
                }
            });

            // Uses entry 1, with the same code 3 the order buttons use.
            host.consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        host.pendingAction = 3;

                        c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                        param.b(skuDetails.get(1));
                        c.a.a.a.d build = param.a();

                        host.billingClient.b(host, build);

                    } catch (Exception e) {
                    }
                }
            });

            // Repeats the consultButton handler.
            host.consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        host.pendingAction = 3;

                        c.a.a.a.d.a_2 param = new c.a.a.a.d.a_2();
                        param.b(skuDetails.get(1));
                        c.a.a.a.d build = param.a();

                        host.billingClient.b(host, build);

                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
