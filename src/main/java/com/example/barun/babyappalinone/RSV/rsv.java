/*
 * Shows a screen with two matching panels of buttons for upgrading, ordering, consulting and
 * contacting support, plus optional banner ads, and applies the results of in-app purchases.
 * onCreate and onStart load several SharedPreferences files into the fields lock, check,
 * press_count and dietitian. The purchase-type buttons only record a number in pendingAction, and
 * onPurchasesUpdated later reads that number to decide which flag to clear or which order strings
 * to store. The billing client is built in onCreate with this activity as its purchases listener.
 * onBackPressed counts presses in the "MyPref" file and shows a rating dialog from the third press
 * on, and onDestroy releases the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.RSV;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui2.RsvOpenStoreClickListener;
import app.billing.ui2.RsvResetStateClickListener;
import app.billing.ui2.RsvEmailFeedbackClickListener;
import app.billing.ui2.ProductQueryCallback;
import app.billing.ui2.LegacyPurchaseStateHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class rsv extends Activity implements PurchasesUpdatedListener {
    /**
     * Cleared once in onCreate, right after the explicit garbage-collection requests; no other use
     * is shown here.
     */
    public MemoryCache adHelper =new MemoryCache();
    /**
     * Persisted back-press counter under "key" in "MyPref", running 0 to 3; once it reaches 3,
     * every later back press shows the rating dialog instead of finishing.
     */
    public int press_count;
    public ImageView sub,back,promo;
    /**
     * Read from the "pro" file with a default of true; while true, the unlock buttons start the
     * purchase path, and when false they show the pro-feature image and open AllProfeatures.
     */
    public boolean lock;
    public SharedPreferences MyPref;
    public AlertDialog alertdialog;
    public SharedPreferences ads_pref;
    public SharedPreferences pro_pref;
    public String dietitian;
    public SharedPreferences orderPrefs;
    public LinearLayout ad_cross1,ad_cross2,linear1,linear2;
    public AdView mAdView1,mAdView2;
    /**
     * Read from the "payment" file with a default of true, so a fresh install requests banner ads
     * until a purchase handled with pendingAction 2 stores false.
     */
    public boolean check;
    public SharedPreferences payment;


    public Button unlockpro1,unlockpro2,order1,order2,consult1,consult2,contactus1,contactus2;
    // 1 = unlock pro, 2 = remove ads, 3 = consultation, 4 = diet chart order
    public int pendingAction;
    /**
     * Created in onCreate and also used in onPurchasesUpdated to query and consume purchases.
     */
    public BillingClient billingClient;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whatisrsvsyntactical);
        payment = getSharedPreferences("payment",0);
        check=payment.getBoolean("check", true);

        MyPref = getSharedPreferences("MyPref",0);
        // The field is still 0 on first creation, so an empty preference file gives a count of 0.
        press_count = MyPref.getInt("key", press_count);

        ads_pref=getSharedPreferences("my pref1",0);
        ads_pref.getInt("ads",0);
        pro_pref = getSharedPreferences("pro",0);
        lock = pro_pref.getBoolean("lock", true);

        // Each panel is an included layout with its own ids (order vs order1), so the buttons are
        // looked up inside the matching include view.
        View include = findViewById(R.id.include);
        order1= include.findViewById(R.id.order);

        consult1 = include.findViewById(R.id.consult);

        contactus1= include.findViewById(R.id.contact_us);

        unlockpro1 =include.findViewById(R.id.unlock_pro);

        View include2 = findViewById(R.id.include1);
        order2 = include2.findViewById(R.id.order1);

        consult2 = include2.findViewById(R.id.consult1);

        contactus2 = include2.findViewById(R.id.contact_us1);

        unlockpro2 = include2.findViewById(R.id.unlock_pro1);


        orderPrefs = getSharedPreferences("ashish", 0);
        // An empty string stands for "no consultation order recorded yet"; onPurchasesUpdated
        // overwrites this field from the purchase query.
        dietitian = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // The image is chosen once here from lock; onStart refreshes lock but not these
        // backgrounds.
        if(lock) {
            unlockpro1.setBackgroundResource(R.drawable.unlock_pro);
            unlockpro2.setBackgroundResource(R.drawable.unlock_pro);
        }else {
            unlockpro1.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockpro2.setBackgroundResource(R.drawable.go_to_pro_feature);

        }


        // Passing this activity as the listener is what routes purchase results into
        // onPurchasesUpdated; the connection is started immediately after.
        billingClient = new BillingClientImpl(null, true, this, this);

        billingClient.startConnection(new ProductQueryCallback(this));



        // The consult buttons only set pendingAction to 3; the value is read later when a purchase
        // result arrives in onPurchasesUpdated.
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                                try {
                                    pendingAction = 3;
                                } catch (IllegalStateException afe) {
                                    afe.printStackTrace();
                                    Toast.makeText(rsv.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }




            }
        });

        consult2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                                try {

                                    pendingAction = 3;

                                } catch (IllegalStateException afe) {
                                    afe.printStackTrace();
                                    Toast.makeText(rsv.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }



            }
        });

        // The order buttons set pendingAction to 4, which makes onPurchasesUpdated write the
        // diet-chart strings.
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                                try {


                                    pendingAction = 4;

                                } catch (IllegalStateException afe) {
                                    afe.printStackTrace();
                                    Toast.makeText(rsv.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }




            }
        });
        order2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                                try {

                                    pendingAction = 4;

                                } catch (IllegalStateException afe) {
                                    afe.printStackTrace();
                                    Toast.makeText(rsv.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }


            }
        });

        // lock is tested at click time, so a value refreshed by onStart decides between recording
        // pendingAction 1 and opening AllProfeatures.
        unlockpro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lock) {


                                    try {
                                        pendingAction = 1;
                                    } catch (IllegalStateException afe) {
                                        afe.printStackTrace();
                                        Toast.makeText(rsv.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                    }


                }
                else {
                    if (!lock) {
                        Intent intent = new Intent(rsv.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            }
        });
        unlockpro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(lock) {

                                    try {


                                        pendingAction = 1;

                                    } catch (IllegalStateException afe) {
                                        afe.printStackTrace();
                                        Toast.makeText(rsv.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                    }


                }
                else {
                    if (!lock) {
                        Intent intent = new Intent(rsv.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            }
        });

        contactus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                // recipient, a subject holding the app name, and a body template are filled in as
                // extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");

                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app installed
                }
            }
        });
        // Same email intent as contactus1, for the second panel.
        contactus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                email.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");

                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    // no mail app installed
                }
            }
        });
        promo= findViewById(R.id.promo);
        sub = findViewById(R.id.sub);
        back = findViewById(R.id.back);
        ad_cross1 = findViewById(R.id.AdsCross1);
        ad_cross2 = findViewById(R.id.AdsCross2);
        linear1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are only shown by the ad listeners below after an ad
        // has loaded.
        linear1.setVisibility(View.GONE);
        linear2 = findViewById(R.id.linearads2);
        linear2.setVisibility(View.GONE);
        ad_cross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ad_cross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the back image through onBackPressed makes it share the press counter
                // and the rating dialog.
                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();

        // Ads are requested only when check was true at creation; a later change picked up by
        // onStart does not load or remove ads on this instance.
        if(check){

            mAdView1 =findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(mAdView1, View.GONE);

            AdRequest adRequest1 = new AdRequest(builder1);
            mAdView1.loadAd(adRequest1);
            // Only a successful load reveals the ad and its container; a failed load leaves the
            // container GONE as set above.
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView1.setVisibility(View.VISIBLE);
                    linear1.setVisibility(View.VISIBLE);

                }
            });

            mAdView2 =findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(mAdView2, View.GONE);

            AdRequest adRequest2 = new AdRequest(builder2);
            mAdView2.loadAd(adRequest2);
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView2.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);


                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Each press advances the stored count by one and saves it with apply, so it survives
        // restarts; from 0, the first press stores 1 and finishes, the second stores 2 and
        // finishes, and the third stores 3 and falls into the dialog branch below.
        if (press_count==0){
            press_count= 1;
            MyPref = getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = MyPref.edit();
            editor.putInt("key",press_count);
            editor.apply();
        }else if (press_count==1){

            press_count= 2;
            MyPref = getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = MyPref.edit();
            editor.putInt("key",press_count);
            editor.apply();
        }else if (press_count==2){
            press_count= 3;
            MyPref = getSharedPreferences("MyPref",0);
            SharedPreferences.Editor editor = MyPref.edit();
            editor.putInt("key",press_count);
            editor.apply();

        }
        // No branch above changes a count of 3, so from then on every back press reaches the
        // dialog and the activity is not finished here.
        if (press_count==3){
            // The dialog is shown before setContentView so the rateus layout is in place when its
            // three buttons are looked up by id.
            alertdialog = new AlertDialog.Builder(this).create();
            alertdialog.show();
            alertdialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside touches do not dismiss it; its buttons
            // handle the outcome.
            alertdialog.setCancelable(false);
            alertdialog.setTitle("");
            Button awesome = alertdialog.findViewById(R.id.bawesome);
            Button reasone = alertdialog.findViewById(R.id.breason);
            Button later = alertdialog.findViewById(R.id.blater);

            // Each of the three listeners receives this activity to act on.
            awesome.setOnClickListener(new RsvOpenStoreClickListener(this));

            later.setOnClickListener(new RsvResetStateClickListener(this));

            reasone.setOnClickListener(new RsvEmailFeedbackClickListener(this));

        }else{
            finish();
        }

    }



    @Override
    public void onDestroy() {
        // The ad views are only assigned when check was true, hence the null checks before
        // destroying them.
        if (mAdView1 != null) mAdView1.destroy();
        if (mAdView2 != null) mAdView2.destroy();
        super.onDestroy();
        try {
            // The whole cache directory is deleted on each destroy; any exception is printed and
            // does not stop the rest of onDestroy.
            deleteRecursive(getCacheDir());


        } catch (Exception e) {

            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {

            // Any exception from this block is logged with the tag "Constraints" and does not
            // propagate out of onDestroy.
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;

        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");

        }

    }
    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries, and
     * stops at the first child that cannot be deleted, returning false and leaving the remaining
     * entries.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        // A plain file is deleted directly; a null or nonexistent path falls through to false.
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        return false;
    }
    /**
     * Re-reads lock, check and press_count so this screen sees values changed by other activities
     * while it was stopped.
     */
    @Override
    public void onStart() {
        pro_pref = getSharedPreferences("pro",0);
        lock = pro_pref.getBoolean("lock", true);
        payment = getSharedPreferences("payment",0);
        check=payment.getBoolean("check", true);

        MyPref = getSharedPreferences("MyPref",0);
        // The current field value is the fallback, so a missing key keeps the in-memory count.
        press_count = MyPref.getInt("key", press_count);

        ads_pref=getSharedPreferences("my pref1",0);
        ads_pref.getInt("ads",0);
        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
       // Only the OK and ITEM_ALREADY_OWNED codes are handled; any other response code leaves all
       // state untouched.
       int responseCode = billingResult.a;

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Queries in-app purchases and takes the first record; dietitian is set from it, so a
            // pendingAction 3 order stores the value taken from that record.
            Purchase.PurchasesResult purchasesResult=billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase purchase2=purchasesResult.a.get(0);
            dietitian=purchase2.a();
            Purchase purchase4=purchasesResult.a.get(0);
            purchase4.a();

            // pendingAction picks the effect: 2 clears check, 1 clears lock, 3 stores dietitian
            // with the info text in orderPrefs, and 4 writes empty diet.chart and info1 strings to
            // the "sampleuser" file. Any other value, including the initial 0, changes nothing,
            // but the activity still finishes and opens MainActivity.
            if(pendingAction== 2) {
                // The guard writes only when the flag is still true, so repeated results do not
                // rewrite the preference.
                if (check) {
                    AppUtils.saveBoolean(payment, "check", false);
                    check = false;
                }
            }else if(pendingAction== 1){
                if (lock) {
                    AppUtils.saveBoolean(pro_pref, "lock", false);
                    lock = false;
                }

            }else if(pendingAction== 3) {

                SharedPreferences.Editor editor = orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = orderPrefs.getString("dietitian", " ");
                orderPrefs.getString("info", " ");


            }else if(pendingAction== 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                orderPrefs.getString("diet.chart", "");
                orderPrefs.getString("info1", "");


            }

            // finish only schedules this activity to close, so MainActivity is still started and
            // the consume loop below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Each item in the PURCHASED state is consumed so the in-app product can be bought
            // again; the result goes to LegacyPurchaseStateHandler.
            for (Purchase purchases : list) {
                // consume each purchased item
                if (purchases.b() == Purchase.PurchaseState.PURCHASED) {
                    String token = purchases.c();
                    // A null value throws out of the callback, so later items in the list are not
                    // consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams params                           =   new ConsumeParams();
                    params.a = token;
                    LegacyPurchaseStateHandler responseListener = new LegacyPurchaseStateHandler(this);

                    billingClient.consumeAsync(params, responseListener);

                }
            }


        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Already-owned items get the same pendingAction effects as OK, but nothing is queried
            // or consumed and the user stays on this screen.
            if(pendingAction== 2) {
                if (check) {
                    AppUtils.saveBoolean(payment, "check", false);
                    check = false;
                }
            }else if(pendingAction== 1){
                if (lock) {
                    AppUtils.saveBoolean(pro_pref, "lock", false);
                    lock = false;
                }

            }else if(pendingAction== 3) {

                SharedPreferences.Editor editor = orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = orderPrefs.getString("dietitian", " ");
                orderPrefs.getString("info", " ");




            }else if(pendingAction== 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                orderPrefs.getString("diet.chart", "");
                orderPrefs.getString("info1", "");


            }








        }



    }

}
