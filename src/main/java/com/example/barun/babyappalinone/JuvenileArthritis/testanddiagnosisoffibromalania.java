/*
 * An Android screen that shows static diagnosis content with ad banners and a button bar repeated
 * in two included layouts, and links to in-app purchases. onCreate reads flags from several
 * SharedPreferences files, wires the buttons and loads banners only while the "payment" flag is
 * true. Clicking a purchase button only records the wanted action in pendingAction.
 * onPurchasesUpdated later reads pendingAction to decide which preference to change. The back
 * button increments a counter persisted in "MyPref"; on the third press it shows a rating dialog
 * instead of closing.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.FibroRateAppClickListener;
import app.ui.listeners2.FibroResetPrefsClickListener;
import app.ui.listeners2.FibromyalgiaFeedbackEmailListener;
import app.ui.listeners2.FibromalaniaProductQueryListener;
import app.ui.listeners2.FibromalgiaPurchaseListener;
import app.util.AppUtils;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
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
 * Implements PurchasesUpdatedListener because the billing client built in onCreate is given this
 * activity as its listener, so billing results arrive in onPurchasesUpdated.
 */
public class testanddiagnosisoffibromalania extends Activity implements PurchasesUpdatedListener{
    /**
     * Codes stored in pendingAction; onPurchasesUpdated compares against them. The default field
     * value 0 matches none of them, so a purchase result before any button click changes no
     * preference.
     */
    private static final int UNLOCK_PRO = 1;
    private static final int REMOVE_ADS = 2;
    private static final int CONSULT_DIATICIAN = 3;
    private static final int ORDER = 4;

    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public Button unlockProButton;
    public Button unlockProButton1;
    public Button contactUsButton;
    public Button contactUsButton1;
    public Button orderButton;
    public Button orderButton1;
    public Button consultButton;
    public Button consultButton1;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    public LinearLayout topAdsLayout;
    public LinearLayout bottomAdsLayout;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences adPrefs;
    /**
     * Mirrors "check" in the "payment" file, defaulting to true when absent; true means banners
     * are requested in onCreate.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" file, defaulting to true, so a fresh install treats the pro
     * features as locked.
     */
    public boolean proLocked;
    public String orderNumber;
    public BillingClient billingClient;
    /**
     * Written by the button handlers and read by onPurchasesUpdated, so it only remembers the last
     * button clicked before a billing result arrives.
     */
    public int pendingAction;
    public AlertDialog rateDialog;
    /**
     * Persisted under "key" in "MyPref" and reloaded in onCreate and onStart, so the count
     * survives across launches rather than resetting per screen.
     */
    public int pressCount;
    /**
     * Stays null when banners are not requested, which is why onDestroy checks before calling
     * destroy.
     */
    public AdView topAdView;
    public AdView bottomAdView;
    public MemoryCache helper = new MemoryCache();
    /**
     * Steps the counter 0 to 1 to 2 to 3, saving each new value, then acts on the result. Example:
     * with 1 stored, a press saves 2 and finishes the screen; the next visit's press saves 3 and
     * shows the dialog. Once 3, no branch changes it, so every later press shows the dialog.
     */
    @Override
    public void onBackPressed() {
        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if(pressCount == 1) {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }  else if(pressCount == 2) {
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }

        // The dialog is made non-cancelable, so it closes only through its buttons' listeners; the
        // screen is not finished on this path.
        if (pressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button rateButton = rateDialog.findViewById(R.id.bawesome);
            final Button feedbackButton = rateDialog.findViewById(R.id.breason);
            final Button laterButton = rateDialog.findViewById(R.id.blater);
            // setContentView is called after show() so findViewById can locate the three buttons
            // inside the inflated rateus layout.
            rateButton.setOnClickListener(new FibroRateAppClickListener(testanddiagnosisoffibromalania.this));
            laterButton.setOnClickListener(new FibroResetPrefsClickListener(testanddiagnosisoffibromalania.this));
            feedbackButton.setOnClickListener(new FibromyalgiaFeedbackEmailListener(testanddiagnosisoffibromalania.this));
        } else {
            finish();
        }
    }
    /**
     * Setup order matters: the layout must be set before any findViewById, and the preferences
     * must be read before the button images are chosen from proLocked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.diagnosisoffibromagia);

            // Garbage collection is requested and the MemoryCache emptied before this screen
            // builds its views; the same sequence runs again after all listeners are attached.
            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();

            paymentPrefs = getSharedPreferences("payment", 0);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            pressCount=myPrefs.getInt("key",pressCount);
            adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
            // Read here but not used further in this method.
            final int adCounter = adPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro", 0);
            proLocked = proPrefs.getBoolean("lock", true);

            // Each of the two included bars has its own button IDs, so every handler below is
            // attached twice with identical behaviour.
            orderButton = (findViewById(R.id.include)).findViewById(R.id.order);
            consultButton = (findViewById(R.id.include)).findViewById(R.id.consult);
            contactUsButton = (findViewById(R.id.include)).findViewById(R.id.contact_us);
            unlockProButton = (findViewById(R.id.include)).findViewById(R.id.unlock_pro);

            orderButton1 = (findViewById(R.id.include1)).findViewById(R.id.order1);
            consultButton1 = (findViewById(R.id.include1)).findViewById(R.id.consult1);
            contactUsButton1 = (findViewById(R.id.include1)).findViewById(R.id.contact_us1);
            unlockProButton1 = (findViewById(R.id.include1)).findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish", 0);
            orderNumber = dietPrefs.getString("dietitian", "");
            String information = dietPrefs.getString("info", "");
            String chart = dietPrefs.getString("diet.chart", "");
            String information1 = dietPrefs.getString("info1", "");

            // The image is chosen only here; onStart refreshes proLocked but does not redraw these
            // backgrounds, while the click handlers read proLocked at click time.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            }

            if (!proLocked) {
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The activity serves both as context and as the purchases-updated listener; the query
            // listener passed next also receives this activity.
            billingClient =
                    new BillingClientImpl(null,true, testanddiagnosisoffibromalania.this,this /* listener */);

            billingClient.e(new FibromalaniaProductQueryListener(testanddiagnosisoffibromalania.this));

                // The consult and order handlers only set pendingAction; nothing in them calls the
                // billing client, so the recorded code waits for a later onPurchasesUpdated call.
                consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            pendingAction = CONSULT_DIATICIAN;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(testanddiagnosisoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            pendingAction = CONSULT_DIATICIAN;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(testanddiagnosisoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                orderButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            pendingAction = ORDER;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(testanddiagnosisoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                orderButton1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            pendingAction = ORDER;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(testanddiagnosisoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // While locked, the click only records UNLOCK_PRO; once unlocked, the same button
                // opens AllProfeatures instead.
                unlockProButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (proLocked == true) {
                            try {
                                pendingAction = UNLOCK_PRO;

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(testanddiagnosisoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!proLocked) {
                            Intent intent = new Intent(testanddiagnosisoffibromalania.this, AllProfeatures.class);
                            testanddiagnosisoffibromalania.this.startActivity(intent);
                        }
                    }
                });

                unlockProButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (proLocked == true) {
                            try {
                                pendingAction = UNLOCK_PRO;

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(testanddiagnosisoffibromalania.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!proLocked) {
                            Intent intent = new Intent(testanddiagnosisoffibromalania.this, AllProfeatures.class);
                            testanddiagnosisoffibromalania.this.startActivity(intent);
                        }
                    }
                });

            // SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient,
            // subject and a body containing the app name are filled in as extras.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                    mailIntent.setData(Uri.parse("mailto:")); // only email app should handle this
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT,
                            new StringBuilder().append("User Enquiry From App: ").append(getString(R.string.app_name)).toString());
                    mailIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Dear healthapp.example Technical Support\n")
                            .append("I downloaded your App ").append(getString(R.string.app_name)).append(" and I have following Query:\n\n").toString());
                    try {
                        // If no app can handle the intent, the exception is swallowed, so the tap
                        // does nothing visible.
                        startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        //No Email Client Installed
                    }
                }
            });

            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                    mailIntent.setData(Uri.parse("mailto:")); // only email app should handle this
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT,
                            new StringBuilder().append("User Enquiry From App: ").append(getString(R.string.app_name)).toString());
                    mailIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Dear healthapp.example Technical Support\n")
                            .append("I downloaded your App ").append(getString(R.string.app_name)).append(" and I have following Query:\n\n").toString());
                    try {
                        startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        //No Email Client Installed
                    }
                }
            });
            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);

            adsCross1Layout = findViewById(R.id.AdsCross1);
            adsCross2Layout = findViewById(R.id.AdsCross2);

            // Both banner containers start hidden and are shown only from the onAdLoaded callbacks
            // below, so failed or skipped loads leave no empty space.
            topAdsLayout = findViewById(R.id.linearads1);
            topAdsLayout.setVisibility(View.GONE);
            bottomAdsLayout = findViewById(R.id.linearads2);
            bottomAdsLayout.setVisibility(View.GONE);

            adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });
            // Routing the on-screen back image through onBackPressed makes it share the press
            // counter and rating-dialog logic.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();
            // Banners are requested only while "check" is true; onPurchasesUpdated sets it false
            // for the REMOVE_ADS action, so ads stop from the next onCreate.
            if (paymentChecked == true) {
                topAdView = findViewById(R.id.adView1);
                // Builds the request through AppUtils, passing the view and View.GONE.
                AdRequest.Builder adBuilder1=AppUtils.newAdRequestBuilder(topAdView,View.GONE);
                AdRequest adRequest1=new AdRequest(adBuilder1);

                topAdView.loadAd(adRequest1);
                // The listener switches both the AdView and its container to visible only on a
                // successful load.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        topAdsLayout.setVisibility(View.VISIBLE);
                    }
                });

                // Same sequence as the top banner, for the second view and its container.
                bottomAdView = findViewById(R.id.adView2);
                AdRequest.Builder adBuilder2=AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
                AdRequest adRequest2=new AdRequest(adBuilder2);

                bottomAdView.loadAd(adRequest2);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        bottomAdsLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

        } catch (Throwable throwable) {
            // The Throwable is rethrown unchanged, so any failure in setup propagates exactly as
            // if there were no try block.
            throw throwable;
        }
    }
    /**
     * Ad views are destroyed before super.onDestroy while they still exist. The cache directory is
     * then deleted, and any exception from that is printed without stopping the remaining cleanup.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Removes the cache directory itself along with its contents; a partial failure just
            // returns false, which is ignored here.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            // Any Exception raised from here on is sent to AppUtils.logException with the
            // "Constraints" label rather than escaping onDestroy.
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }
    /**
     * Deletes depth-first: children are removed before their directory, and the first failed child
     * stops the walk and returns false. Example: a directory holding files a and b deletes a, then
     * b, then itself, and returns true. A null path, or one that is neither file nor directory,
     * returns false.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            // Only reached when every child was removed, so the directory is empty at this point.
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }
    /**
     * Reloads the flags and press count on every start, so values changed by other screens, such
     * as a purchase flow, are seen when returning here. The ad counter is read but not used.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        pressCount=myPrefs.getInt("key",pressCount);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        final int adCounter = adPrefs.getInt("ads", 0);
        super.onStart();
    }
    /**
     * Handles three response codes. OK updates preferences for the pending action, reopens
     * MainActivity and passes purchased items to the billing client. ITEM_ALREADY_OWNED applies
     * the same preference updates without navigating. USER_CANCELED does nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult =
                    billingClient.c("inapp");

            List<Purchase> purchaseList = purchasesResult.a;
            // The first list entry's a() value replaces orderNumber; the same call is repeated
            // into a local that is not used afterwards.
            Purchase purchase3 = purchaseList.get(0);
            orderNumber = purchase3.a();
            Purchase purchase4 = purchaseList.get(0);
            String orderNumber3 = purchase4.a();

            // Each flag is saved through AppUtils and mirrored into the field only if still set,
            // so a repeated result for an action already applied writes nothing.
            if (pendingAction == REMOVE_ADS) {
               if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked = false;
                }
            }else if(pendingAction == UNLOCK_PRO){
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if(pendingAction == CONSULT_DIATICIAN){
                // Saves orderNumber under "dietitian" together with an instruction message under
                // "info" in the "ashish" file, then reads the order number back with " " as the
                // default.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                String information = myPrefs.getString("info", " ");

            }
            else if(pendingAction==ORDER){
                // Writes empty strings for "diet.chart" and "info1"; the follow-up reads use
                // myPrefs, a different preferences file from the one written.
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                String chart = myPrefs.getString("diet.chart", "");
                String information1 = myPrefs.getString("info1", "");

            }
            // finish() only schedules this activity's destruction, so execution continues into the
            // loop below after MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Only entries whose b() equals PURCHASED are handled. Each one's c() token is put
            // into ConsumeParams and passed to billingClient.a with a new purchase listener bound
            // to this activity.
            for (Purchase purchase : list) {
                if (purchase.b()== Purchase.PurchaseState.PURCHASED) {
                    String token = purchase.c();
                    // A PURCHASED entry with no token throws IllegalArgumentException here, which
                    // also skips any entries after it in the list.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = token;

                    FibromalgiaPurchaseListener fibromalgiaPurchaseListener=new FibromalgiaPurchaseListener(testanddiagnosisoffibromalania.this);
                    billingClient.a(consumeParams, fibromalgiaPurchaseListener);
                }
            }
        } else if(responseCode==BillingClient.BillingResponseCode.USER_CANCELED){

        } else if(responseCode==BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            // The same preference updates as the OK branch, but without finishing, opening
            // MainActivity or passing anything to the billing client.
            if (pendingAction == REMOVE_ADS) {
                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked = false;
                }
            }else if(pendingAction == UNLOCK_PRO){
                if (proLocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if(pendingAction == CONSULT_DIATICIAN){
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                String information = myPrefs.getString("info", " ");

            }
            else if(pendingAction==ORDER){
                // Identical to the ORDER case of the OK branch: empty strings go to dietPrefs, and
                // the values read back come from myPrefs.
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                String chart = myPrefs.getString("diet.chart", "");
                String information1 = myPrefs.getString("info1", "");

            }
        }

    }
}
