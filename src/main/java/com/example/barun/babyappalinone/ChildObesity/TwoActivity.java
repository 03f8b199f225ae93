/*
 * Shows the second child-obesity screen: three HTML-formatted text passages, two copies of an
 * action bar (order, consult, contact, unlock pro), a promo image and two banner ads. Flags read
 * from SharedPreferences in onCreate and again in onStart decide whether ads load and what the
 * unlock-pro button does. Button taps record a purchaseType code. The Play Billing client created
 * in onCreate reports results to onPurchasesUpdated, which branches on that code to save the
 * purchase, then restarts MainActivity and consumes purchased items. Back presses are counted in
 * preferences to choose between closing and the rate-us dialog, and onDestroy releases the ads and
 * empties the cache directory.
 */
package com.example.barun.babyappalinone.ChildObesity;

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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs.TwoAppLinkClickListener;
import app.dialogs.TwoResetModeClickListener;
import app.dialogs.TwoEmailFeedbackClickListener;
import app.dialogs.TwoBillingSetupListener;
import app.dialogs.TwoPurchaseStateListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class TwoActivity extends Activity implements PurchasesUpdatedListener {

	public TextView obesityText, obesityText1, obesityText2;
	public Button consultButton, consultButton1, orderButton, orderButton1, unlockProButton, unlockProButton1, contactUsButton, contactUsButton1;
	/**
	 * Five preference files. paymentPrefs "check" and proPrefs "lock" both default to true, so ads
	 * show and pro stays locked until a purchase branch writes false.
	 */
	public SharedPreferences myPrefs, paymentPrefs, adsPrefs, orderPrefs, proPrefs;
	public MemoryCache memoryCache = new MemoryCache();
	public ImageView backImage, subImage, promoImage;
	public AlertDialog rateDialog;
	/**
	 * Saved under "key" in MyPref, so the count carries over across launches; onBackPressed moves
	 * it from 0 up to 3 and never past 3.
	 */
	public int backPressCount;
	public boolean paymentCheck, proLock;
	public AdView adView1, adView2;
	public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
	public BillingClient billingClient;
	/**
	 * Holds the order value read from orderPrefs "dietitian", or the value taken from the first
	 * queried purchase in onPurchasesUpdated.
	 */
	public String dietitianOrder;
	// 1 = unlock pro, 2 = payment check, 3 = consult dietitian, 4 = diet chart order
	public int purchaseType;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_two_obesity);
		obesityText = (TextView) findViewById(R.id.tv2);
		obesityText.setText(Html.fromHtml(getResources().getString(R.string.obesity_two)));
		obesityText1 = (TextView) findViewById(R.id.tv21);
		obesityText1.setText(Html.fromHtml(getResources().getString(R.string.obesity_two1)));
		obesityText2 = (TextView) findViewById(R.id.tv22);
		obesityText2.setText(Html.fromHtml(getResources().getString(R.string.obesity_two2)));

		paymentPrefs = getSharedPreferences("payment", 0);
		// Read here and again in onStart; the ad block at the end of onCreate uses this value.
		paymentCheck = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		// The field's current value, 0 on a new instance, is the default, so a missing key gives
		// 0.
		backPressCount = myPrefs.getInt("key", backPressCount);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro", 0);
		proLock = proPrefs.getBoolean("lock", true);


		// Each action bar is an included layout with its own ids, so its buttons are looked up
		// inside R.id.include or R.id.include1.
		orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);

		consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);

		contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);

		unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);

		consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);

		contactUsButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);

		unlockProButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		orderPrefs = getSharedPreferences("ashish", 0);
		dietitianOrder = orderPrefs.getString("dietitian", "");
		String info = orderPrefs.getString("info","");
		String diet = orderPrefs.getString("diet.chart","");
		String info1 = orderPrefs.getString("info1","");

		// The button artwork is set only here, from the value proLock has in onCreate.
		if (!proLock) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		// This activity is both the context and the PurchasesUpdatedListener, so every purchase
		// result arrives in onPurchasesUpdated. The setup listener gets the outcome of the
		// connection.
		billingClient = new BillingClientImpl(null, true, this, this);
		billingClient.startConnection(new TwoBillingSetupListener(this));

		// The consult and order handlers only record purchaseType (3 or 4), so the later
		// onPurchasesUpdated call knows which branch to run.
		consultButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					purchaseType=3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

				}
			}
		});

		consultButton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					purchaseType=3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

				}
			}
		});

		// Same pattern with code 4, which onPurchasesUpdated maps to the diet-chart branch.
		orderButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					purchaseType=4;

				}catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

				}
			}
		});

		orderButton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					purchaseType=4;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

				}
			}
		});

		// While pro is locked, a tap records purchaseType 1. Once proLock is false, whether set by
		// a purchase or read as false in onStart, a tap opens AllProfeatures instead.
		unlockProButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (proLock == true) {
					try {
						purchaseType=1;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (proLock == false) {
						Intent i = new Intent(TwoActivity.this,
								AllProfeatures.class);

						startActivity(i);

					}
				}
			}
		});

		// Same handler for the second action bar.
		unlockProButton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (proLock == true) {
					try {
						purchaseType=1;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (proLock == false) {
						Intent i = new Intent(TwoActivity.this,
								AllProfeatures.class);

						startActivity(i);

					}
				}
			}
		});

		// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient,
		// the subject and a body naming the app are filled in.
		contactUsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(Intent.ACTION_SENDTO);
				i.setData(Uri.parse("mailto:"));
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
				i.putExtra(Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources()
								.getString(R.string.app_name));
				i.putExtra(Intent.EXTRA_TEXT,
						"Dear Healthapp.example Technical Support\n"
								+ "I downloaded your App "
								+ getResources()
								.getString(R.string.app_name)
								+ " and I have following Query:" + "\n\n");

				// With no email app installed, the ActivityNotFoundException is caught and the tap
				// does nothing instead of crashing.
				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}

			}
		});

		// Same email intent for the second action bar.
		contactUsButton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(Intent.ACTION_SENDTO);
				i.setData(Uri.parse("mailto:"));
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
				i.putExtra(Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources()
								.getString(R.string.app_name));
				i.putExtra(Intent.EXTRA_TEXT,
						"Dear Healthapp.example Technical Support\n"
								+ "I downloaded your App "
								+ getResources()
								.getString(R.string.app_name)
								+ " and I have following Query:" + "\n\n");

				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}

			}
		});

		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);

		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
		// Ad containers start hidden and appear only from onAdLoaded, so a failed or skipped load
		// leaves no empty space.
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout1.setVisibility(View.GONE);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);

		adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			}
		});
		adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			}
		});

		// Opens GiftActivity using the application context.
		promoImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(i);

			}
		});

		// The back arrow goes through onBackPressed, so it is counted like the hardware back key.
		backImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				onBackPressed();

			}
		});

		System.gc();
		Runtime.getRuntime().gc();
		memoryCache.clear();

		// Ads load only while paymentCheck is true. After a purchase with purchaseType 2 stores
		// false, later instances skip this block and adView1 and adView2 stay null, which
		// onDestroy checks for.
		if (paymentCheck == true) {

			this.adView1 = (AdView) this.findViewById(R.id.adView1);
			// Each banner gets its own request, built from its AdView through AppUtils.
			AdRequest.Builder b = AppUtils.newAdRequestBuilder(this.adView1, View.GONE);
			AdRequest c = new AdRequest(b);
			this.adView1.loadAd(c);

			// Once an ad arrives, the listener shows both the AdView and its container.
			adView1.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {

					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);



				}
			});

			this.adView2 = (AdView) this.findViewById(R.id.adView2);
			AdRequest.Builder b2 = AppUtils.newAdRequestBuilder(this.adView2, View.GONE);
			AdRequest c2 = new AdRequest(b2);
			this.adView2.loadAd(c2);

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
	public void onPurchasesUpdated(BillingResult billingResult, final List<Purchase> purchases) {
		// The response code picks the branch. Any code other than OK, USER_CANCELED or
		// ITEM_ALREADY_OWNED matches no branch, and nothing happens.
		int responseCode = billingResult.a;
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			// Queries the in-app purchases and stores the value from the first entry in
			// dietitianOrder, which the consult branch saves.
			Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
			dietitianOrder = purchasesResult.a.get(0).a();
			purchasesResult.a.get(0).a();
			// purchaseType was set by the last button tapped, so the branch follows that tap. For
			// example, after the unlock-pro button, type 1 writes lock=false to proPrefs and
			// clears proLock.
			if(purchaseType==2) {


				// The check skips rewriting the preference when the flag is already false.
				if (paymentCheck == true) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentCheck = false;

				}

			}else if(purchaseType==1){
				if (proLock == true) {
					AppUtils.saveBoolean(proPrefs,"lock", false);
					proLock = false;

				}

			}else if(purchaseType==3){

				// Passes dietitianOrder for "dietitian" and an instruction text for "info" to
				// AppUtils.putStrings, then reads "dietitian" back with a single-space default.
				SharedPreferences.Editor editor = orderPrefs.edit();
				AppUtils.putStrings(editor,"dietitian", dietitianOrder,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianOrder = orderPrefs.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");
			}else if(purchaseType==4){
				// The diet-chart branch writes empty strings for "diet.chart" and "info1" into the
				// sampleuser preferences.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "","info1", "");
				String diet = myPrefs.getString("diet.chart", "");
				String info1 = myPrefs.getString("info1", "");
			}
					// The screen closes and MainActivity starts for every type. finish only
					// schedules destruction, so the consume loop below still runs.
					finish();
					startActivity(new Intent(getApplicationContext(),
							MainActivity.class));

			// Consume every completed purchase so it can be bought again
			for (Purchase purchase : purchases) {
				// Only entries in the PURCHASED state are consumed; all others are left alone.
				if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
					String purchaseToken = purchase.c();
					// If purchaseToken is null, an IllegalArgumentException ends the loop, and
					// later entries are not consumed in this call.
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					ConsumeParams consumeParams = ConsumeParams.newBuilder()
							.setPurchaseToken(purchase.c())
							.build();
					TwoPurchaseStateListener listener = new TwoPurchaseStateListener(this);
					// Consumption runs asynchronously, and each purchase's result goes to its own
					// new TwoPurchaseStateListener.
					billingClient.consumeAsync(consumeParams, listener);

				}
			}
		} else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

		} else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {



			// An item that is already owned gets the same preference updates as a new purchase,
			// but the screen is not restarted and nothing is consumed.
			if(purchaseType==2) {


						if (paymentCheck == true) {
							AppUtils.saveBoolean(paymentPrefs, "check", false);
							paymentCheck = false;

						}

						}else if(purchaseType==1){
						if (proLock == true) {
							AppUtils.saveBoolean(proPrefs,"lock", false);
							proLock = false;

						}
			}else if(purchaseType==3){

				SharedPreferences.Editor editor = orderPrefs.edit();
				AppUtils.putStrings(editor,"dietitian", dietitianOrder,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianOrder = orderPrefs.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");
			}else if(purchaseType==4){
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "","info1", "");
				String diet = myPrefs.getString("diet.chart", "");
				String info1 = myPrefs.getString("info1", "");
			}
		}


	}



	// Counts back presses; on the third one the rate-us dialog is shown instead of closing
	@Override
	public void onBackPressed() {

		// Each press below three raises the saved count by one and writes it with apply, which
		// saves asynchronously.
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

		// Trace from a count of 0: the first press writes 1 and finishes, the second writes 2 and
		// finishes, the third writes 3 and shows the dialog. At 3 no branch above matches, so
		// every later press shows the dialog again until the stored value changes.
		if (backPressCount == 3) {
			rateDialog = new AlertDialog.Builder(TwoActivity.this).create();
			rateDialog.show();
			// The rate-us layout replaces the dialog content after show, and the three buttons are
			// then looked up in it.
			rateDialog.setContentView(R.layout.rateus);
			// The dialog can't be cancelled, so back presses and outside taps don't dismiss it;
			// only its buttons act.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");

			Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button reason = (Button) rateDialog.findViewById(R.id.breason);
			Button later = (Button) rateDialog.findViewById(R.id.blater);

			awesome.setOnClickListener(new TwoAppLinkClickListener(this));

			later.setOnClickListener(new TwoResetModeClickListener(this));

			reason.setOnClickListener(new TwoEmailFeedbackClickListener(this));
		} else {

			finish();
		}

	}

	@Override
	public void onStart() {

		// Rereads the flags on every start, so the click handlers see unlocks and payment changes
		// saved by onPurchasesUpdated or by other screens.
		proPrefs = getSharedPreferences("pro", 0);
		proLock = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentCheck = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		backPressCount = myPrefs.getInt("key", backPressCount);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);

		super.onStart();

	}

	// Deletes a file, or a directory with all its contents
	static public boolean deleteRecursively(File dir) {

		if (dir == null) return false;
		if (dir.isDirectory()) {

			String[] children = dir.list();

			// Children are deleted first because File.delete fails on a non-empty directory. The
			// first failure returns false at once and leaves the remaining entries in place.
			for (int i = 0; i < children.length; i++) {

				boolean success = deleteRecursively(new File(dir, children[i]));

				if(!success) return false;
			}

			return dir.delete();
		}

		else if(dir== null|| !dir.isFile()){

			return false;
		}

		else return dir.isFile() && dir.delete();
	}

	@Override
	public void onDestroy() {
		// The banners are destroyed before super.onDestroy. They are null when paymentCheck was
		// false in onCreate.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();

		try {
			// Deletes the app's cache directory along with its contents; any exception is printed
			// and ignored.
			deleteRecursively(this.getCacheDir());

		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();

		try {
			// Failures from PurchaseApplication.initialize are logged through AppUtils instead of
			// being thrown from onDestroy.
			PurchaseApplication.initialize();
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");

		}


	}
}
