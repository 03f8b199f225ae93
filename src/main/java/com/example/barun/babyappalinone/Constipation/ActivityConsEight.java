/*
 * Shows a constipation-care page of ten text blocks and ten images, wrapped in a billing, ad and
 * rate-the-app flow. Flags in shared preferences drive the screen: "payment"/"check" decides
 * whether banner ads load, and "pro"/"lock" decides what the unlock button shows and does.
 * onCreate and onStart both load these flags. Button clicks only store an action code in
 * pendingAction; onPurchasesUpdated later reads that code to decide which preference to write when
 * billing reports success or an already-owned item. Back presses are counted in "MyPref" until a
 * rating dialog appears, and onDestroy releases the ads and images and deletes the cache
 * directory.
 */
package com.example.barun.babyappalinone.Constipation;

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
import android.widget.TextView;
import android.widget.Toast;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui3.EightEmailFeedbackListener;
import app.billing.ui3.EightPreferenceCallback;
import app.billing.ui3.EightPurchaseQueryListener;
import app.billing.ui3.EightRateAppListener;
import app.billing.ui3.EightResetListener;
import app.util.AppUtils;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener because the BillingClient built in onCreate registers this
 * activity as its listener, so purchase results arrive in onPurchasesUpdated.
 */
public class ActivityConsEight extends Activity implements PurchasesUpdatedListener {
    /**
     * Built in onCreate; onPurchasesUpdated later uses it to query in-app purchases and to consume
     * each completed one.
     */
    public BillingClient billingClient;
    /**
     * Preference files in order: "payment", "pro", "MyPref" and "ashish". They are loaded in
     * onCreate and reloaded in onStart, except orderPrefs, which only onCreate loads.
     */
    public SharedPreferences paymentPrefs,proPrefs,myPrefs,orderPrefs;
    /**
     * Both default to true when never stored, so a fresh install shows ads and a locked pro
     * button. onPurchasesUpdated flips them to false and persists that.
     */
    public boolean paymentChecked,proLocked;
    /**
     * Mirrors the "key" int in MyPref. onBackPressed raises it from 0 up to 3 and never above 3.
     */
    public int clickCount;
    public AlertDialog rateDialog;
    /**
     * Action code set by button clicks (1 = unlock pro, 3 = consult, 4 = order) and read by
     * onPurchasesUpdated. The field default of 0 matches no branch there, so no preference is
     * written.
     */
    public int pendingAction;
    /**
     * Loaded from the "dietitian" key in orderPrefs. On a successful purchase it is replaced by
     * the order id of the first queried purchase.
     */
    public String dietitianOrderNumber;
    public ImageView ateImage1,ateImage2,ateImage3,ateImage4,ateImage5,ateImage6,ateImage7,ateImage8,ateImage9,ateImage10,promoImage,subImage,backImage;
    public TextView tryaText,watText,useText,masText,givText,trya1Text,use1Text,mas1Text,giv1Text,takeText,take1Text,giveText,give1Text,feedText,feed1Text,offerText,offer1Text,incrText,incr1Text,ateText1;
    public Button orderButton1,orderButton2,consultButton1,consultButton2,contactUsButton1,contactUsButton2,unlockProButton1,unlockProButton2;
    public MemoryCache memoryCache = new MemoryCache();
    public AdView adView1, adView2;
    public SharedPreferences adPrefs;
    public LinearLayout adsLayout1, adsCross1Layout, adsLayout2, adsCross2Layout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cons_eight);
        // each helper call puts a string into the previous view and looks up the next one
        ateText1= (TextView)findViewById(R.id.ate1);
        // The chain must stay in this order, because each call fills the view returned by the
        // previous one. Moving a line would put a string into the wrong view or into one not yet
        // looked up.
        incrText=(TextView) AppUtils.setTextAndFindView(this, R.string.incr, ateText1, R.id.ate11);
        incr1Text=(TextView) AppUtils.setTextAndFindView(this, R.string.incr1, incrText, R.id.ate2);
        offerText=(TextView) AppUtils.setTextAndFindView(this, R.string.offer, incr1Text, R.id.ate21);
        offer1Text=(TextView) AppUtils.setTextAndFindView(this, R.string.offer1, offerText, R.id.ate3);
        feedText=(TextView) AppUtils.setTextAndFindView(this, R.string.feed, offer1Text, R.id.ate31);
        feed1Text=(TextView) AppUtils.setTextAndFindView(this, R.string.feed1, feedText, R.id.ate4);
        giveText=(TextView) AppUtils.setTextAndFindView(this, R.string.give, feed1Text, R.id.ate41);
        give1Text=(TextView) AppUtils.setTextAndFindView(this, R.string.give1, giveText, R.id.ate5);
        tryaText=(TextView) AppUtils.setTextAndFindView(this, R.string.trya, give1Text, R.id.ate51);
        trya1Text=(TextView) AppUtils.setTextAndFindView(this, R.string.trya1, tryaText, R.id.ate6);
        takeText = (TextView) AppUtils.setTextAndFindView(this, R.string.take, trya1Text, R.id.ate61);
        take1Text = (TextView) AppUtils.setTextAndFindView(this, R.string.take1, takeText, R.id.ate7);
        masText = (TextView) AppUtils.setTextAndFindView(this, R.string.mas, take1Text, R.id.ate71);
        mas1Text = (TextView) AppUtils.setTextAndFindView(this, R.string.mas1, masText, R.id.ate8);
        givText = (TextView) AppUtils.setTextAndFindView(this, R.string.giv, mas1Text, R.id.ate81);
        giv1Text = (TextView) AppUtils.setTextAndFindView(this, R.string.giv1, givText, R.id.ate9);
        useText = (TextView) AppUtils.setTextAndFindView(this, R.string.use, giv1Text, R.id.ate91);
        use1Text = (TextView) AppUtils.setTextAndFindView(this, R.string.use1, useText, R.id.ate10);
        watText = (TextView) AppUtils.setTextAndFindView(this, R.string.wat, use1Text, R.id.ate101);
        // The last step writes the final string into watText and returns the first image view,
        // which is why this result is cast to ImageView rather than TextView.
        ateImage1 = (ImageView) AppUtils.setTextAndFindView(this, R.string.wat1, watText, R.id.image1);
        ateImage2 = (ImageView) findViewById(R.id.image2);
        ateImage3 = (ImageView) findViewById(R.id.image3);
        ateImage4 = (ImageView) findViewById(R.id.image4);
        ateImage5 = (ImageView) findViewById(R.id.image5);
        ateImage6 = (ImageView) findViewById(R.id.image6);
        ateImage7 = (ImageView) findViewById(R.id.image7);
        ateImage8 = (ImageView) findViewById(R.id.image8);
        ateImage9 = (ImageView) findViewById(R.id.image9);
        ateImage10 = (ImageView) findViewById(R.id.image10);
        ateImage1.setBackgroundResource(R.drawable.ateone);
        ateImage2.setBackgroundResource(R.drawable.atetwo);
        ateImage3.setBackgroundResource(R.drawable.atethree);
        ateImage4.setBackgroundResource(R.drawable.atefour);
        ateImage5.setBackgroundResource(R.drawable.atefive);
        ateImage6.setBackgroundResource(R.drawable.atesix);
        ateImage7.setBackgroundResource(R.drawable.ateseven);
        ateImage8.setBackgroundResource(R.drawable.ateate);
        ateImage9.setBackgroundResource(R.drawable.atenine);
        ateImage10.setBackgroundResource(R.drawable.ateten);
        paymentPrefs = this.getSharedPreferences("payment",
                Context.MODE_PRIVATE);
        // Defaults to true, so ads load unless a purchase has stored false under "check".
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field still holds its default 0 here, so a missing "key" starts the back-press count
        // at 0.
        clickCount = myPrefs.getInt("key", clickCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // Two included layouts each hold the same four buttons. Each pair gets matching listeners,
        // so a change to one copy must be made to the other.
        orderButton1 =(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton1=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton1=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 =(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs=getSharedPreferences("ashish",Context.MODE_PRIVATE);
        dietitianOrderNumber=(orderPrefs.getString("dietitian",""));
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");
        // The background reflects the lock state read just above. Both buttons keep this image
        // until onCreate runs again, even if onStart later changes proLocked.
        if (!proLocked)
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        else
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        unlockProButton2.setBackgroundResource(proLocked ? R.drawable.unlock_pro : R.drawable.go_to_pro_feature);
        // enablePendingPurchases is set on the builder, and purchase updates are routed to this
        // activity.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection result goes to EightPurchaseQueryListener, which receives this activity.
        billingClient.startConnection(new EightPurchaseQueryListener(ActivityConsEight.this));
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click only records code 3. The order number is written later, when
                    // onPurchasesUpdated sees this code.
                    pendingAction = 3;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    Toast.makeText(ActivityConsEight.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    Toast.makeText(ActivityConsEight.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Code 4 makes onPurchasesUpdated write empty "diet.chart" and "info1" entries
                    // into the "sampleuser" preferences.
                    pendingAction = 4;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    Toast.makeText(ActivityConsEight.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                    Toast.makeText(ActivityConsEight.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While locked, the click records code 1 so a later purchase result unlocks pro.
                // Once unlocked, it opens AllProfeatures instead. proLocked is re-read in onStart,
                // so this check uses the latest stored value.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                        Toast.makeText(ActivityConsEight.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!proLocked) {
                        Intent intent = new Intent(ActivityConsEight.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }

            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                        Toast.makeText(ActivityConsEight.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    if (!proLocked) {
                        Intent intent = new Intent(ActivityConsEight.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }

            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The
                // subject and body are prefilled with the app name from resources.
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@help-desk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Dear help-desk.example Technical Support\nI downloaded your App "
                                + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // When no activity can handle the chooser, the exception is swallowed, so the
                    // click does nothing instead of crashing.
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@help-desk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Dear help-desk.example Technical Support\nI downloaded your App "
                                + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        promoImage = findViewById(R.id.promo);
        subImage=findViewById(R.id.sub);
        backImage=findViewById(R.id.back);
        adsCross1Layout = findViewById(R.id.AdsCross1);
        adsCross2Layout = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so an ad that
        // fails to load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is used to start GiftActivity.
                Intent promoIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promoIntent);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A garbage collection is requested and the in-memory cache is emptied once setup
        // finishes.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads load only while the payment flag is still true. When it is false, adView1 and
        // adView2 stay null, which onDestroy checks for.
        if (paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The view and its surrounding container are both shown once an ad has
                    // actually arrived.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });
            adView2 = findViewById(R.id.adView2);
            AdRequest adRequest2 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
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
        // The null checks cover the case where paymentChecked was false and no ad view was ever
        // assigned.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Passing 0 removes each image background so the ten drawables are no longer held by the
        // views.
        ateImage1.setBackgroundResource(0);
        ateImage2.setBackgroundResource(0);
        ateImage3.setBackgroundResource(0);
        ateImage4.setBackgroundResource(0);
        ateImage5.setBackgroundResource(0);
        ateImage6.setBackgroundResource(0);
        ateImage7.setBackgroundResource(0);
        ateImage8.setBackgroundResource(0);
        ateImage9.setBackgroundResource(0);
        ateImage10.setBackgroundResource(0);
        try {
            // The whole cache directory, including the directory itself, is removed. Any exception
            // is only printed so that destruction continues.
            deleteRecursive(getCacheDir());
        }catch (final Exception e1){
            e1.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        }catch (Exception e1){
            // The exception is logged with the tag "Constraints" instead of being rethrown.
            AppUtils.logException("Exception: ",e1,"Constraints");
        }
    }


    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED are handled. Any other response code leaves all state
        // unchanged.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The in-app purchases are queried again instead of the purchases argument being used,
            // and the order id is taken from the first entry of the returned list.
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianOrderNumber=result.getPurchasesList().get(0).getOrderId();
            String order2 = result.getPurchasesList().get(0).getOrderId();

            if (pendingAction == 1) {
                // Writes false under "lock" only if still locked, so a repeated result does not
                // write again.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            } else if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the new order number and an instruction text in orderPrefs, then reads
                // the number back with " " as the fallback.
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",dietitianOrderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrderNumber = orderPrefs.getString("dietitian", " ");
                String dietitianInfo = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes to the "sampleuser" file, while the reads below come from myPrefs
                // ("MyPref"), a different file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietchartInfo = myPrefs.getString("diet.chart", "");
                String order3 = myPrefs.getString("info1", "");
            }
            // finish() does not return early: MainActivity is still started and the consume loop
            // below still runs for this result.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Each purchase whose state equals 1 is consumed asynchronously with its token, which
            // lets the same in-app item be bought again. The result goes to
            // EightPreferenceCallback.
            for (final Purchase purchase : purchases) {
                switch (purchase.getPurchaseState()) {
                    case 1:

                        final String sku = purchase.getPurchaseToken();
                        // A purchase without a token throws, which stops the loop before any later
                        // purchases are consumed.
                        if (sku == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final ConsumeParams consumeParams =

                                ConsumeParams.newBuilder().setPurchaseToken(sku).build();

                        final EightPreferenceCallback preferenceCallback =
                                new EightPreferenceCallback(ActivityConsEight.this

                                );
                        billingClient.consumeAsync(consumeParams, preferenceCallback);
                }
            }
        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Applies the same preference updates as the OK branch, but it does not query, consume
            // or navigate. For code 3, the number already held in dietitianOrderNumber is stored.
            if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            } else if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",dietitianOrderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrderNumber = orderPrefs.getString("dietitian", " ");
                String dietitianInfo = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietchartInfo = myPrefs.getString("diet.chart", "");
                String order3 = myPrefs.getString("info1", "");
            }
        }

    }
    /**
     * Deletes depth-first, removing all children before the directory itself. It returns false for
     * null or for a path that is neither a file nor a directory, and it stops at the first child
     * that fails. For example, a directory holding file a and subdirectory b with file c deletes c
     * and b (or a first, depending on list() order) before deleting the root. It returns true only
     * when the root itself is deleted.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();

            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));

                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Each press raises the stored count by one and persists it with apply(). Starting from 0,
        // the first two presses across visits just finish the activity, and the third reaches 3
        // and shows the dialog. From then on, every press shows it again unless a dialog listener
        // changes the count.
        if (clickCount == 0) {
            clickCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();
        } else if (clickCount == 1) {
            clickCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();
        } else if (clickCount == 2) {
            clickCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", clickCount);
            editor.apply();
        }
        if (clickCount == 3) {
            // The dialog is not cancelable, so it closes only through its three buttons. Each
            // button listener receives this activity to act on.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button rawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button rreason = (Button) rateDialog.findViewById(R.id.breason);
            Button rlater = (Button) rateDialog.findViewById(R.id.blater);
            rawesome.setOnClickListener(new EightRateAppListener(ActivityConsEight.this));
            rlater.setOnClickListener(new EightResetListener(ActivityConsEight.this));
            rreason.setOnClickListener(new EightEmailFeedbackListener(ActivityConsEight.this));
        } else
            finish();

    }

    @Override
    public void onStart() {
        // Runs after onCreate and again whenever the activity returns to the foreground. It
        // re-reads the pro, payment and click-count preferences so the click handlers use values
        // written elsewhere.
        proPrefs = getSharedPreferences("pro",
                Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = this.getSharedPreferences("payment",
                Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current in-memory count serves as the fallback when "key" is missing.
        clickCount = myPrefs.getInt("key", clickCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
