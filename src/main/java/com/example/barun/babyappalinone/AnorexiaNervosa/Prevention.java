/*
 * Shows a prevention info screen with two identical sets of action buttons, banner ads that can be
 * turned off, a promo image and a rating prompt that appears on back press. Three
 * SharedPreferences files control the screen: "payment"/"check" decides whether banner ads load,
 * "pro"/"lock" picks the unlock button's artwork and what it does on click, and "MyPref"/"key"
 * counts back presses across visits. Button clicks only store an action code in pendingAction.
 * When the billing library later calls onPurchasesUpdated, that code decides which preference gets
 * updated. An OK result also finishes the screen, opens MainActivity and starts consuming
 * purchases, while ITEM_ALREADY_OWNED only updates preferences.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.dialog.action.PreventionPurchaseListener;
import app.dialog.action.PreventionStateListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Prevention extends Activity implements PurchasesUpdatedListener {
	/**
	 * Set when the instance is constructed. The rate-us handler uses it to build store links from
	 * the package name.
	 */
	public Context context=this;
	public AdView adView1;
	public AdView adView3;
	public SharedPreferences appPrefs;
	public LinearLayout adsLayout1;
	public LinearLayout adsLayout3;
	public Button orderButton;
	public Button consultButton;
	public Button contactButton;
	public Button orderButton1;
	public Button consultButton1;
	public Button contactButton1;
	public LinearLayout adsCrossLayout1;
	public LinearLayout adsCrossLayout3;
	public Button unlockProButton;
	public Button unlockProButton1;
	/**
	 * True means banner ads are requested in onCreate. It is set to false, and saved, only by the
	 * pendingAction 2 branches of onPurchasesUpdated.
	 */
	public Boolean paymentChecked;
	public SharedPreferences proPrefs;
	/**
	 * Mirrors "pro"/"lock". It stays true until a pendingAction 1 purchase result sets both the
	 * field and the stored value to false.
	 */
	public boolean proLocked;
	// 1 = pro unlock, 2 = payment check, 3 = dietitian consultation, 4 = diet chart order
	public int pendingAction;
	public BillingClient billingClient;
	/**
	 * Loaded from "ashish"/"dietitian" in onCreate. On an OK purchase result it is overwritten
	 * before the pendingAction 3 branch saves it back.
	 */
	public String dietitianNumber;
	public SharedPreferences ashishPrefs;
	/**
	 * Back-press counter from 0 to 3, persisted under "MyPref"/"key" so that it survives leaving
	 * and reopening the screen.
	 */
	public int clickCount = 0;
	public AlertDialog rateUsDialog;
	public SharedPreferences paymentPrefs;
	public MemoryCache cleanupHelper = new MemoryCache();
	public ImageView headerImage;
	public ImageView promoImage;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.anorexia_prevention);
		promoImage=(ImageView) this.findViewById(R.id.promo);
		headerImage=(ImageView) this.findViewById(R.id.image1);
		headerImage.setBackgroundResource(R.drawable.prevention1);
		String app=getResources().getString(R.string.app_name);
		paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
		// With no stored value the default is true, so on a fresh install ads are requested.
		paymentChecked = paymentPrefs.getBoolean("check", true);
		appPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		clickCount = appPrefs.getInt("key", clickCount); // 0 is the default value
		proPrefs =this.getSharedPreferences("pro",Context.MODE_PRIVATE );
		// Defaults to true, so the locked artwork and the purchase path apply until an unlock is
		// stored.
		proLocked = proPrefs.getBoolean("lock", true);
		// Each of the two included layouts holds its own order, consult, contact and unlock
		// buttons. Both sets are wired to identical handlers below.
		orderButton = (Button) findViewById(R.id.include)
				.findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);
		orderButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);



		ashishPrefs = this.getSharedPreferences("ashish", Context.MODE_PRIVATE);
		dietitianNumber = ashishPrefs.getString(
				"dietitian", "");
		String dietitianSlot = ashishPrefs.getString("info", "");
		String dietChart = ashishPrefs.getString(
				"diet.chart", "");
		String dietChartSlot = ashishPrefs.getString("info1", "");
//Check for payment
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		//Billing client
		billingClient = new BillingClientImpl(null, true, this, this);

		billingClient.e(new PreventionPurchaseListener(this));

//help from dietitian
		consultButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Only records the request. onPurchasesUpdated reads pendingAction later to
					// decide what to store; 3 selects the "dietitian" branch.
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevention.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevention.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Code 4 selects the "diet.chart"/"info1" branch in onPurchasesUpdated.
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevention.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		orderButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevention.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

//pro features
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// proLocked is read at click time, so once a purchase result in this session
				// clears it, the same button opens AllProfeatures.
				if (proLocked) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Prevention.this, "Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if(!proLocked){
					Intent intent= new Intent(Prevention.this,AllProfeatures.class);
					startActivity(intent);
	
				}
			}
		});
		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (proLocked) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Prevention.this, "Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if(!proLocked){
					Intent intent= new Intent(Prevention.this,AllProfeatures.class);
					startActivity(intent);
					
				}
			}
		});
//Contact us code
		contactButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. If no
				// app can handle it, the ActivityNotFoundException is swallowed and the click does
				// nothing.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});
			contactButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
			// Builds the same support email as the first contact button.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setData(Uri.parse("mailto:"));
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});

		//ad placed
		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout3 = (LinearLayout) findViewById(R.id.AdsCross3);
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden. They are made visible only in onAdLoaded, so an ad that
		// fails or is skipped leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
		adsLayout3 = (LinearLayout) findViewById(R.id.linearads3);
		adsLayout3.setVisibility(View.GONE);
//payment check
		billingClient = new BillingClientImpl(null, true, this, this);

		billingClient.e(new PreventionPurchaseListener(this));

		// Setting a listener makes these views clickable, so taps on them are consumed without any
		// action.
		adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		adsCrossLayout3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// Ads load only while paymentChecked is true. For example, once a pendingAction 2 result
		// stores false, the next onCreate skips both requests and the containers stay GONE.
		if (paymentChecked)
		{adView1 = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
			AdRequest adRequest = new AdRequest(adRequestBuilder);
			adView1.loadAd(adRequest);

			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}

			});
			adView3 = (AdView) findViewById(R.id.adView3);
			AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView3, View.GONE);
			AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
			adView3.loadAd(adRequest1);

			adView3.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					adView3.setVisibility(View.VISIBLE);
					adsLayout3.setVisibility(View.VISIBLE);
				}

			});

		}
		// The promo image opens GiftActivity on top of this screen.
		promoImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(Prevention.this,GiftActivity.class);
				startActivity(intent);

			}
		});
	}
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Only OK and ITEM_ALREADY_OWNED update state. Every other code leaves preferences and
		// pendingAction untouched.
		switch (billingResult.a) {
			case BillingClient.BillingResponseCode.OK:
				// dietitianNumber is overwritten here, before the branches below, so the
				// pendingAction 3 branch saves this new value rather than the one loaded in
				// onCreate.
				Purchase.PurchasesResult result = billingClient.c(BillingClient.SkuType.INAPP);
				dietitianNumber = result.a.get(0).a();
				String cpPack2 = result.a.get(0).a();
				// Each flag is cleared only while it is still set, so repeated results do not
				// rewrite it. For example, with pendingAction 1 and proLocked true, "lock" is
				// saved as false, and the next onCreate shows go_to_pro_feature and opens
				// AllProfeatures on click.
				if (pendingAction == 2)
				{
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				}
				else if (pendingAction == 1)
				{if (proLocked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}}
				else if (pendingAction == 3) {
					// Passes the new dietitianNumber, together with the order-number instruction
					// text for "info", to AppUtils.putStrings through an editor on "ashish". It
					// then reads "dietitian" back with a single space as the default.
					SharedPreferences.Editor programEditor = ashishPrefs.edit();
					AppUtils.putStrings(programEditor, "dietitian",
							dietitianNumber, "info",
							"you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianNumber = ashishPrefs.getString(
							"dietitian", " ");
					String dietitianSlot = appPrefs.getString("info", " ");
				} else if (pendingAction == 4) {
					// Passes empty values for "diet.chart" and "info1" to AppUtils.putStrings on
					// the "sampleuser" file, not the "ashish" file that onCreate reads.
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
							"diet.chart", "",
							"info1", "");
					String dietChart = appPrefs.getString("diet.chart", "");
					String dietChartSlot = appPrefs.getString("info1", "");
				}
				// finish() only marks the activity for closing, so the rest of this call still
				// runs, including opening MainActivity and the consume loop.
				finish();
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(intent);

				for (Purchase purchase : purchases) {
					if (purchase.b() == 1) {
						String purchaseToken = purchase.c();
						ConsumeParams consumeParams = ConsumeParams.newBuilder()
								.setPurchaseToken(purchaseToken)
								.build();

						// Each consume request reports its outcome to a PreventionStateListener
						// holding this activity.
						billingClient.consumeAsync(consumeParams,
								new PreventionStateListener(this));
					}
				}
				break;
			// A cancelled purchase changes nothing and keeps pendingAction as it was.
			case BillingClient.BillingResponseCode.USER_CANCELED:
				break;
			// Runs the same preference updates as OK, but without navigating away and without
			// consuming anything, so the user stays on this screen.
			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
				if (pendingAction == 2) {
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if (pendingAction == 1)
				{if (proLocked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}}
				else if (pendingAction == 3) {
					SharedPreferences.Editor programEditor = ashishPrefs.edit();
					AppUtils.putStrings(programEditor, "dietitian",
							dietitianNumber, "info",
							"you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianNumber = ashishPrefs.getString(
							"dietitian", " ");
					String dietitianSlot = appPrefs.getString("info", " ");
				} else if (pendingAction == 4) {
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
							"diet.chart", "",
							"info1", "");
					String dietChart = appPrefs.getString("diet.chart", "");
					String dietChartSlot = appPrefs.getString("info1", "");
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		// The ad views are destroyed before super.onDestroy() while they are still valid. Both are
		// null when paymentChecked was false in onCreate.
		if (adView1 != null) adView1.destroy();
		if (adView3 != null) adView3.destroy();
		super.onDestroy();
		// Clearing the background lets the header drawable be released along with the activity.
		headerImage.setBackgroundResource(0);
		// The whole cache directory is removed each time this screen is destroyed. Any failure is
		// only printed.
		try
		{deleteRecursive(getCacheDir());}
		catch(Exception e){e.printStackTrace();}
		// Calls the AppUtils cleanup and then clears the MemoryCache held by this activity.
		AppUtils.cleanUp();
		cleanupHelper.clear();
		try{
		PurchaseApplication.initialize();
		// always ends in the catch below
		throw null;}
		catch (Exception sc){
			// The exception is logged with the "Constraints" label instead of propagating out of
			// onDestroy.
			AppUtils.logException("Exception: ", sc, "Constraints");
		}

	}
	/**
	 * Deletes depth-first, because File.delete fails on a directory that still has entries. For
	 * cache/a/b.txt it deletes b.txt, then a, then cache. The first failed child stops the walk
	 * and returns false, leaving the rest in place. A null or nonexistent path also returns false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()){
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
				if (!success) {
					return false;
				}
			}
			return fileOrDirectory.delete();
		} else if(fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		} else {
			return false;
		}
	}
	@Override
	public void onBackPressed() {

		// the rating dialog shows on the third back press
		if (clickCount == 0) {
			clickCount = 1;
			appPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor appEditor = appPrefs.edit();
			appEditor.putInt("key", clickCount);
			appEditor.apply();
		} else if (clickCount == 1) {
			clickCount = 2;
			appPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor appEditor = appPrefs.edit();
			appEditor.putInt("key", clickCount);
			appEditor.apply();
		} else if (clickCount == 2) {
			clickCount = 3;
			appPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor appEditor = appPrefs.edit();
			appEditor.putInt("key", clickCount);
			appEditor.apply();
		}
		if (clickCount == 3) {
			// show() is called before setContentView so the dialog's window exists when the custom
			// layout is installed. Because the dialog is not cancelable, only its buttons close it
			// or leave the screen.
			rateUsDialog = new AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button rate_us = (Button) rateUsDialog.findViewById(R.id.bawesome);
			Button never_ask = (Button) rateUsDialog.findViewById(R.id.breason);
			Button ask_letter = (Button) rateUsDialog.findViewById(R.id.blater);

			rate_us.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
					}
				}
			});
			ask_letter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// "Later" stores 0 and closes the screen, so three more back presses are
					// needed before the prompt returns.
					appPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
					clickCount = 0;
					SharedPreferences.Editor appEditor = appPrefs.edit();
					appEditor.putInt("key",clickCount);
					appEditor.apply();
					finish();
				}
			});
			never_ask.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Opens a feedback email without changing the counter or dismissing the
					// dialog. The next back press therefore still shows the prompt.
					Intent emailSend = new Intent(Intent.ACTION_SENDTO);
					emailSend.setData(Uri.parse("mailto:"));
					emailSend.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
					emailSend.putExtra(Intent.EXTRA_SUBJECT, "IMPORTANT: " +getResources().getString(R.string.app_name));
					emailSend.putExtra(Intent.EXTRA_TEXT, "Suggestion_to_improve_your_app: "+"\n".toString()+"\n"+"\nContent:Type your advice or suggestion in this space:"+"\n"+"\n");
					try {
						startActivity(Intent.createChooser(emailSend, "Send mail... "));
					} catch (android.content.ActivityNotFoundException ex) {

					}

				}
			});
		} else
			finish();
	}

}
