/*
 * When product details arrive with result field a equal to 0 and a non-null list, attaches click
 * handlers to the prevention screen's ad, pro, order and consult buttons. Each buying handler
 * records a pendingAction code on the screen, which PurchaseResultListener branches on. It then
 * builds flow params from one product picked by list position and passes them to
 * screen.billingClient.b. The pro buttons instead open AllProfeatures when proLocked is false. The
 * handlers capture this products list, and a later call of this callback replaces them.
 */
package app.purchase.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Botulism.prevention;

import java.util.List;

public class ProductsLoadedListener implements c.a.a.a.l {
    /**
     * The screen whose buttons, billingClient and purchase state fields these handlers read and
     * write.
     */
    public final prevention screen;

    public ProductsLoadedListener(prevention act) {
        screen = act;
    }

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> products) {
        // Purchase buttons are wired only once the product details are available
        if (billingResult.a == 0 && products != null) {
            // Both adsCross buttons share the same behaviour: pendingAction 2 and the product at
            // index 2, the third in the list.
            screen.adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Set before the product is passed on, so that PurchaseResultListener,
                        // which branches on this code, clears "check" in paymentPrefs for code 2.
                        screen.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        // Selection is by position, so the order of the returned list decides
                        // which product this button buys; a list with fewer than three entries
                        // throws, and the catch below swallows it.
                        flowParamsBuilder.b(products.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        screen.billingClient.b(screen, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            screen.adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 2;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(products.get(2));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        screen.billingClient.b(screen, flowParams);
                    } catch (Exception e) {

                    }
                }
            });
            // The two unlockPro buttons behave the same: while proLocked is true they take the
            // product at index 3 with pendingAction 1; otherwise they open AllProfeatures.
            screen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (screen.proLocked) {
                        try {
                            screen.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            // Needs at least four products; only IllegalStateException is caught,
                            // and it is answered with a toast asking the user to add a Google
                            // account.
                            flowParamsBuilder.b(products.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            screen.billingClient.b(screen, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!screen.proLocked) {
                        Intent intent;

                        intent = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(intent);

                    }
                }
            });
            screen.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (screen.proLocked) {
                        try {
                            screen.pendingAction = 1;
                            c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                            flowParamsBuilder.b(products.get(3));
                            c.a.a.a.d flowParams = flowParamsBuilder.a();
                            screen.billingClient.b(screen, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } else if (!screen.proLocked) {
                        Intent intent;

                        intent = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(intent);
                    }
                }
            });

            // Both order buttons take the product at index 0 and both consult buttons the one at
            // index 1; all four set pendingAction 3, so PurchaseResultListener stores the
            // dietitian info for either.
            screen.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Code 3 is shared with the consult buttons, so the later result handling
                        // cannot tell an order from a consultation.
                        screen.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(products.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        screen.billingClient.b(screen, flowParams);

                    } catch (Exception e) {
                    }
                }
            });
            screen.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(products.get(0));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        screen.billingClient.b(screen, flowParams);

                    } catch (Exception e) {
                    }
                }
            });
            screen.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(products.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        screen.billingClient.b(screen, flowParams);

                    } catch (Exception e) {
                    }
                }
            });
            screen.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 3;
                        c.a.a.a.d.a_2 flowParamsBuilder = new c.a.a.a.d.a_2();
                        flowParamsBuilder.b(products.get(1));
                        c.a.a.a.d flowParams = flowParamsBuilder.a();
                        screen.billingClient.b(screen, flowParams);

                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
