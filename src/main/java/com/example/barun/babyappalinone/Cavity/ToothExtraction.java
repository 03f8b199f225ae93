/*
 * Runs a single Android screen that shows a cavity picture, two identical bars of action buttons,
 * optional banner ads and an in-app billing flow. onCreate and onStart read flags from several
 * SharedPreferences files: the "pro" lock, the "payment" check and the "MyPref" back-press
 * counter. Button handlers only record a pendingAction code. onPurchasesUpdated later reads that
 * code to decide which stored record to change after a successful or already-owned purchase.
 * onBackPressed counts presses across sessions and, from the third on, shows a rating dialog
 * instead of finishing. onDestroy releases the ads and wipes the cache directory.
 */
package com.example.barun.babyappalinone.Cavity;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.ui.listeners4.ToothRateClickListener;
import app.ui.listeners4.ToothDismissClickListener;
import app.ui.listeners4.FeedbackEmailListener;
import app.ui.listeners4.ToothInAppQueryListener;
import app.ui.listeners4.ToothOrderStatusListener;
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
 * Implementing PurchasesUpdatedListener lets onCreate pass the activity itself to the billing
 * client, so purchase results arrive in onPurchasesUpdated.
 */
public class ToothExtraction extends Activity implements
		PurchasesUpdatedListener {

	public ImageView mainImage;
	/**
	 * Starts as the "dietitian" string from the "ashish" preferences. After a successful purchase
	 * it is replaced with a value taken from the first queried purchase, and for code 3 it is
	 * written back.
	 */
	public String dietitian;
	/**
	 * The "ashish" file; the code here reads or writes the keys dietitian, info, diet.chart and
	 * info1 in it.
	 */
	public SharedPreferences orderPrefs;
	public BillingClient billingClient;
	public Button consultButton, orderButton, contactUsButton, unlockProButton;
	public Button consultButton2, orderButton2, contactUsButton2,unlockProButton2;
	public LinearLayout adsLayout1, adsLayout2,
	 adsCrossLayout1,adsCrossLayout2;
	public AdView adView1, adView2;
	public SharedPreferences adPrefs;
	public SharedPreferences proPrefs;
	public SharedPreferences paymentPrefs;
	/**
	 * Both default to true when their key is absent. While proLocked is true the unlock buttons
	 * start a purchase path, and it turns false once a code-1 purchase succeeds. While
	 * paymentChecked is true, onCreate loads ads.
	 */
	public boolean proLocked,paymentChecked;
	/**
	 * Set by the unlock buttons (1), consult buttons (3) and order buttons (4), and read only by
	 * onPurchasesUpdated.
	 */
	public int pendingAction;
	public ImageView subImage;
	public ImageView promoImage;


	public ImageView backImage;
	public SharedPreferences myPrefs;
	public AlertDialog dialog;
	/**
	 * Back-press counter stored under "key" in "MyPref". It is reloaded with the current field
	 * value as the default, which is 0 on a fresh instance.
	 */
	public int launchCount;

	public MemoryCache utils = new MemoryCache();

	@Override
	public void onBackPressed() {

		// Each branch moves the counter up by one and persists it at once, so the count survives
		// restarts. At 3 no branch matches and it stays there. Example: a fresh install finishes
		// on presses one and two (0→1, 1→2), and the third press (2→3) shows the dialog.
		if (launchCount == 0) {
			launchCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", launchCount);
			editor.apply();
		} else if (launchCount == 1) {
			launchCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", launchCount);
			editor.apply();
		} else if (launchCount == 2) {
			launchCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", launchCount);
			editor.apply();
		}

		if (launchCount == 3) {
			// setContentView comes after show() so the rateus layout replaces the content
			// AlertDialog installs when it is first shown.
			dialog = new AlertDialog.Builder(ToothExtraction.this).create();
			dialog.show();
			dialog.setContentView(R.layout.rateus);
			// Back cannot dismiss the dialog; one of its three buttons must be chosen.
			dialog.setCancelable(false);
			dialog.setTitle("");

			Button awesomeButton = (Button) dialog.findViewById(R.id.bawesome);
			Button reasonButton = (Button) dialog.findViewById(R.id.breason);
			Button laterButton = (Button) dialog.findViewById(R.id.blater);

			// Each listener receives the activity so it can act on this screen.
			awesomeButton.setOnClickListener(new ToothRateClickListener(this));
			laterButton.setOnClickListener(new ToothDismissClickListener(this));
			reasonButton.setOnClickListener(new FeedbackEmailListener(this));
		} else {
			ToothExtraction.this.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tooth_extraction);

		mainImage = (ImageView) findViewById(R.id.image1);
		mainImage.setBackgroundResource(R.drawable.a1_cavity);

		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		// A missing key means true, so a fresh install loads ads.
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		launchCount = myPrefs.getInt("key", launchCount);

		// Retrieving shared preferences
		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		// The four buttons of the include layout and of include1 get matching handlers, so either
		// bar behaves the same. Note that orderButton2 is taken from include and orderButton from
		// include1.
		orderButton2 = (Button) findViewById(R.id.include).findViewById(
				R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);

		orderButton = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		consultButton2 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);

		orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
		dietitian = orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");

		// The lock flag picks the artwork of both unlock buttons.
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton2
					.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else if (proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
		}

		// The billing connection starts as soon as the screen is created, and
		// ToothInAppQueryListener receives the setup result.
		billingClient = new BillingClientImpl(null, true, this, this);
		billingClient.startConnection(new ToothInAppQueryListener(this));

		consultButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {

					// Only records code 3; nothing else happens until a purchase result reaches
					// onPurchasesUpdated.
					pendingAction = 3;
					
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ToothExtraction.this,
							"Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		consultButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {

					pendingAction = 3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ToothExtraction.this,
							"Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});


		orderButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {

					// Records code 4 for onPurchasesUpdated.
					pendingAction = 4;
					
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ToothExtraction.this,
							"Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				try {

					pendingAction = 4;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ToothExtraction.this,
							"Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// A locked state records purchase code 1; an unlocked state opens AllProfeatures
				// directly.
				if (proLocked == true) {

					try {

						pendingAction = 1;
						

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ToothExtraction.this,
								"Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}

				}

				else if (proLocked == false) {
					Intent intentAllProFeature = new Intent(
							ToothExtraction.this, AllProfeatures.class);
					startActivity(intentAllProFeature);
				}

			}
		});
		unlockProButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (proLocked == true) {

					try {

						pendingAction = 1;
						
						
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ToothExtraction.this,
								"Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}

				}

				else if (proLocked == false) {
					Intent intentAllProFeature = new Intent(
							ToothExtraction.this, AllProfeatures.class);
					startActivity(intentAllProFeature);
				}

			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
				// subject and body carry the app name from resources.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@healthhelper.example" }); // get
				// mail
				// ID

				// add subject
				emailIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						AppUtils.newStringBuilder(
								"User Enquiry From App: ")
								+ getResources().getString(R.string.app_name));
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Dear Healthhelper.example Technical Support\n"
										+ "I downloaded your App "
										+ getResources().getString(R.string.app_name)
										+ " and I have following Query:\n\n"); // Add
				// Message

				try {
					// An ActivityNotFoundException is caught and ignored, so with no mail app the
					// tap has no visible effect.
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));

				} catch (android.content.ActivityNotFoundException ex) {
				}

			}
		});

		contactUsButton2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Builds the same enquiry email as the first contact button.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@healthhelper.example" }); // get
				// mail
				// ID

				// add subject
				emailIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						AppUtils.newStringBuilder(
								"User Enquiry From App: ")
								+ getResources().getString(R.string.app_name));
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Dear Healthhelper.example Technical Support\n"
										+ "I downloaded your App "
										+ getResources().getString(R.string.app_name)
										+ " and I have following Query:\n\n"); // Add
				// Message

				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));

				} catch (ActivityNotFoundException ex) {
				}

			}
		});

		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

		// Both ad containers start hidden and are shown only from onAdLoaded. An ad that is
		// skipped or never loads therefore leaves no empty box.
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout1.setVisibility(View.GONE);

		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);

		// Both cross layouts get click handlers with empty bodies.
		adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

		adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});


		promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iD = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(iD);
			}
		});

		// The back arrow goes through onBackPressed, so it also counts toward the rating dialog.
		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	// Requests garbage collection and clears the memory cache once setup is done.
	System.gc();
	Runtime.getRuntime().gc();
	utils.clear();

	// Ads load only while paymentChecked is true. Once a code-2 purchase clears the flag, later
	// creations of this screen skip both ad views.
	if (paymentChecked == true) {

	adView1 = (AdView) this.findViewById(R.id.adView1);
	AdRequest		adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));

		// Start loading the ad
		adView1.loadAd(adRequest1);

		adView1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The AdView and its surrounding container are both made visible once the ad has
				// loaded.
				adView1.setVisibility(View.VISIBLE);
				adsLayout1.setVisibility(View.VISIBLE);

			}
		});

	adView2 = (AdView) this.findViewById(R.id.adView2);
	AdRequest	adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(adView2, View.GONE));

		// Start loading the ad
		adView2.loadAd(adRequest2);

		adView2.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView2.setVisibility(View.VISIBLE);
				adsLayout2.setVisibility(View.VISIBLE);
			}
		});

	}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Three outcomes are handled. OK updates records, navigates and consumes purchases.
		// USER_CANCELED does nothing. ITEM_ALREADY_OWNED updates records only. Any other code
		// falls through with no effect.
		int responseCode = billingResult.a;
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			
			// Queries INAPP purchases and takes a value from the first entry of the result list.
			// If that list is empty, get(0) throws IndexOutOfBoundsException.
			Purchase.PurchasesResult purchaseQueryResult = billingClient
					.c(BillingClient.SkuType.INAPP);
			dietitian = purchaseQueryResult.a.get(0).a();
			purchaseQueryResult.a.get(0).a();
			// The recorded code picks the update. 2 clears the payment check, 1 clears the pro
			// lock, 3 stores dietitian with an instruction message, and 4 blanks diet.chart and
			// info1.
			if (pendingAction == 2) {

				if (paymentChecked== true) {

					paymentPrefs.edit().putBoolean("check", false).apply();
					paymentChecked = false;

				}
			} else if (pendingAction == 1) {
				if (proLocked == true) {

					proPrefs.edit().putBoolean("lock", false).apply();
					proLocked = false;
				}
			} else if (pendingAction == 3) {

				orderPrefs.edit()
						.putString(
								"dietitian",
								dietitian)
						.putString(
								"info",
								"you need to email this order number to our support team.Please press following Button to send us your order number :-")
						.apply();

				// apply() updates the in-memory preferences at once, so this read returns the
				// dietitian just stored rather than the " " default.
				dietitian = orderPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {

				orderPrefs.edit().putString("diet.chart", "")
						.putString("info1", "").apply();

				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");

			}

			// finish() only schedules destruction, so MainActivity still starts and the consume
			// loop below still runs.
			finish();
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);

			// Every purchase whose state equals PurchaseState.PURCHASED is consumed, which lets
			// the same item be bought again. ToothOrderStatusListener receives each consume
			// result.
			for (Purchase purchase : purchases) {
				if (purchase.b() == Purchase.PurchaseState.PURCHASED) {

					String purchaseToken = purchase.c();
					// A purchase without a token stops the loop with an exception before any
					// consume call for it.
					if (purchaseToken == null) {
						throw new IllegalArgumentException(
								"Purchase token must be set");
					}

					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchaseToken;
					ToothOrderStatusListener toothOrderStatusListener = new ToothOrderStatusListener(
							this);
					billingClient.consumeAsync(consumeParams,
							toothOrderStatusListener);

				}
			}

		} else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

		} else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

			// An already-owned item applies the same record updates, so earlier buyers get their
			// unlock again. It neither opens MainActivity nor consumes anything.
			if (pendingAction == 2) {

				if (paymentChecked== true) {

					paymentPrefs.edit().putBoolean("check", false).apply();
					paymentChecked = false;

				}
			} else if (pendingAction == 1) {
				if (proLocked == true) {

					proPrefs.edit().putBoolean("lock", false).apply();
					proLocked = false;
				}
			} else if (pendingAction == 3) {

				orderPrefs.edit()
						.putString(
								"dietitian",
								dietitian)
						.putString(
								"info",
								"you need to email this order number to our support team.Please press following Button to send us your order number :-")
						.apply();

				dietitian = orderPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {

				orderPrefs.edit().putString("diet.chart", "")
						.putString("info1", "").apply();

				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");

			}
		}

	}

	@Override
	public void onDestroy() {
		// Ad views exist only if ads were loaded, hence the null checks before destroying them.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();

		// Clearing the background drops this view's reference to the picture.
		mainImage.setBackgroundResource(0);

		try {
			// Removes the whole cache directory, including the directory itself. Any exception is
			// printed, and shutdown continues.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {

			e.printStackTrace();
		}

		AppUtils.cleanUp();

		try {
			PurchaseApplication.initialize();
			// Always ends in the catch below.
			throw null;
		} catch (Exception e) {
			// The exception is logged through AppUtils under the tag "Constraints".
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}

	/**
	 * Deletes depth-first: children first, then the directory, and it stops with false at the
	 * first child that cannot be deleted. Example: for cache/a/b.txt it deletes b.txt, then a,
	 * then cache, and returns true. A null or nonexistent path returns false.
	 */
	public static boolean deleteRecursive(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(dir, children[i]));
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

	@Override
	public void onStart() {

		// Reloads every flag each time the screen becomes visible, so values written while it was
		// stopped are picked up before user input. Only the fields change here; the buttons'
		// artwork is not touched.
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		launchCount = myPrefs.getInt("key", launchCount);
		
		// Retrieving shared preferences
		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);

		super.onStart();
	}

}
