/*
 * Shows a screen of ten fixed images with optional banner ads, pro-unlock and purchase buttons,
 * email contact buttons and a link to a gift screen. onCreate and onStart load three flags from
 * shared preferences: ads on ("payment"/"check"), pro locked ("pro"/"lock") and a back-press count
 * ("MyPref"/"key"). The purchase buttons only record a purchaseType. onPurchasesUpdated later
 * reads that type to decide which flag to clear or which order data to store, so a button must be
 * clicked before a purchase result arrives for any branch to run. onBackPressed counts presses
 * across visits and switches to a rating dialog on the third.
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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.TypesOfFoodStoreLinkClickListener;
import app.dialogs2.TypesOfFoodResetClickListener;
import app.dialogs2.TypesOfFoodEmailListener;
import app.dialogs2.TypesOfFoodBillingListener;
import app.dialogs2.TypesOfFoodConsumeListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Registers itself as the purchases listener of the billing client it creates in onCreate, so
 * every purchase result for this screen arrives in onPurchasesUpdated.
 */
public class typesoffood extends Activity implements PurchasesUpdatedListener {
    public Button consult;
    public Button consult1;
    public Button order;
    public Button order1;
    public Button unlock_pro;
    public Button unlock_pro1;
    public Button contact_us;
    public Button contact_us1;
    /**
     * Order identifier taken from the first queried purchase; it is persisted under "dietitian"
     * only for purchase type 3.
     */
    public String orderNumber;
    /**
     * Set by the button listeners: 1 unlock pro, 2 remove ads, 3 consult order, 4 diet chart
     * order. It stays 0 until a button is clicked, and 0 matches no branch in onPurchasesUpdated.
     */
    public int purchaseType;

    /**
     * Preferences file "ashish", holding the order number ("dietitian") and order text ("info",
     * "diet.chart", "info1").
     */
    public SharedPreferences orderPrefs;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout crossAds1;
    public LinearLayout crossAds2;
    public BillingClient billingClient;
    public MemoryCache memoryCache = new MemoryCache();
    public SharedPreferences myPref;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adsPrefs;
    /**
     * True while the "lock" flag in "pro" is unset or true; it chooses the unlock button artwork
     * and what the unlock buttons do.
     */
    public boolean proLocked;
    /**
     * True while "check" in "payment" is unset or true; onCreate requests the two banner ads only
     * when it is true.
     */
    public boolean adsEnabled;
    /**
     * Back presses counted across visits, persisted as "key" in "MyPref"; it runs 0, 1, 2, then
     * stays at 3.
     */
    public int backCount;
    public ImageView back;
    public ImageView sub;
    public ImageView promo;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;
    public ImageView image7;
    public ImageView image8;
    public ImageView image9;
    public ImageView image10;
    public  AlertDialog rateDialog;

    public SharedPreferences proPrefs;
    public AdView adView1;
    public AdView adView2;

    /**
     * On response 0 it applies the unlock for purchaseType, leaves for MainActivity and hands
     * purchases on for consumption; on response 7 it applies the same unlock but stays here and
     * consumes nothing. Any other code does nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Queries the in-app purchases again and takes the first entry of the returned list,
            // so an empty list makes get(0) throw before any unlock is applied.
            final Purchase.PurchasesResult purchasesResult = this.billingClient.c("inapp");
            this.orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Each unlock clears its flag both in preferences and in the field, so onStart and
            // later screens read the new state. The if-guards skip the write when the flag is
            // already cleared.
            int type = this.purchaseType;
            if (type == 2) {
                if (this.adsEnabled) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.adsEnabled = false;
                }
            } else if (type == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (type == 3) {
                // Stores the order number and an instruction text through AppUtils.putStrings,
                // then reads "dietitian" back with a single space as the default.
                AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = this.orderPrefs.getString("dietitian", " ");
                this.myPref.getString("info", " ");
            } else if (type == 4) {
                // Type 4 stores empty strings under "diet.chart" and "info1"; the following reads
                // use myPref, not orderPrefs.
                AppUtils.putStrings(this.orderPrefs, "diet.chart", "", "info1", "");
                this.myPref.getString("diet.chart", "");
                this.myPref.getString("info1", "");
            }
            // The screen closes and MainActivity is started before the consume loop runs, so
            // consumption happens on a finishing activity.
            finish();
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            // Iterates the list passed in, not the queried one, and consumes only purchases whose
            // b() returns 1, passing each token to billingClient.a with
            // TypesOfFoodConsumeListener.
            for (Purchase purchase : list) {
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    // A missing token stops the loop with an IllegalArgumentException, so later
                    // purchases in the list are not consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = token;
                    this.billingClient.a(consumeParams, new TypesOfFoodConsumeListener(this));
                }
            }
        } else if (responseCode != 1 && responseCode == 7) {
            int type = this.purchaseType;
            if (type == 2) {
                if (this.adsEnabled) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.adsEnabled = false;
                }
            } else if (type == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (type == 3) {
                AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = this.orderPrefs.getString("dietitian", " ");
                this.myPref.getString("info", " ");
            } else if (type == 4) {
                AppUtils.putStrings(this.orderPrefs, "diet.chart", "", "info1", "");
                this.myPref.getString("diet.chart", "");
                this.myPref.getString("info1", "");
            }
        }
    }

    /**
     * Each press raises backCount by one and persists it before deciding what to do. Example from
     * 0: the first press stores 1 and finishes, the next visit reads 1 and stores 2, and the third
     * press stores 3 and opens the dialog. From then on every back press shows the dialog instead
     * of leaving.
     */
    @Override
    public void onBackPressed() {
        int count = this.backCount;
        SharedPreferences.Editor editor;
        if (count == 0) {
            this.backCount = 1;
            this.myPref = this.getSharedPreferences("MyPref", 0);
            editor = this.myPref.edit();
            editor.putInt("key", this.backCount);
            editor.apply();
        } else if (count == 1) {
            this.backCount = 2;
            this.myPref = this.getSharedPreferences("MyPref", 0);
            editor = this.myPref.edit();
            editor.putInt("key", this.backCount);
            editor.apply();
        } else if (count == 2) {
            this.backCount = 3;
            this.myPref = this.getSharedPreferences("MyPref", 0);
            editor = this.myPref.edit();
            editor.putInt("key", this.backCount);
            editor.apply();
        }
        // Because no branch handles a count of 3, the value stays 3 and this test stays true on
        // every later press until a dialog listener changes it.
        if (this.backCount == 3) {
            // The dialog cannot be cancelled, so the user must pick one of its three buttons; the
            // custom layout is set after show().
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button button = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button button2 = (Button) this.rateDialog.findViewById(R.id.breason);
            Button button3 = (Button) this.rateDialog.findViewById(R.id.blater);
            // Each listener receives this activity. The "blater" button gets the reset listener,
            // which is the only shown path that may move backCount away from 3.
            button.setOnClickListener(new TypesOfFoodStoreLinkClickListener(this));
            button3.setOnClickListener(new TypesOfFoodResetClickListener(this));
            button2.setOnClickListener(new TypesOfFoodEmailListener(this));
            return;
        }
        // Reached only while the count is below 3 after the increment.
        this.finish();
    }

    /**
     * Loads the flags, sets up the buttons and billing client, assigns the ten images and requests
     * ads only when adsEnabled is true. The default for backCount is the field itself, which is 0
     * on a new instance.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.typesoffood_salmo);
        System.gc();
        Runtime.getRuntime().gc();
        this.memoryCache.clear();
        // Preferences are read before the buttons are styled, because proLocked chooses the unlock
        // artwork below.
        this.paymentPrefs = this.getSharedPreferences("payment", 0);
        this.adsEnabled = this.paymentPrefs.getBoolean("check", true);
        this.myPref = this.getSharedPreferences("MyPref", 0);
        this.backCount = this.myPref.getInt("key", this.backCount);
        this.adsPrefs = this.getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        this.proPrefs = this.getSharedPreferences("pro", 0);
        // The same four buttons exist in two included layouts, "include" and "include1", and each
        // copy gets an identical listener below.
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        // order button
        this.order = (Button) findViewById(R.id.include).findViewById(R.id.order);
        // consult button
        this.consult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        // contact us button
        this.contact_us = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        // unlock button
        this.unlock_pro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        // same buttons in the second include
        this.order1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contact_us1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlock_pro1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        // shared pre of order number
        this.orderPrefs = this.getSharedPreferences("ashish", 0);
        this.orderNumber = this.orderPrefs.getString("dietitian", "");
        this.orderPrefs.getString("info", "");
        this.orderPrefs.getString("diet.chart", "");
        this.orderPrefs.getString("info1", "");
        // Unlocked users see the go-to-pro artwork; locked users see the unlock artwork.
        if (!this.proLocked) {
            unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The billing client is built with this activity as its purchases listener, and the shown
        // code calls e() with TypesOfFoodBillingListener before any button can be used.
        this.billingClient = new BillingClientImpl(null, true, this, this);
        this.billingClient.e(new TypesOfFoodBillingListener(this));
        // The consult and order buttons only set purchaseType, 3 and 4 respectively; the value
        // takes effect when onPurchasesUpdated runs.
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    purchaseType = 3;
                } catch (IllegalStateException iex) {
                    iex.printStackTrace();
                    Toast.makeText(typesoffood.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    purchaseType = 3;
                } catch (IllegalStateException iex)
                {
                    iex.printStackTrace();
                    Toast.makeText(typesoffood.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    purchaseType = 4;
                }
                catch (IllegalStateException iex) {
                    iex.printStackTrace();
                    Toast.makeText(typesoffood.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    purchaseType = 4;
                }
                catch (IllegalStateException iex) {
                    iex.printStackTrace();
                    Toast.makeText(typesoffood.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While pro is locked the click records type 1; once unlocked it opens AllProfeatures
        // instead.
        unlock_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked)
                {
                    try {
                        purchaseType = 1;
                    }
                    catch (IllegalStateException iex) {
                        iex.printStackTrace();
                        Toast.makeText(typesoffood.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked)
                {
                    Intent go_forPro = new Intent(typesoffood.this,AllProfeatures.class);
                    startActivity(go_forPro);
                }
            }
        });
        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proLocked)
                {
                    try {
                        purchaseType = 1;
                    }
                    catch (IllegalStateException iex) {
                        iex.printStackTrace();
                        Toast.makeText(typesoffood.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked)
                {
                    Intent go_forPro = new Intent(typesoffood.this,AllProfeatures.class);
                    startActivity(go_forPro);
                }
            }
        });
        // Builds a mailto SENDTO intent with a fixed recipient, the app name in the subject and a
        // greeting body, then opens a chooser. A missing email app is swallowed silently.
        contact_us.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] TO = {"support@brightnest.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App:" + " " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightnest.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex)
                {

                }
            }
        });
        contact_us1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] TO = {"support@brightnest.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App:" + " " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Brightnest.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex)
                {

                }
            }
        });
        this.promo = ((ImageView) findViewById(R.id.promo));
        this.sub = ((ImageView) findViewById(R.id.sub));
        this.back = ((ImageView) findViewById(R.id.back));
        this.image1 = ((ImageView) findViewById(R.id.image1));
        this.image2 = ((ImageView) findViewById(R.id.image2));
        this.image3 = ((ImageView) findViewById(R.id.image3));
        this.image4 = ((ImageView) findViewById(R.id.image4));
        this.image5 = ((ImageView) findViewById(R.id.image5));
        this.image6 = ((ImageView) findViewById(R.id.image6));
        this.image7 = ((ImageView) findViewById(R.id.image7));
        this.image8 = ((ImageView) findViewById(R.id.image8));
        this.image9 = ((ImageView) findViewById(R.id.image9));
        this.image10 = ((ImageView) findViewById(R.id.image10));

        this.image1.setBackgroundResource(R.drawable.image6_salmo);
        this.image2.setBackgroundResource(R.drawable.image7_salmo);
        this.image3.setBackgroundResource(R.drawable.image8_salmo);
        this.image4.setBackgroundResource(R.drawable.image9_salmo);
        this.image5.setBackgroundResource(R.drawable.image10_salmo);
        this.image6.setBackgroundResource(R.drawable.image11_salmo);
        this.image7.setBackgroundResource(R.drawable.image12_salmo);
        this.image8.setBackgroundResource(R.drawable.image13_salmo);
        this.image9.setBackgroundResource(R.drawable.image14_salmo);
        this.image10.setBackgroundResource(R.drawable.image15_salmo);

        // cross ad layouts
        this.crossAds1 = ((LinearLayout) findViewById(R.id.AdsCross1));
        this.crossAds2 = ((LinearLayout) findViewById(R.id.AdsCross2));

        // ad containers, hidden until an ad loads
        this.adsLayout1 = ((LinearLayout) findViewById(R.id.linearads1));
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = ((LinearLayout) findViewById(R.id.linearads2));
        this.adsLayout2.setVisibility(View.GONE);
        this.crossAds1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        this.crossAds2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        // promo opens the gift screen
        this.promo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(typesoffood.this.getApplicationContext(), GiftActivity.class);
                typesoffood.this.startActivity(intent);
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                typesoffood.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        this.memoryCache.clear();

        // When ads are disabled adView1 and adView2 stay null, which is why onDestroy checks them
        // before destroying.
        if (this.adsEnabled) {
            this.adView1 = (AdView) findViewById(R.id.adView1);
            // AppUtils.newAdRequestBuilder receives the view and View.GONE; the request it builds
            // is loaded before the listener is attached.
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(this.adView1,View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            this.adView1.loadAd(adRequest);
            this.adView1.setAdListener(new AdListener() {
                // shows the ad and its container
                @Override
                public void onAdLoaded() {
                    typesoffood.this.adView1.setVisibility(View.VISIBLE);
                    typesoffood.this.adsLayout1.setVisibility(View.VISIBLE);
                    return;
                }
            });
            this.adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(this.adView2,View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            this.adView2.loadAd(adRequest1);
            this.adView2.setAdListener(new AdListener() {
                // shows the ad and its container
                @Override
                public void onAdLoaded() {
                    typesoffood.this.adView2.setVisibility(View.VISIBLE);
                    typesoffood.this.adsLayout2.setVisibility(View.VISIBLE);
                    return;
                }
            });
        }
    }

    /**
     * Releases the ad views, removes the image backgrounds, deletes the cache directory and then
     * calls AppUtils.cleanUp and PurchaseApplication.initialize.
     */
    @Override
    public void onDestroy() {
        // Null checks are needed because the ad views are assigned only when adsEnabled was true
        // in onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // setBackgroundResource(0) removes each background drawable; the image fields are assumed
        // non-null because onCreate always assigns them.
        this.image1.setBackgroundResource(0);
        this.image2.setBackgroundResource(0);
        this.image3.setBackgroundResource(0);
        this.image4.setBackgroundResource(0);
        this.image5.setBackgroundResource(0);
        this.image6.setBackgroundResource(0);
        this.image7.setBackgroundResource(0);
        this.image8.setBackgroundResource(0);
        this.image9.setBackgroundResource(0);
        this.image10.setBackgroundResource(0);
        // Any exception from the deletion, including a null child list, is printed and destruction
        // continues.
        try {
            deleteRecursively(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws; the exception is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }
    }

    /**
     * Deletes depth-first and stops at the first failure. Example: cache/a/b.txt deletes b.txt,
     * then a, then cache itself, so the directory passed in is removed as well. A null path or a
     * path that is neither a file nor a directory returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            // If list() returns null, children.length throws; onDestroy catches that exception.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory is deleted only after all its children succeed, since deleting a
            // non-empty directory fails.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Rereads the pro, ads and back-count preferences on every start, so flags cleared by a
     * purchase or another screen are seen when this activity returns. Only the fields are updated
     * here.
     */
    @Override
    public void onStart() {
        this.proPrefs = this.getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);

        this.paymentPrefs = this.getSharedPreferences("payment", 0);
        this.adsEnabled = this.paymentPrefs.getBoolean("check", true);

        this.myPref = this.getSharedPreferences("MyPref", 0);
        // The current field value is the default, so a missing "key" keeps the in-memory count
        // instead of resetting it to 0.
        this.backCount = this.myPref.getInt("key", this.backCount);

        this.adsPrefs = this.getSharedPreferences("my pref1", 0);
        this.adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
