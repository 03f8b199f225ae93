/*
 * Shows the diagnosis page of the food-borne disease section, with two identical button bars for
 * in-app purchases, two banner ads and a rate-us prompt. Three SharedPreferences values read in
 * onCreate drive the screen: "pro"/"lock" picks the unlock button's image and action,
 * "payment"/"check" decides whether ads load, and "MyPref"/"key" counts back presses across
 * visits. The order, consult and locked-unlock buttons only store a code in pendingAction. When
 * Play Billing reports a result to onPurchasesUpdated, that code picks which preference to change,
 * and purchased items are then consumed through handlePurchase. onDestroy releases the ads and
 * images and wipes the cache directory with deleteDirectory.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.billing.listeners.DiagnosisDismissListener;
import app.billing.listeners.DiagnosisEmailListener;
import app.billing.listeners.DiagnosisOrderCallback;
import app.billing.listeners.DiagnosisSkuListener;
import app.billing.listeners.DiagnosisStoreListener;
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
 * Implements PurchasesUpdatedListener so the BillingClient built in onCreate delivers purchase
 * results to onPurchasesUpdated on this activity.
 */
public class diagnosis extends Activity implements PurchasesUpdatedListener {
	public ImageView backImage, decorImage1, decorImage2, promoImage;
	public AdView firstAdView;
	public AdView secondAdView;
	public AlertDialog rateDialog;
	public LinearLayout linearAds1, linearAds3, adsCross1Layout, adsCross3Layout;
	/**
	 * Cleared both when the screen is created and when it is destroyed.
	 */
	public MemoryCache cacheHelper = new MemoryCache();

	@Override
	public void onBackPressed() {
		// Each back press raises the persisted count by one until it reaches 3, saving it under
		// "MyPref"/"key". On a fresh install the first press stores 1 and the second stores 2, and
		// each closes the screen. The third press stores 3 and shows the rating dialog instead.
		if (backPressCount == 0) {
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();

		} else if (backPressCount == 1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();

		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}
		// No branch above changes a count that is already 3, so once it reaches 3 every later back
		// press shows the dialog and leaves the activity open.
		if (backPressCount == 3) {
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// Not cancelable, so the back key cannot dismiss it and one of its three buttons must
			// be used.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button rateAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button rateReason = (Button) rateDialog.findViewById(R.id.breason);
			Button rateLater = (Button) rateDialog.findViewById(R.id.blater);
			rateAwesome.setOnClickListener(new DiagnosisStoreListener(this));
			rateLater.setOnClickListener(new DiagnosisDismissListener(this));
			rateReason.setOnClickListener(new DiagnosisEmailListener(this));
		} else
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodborne_diagnosis);
		backImage = (ImageView) findViewById(R.id.imgback);
		backImage.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				onBackPressed();
			}
		});
		getResources().getString(R.string.app_name);
		paymentPrefs = getSharedPreferences("payment", 0);
		// Defaults to true, so ads are loaded until a purchase stores false here.
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		// The field is still 0 on the first run, so the count starts at 0 when nothing is saved.
		backPressCount = myPrefs.getInt("key", backPressCount);
		proPrefs = getSharedPreferences("pro", 0);
		// True means pro has not been bought. It controls both the unlock button images and what a
		// tap on them does.
		proLocked = proPrefs.getBoolean("lock", true);

		// The layouts "include" and "include1" each hold the same four buttons, and each pair
		// below is wired the same way.
		orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		orderPrefs = getSharedPreferences("ashish", 0);
		// Starts as the last saved order id, or empty. The ITEM_ALREADY_OWNED path for code 3
		// reuses whatever value it holds.
		orderNumber = orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");

		if (proLocked == false) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		// The billing library requires enablePendingPurchases() before build(), and
		// setListener(this) routes purchase updates to onPurchasesUpdated.
		billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
		// The outcome of the connection attempt goes to DiagnosisSkuListener, which is handed this
		// activity.
		billingClient.startConnection(new DiagnosisSkuListener(this));
		consultButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				try {
					// Only records code 3 here. The code is read later, when onPurchasesUpdated
					// receives a billing result.
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		unlockProButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// While pro is locked the tap records code 1 for the next billing result. Once
				// unlocked it opens the pro features screen instead.
				if (proLocked) {

					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}
				} else if (!proLocked) {

					Intent intent = new Intent(diagnosis.this, AllProfeatures.class);
					startActivity(intent);
				}
			}
		});
		unlockProButton1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (proLocked) {

					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}
				} else if (!proLocked) {
					Intent intent = new Intent(diagnosis.this, AllProfeatures.class);
					startActivity(intent);
				}
			}
		});
		contactUsButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				// SENDTO with a bare "mailto:" URI limits the chooser to email apps, and the
				// recipient, subject and body are supplied as extras.
				Intent emailIntent = new Intent("android.intent.action.SENDTO");
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(
						"android.intent.extra.EMAIL", new String[]{"support@samplehealth.example"});
				emailIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name))
						.toString());
				emailIntent.putExtra("android.intent.extra.TEXT",
						"Dear samplehealth.example Technical Support\nI downloaded your App "
								+ getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try {

					// If no app can handle the intent, the ActivityNotFoundException is swallowed
					// and the tap does nothing.
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException localActivityNotFoundException) {

				}
			}
		});
		contactUsButton1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				Intent emailIntent = new Intent("android.intent.action.SENDTO");
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(
						"android.intent.extra.EMAIL", new String[]{"support@samplehealth.example"});
				emailIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name))
						.toString());
				emailIntent.putExtra("android.intent.extra.TEXT",
						"Dear samplehealth.example Technical Support\nI downloaded your App "
								+ getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try {

					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException localActivityNotFoundException) {

				}
			}
		});
		decorImage1 = (ImageView) findViewById(R.id.image1);
		decorImage2 = (ImageView) findViewById(R.id.image2);
		decorImage1.setBackgroundResource(R.drawable.foodborne_image28);
		decorImage2.setBackgroundResource(R.drawable.foodborne_image29);
		promoImage = (ImageView) findViewById(R.id.promo);

		promoImage.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(diagnosis.this, GiftActivity.class);
				startActivity(intent);
			}
		});

		System.gc();
		Runtime.getRuntime().gc();
		cacheHelper.clear();
		adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCross3Layout = (LinearLayout) findViewById(R.id.AdsCross3);
		linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only from onAdLoaded, so no empty space
		// appears when an ad fails or is never requested.
		linearAds1.setVisibility(View.GONE);
		linearAds3 = (LinearLayout) findViewById(R.id.linearads3);
		linearAds3.setVisibility(View.GONE);
		adsCross1Layout.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
			}
		});
		adsCross3Layout.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
			}
		});
		// Ads are requested only while ads have not been removed. Otherwise firstAdView and
		// secondAdView stay null, which onDestroy checks for.
		if (paymentChecked) {
			firstAdView = (AdView) findViewById(R.id.adView1);
			AdRequest adRequest4 = AppUtils.newAdRequestBuilder(firstAdView, View.GONE).build();
			firstAdView.loadAd(adRequest4);
			firstAdView.setAdListener(new AdListener() {
				public void onAdLoaded() {
					firstAdView.setVisibility(View.VISIBLE);
					linearAds1.setVisibility(View.VISIBLE);
				}
			});
		}
		if (paymentChecked) {
			secondAdView = (AdView) findViewById(R.id.adView3);
			AdRequest adRequest3 = AppUtils.newAdRequestBuilder(secondAdView, View.GONE).build();
			secondAdView.loadAd(adRequest3);
			secondAdView.setAdListener(new AdListener() {
				public void onAdLoaded() {

					secondAdView.setVisibility(View.VISIBLE);
					linearAds3.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * Consumes a single purchase from a billing update so the in-app item can be bought again.
	 */
	private void handlePurchase(Purchase purchase) {

		// Purchases in any other state, such as pending, are left unconsumed.
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			String purchaseToken = purchase.getPurchaseToken();
			if (purchaseToken == null) {
				// A purchased item without a token is rejected with an exception rather than sent
				// to consumeAsync.
				throw new IllegalArgumentException("Purchase token must be set");
			} else {
				ConsumeParams consumeParams = ConsumeParams.newBuilder()
						.setPurchaseToken(purchaseToken)
						.build();

				DiagnosisOrderCallback consumeResponseListener = new DiagnosisOrderCallback(this);
				// The consume result is reported asynchronously to DiagnosisOrderCallback, which
				// holds a reference to this activity.
				billingClient.consumeAsync(consumeParams, consumeResponseListener);
			}
		}
	}

	@Override
	public void onDestroy() {
		// The null checks cover the case where ads were never loaded because the user paid to
		// remove them.
		if (firstAdView != null) firstAdView.destroy();
		if (secondAdView != null) secondAdView.destroy();
		super.onDestroy();
		// Setting resource 0 clears the backgrounds so the large drawables are no longer held by
		// these views.
		decorImage1.setBackgroundResource(0);
		decorImage2.setBackgroundResource(0);
		try {
			// Removes every file under the cache directory and then the directory itself. The
			// boolean result is ignored and any exception is only printed.
			deleteDirectory(getCacheDir());
		} catch (Exception e) {

			e.printStackTrace();
		}
		AppUtils.cleanUp();
		cacheHelper.clear();
		try {
			PurchaseApplication.initialize();
			// always fails here; the exception is logged below
			throw null;
		} catch (Exception e) {

			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

	public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1,
			contactUsButton1, unlockProButton1;
	public String orderNumber;
	public BillingClient billingClient;
	public SharedPreferences myPrefs, orderPrefs, proPrefs, paymentPrefs;
	/**
	 * Mirrors "MyPref"/"key". Read in onCreate and advanced by onBackPressed up to 3.
	 */
	public int backPressCount;
	/**
	 * proLocked true means pro is not yet bought, and paymentChecked true means ads are still
	 * shown. Both mirror their preferences and are cleared together with them.
	 */
	public boolean proLocked, paymentChecked;
	// 1 = unlock pro, 2 = remove ads, 3 = consult a dietitian, 4 = order a diet chart
	public int pendingAction;

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
		int responseCode = billingResult.getResponseCode();
		// Response codes other than the three handled cases fall out of the switch with no effect.
		switch (responseCode) {
			case BillingClient.BillingResponseCode.OK:

				// Reads the in-app purchases the billing client currently reports as owned and
				// takes the first one's order id as orderNumber.
				Purchase.PurchasesResult unlockpurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
				List<Purchase> purchaseListone = unlockpurchases.getPurchasesList();
				orderNumber = purchaseListone.get(0).getOrderId();
				purchaseListone.get(0).getOrderId();
				// Flags are written only while still true, so a repeated grant does not rewrite
				// the preference.
				if (pendingAction == 2) {
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if (pendingAction == 1) {
					if (proLocked) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				} else if (pendingAction == 3) {
					// Code 3 saves the order id under "dietitian", with a message under "info"
					// asking the user to email that number. The value is then read back with a
					// one-space default.
					AppUtils.putStrings(orderPrefs.edit(), "dietitian",
							orderNumber, "info",
							"you need to email this order number to our support team.Please press following Button to send us your order number :-");
					orderNumber = orderPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				} else if (pendingAction == 4) {
					// Code 4 writes empty strings under "diet.chart" and "info1".
					AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
					myPrefs.getString("diet.chart", "");
					myPrefs.getString("info1", "");
				}
				// finish() does not stop this method. MainActivity is started, and the consume
				// loop below still runs for this update.
				finish();
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				// list holds the purchases carried by this update, each of which is consumed if it
				// is in the purchased state.
				for (Purchase purchase : list) {

					handlePurchase(purchase);
				}

				break;
			// A cancelled flow changes nothing, and pendingAction keeps its value for the next
			// attempt.
			case BillingClient.BillingResponseCode.USER_CANCELED:

				break;
			// Grants the same state as OK but neither closes the screen nor consumes anything. For
			// code 3 the stored order id is whatever orderNumber already held.
			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:

				if (pendingAction == 2) {
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if (pendingAction == 1) {
					if (proLocked) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				} else if (pendingAction == 3) {
					AppUtils.putStrings(orderPrefs.edit(), "dietitian",
							orderNumber, "info",
							"you need to email this order number to our support team.Please press following Button to send us your order number :-");
					orderNumber = orderPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				} else if (pendingAction == 4) {
					AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
					myPrefs.getString("diet.chart", "");
					myPrefs.getString("info1", "");
				}

				break;
		}
	}

	/**
	 * Recursively deletes a file or directory tree and returns whether the top path itself was
	 * deleted.
	 */
	public static boolean deleteDirectory(File path) {
		if (path != null && path.isDirectory()) {
			String[] children = path.list();
			// Children are deleted depth first. For cache/a/b.txt, b.txt goes first, then a, then
			// cache on the final delete().
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDirectory(new File(path, children[i]));
				// Stops at the first child that cannot be deleted and returns false, leaving the
				// remaining siblings and the parent in place.
				if (!success) {
					return false;
				}
			}
			return path.delete();
		} else if (path != null && path.isFile()) {
			return path.delete();
		} else {
			// A null path, or one that is neither a directory nor a file (for example, one that
			// does not exist), returns false without deleting anything.
			return false;
		}
	}
}
