/*
 * Shows the measles diet screen: two identical button bars, two banner ads and a counter of back
 * presses that leads to a rating dialog. The buttons only record a purchase code in pendingAction,
 * and onPurchasesUpdated reads that code when the billing client reports a result, then writes the
 * matching SharedPreferences flag or strings. The "lock" flag in file "pro" and the "check" flag
 * in file "payment" both default to true and are read again in onCreate and onStart. A false
 * "lock" sends the unlock buttons to the pro-features screen, and a false "check" stops the ads
 * from loading. onDestroy releases the ads, deletes the cache directory and runs helper cleanup.
 */
package com.example.barun.babyappalinone.Measels;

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
import app.measles.handlers.DietActivityResultListener;
import app.measles.handlers.DietBillingSetupCallback;
import app.measles.handlers.EmailSupportClickListenerDiet;
import app.measles.handlers.OpenAppLinkClickListener;
import app.measles.handlers.ResetStateClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that the billing client built in onCreate, which is given
 * this activity as its listener, delivers purchase results to onPurchasesUpdated.
 */
public class Dietinmeasels extends Activity implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    /**
     * Holds 0 until a button is pressed. The consult buttons set 3, the order buttons 4 and the
     * unlock buttons 1, and onPurchasesUpdated acts on 1 to 4. Nothing here resets it after a
     * result, so a later result reuses the last code.
     */
    public int pendingAction = 0;

    /**
     * Starts as the stored "dietitian" string from the "ashish" preferences. A successful purchase
     * result replaces it with the order id of the first queried purchase.
     */
    public String dietitianOrderNumber;
    public AlertDialog rateUsDialog;
    public ImageView backImage;
    public ImageView promoImage;
    public ImageView subImage;
    /**
     * Mirrors the int stored under "key" in "MyPref". onBackPressed raises it one step at a time
     * to at most 3.
     */
    public int backPressCount;
    public SharedPreferences myPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors "lock" in the "pro" preferences, true by default. It chooses the unlock button image
     * and what an unlock tap does.
     */
    public boolean proLocked ;
    public Button contactUsButton;
    public Button contactUsButton1;
    public Button consultButton;
    public Button consultButton1;
    public Button orderButton;
    public Button orderButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
   /**
    * Mirrors "check" in the "payment" preferences, true by default. While it is true, onCreate
    * loads both banner ads.
    */
   public boolean paymentChecked;

    public LinearLayout adsCross1;
    public LinearLayout adsCross2;
    public AdView adView1;
    public AdView adView2;
    public LinearLayout adsContainer1;
    public LinearLayout adsContainer2;
    public MemoryCache adInitializer = new MemoryCache();



    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED change anything. USER_CANCELED and every other code leave
        // the screen and all preferences as they are.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Runs a synchronous query of the in-app purchases the client knows about. Both get(0)
            // calls need that list to hold at least one purchase, and they use its first entry.
            Purchase.PurchasesResult resultss = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase d = resultss.getPurchasesList().get(0);
            dietitianOrderNumber = d.getOrderId();
            Purchase info = resultss.getPurchasesList().get(0);
            info.getOrderId();
            // The pendingAction code picks one effect. 2 clears "check" (ads stop), 1 clears
            // "lock" (pro unlocked), 3 stores the order number with a support note, and 4 writes
            // empty diet-chart strings. The boolean flags are written only while still true, so a
            // repeated result does not write them again.
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
          else if (pendingAction == 1) {
                if(proLocked ==true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
           else if (pendingAction == 3) {
                // putStrings takes an editor followed by key/value pairs. Here it stores the order
                // id under "dietitian" and the support message under "info" in the "ashish" file,
                // then reads "dietitian" back into the field.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty "diet.chart" and "info1" values to a separate "sampleuser"
                // preferences file, not to the "ashish" file read in onCreate.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only schedules the close, so MainActivity still starts and handlePurchases
            // still consumes the purchases after this call.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            handlePurchases(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already owned item gets the same preference updates as a new purchase. The screen
            // is not closed and nothing is consumed, so the user stays here.
            if (pendingAction == 2) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
          else  if (pendingAction == 1) {
                if(proLocked ==true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else   if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else  if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Consumes every purchase in the PURCHASED state so the same in-app product can be bought
     * again; pending purchases are skipped. Each consume runs asynchronously and reports to
     * DietActivityResultListener.
     */
    private void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                ConsumeParams consumeParams =
                        ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.consumeAsync(consumeParams, new DietActivityResultListener(this));
            }

        }
    }

    @Override
    public void onBackPressed() {

        // Steps the count 0→1→2→3 and saves each step at once with apply(), so the count carries
        // over between visits. Example: a fresh install stores 1 and closes, the next visit stores
        // 2 and closes, and the third visit stores 3 and shows the dialog. No branch here changes
        // a stored 3, so every later back press shows the dialog.
        if(backPressCount==0)
        {
            backPressCount=1;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else  if(backPressCount==1)
        {
            backPressCount=2;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if(backPressCount==2)
        {
            backPressCount=3;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {
            // The custom layout is set after show() because an AlertDialog installs its own
            // content when it is first shown, which would replace a layout set earlier.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button okButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button contactButton = (Button) rateUsDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateUsDialog.findViewById(R.id.blater);
            okButton.setOnClickListener(new OpenAppLinkClickListener(this));
            laterButton.setOnClickListener(new ResetStateClickListener(this));
            contactButton.setOnClickListener(new EmailSupportClickListenerDiet(this));
        } else {
            // Closes with finish() instead of the default back handling whenever the count is
            // below 3.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dietinmeasels);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // A missing "check" value counts as true, so ads load until a purchase clears it.
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value (0 on a fresh instance) is the default when "key" has never been
        // saved.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs=getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The screen holds two included copies of the same four buttons, with ids that end in 1 in
        // the second copy. Both copies get identical handlers below.
        View includeLayout = findViewById(R.id.include);
        orderButton = (Button) includeLayout.findViewById(R.id.order);
        consultButton = (Button) includeLayout.findViewById(R.id.consult);
        contactUsButton = (Button) includeLayout.findViewById(R.id.contact_us);
        unlockProButton = (Button) includeLayout.findViewById(R.id.unlock_pro);
        View includeLayout1 = findViewById(R.id.include1);
        orderButton1 = (Button) includeLayout1.findViewById(R.id.order1);
        consultButton1 = (Button) includeLayout1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) includeLayout1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) includeLayout1.findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);        //SharedPreference holding the dietitian order number
        dietitianOrderNumber = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // Shows the go-to-pro image once "lock" is false, and the unlock image while it is true or
        // unset.
        if (proLocked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The listener set here receives purchase results; enablePendingPurchases() is required
        // before build(). startConnection is asynchronous and reports setup to
        // DietBillingSetupCallback, so no billing call can rely on a ready connection during
        // onCreate.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new DietBillingSetupCallback(this));

        // Consult taps only record code 3 for the next purchase result; no purchase is started in
        // this handler.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Dietinmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Dietinmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order taps record code 4, which makes a later purchase result write the empty diet-chart
        // strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Dietinmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(Dietinmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pro is locked a tap records code 1 for the next purchase result. Once it
                // is unlocked the tap opens the pro-features screen instead.
                if (proLocked == true) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Dietinmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (proLocked == false) {
                    Intent intent = new Intent(Dietinmeasels.this, AllProfeatures.class);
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
                        Toast.makeText(Dietinmeasels.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (proLocked == false) {
                    Intent intent = new Intent(Dietinmeasels.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        // Builds a support email whose subject and body include the app name from resources. If no
        // app can handle the chooser, the ActivityNotFoundException is swallowed and the tap does
        // nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").
                        append(Dietinmeasels.this.getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical " +
                        "Support\nI downloaded your App " +
                        Dietinmeasels.this.getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {

                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").
                        append(Dietinmeasels.this.getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical " +
                        "Support\nI downloaded your App " +
                        Dietinmeasels.this.getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {

                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed ad
        // leaves no empty space.
        adsContainer1.setVisibility(View.GONE);
        adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
        adsContainer2.setVisibility(View.GONE);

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
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        // Clears the MemoryCache helper each time the screen is created.
        adInitializer.clear();

     // Ads are requested only while "check" is true. Otherwise adView1 and adView2 stay null,
     // which is why onDestroy checks them.
     if(paymentChecked==true) {
         adView1 = (AdView) findViewById(R.id.adView1);
         AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();
         adView1.loadAd(adRequest1);
         // The listener is attached after loadAd, and onAdLoaded shows both the ad view and its
         // container. Neither becomes visible if loading fails.
         adView1.setAdListener(new AdListener() {
             @Override
             public void onAdLoaded() {
                 adView1.setVisibility(View.VISIBLE);
                 adsContainer1.setVisibility(View.VISIBLE);
             }
         });

         adView2 = (AdView) findViewById(R.id.adView2);
         AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
         adView2.loadAd(adRequest2);
         adView2.setAdListener(new AdListener() {
             @Override
             public void onAdLoaded() {
                 adView2.setVisibility(View.VISIBLE);
                 adsContainer2.setVisibility(View.VISIBLE);
             }
         });
     }    }


    @Override
    public void onDestroy() {
        // Ad views are released before super.onDestroy(). The null checks cover the case where ads
        // were never loaded.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        try
        {
            // Deletes the whole cache directory, itself included. Any exception is printed and
            // does not stop the rest of the teardown.
            Dietinmeasels.deleteRecursive(getCacheDir());
        }
        catch (Exception e)
        {
e.printStackTrace();
        }

        AppUtils.cleanUp();
        try
        {
            PurchaseApplication.initialize();
            // always throws; logged below
            throw new NullPointerException();
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth first, children before their directory, and returns false at the first
     * failure, which leaves the remaining entries in place. Example: for cache/a/b.txt it deletes
     * b.txt, then a, then cache. A null or missing path returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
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
    * Reads the pro, payment and back-press values again each time the screen becomes visible, so
    * changes saved elsewhere, such as by a purchase result, reach the fields. The button images
    * and ads set in onCreate are not redrawn here.
    */
   @Override
   public void onStart() {
  proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
  proLocked = proPrefs.getBoolean("lock", true);
   paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
   paymentChecked = paymentPrefs.getBoolean("check",true);
  myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
   backPressCount = myPrefs.getInt("key", backPressCount);
  adsPrefs=getSharedPreferences("my pref1", Context.MODE_PRIVATE);
  adsPrefs.getInt("ads",0);
       super.onStart();
   }
   }
