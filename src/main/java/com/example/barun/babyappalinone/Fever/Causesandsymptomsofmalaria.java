/*
 * Shows a malaria information screen whose buttons record a pending action code that later decides
 * what d does with a result from the b_2 object. onCreate reads several SharedPreferences flags,
 * wires two identical button sets, and loads two banner ads only while the "check" flag in
 * "payment" is true. d turns response codes 0 and 7 into stored flag or text changes based on
 * pendingAction. Only code 0 also restarts MainActivity and hands purchases back to billingClient.
 * Back presses are counted in "MyPref", and the third one shows a rating dialog instead of
 * closing.
 */
package com.example.barun.babyappalinone.Fever;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners.MalariaBillingSetupListener;
import app.ui.listeners.MalariaEmailFeedbackListener;
import app.ui.listeners.MalariaStateListener;
import app.ui.listeners.OpenAppLinkClickListener;
import app.ui.listeners.ResetPrefsMalariaClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * The activity passes itself into b_2 as an i, so d below is where results for the button actions
 * arrive.
 */
public class Causesandsymptomsofmalaria extends Activity implements i {

    public ImageView promoImageView,backButton,subImageView;
    public Button consultButton, orderButton, contactUsButton, unlockProButton;
    public Button consultButton1, orderButton1, contactUsButton1, unlockProButton1;
    /**
     * isPaymentChecked mirrors "check" in "payment" and defaults to true, which enables ads;
     * isLocked mirrors "lock" in "pro", also defaulting to true, and picks the unlock button image
     * and click behaviour.
     */
    public boolean isPaymentChecked,isLocked;
    /**
     * Starts as "dietitian" from the "ashish" prefs, or "" when absent, and is replaced in d when
     * the response code is 0.
     */
    public String orderNumber;
    // pendingAction: 1 = unlock pro, 2 = payment check, 3 = consult, 4 = order
    public int pendingAction, backPressCount;
    public AlertDialog rateUsDialog;
    /**
     * Created in onCreate; d reads c("inapp") from it and passes purchase tokens to its a method.
     */
    public a_2 billingClient;
    public SharedPreferences myPrefs, proPrefs, dietPrefs, adsPrefs, paymentPrefs;
    public AdView adViewTop,adViewBottom;
    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsLayoutTop, adsLayoutBottom;
    public MemoryCache memoryCache=new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.causesandsymptomsofmalaria);
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        paymentPrefs = getSharedPreferences("payment", 0);
        // Flags are read before any view work so that the unlock images and the ad block below see
        // current values.
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's own value, 0 on a fresh instance, so a missing key means no
        // back presses yet.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", 0);
        isLocked = proPrefs.getBoolean("lock", true);
        // Each action has two buttons, one inside include and one inside include1, with identical
        // listeners; a change to one handler must be repeated on its twin.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", 0);
        orderNumber = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        int resId;
        // Unlocked users see go_to_pro_feature on both unlock buttons, locked users see
        // unlock_pro.
        if (!isLocked) {
            resId = R.drawable.go_to_pro_feature;
            unlockProButton.setBackgroundResource(resId);
            unlockProButton1.setBackgroundResource(resId);
        } else {
            resId = R.drawable.unlock_pro;
            unlockProButton.setBackgroundResource(resId);
            unlockProButton1.setBackgroundResource(resId);
        }
        // The activity fills both of the last two constructor arguments, and a
        // MalariaBillingSetupListener is passed to e right after.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new MalariaBillingSetupListener(this));
        // Consult clicks only store 3; nothing else runs until d is called, so whichever button
        // was pressed last before a result decides the branch taken.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Causesandsymptomsofmalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Causesandsymptomsofmalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order clicks store 4, used by the branch in d that blanks "diet.chart" and "info1".
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Causesandsymptomsofmalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Causesandsymptomsofmalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, a click stores 1 so a later result in d clears the lock; once unlocked it
        // opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(Causesandsymptomsofmalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent intent1 = new Intent(Causesandsymptomsofmalaria.this, AllProfeatures.class);
                    startActivity(intent1);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(Causesandsymptomsofmalaria.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isLocked) {
                    Intent intent1 = new Intent(Causesandsymptomsofmalaria.this, AllProfeatures.class);
                    startActivity(intent1);
                }
            }
        });
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail handlers; the subject
        // and body both embed the app_name string.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        promoImageView = (ImageView) findViewById(R.id.promo);
        subImageView = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayoutTop = (LinearLayout) findViewById(R.id.linearads1);
        adsLayoutBottom = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayoutTop.setVisibility(View.GONE);
        adsLayoutBottom.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The promo image opens GiftActivity through the application context.
        promoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent1);
            }
        });
        // Routing the back image through onBackPressed gives it the same press counting and rating
        // dialog as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads load only while isPaymentChecked is true; d sets it false when it handles
        // pendingAction 2, so later launches skip this block and adViewTop and adViewBottom stay
        // null.
        if (isPaymentChecked) {
            adViewTop =  (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adViewTop, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adViewTop.loadAd(adRequest);
            // The listener is attached right after loadAd on each view; its onAdLoaded shows both
            // the AdView and its wrapping layout.
            adViewTop.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewTop.setVisibility(View.VISIBLE);
                    adsLayoutTop.setVisibility(View.VISIBLE);
                }
            });
            adViewBottom = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adViewBottom, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            adViewBottom.loadAd(adRequest1);
            adViewBottom.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewBottom.setVisibility(View.VISIBLE);
                    adsLayoutBottom.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Handles a result: response code 0 or 7 applies the effect for pendingAction, and any other
     * code is ignored. Only code 0 also reads the order number, closes this screen, opens
     * MainActivity and sends each purchase in state 1 to billingClient.a. Example: pendingAction 1
     * with code 7 saves "lock" as false and sets isLocked false, but the activity stays open.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            h.a_2 result = billingClient.c("inapp");
            // Takes the first entry of the returned list, so an empty list throws
            // IndexOutOfBoundsException before any flag is saved.
            orderNumber = result.a.get(0).a();
            result.a.get(0).a();
            // Code 2 clears "check", turning off ads from the next onCreate on; the saved value
            // and the field are changed together so both stay in sync.
            if (pendingAction == 2) {
                if (isPaymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    isPaymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (isLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    isLocked = false;
                }
            } else if (pendingAction == 3) {
                // Stores orderNumber under "dietitian" with the instruction text under "info",
                // then reads "dietitian" back into orderNumber, using " " if it is missing.
                SharedPreferences.Editor editor = dietPrefs.edit();
                String Payload = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor, "dietitian", orderNumber, "info", Payload);
                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Code 4 blanks both "diet.chart" and "info1" in the "ashish" prefs.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish only marks the activity to close; the method keeps running, so MainActivity
            // still starts and the purchase loop below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            for (h purchase : purchases) {
                // consume each purchased item
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A null token throws here and stops the loop, so purchases later in the
                        // list are not handed on.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token goes into field a of a new f, and MalariaStateListener receives
                    // the outcome of billingClient.a.
                    f params = new f();
                    params.a = purchaseToken;
                    MalariaStateListener listener = new MalariaStateListener(this);
                    billingClient.a(params, listener);
                }
            }
        } else if (responseCode == 7) {
            if (pendingAction == 2) {
                if (isPaymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    isPaymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (isLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    isLocked = false;
                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor editor = dietPrefs.edit();
                String Payload = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor, "dietitian", orderNumber, "info", Payload);
                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The stored count rises one step per press, from 0 to 1 to 2 to 3, and each step is
        // written with apply; counts below 3 then just close the screen. Example: a first press
        // saves 1 and finishes, a second press on a later visit saves 2 and finishes, and a third
        // saves 3 and shows the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // Once 3 is reached it is never raised again here, so every later back press shows the
        // dialog unless another component rewrites "key".
        if (backPressCount == 3) {
            // The dialog is shown before setContentView, and the three buttons are looked up only
            // after rateus is set, since they come from that layout.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and outside taps leave it open and only its buttons
            // can act.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button rateAppButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button giveFeedbackButton = (Button) rateUsDialog.findViewById(R.id.breason);
            Button remindMeLaterButton = (Button) rateUsDialog.findViewById(R.id.blater);
            rateAppButton.setOnClickListener(new OpenAppLinkClickListener(this));
            remindMeLaterButton.setOnClickListener(new ResetPrefsMalariaClickListener(this));
            giveFeedbackButton.setOnClickListener(new MalariaEmailFeedbackListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The ad views exist only if ads were loaded in onCreate, hence the null checks before
        // destroy.
        if (adViewTop != null) adViewTop.destroy();
        if (adViewBottom != null) adViewBottom.destroy();
        super.onDestroy();
        try {
            // Deletes the whole cache directory tree; any failure is printed and the rest of
            // onDestroy still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws a NullPointerException, which is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    @Override
    public void onStart() {
        // Runs each time the screen becomes visible again, so changes to "lock", "check" or "key"
        // made by d or other screens are picked up; super.onStart is called after the reads.
        proPrefs = getSharedPreferences("pro", 0);
        isLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Works depth first: a directory's children are deleted before the directory itself, and the
     * first child that fails makes the whole call return false at once, leaving later children in
     * place. A null argument, or a path that is neither a directory nor a file, returns false.
     * Example: cache containing a/b.txt deletes b.txt, then a, then cache, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list()) {
                boolean isSuccess = deleteRecursive(new File(fileOrDirectory, child));
                if (!isSuccess)
                    return false;
            }
        else if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        else
            return false;
        return fileOrDirectory.delete();
    }
}
