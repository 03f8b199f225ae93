/*
 * Shows a screen with two identical bars of order, consult, contact and unlock-pro buttons, two
 * optional banner ads, a promo image and a back image, and handles purchase results passed to d.
 * Button clicks only record a code in purchaseAction; d later reads that code to decide which
 * stored flag or order data to change, so a result that arrives before any click sees 0 and
 * changes nothing. State shared with the rest of the app lives in preference files: "payment"
 * gates ads, "pro" gates pro features, "MyPref" counts back presses and "ashish" holds order data.
 * onBackPressed advances the stored back-press counter until it reaches 3, after which a rating
 * dialog is shown instead of finishing.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.FeedbackEmailListenerB;
import app.ui.listeners2.JiaOrderStatusListener;
import app.ui.listeners2.JiaRateOnClickListener;
import app.ui.listeners2.JiaSetupQueryListener;
import app.ui.listeners2.ResetPrefsListenerB;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class jia extends Activity implements i  {
    /**
     * Built in onCreate with this activity passed in; d calls it with "inapp" and passes each
     * purchase token to it together with a JiaOrderStatusListener.
     */
    public a_2 billingClient;


    /**
     * True while ads should be shown; set false by d when purchaseAction is 2, and persisted under
     * "check" in "payment".
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs,dietPrefs;
    public ImageView promoImage, subImage, backImage;
    /**
     * True until d handles a result with purchaseAction 1; it picks the unlock button image and
     * decides whether an unlock click records an action or opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Code of the last bar button pressed: 1 for unlock, 3 for consult, 4 for order, and 0 until
     * any is pressed; d branches on it.
     */
    public int purchaseAction;
    public AdView topAdView;
    public AdView bottomAdView;
    public LinearLayout topCrossLayout,bottomCrossLayout,topAdLayout,bottomAdLayout;

    public Button orderButton,consultButton,contactUsButton,unlockProButton,orderButton1,consultButton1,contactUsButton1,unlockProButton1;
    /**
     * Loaded from "dietitian" in "ashish", empty when nothing is stored; case 0 of d replaces it
     * with the value read from the first "inapp" entry.
     */
    public String orderNumber;
    public SharedPreferences mainPrefs;
    public SharedPreferences proPrefs,adPrefs;
    public AlertDialog rateDialog;

    /**
     * Back-press counter running from 0 to 3, stored under "key" in "MyPref" so it survives
     * restarts.
     */
    public int rateStep;

    public MemoryCache memoryCleaner = new MemoryCache(); //Cleaner


   





    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.jia);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear(); //Clearing Memory Cache

        //Whether the ads are still shown (not paid off):
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        // The default of true means a user with no stored record sees ads.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        //Back press counter for the rate us dialog:
        mainPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        // The field's current value is the fallback, which is 0 on first creation, so a missing
        // key starts the counter at 0.
        rateStep = mainPrefs.getInt("key",rateStep);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        // The value read here is discarded, so this line changes no state.
        adPrefs.getInt("ads",0);

        //Check status of pro mode:
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        //Buttons:
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);

        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);

        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        //Shared preferences for knowing if there's unsent order:
        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        orderNumber = dietPrefs.getString("dietitian", "");
        // These three reads discard their results and leave the stored strings unchanged.
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1","");

        //Set up billing infrastructure:
        billingClient = new b_2(null, true, this, this);
        // Setup starts right after construction; JiaSetupQueryListener keeps a reference to this
        // activity.
        billingClient.e(new JiaSetupQueryListener(this));

//Set the unlock button background based on in app purchase - In App Purchase;
        int unlockButtonBackground = proLocked ? R.drawable.unlock_pro : R.drawable.go_to_pro_feature;
        unlockProButton.setBackgroundResource(unlockButtonBackground);
        unlockProButton1.setBackgroundResource(unlockButtonBackground);

        //What to do when sends order number button is clicked:
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // The click only records action 3; the stored order number and message are
                    // written later, when d receives a result while this code is still set.
                    purchaseAction = 3;
                }
                catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(jia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    purchaseAction = 3;

                } catch(IllegalStateException e)

                {
                    e.printStackTrace();
                    Toast.makeText(jia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

            }
        });

        //Order button Listener
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // Records action 4, which makes a later result in d blank the "diet.chart" and
                    // "info1" entries.
                    purchaseAction = 4;
                }
                catch(IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(jia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseAction = 4;
                } catch(IllegalStateException e)

                {
                    e.printStackTrace();
                    Toast.makeText(jia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }

                }
        });

        //What to do when unlock pro feature button is clicked:
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When locked, the click records action 1 for d; once unlocked it opens
                // AllProfeatures instead.
                if (proLocked){
                    try{
                        purchaseAction= 1;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(jia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent intent1 = new Intent(jia.this, AllProfeatures.class);
                    startActivity(intent1);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (proLocked){
                    try{
                        purchaseAction= 1;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(jia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked) {
                    Intent intent1 = new Intent(jia.this, AllProfeatures.class);
                    startActivity(intent1);
                }
            }
        });

        //What to do when contact us button is clicked:
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps;
                // recipient, a subject containing the app name and an opening body are filled in,
                // and an ActivityNotFoundException just ends the click.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear company.example Technical Support\n" +
                                "I downloaded your App " +getResources().getString(R.string.app_name) + " and I have following Query:\n\n"
                );
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ignored) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Dear company.example Technical Support\n" +
                                "I downloaded your App " +getResources().getString(R.string.app_name) + " and I have following Query:\n\n"
                );
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ignored) {
                }

            }
        });

        //Promotion cross off listeners
promoImage = (ImageView) findViewById(R.id.promo);
subImage = (ImageView) findViewById(R.id.sub);
backImage = (ImageView) findViewById(R.id.back);
        topCrossLayout = (LinearLayout)findViewById(R.id.AdsCross1);
        bottomCrossLayout = (LinearLayout)findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are revealed only from onAdLoaded, so a failed or
        // skipped load leaves them gone.
        topAdLayout = (LinearLayout)findViewById(R.id.linearads1);
        topAdLayout.setVisibility(View.GONE);
        bottomAdLayout = (LinearLayout)findViewById(R.id.linearads2);
        bottomAdLayout.setVisibility(View.GONE);

        // Clicks on the close areas are accepted but do nothing.
        topCrossLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

            }
        });
        bottomCrossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens GiftActivity through the application context.
                Intent intent = new Intent(jia.this.getApplicationContext(), GiftActivity.class);
                jia.this.startActivity(intent);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // The back image goes through onBackPressed, so it advances the rating counter
               // exactly as the hardware back key does.
               onBackPressed();

            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear(); //Clearing Memory Cache
        //Display ad only if it hasn't been purchased before:
        if (paymentChecked) {
            //Top Ad:
            topAdView = (AdView)findViewById(R.id.adView1);
           // The builder comes from AppUtils given the view and View.GONE; the listener is
           // attached after loadAd, and onAdLoaded shows both the ad view and its wrapper layout.
           AdRequest.Builder builder1=AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest req1=new AdRequest(builder1);
            topAdView.loadAd(req1);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdLayout.setVisibility(View.VISIBLE);
                }

            });


            //Bottom Ad:
            bottomAdView = (AdView)findViewById(R.id.adView2);
            // Same sequence as the top ad, using adView2 and the bottom wrapper.
            AdRequest.Builder builder2=AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest req2=new AdRequest(builder2);
            bottomAdView.loadAd(req2);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        bottomAdLayout.setVisibility(View.VISIBLE);
                    }

                });
        }
    }

    /**
     * Handles the result of an in-app purchase
     */
    @Override
    public void d(e responseCode, List<h> purchases) {
        // Only codes 0, 1 and 7 are handled; any other code leaves every flag and the screen
        // unchanged.
        switch (responseCode.a) {
            case 0: // OK

                // The order number is taken from the first entry of the list returned for "inapp";
                // if that list is empty, get(0) throws and nothing below runs.
                h.a_2 queryPurchase = billingClient.c("inapp");
                orderNumber = queryPurchase.a.get(0).a();
                queryPurchase.a.get(0).a();
                // Flags are cleared only while still set: for example, with purchaseAction 1 and
                // proLocked true, "lock" is saved as false and the field follows, while a second
                // result changes nothing.
                if (purchaseAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked = false;
                    }
                } else if (purchaseAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        proLocked = false;
                    }
                } else if (purchaseAction == 3) {
                    // The order number and the reminder text go to "dietitian" and "info" in
                    // "ashish"; orderNumber is then reread with " " as the fallback, and the
                    // "info" read from "MyPref" is discarded.
                    SharedPreferences.Editor edit = dietPrefs.edit();
                    String msg = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(edit,"dietitian",orderNumber,"info",msg);
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    mainPrefs.getString("info", " ");


                } else if (purchaseAction == 4) {
                    String emp = "";
                    // Writes empty strings to "diet.chart" and "info1" in "ashish"; the two reads
                    // that follow use "MyPref" and discard their results.
                    AppUtils.putStrings(dietPrefs,"diet.chart", emp, "info1", emp);
                    mainPrefs.getString("diet.chart", "");
                    mainPrefs.getString("info1", "");

                }
                // finish only schedules the close, so the consume loop below still runs after
                // MainActivity is requested.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                /**
                 * Consume every purchase that is in the purchased state (1)
                 */
                for (h purchase : purchases) {
                    // A null token throws IllegalArgumentException out of d, and purchases later
                    // in the list are not sent for consumption.
                    if (purchase.b() == 1) {

                        String token = purchase.c();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // The token goes into field a of a new f, and that object is handed to the
                        // billing client along with a listener holding this activity.
                        f consumeParams = new f();
                        consumeParams.a = token;
                                JiaOrderStatusListener listener = new JiaOrderStatusListener(this);
                        billingClient.a(consumeParams, listener);


                    }
                }

                break;

            // A cancel changes no flag and keeps the user on this screen.
            case 1: // user canceled
                break;

            case 7: // item already owned

                // Applies the same flag and preference updates as case 0, but orderNumber keeps
                // its earlier value, and nothing is consumed, closed or opened.
                if (purchaseAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs,"check", false);

                        paymentChecked = false;
                    }
                } else if (purchaseAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs,"lock", false);
                        proLocked = false;
                    }
                } else if (purchaseAction == 3) {
                    SharedPreferences.Editor edit = dietPrefs.edit();
                    String msg = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(edit,"dietitian", orderNumber,"info", msg);
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    mainPrefs.getString("info", " ");

                } else if (purchaseAction == 4) {
                    String emp = "";
                    AppUtils.putStrings(dietPrefs,"diet.chart", emp, "info1", emp);
                    mainPrefs.getString("diet.chart", "");
                    mainPrefs.getString("info1", "");

                }

        }
    }
    /**
     * Implementation for Back button pressed so as to handle rate us dialog
     */
    @Override
    public void onBackPressed() {
        // Trace from a fresh install: the first press moves 0 to 1 and finishes, the second moves
        // 1 to 2 and finishes, and the third moves 2 to 3 and shows the dialog; each later press
        // at 3 shows the dialog again.
        if (rateStep == 0) {
            rateStep = 1;
            // Each step is saved with apply, so the count carries over to the next launch.
            mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = mainPrefs.edit();
            edit.putInt("key", rateStep);
            edit.apply();
            }

        else if (rateStep == 1) {
            rateStep = 2;
            mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = mainPrefs.edit();
            edit.putInt("key", rateStep);
           edit.apply();

        } else if (rateStep == 2) {
            rateStep = 3;
            mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = mainPrefs.edit();
            edit.putInt("key", rateStep);
            edit.apply();
        }
        // This check runs after the increments above, so the press that reaches 3 already shows
        // the dialog.
        if (rateStep == 3) {
            // setContentView is called after show so the rateus layout replaces the dialog's
            // default content; with setCancelable(false) neither the back key nor an outside tap
            // dismisses it, leaving the three buttons' listeners in charge.
            rateDialog = new AlertDialog.Builder(jia.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button dialog2 = (Button)rateDialog.findViewById(R.id.bawesome);
            Button dialog1 = (Button)rateDialog.findViewById(R.id.breason);
            Button dialog3 = (Button)rateDialog.findViewById(R.id.blater);
            dialog2.setOnClickListener(new JiaRateOnClickListener(this));
            dialog3.setOnClickListener(new ResetPrefsListenerB(this));
            dialog1.setOnClickListener(new FeedbackEmailListenerB(this));
          }
        else{finish();}

        }






    /**
     * Remove cache on destroy
     */
    @Override
    public void onDestroy(){
        // Both ad views are released when they exist; they stay null when ads were not loaded in
        // onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // The whole cache directory is removed recursively, and any exception is only printed,
            // so onDestroy carries on.
            deleteDir(getCacheDir());
        }
        catch(Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        // Whatever initialize or the throw raises is logged and not rethrown, so onDestroy always
        // ends normally.
        try {
            PurchaseApplication.initialize();
            // Always fails here with a NullPointerException, which is logged below
            throw null;
        }
        catch (Exception ex){
            AppUtils.logException("Exception: ",ex ,"Constraints");
        }
    }

    /**
     * Deletes depth first, because a directory can be deleted only once it is empty; for a cache
     * holding a.txt and sub/b.txt it removes a.txt, b.txt, sub and then the cache itself. The
     * first failed child returns false and leaves the rest in place; null or a missing path
     * returns false. If list() returns null, children.length throws a NullPointerException, which
     * the try block in onDestroy catches.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onStart(){
        //Check status of pro mode:
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        //Whether the ads are still shown (not paid off):
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        //Back press counter for the rate us dialog:
        mainPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        // The in-memory count is the fallback, so a missing key keeps the current value instead of
        // resetting it to 0.
        rateStep = mainPrefs.getInt("key",rateStep);
        adPrefs =getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        super.onStart();

    }
}
