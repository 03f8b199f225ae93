/*
 * Displays three HTML-formatted text sections and, around them, a set of purchase, contact and
 * promo buttons plus optional banner ads. Flags read from several SharedPreferences files in
 * onCreate and again in onStart decide the look of the unlock buttons, whether banners load and
 * how the back key behaves. The consult, order and unlock buttons only record a numeric code in
 * pending, and onPurchasesUpdated later reads that code to choose which preference to change when
 * Play Billing reports OK or ITEM_ALREADY_OWNED. Back presses advance a persisted counter that
 * ends in a rating dialog, and onDestroy empties the cache directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.ChildObesity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.dialogs.ThreeRateListener;
import app.dialogs.ThreeExitListener;
import app.dialogs.ThreeFeedbackListener;
import app.dialogs.ThreeSetupListener;
import app.dialogs.ThreeActivityLogCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;

/**
 * Implements PurchasesUpdatedListener because the BillingClient built in onCreate registers this
 * activity with setListener(this), so every purchase result arrives in onPurchasesUpdated.
 */
public class ThreeActivity extends Activity implements PurchasesUpdatedListener {

    public Button consultButton;
    public Button consultButton1;
    public Button unlockProButton1;
    public Button unlockProButton;
    public Button orderButton;
    public Button orderButton1;
    /**
     * Emptied once near the end of onCreate.
     */
    public MemoryCache helper = new MemoryCache();
    public TextView textView;
    public TextView textView1;
    public TextView textView2;
    /**
     * Backed by the "MyPref" file, whose int under "key" is the persisted back-press counter.
     */
    public SharedPreferences myPrefs;
    public Button contactUsButton;
    public Button contactUsButton1;
    public AlertDialog alert;
    /**
     * Back-press counter that moves from 0 up to 3 and then stays at 3; see onBackPressed.
     */
    public int visitCount;
    /**
     * Backed by the "pro" file; its boolean "lock" defaults to true when absent.
     */
    public SharedPreferences proPrefs;
    /**
     * Backed by the "payment" file; "check" defaults to true and, while true, allows banners when
     * adsCheck is 2.
     */
    public SharedPreferences payPrefs;

    /**
     * Backed by the "ashish" file, where a purchase with pending code 3 stores an order id under
     * "dietitian".
     */
    public SharedPreferences dietPmPrefs;
    public SharedPreferences adsPrefs;
    public AdView mPublisherAdView2;public AdView mPublisherAdView1;
    public ImageView back;
    public ImageView promo;
    public ImageView subcription;
    public BillingClient bc;
    /**
     * Mirror of "lock": true shows the unlock_pro drawable and makes the unlock buttons record
     * pending 1, while false shows go_to_pro_feature and opens AllProfeatures instead.
     */
    public boolean locked;
    public boolean checkPayment;

    public LinearLayout promolayout1;
    public LinearLayout promolayout2;
    /**
     * Code read by onPurchasesUpdated: 1 clears the pro lock, 2 clears the payment check, 3 stores
     * the order id, 4 clears two diet keys; the default 0 matches no branch, so prefs stay
     * unchanged.
     */
    public int pending;
    public String dietPmIdentity;
    /**
     * Only the value 2 lets banners load; a missing key reads as 0.
     */
    public int adsCheck;
    public LinearLayout crosspromolayout1;
    public LinearLayout crosspromolayout2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_obesity);

        textView = (TextView) findViewById(R.id.tv3);
        // Html.fromHtml turns the markup inside the string resource into styled text.
        textView.setText(Html.fromHtml(getResources().getString(R.string.obesity_three)));

        textView1 = (TextView) findViewById(R.id.tv31);
        textView1.setText(Html.fromHtml(getResources().getString(R.string.obesity_three1)));

        textView2 = (TextView) findViewById(R.id.tv32);
        textView2.setText(Html.fromHtml(getResources().getString(R.string.obesity_three2)));

        payPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // With nothing stored this reads true, so a fresh install keeps the payment check on and
        // ads remain possible.
        checkPayment = payPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field is still 0 here, so a missing key gives a counter of 0.
        visitCount = myPrefs.getInt("key", visitCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsCheck = adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        // Both included layouts carry the same four buttons under different ids, and each pair
        // receives identical handlers below.
        View consultlayout = findViewById(R.id.include);
        orderButton =((Button) consultlayout.findViewById(R.id.order));
        consultButton=(Button) consultlayout.findViewById(R.id.consult);
        contactUsButton=(Button) consultlayout.findViewById(R.id.contact_us);
        unlockProButton=(Button) consultlayout.findViewById(R.id.unlock_pro);

        View consultlayout1 = findViewById(R.id.include1);
        orderButton1 =((Button) consultlayout1.findViewById(R.id.order1));
        consultButton1=(Button) consultlayout1.findViewById(R.id.consult1);
        contactUsButton1=(Button) consultlayout1.findViewById(R.id.contact_us1);
        unlockProButton1=(Button) consultlayout1.findViewById(R.id.unlock_pro1);

        dietPmPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietPmIdentity = dietPmPrefs.getString("dietitian", "");
        dietPmPrefs.getString("info", "");
        dietPmPrefs.getString("diet.chart", "");
        dietPmPrefs.getString("info1", "");


        // Chooses the drawable of both unlock buttons from the lock flag as it stood when the
        // activity was created.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }

        // setListener(this) routes purchase results here, and enablePendingPurchases lets the
        // client report purchases not yet completed; startConnection is asynchronous and hands its
        // setup result to ThreeSetupListener.
        bc = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        bc.startConnection(new ThreeSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Records code 3 so that a later successful purchase result stores the order
                    // id in the "ashish" file.
                    pending = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pending = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Records code 4 so that a later successful purchase result clears the diet
                    // keys in the "sampleuser" file.
                    pending = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pending = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock flag read at creation or in onStart decides between recording a pending
                // unlock and opening the pro feature screen.
                if (locked) {
                    try {
                        pending = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(ThreeActivity.this, AllProfeatures.class);

                    startActivity(intent);

                }


            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (locked) {
                    try {
                        pending = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(ThreeActivity.this, AllProfeatures.class);

                    startActivity(intent);

                }


            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while
                // recipient, subject and body are passed as extras; the app name is inserted into
                // subject and body.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear contact.example Technical Support"+"\n"+"I downloaded your App "+
                        getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
                try {
                    // With no app able to handle the intent, ActivityNotFoundException is caught
                    // and nothing is shown to the user.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear contact.example Technical Support"+"\n"+"I downloaded your App "+
                        getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        promo = (ImageView) findViewById(R.id.promo);
        subcription = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);

        crosspromolayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
        crosspromolayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
        promolayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a banner
        // that fails to load leaves no empty space.
        promolayout1.setVisibility(View.GONE);

        promolayout2 = (LinearLayout) findViewById(R.id.linearads2);
        promolayout2.setVisibility(View.GONE);

        // taps on the cross-promo areas are consumed without any action
        crosspromolayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        crosspromolayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launched with the application context, not the activity.
                Intent intent = new Intent(ThreeActivity.this.getApplicationContext(), GiftActivity.class);

                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Routes through the overridden onBackPressed, so the back icon and the system
                // back key advance the same counter.
                onBackPressed();

            }
        });

        // Only asks the runtime to collect garbage; the JVM may ignore the request.
        System.gc();
        Runtime.getRuntime().gc();

        helper.clear();

        // Both conditions must hold: for example adsCheck 2 with "check" already false loads no
        // ads, and both containers stay GONE.
        if (adsCheck == 2 && checkPayment) {

            mPublisherAdView1 = (AdView) findViewById(R.id.adView1);
            // Kept hidden until the ad loads, matching its container at the top of the screen.
            mPublisherAdView1.setVisibility(View.GONE);
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest adRequest1 = builder1.build();
            mPublisherAdView1.loadAd(adRequest1);
            mPublisherAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    mPublisherAdView1.setVisibility(View.VISIBLE);
                    promolayout1.setVisibility(View.VISIBLE);

                }
            });

            // Same steps as the first banner, for the second slot and its container.
            mPublisherAdView2 = (AdView) findViewById(R.id.adView2);
            mPublisherAdView2.setVisibility(View.GONE);
            AdRequest.Builder builder2 = new AdRequest.Builder();
            AdRequest adRequest2 = builder2.build();
            mPublisherAdView2.loadAd(adRequest2);
            mPublisherAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    mPublisherAdView2.setVisibility(View.VISIBLE);
                    promolayout2.setVisibility(View.VISIBLE);

                }
            });
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED change any state; USER_CANCELED and every other code
        // leave pending and the prefs as they were.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // Reads the in-app purchases known to the client, and the order id of the first
                // entry becomes dietPmIdentity, which the pending 3 branch then saves.
                Purchase.PurchasesResult purchasesResult = bc.queryPurchases(BillingClient.SkuType.INAPP);
                dietPmIdentity = purchasesResult.getPurchasesList().get(0).getOrderId();
                final String yy = purchasesResult.getPurchasesList().get(0).getOrderId();
                // pending picks the single preference change to make; each flag is also updated in
                // memory so the rest of this instance sees the new value without rereading.
                if (pending == 1) {
                    if (locked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        locked = false;
                    }
                } else if (pending == 2) {
                    if (checkPayment) {
                        payPrefs.edit().putBoolean("check", false).apply();
                        checkPayment = false;
                    }

                } else if (pending == 3) {
                    // Stores the order id together with an instruction text in the "ashish" file,
                    // then reads the id back.
                    SharedPreferences.Editor editor = dietPmPrefs.edit();
                    editor.putString("dietitian", dietPmIdentity);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    dietPmIdentity = dietPmPrefs.getString("dietitian", " ");
                    String identityDetails = myPrefs.getString("info", " ");


                } else if (pending == 4) {
                    // Clears "diet.chart" and "info1" in the "sampleuser" file; mode 0 equals
                    // Context.MODE_PRIVATE.
                    getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                    String diet_chart = myPrefs.getString("diet.chart", "");
                    String cheatMeal = myPrefs.getString("info1", "");


                }

                // finish only schedules teardown, so MainActivity is started and the consume loop
                // below still runs in this call.
                finish();
                Intent i = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(i);


                // Each purchase in PURCHASED state is consumed so the same in-app product can be
                // bought again; pending purchases are skipped.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        String purchaseToken = purchase.getPurchaseToken();

                        // A PURCHASED entry without a token cannot be consumed, so the callback
                        // stops here with an exception.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // consume the purchase

                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchaseToken)
                                        .build();
                        // ThreeActivityLogCallback receives the asynchronous consume result, bound
                        // to this activity.
                        ThreeActivityLogCallback listener = new ThreeActivityLogCallback(this);

                        bc.consumeAsync(consumeParams, listener);



                    }

                }




                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            // Repeats the same per-code preference updates as OK, but consumes nothing, does not
            // finish and does not open MainActivity.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (pending == 1) {
                    if (locked) {
                        proPrefs.edit().putBoolean("lock", false).apply();
                        locked = false;
                    }
                } else if (pending == 2) {
                    if (checkPayment) {
                        payPrefs.edit().putBoolean("check", false).apply();
                        checkPayment = false;
                    }

                } else if (pending == 3) {
                    SharedPreferences.Editor editor = dietPmPrefs.edit();
                    editor.putString("dietitian", dietPmIdentity);
                    editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    editor.apply();
                    dietPmIdentity = dietPmPrefs.getString("dietitian", " ");
                    String identityDetails = myPrefs.getString("info", " ");


                } else if (pending == 4) {
                    getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                    String diet_chart = myPrefs.getString("diet.chart", "");
                    String cheatMeal = myPrefs.getString("info1", "");


                }
                break;

            default:
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // Each step raises the counter by one and saves it: a fresh install goes 0 to 1 on the
        // first back press and 1 to 2 on the second, and both just finish; the third goes 2 to 3
        // and shows the dialog. Because 3 has no further step, every later back press shows the
        // dialog again.
        if (visitCount == 0) {
            visitCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);

            editor.apply();
        } else if (visitCount == 1) {
            visitCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);

            editor.apply();

        } else if (visitCount == 2) {

            visitCount = 3;

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);

            editor.apply();

        }

        if (visitCount == 3) {
            // setContentView comes after show(), so the rateus layout replaces the dialog's
            // content and the findViewById calls below search that layout.
            alert = new AlertDialog.Builder(this).create();
            alert.show();
            alert.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons, each
            // handled by a listener class given this activity.
            alert.setCancelable(false);
            alert.setTitle("");
            Button okbutton = (Button) alert.findViewById(R.id.bawesome);
            Button nobutton = (Button) alert.findViewById(R.id.breason);
            Button laterbutton = (Button) alert.findViewById(R.id.blater);

            okbutton.setOnClickListener(new ThreeRateListener(this));
            laterbutton.setOnClickListener(new ThreeExitListener(this));

            nobutton.setOnClickListener(new ThreeFeedbackListener(this));


        } else if (visitCount != 3) {
            // Any counter other than 3 closes the activity right away.
            finish();
        }


    }

    @Override
    public void onDestroy() {
        // Destroys the second banner when it exists; it stays null unless ads were enabled in
        // onCreate.
        if (mPublisherAdView2 != null) mPublisherAdView2.destroy();
        super.onDestroy();
        try {

            // Deletes the cache directory's files, subdirectories and the directory itself; any
            // exception is only printed.
            deleteRecursive(getCacheDir());
            // Internal storage cache files
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        Runtime.getRuntime().gc();

        try {
            // Whatever initialize throws is caught below and logged under the "Constraints" tag,
            // so teardown always completes.
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;

        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }

    }

    /**
     * Deletes depth-first and returns whether everything was removed: null input or a path that is
     * neither file nor directory gives false, and the first child that fails stops the walk. For
     * example, a folder holding a.txt and sub/b.txt loses b.txt before sub, and both before the
     * folder itself.
     */
    static public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                // A directory is deleted only after all its children are gone, since File.delete
                // fails on a directory that is not empty.
                return fileOrDirectory.delete();
            } else {
                if (fileOrDirectory.isFile() == true) {
                    boolean success = fileOrDirectory.delete();
                    return success;
                } else {
                    return false;
                }

            }
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Rereads every flag each time the activity becomes visible, so values saved while another
        // screen was in front (for example a cleared lock) apply to the buttons' click logic.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        payPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        checkPayment = payPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Passing visitCount as the default keeps the in-memory counter when the key is absent.
        visitCount = myPrefs.getInt("key", visitCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adsCheck = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
