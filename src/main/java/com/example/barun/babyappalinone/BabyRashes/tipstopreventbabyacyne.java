/*
 * Shows one tip picture together with pro-unlock, consult, order, contact and ad controls, and
 * handles billing results in d. onCreate and onStart load several SharedPreferences files into
 * fields such as the pro lock, the payment check and a back-press stage. The purchase buttons only
 * record a pendingAction code, and d later reads that code to decide which flag or text to save.
 * onBackPressed advances a stored counter across sessions and shows a rating dialog once it
 * reaches 3, and onDestroy releases the ad views and the cache.
 */
package com.example.barun.babyappalinone.BabyRashes;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.listeners.RateAppClickListener;
import app.listeners.TipsResetPrefsClickListener;
import app.listeners.TipsEmailClickListener;
import app.listeners.TipsInAppSetupCallback;
import app.listeners.PreventionBillingListener;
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

public class tipstopreventbabyacyne extends Activity implements i {
	/**
	 * These views are looked up in onCreate; onDestroy dereferences rashImage1, so it relies on
	 * onCreate having completed.
	 */
	public ImageView rashImage1,promoImage,backButton,subImage;
	public Button orderButton,contactUsButton,order1Button,contactUs1Button,
	unlockProButton,unlockPro1Button;
	/**
	 * Back-press stage stored under "key" in MyPref: stages 0, 1 and 2 advance by one per press,
	 * and 3 shows the rating dialog.
	 */
	public int backPressCount;
	
	
	public SharedPreferences proPrefs,adPrefs,myPrefs,paymentPrefs,infoPrefs;
	public a_2 billingClient;
	public AlertDialog rateUsDialog;
	public LinearLayout adsCross1Layout,adsCross2Layout,adsLayout1,adsLayout2;
	public Button consultButton,consult1Button;
	public AdView topAdView, bottomAdView;
	/**
	 * Both default to true when nothing is stored; d sets each to false and saves it.
	 */
	public boolean  proLocked, paymentChecked;
	/**
	 * Code set by the last button tapped and read in d: 1 for unlock pro, 3 for consult, 4 for
	 * order, and 2 clears the payment check.
	 */
	public int pendingAction;
	public MemoryCache sessionHelper = new MemoryCache();public String dietitianText ;
	@Override
	public void onDestroy() {
		// The ad views are assigned only when paymentChecked was true in onCreate, so either can
		// be null here.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		rashImage1.setBackgroundResource(0);

		try {
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppUtils.cleanUp();

		sessionHelper.clear();
		
		try {
			PurchaseApplication.initialize();
			// always ends in the catch below with a NullPointerException
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
			return;
		}
	}
	public static boolean deleteRecursive(File path) {
		if (path != null) {
			if (path.isDirectory()) {
				for (String child : path.list()) {
					if (!deleteRecursive(new File(path, child))) {
						return false;

					}

				}
				return path.delete();

			} else if (path != null && path.isFile()) {
				return path.delete();

			} else {
				return false;
			}
		}
		return false;

	}
	
	
	@Override
	public void onStart() {
		// Reading the flags again on every start picks up values that were saved while the
		// activity was stopped.
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);
		
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		
		myPrefs = getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		// The field's current value is the default, so a missing key keeps the in-memory stage,
		// which is 0 on first use.
		backPressCount = myPrefs.getInt("key", backPressCount);
		
		adPrefs = getSharedPreferences("my pref1",
				Context.MODE_PRIVATE);
		int ads= adPrefs.getInt("ads", 0);

		
		super.onStart();
	}
	@Override
	public void onBackPressed() {
	
		// Each press below stage 3 advances the stage and saves it with apply, so the count
		// survives restarts. Trace from a fresh install: the first press stores 1 and finishes,
		// the next launch's press stores 2 and finishes, and the press after that stores 3 and
		// opens the dialog. At 3 no branch matches, so every later press shows the dialog.
		if (backPressCount == 0) {
			backPressCount = 1;
			
			myPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}

		else if (backPressCount == 1) {
			backPressCount = 2;
			
				myPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}

		else if (backPressCount == 2) {
			backPressCount = 3;
			
			myPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}
	
	if(backPressCount == 3){
			
			// show() comes before setContentView, so the custom rating layout replaces the
			// dialog's own content rather than being overwritten when the dialog is created.
			// Because the dialog is not cancelable, back and outside taps do not dismiss it.
			rateUsDialog = new AlertDialog.Builder(tipstopreventbabyacyne.this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button reason = (Button) rateUsDialog.findViewById(R.id.breason);
			Button awesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
		    Button later = (Button) rateUsDialog.findViewById(R.id.blater);
			awesome.setOnClickListener(new RateAppClickListener(
					tipstopreventbabyacyne.this));
			later.setOnClickListener(new TipsResetPrefsClickListener(
					tipstopreventbabyacyne.this));
			reason.setOnClickListener(new TipsEmailClickListener(tipstopreventbabyacyne.this));
		

		} else {
			
			finish();
		}
		
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipstopreventbabyacyne);
		
		// These flags are read here as well as in onStart because the unlock images and the ad
		// block below need them before onStart runs.
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

	
		
		myPrefs = getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		backPressCount = myPrefs.getInt("key", backPressCount);
		
		adPrefs = getSharedPreferences("my pref1",
				Context.MODE_PRIVATE);
		int ads= adPrefs.getInt("ads", 0);
		

		
		promoImage=(ImageView) findViewById(R.id.promo);
		
		subImage=(ImageView) findViewById(R.id.sub);

		
		backButton = (ImageView) findViewById(R.id.back);
			


		
		rashImage1 = (ImageView) findViewById(R.id.image1);
		rashImage1.setBackgroundResource(R.drawable.rash_pic28);

		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		// Each control set sits in its own included layout with distinct ids, so both copies are
		// looked up and wired the same way.
		orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
		order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consult1Button = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUs1Button = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockPro1Button = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		infoPrefs = getSharedPreferences("ashish",
				Context.MODE_PRIVATE);
		
		dietitianText = infoPrefs.getString("dietitian", "");
		String informationText = infoPrefs.getString("info", "");
		String dietText = infoPrefs.getString("diet.chart", "");
		String informationText1= infoPrefs.getString("info1", "");
		
		// The unlock images follow the stored pro lock: unlocked shows the go-to-pro picture, and
		// locked shows the unlock picture.
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {

			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
		}
		
		// The activity is passed in and also implements i, whose d method below handles the
		// results.
		billingClient = new b_2(null, true, this, this);
		billingClient.e( new TipsInAppSetupCallback(this));
		
		
		// The consult and order buttons only store pendingAction; the work happens when d is
		// called.
		consultButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 3;

				}


				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText( tipstopreventbabyacyne.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		consult1Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 3;

				}


				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText( tipstopreventbabyacyne.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		orderButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 4;

				}


				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText( tipstopreventbabyacyne.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		order1Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 4;

				}


				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText( tipstopreventbabyacyne.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
		// When pro is locked, this stores action 1 for d; when it is unlocked, it opens the pro
		// feature screen.
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (proLocked ) {
					try {

						pendingAction = 1;

					}

					catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText( tipstopreventbabyacyne.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}

				} else {
					if (!proLocked) {
						Intent intent = new Intent( tipstopreventbabyacyne.this, AllProfeatures.class);
						startActivity(intent);
					}

				}

			}
		});
		
		unlockPro1Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (proLocked ) {
					try {

						pendingAction = 1;

					}

					catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText( tipstopreventbabyacyne.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}

				} else {
					if (!proLocked) {
						Intent intent = new Intent( tipstopreventbabyacyne.this, AllProfeatures.class);
						startActivity(intent);
					}

				}

			}
		});
		
		contactUsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, with the
				// recipient, subject and body prefilled.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "support@sunbeam.example" }); 

				String subject = "User Enquiry From App: "
						+ getResources().getString(R.string.app_name);
				String message = "Dear Sunbeam.example Technical Support"
						+ "\n" + "I downloaded your App "
						+ getResources().getString(R.string.app_name)
						+ " and I have following Query:" + "\n\n";

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

				try{
					// If no app can take the intent the exception is swallowed, so the tap does
					// nothing.
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));}catch(ActivityNotFoundException e){}
			}
		});
		
		contactUs1Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
						new String[] { "support@sunbeam.example" }); 

				String subject = "User Enquiry From App: "
						+ getResources().getString(R.string.app_name);
				String message = "Dear Sunbeam.example Technical Support"
						+ "\n" + "I downloaded your App "
						+ getResources().getString(R.string.app_name)
						+ " and I have following Query:" + "\n\n";

				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

				try{
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));}catch(ActivityNotFoundException e){}
			}
		});

		
		
		adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
		
		// Both ad containers start hidden and are shown only from onAdLoaded, so an ad that never
		// loads leaves no empty space.
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout1.setVisibility(View.GONE);
		
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);
		
		
		adsCross1Layout.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				

			}
		});
		adsCross2Layout.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
			
				
			}
		});
		
		promoImage.setOnClickListener( new View.OnClickListener() {
			public void onClick(View view) {
				
				
				Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(intent);
				
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                onBackPressed();
			}
		});

		System.gc();
		Runtime.getRuntime().gc();

		sessionHelper.clear();
		
		// Ads load only while paymentChecked is still true; once d clears it, later launches skip
		// this block and leave both ad views null.
		if (paymentChecked) {
		
		 topAdView = (AdView) this.findViewById(R.id.adView1);
		 AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
		 AdRequest adRequest1 = new AdRequest(adBuilder1);
		 topAdView.loadAd(adRequest1);
				
                 topAdView.setAdListener( new AdListener()  {
			
			@Override
			public void onAdLoaded() {
				
					topAdView.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);

			}

		});
		 
                bottomAdView = (AdView) this.findViewById(R.id.adView2);
        AdRequest.Builder adBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
         AdRequest adRequest2 = new AdRequest(adBuilder2);
        bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener( new AdListener()  {
			
			@Override
			public void onAdLoaded() {
				
					bottomAdView.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
			        
			}

		});
  }
		
	
			
		
		

           AppUtils.afterCreate();
           sessionHelper.clear();
}
	/**
	 * Branches on the response code in the result's field a. For 0, it applies the pending action,
	 * then finishes, starts MainActivity and passes each purchase whose b() is 1 to
	 * billingClient.a together with a PreventionBillingListener. For 7, it applies the same
	 * pending action and does nothing more. Any other code is ignored.
	 */
	@Override
	public void d(e billingResult, List<h> purchases) {
		int responseCode = billingResult.a;

		if (responseCode == 0) {
			// The list from c("inapp") must have at least one entry, or get(0) throws; the first
			// entry's a() replaces dietitianText, which action 3 then saves.
			h.a_2 queryProductDetailsParams = billingClient.c( "inapp");
			List<h> purchasesList = queryProductDetailsParams.a;
			dietitianText = purchasesList.get(0).a();
			purchasesList.get(0).a();

			// Action 2 clears the payment check and action 1 unlocks pro; each flag is saved and
			// then mirrored in its field, and only while it is still set.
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

				// Action 3 saves dietitianText and the order-number notice under "dietitian" and
				// "info" in the info preferences.
				String informationText = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
				AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianText, "info", informationText);
				dietitianText = infoPrefs.getString("dietitian", " ");
				String informationText1 = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				String dietText = "";
				String informationText1 = "";
				// Action 4 writes empty strings under "diet.chart" and "info1" in the "sampleuser"
				// preferences.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", dietText, "info1", informationText1);
				String dietText1 = myPrefs.getString("diet.chart", "");
				String informationText2 = myPrefs.getString("info1", "");
			}


			// finish() only schedules the end of the activity, so MainActivity is still started
			// and the loop below still runs.
			finish();
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			for (h purchase : purchases) {
				// state 1 is a completed purchase
				if (purchase.b() == 1) {

					String purchaseToken = purchase.c();
					if (purchaseToken == null) {
						// A null token throws before any remaining purchases in the list are
						// handled.
						throw new IllegalArgumentException("Purchase token must be set");
					}
					f consumeParams = new f();
					consumeParams.a = purchaseToken;
					PreventionBillingListener consumeResponseListener = new PreventionBillingListener( this);
					billingClient.a(consumeParams, consumeResponseListener);
				}
			}

		} else if (responseCode == 7) {

			// Uses the same action branching as code 0, but without the list lookup, the restart
			// or the loop over purchases.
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

				String informationText = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
				AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianText, "info", informationText);
				dietitianText = infoPrefs.getString("dietitian", " ");
				String informationText1 = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				String dietText = "";
				String informationText1 = "";
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", dietText, "info1", informationText1);
				String dietText1 = myPrefs.getString("diet.chart", "");
				String informationText2 = myPrefs.getString("info1", "");
			}
		}

	}
}
