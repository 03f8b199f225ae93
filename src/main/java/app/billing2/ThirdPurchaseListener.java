/*
 * Wires ThirdActivity's purchase views when a() receives billingResult.a of 0 and a non-null
 * skuDetails list. Each handler stores a code in activity.pendingAction, builds flow parameters
 * from one skuDetails entry and passes them with the activity to billingClient.b.
 * ThirdPrefsListener branches on that same code. The unlock buttons open AllProfeatures instead
 * when proLocked is false, and on a failed result or a null list no listener is set.
 */
package app.billing2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.ColdCough.ThirdActivity;

import java.util.List;

public class ThirdPurchaseListener implements c.a.a.a.l {
        public final ThirdActivity activity;

        public ThirdPurchaseListener(ThirdActivity activity) {
            this.activity = activity;
        }

        /**
         * skuDetails is final so the anonymous handlers can capture it; every tap reuses this one
         * list until another successful call to a() replaces all eight listeners.
         */
        @Override
        public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
            // Process the result.
            if (billingResult.a == 0 && skuDetails != null) {
                // Both ads views use entry 2 with pendingAction 2, which ThirdPrefsListener
                // handles by clearing "check" in paymentPrefs.
                activity.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // catch (Exception) swallows any failure, including
                        // IndexOutOfBoundsException when skuDetails holds fewer than three
                        // entries, so the tap silently does nothing.
                        try {
                            // The code is stored before the flow starts so ThirdPrefsListener
                            // finds it already set when it reads pendingAction.
                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // Mirror of adsCrossLayout1's handler; keep the index and code in step with it.
                activity.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 2;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // proLocked is checked at tap time: true starts the flow for entry 3 with
                // pendingAction 1, false opens AllProfeatures.
                activity.firstUnlockButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.proLocked) {
                            // Only IllegalStateException is caught, turned into a toast asking the
                            // user to add an account; an IndexOutOfBoundsException from a list
                            // shorter than four entries is not caught here.
                            try {
                                activity.pendingAction = 1;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(skuDetails.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }

                        } else if (!activity.proLocked) {
                            Intent allFeaturesIntent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(allFeaturesIntent);
                        }
                    }
                });
                // Same behaviour as firstUnlockButton, with entry 3 and code 1.
                activity.secondUnlockButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.proLocked) {
                            try {
                                activity.pendingAction = 1;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(skuDetails.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }

                        } else if (!activity.proLocked) {
                            Intent allFeaturesIntent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(allFeaturesIntent);
                        }
                    }
                });
                // Order buttons use entry 0 and consult buttons entry 1, yet all four set
                // pendingAction 3, so ThirdPrefsListener saves dietitianOrder to dietPrefs the
                // same way for both.
                activity.firstOrderButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(0));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // Mirror of firstOrderButton's handler.
                activity.secondFirstOrderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(0));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // Uses entry 1; failures are swallowed as in the ads handlers.
                activity.firstConsultButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(1));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
                // Mirror of firstConsultButton's handler.
                activity.secondConsultButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            activity.pendingAction = 3;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(1));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }
    }
