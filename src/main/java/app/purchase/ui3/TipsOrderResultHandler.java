package app.purchase.ui3;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.barun.babyappalinone.Asthma.Tipstomanageasthmainchildren;

import c.a.a.a.e;
import c.a.a.a.g;

/** Handles purchase/order outcomes for Tips screen. */
public class TipsOrderResultHandler implements g {

  public final Tipstomanageasthmainchildren activity;

  /** Creates a handler tied to the active Tips activity. */
  public TipsOrderResultHandler(Tipstomanageasthmainchildren activity) {
    this.activity = activity;
  }

  /** Handles purchase result updates for Tips screen. */
  @Override
  public void a(e billingResult, String purchaseToken) {
    String logMessage = billingResult.b;
    Log.i("ContentValues", logMessage);
    int responseCode = billingResult.a;
    if (responseCode == 0) {
      if (activity.pendingAction == 2) {
        if (activity.paymentChecked) {
          // ads purchase: clear the "check" flag
          @SuppressLint("CommitPrefEdits")
          SharedPreferences.Editor checkPrefsEt = activity.paymentPrefs.edit();
          checkPrefsEt.putBoolean("check", false); // value to store
          checkPrefsEt.apply();
        }

      } else if (activity.pendingAction == 1) {
        // pro purchase: clear the "lock" flag
        if (activity.proLocked) {
          @SuppressLint("CommitPrefEdits")
          SharedPreferences.Editor proPrefsEt = activity.proPrefs.edit();
          proPrefsEt.putBoolean("lock", false); // value to store
          proPrefsEt.apply();
        }

      } else if (activity.pendingAction == 3) {
        @SuppressLint("CommitPrefEdits")
        SharedPreferences.Editor prefsEd = activity.orderPrefs.edit();
        prefsEd.putString("dietitian", activity.orderNumber); // value to store
        prefsEd.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-") // value to store
                .apply();
        activity.orderNumber = activity.orderPrefs.getString("dietitian", " ");
        String mainPAGE = activity.myPrefs.getString("info", " ");
      } else if (activity.pendingAction == 4) {
        @SuppressLint("CommitPrefEdits")
        SharedPreferences.Editor prefsEd = activity.getSharedPreferences("sampleuser", 0).edit();
        prefsEd.putString("diet.chart", "") // value to store
                .putString("info1", "") // value to store
                .apply();
        String mainPAGE = activity.myPrefs.getString("diet.chart", "");
        String NewPAGE = activity.myPrefs.getString("info1", "");
      }
    }
  }
}
