/*
 * Installs click handlers on the Foods_to_avoid screen once this c.a.a.a.l callback receives a
 * result whose a field is 0 and a non-null list of c.a.a.a.j entries. Each handler writes a
 * pendingAction code on the screen, builds a c.a.a.a.d from one list entry picked by fixed index,
 * and passes it with the screen to the screen's billingClient.b. AvoidStateCallback branches on
 * that same code, so every handler sets it before making the call. Any other result leaves the
 * buttons untouched.
 */
package app.eczema.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Eczema.Foods_to_avoid;

import java.util.List;

public class AvoidButtonsCallback implements c.a.a.a.l {

    /**
     * Screen whose views, flags and billingClient every handler below reads or writes.
     */
    public final Foods_to_avoid avoidScreen;

    public AvoidButtonsCallback(Foods_to_avoid foods_to_avoid) {

        this.avoidScreen = foods_to_avoid;
    }

    /**
     * A null list or a non-zero a field skips all registration, so each button keeps whatever
     * listener it had before this result arrived.
     */
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("ConstantConditions")
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
        // response code 0 means OK
        if (billingResult.a == 0 && skuDetails != null) {
            // Both ad-cross layouts share one action: code 2 and list index 2, which is the third
            // entry.
            avoidScreen.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list lookup is inside the try as well, so a list with fewer than three
                    // entries throws IndexOutOfBoundsException here and the tap is silently
                    // dropped.
                    try {
                        // Code 2 is the value AvoidStateCallback matches to clear the "check" flag
                        // in paymentPrefs.
                        avoidScreen.pendingAction = 2;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d purchaseParams = builder.a();
                        avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Same action as the handler above, for the second ad-cross layout; keep the code and
            // index of both in step.
            avoidScreen.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        avoidScreen.pendingAction = 2;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d purchaseParams = builder.a();
                        avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Pro buttons use code 1 and index 3, the fourth entry, but only while proLocked is
            // true; once pro is unlocked the tap opens AllProfeatures instead of building a
            // purchase.
            avoidScreen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (avoidScreen.proLocked) {
                        // Only IllegalStateException is caught here; it is printed and a short
                        // toast is shown. Other exceptions, such as an index error on a list of
                        // three or fewer entries, are not caught by this block.
                        try {
                            // Code 1 is the value AvoidStateCallback matches to clear the "lock"
                            // flag in proPrefs.
                            avoidScreen.pendingAction = 1;
                            // Purchase an item
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d purchaseParams = builder.a();
                            avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(avoidScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!avoidScreen.proLocked) {
                            // Reached only when proLocked is false; the screen itself serves as
                            // the Context of the Intent.
                            Intent intent = new Intent(avoidScreen, AllProfeatures.class);
                            avoidScreen.startActivity(intent);
                        }
                    }

                }
            });
            // Twin of the handler above, for the second pro button.
            avoidScreen.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (avoidScreen.proLocked) {
                        try {
                            avoidScreen.pendingAction = 1;
                            // Purchase an item
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d purchaseParams = builder.a();
                            avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(avoidScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!avoidScreen.proLocked) {
                            Intent intent = new Intent(avoidScreen, AllProfeatures.class);
                            avoidScreen.startActivity(intent);
                        }
                    }

                }
            });
            // Order buttons use code 3 and index 0, the first entry; for code 3 AvoidStateCallback
            // stores orderNumber under "dietitian" together with its instruction text.
            avoidScreen.orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        avoidScreen.pendingAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d purchaseParams = builder.a();
                        avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Same action as the order handler above.
            avoidScreen.orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        avoidScreen.pendingAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d purchaseParams = builder.a();
                        avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Consult buttons share code 3 with the order buttons but take index 1, so
            // AvoidStateCallback cannot tell an order from a consultation by the code alone.
            avoidScreen.consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        avoidScreen.pendingAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d purchaseParams = builder.a();
                        avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
            // Same action as the consult handler above.
            avoidScreen.consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        avoidScreen.pendingAction = 3;
                        // Purchase an item
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d purchaseParams = builder.a();
                        avoidScreen.billingClient.b(avoidScreen, purchaseParams);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            });
        }
    }
}
