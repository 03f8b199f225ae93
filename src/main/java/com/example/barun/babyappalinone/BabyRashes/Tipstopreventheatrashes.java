/*
 * Shows a tips screen that doubles as a storefront: two identical button bars let the user start a
 * paid action, contact support by email, or open pro features once unlocked. onCreate reads the
 * stored flags, connects the billing client, wires the buttons and loads two banner ads only while
 * the "payment" flag is still true. A click stores a code in pendingAction, and onPurchasesUpdated
 * later reads that code to decide which preference to flip or write. It then consumes the
 * purchases so they can be bought again. onBackPressed counts exits in stored preferences and
 * shows a rating dialog on the third, and onDestroy releases the ads and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.BabyRashes;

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
import app.listeners.RateAppClickListener2;
import app.listeners.TipsCloseClickListener;
import app.listeners.TipsEmailClickListener2;
import app.listeners.TipsResultListener;
import app.listeners.TipsSkuQueryListener;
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

public class Tipstopreventheatrashes extends Activity implements PurchasesUpdatedListener {
public MemoryCache helper = new MemoryCache();
  
/**
 * First of two sets of four buttons, one set per included bar (include and include1); each pair
 * gets the same click behaviour, so a change to one should be made to its twin.
 */
public Button orderButton;   
public Button consultButton; 
public Button contactUsButton;
public Button unlockProButton;
 
public Button orderButton1;   
public Button consultButton1; 
public Button contactUsButton1;
public Button unlockProButton1;


public LinearLayout topAdsLayout;
public LinearLayout bottomAdsLayout;
public LinearLayout topAdsCrossLayout;
public LinearLayout bottomAdsCrossLayout;
public AdView topAdView;
public AdView bottomAdView;
public ImageView promoImage;
public ImageView subImage;
public ImageView backImage;
public SharedPreferences proPrefs;
public SharedPreferences paymentPrefs;
/**
 * Holds the value read from the "dietitian" preference, replaced by the first queried purchase
 * after a successful billing result.
 */
public String orderNumber;
public SharedPreferences dietPrefs;
public BillingClient billingClient;
/**
 * Code of the action the last click asked for: 1 unlocks pro, 3 comes from a consult button and 4
 * from an order button. onPurchasesUpdated branches on it, and it stays 0 until a click sets it.
 */
public int pendingAction;
/**
 * True while pro is locked; it defaults to true when "lock" has never been stored and picks the
 * unlock background and click behaviour.
 */
public boolean locked;
/**
 * True while banner ads should be shown, defaulting to true; a matching purchase result stores
 * false under "check".
 */
public boolean paymentChecked;
public SharedPreferences myPrefs;
/**
 * Number of back presses, saved under "key" in "MyPref" so it survives restarts and reaches 3 on
 * the third exit across sessions.
 */
public int backPressCount;
public AlertDialog rateUsDialog;
public SharedPreferences adPrefs;

@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tipstopreventheatrash);
         paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value (0 on a fresh instance) is the fallback, so an unsaved counter
        // starts at zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
	adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
 
 
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us); 
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);


        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1); 
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietPrefs = getSharedPreferences("ashish", 0);
        orderNumber = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // The unlock buttons get the "go to pro" artwork once unlocked and the "unlock" artwork
        // otherwise, so both bars always match the stored flag.
        if (!locked) { 
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {    
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
             }
  
// Builds the billing client with this activity and starts connecting, handing the setup result to
// a TipsSkuQueryListener built on this activity.
billingClient = new BillingClientImpl(null, true, this, this);
billingClient.startConnection(new TipsSkuQueryListener(this));


         consultButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
  try {
                                // Only records the request; the outcome arrives later in
                                // onPurchasesUpdated, where code 3 saves the order number and a
                                // message under "dietitian" and "info".
                                pendingAction = 3;
			   } catch (IllegalStateException i) {
           	    i.printStackTrace();
               		 Toast.makeText(Tipstopreventheatrashes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
           	    }
    
        }
     });

        consultButton1.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
  try {
                                pendingAction = 3;
			   } catch (IllegalStateException i) {
           	    i.printStackTrace();
               		 Toast.makeText(Tipstopreventheatrashes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
           	    }
    
        }
     });

        orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                           try {
                                // Code 4 makes a later successful purchase write empty
                                // "diet.chart" and "info1" entries into the "sampleuser"
                                // preferences.
                                pendingAction = 4;
			   } catch (IllegalStateException i) {
           	    i.printStackTrace();
               		 Toast.makeText(Tipstopreventheatrashes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
           	    }
			}
		});

        orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                           try {
                                pendingAction = 4;
			   } catch (IllegalStateException i) {
           	    i.printStackTrace();
               		 Toast.makeText(Tipstopreventheatrashes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
           	    }
			}
		});

        unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While locked, the click records code 1 for the pro unlock; once unlocked it
				// opens AllProfeatures instead, so one button serves both states.
				if (locked) {
					try {
                                            pendingAction = 1;
          }
					catch (IllegalStateException i) {
						i.printStackTrace();
						Toast.makeText(Tipstopreventheatrashes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				if (!locked) {
					Intent intent = new Intent(Tipstopreventheatrashes.this, AllProfeatures.class);
					startActivity(intent);
				}
                                


			}
		});

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (locked) {
					try {
                                            pendingAction = 1;
          }
					catch (IllegalStateException i) {
						i.printStackTrace();
						Toast.makeText(Tipstopreventheatrashes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				if (!locked) {
					Intent intent = new Intent(Tipstopreventheatrashes.this, AllProfeatures.class);
					startActivity(intent);
				}

			}
		});

        contactUsButton.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // ACTION_SENDTO with a bare "mailto:" URI limits the
                                                // chooser to email apps, while the recipient,
                                                // subject and body come from the extras; the subject
                                                // and body include the app name from resources.
                                                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                                emailIntent.setData(Uri.parse("mailto:"));
                                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                                                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                                                try {
                                                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                                                } catch (android.content.ActivityNotFoundException ex) {

                                                }

                                            }//onClick()

                                        }

        );//onClickListener of email

         contactUsButton1.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                                emailIntent.setData(Uri.parse("mailto:"));
                                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                                                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                                                try {
                                                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                                                } catch (android.content.ActivityNotFoundException ex) {

                                                }

                                            }//onClick()

                                        }

        );//onClickListener of email


         promoImage = (ImageView) findViewById(R.id.promo);
         subImage = (ImageView) findViewById(R.id.sub);
         backImage = (ImageView) findViewById(R.id.back);
         topAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross1);
         bottomAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross2);
         topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
         bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
         // Both ad containers start hidden and are made visible only from onAdLoaded, so a failed
         // or skipped load leaves no empty gap.
         topAdsLayout.setVisibility(View.GONE);
         bottomAdsLayout.setVisibility(View.GONE);
        topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
            }
         });
        bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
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
         // Routing the back arrow through onBackPressed makes it advance the same stored exit
         // counter as the system back key.
         backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onBackPressed();
            }
         });
         System.gc();
         Runtime.getRuntime().gc();
         helper.clear();
        
 


// Ads load only while paymentChecked is true; once a purchase stores false under "check", later
// launches skip this block.
if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
			topAdView.loadAd(adRequest);
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					topAdsLayout.setVisibility(View.VISIBLE);
				}
			});

			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
		    AdRequest adRequest1 = new AdRequest(builder1);
			bottomAdView.loadAd(adRequest1);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					bottomAdsLayout.setVisibility(View.VISIBLE);
				}
			});
		}
		AppUtils.afterCreate();

         helper.clear();
         }




@Override
public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    // Success path: queries owned in-app purchases, updates state for the pending action, restarts
    // MainActivity and consumes every purchase passed in.
    if (billingResult.a == BillingClient.BillingResponseCode.OK) {
Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
			List<Purchase> purchaseList = purchasesResult.a;
			// Expects at least one queried purchase; with an empty list get(0) throws
			// IndexOutOfBoundsException before any state changes.
			Purchase purchase1 = purchaseList.get(0);
			orderNumber = purchase1.a();
			Purchase purchase2 = purchaseList.get(0);
			purchase2.a();
			// Each branch writes its flag or strings to storage and to the field, so both the
			// current screen and later launches see the change.
			if (pendingAction == 2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}

			} else if (pendingAction == 1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					locked = false;
				}

			} else if (pendingAction == 3) {
				AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team."
                    + "Please press following Button to send us your order number :-");
				// Reads back the value just written, with a single space as the fallback instead
				// of the empty string used in onCreate.
				orderNumber = dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1","");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}


                // finish() only marks this activity as finishing, so the following startActivity
                // still runs and MainActivity replaces this screen.
                finish();
			  Intent intent=new Intent(getApplicationContext(), MainActivity.class);
			  startActivity(intent);


// Consuming each purchase lets the same in-app product be bought again, which is what lets the
// same actions be bought more than once.
for (Purchase purchase : purchases) {
       consumeaPurchase(purchase);
}
} else if (billingResult.a == BillingClient.BillingResponseCode.USER_CANCELED) {
       
        // Nothing to do when the user cancels the purchase flow.
    } else if (billingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
       
			  // An already-owned item gets the same state changes as a success, but without
			  // querying purchases, restarting or consuming, so orderNumber keeps whatever value
			  // it had before.
			  if (pendingAction == 2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}

			} else if (pendingAction == 1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					locked = false;
				}

			} else if (pendingAction == 3) {
				AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team."
                    + "Please press following Button to send us your order number :-");
				orderNumber = dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1","");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
			  }
}

void consumeaPurchase(Purchase purchase) {
    // Only purchases in the PURCHASED state are consumed; others, such as pending ones, are left
    // untouched.
    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // The purchase token is stored on the consume parameters before consumeAsync, and
        // TipsResultListener receives the consume result.
        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.a = purchaseToken;
        TipsResultListener listener = new TipsResultListener(this);
        billingClient.consumeAsync(consumeParams, listener);
    }
}

@Override
public void onBackPressed() {
    // The counter goes 0 to 1 to 2 to 3 and is saved after each step. From a stored 0, the first
    // two exits just finish, while the third and every later one show the dialog, because 3 is
    // never changed here.
    if (backPressCount == 0) {
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor myPrefer = myPrefs.edit();
			myPrefer.putInt("key", backPressCount);
			myPrefer.apply();
		} 
		else if (backPressCount == 1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor myPrefer = myPrefs.edit();
			myPrefer.putInt("key", backPressCount);
			myPrefer.apply();
		} 
		else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor myPrefer = myPrefs.edit();
			myPrefer.putInt("key", backPressCount);
			myPrefer.apply();
		}
		// At 3 the activity does not finish here; closing is left to the dialog's three button
		// listeners.
		if (backPressCount == 3) {
			// create an alert dialog to ask for rating your app
			rateUsDialog = new AlertDialog.Builder(Tipstopreventheatrashes.this).create();
			rateUsDialog.show();
			// The buttons are looked up only after setContentView, so they come from the rateus
			// layout; setCancelable(false) stops back or outside taps from dismissing it.
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			
			Button AllowToRate = (Button) rateUsDialog.findViewById(R.id.bawesome);
			Button DisAllowToRate = (Button) rateUsDialog.findViewById(R.id.breason);
			Button RemindMeLater = (Button) rateUsDialog.findViewById(R.id.blater);
			AllowToRate.setOnClickListener(new RateAppClickListener2(this));
			            RemindMeLater.setOnClickListener(new TipsCloseClickListener(this));
			            DisAllowToRate.setOnClickListener(new TipsEmailClickListener2(this));

		} else {
			Tipstopreventheatrashes.this.finish();
			return;
		}

}




@Override
public void onDestroy() {
    // Each ad view is null when the ad block was skipped, so it is destroyed only if it was
    // created.
    if (topAdView != null) topAdView.destroy();
    if (bottomAdView != null) bottomAdView.destroy();
    super.onDestroy();
	try {
			// Empties the app cache directory on every destroy; any exception is printed and
			// cleanup carries on.
			Tipstopreventheatrashes.deleteRecursively(Tipstopreventheatrashes.this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
                helper.clear();
		try {
    		PurchaseApplication.initialize();
    		// always ends in a NullPointerException, which is logged below
    		throw null;
    	} catch (@SuppressWarnings("null") Exception e) {
    		AppUtils.logException("Exception: ", e, "Constraints");
    	}


}
    /**
     * Deletes depth first and stops at the first child that fails, returning false and leaving the
     * rest in place. For cache/a/b.txt it deletes b.txt, then a, then cache itself. A null path,
     * or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteRecursively(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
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
		// Reloads the flags each time the activity becomes visible, so values written elsewhere
		// while this screen was in the background take effect here.
		proPrefs = getSharedPreferences("pro", 0);
		locked = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // Reuses the in-memory counter as the fallback, so a counter that was never saved keeps
        // its current value.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
	adPrefs.getInt("ads", 0);
        super.onStart();
	}




}
