/*
 * Shows the gastroenteritis causes screen with banner ads, pro-unlock, consult, order and contact
 * buttons, and a rate-us prompt on exit. The click handlers only record a pendingAction code. When
 * the billing client reports a result in onPurchasesUpdated, that code picks which
 * SharedPreferences entry changes: "check" in "payment" (false stops ads loading), "lock" in "pro"
 * (false unlocks pro), or order text in "ashish". Back presses advance a counter persisted as
 * "key" in "MyPref"; at 3 a rate dialog replaces finishing. onCreate and onStart reload these
 * flags, and onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners.CausesBillingSetupListener;
import app.ui.listeners.CausesGastroenteritisResultListener;
import app.ui.listeners.GastroRateClickListener;
import app.ui.listeners.GastroenteritisFeedbackClickListener;
import app.ui.listeners.GastroenteritisResetClickListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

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
 * Implements PurchasesUpdatedListener so the billing client built in onCreate, which receives this
 * activity as its listener, delivers purchase results to onPurchasesUpdated.
 */
public class CausesofGastroenteritis extends Activity implements PurchasesUpdatedListener{
    public MemoryCache cleaner=new MemoryCache();
    public AdView adViewTop;
    public AdView adViewBottom;
    public BillingClient billingClient;
    public String orderNumber;
    /**
     * Action code read by onPurchasesUpdated: 1 unlocks pro, 2 clears the ad-payment flag, 3
     * stores the order number, 4 clears diet-chart info; the default 0 matches no branch, so
     * nothing is changed.
     */
    public int pendingAction;
    public SharedPreferences myPrefs;
    public SharedPreferences infoPrefs;
    public ImageView subImage;
    public ImageView backImage;
    public ImageView promoImage;
    public SharedPreferences proPrefs;
    /**
     * Mirrors the int "key" in "MyPref" and moves 0, 1, 2, 3; onBackPressed never advances it past
     * 3, so once there every back press shows the rate dialog.
     */
    public int rateStep=0;
    public AlertDialog rateDialog;
    public SharedPreferences adPrefs;
    public Button contactButton;
    public Button contactButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
    public SharedPreferences paymentPrefs;
    /**
     * Loaded from "check" with default true; while true, onCreate requests both banner ads.
     */
    public boolean paymentChecked;
    public Button orderButton;
    public Button consultButton;
    public Button orderButton1;
    public Button consultButton1;
    /**
     * Loaded from "lock" with default true; it chooses the unlock button icon and whether a click
     * records action 1 or opens the pro feature screen.
     */
    public boolean proLocked;
    public LinearLayout adsLayout1,adsLayout2;
    public LinearLayout adsCross1Layout,adsCross2Layout;
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list){
        // OK applies the pending action and leaves the screen, USER_CANCELED changes nothing, and
        // ITEM_ALREADY_OWNED applies the action but stays here.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The order ID is taken from the first owned in-app item in the fresh query, not from
            // the list passed to this callback.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            orderNumber=purchasesResult.getPurchasesList().get(0).getOrderId();
            purchasesResult.getPurchasesList().get(0).getOrderId();
            if(pendingAction==2) {
                if (paymentChecked) {
                    // Persisting false means the next onCreate or onStart reads paymentChecked as
                    // false, so no ad requests are made.
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }else if( pendingAction==1){
                if(proLocked){
                    // Persisting false makes later screens show the pro-feature icon and route
                    // unlock clicks to AllProfeatures instead of recording action 1.
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if( pendingAction==3){
                SharedPreferences.Editor editor= infoPrefs.edit();
                // Stores the order number under "dietitian" and the instruction text under "info"
                // in the "ashish" preferences, which onCreate reads back on the next visit.
                AppUtils.putStrings(editor,"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = infoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if( pendingAction==4){
                AppUtils.putStrings(infoPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // MainActivity is opened after this screen finishes. The consume calls still run, so
            // purchased items become consumed and can be bought again.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            for (Purchase purchase : list){
                // Only items in the PURCHASED state are consumed; pending purchases are left
                // alone. Each consume result goes to a listener bound to this activity.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    CausesGastroenteritisResultListener consumeListener = new CausesGastroenteritisResultListener(this);
                    billingClient.consumeAsync(consumeParams, consumeListener);
                }
            }
        }else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels the purchase flow

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned, so the same flag changes are applied without finishing or
            // consuming. For action 3, no query runs here, so orderNumber keeps the value loaded
            // from "dietitian" in onCreate, or "" on a first visit.
            if(pendingAction==2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            }else if( pendingAction==1){
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if( pendingAction==3){
                SharedPreferences.Editor editor= infoPrefs.edit();
                AppUtils.putStrings(editor,"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = infoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if( pendingAction==4){
                AppUtils.putStrings(infoPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
    @Override
    public void onBackPressed() {

        // Each press advances the counter one step and persists it with apply. With no stored key:
        // the 1st press sets 1 and finishes, the 2nd sets 2 and finishes, and the 3rd sets 3 and
        // shows the dialog in that same press.
        if(rateStep==0){
            rateStep=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }
        else if(rateStep==1){
            rateStep=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }
        else if(rateStep==2){
            rateStep=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();
        }

        // Reached both right after the 2-to-3 step and on every later press with rateStep already
        // 3.
        if (rateStep == 3) {

            // show() runs before setContentView so the rateus layout replaces the dialog's default
            // content; findViewById on the dialog can then find its three buttons.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back cannot dismiss the dialog; the user must press one of the
            // three buttons, each handled by a listener given this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);

             bawesome.setOnClickListener(new GastroRateClickListener(this));
             blater.setOnClickListener(new GastroenteritisResetClickListener(this));
             breason.setOnClickListener(new GastroenteritisFeedbackClickListener(this));

        } else
        finish();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofgastroenteritis);
        // Requests garbage collection and clears the memory cache before loading the layout's
        // images and ads; the same sequence repeats before the ad requests.
        System.gc(); //Recall the garbage collector
        Runtime.getRuntime().gc();
        cleaner.clear();
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Both payment and pro flags default to true, so a fresh install shows ads and a locked
        // pro button until a purchase writes false.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value, 0 on a new instance, is the default when no counter has been
        // stored yet.
        rateStep = myPrefs.getInt("key", rateStep);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The layout includes two identical button bars, include and include1; each button in the
        // second bar is wired exactly like its twin in the first.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        infoPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        orderNumber = infoPrefs.getString("dietitian", "");
        infoPrefs.getString("info", "");
        infoPrefs.getString("diet.chart", "");
        infoPrefs.getString("info1", "");

        // The icon reflects the lock state only at creation; onStart refreshes proLocked but does
        // not reset these backgrounds.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // This activity is passed both as the context and as the PurchasesUpdatedListener; the
        // connection result goes to a setup listener bound to this activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new CausesBillingSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the action; the order number is written when a later successful
                    // purchase reaches onPurchasesUpdated.
                    pendingAction=3;  // mail me order number
                }catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(CausesofGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=3;  // mail me order number
                }catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(CausesofGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records action 4, which makes the next successful purchase clear
                    // "diet.chart" and "info1".
                    pendingAction=4;
                }catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(CausesofGastroenteritis.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                }catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(CausesofGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked state records action 1 for the next purchase result, while an unlocked
                // state opens the pro features screen directly.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(CausesofGastroenteritis.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if(!proLocked) {
                    Intent intent = new Intent(CausesofGastroenteritis.this, AllProfeatures.class);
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
                        Toast.makeText(CausesofGastroenteritis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    } } else if(!proLocked) {
                    Intent intent = new Intent(CausesofGastroenteritis.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits matches to email apps. Recipient,
                // subject and body are prefilled with the app name. If no app can handle it,
                // ActivityNotFoundException is caught and the click does nothing.
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                // only email apps should handle this

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        contactButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                // only email apps should handle this

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT,  "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        // Both ad containers start hidden and become visible only when their banner finishes
        // loading, so a failed or skipped load leaves no empty space.
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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

        // The promo image opens the gift screen on top of this one without finishing it.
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
                // Routes the back image through onBackPressed so on-screen back also advances the
                // rate counter and may show the dialog.
                CausesofGastroenteritis.this.onBackPressed();
            }
        });
        System.gc(); //Recall the garbage collector
        Runtime.getRuntime().gc();
        cleaner.clear();
        // Ads are requested only while paymentChecked is true. Each onAdLoaded reveals the banner
        // and its container, so a banner that never loads stays hidden.
        if (paymentChecked) {
            adViewTop = (AdView) this.findViewById(R.id.adView1);
            AdRequest adRequest = AppUtils.newAdRequestBuilder(adViewTop,View.GONE).build();
            adViewTop.loadAd(adRequest);
            adViewTop.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewTop.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adViewBottom = (AdView) this.findViewById(R.id.adView2);
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adViewBottom,View.GONE).build();
            adViewBottom.loadAd(adRequest1);
            adViewBottom.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewBottom.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        // The views are assigned only when ads were requested, so the null checks cover the paid
        // case where they stay null.
        if (adViewTop != null) {
            adViewTop.destroy();
        }
        if (adViewBottom != null) {
            adViewBottom.destroy();
        }
        super.onDestroy();
        try {
            // Deletes the cache directory itself along with its contents; any exception is printed
            // and teardown continues.
            deleteRecursive(getCacheDir());
        }catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            // A failure here is logged with the tag "Constraints" rather than thrown from
            // onDestroy.
            PurchaseApplication.initialize();

        } catch (Exception exception) {
            AppUtils.logException("Exception: ", exception, "Constraints");
        }
    }
    /**
     * Depth-first delete: children go before their parent because a directory must be empty to
     * delete. For cache/a/b.txt it deletes b.txt, then a, then cache. It returns false at the
     * first failed delete, leaving the rest untouched, and also for null or a path that is neither
     * file nor directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    @Override
    public void onStart() {
        // Re-reads the pro, payment and rate flags each time the screen becomes visible, so writes
        // made while it was stopped update the fields used by the click handlers and
        // onBackPressed.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        rateStep = myPrefs.getInt("key", rateStep);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();

    }
}
