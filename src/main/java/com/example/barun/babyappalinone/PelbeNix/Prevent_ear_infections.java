/*
 * Shows a health-tips screen with two images, two identical rows of order, consult, contact and
 * unlock buttons, optional banner ads and a rate dialog, and applies in-app purchase results.
 * Buttons mostly just record a pending action number, and onPurchasesUpdated later reads it to
 * choose which SharedPreferences flag or strings to change. The "lock" flag in the "pro" file and
 * the "check" flag in the "payment" file both default to true; the first picks the unlock button
 * art, the second decides whether ads load. onCreate and onStart reload these flags and the
 * persisted back-press count into fields that the listeners then share.
 */
package com.example.barun.babyappalinone.PelbeNix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import app.pelbenix.listeners.OpenPelbeNixAppLinkListener;
import app.pelbenix.listeners.ResetPreventEarListener;
import app.pelbenix.listeners.PreventFeedbackMailListener;
import app.pelbenix.listeners.PreventBillingListener;
import app.pelbenix.listeners.PreventInfectionResponseHandler;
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
 * The activity implements PurchasesUpdatedListener and passes itself to the billing client at
 * construction, so purchase results arrive in onPurchasesUpdated.
 */
public class Prevent_ear_infections extends Activity implements PurchasesUpdatedListener{
    /**
     * Created in onCreate and then used by onPurchasesUpdated to read purchases and consume them.
     */
    public BillingClient billingClient;
    /**
     * Mirrors "lock" in the "pro" preferences file and defaults to true; false means pro is
     * unlocked, and the unlock buttons then open AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" preferences file and defaults to true; banner ads are
     * requested in onCreate only while this is true.
     */
    public boolean paymentChecked;
    /**
     * The first four buttons live inside the include container, and the second four inside
     * include1; each pair gets the same behaviour.
     */
    public Button firstOrderButton, firstConsultButton, firstContactButton, firstUnlockButton;
    public Button secondOrderButton, secondConsultButton, secondContactButton, secondUnlockButton;
    public SharedPreferences myPrefs;
    /**
     * MYPREFS stores the back-press count under "key"; MYPREFS4, MYPREFS5 and MYPREFS6 name the
     * pro, payment and order files used below.
     */
    public static final String MYPREFS = "MyPref";
    public static final String MYPREFS4 = "pro";
    public static final String MYPREFS5 = "payment";
    public static final String MYPREFS6 = "ashish";
    public SharedPreferences proPrefs,paymentPrefs,orderPrefs;
    /**
     * backPressCount runs from 0 to 3 and is persisted. pendingAction is 0 until a button sets it:
     * 1 for unlock, 3 for consult, 4 for order. onPurchasesUpdated also checks for 2.
     */
    public int backPressCount,pendingAction;
    /**
     * Loaded from "dietitian" in the MYPREFS6 file, and replaced with the first purchase entry's
     * string on a successful purchase.
     */
    public String dietitianInfo;
    public AlertDialog rateDialog;
    public ImageView leftImage, rightImage, promoImage, subImage, backImage;
    /**
     * The field initializer runs during construction, so this refers to the activity instance
     * itself.
     */
    public Context context = this;
    public MemoryCache helper = new MemoryCache();

    public static final String MYPREFS1 = "my pref1";
    public SharedPreferences adPrefs;

    public AdView topAdView, bottomAdView;
    public LinearLayout topAdsLayout, bottomAdsLayout;
    public LinearLayout topAdsCross, bottomAdsCross;


    /**
     * On OK it applies the pending action, finishes, starts MainActivity and consumes each
     * purchased item. On ITEM_ALREADY_OWNED it applies the same pending action but neither
     * restarts nor consumes anything. On USER_CANCELED it changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // This value is compared against the BillingResponseCode constants to choose the branch.
        int responseCode = billingResult.a;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
            // Takes the first entry of the returned result, so at least one entry must be present
            // for this line to succeed.
            dietitianInfo = purchasesResult.a.get(0).a();
            String note = purchasesResult.a.get(0).a();
            // The paymentChecked guard makes the payment flag get written only once; after that,
            // "check" stays false, so the next onCreate skips the ads.
            if (pendingAction == 2)
            {
                if (paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if (pendingAction ==1)
            {
                // Clearing "lock" makes the unlock buttons show the pro art and open
                // AllProfeatures the next time the flag is read.
                if (proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if(pendingAction == 3)
            {
                // Writes the dietitian string and the instruction text into the MYPREFS6 file
                // through AppUtils.putStrings, then reads "dietitian" back into the field.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            }
            else if(pendingAction == 4)
            {
                // Passes empty values for "diet.chart" and "info1" in the "sampleuser" preferences
                // file to AppUtils.putStrings.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","");
                String chart = myPrefs.getString("diet.chart", "");
                String note1 = myPrefs.getString("info1", "");
            }
            // finish only schedules teardown, so the consume loop below still runs after
            // MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));

            // Each purchase in the PURCHASED state is consumed separately; other states are
            // skipped. PreventInfectionResponseHandler receives each consume result with a
            // reference to this activity.
            for (Purchase purchase : purchases) {

                int purchaseState = purchase.b();
                if (purchaseState == Purchase.PurchaseState.PURCHASED)
                {
                    String purchaseToken = purchase.c();


                    // A missing token stops the loop with an exception before any consume request
                    // is sent for this purchase.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final ConsumeParams params = new ConsumeParams();
                    params.a = purchaseToken;
                    final PreventInfectionResponseHandler listener = new PreventInfectionResponseHandler(this);

                    billingClient.consumeAsync(params, listener);


                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Same pending-action handling as the OK branch, but the activity stays open and
            // nothing is consumed.
            if (pendingAction == 2)
            {
                if (paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if (pendingAction ==1)
            {
                if (proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if(pendingAction == 3)
            {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = orderPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            }
            else if(pendingAction == 4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","");
                String chart = myPrefs.getString("diet.chart", "");
                String note1 = myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Each press moves the count up by one, from 0 to 3, and stores it under "key" in MyPref.
     * Below 3 the activity finishes. For example, a count of 2 becomes 3 and the rate dialog opens
     * instead of closing the screen, and every later press with a count of 3 opens the dialog
     * again.
     */
    @Override
    public void onBackPressed() {

        if(backPressCount==0){
            backPressCount=1;
            myPrefs = getSharedPreferences(MYPREFS,MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==1){
            backPressCount=2;
            myPrefs = getSharedPreferences(MYPREFS,MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if(backPressCount==2){
            backPressCount=3;
            myPrefs = getSharedPreferences(MYPREFS,MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }

        if(backPressCount==3){

            // show() is called before setContentView because AlertDialog installs its own layout
            // when it is first shown; setting the rateus layout afterwards replaces it.
            rateDialog = new AlertDialog.Builder(Prevent_ear_infections.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back and outside taps cannot dismiss the dialog, so one of its three buttons has to
            // be used.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");


            final Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button breason =  (Button) rateDialog.findViewById(R.id.breason);
            final Button blater =  (Button) rateDialog.findViewById(R.id.blater);
            // Each of the three button listeners receives this activity so it can act on it.
            bawesome.setOnClickListener(new OpenPelbeNixAppLinkListener(Prevent_ear_infections.this));

            blater.setOnClickListener(new ResetPreventEarListener(Prevent_ear_infections.this));

            breason.setOnClickListener(new PreventFeedbackMailListener(Prevent_ear_infections.this));
        }else {
            finish();
        }
    }

    /**
     * Builds the screen, loads the persisted flags and count, wires every button, creates the
     * billing client and, if paymentChecked is set, requests both banner ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prevent_ear_infections);

        leftImage = (ImageView) findViewById(R.id.image1);
        rightImage = (ImageView) findViewById(R.id.image2);
        leftImage.setBackgroundResource(R.drawable.b1);
        rightImage.setBackgroundResource(R.drawable.b2);
        paymentPrefs = getSharedPreferences(MYPREFS5, MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences(MYPREFS, MODE_PRIVATE);
        // The current field value, 0 on first creation, is the default when "key" has never been
        // stored.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences(MYPREFS1, MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences(MYPREFS4, MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        firstOrderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        firstConsultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        firstContactButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        firstUnlockButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        secondOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockButton = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences(MYPREFS6,MODE_PRIVATE);
        dietitianInfo = orderPrefs.getString("dietitian","");
        String service = orderPrefs.getString("info","");
        String order = orderPrefs.getString("diet.chart","");
        String message = orderPrefs.getString("info1","");


        // The unlock art is chosen once here from the flag as it stands at creation; onStart
        // reloads the flag but does not redraw the buttons.
        if(!proLocked){
            firstUnlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);}
        else {
            firstUnlockButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is handed to BillingClientImpl and to PreventBillingListener.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new PreventBillingListener(this));


        // Consult only records action 3, and the matching update happens when onPurchasesUpdated
        // next runs.
        firstConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Prevent_ear_infections.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Prevent_ear_infections.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Order only records action 4, and it is applied when onPurchasesUpdated next runs.
        firstOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    pendingAction = 4;
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Prevent_ear_infections.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;
                }
                catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Prevent_ear_infections.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });



        // While locked, the click records action 1. Once proLocked is false, the click opens
        // AllProfeatures. The click itself does not change proLocked, so only one of the two
        // branches takes effect per click.
        firstUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(proLocked)
                    try {
                        pendingAction =1;
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(Prevent_ear_infections.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                if(!proLocked){

                    Intent intentDesc = new Intent(Prevent_ear_infections.this, AllProfeatures.class);
                    startActivity(intentDesc);

                }
            }
        });

        secondUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(proLocked)
                    try {
                        pendingAction =1;
                    }catch (IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(Prevent_ear_infections.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                if(!proLocked){

                    Intent intentDesc = new Intent(Prevent_ear_infections.this, AllProfeatures.class);
                    startActivity(intentDesc);

                }
            }
        });

        // Opens a chooser for a mailto SENDTO intent whose subject and body include the app name.
        // If no activity can handle it, the ActivityNotFoundException is swallowed and the screen
        // stays as it is.
        firstContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appsupport.example" });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,"Dear appsupport.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                    // no mail app available
                }
            }
        });

        secondContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appsupport.example" });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT,"Dear appsupport.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                    // no mail app available
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);

        subImage = (ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);

        topAdsCross = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdsCross = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and become visible only from the onAdLoaded callbacks
        // below.
        topAdsLayout =(LinearLayout) findViewById(R.id.linearads1);
        topAdsLayout.setVisibility(View.GONE);
        bottomAdsLayout =(LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

        topAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        bottomAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The promo image opens GiftActivity, started from the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Prevent_ear_infections.this.getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // The on-screen back image goes through onBackPressed, so it shares the same counting and
        // rate-dialog behaviour.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Prevent_ear_infections.this.onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();


        helper.clear();


        // Each AdView gets a request built by AppUtils.newAdRequestBuilder. Only a successful load
        // reveals the view and its container, so a failed load leaves both hidden.
        if(paymentChecked)
        {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE));
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest adRequesta = new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));
            bottomAdView.loadAd(adRequesta);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * The ad views are destroyed only if onCreate created them; they stay null when paymentChecked
     * was false. After that, the image backgrounds are cleared and the cache directory is deleted,
     * with any exception logged instead of thrown.
     */
    @Override
    public void onDestroy(){
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        leftImage.setBackgroundResource(0);
        rightImage.setBackgroundResource(0);

        try {
            deleteRecursively(getCacheDir());
        }catch (Exception e){
            e.printStackTrace();
        }



        AppUtils.cleanUp();
        try
        {
            PurchaseApplication.initialize();
            // always fails at this point; the failure is only logged
            throw null;
        }catch(Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Works depth-first because File.delete fails on a non-empty directory. For example, with
     * cache/a/b.txt it deletes b.txt, then a, then cache. It returns false at the first failed
     * delete, and also for null or a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File f) {
        if (f != null && f.isDirectory()) {
            // File.list returns null on an I/O error; the resulting exception reaches the catch in
            // onDestroy.
            String[] children = f.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(f, children[i]));
                if (!success) {
                    return false;
                }
            }
            return f.delete();
        } else if (f != null && f.isFile()) {
            return f.delete();
        }
        return false;
    }
    /**
     * Reloads the pro flag, payment flag and back-press count each time the activity becomes
     * visible, so values stored by other screens or listeners reach the fields before the next
     * click or back press.
     */
    @Override
    public void onStart(){

        proPrefs = getSharedPreferences(MYPREFS4, MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences(MYPREFS5, MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences(MYPREFS, MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences(MYPREFS1, MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();


    }
}
