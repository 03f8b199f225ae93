/*
 * Shows the chickenpox causes screen, with two button bars for pro unlock, consult, order and
 * contact, plus optional banner ads. The pro lock, the ad-payment flag and a back-press counter
 * live in SharedPreferences; they are read in onCreate and again in onStart, and written by
 * onBackPressed and onPurchasesUpdated. Each consult, order or unlock tap only records a code in
 * pendingAction. The purchase callback reads that code to decide which preference to write, then
 * finishes this screen, opens MainActivity and consumes the purchases. onDestroy releases the ad
 * views and empties the cache directory with deleteRecursive.
 */
package com.example.barun.babyappalinone.ChickenPox;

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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui.ChickenPox3AppLinkClickListener;
import app.billing.ui.ChickenPox3ResetPrefsClickListener;
import app.billing.ui.ChickenPox3FeedbackEmailClickListener;
import app.billing.ui.BillingSetupListener4;
import app.billing.ui.SecondaryPurchaseResultHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class chickenpox3 extends Activity implements PurchasesUpdatedListener {

	public Button orderButton,orderButton1,consultButton,consultButton1,contactUsButton,contactUsButton1,unlockProButton,unlockProButton1;
	public SharedPreferences mprefs,paymentPrefs,adsPrefs,proPrefs,dPrefs;
	public AlertDialog action;
	/**
	 * Back-press counter kept under "key" in "MyPref". It climbs 0, 1, 2, 3 on successive back
	 * presses, and the rating dialog appears once it reaches 3.
	 */
	public int aa;
	public ImageView promoImage,subImage,backImage;
	public AdView adView1,adView2;
	/**
	 * When the preferences are missing, both flags default to true: ads are shown and pro features
	 * stay locked. A purchase clears the matching flag.
	 */
	public boolean paymentChecked,proLocked;
	/**
	 * Records which button was tapped before a purchase result arrives: 1 for unlock pro, 3 for
	 * consult, 4 for order. onPurchasesUpdated branches on this value, so it must be set before
	 * that callback runs.
	 */
	public int pendingAction;
	public MemoryCache utils=new MemoryCache();
	public BillingClient billingClient;
	public LinearLayout Ads,Ads1,AdsCross1,AdsCross2;
	/**
	 * Holds the order id taken from the first queried purchase. It starts as the value stored
	 * under "dietitian", or an empty string if none is stored.
	 */
	public String order_number;
    @Override
    public void onBackPressed() {
        // Each press moves the stored counter one step, so a fresh install with aa 0 finishes on
        // the first two presses (aa becomes 1, then 2) and shows the dialog on the third. Once aa
        // is 3 no branch here changes it, so every later press shows the dialog again unless a
        // listener rewrites "key".
        if (aa == 0) {
            aa = 1;
            mprefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editore = mprefs.edit();
            editore.putInt("key", aa);
            editore.apply();
        } else if (aa == 1) {
            aa = 2;
            mprefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editore = mprefs.edit();
            editore.putInt("key", aa);
            editore.apply();
        } else if (aa == 2) {
            aa = 3;
            mprefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editore = mprefs.edit();
            editore.putInt("key", aa);
            editore.apply();
        }
         if (aa == 3){

            //Show the rating dialog
			action = new AlertDialog.Builder(chickenpox3.this).create();
			action.show();
			action.setContentView(R.layout.rateus);
			action.setCancelable(false);
			action.setTitle("");
			Button DOWNLOAD = (Button) action.findViewById(R.id.bawesome);
			Button CANCEL = (Button) action.findViewById(R.id.breason);
			Button OK = (Button) action.findViewById(R.id.blater);
			DOWNLOAD.setOnClickListener(new ChickenPox3AppLinkClickListener(this));
			OK.setOnClickListener(new ChickenPox3ResetPrefsClickListener(this));
			CANCEL.setOnClickListener(new ChickenPox3FeedbackEmailClickListener(this));
        }else{
            //Stop the activity
            finish();
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.causesofchickenpox);

		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		// The lookups use the same file names and keys as onStart and the purchase callback;
		// renaming any of them splits the state between readers and writers.
		paymentChecked = paymentPrefs.getBoolean("check", true);
		mprefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// The default is the field's current value, which is 0 for a new instance, so a missing
		// key starts the back-press count at zero.
		aa = mprefs.getInt("key", aa);
		adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		// Initialize widgets
		orderButton = (Button) findViewById(R.id.include).findViewById(
				R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);

		orderButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);
		dPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
		order_number = dPrefs.getString("dietitian", "");
		String a2 = dPrefs.getString("info", "");
		String a3 = dPrefs.getString("diet.chart", "");
		String a4 = dPrefs.getString("info1", "");
		// The button backgrounds follow the pro lock only here; onStart refreshes the flag but not
		// these backgrounds.
		if (proLocked == false) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1
					.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		// Setup billing process
		billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this)
				.build();
		billingClient.startConnection(new BillingSetupListener4(this));

		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(chickenpox3.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(chickenpox3.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(chickenpox3.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(chickenpox3.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While locked, the tap records code 1 for the next purchase result; once
				// unlocked, it opens AllProfeatures directly.
				if (proLocked == true) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(chickenpox3.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}

				}
				else if  (proLocked==false){
					Intent intent = new Intent(chickenpox3.this,
							AllProfeatures.class);
					startActivity(intent);
				}
			}

		});
		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (proLocked == true) {
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(chickenpox3.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}

				}
				else if  (proLocked==false){
					Intent intent = new Intent(chickenpox3.this,
							AllProfeatures.class);
					startActivity(intent);
				}


			}

		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Prepare mail content
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				// A mailto URI with ACTION_SENDTO limits the chooser to email apps. The subject
				// and body carry the app name read from resources.
				emailIntent.setData(Uri.parse("mailto:")); // only email apps
															// should handle
															// this
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@appsupport.example" });
				emailIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						AppUtils.newStringBuilder("User Enquiry From App: ")
								.append(getResources().getString(
								R.string.app_name)).toString());
				emailIntent
						.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App "
                                + getResources().getString(
                                        R.string.app_name)
                                + " and I have following Query:\n\n");
				// When no app can take the intent, the ActivityNotFoundException is caught and the
				// tap does nothing.
				try {
					// Start email client
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}
			}
		});

		contactUsButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Prepare mail content
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:")); // only email apps
				// should handle
				// this
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@appsupport.example" });
				emailIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						AppUtils.newStringBuilder("User Enquiry From App: ")
								.append(getResources().getString(
								R.string.app_name)).toString());
				emailIntent
						.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App "
                                + getResources().getString(
                                        R.string.app_name)
                                + " and I have following Query:\n\n");
				try {
					// Start email client
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}
			}
		});

		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		AdsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
		AdsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
		Ads = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden and become visible only from onAdLoaded, so a failed
		// load leaves no empty space.
		Ads.setVisibility(View.GONE);
		Ads1 = (LinearLayout) findViewById(R.id.linearads2);
		Ads1.setVisibility(View.GONE);
		AdsCross1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		AdsCross2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(intent);

			}
		});
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Garbage collection is requested and the MemoryCache instance is cleared before the ads
		// are built.
		System.gc();
		Runtime.getRuntime().gc();
		utils.clear();
		// Ads load only while the payment flag is still true; after a successful pendingAction 2
		// purchase the flag is false and this block is skipped on the next create.
		if (paymentChecked) {
			adView1 = (AdView) findViewById(R.id.adView1);
			AdRequest adRequest = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();
			adView1.loadAd(adRequest);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView1.setVisibility(View.VISIBLE);
					Ads.setVisibility(View.VISIBLE);
				}
			});
			adView2 = (AdView) findViewById(R.id.adView2);
			AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
			adView2.loadAd(adRequest1);
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView2.setVisibility(View.VISIBLE);
					Ads1.setVisibility(View.VISIBLE);
				}
			});

		}
	}
	/**
	 * Callback for purchase notifications.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult,
			List<Purchase> purchases) {

		// Only OK and ITEM_ALREADY_OWNED change any state; every other code, including a user
		// cancel, leaves preferences and the screen as they were.
		int responseCode = billingResult.getResponseCode();
		switch (responseCode) {
		case BillingClient.BillingResponseCode.OK:
			// The purchases are queried again here rather than read from the callback list, and
			// only the order id of the first entry is used.
			Purchase.PurchasesResult result = billingClient
					.queryPurchases(BillingClient.SkuType.INAPP);
			order_number = result.getPurchasesList().get(0).getOrderId();
			String order1 = result.getPurchasesList().get(0).getOrderId();

			// For example, after tapping unlock pro (code 1) with the lock still on, "lock"
			// becomes false in "pro" and the field follows, so onStart and later screens read it
			// as unlocked.
			if (pendingAction == 1) {
				if (proLocked == true) {

					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;

				}

			} else if (pendingAction == 2) {

				if (paymentChecked == true) {

					AppUtils.saveBoolean(paymentPrefs, "check", false);

					paymentChecked = false;

				}
			} else if (pendingAction == 3) {
				// For code 3, the order id and an instruction message are stored in the
				// preferences file read in onCreate, under "dietitian" and "info"; order_number is
				// then read back from that file.
				String discription = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
				SharedPreferences.Editor edir = dPrefs.edit();
				AppUtils.putStrings(edir, "dietitian", order_number, "info", discription);
				order_number = dPrefs.getString("dietitian", " ");
				String a2 = mprefs.getString("info", " ");
			}else if (pendingAction == 4) {
				// For code 4, "diet.chart" and "info1" are written as empty strings in the
				// "sampleuser" preferences.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				mprefs.getString("diet.chart", "");
				String a2 = mprefs.getString("info1", "");
			}
			// finish() only schedules the close, so the launch of MainActivity and the consume
			// loop below still run.
			finish();
			
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

			// Each item in the PURCHASED state is consumed by its token so the same product can be
			// bought again. Items in any other state are left alone, and
			// SecondaryPurchaseResultHandler receives each consume result.
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					
					ConsumeParams consumeParams =
							ConsumeParams.newBuilder()
									.setPurchaseToken(purchase.getPurchaseToken())
									.build();

					ConsumeResponseListener listener = new SecondaryPurchaseResultHandler(this);

					billingClient.consumeAsync(consumeParams, listener);
				}
			}
			break;
		case BillingClient.BillingResponseCode.USER_CANCELED:
			break;
		// For an owned item the same preference writes are applied, but nothing is queried,
		// consumed or navigated. With code 3, order_number still holds whatever was loaded in
		// onCreate.
		case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
			if (pendingAction == 1) {
				if (proLocked == true) {

					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;

				}

			} else if (pendingAction == 2) {

				if (paymentChecked == true) {

					AppUtils.saveBoolean(paymentPrefs, "check", false);

					paymentChecked = false;

				}
			} else if (pendingAction == 3) {
				String discription = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
				SharedPreferences.Editor edir = dPrefs.edit();
				AppUtils.putStrings(edir, "dietitian", order_number, "info", discription);
				order_number = dPrefs.getString("dietitian", " ");
				String a2 = mprefs.getString("info", " ");
			}
			else if (pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				mprefs.getString("diet.chart", "");
				String a2 = mprefs.getString("info1", "");
			}
			break;
		default:
			break;
		}
	}
	@Override
    public void onDestroy() {
        // The ad views exist only when the payment flag was true in onCreate, hence the null
        // checks before destroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        try {
            // The whole cache directory is emptied on every destroy; any exception is printed and
            // the rest of the teardown continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is logged below
            throw null;
          } catch (Exception e) {
              // The exception from the block above is logged with the tag "Constraints" instead of
              // being rethrown.
              AppUtils.logException("Exception: ", e, "Constraints");
          }
        
  } 

  /**
   * Deletes a file, or a directory with everything beneath it, depth first, and returns true only
   * if every deletion succeeded. For a directory holding one file, the file is deleted first, then
   * the now-empty directory.
   */
  public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                // The first failed child stops the walk and returns false, so the directory and
                // any children not yet visited remain.
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            // A null argument, or a path that is neither a directory nor a file (for example one
            // that does not exist), returns false without touching anything.
            return false;
        }
    }

	@Override
	public void onStart() {

		// The flags and counter are read again each time the screen becomes visible, so changes
		// written by other screens or by a purchase show up in the click handlers.
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		mprefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		aa = mprefs.getInt("key", aa);
		adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		super.onStart();

	}
	
	
}
