/*
 * When the result's a field is 0 and the list is non-null, wires eight buttons of
 * symptomsofjuvimile in pairs to list entries. adCross uses entry 2, unlockProButton entry 3,
 * orderButton entry 0 and consultButton entry 1. Each click sets pendingAction, builds flow params
 * with c.a.a.a.d.a_2 and passes them with the activity to billingClient.b. SymptomsLoadListener
 * later branches on that pendingAction. On any other result nothing is wired.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofjuvimile;

import java.util.List;

public class SymptomsProductListener implements c.a.a.a.l {

	public final symptomsofjuvimile activity;

	public SymptomsProductListener(symptomsofjuvimile activity) {
		this.activity = activity;
	}

	@Override
	public void a(c.a.a.a.e responseCode, final List<c.a.a.a.j> skuDetailsList) {

		int response = responseCode.a;

		// The handlers capture this list and index it up to 3, so it needs four entries by the
		// time a button is clicked.
		if (response == 0 && skuDetailsList != null) {

			activity.adCross1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// pendingAction 2 is set before the call, so the load callback clears
						// "check" for this click.
						activity.pendingAction = 2;

						c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
						// Entry 2 is used; the empty catch hides any failure, including an index
						// out of range.
						builder.b(skuDetailsList.get(2));
						c.a.a.a.d flowParams = builder.a();

						activity.billingClient.b(activity, flowParams);
					} catch (Exception ignored) {
					}
				}
			});

			activity.adCross2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// Same action as adCross1: pendingAction 2 and entry 2.
						activity.pendingAction = 2;

						c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
						builder.b(skuDetailsList.get(2));
						c.a.a.a.d flowParams = builder.a();

						activity.billingClient.b(activity, flowParams);
					} catch (Exception ignored) {
					}
				}
			});

			activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// The purchase runs only while locked is true; otherwise AllProfeatures opens.
					// The two tests are exact opposites, so one branch always runs.
					if (activity.locked) {
						try {
							activity.pendingAction = 1;

							c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
							// Entry 3 is used; only IllegalStateException is caught, and it
							// produces a stack trace and a short account toast.
							builder.b(skuDetailsList.get(3));
							c.a.a.a.d flowParams = builder.a();

							activity.billingClient.b(activity, flowParams);
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					} else if (!activity.locked) {
						Intent intent = new Intent(activity, AllProfeatures.class);
						activity.startActivity(intent);
					}
				}
			});

			activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// Mirrors unlockProButton: action 1 and entry 3 while locked, AllProfeatures
					// otherwise.
					if (activity.locked) {
						try {
							activity.pendingAction = 1;

							c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
							builder.b(skuDetailsList.get(3));
							c.a.a.a.d flowParams = builder.a();

							activity.billingClient.b(activity, flowParams);
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					} else if (!activity.locked) {
						Intent intent = new Intent(activity, AllProfeatures.class);
						activity.startActivity(intent);
					}
				}
			});

			activity.orderButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// pendingAction 3 makes the load callback store the order and the support
						// note.
						activity.pendingAction = 3;

						c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
						builder.b(skuDetailsList.get(0));
						c.a.a.a.d flowParams = builder.a();

						activity.billingClient.b(activity, flowParams);
					} catch (Exception ignored) {
					}
				}
			});

			activity.orderButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// Same action as orderButton: pendingAction 3 and entry 0.
						activity.pendingAction = 3;

						c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
						builder.b(skuDetailsList.get(0));
						c.a.a.a.d flowParams = builder.a();

						activity.billingClient.b(activity, flowParams);
					} catch (Exception ignored) {
					}
				}
			});

			activity.consultButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// The consult pair also uses pendingAction 3, differing from the order
						// pair only in taking entry 1.
						activity.pendingAction = 3;

						c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
						builder.b(skuDetailsList.get(1));
						c.a.a.a.d flowParams = builder.a();

						activity.billingClient.b(activity, flowParams);
					} catch (Exception ignored) {
					}
				}
			});

			activity.consultButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// Same action as consultButton: pendingAction 3 and entry 1.
						activity.pendingAction = 3;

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
