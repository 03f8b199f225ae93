/*
 * Shows a salmonellosis risk-factor screen with six fixed images, two duplicate rows of consult,
 * order, unlock and contact buttons, and two banner ads. The ads load only while the "check" flag
 * in the "payment" preferences is true, and the unlock buttons depend on the "lock" flag in the
 * "pro" preferences. The button handlers record a purchase option in a shared field.
 * onPurchasesUpdated later reads that field to decide which stored flag or order record to change.
 * A back-press counter kept in "MyPref" decides whether Back closes the screen or opens a rating
 * dialog. onStart reloads these flags each time the activity becomes visible.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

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
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.EmailFeedbackClickListener2;
import app.dialogs2.OpenAppLinkClickListener;
import app.dialogs2.ResetPrefsClickListener;
import app.dialogs2.RiskfactorBillingListener;
import app.dialogs2.RiskfactorStateListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Activity that also receives Play Billing results through PurchasesUpdatedListener, because it
 * registers itself with setListener(this) when it builds the BillingClient.
 */
public class riskfactor extends Activity implements  PurchasesUpdatedListener
{
    /**
     * promoImage opens GiftActivity, backImage behaves like the Back key, and image1 to image6 get
     * fixed drawables in onCreate and lose them in onDestroy.
     */
    public ImageView promoImage, image1, image2, image3, image4, image5, image6, backImage, subImage;
    /**
     * Each field is a handle to a separate named preferences file. orderPrefs holds the
     * "dietitian" order id and related strings, and myPrefs holds the back-press count under
     * "key".
     */
    public SharedPreferences adsPrefs, paymentPrefs, myPrefs, orderPrefs, proPrefs;
    public LinearLayout adsCross1, adsCross2, topAdLayout, bottomAdLayout;
    public  AdView topAdView ;
    public AdView bottomAdView;
    /**
     * Order id taken from the first queried in-app purchase in onPurchasesUpdated, and otherwise
     * loaded from orderPrefs in onCreate.
     */
    public String dietitian;
    public AlertDialog rateDialog;

    public Button consultButton, consultButton1, orderButton, orderButton1, unlockProButton, unlockProButton1, contactUsButton, contactUsButton1;

    /**
     * Back-press counter that runs from 0 to 3 and is saved under "key" in "MyPref", so its
     * progress carries over between visits to this screen.
     */
    public int count;

    /**
     * check is true while ads should show and lock is true while pro features are still locked.
     * Both default to true and are switched to false only after a purchase result.
     */
    public boolean check,lock;
    public BillingClient billingClient;
    /**
     * Set to 1 by the unlock buttons, 3 by the consult buttons and 4 by the order buttons. Option
     * 2 clears the ad flag. The value decides which branch onPurchasesUpdated takes.
     */
    public int purchaseOption;
    public MemoryCache memoryCache = new MemoryCache();

    /**
     * Handles a billing result. On success it updates the flag or order record chosen by
     * purchaseOption, restarts at MainActivity and consumes every purchased item. On an
     * already-owned result it makes only the preference changes.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult responseCode, final List<Purchase> list) {
        // Response code 0 is BillingResponseCode.OK.
        if (responseCode.getResponseCode() == 0) {
            // Reads the cached in-app purchases. get(0) assumes at least one exists, so an empty
            // list throws IndexOutOfBoundsException before any flag changes.
            Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
            dietitian = purchasesResult.getPurchasesList().get(0).getOrderId();
            purchasesResult.getPurchasesList().get(0).getOrderId();
            // Saving check as false means the next onCreate skips the ad-loading block entirely.
            if (this.purchaseOption == 2) {
                if (this.check) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.check = false;
                }
            } else if (this.purchaseOption == 1) {
                // Once lock is saved as false, onCreate gives the unlock buttons the
                // go_to_pro_feature background, and clicking them opens AllProfeatures instead of
                // setting option 1.
                if (this.lock) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.lock = false;
                }
            } else if (this.purchaseOption == 3) {
                // Passes the order id and a message asking the user to email it to
                // AppUtils.putStrings under the keys "dietitian" and "info".
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian= orderPrefs.getString("dietitian", " ");
                String info =  myPrefs.getString("info", " ");
            } else if (this.purchaseOption == 4) {
                AppUtils.putStrings(this.orderPrefs, "diet.chart", "", "info1", "");
                String dietchart = myPrefs.getString("diet.chart", "");
                String info1 =  myPrefs.getString("info1", "");
            }
            // finish() only schedules teardown, so the consume loop below still runs after the new
            // MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // State 1 is PurchaseState.PURCHASED. Pending purchases are skipped and are not
                // consumed here.
                if (purchase.getPurchaseState() == 1) {
                    String purchaseToken = purchase.getPurchaseToken();
                    if (purchaseToken != null) {
                        // Consuming makes the same in-app product purchasable again, and
                        // RiskfactorStateListener receives the asynchronous result.
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        riskfactor.this.billingClient.consumeAsync(consumeParams, new RiskfactorStateListener(riskfactor.this));
                    } else {
                        // A purchased item without a token aborts the loop with an exception, so
                        // any later purchases in the list are not consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
            return;
        }
        // Code 7 is ITEM_ALREADY_OWNED. The same preference updates are applied, but there is no
        // restart and no consume. Code 1 (user cancelled) and other codes change nothing.
        if (responseCode.getResponseCode() != 1 && responseCode.getResponseCode() == 7) {
            if (this.purchaseOption == 2) {
                if (this.check) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.check = false;
                }
            } else if (this.purchaseOption == 1) {
                if (this.lock) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.lock = false;
                }
            } else if (this.purchaseOption == 3) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = orderPrefs.getString("dietitian", " ");
                String info =  myPrefs.getString("info", " ");
            } else if (this.purchaseOption == 4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                String dietchart =  myPrefs.getString("diet.chart", "");
                String info1 =  myPrefs.getString("info1", "");
            }
        }
    }


    /**
     * Each press raises count by one and saves it immediately. For example, with a saved count of
     * 1, one press stores 2 and closes the screen, and the next press stores 3 and opens the
     * rating dialog. From 3 onward none of the increment branches match, so every press shows the
     * dialog again.
     */
    @Override
    public void onBackPressed() {
        if (count == 0) {
            count = 1;
            // The preferences are fetched again at each step so the apply() writes to "MyPref"
            // even if myPrefs was replaced elsewhere.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", count);
            editor.apply();

        } else if (count == 1) {
            count = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", count);
            editor.apply();

        }else if (count == 2) {
            count = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", count);
            editor.apply();

        }

        // At 3 the activity stays open, and leaving it depends on one of the dialog buttons.
        if (count == 3)
        {
            rateDialog = new AlertDialog.Builder(riskfactor.this).create();
            // setContentView is called after show() because the dialog window is set up on show.
            // The button lookups below rely on the rateus layout already being in place.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so Back and outside taps cannot dismiss the dialog; only the three
            // buttons can.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            final Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button breason = (Button) rateDialog.findViewById(R.id.breason);
            final Button blater = (Button) rateDialog.findViewById(R.id.blater);

            // Each dialog button gets a listener built with this activity as its context.
            OpenAppLinkClickListener addClickListener = new OpenAppLinkClickListener(riskfactor.this);
            bawesome.setOnClickListener(addClickListener);
            ResetPrefsClickListener cancelClickListener = new ResetPrefsClickListener(riskfactor.this);
            blater.setOnClickListener(cancelClickListener);
            EmailFeedbackClickListener2 einClickListener = new EmailFeedbackClickListener2(riskfactor.this);
            breason.setOnClickListener(einClickListener);
        }
        else {
            finish();

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
       try
       {
           // The layout must be set before any findViewById call below.
           super.onCreate(savedInstanceState);
           setContentView(R.layout.riskoffood_salmo);
           System.gc();
           Runtime.getRuntime().gc();

           memoryCache.clear();

           //Initialise Shared Preference
           paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
           // Defaults to true, so ads appear until a purchase stores false.
           check = paymentPrefs.getBoolean("check", true);

           myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
           // The default is the field's current value, which is 0 on a new activity instance.
           count = myPrefs.getInt("key", count);


           adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
           adsPrefs.getInt("ads", 0);


           proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
           lock = proPrefs.getBoolean("lock", true);

           //Create objects of button
           orderButton = findViewById(R.id.include).findViewById(R.id.order);
           consultButton = findViewById(R.id.include).findViewById(R.id.consult);
           contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
           unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

           orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
           consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
           contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
           unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

           orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
           // An empty default means no order has been recorded yet. The strings loaded next are
           // not used later in this method.
           dietitian = orderPrefs.getString("dietitian", "");
           String info = orderPrefs.getString("info", "");
           String dietchart = orderPrefs.getString("diet.chart", "");
           String info1 = orderPrefs.getString("info1", "");

           // The unlock buttons' appearance is decided once here, so a change to lock made in
           // onStart shows only the next time the activity is created.
           if (!lock) {
               unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
               unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
           } else {
               unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
               unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
           }

           // Purchase results are delivered to this activity's onPurchasesUpdated because of
           // setListener(this).
           this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
           // Connecting is asynchronous, and RiskfactorBillingListener receives the setup outcome.
           this.billingClient.startConnection(new RiskfactorBillingListener(riskfactor.this));


           consultButton.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   try {
                       // Only records option 3. The value takes effect when a billing result
                       // arrives in onPurchasesUpdated.
                       riskfactor.this.purchaseOption = 3;
                   } catch (IllegalStateException e) {
                       e.printStackTrace();
                       Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                   }
               }
           });

           consultButton1.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   try {
                       riskfactor.this.purchaseOption = 3;
                   } catch (IllegalStateException e) {
                       e.printStackTrace();
                       Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                   }
               }
           });


           orderButton.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   try {
                       // Option 4 selects the branch in onPurchasesUpdated that writes the
                       // "diet.chart" and "info1" keys.
                       riskfactor.this.purchaseOption = 4;
                   } catch (IllegalStateException e) {
                       e.printStackTrace();
                       Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                   }
               }
           });

           orderButton1.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   try {
                       riskfactor.this.purchaseOption = 4;
                   } catch (IllegalStateException e) {
                       e.printStackTrace();
                       Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                   }
               }
           });


           unlockProButton.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   // While locked, the click only records option 1. After unlocking, it opens
                   // AllProfeatures directly.
                   if (riskfactor.this.lock) {
                       try {
                           riskfactor.this.purchaseOption = 1;
                       } catch (IllegalStateException e) {
                           e.printStackTrace();
                           Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                       }
                   } else if (!riskfactor.this.lock) {
                       Intent g1 = new Intent(riskfactor.this, AllProfeatures.class);
                       riskfactor.this.startActivity(g1);
                   }

               }
           });

           unlockProButton1.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   if (riskfactor.this.lock) {
                       try {
                           riskfactor.this.purchaseOption = 1;
                       } catch (IllegalStateException e) {
                           e.printStackTrace();
                           Toast.makeText(riskfactor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                       }
                   } else if (!riskfactor.this.lock) {
                       Intent i = new Intent(riskfactor.this, AllProfeatures.class);
                       riskfactor.this.startActivity(i);
                   }
               }
           });

           contactUsButton.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                   // recipient, subject and body are filled in through extras.
                   Intent i = new Intent(Intent.ACTION_SENDTO);
                   i.setData(Uri.parse("mailto:"));
                   i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"}); // email
                   i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                   i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                   // If no app can handle the intent, the ActivityNotFoundException is swallowed
                   // and nothing is shown to the user.
                   try {
                       startActivity(Intent.createChooser(i, "Send mail..."));
                   } catch (ActivityNotFoundException e) {
                   }
               }
           });


           contactUsButton1.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                   Intent i = new Intent(Intent.ACTION_SENDTO);
                   i.setData(Uri.parse("mailto:"));
                   i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"}); // email
                   i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                   i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                   try {
                       startActivity(Intent.createChooser(i, "Send mail..."));
                   } catch (ActivityNotFoundException e) {
                   }
               }
           });



           //Initialise Layout
           promoImage = findViewById(R.id.promo);
           subImage = findViewById(R.id.sub);
           backImage = findViewById(R.id.back);



           image1=findViewById(R.id.image1);
           image2=findViewById(R.id.image2);
           image3=findViewById(R.id.image3);
           image4=findViewById(R.id.image4);
           image5=findViewById(R.id.image5);
           image6=findViewById(R.id.image6);


           image1.setBackgroundResource(R.drawable.image41_salmo);
           image2.setBackgroundResource(R.drawable.image42_salmo);
           image3.setBackgroundResource(R.drawable.image43_salmo);
           image4.setBackgroundResource(R.drawable.image44_salmo);
           image5.setBackgroundResource(R.drawable.image45_salmo);
           image6.setBackgroundResource(R.drawable.image46_salmo);




           adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
           adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
           topAdLayout = (LinearLayout) findViewById(R.id.linearads1);
           // Both ad containers start hidden and are shown only by the onAdLoaded callbacks below,
           // so a failed load leaves no empty space.
           topAdLayout.setVisibility(View.GONE);
           bottomAdLayout = (LinearLayout) findViewById(R.id.linearads2);
           bottomAdLayout.setVisibility(View.GONE);

           // Both cross layouts get click listeners with empty bodies.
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

                   Intent f= new Intent(getApplicationContext(),GiftActivity.class);
                   startActivity(f);

               }
           });


           //Listener for button
           backImage.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Sends the on-screen back arrow through the same counter and rating-dialog
                   // logic as the hardware Back key.
                   riskfactor.this.onBackPressed();
               }
           });


           System.gc();
           Runtime.getRuntime().gc();

           memoryCache.clear();

           // The check value comes from "payment" preferences read earlier in this method. When it
           // is false, neither ad view is requested or made visible.
           if(check) {
               topAdView = (AdView) findViewById(R.id.adView1);
               AdRequest.Builder builderb = AppUtils.newAdRequestBuilder( topAdView, View.GONE);
               AdRequest adRequest = builderb.build();
               topAdView.loadAd(adRequest);
               topAdView.setAdListener(new AdListener() {
                   @Override
                   public void onAdLoaded() {
                       // Both the AdView and its surrounding layout have to become visible for the
                       // banner to appear.
                       topAdView.setVisibility(View.VISIBLE);
                       topAdLayout.setVisibility(View.VISIBLE);
                   }
               });

               bottomAdView = (AdView) findViewById(R.id.adView2);
               AdRequest.Builder builderb1 = AppUtils.newAdRequestBuilder( bottomAdView, View.GONE);
               AdRequest adRequest1 = builderb1.build();
               bottomAdView.loadAd(adRequest1);
               bottomAdView.setAdListener(new AdListener() {
                   @Override
                   public void onAdLoaded() {
                       bottomAdView.setVisibility(View.VISIBLE);
                       bottomAdLayout.setVisibility(View.VISIBLE);
                   }
               });
           }

       }
       finally {

       }

    }

    @Override
    public void onDestroy()
    {
        // The bottom banner is released before the superclass teardown. The image backgrounds are
        // then set to 0 to drop their drawables.
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
        image5.setBackgroundResource(0);
        image6.setBackgroundResource(0);
        try
        {
            // Clears the app cache directory on every destroy. Any failure, including a null child
            // list from File.list(), is caught and only printed.
            deleteRecursive(this.getCacheDir());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

       // Runs AppUtils.cleanUp after the cache removal, whatever the outcome of that step.
       AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always raises a NullPointerException, handled below
            throw null;
        }catch (Exception e)
        {
            AppUtils.logException("Exception: ",e,"Constraints");
        }

    }

    /**
     * Deletes depth-first: every child is removed before its parent directory. On the first child
     * that fails, it returns false and leaves the remaining entries and the parent in place. For
     * example, a directory holding one file and one empty subdirectory results in three deletions
     * and returns true. Null or nonexistent paths return false.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
            {
                boolean deleteRecursive;
                if (deleteRecursive = deleteRecursive(new File(fileOrDirectory, child)))
                    continue;
                else
                    return deleteRecursive;
            }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        else
            return false;
    }

    @Override
    public void onStart() {
        // Reloads lock, check and count on each start, so values saved by a purchase or by another
        // screen are current here. The button backgrounds and ad loading set in onCreate are not
        // refreshed.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lock = proPrefs.getBoolean("lock", true);
        paymentPrefs= getSharedPreferences("payment", MODE_PRIVATE);
        check = paymentPrefs.getBoolean("check", true);

        myPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
        count= myPrefs.getInt("key",count);

        adsPrefs= getSharedPreferences("my pref1", MODE_PRIVATE);
        // The "ads" value is read but its result is discarded.
        adsPrefs.getInt("ads",0);
        super.onStart();

    }
}
