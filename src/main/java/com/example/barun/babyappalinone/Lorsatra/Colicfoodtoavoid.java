/*
 * An Android screen that shows one image and two identical button bars, opens a Play Billing
 * connection and shows two banner ads while the stored "check" flag is true. Each order, consult
 * or unlock click records an action code in pendingAction, and onPurchasesUpdated later reads that
 * code to decide which stored flag or string to change. State is shared through several
 * SharedPreferences files ("pro", "payment", "MyPref", "ashish", "sampleuser"), which onCreate and
 * onStart read back into fields. Back presses advance a stored counter that opens a rating dialog
 * at its third step. billingClient must be built in onCreate before any purchase result can
 * arrive.
 */
package com.example.barun.babyappalinone.Lorsatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.lorsatra.click.LorsatraBillingListener;
import app.lorsatra.click.LorsatraEmailClickListener;
import app.lorsatra.click.LorsatraRateClickListener;
import app.lorsatra.click.LorsatraResetClickListener;
import app.lorsatra.click.LorsatraResultListener;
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
 * The activity is registered as the billing client's purchases listener in onCreate, so results of
 * purchase flows on billingClient come back through onPurchasesUpdated.
 */
public class Colicfoodtoavoid extends Activity implements PurchasesUpdatedListener
{

	public ImageView mainImage,promoImage, subImage, backImage;
	public AlertDialog rateUsDialog;
	public LinearLayout adsCross1Layout,adsCross2Layout,linearAds1;
	public LinearLayout linearAds2;
	/**
	 * Back-press counter persisted under "key" in "MyPref"; only values 0 to 3 are advanced or
	 * acted on.
	 */
	public int rateStage;
	public Button orderButton,orderButton1;
	public Button consultButton,consultButton1;
	public Button contactUsButton, contactUsButton1;
	public Button unlockProButton,unlockPro1Button;
	public AdView topAdView, bottomAdView;
	/**
	 * Cleared once at the end of onCreate.
	 */
	public MemoryCache helper = new MemoryCache();
	public BillingClient billingClient;
	/**
	 * Both default to true when nothing is stored, so a fresh install starts locked and with ads
	 * shown.
	 */
	public boolean proLocked, paymentChecked;
	public SharedPreferences adsPrefs, proPrefs, paymentPrefs, myPrefs, dietPrefs;
	/**
	 * Action code read by onPurchasesUpdated: 1 unlocks pro, 2 clears the payment flag, 3 stores
	 * the order id, 4 clears the diet chart strings; any other value changes no preference.
	 */
	public int pendingAction;
	/**
	 * Order id of the first in-app purchase, loaded from "ashish" in onCreate and replaced on each
	 * OK result.
	 */
	public String dietitian;
	/**
	 * Called by the billing library with each purchase result; the branch taken depends on the
	 * response code and on pendingAction set by the last button press.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() == BillingResponseCode.OK) {
			// Queries owned "inapp" purchases and takes the first one's order id, so at least one
			// owned purchase must be returned here.
			PurchasesResult queryPurchases = billingClient.queryPurchases("inapp");
			this.dietitian = queryPurchases.getPurchasesList().get(0).getOrderId();
			queryPurchases.getPurchasesList().get(0).getOrderId();
			// Only the flag matching the pending action is cleared, and only if it is still set,
			// so a repeated result writes nothing new.
			if (this.pendingAction == 2) {
				if (this.paymentChecked) {
					AppUtils.saveBoolean(this.paymentPrefs, "check", false);
					this.paymentChecked = false;
				}
			} else if (this.pendingAction == 1) {
				if (this.proLocked) {
					AppUtils.saveBoolean(this.proPrefs, "lock", false);
					this.proLocked = false;
				}
			} else if (this.pendingAction == 3) {
				// Saves the order id and a fixed instruction text together into the "ashish"
				// preferences through its editor.
				AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				this.dietitian = this.dietPrefs.getString("dietitian", " ");
				this.myPrefs.getString("info", " ");
			} else if (this.pendingAction == 4) {
				// Blanks "diet.chart" and "info1" in the separate "sampleuser" preferences file.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				this.myPrefs.getString("diet.chart", "");
				this.myPrefs.getString("info1", "");
			}
			// The screen closes and MainActivity starts before the purchases are consumed; the
			// consume calls below still run in this same call.
			finish();
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			// Each purchase in state 1 (PURCHASED) is consumed so the same item can be bought
			// again; a purchased entry with no token throws IllegalArgumentException.
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseState() == 1) {
					String purchaseToken = purchase.getPurchaseToken();
					if (purchaseToken != null) {
						ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
						billingClient.consumeAsync(consumeParams, new LorsatraResultListener(this));
					} else {
						throw new IllegalArgumentException("Purchase token must be set");
					}
				}
			}
		} else if (billingResult.getResponseCode() == 7) {
			if (this.pendingAction == 2) {
				if (this.paymentChecked) {
					AppUtils.saveBoolean(this.paymentPrefs, "check", false);
					this.paymentChecked = false;
				}
			} else if (this.pendingAction == 1) {
				if (this.proLocked) {
					AppUtils.saveBoolean(this.proPrefs, "lock", false);
					this.proLocked = false;
				}
			} else if (this.pendingAction == 3) {
				// Here dietitian is not refreshed from a query, so the value saved is whatever was
				// loaded in onCreate or kept from an earlier OK result.
				AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				this.dietitian = this.dietPrefs.getString("dietitian", " ");
				this.myPrefs.getString("info", " ");
			} else if (this.pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				this.myPrefs.getString("diet.chart", "");
				this.myPrefs.getString("info1", "");
			}
		}
	}

	/**
	 * Each press moves rateStage one step (0 to 1, 1 to 2, 2 to 3) and saves it; below stage 3 the
	 * screen finishes. For example a user at stage 2 is moved to 3 and sees the dialog on that
	 * same press.
	 */
	public void onBackPressed()
	{
		if (rateStage == 0)
		{
			rateStage = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor edit = myPrefs.edit();
			edit.putInt("key", rateStage);
			edit.apply();
		}
		else if (rateStage == 1)
		{
			rateStage = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor edit = myPrefs.edit();
			edit.putInt("key", rateStage);
			edit.apply();
		}
		else if (rateStage == 2)
		{
			rateStage = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor edit = myPrefs.edit();
			edit.putInt("key", rateStage);
			edit.apply();
		}
		// Once at 3 the value is never advanced again, so every later press shows the dialog
		// instead of closing.
		if (rateStage == 3)
		{
			// The dialog is shown before setContentView because an AlertDialog's window content
			// can only be replaced after it has been created by show().
			rateUsDialog = new AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button button = (Button)rateUsDialog.findViewById(R.id.bawesome);
			Button button1 = (Button)rateUsDialog.findViewById(R.id.breason);
			Button button2 = (Button)rateUsDialog.findViewById(R.id.blater);
			// Each dialog button gets a listener built with this activity.
			button.setOnClickListener(new LorsatraRateClickListener(this));
			button2.setOnClickListener(new LorsatraResetClickListener(this));
			button1.setOnClickListener(new LorsatraEmailClickListener(this));
		}
		else
		{
			finish();
		}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colicfoodtoavoid);
		mainImage = (ImageView)findViewById(R.id.image1);
		mainImage.setBackgroundResource(R.drawable.a1_lorsatra);
		// Flags are read before the buttons are wired, because the unlock backgrounds and the ad
		// loading below depend on them.
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		rateStage = myPrefs.getInt("key", rateStage);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock", true);
		// The layouts "include" and "include1" each hold one copy of the four buttons, and the two
		// copies get identical listeners.
		orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
		orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockPro1Button = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		dietPrefs = getSharedPreferences("ashish", 0);
		dietitian = dietPrefs.getString("dietitian", "");
		dietPrefs.getString("info", "");
		dietPrefs.getString("diet.chart", "");
		dietPrefs.getString("info1", "");
		// An unlocked user sees the pro feature graphic on both unlock buttons; a locked one sees
		// the unlock graphic.
		if (!proLocked)
		{
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
		}
		else
		{
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
		}
		// Pending purchases are enabled on the builder and the activity is set as the listener
		// that receives every purchase result.
		billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
		billingClient.startConnection(new LorsatraBillingListener(this));
		consultButton.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								try
								{
									// Only records the action code; the preferences change later
									// in onPurchasesUpdated according to this value.
									pendingAction = 3;
								}
								catch (IllegalStateException e)
								{
									e.printStackTrace();
									Toast.makeText(Colicfoodtoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
								}
							}
						});
		consultButton1.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								try
								{
									pendingAction = 3;
								}
								catch (IllegalStateException e)
								{
									e.printStackTrace();
									Toast.makeText(Colicfoodtoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
								}
							}
						});
		orderButton.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								try
								{
									// Code 4 makes a later purchase result blank the diet chart
									// strings.
									pendingAction = 4;
								}
								catch (IllegalStateException e)
								{
									e.printStackTrace();
									Toast.makeText(Colicfoodtoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
								}
							}
						});
		orderButton1.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								try
								{
									pendingAction = 4;
								}
								catch (IllegalStateException e)
								{
									e.printStackTrace();
									Toast.makeText(Colicfoodtoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
								}
							}
						});
		unlockProButton.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								// proLocked cannot change between the two checks, so a click
								// either records action 1 or opens AllProfeatures, never both.
								if (proLocked)
									try
									{
										pendingAction = 1;
									}
									catch (IllegalStateException e)
									{
										e.printStackTrace();
										Toast.makeText(Colicfoodtoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
									}
								if (!proLocked)
								{
									Intent intent = new Intent(Colicfoodtoavoid.this, AllProfeatures.class);
									startActivity(intent);
								}
							}
						});
		unlockPro1Button.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								if (proLocked)
									try
									{
										pendingAction = 1;
									}
									catch (IllegalStateException e)
									{
										e.printStackTrace();
										Toast.makeText(Colicfoodtoavoid.this, "Please add your google account", Toast.LENGTH_SHORT).show();
									}
								if (!proLocked)
								{
									Intent intent = new Intent(Colicfoodtoavoid.this, AllProfeatures.class);
									startActivity(intent);
								}
							}
						});
		contactUsButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // SENDTO with a bare "mailto:" URI limits the chooser to email apps; subject and
                // body carry the app name from resources.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[] {"support@app.example"});
                intent.putExtra("android.intent.extra.SUBJECT", (new StringBuilder()).append("User Enquiry From App: ").append(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name)).toString());
                intent.putExtra("android.intent.extra.TEXT", (new StringBuilder()).append("Dear app.example Technical Support\nI downloaded your App ").append(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name)).append(" and I have following Query:\n\n").toString());
                try
                {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch (ActivityNotFoundException e) { }
            }
        });
		contactUsButton1.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[] {"support@app.example"});
                intent.putExtra("android.intent.extra.SUBJECT", (new StringBuilder()).append("User Enquiry From App: ").append(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name)).toString());
                intent.putExtra("android.intent.extra.TEXT", (new StringBuilder()).append("Dear app.example Technical Support\nI downloaded your App ").append(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name)).append(" and I have following Query:\n\n").toString());
                try
                {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch (ActivityNotFoundException e) { }
            }
        });
		promoImage = (ImageView)findViewById(R.id.promo);
		subImage = (ImageView)findViewById(R.id.sub);
		backImage = (ImageView)findViewById(R.id.back);
		adsCross1Layout = (LinearLayout)findViewById(R.id.AdsCross1);
		adsCross2Layout = (LinearLayout)findViewById(R.id.AdsCross2);
		linearAds1 = (LinearLayout)findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only by the ad listeners once an ad has
		// loaded.
		linearAds1.setVisibility(View.GONE);
		linearAds2 = (LinearLayout)findViewById(R.id.linearads2);
		linearAds2.setVisibility(View.GONE);
		adsCross1Layout.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								
							}
						});
		adsCross2Layout.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{

							}
						});
		promoImage.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(intent);
			}
		});
		backImage.setOnClickListener(new OnClickListener()
						{
							public void onClick(View v)
							{
								// The back image runs the same rating-counter logic as the system
								// back button.
								onBackPressed();
							}
						});
		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();
		// Ads are requested only while the payment "check" flag is true; clearing it through
		// action 2 stops ads from the next onCreate.
		if (paymentChecked)
		{
			topAdView = (AdView)findViewById(R.id.adView1);
			AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
			AdRequest mInterstitialAd = adRequestBuilder.build();
			topAdView.loadAd(mInterstitialAd);
			topAdView.setAdListener(new AdListener()
							{
								@Override
								public void onAdLoaded()
								{
									// The banner and its container become visible only after a
									// successful load.
									topAdView.setVisibility(View.VISIBLE);
									linearAds1.setVisibility(View.VISIBLE);
								}
							});
			bottomAdView = (AdView)findViewById(R.id.adView2);
			adRequestBuilder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
			mInterstitialAd = adRequestBuilder.build();
			bottomAdView.loadAd(mInterstitialAd);
			bottomAdView.setAdListener(new AdListener()
							{
								@Override
								public void onAdLoaded()
								{
									bottomAdView.setVisibility(View.VISIBLE);
									linearAds2.setVisibility(View.VISIBLE);
								}
							});
		}
	}

	/**
	 * Both ad views are destroyed before super.onDestroy while they are still attached.
	 */
	public void onDestroy()
	{
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		// Clearing the background drops this view's reference to the main drawable.
		mainImage.setBackgroundResource(0);
		try
		{
			// Any exception from deleting the cache is logged and does not stop the rest of the
			// cleanup.
			deleteRecursively(getCacheDir());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try
		{
			PurchaseApplication.initialize();
			// always ends in a NullPointerException, which is only logged
			throw null;
		}
		catch (Exception e) {
			// The exception is logged with the tag "Constraints".
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

	/**
	 * Deletes a file, or a directory after all its children, depth first. It returns true only if
	 * everything was deleted, and stops at the first child that fails, leaving that directory and
	 * its remaining entries in place. For example, in a directory with files a and b, if deleting
	 * b fails the result is false and the directory stays. A null or missing path returns false.
	 */
	public static boolean deleteRecursively(File file)
	{
		if ((file != null) && (file.isDirectory()))
		{
			String[] children = file.list();
			for (int i = 0; i < children.length; i++)
			{
				boolean success = deleteRecursively(new File(file, children[i]));
				if (!success)
					return false;
			}
			return file.delete();
		}
		if ((file != null) && (file.isFile()))
		{
			return file.delete();
		}
		return false;
	}

	/**
	 * Re-reads the pro, payment and rating flags each time the screen becomes visible, so values
	 * saved while it was stopped are seen by the click handlers and onBackPressed.
	 */
	public void onStart()
	{
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		rateStage = myPrefs.getInt("key", rateStage);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
		super.onStart();
	}

}
