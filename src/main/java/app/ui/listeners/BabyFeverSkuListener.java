/*
 * Wires the purchase buttons of Howtopreventbabiesfromtyphoidfever when a product query returns
 * with billingResult.a equal to 0 and a non-null list. Each handler first stores a code in
 * activity.clickAction, then builds flow parameters from one fixed entry of skuDetailsList and
 * passes them with the activity to billingClient.b. BabyFeverPurchaseHandler reads clickAction to
 * decide which preferences to change. Buttons come in pairs that behave identically: adsCross1/2
 * use entry 2 with code 2, unlock_proButton/1 use entry 3 with code 1, and orderButton/1 and
 * consultButton/1 use entries 0 and 1, both with code 3.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Fever.Howtopreventbabiesfromtyphoidfever;

import java.util.List;

public class BabyFeverSkuListener implements c.a.a.a.l {

  public final Howtopreventbabiesfromtyphoidfever activity;

  public BabyFeverSkuListener(Howtopreventbabiesfromtyphoidfever activity) {
    this.activity = activity;
  }

  @Override public void a(c.a.a.a.e billingResult, final List<c.a.a.a.j> skuDetailsList) {

    // On a nonzero code or a null list the buttons keep whatever listeners they already had, so no
    // purchase starts from here.
    if (billingResult.a != 0 || skuDetailsList == null) {
      return;
    }

    // The handlers capture skuDetailsList, which is why it is final; every click reuses the list
    // from this one query.
    activity.adsCross1.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          // The code is stored before the flow is built. If get(2) throws on a list shorter than
          // three, clickAction stays 2, the catch swallows the exception, and nothing visible
          // happens.
          activity.clickAction = 2;

          c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
          builder.b(skuDetailsList.get(2));
          c.a.a.a.d billingFlowParams = builder.a();

          activity.billingClient.b(activity, billingFlowParams);
        } catch (Exception e) {
        }
      }
    });
    // A second view with the same entry and code as adsCross1.
    activity.adsCross2.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          activity.clickAction = 2;

          c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
          builder.b(skuDetailsList.get(2));
          c.a.a.a.d billingFlowParams = builder.a();

          activity.billingClient.b(activity, billingFlowParams);
        } catch (Exception e) {
        }
      }
    });

    activity.unlock_proButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // While locked is true, a click starts the purchase of entry 3; once locked is false, it
        // opens AllProfeatures instead.
        if (activity.locked) {
          try {
            activity.clickAction = 1;

            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
            builder.b(skuDetailsList.get(3));

            c.a.a.a.d billingFlowParams = builder.a();
            activity.billingClient.b(activity, billingFlowParams);
          } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
          }
        } else if (!activity.locked) {
          Intent i = new Intent(activity, AllProfeatures.class);
          activity.startActivity(i);
        }
      }
    });
    // Identical to unlock_proButton: same entry 3, same code 1, same fallback to AllProfeatures.
    activity.unlock_proButton1.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        if (activity.locked) {
          try {
            activity.clickAction = 1;

            c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
            builder.b(skuDetailsList.get(3));

            c.a.a.a.d billingFlowParams = builder.a();
            activity.billingClient.b(activity, billingFlowParams);
          } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Please add your google account", Toast.LENGTH_SHORT).show();
          }
        } else if (!activity.locked) {
          Intent i = new Intent(activity, AllProfeatures.class);
          activity.startActivity(i);
        }
      }
    });

    // Order and consult buttons share code 3, so the callback cannot tell them apart; they differ
    // only in the entry they pass, 0 here and 1 for consult.
    activity.orderButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          activity.clickAction = 3;

          c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
          builder.b(skuDetailsList.get(0));
          c.a.a.a.d billingFlowParams = builder.a();

          activity.billingClient.b(activity, billingFlowParams);
        } catch (Exception e) {
        }
      }
    });
    // Same entry 0 and code 3 as orderButton.
    activity.orderButton1.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          activity.clickAction = 3;

          c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
          builder.b(skuDetailsList.get(0));
          c.a.a.a.d billingFlowParams = builder.a();

          activity.billingClient.b(activity, billingFlowParams);
        } catch (Exception e) {
        }
      }
    });

    // Uses entry 1 with the same code 3 as the order buttons.
    activity.consultButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          activity.clickAction = 3;

          c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
          builder.b(skuDetailsList.get(1));
          c.a.a.a.d billingFlowParams = builder.a();

          activity.billingClient.b(activity, billingFlowParams);
        } catch (Exception e) {
        }
      }
    });
    // Same entry 1 and code 3 as consultButton.
    activity.consultButton1.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        try {
          activity.clickAction = 3;

          c.a.a.a.d.a_2 builder = new c.a.a.a.d.a_2();
          builder.b(skuDetailsList.get(1));
          c.a.a.a.d billingFlowParams = builder.a();

          activity.billingClient.b(activity, billingFlowParams);
        } catch (Exception e) {
        }
      }
    });
  }
}
