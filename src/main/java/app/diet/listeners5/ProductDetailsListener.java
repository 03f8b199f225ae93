/*
 * Sets up purchase actions on eight views of the When_to_call_doctor screen; its a method acts
 * only when the result's field a is 0 and the list is non-null. Each handler sets the screen's
 * actionType, builds a c.a.a.a.d from one list entry and hands it with the screen to
 * billingClient.b. Entries are picked by position: 2 for the top and bottom ad-cross layouts, 3
 * for both unlock buttons, 0 for the order buttons and 1 for the consult buttons. The matching
 * actionType values, 2, 1 and 3, are what ResponseLogListener branches on.
 */
package app.diet.listeners5;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Diarrhea.When_to_call_doctor;

import java.util.List;

public class ProductDetailsListener implements  c.a.a.a.l{
    /**
     * Screen whose views, billingClient and actionType the handlers read and write.
     */
    public final When_to_call_doctor doctorScreen;

    public ProductDetailsListener(When_to_call_doctor doctorScreen){
        this.doctorScreen = doctorScreen;
    }

    @Override
    public void a(  c.a.a.a.e p1,   List<c.a.a.a.j> skuDetails) {
        // On any other result, or a null list, no listener is set and the views keep whatever
        // click listeners they had.
        if (p1.a == 0) {
            if (skuDetails != null) {
                // Top and bottom layouts run identical code: actionType 2, entry 2.
                doctorScreen.adsCrossLayoutTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            doctorScreen.actionType = 2;
                            // The builder's b takes the chosen entry, and a() returns the object
                            // that billingClient.b receives along with the screen.
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            // With fewer than three entries get(2) throws
                            // IndexOutOfBoundsException; the catch below swallows it and the click
                            // does nothing.
                            b.b(skuDetails.get(2));
                            c.a.a.a.d obj = b.a();
                            doctorScreen.billingClient.b(doctorScreen, obj);

                        } catch (Exception e) {
                        }
                    }
                });
                doctorScreen.adsCrossLayoutBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            doctorScreen.actionType = 2;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(2));
                            c.a.a.a.d obj = b.a();
                            doctorScreen.billingClient.b(doctorScreen, obj);
                        } catch (Exception e) {

                        }
                    }
                });
                // proLocked decides the outcome: true starts a flow for entry 3 with actionType 1,
                // and false opens AllProfeatures instead.
                doctorScreen.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        if (doctorScreen.proLocked) {
                            try {
                                doctorScreen.actionType = 1;
                                c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                                b.b(skuDetails.get(3));
                                c.a.a.a.d obj = b.a();
                                doctorScreen.billingClient.b(doctorScreen, obj);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(doctorScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!doctorScreen.proLocked) {
                            Intent i = new Intent(doctorScreen, AllProfeatures.class);
                            doctorScreen.startActivity(i);
                        }
                    }
                });
                // Alternate unlock button, with the same logic and entry 3 as unlockProButton.
                doctorScreen.unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        if (doctorScreen.proLocked) {
                            try {
                                doctorScreen.actionType = 1;
                                c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                                b.b(skuDetails.get(3));
                                c.a.a.a.d obj = b.a();
                                doctorScreen.billingClient.b(doctorScreen, obj);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(doctorScreen, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!doctorScreen.proLocked) {
                            Intent i = new Intent(doctorScreen, AllProfeatures.class);
                            doctorScreen.startActivity(i);
                        }
                    }
                });
                // Order buttons use entry 0 with actionType 3, the value for which
                // ResponseLogListener writes the "dietitian" and "info" strings.
                doctorScreen.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            doctorScreen.actionType = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(0));
                            c.a.a.a.d obj = b.a();
                            doctorScreen.billingClient.b(doctorScreen, obj);
                        } catch (Exception e) {

                        }
                    }
                });
                // Mirrors orderButton: entry 0, actionType 3.
                doctorScreen.orderButtonAlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            doctorScreen.actionType = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(0));
                            c.a.a.a.d obj = b.a();
                            doctorScreen.billingClient.b(doctorScreen, obj);
                        } catch (Exception e) {

                        }
                    }
                });
                // Consult buttons share actionType 3 with the order buttons, so
                // ResponseLogListener runs the same branch for both; only the entry differs, 1
                // instead of 0.
                doctorScreen.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            doctorScreen.actionType = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(1));
                            c.a.a.a.d obj = b.a();
                            doctorScreen.billingClient.b(doctorScreen, obj);
                        } catch (Exception e) {

                        }
                    }
                });
                // Mirrors consultButton: entry 1, actionType 3.
                doctorScreen.consultButtonAlt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        try {
                            doctorScreen.actionType = 3;
                            c.a.a.a.d.a_2 b =  new c.a.a.a.d.a_2();
                            b.b(skuDetails.get(1));
                            c.a.a.a.d obj = b.a();
                            doctorScreen.billingClient.b(doctorScreen, obj);
                        } catch (Exception e) {

                        }
                    }
                });

            }
        }
    }
}
