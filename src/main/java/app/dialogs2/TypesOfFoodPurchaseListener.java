/*
 * Wires the typesoffood screen's purchase buttons once a product-details callback reports code 0
 * with a non-null list. Each of the eight handlers stores a number in activity.purchaseType, picks
 * a list entry by index, builds flow parameters from it and passes them to
 * activity.billingClient.b. TypesOfFoodConsumeListener later branches on purchaseType, so the
 * number is always written before the flow starts. The two unlock buttons open AllProfeatures
 * instead once proLocked is false.
 */
package app.dialogs2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.typesoffood;

import java.util.List;

public class TypesOfFoodPurchaseListener implements c.a.a.a.l {

    public final typesoffood activity;

    @Override
    public void a(c.a.a.a.e responseCode, List<c.a.a.a.j> skuDetailsList) {
        if (responseCode.a == 0) {
            // Without a zero code and a list, nothing is attached and the buttons keep their
            // earlier listeners.
            if (skuDetailsList != null) {
                // Both ad-close buttons use type 2 with entry 2. Every exception, including an
                // index past the end of a short list, is swallowed, so a failed tap does nothing.
                activity.crossAds1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Set before launching so that the consume callback sees type 2.
                            activity.purchaseType = 2;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Identical to the first ad-close handler: type 2, entry 2.
                activity.crossAds2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.purchaseType = 2;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(2));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });

                // proLocked is checked on each tap, so the same button switches from buying to
                // navigating once the product is unlocked.
                activity.unlock_pro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity.proLocked) {
                            try {
                                activity.purchaseType = 1;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                // Entry 3 requires at least four entries. Only
                                // IllegalStateException is caught, so an out-of-range index is not
                                // handled by this block.
                                builder.b(skuDetailsList.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);
                            } catch (IllegalStateException e2) {
                                e2.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        }
                        else if (!activity.proLocked){
                            // When already unlocked, the tap opens AllProfeatures instead of
                            // purchasing.
                            Intent obj = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(obj);
                        }
                    }
                });
                // Mirrors unlock_pro: type 1 with entry 3 while locked, and AllProfeatures
                // otherwise.
                activity.unlock_pro1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (activity.proLocked) {
                            try {
                                activity.purchaseType = 1;
                                c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                                builder.b(skuDetailsList.get(3));
                                c.a.a.a.d flowParams = builder.a();
                                activity.billingClient.b(activity, flowParams);
                            } catch (IllegalStateException e2) {
                                e2.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        } else if (!activity.proLocked) {
                            Intent obj = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(obj);
                        }
                    }
                });

                // Order buttons use entry 0 with type 3, and any exception is swallowed.
                activity.order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.purchaseType = 3;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(0));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Same as order: type 3 with entry 0.
                activity.order1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.purchaseType = 3;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(0));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });

                // Consult buttons reuse type 3 but take entry 1, so the consume callback treats
                // orders and consultations alike.
                activity.consult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.purchaseType = 3;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetailsList.get(1));
                            c.a.a.a.d flowParams = builder.a();
                            activity.billingClient.b(activity, flowParams);
                        } catch (Exception ignored) {
                        }
                    }
                });
                // Same as consult: type 3 with entry 1.
                activity.consult1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.purchaseType = 3;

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
     * Keeps the activity whose buttons, billingClient and purchaseType the handlers share.
     */
    public TypesOfFoodPurchaseListener(typesoffood activity) {
        this.activity = activity;

    }
}
