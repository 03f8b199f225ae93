/*
 * Shows a screen of two fixed images with two copies of the same button row, optional banner ads
 * and a back-press rating prompt, and applies purchase results to SharedPreferences flags.
 * onCreate and onStart load the flags ("lock" in pro, "check" in payment, counter "key" in MyPref)
 * that decide button artwork, click behaviour and whether ads are requested. The button handlers
 * only record a pendingAction code, and d later reads that code to choose which preference to
 * change when a response arrives, so a click must come before the response it should affect.
 * onDestroy releases ads and images, then empties the cache directory through deleteRecursively.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;
import app.dialogs2.SymptomsPrefsResultListener;
import app.dialogs2.SymptomsOpenAppLinkClickListener;
import app.dialogs2.SymptomsResetClickListener;
import app.dialogs2.SymptomsEmailListener;
import app.dialogs2.PurchaseSetupListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class symptoms extends Activity implements i
		{

	/**
	 * Bound in onCreate; onDestroy clears the backgrounds of image1View and image2View without a
	 * null check, so it relies on onCreate having finished.
	 */
	public ImageView promoImage,subImage,backImage, image1View, image2View ;
	
	/**
	 * Files opened: proPrefs "pro", myPrefs "MyPref", adPrefs "my pref1", paymentPrefs "payment",
	 * dietitianPrefs "ashish"; onStart reopens all of them except dietitianPrefs.
	 */
	public SharedPreferences proPrefs, myPrefs,adPrefs,paymentPrefs, dietitianPrefs;
	/**
	 * Loaded from "dietitian" in dietitianPrefs in onCreate and overwritten by d from the first
	 * entry of purchasesResult.a.
	 */
	public String orderNumber;
	/**
	 * pendingAction is set to 1, 3 or 4 by clicks and is never reset after d uses it, so one code
	 * can be applied to several responses; d also checks for 2. rateCount counts back presses from
	 * 0 up to 3.
	 */
	public int pendingAction,rateCount ;
	public AlertDialog rateDialog;
	public Button orderButton1,orderButton2,consultButton1,consultButton2,unlockProButton1,unlockProButton2,contactUsButton1,contactUsButton2;
	/**
	 * Mirrors "lock" (default true): while true the unlock buttons record pendingAction 1,
	 * otherwise they open AllProfeatures.
	 */
	public boolean proLocked;
	public MemoryCache billingHelper = new MemoryCache();
	/**
	 * Mirrors "check" (default true); onCreate requests ads only while this is true, and d clears
	 * it when pendingAction is 2.
	 */
	public boolean paymentChecked;
	public AdView adView1,adView2;
	public LinearLayout adsCross1,adsCross2,linearAds1,linearAds2;
	/**
	 * Assigned in onCreate, and d calls c and a on it without a null check, so d must not run
	 * before onCreate.
	 */
	public a_2 billingClient;
	/**
	 * Google Play in-app purchase logic.
	 */

	
	@Override
	public void d(e billingResult, List<h> purchases) {

		// Only codes 0 and 7 are handled; any other code leaves the preferences, pendingAction and
		// the activity as they are.
		int responseCode = billingResult.a;

		switch (responseCode)
		{

			// For 0, orderNumber comes from the first entry of c("inapp"), so an empty list throws
			// IndexOutOfBoundsException here before any flag changes; the flag for pendingAction
			// is then applied, MainActivity is relaunched, and each purchase whose b() is 1 is
			// passed to a.
			case 0:
			{

				// Get details of all current purchases
				h.a_2 purchasesResult = billingClient.c("inapp");

				// Get order number from purchase
				orderNumber = purchasesResult.a.get(0).a();
				purchasesResult.a.get(0).a();

				// Set appropriate preference based on user's pending action
				if (pendingAction == 2) {
					// Writing only while the field is still true means a second response for the
					// same action skips the preference write.
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs,"check", false);
						paymentChecked=false;

					}
				} else if (pendingAction == 1) {
					if (proLocked) {
						AppUtils.saveBoolean(proPrefs,"lock", false);
						proLocked=false;
					}
				}
				else if (pendingAction == 3){

					// Code 3 stores orderNumber under "dietitian" together with an instruction
					// text under "info", then reloads orderNumber from "dietitian", which falls
					// back to a single space when the key is missing.
					AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					orderNumber= dietitianPrefs.getString("dietitian"," ");
					myPrefs.getString("info"," ");
				}
			

				else if(pendingAction == 4){
					// Code 4 writes empty strings to "diet.chart" and "info1" in dietitianPrefs.
					AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
					myPrefs.getString("diet.chart","");
					myPrefs.getString("info1","");
				}

				// The activity finishes and MainActivity starts before the loop below runs, so
				// each a(...) call is made while this activity is already finishing.
				finish();
				startActivity(new Intent(getApplicationContext(), MainActivity.class));



				// Loop through all purchases
				for (h purchase : purchases) {
					// Consume purchases that are in the purchased state
					if (purchase.b() == 1) {
						// A null token throws IllegalArgumentException, which ends the loop, so
						// later entries in purchases are not passed on.
						String purchaseToken = purchase.c();
						// Send purchase token in ConsumeParams object in order to consume the pruchase
						String consumeToken = purchaseToken;
						if (purchaseToken == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						// The token goes in field a of the f object, sent with a
						// SymptomsPrefsResultListener that holds this activity.
						f consumeParams = new f();
						consumeParams.a = consumeToken;

						SymptomsPrefsResultListener listener = new SymptomsPrefsResultListener(symptoms.this);
						billingClient.a(consumeParams, listener);
					}
				}

				break;
			}

			// For 7, the same pendingAction flag updates as for 0 run, but there is no c("inapp")
			// lookup, no restart and no loop, and the activity stays open; with code 3, whatever
			// orderNumber already holds is stored.
			case 7:

				// Set appropriate preference based on user's pending action
				if (pendingAction == 2) {
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs,"check", false);
						paymentChecked = false;

					}
				} else if (pendingAction == 1) {
					if (proLocked) {
						AppUtils.saveBoolean(proPrefs,"lock", false);
						proLocked = false;
					}
				}
				else if (pendingAction == 3){

					AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					orderNumber= dietitianPrefs.getString("dietitian"," ");
					myPrefs.getString("info"," ");
				}
				else if(pendingAction == 4){
					AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
					myPrefs.getString("diet.chart","");
					myPrefs.getString("info1","");
				}
				break;

		}
	}


	@Override
	public void onBackPressed() {

		// Each back press raises rateCount by one up to 3 and saves it under "key" with apply();
		// e.g. starting at 0, the first press saves 1 and finishes the activity, and the press
		// that moves 2 to 3 opens the dialog.
		if (rateCount == 0) {
			rateCount = 1;

			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateCount);
			editor.apply();
		}


		else if (rateCount == 1) {
			rateCount = 2;

			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateCount);
			editor.apply();
		}


		else if (rateCount == 2) {
			rateCount = 3;

			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateCount);
			editor.apply();
		}

		// No branch raises 3 any further, so the dialog opens on every back press and the activity
		// does not finish here; leaving is up to the three dialog buttons, and the dialog cannot
		// be cancelled.
		if (rateCount == 3) {

			// show() comes before setContentView because an AlertDialog installs its own content
			// when it is first shown, which would replace a layout set earlier.
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");


			// These lookups need the rateus layout that setContentView has just set, and each
			// listener receives this activity.
			Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button reason = (Button) rateDialog.findViewById(R.id.breason);
			Button later = (Button) rateDialog.findViewById(R.id.blater);


			awesome.setOnClickListener(new SymptomsOpenAppLinkClickListener(this));

			later.setOnClickListener(new SymptomsResetClickListener(this));


			reason.setOnClickListener(new SymptomsEmailListener(this));

		}
				else {


			finish();

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.symptoms_salmo);


		System.gc();
		Runtime.getRuntime().gc();
		billingHelper.clear();



		paymentPrefs= getSharedPreferences("payment",Context.MODE_PRIVATE);
		// A missing "check" reads as true, so ads are requested, and a missing "lock" reads as
		// locked.
		paymentChecked = paymentPrefs.getBoolean("check",true);

		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// The field's current value, 0 on first creation, is the default when "key" is absent.
		rateCount=myPrefs.getInt("key",rateCount);

		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		// The two rows come from the included layouts include and include1, and the pairs get
		// identical handlers, so a change to one handler must be made to its twin.
		orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
		orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		dietitianPrefs = getSharedPreferences("ashish",Context.MODE_PRIVATE);
		orderNumber = dietitianPrefs.getString("dietitian", "");
		dietitianPrefs.getString("info","");
		dietitianPrefs.getString("diet.chart","");
		dietitianPrefs.getString("info1","");

		// The artwork is chosen once here; onStart reloads proLocked but does not redraw these
		// buttons.
		if (!proLocked) {
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);

		} else {
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
		}



		// this is passed twice; the class implements i, which declares d.
		billingClient = new b_2(null, true, this, this);

		billingClient.e(new PurchaseSetupListener(this));


		// Remember the consult purchase as the pending action
		consultButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// A later click overwrites any earlier code, so the last button pressed
					// decides how d treats the next response.
					pendingAction = 3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});

		// Remember the consult purchase as the pending action
		consultButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					pendingAction = 3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Remember the diet chart order as the pending action
		orderButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});


		// Remember the diet chart order as the pending action
		orderButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}

			}
		});


		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				// proLocked is read at click time, so a value cleared by d or reloaded in onStart
				// takes effect without redrawing the button.
				if (proLocked) {

					try {
						pendingAction = 1;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				else if(!proLocked)
				{
					Intent i = new Intent(symptoms.this, AllProfeatures.class);
					startActivity(i);

				}
			}
		});

		unlockProButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				if (proLocked) {

					try {

						pendingAction = 1;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				else if(!proLocked)
				{
					Intent i = new Intent(symptoms.this, AllProfeatures.class);
					startActivity(i);

				}

			}
		});


		// Let the user email the support team
		contactUsButton1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				// ACTION_SENDTO with a "mailto:" URI is used for the email; an
				// ActivityNotFoundException is ignored, so a failed launch shows nothing.
				Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
				sendIntent.setData(Uri.parse("mailto:"));
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

				try
				{
					startActivity(Intent.createChooser(sendIntent, "Send mail..."));

				}

				catch (android.content.ActivityNotFoundException ex) {

				}

			}
		});


		// Let the user email the support team
		contactUsButton2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
				sendIntent.setData(Uri.parse("mailto:"));
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

				try
				{
					startActivity(Intent.createChooser(sendIntent, "Send mail..."));

				}


				catch (android.content.ActivityNotFoundException ex) {

				}

			}
		});

		promoImage= (ImageView) this.findViewById(R.id.promo);
		subImage= (ImageView) this.findViewById(R.id.sub);
		backImage= (ImageView) this.findViewById(R.id.back);
		image1View = (ImageView) this.findViewById(R.id.image1);
		image2View = (ImageView) this.findViewById(R.id.image2);


		image1View.setBackgroundResource(R.drawable.image21_salmo);


		image2View.setBackgroundResource(R.drawable.image22_salmo);

		adsCross1= (LinearLayout) findViewById(R.id.AdsCross1);
		adsCross2= (LinearLayout) findViewById(R.id.AdsCross2);
		linearAds1=(LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers stay hidden until onAdLoaded reveals them, so while paymentChecked is
		// false they are never shown.
		linearAds1.setVisibility(View.GONE);

		linearAds2=(LinearLayout) findViewById(R.id.linearads2);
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
		promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(i);
			}
		});
		// The back image goes through onBackPressed, so it advances the same rating counter as the
		// device back key.
		backImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				onBackPressed();


			}
		});

		System.gc();
		Runtime.getRuntime().gc();
		billingHelper.clear();

		// paymentChecked is read once here; a value reloaded in onStart does not load or remove
		// ads until the activity is created again.
		if(paymentChecked)
		{
			adView1 = (AdView) this.findViewById(R.id.adView1);
			AdRequest.Builder requestBuilder1=AppUtils.newAdRequestBuilder(adView1,View.GONE);

			AdRequest adRequest = new AdRequest(requestBuilder1);

			adView1.loadAd(adRequest);


			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {

					adView1.setVisibility(View.VISIBLE);
					linearAds1.setVisibility(View.VISIBLE);


				}


			});

			adView2 = (AdView) this.findViewById(R.id.adView2);

			AdRequest.Builder requestBuilder2=AppUtils.newAdRequestBuilder(adView2,View.GONE);

			AdRequest adRequest1 = new AdRequest(requestBuilder2);

			adView2.loadAd(adRequest1);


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
	public void onDestroy() {

		// The ad views are null when paymentChecked was false at creation, which is why they are
		// checked.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();

		//Nullify Memory
		image1View.setBackgroundResource(0);
		image2View.setBackgroundResource(0);
		// programatically clear cache folder
		try {
			// deleteRecursively also deletes the cache directory itself; its result is ignored and
			// any exception is only printed.
			File dir = getCacheDir();
			deleteRecursively(dir);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		AppUtils.cleanUp();


		// No application instance is available here, so this always ends in the catch below
		try
		{
			PurchaseApplication.initialize();
			throw null;
		}
		catch (Exception e)
		{
			AppUtils.logException("Exception: ",e,"Constraints");
		}
	}
	/**
	 * Deletes depth-first: every child goes before its directory, and the first failure returns
	 * false at once, leaving later children and the directory; e.g. with files a and b, if a
	 * cannot be deleted, b and the directory stay. A null or missing path returns false.
	 */
	public static boolean deleteRecursively(File dir)
	{
		if (dir!=null && dir.isDirectory())
		{
			String[] children = dir.list();

			for (int i = 0; i < children.length; i++)
			{
				boolean success = deleteRecursively(new File(dir,children[i]));

				if (!success)
					return false;
			}
			return dir.delete();
		}
		else if(dir!=null && dir.isFile()) {
			return dir.delete();
		}
		else {
			return false;
		}
	}
	@Override
	public void onStart() {

		// Refreshes the fields each time the activity becomes visible, so flags written while
		// another activity was in front are seen by the click handlers and d; the artwork and ads
		// stay as onCreate set them.
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		rateCount=myPrefs.getInt("key",rateCount);

		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adPrefs.getInt("ads", 0);
		super.onStart();

	}


}
