/*
 * Activity that shows a content layout with two matching button bars (order, consult, contact,
 * unlock), up to two banner ads and a rate-us prompt. Its state lives in SharedPreferences. "lock"
 * in "pro" and "check" in "payment" are read in onCreate and again in onStart, "key" in "MyPref"
 * counts back presses, and "ashish" holds text fields. Order, consult and unlock clicks only
 * record a code in pendingAction, and the later call to d reads that code to decide which
 * preference to change, so the code must be set before d runs. Banner ads load only while "check"
 * is true, and onDestroy releases the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import app.ui.listeners2.CausesMixedRateListener;
import app.ui.listeners2.CausesPurchaseStateListener;
import app.ui.listeners2.MixedConnectiveBillingListener;
import app.ui.listeners2.MixedConnectiveMailClickListener;
import app.ui.listeners2.ResetPrefsClickListener5;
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
 * Implements i, whose d method is overridden below; onCreate passes the activity itself twice to
 * the b_2 constructor.
 */
public class causesofmixedconnectivetissue  extends Activity implements i {
    public Button orderButton,orderButton1,consultButton,consultButton1,contactUsButton,contactUsButton1,unlockProButton,unlockPro1Button;
    /**
     * Copy of "lock" in the "pro" preferences, true when the key is absent. While it is true, the
     * unlock buttons show the unlock image and clicking them records action 1 instead of opening
     * AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Filled from "dietitian" in infoPrefs in onCreate, and replaced in d by the string taken from
     * the first entry of billingClient.c("inapp").
     */
    public String dietitianNumber;
    public SharedPreferences proPrefs,paymentPrefs,infoPrefs, myPrefs, adPrefs;
    /**
     * Copy of "check" in the "payment" preferences, true when the key is absent. Banner ads are
     * requested in onCreate only while it is true, and d can set both it and the stored key to
     * false.
     */
    public boolean paymentChecked;
    public ImageView promoImage,subImage,backImage;
    /**
     * Back-press counter stored in "MyPref" under "key". onBackPressed moves it through 0, 1, 2
     * and 3, and shows the rate dialog once it reaches 3.
     */
    public int backPressCount;
    public AdView adView1,adView2;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public AlertDialog rateDialog;
    /**
     * Code of the last button action: 1 for unlock, 3 for consult, 4 for order, and 0 until a
     * button is pressed. d branches on it, and a value with no branch changes no preference.
     */
    public int pendingAction;
    public MemoryCache memoryHelper = new MemoryCache();
    public a_2 billingClient;


    @Override
    public void onBackPressed() {
        // Each press raises the counter by one, up to 3, and writes it back at once so the count
        // survives the activity being finished. Values above 3 match no branch and stay as they
        // are.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // Trace from a stored 0: on the first visit back stores 1 and closes, on the second it
        // stores 2 and closes, and on the third it stores 3 and shows the dialog. From then on no
        // branch changes 3, so every later back press shows the dialog until the key is rewritten.
        if (backPressCount == 3) {
            // show() runs first so the rateus layout set afterwards replaces the dialog's default
            // content. Making it not cancelable leaves the three buttons' listeners as the only
            // way out.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
                    bawesome.setOnClickListener(new CausesMixedRateListener(causesofmixedconnectivetissue.this));
            blater.setOnClickListener(new ResetPrefsClickListener5(causesofmixedconnectivetissue.this));
            breason.setOnClickListener(new MixedConnectiveMailClickListener(causesofmixedconnectivetissue.this));
        } else finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.causesofmixedconnective);
            System.gc();
            Runtime.getRuntime().gc();
            memoryHelper.clear();
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            // The default of true means a device with no stored value is treated as still showing
            // ads.
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The fallback is the field's current value, which is 0 for a new instance, so the
            // first run starts counting from 0.
            backPressCount = myPrefs.getInt("key", backPressCount);
            adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            adPrefs.getInt("ads", 0);
            proPrefs =getSharedPreferences("pro", MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);
            // Each view is looked up inside the included bar that holds it, R.id.include for the
            // first bar and R.id.include1 for the second.
            orderButton=(Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton=(Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton=(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton=(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1=(Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1=(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1=(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockPro1Button=(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            infoPrefs =getSharedPreferences("ashish", MODE_PRIVATE);
            dietitianNumber=infoPrefs.getString("dietitian","");
            infoPrefs.getString("info","");
            infoPrefs.getString("diet.chart", "");
            infoPrefs.getString("info1","");
            // The unlock image is chosen once here from the lock flag read just above.
            if(proLocked){
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
            }
            else if(!proLocked){
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            // billingClient is assigned here and is used by d to look up the "inapp" entries and
            // to pass consume parameters, so d relies on onCreate having run.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new MixedConnectiveBillingListener(this));
            // Consult clicks only store 3; the work happens later in d, which saves the order
            // number under "dietitian".
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction=3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofmixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction=3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofmixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Order clicks store 4, which makes d write empty values for "diet.chart" and "info1".
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction=4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofmixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction=4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(causesofmixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // While locked, a click records 1 so that a later d can unlock pro; otherwise it opens
            // AllProfeatures directly. The second bar's button below behaves the same way.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(causesofmixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent next = new Intent(causesofmixedconnectivetissue.this, AllProfeatures.class);
                        startActivity(next);
                    }
                }});
            unlockPro1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(causesofmixedconnectivetissue.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent next = new Intent(causesofmixedconnectivetissue.this, AllProfeatures.class);
                        startActivity(next);
                    }
                }});
            // Builds a mailto intent whose subject and body include the app name from resources.
            // If no app can take it, ActivityNotFoundException is caught and the click does
            // nothing.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{"support@healthapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                            .append(getResources().getString(R.string.app_name)).toString());
                    emailIntent
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Dear Healthapp.example Technical Support"
                                            + "\nI downloaded your App "
                                            + getResources().getString(
                                            R.string.app_name)
                                            + " and I have following Query:"
                                            + "\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent,
                                "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });
            // Sends the same message as the first bar's contact button.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{"support@healthapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                            .append(getResources().getString(R.string.app_name)).toString());
                    emailIntent
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Dear Healthapp.example Technical Support"
                                            + "\nI downloaded your App "
                                            + getResources().getString(
                                            R.string.app_name)
                                            + " and I have following Query:"
                                            + "\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent,
                                "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });
            promoImage=(ImageView)findViewById(R.id.promo);
            subImage=(ImageView)findViewById(R.id.sub);
            backImage=(ImageView)findViewById(R.id.back);
            adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
            adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
            // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
            // skipped request leaves no empty space.
            adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
            adsLayout1.setVisibility(View.GONE);
            adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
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
                    Intent intent = new Intent(getApplicationContext(),
                            GiftActivity.class);
                    startActivity(intent);
                }
            });
            // The back arrow reuses onBackPressed, so it also advances the counter and may show
            // the rate dialog instead of closing.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            memoryHelper.clear();
            // initializing the ads
            if (paymentChecked == true) {
                adView1 = (AdView) this.findViewById(R.id.adView1);
                AdRequest.Builder tester1 =AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest1 = new AdRequest(tester1);
                adView1.loadAd(adRequest1);
                // A successful load makes both the AdView and its container visible.
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
                adView2 = (AdView) this.findViewById(R.id.adView2);
                AdRequest.Builder tester2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest2 = new AdRequest(tester2);
                adView2.loadAd(adRequest2);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
            AppUtils.afterCreate();
            memoryHelper.clear();
        }
                finally {}}

    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy; they are null when ads were never
        // requested.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Empties the app cache directory each time this screen is destroyed. deleteRecursive
            // also removes the directory itself, and any exception is only printed.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // this path always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes depth-first, children before their directory, because a directory can only be
     * deleted once it is empty. It returns false for null or for a path that is neither file nor
     * directory, and it stops at the first child it cannot delete, leaving the rest in place.
     * Example: a cache holding a.txt and sub/b.txt is emptied in listing order (a.txt, then b.txt,
     * then sub), after which cache itself is deleted and true is returned.
     */
    public static boolean deleteRecursive(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i <children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }

    }
    @Override
    public void onStart() {

        // Re-reads the same preferences as onCreate each time the activity becomes visible, so
        // values written while it was stopped are picked up.
        proPrefs =getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // As in onCreate, the fallback is the field's current value, so a missing key keeps the
        // in-memory count.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
    /**
     * Field a of billingResult is read as the response code. On 0, d updates preferences for
     * pendingAction, finishes, opens MainActivity, then passes each qualifying purchase token to
     * billingClient.a. On 7 it makes the same preference updates but stays on screen and passes
     * nothing on. Other codes do nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Only the first entry of the "inapp" list is read, so the list must hold at least one
            // entry. Its a() string becomes dietitianNumber, which the action 3 branch saves.
            h.a_2 resultPurchase = billingClient.c("inapp");
            dietitianNumber = resultPurchase.a.get(0).a();
            resultPurchase.a.get(0).a();
            // Action 2 turns ads off by storing "check" as false, and action 1 unlocks pro by
            // storing "lock" as false. Each writes only while its flag is still true, so a
            // repeated result causes no extra write.
            if(pendingAction==2)
            {
                if (paymentChecked==true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked=false;
                }
            }
            else if(pendingAction==1)
            {
                if (proLocked==true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3)
            {
                // Action 3 stores the order number and an instruction text under "dietitian" and
                // "info", then reads "dietitian" back with a single-space default.
                AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianNumber,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = infoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction==4)
            {
                // Action 4 writes empty strings for "diet.chart" and "info1".
                AppUtils.putStrings(infoPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // The activity finishes and MainActivity starts before the purchase loop. The loop
            // still runs within this call because finish only schedules the teardown.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            for (h purchase : purchases) {
                // Only entries whose b() is 1 are handled, and each needs a token from c(). A null
                // token throws IllegalArgumentException, which stops the loop before the remaining
                // entries.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        // The token goes into the a field of an f object, which is passed to
                        // billingClient.a together with a CausesPurchaseStateListener tied to this
                        // activity.
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        CausesPurchaseStateListener listener = new CausesPurchaseStateListener(this);
                        billingClient.a(consumeParams,listener);
                    }
                }
            }
    } else if (responseCode == 7) {
        // Makes the same preference updates as the 0 branch but skips the lookup of
        // dietitianNumber. Action 3 therefore saves whatever dietitianNumber already holds, for
        // example the value read from "dietitian" in onCreate.
        if(pendingAction==2)
        {
            if (paymentChecked==true) {
                AppUtils.saveBoolean(paymentPrefs, "check", false);
                paymentChecked=false;
            }
        }
        else if(pendingAction==1)
        {
            if (proLocked==true) {
                AppUtils.saveBoolean(proPrefs, "lock", false);
                proLocked=false;
            }
        }
        else if(pendingAction==3)
        {
            AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianNumber,
                    "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            dietitianNumber = infoPrefs.getString("dietitian", " ");
            myPrefs.getString("info", " ");
        }
        else if(pendingAction==4)
        {
            AppUtils.putStrings(infoPrefs, "diet.chart", "", "info1", "");
            myPrefs.getString("diet.chart", "");
            myPrefs.getString("info1", "");
        }
        }
    }
}
