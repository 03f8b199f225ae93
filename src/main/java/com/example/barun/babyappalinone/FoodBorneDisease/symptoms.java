/*
 * Shows the food-borne symptoms screen with two fixed images, a back-press counter that opens a
 * rating dialog, and buttons that open other screens, compose a support email, or record a pending
 * purchase in pendingAction. onCreate loads flags from several SharedPreferences files, styles the
 * pro buttons, creates the billing client with this activity as its purchases listener, and loads
 * banner ads only while the payment flag is set. When onPurchasesUpdated runs, pendingAction
 * decides which stored flag or order strings change, so a button must set it before the result
 * arrives. onDestroy releases the ads and empties the cache directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.f;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.billing.listeners.SymptomsStateListener;
import app.billing.listeners.RateAppClickListener;
import app.billing.listeners.SymptomsResetClickListener;
import app.billing.listeners.SymptomsFeedbackClickListener;
import app.billing.listeners.SymptomsBillingListener;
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

public class symptoms extends Activity implements PurchasesUpdatedListener {

	public ImageView leftImage, rightImage,backImage,promoImage;
	public AdView topAdView, bottomAdView;
	public LinearLayout adContainer1, adContainer2;
	public LinearLayout crossAdLayout1, crossAdLayout2;
	public MemoryCache adHelper = new MemoryCache();
	public Button orderButton,orderButton2,consultButton,consultButton2,unlockProButton,unlockProButton2,contactUsButton,contactUsButton2;
	public SharedPreferences myPrefs;
 	public BillingClient billingClient;
	/**
	 * Set by the buttons (1 unlock pro, 3 consult, 4 order) and read in onPurchasesUpdated; 0
	 * matches no branch there, so no flag changes.
	 */
	public int pendingAction;
	public SharedPreferences proPrefs;
	public boolean proLocked;
	/**
	 * Mirrors "check" in the "payment" prefs, defaulting to true; banner ads are requested only
	 * while it is true.
	 */
	public boolean paymentChecked;
	public SharedPreferences orderPrefs;
 	public String orderNumber;
 	public SharedPreferences paymentPrefs;
 	/**
 	 * Persisted as "key" in "MyPref" so the count survives across visits; it climbs 0 to 3 and the
 	 * rating dialog shows at 3.
 	 */
 	public int pressCount;
	public AlertDialog rateUsDialog;

 	@Override
	public void onPurchasesUpdated(BillingResult billingResult,
			List<Purchase> purchases) {
		// No default case, so any code other than the three labelled ones leaves every flag and
		// pref untouched.
		switch (billingResult.a) {
			case 0 : // OK
				Purchase.PurchasesResult queryPurchase = billingClient
						.c("inapp");

 				List<Purchase> purchasesList = queryPurchase.a;
				// Only the first entry of the queried list is read, and the same value becomes
				// orderNumber.
				orderNumber = purchasesList.get(0).a();
				String allfeature1 = purchasesList.get(0).a();

				// Only the flag matching the button that set pendingAction is cleared, and only if
				// still set, so a repeat result writes nothing.
				if (pendingAction == 2) {
					if (paymentChecked) {
    					// Clearing "check" means the next onCreate skips both ad requests.
    					AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if (pendingAction == 1) {
					if (proLocked) {
    					// Clearing "lock" makes the next onCreate show the go-to-pro background
    					// and makes the unlock buttons open AllProfeatures.
    					AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				}

				else if (pendingAction == 3) {
		    		SharedPreferences.Editor orderEd = orderPrefs.edit();
		    		AppUtils.putStrings(orderEd, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
		    	    // Reads back the value just written to orderPrefs, so orderNumber holds the
		    	    // stored copy.
		    	    orderNumber = orderPrefs.getString("dietitian", " ");
					String add=	myPrefs.getString("info", " ");
				}

				else if (pendingAction == 4) {
					AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
					String str1 = myPrefs.getString("diet.chart", "");
					String addd= myPrefs.getString("info1", ""); 
		    	}

				// finish() only schedules the close, so MainActivity still starts and the loop
				// below still runs in this call.
				finish();

				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intent);

				// Each purchase whose b() equals 1 is passed with its token to billingClient.a;
				// others are skipped.
				for (Purchase purchase : purchases) {
 					// 1 = purchased
 					if (purchase.b() == 1) {

						String purchaseToken = purchase.c();

 						// A missing token stops the loop with an exception, leaving later
 						// purchases unprocessed, though the flags above are already written.
 						if (purchaseToken == null) {
							throw new IllegalArgumentException(
								"Purchase token must be set");
						}

						f consumeParams = new f();
						consumeParams.a = purchaseToken;

 						SymptomsStateListener listener = new SymptomsStateListener(this);
						billingClient.a(consumeParams,
								listener);
					}
				}

				break;
			case 1 : // user canceled
				break;
			// Applies the same flag and order-string updates as the success case, but without
			// closing the screen, starting MainActivity or passing any purchase to
			// billingClient.a.
			case 7 : // item already owned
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
				}
 				else if (pendingAction == 3) {
		    		SharedPreferences.Editor orderEd = orderPrefs.edit();
		    		AppUtils.putStrings(orderEd ,"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
		    	    orderNumber = orderPrefs.getString("dietitian", " ");
					String add=	myPrefs.getString("info", " ");
				}

				else if (pendingAction == 4) {
					AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
					String str1 = myPrefs.getString("diet.chart", "");
					String addd= myPrefs.getString("info1", ""); 
		    	}

		}
	}

 	@Override
	public void onBackPressed() {
		// The else-if chain raises the count by one per press, then the separate check below runs
		// in the same call, so the press that reaches 3 shows the dialog at once. Example from a
		// stored 0: presses one and two save 1 and 2 and finish; press three saves 3 and shows the
		// dialog.
		if (pressCount == 0) {
			pressCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor ed = myPrefs.edit();
			ed.putInt("key", symptoms.this.pressCount);
			ed.apply();
		}

		else if (pressCount == 1) {
			pressCount = 2;
			myPrefs =  getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor ed = myPrefs.edit();
			ed.putInt("key", symptoms.this.pressCount);
			ed.apply();
		}

		else if (pressCount == 2) {
			pressCount = 3;
			myPrefs =  getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor ed = myPrefs.edit();
			ed.putInt("key", symptoms.this.pressCount);
			ed.apply();
		}
		// Once the count is 3 no branch above changes it, so every later press shows the dialog
		// again until a listener changes the count.
		if (pressCount == 3) {

 			rateUsDialog = new AlertDialog.Builder(symptoms.this).create();
			rateUsDialog.show();
			// setContentView is called after show() so the dialog window exists before the custom
			// layout and its buttons are looked up.
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");

  			Button b1 = (Button) rateUsDialog.findViewById(R.id.bawesome);
			Button b2 = (Button) rateUsDialog.findViewById(R.id.breason);
			Button b4 = (Button) rateUsDialog.findViewById(R.id.blater);

 			b1.setOnClickListener(new RateAppClickListener(this));
			b4.setOnClickListener(new SymptomsResetClickListener(this));
			b2.setOnClickListener(new SymptomsFeedbackClickListener(this));
		}

		else {
			// Reached only for counts 1 and 2 after this press; the screen closes normally.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodborne_symptoms);

		backImage = (ImageView) findViewById(R.id.imgback);
		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back image shares the system back key's path, so it also advances the press
				// counter.
				symptoms.this.onBackPressed();
			}
		});

 		String app_name = getResources().getString(R.string.app_name);

  		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);

 		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The field's current value (0 for a new instance) is the default when "key" has never
		// been saved.
		pressCount = myPrefs.getInt("key", pressCount);

  		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		// "lock" defaults to true, so until a purchase clears it the pro buttons show the unlock
		// background and set pendingAction 1 instead of opening AllProfeatures.
		proLocked = proPrefs.getBoolean("lock", true);

  		// Each button set comes from one of two included layouts, so the same views are looked up
  		// under different parent ids.
  		orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
		consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
 		unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

  		orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

  		orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
		orderNumber = orderPrefs.getString("dietitian", "");
	    String add=	orderPrefs.getString("info", "");
	    String str1 = orderPrefs.getString("diet.chart", "");
	    String addd= orderPrefs.getString("info1", "");

 		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);

		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
		}

		// Passing this as the listener routes purchase results to onPurchasesUpdated.
		billingClient = new BillingClientImpl(null, true, this, this);

 		SymptomsBillingListener listener = new SymptomsBillingListener(this);
		billingClient.e(listener);
 		consultButton.setOnClickListener(new View.OnClickListener()

		{

			@Override
			public void onClick(View view) {
				 				try {

					// The button only records what the next purchase result should update;
					// onPurchasesUpdated acts on it later.
					pendingAction = 3;
 				} catch (IllegalStateException e) {

					e.printStackTrace();

					Toast.makeText(symptoms.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

 		consultButton2.setOnClickListener(new View.OnClickListener()

		{

			@Override
			public void onClick(View view) {
				 				try {

					pendingAction = 3;
 				} catch (IllegalStateException e) {

					e.printStackTrace();

					Toast.makeText(symptoms.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

 		orderButton.setOnClickListener(new View.OnClickListener()

		{

			@Override
			public void onClick(View view) {
				 				try {

					pendingAction = 4;

 				} catch (IllegalStateException e) {

					e.printStackTrace();

					Toast.makeText(symptoms.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

 		orderButton2.setOnClickListener(new View.OnClickListener()

		{

			@Override
			public void onClick(View view) {
				 				try {

					pendingAction = 4;
 				} catch (IllegalStateException e) {

					e.printStackTrace();

					Toast.makeText(symptoms.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

 		unlockProButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Which path a tap takes depends on proLocked as read at onCreate or cleared by a
				// purchase result.
				if (proLocked) {
					try {

						pendingAction = 1;

 					} catch (IllegalStateException e) {

						e.printStackTrace();

						Toast.makeText(symptoms.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if (!proLocked) {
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

						Toast.makeText(symptoms.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if (!proLocked) {
					Intent i = new Intent(symptoms.this, AllProfeatures.class);
					startActivity(i);
				}
			}
		});

 		contactUsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		    	 
				// A mailto: SENDTO intent with recipient, subject and body prefilled from
				// app_name; the chooser lets the user pick a mail app.
				Intent i = new Intent(Intent.ACTION_SENDTO);
		        i.setData(Uri.parse("mailto:"));
		        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
		        i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
		        i.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\n" + "I downloaded your App " +getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
		        try {
		            startActivity(Intent.createChooser(i, "Send mail..."));
		        } catch (ActivityNotFoundException ex) {
		        }
			} });
 		
 		contactUsButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
		    	 
				Intent i = new Intent(Intent.ACTION_SENDTO);
		        i.setData(Uri.parse("mailto:"));
		        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
		        i.putExtra(Intent.EXTRA_SUBJECT,  AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
		        i.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\n" + "I downloaded your App " +getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
		        try {
		            startActivity(Intent.createChooser(i, "Send mail..."));
		        } catch (ActivityNotFoundException ex) {
		        }
			} });
   		
 		leftImage = (ImageView) findViewById(R.id.image1);
		rightImage = (ImageView) findViewById(R.id.image2);

		leftImage.setBackgroundResource(R.drawable.foodborne_image21);
		rightImage.setBackgroundResource(R.drawable.foodborne_image22);

 		promoImage = (ImageView) findViewById(R.id.promo);
		promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(symptoms.this, GiftActivity.class);
				startActivity(intent);
			}
		});

		System.gc();
		Runtime.getRuntime().gc();
		adHelper.clear();

  		crossAdLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		crossAdLayout2 = (LinearLayout) findViewById(R.id.AdsCross3);

		adContainer1 = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
		// skipped load leaves no empty space.
		adContainer1.setVisibility(View.GONE);

		adContainer2 = (LinearLayout) findViewById(R.id.linearads3);
		adContainer2.setVisibility(View.GONE);

		crossAdLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		crossAdLayout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// When paymentChecked is false, neither ad view is fetched and both stay null, which
		// onDestroy checks for.
		if (paymentChecked) {
 			topAdView = (AdView) findViewById(R.id.adView1);
    		AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE));
			topAdView.loadAd(adRequest1);
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adContainer1.setVisibility(View.VISIBLE);
				}

			});

 			bottomAdView = (AdView) findViewById(R.id.adView3);
    		AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));
			bottomAdView.loadAd(adRequest);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adContainer2.setVisibility(View.VISIBLE);
				}

			});

		}

	}

 
	@Override
	public void onDestroy() {
		// The null checks cover the case where ads were never requested.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();

		
		// The images are cleared after super.onDestroy, so leftImage and rightImage must have been
		// set in onCreate.
		leftImage.setBackgroundResource(0);
		rightImage.setBackgroundResource(0);
		try {
			// Failures while deleting the cache are printed and do not stop the rest of the
			// cleanup.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppUtils.cleanUp();
		adHelper.clear();
		try {
			PurchaseApplication.initialize();
			// always ends in the handler below
			throw null;
		} catch (Exception e) {
			// Any exception from initialize, or the NullPointerException that throw null raises,
			// is passed to AppUtils.logException with the tag "Constraints".
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

 	/**
 	 * Deletes depth first and returns false at the first child that cannot be removed, leaving the
 	 * rest in place; a directory is deleted only after all its children. Example: for
 	 * cache/a/b.txt it deletes b.txt, then a, then cache. Null or a path that is neither file nor
 	 * directory returns false.
 	 */
 	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				boolean deleted = deleteRecursive(new File(fileOrDirectory,
						children[i]));
				if (!deleted) {
					return false;
				}
			}
			// The directory itself is deleted last, because delete() on a non-empty directory
			// fails.
			return fileOrDirectory.delete();

		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		}

		else {
			return false;
		}

	}

}
