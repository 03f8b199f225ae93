/*
 * Shows a screen of ten fixed images with two button bars (order, consult, contact, unlock pro),
 * banner ads and a rate-us prompt, and turns billing results into saved preference flags. Button
 * clicks only record a code in pendingAction; when d is later called with a billing result, that
 * code decides which flag or order string gets written. The flags live in named SharedPreferences
 * files and are read into fields in onCreate and again in onStart, so changes made elsewhere apply
 * when the screen returns. onCreate must run first because it builds billingClient, which d uses.
 */
package com.example.barun.babyappalinone.RSV;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.billing.ui2.BillingSetupListener;
import app.billing.ui2.EmailFeedbackClickListener;
import app.billing.ui2.RatePromptAltLinkListener;
import app.billing.ui2.ResetPreferenceFromDialogListener;
import app.billing.ui2.Rsv1ResponseListener;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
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
 * Implementing i lets the activity be passed to the billing client as its listener; d is the
 * method it takes from i.
 */
public class rsv1 extends Activity implements i
{

	/**
	 * Works depth first: every child is removed before its directory, and the walk stops at the
	 * first failure, returning false and leaving the rest. Example: a dir holding file x and
	 * folder y with file z deletes x, z, y, then dir, and returns true. A null argument, or a path
	 * that is neither a file nor a directory, gives false.
	 */
	public static boolean deleteRecursively (File dir) // used to delete all the cache
	{
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();

			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));

				if (!success) {
					return false;
				}
			}

			// The directory is now empty so delete it
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else
			{
			return false;
		}
	}

	/**
	 * myPrefs keeps the back-press count, proPrefs the pro "lock" flag, paymentPrefs the ads
	 * "check" flag and orderPrefs the order strings.
	 */
	public SharedPreferences proPrefs, myPrefs, paymentPrefs, adsPrefs, orderPrefs;
	public a_2 billingClient;
	public AdView adView1, adView2;
	public AlertDialog rateDialog;
	public ImageView promoImage, subImage, backImage, image1, image2, image3, image4, image5, image6, image7, image8, image9, image10;
	public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
	/**
	 * Both default to true when unset: paymentChecked true means banner ads load, and proLocked
	 * true means the unlock buttons record a purchase code instead of opening the pro screen.
	 */
	public boolean paymentChecked, proLocked;
	/**
	 * pendingAction is set by button clicks and read only in d: 1 unlocks pro, 2 clears the ads
	 * flag, 3 stores order details and 4 clears the diet chart strings; any other value changes no
	 * flag.
	 */
	public int pressCount,pendingAction;
	public LinearLayout adsLayout1,adsLayout2,adsCross1Layout,adsCross2Layout;
	public MemoryCache startupHelper = new MemoryCache();
	public String dietitianId;

	@Override
	public void onBackPressed ()
	{	if (pressCount == 0) {
			pressCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		} else if (pressCount == 1) {
			pressCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		}
		else if (pressCount == 2) {
			pressCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		}

		// Example: on a fresh install the first two back presses save 1 and 2 and close the
		// screen. The third saves 3 and shows the dialog instead, as does every later press while
		// the stored count stays 3.
		if (pressCount == 3) {
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			// The custom layout is set after show(), because the dialog installs its own content
			// when first shown and would replace a layout set earlier.
			rateDialog.setContentView(R.layout.rateus);
			// The back key and outside taps cannot dismiss it, so only the three buttons'
			// listeners handle it.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button breason = (Button) rateDialog.findViewById(R.id.breason);
			Button bcancel = (Button) rateDialog.findViewById(R.id.blater);
			bawesome.setOnClickListener (new RatePromptAltLinkListener (rsv1.this));
			bcancel.setOnClickListener (new ResetPreferenceFromDialogListener (rsv1.this));
			breason.setOnClickListener (new EmailFeedbackClickListener (rsv1.this));
		}else
			{
				this.finish();
			}
	}
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whatarethesignandsymptom);
		////// payment
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		////////// rating prefs
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The field's current value is the default, so a missing key gives 0 on a new instance.
		pressCount = myPrefs.getInt("key", pressCount);
		adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		promoImage = findViewById(R.id.promo);
		subImage = findViewById(R.id.sub);
		backImage = findViewById(R.id.back);
		image1 = findViewById(R.id.image1);
		image2 = findViewById(R.id.image2);
		image3 = findViewById(R.id.image3);
		image4 = findViewById(R.id.image4);
		image5 = findViewById(R.id.image5);
		image6 = findViewById(R.id.image6);
		image7 = findViewById(R.id.image7);
		image8 = findViewById(R.id.image8);
		image9 = findViewById(R.id.image9);
		image10 = findViewById(R.id.image10);
		image1.setBackgroundResource(R.drawable.image2_rsv);
		image2.setBackgroundResource(R.drawable.image3_rsv);
		image3.setBackgroundResource(R.drawable.image4_rsv);
		image4.setBackgroundResource(R.drawable.image5_rsv);
		image5.setBackgroundResource(R.drawable.image6_rsv);
		image6.setBackgroundResource(R.drawable.image7_rsv);
		image7.setBackgroundResource(R.drawable.image8_rsv);
		image8.setBackgroundResource(R.drawable.image9_rsv);
		image9.setBackgroundResource(R.drawable.image10_rsv);
		image10.setBackgroundResource(R.drawable.image11_rsv);

		//////////unlock pro prefs
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		// A missing "lock" reads as true, and the unlock buttons' background below follows this
		// flag.
		proLocked = proPrefs.getBoolean("lock", true);
		// The same buttons exist in both included bars, with a 1 suffix in the second, and each
		// pair is wired identically.
		orderButton = findViewById(R.id.include).findViewById(R.id.order);
		consultButton = findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
		orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
		dietitianId = orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else
		{
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}

		//////////billing
		billingClient = new b_2(null, true, this, this);
		billingClient.e(new BillingSetupListener (rsv1.this));

//////// click listeners
		consultButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View v)
			{
				try {
					// Only records the choice; d acts on it later.
					pendingAction = 3;
				}
				catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(rsv1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		consultButton1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View v)
			{
				try {
					pendingAction = 3;
				}
				catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(rsv1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		orderButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View v)
			{
				try {
					pendingAction = 4;
				}
				catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(rsv1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View v)
			{
				try {
					pendingAction = 4;
				}
				catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(rsv1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener()
		{@Override
		 public void onClick (View v)
		 {
			 // While locked, a tap only sets code 1; once d has saved lock=false, the same tap
			 // opens AllProfeatures.
			 if (proLocked) {
				 try {
					 pendingAction = 1;
				 }
				 catch (IllegalStateException ex) {
					 ex.printStackTrace();
					 Toast.makeText(rsv1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				 }
			 } else if (!proLocked) {
				 Intent intent = new Intent(rsv1.this, AllProfeatures.class);
				 rsv1.this.startActivity(intent);
			 }
		 }
		});
		unlockProButton1.setOnClickListener(new View.OnClickListener()
		{@Override
		 public void onClick (View v)
		 {
			 if (proLocked) {
				 try {
					 pendingAction = 1;
				 }
				 catch (IllegalStateException ex) {
					 ex.printStackTrace();
					 Toast.makeText(rsv1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				 }
			 } else if (!proLocked) {
				 Intent intent = new Intent(rsv1.this, AllProfeatures.class);
				 rsv1.this.startActivity(intent);
			 }
		 }
		});
		contactUsButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View arg0)
			{
				// A bare mailto: URI with ACTION_SENDTO limits the chooser to email apps, while
				// the address, subject and body travel as extras.
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\n" + "I downloaded your App " + rsv1.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				// If nothing can handle the chooser, the exception is dropped and the tap does
				// nothing.
				try
				{
					rsv1.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex)
				{
					// ignored
				}
			}
		});
		contactUsButton1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View arg0)
			{
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\n" + "I downloaded your App " + rsv1.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try
				{
					rsv1.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex)
				{
					// ignored
				}
			}
		});
////// adcrosslayout, linear ad layout;
		adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		// Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
		// skipped load leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
		adsLayout2.setVisibility(View.GONE);

		// A do-nothing listener makes these layouts clickable, so taps stop here instead of
		// reaching views behind.
		adsCross1Layout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick (View view)
			{
				// clicks are consumed without any action
			}
		});
		adsCross2Layout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick (View view)
			{
				// clicks are consumed without any action
			}
		});
		promoImage.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View arg0)
			{
				final Intent emailIntent = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(emailIntent);
			}
		});
		backImage.setOnClickListener(new View.OnClickListener()
		{
			public void onClick (View arg0)
			{
				// The back arrow goes through the same counter and rate prompt as the system back
				// key.
				onBackPressed();
			}
		});
		System.gc();
		Runtime.getRuntime().gc();
		startupHelper.clear();


		// Ads are requested only while paymentChecked is true; when it is false both ad views stay
		// null, which onDestroy checks for.
		if (paymentChecked) {
			adView1 = findViewById(R.id.adView1);
			AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
			AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
			adView1.loadAd(adRequest1);
			// Reveals both the ad view and its container once an ad arrives.
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded()
				{
					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);

				}
			});

			adView2 = findViewById(R.id.adView2);
			AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
			AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
			adView2.loadAd(adRequest2);
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded()
				{
					adView2.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@Override
	public void onDestroy ()
	{
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		// Clearing each background drops the references to the drawables set in onCreate.
		image1.setBackgroundResource(0);
		image2.setBackgroundResource(0);
		image3.setBackgroundResource(0);
		image4.setBackgroundResource(0);
		image5.setBackgroundResource(0);
		image6.setBackgroundResource(0);
		image7.setBackgroundResource(0);
		image8.setBackgroundResource(0);
		image9.setBackgroundResource(0);
		image10.setBackgroundResource(0);
		try {
			// Deletes the cache directory itself along with its contents; an exception is printed
			// and teardown carries on.
			deleteRecursively(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			// Failures are logged, not thrown, so destruction completes.
			PurchaseApplication.initialize();
		} catch (Exception ex) {
			AppUtils.logException("Exception: ", ex, "Constraints");
		}
	}

	@Override
	public void onStart ()
	{
		// Re-read on every start so flags saved by a purchase or another screen apply when this
		// activity returns to the front.
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);
		/////// to know which payment
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		/////////// for rate us
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		pressCount = myPrefs.getInt("key", pressCount);
		adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		super.onStart();
	}

	@Override
	public void d(e billingResult, List<h> purchases) {
		// Codes 0 and 7 both run the pendingAction handling; code 1 and any other code change
		// nothing.
		int responseCode = billingResult.a;
		if (responseCode == 0) {
			// Queries "inapp" purchases and takes the first entry's a() value as the order id;
			// get(0) needs at least one entry in the result.
			h.a_2 result = billingClient.c("inapp");
			dietitianId=result.a.get(0).a();
			result.a.get(0).a();
			if (pendingAction == 2) {


				// Written only while still true; clearing it stops ad loading from the next
				// onCreate.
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
				// Saves the order id and instruction text in orderPrefs, then reads the id back
				// with " " as the fallback.
				AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

				dietitianId = orderPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				// Writes empty strings for both diet chart keys into the "sampleuser" preferences.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}

				// The screen closes and MainActivity starts whatever pendingAction was; the
				// consume loop below still runs because finish() does not return from d.
				finish();
				startActivity(new Intent(getApplicationContext(), MainActivity.class));

			for (h purchase : purchases) {
				// Only purchases whose b() is 1 are consumed, each with its own token in a new f
				// and a fresh Rsv1ResponseListener.
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					if (purchaseToken == null) {
						// A null token throws here, so later purchases in the list are not
						// consumed.
						throw new IllegalArgumentException("Purchase token must be set");
					}

					f consumeParams = new f();
					consumeParams.a = purchaseToken;
					Rsv1ResponseListener listener = new Rsv1ResponseListener (rsv1.this);

					billingClient.a(consumeParams, listener);
				}
			}
		} else if (responseCode == 1) {
			// user cancelled the purchase flow: nothing to do
		} else if (responseCode == 7) {
			{
				// Code 7 repeats the pendingAction handling but does not query purchases, restart
				// or consume anything; for code 3 it stores the dietitianId already held, which
				// comes from onCreate's preferences unless a code 0 result replaced it.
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
					AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianId = orderPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				} else if (pendingAction == 4) {
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
					myPrefs.getString("diet.chart", "");
					myPrefs.getString("info1", "");
				}
			}
		}
	}
}
