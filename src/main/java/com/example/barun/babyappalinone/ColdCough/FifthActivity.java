/*
 * Shows a cold-and-cough content screen whose three text views are filled from HTML string
 * resources, and which has two matching button bars for consulting, ordering, unlocking pro
 * features and contacting support. Purchase state lives in shared preferences: the "check" flag in
 * "payment" decides whether banner ads load, and the "lock" flag in "pro" decides the unlock
 * button's image and action. A click on consult, order or a locked unlock button only records a
 * pending action, which onPurchasesUpdated later reads to pick the preference to clear or the
 * order text to store. A back-press counter kept in "MyPref" rises from 0 to 3 across visits, and
 * at 3 a rating dialog shows instead of the screen closing.
 */
package com.example.barun.babyappalinone.ColdCough;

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
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.billing2.FifthAppLinkListener;
import app.billing2.FifthBillingListener;
import app.billing2.FifthBillingListener2;
import app.billing2.FifthMailListener;
import app.billing2.FifthResetListener;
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
 * The activity is its own purchase listener and is passed as that listener when the billing client
 * is built in onCreate, so billing results arrive in onPurchasesUpdated on this instance.
 */
public class FifthActivity extends Activity implements PurchasesUpdatedListener{

    // Pref is required for storing different settings.
    public SharedPreferences myPrefs;
    /**
     * Holds the "payment" file, whose "check" key defaults to true; while it stays true, onCreate
     * loads both banner ads.
     */
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    /**
     * Holds the "pro" file, whose "lock" key defaults to true; false switches the unlock buttons
     * to opening the pro features screen.
     */
    public SharedPreferences proPrefs;
    /**
     * Mirrors the "key" value in "MyPref"; onBackPressed moves it through 0, 1, 2 and 3, and no
     * code in this class lowers it again.
     */
    public int backPressCount;
    public AlertDialog rateDialog;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    /**
     * In-memory copy of the "check" flag, reread in onCreate and onStart and cleared together with
     * the stored value after a purchase.
     */
    public boolean paymentChecked;
    public boolean proLocked;
    public Button consultButton, contactUsButton, orderButton, unlockProButton;
    public Button consultButton1, contactUsButton1, orderButton1, unlockProButton1;
    /**
     * These four codes are the values pendingAction can take, and the already-owned branch of
     * onPurchasesUpdated compares against the same numbers written as literals.
     */
    private static final int PURCHASE_ORDER_DIETITIAN_DIALOG = 3;
    private static final int PURCHASE_CHARTS_DIALOG = 4;
    private static final int PURCHASE_UNLOCK_PRO_DIALOG = 1;
    private static final int PURCHASE_AVOID_ADS_DIALOG = 2;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public TextView firstText, secondText, thirdText;
    /**
     * Starts at 0, which matches none of the purchase branches, so an update that comes before any
     * button click changes no preference.
     */
    public int pendingAction;
    public AdView topAdView;
    public AdView bottomAdView;
    public SharedPreferences orderPrefs;
    public BillingClient billingClient;
    public String orderNumber;
    public MemoryCache initHelper= new MemoryCache();
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // On a code of 0 the purchases are queried again and the first entry's a() becomes
        // orderNumber before the pending action is looked at.
        if (result.a == 0) {
            Purchase.PurchasesResult res= billingClient.queryPurchases("inapp");
            orderNumber=res.a.get(0).a();
            res.a.get(0).a();
            // Only the branch that matches the last recorded action runs, so one purchase result
            // changes at most one kind of stored state.
            if (pendingAction == PURCHASE_AVOID_ADS_DIALOG) {

                // The flag is written only while it is still true, so repeated results cause no
                // extra preference writes.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                   paymentChecked = false;
                }
            }
            else if (pendingAction == PURCHASE_UNLOCK_PRO_DIALOG) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                   proLocked = false;
                }
            }
            else if (pendingAction == PURCHASE_ORDER_DIETITIAN_DIALOG) {

                    // The order number and the instruction text are stored through
                    // AppUtils.putStrings on an editor for the "ashish" file, and then the number
                    // is read back with a default of a single space.
                    SharedPreferences.Editor editor1 = orderPrefs.edit();
                    AppUtils.putStrings(editor1,"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");

            }
            else if (pendingAction == PURCHASE_CHARTS_DIALOG) {

                // For a charts order, "diet.chart" and "info1" are written as empty strings into
                // the "sampleuser" file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String orderNumber = myPrefs.getString("diet.chart", "");
                String info = myPrefs.getString("info1", "");
            }
            // Every code-0 result closes this screen and opens MainActivity, whatever the pending
            // action was.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // The loop needs a non-null purchase list, and only entries whose b() equals 1 are
            // consumed.
            for(Purchase purchase:purchases){
                // 1: purchased
                if (purchase.b()== 1) {

                    // Consume the purchase.
                    String purchaseToken = purchase.c();
                    // A missing token throws out of the loop, so later purchases in the same list
                    // are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token goes into the params' a field, and FifthBillingListener2 gets the
                    // asynchronous consume result along with this activity.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    FifthBillingListener2 consumeResponseListener = new FifthBillingListener2(this);

                    billingClient.consumeAsync(consumeParams, consumeResponseListener);
                }
            }
        }
            else if (result.a == 1) {
                // Nothing to do when the user cancelled the purchase flow.
            } else if(result.a == 7){
                // The item is already owned.
                if (pendingAction == 2) {

                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked = false;
                    }
                }
                else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        proLocked = false;
                    }
                }
                else if (pendingAction == 3) {

                        SharedPreferences.Editor editor1 = orderPrefs.edit();
                        AppUtils.putStrings(editor1,"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        orderNumber = orderPrefs.getString("dietitian", " ");
                        String info = myPrefs.getString("info", " ");

                }
                else if (pendingAction == 4) {

                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String orderNumber = myPrefs.getString("diet.chart", "");
                    String info = myPrefs.getString("info1", "");
                }
            }
            }




    @Override
    public void onBackPressed() {
/// rate us pop up...

        if (backPressCount == 0) {
            backPressCount = 1;
            // The preferences are fetched again on each press, so this works even if the field was
            // never set earlier.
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
        // Once the counter has reached 3, every later press shows the dialog, because no branch
        // above changes a value of 3.
        if (backPressCount == 3) {
            // The custom layout is set after show(), so it replaces the content that AlertDialog
            // installs when it is first shown.
            rateDialog =new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancelling turned off, back presses and outside taps cannot close the dialog,
            // and only the three button listeners can react.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // The buttons are looked up on the dialog, since the rating layout belongs to the
            // dialog's window and not to the activity.
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new FifthAppLinkListener(FifthActivity.this));
            later.setOnClickListener(new FifthResetListener(FifthActivity.this));
            reason.setOnClickListener(new FifthMailListener(FifthActivity.this));
        } else {
            // Below 3 the press simply closes the screen after the counter has been saved.
            finish();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Any Throwable is rethrown unchanged, so failures during setup still reach the framework
        // as before.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fifth);
            firstText = (TextView) findViewById(R.id.tv51);
            firstText.setText(Html.fromHtml(getResources().getString(R.string.ji1)));

            secondText = (TextView) findViewById(R.id.tv52);
            secondText.setText(Html.fromHtml(getResources().getString(R.string.ji2)));

            thirdText = (TextView) findViewById(R.id.tv5);
            thirdText.setText(Html.fromHtml(getResources().getString(R.string.ji)));

            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            // Both flags are read before the buttons and ads are set up, because the unlock images
            // and the ad loading below depend on them.
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The field's own value is the default, which is 0 on a new instance, so a missing key
            // starts the counter at zero.
            backPressCount = myPrefs.getInt("key", backPressCount);
            adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            int ads = adPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro",Context.MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock",true);
            // Each bar is an included layout found by its own id, and the second bar's button ids
            // carry a trailing 1.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            orderPrefs= getSharedPreferences("ashish", Context.MODE_PRIVATE);
            // The last stored dietitian order number is loaded, with an empty string when none has
            // been saved.
            orderNumber = orderPrefs.getString("dietitian", "");
            String info = orderPrefs.getString("info", "");
            String number = orderPrefs.getString("diet.chart", "");
            String info1 = orderPrefs.getString("info1", "");
            // Unlocked users see the go-to-pro image, and locked users see the unlock image on
            // both bars.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            /// in order to or payment....
            billingClient = new BillingClientImpl(null, true, this, this);
            // FifthBillingListener receives the outcome of the connection attempt for this
            // activity.
            billingClient.startConnection(new FifthBillingListener(FifthActivity.this));

            // A consult click only records the dietitian action, which onPurchasesUpdated later
            // uses to choose its branch.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        pendingAction = PURCHASE_ORDER_DIETITIAN_DIALOG;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FifthActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();

                    }
                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        pendingAction = PURCHASE_ORDER_DIETITIAN_DIALOG;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FifthActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });
                // An order click records the charts action in the same way.
                orderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            pendingAction = PURCHASE_CHARTS_DIALOG;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FifthActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        pendingAction = PURCHASE_CHARTS_DIALOG;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FifthActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // While the pro flag is locked, the click records the unlock action, and otherwise it
            // opens AllProfeatures directly.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = PURCHASE_UNLOCK_PRO_DIALOG;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FifthActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!proLocked) {
                        Intent intent = new Intent(FifthActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (proLocked) {
                        try {
                            pendingAction = PURCHASE_UNLOCK_PRO_DIALOG;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FifthActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(!proLocked) {
                        Intent intent = new Intent(FifthActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and
                    // the recipient, subject and body come prefilled with the app name from
                    // resources.
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acmeapps.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Acme Apps Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");

                    // If no app can handle the intent, the exception is caught and the click does
                    // nothing.
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                        //TODO: Handle case where no email app is availabl
                    }

                }
            });
            // The second bar's contact button builds the same email intent as the first.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v1) {

                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acmeapps.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Acme Apps Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                        //TODO: Handle case where no email app is availabl
                    }

                }
            });
                promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
           adsLayout1=(LinearLayout) findViewById(R.id.linearads1);
           // Both ad containers start hidden and become visible only in onAdLoaded, so a failed
           // load leaves no empty space.
           adsLayout1.setVisibility(View.GONE);
           adsLayout2=(LinearLayout) findViewById(R.id.linearads2);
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
            // The promo image opens GiftActivity on top of this screen.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);

                }
            });


            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Both calls only ask the runtime for a collection, which it may ignore.
            System.gc();
            Runtime.getRuntime().gc();
            initHelper.clear();
            // Ads load only while the avoid-ads purchase has not been recorded. After a purchase
            // stores check as false, the next onCreate skips both loads and the containers stay
            // hidden.
            if (paymentChecked) {
                topAdView = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(adBuilder);
                topAdView.loadAd(adRequest);
                // The listener shows both the ad view and its container once an ad has loaded.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
                bottomAdView = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(adBuilder1);
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch(Throwable throwable){
            throw throwable;
        }
    }


    @Override
    public void onDestroy() {
        // The ad views are set only when ads were enabled, so the null checks cover screens that
        // never loaded ads.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();


        try {
            // The whole cache directory is removed, and any exception, such as a null listing, is
            // only printed.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
           PurchaseApplication.initialize();
           // The call above is always followed by a NullPointerException, which is logged below.
           throw null;
        }
        catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Recursively deletes the given file or directory.
     *
     * @param dir a directory
     * @return false if anything could not be deleted or dir is neither a file nor a directory
     */
    public static boolean deleteDirectory(File dir) {
        // Deletion works depth first: for cache/a/b.txt it removes b.txt, then a, then cache. The
        // first failure returns false and leaves the remaining entries in place. File.list()
        // returns null on an I/O error, which makes the loop throw.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // A null path, or one that is neither a file nor a directory, returns false without
            // deleting anything.
            return false;
        }
    }


    @Override
    public void onStart() {
        // The flags are read again on every start, so values changed while the screen was away are
        // used by the click handlers. The unlock button images are set only in onCreate.
        proPrefs = getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Reloading the counter keeps onBackPressed in step with what is stored in "MyPref".
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
