/*
 * Displays a content screen with two identical button bars, banner ads and an in-app purchase
 * flow. onCreate and onStart load flags from SharedPreferences files ("pro" lock, "payment" check,
 * "MyPref" back-press counter, "ashish" order data), and the button clicks only store a code in
 * pendingAction. When the billing client reports back through onPurchasesUpdated, that code
 * decides which stored flag is cleared or which order strings are written, so a click must come
 * before the result arrives. Back presses advance a stored counter that in time opens a rating
 * dialog, and onDestroy releases the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners.PneumoniaRateClickListener;
import app.ui.listeners.PneumoniaResetClickListener;
import app.ui.listeners.PneumoniaEmailClickListener;
import app.ui.listeners.SymptomsBillingListener;
import app.ui.listeners.ViralFeverConsumeListener;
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

/**
 * Implements PurchasesUpdatedListener so it can be passed to the billing client created in
 * onCreate and take purchase results in onPurchasesUpdated.
 */
public class Causesandsymptomsofpnemonia extends Activity implements
PurchasesUpdatedListener {
/**
 * Code set by the last button click and read in onPurchasesUpdated: 1 comes from the unlock
 * buttons, 3 from the consult buttons and 4 from the order buttons, while 2 selects the "check"
 * flag branch. It stays 0 until a click, and then no branch matches.
 */
public int pendingAction;
/**
 * Holds the value stored under "dietitian" in the "ashish" preferences; onPurchasesUpdated
 * overwrites it from the first queried purchase before writing it back for action 3.
 */
public String orderNumber;
/**
 * Mirrors the "payment" preference "check", which defaults to true when unset; while it is true,
 * onCreate requests both banner ads.
 */
public boolean paymentChecked;
/**
 * Mirrors the "pro" preference "lock", which defaults to true. When true, the unlock artwork is
 * shown and the unlock buttons record action 1; when false, they open AllProfeatures.
 */
public boolean isLocked;
public LinearLayout adLayoutTop, adLayoutBottom, adCrossLayoutTop, adCrossLayoutBottom;
public SharedPreferences paymentPrefs, proPrefs, orderPrefs, myPrefs1 ;
public MemoryCache utilHelper = new MemoryCache();
/**
 * Back-press counter stored under "key" in "MyPref"; it climbs 0, 1, 2, 3, and the rating dialog
 * appears once it reaches 3.
 */
public int rateStage;
public SharedPreferences myPrefs;
public Button unlockButton, unlockButton2;
public AdView adTop, adBottom;
public BillingClient billingClient;
public AlertDialog rateDialog;
public ImageView promoImage, backImage, subImage ;
public Button orderButton, consultButton, contactButton, orderButton2, consultButton2, contactButton2;
@Override
public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
	// Branches on field a of the result: 0 takes the full path (update stored data, restart
	// MainActivity, consume purchases), 7 only updates the stored data, and USER_CANCELED does
	// nothing.
	if (responseCode.a == 0) {
        // Queries the "inapp" purchases and takes element 0 of the list in field a; the value of
        // its a() becomes orderNumber, which action 3 below uses.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
        List<Purchase> purchasesList = purchasesResult.a;
        Purchase purchase =  purchasesList.get(0);
        orderNumber = purchase.a();
        purchase =  purchasesList.get(0);
         purchase.a();


	    // Worked case: after an unlock click pendingAction is 1, so if isLocked is true the "pro"
	    // file gets "lock" = false and the field follows. The next onCreate then shows the
	    // go_to_pro_feature artwork, and unlock clicks open AllProfeatures.
	    if (pendingAction == 2) {
            if (paymentChecked) {
                // Clearing "check" stops onCreate from requesting banner ads on later launches;
                // the field is reset too so this instance agrees with storage.
                AppUtils.saveBoolean(paymentPrefs, "check", false);

                paymentChecked = false;

            }
        } else if(pendingAction == 1) {
            if (isLocked) {
                AppUtils.saveBoolean(proPrefs, "lock", false);

                isLocked = false;
            }
        } else if (pendingAction == 3) {

            // Stores the order value under "dietitian" with the instruction text under "info" in
            // the "ashish" file, then reads "dietitian" back into orderNumber.
            AppUtils.putStrings(orderPrefs.edit(),
                    "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            orderNumber = orderPrefs.getString("dietitian", " ");
            myPrefs.getString("info", " ");

        } else if (pendingAction == 4){
            // For action 4, both "diet.chart" and "info1" are written as empty strings.
            AppUtils.putStrings(orderPrefs,"diet.chart", "", "info1", "");
            myPrefs.getString("diet.chart", "");
            myPrefs.getString("info1", "");
        }
		// Runs whatever pendingAction is, including 0, so any result whose field a is 0 closes
		// this screen and opens MainActivity.
		finish();
		Intent pp = new Intent(getApplicationContext(), MainActivity.class);

		startActivity(pp);

        // Each purchase in the reported list whose state is PURCHASED goes to consumeAsync, with
        // the value of c() placed in ConsumeParams field a. A null value throws
        // IllegalArgumentException before later purchases in the list are reached.
        for (final Purchase purchase1 : purchases) {


            if (purchase1.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                String purchaseToken = purchase1.c();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                final ConsumeParams consumeParams = new ConsumeParams();
                consumeParams.a = purchaseToken;
                // ViralFeverConsumeListener is built around this activity and passed to
                // consumeAsync as its callback.
                ViralFeverConsumeListener consumeListener = new ViralFeverConsumeListener(Causesandsymptomsofpnemonia.this);
                billingClient.consumeAsync(consumeParams,consumeListener);
            }
        }



	} else if (responseCode.a == BillingClient.BillingResponseCode.USER_CANCELED) {
        // nothing to do when the user cancels

    } else if (responseCode.a ==  7) {


        // item already owned: unlock the same way as after a purchase
        if (pendingAction == 2) {
            if (paymentChecked) {
                AppUtils.saveBoolean(paymentPrefs, "check", false);

                paymentChecked = false;

            }
        } else if(pendingAction == 1) {
            if (isLocked) {
                AppUtils.saveBoolean(proPrefs, "lock", false);

                isLocked = false;
            }
        } else if (pendingAction == 3) {

            // On this path no purchase query runs, so orderNumber keeps the value loaded in
            // onCreate or set earlier; the screen also stays open and nothing is consumed.
            AppUtils.putStrings(orderPrefs.edit(),
                    "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            orderNumber = orderPrefs.getString("dietitian", " ");
            myPrefs.getString("info", " ");

        } else if (pendingAction == 4){
            AppUtils.putStrings(orderPrefs,"diet.chart", "", "info1", "");
            myPrefs.getString("diet.chart", "");
            myPrefs.getString("info1", "");
        }

    }
}



@Override
public void onCreate(Bundle savedInstanceState) {
try{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.causesodpneumonia);
    System.gc();
    Runtime.getRuntime().gc();
    utilHelper.clear();

	// Mode 0 is MODE_PRIVATE. Each default applies when its key was never written, so a fresh
	// install starts locked, with ads, and with a counter of 0.
	paymentPrefs = getSharedPreferences("payment", 0);
	paymentChecked = paymentPrefs.getBoolean("check", true);
	myPrefs = getSharedPreferences("MyPref", 0);
	// The fallback is the field's own value, 0 on a new instance.
	rateStage = myPrefs.getInt("key", rateStage);
	myPrefs1 = getSharedPreferences("my pref1", 0);
	myPrefs1.getInt("ads", 0);
	proPrefs = getSharedPreferences("pro", 0);
	isLocked = proPrefs.getBoolean("lock", true);
	// Each button bar sits in its own included layout (include and include1), so every button is
	// looked up inside that include; both bars are wired with the same behaviour below.
	orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
	consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
	contactButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
	unlockButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
    orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
    consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
    contactButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
    unlockButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

    orderPrefs = getSharedPreferences("ashish", 0);
    // orderNumber starts as the stored "dietitian" value, or empty if none was saved.
    orderNumber = orderPrefs.getString("dietitian", "");
    orderPrefs.getString("info", "");
    orderPrefs.getString("diet.chart", "");
    orderPrefs.getString("info1", "");
	// The artwork is chosen once here from the lock flag read above.
	if (!isLocked) {
		unlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        unlockButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
	}

	else {
		unlockButton.setBackgroundResource(R.drawable.unlock_pro);
        unlockButton2.setBackgroundResource(R.drawable.unlock_pro);
    }
    // The activity itself is handed to the client, and startConnection then gets a
    // SymptomsBillingListener built around this activity.
    billingClient = new BillingClientImpl(null, true, this, this);

    billingClient.startConnection(new SymptomsBillingListener(Causesandsymptomsofpnemonia.this));
    consultButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
            try {
                // Only records action 3; the stored order strings change later, when
                // onPurchasesUpdated sees this code.
                pendingAction = 3;

            } catch (IllegalStateException e) {

                e.printStackTrace();
                Toast.makeText(Causesandsymptomsofpnemonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }
        }
	});
    consultButton2.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                pendingAction = 3;

            } catch (IllegalStateException e)
            {

                e.printStackTrace();
                Toast.makeText(Causesandsymptomsofpnemonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                Toast.makeText(Causesandsymptomsofpnemonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }


		}
	});
    orderButton2.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                pendingAction = 4;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Toast.makeText(Causesandsymptomsofpnemonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }
        }
    });
	unlockButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// isLocked is read from "pro" in both onCreate and onStart, so after a stored unlock
			// this button switches from recording action 1 to opening AllProfeatures.
			if (isLocked) {
                try {
                    pendingAction = 1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesandsymptomsofpnemonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
			} else if (!isLocked) {
				Intent pp = new Intent(Causesandsymptomsofpnemonia.this, AllProfeatures.class);
				startActivity(pp);

			}
		}
	});
    unlockButton2.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isLocked) {
                try {
                    pendingAction = 1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causesandsymptomsofpnemonia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            } else if (!isLocked) {
                Intent pp = new Intent(Causesandsymptomsofpnemonia.this, AllProfeatures.class);
                startActivity(pp);

            }
        }
    });
	 contactButton.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The address,
			// a subject naming the app and a greeting body are filled in as extras.
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
			emailIntent.setData(Uri.parse("mailto:"));
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
			// With no email app installed, ActivityNotFoundException is caught and the click does
			// nothing.
			try {
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));

			}
			catch (android.content.ActivityNotFoundException ex) {

			}

		}

	});
    contactButton2.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));

            }
            catch (android.content.ActivityNotFoundException ex) {

            }

        }

    });
    promoImage = (ImageView) findViewById(R.id.promo);
    subImage = (ImageView) findViewById(R.id.sub);

    backImage = (ImageView) findViewById(R.id.back);
    adCrossLayoutTop = (LinearLayout) findViewById(R.id.AdsCross1);
    adCrossLayoutBottom = (LinearLayout) findViewById(R.id.AdsCross2);
    adLayoutTop = (LinearLayout) findViewById(R.id.linearads1);
    // Both ad rows start hidden and become visible only from onAdLoaded, so a load that fails or
    // is skipped leaves no empty space.
    adLayoutTop.setVisibility(LinearLayout.GONE);
    adLayoutBottom = (LinearLayout) findViewById(R.id.linearads2);
    adLayoutBottom.setVisibility(LinearLayout.GONE);
    adCrossLayoutTop.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }

    });
    adCrossLayoutBottom.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

        }

    });
    promoImage.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent p = new Intent(getApplicationContext(), GiftActivity.class);
            startActivity(p);

        }

    });
    backImage.setOnClickListener(new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            onBackPressed();

        }

    });
    System.gc();
    Runtime.getRuntime().gc();
    utilHelper.clear();

	

		// paymentChecked was read from "payment" above, so once "check" has been cleared by a
		// purchase, later launches never create or load either banner.
		if (paymentChecked) {
			adTop = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(adTop, View.GONE));
			adTop.loadAd(adRequest);
			adTop.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adTop.setVisibility(AdView.VISIBLE);

                    adLayoutTop.setVisibility(LinearLayout.VISIBLE);

				}
			});
            adBottom = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(adBottom, View.GONE));
            adBottom.loadAd(adRequest1);
            adBottom.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adBottom.setVisibility(AdView.VISIBLE);

                    adLayoutBottom.setVisibility(LinearLayout.VISIBLE);

                }
            });

		}

	}
	
	
	
	catch(Throwable t)
	{
		throw t;
	}
	
	
}
@Override
public void onBackPressed() {

    // Worked case on a fresh install: the first back press stores 1 and finishes, the second
    // stores 2 and finishes, and the third stores 3 and opens the dialog. At 3 none of these
    // branches change the value, so every later back press shows the dialog again unless "key" is
    // changed elsewhere.
    if (rateStage == 0) {
        rateStage = 1;
        myPrefs = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStage);
        editor.apply();
    } else if (rateStage == 1) {
        rateStage = 2;
        myPrefs = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStage);
        editor.apply();
    } else if (rateStage == 2) {
        rateStage = 3;
        myPrefs = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", rateStage);
        editor.apply();
    }
    if (rateStage == 3) {
        // The content view is set after show(), because an AlertDialog builds its own layout when
        // first shown and would replace a view set earlier.
        rateDialog= new AlertDialog.Builder(this).create();
        rateDialog.show();
        rateDialog.setContentView(R.layout.rateus);

        // Not cancelable, so back presses and outside touches cannot dismiss the dialog; leaving
        // it depends on the three buttons below.
        rateDialog.setCancelable(false);
        rateDialog.setTitle("");
        Button awesome= (Button) rateDialog.findViewById(R.id.bawesome);
        Button reason= (Button) rateDialog.findViewById(R.id.breason);

        Button later= (Button) rateDialog.findViewById(R.id.blater);
        awesome.setOnClickListener(new PneumoniaRateClickListener(Causesandsymptomsofpnemonia.this));
        later.setOnClickListener(new PneumoniaResetClickListener(Causesandsymptomsofpnemonia.this));
        reason.setOnClickListener(new PneumoniaEmailClickListener(Causesandsymptomsofpnemonia.this));

    } else {
        finish();
    }
}

@Override
public void onDestroy() {
	
	// The banners exist only when paymentChecked was true in onCreate, hence the null checks.
	if (adTop != null) adTop.destroy();
	if (adBottom != null) adBottom.destroy();
	super.onDestroy();
	
    // clear the application cache directory for the context
    try {
        // deleteDirectory is given the cache directory itself, so on success the directory is
        // removed too, not only its contents.
        File dir = this.getCacheDir();
        deleteDirectory(dir);

    }

    catch (Exception e) {
        e.printStackTrace();
    }

	AppUtils.cleanUp();
	try {
        PurchaseApplication.initialize();
        } catch (Exception e) {
    	// A failure here is logged instead of thrown, so onDestroy still returns normally.
    	AppUtils.logException("Exception: ",e,"Constraints");
		}
	
	
}
/**
 * Deletes depth first: for cache/a/b.txt it deletes b.txt, then a, then cache. The first child
 * that fails to delete makes it return false at once, leaving the remaining siblings and all
 * parents in place; null, or a path that is neither a file nor a directory, also returns false.
 */
public static boolean deleteDirectory(File path) {
    if(path == null )
    return false;
if( path.isDirectory()) {
    for(String child : path.list()) {
        boolean ret = deleteDirectory(new File(path, child));
        if(!ret) {
            return false;
        }
    }
    return path.delete();
} else if(path.isFile()) {
    return path.delete();
} else {
    return false;
}
}

@Override
public void onStart() {
	// Re-reads the flags on every start, so values written while another screen was in front reach
	// isLocked, paymentChecked and rateStage.
	proPrefs = getSharedPreferences("pro", 0);
	isLocked = proPrefs.getBoolean("lock", true);
	paymentPrefs = getSharedPreferences("payment", 0);
	paymentChecked = paymentPrefs.getBoolean("check", true);
	myPrefs = getSharedPreferences("MyPref", 0);
	rateStage = myPrefs.getInt("key", rateStage);
	myPrefs1 = getSharedPreferences("my pref1", 0);
	myPrefs1.getInt("ads", 0);
	super.onStart();
}
}
