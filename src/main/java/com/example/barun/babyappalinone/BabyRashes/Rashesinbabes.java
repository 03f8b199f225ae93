/*
 * Shows a screen of twelve baby rash pictures with banner ads, contact-by-email buttons, links to
 * pro features, and a back-press counter that leads to a rating dialog. onCreate reads flags from
 * several SharedPreferences files, wires two duplicate button rows (include and include1), creates
 * mBillingClient with this activity, and loads ads only while paid is true. Button clicks only
 * record pendingAction; later, d reads billingResult.a and, for codes 0 and 7, updates the
 * preference entry matching pendingAction. onStart re-reads the same flags, and onDestroy releases
 * ads, images and the cache directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.BillingSetupListener2;
import app.listeners.ContactSupportEmailClickListener;
import app.listeners.RashesResultListener;
import app.listeners.RashesinbabesRateListener;
import app.listeners.RashesinbabesResetListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Implements i, so d below is this class's override of that interface method.
 */
public class Rashesinbabes extends Activity implements i {
	/**
	 * Several files are in use: "payment" holds check, "pro" holds lock, "MyPref" holds the
	 * back-press count, "ashish" holds the dietitian texts.
	 */
	public SharedPreferences paymentPrefs, myPrefs, dietPrefs, proPrefs,
			adsPrefs;
	public LinearLayout cross1, cross2;
	// Counts back presses; the rate dialog opens on the third one.
	public int x = 0;
	public ImageView back, rashes1, rashes2, rashes3, rashes4, rashes5,
			rashes6, rashes7, rashes8, rashes9, rashes10, rashes11, rashes12;
	public MemoryCache helper = new MemoryCache();
	public AdView adView1, adView2;
	public AlertDialog levelDialog;
	public LinearLayout adslayout1, adslayout2;
	public Button order, order1, dietitian2, unlockbutton, unlockbutton1,
			dietitian, cont, cont1;
	public ImageView promo, sub;
	/**
	 * Created in onCreate with this activity passed both as context and as the i implementation.
	 */
	public a_2 mBillingClient;
	public String dietitian1;
	/**
	 * Holds one of the ACTION_ constants and picks which branch of d runs; it stays 0 until a
	 * button is tapped, and 0 matches none of the branches.
	 */
	public int pendingAction;
	private static final int ACTION_UNLOCK = 1;
	private static final int ACTION_CONSULT_DIETITIAN = 3;
	private static final int ACTION_ORDER_DIET_CHART = 4;
	private static final int ACTION_PAYED = 2;
	/**
	 * Both default to true when their preference is missing; d sets them to false and saves that,
	 * so true means ads are shown and the unlock purchase is still offered.
	 */
	public boolean proStatus, paid;

	@Override
	public void onBackPressed() {

		// Each press advances x by one and saves it under "key" in MyPref, so the count carries
		// over to the next time this screen opens. Example: with x at 2 the press saves 3 and the
		// same press shows the dialog. This method never raises x past 3, so every later press
		// shows the dialog instead of finishing.
		if (x == 0) {

			x = 1;

			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();

			editor.putInt("key", x);

			editor.apply();

		} else if (x == 1) {

			x = 2;

			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();

			editor.putInt("key", x);

			editor.apply();

		} else if (x == 2) {

			x = 3;

			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();

			editor.putInt("key", x);

			editor.apply();
		}

		if (x == 3) {

			// show() must run before setContentView and findViewById, because the dialog's views
			// only exist once it is shown.
			levelDialog = new AlertDialog.Builder(this).create();
			levelDialog.show();
			levelDialog.setContentView(R.layout.rateus);

			levelDialog.setCancelable(false);
			levelDialog.setTitle("");

			Button bawesome = (Button) levelDialog.findViewById(R.id.bawesome);
			Button breason = (Button) levelDialog.findViewById(R.id.breason);
			Button blater = (Button) levelDialog.findViewById(R.id.blater);

			bawesome.setOnClickListener(new RashesinbabesRateListener(this));

			blater.setOnClickListener(new RashesinbabesResetListener(this));

			breason.setOnClickListener(new ContactSupportEmailClickListener(
					this));

		} else {
			finish();

		}
	}

	// Loads the saved state, wires up the buttons, starts the billing
	// connection and loads the banner ads.
	@Override
	public void onCreate(Bundle saveInstanceState) {
		// Preferences are read before the unlock buttons are styled, because the choice of
		// drawable depends on proStatus.
		super.onCreate(saveInstanceState);
		setContentView(R.layout.rashesinbabes);
		paymentPrefs = getSharedPreferences("payment",
				Context.MODE_PRIVATE);
		// Missing "check" reads as true, so a fresh install gets ads.
		paid = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// The current x is passed as the default, so a missing key keeps 0.
		x = myPrefs.getInt("key", x);
		adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proStatus = proPrefs.getBoolean("lock", true);

		order = (Button) findViewById(R.id.include).findViewById(
				R.id.order);
		dietitian = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		cont = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockbutton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);

		order1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		dietitian2 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		cont1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockbutton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);

		dietPrefs = this.getSharedPreferences("ashish",
				Context.MODE_PRIVATE);
		dietitian1 = dietPrefs.getString("dietitian", "");
		dietPrefs.getString("info", "");
		dietPrefs.getString("diet.chart", "");
		dietPrefs.getString("info1", "");

		// proStatus false means unlock is already done, so both buttons switch to the go-to-pro
		// image and their click handlers open AllProfeatures instead.
		if (!proStatus) {
			unlockbutton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockbutton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockbutton.setBackgroundResource(R.drawable.unlock_pro);
			unlockbutton1.setBackgroundResource(R.drawable.unlock_pro);
		}

		mBillingClient = new b_2(null, true, this, this);
		// Starts up our connection to Google Play.
		mBillingClient.e(new BillingSetupListener2(this));

		dietitian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// These handlers only store the action; the preference updates happen later in d,
				// which reads pendingAction.
				try {

					pendingAction = ACTION_CONSULT_DIETITIAN;
				} catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(Rashesinbabes.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		dietitian2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					pendingAction = ACTION_CONSULT_DIETITIAN;
				} catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(Rashesinbabes.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					pendingAction = ACTION_ORDER_DIET_CHART;
				} catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(Rashesinbabes.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		order1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					pendingAction = ACTION_ORDER_DIET_CHART;
				} catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(Rashesinbabes.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same test as in the styling above, so the image and the click behaviour always
				// agree.
				if (proStatus) {
					try {
						pendingAction = ACTION_UNLOCK;
					} catch (IllegalStateException ise) {
						ise.printStackTrace();
						Toast.makeText(Rashesinbabes.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}

				} else if (!proStatus) {
					Intent i = new Intent(Rashesinbabes.this,
							AllProfeatures.class);
					startActivity(i);
				}

			}
		});

		unlockbutton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (proStatus) {
					try {
						pendingAction = ACTION_UNLOCK;
					} catch (IllegalStateException ise) {
						ise.printStackTrace();
						Toast.makeText(Rashesinbabes.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}

				} else if (!proStatus) {
					Intent i = new Intent(Rashesinbabes.this,
							AllProfeatures.class);
					startActivity(i);
				}

			}

		});

		cont.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// ACTION_SENDTO with a bare mailto: URI keeps the chooser to email apps; the
				// address, subject and body come from the extras.
				Intent send = new Intent(Intent.ACTION_SENDTO);
				String uriText = "mailto:";

				send.setData(Uri.parse(uriText));
				send.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@mailbox.example" });
				send.putExtra(
						Intent.EXTRA_SUBJECT,
						AppUtils.newStringBuilder("User Enquiry From App: ")
								.append(getResources().getString(
										R.string.app_name)).toString());
				send.putExtra(
						Intent.EXTRA_TEXT,
						"Dear helpdesk.example Technical Support"
								+ "\n"
								+ "I downloaded your App "
								+ getResources().getString(
										R.string.app_name)
								+ " and I have following Query:" + "\n\n");
				// If no app can take the intent, ActivityNotFoundException is caught and the tap
				// does nothing.
				try {

					startActivity(Intent.createChooser(send, "Send mail..."));

				} catch (ActivityNotFoundException ex) {

				}
			}
		});

		cont1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Same email intent as the cont button, for the second button row.
				Intent send = new Intent(Intent.ACTION_SENDTO);
				String uriText = "mailto:";

				send.setData(Uri.parse(uriText));
				send.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@mailbox.example" });
				send.putExtra(
						Intent.EXTRA_SUBJECT,
						AppUtils.newStringBuilder("User Enquiry From App: ")
								.append(getResources().getString(
										R.string.app_name)).toString());
				send.putExtra(
						Intent.EXTRA_TEXT,
						"Dear helpdesk.example Technical Support"
								+ "\n"
								+ "I downloaded your App "
								+ getResources().getString(
										R.string.app_name)
								+ " and I have following Query:" + "\n\n");
				try {

					startActivity(Intent.createChooser(send, "Send mail..."));

				} catch (ActivityNotFoundException ex) {

				}
			}
		});

		promo = (ImageView) findViewById(R.id.promo);
		sub = (ImageView) findViewById(R.id.sub);
		back = (ImageView) findViewById(R.id.back);
		rashes1 = (ImageView) findViewById(R.id.iv1);
		rashes2 = (ImageView) findViewById(R.id.iv2);
		rashes3 = (ImageView) findViewById(R.id.iv3);
		rashes4 = (ImageView) findViewById(R.id.iv4);
		rashes5 = (ImageView) findViewById(R.id.iv5);
		rashes6 = (ImageView) findViewById(R.id.iv6);
		rashes7 = (ImageView) findViewById(R.id.iv7);
		rashes8 = (ImageView) findViewById(R.id.iv8);
		rashes9 = (ImageView) findViewById(R.id.iv9);
		rashes10 = (ImageView) findViewById(R.id.iv10);
		rashes11 = (ImageView) findViewById(R.id.iv11);
		rashes12 = (ImageView) findViewById(R.id.iv12);

		rashes1.setBackgroundResource(R.drawable.rash_pic1);
		rashes2.setBackgroundResource(R.drawable.rash_pic2);
		rashes3.setBackgroundResource(R.drawable.rash_pic3);
		rashes4.setBackgroundResource(R.drawable.rash_pic4);
		rashes5.setBackgroundResource(R.drawable.rash_pic5);
		rashes6.setBackgroundResource(R.drawable.rash_pic6);
		rashes7.setBackgroundResource(R.drawable.rash_pic7);
		rashes8.setBackgroundResource(R.drawable.rash_pic8);
		rashes9.setBackgroundResource(R.drawable.rash_pic9);
		rashes10.setBackgroundResource(R.drawable.rash_pic10);
		rashes11.setBackgroundResource(R.drawable.rash_pic11);
		rashes12.setBackgroundResource(R.drawable.rash_pic12);

		cross1 = (LinearLayout) findViewById(R.id.AdsCross1);
		cross2 = (LinearLayout) findViewById(R.id.AdsCross2);

		// Both ad rows start hidden and are shown only in onAdLoaded, so an ad that never loads
		// leaves no empty strip.
		adslayout1 = (LinearLayout) findViewById(R.id.linearads1);

		adslayout1.setVisibility(View.GONE);

		adslayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adslayout2.setVisibility(View.GONE);

		cross1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		cross2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		promo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(intent);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();

		// Ads are requested only while paid is true; once d saves check as false, the next
		// onCreate skips this block and adView1 and adView2 stay null.
		if (paid) {
			adView1 = (AdView) findViewById(R.id.adView1);
			final AdRequest adRequest1 = new AdRequest(
					AppUtils.newAdRequestBuilder(adView1, View.GONE));
			adView1.loadAd(adRequest1);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					adView1.setVisibility(View.VISIBLE);
					adslayout1.setVisibility(View.VISIBLE);
				}
			});

			adView2 = (AdView) findViewById(R.id.adView2);
			final AdRequest adRequest2 = new AdRequest(
					AppUtils.newAdRequestBuilder(adView2, View.GONE));
			adView2.loadAd(adRequest2);
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					adView2.setVisibility(View.VISIBLE);
					adslayout2.setVisibility(View.VISIBLE);
				}
			});
		}
		AppUtils.afterCreate();
		helper.clear();
	}

	@Override
	public void onDestroy() {
		// The null checks cover the case where paid was false and no ad view was looked up.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		// Resource 0 clears each background, so the activity's image views no longer hold the rash
		// drawables.
		rashes1.setBackgroundResource(0);
		rashes2.setBackgroundResource(0);
		rashes3.setBackgroundResource(0);
		rashes4.setBackgroundResource(0);
		rashes5.setBackgroundResource(0);
		rashes6.setBackgroundResource(0);
		rashes7.setBackgroundResource(0);
		rashes8.setBackgroundResource(0);
		rashes9.setBackgroundResource(0);
		rashes10.setBackgroundResource(0);
		rashes11.setBackgroundResource(0);
		rashes12.setBackgroundResource(0);

		try {
			// Deletes the app cache directory itself as well as its contents; a failure is only
			// logged.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		helper.clear();

		try {
			PurchaseApplication
					.initialize();
			// No instance is available at this point, so this always ends
			// in the catch below and is only logged.
			throw null;
		} catch (Exception e) {

			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}

	/**
	 * Deletes a file, or a directory depth first: children go before their parent, because a
	 * non-empty directory cannot be deleted. Example: a directory holding file a and subdirectory
	 * b with file c deletes a, c, b, then the directory, in the order list() returns them. It
	 * returns false for null or a missing path, and stops at the first child that fails, leaving
	 * later children in place.
	 */
	public static boolean deleteRecursive(File path) {
		if (path != null && path.isDirectory()) {
			String[] children = path.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(path, children[i]));
				if (!success) {
					return false;
				}
			}
			return path.delete();
		} else if (path != null && path.isFile()) {
			return path.delete();
		}
		return false;
	}

	@Override
	public void onStart() {
		// Re-reads the flags each time the screen comes to the front, so changes saved while
		// another screen was showing take effect without recreating it.
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proStatus = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment",
				Context.MODE_PRIVATE);
		paid = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		x = myPrefs.getInt("key", x);
		adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);

		super.onStart();

	}

	@Override
	public void d(e billingResult, List<h> purchases) {

		// Only 0, 1 and 7 are handled; any other value falls through and changes nothing.
		int responseCode = billingResult.a;

		if (responseCode == 0) {

			h.a_2 purchasesResult = mBillingClient.c("inapp");

			// Stores the a() value of the first element of the list returned for "inapp"; the
			// consult-dietitian branch below saves this value.
			dietitian1 = purchasesResult.a.get(0).a();
			purchasesResult.a.get(0).a();

			// Each action updates only its own preference, and the boolean updates run only when
			// the flag is still true, so a repeated result does not write again.
			if (pendingAction == ACTION_PAYED) {
				if (paid) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paid = false;
				}
			} else if (pendingAction == ACTION_UNLOCK) {
				if (proStatus) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proStatus = false;
				}
			} else if (pendingAction == ACTION_CONSULT_DIETITIAN) {
				// Saves the stored value together with the fixed info message, then reads it back,
				// so dietitian1 matches what is in the preferences.
				AppUtils.putStrings(dietPrefs.edit(), "dietitian",
						dietitian1,
						"info",
						"you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitian1 = dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (pendingAction == ACTION_ORDER_DIET_CHART) {
				// Mode 0 is MODE_PRIVATE; empty strings are stored for both keys of the
				// "sampleuser" file.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
			// finish() does not stop this method, so the loop over purchases below still runs
			// after MainActivity is started.
			finish();
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);

			Iterator<h> iterator1 = purchases.iterator();
			while (iterator1.hasNext()) {
				h eachPurchase = iterator1.next();
				// 1 is the purchased state
				if (eachPurchase.b() == 1) {
					String purchaseToken = eachPurchase.c();
					// A null token throws and ends the loop, so items after it in the list are not
					// handled.
					if (purchaseToken == null) {
						throw new IllegalArgumentException(
								"Purchase token must be set");
					}

					// Only items whose b() returns 1 get here; each one's c() value goes into a
					// new f that is passed to mBillingClient.a together with a
					// RashesResultListener for this activity.
					f consumeParams = new f();
					consumeParams.a = purchaseToken;
					mBillingClient.a(consumeParams,
							new RashesResultListener(
									Rashesinbabes.this));
				}
			}

		} else if (responseCode == 1) {
			// user canceled: nothing to do
		} else if (responseCode == 7) {
			// item already owned
			if (pendingAction == ACTION_PAYED) {
				// Code 7 makes the same preference updates as code 0, but this screen stays open
				// and no list items are processed.
				if (paid) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paid = false;
				}
			} else if (pendingAction == ACTION_UNLOCK) {
				if (proStatus) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proStatus = false;
				}
			} else if (pendingAction == ACTION_CONSULT_DIETITIAN) {
				AppUtils.putStrings(dietPrefs.edit(), "dietitian",
						dietitian1,
						"info",
						"you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitian1 = dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (pendingAction == ACTION_ORDER_DIET_CHART) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
		}
	}
}
