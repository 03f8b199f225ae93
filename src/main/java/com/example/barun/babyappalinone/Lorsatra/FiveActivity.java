/*
 * Shows a screen of three HTML-formatted text blocks with two identical button rows, and ties
 * those buttons to Google Play Billing and banner ads. A button click only records a number in
 * pendingAction, and onPurchasesUpdated later reads that number to choose which stored flag or
 * strings to change, so a purchase result applies to whichever button was pressed last. State is
 * shared through several SharedPreferences files: the "pro" lock flag and the "payment" check flag
 * are read in onCreate and onStart and set to false after a purchase, and an int under "key" in
 * "MyPref" counts back presses across launches until the rating dialog appears. Ads are requested
 * only while the payment flag is still true.
 */
package com.example.barun.babyappalinone.Lorsatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.lorsatra.click.FiveAppLinkListener;
import app.lorsatra.click.FiveFeedbackListener;
import app.lorsatra.click.FiveProductLoader;
import app.lorsatra.click.FiveResetListener;
import app.lorsatra.click.FiveStateHandler;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/*--------------Activity Containing 5th lorsatra part-----------------*/
public class FiveActivity extends Activity implements
		PurchasesUpdatedListener {

	/**
	 * Cleared once at the end of onCreate's memory step; no other method in this class reads it.
	 */
	public MemoryCache utilHelper = new MemoryCache();
	public SharedPreferences myPrefs, proPrefs, dietPrefs, paymentPrefs,
			adPrefs;
	public Button unlockProButton, orderButton, contactUsButton, consultButton,
			unlockProButton1, contactUsButton1, orderButton1, consultButton1;
	public AdView topAdView, bottomAdView;
	public ImageView promoImage, subImage, backImage;
	public AlertDialog rateDialog;
	public LinearLayout topAdsLayout, bottomAdsLayout;
	/**
	 * Mirror the stored "lock" and "check" values, both defaulting to true; onPurchasesUpdated
	 * sets each field to false together with its stored value, so the field and the stored flag
	 * stay in step.
	 */
	public boolean locked, paymentChecked;
	/**
	 * pendingAction stays 0 until a button sets it to 1, 3 or 4, and 0 matches no case in
	 * onPurchasesUpdated; backPressCount mirrors the int stored under "key" in "MyPref".
	 */
	public int pendingAction, backPressCount;
	public BillingClient billingClient;
	/**
	 * Loaded from the dietitian preferences on create, then replaced by a value from the first
	 * queried in-app purchase when a purchase succeeds.
	 */
	public String dietitian;

	public TextView headerText, detailText, footerText;

	public LinearLayout topAdsCrossLayout, bottomAdsCrossLayout;

	// listener for billing in-app items
	@Override
	public void onPurchasesUpdated(BillingResult billingResult,
		List<Purchase> purchases) {
		// Only three codes are handled: 0 updates state, navigates and consumes, 1 does nothing,
		// and 7 updates state without navigating or consuming; every other code is ignored.
		int responseCode = billingResult.a;
		switch (responseCode) {
			case 0: // OK
				Purchase.PurchasesResult result = billingClient
					.queryPurchases("inapp");

				// Taken from the first entry of a fresh in-app purchase query, not from the
				// purchases list passed to this callback.
				dietitian = result.a.get(0).a();

				result.a.get(0).a();

				// The last button pressed decides the change; for example, after Unlock Pro sets 1
				// while locked, "lock" is saved as false in the "pro" preferences and locked
				// becomes false.
				switch (pendingAction) {
					case 1:
						if (locked) {
							AppUtils.saveBoolean(proPrefs, "lock", false);
							locked = false;
						}
						break;
					case 2:
						if (paymentChecked) {
							AppUtils.saveBoolean(paymentPrefs, "check", false);
							paymentChecked = false;
						}
						break;

					case 3:
						SharedPreferences.Editor editorPref = dietPrefs
							.edit();
						// Stores the purchase value under "dietitian" together with a fixed
						// instruction text under "info".
						AppUtils.putStrings(editorPref, "dietitian",
						dietitian,
						"info",
							"you need to email this order"
								+ " number to our support team."
								+ "Please press following Button to send us your order number :-");

						// Read back with a single-space default, so the field matches what is now
						// stored.
						dietitian = dietPrefs.getString("dietitian",
							" ");
						myPrefs.getString("info",
							" ");
						break;

					case 4:
						// Action 4 writes empty strings for "diet.chart" and "info1" into the
						// "sampleuser" preferences.
						AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart",
						"",
						"info1", "");

						myPrefs.getString("diet.chart",
							"");
						myPrefs.getString("info1",
						"");
						break;
					default:
						break;
				}
				// finish() does not end this method, so the consume loop below still runs after
				// MainActivity is started.
				finish();
				Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
				startActivity(intent);

				// Every purchase in the callback list with state 1 is consumed, which under Play
				// Billing lets the same in-app item be bought again; a null token throws before
				// consumeAsync is called.
				for (Purchase purchase : purchases) {
					// 1 = purchased
					if (purchase.b() == 1) {
						String token = purchase.c();
						if (token == null) {
							throw new IllegalArgumentException(
								"Purchase token must be set");
						}
						ConsumeParams consumeParams = new ConsumeParams();
						consumeParams.a = token;

						FiveStateHandler
							listener = new FiveStateHandler(
							this);

						// The consume result is delivered to a FiveStateHandler built with this
						// activity.
						billingClient.consumeAsync(consumeParams, listener);
					}

				}

				break;
			case 1: // USER_CANCELED
				break;
			case 7: // ITEM_ALREADY_OWNED
				// Applies the same pendingAction changes as a success, so an item the user already
				// owns still unlocks its state, but this screen stays open and nothing is
				// consumed.
				switch (pendingAction) {
					case 1:
						if (locked) {
							AppUtils.saveBoolean(proPrefs, "lock", false);
							locked = false;
						}
						break;
					case 2:
						if (paymentChecked) {
							AppUtils.saveBoolean(paymentPrefs, "check", false);
							paymentChecked = false;
						}
						break;

					case 3:
						SharedPreferences.Editor editorPref = dietPrefs.edit();
						AppUtils.putStrings(editorPref, "dietitian", dietitian, "info",
							"you need to email this order"
								+ " number to our support team."
								+ "Please press following Button to send us your order number :-");

						dietitian = dietPrefs.getString("dietitian",
							" ");
						myPrefs.getString("info", " ");
						break;

					case 4:
						AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart",
						"", "info1", "");

						myPrefs.getString("diet.chart", "");
						myPrefs.getString("info1", "");
						break;

					default:
						break;
				}
				break;
			default:
				break;
		}
	}

	// back navigation
	@Override
	public void onBackPressed() {
		// The count goes 0 to 1 to 2 to 3 and is saved on every step, so it carries across
		// launches; once it reaches 3 it stays at 3. For example, on a first install the first
		// press saves 1 and closes the screen, and the third press, even in a later session, saves
		// 3 and shows the dialog instead.
		if (backPressCount == 0) {
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor myEdit = myPrefs.edit();
			myEdit.putInt("key", backPressCount);
			myEdit.apply();

		} else if (backPressCount == 1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor myEdit = myPrefs.edit();
			myEdit.putInt("key", backPressCount);
			myEdit.apply();
		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor myEdit = myPrefs.edit();
			myEdit.putInt("key", backPressCount);
			myEdit.apply();
		}

		if (backPressCount == 3) {
			// show() runs before setContentView because AlertDialog installs its own layout when
			// first shown, which would replace a content view set earlier.
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// Back presses and outside taps do not close the dialog, so it can only be dismissed
			// through its three buttons.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");

			Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button bReason = (Button) rateDialog.findViewById(R.id.breason);
			Button bLater = (Button) rateDialog.findViewById(R.id.blater);

			bAwesome.setOnClickListener(new FiveAppLinkListener(this));
			bLater.setOnClickListener(new FiveResetListener(this));
			bReason.setOnClickListener(new FiveFeedbackListener(this));

		} else {
			// Below three presses the screen simply closes.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle B) {
		super.onCreate(B);

		// xml used for the 5th lorsatra activity
		setContentView(R.layout.activity_five_lorsatra);

		headerText = (TextView) findViewById(R.id.tv5);
		// Html.fromHtml renders the markup stored in the string resources.
		headerText.setText(Html.fromHtml(getResources().getString(
			R.string.lorsatra_five)));
		detailText = (TextView) findViewById(R.id.tv51);
		detailText.setText(Html.fromHtml(getResources().getString(
			R.string.lorsatra_five1)));
		footerText = (TextView) findViewById(R.id.tv52);
		footerText.setText(Html.fromHtml(getResources().getString(
			R.string.lorsatra_five2)));

		// retrieves the purchased states from previous actions
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		// Defaults to true, so ads are shown until a purchase saves false.
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The default is the field's current value, which is 0 on first creation.
		backPressCount = myPrefs.getInt("key", backPressCount);

		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);

		// The two included rows hold the same four buttons, and each pair is wired identically
		// below.
		final View include1 = findViewById(R.id.include);
		orderButton = (Button) include1.findViewById(R.id.order);
		consultButton = (Button) include1.findViewById(R.id.consult);
		contactUsButton = (Button) include1.findViewById(R.id.contact_us);
		unlockProButton = (Button) include1.findViewById(R.id.unlock_pro);

		final View include2 = findViewById(R.id.include1);
		orderButton1 = (Button) include2.findViewById(R.id.order1);
		consultButton1 = (Button) include2.findViewById(R.id.consult1);
		contactUsButton1 = (Button) include2.findViewById(R.id.contact_us1);
		unlockProButton1 = (Button) include2.findViewById(R.id.unlock_pro1);

		dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
		dietitian = dietPrefs.getString("dietitian", "");
		dietPrefs.getString("info", "");
		dietPrefs.getString("diet.chart", "");
		dietPrefs.getString("info1", "");

		// The button image reflects the stored lock: the pro-feature image once unlocked, the
		// unlock image otherwise.
		if (!locked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}

		// starts a billing service connection
		billingClient = new BillingClientImpl(null, true, this, this);

		// Connection setup continues in a FiveProductLoader built with this activity.
		billingClient.startConnection(new FiveProductLoader(this));

		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View V) {
				try {
					// Only records action 3, which makes a later purchase result save the
					// dietitian value and info text.
					pendingAction = 3;

				} catch (IllegalStateException exc) {
					exc.printStackTrace();
					Toast.makeText(FiveActivity.this,
						"Please add your google account", Toast.LENGTH_SHORT)
						.show();
				}
			}
		});

		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View V) {
				try {
					pendingAction = 3;

				} catch (IllegalStateException exc) {
					exc.printStackTrace();
					Toast.makeText(FiveActivity.this,
						"Please add your google account", Toast.LENGTH_SHORT)
						.show();
				}
			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View V) {
				try {
					// Only records action 4, which makes a later purchase result clear the diet
					// chart strings.
					pendingAction = 4;

				} catch (IllegalStateException exc) {
					exc.printStackTrace();
					Toast.makeText(FiveActivity.this,
						"Please add your google account", Toast.LENGTH_SHORT)
						.show();
				}
			}
		});

		orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View V) {
				try {
					pendingAction = 4;

				} catch (IllegalStateException exc) {
					exc.printStackTrace();
					Toast.makeText(FiveActivity.this,
						"Please add your google account", Toast.LENGTH_SHORT)
						.show();
				}
			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View V) {
				// While locked the click records action 1; once unlocked it opens the pro features
				// screen instead.
				if (locked) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException exc) {
						exc.printStackTrace();
						Toast.makeText(FiveActivity.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {
					Intent intent = new Intent(FiveActivity.this,
						AllProfeatures.class);
					startActivity(intent);
				}
			}
		});

		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View V) {
				if (locked) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException exc) {
						exc.printStackTrace();
						Toast.makeText(FiveActivity.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {
					Intent intent = new Intent(FiveActivity.this,
						AllProfeatures.class);
					startActivity(intent);
				}
			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto: URI limits the chooser to email apps; the subject
				// and body include the app name, and if no app can handle it the exception is
				// swallowed and nothing happens.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "support@company.example" });
				intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
					.append(getResources().getString(R.string.app_name))
					.toString());
				intent.putExtra(Intent.EXTRA_TEXT,
					"Dear company.example Technical Support\nI downloaded your App "
						+ getResources().getString(R.string.app_name)
						+ " and I have following Query:\n\n");
				try {
					FiveActivity.this.startActivity(Intent.createChooser(
						intent, "Send mail..."));
				} catch (ActivityNotFoundException ignored) {
				}
			}
		});

		contactUsButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the same email as the first contact button.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "support@company.example" });
				intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
					.append(getResources().getString(R.string.app_name))
					.toString());
				intent.putExtra(Intent.EXTRA_TEXT,
					"Dear company.example Technical Support\nI downloaded your App "
						+ getResources().getString(R.string.app_name)
						+ " and I have following Query:\n\n");
				try {
					FiveActivity.this.startActivity(Intent.createChooser(
						intent, "Send mail..."));
				} catch (ActivityNotFoundException ignored) {
				}
			}
		});

		promoImage = (ImageView) this.findViewById(R.id.promo);
		subImage = (ImageView) this.findViewById(R.id.sub);
		backImage = (ImageView) this.findViewById(R.id.back);
		topAdsCrossLayout = (LinearLayout) this.findViewById(R.id.AdsCross1);
		bottomAdsCrossLayout = (LinearLayout) this.findViewById(R.id.AdsCross2);
		topAdsLayout = (LinearLayout) this.findViewById(R.id.linearads1);
		// Both ad containers stay hidden until an ad loads into them.
		topAdsLayout.setVisibility(View.GONE);
		bottomAdsLayout = (LinearLayout) this.findViewById(R.id.linearads2);
		bottomAdsLayout.setVisibility(View.GONE);

		// The empty listener takes the click, so tapping the cross area does nothing.
		topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The promo image opens GiftActivity without closing this screen.
				Intent intent = new Intent(getApplicationContext(),
					GiftActivity.class);
				startActivity(intent);
			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the back image through the same counter and rating-dialog logic as the
				// system back key.
				onBackPressed();
			}
		});

		// memory deallocation
		System.gc();
		Runtime.getRuntime().gc();
		utilHelper.clear();

		// Ads are requested only while the payment flag is true; onAdLoaded makes both the ad view
		// and its container visible.
		if (paymentChecked) {
			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
			AdRequest request = new AdRequest(builder);
			topAdView.loadAd(request);
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					topAdsLayout.setVisibility(View.VISIBLE);
				}
			});

			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
			AdRequest request1 = new AdRequest(builder1);
			bottomAdView.loadAd(request1);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					bottomAdsLayout.setVisibility(View.VISIBLE);
				}
			});
		}

	}

	// clean up task
	@Override
	public void onDestroy() {
		// The ad views are assigned only when ads were requested in onCreate, so they can be null
		// here.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		try {
			// Empties the app cache directory; any failure is printed and teardown continues.
			deleteRecursive(getCacheDir());
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// throws a NullPointerException, which is logged below
			throw null;
		} catch (Exception exc) {
			AppUtils.logException("Exception: ", exc, "Constraints");
		}

	}

	/**
	 * Deletes depth first, because File.delete fails on a non-empty directory, and returns false
	 * at the first child that fails. For example, for cache/a/b.txt it deletes b.txt, then a, then
	 * cache itself. A null path, or one that is neither file nor directory, returns false.
	 */
	public static boolean deleteRecursive(File fDir) {
		if (fDir != null && fDir.isDirectory()) {
			String[] children = fDir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(fDir, children[i]));
				if (!success) {
					return false;
				}
			}
			return fDir.delete();
		} else if (fDir != null && fDir.isFile()) {
			return fDir.delete();
		} else {
			return false;
		}
	}

	@Override
	public void onStart() {

		// Re-reads the stored flags and counter each time the screen becomes visible again, so the
		// fields match what is stored; this runs before super.onStart.
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		backPressCount = myPrefs.getInt("key", backPressCount);

		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);

		super.onStart();
	}

}
