/*
 * Turns a successful product-details callback into click handlers for the causes screen. When the
 * code is 0 and a list arrives, eight buttons on the activity get handlers. Each handler stores a
 * number in activity.pendingAction, picks one list entry by index and passes flow parameters built
 * from it to activity.billingClient.b. CausesConsumeListener later branches on pendingAction to
 * decide which preferences to update, so the number is always set before the flow starts. The two
 * unlock buttons open AllProfeatures instead once the activity is no longer locked.
 */
package app.dialogs2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.causes;

import java.util.List;

public class CausesPurchaseListener implements c.a.a.a.l {

    public final causes activity;

    @Override
    public void a(c.a.a.a.e responseCode, List<c.a.a.a.j> skuDetailsList) {
        // With a non-zero code or a null list, no handler is attached, and the buttons keep
        // whatever listeners they had before.
        if (responseCode.a == 0) {

            if (skuDetailsList != null) {


                // Both ad-close buttons use action 2 and entry 2. Any exception, including an
                // index past the end of a short list, is swallowed, so a failed tap simply does
                // nothing.
                activity.topAdsCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Written before the flow is launched so that the consume callback
                            // sees action 2 when it runs.
                            activity.pendingAction = 2;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Behaves exactly like the top ad-close button: action 2 with entry 2.
                activity.bottomAdsCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 2;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });

                // The lock state is read at tap time, not when the handler is attached, so
                // unlocking later changes what the same tap does.
                activity.topUnlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.locked) {
                            try {
                                activity.pendingAction = 1;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                // Entry 3 needs a list of at least four entries. Only
                                // IllegalStateException is caught here, so an out-of-range index
                                // is not handled by this block.
                                builder.b(skuDetailsList.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);
                            } catch (IllegalStateException e2) {
                                e2.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        }
                        else if (!activity.locked){
                            // Once unlocked, the tap opens AllProfeatures instead of starting a
                            // purchase.
                            Intent obj = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(obj);
                        }
                    }
                });
                // Mirrors the top unlock button: while locked it uses action 1 with entry 3, and
                // otherwise it opens AllProfeatures.
                activity.bottomUnlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (activity.locked) {
                            try {
                                activity.pendingAction = 1;

                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(skuDetailsList.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);
                            } catch (IllegalStateException e2) {
                                e2.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        } else if (!activity.locked) {
                            Intent obj = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(obj);
                        }
                    }
                });

                // Order buttons use entry 0 with action 3. Exceptions of any kind are swallowed.
                activity.topOrderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(0));
                            c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Same as the top order button: action 3 with entry 0.
                activity.bottomOrderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(0));
                            c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Consult buttons share action 3 with the order buttons but use entry 1, so the
                // consume callback treats both purchases the same way.
                activity.topConsultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(1));
                            c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Same as the top consult button: action 3 with entry 1.
                activity.bottomConsultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.pendingAction = 3;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(1));
                            c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });

            }
        }
    }
    /**
     * Keeps the activity whose buttons, billingClient and pendingAction every handler reads and
     * writes.
     */
    public CausesPurchaseListener(causes activity) {
        this.activity = activity;
    }
}
