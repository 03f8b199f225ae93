/*
 * Shows a reflux treatment screen with a header image, two identical button bars and optional
 * banner ads, and handles in-app purchases through Google Play Billing. onCreate and onStart read
 * the lock, payment and back-press counter flags from shared preferences. The unlock, consult and
 * order buttons record a code in pendingAction, and onPurchasesUpdated reads that code to decide
 * which preferences to write once a billing result arrives. onBackPressed advances a persisted
 * counter so that, once it reaches 3, a back press shows a rating dialog instead of finishing.
 * onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.BabyReflux;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.reflux.listeners.TreatmentBillingSetupListener;
import app.reflux.listeners.TreatmentEmailFeedbackListener;
import app.reflux.listeners.DismissResetListener;
import app.reflux.listeners.TreatmentPurchaseResponseListener;
import app.reflux.listeners.TreatmentRateListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implementing PurchasesUpdatedListener lets the activity pass itself to
 * BillingClient.Builder.setListener, so purchase results reach onPurchasesUpdated on this
 * instance.
 */
public class ActivityTreatmentAcidReflux extends Activity implements
		PurchasesUpdatedListener {
	/**
	 * True while pro features are locked; it defaults to true and is cleared only by a purchase
	 * result when pendingAction is 1.
	 */
	public boolean locked;
	public SharedPreferences proPrefs, dietPrefs;
	public AdView topAdView, bottomAdView;
	/**
	 * Back-press counter kept under "MyPref"/"key"; onBackPressed only ever writes the values 1, 2
	 * and 3, and it carries over between launches.
	 */
	public int launchCount;
	public BillingClient billingClient;
	public AlertDialog rateDialog;
	public Button orderButton, consultButton, contactUsButton, unlockProButton,
			unlockProButton1, orderButton1, consultButton1, contactUsButton1;
	public ImageView headerImage, promoImage, subImage, backImage;
	public String dietitianInfo;
	public LinearLayout adsCross1, adsCross2, adsLayout1, adsLayout2;
	public SharedPreferences myPrefs, paymentPrefs, adsPrefs;
	/**
	 * While true, banner ads are requested in onCreate; it defaults to true and is cleared by a
	 * purchase result when pendingAction is 2.
	 */
	public boolean paymentChecked;
	public Context context;
	public MemoryCache memoryCleaner;
	/**
	 * Code recorded by a button click and read by onPurchasesUpdated: 1 unlock pro, 3 consult, 4
	 * order. With the default 0, no preference branch runs.
	 */
	public int pendingAction;

	/**
	 * context and memoryCleaner are set here, before onCreate, so that both onCreate and onDestroy
	 * can use them.
	 */
	public ActivityTreatmentAcidReflux() {
		context = ActivityTreatmentAcidReflux.this;
		memoryCleaner = new MemoryCache();
	}

	@Override public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_activity_treatment_acid_reflux);
		getString(R.string.app_name);
		headerImage = findViewById(R.id.image1);
		headerImage.setBackgroundResource(R.drawable.treatment_acid_reflux1);
		System.gc();
		Runtime.getRuntime().gc();
		memoryCleaner.clear();
/* intializing the paymentChecked with true value. */
		paymentPrefs = getSharedPreferences("payment", 0);
		// A missing key reads as true, so a fresh install counts as unpaid and requests ads.
		paymentChecked = paymentPrefs.getBoolean("check", true);
/* intializing the launch count to track the back button's
		presses by user*/
		myPrefs = getSharedPreferences("MyPref", 0);
		// The fallback is the field's current value, which is 0 on first creation, so a missing
		// key starts the counter at 0.
		launchCount = myPrefs.getInt("key", launchCount);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
/* lock state of the pro features */
		proPrefs = getSharedPreferences("pro", 0);
		locked = proPrefs.getBoolean("lock", true);
	/* finding the buttons of both included button bars */
		orderButton = findViewById(R.id.include).findViewById(R.id.order);
		consultButton = findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton =
				findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton =
				findViewById(R.id.include).findViewById(R.id.unlock_pro);
		orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 =
				findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 =
				findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1 =
				findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
/*
		 reading the info of the dietitian stored after a payment
		 */    dietPrefs = getSharedPreferences("ashish", 0);
		// Holds the order id saved after a consult purchase, or an empty string when none has been
		// saved.
		dietitianInfo = dietPrefs.getString("dietitian", "");
		String orderName = dietPrefs.getString("info", "");
		dietPrefs.getString("diet.chart", "");
		dietPrefs.getString("info1", "");
/* the pro buttons' background depends on the lock state */
		if (!locked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
		}
		if (!locked) {
			unlockProButton1
					.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}

/* initializing the billing client and calling the functions of in app
		purchase*/
		BillingClient.Builder client =
				BillingClient.newBuilder(this);
		// The billing library requires enablePendingPurchases before build, and setListener(this)
		// routes every purchase update to onPurchasesUpdated.
		this.billingClient = client.enablePendingPurchases()
				.setListener(this)
				.build ();
		BillingClientStateListener listener =
				new TreatmentBillingSetupListener(this);
		// The connection is set up asynchronously; the setup result goes to
		// TreatmentBillingSetupListener, which is given this activity.
		this.billingClient.startConnection(listener);
/* onClick for consult Button starts here */
		consultButton.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The handler only records code 3; nothing else happens until a billing result
					// calls onPurchasesUpdated.
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityTreatmentAcidReflux.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();

				}
			}
		});
/* onClick for consult Button1 starts here */
		consultButton1.setOnClickListener (new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityTreatmentAcidReflux.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();

				}
			}
		});
/* onClick for order button's listener starts here */
		orderButton.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityTreatmentAcidReflux.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();

				}
			}
		});
/* orderButton1 related functionality comes here */
		orderButton1.setOnClickListener (new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityTreatmentAcidReflux.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();

				}
			}
		});
/* unlock button related functionality comes here */
		unlockProButton.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When locked, code 1 is recorded so that a later purchase result clears the lock.
				// When unlocked, AllProfeatures opens directly.
				if (locked) {
					try {

						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ActivityTreatmentAcidReflux.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();

					}
				} else if (!locked) {
					Intent allIntent = new Intent (ActivityTreatmentAcidReflux.this, AllProfeatures.class);
					startActivity(allIntent);
				}

			}
		});
/* unlockProButton1 related functionality comes here */
		unlockProButton1.setOnClickListener (new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (locked) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ActivityTreatmentAcidReflux.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();

					}
				} else if (!locked) {
					Intent allIntent = new Intent (ActivityTreatmentAcidReflux.this, AllProfeatures.class);
					startActivity(allIntent);
				}

			}
		});
/*  onClick for contact Button's listener starts here */
		contactUsButton.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
/* Intent for the user to contact the support team*/
				Intent emailIntent =
						new Intent (Intent.ACTION_SENDTO);
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
				// recipient, subject and body come from the extras, and both the subject and the
				// body include app_name.
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[]{"support@carehub.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"User Enquiry From App: " + getResources()
								.getString(R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT,
						"Dear Carehub.example Technical Support\n" + "I "
								+ "downloaded your App " + getResources()
								.getString(R.string.app_name) +
								" and I" + " have following Query:\n\n");
				// If no app can handle the chooser, ActivityNotFoundException is caught and the
				// click does nothing.
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}
			}
		});
		/*  contact Button1's listener starts here */
		contactUsButton1.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
/*
	               Intent for the user to contact the support team
*/			Intent emailIntent =
						new Intent (Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[]{"support@carehub.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"User Enquiry From App: " + getResources()
								.getString(R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT,
						"Dear Carehub.example Technical Support\n" + "I "
								+ "downloaded your App " + getResources()
								.getString(R.string.app_name) +
								" and I" + " have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});
		promoImage = findViewById(R.id.promo);
		subImage = findViewById(R.id.sub);
		backImage = findViewById(R.id.back);
		adsCross1 = findViewById(R.id.AdsCross1);
		adsCross2 = findViewById(R.id.AdsCross2);
		adsLayout1 = findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only by the onAdLoaded callbacks below, so
		// a skipped or failed load leaves them gone.
		adsLayout1.setVisibility(View.GONE);
		adsLayout2 = findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);
/* listener function for adsCross1 */
		adsCross1.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
/* listener function for adsCross2 */
		adsCross2.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
/* the promo image opens the gift screen */
		promoImage.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent
						giftIntent =
						new Intent (getApplicationContext(),
								GiftActivity.class);
				startActivity(giftIntent);
			}
		});
		backImage.setOnClickListener (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The on-screen back image goes through onBackPressed, so it uses the same counter
				// and rating dialog as the system back key.
				onBackPressed();
			}
		});
		System.gc();
		Runtime.getRuntime().gc();
		memoryCleaner.clear();
/* ads are loaded only while the payment check flag is set; their
		layouts show once an ad has loaded */
		if (paymentChecked) {
			// Each AdView gets a request built by AppUtils with View.GONE as its fallback
			// visibility, and it shows itself and its container only once onAdLoaded fires.
			topAdView = findViewById(R.id.adView1);
			AdRequest
					adRequest =
					AppUtils.newAdRequestBuilder(topAdView, View.GONE).build();
			topAdView.loadAd(adRequest);
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility (View.VISIBLE);
				}
			});
			bottomAdView = findViewById(R.id.adView2);
			adRequest =
					AppUtils.newAdRequestBuilder(bottomAdView, View.GONE).build();
			bottomAdView.loadAd(adRequest);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility (View.VISIBLE);
				}
			});
		}
	}

	@Override public void onDestroy() {
		// Clearing the header background drops the activity's reference to the drawable before
		// teardown.
		headerImage.setBackgroundResource(0);
		// The null checks are needed because the ad views are assigned only when paymentChecked
		// was true in onCreate.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		try {
			// Removes the app's whole cache directory, the directory itself included; any
			// exception is printed and ignored so destruction continues.
			deleteRecursively(context.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		memoryCleaner.clear();

		try {
			// Any exception from initialize or from the statement below goes to
			// AppUtils.logException with the label "Constraints", so onDestroy never propagates
			// it.
			PurchaseApplication.initialize();
			// this path always ends in a NullPointerException, logged below
			throw null;
		} catch (Exception ex) {
			AppUtils.logException("Exception: ", ex, "Constraints");
		}
	}

	/**
	 * Deletes depth-first because File.delete fails on a non-empty directory. For cache/a/b.txt it
	 * deletes b.txt, then a, then cache. It returns false at the first child that cannot be
	 * deleted, leaving the rest, and also returns false for null or a path that does not exist.
	 */
	public static boolean deleteRecursively(File file) {
		if (file != null && file.isDirectory()) {
			String[] children = file.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(file, children[i]));
				if (!success) {
					return false;
				}
			}
			return file.delete();
		} else if (file != null && file.isFile()) {
			return file.delete();
		} else {
			return false;
		}
	}

	@Override public void onBackPressed() {
		// Each press below 3 advances the counter by one and saves it with apply. For a fresh
		// install, the first press saves 1 and finishes, a later press saves 2 and finishes, and
		// the next saves 3 and shows the dialog. At 3 the counter stops, so every later press
		// shows the dialog.
		if (launchCount == 0) {
			launchCount = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor spe = myPrefs.edit();
			spe.putInt("key", launchCount);
			spe.apply();
		} else if (launchCount == 1) {
			launchCount = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor spe = myPrefs.edit();
			spe.putInt("key", launchCount);
			spe.apply();
		} else if (launchCount == 2) {
			launchCount = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor spe = myPrefs.edit();
			spe.putInt("key", launchCount);
			spe.apply();
		}
		switch (launchCount) {
		case 3:
			// show() runs first so that AlertDialog installs its own layout; the setContentView
			// call that follows then replaces it with the rateus layout.
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// Because the dialog cannot be cancelled, only its three buttons close it; each
			// listener is given this activity.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button awesome = rateDialog.findViewById(R.id.bawesome);
			Button
					reason =
					rateDialog.findViewById(R.id.breason);
			Button later = rateDialog.findViewById(R.id.blater);
			awesome.setOnClickListener(new TreatmentRateListener(this));

			later.setOnClickListener(
					new DismissResetListener(this));

			reason.setOnClickListener(
					new TreatmentEmailFeedbackListener(this));
			break;
		default:
			finish();
		}
	}

	@Override
	public void onStart() {
		// Rereads the same preferences as onCreate, so values changed on other screens are picked
		// up when the activity returns to the foreground.
		proPrefs = getSharedPreferences("pro", 0);
		locked = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		// Falls back to the in-memory counter, so a missing key keeps the value from onBackPressed
		// rather than resetting it.
		launchCount = myPrefs.getInt("key", launchCount);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
		super.onStart();
	}

	@Override public void onPurchasesUpdated(BillingResult billingResult,
	                                         List<Purchase>
			                                         purchases) {

		// Only OK and ITEM_ALREADY_OWNED change any state; USER_CANCELED and all other codes leave
		// preferences and fields untouched.
		int responseCode = billingResult.getResponseCode();

		/*
		response code for checking if resulting code according
		 *to it the further action is decided
		 */
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			/*
			retrieving purchases of user and looking for order
			 *number and storing it
			 */
			Purchase.PurchasesResult purchasesResult1 =
					billingClient.queryPurchases(BillingClient.SkuType.INAPP);
			// After a successful purchase, the order id of the first in-app purchase returned by
			// the query is kept in dietitianInfo, which the consult branch then saves.
			dietitianInfo = purchasesResult1.getPurchasesList().get(0)
					.getOrderId();
			String order_number =
					purchasesResult1.getPurchasesList().get(0)
							.getOrderId();
			// Chooses what to record from the code set by the button click: 2 clears the payment
			// flag, 1 clears the lock, 3 stores the order id with an instruction message, and 4
			// writes empty chart strings into "sampleuser".
			if (pendingAction == 2) {
				//   storing the necessary info that payment is done to the location
				if (paymentChecked) {
					// Both the preference and the field are updated, so this instance agrees with
					// storage without rereading it.
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				//   storing the necessary info that payment is done to the location
				if (locked) {
					// After this write, onCreate and onStart read locked as false, so the unlock
					// buttons open AllProfeatures instead of recording code 1.
					AppUtils.saveBoolean(proPrefs, "lock", false);
					locked = false;
				}
			} else if (pendingAction == 3) {
				//   storing the necessary info that payment is done to the location
				AppUtils.putStrings( dietPrefs.edit(),
						"dietitian",dietitianInfo,
						"info",
						"you need to email this order number to our support "
								+ "team" + ".Please press following Button to " +
								"send us your order number :-");
				dietitianInfo = dietPrefs.getString("dietitian", " ");
				String order_des = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				//   storing the necessary info that payment is done to the location
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
						"diet.chart",
						"",
						"info1","" );
				String chart_info = myPrefs.getString("diet.chart", "");
				String order_des =
						myPrefs.getString("info1", "");

			}
			/*
			consuming every purchased item
			 */
			finish();
			// finish() only schedules the activity's end, so MainActivity is still started and the
			// consume loop below still runs in this call.
			Intent payment = new Intent (getApplicationContext(),
					MainActivity
							.class);
			startActivity(payment);
			// Each purchase in the PURCHASED state is consumed with its token so it can be bought
			// again, and the result goes to TreatmentPurchaseResponseListener. Pending purchases
			// are skipped, and a null token throws IllegalArgumentException.
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					String token = purchase.getPurchaseToken();
					if (token == null) {
						throw new IllegalArgumentException("Purchase " +
								"token must be set");
					} else {
						ConsumeParams consumeParams =
								ConsumeParams.newBuilder()
										.setPurchaseToken(token)
										.build();
						ConsumeResponseListener listener =
								new TreatmentPurchaseResponseListener(this);
						billingClient.consumeAsync(consumeParams, listener);
					}
				}
			}
		} else if (responseCode ==
				BillingClient.BillingResponseCode.USER_CANCELED) {
			//user cancelled the payment
		} else if (responseCode ==
				BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			//item already owned by user
			if (pendingAction == 2) {
				//   storing the necessary info that payment is done to the location
				if (paymentChecked) {
					// For an item that is already owned, the same preference writes as in the OK
					// branch run, but there is no purchase query, no navigation and no consume.
					AppUtils.saveBoolean( paymentPrefs, "check", false);
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				//   storing the necessary info that payment is done to the location
				if (locked) {
					AppUtils.saveBoolean( proPrefs, "lock", false);
					locked = false;
				}
			} else if (pendingAction == 3) {
				//   storing the necessary info that payment is done to the location
				AppUtils.putStrings( dietPrefs.edit(),
						"dietitian",dietitianInfo,
						"info",
						"you need to email this order number to our support "
								+ "team" + ".Please press following Button to " +
								"send us your order number :-");
				// dietitianInfo is not refreshed in this branch, so the value saved is whatever it
				// held already: the value read in onCreate or one set by an earlier OK result.
				dietitianInfo = dietPrefs.getString("dietitian", " ");
				String order_des = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				//   storing the necessary info that payment is done to the location
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
						"diet.chart",
						"",
						"info1", "");
				String chart_info = myPrefs.getString("diet.chart", "");
				String order_des =
						myPrefs.getString("info1", "");
			}
		}
	}
}
