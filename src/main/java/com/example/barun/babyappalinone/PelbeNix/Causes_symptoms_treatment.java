/*
 * Shows a content screen with two matching rows of action buttons, optional banner ads and a
 * rate-us prompt, and handles in-app purchase results from the Play Billing client. A button click
 * only records a pending action code. The billing client, created with this activity as its
 * purchase listener, later reports results to onPurchasesUpdated, which uses that code to choose
 * which stored flag or order text to update. Shared preferences keep the back-press count, the pro
 * lock flag, the ads flag and order details across launches; onCreate and onStart reload them, and
 * onDestroy releases ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.PelbeNix;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.pelbenix.listeners.EmailFeedbackClickListener;
import app.pelbenix.listeners.CausesInAppSetupCallback2;
import app.pelbenix.listeners.CausesResponseListener;
import app.pelbenix.listeners.RateAppClickListener;
import app.pelbenix.listeners.ResetPrefsClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Causes_symptoms_treatment extends Activity implements PurchasesUpdatedListener  {

    /**
     * The plain-named buttons come from the layout included as include and the 1-suffixed ones
     * from include1; each pair gets the same behaviour.
     */
    public Button unlockProButton,orderButton,consultButton,contactUsButton,unlockProButton1,orderButton1,consultButton1,contactUsButton1;
    public ImageView promoImage,subImage,backImage,leftImage,rightImage;
    public SharedPreferences proPrefs,paymentPrefs,myPrefs,adPrefs,orderPrefs;
    public MemoryCache appHelper = new MemoryCache();
    /**
     * Persisted under "key" in "MyPref"; counts back presses from 0 up to 3, after which the rate
     * dialog replaces finishing.
     */
    public int backPressCount;
    public AlertDialog rateDialog;
    public com.google.android.gms.ads.AdView topAdView,bottomAdView;
    public LinearLayout adsLayout1,adsLayout2,adsCross1,adsCross2;
    /**
     * isLocked true means pro is not unlocked, and isPaymentChecked true means ads are loaded;
     * both default to true when the preference has never been written.
     */
    public boolean isLocked,isPaymentChecked;
    public Context context = this;
    public String dietitianText;
    public BillingClient billingClient;
    /**
     * Action code read by onPurchasesUpdated: 1 unlocks pro, 2 turns ads off, 3 stores the order
     * number for a consultation, 4 writes the diet chart entries.
     */
    public int pendingAction;

    @Override
    public void onBackPressed() {

        // Each press moves the count up by one and saves it. From 0, the first press stores 1 and
        // the activity finishes; from 2, the press stores 3 and the dialog opens instead.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();//Creating an editor object to edit(write to the file)
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();//Creating an editor object to edit(write to the file)
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // A count already at 3 skips every branch above, so the dialog appears on every later back
        // press until the count is changed elsewhere.
        if (backPressCount==3){

            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();

            // The three buttons are looked up only after the dialog has shown and received its
            // layout, so these calls must keep this order.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome1 = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason1 = (Button) rateDialog.findViewById(R.id.breason);
            Button blater1 = (Button) rateDialog.findViewById(R.id.blater);
            bawesome1.setOnClickListener(new RateAppClickListener(this));
            blater1.setOnClickListener(new ResetPrefsClickListener(this));
            breason1.setOnClickListener(new EmailFeedbackClickListener(this));

        }
        else
            finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_causes_symptoms_treatment);

        leftImage =(ImageView) findViewById(R.id.image1);
        rightImage =(ImageView) findViewById(R.id.image2);

        leftImage.setBackgroundResource(R.drawable.eara2);
        rightImage.setBackgroundResource(R.drawable.eara1);


        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        // The default of true means ads load until a purchase stores false.
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field is the fallback, which is 0 on a fresh instance, so a first launch
        // starts counting from zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock",true);

        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton= (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton =(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1= (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 =(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianText=orderPrefs.getString("dietitian", "");
        String info=orderPrefs.getString("info","");
        String diet=orderPrefs.getString("diet.chart","");
        String info1=orderPrefs.getString("info1","");


        // Unlocked users see the go-to-pro image and are sent to the pro features screen on click;
        // locked users see the unlock image.
        if (!isLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else if (isLocked) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // setup billing manager
        PurchasesUpdatedListener purchasesUpdatedListener = (PurchasesUpdatedListener) this;
        Context context = this;
        // This activity is the purchase listener, so every purchase result arrives in
        // onPurchasesUpdated on this instance.
        billingClient = new BillingClientImpl(null,true,context,purchasesUpdatedListener);
        // Establish connection to billing client
        billingClient.startConnection(new CausesInAppSetupCallback2(this));

        // The consult buttons only set code 3. The purchase that later reads it is started outside
        // these listeners.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                }catch (IllegalStateException e) {
                e.printStackTrace();
                Toast.makeText(Causes_symptoms_treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();

            }

            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causes_symptoms_treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // The order buttons set code 4, which makes a later successful purchase write the diet
        // chart entries.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                }catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(Causes_symptoms_treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();

        }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Causes_symptoms_treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // When pro is already unlocked, a click opens the pro features screen; otherwise it sets
        // code 1 so a completed purchase clears the lock.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (!(isLocked))
                {
                    Intent intent = new Intent(Causes_symptoms_treatment.this, AllProfeatures.class);
                    startActivity(intent);
                }

                else if (isLocked) {
                    try {
                        pendingAction = 1;
                    }catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(Causes_symptoms_treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();

        }
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (!(isLocked))
                {
                    Intent intent = new Intent(Causes_symptoms_treatment.this,AllProfeatures.class);
                    startActivity(intent);
                }

                else if (isLocked) {
                    try {
                        pendingAction = 1;
                    }catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(Causes_symptoms_treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();

        }
                }

            }
        });

        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
        // recipient, subject and body are filled in as extras.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support" + "\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // If no app can handle the intent, the exception is caught and the click does
                // nothing.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }


        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support" + "\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }


        });

        promoImage =(ImageView) findViewById(R.id.promo);
        subImage=(ImageView) findViewById(R.id.sub);
        backImage=(ImageView) findViewById(R.id.back);

        adsCross1 =(LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 =(LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1=(LinearLayout) findViewById(R.id.linearads1);

        // Both ad containers start hidden and become visible only when their ad finishes loading.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2=(LinearLayout) findViewById(R.id.linearads2);

        adsLayout2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(in);
            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        appHelper.clear();

        // Ad views are assigned only on this path, which is why onDestroy checks them for null.
        if(isPaymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);
            com.google.android.gms.ads.AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(builder);
            topAdView.loadAd(adRequest);

            // The ad view and its container are made visible together, so a failed load leaves the
            // space collapsed.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            com.google.android.gms.ads.AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            com.google.android.gms.ads.AdRequest adRequest2 = new com.google.android.gms.ads.AdRequest(builder2);
            bottomAdView.loadAd(adRequest2);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the backgrounds drops this activity's references to the two drawables before it
        // is torn down.
        leftImage.setBackgroundResource(0);
        rightImage.setBackgroundResource(0);
        // Both ad views stay null when ads were off, so each one is destroyed only if it was
        // created.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // A failure while deleting the cache is printed and does not stop the rest of the
        // teardown.
        try{
            deleteRecursive(getCacheDir());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        // Any exception from initialize or from the throw that follows is caught, logged with the
        // "Constraints" tag, and ends the method.
        try {
            PurchaseApplication.initialize();
            throw null;
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e , "Constraints");
            return;
        }
    }
    /**
     * Deletes a file, or a directory tree depth-first, and returns true only if everything was
     * removed. Null or a path that is neither file nor directory returns false. Example: a
     * directory holding one file deletes the file, then the directory, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                // The first child that cannot be deleted stops the walk and returns false, leaving
                // the remaining children and the parent in place.
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;

                }
            }
            // Children are removed first because File.delete fails on a non-empty directory.
            return fileOrDirectory.delete();
        }
        else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        else {
            return false;
        }
    }
    /**
     * The flags and counter are reread on each start, so values written while this activity was
     * stopped are picked up before it becomes visible again.
     */
    @Override
    public void onStart()
    {
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        isLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        isPaymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {

        // Only OK and ITEM_ALREADY_OWNED are handled; any other response code leaves all state
        // unchanged.
        int status = responseCode.getResponseCode();
        if (status == BillingClient.BillingResponseCode.OK) {
            // The owned in-app purchases are queried again, and the first entry supplies the order
            // id, so this relies on at least one owned item being returned.
            com.android.billingclient.api.Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases("inapp");
            com.android.billingclient.api.Purchase purchase = queryPurchase.getPurchasesList().get(0);
            com.android.billingclient.api.Purchase purchase1 = queryPurchase.getPurchasesList().get(0);
            String sku = purchase.getSku();
            // The order id is kept in dietitianText so that action 3 below can save it.
            dietitianText = purchase.getOrderId();
            String sku1 = purchase1.getSku();

            // The pending action code picks the one update to apply. For example, code 1 with
            // isLocked true stores "lock" as false and clears the field.
            int i = pendingAction;
            if (i == 2) {
                if (isPaymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    isPaymentChecked = false;
                }
            }
            else if (i == 1) {
                if (isLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    isLocked = false;
                }
            }
            else if (i== 3) {
                // Stores the order number and the instruction text in the order preferences, then
                // reads the saved number back into the field.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = orderPrefs.getString("dietitian", " ");
                String dieticianInfo = myPrefs.getString("info", " ");
            }

            else if (i== 4) {
                // Writes empty values for both diet chart keys into the "sampleuser" preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String orderDietChartText = myPrefs.getString("diet.chart", "");
                String oderDietChartInfo = myPrefs.getString("info1", "");
            }
            // The activity finishes and restarts MainActivity, so the main screen rebuilds with
            // the updated flags.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Each purchase in the PURCHASED state is consumed asynchronously by its token, and
            // the result goes to CausesResponseListener.
            for (com.android.billingclient.api.Purchase purchase2 : purchases) {
                if (purchase2.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String str = purchase2.getPurchaseToken();
                    // A purchase without a token cannot be consumed, so this raises
                    // IllegalArgumentException instead of sending the request.
                    if (str == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.purchaseToken = str;
                    CausesResponseListener causesResponseListener = new CausesResponseListener(this);
                    billingClient.consumeAsync(consumeParams, causesResponseListener);

                }
            }
        } else {

            // For an item that is already owned, the same flag and text updates apply, but the
            // activity is neither restarted nor does it consume anything.
            if (status == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                int i2 = this.pendingAction;
                if (i2 == 2) {
                    if (isPaymentChecked) {
                        AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                        this.isPaymentChecked = false;
                    }
                }
            else if (i2 == 1) {
                    if (isLocked) {
                        AppUtils.saveBoolean(this.proPrefs, "lock", false);
                        this.isLocked = false;
                    }
                }
                else if (i2== 3) {
                    AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianText = this.orderPrefs.getString("dietitian", " ");
                    String str0 = this.myPrefs.getString("info", " ");
                }
                else if (i2 == 4) {
                    AppUtils.putStrings(this.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String str1 = this.myPrefs.getString("diet.chart", "");
                    String str2 = this.myPrefs.getString("info1", "");
                }
            }
        }
    }


}
