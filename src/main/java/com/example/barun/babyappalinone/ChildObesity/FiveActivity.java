/*
 * Shows a child-obesity information page built from three HTML-formatted text blocks, two matching
 * button bars (unlock pro, consultation, order, email contact) and banner ads. onCreate reads the
 * "pro" and "payment" preference flags, chooses the unlock-button image, starts a Play Billing
 * client and wires click handlers that only record a code in _pendingAction. When the billing
 * library reports a result, onPurchasesUpdated reads that code to decide which preference flag or
 * string to update. onBackPressed counts back presses in the "MyPref" file and, from the third
 * press on, shows a rating dialog instead of closing. onDestroy releases the ad views and deletes
 * the cache directory.
 */
package com.example.barun.babyappalinone.ChildObesity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import app.dialogs.FiveBillingCallback;
import app.dialogs.FiveCancelClickListener;
import app.dialogs.FiveEmailFeedbackClickListener;
import app.dialogs.FiveRateAppClickListener;
import app.dialogs.FiveResultHandler;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Receives purchase results itself through PurchasesUpdatedListener, because onCreate registers
 * this activity as the billing client's listener.
 */
public class FiveActivity extends Activity implements PurchasesUpdatedListener {


    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    /**
     * Field names do not match the view ids they are bound to: consultButton takes R.id.order and
     * records ORDER, cpromoButton takes R.id.consult and records CONSULT, and proButton takes
     * R.id.contact_us and opens email. The fields ending in 1 are the same controls in the second
     * included bar.
     */
    public Button consultButton;
    public Button cpromoButton;
    public Button proButton;
    public Button unlockProButton;
    public Button consultButton1;
    public Button cpromoButton1;
    public Button proButton1;
    public Button unlockProButton1;
    /**
     * Back-press counter persisted under "key" in "MyPref". It only ever moves 0, 1, 2, 3 and then
     * stays at 3.
     */
    public int count=0;
    public AlertDialog dialog45;
    public ImageView promo1, sub1, back;
    public MemoryCache mc = new MemoryCache();
    public LinearLayout ll1, ll12;
    public SharedPreferences pref1, pref88;
    /**
     * paid mirrors "lock" in the "pro" file and paid1 mirrors "check" in the "payment" file, both
     * defaulting to true. Going by the code, true is the state before a purchase: a successful
     * PURCHASE or CHECK result writes false. Ads load only while paid1 is true.
     */
    public boolean paid, paid1;
    public BillingClient billingClient;
    /**
     * Holds the stored "dietitian" string, or after a successful purchase the order id of the
     * first in-app purchase returned by queryPurchases.
     */
    public String Mypurchase;
    public LinearLayout ll_ad, ll_ad1;
    public SharedPreferences my_prefs1, my_prefs, my_prefs_copy;

    public AdView mAdView, mAdView3;

    @Override
    public void onStart() {

        pref88 = getSharedPreferences("pro",0);
        paid = pref88.getBoolean("lock",true);
        pref1 = getSharedPreferences("payment", 0);
        paid1 = pref1.getBoolean("check", true);

        my_prefs = this.getSharedPreferences("MyPref", 0);
        count= my_prefs.getInt("key", count);

        my_prefs1 = getSharedPreferences("my pref1", 0);
        my_prefs1.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Deletes depth-first: all children of a directory are deleted before the directory itself.
     * For a directory holding file a and subdirectory b containing c, the order is a, then c, then
     * b, then the directory. The first failed child delete returns false at once and leaves the
     * remaining entries in place. Null or a path that is neither a file nor a directory returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
        {
            for (String child : fileOrDirectory.list())
            {
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            }
            return fileOrDirectory.delete();
        }
        else if(fileOrDirectory != null && fileOrDirectory.isFile())
        {
            return fileOrDirectory.delete();
        }
        else
        {
            return false;
        }
    }

    /**
     * Codes stored in _pendingAction. onPurchasesUpdated branches on them to decide what a billing
     * result should change.
     */
    private static final int PURCHASE = 1;
    private static final int CHECK =2;
    private static final int CONSULT =3;
    private static final int ORDER = 4;
    /**
     * Starts at 0, which matches no code. A billing result that arrives before any tap therefore
     * changes no stored value, although the OK path still restarts MainActivity.
     */
    public int _pendingAction;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_five_obesity);
            tv1 = (TextView)findViewById(R.id.tv5);
            // Html.fromHtml turns the markup inside the string resources into styled text.
            tv1.setText(Html.fromHtml(getResources().getString(R.string.obesity_five)));
            tv2 = (TextView)findViewById(R.id.tv51);
            tv2.setText(Html.fromHtml(getResources().getString(R.string.obesity_five1)));
            tv3 = (TextView)findViewById(R.id.tv52);
            tv3.setText(Html.fromHtml(getResources().getString(R.string.obesity_five2)));
            pref1 = getSharedPreferences("payment", 0);
            paid1 = pref1.getBoolean("check", true);

            pref88 = getSharedPreferences("pro",0);
            paid = pref88.getBoolean("lock",true);

        // Each lookup is scoped to one included bar by finding the include container first, then
        // the button inside it.
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        cpromoButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        proButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        cpromoButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        proButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        my_prefs_copy = getSharedPreferences("ashish", 0);
        // Empty when nothing has been stored yet.
        Mypurchase = my_prefs_copy.getString("dietitian", "");
        my_prefs_copy.getString("info", "");
        my_prefs_copy.getString("diet.chart","");
        my_prefs_copy.getString("info1","");

        // Stored "lock" false selects the go_to_pro_feature image for both bars. The default true
        // selects unlock_pro.
        if(!paid){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // setListener(this) routes every purchase update to onPurchasesUpdated. The connection is
        // asynchronous, and its outcome goes to FiveBillingCallback.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new FiveBillingCallback(this));


        cpromoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only records the action; its meaning takes effect when a later billing
                    // result reaches onPurchasesUpdated.
                    _pendingAction = CONSULT;

                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cpromoButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    _pendingAction = CONSULT;

                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    _pendingAction=ORDER;

                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    _pendingAction=ORDER;

                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While paid is still true, a tap records PURCHASE. Once it is false, the tap
                // opens AllProfeatures instead.
                if(paid) {
                    try {

                        _pendingAction = PURCHASE;
                    } catch (IllegalStateException i) {
                        i.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!paid){
                    Intent init = new Intent(FiveActivity.this, AllProfeatures.class);
                    startActivity(init);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same branching as the first bar's unlock button.
                if(paid) {
                    try {

                        _pendingAction = PURCHASE;
                    } catch (IllegalStateException i) {
                        i.printStackTrace();
                        Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!paid){

                    Intent init = new Intent(FiveActivity.this, AllProfeatures.class);
                    startActivity(init);
                }
            }
        });

        /****************************** Contact us Code ****************************/
        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chooser lets the user pick a mail app. If no app can handle it, the
                // ActivityNotFoundException is swallowed and the tap does nothing.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                // below statement will allow only email apps to handle this intent
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        proButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Identical to the first bar's contact handler.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                // below statement will allow only email apps to handle this intent
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        my_prefs = this.getSharedPreferences("MyPref", 0);
        count= my_prefs.getInt("key", count);

        my_prefs1 = getSharedPreferences("my pref1", 0);
        my_prefs1.getInt("ads", 0);

        promo1 = (ImageView) findViewById(R.id.promo);
        sub1 = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);

        ll1 = (LinearLayout) findViewById(R.id.AdsCross1);
        ll12 = (LinearLayout) findViewById(R.id.AdsCross2);
        ll_ad = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded.
        ll_ad.setVisibility(View.GONE);
        ll_ad1 = (LinearLayout) findViewById(R.id.linearads2);
        ll_ad1.setVisibility(View.GONE);

        // Empty listeners make these layouts clickable, so taps on them stop there and do not
        // reach views behind.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ll12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens GiftActivity.
        promo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent init = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(init);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

            System.gc();
            Runtime.getRuntime().gc();
            mc.clear();

            // Ads are requested only while paid1 is true. Each AdView is hidden before loading and
            // revealed together with its container only when a load succeeds, so a failed load
            // leaves the space collapsed.
            if (paid1) {
                mAdView = (AdView) findViewById(R.id.adView1);
                mAdView.setVisibility(View.GONE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mAdView.setVisibility(View.VISIBLE);
                        ll_ad.setVisibility(View.VISIBLE);
                    }
                });

                mAdView3 = (AdView) findViewById(R.id.adView2);
                mAdView3.setVisibility(View.GONE);
                AdRequest adRequest3 = new AdRequest.Builder().build();
                mAdView3.loadAd(adRequest3);
                mAdView3.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mAdView3.setVisibility(View.VISIBLE);
                        ll_ad1.setVisibility(View.VISIBLE);
                    }
                });


            }

        }
        catch (Throwable t)
        {
            throw t;
        }
    }
    @Override
    public void onDestroy() {
        // The null checks are needed because the ad views are assigned only when paid1 was true in
        // onCreate.
        if (mAdView != null) mAdView.destroy();
        if (mAdView3 != null) mAdView3.destroy();
        super.onDestroy();
        try
        {
            // Removes the app's whole cache directory every time this activity is destroyed. Any
            // exception is printed and does not stop the rest of onDestroy.
            File cache=FiveActivity.this.getCacheDir();
            deleteRecursive(cache);
        }
        catch (Exception e){e.printStackTrace();}

        try {
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;
        } catch (Exception e) {
            Log.e("Constraints", "Exception: ", e);
            return;
        }
    }


    @Override
    public void onBackPressed() {

        // Each press below 3 advances the counter by one and saves it with apply. For example, a
        // stored 2 becomes 3 on the next press, and the check below then shows the dialog in that
        // same call.
        if(count==0){
            count = 1;
            my_prefs = this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = my_prefs.edit();
            editor.putInt("key", count);
            editor.apply();
        }
        else if(count==1){
            count = 2;
            my_prefs = this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = my_prefs.edit();
            editor.putInt("key", count);
            editor.apply();
        }
        else if(count==2){
            count = 3;
            my_prefs = this.getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = my_prefs.edit();
            editor.putInt("key", count);
            editor.apply();
        }
        // At 3 the activity stays open and the non-cancelable rating dialog is shown. Otherwise
        // the activity finishes.
        if(count==3){
            dialog45 = new AlertDialog.Builder(FiveActivity.this).create();
            dialog45.show();
            dialog45.setContentView(R.layout.rateus);
            dialog45.setCancelable(false);
            dialog45.setTitle("");
            Button bawesome = (Button)dialog45.findViewById(R.id.bawesome);
            Button breason = (Button)dialog45.findViewById(R.id.breason);
            Button blater = (Button)dialog45.findViewById(R.id.blater);

            // Each button gets a listener holding this activity; what they do on tap is decided in
            // those classes.
            bawesome.setOnClickListener(new FiveRateAppClickListener(this));
            blater.setOnClickListener(new FiveCancelClickListener(this));
            breason.setOnClickListener(new FiveEmailFeedbackClickListener(this));
        }
        else {
            finish();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only OK and ITEM_ALREADY_OWNED change stored state. USER_CANCELED and every other code
        // are ignored.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:

                // The order id is taken from the first in-app purchase the client reports, not
                // from the list passed into this callback.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                Mypurchase = purchasesResult.getPurchasesList().get(0).getOrderId();
                purchasesResult.getPurchasesList().get(0).getOrderId();
                // CHECK writes "check" false, so later onCreate calls skip loading ads.
                if (_pendingAction == CHECK) {
                    if (paid1) {
                        SharedPreferences.Editor editor = pref1.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        paid1 = false;
                    }
                } else if (_pendingAction == PURCHASE) {
                    // PURCHASE writes "lock" false, so the next onCreate shows the
                    // go_to_pro_feature image and unlock taps open AllProfeatures.
                    if (paid) {
                        SharedPreferences.Editor editor = pref88.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        paid = false;
                    }
                }
                else if (_pendingAction == CONSULT) {
                    // Saves the order id under "dietitian" and an instruction text under "info" in
                    // the my_prefs_copy file, then reloads Mypurchase from that file.
                    SharedPreferences.Editor editor= my_prefs_copy.edit();
                    editor.putString("dietitian", Mypurchase);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    Mypurchase = my_prefs_copy.getString("dietitian"," ");
                    my_prefs.getString("info"," ");

                }
                else if(_pendingAction == ORDER){
                    // Writes empty "diet.chart" and "info1" values into the "sampleuser"
                    // preference file.
                    SharedPreferences.Editor editor= getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1","");
                    editor.apply();
                    my_prefs.getString("diet.chart","");
                    my_prefs.getString("info1","");
                }
                // After the stored state is updated, this activity closes and MainActivity is
                // started. The consume loop below still runs in the same call.
                finish();
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);

                // Each purchase reported as PURCHASED is consumed, which lets the same in-app item
                // be bought again. The consume result is delivered to FiveResultHandler.
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken = purchase.getPurchaseToken();

                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build();
                        this.billingClient.consumeAsync(consumeParams, new FiveResultHandler(this));
                    }
                }


                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                // Handle an error caused by a user cancelling the purchase flow.
                break;
            // Applies the same per-action updates as OK, but without querying purchases,
            // restarting MainActivity or consuming anything. For CONSULT, the order id saved is
            // whatever Mypurchase already held.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (_pendingAction == CHECK) {
                    if (paid1) {
                        SharedPreferences.Editor editor = pref1.edit();
                        editor.putBoolean("check", false);
                        editor.apply();
                        paid1 = false;
                    }
                } else if (_pendingAction == PURCHASE) {
                    if (paid) {
                        SharedPreferences.Editor editor = pref88.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        paid = false;
                    }
                }
                else if (_pendingAction == CONSULT) {
                    SharedPreferences.Editor editor= my_prefs_copy.edit();
                    editor.putString("dietitian", Mypurchase);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    Mypurchase = my_prefs_copy.getString("dietitian"," ");
                    my_prefs.getString("info"," ");
                }
                else if(_pendingAction == ORDER){
                    SharedPreferences.Editor editor= getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart", "");
                    editor.putString("info1","");
                    editor.apply();
                    my_prefs.getString("diet.chart","");
                    my_prefs.getString("info1","");
                }
                break;
            // Any other response code leaves flags and strings unchanged.
            default:
                break;
        }
    }


}
