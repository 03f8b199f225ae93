/*
 * Shows one tetanus-shot information screen with an image, two optional banner ads and two
 * identical bars of buttons for pro features, ordering, consulting and email contact. The action
 * buttons only record a code in pendingAction, and the purchase callback d later reads that code
 * to decide which shared-preference flags or strings to update. The pro lock, payment check and
 * back-press count live in shared preferences. onCreate and onStart copy them into fields, and the
 * rest of the class reads those fields. Back presses are counted across visits, and from the third
 * one on a rate dialog is shown instead of closing the screen.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import app.purchase.ui2.HowToOrderStateListener;
import app.purchase.ui2.HowToKnowRateListener;
import app.purchase.ui2.HowToKnowResetListener;
import app.purchase.ui2.HowToEmailFeedbackListener;
import app.purchase.ui2.HowToBillingSetupListener;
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
 * Implements i so that this activity can be handed to b in onCreate and receive results through d.
 */
public class Howtoknowwhenyouneestetnusshot extends Activity implements i {

    /**
     * Both views are assigned only when paymentChecked is true at creation and stay null
     * otherwise, which is why onDestroy checks them for null.
     */
    public AdView mAdView,mAdView1;
    /**
     * Wrappers around the two banners; they start hidden and are shown only from onAdLoaded.
     */
    public LinearLayout linear,linear1;
    public LinearLayout adsCross1,adsCross2;
    public MemoryCache memoryCache =new MemoryCache();
    public ImageView sub,promo,back;
    public Button order,consult,contact,pro,order1,consult1,contact1,pro1;
    /**
     * Preference file holding the dietitian, info, diet.chart and info1 strings that d rewrites
     * for actions 3 and 4.
     */
    public SharedPreferences infoPrefs;

    public SharedPreferences myPrefs;
    /**
     * Persisted under "key" in "MyPref"; onBackPressed moves it one step from 0 up to 3 and never
     * beyond.
     */
    public int backPressCount;


    /**
     * Loaded from infoPrefs in onCreate and replaced in d by a() of the first entry returned from
     * billingClient.c("inapp").
     */
    public String dietitianInfo;
    /**
     * Mirrors "lock" in the "pro" preferences, which reads as true until something writes false.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" preferences, true by default; while true, onCreate requests
     * both banners.
     */
    public boolean paymentChecked;
    // 1 = unlock pro pack, 2 = free trial, 3 = consult with dietitian, 4 = order diet chart
    public int pendingAction;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;

    public AlertDialog alertDialog;
    /**
     * Created in onCreate; d uses it both to query purchases and to submit consume parameters.
     */
    public a billingClient;

    // For rate Us
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onBackPressed() {
        // Each press advances the count by one and stores it, so progress survives across visits;
        // for example a stored 1 becomes 2 on this press and the screen then finishes.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // No branch above moves the count past 3, so once reached, every later press shows the
        // dialog instead of finishing, unless something outside this method changes "key".
        if (backPressCount == 3)
        {
            // setContentView comes after show() because an AlertDialog installs its own layout
            // when first shown, which would replace a layout set earlier.
            alertDialog = new AlertDialog.Builder(Howtoknowwhenyouneestetnusshot.this).create();
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("");

            // Looked up on the dialog rather than the activity, because these buttons belong to
            // the rateus layout.
            Button buttonAwesome = (Button) alertDialog.findViewById(R.id.bawesome);
            Button buttonreason = (Button) alertDialog.findViewById(R.id.breason);
            Button buttonlater = (Button) alertDialog.findViewById(R.id.blater);

            // Each listener gets this activity so it can act on it; the three buttons map to rate,
            // later and feedback handlers respectively.
            buttonAwesome.setOnClickListener(new HowToKnowRateListener(Howtoknowwhenyouneestetnusshot.this));
            buttonlater.setOnClickListener(new HowToKnowResetListener(Howtoknowwhenyouneestetnusshot.this));
            buttonreason.setOnClickListener(new HowToEmailFeedbackListener(Howtoknowwhenyouneestetnusshot.this));

        } else
            finish();
    }


    public ImageView image;
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtoknowwhenyouneestetnusshot);

        image = findViewById(R.id.image1);
        image.setBackgroundResource(R.drawable.c1_tent);
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        // Defaults to true, so a fresh install shows ads until d stores false.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        // Get the number of times a user pressed the back button
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on a new instance, is the fallback when nothing is stored.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);

        adsPrefs.getInt("ads", 0);


        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The layout includes two button bars, include and include1, each with the same four
        // buttons; both sets get matching handlers below.
        order = findViewById(R.id.include).findViewById(R.id.order);
        consult = findViewById(R.id.include).findViewById(R.id.consult);
        contact = findViewById(R.id.include).findViewById(R.id.contact_us);
        pro = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contact1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        pro1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = infoPrefs.getString("dietitian", "");
        infoPrefs.getString("info", "");
        infoPrefs.getString("diet.chart", "");
        infoPrefs.getString("info1", "");

        // The pro button artwork reflects the lock state read at creation: a "go to pro" image
        // when unlocked, an unlock image when locked.
        if (!proLocked) {
            pro.setBackgroundResource(R.drawable.go_to_pro_feature);
            pro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            pro.setBackgroundResource(R.drawable.unlock_pro);
            pro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed to b's constructor both as itself and as the i implementation,
        // and setup is started with a listener bound to this activity.
        billingClient = new b(null, true, this, this);
        billingClient.e(new HowToBillingSetupListener(this));

        // Consult only records code 3; the matching preference update happens later in d, which
        // reads pendingAction.
        consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtoknowwhenyouneestetnusshot.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtoknowwhenyouneestetnusshot.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order records code 4, which d turns into writes of the diet.chart and info1 strings.
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtoknowwhenyouneestetnusshot.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Howtoknowwhenyouneestetnusshot.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, the press records code 1 so that d can clear the lock; once unlocked, it
        // opens AllProfeatures directly.
        pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtoknowwhenyouneestetnusshot.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Howtoknowwhenyouneestetnusshot.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        pro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Howtoknowwhenyouneestetnusshot.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Howtoknowwhenyouneestetnusshot.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject and body
        // both embed the app name from resources. If no app can handle the intent, the exception
        // is swallowed and nothing happens.
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this
                i.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" +
                        "\nI downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        contact1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this
                i.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" +
                        "\nI downloaded your App "
                        + getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });


        promo = findViewById(R.id.promo);
        sub = findViewById(R.id.sub);
        back = findViewById(R.id.back);
        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross2 = findViewById(R.id.AdsCross2);
        linear = findViewById(R.id.linearads1);
        linear1 = findViewById(R.id.linearads2);
        // Both ad containers stay hidden until an ad actually loads, so no empty space appears
        // when ads are off or fail to load.
        linear.setVisibility(View.GONE);
        linear1.setVisibility(View.GONE);
        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });


        // Opens GiftActivity, started from the application context.
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentpromo = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intentpromo);
            }
        });



        // The on-screen back image goes through onBackPressed, so it also advances the persisted
        // counter and can show the rate dialog.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();

        // Banners are requested only while paymentChecked is true; after d stores "check" as
        // false, later creations of this screen skip both requests.
        if (paymentChecked == true) {
            mAdView = (AdView) findViewById(R.id.adView1);
            mAdView.setVisibility(View.GONE);
            AdRequest.Builder adBuilderBuilder1 = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adBuilderBuilder1);

            mAdView.loadAd(adRequest);
            // The banner and its wrapper become visible only once an ad arrives, and each banner
            // is revealed independently of the other.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.VISIBLE);
                }
            });
            mAdView1 = (AdView) findViewById(R.id.adView2);
            mAdView1.setVisibility(View.GONE);
            AdRequest.Builder adBuilderBuilder2 = new AdRequest.Builder();
            AdRequest adRequest1 = new AdRequest(adBuilderBuilder2);

            mAdView1.loadAd(adRequest1);
            mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    mAdView1.setVisibility(View.VISIBLE);
                    linear1.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void onDestroy() {

        // Ad views are destroyed before super.onDestroy, and only when they were created, since
        // with ads off they remain null.
        if (mAdView != null) mAdView.destroy();
        if (mAdView1 != null) mAdView1.destroy();
        super.onDestroy();

        // Clearing the background drops the image's reference to the drawable set in onCreate.
        image.setBackgroundResource(0);
         /* Mem clean code*/
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Deletes the app cache directory; any exception is printed and does not stop the rest
            // of teardown.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            PurchaseApplication.initialize();
            // always fails here; the failure is only logged
            throw null;
        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }

    }
    /**
     * Deletes depth-first and returns true only if every entry and the directory itself are
     * removed. The first failed child stops the walk and returns false, leaving the rest in place.
     * A null path, or one that is neither a file nor a directory, returns false. For example, with
     * dir/a.txt and dir/sub/b.txt it removes b.txt, then sub, then a.txt, then dir.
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
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {

            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }


    @Override
    public void onStart() {
        // Re-reads the lock, payment and back-press values each time the screen starts, so changes
        // stored elsewhere are picked up on return; the defaults match those used in onCreate.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        // Get the number of times a user pressed the back button
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);


        super.onStart();
    }

    /**
     * Handles only result codes 0 and 7 from billingResult.a; any other code leaves all fields and
     * preferences unchanged.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {

        switch (billingResult.a) {
            case 0: // purchase completed
                // Refreshes dietitianInfo from the first entry of the "inapp" query before the
                // pending action is applied, so action 3 stores this new value.
                h.a purchasesResult = billingClient.c("inapp");
                dietitianInfo = purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();
                // Applies the pending action. Code 2 stores "check" false to turn ads off, and
                // code 1 stores "lock" false. Code 3 stores dietitianInfo with an instruction
                // text, and code 4 writes empty diet.chart and info1 strings. The flag writes
                // happen only when the field still holds its old value.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {

                    if (proLocked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor infoEditor = infoPrefs.edit();
                    infoEditor.putString("dietitian", dietitianInfo);
                    infoEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    infoEditor.apply();
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    SharedPreferences.Editor chartEditor = infoPrefs.edit();
                    chartEditor.putString("diet.chart", "");
                    chartEditor.putString("info1", "");
                    chartEditor.apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

                // After the preferences are updated, this screen closes and MainActivity opens, so
                // the unlocked or ad-free state shows up on a fresh screen.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));


                // Each entry whose b() is 1 has its token c() copied into consumeParams and
                // submitted through billingClient with a HowToOrderStateListener; a null token
                // raises IllegalArgumentException.
                for (h purchase : purchases) {
                    // 1 = purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;

                        HowToOrderStateListener listener = new HowToOrderStateListener(Howtoknowwhenyouneestetnusshot.this);
                        billingClient.a(consumeParams, listener);
                    }
                }
                break;
            // Code 7 applies the same preference updates as code 0 but does not query, navigate or
            // consume. For code 3 it stores whatever dietitianInfo already holds.
            case 7: // item already owned
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        paymentPrefs.edit().putBoolean("check", false).apply();
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {

                    if (proLocked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor infoEditor = infoPrefs.edit();
                    infoEditor.putString("dietitian", dietitianInfo);
                    infoEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    infoEditor.apply();
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    SharedPreferences.Editor chartEditor = infoPrefs.edit();
                    chartEditor.putString("diet.chart", "");
                    chartEditor.putString("info1", "");
                    chartEditor.apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                break;
        }
    }
}
