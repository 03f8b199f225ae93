package app.purchase.ui3;

import com.example.barun.babyappalinone.Asthma.asthma1;

import java.util.ArrayList;

import c.a.a.a.c_2;
import c.a.a.a.e;
import c.a.a.a.k;

/** Builds the billing-setup callback used by Asthma1 screen. */
public class Asthma1BillingSetupListener implements c_2 {

  public final asthma1 activity;

  /** Creates a callback tied to the active Asthma1 activity. */
  public Asthma1BillingSetupListener(asthma1 activity) {
    this.activity = activity;
  }

  /** Does nothing when the billing service disconnects. */
  @Override
  public void b() {
  }

  /** Continues purchase initialization for Asthma1 screen when setup succeeds. */
  @Override
  public void a(e billingResult) {
    if (billingResult.a == 0) {
      // The billing client is ready. You can query the available products here.
      ArrayList<String> skuList = new ArrayList<>();
      skuList.add("diet.chart");
      skuList.add("dietitian.consultation");
      skuList.add("stop.ads");
      skuList.add("unlock.pro");
      k params = new k();
      params.a = "inapp";
      params.b = new ArrayList<>(skuList);
      activity.billingClient.d(
          params, new PurchaseButtonsBinder(activity));
    }
  }
}
