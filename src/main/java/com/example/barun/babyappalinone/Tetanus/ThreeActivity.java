/*
 * Shows a page of HTML-formatted text and three images, two identical rows of action buttons,
 * optional banner ads, and handles in-app purchase results. State is shared through
 * SharedPreferences: "payment"/"check" sets showAds, "pro"/"lock" sets proLocked, "MyPref"/"key"
 * holds the back-press counter, and "ashish" holds order details. The button handlers only record
 * a purchaseType. onPurchasesUpdated later reads that value to decide which preference to clear or
 * write. Back presses are counted across sessions, and once the counter reaches three a rating
 * dialog replaces the normal exit.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.purchase.ui2.ThreeActivityRateListener;
import app.purchase.ui2.ThreeActivityResetListener;
import app.purchase.ui2.ThreeActivityEmailListener;
import app.purchase.ui2.ThreeActivityBillingListener;
import app.purchase.ui2.ThreeActivityOrderStateListener;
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
 * The activity registers itself as the billing client's PurchasesUpdatedListener, so results for
 * any purchase started while it is alive come back to onPurchasesUpdated here.
 */
public class ThreeActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Each of these text views is filled from an HTML string resource in onCreate.
     */
    public TextView tv31i, tv32, tv33, tv33i, tv31;
    public AdView adView1, adView2;
    /**
     * linearAds1/linearAds2 wrap the two banners and stay GONE until an ad loads.
     */
    public LinearLayout linearAds1,linearAds2,adsCross1,adsCross2;
    public BillingClient billingClient;
    public MemoryCache startupTask = new MemoryCache();
    /**
     * Five preference handles. myPref and orderPref point at different files ("MyPref" and
     * "ashish"), so values written to one are not visible through the other.
     */
    public SharedPreferences myPref,paymentPref,adsPref,orderPref,proPref;
    // 1 = unlock pro, 2 = payment check, 3 = consult, 4 = order
    public int purchaseType;
    /**
     * Both flags default to true when their preference is absent. A purchase result sets them to
     * false in memory and in storage.
     */
    public boolean proLocked, showAds;
    /**
     * Loaded from orderPref "dietitian" in onCreate, and replaced from the first cached purchase
     * on a successful update.
     */
    public String orderNumber;
    /**
     * The unsuffixed buttons come from the layout include "include" and the "1"-suffixed ones from
     * "include1". Both sets get the same behaviour.
     */
    public Button consultButton, consultButton1, orderButton,orderButton1,unlockProButton,unlockProButton1,contactUsButton,contactUsButton1;
    /**
     * Persisted under "key" in MyPref. It steps 0→1→2→3 and then stays at 3.
     */
    public int backCount;
public ImageView backImage,subImage,promoImage,image1,image2,image3;
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // 0, 1 and 7 match the billing library's OK, USER_CANCELED and ITEM_ALREADY_OWNED response
        // codes. Any other code falls through every branch and is ignored.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
           // Reads the cached "inapp" purchases synchronously and takes orderNumber from the first
           // entry, before any per-type handling uses it.
           Purchase.PurchasesResult purchasesResult= billingClient.queryPurchases("inapp");
           orderNumber=purchasesResult.a.get(0).a();
           purchasesResult.a.get(0).a();
            // purchaseType still holds whatever the last button click set. If no button was
            // clicked it is 0, and none of the four branches run.
            if (purchaseType == 2) {

                if (showAds == true) {
                    // Persisting false under "check" keeps ads off on later launches, because
                    // onCreate and onStart read this key with a default of true.
                    AppUtils.saveBoolean(paymentPref, "check", false);
                    showAds=false;
                }
            }else
            if (purchaseType == 1) {

                if (proLocked == true) {
                    // Clearing "lock" is what onCreate and onStart read back to switch the unlock
                    // buttons to the pro-features behaviour.
                    AppUtils.saveBoolean(proPref, "lock", false);
                    proLocked=false;

                }
            }
            else if (purchaseType == 3) {
                // The editor from orderPref.edit() is handed to AppUtils.putStrings together with
                // two key/value pairs. The next line then reloads orderNumber from the same file.
                AppUtils.putStrings(orderPref.edit(), "dietitian", orderNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPref.getString("dietitian", " ");
                myPref.getString("info", " ");
            }else if (purchaseType == 4) {
                // Here orderPref itself, not an editor, is passed, with empty values for
                // "diet.chart" and "info1".
                AppUtils.putStrings(orderPref, "diet.chart", "", "info1", "");
                myPref.getString("diet.chart", "");
                myPref.getString("info1", "");
            }
            // finish() does not stop this method, so the consume loop below still runs after
            // MainActivity has been requested.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : list)
            {
                // Only purchases whose b() equals 1 are sent for consumption. Others in the list
                // are left untouched.
                if (purchase.b() == 1) {
                    // Consume each completed purchase.
                    String purchaseToken = purchase.c();
                    // A missing token throws out of the callback instead of skipping that
                    // purchase, so later purchases in the list are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // The consume result is delivered asynchronously to
                    // ThreeActivityOrderStateListener, which is given this activity.
                    ThreeActivityOrderStateListener listener = new ThreeActivityOrderStateListener(this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else if (responseCode == 1) {
        } else if (responseCode == 7) {
            // For an already-owned item, the same preference updates as a success are applied. The
            // screen stays open and nothing is consumed.
            if (purchaseType == 2) {
                if (showAds == true) {
                    AppUtils.saveBoolean(paymentPref, "check", false);
                    showAds=false;
                }
            }
            else if (purchaseType == 1) {

                if (proLocked == true) {
                    AppUtils.saveBoolean(proPref, "lock", false);
                    proLocked=false;

                }
            }
            else if (purchaseType == 3) {
                AppUtils.putStrings(orderPref.edit(), "dietitian", orderNumber, "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPref.getString("dietitian", " ");
                myPref.getString("info", " ");
            }
            else if (purchaseType == 4) {
                AppUtils.putStrings(orderPref, "diet.chart", "", "info1", "");
                myPref.getString("diet.chart", "");
                myPref.getString("info1", "");
            }
        }
    }

    /**
     * Created afresh on each back press once backCount reaches 3. Its three buttons get listeners
     * that receive this activity.
     */
    public AlertDialog rateDialog;

    @Override
    public void onBackPressed() {
        // Each press raises the counter by one and saves it. With 0 stored, the first press saves
        // 1 and the activity finishes, and the second saves 2 and finishes. The third saves 3, and
        // the dialog is shown instead of finishing.
        if (backCount == 0) {
            backCount = 1;
            myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = myPref.edit();
            e.putInt("key", backCount);
            e.apply();
        } else if (backCount == 1) {
            backCount = 2;
            myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = myPref.edit();
            e.putInt("key", backCount);
            e.apply();
        } else if (backCount == 2) {
            backCount = 3;
            myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = myPref.edit();
            e.putInt("key", backCount);
            e.apply();

        }
        // After reaching 3 no branch above changes the counter, so every later back press shows
        // the dialog. A stored value outside 0–3 never matches and the activity just finishes.
        if(backCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView so the custom rateus layout is applied to a
            // dialog whose window already exists.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key cannot dismiss it. Only the three buttons close or
            // act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // These lookups go through the dialog, because the buttons live in the rateus layout
            // and not in the activity's own view.
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);


            bawesome.setOnClickListener(new ThreeActivityRateListener(this));


            blater.setOnClickListener(new ThreeActivityResetListener(this));

            breason.setOnClickListener(new ThreeActivityEmailListener(this));
        }else{    finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_three_tent);
        tv31 = (TextView) findViewById(R.id.tv31);
         // Html.fromHtml renders the markup stored in the string resource, so tags in the resource
         // become styled text.
         tv31.setText(Html.fromHtml(getResources().getString(R.string.three_tent)));
        tv31i = (TextView) findViewById(R.id.tv31i);
         tv31i.setText(Html.fromHtml(getResources().getString(R.string.threei_tent)));

        tv32 = (TextView) findViewById(R.id.tv32);
         tv32.setText(Html.fromHtml(getResources().getString(R.string.three1_tent)));

        tv33 = (TextView) findViewById(R.id.tv33);
        tv33.setText(Html.fromHtml(getResources().getString(R.string.three2_tent)));

        tv33i = (TextView) findViewById(R.id.tv33i);


        tv33i.setText(Html.fromHtml(getResources().getString(R.string.three2i_tent)));


        paymentPref=getSharedPreferences("payment", Context.MODE_PRIVATE);

        // A missing "check" value means ads are shown.
        showAds = paymentPref.getBoolean("check", true);
        myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field is still 0 here, so 0 is the default when nothing has been saved.
        backCount = myPref.getInt("key", backCount);
        adsPref= getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adsPref.getInt("ads",0);

        proPref= getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked = proPref.getBoolean("lock", true);
         // Each button is looked up inside its include container, because both includes contain
         // buttons with parallel ids.
         orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
          consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
                unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
         orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
          consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        orderPref=getSharedPreferences("ashish",Context.MODE_PRIVATE);

        // An empty string means no order has been stored yet.
        orderNumber=orderPref.getString("dietitian","");

        orderPref.getString("info","");
        orderPref.getString("diet.chart","");
        orderPref.getString("info1","");
        // The button background reflects the stored lock state at creation time: a "go to pro"
        // image when unlocked, and an "unlock" image otherwise.
        if (proLocked==false){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else {

            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }
        // The activity is passed twice, since it is both a Context and the
        // PurchasesUpdatedListener that must receive results.
        billingClient = new BillingClientImpl(null, true, this, this);

        // The connection is asynchronous. ThreeActivityBillingListener, which holds this activity,
        // is told when setup finishes.
        billingClient.startConnection(new ThreeActivityBillingListener(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    // The click only records which kind of purchase is pending. The matching
                    // branch in onPurchasesUpdated runs when a purchase update arrives.
                    purchaseType = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    purchaseType = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThreeActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        orderButton.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {

                                     try {


                                         // Type 4 selects the branch in onPurchasesUpdated that
                                         // writes the "diet.chart" and "info1" keys.
                                         purchaseType = 4;


                                     } catch (IllegalStateException e) {
                                         e.printStackTrace();
                                         Toast.makeText(ThreeActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                                     }
                                 }
                             }
        );
        orderButton1.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     try {


                                         purchaseType = 4;


                                     } catch (IllegalStateException e) {
                                         e.printStackTrace();
                                         Toast.makeText(ThreeActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                                     }
                                 }
                             }
        );

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the click only records type 1. Once unlocked, the same button
                // opens AllProfeatures.
                if (proLocked == true) {
                    try {


                        purchaseType = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThreeActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else

                {
                    if (proLocked == false) {
                        Intent i = new Intent(ThreeActivity.this, AllProfeatures.class);
                        startActivity(i);
                    }
                }

            }

        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked == true) {
                    try {


                        purchaseType = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThreeActivity.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else

                {
                    if (proLocked == false) {
                        Intent i = new Intent(ThreeActivity.this, AllProfeatures.class);
                        startActivity(i);
                    }
                }

            }

        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail apps. The
                // recipient, subject and body are supplied as extras, and the subject and body
                // include the app's name.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"support@company.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Dear company.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                // With no app able to send mail, the exception is swallowed and the click does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"support@company.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Dear company.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        promoImage=findViewById(R.id.promo);
        subImage=findViewById(R.id.sub);
        backImage=findViewById(R.id.back);
        image1 = findViewById(R.id.image1);
        image2=findViewById(R.id.image2);
        image3=findViewById(R.id.image3);
        image1.setBackgroundResource(R.drawable.threeone_tent);
        image2.setBackgroundResource(R.drawable.threetwo_tent);
        image3.setBackgroundResource(R.drawable.threethree_tent);
        adsCross1=findViewById(R.id.AdsCross1);
        adsCross2=findViewById(R.id.AdsCross2);
        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        linearAds2= (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden. They become visible only in onAdLoaded, so a failed
        // load leaves no empty space.
        linearAds1.setVisibility(View.GONE);
        linearAds2.setVisibility(View.GONE);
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
        // Opens GiftActivity from the application context while this screen stays on the back
        // stack.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the on-screen back image through onBackPressed makes it advance the same
                // persisted counter and rating dialog as the hardware key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        startupTask.clear();
        // adView1 and adView2 are only assigned inside this block, which is why onDestroy
        // null-checks them before destroying.
        if(showAds==true) {
            adView1 =  findViewById(R.id.adView1);
            adView2= findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(adView1,View.GONE));

            adView1.loadAd(adRequest);

            // The listener is attached right after loadAd. onAdLoaded reveals both the banner and
            // its container.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);

                }
            });
            AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(adView2,View.GONE));
            adView2.loadAd(adRequest1);

            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy() and stay null when ads were disabled
        // at creation.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Resetting the backgrounds to 0 drops the references to the three large drawables set in
        // onCreate.
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);

        try {
            // Deletes the app's whole cache directory, including the directory itself. Any
            // exception is printed instead of interrupting onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Depth-first: every child is removed before its parent directory. The first child that fails
     * to delete makes the whole call return false, and the remaining siblings and the parent are
     * kept. For example, a cache holding file a and folder b/c deletes a, c and b (in list()
     * order), then the cache folder. Null or a path that is neither a file nor a directory returns
     * false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String childName : fileOrDirectory.list()) {
                boolean state = deleteRecursive(new File(fileOrDirectory, childName));
                if (!state) return false;
            }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    @Override
    public void onStart() {
        // Reloads the lock, ad, and back-counter values every time the screen becomes visible, so
        // changes saved elsewhere, such as a purchase clearing "lock", are picked up in memory
        // before super.onStart().
        proPref = getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked = proPref.getBoolean("lock", true);
        paymentPref = getSharedPreferences("payment",Context.MODE_PRIVATE);
        showAds = paymentPref.getBoolean("check", true);
        myPref =getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        backCount =myPref.getInt("key", backCount);
        adsPref= getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        adsPref.getInt("ads",0);
        super.onStart();
    }
}
