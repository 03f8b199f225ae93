/*
 * Shows a fixed page of HTML-formatted paragraphs and six images, with optional banner ads and
 * purchase, contact and promo buttons. onCreate and onStart read the flags that drive the screen
 * from several SharedPreferences files: "lock" in "pro", "check" in "payment", and a back-press
 * counter under "key" in "MyPref". The purchase buttons only record a pendingAction code. When a
 * billing result arrives, onPurchasesUpdated uses that code to clear the matching flag or store
 * strings, reopens MainActivity and consumes purchased entries. onBackPressed keeps a persisted
 * count and shows a rating dialog from the third press onward, and onDestroy releases ads, image
 * backgrounds and the cache directory.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.ui2.FiveBillingSetupListener;
import app.purchase.ui2.FiveActivityResultListener;
import app.purchase.ui2.FiveDismissClickListener;
import app.purchase.ui2.FiveRateClickListener;
import app.purchase.ui2.FiveEmailClickListener;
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

public class FiveActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Created in the constructor so it already exists when onCreate calls clear() on it after the
     * views are set up.
     */
    public MemoryCache initializer;
    public TextView title,Paragraph1,Paragraph2,Paragraph3i,Paragraph3,Paragraph4,Paragraph5,Paragraph6i,Paragraph6;
    public ImageView view1,view2,view3,view4,view5,view6;
    public Button order,consult,unlockpro,order1,consult1,unlockpro1;
    public AlertDialog rateDialog;
    public ImageView promo, sub, back;
    public AdView ads1, ads2;
    public LinearLayout l1,l2,crosslinearlayout1,crosslinearlayout2;
    public Button contactus, contactus1;
    /**
     * Mirrors "lock" in the "pro" file, defaulting to true. While true, the unlock buttons show
     * the unlock_pro image and set pendingAction 1. While false, they open AllProfeatures instead.
     */
    public boolean Lock;
    /**
     * Mirrors "check" in the "payment" file, defaulting to true. The two banner ads are requested
     * only if this is true when onCreate runs.
     */
    public boolean Payment;
    /**
     * Persisted under "key" in "MyPref" and reloaded in onCreate and onStart, so the count carries
     * across launches. It moves 0 to 1 to 2 to 3 and then stays at 3.
     */
    public int backPressCount;
    public SharedPreferences prefs, payment, myPrefs, mySPR;

    public FiveActivity() {
        initializer = new MemoryCache();

    }


    // Preference keys
    private static final String PREF_DIETITIAN_NAME = "dietitian" ;   //PREF -> PREFERENCE
    /**
     * The first two keys are written together for pendingAction 3 and the chart keys for
     * pendingAction 4. In onPurchasesUpdated all four are written through dietitianPref.
     */
    private static final String PREF_EMAIL_INFO = "info";
    private static final String PREF_CHART_NAME = "diet.chart";
    private static final String PREF_CHART_INFO = "info1";

    /**
     * Built in onCreate. This activity implements PurchasesUpdatedListener, and onPurchasesUpdated
     * is where purchase outcomes are handled.
     */
    public BillingClient billingClient;

    // purchase to complete: 1 pro unlock, 2 payment check, 3 dietitian, 4 diet chart
    public int pendingAction;


    /**
     * Handle on the "ashish" preferences file that holds the dietitian and chart strings.
     */
    public SharedPreferences dietitianPref;
    /**
     * Loaded from PREF_DIETITIAN_NAME in onCreate, then replaced with the value taken from the
     * first purchase entry when a result with code 0 arrives.
     */
    public String dietitianName;


    /**
     * Dispatches on the billing result code, using pendingAction to decide which stored state to
     * change. Codes other than 0, 1 and 7 leave every field and preference untouched.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.a) {
            case 0: // OK
                // The get(0) calls below need field a of this result to hold at least one entry.
                // With none, they throw before any flag is changed.
                Purchase.PurchasesResult activeSubscriptionPurchaseResult =
                        billingClient.c("inapp");

                dietitianName = activeSubscriptionPurchaseResult.a.get(0).a();
                activeSubscriptionPurchaseResult.a.get(0).a();

                // Clearing "check" means the next onCreate reads Payment as false and skips the ad
                // requests. The write happens only while Payment is still true, so a repeated
                // result does not rewrite it.
                if (pendingAction == 2) {
                    if (Payment) {
                        AppUtils.saveBoolean(payment, "check", false);
                        Payment = false;
                    }
                } else if (pendingAction == 1) {
                    // Same pattern for "lock": once it is false, onCreate picks the
                    // go_to_pro_feature image and the unlock buttons open AllProfeatures.
                    if (Lock) {
                        AppUtils.saveBoolean(prefs, "lock", false);
                        Lock = false;
                    }
                } else if (pendingAction == 3) {


                    String emailInfo = "you need to email this order number to our support team."
                            + "Please press following Button to send us your order number :-";
                    // Stores the name taken from the purchase together with an instruction text,
                    // then reads the name back into the field so it matches what was saved.
                    AppUtils.putStrings(dietitianPref.edit(), PREF_DIETITIAN_NAME, dietitianName, PREF_EMAIL_INFO, emailInfo);
                    dietitianName = dietitianPref.getString(PREF_DIETITIAN_NAME, " ");
                    emailInfo = myPrefs.getString(PREF_EMAIL_INFO, " ");

                } else if (pendingAction == 4) {


                    String chartName = "";
                    String chartInfo = "";
                    // Writes empty strings under both chart keys, so any chart values saved
                    // earlier are replaced by "".
                    AppUtils.putStrings(dietitianPref, PREF_CHART_NAME, chartName, PREF_CHART_INFO, chartInfo);
                    chartName = myPrefs.getString(PREF_CHART_NAME, "");
                    chartInfo = myPrefs.getString(PREF_CHART_INFO, "");
                }

                // finish() only marks this activity to close, so the MainActivity launch and the
                // consume loop below still run in this call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                // Each entry that passes the state check has its token wrapped in ConsumeParams
                // and passed to billingClient.a, with a FiveActivityResultListener bound to this
                // activity as the callback.
                for (Purchase purchase : purchases) {
                    // 1 = purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // Throwing here leaves onPurchasesUpdated at once, so later entries in the
                        // loop are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        billingClient.a(consumeParams, new FiveActivityResultListener(this));
                    }
                }
                break;

            // A cancelled flow changes nothing, and pendingAction keeps its value until another
            // button sets it.
            case 1: // USER_CANCELED

                break;

            // Applies the same state changes as code 0 but does not reopen MainActivity or consume
            // anything. dietitianName is not refreshed here, so action 3 saves whatever value the
            // field already holds.
            case 7: // ITEM_ALREADY_OWNED
                if (pendingAction == 2) {
                    if (Payment) {
                        AppUtils.saveBoolean(payment, "check", false);
                        Payment = false;
                    }
                } else if (pendingAction == 1) {
                    if (Lock) {
                        AppUtils.saveBoolean(prefs, "lock", false);
                        Lock = false;
                    }
                } else if (pendingAction == 3) {


                    String emailInfo = "you need to email this order number to our support team."
                            + "Please press following Button to send us your order number :-";
                    AppUtils.putStrings(dietitianPref.edit(), PREF_DIETITIAN_NAME, dietitianName, PREF_EMAIL_INFO, emailInfo);
                    dietitianName = dietitianPref.getString(PREF_DIETITIAN_NAME, " ");
                    emailInfo = myPrefs.getString(PREF_EMAIL_INFO, " ");


                } else if (pendingAction == 4) {

                    String chartName = "";
                    String chartInfo = "";
                    AppUtils.putStrings(dietitianPref, PREF_CHART_NAME, chartName, PREF_CHART_INFO, chartInfo);
                    chartName = myPrefs.getString(PREF_CHART_NAME, "");
                    chartInfo = myPrefs.getString(PREF_CHART_INFO, "");

                }

                break;
        }
    }


    /**
     * Raises the persisted counter by one, up to 3, saving each step with apply(). Trace from a
     * fresh install: press 1 takes it 0 to 1 and finishes; press 2 takes it 1 to 2 and finishes;
     * press 3 takes it 2 to 3 and shows the dialog. Every later press finds 3, shows the dialog
     * again and does not finish from here.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE); //MODE_PRIVATE-> ONLY FOR CURRENT APP USE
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
        if (backPressCount == 3) {
            // setContentView comes after show() because an AlertDialog installs its own layout
            // when first shown, which would replace a layout set earlier.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancel disabled, the back key and outside taps do not dismiss the dialog, so
            // only the three buttons' listeners can act.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button Rate = (Button) rateDialog.findViewById(R.id.bawesome);
            Button Later = (Button) rateDialog.findViewById(R.id.blater);
            Button Any = (Button) rateDialog.findViewById(R.id.breason);

            // Each listener receives this activity, which it can use to reach the dialog and the
            // activity's state.
            Rate.setOnClickListener(new FiveRateClickListener(this));
            Later.setOnClickListener(new FiveDismissClickListener(this));
            Any.setOnClickListener(new FiveEmailClickListener(this));

        } else {
            finish();
        }
    }

    /**
     * Sets up in this order: texts, stored flags, button lookups, billing client, click handlers,
     * images and ad containers, and finally ads when Payment allows them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_tent);

        title = findViewById(R.id.tv5);
        // Html.fromHtml renders markup inside the string resources, so tags in those strings
        // appear as formatting rather than literal text.
        title.setText(Html.fromHtml(getResources().getString(R.string.five_tent)));


        Paragraph1 = findViewById(R.id.tv51);
        Paragraph1.setText(Html.fromHtml(getResources().getString(R.string.five1_tent)));
        Paragraph2 = findViewById(R.id.tv52);
        Paragraph2.setText(Html.fromHtml(getResources().getString(R.string.five2_tent)));
        Paragraph3 = findViewById(R.id.tv53);
        Paragraph3.setText(Html.fromHtml(getResources().getString(R.string.five3_tent)));
        Paragraph3i = findViewById(R.id.tv53i);
        Paragraph3i.setText(Html.fromHtml(getResources().getString(R.string.five3i_tent)));
        Paragraph4 = findViewById(R.id.tv54);
        Paragraph4.setText(Html.fromHtml(getResources().getString(R.string.five4_tent)));
        Paragraph5 = findViewById(R.id.tv55);
        Paragraph5.setText(Html.fromHtml(getResources().getString(R.string.five5_tent)));
        Paragraph6 = findViewById(R.id.tv56);
        Paragraph6.setText(Html.fromHtml(getResources().getString(R.string.five6_tent)));
        Paragraph6i = findViewById(R.id.tv56i);
        Paragraph6i.setText(Html.fromHtml(getResources().getString(R.string.five6i_tent)));

        payment = getSharedPreferences("payment", MODE_PRIVATE);
        // The default of true means that, when "check" has never been written, ads are requested
        // until a purchase result sets it to false.
        Payment = payment.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value (0 on a new instance) serves as the default, so a missing key
        // starts the count at 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        mySPR = getSharedPreferences("my pref1", MODE_PRIVATE);

        mySPR.getInt("ads", 0);

        prefs = getSharedPreferences("pro", MODE_PRIVATE);
        Lock = prefs.getBoolean("lock", true);


        // Two included bars, include and include1, carry the same four buttons. Each pair is wired
        // identically below, so a change to one handler must be mirrored in its twin.
        order = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactus = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockpro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);


        order1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactus1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockpro1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietitianPref = getSharedPreferences("ashish", MODE_PRIVATE);

        dietitianName = dietitianPref.getString(PREF_DIETITIAN_NAME, "");
        dietitianPref.getString(PREF_EMAIL_INFO, "");
        dietitianPref.getString(PREF_CHART_NAME, "");
        dietitianPref.getString(PREF_CHART_INFO, "");


        // The unlock image reflects the Lock value read just above. It is not updated again while
        // this screen stays open.
        if (!Lock) {
            unlockpro.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockpro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockpro.setBackgroundResource(R.drawable.unlock_pro);
            unlockpro1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // Built once per onCreate. e(...) is handed a FiveBillingSetupListener bound to this
        // activity.
        billingClient = new BillingClientImpl(null,true,this, this);
        billingClient.e(new FiveBillingSetupListener(this));



        // The consult buttons only record pendingAction 3 and start no flow themselves. The value
        // is read later, when onPurchasesUpdated runs.
        consult.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            pendingAction = 3;
                        } catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        );
        consult1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            pendingAction = 3;
                        } catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        );
        // The order buttons record pendingAction 4, which onPurchasesUpdated handles by
        // overwriting the chart keys.
        order.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            pendingAction = 4;
                        } catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        );
        order1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            pendingAction = 4;
                        } catch(IllegalStateException e){
                            e.printStackTrace();
                            Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
        );
        // When Lock is true, pendingAction becomes 1. Otherwise the tap opens AllProfeatures.
        // Because onStart rereads Lock, a change made on another screen takes effect here after
        // returning.
        unlockpro.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Lock) {
                            try {
                                pendingAction = 1;
                            } catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!Lock){
                            Intent INTENT = new Intent(FiveActivity.this, AllProfeatures.class);

                            FiveActivity.this.startActivity(INTENT);
                        }

                    }
                }
        );
        unlockpro1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Lock) {
                            try {
                                pendingAction = 1;
                            } catch(IllegalStateException e){
                                e.printStackTrace();
                                Toast.makeText(FiveActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!Lock){
                            Intent INTENT = new Intent(FiveActivity.this, AllProfeatures.class);

                            FiveActivity.this.startActivity(INTENT);
                        }

                    }
                }
        );
        // ACTION_SENDTO with a mailto: URI offers only apps that handle mail. If none is
        // installed, ActivityNotFoundException is caught and the tap does nothing.
        contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@helpdesk.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }catch (android.content.ActivityNotFoundException ex){
                }
            }
        });
        contactus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@helpdesk.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }catch (android.content.ActivityNotFoundException ex){
                }
            }
        });


        promo = (ImageView) findViewById(R.id.promo);
        sub = (ImageView) findViewById(R.id.sub);
        back = (ImageView) findViewById(R.id.back);
        view1 = (ImageView) findViewById(R.id.image1);
        view2 = (ImageView) findViewById(R.id.image2);
        view3 = (ImageView) findViewById(R.id.image3);
        view4 = (ImageView) findViewById(R.id.image4);
        view5 = (ImageView) findViewById(R.id.image5);
        view6 = (ImageView) findViewById(R.id.image6);

        view1.setBackgroundResource(R.drawable.fiveone_tent);
        view2.setBackgroundResource(R.drawable.fivetwo_tent);
        view3.setBackgroundResource(R.drawable.fivethree_tent);
        view4.setBackgroundResource(R.drawable.fivefour_tent);
        view5.setBackgroundResource(R.drawable.fivefive_tent);
        view6.setBackgroundResource(R.drawable.fivesix_tent);


        crosslinearlayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crosslinearlayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad wrappers start hidden and are shown only from onAdLoaded, so a failed or skipped
        // load leaves no empty space.
        l1= (LinearLayout)findViewById(R.id.linearads1);
        l1.setVisibility(View.GONE);
        l2= (LinearLayout)findViewById(R.id.linearads2);
        l2.setVisibility(View.GONE);

        crosslinearlayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        crosslinearlayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Opens GiftActivity using the application context.
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),GiftActivity.class);
                FiveActivity.this.startActivity(intent);
            }
        });
        // Routes the on-screen back image through onBackPressed, so it counts toward the rating
        // dialog exactly like the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();

            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        initializer.clear();

        // Checked only here. Payment becoming false later through onStart or a purchase does not
        // remove ads already loaded on this screen.
        if (Payment) {

            ads1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder addRequest = AppUtils.newAdRequestBuilder(ads1, View.GONE);
            AdRequest addRequest1 = new AdRequest(addRequest);
            ads1.loadAd(addRequest1); // Load ad
            // Once an ad loads, the listener makes both the AdView and its wrapper layout visible.
            FiveActivity.this.ads1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {


                    ads1.setVisibility(View.VISIBLE);
                    l1.setVisibility(View.VISIBLE);


                }

            });
            ads2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder addRequest2 = AppUtils.newAdRequestBuilder(ads2,View.GONE);
            AdRequest addRequest3 = new AdRequest(addRequest2);
            ads2.loadAd(addRequest3); // Load ad
            FiveActivity.this.ads2.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {


                    ads2.setVisibility(View.VISIBLE);
                    l2.setVisibility(View.VISIBLE);


                }

            });

        }




    }
    /**
     * Destroys any loaded AdViews and then clears the six image backgrounds. Resetting to 0 drops
     * each view's drawable, since these large images are no longer needed. Afterwards it deletes
     * the cache directory, and any failure there is printed rather than thrown.
     */
    @Override
    public void onDestroy() {
        if (ads1 != null) ads1.destroy();
        if (ads2 != null) ads2.destroy();
        super.onDestroy();

        view1.setBackgroundResource(0);
        view2.setBackgroundResource(0);
        view3.setBackgroundResource(0);
        view4.setBackgroundResource(0);
        view5.setBackgroundResource(0);
        view6.setBackgroundResource(0);

        try {
            // Everything under getCacheDir() is removed, including the directory itself if every
            // child could be deleted.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // the instance is always null here, so this always ends in the catch block
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e,"Constraints");
        }

    }

    /**
     * Deletes depth-first and returns true only if the target and everything beneath it were
     * removed. Example: a directory holding files a and b deletes a, then b, then itself. If a
     * cannot be deleted, it returns false at once without trying b or the directory. A null or
     * missing path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;

            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

    /**
     * Rereads the flags each time the screen becomes visible, so Lock, Payment and backPressCount
     * match values changed elsewhere, for example after a purchase on another screen.
     */
    @Override
    public void onStart() {

        prefs = getSharedPreferences("pro", MODE_PRIVATE);
        Lock = prefs.getBoolean("lock", true);

        payment = getSharedPreferences("payment", MODE_PRIVATE);
        Payment = payment.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        mySPR = getSharedPreferences("my pref1", MODE_PRIVATE);

        mySPR.getInt("ads", 0);

        super.onStart();
    }


}
