/*
 * Wires eight purchase buttons on the CausesofCradleCap screen, but only when billingResult.a is 0
 * and the product list is non-null; otherwise no listener is replaced. Each click picks one entry
 * of that list and passes it to host.billingClient.b. Before that call, the click writes
 * host.pendingAction: 2 for the two ad buttons, 1 for the two pro buttons and 3 for the order and
 * consult buttons. CradleCapStateListener later branches on that value. Every handler captures the
 * same list, so the list must hold at least four entries (indices 0 to 3) for as long as the
 * buttons can be clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.BabyRashes.CausesofCradleCap;

import java.util.List;

public class CradleCapDetailsListener implements c.a.a.a.l {
    public final CausesofCradleCap host;

    public CradleCapDetailsListener(CausesofCradleCap host) {
        this.host = host;
    }

    @Override
    public void a(c.a.a.a.e billingResult,
                                     final List<c.a.a.a.j> skuDetails) {
        // response code 0 means the query succeeded
        if (billingResult.a == 0 && skuDetails !=
                null){
            // The two ad buttons use entry 2. Any exception, including an index out of range or a
            // failed launch, is swallowed, so the click then does nothing.
            host. adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The value is set before the launch call, so CradleCapStateListener takes
                        // its pendingAction==2 branch for this purchase.
                        host. pendingAction=2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams =builder.a();
                        host. billingClient.b(host, flowParams);


                    } catch (Exception e) {

                    }
                }
            });

            // This handler repeats adsCross1 (index 2, pendingAction 2), so a change to one must
            // be mirrored in the other.
            host. adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        host.  pendingAction=2;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams =builder.a();
                        host.billingClient.b(host, flowParams);
                    } catch (Exception e) {

                    }
                }
            });

            // The proLocked check runs at click time, not when this method wires the button, so a
            // later unlock takes effect without running the query again.
            host. unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (host. proLocked) {
                        // Only IllegalStateException is caught here: it is logged and a toast is
                        // shown. Other exceptions from get(3) or the launch call go up to the
                        // caller.
                        try {
                            host.pendingAction =1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            host.billingClient.b(host, flowParams);
                        } catch (IllegalStateException Not) {
                            Not.printStackTrace();
                            Toast.makeText(host, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!host. proLocked) {
                        Intent intent = new Intent(host, AllProfeatures.class);
                        host.startActivity(intent);
                    }
                }
            });

            // This handler repeats unlockProButton with the same index 3 and pendingAction 1, so
            // keep the two in step.
            host. unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (host. proLocked) {
                        try {
                            host.pendingAction =1;
                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();
                            host.billingClient.b(host, flowParams);
                        } catch (IllegalStateException Not) {
                            Not.printStackTrace();
                            Toast.makeText(host, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!host. proLocked) {
                        Intent intent = new Intent(host, AllProfeatures.class);
                        host.startActivity(intent);
                    }
                }
            });

            // The order buttons use entry 0. They set pendingAction 3, as the consult buttons do,
            // so CradleCapStateListener cannot tell an order from a consultation.
            host. orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        host.pendingAction=3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams =builder.a();
                        host.billingClient.b(host, flowParams);
                    }catch (Exception e){

                    }

                }
            });

            // This handler repeats orderButton; errors are swallowed in the same way.
            host. orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        host.pendingAction=3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams =builder.a();
                        host.billingClient.b(host, flowParams);
                    }catch (Exception e){

                    }

                }
            });


            // The consult buttons use entry 1 with pendingAction 3. Any exception leaves the click
            // without effect.
            host. consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        host.pendingAction=3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams =builder.a();
                        host.billingClient.b(host, flowParams);
                    }catch (Exception e){

                    }

                }
            });


            // This handler repeats consultButton, so a change to the index or action value belongs
            // in both.
            host. consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        host.pendingAction=3;
                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams =builder.a();
                        host.billingClient.b(host, flowParams);
                    }catch (Exception e){

                    }

                }
            });



        }

    }
}
