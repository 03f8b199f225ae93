/*
 * Shows a tetanus content screen: five images and HTML-formatted text, plus purchase, consult,
 * order, contact and promo buttons and two ad banners. Its state lives in SharedPreferences. The
 * "pro" file's "lock" flag picks what the unlock buttons do, the "payment" file's "check" flag
 * decides whether ads load, and the "MyPref" file's "key" counter counts back presses toward a
 * rate-us dialog. onCreate reads these values, wires the buttons and starts a BillingClient that
 * reports results to onPurchasesUpdated, which uses the recorded pendingAction code to clear a
 * flag or store order text and then consumes purchased items. onStart re-reads the flags, and
 * onDestroy releases ads, drawables and the cache directory.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.ui2.ShareAppClickListener;
import app.purchase.ui2.ResetPrefsClickListener;
import app.purchase.ui2.EightActivityEmailListener;
import app.purchase.ui2.EightActivityBillingListener;
import app.purchase.ui2.EightActivityPurchaseResultListener;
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
 * The BillingClient is built with this activity as its listener, and the helper listeners for
 * billing, consuming and the rate-us buttons are each given this instance.
 */
public class EightActivity extends Activity implements PurchasesUpdatedListener {
    public AdView adView1,adView2;
    public Button contactUsButton,contactUsButton1,consultButton,
            consultButton1,orderButton, orderButton1,unlockProButton,unlockProButton1;
    /**
     * Starts as the stored "dietitian" string read in onCreate and is overwritten with the first
     * in-app purchase's order id on an OK billing result.
     */
    public String dietitianInfo;
    public ImageView tentImage1,tentImage2,tentImage3,tentImage4, tentImage5;
    public TextView tentText, tentInfoText, ate1Text,ate2Text,ate3Text,
            ate3InfoText,ate4Text, ate5Text;

    public ImageView promo,sub, backImage;
    public LinearLayout AdsCross1,AdsCross2, linearads1,linearads2;
    /**
     * All five are opened with mode 0 (MODE_PRIVATE): proPrefs is "pro", myPrefs is "MyPref",
     * adPrefs is "my pref1", paymentPrefs is "payment", and dietPrefs is the file opened in
     * onCreate.
     */
    public SharedPreferences proPrefs,myPrefs, dietPrefs,adPrefs,paymentPrefs;
    /**
     * locked mirrors "lock" and checked mirrors "check", both defaulting to true; within this
     * class they only become false inside onPurchasesUpdated.
     */
    public boolean locked, checked;

    public BillingClient mBillingClient;
    /**
     * Back-press counter stored under "key" in MyPref; it moves 0 to 1 to 2 to 3, and at 3 the
     * rate-us dialog appears.
     */
    public int rateCount;

    /**
     * Rate-us dialog created anew in onBackPressed whenever rateCount reaches 3.
     */
    public AlertDialog dialog;

    // the action chosen by the user, handled when the purchases are updated
    // 1 is for Unlocking Pro Feature
    // 2 is for removing Ads
    // 3 is for a dietitian consultation
    // 4 is for a diet chart order
    public int pendingAction;
    /**
     * Cleared once near the end of onCreate, right after the garbage-collection requests.
     */
    public MemoryCache startupHelper = new MemoryCache();

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED are handled; any other code, such as a cancelled
        // purchase, leaves every flag unchanged.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // queryPurchases returns the in-app purchases the client knows about; diet and
            // retailpur are the same first element, and only its order id is kept.
            Purchase.PurchasesResult inappPurchaseResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> inappPurchaseList = inappPurchaseResult.getPurchasesList();
            Purchase diet= inappPurchaseList.get(0);
            dietitianInfo=diet.getOrderId();
            Purchase retailpur = inappPurchaseList.get(0);
            retailpur.getSku();
            String retail_value="you need to email this order number to our support team.Please press following Button to send us your order number :-";


            // The action code picks the effect: 2 clears "check" so later screens skip ads, and 1
            // clears "lock" so the unlock buttons open the pro-features screen. Each flag is
            // written only while it is still true, so a repeat callback does not rewrite it.
            if(pendingAction==2){
                if (checked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    checked = false;
                }
            }else if (pendingAction==1){
                if (locked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked = false;
                }
            } else if (pendingAction==3){
                // Action 3 saves the order id under "dietitian" and the email-instructions text
                // under "info" through the editor, then reads "dietitian" back into the field.
                SharedPreferences.Editor pref=dietPrefs.edit();
                AppUtils.putStrings(pref,"dietitian",dietitianInfo,"info",retail_value);
                dietitianInfo=dietPrefs.getString("dietitian", " ");
                retail_value=myPrefs.getString("info", " ");
            }else if (pendingAction==4){
                // Action 4 writes empty strings to the "diet.chart" and "info1" keys.
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                retail_value=myPrefs.getString("info1", "");
            }
            // After any OK result the screen closes and the main screen opens. finish() only
            // schedules the close, so the consume loop below still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // if item is purchased
            for (Purchase purchase : purchases) {
                // State 1 is PURCHASED in the billing library; pending purchases, allowed by
                // enablePendingPurchases in onCreate, are skipped and not consumed.
                if (purchase.getPurchaseState()==1) {  // if item is purchased
                    String purchaseToken = purchase.getPurchaseToken();

                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // Consuming the purchase token lets the same in-app product be bought again;
                    // the outcome is reported to EightActivityPurchaseResultListener.
                    ConsumeParams consumeRequestParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

                    EightActivityPurchaseResultListener purchaseResultListener = new EightActivityPurchaseResultListener(this);
                    mBillingClient.consumeAsync(consumeRequestParams, purchaseResultListener);
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // When the store reports the item as already owned, the same flag and preference
            // changes are applied, so an earlier buyer regains access. This branch does not query,
            // consume or navigate, and action 3 re-saves whatever dietitianInfo currently holds.
            if(pendingAction==2){
                if (checked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    checked = false;
                }
            }else if (pendingAction==1){
                if (locked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked = false;
                }
            } else if (pendingAction==3){
                SharedPreferences.Editor pref=dietPrefs.edit();
                AppUtils.putStrings(pref,"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo=dietPrefs.getString("dietitian", " ");
                String info_value=myPrefs.getString("info", " ");
            }else if (pendingAction==4){
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                String retail_value=myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed(){
        // Each press advances the counter by one, and apply() persists it so the count carries
        // over to new instances through onStart. On a fresh install, the first press stores 1 and
        // closes the screen, the second stores 2 and closes it, and the third stores 3 and shows
        // the dialog. From then on every back press shows the dialog instead of closing.
        if (rateCount == 0) {
            rateCount = 1;
            myPrefs=getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        }else if (rateCount == 1) {
            rateCount = 2;
            myPrefs=getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        }else if (rateCount == 2) {
            rateCount = 3;
            myPrefs=getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateCount);
            editor.apply();
        }
        if (rateCount == 3) {
            /////////////////////customised dialog////////////////
            dialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView so the custom rateus layout replaces the window
            // content the AlertDialog sets up while showing.
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // The dialog is not cancelable, so the back key cannot dismiss it and the user must
            // tap one of its three buttons.
            dialog.setCancelable(false);
            dialog.setTitle("");
            // Each of the three rateus buttons is handed a listener constructed with this
            // activity.
            Button rateus=(Button) dialog.findViewById(R.id.bawesome);
            Button nothanks=(Button) dialog.findViewById(R.id.breason);
            Button later=(Button) dialog.findViewById(R.id.blater);
            rateus.setOnClickListener(new ShareAppClickListener(this));
            later.setOnClickListener(new ResetPrefsClickListener(this));
            nothanks.setOnClickListener(new EightActivityEmailListener(this));
        } else
            finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole body is guarded, and any Throwable, checked or not, is rethrown unchanged
        // through rethrow$.
        try {


            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_eight);

        tentImage1=(ImageView) findViewById(R.id.image1);
        tentImage2=(ImageView) findViewById(R.id.image2);
        tentImage3=(ImageView) findViewById(R.id.image3);
        tentImage4=(ImageView) findViewById(R.id.image4);
        tentImage5=(ImageView) findViewById(R.id.image5);
            // The backgrounds are set in code, and onDestroy sets each back to 0 to drop the
            // drawables.
            tentImage1.setBackgroundResource(R.drawable.ateone_tent);
            tentImage2.setBackgroundResource(R.drawable.atetwo_tent);
            tentImage3.setBackgroundResource(R.drawable.atethree_tent);
            tentImage4.setBackgroundResource(R.drawable.atefour_tent);
            tentImage5.setBackgroundResource(R.drawable.atefive_tent);

        tentText=(TextView) findViewById(R.id.tv8);
        // Html.fromHtml turns the markup in each string resource into styled text for the
        // TextView.
        tentText.setText(Html.fromHtml(getResources().getString(R.string.ate_tent)));
        tentInfoText=(TextView) findViewById(R.id.tv8i);
        tentInfoText.setText(Html.fromHtml(getResources().getString(R.string.atei_tent)));

        ate1Text=(TextView) findViewById(R.id.tv81);
        ate1Text.setText(Html.fromHtml(getResources().getString(R.string.ate1_tent)));
        ate2Text=(TextView) findViewById(R.id.tv82);
        ate2Text.setText(Html.fromHtml(getResources().getString(R.string.ate2_tent)));
        ate3Text=(TextView) findViewById(R.id.tv83);
        ate3Text.setText(Html.fromHtml(getResources().getString(R.string.ate3_tent)));
        ate3InfoText=(TextView) findViewById(R.id.tv83i);
        ate3InfoText.setText(Html.fromHtml(getResources().getString(R.string.ate3i_tent)));
        ate4Text=(TextView) findViewById(R.id.tv84);
        ate4Text.setText(Html.fromHtml(getResources().getString(R.string.ate4_tent)));
        ate5Text=(TextView) findViewById(R.id.tv85);
        ate5Text.setText(Html.fromHtml(getResources().getString(R.string.ate5_tent)));
            paymentPrefs=getSharedPreferences("payment", 0);
            // Defaults to true, so ads load until a purchase clears the flag.
            checked= paymentPrefs.getBoolean("check", true);
            myPrefs=getSharedPreferences("MyPref", 0);
            // The default is the field's current value, which is 0 on a new instance, so a missing
            // key starts the back-press count at zero.
            rateCount = myPrefs.getInt("key", rateCount);
            adPrefs = getSharedPreferences("my pref1", 0);
            int check = adPrefs.getInt("ads", 0);
            proPrefs=getSharedPreferences("pro", 0);
            locked = proPrefs.getBoolean("lock", true);


        // The same four buttons exist in two included layouts, "include" and "include1", so each
        // handler below is registered twice, once per copy.
        orderButton = (Button) findViewById(R.id.include)
                .findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include)
                .findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include)
                .findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include)
                .findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1)
                .findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1)
                .findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1)
                .findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1)
                .findViewById(R.id.unlock_pro1);

        // Loading dietitianInfo here gives the ITEM_ALREADY_OWNED branch a value to re-save for
        // action 3.
        dietPrefs=getSharedPreferences("ashish", 0);
        dietitianInfo=dietPrefs.getString("dietitian","");
        String info =dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        String info1 =dietPrefs.getString("info1","");
        // The unlock images reflect the lock state at creation time; onStart refreshes the flag
        // but not these backgrounds.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Pending-purchase support is enabled and this activity is the purchase listener;
        // connection events go to EightActivityBillingListener.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new EightActivityBillingListener(this));

        // The consult handlers only record action code 3, which onPurchasesUpdated reads on the
        // next purchase result.
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction =3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction =3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // The order handlers record action code 4, which stores empty diet-chart values when a
        // purchase result arrives.
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction =4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction =4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // While locked, a tap records action code 1 for the next purchase result; once unlocked, a
        // tap opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }else if (!locked){
                    Intent i = new Intent(EightActivity.this, AllProfeatures.class);
                    startActivity(i);
                }

            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }else if (!locked){
                    Intent i = new Intent(EightActivity.this, AllProfeatures.class);
                    startActivity(i);
                }

            }
        });
        // ACTION_SENDTO with a bare mailto URI limits matches to email apps, and the recipient,
        // subject and body are passed as extras. The subject is a fixed prefix plus the app name.
        // If no app handles the chooser, the ActivityNotFoundException is swallowed and the tap
        // does nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@healthapp.example"});
                emailIntent
                        .putExtra(
                                Intent.EXTRA_SUBJECT,
                                AppUtils.newStringBuilder( "User Enquiry From App: ").append(getResources().getString(R.string.app_name))
                                        .toString());
                emailIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear healthapp.example Technical Support"
                                        + "\nI downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:\n\n"
                        );

                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        // Same email intent for the button in the second included layout.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@healthapp.example"});
                emailIntent
                        .putExtra(
                                Intent.EXTRA_SUBJECT,
                                AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name))
                                        .toString());
                emailIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear healthapp.example Technical Support"
                                        + "\nI downloaded your App "
                                        + getResources().getString(
                                        R.string.app_name)
                                        + " and I have following Query:\n\n"
                        );

                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }

        });
        promo = findViewById(R.id.promo);
        sub = findViewById(R.id.sub);
        backImage=findViewById(R.id.back);
        AdsCross1=findViewById(R.id.AdsCross1);
        AdsCross2=findViewById(R.id.AdsCross2);
        linearads1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty space
        // remains when ads are off or fail to load.
        linearads1.setVisibility(LinearLayout.GONE);
        linearads2 = (LinearLayout) findViewById(R.id.linearads2);
        linearads2.setVisibility(LinearLayout.GONE);
        AdsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            }
        });
        AdsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
            }
        });
        // The promo image opens GiftActivity.
        promo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });

//Code which is used to transit from one activity to another
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // The on-screen back image goes through onBackPressed, so it also advances the
                // rate-us counter.
                onBackPressed();
            }
        });

        // Two garbage-collection requests and the cache clear run on every creation, before any ad
        // is requested.
        System.gc();
            Runtime.getRuntime().gc();
            startupHelper.clear();
            // Ads are requested only while "check" is still true; otherwise adView1 and adView2
            // stay null.
            if(checked){
                adView1=findViewById(R.id.adView1);

                // The helper receives the ad view and View.GONE along with the request it builds.
                AdRequest.Builder adRequestBuilder=AppUtils.newAdRequestBuilder(adView1,View.GONE);
                AdRequest adRequest=adRequestBuilder.build();
                adView1.loadAd(adRequest);

                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // A successful load reveals both the ad view and its surrounding
                        // container.
                        adView1.setVisibility(AdView.VISIBLE);
                        linearads1.setVisibility(LinearLayout.VISIBLE);
                    }

                });

                adView2=findViewById(R.id.adView2);

                AdRequest.Builder adRequestBuilder1=AppUtils.newAdRequestBuilder(adView2,View.GONE);
                AdRequest adRequest1=adRequestBuilder1.build();
                adView2.loadAd(adRequest1);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Same reveal for the second banner and its container.
                        adView2.setVisibility(AdView.VISIBLE);
                        linearads2.setVisibility(LinearLayout.VISIBLE);
                    }
                });

            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
     public void onDestroy() {
        // The null checks cover the case where ads were off and the views were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // release the background drawables
        tentImage1.setBackgroundResource(0);
        tentImage2.setBackgroundResource(0);
        tentImage3.setBackgroundResource(0);
        tentImage4.setBackgroundResource(0);
        tentImage5.setBackgroundResource(0);
        // The app's cache directory, including the directory itself, is deleted on each destroy; a
        // failure is only printed.
        try{
            File dir = getCacheDir();
            deleteRecursive(dir);
        }catch(Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try{
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        }catch(Exception e){
            AppUtils.logException("Exception: ", e,"Constraints");
        }

    }


    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. For cache/a/b.txt
     * it removes b.txt, then a, then cache. It returns false at the first child that cannot be
     * deleted, leaving later siblings in place. A null argument or a path that is neither a file
     * nor a directory also returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean ok = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!ok) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }

        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        return false;
    }



    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without a throws
     * clause, since Java infers T as an unchecked type at the call site. The declared
     * RuntimeException is never returned; it only lets the caller write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T)throwable;
    }

    @Override
    public void onStart(){
        // Re-reads the flags each time the activity becomes visible, so values written while it
        // was in the background take effect before any handler checks locked, checked or
        // rateCount.
        proPrefs=getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs=getSharedPreferences("payment", 0);
        checked= paymentPrefs.getBoolean("check", true);
        myPrefs=getSharedPreferences("MyPref", 0);
        rateCount = myPrefs.getInt("key", rateCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        int check = adPrefs.getInt("ads", 0);
        super.onStart();

    }
}
