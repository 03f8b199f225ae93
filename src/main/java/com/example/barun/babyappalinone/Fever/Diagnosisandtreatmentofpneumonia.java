/*
 * Shows the pneumonia diagnosis and treatment screen, with two identical button bars, optional
 * banner ads and a rating prompt on back navigation. Flags in SharedPreferences drive the UI:
 * "check" in "payment" decides whether ads load, and "lock" in "pro" picks the unlock buttons'
 * look and whether a click opens AllProfeatures. The order, consult and unlock buttons only record
 * a pendingAction code. The method d(...) later reads that code to choose which preference to
 * update when its response reports success or an already-owned item. onBackPressed keeps a
 * persisted counter that brings up the rating dialog, and onDestroy releases the ads and empties
 * the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners.PneumoniaBillingSetupListener2;
import app.ui.listeners.PneumoniaFeedbackClickListener;
import app.ui.listeners.PneumoniaPurchaseUpdateListener;
import app.ui.listeners.PneumoniaRateClickListener2;
import app.ui.listeners.PneumoniaResetClickListener2;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * The activity itself is passed to the b_2 constructor and implements d(...), so a pendingAction
 * set by a click is what d(...) later acts on; the fields are public and are written from the
 * anonymous listeners.
 */
public class Diagnosisandtreatmentofpneumonia extends Activity implements i {
	public AdView adView1;
	public AdView adView2;
	public Button A1;
	public Button A2;
	public Button B1;
	public Button B2;
	public Button C1;
	public Button C2;
	public Button D1;
	public Button D2;
	public a_2 billingClient;
	public ImageView back;
	public ImageView img;
	public ImageView img1;
	public LinearLayout mAdsFreeMarker1;
	public LinearLayout mAdsFreeMarker2;
	public LinearLayout mBuyHelpMarker1;
	public LinearLayout mBuyHelpMarker2;
	public MemoryCache memoryCache = new MemoryCache();
	/**
	 * Back-press counter, persisted under "key" in "MyPref"; it advances from 0 to 3, and the
	 * value 3 makes onBackPressed show the rating dialog instead of finishing.
	 */
	public int n = 0;
	public SharedPreferences orderPrefs;
	/**
	 * True means ads are requested; it defaults to true when "check" is absent, and d(...) sets it
	 * false when pendingAction is 2.
	 */
	public boolean payment_status;
	/**
	 * Set by button clicks: 1 for unlock, 3 for consult, 4 for order. It is not persisted, so a
	 * new instance starts at 0, and with 0 d(...) updates no preference.
	 */
	public int pendingAction;
	/**
	 * True while the unlock feature is still locked, which is also the default when "lock" is
	 * absent; false switches the unlock buttons to the go-to-pro look and makes them open
	 * AllProfeatures.
	 */
	public boolean pro_status;
	public SharedPreferences prof;
	public AlertDialog rateusDialog;
	public SharedPreferences s;
	/**
	 * Loaded from "dietitian" in "ashish", then overwritten in d(...) with the first result's a()
	 * value, which pendingAction 3 stores back.
	 */
	public String skuId;
	public SharedPreferences sprefer;
	public SharedPreferences sprefer1;

	public Diagnosisandtreatmentofpneumonia() {
	}

	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.diagnosisofpneumonia);
			System.gc();
			Runtime.getRuntime().gc();
			this.memoryCache.clear();
			this.s = getSharedPreferences("payment", 0);
			this.payment_status = this.s.getBoolean("check", true);
			this.sprefer = getSharedPreferences("MyPref", 0);
			// Passing the current n (0) as the default means a fresh install starts the back-press
			// count at 0.
			this.n = this.sprefer.getInt("key", this.n);
			this.sprefer1 = getSharedPreferences("my pref1", 0);
			this.sprefer1.getInt("ads", 0);
			this.prof = getSharedPreferences("pro", 0);
			this.pro_status = this.prof.getBoolean("lock", true);
			// The layout includes the same button bar twice, and each id set is looked up inside
			// its own include, so the top (include) and bottom (include1) bars get separate button
			// fields that are wired identically below.
			View include1 = this.findViewById(R.id.include);
			this.C1 = include1.findViewById(R.id.order);
			this.D1 = include1.findViewById(R.id.consult);
			this.B1 = include1.findViewById(R.id.contact_us);
			this.A1 = include1.findViewById(R.id.unlock_pro);
			View include2 = this.findViewById(R.id.include1);
			this.C2 = include2.findViewById(R.id.order1);
			this.D2 = include2.findViewById(R.id.consult1);
			this.B2 = include2.findViewById(R.id.contact_us1);
			this.A2 = include2.findViewById(R.id.unlock_pro1);
			this.orderPrefs = getSharedPreferences("ashish", 0);
			this.skuId = this.orderPrefs.getString("dietitian", "");
			this.orderPrefs.getString("info", "");
			this.orderPrefs.getString("diet.chart", "");
			this.orderPrefs.getString("info1", "");
			// The background is chosen once here; onStart re-reads pro_status but does not redraw,
			// so the look changes only when onCreate runs again.
			if (this.pro_status) {
				this.A1.setBackgroundResource(R.drawable.unlock_pro);
				this.A2.setBackgroundResource(R.drawable.unlock_pro);
			} else {
				this.A1.setBackgroundResource(R.drawable.go_to_pro_feature);
				this.A2.setBackgroundResource(R.drawable.go_to_pro_feature);
			}
			// Constructed before any click handler is set, so billingClient is non-null when
			// d(...) later calls c and a on it.
			billingClient = new b_2(null, true, this, this);
			billingClient.e(new PneumoniaBillingSetupListener2(this));
			// The consult buttons only record pendingAction 3; nothing else runs on the click, and
			// the code waits for d(...).
			this.D1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						pendingAction = 3;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Diagnosisandtreatmentofpneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			this.D2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						Diagnosisandtreatmentofpneumonia.this.pendingAction = 3;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Diagnosisandtreatmentofpneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			// The order buttons record pendingAction 4, which makes d(...) write empty
			// "diet.chart" and "info1" values.
			this.C1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						Diagnosisandtreatmentofpneumonia.this.pendingAction = 4;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Diagnosisandtreatmentofpneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			this.C2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						Diagnosisandtreatmentofpneumonia.this.pendingAction = 4;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Diagnosisandtreatmentofpneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			// With pro_status true the click only records pendingAction 1; once unlocked (false)
			// it opens AllProfeatures instead.
			this.A1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (Diagnosisandtreatmentofpneumonia.this.pro_status) {
						try {
							Diagnosisandtreatmentofpneumonia.this.pendingAction = 1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(Diagnosisandtreatmentofpneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					} else if (!Diagnosisandtreatmentofpneumonia.this.pro_status) {
						Intent advert = new Intent(Diagnosisandtreatmentofpneumonia.this, AllProfeatures.class);
						Diagnosisandtreatmentofpneumonia.this.startActivity(advert);
					}
				}
			});
			this.A2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (Diagnosisandtreatmentofpneumonia.this.pro_status) {
						try {
							Diagnosisandtreatmentofpneumonia.this.pendingAction = 1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(Diagnosisandtreatmentofpneumonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					} else if (!Diagnosisandtreatmentofpneumonia.this.pro_status) {
						Intent advert = new Intent(Diagnosisandtreatmentofpneumonia.this, AllProfeatures.class);
						Diagnosisandtreatmentofpneumonia.this.startActivity(advert);
					}
				}
			});
			// Builds a mailto SENDTO intent with the app name in the subject and body. If no app
			// can handle the chooser, the ActivityNotFoundException is swallowed and nothing is
			// shown.
			this.B1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent email = new Intent("android.intent.action.SENDTO");
					email.setData(Uri.parse("mailto:"));
					email.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
					email.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + Diagnosisandtreatmentofpneumonia.this.getResources().getString(R.string.app_name));
					email.putExtra("android.intent.extra.TEXT", "Dear helpdesk.example Technical Support\nI downloaded your App " + Diagnosisandtreatmentofpneumonia.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
					try {
						Diagnosisandtreatmentofpneumonia.this.startActivity(Intent.createChooser(email, "Send mail..."));
					} catch (ActivityNotFoundException e) {
					}
				}
			});
			this.B2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent email = new Intent("android.intent.action.SENDTO");
					email.setData(Uri.parse("mailto:"));
					email.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
					email.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + Diagnosisandtreatmentofpneumonia.this.getResources().getString(R.string.app_name));
					email.putExtra("android.intent.extra.TEXT", "Dear helpdesk.example Technical Support\nI downloaded your App " + Diagnosisandtreatmentofpneumonia.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
					try {
						Diagnosisandtreatmentofpneumonia.this.startActivity(Intent.createChooser(email, "Send mail..."));
					} catch (ActivityNotFoundException e) {
					}
				}
			});
			this.img1 = this.findViewById(R.id.promo);
			this.img = this.findViewById(R.id.sub);
			this.back = this.findViewById(R.id.back);
			this.mAdsFreeMarker1 = this.findViewById(R.id.AdsCross1);
			this.mAdsFreeMarker2 = this.findViewById(R.id.AdsCross2);
			this.mBuyHelpMarker1 = this.findViewById(R.id.linearads1);
			// The ad marker rows start hidden and are made visible only in onAdLoaded, so they
			// appear only alongside a loaded ad.
			this.mBuyHelpMarker1.setVisibility(View.GONE);
			this.mBuyHelpMarker2 = this.findViewById(R.id.linearads2);
			this.mBuyHelpMarker2.setVisibility(View.GONE);
			this.mAdsFreeMarker1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				}
			});
			this.mAdsFreeMarker2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				}
			});
			this.img1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent gift = new Intent(Diagnosisandtreatmentofpneumonia.this.getApplicationContext(), GiftActivity.class);
					Diagnosisandtreatmentofpneumonia.this.startActivity(gift);
				}
			});
			// The back arrow goes through onBackPressed, so it counts toward the rating prompt
			// just like the system back key.
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Diagnosisandtreatmentofpneumonia.this.onBackPressed();
				}
			});
			System.gc();
			Runtime.getRuntime().gc();
			this.memoryCache.clear();
			// Ads are requested only when payment_status is true; otherwise adView1 and adView2
			// stay null, which is why onDestroy checks them.
			if (this.payment_status) {
				this.adView1 = this.findViewById(R.id.adView1);
				AdRequest request = new AdRequest(AppUtils.newAdRequestBuilder(this.adView1, View.GONE));
				this.adView1.loadAd(request);
				this.adView1.setAdListener(new AdListener() {
					// Reveals the banner and its marker row together once the ad arrives.
					public void onAdLoaded() {
						Diagnosisandtreatmentofpneumonia.this.adView1.setVisibility(View.VISIBLE);
						Diagnosisandtreatmentofpneumonia.this.mBuyHelpMarker1.setVisibility(View.VISIBLE);
					}
				});
				this.adView2 = this.findViewById(R.id.adView2);
				AdRequest request1 = new AdRequest(AppUtils.newAdRequestBuilder(this.adView2, View.GONE));
				this.adView2.loadAd(request1);
				this.adView2.setAdListener(new AdListener() {
					public void onAdLoaded() {
						Diagnosisandtreatmentofpneumonia.this.adView2.setVisibility(View.VISIBLE);
						Diagnosisandtreatmentofpneumonia.this.mBuyHelpMarker2.setVisibility(View.VISIBLE);
					}
				});
			}
		} catch (Throwable th) {
			throw th;
		}
	}

	public void onDestroy() {
		// The null checks cover the case where payment_status was false in onCreate and no AdView
		// field was assigned.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		try {
			// Failures while deleting the cache are printed and ignored, so the cleanup steps
			// below still run.
			Diagnosisandtreatmentofpneumonia.deleteRecursive(this.getCacheDir());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		AppUtils.cleanUp();
		// After initialize returns, throw null raises a NullPointerException. The catch logs it,
		// or whatever initialize threw, through logException.
		try {
			PurchaseApplication.initialize();
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}
	/**
	 * Deletes depth-first: each child is removed before its directory, and the first child that
	 * fails stops the walk and returns false, leaving later entries in place. A null path, or one
	 * that is neither a file nor a directory, returns false. Example: for dir containing
	 * sub/b.txt, b.txt is deleted before sub, and dir is deleted last, returning true.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory == null || !fileOrDirectory.isDirectory()) {
			return (fileOrDirectory == null || !fileOrDirectory.isFile()) ? false : fileOrDirectory.delete();
		} else {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				if (!deleteRecursive(new File(fileOrDirectory,children[i]))) {
					return false;
				}
			}
			return fileOrDirectory.delete();
		}

	}

	/**
	 * Re-reads both flags and the back-press counter before super.onStart, so any values written
	 * while the activity was stopped are in the fields again.
	 */
	public void onStart() {
		this.prof = getSharedPreferences("pro", 0);
		this.pro_status = this.prof.getBoolean("lock", true);
		this.s = getSharedPreferences("payment", 0);
		this.payment_status = this.s.getBoolean("check", true);
		this.sprefer = getSharedPreferences("MyPref", 0);
		this.n = this.sprefer.getInt("key", this.n);
		this.sprefer1 = getSharedPreferences("my pref1", 0);
		this.sprefer1.getInt("ads", 0);
		super.onStart();
	}

	/**
	 * Example: with n stored as 0, the first press saves 1 and finishes, the second saves 2 and
	 * finishes, and the third saves 3 and shows the dialog. Because 3 is persisted and no branch
	 * moves past it, later presses keep showing the dialog while "key" stays 3. Values outside 0
	 * to 3 match no branch and just finish.
	 */
	public void onBackPressed() {
		if (this.n == 0) {
			this.n = 1;
			this.sprefer = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor edit = this.sprefer.edit();
			edit.putInt("key", this.n);
			edit.apply();
		} else if (this.n == 1) {
			this.n = 2;
			this.sprefer = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor edit = this.sprefer.edit();
			edit.putInt("key", this.n);
			edit.apply();
		} else if (this.n == 2) {
			this.n = 3;
			this.sprefer = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor edit = this.sprefer.edit();
			edit.putInt("key", this.n);
			edit.apply();
		}
		if (this.n == 3) {
			// The dialog is shown before setContentView and findViewById are called on it.
			// setCancelable(false) stops back presses and outside touches from closing it, which
			// leaves the handling to the three buttons' listeners.
			this.rateusDialog = new AlertDialog.Builder(this).create();
			this.rateusDialog.show();
			this.rateusDialog.setContentView(R.layout.rateus);
			this.rateusDialog.setCancelable(false);
			this.rateusDialog.setTitle("");
			View Awesome = this.rateusDialog.findViewById(R.id.bawesome);
			View Reason = this.rateusDialog.findViewById(R.id.breason);
			View Later = this.rateusDialog.findViewById(R.id.blater);
			((Button) Awesome).setOnClickListener(new PneumoniaRateClickListener2(this));
			((Button) Later).setOnClickListener(new PneumoniaResetClickListener2(this));
			((Button) Reason).setOnClickListener(new PneumoniaFeedbackClickListener(this));
			// Returning here keeps the activity open while the dialog is up.
			return;
		}
		this.finish();
	}

	/**
	 * A response whose field a is 0 (OK) or 7 (ITEM_ALREADY_OWNED) applies the preference change
	 * that pendingAction selects; any other value does nothing.
	 */
	public void d(e responseCode, List<h> purchases) {
		int responseCode1 = responseCode.a;
		if (responseCode1 == 0) { //OK
			// Takes a() of the first entry from c("inapp") as skuId, before the branches below
			// store it.
			h.a_2 result = billingClient.c("inapp");
			this.skuId = result.a.get(0).a();
			result.a.get(0).a();
			// Each flag is written to its own preference file and mirrored in its field only while
			// it is still true, so a repeated result does not rewrite it.
			if (this.pendingAction == 2) {
				if (this.payment_status) {
					AppUtils.saveBoolean(this.s, "check", false);
					this.payment_status = false;
				}
			} else if (this.pendingAction == 1) {
				if (this.pro_status) {
					AppUtils.saveBoolean(this.prof, "lock", false);
					this.pro_status = false;
				}
			} else if (this.pendingAction == 3) {
				// Stores skuId under "dietitian" and the instruction text under "info" through an
				// editor, then reloads skuId from the file.
				AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", skuId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				this.skuId = this.orderPrefs.getString("dietitian", " ");
				this.sprefer.getString("info", " ");
			} else if (this.pendingAction == 4) {
				AppUtils.putStrings(this.orderPrefs, "diet.chart", "", "info1", "");
				this.sprefer.getString("diet.chart", "");
				this.sprefer.getString("info1", "");
			}
			// The screen is closed and MainActivity is started before the loop below, so the calls
			// that follow run on an activity that is already finishing.
			finish();
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			// For each entry whose b() is 1, its c() value must be non-null or an
			// IllegalArgumentException ends the loop. That value is set as a on a new f, which is
			// passed to billingClient.a with a PneumoniaPurchaseUpdateListener.
			for (h purchase : purchases) {
				if (purchase.b() == 1) {
					String token = purchase.c();
					if (token == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					f consumeParams = new f();
					consumeParams.a = token;
					billingClient.a(consumeParams, new PneumoniaPurchaseUpdateListener(this));
				}
			}
		} else if (responseCode1 == 7) { //ITEM_ALREADY_OWNED
			// Makes the same preference updates as the 0 branch, but does not finish, start
			// MainActivity or go through the purchases.
			if (this.pendingAction == 2) {
				if (this.payment_status) {
					AppUtils.saveBoolean(this.s, "check", false);
					this.payment_status = false;
				}
			} else if (this.pendingAction == 1) {
				if (this.pro_status) {
					AppUtils.saveBoolean(this.prof, "lock", false);
					this.pro_status = false;
				}
			} else if (this.pendingAction == 3) {
				AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", skuId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				this.skuId = this.orderPrefs.getString("dietitian", " ");
				this.sprefer.getString("info", " ");
			} else if (this.pendingAction == 4) {
				AppUtils.putStrings(this.orderPrefs, "diet.chart", "", "info1", "");
				this.sprefer.getString("diet.chart", "");
				this.sprefer.getString("info1", "");
			}
		}
	}
}
