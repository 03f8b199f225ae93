/*
 * Shows a screen of four HTML-formatted text blocks with two identical sets of consult, order,
 * unlock-pro and contact buttons, and loads two banner ads while the stored payment flag is true.
 * Flags kept in shared preferences are read in onCreate and again in onStart. The click handlers
 * record a pending action code, and the callback d reads that code to decide which preference to
 * change before returning to MainActivity. A back-press counter, persisted between visits, opens a
 * rating dialog on the third press. onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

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
import app.billing.TwoRateAppClickListener;
import app.billing.TwoResetClickListener;
import app.billing.TwoFeedbackListener;
import app.billing.TwoInventoryListener;
import app.billing.TwoStatusListener;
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
import app.util.AppUtils;

/**
 * Activity that implements i through the method d; its public fields carry state between the click
 * handlers, d and the lifecycle methods.
 */
public class TwoActivity extends Activity implements i{
    public TextView twoText,text21,text22,text23;
    public Button consultButton,orderButton,unlockProButton,contactUsButton,consultButton1,orderButton1,unlockProButton1,contactUsButton1;
    /**
     * Read from the "payment" preferences under "check" (default true); while true, onCreate loads
     * the banner ads, and d clears it when pendingAction is 2.
     */
    public boolean paymentCheck;
    /**
     * Read from the "pro" preferences under "lock" (default true); it picks the unlock buttons'
     * drawable and whether a click on them records action 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Starts as the "dietitian" value in dietPrefs and is replaced in d by the first entry
     * returned from billingClient.c("inapp").
     */
    public String  orderNumber ;

    public SharedPreferences paymentPrefs,myPrefs,adPrefs,proPrefs,dietPrefs;
    /**
     * Persisted under "key" in MyPref and moves 0, 1, 2, 3 with each back press; it is reloaded in
     * onCreate and onStart, so the count carries across visits.
     */
    public int pressCount;
    public AlertDialog rateDialog;
    /**
     * Code set by the buttons (1 unlock pro, 3 consult, 4 order) and read in d to choose which
     * preference update to make; it stays 0 until a button is pressed.
     */
    public int pendingAction;
    public a_2 billingClient;
    public ImageView backButton, subImage, promoImage;
    public AdView adView1,adView2;
    public LinearLayout adsLayout1,adsLayout2,adsCross1Layout,adsCross2Layout;
    public MemoryCache adHelper = new MemoryCache();


    @Override
    public void d(e billingResult, List<h> purchases) {
        // The response code comes from field a of the first argument; the branches below handle
        // only 0, 1 and 7, so any other code does nothing.
        int responseCode = billingResult.a;
        if(responseCode == 0)
        {
            // Order number and product ID are both taken from a() of the first list entry, so the
            // list must hold at least one entry or get(0) throws IndexOutOfBoundsException.
            h.a_2 result = billingClient.c("inapp");
            orderNumber = result.a.get(0).a();
            String productID = result.a.get(0).a();
            // Each flag branch writes only while the flag is still set, so a repeated callback for
            // the same action rewrites nothing; for example, with pendingAction 1 and proLocked
            // true, "lock" becomes false and the next onCreate shows the go_to_pro_feature
            // drawable.
            if (pendingAction == 2) {
                if(paymentCheck)
                {
                    AppUtils.saveBoolean( paymentPrefs, "check", false);
                    paymentCheck=false;
                }
            }
            else if (pendingAction == 1) {
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }
            }
            else if (pendingAction == 3) {
                // Stores the order number under "dietitian" and a fixed instruction text under
                // "info" in dietPrefs, then reads "dietitian" back into orderNumber.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber  = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ") ;
            }
            else if (pendingAction == 4) {
                // Sets both "diet.chart" and "info1" in dietPrefs to empty strings.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String diet_chart  = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
            // finish() does not end this method, so MainActivity is started and the loop below
            // still runs on this activity.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            for (h purchase : purchases) {
                // Consume every purchase that is in the purchased state.
                if (purchase.b() == 1) {
                    // A null token throws IllegalArgumentException out of d, so any purchases
                    // after it in the list are not passed to billingClient.a.
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    // A new TwoStatusListener holding this activity is created for every purchase
                    // handed over.
                    TwoStatusListener listener = new TwoStatusListener( this);
                    billingClient.a(consumeParams, listener);
                }
            }
        }
        else if(responseCode == 1)
        {
        }
        else if(responseCode == 7)
        {
            // For code 7 the same flag updates as for code 0 are made, but no order number is
            // read, the activity stays open and no purchase is passed on; code 1 above changes
            // nothing.
            if (pendingAction == 2) {
                if(paymentCheck)
                {
                    AppUtils.saveBoolean( paymentPrefs, "check", false);
                    paymentCheck=false;
                }
            }
            else if (pendingAction == 1) {
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }
            }
            else if (pendingAction == 3) {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber  = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ") ;
            }
            else if (pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String diet_chart  = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
        }
    }
    /**
     * Each press below 3 advances the counter by one and saves it with apply(), so the write
     * happens in the background; example: a stored 2 becomes 3 and the dialog opens on that same
     * press.
     */
    @Override
    public void onBackPressed() {
        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        else if (pressCount == 1) {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        else if (pressCount == 2) {
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        // This is a separate if, not another else-if, so the press that reaches 3, and every later
        // press while the counter stays 3, shows the dialog instead of finishing.
        if (pressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // setContentView comes after show() so that the rateus layout replaces the content of
            // the dialog once it has been created.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With the dialog not cancelable, back or an outside touch cannot dismiss it; only its
            // three buttons can act.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // The rateus layout must contain these three IDs; a missing one gives null and the
            // setOnClickListener call below throws NullPointerException.
            final Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button breason = (Button) rateDialog.findViewById(R.id.breason);
            final Button blater = (Button) rateDialog.findViewById(R.id.blater);
            bawesome.setOnClickListener(new TwoRateAppClickListener( this ));
            blater.setOnClickListener(new TwoResetClickListener( this ));
            breason.setOnClickListener(new TwoFeedbackListener( this ));
        }
        else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twot_hand);
        twoText = (TextView) findViewById(R.id.tv2);
        // The string resources hold HTML markup, which Html.fromHtml turns into styled text.
        twoText.setText(Html.fromHtml(getResources().getString(R.string.two_hand)));
        text21 = (TextView) findViewById(R.id.tv21);
        text21.setText(Html.fromHtml(getResources().getString(R.string.two1_hand)));
        text22 = (TextView) findViewById(R.id.tv22);
        text22.setText(Html.fromHtml(getResources().getString(R.string.two2_hand)));
        text23 = (TextView) findViewById(R.id.tv23);
        text23.setText(Html.fromHtml(getResources().getString(R.string.two3_hand)));

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Missing keys default to true (payment) and true (lock), so a fresh install sees ads and
        // a locked pro feature.
        paymentCheck = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        pressCount = myPrefs.getInt("key", 0);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        // The two button sets sit inside the include and include1 containers and receive matching
        // handlers below.
        orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton =(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 =(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = dietPrefs.getString("dietitian", "") ;
        String info = dietPrefs.getString("info", "") ;
        String diet_chart  = dietPrefs.getString("diet.chart", "") ;
        String info1 = dietPrefs.getString("info1", "") ;
        // Drawable choice is made only here, so a lock change in d shows up on the next onCreate,
        // not on onStart.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The client is built and given a TwoInventoryListener before the handlers are attached;
        // the handlers only record pendingAction, which d reads later.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new TwoInventoryListener( this));
        // Consult buttons record action 3, which makes d store the order number and instruction
        // text.
        consultButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        // Order buttons record action 4, which makes d clear "diet.chart" and "info1".
        orderButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        // While proLocked is true the click records action 1; otherwise it opens AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                else if (!proLocked) {
                    Intent intent = new Intent(TwoActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener()
        {public void onClick(View v) {
            if (proLocked) {
                try {
                    pendingAction = 1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
            else if (!proLocked)

            {
                Intent intent = new Intent(TwoActivity.this, AllProfeatures.class);
                startActivity(intent);
            }
        }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject
                // and body include the app_name string, and if no activity can be found the
                // exception is swallowed and nothing is shown.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException exp1) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException exp1) {

                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        adsCross1Layout=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2Layout=(LinearLayout)findViewById(R.id.AdsCross2);
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);

        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
            }
        });

        // The back image goes through onBackPressed, so it also counts toward the rating prompt.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();

        // Clears adHelper before the ads are requested.
        adHelper.clear();
/*---   Google banner Ads for the free version   ---   */

        if (paymentCheck == true) {
            // Ads are requested only when paymentCheck is true; each AdView becomes visible
            // together with its container once its own load succeeds.
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder2);
            adView2.loadAd(adRequest2);

            adView2.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The AdViews are destroyed before super.onDestroy, and are null-checked because they are
        // created only when paymentCheck was true.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the whole cache directory, including the directory itself; a failure is
            // printed and does not stop the rest of onDestroy.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {e.printStackTrace();
        }
        AppUtils.cleanUp();
        // throw null raises a NullPointerException, so this catch always runs and logs with the
        // "Constraints" tag, along with anything initialize() throws.
        try {
            PurchaseApplication.initialize();
            throw null;
        }
        catch ( Exception e )
        {
            AppUtils.logException( "Exception: ", e, "Constraints" );
        }
    }
    /**
     * Depth-first: children are deleted before their directory, and the first failure returns
     * false at once, leaving the remaining entries in place; a null or missing path returns false.
     * Example: for dir containing a.txt and sub/b.txt, b.txt goes before sub, and dir is deleted
     * last, once both children are gone.
     */
    public static boolean deleteRecursively(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();

            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }

            // The directory is now empty so delete it
            return dir.delete();
        }
        else if (dir!= null&&dir.isFile()) {
            return dir.delete();
        }
        else {
            return false;
        }
    }

    /**
     * Re-reads the flags on each start so that values changed elsewhere, such as by d, apply when
     * the user returns; for pressCount the default is the current field value, so a missing key
     * keeps the in-memory count.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
