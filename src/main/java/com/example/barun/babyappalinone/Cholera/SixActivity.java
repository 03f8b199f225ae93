/*
 * Shows one screen of two illustrations with two identical button bars, optional banner ads and a
 * purchase-result handler. Click listeners on the consult, order and unlock buttons store a code
 * in pendingAction, and d later reads that code to decide which preference to update when a result
 * arrives. proLocked and paymentChecked are read from shared preferences in onCreate and again in
 * onStart, and d writes them back. Back presses advance a persisted visitCount, and the third
 * press shows a rating dialog instead of closing. onDestroy releases the images and ads and
 * empties the cache directory.
 */
package com.example.barun.babyappalinone.Cholera;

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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.SixBillingSetupCallback;
import app.clicks.SixEmailClickListener;
import app.clicks.SixLinkClickListener;
import app.clicks.SixPrefsResultListener;
import app.clicks.SixResetClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class SixActivity extends Activity implements i
{
	public AdView bottomAdView;
	public AdView topAdView;
	public LinearLayout adLayout1;
	public LinearLayout adLayout2;
	public Button contactUsButton1;
	public Button contactUsButton2;
	public ImageView promoImage;
	public ImageView backImage;
	public ImageView subImage;
	public AlertDialog rateDialog;
	public SharedPreferences myPrefs;
	public SharedPreferences adPrefs;
	public SharedPreferences paymentPrefs;
	public SharedPreferences proPrefs;
	public SharedPreferences dietitianPrefs;
	/**
	 * Number of counted back presses, persisted under "key" in "MyPref"; onBackPressed moves it
	 * through 0, 1, 2 and 3.
	 */
	public int visitCount;
	public Button unlockProButton1;
	public Button unlockProButton2;
	/**
	 * True until an unlock is recorded in the "pro" preferences. It selects both the unlock button
	 * artwork and what those buttons do.
	 */
	public boolean proLocked;
	public LinearLayout adsCrossLayout1;
	public LinearLayout adsCrossLayout2;
	/**
	 * Mirrors the "check" flag in "payment". While true, onCreate requests the two banner ads.
	 */
	public boolean paymentChecked;
	public a_2 billingClient;
	/**
	 * Code of the item the user last asked for: 1 unlock, 3 consult, 4 order. d also handles 2 by
	 * clearing the payment flag.
	 */
	public int pendingAction;
	public MemoryCache adInitializer = new MemoryCache();
	/**
	 * Filled from the first entry of the list returned by billingClient.c("inapp") in d, and also
	 * read from the "dietitian" preference.
	 */
	public String orderNumber;
	public Button orderButton1;
	public Button consultButton1;
	public Button orderButton2;
	public Button consultButton2;
	public ImageView leftImage;
	public ImageView rightImage;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_six_chol);

		leftImage = (ImageView) findViewById(R.id.image1);
		rightImage = (ImageView) findViewById(R.id.image2);
		leftImage.setBackgroundResource(R.drawable.sixone_chol);
		rightImage.setBackgroundResource(R.drawable.sixtwo_chol);

		String str=getString(R.string.app_name);
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		// A missing key defaults to true, so a fresh install shows ads and treats pro as locked.
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The current field value is the fallback; on a new instance it is 0, which starts the
		// rating countdown.
		visitCount = myPrefs.getInt("key", visitCount);

		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		int i = adPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);
		// The same four buttons appear in two included bars, include and include1, and each pair
		// gets matching listeners below.
		View v = findViewById(R.id.include);
		orderButton2 = (Button) v.findViewById(R.id.order);
		consultButton1 = (Button) v.findViewById(R.id.consult);
		contactUsButton1 = (Button) v.findViewById(R.id.contact_us);
		unlockProButton1 = (Button) v.findViewById(R.id.unlock_pro);
		v = findViewById(R.id.include1);
		orderButton1 = (Button) v.findViewById(R.id.order1);
		consultButton2 = (Button) v.findViewById(R.id.consult1);
		contactUsButton2 = (Button) v.findViewById(R.id.contact_us1);
		unlockProButton2 = (Button) v.findViewById(R.id.unlock_pro1);

		dietitianPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
		orderNumber = dietitianPrefs.getString("dietitian", "");
		String information = dietitianPrefs.getString("info", "");
		String dietChart = dietitianPrefs.getString("diet.chart", "");
		String information1 = dietitianPrefs.getString("info1", "");

		// The artwork is chosen once here. A change to proLocked made later in d shows only after
		// the activity is created again.
		if (!proLocked)
		{
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
		}
		else
		{
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
		}
		billingClient = new b_2(null, true, this, this);
		billingClient.e(new SixBillingSetupCallback(this));
		consultButton1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// Only records the choice. The preference change for code 3 happens in d, if a
					// result arrives.
					pendingAction = 3;

				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					pendingAction = 3;

				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// Code 4 makes d write empty diet chart values into the "sampleuser"
					// preferences.
					pendingAction = 4;

				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					pendingAction = 4;
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		unlockProButton1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// While locked, a tap only sets code 1. Once unlocked, the same button opens the
				// pro features screen instead.
				if (proLocked)
				{
					try
					{
						pendingAction = 1;

					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
						Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				else if (!proLocked)
				{

					Intent myIntent = new Intent(SixActivity.this, AllProfeatures.class);
					startActivity(myIntent);
				}
			}
		});
		unlockProButton2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (proLocked)
				{
					try
					{
						pendingAction = 1;

					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
						Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				else if (!proLocked)
				{

					Intent myIntent = new Intent(SixActivity.this, AllProfeatures.class);
					startActivity(myIntent);
				}
			}
		});
		contactUsButton1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Builds an email with a fixed recipient, subject and body template. If no app can
				// handle mailto, the ActivityNotFoundException is caught and the tap does nothing.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babydiet.example"});
				intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT, "Dear babydiet.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try
				{
					startActivity(Intent.createChooser(intent, "Send mail..."));
				}
				catch (ActivityNotFoundException e)
				{
				}
			}
		});
		contactUsButton2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babydiet.example"});
				intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT, "Dear babydiet.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try
				{
					startActivity(Intent.createChooser(intent, "Send mail..."));
				}
				catch (ActivityNotFoundException e)
				{
				}
			}
		});
		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
		adLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only by their ad's onAdLoaded, so a failed
		// load leaves no empty space.
		adLayout1.setVisibility(View.GONE);
		adLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adLayout2.setVisibility(View.GONE);
		adsCrossLayout1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		adsCrossLayout2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		promoImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				Intent intent = new Intent(getApplicationContext(), GiftActivity.class);

				startActivity(intent);
			}
		});
		backImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
		System.gc();
		Runtime.getRuntime().gc();
		adInitializer.clear();
		// The ad views are looked up and loaded only in this branch. If paymentChecked is false,
		// topAdView and bottomAdView stay null, and onDestroy checks for that.
		if (paymentChecked)
		{
			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
			AdRequest adRequest = new AdRequest(builder);
			topAdView.loadAd(adRequest);
			topAdView.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					// The AdView and its container must both be made visible, because the
					// container was set to GONE above.
					topAdView.setVisibility(View.VISIBLE);
					adLayout1.setVisibility(View.VISIBLE);
				}
			});
			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
			AdRequest adRequest1 = new AdRequest(builder1);
			bottomAdView.loadAd(adRequest1);
			bottomAdView.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					bottomAdView.setVisibility(View.VISIBLE);
					adLayout2.setVisibility(View.VISIBLE);
				}
			});
		}
		AppUtils.afterCreate();
		adInitializer.clear();
	}

	/**
	 * Reloads the lock, payment and visit values each time the activity becomes visible. Changes
	 * saved by d or another screen are then picked up without recreating the activity.
	 */
	@Override
	public void onStart()
	{
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		visitCount = myPrefs.getInt("key", visitCount);
		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		int i = adPrefs.getInt("ads", 0);
		super.onStart();
	}

	/**
	 * Advances visitCount by one step and saves it with apply(). A count of 0 or 1 closes the
	 * screen. The step from 2 to 3 opens the rating dialog instead of finishing.
	 */
	@Override
	public void onBackPressed()
	{
		// Example: the first press saves 1 and finishes; the third press saves 3 and falls into
		// the dialog branch below.
		if (visitCount == 0)
		{
			visitCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = myPrefs.edit();
			prefEditor.putInt("key", visitCount);
			prefEditor.apply();
		}
		else if (visitCount == 1)
		{
			visitCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = myPrefs.edit();
			prefEditor.putInt("key", visitCount);
			prefEditor.apply();
		}
		else if (visitCount == 2)
		{
			visitCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = myPrefs.edit();
			prefEditor.putInt("key", visitCount);
			prefEditor.apply();
		}
		// When visitCount is already 3, none of the increments above run, so every later back
		// press shows the dialog again. What happens next depends on the three dialog listeners.
		if (visitCount == 3)
		{
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			// setContentView is called after show(), so the custom rateus layout is in place
			// before its buttons are looked up.
			rateDialog.setContentView(R.layout.rateus);
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button notNow = (Button) rateDialog.findViewById(R.id.blater);
			Button reason = (Button) rateDialog.findViewById(R.id.breason);
			Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
			awesome.setOnClickListener(new SixLinkClickListener(this));
			notNow.setOnClickListener(new SixResetClickListener(this));
			reason.setOnClickListener(new SixEmailClickListener(this));
		}
		else
		{
			// A visitCount outside 0 to 3 skips every branch above and reaches this finish().
			finish();
		}
	}

	/**
	 * Clears the image backgrounds and destroys any ad views that were created. It then deletes
	 * the app cache directory, printing any exception instead of letting it propagate.
	 */
	@Override
	public void onDestroy()
	{
		leftImage.setBackgroundResource(0);
		rightImage.setBackgroundResource(0);
		if (topAdView != null)
		{
			topAdView.destroy();
		}
		if (bottomAdView != null)
		{
			bottomAdView.destroy();
		}
		super.onDestroy();
		try
		{
			deleteRecursive(this.getCacheDir());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try
		{
			PurchaseApplication.initialize();
			throw null;
		}
		catch (Exception e)
		{
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

	/**
	 * Deletes a file, or a directory and everything under it, depth first. Returns true only if
	 * every delete succeeded; a null or missing path returns false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory)
	{
		if (fileOrDirectory != null && fileOrDirectory.isDirectory())
		{
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++)
			{
				// Stops at the first child that cannot be deleted and returns false, leaving the
				// remaining entries and the directory itself in place.
				boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
				if (!success)
				{
					return false;
				}
			}
			// The directory is deleted only after all its children, because File.delete fails on a
			// non-empty directory.
			return fileOrDirectory.delete();
		}
		else if (fileOrDirectory != null && fileOrDirectory.isFile())
		{

			return fileOrDirectory.delete();
		}
		return false;
	}

	/**
	 * Handles a result whose code is billingResult.a. Code 0 records the order, applies the change
	 * for pendingAction, restarts at MainActivity and passes on tokens. Code 7 applies the same
	 * preference changes without navigating. Code 1 and any other code change nothing.
	 */
	@Override
	public void d(e billingResult, List<h> list)
	{
		h.a_2 purchasesResult;
		// Response codes: 0 = OK, 7 = item already owned, 1 = user canceled
		switch (billingResult.a)
		{
			case 0:
				purchasesResult = billingClient.c("inapp");
				// Reads the first entry only, so this path expects the returned list to hold at
				// least one element.
				orderNumber = purchasesResult.a.get(0).a();
				String purchaseToken = purchasesResult.a.get(0).a();
				// Example: after the unlock button, pendingAction is 1, so "lock" is saved as
				// false and the pro button opens the features screen from then on.
				if (pendingAction == 2)
				{
					if (paymentChecked)
					{
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				}
				else if (pendingAction == 1)
				{
					if (proLocked)
					{
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				}
				else if (pendingAction == 3)
				{
					// Stores the order number under "dietitian" together with an instruction text
					// under "info", then reads the stored number back into orderNumber.
					AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					String sss = dietitianPrefs.getString("dietitian", " ");
					String newone = myPrefs.getString("info", " ");
					orderNumber = sss;
				}
				else if (pendingAction == 4)
				{
					// Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
					// preferences, not into dietitianPrefs.
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
					String sss = myPrefs.getString("diet.chart", "");
					String newone = myPrefs.getString("info1", "");
				}
				// Finishes this screen and opens MainActivity before the loop below. The loop
				// still runs, because finish() does not stop the current method.
				finish();
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				// Only entries whose b() returns 1 are passed on. A null token from c() throws
				// IllegalArgumentException and stops the loop.
				for (h purchase : list)
				{
					// 1 = purchased
					if (purchase.b() == 1)
					{
						String token = purchase.c();
						if (token == null)
						{
							throw new IllegalArgumentException("Purchase token must be set");
						}
						f params = new f();
						params.a = token;
						SixPrefsResultListener prefsResultListener = new SixPrefsResultListener(this);
						// Sends each token, wrapped in an f object, to billingClient.a, with
						// SixPrefsResultListener receiving the reply.
						billingClient.a(params, prefsResultListener);
					}
				}
				break;
			// Applies the same preference updates as code 0 for the pending item. It does not read
			// the list, pass tokens on or leave this screen.
			case 7:
				if (pendingAction == 2)
				{
					if (paymentChecked)
					{
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				}
				else if (pendingAction == 1)
				{
					if (proLocked)
					{
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				}
				else if (pendingAction == 3)
				{
					AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					String sss = dietitianPrefs.getString("dietitian", " ");
					String newone = myPrefs.getString("info", " ");
					orderNumber = sss;
				}
				else if (pendingAction == 4)
				{
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
					String sss = myPrefs.getString("diet.chart", "");
					String newone = myPrefs.getString("info1", "");
				}
				break;
			case 1:
				break;
		}
	}
}
