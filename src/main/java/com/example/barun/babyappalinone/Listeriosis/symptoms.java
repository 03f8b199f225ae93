/*
 * Shows a static listeriosis symptoms page with three images, optional banner ads and two
 * identical rows of order, consult, contact and pro buttons. Purchase-related buttons only record
 * a number in pendingAction. When the BillingClient later reports a purchase update to
 * onPurchasesUpdated, that number picks which preference flag or text gets written. Flags read in
 * onCreate and onStart are cached in fields and decide the pro button artwork, whether ads load,
 * and how back presses are counted. The count is persisted, so the rate dialog appears on the
 * third back press even across sessions.
 */
package com.example.barun.babyappalinone.Listeriosis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners3.SymptomsBillingSetupListener;
import app.ui.listeners3.SymptomsEmailClickListener;
import app.ui.listeners3.SymptomsPurchaseCallback;
import app.ui.listeners3.SymptomsRateClickListener;
import app.ui.listeners3.SymptomsResetClickListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Registered as the BillingClient listener in onCreate, so every purchase result for this screen
 * arrives in onPurchasesUpdated on this instance.
 */
public class symptoms extends Activity implements PurchasesUpdatedListener{

	/**
	 * Cleared once at the end of onCreate, after the explicit garbage-collection hints.
	 */
	public MemoryCache helper= new MemoryCache();

	public BillingClient billingClient;
	public Button orderButton, consultButton, contactUsButton, unlockProButton;
	public Button order1Button, consult1Button, contactUs1Button, unlockPro1Button;

	public ImageView promoImage, subImage, backImage, contentImage1, contentImage2, contentImage3;
	/**
	 * Chooses the preference update in onPurchasesUpdated: 1 clears the pro lock, 2 clears the
	 * payment check, 3 stores the order number with an email prompt, 4 writes empty diet chart
	 * entries; 0, the default, writes nothing.
	 */
	public int pendingAction;
	/**
	 * Loaded from the "dietitian" key in onCreate; overwritten with the first owned purchase's
	 * order id after an OK update.
	 */
	public String orderNumber;

	/**
	 * paymentPrefs holds "check", proPrefs holds "lock", myPrefs holds the back-press count under
	 * "key", and infoPrefs holds the order number and prompt text.
	 */
	public SharedPreferences infoPrefs, adsPrefs, paymentPrefs, proPrefs, myPrefs;

	public LinearLayout adContainer1, adContainer2, adCross1Layout, adCross2Layout;

	public AdView topAdView, bottomAdView;
	/**
	 * Persisted back-press counter that climbs from 0 to 3 and then stays at 3.
	 */
	public int backPressCount;

	/**
	 * Both default to true when their keys are missing, meaning pro is locked and ads are loaded
	 * until a purchase clears them.
	 */
	public boolean proLocked, paymentChecked;
	public AlertDialog rateUsDialog;


	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

		switch (billingResult.getResponseCode()) {
			case BillingClient.BillingResponseCode.OK:
				// Re-queries owned in-app products instead of reading the purchases argument, and
				// takes the first entry's order id for the consult case.
				Purchase.PurchasesResult queryPurchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
				List<Purchase> purchasesList = queryPurchaseResult.getPurchasesList();
				orderNumber = purchasesList.get(0).getOrderId();
				purchasesList.get(0).getOrderId();

				// Each flag is cleared only while still set, and the field is updated together
				// with storage so later reads in this instance match what onStart would load.
				if (pendingAction == 2) {
					if (paymentChecked) {
						SharedPreferences.Editor editor = paymentPrefs.edit();
						editor.putBoolean("check", false);
						editor.apply();
						paymentChecked = false;
					}
				} else if (pendingAction == 1) {
					if (proLocked) {
						SharedPreferences.Editor editor = proPrefs.edit();
						editor.putBoolean("lock", false);
						editor.apply();
						proLocked = false;
					}

				} else if (pendingAction == 3) {
					// Because apply() updates the in-memory preferences at once, the following
					// read of "dietitian" returns the order number just put.
					SharedPreferences.Editor myPrefs = infoPrefs.edit();
					myPrefs.putString("dietitian", orderNumber);
					String dialogDisplay = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
					myPrefs.putString("info", dialogDisplay);
					myPrefs.apply();

					orderNumber = infoPrefs.getString("dietitian", " ");
					String getInfo = this.myPrefs.getString("info", " ");

				} else if (pendingAction == 4) {
					// Writes empty diet.chart and info1 entries into the sampleuser preferences
					// file.
					SharedPreferences.Editor myPrefs = getSharedPreferences("sampleuser", 0).edit();
					myPrefs.putString("diet.chart", "");
					String dialogDisplay = "";
					myPrefs.putString("info1", dialogDisplay);
					myPrefs.apply();

					String getPlanName1 = this.myPrefs.getString("diet.chart", "");
					String getInfo1 = this.myPrefs.getString("info1", "");
				}

				// finish() only schedules closing, so the consume loop below still runs after
				// MainActivity is started.
				finish();
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intent);

				// Each PURCHASED item is consumed so the same product can be bought again, with
				// results reported to SymptomsPurchaseCallback; pending purchases are left alone.
				for (Purchase purchase : purchases) {
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
						// Consume the purchase
						String purchaseToken = purchase.getPurchaseToken();
						// The exception propagates out of the billing callback rather than
						// skipping the purchase.
						if (purchaseToken == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						final ConsumeParams consumeParams = ConsumeParams.newBuilder()
								.setPurchaseToken(purchaseToken)
								.build();


						final SymptomsPurchaseCallback listener = new SymptomsPurchaseCallback(symptoms.this);
						billingClient.consumeAsync(consumeParams, listener);
					}
				}
				break;
			// A cancelled flow changes nothing, and pendingAction keeps its value for the next
			// attempt.
			case BillingClient.BillingResponseCode.USER_CANCELED:
				break;
			// Applies the same preference updates as OK, but without the re-query, navigation or
			// consumption, so the consult case stores whatever orderNumber already held.
			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:

				if (pendingAction == 2) {
					if (paymentChecked) {
						SharedPreferences.Editor editor = paymentPrefs.edit();
						editor.putBoolean("check", false);
						editor.apply();
						paymentChecked = false;
					}
				} else if (pendingAction == 1) {
					if (proLocked) {
						SharedPreferences.Editor editor = proPrefs.edit();
						editor.putBoolean("lock", false);
						editor.apply();
						proLocked = false;
					}

				} else if (pendingAction == 3) {
					SharedPreferences.Editor myPrefs = infoPrefs.edit();
					myPrefs.putString("dietitian", orderNumber);
					String dialogDisplay = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
					myPrefs.putString("info", dialogDisplay);
					myPrefs.apply();

					orderNumber = infoPrefs.getString("dietitian", " ");
					String getInfo = this.myPrefs.getString("info", " ");

				} else if (pendingAction == 4) {
					SharedPreferences.Editor myPrefs = getSharedPreferences("sampleuser", 0).edit();
					myPrefs.putString("diet.chart", "");
					String dialogDisplay = "";
					myPrefs.putString("info1", dialogDisplay);
					myPrefs.apply();

					String getPlanName1 = this.myPrefs.getString("diet.chart", "");
					String getInfo1 = this.myPrefs.getString("info1", "");
				}
				break;
		}
	}
	@Override
	public void onBackPressed() {
		// Each press raises the count by one and saves it. Starting from 0, the first press saves
		// 1 and finishes, and the second saves 2 and finishes. The third saves 3 and shows the
		// dialog, and every later press shows it again.
		if(backPressCount==0) {
			backPressCount=1;

			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();}
		else if(backPressCount==1) {
			backPressCount=2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();}
		else if(backPressCount==2) {
			backPressCount=3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();}



		if(backPressCount==3)
		{
			// The dialog is shown before setContentView so the rateus layout replaces the default
			// alert content installed at show time. It is not cancelable, so only its buttons can
			// close it.
			rateUsDialog = new AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			final Button dontRemindMeBtn = (Button) rateUsDialog.findViewById(R.id.bawesome);
			final Button submitBtn = (Button) rateUsDialog.findViewById(R.id.breason);
			final Button laterbtn = (Button) rateUsDialog.findViewById(R.id.blater);

			dontRemindMeBtn.setOnClickListener(new SymptomsRateClickListener(this));



			laterbtn.setOnClickListener(new SymptomsResetClickListener(this));


			submitBtn.setOnClickListener(new SymptomsEmailClickListener(this));

			// Returning keeps the activity open behind the dialog instead of finishing it.
			return;}

		else
			finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptomsoflisteria_liste);
		paymentPrefs = getSharedPreferences("payment", Activity.MODE_PRIVATE);
		// A missing key yields true, so ads are requested until a purchase writes false.
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs= getSharedPreferences("MyPref",MODE_PRIVATE);
		// The current field value, 0 on a new instance, is the default when nothing has been
		// saved.
		backPressCount=myPrefs.getInt("key",backPressCount);

		adsPrefs = getSharedPreferences("my pref1",
				Activity.MODE_PRIVATE);
		int smsCountInt = adsPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", Activity.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		// The buttons come from two included layouts, include and include1, and both sets get
		// matching listeners below.
		orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

		order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consult1Button = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUs1Button = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockPro1Button = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		infoPrefs = getSharedPreferences("ashish" ,MODE_PRIVATE);

		orderNumber = infoPrefs.getString("dietitian", "");
		String getInfo = infoPrefs.getString("info", "");


		String getPlanName1 = infoPrefs.getString("diet.chart", "");
		String getInfo1 = infoPrefs.getString("info1", "");



		// Artwork reflects the lock as read at creation; it is not refreshed when onStart re-reads
		// the flag.
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
		}


		// enablePendingPurchases must be called before build() in this billing library, and
		// setListener routes purchase updates to onPurchasesUpdated. Connection results go to
		// SymptomsBillingSetupListener.
		billingClient =

				BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		billingClient.startConnection(new SymptomsBillingSetupListener(this));



		// Records 3 so that a later purchase update stores the order number and the email prompt.
		consultButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					pendingAction = 3;
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		consult1Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					pendingAction = 3;
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		// Records 4 so that a later purchase update writes the empty diet chart entries.
		orderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					pendingAction = 4;
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});



		order1Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					pendingAction = 4;
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});







		// When locked this only records 1 for the pro-unlock update; when unlocked it opens the
		// pro features screen directly.
		unlockProButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (proLocked) {
					try
					{
						pendingAction = 1;
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
						Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (!proLocked) {
					Intent intent = new Intent(symptoms.this, AllProfeatures.class);
					startActivity(intent);
				}
			}
		});

		unlockPro1Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (proLocked) {
					try
					{
						pendingAction = 1;
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
						Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (!proLocked) {
					Intent intent = new Intent(symptoms.this, AllProfeatures.class);
					startActivity(intent);
				}
			}
		});







		// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The subject and
		// body embed app_name, and if no email app exists the ActivityNotFoundException is
		// swallowed without feedback.
		contactUsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support"+ "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}

			}


		});

		contactUs1Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support"+ "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}

			}


		});






		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);

		contentImage1 = (ImageView) findViewById(R.id.image1);
		contentImage2 = (ImageView) findViewById(R.id.image2);
		contentImage3 = (ImageView) findViewById(R.id.image3);

		contentImage1.setBackgroundResource(R.drawable.image4_liste);
		contentImage2.setBackgroundResource(R.drawable.image5_liste);
		contentImage3.setBackgroundResource(R.drawable.image6_liste);

		adCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
		adCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
		adContainer1 = (LinearLayout) findViewById(R.id.linearads1);
		// Ad containers start hidden and are revealed only by the ad listeners below, so a failed
		// or skipped load leaves no empty space.
		adContainer1.setVisibility(View.GONE);

		adContainer2 = (LinearLayout) findViewById(R.id.linearads2);
		adContainer2.setVisibility(View.GONE);

		adCross1Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


			}
		});

		adCross2Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


			}
		});

		promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent= new Intent(getApplicationContext(),GiftActivity.class);
				startActivity(intent);

			}
		});





		// Routes the on-screen back image through onBackPressed so it advances the same persisted
		// counter.
		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();
			}
		});

		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();

		// Ads are requested only while the payment check is still true. Each AdView stays GONE
		// until onAdLoaded shows both it and its container.
		if (paymentChecked) {
			topAdView = (AdView)findViewById(R.id.adView1);
			topAdView.setVisibility(View.GONE);
			AdRequest topAdRequest = new AdRequest.Builder().build();
			topAdView.loadAd(topAdRequest);

			topAdView.setAdListener(new AdListener()  {

				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adContainer1.setVisibility(View.VISIBLE);
				}});

			bottomAdView = (AdView)findViewById(R.id.adView2);
			bottomAdView.setVisibility(View.GONE);
			AdRequest bottomAdRequest = new AdRequest.Builder().build();
			bottomAdView.loadAd(bottomAdRequest);

			bottomAdView.setAdListener(new AdListener()  {

				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adContainer2.setVisibility(View.VISIBLE);
				}});

			}


	}
	@Override
	public void onDestroy(){
		// The ad views are null when the payment check was false, hence the guards.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		// Clearing the backgrounds drops references to the three content drawables.
		contentImage1.setBackgroundResource(0);
		contentImage2.setBackgroundResource(0);
		contentImage3.setBackgroundResource(0);
		try {
			// Deletes the whole cache directory, including the directory itself; a failure is only
			// logged, so teardown continues.
			deleteRecursively(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.gc();
		Runtime.getRuntime().gc();

		// Everything thrown in this block is caught and logged under the tag "Constraints", so
		// onDestroy completes normally.
		try {
			PurchaseApplication.initialize();
			// always ends in a NullPointerException, which is logged below
			throw null;
		}catch (Exception e){
			Log.e("Constraints", "Exception: " + e);
		}
	}
	/**
	 * Depth-first delete that stops at the first failure and returns false. Null or nonexistent
	 * paths also return false. Example: for dir containing file a and folder b holding c, it
	 * deletes a, then c, then b, then dir, and returns true only if all four succeed.
	 */
	public static boolean deleteRecursively(File directory) {
		if (directory != null && directory.isDirectory()) {
			for (String child : directory.list())
				if (!deleteRecursively(new File(directory, child)))
					return false;
			return directory.delete();
		} else if (directory != null && directory.isFile())
			return directory.delete();
		else
			return false;
	}

	@Override
	public void onStart() {
		// Re-reads the cached flags each time the activity becomes visible, so click handlers see
		// values written while it was in the background.
		proPrefs = getSharedPreferences("pro", Activity.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);


		paymentPrefs = getSharedPreferences("payment", Activity.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs= getSharedPreferences("MyPref",MODE_PRIVATE);
		backPressCount=myPrefs.getInt("key",backPressCount);
		adsPrefs = getSharedPreferences("my pref1",
				Activity.MODE_PRIVATE);
		int smsCountInt = adsPrefs.getInt("ads", 0);



		super.onStart();
	}


}
