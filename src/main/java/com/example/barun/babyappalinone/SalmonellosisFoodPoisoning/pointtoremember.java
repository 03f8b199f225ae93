/*
 * Shows a single-image "points to remember" page with optional banner ads, buttons that start
 * in-app purchases, a contact-by-email button and a rate-us dialog on back. Its state lives in
 * SharedPreferences: "payment"/"check" decides whether ads load, "pro"/"lock" decides what the
 * unlock buttons do, "MyPref"/"key" counts back presses, and "ashish" holds order text. Purchase
 * buttons only record pendingAction. When the billing client reports back through
 * onPurchasesUpdated, that value picks which preference to change; on success the page then
 * finishes, MainActivity opens and each purchased item is handed back to the billing client.
 * onStart reloads the flags so that later clicks see changes made elsewhere.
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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.PointToRememberRateListener;
import app.dialogs2.PointToRememberResetListener;
import app.dialogs2.PointToRememberEmailListener;
import app.dialogs2.PointToRememberBillingListener;
import app.dialogs2.PointToRememberQueryListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class pointtoremember extends Activity implements PurchasesUpdatedListener {

    /**
     * Assigned only when paymentChecked is true in onCreate, so both stay null otherwise;
     * onDestroy checks for that.
     */
    public AdView topAdView;
    public AdView bottomAdView;
    /**
     * Cleared twice during onCreate, once before and once after the views are wired.
     */
    public MemoryCache adHelper = new MemoryCache();
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public ImageView firstImage;

    public SharedPreferences myPrefs1;
    public SharedPreferences myPrefs;
    /**
     * Back-press counter persisted under "key" in "MyPref"; it steps 0→1→2→3, and from 3 on every
     * back press shows the rating dialog instead of closing.
     */
    public int launchCount;
    public AlertDialog rateDialog;

    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    public Button consultButton;
    public Button consultButton1;
    public Button orderButton;
    public Button orderButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
    public LinearLayout adLayout1;
    public LinearLayout adLayout2;
    public Button contactUsButton;
    public Button contactUsButton1;

    /**
     * "check" defaults to true when the key is absent, so on a fresh install paymentChecked is
     * true and banner ads are requested.
     */
    public SharedPreferences paymentPrefs;
    public boolean paymentChecked;
    /**
     * "lock" defaults to true; once it is false, the unlock buttons show the go-to-pro image and
     * open AllProfeatures instead of starting a purchase.
     */
    public SharedPreferences proPrefs;
    public boolean proLocked;
    /**
     * Records which button started a purchase flow (1 unlock pro, 3 consult, 4 order) and is read
     * later by onPurchasesUpdated; it starts at the int default 0, which matches no branch there.
     */
    public int pendingAction;
    public BillingClient billingClient;
    /**
     * Loaded from "ashish"/"dietitian" in onCreate and overwritten with a value taken from the
     * billing result on a successful purchase.
     */
    public String dietitianCode;
    public SharedPreferences orderPrefs;

    /**
     * Called by the billing client with the result of a purchase flow; each response-code branch
     * below applies changes that depend on pendingAction.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        // 0: OK
        if (responseCode == 0) {
            Purchase.PurchasesResult result = billingClient.c("inapp");
            // get(0) takes the first entry of the list, so an empty list throws
            // IndexOutOfBoundsException here, before any flag is changed.
            dietitianCode = result.a.get(0).a();
            result.a.get(0).a();
            if(pendingAction==2) {
                if (paymentChecked) {
                    // The value is persisted first and then mirrored into the field, so this
                    // instance agrees with storage without reading it again.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction==1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction==3) {
                // Passes the "dietitian" and "info" pairs to AppUtils.putStrings, then reads
                // "dietitian" back with " " as its default.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianCode, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianCode = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction==4) {
                // Passes empty strings for "diet.chart" and "info1" to AppUtils.putStrings.
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1","");
            }
            // After any successful result this page closes and MainActivity opens; the consume
            // requests below are issued after that.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase in the list is checked on its own, and only entries in the purchased
            // state are sent for consumption.
            for (Purchase purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A missing token throws out of the callback, so the remaining purchases
                        // in the list are not processed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token is set straight on the params object and passed, together with a
                    // PointToRememberQueryListener for this activity, to the billing client.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    PointToRememberQueryListener queryListener = new PointToRememberQueryListener(this);
                    billingClient.a(consumeParams, queryListener);
                }
            }
        } else if (responseCode == 1) {
            // 1: cancelled by the user, nothing to do
        } else if (responseCode == 7) {
            // 7: item already owned
            if(pendingAction==2) {
                // The same preference updates as the success path, but this branch neither
                // finishes the page nor consumes anything.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction==1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction==3) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianCode, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianCode = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction==4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1","");
            }
        }
    }

    /**
     * Raises and saves the back-press count; only once the count reaches 3 does the rating dialog
     * replace a normal close.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor;
        // Each branch moves the count up one step and saves it with apply, which writes
        // asynchronously. For example, a stored 1 becomes 2, is saved and the page finishes. A
        // stored 3 skips these branches and shows the dialog, and any larger value skips both and
        // just finishes.
        if(launchCount==0){
            launchCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if(launchCount==1){
            launchCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if(launchCount==2){
            launchCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }

        if(launchCount==3){
            // show() is called before setContentView so the dialog already exists when its content
            // is replaced with R.layout.rateus.
            rateDialog = new AlertDialog.Builder(pointtoremember.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancel disabled, back and outside touches leave the dialog open, so one of the
            // three buttons has to close it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // The buttons are looked up on the dialog, not on the activity, because they belong to
            // the rateus layout.
            Button yesbut= rateDialog.findViewById(R.id.bawesome);
            Button nobut=rateDialog.findViewById(R.id.breason);
            Button laterbut=rateDialog.findViewById(R.id.blater);
            // Each listener receives this activity and handles its own button.
            yesbut.setOnClickListener(new PointToRememberRateListener(this));
            laterbut.setOnClickListener(new PointToRememberResetListener(this));
            nobut.setOnClickListener(new PointToRememberEmailListener(this));
        } else {
            finish();
        }

    }


    /**
     * Flags are read first, then the views are bound and their listeners set; ads are requested
     * last and only when paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointtoremember_salmo);
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();
        paymentPrefs=getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value, 0 on a new instance, is the default when "key" has not been
        // saved yet.
        launchCount=myPrefs.getInt("key", launchCount);
        myPrefs1 = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        myPrefs1.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        // The buttons come in two identical sets, under the include and include1 containers, and
        // each pair is wired the same way below.
        orderButton= findViewById(R.id.include).findViewById(R.id.order);
        consultButton= findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton= findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton= findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1= findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1= findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1= findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1= findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianCode=orderPrefs.getString("dietitian","");
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");
        // The unlock button image follows proLocked: go_to_pro_feature when unlocked, unlock_pro
        // when locked.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed in twice, once as the context and once as the
        // PurchasesUpdatedListener whose onPurchasesUpdated is above.
        billingClient = new BillingClientImpl(null,true,this,this);
        billingClient.e(new PointToRememberBillingListener(this));

        // These clicks only store the pending action; nothing happens to it until the billing
        // client calls onPurchasesUpdated.
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A locked state records action 1; otherwise the click opens AllProfeatures. proLocked is
        // read at click time, so a value refreshed by onStart applies here.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(proLocked){
                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!proLocked) {
                        Intent in = new Intent(pointtoremember.this, AllProfeatures.class);
                        startActivity(in);
                    }
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(proLocked){
                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pointtoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!proLocked) {
                        Intent in = new Intent(pointtoremember.this, AllProfeatures.class);
                        startActivity(in);
                    }
                }
            }
        });
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The subject and
        // body both include the app_name string, and with no email app installed the click does
        // nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + '\n' + "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+'\n'+'\n');
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + '\n' + "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+'\n'+'\n');
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        // This is the same R.id.back arrow, and its click below goes through onBackPressed, so
        // on-screen back presses are counted for the rating dialog too.
        backImage = (ImageView) findViewById(R.id.back);
        firstImage = (ImageView) findViewById(R.id.image1);
        // The page shows one image, image47_salmo, which onDestroy clears again.
        firstImage.setBackgroundResource(R.drawable.image47_salmo);


        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        adLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from an ad's onAdLoaded
        // callback.
        adLayout1.setVisibility(View.GONE);
        adLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);

        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // The promo image opens GiftActivity without closing this page.
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(in);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();
        // With paymentChecked false, no AdView is looked up or loaded, and both ad fields stay
        // null.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest2 = new AdRequest(builder);
            topAdView.loadAd(adRequest2);
            // The listener shows both the AdView and its container, so a failed load leaves both
            // hidden.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest adRequest3 = new AdRequest(builder1);
            bottomAdView.loadAd(adRequest3);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }
    /**
     * The ad views are destroyed before super.onDestroy, with null checks because they exist only
     * when ads were requested.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Removes the image's background drawable; the cleanup that follows matches the one in the
        // home remedies page.
        firstImage.setBackgroundResource(0);
        try {
            // The cache directory itself is deleted as well as its contents, and the result is
            // ignored.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        // An exception from initialize goes to the same catch and is logged with the "Constraints"
        // label.
        try {
            PurchaseApplication.initialize();
            // throws a NullPointerException, which the catch below logs
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    // Deletes a file or a whole directory tree; stops with false at the first failure.
    public static boolean deleteRecursive(File dir) {
        // Depth-first: children go before their parent because a directory must be empty to
        // delete; the first failure returns false and stops the walk.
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
            // A null path or one that is neither directory nor file gives false.
            return false;
        }
    }

    /**
     * Reloads the pro, payment and back-count values each time the page becomes visible, so a
     * purchase made on another screen changes later clicks here. Ad loading and the unlock button
     * images are set only in onCreate and are not redone.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        launchCount=myPrefs.getInt("key", launchCount);
        myPrefs1 = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        myPrefs1.getInt("ads", 0);
        super.onStart();
    }
}
