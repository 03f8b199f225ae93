/*
 * Shows a bronchitis information screen whose texts are HTML from string resources, with two
 * identical button bars, optional banner ads and in-app billing. Flags kept in SharedPreferences
 * drive the screen: "check" in "payment" decides whether ads load, "lock" in "pro" decides the pro
 * button's look and click, and "key" in "MyPref" counts back presses across visits. Each purchase
 * button only records a pending action code in mPendingAction, and onPurchasesUpdated later uses
 * that code to flip the matching flag or store order data. onStart re-reads the flags, so values
 * saved by other screens take effect when this one returns to the front.
 */
package com.example.barun.babyappalinone.Bronchitis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners3.ResultListenerTwo;
import app.diet.listeners3.TwoBillingSetupListener;
import app.diet.listeners3.TwoEmailClickListener;
import app.diet.listeners3.TwoRateClickListener;
import app.diet.listeners3.TwoResetClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Registered as the PurchasesUpdatedListener of its own BillingClientImpl, so purchase results
 * come back through onPurchasesUpdated on this instance.
 */
public class TwoActivity extends Activity implements PurchasesUpdatedListener {

    public ImageView p,s,b;
    /**
     * Buttons of the bar inside R.id.include; the fields on the next line are their twins in
     * R.id.include1, and each pair gets the same click behaviour.
     */
    public Button o,c, u, con;
    public Button o1,c1, u1, con1;
    public TextView txt2i, txt2,txt2i1, txt21,txt22,txt23;
    public AdView madView;
    public AdView madView1;
    /**
     * Preference files are prefs = "payment", pref = "MyPref", pref1 = "my pref1", pref2 = "pro"
     * and sp = "ashish"; most are assigned in onCreate and again in onStart.
     */
    public SharedPreferences prefs, pref, pref1, pref2, sp;
    public MemoryCache adHelper = new MemoryCache();
    /**
     * Back-press counter that climbs from 0 to 3; it is saved under "key" in "MyPref" on every
     * climb, so it survives across visits to the screen.
     */
    public int pres = 0;
    public AlertDialog alertDialog1;
    public LinearLayout madsLayout, madsLayout1, madsCross,madsCross1;
    /**
     * Both default to true when nothing is stored; check true means ads are loaded, and locked
     * true means the pro features still need a purchase.
     */
    public boolean check, locked;
    public ImageView image1, image2, image3;
    public BillingClient mBillingClient;
    /**
     * Code read by onPurchasesUpdated: 1 unlocks pro, 2 clears the ad flag, 3 stores the order
     * number for the dietitian, 4 clears the diet chart entries; it stays 0 until a button sets
     * it.
     */
    public int mPendingAction;
    public String orderNumber;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int response = billingResult.a;
        if (response == BillingClient.BillingResponseCode.OK) {
            // Only the first entry of this result is read, so this branch needs at least one
            // purchase in it.
            Purchase.PurchasesResult purchasesResult = mBillingClient.c(BillingClient.SkuType.INAPP);
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Each flag change writes the preference and the field together, so a later read from
            // either source agrees; the write is skipped when the flag is already false.
            if (mPendingAction == 2) {
                if (check) {
                    AppUtils.saveBoolean(prefs, "check", false);
                    check = false;
                }
            } else if (mPendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(pref2, "lock", false);
                    locked = false;
                }
            } else if (mPendingAction == 3) {
                // Action 3 keeps the order number under "dietitian" and the support instruction
                // under "info" in the "ashish" file, then reads the number back into orderNumber.
                SharedPreferences.Editor editor = sp.edit();
                AppUtils.putStrings(editor, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = sp.getString("dietitian", " ");
                pref.getString("info", " ");
            } else if (mPendingAction == 4) {
                // Action 4 blanks "diet.chart" and "info1" in the separate "sampleuser" preference
                // file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                pref.getString("diet.chart", "");
                pref.getString("info1", "");
            }
            // finish() only schedules the teardown, so MainActivity still starts and the consume
            // loop below still runs in this call.
            finish();
            Intent in = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(in);
            // Only items in the PURCHASED state are consumed; pending or other states are passed
            // over.
            for (final Purchase purchase : list) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    final String purchaseToken = purchase.c();
                    // An item in the PURCHASED state with no token stops the loop with
                    // IllegalArgumentException before it is consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Consuming the token lets the same in-app product be bought again; the
                    // outcome goes to ResultListenerTwo, which holds this activity.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    ResultListenerTwo listener = new ResultListenerTwo(this);
                    mBillingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else if (response == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Same flag updates as the OK branch, but with no finish, no MainActivity launch and
            // no consume, so the user stays on this screen.
            if (mPendingAction == 2) {
                if (check) {
                    AppUtils.saveBoolean(prefs, "check", false);
                    check = false;
                }

            } else if (mPendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(pref2, "lock", false);
                    locked = false;
                }

            } else if (mPendingAction == 3) {
                SharedPreferences.Editor editor = sp.edit();
                AppUtils.putStrings(editor, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = sp.getString("dietitian", " ");
                pref.getString("info", " ");
            } else if (mPendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                pref.getString("diet.chart", "");
                pref.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (pres == 0) {
            pres = 1;

            pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_pref = pref.edit();
            editor_pref.putInt("key", pres);
            editor_pref.apply();
        } else if (pres == 1) {
            pres = 2;
            pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_pref = pref.edit();
            editor_pref.putInt("key", pres);
            editor_pref.apply();

        } else if (pres == 2) {
            pres = 3;
            pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_pref = pref.edit();
            editor_pref.putInt("key", pres);
            editor_pref.apply();
        }
        if (pres == 3) {
            // show() comes before setContentView, so the dialog's window exists and the rateus
            // layout replaces the default content; the findViewById calls below then find the
            // buttons in that layout.
            alertDialog1 = new AlertDialog.Builder(this).create();
            alertDialog1.show();
            alertDialog1.setContentView(R.layout.rateus);
            // Not cancelable, so back and outside taps do not close it; only the three buttons'
            // listeners act.
            alertDialog1.setCancelable(false);
            alertDialog1.setTitle("");
            final Button b1 = (Button) alertDialog1.findViewById(R.id.bawesome);
            final Button b2 = (Button) alertDialog1.findViewById(R.id.breason);
            Button b3 = (Button) alertDialog1.findViewById(R.id.blater);
            // Each listener gets this activity so it can act on the dialog and the screen; "later"
            // goes to the reset listener and "reason" to the email one.
            b1.setOnClickListener(new TwoRateClickListener(this));
            b3.setOnClickListener(new TwoResetClickListener(this));
            b2.setOnClickListener(new TwoEmailClickListener(this));
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        txt2i = findViewById(R.id.tv21i);
        // Html.fromHtml renders the markup kept in the string resources before it is set on each
        // TextView.
        txt2i.setText(Html.fromHtml(getResources().getString(R.string.bron_two1i)));
        txt2i1 = findViewById(R.id.tv22i);
        txt2i1.setText(Html.fromHtml(getResources().getString(R.string.bron_two2i)));
        txt2 = findViewById(R.id.tv2);
        txt2.setText(Html.fromHtml(getResources().getString(R.string.bron_two)));
        txt21 = findViewById(R.id.tv21);
        txt21.setText(Html.fromHtml(getResources().getString(R.string.bron_two1)));
        txt22 = findViewById(R.id.tv22);
        txt22.setText(Html.fromHtml(getResources().getString(R.string.bron_two2)));
        txt23 = findViewById(R.id.tv23);
        txt23.setText(Html.fromHtml(getResources().getString(R.string.bron_two3)));
        prefs = getSharedPreferences("payment", MODE_PRIVATE);
        check = prefs.getBoolean("check", true);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current pres (0 on a fresh instance) is the default, so the counter starts at 0
        // until a back press saves it.
        pres = pref.getInt("key", pres);
        pref1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        pref1.getInt("ads", 0);
        pref2 = getSharedPreferences("pro", MODE_PRIVATE);
        locked = pref2.getBoolean("lock", true);
        // Both bars share one layout, so each button is looked up inside its own include; the ids
        // in the second bar end in 1.
        o = findViewById(R.id.include).findViewById(R.id.order);
        c = findViewById(R.id.include).findViewById(R.id.consult);
        con = findViewById(R.id.include).findViewById(R.id.contact_us);
        u = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        o1 = findViewById(R.id.include1).findViewById(R.id.order1);
        c1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        con1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        u1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        sp = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // An empty string means no order number has been stored for the dietitian yet.
        orderNumber = sp.getString("dietitian", "");
        sp.getString("info", "");
        sp.getString("diet.chart", "");
        sp.getString("info1", "");
        // Unlocked users see the go-to-pro image and locked users see the unlock image; only
        // onCreate sets this.
        if (!locked) {
            u.setBackgroundResource(R.drawable.go_to_pro_feature);
            u1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            u.setBackgroundResource(R.drawable.unlock_pro);
            u1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed both as the Context and as the PurchasesUpdatedListener, which
        // ties purchase callbacks to this screen.
        mBillingClient = new BillingClientImpl(null,true,this,this);
        // The setup listener gets this activity so its result can reach the screen's fields.
        mBillingClient.e(new TwoBillingSetupListener(this));
        // Clicking only records action 3; the consult result is handled when onPurchasesUpdated
        // next reports a purchase.
        c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mPendingAction = 3;
                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mPendingAction = 3;

                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Records action 4, so the next purchase result clears the diet chart entries.
        o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    mPendingAction = 4;
                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        o1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    mPendingAction = 4;
                } catch (IllegalStateException i) {
                    i.printStackTrace();
                    Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, the click records action 1 for the next purchase result; once unlocked, it
        // opens AllProfeatures instead.
        u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    try {
                        mPendingAction = 1;
                    } catch (IllegalStateException i) {
                        i.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent i = new Intent(TwoActivity.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        u1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    try {
                        mPendingAction = 1;
                    } catch (IllegalStateException i) {
                        i.printStackTrace();
                        Toast.makeText(TwoActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent i = new Intent(TwoActivity.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        // Builds a mailto: SENDTO intent with the app name in the subject and a greeting in the
        // body, and shows it in a chooser.
        con.setOnClickListener(new View.OnClickListener() {// decide what action to be performed on click of button
            @Override
            public void onClick(View v) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // If no app can take the intent, ActivityNotFoundException is swallowed and the
                // click does nothing.
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                }catch (ActivityNotFoundException ignored)
                {

                }
            }
        });
        con1.setOnClickListener(new View.OnClickListener() {// decide what action to be performed on click of button
            @Override
            public void onClick(View v) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                }catch (ActivityNotFoundException ignored)
                {

                }
            }
        });

        p = findViewById(R.id.promo);
        s = findViewById(R.id.sub);
        b = findViewById(R.id.back);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image1.setBackgroundResource(R.drawable.twoone);
        image2.setBackgroundResource(R.drawable.twotwo);
        image3.setBackgroundResource(R.drawable.twothree);
        madsCross = findViewById(R.id.AdsCross1);
        madsCross1 = findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and are shown only from an ad's onAdLoaded, so no empty
        // space appears when ads are off or fail to load.
        madsLayout = findViewById(R.id.linearads1);
        madsLayout.setVisibility(View.GONE);
        madsLayout1 = findViewById(R.id.linearads2);
        madsLayout1.setVisibility(View.GONE);
        madsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the ad close area are ignored
            }
        });
        madsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicks on the ad close area are ignored
            }
        });
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(in);
            }
        });
        // The on-screen back image goes through the same counter and rate dialog as the hardware
        // back key.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();

        adHelper.clear();

        // Ads load only while the "check" flag is still true. Each AdView reveals itself and its
        // wrapper layout once its own ad loads, so one can show while the other stays hidden.
        if (check) {
            madView = findViewById(R.id.adView1);
            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(madView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequest);
            madView.loadAd(adRequest1);
            madView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    madView.setVisibility(View.VISIBLE);
                    madsLayout.setVisibility(View.VISIBLE);
                }
            });
            madView1 = findViewById(R.id.adView2);
            AdRequest.Builder adRequest2 = AppUtils.newAdRequestBuilder(madView1, View.GONE);
            AdRequest adRequest3 = new AdRequest(adRequest2);
            madView1.loadAd(adRequest3);
            madView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    madView1.setVisibility(View.VISIBLE);
                    madsLayout1.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // madView and madView1 stay null when check was false in onCreate, so these guards skip
        // destroy in that case.
        if (madView != null) {
            madView.destroy();
        }
        if (madView1 != null) {
            madView1.destroy();
        }
        super.onDestroy();
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        try {
            // deleteRecursive removes the cache directory itself along with its contents.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends here; the exception is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth-first and returns true only if every entry and the given path were removed. A
     * null path, or one that is neither a file nor a directory, returns false. Example: dir
     * holding file a and folder b with file c deletes a, then c, then b, then dir. The first
     * failed delete returns false at once and leaves the remaining entries in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory can only be deleted once it is empty, which is why the children go
            // first.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {


        pref2 = getSharedPreferences("pro", MODE_PRIVATE);
        locked = pref2.getBoolean("lock", true);
        prefs = getSharedPreferences("payment", MODE_PRIVATE);
        check = prefs.getBoolean("check", true);

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The in-memory pres is the fallback, so an unsaved counter keeps its current value
        // instead of dropping to 0.
        pres = pref.getInt("key", pres);

        pref1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        pref1.getInt("ads", 0);
        super.onStart();
    }
}
