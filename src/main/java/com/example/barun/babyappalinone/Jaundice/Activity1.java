/*
 * Shows one of five jaundice information pages, chosen by the integer "key" extra and titled with
 * the "name" extra, alongside purchase, contact and ad controls. onCreate loads flags from several
 * SharedPreferences files ("payment" check, "pro" lock, "MyPref" back-press count, "ashish"
 * dietitian order id). It wires buttons that record a pendingAction and starts a Play
 * BillingClient whose results arrive in onPurchasesUpdated. That callback reads pendingAction to
 * pick which stored flag to clear or value to write, so a button must set it before a purchase
 * result comes in. onBackPressed counts presses in "MyPref" and shows a rating dialog on the
 * third; onDestroy releases ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Jaundice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.w.u;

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
import app.jaundice.ui.BillingSetupListener;
import app.jaundice.ui.DismissAndResetListener;
import app.jaundice.ui.FeedbackEmailListener;
import app.jaundice.ui.OpenAppLinkListener;
import app.jaundice.ui.PurchaseRestoreListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Activity1 extends Activity implements PurchasesUpdatedListener {
    public ImageView img1,imgbackjaun,sub,promo;
    public TextView tv1,tv2,tv3,appname;
    public AdView mAdView,mTopAdView,mAdView1;
    public String name;
    /**
     * proPrefs is the "pro" file, myPrefs "MyPref", diet_preferences "ashish" and paymentPrefs
     * "payment"; onCreate opens all four, and onBackPressed reopens myPrefs.
     */
    public SharedPreferences proPrefs,myPrefs , diet_preferences,paymentPrefs;
    /**
     * True while pro features are locked; mirrors "lock" in "pro", which defaults to true and is
     * set to false only by a purchase result handled with pendingAction 1.
     */
    public boolean lock;
    public LinearLayout adsLayout1, adsLayout2, adsLayout3;
    /**
     * True while ads are shown; mirrors "check" in "payment", defaulting to true and cleared only
     * by a purchase result with pendingAction 2.
     */
    public boolean check;
    public Button order, order1, consult, consult1, contact_button, contact_button1, unlock_pro,unlock_pro1;
    /**
     * Back-press counter, loaded from "key" in "MyPref" so it carries across launches;
     * onBackPressed moves it from 0 up to 3.
     */
    public int i = 0;
    public AlertDialog alert;
    public String dietitian;
    /**
     * pendingAction stays 0 until a purchase button sets it; pageKey selects content 1 to 5 in
     * onCreate.
     */
    public int pendingAction;public int pageKey;
    public LinearLayout adsCrossLayout1,adsCrossLayout2,adsCrossLayout3;
    public BillingClient mBillingClient;
    public FrameLayout fl_adplaceholder;
    /**
     * Cleared in onDestroy after the cache directory is removed.
     */
    public MemoryCache memoryCache=new MemoryCache();

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        // Only OK and ITEM_ALREADY_OWNED are handled; any other response code leaves prefs, fields
        // and the activity unchanged.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Reads the purchases the client already knows for "inapp" products and keeps the
            // order id of the first one in dietitian, which the pendingAction 3 branch writes to
            // "ashish".
            Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases("inapp");
            dietitian = purchasesResult.getPurchasesList().get(0).getOrderId();
            purchasesResult.getPurchasesList().get(0).getOrderId();
            // pendingAction: 1 = pro features, 2 = remove ads, 3 = dietitian consultation, 4 = diet chart
            if (pendingAction == 2) {
                // The check guard writes to "payment" only while ads are still on; the field is
                // updated too so the rest of this instance sees ads as removed.
                if (check) {
                    Editor e = paymentPrefs.edit();
                    e.putBoolean("check", false);
                    e.apply();
                    check = false;
                }
            } else if (pendingAction == 1) {
                if (lock) {
                    // With "lock" false, the next onCreate gives both unlock buttons the
                    // go_to_pro_feature background and makes them open AllProfeatures instead of
                    // setting pendingAction.
                    proPrefs.edit().putBoolean("lock", false).apply();
                    lock = false;
                }
            } else if (pendingAction == 3) {
                // Stores the order id and an instruction text in "ashish", then reads dietitian
                // back from the same file; the fallback " " applies only if the key is absent.
                Editor e = diet_preferences.edit();
                e.putString("dietitian", dietitian);
                e.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                e.apply();
                dietitian = diet_preferences.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // preferences file.
                getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // The activity closes and MainActivity opens after a successful purchase; finish only
            // schedules the close, so the consumption loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Only items in the PURCHASED state are consumed, so a PENDING purchase is skipped;
            // consuming lets the same in-app product be bought again. The consume result goes to a
            // PurchaseRestoreListener bound to this activity.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    mBillingClient.consumeAsync(consumeParams, new PurchaseRestoreListener(this));
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Same per-action updates as the OK branch, but without consuming, finishing or
            // opening MainActivity, so the user stays on this page. dietitian here is not
            // re-queried; it holds the value loaded from "ashish" in onCreate or set by an earlier
            // OK result.
            if (pendingAction == 2) {
                if (check) {
                    Editor e = paymentPrefs.edit();
                    e.putBoolean("check", false);
                    e.apply();
                    check = false;
                }
            } else if (pendingAction == 1) {
                if (lock) {
                    proPrefs.edit().putBoolean("lock", false).apply();
                    lock = false;
                }
            } else if (pendingAction == 3) {
                Editor e = diet_preferences.edit();
                e.putString("dietitian", dietitian);
                e.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                e.apply();
                dietitian = diet_preferences.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed()
    {

        // Each press moves i one step and saves it as "key" in "MyPref". Trace from a fresh
        // install: the first press stores 1 and finishes; the next launch loads 1, a press stores
        // 2 and finishes; the launch after that loads 2, a press stores 3 and the dialog opens. A
        // stored value above 3 matches no branch and just finishes.
        if(i==0)
        {
            i=1;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            Editor e = myPrefs.edit();
            e.putInt("key", i);
            e.apply();
        }
        else if(i==1)
        {
            i=2;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            Editor e = myPrefs.edit();
            e.putInt("key", i);
            e.apply();
        }
        else if(i==2)
        {
            i=3;
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            Editor e = myPrefs.edit();
            e.putInt("key", i);
            e.apply();
        }
        // Once i is 3, no branch above changes it, so this method itself keeps showing the dialog
        // on every press.
        if(i==3){
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            alert = b.create();
            // show() comes before setContentView so the rateus layout replaces the shown dialog's
            // content; the findViewById calls below rely on that layout being in place.
            alert.show();
            alert.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap cannot close it; only the three buttons
            // act on it.
            alert.setCancelable(false);
            alert.setTitle("");
            Button openApp = (Button)alert.findViewById(R.id.bawesome);
            Button rateUs = (Button)alert.findViewById(R.id.breason);
            Button later = (Button)alert.findViewById(R.id.blater);
            // Each of the three listeners is given this activity.
            openApp.setOnClickListener(new OpenAppLinkListener(this));
            later.setOnClickListener(new DismissAndResetListener(this));
            rateUs.setOnClickListener(new FeedbackEmailListener(this)); }
        else{
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    { super.onCreate(savedInstanceState); setContentView(R.layout.jaundice_activity_1);
        // The launching Intent must carry extras, since getExtras() is used directly; a missing
        // "key" reads as 0 and falls to the default case below.
        pageKey = this.getIntent().getExtras().getInt("key");
    setContentView(R.layout.jaundice_activity_1);


        paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
        myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // The defaults of true mean a fresh install shows ads and keeps pro features locked.
        check = paymentPrefs.getBoolean("check", true);
        // i is still 0 here, so it serves as the default when "MyPref" has no "key".
        i = myPrefs.getInt("key", i);
        proPrefs = this.getSharedPreferences("pro", Context.MODE_PRIVATE);
        lock = proPrefs.getBoolean("lock", true);

//For Order button
        order = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contact_button = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_pro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contact_button1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_pro1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        diet_preferences = this.getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Loaded so that a later ITEM_ALREADY_OWNED result with pendingAction 3 has an order id to
        // write back.
        dietitian = diet_preferences.getString("dietitian", "");
        diet_preferences.getString("info", "");
        diet_preferences.getString("diet.chart", "");
        diet_preferences.getString("info1", "");
        // The background reflects the stored lock state: go_to_pro_feature once unlocked,
        // unlock_pro while locked.
        if (!lock) {
            unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {

            unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro1.setBackgroundResource(R.drawable.unlock_pro);

        }


        // Registering this activity as the listener routes every purchase result to
        // onPurchasesUpdated; the billing library requires enablePendingPurchases before build().
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        // The connection is set up asynchronously; its outcome goes to a BillingSetupListener that
        // is given this activity.
        mBillingClient.startConnection(new BillingSetupListener(this));


        // The click only records pendingAction 3, so the next purchase result stores the order id
        // for a dietitian consultation.
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {

                try {

                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // The click only records pendingAction 4, so the next purchase result writes the diet
        // chart values into "sampleuser".
        order.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {

                try {

                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {

                try {

                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked the click records pendingAction 1; once unlocked it opens AllProfeatures.
        // The two branches cover every value of lock.
        unlock_pro.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {


                if (lock) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                } else if (!lock) {
                    Intent intent = new Intent(Activity1.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        // Same behaviour as unlock_pro, for the copy in the second included layout.
        unlock_pro1.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {


                if (lock) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                } else if (!lock) {
                    Intent intent = new Intent(Activity1.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });
        // Builds an ACTION_SENDTO intent with "mailto:" data so only email apps can handle it, and
        // fills the recipient, a subject and a body that both include the app_name string.
        contact_button.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                String appname = Activity1.this.getResources().getString(R.string.app_name);
                String emailSubject = "User Enquiry From App: " + appname;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

                String emailContent = "Dear Healthapp.example Technical Support" + '\n' + "I downloaded your App " + appname + " and I have following Query:\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, emailContent);
                // If no app can take the intent, ActivityNotFoundException is caught and ignored,
                // so the click does nothing.
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        // Same email intent as contact_button, for the copy in the second included layout.
        contact_button1.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {

                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                String appname = Activity1.this.getResources().getString(R.string.app_name);
                String emailSubject = "User Enquiry From App: " + appname;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

                String emailContent = "Dear Healthapp.example Technical Support" + '\n' + "I downloaded your App " + appname + " and I have following Query:\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, emailContent);
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });


         // mAdView refers to adView1, the same view mTopAdView is given below when ads are
         // enabled.
         mAdView = (AdView) findViewById(R.id.adView1);
         img1=  (ImageView) findViewById(R.id.img1);
         tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        imgbackjaun = (ImageView) findViewById(R.id.imgback);
        promo = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        appname = (TextView) findViewById(R.id.appname);
        // The "name" extra becomes the on-screen title.
        name = this.getIntent().getExtras().getString("name");
        appname.setText(name);
        getResources().getString(R.string.app_name);
        // pageKey N picks content0N for tv1, contentN0 and contentN1 for tv2 and tv3, and drawable
        // contentN0 for the image. For example, pageKey 3 uses jaundice_content03,
        // jaundice_content30, jaundice_content31 and drawable jaundice_content30. Html.fromHtml
        // renders any markup in those strings.
        switch(pageKey){
            case 1:  tv1.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content01)));
                tv2.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content10)));
                tv3.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content11)));
                img1.setImageResource(R.drawable.jaundice_content10);
                break;
            case 2: tv1.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content02)));
                tv2.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content20)));
                tv3.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content21)));
                img1.setImageResource(R.drawable.jaundice_content20);
                break;
            case 3: tv1.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content03)));
                tv2.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content30)));
                tv3.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content31)));
                img1.setImageResource(R.drawable.jaundice_content30);
                break;
            case 4: tv1.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content04)));
                tv2.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content40)));
                tv3.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content41)));
                img1.setImageResource(R.drawable.jaundice_content40);
                break;
            case 5: tv1.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content05)));
                tv2.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content50)));
                tv3.setText(Html.fromHtml(getResources().getString(R.string.jaundice_content51)));
                img1.setImageResource(R.drawable.jaundice_content50);
                break;
            // Any pageKey outside 1 to 5 leaves the text and image views as the layout defines
            // them.
            default:
        }



        adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
        adsCrossLayout3 = (LinearLayout)findViewById(R.id.AdsCross3);
        adsLayout1 = (LinearLayout)findViewById(R.id.linearads1);
        // All three ad containers start hidden, so no empty space shows when ads are off or fail
        // to load.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsLayout3 = (LinearLayout)findViewById(R.id.linearads3);
        adsLayout3.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                        public void onClick(View v) {}
                }
        );
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() { @Override
    public void onClick(View v) {} } );
        adsCrossLayout3.setOnClickListener(new View.OnClickListener() { @Override
    public void onClick(View v) {} } );
        // Ads are requested only while check is true, meaning no remove-ads purchase has been
        // recorded.
        if(check){

        //Top
        mTopAdView=(AdView) findViewById(R.id.adView1);
        // Each AdView stays hidden until its onAdLoaded fires, which then reveals both the view
        // and its container; a failed load leaves both hidden.
        mTopAdView.setVisibility(View.GONE);
        AdRequest.Builder b1 = new AdRequest.Builder();
            AdRequest adRequest = b1.build();
            mTopAdView.loadAd(adRequest);
            mTopAdView.setAdListener(new AdListener() {
                @Override
                    public void onAdLoaded() {
                    mTopAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

        //Side
        mAdView1=(AdView) findViewById(R.id.adView2);
        mAdView1.setVisibility(View.GONE);
        AdRequest.Builder b2 = new AdRequest.Builder();
            AdRequest adRequest1 = b2.build();
            mAdView1.loadAd(adRequest1);
            mAdView1.setAdListener(new AdListener() {
            @Override
                public void onAdLoaded() {
                mAdView1.setVisibility(View.VISIBLE);
                adsLayout2.setVisibility(View.VISIBLE);
            }
        });


            fl_adplaceholder=findViewById(R.id.fl_adplaceholder);
        // adsLayout3 is still hidden at this point and is handed over together with the
        // placeholder frame.
        u.a(this, fl_adplaceholder,adsLayout3);

        }

        // The on-screen back image goes through onBackPressed, so its presses count toward the
        // rating dialog too.
        imgbackjaun.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                onBackPressed();
            }
        });
        // The promo image opens GiftActivity on top of this page.
        promo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                        public void onClick(View v) {


                        Intent i = new Intent(Activity1.this,GiftActivity.class);
                        startActivity(i);
                    }
                }

        );

    }
    @Override
    public void onDestroy() {
        // The null checks are needed because mTopAdView and mAdView1 are assigned only when check
        // was true in onCreate.
        if (mAdView != null) mAdView.destroy();
        if (mTopAdView != null) mTopAdView.destroy();
        if (mAdView1 != null) mAdView1.destroy();
        super.onDestroy();


        try
        {

            // Removes the app's cache directory and everything in it; any exception is printed and
            // ignored so the rest of onDestroy still runs.
            deleteRecursive(this.getCacheDir());

        }catch(Exception e)
        {

            e.printStackTrace();
        }

        // Requests a garbage collection, then empties this activity's MemoryCache.
        Runtime.getRuntime().gc();
        memoryCache.clear();


        try {
            // Whatever PurchaseApplication.initialize might throw is caught by the same handler,
            // so onDestroy never lets an exception escape.
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;
        } catch(Exception e) { Log.e(
                "Constraints", "Exception: " + e);
        } }

    /**
     * Deletes depth-first, because File.delete removes a directory only once it is empty. It
     * returns false on the first failing child and leaves the remaining entries in place. A null
     * path, or one that is neither a directory nor a file, also returns false. Example: for
     * cache/a/b.txt it deletes b.txt, then a, then cache.
     */
    public static boolean deleteRecursive(File dir)
    {
        if (dir!=null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            // Reached only after every child was deleted, so the directory is empty at this point.
            return dir.delete();
        }
        if(dir!=null && dir.isFile())
        {
            return dir.delete();

        }
        return false;
    }


}
