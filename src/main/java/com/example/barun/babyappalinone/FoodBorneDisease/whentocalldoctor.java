/*
 * Shows the food-borne illness "when to call a doctor" screen with two sets of order, consult,
 * unlock and contact buttons, banner ads and a rate-us prompt. onCreate loads the flags kept in
 * SharedPreferences, wires the buttons and creates the billing client with this activity as its
 * listener. The order, consult and unlock buttons only record pendingAction, and
 * onPurchasesUpdated reads it later to decide which stored flag to clear or which strings to save.
 * onBackPressed keeps a back-press count in "MyPref" and shows the rate-us dialog once it reaches
 * 3. Ads load only while paymentChecked is true, and onDestroy releases the ads and empties the
 * cache directory.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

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
import app.billing.listeners.OpenAppLinkClickListener;
import app.billing.listeners.ResetPrefsClickListener;
import app.billing.listeners.WhenToCallDoctorEmailClickListener;
import app.billing.listeners.WhenToCallDoctorPurchaseQuery;
import app.billing.listeners.WhenToCallDoctorPurchaseStateListener;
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
 * The activity implements PurchasesUpdatedListener and passes itself to BillingClientImpl, so
 * billing results come back to onPurchasesUpdated.
 */
public class whentocalldoctor extends Activity implements PurchasesUpdatedListener {
	/**
	 * Assigned in onCreate, so it is null until then; onPurchasesUpdated uses it for the c, a and
	 * e calls.
	 */
	public BillingClient billingClient;
    /**
     * Cleared in both onCreate and onDestroy.
     */
    public MemoryCache helper = new MemoryCache();
    //buybutton
    public Button  orderButton,consultButton,contactUsButton, unlockProButton;
	/**
	 * Second button set, found inside include1, mirroring the set inside include; each pair has
	 * identical handlers, so a change to one must be copied to its twin.
	 */
	public Button  orderButton1,consultButton1,contactUsButton1, unlockProButton1;
	/**
	 * The "ashish" preference file, read for the keys "dietitian", "info", "diet.chart" and
	 * "info1".
	 */
	public SharedPreferences orderPrefs;
    /**
     * Loaded from "dietitian" in onCreate, then replaced with the value from the first purchase in
     * onPurchasesUpdated.
     */
    public String  orderNumber;
    public ImageView promoImage;
    public ImageView  backImage;

    // purchase option picked last: 1 pro, 3 consult, 4 order
    public int pendingAction;
    public LinearLayout adsCross1Layout, adsCross3Layout, linearAds1, linearAds3;
	/**
	 * Both default to true when their keys are missing; paymentChecked true means ads load, and
	 * proLocked true means the unlock buttons start the purchase choice instead of opening
	 * AllProfeatures.
	 */
	public boolean paymentChecked, proLocked;
	/**
	 * myPrefs is "MyPref", which holds the back-press count; paymentPrefs is "payment" and
	 * proPrefs is "pro".
	 */
	public SharedPreferences myPrefs, paymentPrefs, proPrefs;
	public AlertDialog rateUsDialog;
	/**
	 * Saved under "key" in "MyPref" and reloaded in onCreate, so the count carries over between
	 * visits to this screen.
	 */
	public int backPressCount;
	/**
	 * Assigned only when paymentChecked is true and stay null otherwise, which is why onDestroy
	 * checks them for null.
	 */
	public AdView topAdView, bottomAdView;

	public ImageView headerImage;


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Code 0 runs the full path: update the flags, leave for MainActivity and hand tokens on;
        // code 7 only updates the flags; any other code does nothing.
        if (billingResult.a == 0) {
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            // If the list from c is empty, get(0) throws IndexOutOfBoundsException before any flag
            // changes.
            Purchase googleOrder= purchasesResult.a.get(0);
            orderNumber = googleOrder.a();
            Purchase googlePaymentReceipt= purchasesResult.a.get(0);
            googlePaymentReceipt.a();
            // Value 2 is handled here but no handler in this class assigns it, and the default 0
            // matches no case.
            switch (pendingAction) {
                case 1:
                    // Clears the lock both in "pro" and in the field, so the next onCreate sees
                    // false and shows the go_to_pro_feature background; the guard skips the write
                    // when the lock is already off.
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                    break;
                case 2:
                    // Writing false under "check" stops ads from loading on the next onCreate.
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                    break;
                case 3:
                    // Saves the order number under "dietitian" and a message under "info" through
                    // the editor overload of AppUtils.putStrings.
                    AppUtils.putStrings(orderPrefs.edit(),"dietitian", orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    // The default " " is returned only if "dietitian" is still unset after the
                    // write.
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    String ur =myPrefs.getString("info", " ");
                    break;


                case 4:
                    // Writes empty strings under "diet.chart" and "info1", using the overload that
                    // takes the preferences object itself.
                    AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                   String ur1 = myPrefs.getString("diet.chart", "");
                    String ur2 =myPrefs.getString("info1", "");
                    break;


            }
            // finish does not end this method, so MainActivity is still started and the loop below
            // still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);

            // Iterates the purchases argument, not the list from c; a null argument throws
            // NullPointerException here.
            for (Purchase purchase : purchases) {
                // Only purchases whose b() returns 1 reach the consume step.
                if (purchase.b()== 1) {
                    String purchaseToken = purchase.c();
                    // A null token ends the loop with IllegalArgumentException, and later
                    // purchases are not handled.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token goes into field a of a fresh ConsumeParams, and a
                    // WhenToCallDoctorPurchaseStateListener bound to this activity receives the
                    // result of billingClient.a.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    WhenToCallDoctorPurchaseStateListener listener = new WhenToCallDoctorPurchaseStateListener(this);
                    billingClient.a(consumeParams, listener);

                }

            }
        }
        else if (billingResult.a == 7) {
            // Same flag handling as the code-0 branch, but without finishing, navigating or
            // consuming.
            switch (pendingAction) {
                case 1:
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                    break;

                case 2 :
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                    break;

                case 3:
                    AppUtils.putStrings(orderPrefs.edit(),"dietitian", orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    String ur =myPrefs.getString("info", " ");
                    break;

                case 4:
                    AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                    String ur1 = myPrefs.getString("diet.chart", "");
                    String ur2 =myPrefs.getString("info1", "");
                    break;

            }
        }


    }
    /**
     * Each press raises the count by one, up to 3, and saves it; below 3 the activity finishes.
     * Starting from 0, the first and second presses save 1 and 2 and close the screen, and the
     * third saves 3 and shows the dialog. From then on every press shows the dialog until "key" is
     * reset.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            // Prefs are fetched again before each write, so the save does not rely on the value
            // loaded in onCreate.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // setContentView is called after show so the rateus layout replaces the content the
            // AlertDialog sets up when it is first shown.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so only the three dialog buttons can close it.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button ratbutton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button feedbutton = (Button) rateUsDialog.findViewById(R.id.breason);
            Button canbutton = (Button) rateUsDialog.findViewById(R.id.blater);
            // Rate, feedback and later each get a listener bound to this activity.
            ratbutton.setOnClickListener(new OpenAppLinkClickListener(this));
            canbutton.setOnClickListener(new ResetPrefsClickListener(this));
            feedbutton.setOnClickListener(new WhenToCallDoctorEmailClickListener(this));

        }
        else
            finish();
    }


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);





        setContentView(R.layout.foodborne_whentocalladoctor);

      String appname= this.getResources().getString(R.string.app_name);
        backImage = (ImageView) findViewById(R.id.imgback);
        // The on-screen back image goes through onBackPressed, so it advances the same counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });




        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The fallback is the field's current value, 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);



        // Each button is looked up inside its included layout, include or include1, because both
        // layouts reuse similar ids.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        orderPrefs= getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = orderPrefs.getString("dietitian", "");
        String ur =orderPrefs.getString("info", "");


        String ur1 = orderPrefs.getString("diet.chart", "");
        String ur2 =orderPrefs.getString("info1", "");
        // The unlock buttons' background shows the lock state loaded just above.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed as both the context and the purchases listener.
        billingClient = new BillingClientImpl(null, true, this, this);
        // Passes e a WhenToCallDoctorPurchaseQuery bound to this activity.
        billingClient.e(new WhenToCallDoctorPurchaseQuery (this));

        // Only records choice 3; onPurchasesUpdated acts on it when a result arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try
                    {
						pendingAction = 3;
					} catch  (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whentocalldoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

				}
			});

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    pendingAction = 3;
                } catch  (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whentocalldoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Only records choice 4 for onPurchasesUpdated.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    pendingAction = 4;
                } catch  (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whentocalldoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    pendingAction = 4;
                } catch  (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(whentocalldoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // When locked, records choice 1; when unlocked, opens AllProfeatures instead. The else-if
        // test covers exactly the remaining case.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (proLocked) {
						try {
							pendingAction = 1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
                            Toast.makeText(whentocalldoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
					}
					else if (!proLocked) {
						
						Intent intent = new Intent(whentocalldoctor.this, AllProfeatures.class);
						startActivity(intent);
						
					}
				}
			});

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(whentocalldoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
                else if (!proLocked) {
                    Intent intent = new Intent(whentocalldoctor.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        // Builds a mailto: ACTION_SENDTO intent with a subject and body that include the app name
        // and sends it through a chooser. If no activity can handle it, the exception is swallowed
        // and nothing visible happens.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, ("User Enquiry From App: ")+getResources().getString(R.string.app_name));
					emailIntent.putExtra(Intent.EXTRA_TEXT, ("Dear mail.example Technical Support")+'\n'+("I downloaded your App ") +getResources().getString(R.string.app_name)+(" and I have following Query:")+'\n'+'\n');
					try {
						startActivity(Intent.createChooser(emailIntent, ("Send mail...")));
					} catch (android.content.ActivityNotFoundException ex) {

					}
				}
			});
        // Same mail intent as contactUsButton; keep the two in step.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, ("User Enquiry From App: ")+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, ("Dear mail.example Technical Support")+'\n'+("I downloaded your App ") +getResources().getString(R.string.app_name)+(" and I have following Query:")+'\n'+'\n');
                try {
                    startActivity(Intent.createChooser(emailIntent, ("Send mail...")));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        headerImage = (ImageView) findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.foodborne_image48);
        promoImage = (ImageView) findViewById(R.id.promo);
        // The promo image opens GiftActivity.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Intent intent = new Intent(whentocalldoctor.this, GiftActivity.class);
                    startActivity(intent);
            }
        });
		// Garbage collection is requested and the cache cleared before the ad setup.
		System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross3Layout = (LinearLayout) findViewById(R.id.AdsCross3);
        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        linearAds3 = (LinearLayout) findViewById(R.id.linearads3);
        // Both ad containers start hidden and become visible only from onAdLoaded.
        linearAds1.setVisibility(View.GONE);
        linearAds3.setVisibility(View.GONE);

        // Both cross layouts take clicks but do nothing with them.
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
        adsCross3Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

        /**************************************************************************************************
         ***ADS TO BE SHOWN **************************************************************************************
         **************************************************************************************
         **************************************************************************************
         **************************************************************************************/

        if (paymentChecked) {
            // Ad views are looked up only inside this branch, so with paymentChecked false they
            // stay null.
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder topadRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest topAdRequest = new AdRequest(topadRequestBuilder);
            topAdView.loadAd(topAdRequest);

            // The listener is set after loadAd; once an ad arrives, both the view and its
            // container become visible.
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView3);
            AdRequest.Builder bottomadRequestBuilder = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest bottomAdRequest = new AdRequest(bottomadRequestBuilder);
            bottomAdView.loadAd(bottomAdRequest);

            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    linearAds3.setVisibility(View.VISIBLE);
                }
            });
        }

	}
	/**
	 * Ads are destroyed before super.onDestroy, then the header drawable is released and the cache
	 * directory is deleted.
	 */
	@Override
	public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // headerImage is assigned in onCreate, so it is non-null here.
        headerImage.setBackgroundResource(0);
		try {
         // getCacheDir itself is removed as well, since deleteDirectory deletes the directory
         // after its children; any exception is only printed.
         deleteDirectory(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
        AppUtils.cleanUp();
        helper.clear();
		try {
            PurchaseApplication.initialize();
            // always ends in the handler below
            throw null;
        } catch (Exception e) {
            // Logged under the tag "Constraints".
            AppUtils.logException("Exception: ", e, "Constraints");
        }

	}


    /**
     * Deletes depth-first: for a cache holding a/b.txt it deletes b.txt, then a, then the cache.
     * It returns false for null or missing paths, and at the first failed child it stops, leaving
     * the rest in place.
     */
    public static boolean deleteDirectory(File dir) {
		if (dir != null && dir.isDirectory()) {
			// list() can return null on an I/O error, which makes the loop throw
			// NullPointerException; onDestroy catches it.
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDirectory(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}

			// Deleted only after every child succeeded, because deleting a non-empty directory
			// fails.
			return dir.delete();
		} else if(dir!= null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}
}
