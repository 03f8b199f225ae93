/*
 * Shows one child-health topic page with two identical button panels, a back button, a promo image
 * and two optional banner ads, and ties these to stored flags and a billing client. Flags are read
 * from private preference files in onCreate and again in onStart: "check" in "payment" decides
 * whether banners load, "lock" in "pro" decides the unlock button's look and action, and "key" in
 * "MyPref" counts back presses across launches. Panel buttons only record a number in
 * pendingAction. onPurchasesUpdated later reads that number to pick which preferences to rewrite.
 * A stored press count of 3 makes back show a rate-us dialog instead of closing.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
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

import app.billing.ProtectBillingSetupListener;
import app.billing.ProtectFeedbackClickListener;
import app.billing.ProtectOpenStoreClickListener;
import app.billing.ProtectPurchaseUpdateListener;
import app.billing.ProtectResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;
import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.util.List;

public class Protectyourchildren extends Activity implements PurchasesUpdatedListener {

	/**
	 * Both banners stay null unless paymentChecked was true in onCreate, which is why onDestroy
	 * checks them before destroying.
	 */
	public com.google.android.gms.ads.AdView bannerAd1;
	public com.google.android.gms.ads.AdView bannerAd2;

	public ImageView promoImage;
	public ImageView subImage;
	public ImageView backImage;
	public ImageView headerImage;

	public SharedPreferences myPrefs;
	public SharedPreferences adsPrefs;
	public SharedPreferences paymentPrefs;
	public SharedPreferences proPrefs;
	public SharedPreferences dietPrefs;

	/**
	 * Mirror of "check" in the "payment" file; an absent entry reads as true, so banners load
	 * until a purchase branch writes false.
	 */
	public boolean paymentChecked;
	/**
	 * Mirror of "lock" in the "pro" file, defaulting to true; false switches both unlock buttons
	 * to open AllProfeatures directly.
	 */
	public boolean proLocked;
	/**
	 * Persisted under "key" in "MyPref"; it climbs 0 to 3 and is never raised past 3 here.
	 */
	public int backPressCount;

	public android.app.AlertDialog rateUsDialog;

	public Button unlockProButton;
	public Button unlockProButton1;
	public Button consultButton1;
	public Button orderButton1;
	public Button orderButton;
	public Button consultButton;
	public Button contactUsButton;
	public Button contactUsButton1;

	public LinearLayout adsLayout1;
	public LinearLayout adsLayout2;
	public LinearLayout adsCross1Layout;
	public LinearLayout adsCross2Layout;

	public BillingClient billingClient;
	/**
	 * Set by the panel buttons (1 unlock, 3 consult, 4 order) and read by onPurchasesUpdated to
	 * choose a branch; the default 0 matches none of them.
	 */
	public int pendingAction;
	/**
	 * Holds the value taken from the first queried purchase so the consult branch can store it
	 * under "dietitian" in the "ashish" file.
	 */
	public String dietitian;
	public MemoryCache initializer = new MemoryCache();

	@Override
	public void onBackPressed() {
		SharedPreferences.Editor editor;
		// Each press raises the count by one and saves it with apply before deciding. For example,
		// from a stored 2 the press saves 3 and shows the dialog rather than finishing.
		if (backPressCount == 0) {
			backPressCount = 1;

			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount == 1) {
			backPressCount = 2;

			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount == 2) {
			backPressCount = 3;

			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}

		// Reached with 3 both on the press that first hits 3 and on every press afterward, because
		// no branch above moves the count past 3.
		if (backPressCount == 3) {
			// setContentView is called after show because the dialog's window content only exists
			// once it is shown. Cancelable false keeps the user from dismissing it without
			// pressing one of its three buttons.
			rateUsDialog = new android.app.AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");

			Button ok = (Button) rateUsDialog.findViewById(R.id.bawesome);
			Button notnow = (Button) rateUsDialog.findViewById(R.id.breason);
			Button never = (Button) rateUsDialog.findViewById(R.id.blater);

			// Each button gets a listener that receives this activity, so those listeners can act
			// on its fields and preferences.
			ok.setOnClickListener(new ProtectOpenStoreClickListener(this));

			never.setOnClickListener(new ProtectResetClickListener(this));

			notnow.setOnClickListener(new ProtectFeedbackClickListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protectyourchildrent_hand);

		headerImage = (ImageView) findViewById(R.id.image1);
		headerImage.setBackgroundResource(R.drawable.a2_hand);

		paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
		// The default of true means a fresh install shows ads.
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// The current field value (0 on a new instance) is the fallback when nothing has been
		// saved yet.
		backPressCount = myPrefs.getInt("key", backPressCount);
		adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);

		adsPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);


		// The layout includes the same button panel twice, under include and include1, and every
		// button is wired identically in both panels.
		orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
		dietitian = dietPrefs.getString("dietitian", "");
		dietPrefs.getString("info", "");
		dietPrefs.getString("diet.chart", "");
		dietPrefs.getString("info1", "");
		
		// Picks the artwork so a locked user sees an unlock prompt and an unlocked user sees a
		// link to the pro features.
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}

		
		// The activity is passed in and implements PurchasesUpdatedListener. Purchase results
		// therefore come back to onPurchasesUpdated below.
		billingClient = new BillingClientImpl(null, true, this, this);
		billingClient.startConnection(new ProtectBillingSetupListener(this));

		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Only records the intent; the branch runs when a purchase result arrives.
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Protectyourchildren.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Protectyourchildren.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Protectyourchildren.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Protectyourchildren.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Locked users get pendingAction 1, the branch that clears "lock". Unlocked users
				// go straight to AllProfeatures.
				if (proLocked == true) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Protectyourchildren.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (proLocked == false) {
					Intent openAllProfeature = new Intent(Protectyourchildren.this, AllProfeatures.class);
					Protectyourchildren.this.startActivity(openAllProfeature);
				}
			}
		});

		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (proLocked == true) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Protectyourchildren.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (proLocked == false) {
					Intent openAllProfeature = new Intent(Protectyourchildren.this, AllProfeatures.class);
					Protectyourchildren.this.startActivity(openAllProfeature);
				}
			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
				// Recipient, subject and body travel as extras.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try {
					// If no app can take the intent, the exception is caught and the tap does
					// nothing instead of crashing.
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});

		contactUsButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});

		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);

		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);

		adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);

		adsCross1Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		adsCross2Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		// Both ad containers start hidden; only the onAdLoaded callbacks reveal them, so no empty
		// space shows when an ad fails or ads are off.
		adsLayout1.setVisibility(android.view.View.GONE);
		adsLayout2.setVisibility(android.view.View.GONE);

		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(intent);
			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		System.gc();
		Runtime.getRuntime().gc();
		initializer.clear();

		// Ads are requested only while the "check" flag is true. Once a branch in
		// onPurchasesUpdated writes false, later launches skip this block entirely.
		if (paymentChecked == true) {
			//----------------ADs---------------------------------

			bannerAd1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
			// The banner stays hidden until its own load callback fires.
			bannerAd1.setVisibility(android.view.View.GONE);

			AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();

			AdRequest adRequest1 = new AdRequest(adRequestBuilder1);

			bannerAd1.loadAd(adRequest1);

			// The callback reveals both the banner and its surrounding layout together.
			bannerAd1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bannerAd1.setVisibility(android.view.View.VISIBLE);
					adsLayout1.setVisibility(android.view.View.VISIBLE);
				}
			});

			bannerAd2 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
			bannerAd2.setVisibility(android.view.View.GONE);

			AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();

			AdRequest adRequest2 = new AdRequest(adRequestBuilder2);

			bannerAd2.loadAd(adRequest2);

			bannerAd2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bannerAd2.setVisibility(android.view.View.VISIBLE);
					adsLayout2.setVisibility(android.view.View.VISIBLE);

				}
			});
			//---------------Ads Ended--------------------------------------
		}
	}

	@Override
	public void onDestroy() {
		// Banners are released before super.onDestroy, and only if they were created.
		if (bannerAd1 != null) bannerAd1.destroy();
		if (bannerAd2 != null) bannerAd2.destroy();
		super.onDestroy();
		// Clearing the background drops this view's reference to the drawable.
		headerImage.setBackgroundResource(0);

		try {
			// Failures while deleting the cache are caught and logged so teardown continues.
			deleteDirectory(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		clearApplicationData();
	}

	/**
	 * Deletes depth-first, because a directory can only be removed once it is empty. For a
	 * directory holding file a and subfolder b with file c, it removes a, then c, then b, then the
	 * directory. The first failed deletion returns false and the rest are left in place. A null or
	 * missing path also returns false.
	 */
	public static boolean deleteDirectory(java.io.File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDirectory(new java.io.File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	private void clearApplicationData() {
		try {
			PurchaseApplication.initialize();
			// always ends in the catch below
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

	@Override
	public void onStart() {
		// Re-reads the flags each time the activity becomes visible, so values written elsewhere
		// while it was stopped are picked up.
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		backPressCount = myPrefs.getInt("key", backPressCount);
		adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		super.onStart();
	}

	
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Only response codes 0 and 7 lead to any action; every other code leaves state untouched.
		int responseCode = billingResult.a;
		// 0: OK
		if (responseCode == 0) {
			// Purchases are re-queried for the "inapp" type, and the first entry supplies the
			// value kept in dietitian.
			Purchase.PurchasesResult result1 = billingClient.queryPurchases("inapp");

			List<Purchase> purchasesList = result1.a;

			dietitian = purchasesList.get(0).a();

			purchasesList.get(0).a();
			// Each flag is written only while it still holds its default true, so a repeated
			// result does not rewrite it. apply persists asynchronously while the field is updated
			// at once.
			if (pendingAction == 2) {
				if (paymentChecked == true) {

					String key = "check";
					boolean value = false;

					android.content.SharedPreferences.Editor prefsEditor = paymentPrefs.edit();
					prefsEditor.putBoolean(key, value);
					prefsEditor.apply();
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				// Clearing "lock" unlocks pro features; onStart and onCreate read it back on later
				// visits.
				if (proLocked == true) {

					String key = "lock";
					boolean value = false;

					android.content.SharedPreferences.Editor prefsEditor = proPrefs.edit();
					prefsEditor.putBoolean(key, value);
					prefsEditor.apply();
					proLocked = false;
				}

			} else if (pendingAction == 3) {
				// Stores the dietitian value and an instruction message in the "ashish" file,
				// where other screens can read them.
				SharedPreferences.Editor editor = dietPrefs.edit();
				editor.putString("dietitian", dietitian);
				editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				editor.apply();
				dietitian = dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				// Blanks both diet chart entries in the "ashish" file.
				SharedPreferences.Editor editor = dietPrefs.edit();
				editor.putString("diet.chart", "");
				editor.putString("info1", "");
				editor.apply();
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}

			// Only this result code closes the page and returns to MainActivity. The consume loop
			// below still runs, because finish only schedules closing.
			finish();

			Intent startMain = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(startMain);

			// Iterates the purchases handed to this callback, not the re-queried list. Each one
			// passing the check is consumed asynchronously, with ProtectPurchaseUpdateListener
			// receiving the outcome.
			for (Purchase purchase : purchases) {
				// 1: purchased
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					// A purchase without a token cannot be consumed, so it raises
					// IllegalArgumentException.
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchaseToken;
					ProtectPurchaseUpdateListener listener = new ProtectPurchaseUpdateListener(this);
					billingClient.consumeAsync(consumeParams, listener);
				}
			}
		// 7: item already owned
		} else if (responseCode == 7) {
			// For this result code the same flag updates run, but the page stays open and nothing
			// is consumed.
			if (pendingAction == 2) {
				if (paymentChecked == true) {

					String key = "check";
					boolean value = false;

					android.content.SharedPreferences.Editor prefsEditor = paymentPrefs.edit();
					prefsEditor.putBoolean(key, value);
					prefsEditor.apply();
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (proLocked == true) {

					String key = "lock";
					boolean value = false;

					android.content.SharedPreferences.Editor prefsEditor = proPrefs.edit();
					prefsEditor.putBoolean(key, value);
					prefsEditor.apply();
					proLocked = false;
				}

			} else if (pendingAction == 3) {
				SharedPreferences.Editor editor = dietPrefs.edit();
				editor.putString("dietitian", dietitian);
				editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				editor.apply();
				dietitian = dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				SharedPreferences.Editor editor = dietPrefs.edit();
				editor.putString("diet.chart", "");
				editor.putString("info1", "");
				editor.apply();
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
		}
	}
}
