/*
 * Drives one screen that has two identical button rows, an e-mail contact action, two banner ads
 * and a back-press counter that is saved between sessions and leads to a rating dialog. Flags read
 * from several SharedPreferences files decide which image the pro button shows and whether ads
 * load, and onStart reads them again each time the activity becomes visible. Order, consult and
 * unlock clicks only record pendingAction; the callback d later applies that action to preferences
 * when its result code is 0 or 7. onDestroy releases the ads, deletes the cache directory and runs
 * shared cleanup.
 */
package com.example.barun.babyappalinone.Fever;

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

import c.a.a.a.a;
import c.a.a.a.b;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.ui.listeners.CausesBillingListener;
import app.ui.listeners.DengueCausesResetListener;
import app.ui.listeners.FeverStatusListener;
import app.ui.listeners.RateAppDengueCauseListener;
import app.ui.listeners.SendFeedbackClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i, whose method d is overridden below; onCreate passes this activity twice into the b
 * constructor.
 */
public class Causesofdenguefever extends Activity implements i {

    public SharedPreferences adsPrefs;
    public SharedPreferences orderPrefs;
    public SharedPreferences paymentPrefs;
    public MemoryCache mc=new MemoryCache();
    public Button orderButton, orderButton1;
    public Button consultButton, consultButton1;
    public Button contactUsButton, contactUsButton1;
    public Button unlockProButton, unlockProButton1;
    public SharedPreferences proPrefs;
    public SharedPreferences myPrefs;
    public a billingClient;
    /**
     * Set by the order, consult and unlock clicks to one of the ACTION_ constants, and read later
     * in d to pick which preference update to apply; it starts at 0, which matches none of them.
     */
    public int pendingAction;
    /**
     * Loaded from the "dietitian" key in onCreate, and overwritten in d from the first entry of
     * the queried purchase list.
     */
    public String orderNumber;
    /**
     * Mirrors "check" in the payment preferences and defaults to true; while it is true onCreate
     * loads both banner ads, and the ACTION_CHECK branch in d clears it.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in the pro preferences and defaults to true; it decides the unlock buttons'
     * image and whether their click records ACTION_UNLOCK_PRO or opens AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Saved under "key" in MyPref so it survives restarts; onBackPressed raises it one step per
     * press, up to 3.
     */
    public int backPressCount;
    /**
     * Codes stored in pendingAction and compared in d; they must stay distinct and differ from 0,
     * the field's starting value, so that an untouched activity matches no branch.
     */
    private static final int ACTION_ORDER = 4;
    private static final int ACTION_UNLOCK_PRO = 1;
    private static final int ACTION_CHECK = 2;
    private static final int ACTION_CONSULT = 3;
    public AdView topAdView,bottomAdView;
    public AlertDialog rateDialog;
    public LinearLayout adsLayout1,adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public ImageView backImage;
    public ImageView subImage;
    public ImageView promoImage;
    /**
     * Reads the stored flags, binds both button rows, picks the pro button image, creates the
     * billing client, wires the click handlers and loads ads only when paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesofdenguefever);
        System.gc();
        Runtime.getRuntime().gc();
        mc.clear();

        paymentPrefs=getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field's current value, 0 on a fresh instance, is the default when MyPref has no
        // "key" entry.
        backPressCount=myPrefs.getInt("key",backPressCount);
        adsPrefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        proPrefs=getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        // Each button is looked up inside the view with id include or include1, so each row is
        // resolved within its own container.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        // The default is the empty string when no order number has been saved yet.
        orderNumber=orderPrefs.getString("dietitian","");
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");

        // A false flag shows the go-to-pro image; a true or never-stored flag (default true) shows
        // the unlock image, on both rows.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed twice to b, along with null and true; the listener set on the
        // next line also receives this activity.
        billingClient = new b(null, true, this, this);
        billingClient.e(new CausesBillingListener(this));

        // A consult click on either row only records ACTION_CONSULT; the result is applied when d
        // runs.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = ACTION_CONSULT;

                } catch (IllegalStateException exp) {
                    exp.printStackTrace();
                    Toast.makeText(Causesofdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = ACTION_CONSULT;

                } catch (IllegalStateException exp) {
                    exp.printStackTrace();
                    Toast.makeText(Causesofdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // An order click likewise only stores ACTION_ORDER for d to act on.
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = ACTION_ORDER;

                } catch (IllegalStateException exp) {
                    exp.printStackTrace();
                    Toast.makeText(Causesofdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = ACTION_ORDER;

                } catch (IllegalStateException exp) {
                    exp.printStackTrace();
                    Toast.makeText(Causesofdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // While proLocked is true the click records ACTION_UNLOCK_PRO; once the flag is false the
        // same button opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        pendingAction = ACTION_UNLOCK_PRO;

                    } catch (IllegalStateException exp) {
                        exp.printStackTrace();
                        Toast.makeText(Causesofdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else  if (!proLocked) {
                    Intent showpro = new Intent(Causesofdenguefever.this, AllProfeatures.class);
                    startActivity(showpro);
                }

            }
        });


        // Behaves the same as the first unlock button, for the second row.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        pendingAction = ACTION_UNLOCK_PRO;

                    } catch (IllegalStateException exp) {
                        exp.printStackTrace();
                        Toast.makeText(Causesofdenguefever.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else  if (!proLocked) {
                    Intent showpro = new Intent(Causesofdenguefever.this, AllProfeatures.class);
                    startActivity(showpro);
                }

            }
        });

        // contact buttons open an e-mail to support
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                // Both the subject and the body include the app_name string resource.
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // If no app can take the chooser intent, the ActivityNotFoundException is
                // swallowed and the click has no effect.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        //end of mail

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);

        adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and only onAdLoaded shows them, so a skipped or failed
        // load leaves no empty space.
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // Clicks on the cross areas are consumed and have no effect.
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
        promoImage.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                Intent promo = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promo);
            }
        });
        // The back image goes through onBackPressed, so it shares the counter and the
        // rating-dialog logic.
        backImage.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        mc.clear();

        // Ads load only while paymentChecked is true; once d stores false, later creations of this
        // screen skip both requests.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest ar = new AdRequest(builder);
            topAdView.loadAd(ar);
            // The listener is attached after loadAd; on success it shows both the ad view and its
            // container.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest ar1 = new AdRequest(builder1);
            bottomAdView.loadAd(ar1);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Reads the result code from billingResult.a. For code 0 it queries "inapp" through
     * billingClient.c, takes orderNumber from the first entry, applies pendingAction, closes this
     * screen and opens MainActivity, then hands every purchase whose b() is 1 to billingClient.a.
     * Any code other than 0 or 7 changes nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;

        if (responseCode == 0) {
            h.a queryPurchases = billingClient.c("inapp");
            List<h> purchasesList = queryPurchases.a;
            // get(0) needs the queried list to hold at least one entry.
            h purchase1 = purchasesList.get(0);
            orderNumber = purchase1.a();
            h purchase2 = purchasesList.get(0);
            purchase2.a();

            // Example: after an unlock click pendingAction is 1, so only "lock" is written false
            // and proLocked follows it; the ACTION_CHECK branch clears "check" instead, which
            // stops ad loading on later creations.
            if (pendingAction == ACTION_CHECK) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == ACTION_UNLOCK_PRO) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == ACTION_CONSULT) {
                // Stores orderNumber under "dietitian" and a fixed message under "info" through an
                // editor, then reads the number back, with a single space as the default.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == ACTION_ORDER) {
                // Writes empty strings to "diet.chart" and "info1"; here the preferences object
                // itself is passed rather than an editor.
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish only marks the activity to close, so the purchase loop below still runs in
            // this call after MainActivity is started.
            finish();
            Intent gotohomepage = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(gotohomepage);


            for (h purchase : purchases) {

                if (purchase.b() == 1) {

                    // consume the purchased item
                    String t = purchase.c();
                    // A missing token ends the callback with IllegalArgumentException before any
                    // request is built.
                    if (t == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // The token goes into field a of a new f, which billingClient.a receives
                    // together with a FeverStatusListener bound to this activity.
                    f consumeParams = new f();
                    consumeParams.a = t;
                    FeverStatusListener consumeListener = new FeverStatusListener(Causesofdenguefever.this);
                    billingClient.a(consumeParams, consumeListener);
                }
            }

        } else if (responseCode == 7) {

            // For code 7 the same preference updates run, but orderNumber is not refreshed from a
            // query, the activity stays open and the purchases are not looped over.
            if (pendingAction == ACTION_CHECK) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == ACTION_UNLOCK_PRO) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == ACTION_CONSULT) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == ACTION_ORDER) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }

    }


    /**
     * Moves backPressCount one step per press (0 to 1 to 2 to 3) and saves it under "key" in
     * MyPref with apply. Below 3 the press just finishes the activity; at 3, which stays 3 because
     * no branch moves past it, a rating dialog that cannot be cancelled appears instead. Example:
     * a first-ever press stores 1 and closes the screen, and the third press across sessions
     * stores 3 and shows the dialog.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {

            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {

            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {
            // The rateus layout is set after show, because an AlertDialog installs its own content
            // when it is first shown and would otherwise replace it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            // The three buttons are looked up in the dialog, not the activity, because they belong
            // to the rateus layout.
            Button b1 = (Button) rateDialog.findViewById(R.id.bawesome);
            Button b2 = (Button) rateDialog.findViewById(R.id.breason);
            Button b3 = (Button) rateDialog.findViewById(R.id.blater);


            // Each dialog button gets its own listener class, built with this activity.
            b1.setOnClickListener(new RateAppDengueCauseListener(Causesofdenguefever.this));
            b3.setOnClickListener(new DengueCausesResetListener(Causesofdenguefever.this));
            b2.setOnClickListener(new SendFeedbackClickListener(Causesofdenguefever.this));

        } else {

            finish();
        }
    }


    /**
     * Destroys each ad view that was created (both stay null when paymentChecked was false), calls
     * super, deletes the cache directory, runs AppUtils.cleanUp, and logs any exception from the
     * PurchaseApplication block with the string Constraints.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {

            // Deletion errors are only printed, so they never stop the rest of the teardown.
            deleteRecursively(getCacheDir());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }

    }


    /**
     * Works depth-first: it deletes every child before the directory itself, because File.delete
     * removes only empty directories. It returns false for null or for a path that is neither a
     * file nor a directory, and it stops at the first child it cannot delete, which leaves the
     * remaining entries and the directory in place. Example: for cache holding a.txt and sub/b.txt
     * it deletes entries in the order list returns them, clearing b.txt before sub, and deletes
     * cache last.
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
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Reads the pro, payment and back-press values again each time the activity becomes visible,
     * so changes saved while it was in the background reach the fields; the button image and the
     * ad loading chosen in onCreate are not redone here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The count held in memory is the default, so a missing key keeps the current count.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs=getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        super.onStart();
    }
}
