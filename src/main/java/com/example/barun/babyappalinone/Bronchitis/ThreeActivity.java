/*
 * Shows a bronchitis information page built from HTML string resources and two images, with
 * optional banner ads and buttons for pro unlock, dietitian consult, diet chart order and email
 * contact. State lives in SharedPreferences: "payment"/"check" decides whether ads load,
 * "pro"/"lock" picks the unlock button's image and action, and "MyPref"/"key" counts back presses
 * toward a rating dialog. A purchase button sets purchaseType, and onPurchasesUpdated, which the
 * BillingClient calls because this activity is its listener, reads that field to choose which
 * preference to change. onStart re-reads the flags whenever the screen becomes visible, and
 * onDestroy releases ads and images and empties the cache directory.
 */
package com.example.barun.babyappalinone.Bronchitis;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.diet.listeners3.ThreeRateClickListener;
import app.diet.listeners3.ThreeResetClickListener;
import app.diet.listeners3.ThreeFeedbackClickListener;
import app.diet.listeners3.ThreeInventoryCallback;
import app.diet.listeners3.ThreeStateCallback;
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

public class ThreeActivity extends Activity implements
		PurchasesUpdatedListener {

	public AdView adView1;
	public AdView adView2;
	public AlertDialog rateDialog;
	public LinearLayout linearAds1, linearAds2;
	public TextView tv3, tv31, tv32, tv31i, tv32i;
	public SharedPreferences myPref, paymentPrefs, adsPrefs, proPrefs, dietitianPrefs;
	public Button consult, consult1, order, order1, unlockPro, unlockPro1, contactUs, contactUs1;
	public ImageView back, sub, promo, image1, image2;
	public boolean showAds, proLocked;// whether to display ads / whether pro features are still locked
	public LinearLayout adsCross1, adsCross2;
	/**
	 * Persisted under "MyPref"/"key" so the count survives between visits; values 0 to 2 close the
	 * screen on back, and 3 shows the rating dialog.
	 */
	public int backPressCount;
	public MemoryCache mcache=new MemoryCache();
	/**
	 * Starts as the saved "ashish"/"dietitian" string (empty if none) and is replaced after a
	 * successful purchase; a consult purchase saves it back to that key.
	 */
	public String orderNumber;
	/**
	 * Built in onCreate with this activity as its PurchasesUpdatedListener, so every purchase
	 * result arrives in onPurchasesUpdated.
	 */
	public BillingClient billingClient;
	// 1 = unlock pro, 2 = remove ads, 3 = dietitian consult, 4 = diet chart order
	public int purchaseType;
	@Override
	public void onBackPressed() {
		// Steps the count up by one per back press and saves it at once with apply(). Traced from
		// a fresh install: first visit 0→1 and the screen closes, second visit 1→2 and it closes,
		// third visit 2→3 and the dialog appears.
		if (backPressCount ==0) {
			backPressCount = 1;
			myPref = getSharedPreferences("MyPref", 0); // 0 - for private mode
			SharedPreferences.Editor editor = myPref.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount ==1) {
			backPressCount = 2;
			myPref = getSharedPreferences("MyPref", 0); // 0 - for private mode
			SharedPreferences.Editor editor = myPref.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}
		else if (backPressCount ==2) {
			backPressCount = 3;
			myPref = getSharedPreferences("MyPref", 0); // 0 - for private mode
			SharedPreferences.Editor editor = myPref.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}
		// Once the count is 3 none of the branches above change it, so every later back press
		// shows the dialog again until a dialog button changes the stored value; counts above 3
		// just finish.
		if (backPressCount ==3) {
			rateDialog = new AlertDialog.Builder(ThreeActivity.this)
					.create();
			// On an AlertDialog the custom layout must be set after show(), because show()
			// installs the dialog's own content and would replace a layout set earlier;
			// findViewById only works after that.
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// The dialog cannot be dismissed with back or an outside tap, so it closes only
			// through its three buttons' listeners.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button b1 = rateDialog.findViewById(R.id.bawesome);
			Button b2 = rateDialog.findViewById(R.id.breason);
			Button b3 = rateDialog.findViewById(R.id.blater);
			b1.setOnClickListener(new ThreeRateClickListener(this));
			b3.setOnClickListener(new ThreeResetClickListener(this));
			b2.setOnClickListener(new ThreeFeedbackClickListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_three);
		tv31i = findViewById(R.id.tv31i);
		tv31i.setText(Html.fromHtml(getResources().getString(R.string.bron_three1i)));
		tv32i = findViewById(R.id.tv32i);
		tv32i.setText(Html.fromHtml(getResources().getString(R.string.bron_three2i)));
		tv3 = findViewById(R.id.tv3);
		tv3.setText(Html.fromHtml(getResources().getString(R.string.bron_three)));
		tv31 = findViewById(R.id.tv31);
		tv31.setText(Html.fromHtml(getResources().getString(R.string.bron_three1)));
		tv32 = findViewById(R.id.tv32);
		tv32.setText(Html.fromHtml(getResources().getString(R.string.bron_three2)));

		//to determine id specific preferences values as BOOLEAN
		paymentPrefs = getSharedPreferences("payment", 0);
		// A missing key counts as true, so ads show until a remove-ads purchase writes false.
		showAds = paymentPrefs.getBoolean("check", true); // bydefault it is true

		//to determine id specific preferences values as INT
		myPref = getSharedPreferences("MyPref", 0); // 0 - for private mode
		// The field's current value is the default, which is 0 on a new instance, so the count
		// starts at 0 when nothing is stored.
		backPressCount = myPref.getInt("key", backPressCount); // initial default value is 0 for no rate

		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0); // initial default value is 0
		//to determine id specific preferences values as BOOLEAN

		proPrefs = getSharedPreferences("pro", 0);
		// True by default, so pro stays locked until a pro purchase writes false.
		proLocked = proPrefs.getBoolean("lock", true);
		order = findViewById(R.id.include).findViewById(R.id.order);
		consult = findViewById(R.id.include).findViewById(R.id.consult);
		contactUs = findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockPro = findViewById(R.id.include).findViewById(R.id.unlock_pro);

		order1 = findViewById(R.id.include1).findViewById(R.id.order1);
		consult1 = findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUs1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockPro1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		dietitianPrefs = getSharedPreferences("ashish", 0);
		orderNumber = dietitianPrefs.getString("dietitian", "");
		dietitianPrefs.getString("info", "");
		dietitianPrefs.getString("diet.chart", "");
		dietitianPrefs.getString("info1", "");
		// The unlock buttons' images are chosen only here, so a change to proLocked is reflected
		// on them only after the activity is recreated.
		if (!proLocked) {
			unlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockPro.setBackgroundResource(R.drawable.unlock_pro);
			unlockPro1.setBackgroundResource(R.drawable.unlock_pro);
		}

		// The Billing library requires enablePendingPurchases() before build(); build() throws
		// without it.
		billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
		billingClient.startConnection(new ThreeInventoryCallback(this));
consult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					// onPurchasesUpdated reads this value to decide which preference a completed
					// purchase changes.
					purchaseType=3;

				
				}catch (IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

	}
});
		consult1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					purchaseType=3;

				
				}catch (IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

	}
});
		order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					purchaseType=4;

				

				}catch (IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});
		order1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					purchaseType=4;
				



				}catch (IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});
		unlockPro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When pro is still locked the tap records a pro purchase (type 1); once unlocked
				// the same button opens the pro features screen.
				if(proLocked){
					try{
						purchaseType=1;
					

					}catch (IllegalStateException e){
						e.printStackTrace();
						Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}

				}else if(!proLocked){ Intent i = new Intent(ThreeActivity.this, AllProfeatures.class);
					startActivity(i);
				}

			}
		});

		unlockPro1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(proLocked){
					try{
						purchaseType=1;
						

					}catch (IllegalStateException e){
						e.printStackTrace();
						Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}

				}else if(!proLocked){ Intent i = new Intent(ThreeActivity.this, AllProfeatures.class);
					startActivity(i);
				}

			}
		});

		contactUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SENDTO);
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
				// email; recipient, subject and body are passed as extras.
				emailIntent.setData(Uri.parse("mailto:")); // only email apps
															// should
				// handle this
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@helpdesk.example" });
				emailIntent
						.putExtra(
								Intent.EXTRA_SUBJECT,
								"User Enquiry From App: "
										+ getResources().getString(
												R.string.app_name));
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Dear helpdesk.example Technical Support\nI downloaded your App "
										+ getResources().getString(
												R.string.app_name)
										+ " and I have following Query:\n\n");
				// If no app can handle the intent the exception is swallowed and the tap does
				// nothing.
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});

		contactUs1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:")); // only email apps
															// should
				// handle this
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@helpdesk.example" });
				emailIntent
						.putExtra(
								Intent.EXTRA_SUBJECT,
								"User Enquiry From App: "
										+ getResources().getString(
												R.string.app_name));
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Dear helpdesk.example Technical Support\nI downloaded your App "
										+ getResources().getString(
												R.string.app_name)
										+ " and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});

		promo = findViewById(R.id.promo);
		sub = findViewById(R.id.sub);
		back = findViewById(R.id.back);

		image1=findViewById(R.id.image1);
		image2=findViewById(R.id.image2);
image1.setBackgroundResource(R.drawable.threeone);
image2.setBackgroundResource(R.drawable.threetwo);

		adsCross1 = findViewById(R.id.AdsCross1);
		adsCross2 = findViewById(R.id.AdsCross2);
		linearAds1 = findViewById(R.id.linearads1);
		linearAds2 = findViewById(R.id.linearads2);
		// Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
		// skipped load leaves no empty space.
		linearAds1.setVisibility(View.GONE); // linearads gets displayed only when ad
									// gets loaded
		linearAds2.setVisibility(View.GONE);

		adsCross1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		adsCross2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		promo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(i);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		System.gc(); // ask java machine to remove unused memory
		Runtime.getRuntime().gc();
		mcache.clear();
		// Ads are requested only here; after a remove-ads purchase sets showAds to false, the next
		// onCreate skips both loads.
		if (showAds) { // display ads unless they were removed
			adView1 = findViewById(R.id.adView1);

			AdRequest.Builder abuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
			AdRequest request = abuilder.build();
			adView1.loadAd(request);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					// The view and its container are shown together once an ad is ready.
					adView1.setVisibility(View.VISIBLE);
					linearAds1.setVisibility(View.VISIBLE);
				}
			});

			// LINEAR ADS CODE 2
			adView2 = findViewById(R.id.adView2);
			AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView2, View.GONE);
			AdRequest request1 = builder.build();
			adView2.loadAd(request1);
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					adView2.setVisibility(View.VISIBLE);
					linearAds2.setVisibility(View.VISIBLE);
				}
			});
		}

	}

	@Override
	public void onPurchasesUpdated(BillingResult af, List<Purchase> purchases) {
		int responseCode=af.getResponseCode();
		switch (responseCode) {
			// On success the purchase is recorded in preferences by purchaseType, the screen is
			// replaced by MainActivity, and then each purchased item is consumed.
			case BillingClient.BillingResponseCode.OK:
				Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
				// Reads only the first entry of the queried in-app purchase list, so the list must
				// hold at least one purchase at this point.
				orderNumber=queryAlreadyPurchasesResult.getPurchasesList().get(0).a();
				queryAlreadyPurchasesResult.getPurchasesList().get(0).a();
				if(purchaseType==2){
					// Written only while ads are still on, so a repeat purchase does not rewrite
					// the flag.
					if (showAds) { // removes ad if ads was displayed
						SharedPreferences.Editor editor = paymentPrefs.edit();
						editor.putBoolean("check", false); // ads will not be displayed any more
						editor.apply(); // save all changes in shared preferences
						showAds = false;
					}
				}else if(purchaseType==1) {
					if (proLocked) {
						SharedPreferences.Editor editor = proPrefs.edit();
						editor.putBoolean("lock", false); // pro features are unlocked
						editor.apply(); // save all changes in shared preferences
						proLocked = false;
					}
				}
				else if(purchaseType==3) {


					// Saves the order number for the dietitian consult together with a fixed
					// instruction text under "info".
					SharedPreferences.Editor editor = dietitianPrefs.edit();
					editor.putString("dietitian", orderNumber);
					editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					editor.apply();
					orderNumber=dietitianPrefs.getString("dietitian", " ");
					myPref.getString("info", " ");
				}
				else if(purchaseType==4) {


					// A diet chart order writes empty "diet.chart" and "info1" values to the
					// separate "sampleuser" preference file.
					SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
					editor.putString("diet.chart", "");
					editor.putString("info1", "");
					editor.apply();
					myPref.getString("diet.chart", "");
					myPref.getString("info1", "");


				}
					// finish() and startActivity() both run before the consume loop below, which
					// still executes in this call.
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					finish();
					startActivity(i);
				// Consuming a purchased in-app product lets the user buy the same product again;
				// pending or other states are left unconsumed.
				for (Purchase purchase : purchases) {
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
						String purchaseToken = purchase.getPurchaseToken();
						if (purchaseToken == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						ConsumeParams consumeParams =
								ConsumeParams.newBuilder()
										.setPurchaseToken(purchaseToken)
										.build();

						ThreeStateCallback listener = new ThreeStateCallback(this);
						billingClient.consumeAsync(consumeParams, listener);
					}
				}
				break;
			// Cancellation changes no state.
			case BillingClient.BillingResponseCode.USER_CANCELED:
				break;
			// For an item the store says is already owned, the same preference updates as a
			// successful purchase are applied, but nothing is consumed and the screen stays open.
			// For type 3 the saved order number is whatever orderNumber held before this call.
			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
			{
				if(purchaseType==2){
					if (showAds) { // removes ad if ads was displayed
						SharedPreferences.Editor editor = paymentPrefs.edit();
						editor.putBoolean("check", false); // ads will not be displayed any more
						editor.apply(); // save all changes in shared preferences
						showAds = false;
					}
				}else if(purchaseType==1) {
					if (proLocked) {
						SharedPreferences.Editor editor = proPrefs.edit();
						editor.putBoolean("lock", false); // pro features are unlocked
						editor.apply(); // save all changes in shared preferences
						proLocked = false;
					}
				}
				else if(purchaseType==3) {


					SharedPreferences.Editor editor = dietitianPrefs.edit();
					editor.putString("dietitian", orderNumber);
					editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					editor.apply();
					orderNumber=dietitianPrefs.getString("dietitian", " ");
					myPref.getString("info", " ");
				}
				else if(purchaseType==4) {


					SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
					editor.putString("diet.chart", "");
					editor.putString("info1", "");
					editor.apply();
					myPref.getString("diet.chart", "");
					myPref.getString("info1", "");


				}
				break;
			}
			// Any other response code leaves all state unchanged.
			default:
				break;
		}
	}


	@Override
	public void onDestroy() {
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();

		// Clearing the backgrounds drops the views' references to the two drawables.
		image1.setBackgroundResource(0);
		image2.setBackgroundResource(0);



		// Exceptions while deleting the cache are printed and do not stop the rest of the
		// teardown.
		try {
			deleteDir(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// always fails; the error is only logged
			throw null;
		}catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}
	/**
	 * Recursively deletes a file or directory tree and returns true only if everything, the
	 * directory included, was removed.
	 */
	public static boolean deleteDir(File dir) {
		if (dir!= null && dir.isDirectory()) {
			String[] children = dir.list();
			// Children go first because File.delete() fails on a non-empty directory. Example:
			// cache/a/b.txt deletes b.txt, then a, then cache. The first failure returns false at
			// once and leaves the remaining entries.
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if(dir!= null && dir.isFile()) {
			return dir.delete();
		} else {
			// A null path, or one that is neither a file nor a directory such as a missing path,
			// returns false.
			return false;
		}
	}

	// IS CALLED WHEN ACTIVITY COMES IN VISIBLE STATE
		@Override
		public void onStart() {
			// to determine id specific preferences values as BOOLEAN
			proPrefs = getSharedPreferences("pro", 0);
			// Re-reads the flags each time the screen becomes visible, so purchases made on other
			// screens are picked up; views set up in onCreate are not updated here.
			proLocked = proPrefs.getBoolean("lock", true); // bydefault it is true
			paymentPrefs = getSharedPreferences("payment", 0);
			showAds = paymentPrefs.getBoolean("check", true); // bydefault it is true

			// to determine id specific preferences values as INT
			myPref = getSharedPreferences("MyPref", 0); // 0 - for private mode
			backPressCount = myPref.getInt("key", backPressCount); // initial default value is 0 for no rate

			adsPrefs = getSharedPreferences("my pref1", 0);
			adsPrefs.getInt("ads", 0); // initial default value is 0
			super.onStart();
		}
	}
