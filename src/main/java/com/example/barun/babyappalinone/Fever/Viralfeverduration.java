/*
 * A single fever-information screen that shows a picture, promotional buttons and optional banner
 * ads, and takes part in an in-app purchase flow. In onCreate the screen reads flags from several
 * SharedPreferences files, wires two identical button bars and starts a billing connection.
 * Buttons only record the chosen product in x. onPurchasesUpdated later reads x to decide which
 * flag or order text to persist. onStart reloads the same flags on every start. The back key
 * drives a persisted counter that eventually shows a rating dialog, and onDestroy releases ads and
 * deletes the cache directory.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.ui.listeners.ViralFeverBillingListener;
import app.ui.listeners.ViralFeverDurationConsumeListener;
import app.ui.listeners.ViralFeverRateClickListener;
import app.ui.listeners.ViralFeverResetClickListener;
import app.ui.listeners.FeverFeedbackEmailListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Viralfeverduration extends Activity implements PurchasesUpdatedListener
{
    public ImageView imageView;
    public SharedPreferences myPrefs;
    public SharedPreferences orderPrefs;
    /**
     * Back-press counter, persisted as int "key" in "MyPref"; onBackPressed moves it from 0 to 3,
     * and once it is 3 every back press shows the rating dialog.
     */
    public int rateUsStage= 0;
    public AlertDialog rateDialog;
    public AdView adView1;
    public AdView adView2;
    /**
     * Ad flag from boolean "check" in the "payment" preferences, defaulting to true; banner ads
     * load in onCreate only while it is true, and onPurchasesUpdated clears it when x is 2.
     */
    public boolean check;
    public BillingClient billingClient;
    public ImageView promo1;
    public ImageView promo2;
    public ImageView promo0;
    public LinearLayout adsLL1;
    public LinearLayout adsLL2;
    public LinearLayout AddCross1;
    public LinearLayout AddCross2;
    public Button order;
    public Button consult;
    public Button contact_us;
    public Button order1;
    public Button consult1;
    public Button contact_us1;
    public Button button_unlock_for_pro;
    public Button button_unlock_for_pro1;

    public SharedPreferences payment_preference_name;
    public SharedPreferences pro_prefernce_name;
    /**
     * Pro lock from boolean "lock" in the "pro" preferences, defaulting to true; while false the
     * unlock buttons show the pro-feature art and open AllProfeatures instead of recording x = 1.
     */
    public boolean lockPro;
    /**
     * Loaded from "dietitian" in orderPrefs in onCreate, then overwritten from the first queried
     * purchase after a successful purchase update.
     */
    public String order_number;
    // Selected purchase: 1 unlock pro, 2 remove ads, 3 consult, 4 order
    public int x;
    public MemoryCache cleaner = new MemoryCache();
    public SharedPreferences ads_preference;

    // On purchases updated
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases)
    {
        // Only a response code of 0 reaches the branch that persists the flag, restarts
        // MainActivity and consumes purchases; code 7 below persists the same flags without
        // restarting or consuming.
        if (responseCode.a == 0)
        {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
            // Takes element 0 of the queried list, so the list must hold at least one entry for
            // this line to succeed.
            order_number = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // The branch is picked by the last button the user pressed, because x is set only in
            // the click handlers and never reset here; with x still 0 no preference is written.
            if (x == 2)
            {
                // Persisting false means the next onCreate or onStart reads check as false, so the
                // if (check) block in onCreate skips both banner ad loads.
                if (check)
                {
                    AppUtils.saveBoolean(payment_preference_name, "check", false);
                    check = false;
                }
            }
            else if (x == 1)
            {
                if (lockPro)
                {
                    // Writing false here makes onCreate draw the go-to-pro art on both unlock
                    // buttons and route their clicks to AllProfeatures.
                    AppUtils.saveBoolean(pro_prefernce_name, "lock", false);
                    lockPro = false;
                }
            }
            else if(x==3)
            {
                // Stores the order number under "dietitian" together with a fixed instruction text
                // under "info", so onCreate can read both back on a later visit.
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",order_number,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                order_number = orderPrefs.getString("dietitian"," ");
                String information = myPrefs.getString("info"," ");
            }
            else if(x==4)
            {
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                String diet_Chart = myPrefs.getString("diet.chart","");
                String information1 = myPrefs.getString("info1","");
            }
            // finish() only schedules the close, so MainActivity still starts and the consume loop
            // below still runs on this instance.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            for (Purchase purchase : purchases)
            {
                // Only purchases for which b() returns 1 are consumed; the others are skipped.
                if (purchase.b() == 1)
                {
                    // Consume the purchased item
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The value read into purchaseToken goes into the params' a field, and a null
                    // value stops the loop with an exception before any call to consumeAsync.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // The consume result goes to a listener that holds this activity, so any
                    // reaction to the consume happens in that listener and not here.
                    ViralFeverDurationConsumeListener listener = new ViralFeverDurationConsumeListener(this);
                    billingClient.consumeAsync(consumeParams,listener);
                }
            }
        }
        else if (responseCode.a == 1)
        {
        }
        else if (responseCode.a == 7)
        {
            // Repeats the flag and order-text updates of the success branch, so this code also
            // unlocks pro or hides ads, but it neither restarts MainActivity nor consumes
            // anything.
            if (x == 2)
            {
                if (check)
                {
                    AppUtils.saveBoolean(payment_preference_name, "check", false);
                    check = false;
                }
            }
            else if (x == 1)
            {
                if (lockPro)
                {
                    AppUtils.saveBoolean(pro_prefernce_name, "lock", false);
                    lockPro = false;
                }
            }
            else if(x==3)
            {
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",order_number,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                order_number = orderPrefs.getString("dietitian"," ");
                String information = myPrefs.getString("info"," ");
            }
            else if(x==4)
            {
                AppUtils.putStrings(orderPrefs,"diet.chart","","info1","");
                String diet_Chart = myPrefs.getString("diet.chart","");
                String information1 = myPrefs.getString("info1","");
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Each press below the third advances the stage by one and saves it at once with apply(),
        // so the count survives restarts. Trace: stage 0 → 1 and finish; 1 → 2 and finish; 2 → 3
        // and the dialog shows; at 3 no branch matches, so the dialog shows again.
        if (rateUsStage == 0)
        {
            rateUsStage = 1;
            myPrefs = this.getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateUsStage);
            editor.apply();
        }
        else if(rateUsStage == 1)
        {
            rateUsStage = 2;
            myPrefs = this.getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateUsStage);
            editor.apply();
        }
        else if(rateUsStage == 2)
        {
            rateUsStage = 3;
            myPrefs = this.getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateUsStage);
            editor.apply();
        }
        // Checked after the increments, so the press that moves the stage from 2 to 3 already
        // opens the dialog and does not finish the activity.
        if(rateUsStage == 3)
        {
            // show() runs before setContentView so that the AlertDialog has built its window
            // first; setContentView then replaces the content with the rateus layout, whose
            // buttons findViewById looks up next.
            rateDialog = new AlertDialog.Builder(Viralfeverduration.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancel disabled the back key cannot dismiss the dialog, so it closes only
            // through whatever the three button listeners do.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button button_Awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button button_Reasons = (Button) rateDialog.findViewById(R.id.breason);
            Button button_Later = (Button) rateDialog.findViewById(R.id.blater);
            // Each listener receives this activity, which lets it act on the activity's fields and
            // preferences.
            button_Awesome.setOnClickListener(new ViralFeverRateClickListener(this));
            button_Later.setOnClickListener(new ViralFeverResetClickListener(this));
            button_Reasons.setOnClickListener(new FeverFeedbackEmailListener(this));
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viralfeverduration);
        imageView = (ImageView) findViewById(R.id.image1);
        imageView.setBackgroundResource(R.drawable.c1_fever);
        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();
        payment_preference_name = this.getSharedPreferences("payment", MODE_PRIVATE);
        check = payment_preference_name.getBoolean("check", true);

        myPrefs = this.getSharedPreferences("MyPref",MODE_PRIVATE);
        // The field's current value, 0 on a fresh instance, serves as the default when "key" has
        // not been saved yet.
        rateUsStage = myPrefs.getInt("key",rateUsStage);

        ads_preference = getSharedPreferences("my pref1", MODE_PRIVATE);
        ads_preference.getInt("ads",0);
        pro_prefernce_name = this.getSharedPreferences("pro", MODE_PRIVATE);
        lockPro =pro_prefernce_name.getBoolean("lock", true);

        AddCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        AddCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // The two included layouts carry the same four buttons under different ids, and each pair
        // gets matching listeners below, so both bars behave alike.
        View view1 =  this.findViewById(R.id.include);
        order = (Button) view1.findViewById(R.id.order);
        consult= (Button)view1.findViewById(R.id.consult);
        contact_us= (Button)view1.findViewById(R.id.contact_us);
        button_unlock_for_pro = (Button) view1.findViewById(R.id.unlock_pro);

        View view2 =  this.findViewById(R.id.include1);
        order1 = (Button) view2.findViewById(R.id.order1);
        consult1= (Button)view2.findViewById(R.id.consult1);
        contact_us1= (Button)view2.findViewById(R.id.contact_us1);
        button_unlock_for_pro1 = (Button) view2.findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // Reads the stored order number, empty when nothing is stored; the other three values are
        // read into locals only.
        order_number = orderPrefs.getString("dietitian","");
        String information = orderPrefs.getString("info","");
        String diet_Chart = orderPrefs.getString("diet.chart","");
        String information1 = orderPrefs.getString("info1","");

        // The button art follows lockPro as read in onCreate; onStart refreshes the field but does
        // not redraw these backgrounds.
        if(!lockPro)
        {
            button_unlock_for_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            button_unlock_for_pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            button_unlock_for_pro.setBackgroundResource(R.drawable.unlock_pro);
            button_unlock_for_pro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Set up the billing client and start its connection
        billingClient = new BillingClientImpl(null, true, this, this);
        // The connection listener receives this activity; billing results come back later through
        // onPurchasesUpdated.
        billingClient.startConnection(new ViralFeverBillingListener(this));

        // The click handlers in this section only record the product in x; no purchase call is
        // made from them, and x is read afterwards by onPurchasesUpdated.
        consult.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try
                {
                    x=3;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Viralfeverduration.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        consult1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try
                {
                    x=3;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Viralfeverduration.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        order.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try
                {
                    x=4;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Viralfeverduration.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        order1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                try
                {
                    x=4;
                }
                catch(IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(Viralfeverduration.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // With lockPro true the click records x = 1 for a later purchase update; with it false the
        // click opens AllProfeatures.
        button_unlock_for_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lockPro) {
                    try
                    {
                        x = 1;
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(Viralfeverduration.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockPro) {
                    Intent intent = new Intent(Viralfeverduration.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        button_unlock_for_pro1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (lockPro)
                {
                    try
                    {
                        x = 1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Viralfeverduration.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!lockPro)
                {
                    Intent intent = new Intent(Viralfeverduration.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mailto links.
                // The extras prefill the recipient, a subject and a body that both include the app
                // name. If no app can handle it, the exception is swallowed and nothing visible
                // happens.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n"+ "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        contact_us1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n"+ "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promo0 = (ImageView) findViewById(R.id.promo);
        promo1 =(ImageView) findViewById(R.id.sub);
        promo2 = (ImageView) findViewById(R.id.back);

        adsLL1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLL2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped ad load leaves no empty space.
        adsLL1.setVisibility(View.GONE);
        adsLL2.setVisibility(View.GONE);

        // These listeners have empty bodies, so tapping either cross area does nothing.
        AddCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        AddCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        promo0.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        // promo2 goes through onBackPressed, so it advances the same persisted counter and can
        // open the rating dialog instead of closing.
        promo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();

        // When check is false neither AdView is looked up, so adView1 and adView2 stay null;
        // onDestroy checks for that.
        if (check)
        {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequest1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request1 = new AdRequest(adRequest1);
            adView1.loadAd(request1);
            // The listener only reveals the banner and its container; no failure callback is
            // overridden, so a failed load keeps both hidden.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the ad and its container
                    adView1.setVisibility(View.VISIBLE);
                    adsLL1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest request = new AdRequest(adRequest);
            adView2.loadAd(request);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the ad and its container
                    adView2.setVisibility(View.VISIBLE);
                    adsLL2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The AdViews are destroyed before super.onDestroy(), and only those that onCreate
        // assigned, which happens only while check was true.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
        // Setting resource 0 removes the background drawable from the image view.
        imageView.setBackgroundResource(0);
        try {
           // Deletes the whole app cache directory on every destroy; a failure is only printed and
           // does not stop the cleanup after it.
           deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try
        {
            PurchaseApplication.initialize();
            // Always fails here; the exception is logged below
            throw null;
        }catch (Exception e)
        {
            // The tag "Constraints" marks the logged entry, which records any exception thrown in
            // this block, including the one from the line above.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first and returns true only when every entry and the directory itself were
     * removed. At the first failed child it returns false and leaves the remaining siblings and
     * the parent in place. A null argument, or a path that is neither a file nor a directory,
     * returns false. Example: cache/a/b.txt deletes b.txt, then a, then cache.
     */
    public static boolean deleteDir(File dir)
    {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }

    /**
     * Reloads lockPro, check and rateUsStage on every start so the fields match values written
     * elsewhere, for example by a purchase update. Views set up in onCreate from these flags are
     * not changed here.
     */
    @Override
    public void onStart() {
        pro_prefernce_name = this.getSharedPreferences("pro", MODE_PRIVATE);
        lockPro =pro_prefernce_name.getBoolean("lock", true);

        payment_preference_name = this.getSharedPreferences("payment", MODE_PRIVATE);
        check = payment_preference_name.getBoolean("check", true);

        myPrefs = this.getSharedPreferences("MyPref",MODE_PRIVATE);
        // The stage already in the field is the default, so a missing "key" keeps the in-memory
        // count.
        rateUsStage = myPrefs.getInt("key",rateUsStage);

        ads_preference = getSharedPreferences("my pref1", MODE_PRIVATE);
        ads_preference.getInt("ads",0);
        super.onStart();
    }
}
