/*
 * Sets up purchase actions on eight views of the diarrhea symptoms screen; BillingSetupListener
 * passes it to billingClient.d, and its a method acts only when the result's field a is 0 and the
 * list is non-null. Each handler sets the screen's pendingAction, builds a c.a.a.a.d from one list
 * entry and hands it with the screen to billingClient.b. Entries are picked by position: 2 for
 * both crossAds views, 3 for both unlock buttons, 0 for the order buttons and 1 for the consult
 * buttons. The matching pendingAction values, 2, 1 and 3, are what ResponseListener branches on.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Diarrhea.Symptoms_of_diarrhea;

import java.util.List;

public class ButtonsListener implements  c.a.a.a.l{
    /**
     * Screen whose views, billingClient and pendingAction the handlers read and write.
     */
    public final Symptoms_of_diarrhea symptomsScreen;

    public ButtonsListener(Symptoms_of_diarrhea symptomsScreen){
        this.symptomsScreen = symptomsScreen;
    }

    @Override
    public void a( c.a.a.a.e p1,   List<c.a.a.a.j> skuDetails) {
        // On any other result, or a null list, no listener is set and the views keep whatever
        // click listeners they had.
        if (p1.a == 0) {
            if (skuDetails != null) {
                // Both crossAds views run identical code: pendingAction 2, entry 2.
                symptomsScreen.crossAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            symptomsScreen.pendingAction = 2;
                            // The builder's b takes the chosen entry, and a() returns the object
                            // that billingClient.b receives along with the screen.
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            // With fewer than three entries get(2) throws
                            // IndexOutOfBoundsException; the catch below swallows it and the click
                            // does nothing.
                            b.b(skuDetails.get(2));
                            c.a.a.a.d obj = b.a();
                            symptomsScreen.billingClient.b(symptomsScreen, obj);

                        } catch (Exception e) {
                        }
                    }
                });
                symptomsScreen.crossAds2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            symptomsScreen.pendingAction = 2;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(2));
                            c.a.a.a.d obj = b.a();
                            symptomsScreen.billingClient.b(symptomsScreen, obj);

                        } catch (Exception e) {

                        }
                    }
                });
                // Locked decides the outcome: true starts a flow for entry 3 with pendingAction 1,
                // and false opens AllProfeatures instead.
                symptomsScreen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        if (symptomsScreen.Locked) {
                            try {
                                symptomsScreen.pendingAction = 1;
                                c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                                b.b(skuDetails.get(3));
                                c.a.a.a.d obj = b.a();
                                symptomsScreen.billingClient.b(symptomsScreen, obj);

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(symptomsScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!symptomsScreen.Locked) {
                            Intent i = new Intent(symptomsScreen, AllProfeatures.class);
                            symptomsScreen.startActivity(i);
                        }
                    }
                });
                // Second unlock button, with the same logic and entry 3 as unlockProButton.
                symptomsScreen.unlockProButtonSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        if (symptomsScreen.Locked) {
                            try {
                                symptomsScreen.pendingAction = 1;
                                c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                                b.b(skuDetails.get(3));
                                c.a.a.a.d obj = b.a();
                                symptomsScreen.billingClient.b(symptomsScreen, obj);

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(symptomsScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!symptomsScreen.Locked) {
                            Intent i = new Intent(symptomsScreen, AllProfeatures.class);
                            symptomsScreen.startActivity(i);
                        }
                    }
                });
                // Order buttons use entry 0 with pendingAction 3, the value for which
                // ResponseListener writes the "dietitian" and "info" strings.
                symptomsScreen.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            symptomsScreen.pendingAction = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(0));
                            c.a.a.a.d obj = b.a();
                            symptomsScreen.billingClient.b(symptomsScreen, obj);

                        } catch (Exception e) {

                        }
                    }
                });
                // Mirrors orderButton: entry 0, pendingAction 3.
                symptomsScreen.orderButtonSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            symptomsScreen.pendingAction = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(0));
                            c.a.a.a.d obj = b.a();
                            symptomsScreen.billingClient.b(symptomsScreen, obj);

                        } catch (Exception e) {

                        }
                    }
                });
                // Consult buttons share pendingAction 3 with the order buttons, so
                // ResponseListener runs the same branch for both; only the entry differs, 1
                // instead of 0.
                symptomsScreen.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            symptomsScreen.pendingAction = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(1));
                            c.a.a.a.d obj = b.a();
                            symptomsScreen.billingClient.b(symptomsScreen, obj);

                        } catch (Exception e) {

                        }
                    }
                });
                // Mirrors consultButton: entry 1, pendingAction 3.
                symptomsScreen.consultButtonSecond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            symptomsScreen.pendingAction = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(1));
                            c.a.a.a.d obj = b.a();
                            symptomsScreen.billingClient.b(symptomsScreen, obj);

                        } catch (Exception e) {

                        }
                    }
                });

            }
        }
    }


}
