/*
 * Attaches click handlers to the purchase buttons of a causesofjuvinilelupus screen once a()
 * delivers a list of c.a.a.a.j entries. Each handler records a purchaseType code on the activity,
 * builds a c.a.a.a.d from one fixed list entry, and passes it with the activity to
 * billingClient.b. CausesResultListener later branches on that same purchaseType, so the codes set
 * here must match its branches: 1 for the pro unlock buttons, 2 for the two cross buttons, and 3
 * for the order and consult buttons. While proLocked is false, the unlock buttons open
 * AllProfeatures instead.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinilelupus;

import java.util.List;

public class CausesButtonsListener implements c.a.a.a.l {

    /**
     * Screen whose views, billingClient and purchaseType the handlers read and write; it is fixed
     * when the listener is built.
     */
    public final causesofjuvinilelupus activity;

    public CausesButtonsListener(causesofjuvinilelupus activity) {
        this.activity = activity;
    }

    /**
     * Handlers are attached only when billingResult.a is 0 and the list is non-null; otherwise
     * every button keeps whatever listener it had before. A later call to a() replaces these
     * handlers, because a view holds only one click listener at a time.
     */
    @Override
    public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {

        if(billingResult.a == 0) {
            if (skuDetailsList != null) {

                // Both cross buttons use list entry 2 and code 2. Because skuDetailsList is final,
                // each handler captures the list from this callback and reads it at click time,
                // not now.
                activity.adsCross1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // purchaseType is set before the entry is fetched, so it stays 2 even
                            // if get or the billingClient call throws and the catch below discards
                            // the exception.
                            activity.purchaseType = 2;
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetailsList.get(2));

                            c.a.a.a.d flowParamss = flowParams.a();
                            activity.billingClient.b(activity, flowParamss);

                        } catch (Exception e) {


                        }


                    }
                });

                // Same entry and code as adsCross1, for the second cross view.
                activity.adsCross2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            activity.purchaseType = 2;
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetailsList.get(2));

                            c.a.a.a.d flowParamss = flowParams.a();
                            activity.billingClient.b(activity, flowParamss);

                        } catch (Exception e) {

                        }


                    }
                });


                // Pro buttons use entry 3 and code 1, but only while proLocked is true; once it is
                // false, the same click opens AllProfeatures.
                activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (activity.proLocked) {
                            try {

                                activity.purchaseType = 1;
                                c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                                flowParams.b(skuDetailsList.get(3));

                                c.a.a.a.d flowParamss = flowParams.a();
                                activity.billingClient.b(activity, flowParamss);
                            } catch (IllegalStateException e) {
                                // Only IllegalStateException is handled here; it is logged and
                                // answered with a short toast asking the user to add a Google
                                // account.
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else if (!activity.proLocked) {


                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);

                        }

                    }
                });



                // Same behaviour as unlockProButton, for a second view on the screen.
                activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (activity.proLocked) {
                            try {
                                activity.purchaseType = 1;
                                c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                                flowParams.b(skuDetailsList.get(3));

                                c.a.a.a.d flowParamss = flowParams.a();
                                activity.billingClient.b(activity, flowParamss);
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else if (!activity.proLocked) {


                            Intent intent = new Intent(activity, AllProfeatures.class);
                            activity.startActivity(intent);

                        }

                    }
                });


                // Order buttons use entry 0 and consult buttons use entry 1, but all four set code
                // 3, so CausesResultListener treats them alike. For a list of four entries, a tap
                // on consultButton sets purchaseType to 3 and passes entry 1. With only one entry,
                // get(1) throws, and the catch leaves purchaseType changed with nothing else done.
                activity.orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            activity.purchaseType = 3;
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetailsList.get(0));

                            c.a.a.a.d flowParamss = flowParams.a();
                            activity.billingClient.b(activity, flowParamss);


                        } catch (Exception e) {


                        }


                    }
                });


                // Copy of orderButton's handler for its second view: entry 0, code 3.
                activity.orderButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            activity.purchaseType = 3;
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetailsList.get(0));

                            c.a.a.a.d flowParamss = flowParams.a();
                            activity.billingClient.b(activity, flowParamss);


                        } catch (Exception e) {


                        }


                    }
                });


                // Consult button: entry 1, code 3.
                activity.consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            activity.purchaseType = 3;
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetailsList.get(1));

                            c.a.a.a.d flowParamss = flowParams.a();
                            activity.billingClient.b(activity, flowParamss);

                        } catch (Exception e) {


                        }


                    }
                });


                // Copy of consultButton's handler for its second view.
                activity.consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            activity.purchaseType = 3;
                            c.a.a.a.d.a_2 flowParams = new c.a.a.a.d.a_2();
                            flowParams.b(skuDetailsList.get(1));

                            c.a.a.a.d flowParamss = flowParams.a();
                            activity.billingClient.b(activity, flowParamss);

                        } catch (Exception e) {


                        }


                    }
                });

            }
        }
    }
}
