/*
 * Shows three HTML-formatted text blocks from string resources, two sets of order, consult,
 * contact and pro buttons, and two banner ads, and reacts to results delivered to d(...). Flags
 * read from SharedPreferences in onCreate and again in onStart ("check" in "payment" and "lock" in
 * "pro", both defaulting to true) decide whether ads load and which pro button image shows. Button
 * taps only record a pendingAction code; d(...) later reads that code to choose which preferences
 * to rewrite, then on result code 0 closes this screen, opens MainActivity and passes qualifying
 * purchases on to billingClient. A back-press counter persisted under "key" in "MyPref" decides
 * between finishing and showing a rating dialog, and onDestroy tears down the ads and empties the
 * cache directory.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.diet.listeners.TwelveRateClickListener;
import app.diet.listeners.TwelveResetClickListener;
import app.diet.listeners.TwelveFeedbackEmailListener;
import app.diet.listeners.TwelveBillingSetupListener;
import app.diet.listeners.TwelveStateHandler;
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
 * Implements i through the d(...) override below; every field is public, and the listener classes
 * from app.diet.listeners are each constructed with this instance.
 */
public class TwelveActivity extends Activity implements i {
    /**
     * Back-press counter running from 0 to 3, loaded from "key" in "MyPref" and saved back on each
     * step until it reaches 3.
     */
    public int pressCount;
    public Button unlockPro,unlockPro1,contactUs,contactUs1,orderButton,consultButton,orderButton1,consultButton1;
    public ImageView sub,promo,back;
    public LinearLayout adsCross1,adsCross2,adsLayout1,adsLayout2;
    public TextView tv,tv1,tv2;
    public AdView adView1,adView2;
    public AlertDialog alert;
    public String dName;
    /**
     * myPrefs is "MyPref", adprefs is "my pref1", paymPrefs is "payment" and prPrefs is "pro"; all
     * are assigned in onCreate and again in onStart, so they are null before onCreate runs.
     */
    public SharedPreferences myPrefs,adprefs,paymPrefs,prPrefs;
    public MemoryCache helper = new MemoryCache();
    public a_2 billingClient;

    public int pendingAction;//0:none,1buy Pro,2buy Ads Free,3talk to dietitian,4order diet plans
    /**
     * The "ashish" preferences file, which holds the "dietitian" string that onCreate reads back
     * into dName.
     */
    public SharedPreferences ashish;
    /**
     * Mirrors of "check" in "payment" and "lock" in "pro"; each is true when its key was never
     * written, and d(...) sets the field and the stored value to false together.
     */
    public boolean paymentPurchased;
    public boolean proFeaturePurchased;


    /**
     * Dispatches on billingResult.a: 0 runs the pendingAction updates, navigates to MainActivity
     * and hands purchases on; 7 runs only the same pendingAction updates; 1 and every other value
     * change nothing.
     */
    @Override
    public void d(final e billingResult,
                                   final List<h> purchases) {
        if (billingResult.a == 0) {

            // Queried with "inapp"; dName becomes a() of the first entry, and that value is what
            // gets stored under "dietitian" when pendingAction is 3.
            h.a_2 result = billingClient.c("inapp");

            dName = result.a.get(0).a();
            result.a.get(0).a();
            int sub = pendingAction;

            // Each flag is cleared only while it is still true, so a repeated result for the same
            // action writes nothing a second time.
            if (pendingAction == 2) {
                if (paymentPurchased) {
                    AppUtils.saveBoolean(paymPrefs, "check", false);
                    paymentPurchased = false;
                }

            } else if (pendingAction == 1) {
                boolean pro = proFeaturePurchased;
                if (pro) {
                    AppUtils.saveBoolean(prPrefs, "lock", false);
                    proFeaturePurchased = false;
                }

            } else if (sub == 3) {
                // Written to the "ashish" file, the same one onCreate reads "dietitian" from, so
                // the stored value survives a restart of this screen.
                SharedPreferences.Editor editor = ashish.edit();
                editor.putString("dietitian", dName);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                dName = ashish.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (sub == 4) {
                // Writes empty strings to the "sampleuser" file, which is a different file from
                // both myPrefs and "ashish".
                SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");

                editor.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }

            // finish() only schedules the close; the rest of this method, including the loop over
            // purchases, still runs after it.
            TwelveActivity.this.finish();
            Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent2);
            for (h purchase : purchases) {

                // Only purchases whose b() is 1 are passed on; a null c() throws
                // IllegalArgumentException out of d(...) and ends the loop, so later purchases in
                // the list are skipped.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // A new f carries the token in its field a, and a fresh TwelveStateHandler
                    // built on this activity is handed over with it for each qualifying purchase.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    TwelveStateHandler stateHandler = new TwelveStateHandler(this);
                    billingClient.a(consumeParams,stateHandler);

                }

            }

        } else if (billingResult.a == 1) {
            // nothing to do
        } else if (billingResult.a == 7) {
            // Same preference updates as the code-0 branch, but this screen stays open and no
            // purchase is passed on.
            int sub = pendingAction;

            if (pendingAction == 2) {
                if (paymentPurchased) {
                    AppUtils.saveBoolean(paymPrefs, "check", false);
                    paymentPurchased = false;
                }

            } else if (pendingAction == 1) {
                boolean pro = proFeaturePurchased;
                if (pro) {
                    AppUtils.saveBoolean(prPrefs, "lock", false);
                    proFeaturePurchased = false;
                }

            } else if (sub == 3) {
                SharedPreferences.Editor editor = ashish.edit();
                editor.putString("dietitian", dName);
                editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                dName = ashish.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (sub == 4) {
                SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart", "");
                editor.putString("info1", "");

                editor.apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
        }

    }


    /**
     * Counts back presses across launches: a stored 0 becomes 1 and 1 becomes 2, each saved and
     * followed by finish(); 2 becomes 3, and from then on every press shows the rating dialog
     * instead of leaving. Example: a fresh install exits on the first two presses and shows the
     * dialog on the third and on each later one, unless a dialog listener changes the stored
     * count.
     */
    @Override
    public void onBackPressed() {

        if(pressCount==0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            // apply() writes to disk in the background, but the shared in-memory preferences are
            // updated at once, so the next read in onCreate or onStart sees the new count.
            editor.putInt("key", pressCount);
            editor.apply();
        }

        else if(pressCount==1){
            pressCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }
        else if(pressCount==2){
            pressCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        // A separate if rather than else-if, so the press that just moved the count from 2 to 3
        // shows the dialog immediately.
        if(pressCount==3){
            alert=new AlertDialog.Builder(TwelveActivity.this).create();
            // show() must come before setContentView because AlertDialog installs its own layout
            // when first shown, which would replace a view set earlier; findViewById then searches
            // the rateus layout.
            alert.show();
            alert.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside touches leave the dialog up; it closes
            // only through what the three button listeners do.
            alert.setCancelable(false);
            alert.setTitle("");
            Button rate=(Button) alert.findViewById(R.id.bawesome);
            Button reason=(Button) alert.findViewById(R.id.breason);
            Button later=(Button) alert.findViewById(R.id.blater);
            // Each of the three listeners receives this activity rather than the dialog.
            TwelveRateClickListener listener = new TwelveRateClickListener(this);
            rate.setOnClickListener(listener);
            later.setOnClickListener(new TwelveResetClickListener(this));
            reason.setOnClickListener(new TwelveFeedbackEmailListener(this));

        }
        else{
            finish();
        }
    }


    /**
     * Builds the UI, loads every flag from preferences, wires all listeners, and requests ads only
     * when paymentPurchased is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twelve_vomiting);
        tv=(TextView)findViewById(R.id.tv12);
        // Html.fromHtml turns the markup inside each string resource into styled text.
        tv.setText(Html.fromHtml(getResources().getString(R.string.twelve_vomiting)));
        tv1=(TextView)findViewById(R.id.tv121);
        tv1.setText(Html.fromHtml(getResources().getString(R.string.twelve1_vomiting)));
        tv2=(TextView)findViewById(R.id.tv122);
        tv2.setText(Html.fromHtml(getResources().getString(R.string.twelve2_vomiting)));
        paymPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true, so until "check" is written false the banner ads further down are
        // requested.
        paymentPurchased = paymPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The fallback is the field's current value, 0 on a new instance, so a missing key starts
        // counting from 0.
        pressCount = myPrefs.getInt("key", pressCount);
        adprefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adprefs.getInt("ads", 0);
        prPrefs= getSharedPreferences("pro", Context.MODE_PRIVATE);
        proFeaturePurchased = prPrefs.getBoolean("lock", true);

        // Each button set lives in two included layouts, include and include1, and the two copies
        // receive identical listeners.
        orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUs=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockPro=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        ashish = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dName = ashish.getString("dietitian", "");
        ashish.getString("info", "");
        ashish.getString("diet.chart", "");
        ashish.getString("info1", "");
        // True shows the unlock_pro image on both pro buttons, false shows go_to_pro_feature.
        if (proFeaturePurchased) {
            unlockPro.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            unlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        billingClient = new b_2(null, true, this,this);


        billingClient.e(new TwelveBillingSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                try {
                    // Only records the choice; d(...) reads pendingAction when a result later
                    // arrives.
                    pendingAction =3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                try {
                    pendingAction =3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                try {
                    pendingAction =4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                try {
                    pendingAction =4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(TwelveActivity.this,
                            "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockPro.setOnClickListener(new View.OnClickListener(){


            public void onClick(View v) {
                // When true the tap records pendingAction 1; when false it opens AllProfeatures
                // instead.
                if (proFeaturePurchased) {
                    try {
                        pendingAction =1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TwelveActivity.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proFeaturePurchased) {
                    Intent intent = new Intent(TwelveActivity.this, AllProfeatures.class);
                    TwelveActivity.this.startActivity(intent);
                }
            }
        });
        unlockPro1.setOnClickListener(new View.OnClickListener(){


            public void onClick(View v) {
                if (proFeaturePurchased) {
                    try {
                        pendingAction =1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(TwelveActivity.this,
                                "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proFeaturePurchased) {
                    Intent intent = new Intent(TwelveActivity.this, AllProfeatures.class);
                    TwelveActivity.this.startActivity(intent);
                }
            }
        });

        contactUs.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // email; if none exists, the ActivityNotFoundException is caught and the tap does
                // nothing.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" + "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        contactUs1.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" + "\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        promo=(ImageView)findViewById(R.id.promo);
        sub=(ImageView)findViewById(R.id.sub);
        back=(ImageView)findViewById(R.id.back);
        adsCross1 = (LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout)findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
            }
        });

        promo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);
            }
        });

        // The back image routes through onBackPressed, so the same counter and rating dialog apply
        // as for the system back key.
        back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                onBackPressed();
            }
        });
        // System.gc() and Runtime.gc() only suggest a collection; the runtime may ignore both
        // calls.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();


        // With paymentPurchased false, adView1 and adView2 are never assigned and stay null, which
        // the checks in onDestroy allow for.
        if (paymentPurchased) {
            adView1 = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder adRequestbu1 = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest request1 = new AdRequest(adRequestbu1);
            adView1.loadAd(request1);
            // Each onAdLoaded reveals both the AdView and the layout around it.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestbu2 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            AdRequest request2 = new AdRequest(adRequestbu2);
            adView2.loadAd(request2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Ad views are destroyed before super.onDestroy(); the null checks cover a run where ads were
     * never requested.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        AppUtils.cleanUp();
        try{
            // Failures while clearing getCacheDir() are caught and printed so the remaining
            // teardown still runs.
            deleteRecursive(getCacheDir());
        }catch(Exception e) {
            e.printStackTrace();
        }
        try{
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        }catch(Exception e){
            // Any caught exception is handed to AppUtils.logException with the "Constraints"
            // label.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Depth-first delete: children go first because File.delete() removes only empty directories,
     * and the first child that fails stops the walk and returns false, leaving the rest in place.
     * Null, or a path that is neither file nor directory, returns false. Example: a cache
     * directory holding one file deletes the file, then the directory, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if(!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }
        return fileOrDirectory != null && fileOrDirectory.isFile() ? fileOrDirectory.delete() : false;
    }

    /**
     * Re-reads the two flags and the back counter every time the activity becomes visible, so
     * values written while it was stopped are picked up; on first launch this repeats the reads
     * just done in onCreate.
     */
    @Override
    public void onStart() {
        prPrefs= getSharedPreferences("pro", Context.MODE_PRIVATE);
        proFeaturePurchased= prPrefs.getBoolean("lock", true);
        paymPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentPurchased = paymPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        pressCount = myPrefs.getInt("key", pressCount);
        adprefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adprefs.getInt("ads", 0);



        super.onStart();
    }
}
