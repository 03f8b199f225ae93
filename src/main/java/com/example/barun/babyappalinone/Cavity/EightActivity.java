/*
 * Shows a content screen made of three HTML-formatted text blocks, two identical rows of action
 * buttons and two banner ads. The ads load only while the "check" flag in the "payment"
 * preferences is true. Screen state lives in SharedPreferences and is reloaded in onCreate and
 * onStart: the back-press counter ("MyPref"/"key"), the lock flag ("pro"/"lock") and the payment
 * flag. Button clicks only record a code in pendingAction. Later, callback d reads that code to
 * choose which stored flag or text to update when billingResult.a is 0 or 7. The back button is
 * counted across launches, and from the third press on it shows a rating dialog instead of closing
 * the screen.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners4.EightDismissClickListener;
import app.ui.listeners4.EightFeedbackClickListener;
import app.ui.listeners4.EightBillingSetupListener;
import app.ui.listeners4.EightRateListener;
import app.ui.listeners4.OrderStatusListener;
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

/**
 * Implements i through method d, and passes itself twice to the b_2 constructor in onCreate.
 */
public class EightActivity extends Activity implements i{
   /**
    * Mirrors "check" in the "payment" preferences and defaults to true. While it is true, onCreate
    * requests both ads; d sets it to false when pendingAction is 2.
    */
   public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" preferences and defaults to true. While true, the unlock buttons
     * show the unlock_pro drawable and record pendingAction 1; once false, they open
     * AllProfeatures instead.
     */
    public boolean locked;
   public SharedPreferences myPrefs;
   /**
    * Persisted under "key" in "MyPref". It only moves upward, 0 to 1 to 2 to 3, and never changes
    * after reaching 3.
    */
   public int backPressCount;
    public AlertDialog dialog;
    public SharedPreferences proPrefs;
   public Button unlockProButton;
    public SharedPreferences paymentPrefs;
    public a_2 billingClient;
    /**
     * Starts at 0, which matches none of d's branches. d checks codes 1 to 4, and the buttons here
     * set 1 (unlock), 3 (consult) and 4 (order).
     */
    public int pendingAction;
    public Button unlockProButton1;
   public SharedPreferences adsPrefs;
   public SharedPreferences dietPrefs;
    public Button orderButton;
    /**
     * Loaded from dietPrefs with an empty default. d replaces it with a() of the first entry
     * returned by billingClient.c("inapp") and may store it back.
     */
    public String dietitian ;
    public Button consultButton;
    public Button contactUsButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button contactUsButton1;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public TextView cavityText;
    public TextView cavityText1;
    public TextView cavityText2;
    public AdView firstAdView;
    public AdView secondAdView;
    public MemoryCache helper = new MemoryCache();
    public LinearLayout adsLayout1;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout2;
    @Override
    public void onBackPressed() {
        if (this.backPressCount==0){
            this.backPressCount=1;
            this.myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            Editor editor = myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        }else if (this.backPressCount==1){
            this.backPressCount=2;
            this.myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            Editor editor = myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        }else if (this.backPressCount==2){
            this.backPressCount=3;
            this.myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            Editor editor = myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        }
        // Only the value 3 reaches the dialog, and every smaller value closes the screen.
        if(this.backPressCount==3) {
            // The dialog is shown before setContentView because AlertDialog installs its own
            // layout when first shown, which would replace a layout set earlier. The findViewById
            // calls below depend on rateus already being in place.
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // Not cancelable, so back presses and outside taps cannot dismiss it; only the three
            // buttons act on it.
            dialog.setCancelable(false);
            dialog.setTitle("");
            Button awesomeButton = (Button)dialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button)dialog.findViewById(R.id.breason);
            Button laterButton = (Button)dialog.findViewById(R.id.blater);
            // Each listener receives this activity, so it can close the dialog or the screen.
            awesomeButton.setOnClickListener(new EightRateListener(this));
            laterButton.setOnClickListener(new EightDismissClickListener(this));
            reasonButton.setOnClickListener(new EightFeedbackClickListener(this));
        }
        else
        {
            finish();
        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eight_cavity);
        this.cavityText = (TextView) findViewById(R.id.tv8);
        // Html.fromHtml turns the markup inside the string resources into styled text.
        this.cavityText.setText(Html.fromHtml(getResources().getString(R.string.ate_cavity)));
        this.cavityText1 = (TextView) findViewById(R.id.tv81);
        this.cavityText1.setText(Html.fromHtml(getResources().getString(R.string.ate1_cavity)));
        this.cavityText2 = (TextView) findViewById(R.id.tv82);
        this.cavityText2.setText(Html.fromHtml(getResources().getString(R.string.ate2_cavity)));
        this.paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // The true default means ads load until some code stores "check" as false.
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value is the fallback, which is 0 on a fresh instance, so a first
        // launch starts counting from zero.
        this.backPressCount = myPrefs.getInt("key",backPressCount);
        this.adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        this.adsPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        this.locked=this.proPrefs.getBoolean("lock", true);
        // Each button row sits in its own included layout (include and include1). The row
        // container is looked up first, and each button is found inside it.
        this.orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        this.contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton1= (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.dietPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
        this.dietitian = this.dietPrefs.getString("dietitian", "");
        String info = this.dietPrefs.getString("info", "");
        String dietChart = this.dietPrefs.getString("diet.chart", "");
        String info1 = this.dietPrefs.getString("info1", "");
        // The unlock buttons' drawable reflects the lock state read above: go_to_pro_feature when
        // unlocked, unlock_pro otherwise.
        if(!this.locked){
            this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is the last two constructor arguments. Method e is then given an
        // EightBillingSetupListener holding this activity.
        this.billingClient = new b_2(null, true, this, this);
        this.billingClient.e(new EightBillingSetupListener(this));
        // A consult click only records 3. d later uses this code to write the dietitian value and
        // a fixed instruction text into dietPrefs.
        this.consultButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {

                    EightActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {
                    EightActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // An order click records 4, which leads d to store empty "diet.chart" and "info1" entries
        // in dietPrefs.
        this.orderButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {
                    EightActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {
                    EightActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The lock state is read at click time, so a change to locked made by d during this visit
        // takes effect without rebuilding the button.
        this.unlockProButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (EightActivity.this.locked) {
                    try {
                        EightActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!EightActivity.this.locked) {
                    // When unlocked, the button navigates directly instead of recording an action.
                    startActivity(new Intent(EightActivity.this, AllProfeatures .class));

                }
            }
        });
        this.unlockProButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (EightActivity.this.locked) {
                    try {
                        EightActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!EightActivity.this.locked) {
                    startActivity(new Intent(EightActivity.this, AllProfeatures .class));
                }
            }
        });
        this.contactUsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // SENDTO with a bare "mailto:" URI limits the handlers to email apps. The
                // recipient, subject and body are then supplied as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@appsupport.example"});
                // The subject and body include the app_name string resource, so support messages
                // name the app they came from.
                intent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + EightActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", "Dear appsupport.example Technical Support\nI downloaded your App " + EightActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // A chooser is shown, and ActivityNotFoundException is caught and ignored, so
                    // a device without an email app simply does nothing.
                    EightActivity.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.contactUsButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@appsupport.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + EightActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", "Dear appsupport.example Technical Support\nI downloaded your App " + EightActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    EightActivity.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.promoImage = (ImageView) findViewById(R.id.promo);
        this.subImage =(ImageView) findViewById(R.id.sub);
        this.backImage =(ImageView) findViewById(R.id.back);
        this.adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        this.adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start GONE and are made visible only from onAdLoaded. No empty space
        // appears when an ad fails or when ads are never requested.
        this.adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);

        // An empty click listener makes the view clickable, so taps on these areas are consumed
        // and trigger nothing.
        this.adsCrossLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.adsCrossLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.promoImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application context and starts GiftActivity on top of this screen.
                Intent intent3 = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent3);
            }
        });
        this.backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed, so the on-screen back icon also advances the
                // persisted counter and can raise the rating dialog.
                EightActivity.this.onBackPressed();

            }
        });
        // Requests garbage collection and empties helper before the ad views are set up.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        if (this.paymentChecked) {

            // Ad views are looked up only inside this branch. When paymentChecked is false, both
            // fields stay null, which is why onDestroy checks for null.
            this.firstAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(this.firstAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            this.firstAdView.loadAd(adRequest);
            // On load, both the AdView and its container become visible, since the container was
            // hidden above.
            this.firstAdView.setAdListener(new AdListener() {

                public void onAdLoaded() {
                    EightActivity.this.firstAdView.setVisibility(View.VISIBLE);
                    EightActivity.this.adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.secondAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(this.secondAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            this.secondAdView.loadAd(adRequest1);
            this.secondAdView.setAdListener(new AdListener() {

                public void onAdLoaded() {
                    EightActivity.this.secondAdView.setVisibility(View.VISIBLE);
                    EightActivity.this.adsLayout2.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * Ad views are destroyed first, and then the whole cache directory is deleted. Any exception
     * from the deletion is printed, and the activity still finishes destroying.
     */
    public void onDestroy() {
        if (firstAdView != null) firstAdView.destroy();
        if (secondAdView != null) secondAdView.destroy();
        super.onDestroy();
        try {
            // deleteRecursive is given the cache directory itself, so the directory is removed
            // along with its contents when every deletion succeeds.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();

        }
        System.gc();
        Runtime.getRuntime().gc();
        try {
            PurchaseApplication .initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e2) {
            // The exception is logged with the "Constraints" tag.
            AppUtils.logException("Exception: ", e2, "Constraints");

        }

    }

    /**
     * Works depth first. For a directory holding a.txt and sub/b.txt, it deletes a.txt, then
     * b.txt, then sub, then the directory itself. A directory is deleted last because File.delete
     * fails on a non-empty directory. The method returns false at the first failed child, leaving
     * later children in place. A null path, or one that is neither a directory nor a file, also
     * returns false.
     */
    public static boolean deleteRecursive(File directory) {
        if (directory != null && directory.isDirectory()) {
            for (String child : directory.list()) {
                if (!deleteRecursive(new File(directory, child))) {
                    return false;
                }
            }
            return directory.delete();
        } else if (directory == null || !directory.isFile()) {
            return false;
        } else {
            return directory.delete();
        }
    }

    @Override
    public void d(e billingResult, List<h> list) {
        if (billingResult.a == 0) {
            // Takes a() of the first entry in the result of c("inapp") and stores it in dietitian,
            // before the branch for code 3 writes that value into dietPrefs.
            h.a_2 queryPurchases = this.billingClient.c("inapp");
            this.dietitian = queryPurchases.a.get(0).a();


            queryPurchases.a.get(0).a();

            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    // The preference is written first and then the field, so the running screen
                    // and the stored flag agree.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.locked) {
                    // Clearing "lock" here affects both the unlock buttons' click behaviour and,
                    // on a later onCreate, their drawable.
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.locked = false;
                }

            } else if (this.pendingAction == 3) {
                Editor editor = dietPrefs.edit();
                // Writes the dietitian value and a fixed instruction text under "info", then reads
                // "dietitian" back with a single-space default.
                AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                this.dietitian = dietPrefs.getString("dietitian", " ");
                String dietChart = this.myPrefs.getString("info", " ");

            } else if (this.pendingAction == 4) {
                // Stores empty strings under both "diet.chart" and "info1".
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String dietChart = this.myPrefs.getString("diet.chart", "");
                String info1 = this.myPrefs.getString("info1", "");

            }
            // The screen is finished and MainActivity started before the loop below. The loop's
            // calls on billingClient therefore run while this activity is already finishing.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : list) {
                // Only entries whose b() returns 1 are processed. Each needs a non-null c() value,
                // or an IllegalArgumentException stops the loop at that entry.
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // An f is built with its field a set to the entry's c() value, then passed to
                    // billingClient.a together with an OrderStatusListener for this activity.
                    f consumeParams = new f();
                    consumeParams.a = token;
                    this.billingClient.a(consumeParams, new OrderStatusListener(this));
                }
            }
            return;
        } else if (billingResult.a != 1 && billingResult.a == 7) {
            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.locked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.locked = false;
                }
            } else if (this.pendingAction == 3) {
                Editor editor = dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitian, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                this.dietitian = dietPrefs.getString("dietitian", " ");
                String dietChart = this.myPrefs.getString("info", " ");

            } else if (this.pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String dietChart = this.myPrefs.getString("diet.chart", "");
                String info1 = this.myPrefs.getString("info1", "");
            }
        }

    }

    /**
     * Rereads the lock flag, payment flag and back-press counter before super.onStart. Values
     * written while another screen was in front, or by another instance, are then used when this
     * screen becomes visible again.
     */
    public void onStart() {
        this.proPrefs = this.getSharedPreferences("pro", MODE_PRIVATE);
        this.locked=this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        this.paymentChecked=this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.backPressCount = myPrefs.getInt("key",backPressCount);
        this.adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        this.adsPrefs.getInt("ads", 0);

        super.onStart();
    }
}
