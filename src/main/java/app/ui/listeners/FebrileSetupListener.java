/*
 * When billingResult.a is 0, it queries four inapp product ids through the Causesoffebrilesezures
 * activity's billingClient and passes the details to a new CausesProductsLoadedListener.
 */
package app.ui.listeners;

import com.example.barun.babyappalinone.Fever.Causesoffebrilesezures;

import app.util.AppUtils;

import java.util.ArrayList;

public class FebrileSetupListener implements c.a.a.a.c_2 {
  public final Causesoffebrilesezures activity;

  public FebrileSetupListener(Causesoffebrilesezures activity) {
    this.activity = activity;
  }

  @Override public void b() {

  }

  @Override public void a(c.a.a.a.e billingResult) {
    // Any nonzero billingResult.a skips the query entirely, and b() does nothing.
    if (billingResult.a == 0) {
      // Billing is ready: query the in-app products
      ArrayList list = AppUtils.arrayListOf("diet.chart", "dietitian.consultation", "stop.ads", "unlock.pro");
      // The copied id list becomes params.b, with params.a set to inapp, before both go to
      // billingClient.d.
      ArrayList skuList = new ArrayList<>(list);
      c.a.a.a.a_2 billingClient = activity.billingClient;
      c.a.a.a.k params = new c.a.a.a.k();
      params.a = "inapp";
      params.b = skuList;
      billingClient.d(params, new CausesProductsLoadedListener(activity));
    }
  }
}
