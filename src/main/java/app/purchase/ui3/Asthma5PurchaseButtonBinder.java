/*
 * Takes the result of the product-details query started by Asthma5BillingSetupListener and, when
 * the response code is 0 and a list arrived, attaches click listeners to the Asthma5 purchase
 * buttons. Each listener stores a code in pendingAction, builds flow parameters from one entry of
 * the list and calls billingClient.b with the activity to start buying.
 * Asthma5PurchaseResultHandler branches on pendingAction, so the code set here decides what it
 * updates: 2 clears "check", 1 clears "lock", 3 stores the order number. Once proLocked is false,
 * the pro buttons open AllProfeatures instead of buying.
 */
package app.purchase.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Asthma.asthma5;

import java.util.List;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

/** Builds the handler that wires purchase buttons on the Asthma5 screen. */
public class Asthma5PurchaseButtonBinder implements l {

  /**
   * Holds the screen whose buttons, billing client and purchase state these listeners read and
   * write.
   */
  public final asthma5 activity;

  /** Creates a binder tied to the active Asthma5 activity. */
  public Asthma5PurchaseButtonBinder(asthma5 activity) {
    this.activity = activity;
  }

  /** Wires available SKU details to the current UI buttons. */
  @Override
  public void a(e billingResult, List<j> skuDetails) {
    // Any response code other than 0 leaves every button without a listener.
    if (billingResult.a == 0) {
      // The listeners keep this list and index into it on each click, so it must stay as returned.
      if (skuDetails != null) {
        // Assign button listeners.
        activity.adCrossLayout1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // pendingAction is set before billingClient.b so the result handler sees this
              // button's code when the purchase result comes back.
              activity.pendingAction = 2;
              d.a_2 builder = new d.a_2();
              // Entry 2 is taken by position; if the list is shorter, get throws and the empty
              // catch drops the click silently.
              builder.b(skuDetails.get(2));
              d bf = builder.a();
              activity.billingClient.b(activity, bf);
            } catch (Exception ex) {
            }
          }
        });
        // The second ad-close layout repeats the first: code 2 with entry 2.
        activity.adCrossLayout2.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              activity.pendingAction = 2;
              d.a_2 builder = new d.a_2();
              builder.b(skuDetails.get(2));
              d bf = builder.a();
              activity.billingClient.b(activity, bf);
            } catch (Exception ex) {
            }
          }
        });
        // Buying pro is offered only while proLocked is true.
        activity.unlockProButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (activity.proLocked) {
              try {
                activity.pendingAction = 1;
                d.a_2 builder = new d.a_2();
                // Entry 3 is used for the pro purchase with code 1.
                builder.b(skuDetails.get(3));
                d bf = builder.a();
                activity.billingClient.b(activity, bf);
              } catch (IllegalStateException ex) {
                ex.printStackTrace();
                // IllegalStateException from starting the flow is reported as a Toast asking the
                // user to add an account.
                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT)
                    .show();
              }
            } else if (!activity.proLocked) {
              // With pro already unlocked, the button opens the AllProfeatures screen.
              Intent intent = new Intent(activity, AllProfeatures.class);
              activity.startActivity(intent);
            }
          }
        });
        // Same rule as unlockProButton: buy entry 3 while locked, otherwise open AllProfeatures.
        activity.unlockProButton1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (activity.proLocked) {
              try {
                activity.pendingAction = 1;
                d.a_2 builder = new d.a_2();
                builder.b(skuDetails.get(3));
                d bf = builder.a();
                activity.billingClient.b(activity, bf);
              } catch (IllegalStateException ex) {
                ex.printStackTrace();
                Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT)
                    .show();
              }
            } else if (!activity.proLocked) {
              Intent intent = new Intent(activity, AllProfeatures.class);
              activity.startActivity(intent);
            }
          }
        });
        // Order buttons use code 3 with entry 0, so a successful result stores orderNumber under
        // "dietitian".
        activity.orderButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              activity.pendingAction = 3;
              d.a_2 builder = new d.a_2();
              // Entry 0 is read by position, as with the other buttons.
              builder.b(skuDetails.get(0));
              d bf = builder.a();
              activity.billingClient.b(activity, bf);
            } catch (Exception ex) {
            }
          }
        });
        // Copy of orderButton's handler for the second order button.
        activity.orderButton1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              activity.pendingAction = 3;
              d.a_2 builder = new d.a_2();
              builder.b(skuDetails.get(0));
              d bf = builder.a();
              activity.billingClient.b(activity, bf);
            } catch (Exception ex) {
            }
          }
        });
        // Consult buttons also use code 3 but buy entry 1, so the result handler cannot tell them
        // from order buttons.
        activity.consultButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              activity.pendingAction = 3;
              d.a_2 builder = new d.a_2();
              // Entry 1 of the returned list.
              builder.b(skuDetails.get(1));
              d bf = builder.a();
              activity.billingClient.b(activity, bf);
            } catch (Exception ex) {
            }
          }
        });
        // Copy of consultButton's handler for the second consult button.
        activity.consultButton1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              activity.pendingAction = 3;
              d.a_2 builder = new d.a_2();
              builder.b(skuDetails.get(1));
              d bf = builder.a();
              activity.billingClient.b(activity, bf);
            } catch (Exception ex) {
            }
          }
        });
      }
    }
  }
}
