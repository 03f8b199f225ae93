/*
 * Shows a screen of four fixed images with two identical button bars for pro unlock, order,
 * consult and contact, plus banner ads that load only while the "payment" preference flag "check"
 * is still true. The activity acts as the Play Billing purchase listener: the buttons record a
 * pending action code, and onPurchasesUpdated uses that code to decide which preference flag or
 * order record to change once a purchase succeeds or is already owned. Several fields mirror
 * shared-preference values (locked, paymentChecked, cntt) and are read in onCreate and again in
 * onStart, so click handlers and back handling see stored state. Back presses are counted in
 * "MyPref" and, from the third one on, a rating dialog is shown instead of closing the screen.
 */
package com.example.barun.babyappalinone.Cholera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.FiveLinkClickListener;
import app.clicks.FiveResetClickListener;
import app.clicks.FiveEmailClickListener;
import app.clicks.FiveBillingSetupListener;
import app.clicks.FivePrefsResultListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Implementing PurchasesUpdatedListener lets the billing client built in onCreate with
 * setListener(this) deliver every purchase result to onPurchasesUpdated.
 */
public class FiveActivity extends Activity implements PurchasesUpdatedListener {

	public ImageView backImage;

	public ImageView promoImage;
	public Button unlockProButton;
	public Button orderButton;
	public Button consultButton;
	public Button contactButton;
	public Button unlockProButton1;
	public Button orderButton1;
	public Button consultButton1;
	public Button contactButton1;

	public ImageView ImageViewOne;
	public ImageView ImageViewTwo;
	public ImageView ImageViewThree;
	public ImageView ImageViewFour;

	public ImageView subImage;
	public LinearLayout adsCrossLayout1, adsCrossLayout2;

	public LinearLayout adsLayout1, adsLayout2;
	/**
	 * Mirrors "check" in the "payment" preferences, defaulting to true; ads are requested only
	 * while it is true, and a purchase handled with pendingAction 2 turns it off.
	 */
	public boolean paymentChecked;
	public SharedPreferences paymentPrefs;
	public SharedPreferences orderPrefs;
	public String orderId;
	public SharedPreferences pro;
	/**
	 * Mirrors "lock" in the "pro" preferences, defaulting to true; it picks the unlock button
	 * drawable and decides whether that button records a purchase action or opens AllProfeatures.
	 */
	public boolean locked;
	public android.app.AlertDialog alert;
	public SharedPreferences myPrefs;
	/**
	 * Back-press counter persisted under "key" in "MyPref"; onBackPressed moves it from 0 up to 3.
	 */
	public int cntt;
	public SharedPreferences myPrefs1;
	/**
	 * Code that tells onPurchasesUpdated which change to apply: 1 clears the pro lock, 2 clears
	 * the payment flag, 3 stores the order id for a consultation, 4 blanks the order fields; with
	 * any other value (0 by default) no preference is changed.
	 */
	public int pendingAction;
	public com.google.android.gms.ads.AdView adView1;
	public com.google.android.gms.ads.AdView adView2;
	public BillingClient mBillingClient;
	public Context mContext = FiveActivity.this;
	
    public MemoryCache cleaner=new MemoryCache();

	@Override
	public void onPurchasesUpdated(BillingResult billingResult,
			List<Purchase> purchases) {
		// Only OK and ITEM_ALREADY_OWNED change state; OK additionally restarts MainActivity and
		// consumes purchases, while USER_CANCELED and every other code do nothing.
		int responseCode = billingResult.getResponseCode();
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			// The order id comes from the first entry of the client's cached in-app purchase list
			// rather than from the purchases argument.
			Purchase.PurchasesResult purchaseResult = mBillingClient
					.queryPurchases(BillingClient.SkuType.INAPP);
			orderId = purchaseResult.getPurchasesList().get(0).getOrderId();
			String orderId1 = purchaseResult.getPurchasesList().get(0).getOrderId();
			if (pendingAction == 2) {
				if (paymentChecked) {
					Editor userPrefsEditor = paymentPrefs.edit();
					userPrefsEditor.putBoolean("check", false);
					userPrefsEditor.apply();
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (locked) {
					Editor userPrefsEditor = pro.edit();
					userPrefsEditor.putBoolean("lock", false);
					// commit writes synchronously, unlike the apply calls used for the other
					// branches, so the cleared lock is stored before returning.
					userPrefsEditor.commit();
					locked = false;
				}
			} else if (pendingAction == 3) {
				// Saves the order id under "dietitian" together with an instruction text, then
				// reads the id back so the field matches what was stored.
				Editor userPrefsEditor = orderPrefs.edit();
				userPrefsEditor.putString("dietitian", orderId);
				userPrefsEditor.putString("info",
						"you need to email this order number to our support team.Please press following Button to send us your order number :-");
				userPrefsEditor.apply();
				orderId = orderPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				// Blanks "diet.chart" and "info1" in the "sampleuser" preferences by writing empty
				// strings.
				Editor userPrefsEditor = getSharedPreferences("sampleuser", 0).edit();
				userPrefsEditor.putString("diet.chart", "");
				userPrefsEditor.putString("info1", "");
				userPrefsEditor.apply();
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
			// finish only schedules this activity's destruction, so startActivity still runs and
			// MainActivity comes up in its place.
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			finish();
			startActivity(i);
			// Each purchase in state PURCHASED is consumed so the in-app item can be bought again;
			// pending purchases are skipped, and consume results go to FivePrefsResultListener.
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					mBillingClient.consumeAsync(ConsumeParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken()).build(),
							new FivePrefsResultListener(this));
				}
			}
		} else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
		} else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// An already-owned item gets the same preference changes as a new purchase, but no
			// navigation and no consume call.
			if (pendingAction == 2) {
				if (paymentChecked) {
					Editor userPrefsEditor = paymentPrefs.edit();
					userPrefsEditor.putBoolean("check", false);
					userPrefsEditor.apply();
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (locked) {
					Editor userPrefsEditor = pro.edit();
					userPrefsEditor.putBoolean("lock", false);
					userPrefsEditor.commit();
					locked = false;
				}
			} else if (pendingAction == 3) {
				Editor userPrefsEditor = orderPrefs.edit();
				userPrefsEditor.putString("dietitian", orderId);
				userPrefsEditor.putString("info",
						"you need to email this order number to our support team.Please press following Button to send us your order number :-");
				userPrefsEditor.apply();
				orderId = orderPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				Editor userPrefsEditor = getSharedPreferences("sampleuser", 0).edit();
				userPrefsEditor.putString("diet.chart", "");
				userPrefsEditor.putString("info1", "");
				userPrefsEditor.apply();
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Each press advances the counter one step and stores it; for example a fresh install (0)
		// closes the screen on the first two presses (stored 1, then 2), and the third press
		// stores 3 and shows the dialog, as does every press after that while the value stays 3.
		if (cntt == 0) {
			cntt = 1;
			myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			Editor e = myPrefs.edit();
			e.putInt("key", cntt);
			e.apply();
		} else if (cntt == 1) {
			cntt = 2;
			myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			Editor e = myPrefs.edit();
			e.putInt("key", cntt);
			e.apply();
		} else if (cntt == 2) {
			cntt = 3;
			myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			Editor e = myPrefs.edit();
			e.putInt("key", cntt);
			e.apply();
		}
		if (cntt == 3) {
			 alert = new android.app.AlertDialog.Builder(this)
			.create();
   // The dialog is shown before setContentView because AlertDialog installs its own content when
   // it is first shown, which would replace a layout set earlier.
   alert.show();
   alert.setContentView(R.layout.rateus);
   alert.setCancelable(false);
   alert.setTitle("");
			// The buttons can only be found once the rateus layout has been set on the dialog.
			Button b_awesome = (Button) alert
					.findViewById(R.id.bawesome);
			Button b_reason = (Button) alert.findViewById(R.id.breason);
			final Button b_later = (Button) alert.findViewById(R.id.blater);
			b_awesome.setOnClickListener(new FiveLinkClickListener(this));

			b_later.setOnClickListener(new FiveResetClickListener(this));
			b_reason.setOnClickListener(new FiveEmailClickListener(this));
		} else {
			// Reached for counter values 0 to 2 before the increment, and also for any stored
			// value outside 0..3, which matches no branch and leaves the counter unchanged.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_five_chol);
        ImageViewOne = (ImageView)findViewById(R.id.image1);
      	ImageViewTwo = (ImageView)findViewById(R.id.image2);
      	ImageViewThree = (ImageView)findViewById(R.id.image3);
      	ImageViewFour = (ImageView)findViewById(R.id.image4);
          // These backgrounds are set here and cleared to 0 in onDestroy.
          ImageViewOne.setBackgroundResource(R.drawable.fiveone_chol);
          ImageViewTwo.setBackgroundResource(R.drawable.fivetwo_chol);
          ImageViewThree.setBackgroundResource(R.drawable.fivethree_chol);
          ImageViewFour.setBackgroundResource(R.drawable.fivefour_chol);
         String ApplicationName= (getString(R.string.app_name));
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// The field's current value (0 on a new instance) is the fallback when "key" has never
		// been stored.
		this.cntt = myPrefs.getInt("key", cntt);
		myPrefs1 = this.getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		myPrefs1.getInt("ads", 0);
		pro = getSharedPreferences("pro", 0);

		locked = pro.getBoolean("lock", true);
		// Each button is looked up inside its own included bar (include or include1), giving two
		// bars whose buttons behave the same.
		orderButton = (Button) findViewById(R.id.include).findViewById(
				R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactButton = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);

		orderButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);
		orderPrefs = getSharedPreferences("ashish", 0);
		orderId = orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");
		// An unlocked user sees the go-to-pro drawable on both unlock buttons; a locked user sees
		// the unlock drawable.
		if (!locked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1
					.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		// enablePendingPurchases is required by the billing builder; startConnection is
		// asynchronous and its setup result is delivered to FiveBillingSetupListener.
		mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases()
				.setListener(this).build();
		mBillingClient.startConnection(new FiveBillingSetupListener(this));
		// Consult buttons only record pendingAction 3, so a later successful purchase result
		// stores the order id.
		consultButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(FiveActivity.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		consultButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(FiveActivity.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		// Order buttons record pendingAction 4, so a later purchase result blanks the order
		// fields.
		orderButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(FiveActivity.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		orderButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException ex) {
					ex.printStackTrace();
					Toast.makeText(FiveActivity.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		// While locked, the tap records pendingAction 1 so a later purchase clears the lock; once
		// unlocked it opens AllProfeatures.
		unlockProButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (locked == true) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(FiveActivity.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if (locked == false) {
					Intent i = new Intent(FiveActivity.this,
							AllProfeatures.class);
					startActivity(i);
				}
			}
		});
		unlockProButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (locked == true) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(FiveActivity.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if (locked == false) {
					Intent i = new Intent(FiveActivity.this,
							AllProfeatures.class);
					startActivity(i);
				}
			}
		});
		contactButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps;
				// subject and body both carry the app name, and ActivityNotFoundException is
				// swallowed so the tap does nothing when no such app exists.
				Intent i = new Intent(Intent.ACTION_SENDTO);
				i.setData(Uri.parse("mailto:"));

				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@appsupport.example" });
				i.putExtra(
						Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources().getString(R.string.app_name));
				i.putExtra(
						Intent.EXTRA_TEXT,
						"Dear Appsupport.example Technical Support\n"
								+ "I downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");

				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}

			}
		});
		contactButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SENDTO);
				i.setData(Uri.parse("mailto:"));

				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@appsupport.example" });
				i.putExtra(
						Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources().getString(R.string.app_name));
				i.putExtra(
						Intent.EXTRA_TEXT,
						"Dear Appsupport.example Technical Support\n"
								+ "I downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");

				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}

			}
		});
		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
		// Both ad containers start hidden and become visible only from an AdListener when an ad
		// has loaded.
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout1.setVisibility(View.GONE);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);
		adsCrossLayout1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
			}
		});

		adsCrossLayout2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
			}
		});
		promoImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(i);

			}
		});
		// The back image goes through onBackPressed so it shares the rating counter with the
		// hardware back key.
		backImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();
		// Each AdView is hidden, loads a plain request, and on onAdLoaded shows itself and its
		// container; a failed load leaves both hidden, and with ads off the AdView fields stay
		// null.
		if (paymentChecked == true) {
			adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
			adView1.setVisibility(View.GONE);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView1.loadAd(adRequest);
			adView1.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}

			});

			adView2 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
			adView2.setVisibility(View.GONE);
			AdRequest adRequest1 = new AdRequest.Builder().build();
			adView2.loadAd(adRequest1);
			adView2.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adView2.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
				}

			});
		}
		System.gc();
		Runtime.getRuntime().gc();
		cleaner.clear();
	}

	@Override
	public void onDestroy() {
		// Releases the four backgrounds, destroys any AdViews that were set up, and then deletes
		// the whole cache directory, logging any exception.
		ImageViewOne.setBackgroundResource(0);
		ImageViewTwo.setBackgroundResource(0);
		ImageViewThree.setBackgroundResource(0);
		ImageViewFour.setBackgroundResource(0);
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		try {
			deleteDir(this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
        System.gc();
        Runtime.getRuntime().gc();
        try
        {
              PurchaseApplication.initialize();
              // always ends in a NullPointerException, which is logged below
              throw null;
        }  
        catch(Exception e){
        	Log.e("Constraints", "Exception: " + e);
        }
	}

	/**
	 * Deletes depth-first and stops at the first failure; for example cache/a/b.txt removes b.txt,
	 * then a, then cache itself, returning true only if every delete succeeded, and false for null
	 * or a path that is neither file nor directory.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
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

	@Override
	public void onStart() {
		// Reloads the lock, payment flag and back counter before super.onStart, so values changed
		// by other screens reach the click and back handlers when the user returns.
		pro = getSharedPreferences("pro", 0);
		locked = pro.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		this.cntt = myPrefs.getInt("key", cntt);
		myPrefs1 = this.getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		myPrefs1.getInt("ads", 0);
		super.onStart();
	}

}
