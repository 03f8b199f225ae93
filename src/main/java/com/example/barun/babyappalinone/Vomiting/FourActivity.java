/*
 * Shows one fixed vomiting-care page: HTML-formatted texts, four images, and two identical button
 * rows for order, consult, contact and pro features, plus up to two banner ads. The order, consult
 * and locked-unlock buttons only record a number in pendingAction. onPurchasesUpdated later reads
 * that number to decide which shared-preference entry to change. The "pro", "payment" and "MyPref"
 * flags are read in onCreate and again in onStart, so the fields follow changes made while the
 * activity was hidden. onBackPressed advances a persisted counter that eventually shows a rating
 * dialog instead of closing the page. onDestroy releases ads and images and empties the cache
 * directory through deleteDirectory.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.diet.listeners.FourActivityAppLinkListener;
import app.diet.listeners.FourActivityExitListener;
import app.diet.listeners.FourActivityEmailListener;
import app.diet.listeners.FourBillingSetup;
import app.diet.listeners.FourResponseListener;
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
 * Implementing PurchasesUpdatedListener lets the billing client built in onCreate, which is handed
 * this activity as its listener, deliver results to onPurchasesUpdated.
 */
public class FourActivity extends Activity implements PurchasesUpdatedListener {
    public TextView textView43,textView42,textView41,textView41Info,textView42Info,titleView;
    public Button orderButtonAlt,unlockProButtonAlt,contactUsButtonAlt,consultButtonAlt;
    public AdView adViewOne, adViewTwo;
    public Button orderButton, unlockProButton,contactUsButton,consultButton;
    public SharedPreferences bundlePrefs, proPrefs,paymentPrefs,myPrefs,adPrefs;
    public LinearLayout adsLayoutOne, adsLayoutTwo;
    public ImageView subscribeImage,backButton,promoImage;
    public ImageView imageOne,imageTwo,imageThree,imageFour;
    /**
     * proLocked mirrors "lock" in the "pro" preferences and paymentChecked mirrors "check" in
     * "payment"; both default to true when nothing has been stored, so a fresh install starts
     * locked and with ads.
     */
    public boolean proLocked, paymentChecked;
    public LinearLayout adsCrossOne, adsCrossTwo;
    public AlertDialog rateUsDialog;
    /**
     * pendingAction selects the branch in onPurchasesUpdated (1 unlock pro, 2 clear the payment
     * flag, 3 store dietitian text, 4 clear the diet chart); backPressCount is persisted under
     * "key" in "MyPref" and moves from 0 up to 3.
     */
    public int pendingAction, backPressCount;
    public MemoryCache appHelper = new MemoryCache();
    /**
     * Starts as the stored "dietitian" string and is overwritten with purchase data in
     * onPurchasesUpdated.
     */
    public String dietitianText;
    public BillingClient billingClient;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_four_vomiting);


            titleView =(TextView)findViewById(R.id.tv4);
            // Each text resource goes through Html.fromHtml, so the strings can carry markup such
            // as bold or line breaks.
            titleView.setText(Html.fromHtml(getResources().getString(R.string.four_vomiting)));

            textView41 =(TextView)findViewById(R.id.tv41);
            textView41.setText(Html.fromHtml(getResources().getString(R.string.four1_vomiting)));

            textView41Info =(TextView)findViewById(R.id.tv41i);
            textView41Info.setText(Html.fromHtml(getResources().getString(R.string.four1i_vomiting)));

            textView42 =(TextView)findViewById(R.id.tv42);
            textView42.setText(Html.fromHtml(getResources().getString(R.string.four2_vomiting)));

          textView42Info =(TextView)findViewById(R.id.tv42i);
            textView42Info.setText(Html.fromHtml(getResources().getString(R.string.four2i_vomiting)));

            textView43 =(TextView)findViewById(R.id.tv43);
            textView43.setText(Html.fromHtml(getResources().getString(R.string.four3_vomiting)));

            imageOne=(ImageView)findViewById(R.id.image1);
            imageOne.setBackgroundResource(R.drawable.fourone_vomiting);

            imageTwo=(ImageView)findViewById(R.id.image2);
            imageTwo.setBackgroundResource(R.drawable.fourtwo_vomiting);

            imageThree=(ImageView)findViewById(R.id.image3);
            imageThree.setBackgroundResource(R.drawable.fourthree_vomiting);

            imageFour=(ImageView)findViewById(R.id.image4);
            imageFour.setBackgroundResource(R.drawable.fourfour_vomiting);


            // Mode 0 is private mode; the true default means ads are requested until a purchase
            // writes false.
            paymentPrefs = getSharedPreferences("payment", 0);
            paymentChecked = paymentPrefs.getBoolean("check", true);

            myPrefs=getSharedPreferences("MyPref",0);
            // The field itself is the default, and it is 0 on a new instance, so a first run
            // starts the back-press counter at 0.
            backPressCount=myPrefs.getInt("key",backPressCount);

            adPrefs=getSharedPreferences("my pref1",0);
            // The value read here is discarded; nothing in this class uses the "ads" entry.
            adPrefs.getInt("ads",0);

            proPrefs = getSharedPreferences("pro", 0);
            proLocked = proPrefs.getBoolean("lock", true);

            // Both button rows come from included layouts, include and include1, and each pair of
            // buttons is wired with identical handlers below.
            orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
            consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButtonAlt=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
            consultButtonAlt=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButtonAlt=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButtonAlt=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            // Only the "dietitian" entry is kept; the other three reads discard their results.
            bundlePrefs= getSharedPreferences("ashish",0);
            dietitianText=bundlePrefs.getString("dietitian","");
            bundlePrefs.getString("info","");
            bundlePrefs.getString("diet.chart", "");
            bundlePrefs.getString("info1", "");

            // The unlock buttons' background is chosen once, here, from the stored lock flag;
            // onStart re-reads proLocked but does not update these backgrounds.
            if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButtonAlt.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButtonAlt.setBackgroundResource(R.drawable.unlock_pro);
        }
            // This activity is passed both as a context and as the PurchasesUpdatedListener that
            // receives purchase results.
            billingClient = new BillingClientImpl(null, true, this, this);
            // The connection outcome goes to FourBillingSetup, which is given this activity.
            billingClient.startConnection(new FourBillingSetup(this));

            //consulting buttons
             consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the action; no purchase flow starts in this handler. The value
                    // 3 is consumed by onPurchasesUpdated.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same behaviour as the first consult button, for the second button row.
        consultButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

            orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Value 4 makes a later purchase update write empty "diet.chart" and "info1"
                    // entries.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
            orderButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pro is locked, a click records action 1; once unlocked, it opens
                // AllProfeatures directly.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
            unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

            contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; the
                // subject and body both embed the app name from resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appmaker.example" }); // recipients
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\n" +
                        "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");

                try {
                    // If no app can handle the chooser, the ActivityNotFoundException is caught
                    // and the click silently does nothing instead of crashing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

            contactUsButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Identical email intent for the second button row.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appmaker.example" }); // recipients
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\n" +
                        "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

            promoImage=(ImageView)findViewById(R.id.promo);
            subscribeImage=(ImageView)findViewById(R.id.sub);
            backButton=(ImageView)findViewById(R.id.back);

            adsCrossOne = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossTwo = (LinearLayout) findViewById(R.id.AdsCross2);
            adsLayoutOne = (LinearLayout) findViewById(R.id.linearads1);
            adsLayoutTwo = (LinearLayout) findViewById(R.id.linearads2);
            // Both ad containers start hidden and only become visible in onAdLoaded, so a failed
            // or skipped load leaves no empty space.
            adsLayoutOne.setVisibility(AdView.GONE);
            adsLayoutTwo.setVisibility(AdView.GONE);

            adsCrossOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            adsCrossTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The promo image opens GiftActivity using the application context.
                    Intent intent=new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });



            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the on-screen back image through onBackPressed, so it advances the
                    // same counter and can trigger the rating dialog.
                    onBackPressed();
                }
            });


            // Garbage collection is requested and appHelper is cleared before ad loading starts.
            System.gc();
            Runtime.getRuntime().gc();
            appHelper.clear();
            // Ads load only while paymentChecked is true; when it is false, adViewOne and
            // adViewTwo stay null, which is why onDestroy checks them.
            if (paymentChecked) {
                adViewOne = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adViewOne, View.GONE);
                AdRequest adRequest1 = new AdRequest(builder1);
                adViewOne.loadAd(adRequest1);
                // The listener is attached after loadAd; when a load succeeds, it shows both the
                // AdView and its surrounding container.
                adViewOne.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adViewOne.setVisibility(AdView.VISIBLE);
                        adsLayoutOne.setVisibility(AdView.VISIBLE);
                    }
                });
                adViewTwo = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adViewTwo, View.GONE);
                AdRequest adRequest2 = new AdRequest(builder2);
                adViewTwo.loadAd(adRequest2);
                adViewTwo.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adViewTwo.setVisibility(AdView.VISIBLE);
                        adsLayoutTwo.setVisibility(AdView.VISIBLE);
                    }
                });
            }

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only the values 0 and 7 are handled. Both run the same preference updates, but only 0
        // also restarts MainActivity and consumes purchases.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // The first entry of the queried "inapp" purchase list supplies the text kept in
            // dietitianText.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            dietitianText = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Dispatches on the last recorded click. For example, pendingAction 1 with proLocked
            // true writes "lock" = false to "pro" and clears the field, so later clicks on unlock
            // open AllProfeatures.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Action 3 stores the purchase text under "dietitian" and a fixed instruction
                // message under "info" in the "ashish" preferences, then reads "dietitian" back
                // into the field.
                AppUtils.putStrings(bundlePrefs.edit(), "dietitian", dietitianText, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                dietitianText = bundlePrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Action 4 writes empty strings for "diet.chart" and "info1" into the separate
                // "sampleuser" preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
    // finish only schedules this activity's close, so MainActivity still starts and the consume
    // loop below still runs in this call.
    finish();
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);

            startActivity(intent);
            // Each purchase in the callback's list whose b() returns 1 is consumed asynchronously
            // with the value from c(); a null value throws IllegalArgumentException out of this
            // callback. FourResponseListener receives each consume result.
            for (Purchase purchase : list) {
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = token;
                    billingClient.consumeAsync(consumeParams, new FourResponseListener(this));
                }
            }
        } else if (responseCode != 1 && responseCode == 7) {
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(bundlePrefs.edit(), "dietitian", dietitianText, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                dietitianText = bundlePrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Each press advances and persists the counter once, so it survives restarts. Presses one
        // and two (0→1, 1→2) finish the activity. The third press (2→3) shows the dialog, and from
        // then on every press shows it without finishing.
        if(backPressCount==0){
            backPressCount=1;

            // apply writes the new count asynchronously; the field already holds the new value, so
            // the check below does not depend on the write.
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==1){
            backPressCount=2;

            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==2){
            backPressCount=3;

            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }

        if(backPressCount==3){


            // The content view is set after show(), so the dialog's buttons can be found on it.
            // setCancelable(false) stops back presses and outside touches from dismissing the
            // dialog.
            rateUsDialog = new AlertDialog.Builder(FourActivity.this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button bawesome=(Button)rateUsDialog.findViewById(R.id.bawesome);
            Button breason=(Button)rateUsDialog.findViewById(R.id.breason);
            Button blater=(Button)rateUsDialog.findViewById(R.id.blater);
            // Each of the three dialog buttons gets a listener object built with this activity.
            bawesome.setOnClickListener(new FourActivityAppLinkListener(this));
            blater.setOnClickListener(new FourActivityExitListener(this));
            breason.setOnClickListener(new FourActivityEmailListener(this));
        }
        else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The ad views are null when ads were skipped in onCreate, so they are destroyed only if
        // they were created.
        if (adViewOne != null) adViewOne.destroy();
        if (adViewTwo != null) adViewTwo.destroy();
        super.onDestroy();
        // Clearing the backgrounds drops the image views' references to the large drawables set in
        // onCreate.
        imageOne.setBackgroundResource(0);
        imageTwo.setBackgroundResource(0);
        imageThree.setBackgroundResource(0);
        imageFour.setBackgroundResource(0);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Removes the cache directory's contents and the directory itself; any exception is
            // printed rather than allowed to interrupt destruction.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e3) {
            AppUtils.logException("Exception: ", e3, "Constraints");
        }
    }

    /**
     * Deletes in post-order: every child, recursively, before the directory itself. It returns
     * false at the first failed deletion and leaves the remaining entries in place. For example,
     * dir containing a.txt and sub/b.txt is removed as a.txt, then b.txt, then sub, then dir. A
     * null path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteDirectory(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
            return path.delete();
        } else if (path != null && path.isFile()) {
            return path.delete();
        } else {
            return false;
        }
    }


    @Override
    public void onStart() {

        // Re-reads the lock, payment and back-press values each time the activity becomes visible,
        // so changes written by other screens apply before the next click; super.onStart runs
        // last.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs=getSharedPreferences("MyPref",0);
        backPressCount=myPrefs.getInt("key",backPressCount);

        adPrefs=getSharedPreferences("my pref1",0);
        adPrefs.getInt("ads",0);

        super.onStart();
    }

}
