/*
 * Serves as the callback that DiagnosisInAppSetupListener passes to billingClient.d for
 * diagnosisofjuvinile. When the callback reports an a of 0 and a non-null list, it attaches click
 * handlers to eight views of the screen. Each handler stores a code in screen.pendingAction, wraps
 * one entry of the received list in a c.a.a.a.d built through c.a.a.a.d.a_2, and passes the screen
 * and that object to screen.billingClient.b. Views come in identical pairs: ads views use entry 2
 * with code 2, unlock views entry 3 with code 1, order views entry 0 and consult views entry 1,
 * both with code 3.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinile;

import java.util.List;

public class DiagnosisButtonsListener implements c.a.a.a.l {
    public final diagnosisofjuvinile screen;

    public DiagnosisButtonsListener(diagnosisofjuvinile screen) {this.screen = screen;}

    @Override
    public void a(c.a.a.a.e billingResult, List<c.a.a.a.j> skuDetailsList) {
        // On a nonzero a or a null list no handlers are attached, so the views keep whatever click
        // handlers they had before.
        if (billingResult.a == 0 && skuDetailsList != null) {
            // Each handler captures skuDetailsList, so every later click uses the list delivered
            // with this callback.
            screen.adsCross1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // pendingAction is set before the list lookup and the call, so the code
                        // stays set even when those steps throw.
                        screen.pendingAction = 2;
                        final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();
                        // Index 2 is the third received entry, and "stop.ads" is third among the
                        // requested names. A shorter list throws IndexOutOfBoundsException, which
                        // the empty catch swallows, so the click then does nothing visible.
                        billingFlowParamsBuilder.b(skuDetailsList.get(2));
                        final c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        screen.billingClient.b(screen, billingFlowParams);

                    } catch (Exception e) {
                    }
                }
            });
            // Same action as adsCross1: code 2 with entry 2.
            screen.adsCross2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        screen.pendingAction = 2;
                        final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(2));
                        final c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        screen.billingClient.b(screen, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            screen.unlockProButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // proLocked chooses between starting a flow and opening AllProfeatures. The
                    // else-if test is only its negation, so exactly one branch runs on each click.
                    if (screen.proLocked) {
                        try {
                            screen.pendingAction = 1;

                            final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                    new c.a.a.a.d.a_2();
                            // Entry 3 matches the position of "unlock.pro", the fourth requested
                            // name.
                            billingFlowParamsBuilder.b(skuDetailsList.get(3));
                            final c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                            screen.billingClient.b(screen, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!screen.proLocked) {
                        Intent intent = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(intent);
                    }
                }
            });

            // Identical to unlockProButton1's handler.
            screen.unlockProButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (screen.proLocked) {
                        try {
                            screen.pendingAction = 1;

                            final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                    new c.a.a.a.d.a_2();
                            billingFlowParamsBuilder.b(skuDetailsList.get(3));
                            final c.a.a.a.d billingFlowParams =
                                    billingFlowParamsBuilder.a();
                            screen.billingClient.b(screen, billingFlowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(screen, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!screen.proLocked) {
                        Intent intent = new Intent(screen, AllProfeatures.class);
                        screen.startActivity(intent);
                    }
                }
            });

            // Order and consult views both set code 3 and differ only in the list entry they wrap.
            screen.orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        screen.pendingAction = 3;

                        final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();
                        // Entry 0 matches the position of "diet.chart", the first requested name.
                        billingFlowParamsBuilder.b(skuDetailsList.get(0));
                        final c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        screen.billingClient.b(screen, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Same action as orderButton1: code 3 with entry 0.
            screen.orderButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        screen.pendingAction = 3;

                        final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(0));
                        final c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        screen.billingClient.b(screen, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            screen.consultButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        screen.pendingAction = 3;

                        final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();
                        // Entry 1 matches the position of "dietitian.consultation", the second
                        // requested name.
                        billingFlowParamsBuilder.b(skuDetailsList.get(1));
                        final c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        screen.billingClient.b(screen, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });

            // Same action as consultButton1: code 3 with entry 1.
            screen.consultButton2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        screen.pendingAction = 3;

                        final c.a.a.a.d.a_2 billingFlowParamsBuilder =
                                new c.a.a.a.d.a_2();
                        billingFlowParamsBuilder.b(skuDetailsList.get(1));
                        final c.a.a.a.d billingFlowParams = billingFlowParamsBuilder.a();
                        screen.billingClient.b(screen, billingFlowParams);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
