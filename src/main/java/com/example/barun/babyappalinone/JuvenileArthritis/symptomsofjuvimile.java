/*
 * Drives one screen with two identical groups of order, consult, contact and unlock buttons, two
 * banner ads, and a rating prompt after repeated Back presses. A click on a purchase-related
 * button only stores an action code in pendingAction. When the callback d later reports a result,
 * that stored code decides which SharedPreferences flag or string is rewritten. The lock flag, the
 * payment-check flag and the back-press counter are stored in SharedPreferences and read in
 * onCreate and again in onStart. They steer the unlock buttons' artwork, whether ads load, and
 * whether Back closes the screen or opens the rating dialog.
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.SymptomsEmailListener;
import app.ui.listeners2.SymptomsInAppSetupListener2;
import app.ui.listeners2.SymptomsLoadListener;
import app.ui.listeners2.SymptomsRateListener;
import app.ui.listeners2.SymptomsResetListener2;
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
import app.util.AppUtils;

/**
 * Implements i, from which d is overridden; d reacts to each reported result according to the
 * action code stored by the last button click.
 */
public class symptomsofjuvimile extends Activity implements i {
    /**
     * Keys in the dietitian preferences file: DIETITIAN and INFO hold the recorded order string
     * and its instruction text, while DIET_CHART and INFO1 are the entries d blanks out for
     * ACTION_ORDER1.
     */
    public static final String DIETITIAN="dietitian";
    public static final String INFO="info";
    public static final String INFO1="info1";
    public static final String DIET_CHART="diet.chart";
    public Button contactUsButton, orderButton, consultButton, unlockProButton;
    public Button contactUsButton1, orderButton1, consultButton1, unlockProButton1;

    public ImageView promoImage, subImage, backImage;
    /**
     * Created in onCreate; d queries it with "inapp" and hands it one f for each matching entry of
     * the purchases list.
     */
    public a_2 billingClient;
    public MemoryCache gcHelper = new MemoryCache();
    public LinearLayout adLayout1, adLayout2;
    public LinearLayout adCross1, adCross2;
    public AdView topAdView, bottomAdView;
    /**
     * Action code set by button clicks and read by d; it starts at 0, which matches none of the
     * four codes, so a result arriving before any click changes no preference.
     */
    public int pendingAction;
    /**
     * The four codes must stay distinct because d tests them in an if-else chain and only the
     * first matching branch runs.
     */
    final int ACTION_UNLOCK = 1;
    final int ACTION_CHECK = 2;
    final int ACTION_ORDER=3;
    final int ACTION_ORDER1=4;
    public AlertDialog dialog;
    /**
     * Both read as true when their preference is absent, so a fresh install starts locked and with
     * ads requested.
     */
    public boolean locked, paymentChecked;
    public SharedPreferences proPrefs, paymentPrefs,dietitianPrefs;
    /**
     * Persisted back-press counter, ranging from 0 to 3; at 3 Back opens the rating dialog instead
     * of closing the screen.
     */
    public int backPressCount;
    public SharedPreferences myPrefs, adPrefs;
    /**
     * Holds the value saved under DIETITIAN at startup ("" when none), and in d the string taken
     * from the first returned entry.
     */
    public String order;

    @Override
    public void d(e responseResult, List<h> purchases) {

    // Only codes 0 and 7 are acted on; any other value falls to default and leaves every flag and
    // the screen as they are.
    switch (responseResult.a) {
        case 0: // OK
            // Asks billingClient for the "inapp" list; the first entry's a() becomes order, so
            // this branch needs that list to hold at least one element.
            h.a_2 queryAlreadyPurchasesResult = billingClient.c("inapp");

                List<h> alreadyPurchases = queryAlreadyPurchasesResult.a;

            order =alreadyPurchases.get(0).a();
            alreadyPurchases.get(0).a();
            // Exactly one branch applies, chosen by the last button clicked. Each flag is cleared
            // only while it is still true, so a repeated callback rewrites nothing. Example:
            // pendingAction 1 with locked true writes "lock"=false to the "pro" file, so onCreate
            // and onStart later treat the app as unlocked.
            if (pendingAction == ACTION_CHECK) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }
            } else if(pendingAction == ACTION_UNLOCK){
                if (locked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    locked = false;
                }
            }
            else if(pendingAction==ACTION_ORDER){
                // Saves the order string with its instruction text; apply() writes to disk
                // asynchronously but updates the in-memory values at once, so the read-back just
                // below already sees the new order.
                SharedPreferences.Editor editor;
                editor=dietitianPrefs.edit();
                editor.putString(DIETITIAN, order);
                editor.putString(INFO,"you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                order=dietitianPrefs.getString(DIETITIAN," ");
                myPrefs.getString(INFO," ");
            }
            else if(pendingAction==ACTION_ORDER1){
                SharedPreferences.Editor editor;
                editor=dietitianPrefs.edit();
                // Both entries are set to "" rather than removed, so later reads get the empty
                // string instead of their defaults.
                editor.putString(DIET_CHART,"");
                editor.putString(INFO1,"");
                editor.apply();
                myPrefs.getString(DIET_CHART,"");
                myPrefs.getString(INFO1,"");
            }
            // finish() only schedules the close; the rest of this method, including the loop
            // below, still runs. MainActivity is started on every code-0 result, whatever
            // pendingAction held.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each entry whose b() is 1 has its c() token wrapped in a new f and passed to
            // billingClient.a, together with a listener bound to this activity; entries with any
            // other b() value are skipped.
            for (h purchase : purchases) {
                // 1 is the purchased state
                if (purchase.b() == 1) {

                    String token=purchase.c();
                    // A null token ends the loop with an exception, so entries after it are not
                    // passed on.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParam = new f();
                    consumeParam.a = token;

                    SymptomsLoadListener listener = new SymptomsLoadListener(this);

                    billingClient.a(consumeParam, listener);
                }
            }
            break;
        // Applies the same preference updates as code 0, but does not read order from the query
        // list, does not close the screen and does not run the loop. ACTION_ORDER therefore saves
        // whatever order already held.
        case 7: { // item already owned
                if (pendingAction == ACTION_CHECK) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked = false;
                    }
                } else if(pendingAction==ACTION_UNLOCK){
                    if (locked) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        locked = false;
                    }
                }
                else if(pendingAction==ACTION_ORDER){
                    SharedPreferences.Editor editor;
                    editor=dietitianPrefs.edit();
                    editor.putString(DIETITIAN, order);
                    editor.putString(INFO,"you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    order=dietitianPrefs.getString(DIETITIAN," ");
                    myPrefs.getString(INFO," ");
                }
                else if(pendingAction==ACTION_ORDER1){
                    SharedPreferences.Editor editor;
                    editor=dietitianPrefs.edit();
                    editor.putString(DIET_CHART,"");
                    editor.putString(INFO1,"");
                    editor.apply();
                    myPrefs.getString(DIET_CHART,"");
                    myPrefs.getString(INFO1,"");
                }
    }
            break;
        default:
            break;
    }
}
    @Override
    public void onBackPressed() {
        // Raises the counter one step per press, up to 3, and saves each step under "key" in
        // "MyPref", so the count carries over to later visits. Trace: starting from 0, the first
        // two presses save 1 and 2 and close the screen; the third saves 3 and shows the dialog.
        // At 3 no branch matches, so the count stays at 3 and every later press shows the dialog
        // again.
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
        if(backPressCount == 3){
            dialog= new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // With setCancelable(false), Back and outside touches leave the dialog open, so
            // leaving it depends on the listeners attached to its three buttons.
            dialog.setCancelable(false);
            dialog.setTitle("");
            // These lookups search the rateus layout, so they must come after setContentView;
            // before that call the buttons would not be found.
            Button rate=(Button)dialog.findViewById(R.id.bawesome);
            Button reason=(Button)dialog.findViewById(R.id.breason);
            Button later=(Button)dialog.findViewById(R.id.blater);
            rate.setOnClickListener(new SymptomsRateListener(symptomsofjuvimile.this));
            later.setOnClickListener(new SymptomsResetListener2(symptomsofjuvimile.this));
            reason.setOnClickListener(new SymptomsEmailListener(symptomsofjuvimile.this));
        }
        else{
            // Below 3, Back just closes this screen without starting another.
            finish();}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.symptomsofjia);
        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // "check" and "lock" read as true when missing, and the counter falls back to the field's
        // current value, which is 0 on a new instance.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // Two groups of four buttons, one group per included layout, get identical behaviour
        // below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 =findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietitianPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        // order starts from the saved DIETITIAN string, or "" when nothing has been saved.
        order=dietitianPrefs.getString(DIETITIAN,"");
        dietitianPrefs.getString(INFO,"");
        dietitianPrefs.getString(DIET_CHART,"");
        dietitianPrefs.getString(INFO1,"");
        // Picks the artwork from the lock flag read above: go_to_pro_feature when unlocked,
        // unlock_pro otherwise. It is set only here; onStart does not repeat it.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Create a new billingClient
        billingClient = new b_2(null, true, this, this);

        // e receives a listener wrapping this activity; nothing here waits for it, so the button
        // listeners below are attached whatever its outcome.
        billingClient.e(new SymptomsInAppSetupListener2(this));

        // Listener for consulting button.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The consult buttons only record ACTION_ORDER for d; this listener starts no
                    // request itself.
                    pendingAction =ACTION_ORDER;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuvimile.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction =ACTION_ORDER;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuvimile.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records ACTION_ORDER1, which makes d blank the diet-chart entries.
                    pendingAction = ACTION_ORDER1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuvimile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = ACTION_ORDER1;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(symptomsofjuvimile.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When locked, the click records ACTION_UNLOCK for d; when unlocked, it opens
                // AllProfeatures directly. The flag tested is the one last loaded in onCreate or
                // onStart, or cleared by d.
                if (locked) {
                    try {
                        pendingAction = ACTION_UNLOCK;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofjuvimile.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent myIntent = new Intent(symptomsofjuvimile.this, AllProfeatures.class);
                    startActivity(myIntent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = ACTION_UNLOCK;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(symptomsofjuvimile.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent myIntent = new Intent(symptomsofjuvimile.this, AllProfeatures.class);
                    startActivity(myIntent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // mail; recipient, subject and body come from the extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can take the intent, the exception is swallowed and the click has no
                // visible effect.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        // Initializing image views for top 3 buttons.
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        // Initializing cross buttons on the ad views.
        adCross1 = findViewById(R.id.AdsCross1);
        adCross2 = findViewById(R.id.AdsCross2);
        adLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space on screen.
        adLayout1.setVisibility(View.GONE);
        adLayout2 = findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);
        adCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(myIntent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();
        // Ads are requested only while the payment-check flag is true. Once d has cleared it,
        // neither ad view is looked up or loaded, and both containers stay hidden.
        if (paymentChecked) {

            // Initializing the first ad view.
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder rt = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest21 = new AdRequest(rt);
                topAdView.loadAd(adRequest21);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shows both the ad view and its container, which was set to GONE earlier
                        // in this method.
                        topAdView.setVisibility(View.VISIBLE);
                        adLayout1.setVisibility(View.VISIBLE);
                    }
                });

            // Initializing the second ad view.
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder rt1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest3 = new AdRequest(rt1);
                bottomAdView.loadAd(adRequest3);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.VISIBLE);
                    }
                });
        }

        // A view keeps a single click listener, so this one replaces the listener set on
        // promoImage earlier; both open GiftActivity.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(symptomsofjuvimile.this, GiftActivity.class);
                startActivity(myIntent);
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        gcHelper.clear();
    }
    public static boolean deleteRecursive(File fileOrDirectory) {
        // Works depth-first, deleting children before their directory, because File.delete()
        // removes only empty directories. Returns false for null or for a path that is neither a
        // file nor a directory.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                // The first failure ends the walk and returns false, leaving the remaining
                // siblings and the directory itself in place. Example: in a folder holding files a
                // and b, with a listed first and undeletable, the call returns false and b is
                // still there.
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy(). Each is null when paymentChecked
        // was false in onCreate, hence the null checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Empties the whole cache directory and then tries to remove the directory itself; the
            // boolean result is ignored and any exception is only printed.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which the catch below logs
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onStart() {
        // Re-reads the flags each time the screen becomes visible, so values saved by d or by
        // other screens reach locked, paymentChecked and backPressCount. Only these fields are
        // refreshed; the artwork and ads set up in onCreate stay as they were.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);


        super.onStart();
    }

}
