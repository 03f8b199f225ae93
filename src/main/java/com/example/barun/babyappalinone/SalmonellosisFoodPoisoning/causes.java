/*
 * Shows an illustrated page on the causes of salmonellosis, with two identical button bars,
 * optional banner ads and in-app billing. Saved preferences drive its state: "lock" in "pro" sets
 * the pro button's image and action, "check" in "payment" decides whether ads load, and "key" in
 * "MyPref" counts back presses toward a rating dialog. Button taps only record a pendingAction
 * code. When the billing client reports a result, onPurchasesUpdated uses that code to choose
 * which preference to change, then consumes the purchases. onStart rereads the same preferences,
 * so changes made on other screens take effect when the page is shown again.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.CausesConsumeListener;
import app.dialogs2.CausesEmailFeedbackClickListener;
import app.dialogs2.CausesInventoryListener;
import app.dialogs2.CausesResetClickListener;
import app.dialogs2.CausesStoreLinkClickListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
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
 * Implements PurchasesUpdatedListener so that setListener(this) in onCreate sends every billing
 * result to onPurchasesUpdated on this activity.
 */
public class causes extends Activity implements PurchasesUpdatedListener {
	
	/**
	 * Starts as the order id saved under "dietitian", or an empty string if none is saved. A
	 * successful purchase replaces it with the first order id that queryPurchases returns.
	 */
	public String orderNumber;

	public Button topOrderButton,topConsultButton,bottomConsultButton,
			bottomOrderButton,topUnlockProButton,
			bottomUnlockProButton,topContactUsButton,bottomContactUsButton;
	public ImageView promoImage ;
	public ImageView subImage;
	public ImageView backImage;
	public ImageView imageView1;
	public ImageView imageView2;
	public ImageView imageView3;
	public ImageView imageView4;
	public ImageView imageView5;
	public	MemoryCache cleaner = new MemoryCache();
	public SharedPreferences dietitianPrefs;
	public SharedPreferences proPrefs;
	public SharedPreferences paymentPrefs;
	public SharedPreferences myPrefs;
	public SharedPreferences adPrefs;
	public AlertDialog rateDialog;
	public AdView topAdView;
	public AdView bottomAdView;
	public LinearLayout topAdsCross;
	public LinearLayout bottomAdsCross;
	public LinearLayout topAdsLayout;
	public LinearLayout bottomAdsLayout;
	/**
	 * Mirrors "check" in the "payment" preferences, which defaults to true. While it is true,
	 * onCreate loads both banner ads; a completed purchase with pendingAction 2 sets it to false.
	 */
	public boolean checkPending;
	/**
	 * Mirrors "lock" in the "pro" preferences, which defaults to true. It decides both the unlock
	 * button's image and whether tapping that button records a purchase or opens the pro features.
	 */
	public boolean locked;
	/**
	 * Counts back presses from 0 to 3 and is saved under "key" in "MyPref", so the count carries
	 * over between visits.
	 */
	public int backPressCount;
	public BillingClient billingClient;
	/**
	 * Records which purchase a billing result applies to: 1 unlocks pro, 2 clears the ad flag, 3
	 * stores a dietitian order, and 4 stores diet chart entries. A value of 0, the default,
	 * matches no branch.
	 */
	public int pendingAction;



	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
		// In the Play Billing library, code 0 is OK, 1 is user cancelled and 7 is item already
		// owned. Any other code falls through with no effect.
		switch (billingResult.getResponseCode()) {
			case 0 :
				// Reads the order id and SKU from the first cached in-app purchase rather than
				// from the list passed in.
				Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
				orderNumber = (purchasesResult.getPurchasesList().get(0).getOrderId());
				String productIdAds = (purchasesResult.getPurchasesList().get(0).getSku());
				// The branches are exclusive, so only the purchase recorded by the last tapped
				// button updates the saved state.
				if (pendingAction == 2){
					if(checkPending) {
						AppUtils.saveBoolean(paymentPrefs,"check",false);
						checkPending = false;
					}

				}else if( pendingAction == 1){
					if(locked) {
						AppUtils.saveBoolean(proPrefs,"lock",false);
						locked = false;
					}

				}else if( pendingAction == 3) {
					// Saves the order number together with the instruction text, then reads the
					// number back from the same preferences.
					AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					orderNumber = dietitianPrefs.getString("dietitian"," ");
					String info = myPrefs.getString("info"," ");

				}else if( pendingAction == 4) {
					// Writes empty strings under "diet.chart" and "info1" in the dietitian
					// preferences.
					AppUtils.putStrings(dietitianPrefs, "diet.chart", "", "info1", "");
					String chartOrder = myPrefs.getString("diet.chart","");
					String info1 = myPrefs.getString("info1","");

				}
				// Closes this page and opens MainActivity before the consume loop runs. The loop
				// still runs, because finish() does not return early.
				finish() ;
				startActivity(new Intent(getApplicationContext(), MainActivity.class));

				// Consumes each purchase whose state is PURCHASED, so the same product can be
				// bought again. Purchases still pending are skipped, and CausesConsumeListener
				// receives each consume result.
				for ( Purchase purchase : list){
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					String purchaseToken = purchase.getPurchaseToken();

						ConsumeParams consumeParams =
								ConsumeParams.newBuilder()
										.setPurchaseToken(purchaseToken)
										.build();

						ConsumeResponseListener listener = new CausesConsumeListener(causes.this);
						billingClient.consumeAsync(consumeParams, listener);


					}
                     }
				break;
			// A cancelled purchase leaves every state unchanged.
			case 1:


				break;
			// An already owned item gets the same preference updates as a successful purchase. It
			// does not navigate away or consume anything.
			case 7 :
				if (pendingAction == 2){
					if(checkPending) {
						AppUtils.saveBoolean(paymentPrefs,"check",false);
						checkPending = false;
					}
				}else if( pendingAction == 1){
					if(locked) {
						AppUtils.saveBoolean(proPrefs,"lock",false);
						locked = false;
					}

				}else if( pendingAction == 3) {
					AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					orderNumber = dietitianPrefs.getString("dietitian"," ");
					String info = myPrefs.getString("info"," ");

				}else if( pendingAction == 4) {
					AppUtils.putStrings(dietitianPrefs, "diet.chart", "", "info1", "");
					String chartOrder = myPrefs.getString("diet.chart","");
					String info1 = myPrefs.getString("info1","");

				}
				break;
		}


	}


	@Override
	public void onBackPressed() {

		// Each branch moves the count up by one and saves it at once. For example, a fresh count
		// of 0 becomes 1 and the page closes; the third press moves it from 2 to 3 and opens the
		// dialog instead.
		if (backPressCount == 0){
			backPressCount = 1 ;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit() ;
			editor.putInt("key", backPressCount);
			editor.apply();
		}else if (backPressCount == 1) {
			backPressCount = 2 ;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit() ;
			editor.putInt("key", backPressCount);
			editor.apply();
		}else if (backPressCount == 2) {
			backPressCount = 3 ;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit() ;
			editor.putInt("key", backPressCount);
			editor.apply();
		}



		// The count stops at 3, so every later back press shows the dialog again, unless a
		// listener changes the saved count.
		if(backPressCount == 3){
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();

			// The content view is set after show() because the dialog builds its own layout the
			// first time it is shown. Setting the view earlier would let that layout replace it.
			rateDialog.setContentView(R.layout.rateus);
			// The dialog cannot be dismissed with back, so it closes only through one of its three
			// buttons.
			rateDialog.setCancelable(false) ;
			rateDialog.setTitle("") ;
			Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button reason = (Button) rateDialog.findViewById(R.id.breason);
			Button later = (Button) rateDialog.findViewById(R.id.blater);


			awesome.setOnClickListener(new CausesStoreLinkClickListener(this));

			later.setOnClickListener(new  CausesResetClickListener(this)
			);

			reason.setOnClickListener(new  CausesEmailFeedbackClickListener(this));



		}else{
			// With fewer than three counted presses, back simply closes the page.
			this.finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.causes_salmo);

		System.gc();
		Runtime.getRuntime().gc();
		cleaner.clear();
		paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
		// Defaults to true, so ads are shown until a purchase clears the flag.
		checkPending = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// Falls back to the field's current value, which is 0 for a new instance, when nothing is
		// saved yet.
		backPressCount= myPrefs.getInt("key", backPressCount);
		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		int ads = adPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);

		// The top and bottom bars are two included layouts whose button ids differ by a trailing
		// "1". Each button is looked up inside its own include.
		topOrderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		topConsultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		topContactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		topUnlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

		bottomOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		bottomConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		bottomContactUsButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		bottomUnlockProButton = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		dietitianPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
		orderNumber = dietitianPrefs.getString("dietitian","");
		String info = dietitianPrefs.getString("info","");
		String chartOrder = dietitianPrefs.getString("diet.chart", "");
		String chartInfo = dietitianPrefs.getString("info1", "");

		// Unlocked users see the go-to-pro image, and locked users see the unlock image.
		if(!locked){
			topUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			bottomUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
		}else{
			topUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			bottomUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
		}


		//set up in app billing

		billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		// Opens the billing connection; CausesInventoryListener handles the outcome of the
		// connection.
		billingClient.startConnection(new CausesInventoryListener(this));


		//Consulting the dietitian: marks it as the pending purchase
		topConsultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Only records code 3 for a later billing result and does not start a purchase
					// here.
					pendingAction = 3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		//Consulting the dietitian: marks it as the pending purchase
		bottomConsultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction = 3;


				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});


		//Ordering a diet chart: marks it as the pending purchase
		topOrderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try{
					// Only records code 4 for the next billing result.
					pendingAction = 4;

				}catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		//Ordering a diet chart: marks it as the pending purchase
		bottomOrderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try{
					pendingAction = 4;

				}catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		//Unlocking pro: marks it as the pending purchase, or opens the pro features once unlocked
		topUnlockProButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// While locked, the tap records code 1. Once unlocked, the same button opens
				// AllProfeatures instead.
				if(locked){
					try{
						pendingAction = 1;

					}catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}else if(!locked){
					Intent myIntent = new Intent(causes.this,
							AllProfeatures.class);
					causes.this.startActivity(myIntent);

				}

			}

		});

		//Unlocking pro: marks it as the pending purchase, or opens the pro features once unlocked
		bottomUnlockProButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(locked){
					try{
						pendingAction = 1;


					}catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}else if(!locked){
					Intent myIntent = new Intent(causes.this,
							AllProfeatures.class);
					causes.this.startActivity(myIntent);

				}


			}

		});


		//The below code is for launching the email intent when user contact us
		topContactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
				// recipient, subject and body are passed as extras.
				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "support@healthapp.example" });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"User Enquiry From App: " +causes.this.getResources().getString(R.string.app_name));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Dear Healthapp.example Technical Support\n"
								+ "I downloaded your App " +causes.this.getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");
				// If no app can handle the intent, the exception is caught and nothing happens, so
				// the page does not crash.
				try {
					causes.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}

			}
		});

		//The below code is for launching the email intent when user contact us
		bottomContactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "support@healthapp.example" });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"User Enquiry From App: " +causes.this.getResources().getString(R.string.app_name));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						"Dear Healthapp.example Technical Support\n"
								+ "I downloaded your App " +causes.this.getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");
				try {
					causes.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}

			}
		});

		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);

		imageView1 = (ImageView) findViewById(R.id.image1);
		imageView2 = (ImageView) findViewById(R.id.image2);
		imageView3 = (ImageView) findViewById(R.id.image3);
		imageView4 = (ImageView) findViewById(R.id.image4);
		imageView5 = (ImageView) findViewById(R.id.image5);

		imageView1
				.setBackgroundResource(R.drawable.image16_salmo);
		imageView2
				.setBackgroundResource(R.drawable.image17_salmo);
		imageView3
				.setBackgroundResource(R.drawable.image18_salmo);
		imageView4
				.setBackgroundResource(R.drawable.image19_salmo);
		imageView5
				.setBackgroundResource(R.drawable.image20_salmo);

		topAdsCross =  (LinearLayout) findViewById(R.id.AdsCross1);
		bottomAdsCross =  (LinearLayout) findViewById(R.id.AdsCross2);
		topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
		bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);

		// Both ad containers stay hidden until an ad actually loads.
		topAdsLayout.setVisibility(View.GONE);
		bottomAdsLayout.setVisibility(View.GONE);

		topAdsCross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		bottomAdsCross.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		promoImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent myIntent = new Intent(getApplicationContext(),
						GiftActivity.class);
				causes.this.startActivity(myIntent);

			}
		});
		backImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The on-screen back image shares the same press counter and rating dialog as the
				// hardware back key.
				onBackPressed();


			}
		});


		System.gc();
		Runtime.getRuntime().gc();
		cleaner.clear();
		// Ads are requested only while the "check" flag is true. When it is false, the ad views
		// are never assigned.
		if(checkPending) {

			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
			AdRequest ad1 = builder1.build();
			topAdView.loadAd(ad1);

			// When an ad loads, the listener shows both the ad and its surrounding container.
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					topAdsLayout.setVisibility(View.VISIBLE);
				}
			});

			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
			AdRequest ad2 = builder2.build();
			bottomAdView.loadAd(ad2);

			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					bottomAdsLayout.setVisibility(View.VISIBLE);
				}
			});

		}

	}

	@Override
	public void onDestroy() {
		// The null checks cover the case where checkPending was false and neither ad view was
		// assigned.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();


		// Clearing the backgrounds releases the five drawables held by the image views.
		imageView1.setBackgroundResource(0);
		imageView2.setBackgroundResource(0);
		imageView3.setBackgroundResource(0);
		imageView4.setBackgroundResource(0);
		imageView5.setBackgroundResource(0);

		try {
			// A failed cache deletion is only printed, so the cleanup steps after it still run.
			deleteRecursive(getCacheDir());
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		AppUtils.cleanUp();

		try {
			PurchaseApplication.initialize();
			// always ends in the handler below
			throw null;
		}catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
            return;
        }
	}
	
	/**
	 * Deletes a file, or a directory tree depth first. For example, with dir/a and dir/b/c it
	 * deletes a, then c, then b, then dir. It returns false for null, for a missing path or at the
	 * first child that cannot be deleted, and leaves later children in place.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
	    if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
	        for (String childs : fileOrDirectory.list()) {
	            boolean success = deleteRecursive(new File(fileOrDirectory,
	                    childs));
	            if (!success) {
	                return false;
	            }
	        }
	        // A directory is deleted only after all of its children are gone, because File.delete
	        // fails on a directory that is not empty.
	        return fileOrDirectory.delete();
	    }

	    return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
	}

	@Override
	public void onStart() {
		// reload the saved state each time the screen is shown
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		// Purchases completed elsewhere may have changed "lock", so the flag is reread here rather
		// than only in onCreate.
		locked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
		checkPending = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// If nothing is saved, the count keeps its current in-memory value.
		backPressCount= myPrefs.getInt("key", backPressCount);
		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		int ads = adPrefs.getInt("ads", 0);
		super.onStart();

	}

}
