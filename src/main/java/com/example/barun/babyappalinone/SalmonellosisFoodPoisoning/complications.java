/*
 * Displays a screen of five fixed images with two matching button rows, optional banner ads and a
 * rating prompt on leaving, and applies in-app purchase results to shared preferences. onCreate
 * and onStart load the flags locked ("lock" in "pro"), checked ("check" in "payment") and
 * rateStage ("key" in "MyPref"). The buttons only record a purchase kind in pendingAction. When
 * onPurchasesUpdated reports code 0 or 7, pendingAction decides which stored flag or order text
 * changes. onBackPressed advances and stores rateStage, and onDestroy releases the ads, the image
 * backgrounds and the cache directory.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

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
import app.dialogs2.ComplicationsAppLinkClick;
import app.dialogs2.ComplicationsInAppQueryListener;
import app.dialogs2.ComplicationsStateResultHandler;
import app.dialogs2.EmailSupportClickListener;
import app.dialogs2.ResetClickListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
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

public class complications extends Activity implements PurchasesUpdatedListener {
	
	/**
	 * Each ad container starts GONE in onCreate and is made visible only by its AdView's
	 * onAdLoaded callback.
	 */
	public LinearLayout linearAds1, linearAds2, adsCross1, adsCross2;

	public AdView adView1, adView2;

	public Button orderButton, consultButton, contactUsButton, unlockProButton, secondOrderButton,
			secondContactUsButton, secondConsultButton, secondUnlockProButton;

	/**
	 * pendingAction holds the last chosen purchase kind: 1 from either unlock button while locked,
	 * 3 from either consult button, 4 from either order button. It stays 0 until one is pressed,
	 * and then onPurchasesUpdated changes no preference. rateStage counts back presses from 0 up
	 * to 3 and is saved under "key" in "MyPref".
	 */
	public int pendingAction, rateStage;

	public android.content.SharedPreferences myPrefs;

	public ImageView backImage, promoImage, subImage, firstImage, secondImage, thirdImage, fourthImage, fifthImage;
	
	public SharedPreferences proPrefs, paymentPrefs, ashishPrefs, myPrefs1;

	/**
	 * Both default to true when the key is absent, so a fresh store shows the unlock_pro
	 * background and requests ads.
	 */
	public boolean locked, checked;

	public BillingClient billingClient;

	/**
	 * Starts as the stored "dietitian" text, or empty if none, and is replaced by the first
	 * entry's a() on a code-0 purchase update.
	 */
	public String dietitianOrderNumber;

	public AlertDialog rateDialog;

	public MemoryCache helper = new MemoryCache();


	/**
	 * Receives purchase results because onCreate registers this activity as the billing client's
	 * listener.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// On code 0 it takes the order number from the first returned entry, applies the pending
		// action, and leaves for MainActivity. It then hands every entry whose b() is 1 to
		// billingClient.a with its token.
		if (billingResult.a == 0) {
			Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.c("inapp");
			dietitianOrderNumber = queryAlreadyPurchasesResult.a.get(0).a();
			queryAlreadyPurchasesResult.a.get(0).a();
			// Flags are cleared only when their field is still true, so a repeated callback writes
			// nothing. Example: after the unlock button, pendingAction is 1 and locked is true, so
			// "lock" becomes false and the next onCreate draws go_to_pro_feature.
			int i = pendingAction;
			if (i == 2) {
				if (checked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
				checked = false;
				}
			} else if (i == 1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
				locked = false;
				}
			} else if (i == 3) {
				// Saves the order number and the instruction text together, then rereads the
				// number so the field matches the stored value.
				AppUtils.putStrings(ashishPrefs.edit(), "dietitian",dietitianOrderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianOrderNumber = ashishPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (i == 4) {
				// The order action resets both diet chart keys to empty strings.
				AppUtils.putStrings(ashishPrefs, "diet.chart", "", "info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
			// finish() only schedules the close, so MainActivity still starts and the loop below
			// still runs in this call.
			finish();
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			for (Purchase purchase : purchases) {
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					// A missing token throws here, which also skips any remaining entries in the
					// list.
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchaseToken;
					ComplicationsStateResultHandler listener = new ComplicationsStateResultHandler(this);
					billingClient.a(consumeParams, listener);
				}
			}
		} else if (billingResult.a != 1 && billingResult.a == 7) {
			int i = pendingAction;
			if (i == 2) {
				if (checked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
				checked = false;
				}
			} else if (i == 1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
				locked = false;
				}
			} else if (i == 3) {
				AppUtils.putStrings(ashishPrefs.edit(), "dietitian",dietitianOrderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianOrderNumber = ashishPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (i == 4) {
				AppUtils.putStrings(ashishPrefs, "diet.chart", "", "info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
		}
	}



	/**
	 * Each press raises rateStage by one and stores it. With a fresh store, the first two presses
	 * close the screen at stages 1 and 2, and the third reaches 3 and shows the rating dialog
	 * instead. At 3 the stage no longer rises here, so each later press shows the dialog again.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences.Editor editor;
		if (rateStage == 0) {
			rateStage = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			editor = myPrefs.edit();
			editor.putInt("key", rateStage);
			editor.apply();
		} else if (rateStage == 1) {
			rateStage = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			editor = myPrefs.edit();
			editor.putInt("key", rateStage);
			editor.apply();
		} else if (rateStage == 2) {
			rateStage = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			editor = myPrefs.edit();
			editor.putInt("key", rateStage);
			editor.apply();
		}
		if (rateStage == 3) {
			// setContentView comes after show() so the rateus layout replaces the content
			// AlertDialog installs when first shown. The three buttons are then looked up inside
			// that layout.
			rateDialog = new AlertDialog.Builder(this).create();

			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// The back key and outside taps cannot close the dialog.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button btnawesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button btnreason = (Button) rateDialog.findViewById(R.id.breason);
			Button btnlater = (Button) rateDialog.findViewById(R.id.blater);

			btnawesome.setOnClickListener(new ComplicationsAppLinkClick(this));

			btnlater.setOnClickListener(new ResetClickListener(this));

			btnreason.setOnClickListener(new EmailSupportClickListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.complication_salmo);
			System.gc();
			Runtime.getRuntime().gc();
			helper.clear();
			// Both defaults are true, so without stored values ads are requested and the unlock
			// buttons look locked.
			paymentPrefs = getSharedPreferences("payment", 0);
			checked = paymentPrefs.getBoolean("check", true);

			myPrefs = getSharedPreferences("MyPref", 0);
			// The fallback is the field's own value, which is 0 on a new instance.
			rateStage = myPrefs.getInt("key", rateStage);

			myPrefs1 = getSharedPreferences("my pref1", 0);
			myPrefs1.getInt("ads", 0);
			SharedPreferences lockPrefs = proPrefs = getSharedPreferences("pro", 0);
			locked = lockPrefs.getBoolean("lock",true);

			// Two included bars carry the same four buttons; the second bar's ids end in 1, and
			// each button gets the same handler as its twin.
			orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
			consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
			contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
			unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
			secondOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
			secondConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
			secondContactUsButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
			secondUnlockProButton = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

			SharedPreferences ashishPrefs = this.ashishPrefs = getSharedPreferences("ashish", 0);
			dietitianOrderNumber = ashishPrefs.getString("dietitian", "");
			ashishPrefs.getString("info", "");
			ashishPrefs.getString("diet.chart", "");
			ashishPrefs.getString("info1", "");
			// The background reflects the stored lock state only at creation; onStart rereads the
			// flag but does not redraw these buttons.
			if (!locked) {
				unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			} else {
				unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			}

			// The billing client is built with this activity as its purchases listener.
			// ComplicationsInAppQueryListener, holding this activity, is then handed to e().
			billingClient = new BillingClientImpl(null,true, this,  this);
			ComplicationsInAppQueryListener setupFinishedListener = new ComplicationsInAppQueryListener(this);
			billingClient.e(setupFinishedListener);
			// Consult buttons only record action 3 for a later onPurchasesUpdated; nothing is
			// started from here.
			consultButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {

						pendingAction = 3;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});
			secondConsultButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {

						pendingAction = 3;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});

			orderButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {

						pendingAction = 4;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}
				}
			});
			secondOrderButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {

						pendingAction = 4;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT)
								.show();
					}
				}

			});
			// While locked, the press records action 1; once unlocked, it opens AllProfeatures
			// instead.
			unlockProButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (locked) {
						try {

							pendingAction = 1;

						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT)
									.show();
						}
					} else if (locked == false) {
						Intent intent = new Intent(complications.this, AllProfeatures.class);
						startActivity(intent);
					}

				}
			});

			secondUnlockProButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (locked) {
						try {

							pendingAction = 1;

						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(complications.this, "Please add your google account", Toast.LENGTH_SHORT)
									.show();
						}
					} else if (locked == false) {
						Intent intent = new Intent(complications.this, AllProfeatures.class);
						startActivity(intent);
					}

				}
			});

			contactUsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps. If no
					// app can handle it, ActivityNotFoundException is swallowed so the tap does
					// nothing rather than crash.
					Intent i = new Intent(Intent.ACTION_SENDTO);
					i.setData(Uri.parse("mailto:"));
					String[] recipients = {"support@wellkids.example"};
					i.putExtra(Intent.EXTRA_EMAIL, recipients);
					i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
					i.putExtra(Intent.EXTRA_TEXT, "Dear Wellkids.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
					try {
						startActivity(Intent.createChooser(i, "Send mail..."));
					} catch (android.content.ActivityNotFoundException ex) {

					}
				}
			});

			secondContactUsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(Intent.ACTION_SENDTO);
					i.setData(Uri.parse("mailto:"));
					String[] recipients = {"support@wellkids.example"};
					i.putExtra(Intent.EXTRA_EMAIL, recipients);
					i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
					i.putExtra(Intent.EXTRA_TEXT, "Dear Wellkids.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
					try {
						startActivity(Intent.createChooser(i, "Send mail..."));
					} catch (android.content.ActivityNotFoundException ex) {

					}
				}
			});

			promoImage = (ImageView) findViewById(R.id.promo);
			subImage = (ImageView) findViewById(R.id.sub);
			backImage = (ImageView) findViewById(R.id.back);

			firstImage = (ImageView) findViewById(R.id.image1);
			secondImage = (ImageView) findViewById(R.id.image2);
			thirdImage = (ImageView) findViewById(R.id.image3);
			fourthImage = (ImageView) findViewById(R.id.image4);
			fifthImage = (ImageView) findViewById(R.id.image5);

			firstImage.setBackgroundResource(R.drawable.image23_salmo);
			secondImage.setBackgroundResource(R.drawable.image24_salmo);
			thirdImage.setBackgroundResource(R.drawable.image25_salmo);
			fourthImage.setBackgroundResource(R.drawable.image26_salmo);
			fifthImage.setBackgroundResource(R.drawable.image27_salmo);


			adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);

			adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

			// Hidden until an ad loads, so a failed or absent ad leaves no empty space.
			linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
			linearAds1.setVisibility(View.GONE);

			linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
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
					Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
					startActivity(intent);
				}
			});

			// The on-screen back image goes through onBackPressed, so it advances the same rating
			// count as the back key.
			backImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onBackPressed();

				}
			});

			System.gc();
			Runtime.getRuntime().gc();
			helper.clear();


			// Ads load only while "check" is true; once a purchase clears it, the AdViews are
			// never looked up and stay null.
			if (checked) {
				adView1 = (AdView) findViewById(R.id.adView1);
				AdRequest.Builder builderpacks = AppUtils.newAdRequestBuilder(adView1, View.GONE);
				AdRequest adRequest=new AdRequest(builderpacks);
				adView1.loadAd(adRequest);
				// On load, both the AdView and its container are shown.
				adView1.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						adView1.setVisibility(View.VISIBLE);
						linearAds1.setVisibility(View.VISIBLE);
					}
				});

				adView2 = (AdView) findViewById(R.id.adView2);
				AdRequest.Builder builderpacks1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
				AdRequest adRequest1=new AdRequest(builderpacks1);
				adView2.loadAd(adRequest1);
				adView2.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						adView2.setVisibility(View.VISIBLE);
						linearAds2.setVisibility(View.VISIBLE);
					}
				});
			}

		} catch (Throwable throwable) {
			throw throwable;
		}
	}

	/**
	 * Releases the ads, drops the image backgrounds and empties the cache directory when the
	 * screen is destroyed.
	 */
	@Override
	public void onDestroy()

	{
		// The null checks cover the case where checked was false and no AdView was ever looked up.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		// Resource 0 removes each image's background drawable.
		firstImage.setBackgroundResource(0);
		secondImage.setBackgroundResource(0);
		thirdImage.setBackgroundResource(0);
		fourthImage.setBackgroundResource(0);
		fifthImage.setBackgroundResource(0);
		// A failure while deleting is only printed, so teardown continues.
		try{
			deleteRecursive(getCacheDir());
		}catch(Exception e){
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		// An exception from PurchaseApplication.initialize is logged rather than thrown out of
		// onDestroy.
		try {
			PurchaseApplication.initialize();
		}catch (Exception e){
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}

	/**
	 * Deletes depth first and returns false at the first entry that cannot be deleted, leaving the
	 * rest in place. A null or missing path also returns false. Example: a directory holding one
	 * file and one subdirectory with a file is emptied in order: the file, the inner file, the
	 * subdirectory, then the directory itself, giving true.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()){
			final String[] list = fileOrDirectory.list();
			for (int i = 0; i < list.length; i++)
			{
				boolean success = deleteRecursive(new File(fileOrDirectory, list[i]));

				if (!success)
				{
					return false;
				}
			}
			// The directory is deleted only after its children, because File.delete fails on a
			// non-empty directory.
			return fileOrDirectory.delete();
		}else if(fileOrDirectory != null && fileOrDirectory.isFile()){
			return fileOrDirectory.delete();
		}else {
			return false;
		}
	}


	/**
	 * Rereads the same preferences as onCreate each time the screen becomes visible, so the fields
	 * follow the stored values after returning to it. The values are read before super.onStart.
	 */
	@Override
	public void onStart() {
		SharedPreferences lockPrefs = proPrefs = getSharedPreferences("pro", 0);
		locked = lockPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
		checked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		rateStage = myPrefs.getInt("key", rateStage);
		myPrefs1 = getSharedPreferences("my pref1", 0);
		myPrefs1.getInt("ads", 0);
		super.onStart();
	}
}
