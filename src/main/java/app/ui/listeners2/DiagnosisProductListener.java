/*
 * Once the product list arrives, wires eight purchase buttons of diagnosisofjia, but only when the
 * result's a field is 0 and the list is non-null; otherwise the buttons keep their earlier
 * listeners. Each handler sets activity.Tag, builds flow params from one list entry through
 * c.a.a.a.d.a_2, and passes them with the activity to billingClient.b. Entries are taken in pairs:
 * 2 for the linlayAdsCross buttons, 3 for the unlock buttons, 0 for order and 1 for consult. The
 * Tag written here is the value DiagnosisLoadListener branches on when its a method runs.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjia;

import java.util.List;

public class DiagnosisProductListener  implements c.a.a.a.l {

	public final diagnosisofjia activity;

	public DiagnosisProductListener(diagnosisofjia activity) {
		this.activity = activity;
	}

	@Override
	public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetails) {
        int response = billingResult.a;
        // Every handler below captures this list, so the indices 0 to 3 they use need at least
        // four entries. An index out of range is thrown only when a button is clicked, not here.
        if (response == 0 && skuDetails != null) {

            // setup onClickListeners
            activity.linlayAdsCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Tag 2 is set before billingClient.b is called, so the load callback
                        // takes its "check" branch for this click.
                        activity.Tag = 2;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 2 is used; the empty catch below swallows any exception, including
                        // an out-of-range index, so a failed click shows nothing.
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.linlayAdsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Same action as linlayAdsCross: Tag 2 and entry 2.
                        activity.Tag = 2;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(2));
                        c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.unlock_pro_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The purchase path runs only while pro is true, otherwise the click opens
                    // AllProfeatures. The else-if test is the exact negation of the if, so exactly
                    // one branch runs.
                    if (activity.pro) {
                        try {
                            activity.Tag = 1;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            // Entry 3 is used; this block catches only IllegalStateException, and
                            // answers it with a stack trace and a short toast asking for a Google
                            // account.
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.pro) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.unlock_pro_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Mirrors unlock_pro_btn: Tag 1 and entry 3 while pro is true, AllProfeatures
                    // otherwise.
                    if (activity.pro) {
                        try {
                            activity.Tag = 1;

                            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                            builder.b(skuDetails.get(3));
                            c.a.a.a.d flowParams = builder.a();

                            activity.billingClient.b(activity, flowParams);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!activity.pro) {
                        Intent intent = new Intent(activity, AllProfeatures.class);
                        activity.startActivity(intent);
                    }
                }
            });

            activity.order_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Tag 3 makes the load callback store orderNo and the support note under
                        // prefs2.
                        activity.Tag = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        // Entry 0 is used, and the order button pair shares it.
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.order_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Same action as order_btn: Tag 3 and entry 0.
                        activity.Tag = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(0));
                        c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

            activity.consult_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The consult buttons also set Tag 3, so the load callback handles them
                        // exactly like the order buttons; only the list entry differs (1 instead
                        // of 0).
                        activity.Tag = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

           activity.consult_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Same action as consult_btn: Tag 3 and entry 1.
                        activity.Tag = 3;

                        c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
                        builder.b(skuDetails.get(1));
                        c.a.a.a.d flowParams = builder.a();

                        activity.billingClient.b(activity, flowParams);
                    } catch (Exception ignored) {
                    }
                }
            });

        }
		
	}
}
