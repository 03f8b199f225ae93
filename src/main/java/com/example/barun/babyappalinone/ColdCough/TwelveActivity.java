/*
 * Displays three HTML-formatted string resources and a bottom button bar that appears twice, in
 * the `include` and `include1` layouts, with the same handlers on each copy. Flags read from
 * SharedPreferences drive the screen: "payment"/"check" decides whether banner ads load, and
 * "pro"/"lock" decides the pro button's artwork and action. Purchase buttons only record a
 * `purchaseType`. `onPurchasesUpdated` later reads that field to choose which preference file to
 * update after a Play Billing result. A back-press counter stored in "MyPref" counts up to 3 and
 * then shows a rate dialog instead of closing. `onDestroy` releases the ads and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.ColdCough;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.billing2.TwelveAppLinkListener;
import app.billing2.TwelveResetListener;
import app.billing2.FeedbackEmailListener;
import app.billing2.TwelveSetupListener;
import app.billing2.TwelveBillingListener;

/**
 * Acts as its own `PurchasesUpdatedListener`, so the `BillingClient` built in `onCreate` reports
 * every purchase result back to `onPurchasesUpdated` here.
 */
public class TwelveActivity extends Activity implements PurchasesUpdatedListener {
    public TextView tv,tv1,tv2;
    public MemoryCache helper = new MemoryCache();
    /**
     * True while ads should be shown; mirrors "check" in the "payment" preferences and is set
     * false after a type 2 purchase.
     */
    public boolean f;
    public ImageView iv,iv1,iv2;
    /**
     * Back-press counter persisted under "key" in "MyPref"; the value 3 means the rate dialog is
     * due.
     */
    public int key;
    public LinearLayout layout1,layout2,layout4,layout5;
    public AdView adView1,adView2;
    public SharedPreferences myPrefs;
    public AlertDialog rateDialog;
    public SharedPreferences sp;
    public SharedPreferences payment;
    public SharedPreferences sharedPreferences;
    public SharedPreferences proPrefs;
    public String s2;
   @Override
    public void onBackPressed() {


        // Advances the counter by one per press and saves it at once. Example: with a stored 0,
        // the first press saves 1 and, since 1 is not 3, the activity finishes. The third press
        // turns 2 into 3 and shows the dialog.
        if (key==0) {

            key=1;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",key);
            editor.apply();

        } else if(key==1) {
            key = 2;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",key);
            editor.apply();

        } else if(key==2){

            key =3;
            myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",key);
            editor.apply();




        }
        // A counter already at 3 matches none of the branches above, so it stays 3 and every later
        // press shows the dialog again. Any value above 3 simply finishes.
        if (key ==3){


            // `show()` is called before `setContentView` so the custom "rateus" layout replaces
            // the content that AlertDialog installs when it is first shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            rateDialog = builder.create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancel disabled, back presses and outside taps cannot dismiss the dialog; only
            // its three buttons react, each through a listener given this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new TwelveAppLinkListener(this));
            later.setOnClickListener(new TwelveResetListener(this));
            reason.setOnClickListener(new FeedbackEmailListener(this));
        }
        else {
            finish();


        }
    }
    public BillingClient billingClient;
    /**
     * True while pro is still locked; mirrors "lock" in the "pro" preferences and is set false
     * after a type 1 purchase.
     */
    public boolean f1;
    public Button order, consult, contactus, pro,  order1, consult1, contactus1, pro1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelve);

        tv = (TextView) findViewById(R.id.tw);
        String twe = getResources().getString(R.string.twe);
        Spanned txtlist = Html.fromHtml(twe);
        tv.setText(txtlist);
        tv1 = (TextView) findViewById(R.id.tw1);
        String twe1 = getResources().getString(R.string.twe1);
        Spanned txtlist1 = Html.fromHtml(twe1);
        tv1.setText(txtlist1);
        tv2 = (TextView) findViewById(R.id.tw2);
        String twe2 = getResources().getString(R.string.twe2);
        Spanned txtlist2 = Html.fromHtml(twe2);
        tv2.setText(txtlist2);

        payment = getSharedPreferences("payment",MODE_PRIVATE);
        // The default of true means ads are shown until a purchase has saved false.
        f = payment.getBoolean("check", true);


        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The current field value is the default, so on a fresh create with nothing stored the
        // counter starts at 0.
        key=myPrefs.getInt("key",key);
        sp=getSharedPreferences("my pref1",MODE_PRIVATE);
        sp.getInt("ads",0);


        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // The default of true means pro counts as locked until a type 1 purchase has been
        // recorded.
        f1 = proPrefs.getBoolean("lock", true);


        // Each button is looked up inside its included layout because both copies of the bar reuse
        // the same structure; the `*1` buttons come from `include1`.
        order=(Button)findViewById(R.id.include).findViewById(R.id.order);

        consult=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactus=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        pro=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);

        consult1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactus1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        pro1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        sharedPreferences = getSharedPreferences("ashish", MODE_PRIVATE);
        // Holds the saved order id. It is overwritten with a fresh order id when a purchase
        // succeeds.
        s2 = sharedPreferences.getString("dietitian", "");
        // the remaining values are read but not kept
        sharedPreferences.getString("info","");
        sharedPreferences.getString("diet.chart", "");
        sharedPreferences.getString("info1","");


        // Unlocked users see the "go to pro feature" artwork and locked users see "unlock pro".
        // The click handlers below branch on the same flag.
        if(!f1){
            pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            pro.setBackgroundResource(R.drawable.unlock_pro);
            pro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Registers this activity as the purchase listener. Enabling pending purchases lets
        // delayed-payment purchases still be delivered to `onPurchasesUpdated`.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        // The connection is set up asynchronously; the setup listener receives this activity so it
        // can reach the client and fields once connected.
        billingClient.startConnection(new TwelveSetupListener(this));
       consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Type 3 makes a later purchase result save the order id and an instruction
                    // message under "dietitian" and "info".
                    purchaseType = 3;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseType = 3;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Type 4 makes a later purchase result write empty "diet.chart" and "info1"
                    // values to the "sampleuser" preferences.
                    purchaseType = 4;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseType = 4;
                }catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pro is locked the click records type 1 for the purchase flow; once
                // unlocked the same button opens `AllProfeatures` instead.
                if (f1) {
                    try{
                        purchaseType = 1;
                    }catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(TwelveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    if (!f1) {
                        Intent int1 = new Intent(TwelveActivity.this, AllProfeatures.class);
                        startActivity(int1);
                    }
                }
            }

        });
        pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (f1) {
                    try{
                        purchaseType = 1;
                    }catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(TwelveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    if (!f1) {
                        Intent int1 = new Intent(TwelveActivity.this, AllProfeatures.class);
                        startActivity(int1);
                    }
                }
            }
        });


        contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `ACTION_SENDTO` with a bare `mailto:` URI limits the chooser to email apps. The
                // recipient, subject and opening body text are prefilled.
                Intent ints = new Intent(Intent.ACTION_SENDTO);
                ints.setData(Uri.parse("mailto:")); // only email apps should handle this
                ints.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightkids.example"});
                ints.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                ints.putExtra(Intent.EXTRA_TEXT, "Dear Brightkids.example Technical Support\n"
                        + "I downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                // When no app can handle the intent, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(ints, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // No email app installed.
                }
            }
        });
        contactus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same email intent as the first bar's contact button.
                Intent ints = new Intent(Intent.ACTION_SENDTO);
                ints.setData(Uri.parse("mailto:")); // only email apps should handle this
                ints.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightkids.example"});
                ints.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                ints.putExtra(Intent.EXTRA_TEXT, "Dear Brightkids.example Technical Support\n"
                        + "I downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(ints, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // No email app installed.
                }
            }
        });
        iv=(ImageView)findViewById(R.id.promo);
        iv1=(ImageView)findViewById(R.id.sub);
        iv2=(ImageView)findViewById(R.id.back);
        layout1=(LinearLayout)findViewById(R.id.AdsCross1);
        layout2=(LinearLayout)findViewById(R.id.AdsCross2);
        layout4=(LinearLayout) findViewById(R.id.linearads1);
        // The ad containers start hidden and are revealed only once their ad has loaded, so a
        // failed load leaves no empty space.
        layout4.setVisibility(View.GONE);
        layout5=(LinearLayout)findViewById(R.id.linearads2);
        layout5.setVisibility(View.GONE);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no action on tap
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no action on tap
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promo image opens `GiftActivity` on top of this screen.
                Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back image goes through the same counter and rate-dialog logic as
                // the hardware back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads are requested only while "check" is still true. Each `AdView` stays hidden until its
        // own `onAdLoaded` shows both the view and its container.
        if (f) {
            adView1 = (AdView) findViewById(R.id.adView1);
            adView1.setVisibility(View.GONE);
            AdRequest.Builder adR1 = new AdRequest.Builder();
            AdRequest adRequest1 = adR1.build();
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    layout4.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest.Builder adR2 = new AdRequest.Builder();
            AdRequest adRequest2 = adR2.build();
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    layout5.setVisibility(View.VISIBLE);


                }
            });
        }
    }

    @Override
    public void onStart() {
        // The flags and counter are re-read each time the activity becomes visible, so values
        // changed by another screen reach the fields here. Button artwork set in `onCreate` is not
        // redrawn.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        f1 = proPrefs.getBoolean("lock", true);
        payment=getSharedPreferences("payment",MODE_PRIVATE);
        f = payment.getBoolean("check", true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        key=myPrefs.getInt("key",key);
        sp=getSharedPreferences("my pref1",MODE_PRIVATE);
        sp.getInt("ads",0);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // The ad views are destroyed before `super.onDestroy()`; the null checks cover the case
        // where ads were never loaded because `f` was false.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Deletes the app's cache directory and everything under it; any exception is only
        // printed.
        try {
            File dir = getCacheDir();
            deleteRecursive(dir);
        }catch (Exception e){
            e.printStackTrace();
        }

        System.gc();
        Runtime.getRuntime().gc();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        }catch (Exception e){
            Log.e("Constraints","Exception: "+ e);
        }
    }

    /**
     * Deletes depth first: every child goes before its directory, because `File.delete` fails on a
     * non-empty directory. Example: for cache/a/b.txt it removes b.txt, then a, then cache. It
     * returns false at the first failed delete, leaving any remaining entries, and also for null
     * or a path that is neither file nor directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if(!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            }

            return fileOrDirectory.delete();
        }
        else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        else
            return false;
    }

    /**
     * Chosen by the last button tapped: 1 pro unlock, 2 ad removal, 3 and 4 the two order types.
     * The value 0 matches no branch, so preferences are left untouched.
     */
    public int purchaseType = 0;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // `OK` updates preferences, navigates and consumes the purchases. `ITEM_ALREADY_OWNED`
        // only updates preferences. `USER_CANCELED` and every other code change nothing.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:

                // Expects the cached in-app purchase list to hold at least one entry; the order id
                // of the first one is stored in `s2` for the type 3 branch.
                Purchase.PurchasesResult result1=billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                s2 = result1.getPurchasesList().get(0).getOrderId();
                result1.getPurchasesList().get(0).getSku();
                if (purchaseType==2){
                    // The flag check avoids a redundant write. Clearing "check" stops ads from
                    // loading the next time `onCreate` runs.
                    if(f) {
                        SharedPreferences.Editor editor = payment.edit();
                        editor.putBoolean("check",false);
                        editor.apply();
                        f=false;
                    }
                } else if (purchaseType==1) {
                    if(f1) {
                        SharedPreferences.Editor editor = proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        f1=false;
                    }
                } else if(purchaseType==3){


                    // Saves the order id with a message asking the user to send it to support;
                    // `s2` is then read back from the same file.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("dietitian", s2);
                    editor.putString("info","you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-");
                    editor.apply();
                    s2 = sharedPreferences.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }
                else if(purchaseType==4){
                    // These keys are written to the "sampleuser" file, which is separate from the
                    // "ashish" file read in `onCreate`.
                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart","");
                    editor.putString("info1","");
                    editor.apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
                // `finish()` only schedules the close, so `MainActivity` still starts and the
                // consume loop below still runs on this instance.
                finish();
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);

                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED) {
                        // Consume the purchase so it can be bought again.
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        // Each purchased item is consumed asynchronously with a listener given
                        // this activity. Items in a pending state are skipped and stay unconsumed.
                        ConsumeResponseListener listener = new TwelveBillingListener(this);
                        billingClient.consumeAsync(consumeParams, listener);
                    }

                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;

            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // An already-owned item unlocks the same way as a new purchase, but without
                // querying or consuming. Type 3 therefore saves whatever order id `s2` already
                // held.
                if (purchaseType==2){
                    if(f) {
                        SharedPreferences.Editor editor = payment.edit();
                        editor.putBoolean("check",false);
                        editor.apply();
                        f=false;
                    }
                } else if (purchaseType==1)
                {
                    if(f1) {
                        SharedPreferences.Editor editor = proPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.apply();
                        f1=false;
                    }
                }else if(purchaseType==3){

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("dietitian", s2);
                    editor.putString("info","you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-");
                    editor.apply();
                    s2 = sharedPreferences.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                }
                else if(purchaseType==4){
                    SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                    editor.putString("diet.chart","");
                    editor.putString("info1","");
                    editor.apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }

                break;
        }
    }
}
