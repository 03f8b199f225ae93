/*
 * Installs click handlers on the Types_of_eczema screen once this c.a.a.a.l callback receives a
 * result whose a field is 0 and a non-null list of c.a.a.a.j entries. EczemaInAppQueryCallback
 * registers it after querying four fixed ids. Each handler writes a selectedAction code, builds a
 * c.a.a.a.d from one list entry picked by fixed index, and passes it with the screen to
 * billingClient.b. EczemaStateCallback branches on that code, so every handler sets it before the
 * call.
 */
package app.eczema.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Eczema.Types_of_eczema;

import java.util.List;

public class EczemaButtonsCallback implements c.a.a.a.l {

    /**
     * Screen whose layouts, buttons, flags and billingClient every handler below reads or writes.
     */
    public final Types_of_eczema eczemaScreen;

    public EczemaButtonsCallback(Types_of_eczema types_of_eczema) {

        this.eczemaScreen = types_of_eczema;
    }

    /**
     * A null list or a non-zero a field skips all registration, and each button keeps whatever
     * listener it had before.
     */
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("ConstantConditions")
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
        // response code 0 means OK
        if (billingResult.a == 0 && skuDetails != null) {
            // Top and bottom ad-cross layouts share one action: code 2 and list index 2, the third
            // entry.
            eczemaScreen.topAdCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list lookup is inside the try, so a list with fewer than three entries
                    // throws IndexOutOfBoundsException here and the tap is silently dropped.
                    try {
                        // Code 2 is the value EczemaStateCallback matches to clear the "check"
                        // flag in paymentPreferences.
                        eczemaScreen.selectedAction = 2;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d purchaseParams = builder.a();
                        eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Same action as the top handler; keep the code and index of both in step.
            eczemaScreen.bottomAdCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        eczemaScreen.selectedAction = 2;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d purchaseParams = builder.a();
                        eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Pro buttons use code 1 and index 3, the fourth entry, but only while proLocked is
            // true; otherwise the tap opens AllProfeatures and nothing is bought.
            eczemaScreen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eczemaScreen.proLocked) {
                        // Only IllegalStateException is caught, printed and answered with a short
                        // toast. An index error on a list of three or fewer entries is not caught
                        // by this block.
                        try {
                            // Code 1 is the value EczemaStateCallback matches to clear the "lock"
                            // flag in proPreferences.
                            eczemaScreen.selectedAction = 1;
                            // Purchase an item
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d purchaseParams = builder.a();
                            eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(eczemaScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!eczemaScreen.proLocked) {
                            // Reached only when proLocked is false; the screen serves as the
                            // Context of the Intent.
                            Intent intent = new Intent(eczemaScreen, AllProfeatures.class);
                            eczemaScreen.startActivity(intent);
                        }
                    }

                }
            });
            // Twin of the handler above, for the second pro button.
            eczemaScreen.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eczemaScreen.proLocked) {
                        try {
                            eczemaScreen.selectedAction = 1;
                            // Purchase an item
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d purchaseParams = builder.a();
                            eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(eczemaScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!eczemaScreen.proLocked) {
                            Intent intent = new Intent(eczemaScreen, AllProfeatures.class);
                            eczemaScreen.startActivity(intent);
                        }
                    }

                }
            });
            // Order buttons use code 3 and index 0, the first entry; for code 3
            // EczemaStateCallback stores dietitianValue under "dietitian" with its instruction
            // text.
            eczemaScreen.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        eczemaScreen.selectedAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));

                        c.a.a.a.d purchaseParams = builder.a();
                        eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Same action as the order handler above.
            eczemaScreen.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        eczemaScreen.selectedAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));

                        c.a.a.a.d purchaseParams = builder.a();
                        eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Consult buttons share code 3 with the order buttons but take index 1, so
            // EczemaStateCallback cannot tell an order from a consultation by the code alone.
            eczemaScreen.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        eczemaScreen.selectedAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d purchaseParams = builder.a();
                        eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Same action as the consult handler above.
            eczemaScreen.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        eczemaScreen.selectedAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d purchaseParams = builder.a();
                        eczemaScreen.billingClient.b(eczemaScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
        }
    }
}
