/*
 * Shows a content screen with two banner images and two matching button bars (order, consult,
 * contact, unlock pro), optional banner ads, a rate-us prompt, and purchase handling. Most state
 * lives in SharedPreferences: "payment"/"check" decides whether ads load, "pro"/"lock" decides how
 * the unlock button looks and acts, "MyPref"/"key" keeps the back-press count, and "ashish" holds
 * order strings. Order, consult and locked-unlock clicks only store a code in pendingAction. When
 * the billing client reports a result, onPurchasesUpdated reads that code to choose which
 * preference to update. onStart reloads the same preferences each time the screen becomes visible.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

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

import c.a.a.a.f;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.DiagnosisBillingListener;
import app.dialogs2.DiagnosisEmailFeedbackListener;
import app.dialogs2.DiagnosisResetClickListener;
import app.dialogs2.DiagnosisStateListener;
import app.dialogs2.OpenAppLinkClickListener2;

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
 * Implements PurchasesUpdatedListener so purchase results reach onPurchasesUpdated. The activity
 * itself is handed to the billing client in onCreate.
 */
public class diagnosis extends Activity implements PurchasesUpdatedListener {

    /*
    Communication nameing for purchase
    order=4
    consult=3
    unlockpro=1
    check free payment if payment unset
    check=false;
    default payment=true
    */
    public ImageView promoImage;
    /**
     * Counts back presses across launches, stored in "MyPref" under "key"; it climbs 0, 1, 2, 3
     * and, once it reaches 3, back shows the rate dialog instead of closing.
     */
    public int backPressCount;
    public ImageView subImage;
    public Button orderButton,secondOrderButton;
    public Button consultButton,secondConsultButton;
    public Button contactButton,secondContactButton;
    public Button unlockProButton,secondUnlockProButton;
    public ImageView backImage;
    public ImageView bannerImage1;
    public ImageView bannerImage2;
    public AdView topAdView,bottomAdView;
    public SharedPreferences paymentPrefs,myPrefs,orderPrefs;
    public SharedPreferences adPrefs;
    public SharedPreferences proPrefs;
    /**
     * Read from "pro"/"lock" with default true, so a fresh install starts locked. It is cleared
     * only after a purchase while pendingAction is 1.
     */
    public boolean proLocked;
    /**
     * Read from "payment"/"check" with default true. While true, onCreate loads both ad banners; a
     * purchase with pendingAction 2 sets it false.
     */
    public boolean paymentChecked;

    public LinearLayout adsLayout1, adsLayout2;
    public LinearLayout adsCrossLayout1, adsCrossLayout2;
    public AlertDialog rateDialog;

    public BillingClient billingClient;
    /**
     * Action code for the next purchase result: 1 unlock pro, 3 consult, 4 order, 2 payment. It
     * starts at 0, which matches no branch in onPurchasesUpdated.
     */
    public int pendingAction;
    /**
     * Loaded from "ashish"/"dietitian" in onCreate and replaced on a successful purchase. The
     * consult branch writes it back to preferences.
     */
    public String orderNumber;
    public MemoryCache startupHelper = new MemoryCache();
    @Override
    public void onBackPressed()
    {
        // Each press below 3 raises the count by one and persists it, then finishes because the
        // count is still not 3. Example: count 2 becomes 3, so the dialog opens instead. Once at
        // 3, no branch raises it further, so every later press shows the dialog again.
        if (backPressCount == 0)
        {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        }
        else if(backPressCount == 1)
        {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        }
        else if(backPressCount == 2)
        {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        }

        if (backPressCount == 3) {
            // show() runs before setContentView so the dialog window exists when the custom layout
            // and its buttons are looked up. setCancelable(false) stops back and outside taps from
            // closing it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
            final Button reasonButton = rateDialog.findViewById(R.id.breason);
            final Button laterButton = rateDialog.findViewById(R.id.blater);
            // Each of the three buttons gets a listener bound to this activity; what they do is
            // defined in those listener classes.
            awesomeButton.setOnClickListener(new OpenAppLinkClickListener2(this));
            laterButton.setOnClickListener(new DiagnosisResetClickListener(this));
            reasonButton.setOnClickListener(new DiagnosisEmailFeedbackListener(this));
        }
        else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnosis_salmo);

        //ads
        System.gc();
        Runtime.getRuntime().gc();

        startupHelper.clear();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true when the key was never written, so ads show until a payment clears the
        // flag.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The fallback is the field's current value, which is 0 on a new instance.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        //in app billing
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);

        proLocked = proPrefs.getBoolean("lock", true);
        // The two included bars use different child ids (order vs order1, and so on), but each
        // pair gets the same handlers below.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        secondOrderButton=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactButton=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        orderNumber=orderPrefs.getString("dietitian","");
        orderPrefs.getString("info","");
        orderPrefs.getString("diet.chart","");
        orderPrefs.getString("info1","");
        // An unlocked user sees the go-to-pro image; a locked user sees the unlock image. The
        // click handlers branch on the same flag.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed to the billing client, so purchase results come back to
        // onPurchasesUpdated on this instance.
        billingClient=new BillingClientImpl(null, true, this, this);
        billingClient.e(new DiagnosisBillingListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click only records 3 so a later purchase result runs the consult branch.
                    pendingAction = 3;
                }catch (IllegalStateException exception){
                    exception.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }catch (IllegalStateException exception){
                    exception.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records 4 so a later purchase result runs the order branch.
                    pendingAction = 4;
                }catch (IllegalStateException exception){
                    exception.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }catch (IllegalStateException exception){
                    exception.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the click records 1 for a later unlock; once unlocked, it opens
                // the pro features screen instead.
                if(proLocked){
                    try {
                        pendingAction = 1;
                    }catch (IllegalStateException exception){
                        exception.printStackTrace();
                        Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }else if(!proLocked){
                    Intent intentProFeatures=new Intent(diagnosis.this,AllProfeatures.class);
                    startActivity(intentProFeatures);
                }
            }
        });
        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked){
                    try {
                        pendingAction = 1;
                    }catch (IllegalStateException exception){
                        exception.printStackTrace();
                        Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }else if(!proLocked){
                    Intent intentProFeatures=new Intent(diagnosis.this,AllProfeatures.class);
                    startActivity(intentProFeatures);
                }
            }
        });
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI matches only email apps. Recipient,
                // subject and body are prefilled with the app name from resources.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");

                try {
                    // The chooser lets the user pick a mail app. If none can handle it, the
                    // exception is swallowed and the tap does nothing.
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        secondContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        bannerImage1 = (ImageView) findViewById(R.id.image1);
        bannerImage2 = (ImageView) findViewById(R.id.image2);
        // The two banner images are set here and cleared to 0 in onDestroy.
        bannerImage1.setBackgroundResource(R.drawable.image28_salmo);
        bannerImage2.setBackgroundResource(R.drawable.image29_salmo);

        //ads
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and become visible only in onAdLoaded. A failed load
        // therefore leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);
        // The cross areas consume clicks without any effect.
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

        //ads
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing through onBackPressed makes the on-screen back image count toward the
                // rate prompt just like the system back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();


        // Ads are requested only while the payment flag is still true; otherwise both AdView
        // fields stay null.
        if(paymentChecked) {
            //ads

            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequest=AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest request=new AdRequest(adRequest);
            topAdView.loadAd(request);
            // On load, both the AdView and its container are made visible. The listener is
            // attached after loadAd on the same thread, so it is in place before the callback
            // runs.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequest2=AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest request2=new AdRequest(adRequest2);
            bottomAdView.loadAd(request2);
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
    public void onDestroy()
    {
        // The null checks cover the case where paymentChecked was false and no AdView was ever
        // assigned.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        bannerImage1.setBackgroundResource(0);
        bannerImage2.setBackgroundResource(0);
        try {
            // Removes the app cache directory and all its contents. Any exception is printed so
            // teardown continues.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw new NullPointerException();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes children before their parent, because a directory can only be removed once it is
     * empty. Example: cache/a/b.txt deletes b.txt, then a, then cache. It returns false at the
     * first failed delete, leaving later entries alone. It also returns false for null or a path
     * that is neither file nor directory.
     */
    public static boolean deleteRecursively(File file){

        if (file!=null && file.isDirectory()) {
            String[] file_children = file.list();
            for (int i = 0; i < file_children.length; i++) {
                boolean success = deleteRecursively(new File(file, file_children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();

        } else if(file!=null && file.isFile()) {
            return file.delete();
        }else {
            return false;
        }
    }
    @Override
    public void onStart()
    {
        // Rereads the flags each time the screen becomes visible, so a lock or payment change
        // stored while another screen was open is picked up here. Views set in onCreate are not
        // restyled.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The handled codes are 0, 1 and 7; any other value falls through with no change.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // purchase completed
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            List<Purchase> orderDetails = purchasesResult.a;
            // The first entry of the fetched list supplies orderNumber, which the consult branch
            // then stores.
            orderNumber = orderDetails.get(0).a();
            orderDetails.get(0).a();
            // Only the branch matching the last tapped button runs. Example: unlock pro tapped
            // while locked sets pendingAction 1; on success "lock" is saved false and proLocked
            // becomes false. The inner ifs skip writing when the flag is already cleared.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }

            } else if (pendingAction == 3) {
                // Stores the new order number under "dietitian", plus the instruction text under
                // "info", in the "ashish" preferences.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings under "diet.chart" and "info1" in the "ashish" preferences.
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // The user is sent to MainActivity. finish() does not stop this method, so the loop
            // below still runs for each purchase.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchaseAcknow : purchases) {
                // 1: purchased
                if (purchaseAcknow.b() == 1) {
                    // Report each completed purchase back to the billing client
                    String purchaseToken = purchaseAcknow.c();
                    // Without a token the purchase cannot be reported, so the method throws
                    // instead of sending an empty value.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f purchaseParams = new f();
                    purchaseParams.a = purchaseToken;
                    DiagnosisStateListener listener = new DiagnosisStateListener(this);
                    // The token travels in purchaseParams together with a DiagnosisStateListener
                    // bound to this activity.
                    billingClient.a(purchaseParams, listener);
                }
            }
        } else if (responseCode == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (responseCode == 7) {
            // item already owned
            if (pendingAction == 2) {
                // Already-owned items get the same per-action updates as a fresh purchase, but the
                // activity stays open and no screen switch happens.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }

            } else if (pendingAction == 3) {
                // No new purchase list is read on this path, so orderNumber is whatever was loaded
                // from "dietitian" in onCreate or set by an earlier success.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
}
