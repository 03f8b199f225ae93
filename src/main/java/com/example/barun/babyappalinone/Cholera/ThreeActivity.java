/*
 * Drives one content screen with a header image, two identical rows of order, consult, contact and
 * unlock buttons, two banner ads, and a back-press counter that leads to a rating dialog. onCreate
 * and onStart load flags from shared preferences: "check" in "payment" decides whether ads load,
 * "lock" in "pro" picks the unlock button's image and action, and "key" in "MyPref" holds the
 * back-press count. The order, consult and unlock buttons only store a code in pendingAction. The
 * callback d later reads that code to decide which preferences to change when a billing result
 * arrives.
 */
package com.example.barun.babyappalinone.Cholera;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.ThreeRateClickListener;
import app.clicks.ThreeDismissClickListener;
import app.clicks.ThreeFeedbackClickListener;
import app.clicks.ThreeBillingSetupListener;
import app.clicks.ThreeActivityPrefsListener;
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
 * Hosts the billing callback d, which the object in billingClient receives this activity for at
 * construction.
 */
public class ThreeActivity extends Activity implements i {

    public AdView adView1,adView2;
    /**
     * Each handle is reopened by name in onCreate, onStart and onBackPressed, so the file names
     * there must stay in step with these fields.
     */
    public SharedPreferences paymentPrefs,myPrefs,pref1Prefs,proPrefs;
    /**
     * Both default to true when the key is absent. isPaymentChecked true means ads are requested,
     * and isLocked true means the unlock buttons queue pendingAction 1 instead of opening the
     * feature screen.
     */
    public boolean isPaymentChecked,isLocked;
    public ImageView headerImage,subImage,promoImage;
    public ImageView backButtonImage;
    public AlertDialog rateDialog;
    /**
     * Runs 0, 1, 2, 3 and is stored under "key" in "MyPref" on every change, so presses on
     * separate visits add up.
     */
    public int backPressCount;
    public android.widget.LinearLayout adsCrossLayout1,adsCrossLayout2;
    public android.widget.LinearLayout adsLayout1,adsLayout2;
    public a_2 billingClient;
    public Button orderButton1,consultButton1,contactUsButton1, unlockProButton1;
    public Button orderButton,consultButton,contactUsButton, unlockProButton;
    public SharedPreferences orderPrefs;
    /**
     * Codes read in d: 1 clears "lock", 2 clears "check", 3 saves the order text, 4 blanks the
     * diet chart entries. Any other value, including the initial 0, changes no preferences.
     */
    public int pendingAction;
    /**
     * Filled from the order preferences in onCreate and overwritten from the first purchase entry
     * when d sees response code 0.
     */
    public String dietitianOrder;
    /**
     * Cleared twice in onCreate, once before and once after the ads are requested.
     */
    public MemoryCache helper = new MemoryCache();

    @Override
    public void d(e billingResult, List<h> list) {
        // Only codes 0 and 7 are acted on. Any other code leaves preferences, pendingAction and
        // the screen unchanged.
        final int responseCode = billingResult.a;
        // 0: purchase succeeded
        if (responseCode==0) {
            // get(0) throws IndexOutOfBoundsException if the returned list a is empty, so this
            // branch relies on at least one entry being present.
            h.a_2 purchasesResult = billingClient.c("inapp");
            dietitianOrder = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Applies the action the last button press queued. The checks on isPaymentChecked and
            // isLocked stop the same flag from being written twice.
            if (pendingAction==2){
                if (isPaymentChecked) {
                    // Persisting false here means onCreate and onStart of any later screen read
                    // "check" as false and skip the ads.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    isPaymentChecked = false;
                }

            }else if (pendingAction==1){
                if(isLocked){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    isLocked = false;
                }
            }
            else if (pendingAction==3) {
                // Stores the order string and the instruction text as one pair in orderPrefs, then
                // reads the order back into dietitianOrder. If the key is still missing, the
                // fallback is a single space.
                SharedPreferences.Editor editor =orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianOrder,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info"," ");

            }else if(pendingAction==4){
                // Writes empty strings for both keys into the "sampleuser" preferences file, not
                // into orderPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                        "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1","");
            }
            // Finishing and starting MainActivity happens before the purchases are consumed.
            // Consumption below still runs because finish only schedules the teardown.
            finish();
            Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mainActivity);
            // Each purchase whose state is 1 is consumed by building an f that carries its token.
            // Purchases in any other state are skipped.
            for (final h purchase : list) {
                final int purchaseState = purchase.b();
                // 1: purchased, consume it
                if (purchaseState == 1) {
                    final String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // The exception leaves the loop, so later purchases in the list are not
                        // consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    // The listener holds this activity and receives the outcome of the consume
                    // call.
                    ThreeActivityPrefsListener listener = new ThreeActivityPrefsListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        }
        // 7: item already owned, apply the pending action anyway
        else if (responseCode != 1 && responseCode == 7) {
            if (pendingAction==2){
                if (isPaymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    isPaymentChecked = false;
                }

            }else if (pendingAction==1){
                if(isLocked){
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    isLocked = false;
                }
            }
            else if (pendingAction==3){
                // Saves the dietitianOrder already in memory, since this branch does not read a
                // new value from billingClient.
                SharedPreferences.Editor editor =orderPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianOrder,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info"," ");
            }else if(pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                        "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1","");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // count back presses; on the third one ask the user to rate the app
        SharedPreferences.Editor editor;
        // Each press moves the count one step and saves it with apply. With a stored count of 2,
        // the next press makes it 3 and shows the dialog instead of finishing. Once at 3, no step
        // matches, so every later press shows the dialog again.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // The dialog is shown first and then given the rateus layout. The three buttons are
            // looked up in that layout, so they exist only after setContentView.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // The dialog can't be cancelled, so it closes only through one of the three button
            // listeners, each of which holds this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new ThreeRateClickListener(this));
            laterButton.setOnClickListener(new ThreeDismissClickListener(this));
            reasonButton.setOnClickListener(new ThreeFeedbackClickListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_chol);
        headerImage=(ImageView)findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.three_chol);
        getString(R.string.app_name);
        paymentPrefs = getSharedPreferences("payment", 0);
        // The stored flags are read here and again in onStart, so a change written by another
        // screen takes effect on return.
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The in-memory count, 0 on a new instance, is used as the fallback when "key" has never
        // been saved.
        backPressCount = myPrefs.getInt("key", backPressCount);
        pref1Prefs = getSharedPreferences("my pref1", 0);
        pref1Prefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        isLocked = proPrefs.getBoolean("lock", true);
        // The two included layouts "include" and "include1" each carry their own set of the four
        // buttons. Matching buttons get matching handlers below, so a change to one handler should
        // be made to its twin.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", 0);
        dietitianOrder = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // Unlocked shows the go-to-pro image and the button opens AllProfeatures. Locked shows the
        // unlock image and the button queues pendingAction 1.
        if (!isLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed as both context and callback owner. The setup listener below also
        // receives the activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new ThreeBillingSetupListener(ThreeActivity.this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records code 3. The billing result that d later receives decides
                    // whether the order text is stored.
                    pendingAction=3;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction=3;

                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Records code 4, so a later successful result in d blanks the diet chart
                    // entries.
                    pendingAction=4;

                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;

                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads isLocked at click time, so a value refreshed by onStart or changed by d
                // applies without rebuilding the listener.
                if (isLocked) {
                    try {
                        pendingAction=1;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
                else if(!isLocked){
                    final Intent featureIntent = new Intent(ThreeActivity.this, AllProfeatures.class);
                    startActivity(featureIntent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocked) {
                    try {
                        pendingAction=1;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
                else if(!isLocked){
                    final Intent featureIntent = new Intent(ThreeActivity.this, AllProfeatures.class);
                    startActivity(featureIntent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                // Recipient, subject and body with the app name are supplied as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@healthapp.example" });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear HealthApp Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same email as the first row's contact button, built separately for the second
                // button row.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@healthapp.example" });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear HealthApp Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage=(ImageView)findViewById(R.id.promo);
        subImage =(ImageView)findViewById(R.id.sub);
        backButtonImage = (ImageView)findViewById(R.id.back);


        adsCrossLayout1 = (android.widget.LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (android.widget.LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (android.widget.LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (android.widget.LinearLayout) findViewById(R.id.linearads2);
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
                Intent promoActivity = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promoActivity);
            }
        });
        // Routes the on-screen back image through onBackPressed, so it advances the same counter
        // and can open the rating dialog.
        backButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requests a garbage collection before the ads are loaded.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // ads are shown only while the ads-free purchase has not been made
        if(isPaymentChecked)
        {

            // adView1 and adView2 are assigned only on this path, which is why onDestroy checks
            // them for null.
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder baseAdbuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest baseAdRequest = new AdRequest(baseAdbuilder);
            adView1.loadAd(baseAdRequest);
            // The listener is attached right after loadAd. On a successful load it reveals both
            // the ad view and its container layout.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder baseAdbuilder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest baseAdRequest1 = new AdRequest(baseAdbuilder1);
            adView2.loadAd(baseAdRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
        AppUtils.afterCreate();
        helper.clear();
    }

    @Override
    public void onDestroy() {
        // Clears the header image's background, the drawable set in onCreate.
        headerImage.setBackgroundResource(0);
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Empties the app's cache directory on every destroy. A failure is only printed and does
        // not stop the remaining cleanup.
        try {
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throw null raises a NullPointerException, so the catch block always runs, logs it
            // with the "Constraints" tag and returns.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }
    }

    // deletes a file or a directory with all its content
    public static boolean deleteDir(File dir) {
        // Deletes depth-first, emptying a directory's children before deleting the directory
        // itself. The first child that can't be deleted makes the whole call return false, and the
        // remaining entries are left in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int index = 0; index < children.length; index++) {
                if (!deleteDir(new File(dir, children[index]))) {
                    return false;
                }
            }
            return dir.delete();
        }
        if (dir != null && dir.isFile()) {
            return dir.delete();
        }
        // Reached for null or for a path that is neither a directory nor a file, for example one
        // that does not exist.
        return false;
    }

    @Override
    public void onStart() {
        // Reloads the lock, ads and back-count values each time the screen becomes visible, so
        // changes saved elsewhere, such as in d, are picked up.
        proPrefs = getSharedPreferences("pro", 0);
        isLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        pref1Prefs = getSharedPreferences("my pref1", 0);
        pref1Prefs.getInt("ads", 0);
        // Runs only after all fields are refreshed, so nothing triggered by the start sees stale
        // values.
        super.onStart();
    }
}
