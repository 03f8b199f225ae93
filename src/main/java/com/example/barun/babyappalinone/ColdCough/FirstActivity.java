/*
 * Shows a cold-and-cough information screen with HTML-formatted text, two matching rows of order,
 * consult, contact and pro-unlock buttons, and optional banner ads. State lives in several
 * SharedPreferences files: "pro" holds the lock flag, "payment" holds the ad flag, "MyPref" holds
 * a back-press counter and "ashish" holds order data. onCreate and onStart read these into fields.
 * The buttons store a pendingAction code, and Play Billing reports purchase results to
 * onPurchasesUpdated, which uses that code to choose which preference to update. Back presses
 * advance a counter, and once it reaches three a rating dialog opens instead of the screen
 * closing.
 */
package com.example.barun.babyappalinone.ColdCough;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.billing2.FirstBillingSetupListener;
import app.billing2.FirstRateListener;
import app.billing2.FirstDismissListener;
import app.billing2.FirstFeedbackListener;
import app.billing2.FirstPurchaseResponseListener;

public class FirstActivity extends Activity implements PurchasesUpdatedListener {

    public TextView titleText;
    public TextView subtitleText;
    public TextView tvText;
    public TextView tvwText;
    public Button orderButton, orderButton1;
    public Button contactUsButton, contactUsButton1;
    public Button unlockProButton, unlockProButton1;
    public Button consultButton, consultButton1;
    public BillingClient billingClient;
    /**
     * proPrefs holds the lock flag, paymentPrefs the ad flag and ashishPrefs the stored order
     * number and its instruction text.
     */
    public SharedPreferences proPrefs, ashishPrefs, paymentPrefs;
    public String orderNumber;
    /**
     * locked true means pro features are not yet unlocked, and paymentChecked true means banner
     * ads are loaded; both default to true until a purchase result writes false.
     */
    public boolean locked, paymentChecked;
    public SharedPreferences myPrefs, myPrefs1;
    public MemoryCache billingHelper = new MemoryCache();
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    /**
     * pendingAction is 1 for pro unlock, 3 for consult and 4 for order, and onPurchasesUpdated
     * also handles 2 for the ad flag; rateCount moves from 0 to 3 in onBackPressed.
     */
    public int pendingAction, rateCount;
    public ImageView promoImage, subImage, backImage;
    public AlertDialog rateDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        titleText = (TextView) findViewById(R.id.textView);
        // Html.fromHtml turns the markup stored in the string resource into styled text for the
        // view.
        titleText.setText(Html.fromHtml(getResources().getString(R.string.text)));
        subtitleText = (TextView) findViewById(R.id.textViews);
        subtitleText.setText(Html.fromHtml(getResources().getString(R.string.text1)));
        tvText = (TextView) findViewById(R.id.tv);
        tvText.setText(Html.fromHtml(getResources().getString(R.string.wext)));
        tvwText = (TextView) findViewById(R.id.tvw);
        tvwText.setText(Html.fromHtml(getResources().getString(R.string.wext1)));

        //-------------------------------------Payment Sharred preferenece----------------------------------  */
        paymentPrefs= getSharedPreferences("payment", Context.MODE_PRIVATE);
        // The default is true, so on a fresh install ads stay on until a purchase result stores
        // false under "check".
        paymentChecked = paymentPrefs.getBoolean("check", true);

        //-------------------------------------Rate Me-------------------------------  */
        myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The fallback is the field's current value, which is 0 on first creation because int
        // fields start at zero.
        rateCount = myPrefs.getInt("key",rateCount);
        myPrefs1=getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        myPrefs1.getInt("ads",0);

        //----------------------------------- Pro Lock ------------------------------------  */
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // A missing key counts as locked, so pro features stay closed until a purchase result
        // writes false.
        locked = proPrefs.getBoolean("lock", true);

        //----------------------------------- Order Lock ------------------------------------  */
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        //-----------------------------------------------------------------------------------------
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        ashishPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // The order number from an earlier consult purchase is restored here, or is empty if none
        // was stored.
        orderNumber = ashishPrefs.getString("dietitian","");
        ashishPrefs.getString("info","");
        ashishPrefs.getString("diet.chart","");
        ashishPrefs.getString("info1","");
        // The button background reflects the lock state only when the activity is created.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }

        //----------------------------------------GooglePlay Billing-------------------------------------------- */
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new FirstBillingSetupListener(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Records consult as the pending action, so a later successful purchase stores
                    // the order number under "dietitian".
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {

                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Code 4 makes a later purchase result write the diet-chart keys in the
                    // "sampleuser" preferences.
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // While locked, a click records code 1 so a purchase result can unlock the
                // features; once unlocked, it opens AllProfeatures instead.
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else

                    {
                        if (!locked) {
                            Intent intent = new Intent(FirstActivity.this, AllProfeatures.class);
                            startActivity(intent);
                        }
                    }
                }

        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (locked) {

                    try {


                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FirstActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(FirstActivity.this, AllProfeatures.class);
                    startActivity(intent);

                }

            }
        });
        //------------------------------------------Contact US-------------------------------------- */
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the targets to email apps, and the
                // recipient, a subject with the app name and an opening line are prefilled.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\nI downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    // If no app can take the intent, the exception is caught and the click does
                    // nothing.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no e-mail app installed
                }
            }
        });
        //------------------------------------------Contact US-------------------------------------- */
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
                        + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\nI downloaded your App "
                        + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no e-mail app installed
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1=(LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty space
        // appears when an ad fails to load.
        adsLayout1.setVisibility(View.GONE);


        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The promo image opens GiftActivity through the application context.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                        // The back icon goes through onBackPressed, so it advances the rating
                        // counter exactly as the system back key does.
                        onBackPressed();
                    }
        });


        System.gc();
        Runtime.getRuntime().gc();
        billingHelper.clear();
        // Ads are requested only while no ad purchase is stored; otherwise adView1 and adView2
        // stay null, which onDestroy checks before destroying them.
        if (paymentChecked){

            adView1 = (AdView) findViewById(R.id.adView1);
            // The view stays hidden until its listener gets onAdLoaded, which shows both the view
            // and its container.
            adView1.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);

            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }

            });


            adView2= (AdView) findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView2.loadAd(adRequest1);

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
    public void onBackPressed() {

        // Each back press moves the stored counter one step and saves it under "key" in MyPref. On
        // a fresh install the first press stores 1 and finishes, the second stores 2 and finishes,
        // and the third stores 3 and opens the dialog. No branch moves the counter past 3, so
        // while it stays at 3 every back press opens the dialog instead of finishing.
        if (rateCount == 0)
        {
            rateCount = 1;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();

        }
        else if (rateCount == 1)
        {
            rateCount = 2;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();

        }
        else if(rateCount  == 2)
        {
            rateCount = 3;
            myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateCount);
            editor.apply();
        }

        if(rateCount == 3){
            // The custom layout is applied after show(), once the dialog's window exists, and its
            // buttons are then looked up on the dialog.
            rateDialog =new AlertDialog.Builder(FirstActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Making the dialog non-cancelable means only its three buttons can close it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);

            // Each listener gets this activity, so it can act on the dialog and the screen.
            awesome.setOnClickListener(new FirstRateListener(this));
            later.setOnClickListener(new FirstDismissListener(this));
            reason.setOnClickListener(new FirstFeedbackListener(this));
        }

        else{

            finish();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();
        // OK covers a completed purchase flow, so the pending action is applied and then purchased
        // items are consumed.
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            Purchase.PurchasesResult purchasesResult= billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // The order number is taken from the first in-app purchase the client reports; an
            // empty list would make get(0) throw.
            orderNumber = purchasesResult.getPurchasesList().get(0).a();
            purchasesResult.getPurchasesList().get(0).a();


            // The pending action picks a single change: 2 turns off ads for the next creation, 1
            // unlocks pro features, 3 stores the order number with instructions, and 4 writes
            // empty diet-chart strings.
            if(pendingAction == 2){

                if (paymentChecked) {
                    paymentPrefs.edit().putBoolean("check", false).apply();
                    paymentChecked = false;
                }

            }else  if(pendingAction == 1){

                if (locked) {
                    proPrefs.edit().putBoolean("lock", false).apply();
                    locked = false;
                }

            }
            else if(pendingAction == 3){
                SharedPreferences.Editor editAshishPrefs = ashishPrefs.edit();

                editAshishPrefs.putString("dietitian", orderNumber);
                editAshishPrefs.putString("info","you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                editAshishPrefs.apply();
                // apply() updates the in-memory preferences at once, so this read returns the
                // value just written even before it reaches disk.
                orderNumber = ashishPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");


            }
            else if(pendingAction == 4){
                // This editor writes to the "sampleuser" file, not to ashishPrefs.
                SharedPreferences.Editor editAshishPrefs = getSharedPreferences("sampleuser", 0).edit();
                editAshishPrefs.putString("diet.chart", "");
                editAshishPrefs.putString("info1", "");
                editAshishPrefs.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // finish() only schedules the close, so MainActivity is still started and the loop
            // below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
            // Each item in the PURCHASED state is consumed so it can be bought again, and pending
            // purchases are skipped.
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {

                    String token = purchase.getPurchaseToken();


                    // A purchase without a token cannot be consumed, so the method stops with an
                    // exception.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                    FirstPurchaseResponseListener purchaseResponseListener = new FirstPurchaseResponseListener(this);
                    // The consume result is reported to FirstPurchaseResponseListener.
                    billingClient.consumeAsync(consumeParams, purchaseResponseListener);


                }
            }

        }


        else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // For an item the user already owns, the same change is applied using the orderNumber
            // already in memory. This branch neither navigates nor consumes, so the user stays on
            // this screen.
            if(pendingAction == 2){

                if (paymentChecked) {
                    paymentPrefs.edit().putBoolean("check", false).apply();
                    paymentChecked = false;
                }

            }else  if(pendingAction == 1){

                if (locked) {
                    proPrefs.edit().putBoolean("lock", false).apply();
                    locked = false;
                }

            }
            else if(pendingAction == 3){
                SharedPreferences.Editor editAshishPrefs = ashishPrefs.edit();

                editAshishPrefs.putString("dietitian", orderNumber);
                editAshishPrefs.putString("info","you need to email this order number to our support team." +
                        "Please press following Button to send us your order number :-");
                editAshishPrefs.apply();
                orderNumber = ashishPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");


            }

            else if(pendingAction == 4){
                SharedPreferences.Editor editAshishPrefs = getSharedPreferences("sampleuser", 0).edit();
                editAshishPrefs.putString("diet.chart", "");
                editAshishPrefs.putString("info1", "");
                editAshishPrefs.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");


            }



        }

    }



    @Override
    public void onDestroy() {
        // The ad views exist only when paymentChecked was true in onCreate, hence the null checks.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
			/* delete all cache files of the application */
        try {
            // The app's cache directory is cleared on every destroy, and any failure is only
            // logged.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* garbage collector */
        System.gc();
        Runtime.getRuntime().gc();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }
    }
    /**
     * Deletes depth-first: each child is removed before its parent directory, since a directory
     * must be empty before delete() succeeds. It stops at the first child that fails and returns
     * false, leaving the remaining entries in place. Null or missing paths return false. Example:
     * a folder with file a and empty folder b deletes a, then b, then the folder itself, and
     * returns true.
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

    //SP will be referenced again here
    @Override
    public void onStart() {
        // onStart reads the flags again, so a change made by a purchase or another screen applies
        // when the user returns, before super.onStart runs.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs= getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The fallback is the in-memory count, so a missing key keeps the current value instead of
        // resetting to zero.
        rateCount = myPrefs.getInt("key",rateCount);
        myPrefs1=getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        myPrefs1.getInt("ads",0);

        super.onStart();
    }
}
