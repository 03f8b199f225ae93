/*
 * Shows a screen built from three HTML-formatted string resources, with optional banner ads,
 * buttons for purchases and contact, and a back-press counter that can open a rating dialog.
 * onCreate reads flags from several SharedPreferences files and wires the buttons. The purchase
 * buttons only record a pendingAction code. The billing callback onPurchasesUpdated applies that
 * code by writing preferences, and on its main success path it also restarts at MainActivity and
 * consumes the purchases. onStart re-reads the flags each time the screen becomes visible.
 * onDestroy releases the ad views and deletes the app cache directory.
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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.RateAppClickListener;
import app.diet.listeners.TenBillingSetupListener;
import app.diet.listeners.TenEmailFeedbackListener;
import app.diet.listeners.TenPurchaseResultListener;
import app.diet.listeners.TenResetClickListener;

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
 * Acts as its own billing listener: purchase results arrive in onPurchasesUpdated on this
 * instance, which reads the pendingAction set by the last button tapped.
 */
public class TenActivity extends Activity implements PurchasesUpdatedListener

{

    /**
     * Back presses counted so far, persisted under "key" in "MyPref" so the count survives
     * relaunches; it moves 0, 1, 2, 3 and stops at 3.
     */
    public int backCount;
    /**
     * Rating dialog built in onBackPressed once backCount reaches 3; it is a public field, so the
     * click listeners that receive this activity can reach it.
     */
    public AlertDialog rateDialog;
    /**
     * Cleared once near the end of onCreate, after the garbage collection requests.
     */
    public MemoryCache memoryCache = new MemoryCache();

    @Override
    public void onBackPressed() {

        // Each press below 3 advances the counter by one and writes it back at once, so the count
        // carries across launches. For example, a stored 2 becomes 3 on this press and then falls
        // into the dialog branch below instead of finish().
        if(backCount == 0) {

            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if(backCount == 1)
        {

            backCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backCount);
            editor1.apply();

        }else if(backCount==2) {

            backCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = myPrefs.edit();
            editor2.putInt("key", backCount);
            editor2.apply();
        }

        // While the count stays at 3, every press shows the dialog and the activity is not
        // finished. Only presses that leave the count below 3 close the screen; for example, a
        // stored 0 is saved as 1 and the activity finishes.
        if(backCount == 3) {

            rateDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because an AlertDialog builds its own content
            // when shown. The rateus layout then replaces that content, and the findViewById calls
            // below work only after this.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps cannot dismiss the dialog, so the user has to pick one
            // of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = rateDialog.findViewById(R.id.bawesome);
            Button reason = rateDialog.findViewById(R.id.breason);
            Button later = rateDialog.findViewById(R.id.blater);

            // Each listener is given this activity, so it can use rateDialog, the preferences and
            // the counter fields.
            awesome.setOnClickListener(new RateAppClickListener(this));
            later.setOnClickListener(new TenResetClickListener(this));
            reason.setOnClickListener(new TenEmailFeedbackListener(this));


        } else {
            // finish() is used here instead of super.onBackPressed, so the back behaviour depends
            // only on the counter logic above.
            finish();
        }


    }

    public ImageView promoImage;
    public TextView titleView;
    public TextView subtitleView;
    public TextView subtitle2View;
    public Button orderButton, orderButton1;
    public Button consultButton, consultButton1;
    public Button contactUsButton, contactUsButton1;
    public Button unlockProButton, unlockProButton1;
    public ImageView subImage, backImage;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    /**
     * True while pro is locked; read from "lock" in the "pro" preferences with default true, and
     * cleared by a purchase result when pendingAction is 1.
     */
    public boolean lockEnabled;
    /**
     * True while ads are shown; read from "check" in the "payment" preferences with default true,
     * and cleared by a purchase result when pendingAction is 2.
     */
    public boolean checkPayment;
    public BillingClient billingClient;
    /**
     * Code of the purchase choice last tapped: 1 for unlock pro, 3 for consult, 4 for order;
     * onPurchasesUpdated also handles 2. It stays 0 until a button sets it, and no branch matches
     * 0.
     */
    public int pendingAction;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences dietPrefs;
    public AdView adView1;
    public AdView adView2;
    public SharedPreferences myPrefs;
    public SharedPreferences adPrefs;
    /**
     * Value stored under "dietitian"; on the case 0 path it is replaced by a() of the first
     * queried purchase before being saved.
     */
    public String dietitianInfo;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;

    @Override


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten_vomiting);

        titleView = findViewById(R.id.tv10);
        // Each text is parsed as HTML, so markup inside these string resources shows as formatting
        // rather than raw tags.
        titleView.setText(Html.fromHtml(getResources().getString(R.string.ten_vomiting)));
        subtitleView = findViewById(R.id.tv101);
        subtitleView.setText(Html.fromHtml(getResources().getString(R.string.ten1_vomiting)));
        subtitle2View = findViewById(R.id.tv102);
        subtitle2View.setText(Html.fromHtml(getResources().getString(R.string.ten2_vomiting)));
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a fresh instance, so a first
        // launch starts the back-press count from zero.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int count = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // The same four buttons exist in two included layouts, include and include1, and each pair
        // gets identical behaviour below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton =  findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton =  findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 =  findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);

        dietitianInfo = dietPrefs.getString("dietitian", "");

        String info = dietPrefs.getString("info", "");
        String dc = dietPrefs.getString("diet.chart", "");
        String info1 = dietPrefs.getString("info1", "");
        // The unlock buttons show the go-to-pro image once unlocked and the unlock image while
        // locked; the image is not refreshed in onStart.
        if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }
        // The activity itself is handed to the billing client; onPurchasesUpdated below is the
        // listener method it implements.
        billingClient = new BillingClientImpl(null, true, this, this);

        // A TenBillingSetupListener that receives this activity is passed to billingClient.e.
        billingClient.e(new TenBillingSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Only records the choice; onPurchasesUpdated decides what pendingAction 3
                    // writes when a result arrives.
                    pendingAction = 3;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }


        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    pendingAction = 3;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }


        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // Order taps record 4, which makes a later purchase result clear the diet
                    // chart entries in the "sampleuser" preferences.
                    pendingAction = 4;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }


        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    pendingAction = 4;

                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }


        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // While pro is locked, a tap marks pendingAction 1; once unlocked, the same button
                // opens AllProfeatures instead.
                if (lockEnabled) {
                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled)

                {
                    Intent intent = new Intent(TenActivity.this, AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (lockEnabled) {
                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(TenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled)

                {
                    Intent intent = new Intent(TenActivity.this, AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String appName = getResources().getString(R.string.app_name);
                // ACTION_SENDTO with a bare mailto: URI; the recipient, a subject naming the app
                // and a greeting body go in as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + appName);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + "\n" + "I downloaded your App " + appName + " and I have following Query:" + "\n" + "\n");
                // If no activity can take the chooser, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String appName = getResources().getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + appName);
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + "\n" + "I downloaded your App " + appName + " and I have following Query:" + "\n" + "\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });


        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The on-screen back image goes through onBackPressed, so its taps also advance
                // the back-press counter.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        // Ads load only while checkPayment is true; a purchase result with pendingAction 2 stores
        // false, which turns them off on later launches.
        if (checkPayment) {

            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder adRequest2 = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequest2);
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad view and its container are both made visible, because the container
                    // was hidden earlier in onCreate.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder adRequest3 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            AdRequest adRequest4 = new AdRequest(adRequest3);
            adView2.loadAd(adRequest4);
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
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Handled values of billingResult.a: 0 applies the pending action, restarts at
        // MainActivity and consumes purchases; 7 applies the same preference changes without those
        // steps; 1 and any other value change nothing.
        switch (billingResult.a) {
            case 0:
                // Queries billingClient.c for in-app items and takes a() of the first entry as
                // dietitianInfo, so pendingAction 3 stores that value.
                Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
                List<Purchase> alreadyPurchases = queryAlreadyPurchasesResult.a;
                dietitianInfo = alreadyPurchases.get(0).a();
                alreadyPurchases.get(0).a();
                if (pendingAction == 2) {
                    // Guarded by the current flag, so the preference is written only while it is
                    // still true; the field is updated too, so this instance sees the change at
                    // once.
                    if (checkPayment) {

                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        checkPayment = false;
                    }
                } else if (pendingAction == 1) {

                    if (lockEnabled) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        lockEnabled = false;
                    }
                } else if (pendingAction == 3) {
                    // Saves dietitianInfo and a fixed prompt asking the user to email the order
                    // number, as "dietitian" and "info" in dietPrefs.
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                     dietitianInfo = dietPrefs.getString("dietitian", " ");
                     String info = myPrefs.getString("info", " ");}
                else if (pendingAction == 4){

                    // Sets "diet.chart" and "info1" to empty strings in the "sampleuser"
                    // preferences, not in dietPrefs or myPrefs.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String dc = myPrefs.getString("diet.chart", "");
                    String info1 = myPrefs.getString("info1", "");
                }
                // finish() only marks the activity to close; the code below still runs, so
                // MainActivity is started and the purchases are consumed from this instance.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                // Each purchase in list whose b() equals PURCHASED is consumed with its c() as the
                // token; a null token throws IllegalArgumentException, which ends the loop.
                for(Purchase skuToConsume: list){
                    if(skuToConsume.b()== Purchase.PurchaseState.PURCHASED){
                        String purchaseToken = skuToConsume.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a=purchaseToken;
                        // The consumption result goes to a TenPurchaseResultListener that receives
                        // this activity.
                        TenPurchaseResultListener listener = new TenPurchaseResultListener(this);

                        billingClient.consumeAsync(consumeParams,listener);
                    }
                }

                break;
            case 1:
                break;
            case 7:
                // Same branch table as case 0, but nothing is queried. For pendingAction 3 the
                // saved dietitianInfo is whatever the field already held, from dietPrefs in
                // onCreate or an earlier result.
                if (pendingAction == 2) {
                    if (checkPayment) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        checkPayment = false;
                    }
                } else if (pendingAction == 1) {
                    if (lockEnabled) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        lockEnabled = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = dietPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");
                }
                        else if (pendingAction == 4) {
                            AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                            String dy = myPrefs.getString("diet.chart", "");
                            String info = myPrefs.getString("info1", "");
                        }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes depth first, removing children recursively before the directory itself, since a
     * non-empty directory cannot be deleted. For example, a dir holding file x and subdir y with
     * file z deletes x, then z, then y, then dir. The first failure returns false and leaves the
     * rest in place; null, or a path that is neither a file nor a directory, returns false.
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
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy; the null checks cover the case where
        // checkPayment was false and the views were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        AppUtils.cleanUp();
        try {
            // Empties the app cache directory; any exception is printed and teardown continues.
            deleteDir(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    @Override
    public void onStart() {

        // Re-reads the flags each time the screen becomes visible, so values written while it was
        // stopped take effect. Only the fields refresh; the button images and ad views set up in
        // onCreate are not redone.
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Reloads the stored back-press count, keeping the current field value if none is saved.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int count = adPrefs.getInt("ads", 0);
        super.onStart();

    }
}
