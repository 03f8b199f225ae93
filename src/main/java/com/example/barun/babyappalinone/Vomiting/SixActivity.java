/*
 * Shows the fixed vomiting advice text and sells in-app extras through a billing client. onCreate
 * renders three HTML strings, reads the payment and unlock flags from shared preferences, styles
 * the unlock buttons and loads banner ads. Tapping a purchase button sets the subscribe field, and
 * onPurchasesUpdated later reads it to decide which preference to change when a result arrives.
 * onStart reloads the same flags so changes made elsewhere take effect when the screen returns.
 * onBackPressed counts exits in preferences and shows a rating dialog once the count reaches
 * three.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.diet.listeners.SixActivityAppLinkClickListener;
import app.diet.listeners.SixActivityExitListener;
import app.diet.listeners.SixActivityEmailListener;
import app.diet.listeners.SixActivityBillingListener;
import app.diet.listeners.SixResponseListener;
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
 * Implements PurchasesUpdatedListener, so the billing client built in onCreate reports purchase
 * results to onPurchasesUpdated.
 */
public class SixActivity extends Activity implements PurchasesUpdatedListener
{
    public AdView topAdView;
    public AdView adView;
    /**
     * Buttons come in pairs from two included layouts with the same wiring: b8/b4 order, b7/b3
     * consult, b6/b2 contact and b5/b1 unlock.
     */
    public Button b1, b2, b3, b4, b5, b6, b7, b8;
    public BillingClient mBillingClient;
    public TextView tv1;
    public TextView tv2;
    public TextView tv3;
    public MemoryCache memoryCache = new MemoryCache();
    /**
     * checkPayment defaults to true, meaning ads are shown. lockDateBoolean defaults to true,
     * meaning pro features are still locked; false means they are unlocked.
     */
    public boolean checkPayment, lockDateBoolean;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPref, adPref;
    public AlertDialog rateApp;
    public ImageView btnBack, btnPromo, btnSubscribe;
    public SharedPreferences lockDate, prefs;
    /**
     * Starts as the stored "dietitian" string, is replaced with a value from the first queried
     * purchase on success, and is written back for subscribe code 3.
     */
    public String j1;
    public LinearLayout l1;
    public LinearLayout l2;
    public LinearLayout l5;
    public LinearLayout l6;
    /**
     * Exit counter kept under "key" in "MyPref". It moves 0 to 1 to 2 to 3 across back presses and
     * is never reset in this class.
     */
    public int back = 0;
    /**
     * Product code set by the last purchase button tapped: 1 unlock, 3 consult, 4 order.
     * onPurchasesUpdated branches on it, and also handles 2, which clears the ad flag.
     */
    public int subscribe;

    /**
     * Setup runs in this order: text, preference flags, button styling, billing connection, click
     * handlers, ad containers, then ads only while checkPayment is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_six_vomiting);
            tv1 = (TextView) findViewById(R.id.tv6);
            tv1.setText(Html.fromHtml(getResources().getString(R.string.six_vomiting)));
            tv2 = (TextView) findViewById(R.id.tv61);
            tv2.setText(Html.fromHtml(getResources().getString(R.string.six1_vomiting)));
            tv3 = (TextView) findViewById(R.id.tv62);
            tv3.setText(Html.fromHtml(getResources().getString(R.string.six2_vomiting)));

            // Flags are read here and read again in onStart, because purchases made on another
            // screen change them while this activity is stopped.
            paymentPref = getSharedPreferences("payment", 0);
            checkPayment = paymentPref.getBoolean("check", true);

            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);

            back = myPrefs.getInt("key", back);
            adPref = this.getSharedPreferences("my pref1", MODE_PRIVATE);
            adPref.getInt("ads", 0);
            lockDate = this.getSharedPreferences("pro", MODE_PRIVATE);
            lockDateBoolean = lockDate.getBoolean("lock", true);


            b8 = (Button) findViewById(R.id.include).findViewById(R.id.order);
            b7 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            b6 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            b5 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            b4 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            b3 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            b2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            b1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            prefs = this.getSharedPreferences("ashish", MODE_PRIVATE);
            j1 = prefs.getString("dietitian", "");
            prefs.getString("info", "");
            prefs.getString("diet.chart", "");
            prefs.getString("info1", "");

            // The button look follows the unlock state: an unlocked user sees the go-to-pro image
            // and a locked user sees the unlock image.
            if (!lockDateBoolean)
            {
                b1.setBackgroundResource(R.drawable.go_to_pro_feature);
                b5.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else
            {
                b1.setBackgroundResource(R.drawable.unlock_pro);
                b5.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The client is created for each activity instance and connected at once, so a
            // purchase result can reach onPurchasesUpdated while this screen is open.
            mBillingClient = new BillingClientImpl(null, true, this, this);
            mBillingClient.startConnection(new SixActivityBillingListener(this));
            // The purchase buttons only record a product code. Which branch onPurchasesUpdated
            // takes depends on the last button tapped before a result arrives.
            b7.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        subscribe = 3;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            b3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {

                        subscribe = 3;
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                }
            });
            b8.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        subscribe = 4;
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            b4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        subscribe = 4;
                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // lockDateBoolean is read at click time, so a value refreshed in onStart or cleared by
            // a purchase changes the behaviour without rebuilding the listener.
            b5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (lockDateBoolean)
                    {
                        try
                        {
                            subscribe = 1;
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                    // This check is separate rather than an else, so it uses the value of the flag
                    // at the time the click is handled.
                    if (!lockDateBoolean)
                    {
                        Intent myIntent = new Intent(SixActivity.this, AllProfeatures.class);
                        startActivity(myIntent);
                    }
                }
            });
            b1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    if (lockDateBoolean)
                    {
                        try
                        {
                            subscribe = 1;
                        }
                        catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                    if (lockDateBoolean == false)
                    {
                        Intent myIntent = new Intent(SixActivity.this, AllProfeatures.class);
                        startActivity(myIntent);
                    }
                }
            });
            // Builds a mailto SENDTO intent with the support recipient and a subject and body that
            // include the app name, then offers it through a chooser.
            b6.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + "\n" + "I downloaded your App "
                            + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    // An ActivityNotFoundException is caught and ignored, so the tap does nothing
                    // when no mail app can handle the intent.
                    try
                    {
                        startActivity(Intent.createChooser(intent, "Send mail..."));

                    }
                    catch (ActivityNotFoundException ex)
                    {

                    }
                }
            });

            b2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support" + "\n" + "I downloaded your App "
                            + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try
                    {
                        startActivity(Intent.createChooser(intent, "Send mail..."));

                    }
                    catch (ActivityNotFoundException ex)
                    {

                    }
                }
            });
            l5 = (LinearLayout) findViewById(R.id.AdsCross1);
            l6 = (LinearLayout) findViewById(R.id.AdsCross2);
            btnPromo = (ImageView) findViewById(R.id.promo);
            btnSubscribe = (ImageView) findViewById(R.id.sub);
            btnBack = (ImageView) findViewById(R.id.back);
            // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
            // skipped ad load leaves no empty strip.
            l1 = (LinearLayout) findViewById(R.id.linearads1);
            l1.setVisibility(View.GONE);
            l2 = (LinearLayout) findViewById(R.id.linearads2);
            l2.setVisibility(View.GONE);
            l5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                }
            });
            l6.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                }
            });
            btnPromo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    Intent myIntent = new Intent(SixActivity.this.getApplicationContext(), GiftActivity.class);
                    SixActivity.this.startActivity(myIntent);

                }
            });
            btnBack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    onBackPressed();

                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            memoryCache.clear();


            // Ads are requested only while the stored "check" flag is true. A purchase with
            // subscribe code 2 sets it to false, which stops ads on later launches.
            if (checkPayment)
            {
                topAdView = (AdView) findViewById(R.id.adView1);

                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(builder);

                topAdView.loadAd(adRequest);
                // The listener makes both the AdView and its container visible once the ad loads.
                topAdView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        topAdView.setVisibility(View.VISIBLE);
                        l1.setVisibility(View.VISIBLE);

                    }
                });

                adView = (AdView) findViewById(R.id.adView2);

                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView, View.GONE);

                AdRequest adRequest1 = new AdRequest(builder1);
                adView.loadAd(adRequest1);
                adView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        adView.setVisibility(View.VISIBLE);
                        l2.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        catch(Throwable $ex)
        {
            throw $ex;
        }
    }

    /**
     * Ad views are destroyed before the superclass call. The app cache directory is then deleted
     * each time this activity is destroyed, and any failure is only logged.
     */
    @Override
    public void onDestroy()
    {
        if (topAdView != null) topAdView.destroy();
        if (adView != null) adView.destroy();
        super.onDestroy();
        AppUtils.cleanUp();
        try
        {
            File directory = this.getCacheDir();
            deleteDirectory(directory);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            PurchaseApplication.initialize();
            // No watcher is available here, so this always fails and is logged below.
            throw null;
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes a file or directory tree depth first and returns true only if everything was
     * removed. For example, cache/a/b.txt is deleted as b.txt, then a, then cache. A null path, or
     * a path that is neither a file nor a directory, returns false.
     */
    public static boolean deleteDirectory(File path)
    {
        if (path != null)
        {
            if (path.isDirectory())
            {
                String[] children = path.list();
                // Children must be removed first because File.delete fails on a non-empty
                // directory. The first failure stops the walk, so entries after it are left in
                // place.
                for (int i = 0; i < children.length; i++)
                {
                    boolean success = deleteDirectory(new File(path, children[i]));
                    if (!success)
                    {
                        return false;
                    }
                }
                return path.delete();
            }
            else if (path.isFile())
            {
                return path.delete();
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Refreshes the unlock, ad and exit-counter state from preferences each time the screen
     * becomes visible, including on return from a purchase or another activity.
     */
    @Override
    public void onStart()
    {
        lockDate = this.getSharedPreferences("pro", MODE_PRIVATE);
        lockDateBoolean = lockDate.getBoolean("lock", true);
        paymentPref = getSharedPreferences("payment", 0);
        checkPayment = paymentPref.getBoolean("check", true);
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        back = myPrefs.getInt("key", back);
        adPref = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adPref.getInt("ads", 0);

        super.onStart();
    }

    /**
     * Example: a fresh install has back at 0. The first press stores 1 and finishes, the second
     * stores 2 and finishes, and the third stores 3 and opens the rating dialog. Every later press
     * also opens it, because 3 has no branch that changes it.
     */
    @Override
    public void onBackPressed()
    {
        // Each step is written with apply, so the new count survives even though the activity
        // finishes right after.
        if (back == 0)
        {
            back = 1;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", back);
            editor.apply();
        }
        else if (back == 1)
        {
            back = 2;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", back);
            editor.apply();
        }
        else if (back == 2)
        {
            back = 3;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", back);
            editor.apply();
        }
        // This check is separate from the chain above, so the press that moves the count from 2 to
        // 3 shows the dialog at once. A stored value outside 0 to 3 simply finishes the activity.
        if (back == 3)
        {
            // The dialog must be shown before setContentView and findViewById, because its window
            // content exists only after show. setCancelable(false) makes the user leave through
            // one of its buttons.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            rateApp = dialog.create();
            rateApp.show();
            rateApp.setContentView(R.layout.rateus);
            rateApp.setCancelable(false);
            rateApp.setTitle("");
            Button exit, send, rate;
            send = (Button) rateApp.findViewById(R.id.bawesome);
            rate = (Button) rateApp.findViewById(R.id.breason);
            exit = (Button) rateApp.findViewById(R.id.blater);
            // The "bawesome" button goes to the app-link listener, "breason" goes to the email
            // listener and "blater" goes to the exit listener, and each listener gets this
            // activity.
            send.setOnClickListener(new SixActivityAppLinkClickListener(this));
            exit.setOnClickListener(new SixActivityExitListener(this));
            rate.setOnClickListener(new SixActivityEmailListener(this));

        }
        else
        {
            // Any count other than 3 closes the screen normally.
            finish();
        }
    }

    /**
     * Results are matched against the product code held in subscribe. Code 0 is success, 1 is a
     * cancelled flow and 7 means the item is already owned.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        int BILLING_RESPONSE_RESULT_OK = 0;
        if (billingResult.a == BILLING_RESPONSE_RESULT_OK)
        {

            // Queries owned in-app purchases and takes the first entry's value into j1. The code
            // relies on the returned list having at least one element.
            Purchase.PurchasesResult PurchasesResult = mBillingClient.queryPurchases("inapp");

            j1 = PurchasesResult.a.get(0).a();
            PurchasesResult.a.get(0).a();
            // For code 2, the stored flag is written only when it is still true, which avoids
            // repeated writes. The same pattern applies to lockDate for code 1.
            if (subscribe == 2)
            {
                if (checkPayment)
                {
                    AppUtils.saveBoolean(paymentPref, "check", false);
                    checkPayment = false;
                }

            }
            else if (subscribe == 1)
            {
                if (lockDateBoolean)
                {
                    AppUtils.saveBoolean(lockDate, "lock", false);
                    lockDateBoolean = false;
                }


            }
            else if (subscribe == 3)
            {
                // Stores j1 under "dietitian" together with an instruction message under "info" in
                // the "ashish" preferences. Code 0, with no button tapped, matches no branch and
                // stores nothing.
                SharedPreferences.Editor editor4 = prefs.edit();
                AppUtils.putStrings(editor4, "dietitian", j1, "info", "you need to email this order number to our support team."
                        + "Please press following Button to send us your order number :-");
                j1 = prefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else
            {
                if (subscribe == 4)
                {
                    // Code 4 writes empty strings for "diet.chart" and "info1" into the
                    // "sampleuser" preferences.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
            }

            // finish() does not end this method, so MainActivity is still started and the
            // consumption loop below still runs after it.
            finish();
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);

            // Each completed purchase is consumed so the same in-app item can be bought again. A
            // missing token stops the loop with an exception.
            for (Purchase purchase : purchases)
            {
                // 1 means the purchase is completed
                if (purchase.getPurchaseState() == 1)
                {
                    String purchaseToken = purchase.getPurchaseToken();

                    if (purchaseToken == null)
                    {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token is placed in the params field, and SixResponseListener receives
                    // the outcome of the asynchronous consume with a reference to this activity.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    SixResponseListener listener = new SixResponseListener(SixActivity.this);
                    mBillingClient.consumeAsync(consumeParams, listener);
                }
            }

        }
        else if (billingResult.a == 1)
        {
            // The user cancelled the purchase flow; nothing to do.
        }
        else if (billingResult.a == 7)
        {
            // The item is already owned: apply the same changes as for a completed purchase.
            if (subscribe == 2)
            {
                // An already-owned item applies the same preference changes as a success. It does
                // not query purchases, navigate or consume, and code 3 stores whatever j1
                // currently holds.
                if (checkPayment)
                {
                    AppUtils.saveBoolean(paymentPref, "check", false);
                    checkPayment = false;
                }

            }
            else
            {
                if (subscribe == 1)
                {
                    if (lockDateBoolean)
                    {
                        AppUtils.saveBoolean(lockDate, "lock", false);
                        lockDateBoolean = false;
                    }


                }
                else if (subscribe == 3)
                {
                    // Writes the same "dietitian" and "info" pair as the success path, using the
                    // j1 value loaded in onCreate or set by an earlier successful purchase.
                    SharedPreferences.Editor editor = prefs.edit();
                    AppUtils.putStrings(editor, "dietitian", j1, "info", "you need to email this order number to our support team."
                            + "Please press following Button to send us your order number :-");
                    j1 = prefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                }
                else if (subscribe == 4)
                {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
            }
        }
    }
}
