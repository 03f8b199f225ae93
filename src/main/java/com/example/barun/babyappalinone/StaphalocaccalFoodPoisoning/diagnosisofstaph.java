/*
 * Shows a content screen whose button clicks record a pending action code, and applies that code
 * to SharedPreferences flags when the billing client reports a purchase result. Several values are
 * shared across methods: the pending action, the lock and payment flags (read from preferences in
 * onCreate and again in onStart), and a back-press counter kept in MyPref. The lock flag picks the
 * unlock button artwork and decides whether that button opens AllProfeatures. The payment flag
 * decides whether two banner ads are loaded. onPurchasesUpdated relies on the billing client built
 * in onCreate, and onDestroy releases the ads and deletes the app cache directory.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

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
import app.util.AppUtils;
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
import app.menu.handlers.DiagnosisPurchaseCallback;
import app.menu.handlers.DiagnosisRateAppClickListener;
import app.menu.handlers.DiagnosisDismissClickListener;
import app.menu.handlers.DiagnosisFeedbackEmailClickListener;
import app.menu.handlers.DiagnosisBillingSetup;

/**
 * The activity is its own purchase listener, so the billing client built in onCreate delivers
 * purchase results to onPurchasesUpdated on this instance.
 */
public class diagnosisofstaph extends Activity implements PurchasesUpdatedListener {
	
	
	public ImageView promoImage, subImage, backImage, bannerImage;

	public AdView adView1, adView2;
	public AlertDialog rateDialog;
	public Button orderButton, consultButton, unlockProButton, contactUsButton, orderButton1,
			consultButton1, unlockProButton1, contactUsButton1;

	public MemoryCache adInitializer = new MemoryCache();

	public BillingClient billingClient;
	/**
	 * Holds the string taken from the first queried purchase, or else the value stored under the
	 * dietitian key.
	 */
	public String dietitian;
	public LinearLayout adsCross1Layout, adsCross2Layout, adsLayout1, adsLayout2;

	public SharedPreferences paymentPrefs, proPrefs, appPrefs, adPrefs, myPrefs;
	/**
	 * Both default to true when nothing is stored, so a fresh install starts locked and with ads
	 * enabled.
	 */
	public boolean locked, paymentChecked;
	/**
	 * pressCount runs from 0 to 3 and survives between visits. pendingAction is 0 until a button
	 * sets it, and 0 matches no branch in onPurchasesUpdated, so no flag changes for that result.
	 */
	public int pressCount, pendingAction;

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
		// Only OK and ITEM_ALREADY_OWNED are handled; any other response leaves every flag
		// untouched.
		switch (billingResult.a) {
			case BillingClient.BillingResponseCode.OK:
				// Queries owned in-app purchases and reads the first entry, so at least one owned
				// purchase must be present when this runs.
				Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
				
				dietitian = purchasesResult.a.get(0).a();
				purchasesResult.a.get(0).a();
				
				
				// The pending action picks which stored value changes: 3 saves the order string
				// and the instruction text, 2 clears the payment check so later visits skip the
				// ads, 1 clears the pro lock, and 4 blanks the diet chart entries in the
				// sampleuser file.
				if (pendingAction == 3) {
					SharedPreferences.Editor editor = appPrefs.edit();
					AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitian = appPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				} else if (pendingAction == 2) {
					// Writes only while the flag is still set, so a repeated result does not
					// rewrite the preference.
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if (pendingAction == 1) {
					if (locked) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						locked = false;
					}
				} else if (pendingAction == 4) {
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
					myPrefs.getString("diet.chart", "");
					myPrefs.getString("info1", "");
				}
				// The screen is finished and MainActivity started before consuming, so the consume
				// callbacks may arrive after this screen has begun finishing.
				finish();
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				// Consumes each purchase in this update whose state is PURCHASED, which lets the
				// same item be bought again. A purchase without a token stops the loop with
				// IllegalArgumentException.
				for (Purchase purchase : list) {
					if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
						String token = purchase.c();
						if (token == null)
							throw new IllegalArgumentException("Purchase token must be set");
						ConsumeParams consumeParams = new ConsumeParams();
						consumeParams.a = token;
						DiagnosisPurchaseCallback consumeResponseListener = new DiagnosisPurchaseCallback(diagnosisofstaph.this);
						billingClient.consumeAsync(consumeParams, consumeResponseListener);
					}
				}
				
				break;
			// Applies the same flag updates as OK, but the screen stays open and nothing is
			// consumed.
			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
				if (pendingAction == 3) {
					SharedPreferences.Editor editor = appPrefs.edit();
					AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitian = appPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				} else if (pendingAction == 2) {
					if (paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if (pendingAction == 1) {
					if (locked) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						locked = false;
					}
				} else if (pendingAction == 4) {
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
					myPrefs.getString("diet.chart", "");
					myPrefs.getString("info1", "");
				}
				
				break;
		}
	}


	@Override
	public void onBackPressed() {
		
		// Each press moves the stored counter up by one until it reaches 3. Because onStart
		// reloads the counter from MyPref, it carries over between visits. Example: the first and
		// second visits store 1 and 2 and just finish. The third stores 3 and shows the dialog,
		// and every later press shows it again because no branch moves past 3.
		if (pressCount == 0) {
			pressCount = 1;
			


			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);


			editor.apply();
		} else if (pressCount == 1) {


			pressCount = 2;
			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);


			editor.apply();
		} else if (pressCount == 2) {
			pressCount = 3;


			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		}
		
		// At 3 the screen stays open behind a rating dialog that cannot be cancelled, so back and
		// outside taps do not close it. Its three buttons are wired to handlers that receive this
		// activity.
		if (pressCount == 3) {
			rateDialog = new AlertDialog.Builder(this).create();
			// The layout is set after show(), and the buttons are looked up after that, so the
			// AlertDialog's own content setup does not replace the custom layout.
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button awesome = rateDialog.findViewById(R.id.bawesome);

			Button reason = rateDialog.findViewById(R.id.breason);
			Button later = rateDialog.findViewById(R.id.blater);

			awesome.setOnClickListener(new DiagnosisRateAppClickListener(this));
			later.setOnClickListener(new DiagnosisDismissClickListener(this));
			reason.setOnClickListener(new DiagnosisFeedbackEmailClickListener(this));

		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diagnosisodstaph);
		
		System.gc();

		Runtime rt = Runtime.getRuntime();
		rt.gc();
		adInitializer.clear();
		
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The field's current value (0 on first creation) is the fallback when nothing is stored.
		pressCount = myPrefs.getInt("key", pressCount);
		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adPrefs.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);
		// The button bar appears twice, under include and include1, and both copies are wired the
		// same way below.
		orderButton = findViewById(R.id.include).findViewById(R.id.order);
		consultButton = findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
		orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		appPrefs = getSharedPreferences("ashish", 0);
		dietitian = appPrefs.getString("dietitian", "");
		appPrefs.getString("info", "");
		appPrefs.getString("diet.chart", "");
		appPrefs.getString("info1", "");
		// The artwork reflects the lock flag as read here. onStart rereads the flag but does not
		// redraw these buttons.
		if (!locked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}

		////////////GETTING PAYMENT INSTANCES AND CALLING CALLBACK FUNCTIONS///////////////////////
		billingClient = new BillingClientImpl(null, true, this, this);
		// The client receives a setup callback that also holds this activity; purchase results
		// come back through onPurchasesUpdated.
		billingClient.e(new DiagnosisBillingSetup(this));
		
		// A consult click only sets pendingAction to 3, which decides how the next purchase result
		// is stored.
		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosisofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosisofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// An order click sets pendingAction to 4, so a later purchase result blanks the diet chart
		// entries.
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					
					
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosisofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					
					
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(diagnosisofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		
		// While locked, a click sets pendingAction to 1 so a purchase result can clear the lock.
		// Once unlocked, the click opens AllProfeatures instead.
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				if (locked) {
					try {
						
						
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(diagnosisofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {

					Intent allPro = new Intent(diagnosisofstaph.this, AllProfeatures.class);
					startActivity(allPro);
				}
			}
		});
		
		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				if (locked) {
					try {
						
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(diagnosisofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {
					Intent allPro = new Intent(diagnosisofstaph.this, AllProfeatures.class);
					startActivity(allPro);
				}
			}
		});
		
		
		// Builds a mailto intent with the support address, a subject and an opening text that both
		// include the app name, then lets the user pick a mail app.
		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SENDTO);
				i.setData(Uri.parse("mailto:"));
				String[] arg0 = {"support@helpdesk.example"};
				i.putExtra(Intent.EXTRA_EMAIL, arg0);
				i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());

				String intro = "Dear helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n";
				i.putExtra(Intent.EXTRA_TEXT, intro);

				// If no app can handle the intent, the exception is swallowed and the click does
				// nothing.
				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}
			}
		});
		
		
		// Sends the same enquiry email as contactUsButton, for the second button bar.
		contactUsButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SENDTO);
				i.setData(Uri.parse("mailto:"));
				String[] arg0 = {"support@helpdesk.example"};
				i.putExtra(Intent.EXTRA_EMAIL, arg0);
				i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());

				String intro = "Dear helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n";
				i.putExtra(Intent.EXTRA_TEXT, intro);

				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}
			}
		});

		
		promoImage = findViewById(R.id.promo);

		subImage = findViewById(R.id.sub);

		backImage = findViewById(R.id.back);

		bannerImage = findViewById(R.id.image1);
		bannerImage.setBackgroundResource(R.drawable.image18_sta);
		
		adsCross1Layout = findViewById(R.id.AdsCross1);
		adsCross2Layout = findViewById(R.id.AdsCross2);
		adsLayout1 = findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only from onAdLoaded, so an ad that fails
		// to load leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
		adsLayout2 = findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);
		
		
		adsCross1Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		
		
		adsCross2Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		
		
		promoImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent excercise = new Intent(getApplicationContext(), GiftActivity.class);
				
				startActivity(excercise);
			}
		});
		
		// Routes through onBackPressed, so the on-screen arrow counts toward the rating prompt
		// just like the system back key.
		backImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		
		System.gc();

		rt = Runtime.getRuntime();
		rt.gc();
		adInitializer.clear();
		
		// Ads load only while the payment check is true; a purchase result with pendingAction 2
		// clears it.
		if (paymentChecked) {
			adView1 = findViewById(R.id.adView1);
			AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(adView1, View.GONE);
			AdRequest adRequest1 = new AdRequest(adRequest);
			adView1.loadAd(adRequest1);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}
			});

			adView2 = findViewById(R.id.adView2);
			AdRequest.Builder adRequest3 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
			AdRequest adRequest2 = new AdRequest(adRequest3);
			adView2.loadAd(adRequest2);
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView2.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
				}
			});
		}


	}


	@Override
	public void onDestroy() {
		// The ad views exist only when ads were requested, hence the null checks. They are
		// destroyed before super.onDestroy.
		if (adView1 != null) {
			adView1.destroy();
		}
		if (adView2 != null) {
			adView2.destroy();
		}
		super.onDestroy();
		// Resetting the background to 0 drops the banner drawable from the view.
		bannerImage.setBackgroundResource(0);
		try {
			// Removes the whole cache directory, the directory itself included. Any exception is
			// printed and teardown continues.
			deleteDir(getCacheDir());
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		AppUtils.cleanUp();
		
		try {
			PurchaseApplication.initialize();
			// always throws a NullPointerException, which is logged below
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}


	/**
	 * Deletes a file, or a directory depth-first in list order, and reports whether everything
	 * went. It returns false at the first child that cannot be deleted, leaving later children and
	 * the parent in place. It also returns false for null or for a path that is neither a file nor
	 * a directory. Example: a cache holding a.txt and sub/b.txt loses a.txt, then b.txt, then sub,
	 * then the cache itself, and the call returns true.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			// File.list() returns null on an I/O error, which makes the loop throw; the callers
			// wrap this call in try/catch.
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	/**
	 * Rereads the lock, payment and back-press values each time the screen becomes visible, so
	 * values saved while away (such as by a purchase) are picked up before super.onStart.
	 */
	@Override
	public void onStart() {
		/////here also paymentcache is being checke6d///////////////
		
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);


		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);


		// Falls back to the counter already in memory if MyPref has no key.
		pressCount = myPrefs.getInt("key", pressCount);


		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adPrefs.getInt("ads", 0);
		super.onStart();
	}
	

}
