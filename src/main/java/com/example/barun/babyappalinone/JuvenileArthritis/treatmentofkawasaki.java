/*
 * Shows a Kawasaki treatment page with buttons for ordering a diet chart, booking a consultation,
 * unlocking pro features and emailing support, plus optional banner ads. Flags kept in
 * SharedPreferences decide whether ads load and whether the pro button unlocks or opens the pro
 * screen, and onStart reads them again each time the screen becomes visible. Each purchase button
 * only records a code in pendingAction; when the billing client later reports a result to
 * onPurchasesUpdated, that code picks which preference to update. A back-press counter, also
 * stored in preferences, decides when a rate dialog appears instead of closing the screen.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.FeedbackMailListener;
import app.ui.listeners2.TreatmentSetupQueryListener;
import app.ui.listeners2.RateAppListenerA;
import app.ui.listeners2.ResetPrefsListenerC;
import app.ui.listeners2.TreatmentOrderStatusListener;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class treatmentofkawasaki extends Activity implements PurchasesUpdatedListener  {
    //SharedPreferences is used for store data in key value format
    public SharedPreferences myPrefs,proPrefs,adsPrefs,paymentPrefs,dietPrefs;

    /**
     * Count of back presses, saved under "key" in "MyPref"; it climbs 0, 1, 2, 3 and the rate
     * dialog opens once it reads 3.
     */
    public int backPressCount;
    /**
     * Purchase kind chosen by the last button tap: 1 pro unlock, 3 consultation, 4 diet chart; a
     * value of 2 clears the ads flag in onPurchasesUpdated.
     */
    public int pendingAction;
    public ImageView promoImage,subImage,backImage;
    public LinearLayout adsLayout1,adsLayout2,adsCross1Layout,adsCross2Layout;
    public AdView topAdView,bottomAdView;
    public AlertDialog rateDialog;
    public MemoryCache helper = new MemoryCache();
    public BillingClient billingManager;
    /**
     * proLocked mirrors "lock" in "pro" and paymentChecked mirrors "check" in "payment"; both
     * default to true when nothing has been saved yet.
     */
    public boolean proLocked,paymentChecked;
    /**
     * Value taken from the first queried purchase, and written under "dietitian" when a
     * consultation purchase completes.
     */
    public String dietitianInfo;
    public Button orderButton,consultButton,contactUsButton,unlockProButton,orderButton1,consultButton1,contactUsButton1,unlockProButton1;

    /**
     * Builds the page, reads the stored flags, wires every button and starts the billing
     * connection; banners load only while paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.treatementofkawasaki);
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // for checking adsflag from sharedpreferences
        paymentPrefs = getSharedPreferences("payment", 0);
        // True until an ads-related purchase stores false, so a fresh install shows ads.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        // for checking backPressCount
        myPrefs = getSharedPreferences("MyPref", 0);
        // Passing the field as the default keeps its current value when nothing has been saved
        // under "key".
        backPressCount = myPrefs.getInt("key", backPressCount);
        // for checking adCount
        adsPrefs = getSharedPreferences("my pref1", 0);
        int adsCount = adsPrefs.getInt("ads", 0);
        // for checking pro lock status
        proPrefs = getSharedPreferences("pro", 0);
        // Read here and again in onStart, so a purchase completed on another screen changes the
        // button on the next start.
        proLocked = proPrefs.getBoolean("lock", true);
        // finding all Buttons from the included layouts
        View  order = findViewById(R.id.include);
        View consult =  findViewById(R.id.include);
        View Contact = findViewById(R.id.include);
        View  unlock = findViewById(R.id.include);
        View  order1 = findViewById(R.id.include1);
        View consult1 =  findViewById(R.id.include1);
        View Contact1 = findViewById(R.id.include1);
        View  unlock1 = findViewById(R.id.include1);
        orderButton = order.findViewById(R.id.order);
        consultButton = consult.findViewById(R.id.consult);
        contactUsButton = Contact.findViewById(R.id.contact_us);
        unlockProButton = unlock.findViewById(R.id.unlock_pro);
        orderButton1 = order1.findViewById(R.id.order1);
        consultButton1 = consult1.findViewById(R.id.consult1);
        contactUsButton1 =Contact1.findViewById(R.id.contact_us1);
        unlockProButton1 = unlock1.findViewById(R.id.unlock_pro1);
        // retrieving saved data from Sharedpreferences
        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String orderNo = dietPrefs.getString("diet.chart", "");
        String thankyou = dietPrefs.getString("info1", "");
        // The double negation means the test passes when proLocked is true; a locked user sees the
        // unlock image, and an unlocked user sees the go-to-pro image.
        if(!proLocked==false){
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        // setting up the billing client
        billingManager = new BillingClientImpl(null, true, this, this);
        billingManager.startConnection(new TreatmentSetupQueryListener(this));
        // consult buttons select the consultation purchase
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Records the consultation code only; onPurchasesUpdated acts on it when a
                    // billing result arrives.
                    pendingAction = 3;
                }


                catch(IllegalStateException e){


                    e.printStackTrace();
                    Toast.makeText(treatmentofkawasaki.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }


                catch(IllegalStateException e){


                    e.printStackTrace();
                    Toast.makeText(treatmentofkawasaki.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // order buttons select the diet chart purchase
        orderButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View view) {

                try {
                    // Records 4 so that a later billing result writes the "diet.chart" and "info1"
                    // entries.
                    pendingAction = 4;
                }


                catch(IllegalStateException e){


                    e.printStackTrace();
                    Toast.makeText(treatmentofkawasaki.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }



            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View view) {

                try {
                    pendingAction = 4;
                }


                catch(IllegalStateException e){


                    e.printStackTrace();
                    Toast.makeText(treatmentofkawasaki.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                }



            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The same button does two jobs: while locked it records code 1 for the purchase
                // path, and once unlocked it opens the pro features screen.
                if(proLocked){

                    try {
                        pendingAction = 1;
                    }


                    catch(IllegalStateException e){


                        e.printStackTrace();
                        Toast.makeText(treatmentofkawasaki.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
                else if(!proLocked){
                    // Reached once proLocked is false, which onPurchasesUpdated or onStart sets
                    // from the "pro" preferences.
                    Intent intent = new Intent(treatmentofkawasaki.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if(proLocked){

                    try {
                        pendingAction = 1;
                    }


                    catch(IllegalStateException e){


                        e.printStackTrace();
                        Toast.makeText(treatmentofkawasaki.this,"Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
                else if(!proLocked){
                    Intent intent = new Intent(treatmentofkawasaki.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // SENDTO with a bare "mailto:" URI limits the chooser to email apps; the
                // recipient, subject and body naming the app go in as extras.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                String subject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String message = "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                String TO = "support@healthapp.example";
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{TO});
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                emailIntent.putExtra("android.intent.extra.TEXT", message);
                try {
                    // When no app can handle the intent, the exception is caught and the tap does
                    // nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                String subject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String message = "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n";
                String TO = "support@healthapp.example";
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{TO});
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                emailIntent.putExtra("android.intent.extra.TEXT", message);
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // The close areas beside the ads have empty handlers, so tapping them changes nothing.
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            }
        });

        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
            }
        });

        // The application context is used to build the intent that opens the gift screen.
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // Routes the on-screen back arrow through the same counter and rate-dialog logic as the
        // hardware back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                onBackPressed();
            }
        });



        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // With the default of true, both banners load; once a purchase saves "check" as false,
        // neither banner is requested.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd; when loading succeeds, the banner and its
            // container become visible together.
            topAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Moves the saved counter up one step per press until it reaches 3, writing each new value
     * with apply. Example from 0: the first press saves 1 and finishes, the second saves 2 and
     * finishes, the third saves 3 and shows the dialog instead.
     */
    @Override
    public void onBackPressed() {
        // function for rate us dialog box
        if (this.backPressCount == 0) {
            this.backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        } else if (this.backPressCount == 1) {
            this.backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        } else if (this.backPressCount == 2) {
            this.backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        }

        // This method never moves the counter past 3, so as long as it reads 3, every back press
        // shows the dialog and the screen stays open.
        if (this.backPressCount == 3) {
            this.rateDialog = (new AlertDialog.Builder(this)).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button useAwesome = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button useBReason = (Button) this.rateDialog.findViewById(R.id.breason);
            Button useLater = (Button) this.rateDialog.findViewById(R.id.blater);
            useAwesome.setOnClickListener(new RateAppListenerA(this));
            useLater.setOnClickListener(new ResetPrefsListenerC(this));
            useBReason.setOnClickListener(new FeedbackMailListener(this));
        } else {
            // Below 3 the screen simply closes after the counter is saved.
            this.finish();
        }
    }
    /**
     * The ad views are destroyed before super.onDestroy; afterwards the app cache directory is
     * deleted and any failure there is only logged.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Removes the whole cache directory and its contents; a false return from
            // deleteRecursively is ignored.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always fails; the resulting exception is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }

    /**
     * Deletes a file, or a directory depth-first with all its children, returning true only if
     * everything was removed. It returns false for null or for a path that is neither file nor
     * directory.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();

            // Children go first because File.delete cannot remove a non-empty directory; the loop
            // stops at the first failed child, so later entries and the parent stay. Example: a
            // dir holding file a and subdir b is emptied as a, then b's contents, then b, then the
            // dir.
            for (int i = 0; i < children.length; ++i) {
                boolean success = deleteRecursively(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }

            // Runs only after every child was removed, so the directory is empty by then.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Reloads the pro, ads and back-press values each time the screen becomes visible, so changes
     * saved while away take effect before super.onStart runs.
     */
    @Override
    public void onStart() {



        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The in-memory count is kept as the default when nothing has been saved yet.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        int adsCount = adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    // called by the billing client when purchases are updated
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // In the billing library, code 0 means OK and code 7 means the item is already owned; any
        // other code leaves every flag unchanged.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            // Reads the first in-app purchase; the result is used as both dietitianInfo and the
            // order number.
            Purchase.PurchasesResult purchasesResult = this.billingManager.queryPurchases("inapp");
            this.dietitianInfo = purchasesResult.getPurchasesList().get(0).a();
            String orderNo = purchasesResult.getPurchasesList().get(0).a();
            // Chooses which stored flag to change from the code the last button tap set; each flag
            // is written only while it still holds its locked value.
            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (this.pendingAction == 3) {
                // Saves the purchase value under "dietitian" together with the order-number
                // instruction under "info", then reads "dietitian" back into the field.
                SharedPreferences.Editor editor = this.dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", this.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianInfo = this.dietPrefs.getString("dietitian", " ");
                String info1 = this.myPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                // Writes empty strings under "diet.chart" and "info1" in the "ashish" preferences.
                AppUtils.putStrings(this.dietPrefs, "diet.chart", "", "info1", "");
                orderNo = this.myPrefs.getString("diet.chart", "");
                String thankYou = this.myPrefs.getString("info1", "");
            }

            // The screen closes and MainActivity starts before the purchases are consumed; the
            // consume calls below still run, since finish does not stop this method.
            this.finish();
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));

            for (Purchase aPurchase : purchases) {
                // State 1 means purchased; each such purchase is consumed so that the same in-app
                // item can be bought again, and a missing token throws.
                if (aPurchase.getPurchaseState() == 1) {
                    String purchaseToken = aPurchase.getPurchaseToken();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken)

                            .build();
                    TreatmentOrderStatusListener listener = new TreatmentOrderStatusListener(this);
                    // Consumption runs asynchronously; its result goes to
                    // TreatmentOrderStatusListener.
                    billingManager.consumeAsync(consumeParams, listener);
                }
            }

        } else if (responseCode == 7) {
            // With an already-owned item, the same flag updates as for code 0 are applied, but
            // nothing is queried or consumed and the screen stays open.
            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (this.pendingAction == 3) {
                SharedPreferences.Editor editor = this.dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", this.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitianInfo = this.dietPrefs.getString("dietitian", " ");
                String info1 = this.myPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                AppUtils.putStrings(this.dietPrefs, "diet.chart", "", "info1", "");
                String orderNo = this.myPrefs.getString("diet.chart", "");
                String thankYou = this.myPrefs.getString("info1", "");
            }
        }

    }

}
