/*
 * Runs a content screen with two copies of a four-button bar (order, consult, contact, unlock),
 * optional banner ads and a back-press counter that leads to a rating dialog. Clicks on order,
 * consult and unlock only record pendingAction. The later d callback reads it to decide which
 * stored flag or text to update, then finishes to MainActivity and passes each purchase to
 * handleConsumableProduct. State is shared through the SharedPreferences files "pro", "payment",
 * "MyPref" and "ashish", which onStart and onCreate read into fields and d and onBackPressed write
 * back.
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.ui.listeners.FebrileRateAppClickListener;
import app.ui.listeners.ResetPrefsClickListener;
import app.ui.listeners.SendFeedbackFebrileEmailListener;
import app.ui.listeners.TipsBillingSetupListener;
import app.ui.listeners.SettingsStateListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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
 * Implements i; its d override below receives a response object and a list of h, and acts on
 * whatever pendingAction the buttons last recorded.
 */
public class Whatisfebrilesezures extends Activity implements i {

	// values of pendingAction
	private static final int SUBSCRIBE = 1;
	private static final int REMOVE_ADS = 2;
	private static final int CONSULT = 3;
	private static final int ORDER = 4;

	/**
	 * Both stay null when paymentChecked is false in onCreate, which is why onDestroy checks them
	 * before calling destroy().
	 */
	public AdView topAdView, bottomAdView;
	
	public a_2 mBillingClient;
	/**
	 * Set by the order, consult and unlock buttons and read only in d. It lives only in memory, so
	 * on a recreated activity it is 0 and none of d's branches match.
	 */
	public int pendingAction;
	public SharedPreferences myPrefs, paymentPrefs, proPrefs, dietitianPrefs,
			adPrefs;
	/**
	 * paymentChecked mirrors "check" in the "payment" file, and proLocked mirrors "lock" in "pro".
	 * Both default to true when the key was never written, and d sets the field and the stored
	 * value to false together.
	 */
	public boolean paymentChecked, proLocked;
	public LinearLayout adLayout1, adLayout2, adsCrossLayout1, adsCrossLayout2;
	/**
	 * Mirrors "key" in "MyPref"; only onBackPressed changes it, and only upward from 0 to 3.
	 */
	public int backPressCount;
	public AlertDialog rateUsDialog;
	public Button orderButton, consultButton, contactUsButton, unlockProButton;
	public ImageView  promoImage, subImage, backImage;
	public Button orderButton2, consultButton2, contactUsButton2,
			unlockProButton2;
	public String dietitianInfo;
	public MemoryCache cleaner = new MemoryCache();

	@Override
	public void onStart() {
		// Reread here and not only in onCreate, so values saved by d or by other screens are
		// current when the activity comes back to the foreground.
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// Passing the field as the default keeps its in-memory value, 0 on a fresh instance, when
		// nothing is stored yet.
		backPressCount = myPrefs.getInt("key", backPressCount);

		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);

		int frequency = adPrefs.getInt("ads", 0);

		super.onStart();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whatisfebrile);
		System.gc();
		Runtime.getRuntime().gc();
		cleaner.clear();
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		backPressCount = myPrefs.getInt("key", backPressCount);

		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);

		int frequency = adPrefs.getInt("ads", 0);
		promoImage = (ImageView) findViewById(R.id.promo);

		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);

		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		// R.id.include and R.id.include1 each hold the same four buttons, so every listener below
		// is set twice, once per copy.
		orderButton = (Button) findViewById(R.id.include)
				.findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);

		orderButton2 = (Button) findViewById(R.id.include1)
				.findViewById(R.id.order1);
		consultButton2 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);

		dietitianPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
		dietitianInfo = dietitianPrefs.getString("dietitian", "");
		String info = dietitianPrefs.getString("info", "");
		String info1 = dietitianPrefs.getString("diet.chart", "");
		String dietChart = dietitianPrefs.getString("info1", "");

		// When pro is already unlocked, both unlock buttons get the go-to-pro artwork; otherwise
		// they get the unlock artwork.
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton2
					.setBackgroundResource(R.drawable.go_to_pro_feature);

		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);

		}
		
		// This activity is passed twice and also implements i, so its d override below is where
		// response codes for this object arrive.
		mBillingClient = new b_2(null, true, this, this);
		mBillingClient.e(new TipsBillingSetupListener(this));

		consultButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {

					// Only records the choice; what gets saved for it happens in d's CONSULT
					// branch.
					pendingAction = CONSULT;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Whatisfebrilesezures.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		consultButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {

					pendingAction = CONSULT;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Whatisfebrilesezures.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {

					// Recorded for d's ORDER branch, which blanks "diet.chart" and "info1" in the
					// "ashish" file.
					pendingAction = ORDER;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Whatisfebrilesezures.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		orderButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {

					pendingAction = ORDER;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Whatisfebrilesezures.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
        unlockProButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// While locked, the click records SUBSCRIBE; once unlocked, it opens
				// AllProfeatures instead. Setting pendingAction does not change proLocked, so a
				// single click takes only one of the two paths.
				if (proLocked) {
					try {
						
						pendingAction = SUBSCRIBE;
						

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Whatisfebrilesezures.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				}
				
				if (!proLocked) {
					
					Intent intent1 = new Intent(Whatisfebrilesezures.this,
							AllProfeatures.class);
					startActivity(intent1);
				}
			}
		});
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (proLocked) {
					try {
						
						pendingAction = SUBSCRIBE;
						

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Whatisfebrilesezures.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				}
				
				if (!proLocked) {
					
					Intent intent1 = new Intent(Whatisfebrilesezures.this,
							AllProfeatures.class);
					startActivity(intent1);
				}
			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
				// mailto. Recipient, subject and body come from the extras, and the app name is
				// read from R.string.app_name.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));

				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@appsupport.example" });

				 emailIntent
					
				.putExtra(
													Intent.EXTRA_SUBJECT,
				"User Enquiry From App: "+ getResources().getString(R.string.app_name));
				emailIntent
				.putExtra(
													Intent.EXTRA_TEXT,
				"Dear appsupport.example Technical Support\nI downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");

				// With no app that can take the intent, the exception is swallowed and the click
				// does nothing visible.
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}

			}
		});
		// Builds the same email as contactUsButton, for the second button bar.
		contactUsButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));

				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@appsupport.example" });

				 emailIntent
					
				.putExtra(
													Intent.EXTRA_SUBJECT,
				"User Enquiry From App: "+ getResources().getString(R.string.app_name));
				emailIntent
				.putExtra(
													Intent.EXTRA_TEXT,
				"Dear appsupport.example Technical Support\nI downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");

				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}

			}
		});

		// ad containers stay hidden until an ad has loaded

		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

		adLayout1 = (LinearLayout) findViewById(R.id.linearads1);

		adLayout1.setVisibility(View.GONE);

		adLayout2 = (LinearLayout) findViewById(R.id.linearads2);

		adLayout2.setVisibility(View.GONE);
		// Empty listeners; clicks on the cross layouts are taken and have no effect.
		adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(i);
			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		System.gc();
		Runtime.getRuntime().gc();
		cleaner.clear();
		// Ads are requested only while "check" is true. After d stores false, later launches skip
		// this block and both containers stay GONE.
		if (paymentChecked) {
			
			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE); 
			AdRequest adRequest = new AdRequest(builder);
			topAdView.loadAd(adRequest);
			// The listener is attached after loadAd. Each container becomes visible only from its
			// own onAdLoaded, so a load that never succeeds leaves it hidden.
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adLayout1.setVisibility(View.VISIBLE);
				}
			});
			
			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE); 
			AdRequest adRequest2 = new AdRequest(builder2);
			bottomAdView.loadAd(adRequest2);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adLayout2.setVisibility(View.VISIBLE);
				}
			});
		}
		
	}

	@Override
	public void d(e responseCode, final List<h> purchases) {
		// Code 0 saves the pending action, leaves for MainActivity and consumes each purchase.
		// Code 7 saves the same flags without leaving or consuming. Code 1 and every other code
		// change nothing.
		if (responseCode.a == 0) {

			// Queries "inapp" and keeps a() of the first entry as dietitianInfo; the CONSULT
			// branch then stores it.
			h.a_2 purchasesResult = mBillingClient.c("inapp");
			dietitianInfo = purchasesResult.a.get(0).a();
			purchasesResult.a.get(0).a();

			// Each flag is written only while still set, so a repeat callback makes no extra
			// write. For example, pendingAction 1 with proLocked true stores lock=false and clears
			// the field.
			if (pendingAction == REMOVE_ADS) {

				if (paymentChecked) {

					AppUtils.saveBoolean(paymentPrefs, "check",
							false);
					paymentChecked = false;
				}
			} else if (pendingAction == SUBSCRIBE) {

				if (proLocked) {

					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}
			} else if (pendingAction == CONSULT) {
				// Hands the "ashish" editor to AppUtils.putStrings with dietitianInfo under
				// "dietitian" and a prompt text under "info". It then reads "dietitian" back into
				// the field.
				AppUtils.putStrings(dietitianPrefs.edit(),
						"dietitian", dietitianInfo,
						"info",
						"you need to email this order number to our support team."
								+ "Please press following Button to send us your order number :-");

				dietitianInfo = dietitianPrefs.getString(
						"dietitian", " ");
				String info = myPrefs.getString("info",
						" ");

			} else if (pendingAction == ORDER) {

				// Stores empty strings under "diet.chart" and "info1" in "ashish"; the two reads
				// that follow come from "MyPref", not "ashish".
				AppUtils.putStrings(dietitianPrefs, "diet.chart", "",
						"info1", "");

				String info1 = myPrefs.getString(
						"diet.chart", "");
				String dietChart = myPrefs
						.getString("info1", "");

			}
			 // finish() only schedules the end of the activity, so MainActivity is still started
			 // and the consume loop below still runs.
			 finish();
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);

			// Every purchase in the list passed to d goes to handleConsumableProduct, which does
			// its own filtering by state.
			for (h purchase2 : purchases) {
				handleConsumableProduct(purchase2);

			}

		} else if (responseCode.a == 1) {

			// no action for this response code
		} else if (responseCode.a == 7) {
			// Same flag and text updates as for code 0, but the screen stays open and nothing is
			// consumed.
			if (pendingAction == REMOVE_ADS) {

				if (paymentChecked) {

					AppUtils.saveBoolean(paymentPrefs, "check",
							false);
					paymentChecked = false;
				}
			} else if (pendingAction == SUBSCRIBE) {

				if (proLocked) {

					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}
			} else if (pendingAction == CONSULT) {
				AppUtils.putStrings(dietitianPrefs.edit(),
						"dietitian", dietitianInfo,
						"info",
						"you need to email this order number to our support team."
								+ "Please press following Button to send us your order number :-");

				dietitianInfo = dietitianPrefs.getString(
						"dietitian", " ");
				String info = myPrefs.getString("info",
						" ");

			} else if (pendingAction == ORDER) {

				AppUtils.putStrings(dietitianPrefs, "diet.chart", "",
						"info1", "");

				String info1 = myPrefs.getString(
						"diet.chart", "");
				String dietChart = myPrefs
						.getString("info1", "");

			}
		}
	}

	/**
	 * Consumes only a purchase whose b() is 1. Its token from c() goes into a new f, which is
	 * passed to mBillingClient.a with a SettingsStateListener for this activity. A null token
	 * throws IllegalArgumentException out of d, so later purchases in that loop are not handled.
	 */
	private void handleConsumableProduct(final h purchase) {
		// only purchases in state 1 are consumed
		if (purchase.b() == 1) {

			String purchaseToken1 = purchase.c();

			if (purchaseToken1 == null) {
				throw new IllegalArgumentException(
						"Purchase token must be set");
			}
			f consumeParams = new f();
			consumeParams.a = purchaseToken1;
			SettingsStateListener listener = new SettingsStateListener(
					this);
			mBillingClient.a(consumeParams, listener);

		}
	}

	@Override
	public void onBackPressed() {
		// Each press moves the counter one step, 0 to 1 to 2 to 3, and stores it with apply(); a
		// count already at 3 stays at 3. Because the count is persisted, the steps add up across
		// visits.
		if (backPressCount == 0) {
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount == 1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}

		// At 3, the rating dialog replaces leaving; any other count finishes the activity at once.
		// For example, from a stored 0, with one back press per visit, visits one and two finish
		// and visit three shows the dialog.
		if (backPressCount == 3) {
			// show() runs before setContentView, and the three buttons are then looked up in the
			// rateus layout. setCancelable(false) stops back presses and outside touches from
			// dismissing it.
			rateUsDialog = new AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button playStore = (Button) rateUsDialog
					.findViewById(R.id.bawesome);
			Button reason = (Button) rateUsDialog.findViewById(R.id.breason);
			Button later = (Button) rateUsDialog.findViewById(R.id.blater);

			playStore.setOnClickListener(new FebrileRateAppClickListener(this));

			later.setOnClickListener(new ResetPrefsClickListener(this));

			reason.setOnClickListener(new SendFeedbackFebrileEmailListener(this));
		} else {
			finish();

		}

	}

	@Override
	public void onDestroy() {
		// Ad views exist only if paymentChecked was true in onCreate, hence the null checks; they
		// are destroyed before super.onDestroy.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		
		try {
			// Deletes the whole cache directory; any exception is printed and the rest of
			// onDestroy still runs.
			deleteRecursive(this.getCacheDir());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		AppUtils.cleanUp();
		try {

			PurchaseApplication.initialize();
			// always ends in a NullPointerException, which is logged below
			throw null;
		} catch (Exception ignored) {
			AppUtils.logException("Exception: ", ignored,
							"Constraints");
		}
		
		
	}

	/**
	 * Deletes depth first, so children go before their directory. The first child that fails makes
	 * it return false at once and leaves the rest in place. Null, or a path that is neither a file
	 * nor a directory (such as one that does not exist), returns false. For example, a/ holding
	 * b.txt and c/d.txt deletes b.txt, d.txt and c in the order list() gives, then a.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(fileOrDirectory,
						children[i]));
				if (!success) {
					return false;
				}
			}
			return fileOrDirectory.delete();
		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		} else {
			return false;
		}
	}

	
}
