/*
 * Shows a screen of six food-borne risk-factor images, with two bars of buttons for pro features,
 * consulting, ordering and contacting support, plus a gift promo and optional banner ads. onCreate
 * reads three flags from SharedPreferences: "payment"/"check" for ads, "pro"/"lock" for the pro
 * lock, and "MyPref"/"key" for the back-press count. It then wires the buttons and connects a
 * BillingClient that reports purchases back to this activity. The purchase buttons only store a
 * code in action, and onPurchasesUpdated later reads that code to decide which flag to clear or
 * which order strings to save. onDestroy releases the ads and images and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

import android.app.Activity;
import android.app.AlertDialog;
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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.listeners.RiskFactorDismissListener;
import app.billing.listeners.RiskFactorEmailListener;
import app.billing.listeners.RiskFactorResultListener;
import app.billing.listeners.RiskFactorSkuListener;
import app.billing.listeners.RiskFactorStoreListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

@SuppressWarnings("deprecation")
public class riskfactor extends Activity implements PurchasesUpdatedListener {
	/**
	 * paymentPrefs holds the ads flag, countPrefs the persisted back-press count, proPrefs the
	 * pro-lock flag, and orderPrefs ("ashish") the order id and messages written after a consult
	 * or order purchase.
	 */
	public SharedPreferences paymentPrefs,countPrefs,proPrefs,orderPrefs;
	/**
	 * onPurchasesUpdated reads action this way: 1 clears the pro lock, 2 clears the ads flag, 3
	 * saves the order id, and 4 writes empty diet strings. count runs from 0 to 3 and is stored
	 * under "MyPref"/"key".
	 */
	public int action,count;
	/**
	 * Loaded from "dietitian" in onCreate and replaced by the first queried purchase's order id
	 * when a purchase succeeds.
	 */
	public String orderi;
	/**
	 * Both flags default to true when unset, so a fresh install shows ads and keeps pro features
	 * locked.
	 */
	public boolean showAds;
	public boolean LockFeature;
	public ImageView iv,image1, image2, image3, image4, image5,image6;
	public Button order,consult,contactUs,unlockPro,order1,consult1,contactUs1,unlockPro1;
	/**
	 * Cleared once at the end of onCreate and again in onDestroy.
	 */
	public MemoryCache memoryCache = new MemoryCache();
	public LinearLayout AdsCross1,AdsCross2;
	public LinearLayout adsLayout, adsLayout1;
	public AdView adView,adView1;
	public BillingClient billingClient;
	/**
	 * Rating dialog built by onBackPressed once count reaches 3.
	 */
	public AlertDialog alert;
	public ImageView promo;



	/**
	 * Each press raises count by one and persists it with apply, so the sequence carries across
	 * launches. Example on a fresh install: the first press stores 1 and finishes, a later press
	 * stores 2 and finishes, and the next stores 3 and shows the dialog. From then on every press
	 * shows the dialog and finish is not called here.
	 */
	@Override
	public void onBackPressed() {
		if (count == 0) {
			count = 1;
			countPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor e2 = countPrefs.edit();
			e2.putInt("key", count);
			e2.apply();

		} else if (count == 1) {
			count = 2;
			countPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor e2 = countPrefs.edit();
			e2.putInt("key", count);
			e2.apply();
		} else if (count == 2) {
			count = 3;
			countPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor e2 = countPrefs.edit();
			e2.putInt("key", count);
			e2.apply();
		}
		if (count == 3) {

			// show is called before setContentView so the rateus layout replaces the dialog's
			// built content; the findViewById calls below then find its three buttons.
			alert = new AlertDialog.Builder(riskfactor.this).create();
			alert.show();
			alert.setContentView(R.layout.rateus);
			// Not cancelable, so the back key cannot close it; it closes only through what the
			// button listeners do.
			alert.setCancelable(false);
			alert.setTitle("");
			Button bawesome=(Button)alert.findViewById(R.id.bawesome);
			Button breason=(Button)alert.findViewById(R.id.breason);
			Button blater=(Button)alert.findViewById(R.id.blater);

			bawesome.setOnClickListener(new RiskFactorStoreListener(this));
			blater.setOnClickListener(new RiskFactorDismissListener(this));
			breason.setOnClickListener(new RiskFactorEmailListener(this));
		}
		else {
			finish();
		}}



	/**
	 * Order matters here: the preference flags are read before the unlock backgrounds are chosen,
	 * and showAds is read before the ad block at the end uses it.
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodborne_riskoffood);
		iv=(ImageView)findViewById(R.id.imgback);
		iv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sending the back image through onBackPressed makes it advance the same rating
				// counter as the system back key.
				onBackPressed();
			}
		
			});
		getResources().getString(R.string.app_name);
		paymentPrefs = getSharedPreferences("payment", 0);
		showAds = paymentPrefs.getBoolean("check", true);
		countPrefs = getSharedPreferences("MyPref", 0);
		// The default is the field's current value, which is 0 for a new activity.
		count= countPrefs.getInt("key", count);
		proPrefs = getSharedPreferences("pro", 0);
		LockFeature = proPrefs.getBoolean("lock", true);

		// Two included button bars carry the same four actions, and each pair gets identical
		// listeners below.
		order=(Button) findViewById(R.id.include).findViewById(R.id.order);
		consult=(Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUs=(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockPro=(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
		order1=(Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consult1=(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUs1=(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockPro1=(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		orderPrefs = getSharedPreferences("ashish", 0);
		orderi = orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");
		// An unlocked user sees the go-to-pro image on both bars; a locked user sees the unlock
		// image.
		if(!LockFeature){
			unlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
		}else {
			unlockPro.setBackgroundResource(R.drawable.unlock_pro);
			unlockPro1.setBackgroundResource(R.drawable.unlock_pro);
		}

		// The billing library requires enablePendingPurchases before build. setListener(this)
		// sends purchase results to onPurchasesUpdated.
		billingClient = BillingClient.newBuilder(riskfactor.this).enablePendingPurchases().setListener(this).build();
		// The connection is asynchronous; its setup result goes to RiskFactorSkuListener.
		billingClient.startConnection(new RiskFactorSkuListener(this));

		consult.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// Only the code 3 is recorded here; onPurchasesUpdated uses it to save the
					// order id.
					action=3;

				}catch (IllegalStateException ex) {
					ex.printStackTrace();

					Toast.makeText(riskfactor.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});


		consult1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					action=3;

				}catch (IllegalStateException ex) {
					ex.printStackTrace();

					Toast.makeText(riskfactor.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		order.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					// Code 4 makes a later successful purchase write empty "diet.chart" and
					// "info1" entries.
					action=4;

				}catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(riskfactor.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		order1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					action=4;

				}catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(riskfactor.this, "Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockPro.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// When pro is locked the click records code 1; when it is unlocked the click opens
				// AllProfeatures directly.
				if (LockFeature == true) {
					try {
						action=1;
					}catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(riskfactor.this, "Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				}else if (LockFeature == false) {
					Intent i = new Intent(riskfactor.this,AllProfeatures.class);
					startActivity(i);
				}
			}
		});


		unlockPro1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (LockFeature == true) {
					try {
						action=1;
					}catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(riskfactor.this, "Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				}
				else if (LockFeature == false) {
					Intent i = new Intent(riskfactor.this,AllProfeatures.class);
					startActivity(i);
				}
			}
		});

		contactUs.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// ACTION_SENDTO with a mailto: URI limits the chooser to email apps. Subject and
				// body both embed the app_name string.
				Intent email = new Intent(Intent.ACTION_SENDTO);
				email.setData(Uri.parse("mailto:")); // only email apps should handle this
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
				email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder(
						"User Enquiry From App: ").append(
						getResources().getString(R.string.app_name)).toString());
				email.putExtra(Intent.EXTRA_TEXT,
						"Dear helpdesk.example Technical Support" + "\n" + "I downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:" + "\n\n");
				try {
					// If no app can handle the intent, the exception is swallowed and the click
					// does nothing.
					startActivity(Intent.createChooser(email, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}

			}
		});
		contactUs1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Same email intent as the first bar's contact button.
				Intent email = new Intent(Intent.ACTION_SENDTO);
				email.setData(Uri.parse("mailto:")); // only email apps should handle this
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
				email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder(
						"User Enquiry From App: ").append(
						getResources().getString(R.string.app_name)).toString());
				email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support"
						+ "\n" + "I downloaded your App "
						+ getResources().getString(R.string.app_name)
						+ " and I have following Query:" + "\n\n");
				try {
					startActivity(Intent.createChooser(email, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});

		image1 = (ImageView) findViewById(R.id.image1);
		image2 = (ImageView) findViewById(R.id.image2);
		image3 = (ImageView) findViewById(R.id.image3);
		image4 = (ImageView) findViewById(R.id.image4);
		image5 = (ImageView) findViewById(R.id.image5);
		image6 = (ImageView) findViewById(R.id.image6);

		// These backgrounds are reset to 0 in onDestroy so the drawables are released.
		image1.setBackgroundResource(R.drawable.foodborne_image41);
		image2.setBackgroundResource(R.drawable.foodborne_image42);
		image3.setBackgroundResource(R.drawable.foodborne_image43);
		image4.setBackgroundResource(R.drawable.foodborne_image44);
		image5.setBackgroundResource(R.drawable.foodborne_image45);
		image6.setBackgroundResource(R.drawable.foodborne_image46);
		promo = (ImageView) findViewById(R.id.promo);
		promo.setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				Intent i=new Intent(riskfactor.this,GiftActivity.class);
				startActivity(i);
			}
		});
		// Garbage-collection hints, then the cache is cleared, before the ad views are set up.
		System.gc();
		Runtime.getRuntime().gc();
		memoryCache.clear();

		// Banner containers stay hidden until an ad has loaded.
		AdsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
		AdsCross2 = (LinearLayout) findViewById(R.id.AdsCross3);
		adsLayout = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads3);
		adsLayout.setVisibility(View.GONE);
		adsLayout1.setVisibility(View.GONE);
		// Empty listeners make the cross containers consume taps without any action.
		AdsCross1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Do Nothing.
			}
		});
		AdsCross2.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Do Nothing.
			}
		});
		// When ads are off, adView and adView1 stay null, which is why onDestroy null-checks them.
		if (showAds) {

			adView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView, View.GONE);
			AdRequest request = builder.build();
			adView.loadAd(request);
			// On load, both the ad view and its hidden container are made visible; if no ad loads,
			// both stay hidden.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					adsLayout.setVisibility(View.VISIBLE);
				}
			});
			adView1 = (AdView) findViewById(R.id.adView3);
			AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
			AdRequest request1 = builder1.build();
			adView1.loadAd(request1);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}
			});

		}
	
	}
	/**
	 * The ad views are destroyed before super.onDestroy. Image backgrounds are then cleared and
	 * the whole cache directory is deleted, with any failure only printed. An exception from
	 * PurchaseApplication.initialize is logged under the tag "Constraints" and is not rethrown.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) adView.destroy();
		if (adView1 != null) adView1.destroy();
		super.onDestroy();
		image1.setBackgroundResource(0);
		image2.setBackgroundResource(0);
		image3.setBackgroundResource(0);
		image4.setBackgroundResource(0);
		image5.setBackgroundResource(0);
		image6.setBackgroundResource(0);
		try {
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		memoryCache.clear();

		try {
			PurchaseApplication.initialize();
		} catch (Exception e) {
			String exception = "Exception: ";
			String tag = "Constraints";
			AppUtils.logException(exception, e, tag);
		}
	}

	/**
	 * Deletes depth-first, removing a directory only after all its children. Example: for
	 * cache/a/b.txt it deletes b.txt, then a, then cache. It stops and returns false at the first
	 * child that fails, leaving later siblings in place. A null or nonexistent path returns false.
	 */
	public static boolean deleteRecursive(File file) {

		if (file != null && file.isDirectory()) {
			String[] children = file.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(file, children[i]));
				if (!success) {
					return false;
				}
			}
			return file.delete();
		} else if (file != null && file.isFile()) {
			return file.delete();
		} else {
			return false;
		}
	}

	/**
	 * Only the OK and ITEM_ALREADY_OWNED codes have effects, and both apply the same action
	 * handling. Only OK also replaces orderi, restarts MainActivity and consumes the purchases.
	 * Every other response code is ignored.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
			// The order id comes from the first entry of the client's cached in-app purchases, not
			// from the purchases argument.
			Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
			orderi=purchasesResult.getPurchasesList().get(0).getOrderId();
			purchasesResult.getPurchasesList().get(0).getSku();
			if(action==2){
				if(showAds){
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					showAds = false;}}
			else if(action==1){
				if(LockFeature){
					AppUtils.saveBoolean(proPrefs, "lock", false);
					LockFeature = false;}
			}
			else if(action==3){
				String q="you need to email this order number to our support team.Please press following Button to send us your order number :-";
				SharedPreferences.Editor ep2 = orderPrefs.edit();
				// Stores the order id under "dietitian" and the instruction message under "info",
				// then reads the id back with a single-space default.
				AppUtils.putStrings(ep2, "dietitian", orderi, "info", q);
				orderi = orderPrefs.getString("dietitian", " ");
				countPrefs.getString("info", " ");

			}
			else if(action==4){
				AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
				countPrefs.getString("diet.chart", "");
				countPrefs.getString("info1", "");

			}
			// finish does not end this method, so MainActivity is started and the consume loop
			// below still runs.
			finish();
			Intent i = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(i);
			for (Purchase purchase : purchases) {
				// Only PURCHASED items are consumed, so pending purchases are skipped. Consuming
				// lets the same in-app product be bought again.
				if (purchase.getPurchaseState() ==  Purchase.PurchaseState.PURCHASED) {

					String purchaseToken = purchase.getPurchaseToken();
					if (purchaseToken == null) {
						// A PURCHASED item with no token aborts the loop with an exception, and
						// later purchases in the list are not consumed.
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams consumeParams =
							ConsumeParams.newBuilder()
									.setPurchaseToken(purchaseToken)
									.build();
					// The consume result arrives asynchronously at RiskFactorResultListener.
					RiskFactorResultListener listener = new RiskFactorResultListener(this);
					// Consume the purchase.
					billingClient.consumeAsync(consumeParams, listener);

				}
			}
		} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
			// Nothing to do when the user cancels the purchase flow.
		} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// Already-owned items get the same flag and order handling as a success. orderi is not
			// requeried here, so code 3 saves whatever id the field already holds, and nothing is
			// consumed or restarted.
			if(action==2){
				if(showAds){
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					showAds = false;}}
			else if(action==1){
				if(LockFeature){
					AppUtils.saveBoolean(proPrefs, "lock", false);
					LockFeature = false;}
			}
			else if(action==3){
				String q="you need to email this order number to our support team.Please press following Button to send us your order number :-";
				SharedPreferences.Editor ep2 = orderPrefs.edit();
				AppUtils.putStrings(ep2, "dietitian", orderi, "info", q);
				orderi = orderPrefs.getString("dietitian", " ");
				countPrefs.getString("info", " ");

			}
			else if(action==4){
				AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
				countPrefs.getString("diet.chart", "");
				countPrefs.getString("info1", "");

			}
		}
	}

}
