/*
 * Shows a page of three HTML-formatted texts with two matching rows of action buttons, two
 * optional banner ads, and a back-press counter that leads to a rating dialog. Flags come from
 * several SharedPreferences files in onCreate and again in onStart. Key "check" in pref2 gates the
 * ads, "lock" in pref4 picks the pro button image and action, and "key" in MyPref holds the
 * back-press count. The consult, order and pro buttons only store a code in clicked. When d is
 * later called on this activity, that code decides which stored values it updates. onDestroy tears
 * down the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.Constipation;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui3.AppLinkClickListenerTwo;
import app.billing.ui3.ResetClickListenerTwo;
import app.billing.ui3.EmailSupportClickTwo;
import app.billing.ui3.SkuLoaderTwo;
import app.billing.ui3.ActivityTwoPurchaseHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class Activitytwo extends Activity implements i {

    public TextView tvhead,tv1,tv2;
    public ImageView promo,sub,back;
    public AdView mAdView1,mAdView2;
    /**
     * linearads1 and linearads2 wrap the banners and stay hidden until an ad loads; AdsCross1 and
     * AdsCross2 get click listeners with empty bodies.
     */
    public LinearLayout linearads1,linearads2,AdsCross1,AdsCross2;
    public Button order,consult,contact_us,go_to_pro_feature,order1,consult1,contact_us1,go_to_pro_feature1;
    /**
     * Created in onCreate with this activity passed in; d reads from it through c and hands work
     * to it through a.
     */
    public a_2 billingClient;
    /**
     * In-memory copies of "check" from pref2 and "lock" from pref4, both read with default true; d
     * sets them to false together with the calls to AppUtils.saveBoolean.
     */
    public boolean checkpayment,lock_pro;
    /**
     * Last button code: 1 from a pro button while locked, 3 from consult, 4 from order; d also
     * tests for 2. It starts at 0, which matches none of d's branches.
     */
    public int clicked=0;
    public MemoryCache utils=new MemoryCache();
    /**
     * Holds the value read from pref3 under "dietitian", or the a() result of entry 0 of
     * billingClient.c("inapp") after d gets code 0.
     */
    public String cid;
    /**
     * pref is MyPref (back-press count), pref1 is "my pref1", pref2 is "payment", pref3 is
     * "ashish" and pref4 is "pro", all opened in private mode in onCreate.
     */
    public SharedPreferences pref,pref1,pref2,pref3,pref4;
    public AlertDialog alertDialog1;
    /**
     * Back-press count mirrored under "key" in MyPref, running from 0 to 3; once it is 3, every
     * back press shows the rating dialog.
     */
    public int value=0;

    /**
     * Branches on the int in responseCode.a. Code 0 refreshes cid, applies the clicked-based
     * update, opens MainActivity and passes matching entries of purchases on to billingClient.a.
     * Code 7 applies the same update only, and any other code does nothing.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {
        int responseCode1 = responseCode.a;
        if (responseCode1==0) {
            // Only entry 0 of the result's field a is used; its a() value becomes cid, which the
            // clicked==3 branch then stores.
            h.a_2 purchasesResult = billingClient.c("inapp");
            cid=purchasesResult.a.get(0).a();

            purchasesResult.a.get(0).a();

            if(clicked==2)
            {
                // The flag test means the save runs once; when checkpayment is already false
                // nothing is written again.
                if(checkpayment)
                {
                    AppUtils.saveBoolean(pref2,"check",false);
                    checkpayment=false;
                }
            }else  if(clicked==1)
            {
                // With lock_pro false, onCreate shows the go_to_pro_feature image and both pro
                // buttons open AllProfeatures instead of setting clicked.
                if(lock_pro)
                {
                    AppUtils.saveBoolean(pref4, "lock", false);
                    lock_pro=false;
                }
            }else if(clicked==3)
            {
                // pref3.edit() gives AppUtils.putStrings a fresh editor on the "ashish" file, with
                // the freshly read cid under "dietitian" and the support message under "info".
                AppUtils.putStrings(pref3.edit(), "dietitian", cid, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                cid = pref3.getString("dietitian", " ");
                pref.getString("info", " ");
            }
            else if(clicked==4)
            {
                // The order branch writes empty strings under "diet.chart" and "info1" into a
                // separate "sampleuser" file opened with mode 0, which is MODE_PRIVATE.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                pref.getString("diet.chart","");
                pref.getString("info1","");
            }

            // finish() only marks the activity to close and execution continues, so MainActivity
            // is still started and the loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            for (h purchase:purchases)
            {
                // Only entries whose b() returns 1 are passed on. A null c() on such an entry
                // throws IllegalArgumentException out of d after the flag updates, finish and the
                // MainActivity start have already happened.
                if(purchase.b()== 1){
                    String purchaseToken=purchase.c();
                    if(purchaseToken==null){
                        throw new IllegalArgumentException("Purchase token must be set");
                    }else{
                        // The token goes into field a of a new f, which is sent to billingClient.a
                        // with an ActivityTwoPurchaseHandler bound to this activity, one call per
                        // matching entry.
                        f consumeParams=new f();
                        consumeParams.a=purchaseToken;
                        ActivityTwoPurchaseHandler consumeListener=new ActivityTwoPurchaseHandler(this);
                        billingClient.a(consumeParams, consumeListener);
                    }
                }
            }

        // 7: item already owned
        }else if(responseCode1!=1 && responseCode1==7){
            // Same updates as the code-0 branch, but the activity stays open and nothing is sent
            // to billingClient.a.
            if(clicked==2)
            {
                if(checkpayment)
                {
                    AppUtils.saveBoolean(pref2, "check", false);
                    checkpayment=false;
                }
            }else if(clicked==1)
            {
                if(lock_pro)
                {
                    AppUtils.saveBoolean(pref4, "lock", false);
                    lock_pro=false;
                }
            }else if(clicked==3)
            {

                // cid here was not refreshed from billingClient, so it is whatever onCreate loaded
                // from pref3 or an earlier code-0 call set.
                AppUtils.putStrings(pref3.edit(), "dietitian", cid, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                cid = pref3.getString("dietitian", " ");
                pref.getString("info", " ");
            }
            else if(clicked==4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                pref.getString("diet.chart","");
                pref.getString("info1","");
            }
        }
    }

    /**
     * Advances value one step per press (0 to 1, 1 to 2, 2 to 3) and writes it to "key" in MyPref
     * with apply(), which saves in the background. Example: from 0, the first two presses store 1
     * and 2 and close the screen, and the third stores 3 and shows the dialog. After that value
     * stays 3, so every press shows the dialog without writing anything.
     */
    @Override
    public void onBackPressed()
    {
        if(value==0)
        {
            value=1;
            pref=getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", value);
            editor.apply();
        }
        else if(value==1)
        {
            value=2;
            pref=getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", value);
            editor.apply();
        }
        else if(value==2)
        {
            value=3;
            pref=getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", value);
            editor.apply();
        }
        // This test sits outside the chain above, so the press that moves value from 2 to 3
        // already shows the dialog rather than finishing.
        if (value==3)
        {
            //code for rate app
            alertDialog1 = new AlertDialog.Builder(Activitytwo.this).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a view set earlier.
            alertDialog1.show();
            alertDialog1.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and taps outside do not close it; the three button
            // listeners, each bound to this activity, handle the choices.
            alertDialog1.setCancelable(false);
            alertDialog1.setTitle("");
            Button awesomebutton=(Button)alertDialog1.findViewById(R.id.bawesome);
            Button reasonbutton=(Button)alertDialog1.findViewById(R.id.breason);
            Button laterbutton=(Button)alertDialog1.findViewById(R.id.blater);
            awesomebutton.setOnClickListener(new AppLinkClickListenerTwo(this));
            laterbutton.setOnClickListener(new ResetClickListenerTwo(this));
            reasonbutton.setOnClickListener(new EmailSupportClickTwo(this));
        }
        else
        {
            finish();
        }
    }

    /**
     * Flags are read before the buttons are styled because lock_pro picks the pro button image.
     * The method then builds billingClient, wires the listeners and hides the ad containers, and
     * loads ads only while checkpayment is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cons_two);
        tvhead = (TextView)findViewById(R.id.tv2);
        // Html.fromHtml renders the markup inside the string resources two, two1 and two2 as
        // styled text.
        tvhead.setText(Html.fromHtml(getResources().getString(R.string.two)));
        tv1 = (TextView)findViewById(R.id.tv21);
        tv1.setText(Html.fromHtml(getResources().getString(R.string.two1)));
        tv2 = (TextView)findViewById(R.id.tv22);
        tv2.setText(Html.fromHtml(getResources().getString(R.string.two2)));
        pref2=getSharedPreferences("payment",MODE_PRIVATE);
        checkpayment = pref2.getBoolean("check",true);
        pref=getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, 0 on a new instance, so with nothing stored no
        // back press has been counted yet.
        value=pref.getInt("key", value);
        pref1=getSharedPreferences("my pref1",MODE_PRIVATE);
        pref1.getInt("ads",0);
        pref4=getSharedPreferences("pro",MODE_PRIVATE);
        // A missing "lock" reads as true, so on first run the unlock_pro image shows and the pro
        // buttons set clicked to 1.
        lock_pro = pref4.getBoolean("lock",true);
        // The same button ids appear in two included layouts, include and include1, so each lookup
        // goes through its container, and each row gets matching listeners.
        order = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consult = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        contact_us = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        go_to_pro_feature = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contact_us1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        go_to_pro_feature1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        pref3=getSharedPreferences("ashish",MODE_PRIVATE);
        cid = pref3.getString("dietitian","");
        pref3.getString("info","");
        pref3.getString("diet.chart","");
        pref3.getString("info1","");
        if(!lock_pro) {
            go_to_pro_feature.setBackgroundResource(R.drawable.go_to_pro_feature);
            go_to_pro_feature1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            go_to_pro_feature.setBackgroundResource(R.drawable.unlock_pro);
            go_to_pro_feature1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity, which is also an i, is passed in two of the constructor's argument
        // positions; billingClient.e then gets a SkuLoaderTwo bound to this activity.
        billingClient = new b_2(null, true, this, this);
        SkuLoaderTwo stateListener = new SkuLoaderTwo(this);

        billingClient.e(stateListener);
        // Consult only records clicked=3 and starts nothing itself; the code takes effect when d
        // is next called.
        consult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    clicked=3;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(Activitytwo.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    clicked=3;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(Activitytwo.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });

        // Order records clicked=4, which makes d clear "diet.chart" and "info1" in the
        // "sampleuser" file.
        order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    clicked=4;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(Activitytwo.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    clicked=4;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(Activitytwo.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        go_to_pro_feature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While locked, the button records clicked=1 for d; once unlocked, it opens
                // AllProfeatures directly.
                if(lock_pro) {
                    try {
                        clicked = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(Activitytwo.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                else if(!lock_pro) {
                    Intent intent = new Intent(Activitytwo.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        go_to_pro_feature1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(lock_pro) {
                    try {
                        clicked = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(Activitytwo.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                else if(!lock_pro) {
                    Intent intent = new Intent(Activitytwo.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        contact_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String topic = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String defaultMessage = "Dear sampleapp.example Technical Support\n" +
                        "I downloaded your App "
                        + getResources().getString(R.string.app_name) +
                        " and I have following Query:\n\n";
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // address, subject and body travel as extras, and contact_us1 builds the same
                // intent.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                String emailAd = "support@sampleapp.example";
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAd});
                intent.putExtra(Intent.EXTRA_SUBJECT, topic);
                intent.putExtra(Intent.EXTRA_TEXT, defaultMessage);
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        contact_us1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String topic = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String defaultMessage = "Dear sampleapp.example Technical Support\n" +
                        "I downloaded your App "
                        + getResources().getString(R.string.app_name) +
                        " and I have following Query:\n\n";
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                String emailAd = "support@sampleapp.example";
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAd});
                intent.putExtra(Intent.EXTRA_SUBJECT, topic);
                intent.putExtra(Intent.EXTRA_TEXT, defaultMessage);
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        promo=(ImageView)findViewById(R.id.promo);
        sub=(ImageView)findViewById(R.id.sub);
        back=(ImageView)findViewById(R.id.back);
        AdsCross1=(LinearLayout)findViewById(R.id.AdsCross1);
        AdsCross2=(LinearLayout)findViewById(R.id.AdsCross2);
        linearads1=(LinearLayout)findViewById(R.id.linearads1);
        linearads2=(LinearLayout)findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        linearads1.setVisibility(View.GONE);
        linearads2.setVisibility(View.GONE);

        AdsCross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        AdsCross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);
            }
        });



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        utils.clear();

        // Ads are requested only while the payment flag is true; otherwise mAdView1 and mAdView2
        // stay null, which onDestroy checks.
        if(checkpayment) {
            mAdView1 = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder builder1=AppUtils.newAdRequestBuilder(mAdView1,View.GONE);

            AdRequest adRequest = new AdRequest(builder1);
            mAdView1.loadAd(adRequest);
            // The listener is attached right after loadAd; the load completes asynchronously, so
            // onAdLoaded still reaches this listener.
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView1.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }
            });

            mAdView2 = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder builder2=AppUtils.newAdRequestBuilder(mAdView2,View.GONE);

            AdRequest adRequest1 = new AdRequest(builder2);
            mAdView2.loadAd(adRequest1);
            mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView2.setVisibility(View.VISIBLE);
                    linearads2.setVisibility(View.VISIBLE);
                }
            });

        }
    }
    /**
     * Destroys any created ad views before super.onDestroy, then deletes the cache directory tree.
     * An exception from deleteRecursive is caught and printed so the cleanup steps below still
     * run.
     */
    @Override
    public void onDestroy() {
        if (mAdView1 != null) mAdView1.destroy();
        if (mAdView2 != null) mAdView2.destroy();
        super.onDestroy();

        try {
            deleteRecursive(getCacheDir());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throw null raises a NullPointerException, so the catch runs every time and logs
            // either that exception or one thrown by PurchaseApplication.initialize.
            throw null;
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first, removing every child before the directory itself; for example, a
     * directory holding files a and b deletes a, then b, then itself, and returns true. It returns
     * false for null or a path that is neither file nor directory, and stops at the first child
     * that fails, leaving the rest in place. list() returns null on an I/O error, which makes the
     * loop throw NullPointerException.
     */
    static public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
            boolean b=deleteRecursive(new File(fileOrDirectory, child));
            if (!b) {
                return false;
            }}
            return fileOrDirectory.delete();
        }
        else if (fileOrDirectory != null&&fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }
    /**
     * Re-reads the lock, payment and back-press values each time the activity becomes visible, so
     * values written while it was stopped are used by the listeners, d and onBackPressed.
     */
    @Override
    public void onStart(){
        pref4=getSharedPreferences("pro",MODE_PRIVATE);
        lock_pro = pref4.getBoolean("lock",true);
        pref2=getSharedPreferences("payment",MODE_PRIVATE);
        checkpayment = pref2.getBoolean("check",true);
        pref=getSharedPreferences("MyPref", MODE_PRIVATE);
        value=pref.getInt("key", value);
        pref1=getSharedPreferences("my pref1",MODE_PRIVATE);
        pref1.getInt("ads",0);
        super.onStart();
    }
}
