/*
 * Displays four fixed treatment images together with two identical button bars, two banner ad
 * slots and a gift promo image, and links all of them to in-app billing. Button clicks only store
 * a numeric code in pendingAction. The billing library later calls onPurchasesUpdated, which reads
 * that code to decide which SharedPreferences flag or string to write. Those flags are read back
 * in onCreate on the next launch: "lock" in "pro" picks the pro button image and action, and
 * "check" in "payment" decides whether ads load. onBackPressed counts back presses in "MyPref" and
 * switches from closing the screen to showing a rate dialog.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.dialog.action.TreatmentBillingSetupListener;
import app.dialog.action.TreatmentDismissClickListener;
import app.dialog.action.TreatmentEmailClickListener;
import app.dialog.action.TreatmentRateClickListener;
import app.dialog.action.TreatmentStateHandler;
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
 * <h2>Treatment</h2>
 *
 * Shows the anorexia treatment pages together with the pro, contact and
 * ad sections.
 */

public class Treatment extends Activity implements PurchasesUpdatedListener {

    // initialization
    public Context hostContext = this;
    /**
     * Created in onCreate with this activity as its purchase listener, so every purchase result
     * arrives in onPurchasesUpdated. That method also uses it to query and consume purchases.
     */
    public BillingClient billingClient;
    /**
     * Code for the item the next purchase result applies to: 1 unlocks pro, 2 turns off ads, 3 is
     * the dietitian item and 4 is the diet chart item. Any other value, including the initial 0,
     * makes both purchase branches skip every per-item update.
     */
    public int pendingAction;
    /**
     * Holds the stored dietitian order id from onCreate. onPurchasesUpdated replaces it with the
     * first queried purchase's order id before writing it back under "dietitian".
     */
    public String dietitian  ;
    public android.app.AlertDialog rateDialog;
    public MemoryCache cleanupHelper = new MemoryCache();
    /**
     * The plain names belong to the layout included as R.id.include and the names ending in 1 to
     * R.id.include1; each pair gets the same behaviour.
     */
    public Button orderButton,consultButton,contactUsButton, unlockProButton, orderButton1,consultButton1,contactUsButton1, unlockProButton1 ;
    /**
     * True until a pro purchase writes "lock" = false to the "pro" preferences; it then selects
     * the go-to-pro image and opens AllProfeatures instead of recording a purchase.
     */
    public boolean proLocked;
    /**
     * Back-press counter persisted under "key" in "MyPref"; it climbs from 0 to 3 and decides
     * whether back closes the screen or shows the rate dialog.
     */
    public int launchCount;
    /**
     * Defaults to true, so ads load until an ad-removal purchase stores "check" = false.
     */
    public Boolean paymentChecked;
    public  ImageView promoImage, promoImage1, promoImage2, promoImage3 ,promoImage4;
    public SharedPreferences dietitianPrefs, myPrefs, proPrefs, paymentPrefs ;
    /**
     * The two ad wrappers start hidden and are shown only from onAdLoaded, so a slot whose ad
     * never loads takes up no space.
     */
    public LinearLayout topAdLayout, bottomAdLayout, topAdCross, bottomAdCross;
    public AdView topAdView, bottomAdView;


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.anorexia_treatment);
        // Only the "channel" value is read through this handle; the field is rebound to the
        // "ashish" file further down, and all later uses of dietitianPrefs refer to that file.
        dietitianPrefs = getSharedPreferences("subscribe", 0);
        boolean channel = dietitianPrefs.getBoolean("channel", true);
        promoImage = (ImageView) findViewById(R.id.promo);
        promoImage1 = (ImageView) findViewById(R.id.image1);
        promoImage2 = (ImageView) findViewById(R.id.image2);
        promoImage3 = (ImageView) findViewById(R.id.image3);
        promoImage4 = (ImageView) findViewById(R.id.image4);
        promoImage1.setBackgroundResource(R.drawable.treatment1);
        promoImage2.setBackgroundResource(R.drawable.treatment2);
        promoImage3.setBackgroundResource(R.drawable.treatment3);
        promoImage4.setBackgroundResource(R.drawable.treatment4);
        String app_name = getResources().getString(R.string.app_name);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance, so a first
        // install starts the back-press count at zero.
        launchCount = myPrefs.getInt("key", launchCount);
        proPrefs = getSharedPreferences("pro",0);
        // A missing key means locked, so pro stays locked until a purchase flips it.
        proLocked = proPrefs.getBoolean("lock", true);
        View includedLayout = findViewById(R.id.include);
        orderButton = (Button) includedLayout.findViewById(R.id.order);
        consultButton = (Button) includedLayout.findViewById(R.id.consult);
        contactUsButton = (Button) includedLayout.findViewById(R.id.contact_us);
        unlockProButton = (Button) includedLayout.findViewById(R.id.unlock_pro);
        View includedLayout1 = findViewById(R.id.include1);
        orderButton1 = (Button) includedLayout1.findViewById(R.id.order1);
        consultButton1 = (Button) includedLayout1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) includedLayout1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) includedLayout1.findViewById(R.id.unlock_pro1);
        // From this point dietitianPrefs points at "ashish", which is where onPurchasesUpdated
        // stores the dietitian order id.
        dietitianPrefs = getSharedPreferences("ashish", 0);
        dietitian = dietitianPrefs.getString("dietitian", "");
        String info = dietitianPrefs.getString("info", "");
        String chart = dietitianPrefs.getString("diet.chart", "");
        String info1 = dietitianPrefs.getString("info1", "");
        // Both button bars get the same image, so the two bars always show the same pro state.
        if(!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else if(proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Passing this as the listener routes every purchase update to onPurchasesUpdated; the
        // connection is started at once so billing is ready before any button is pressed.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new TreatmentBillingSetupListener(this));
        // Consult and order clicks only set pendingAction; the code stays until the next purchase
        // result is handled or another button overwrites it.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction =  3;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction =  3;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction =  4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction =  4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, the click records code 1 for the next purchase result. Once unlocked, the
        // same click opens AllProfeatures. proLocked changes only inside onPurchasesUpdated, so
        // both checks see the same value.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {
                    try {

                        pendingAction =  1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

                if(!proLocked) {
                    Intent openPro = new Intent(Treatment.this, AllProfeatures.class);
                    startActivity(openPro);
                }

            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {
                    try {
                        pendingAction =  1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

                if(!proLocked) {
                    Intent openPro = new Intent(Treatment.this, AllProfeatures.class);
                    startActivity(openPro);
                }

            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with an empty mailto URI limits the chooser to email apps. The recipient,
                // subject and body template are filled in from extras and include the app name
                // from resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acme.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Acme.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n" );
                // If no app can handle the intent, the exception is swallowed and the click does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@acme.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Acme.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n" );
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        topAdCross = (LinearLayout) findViewById(R.id.AdsCross1);
        bottomAdCross = (LinearLayout) findViewById(R.id.AdsCross3);
        topAdLayout = (LinearLayout) findViewById(R.id.linearads1);
        topAdLayout.setVisibility(View.GONE);
        bottomAdLayout = (LinearLayout) findViewById(R.id.linearads3);
        bottomAdLayout.setVisibility(View.GONE);
        topAdCross.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });



        bottomAdCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Ads are requested only while ad removal has not been bought. When the flag is false both
        // AdViews stay null, which is why onDestroy checks them for null.
        if(paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            // Each AdView is hidden before loading, and onAdLoaded reveals both the view and its
            // wrapper layout together.
            topAdView.setVisibility(View.GONE);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    topAdLayout.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView3);
            bottomAdView.setVisibility(View.GONE);
            AdRequest.Builder builder1 = new AdRequest.Builder();
            AdRequest adRequest1 = builder1.build();
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Gift = new Intent(Treatment.this, GiftActivity.class);
                startActivity(Gift);
            }
        });
    }

    //called when we receive a message from the billing library
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK and ITEM_ALREADY_OWNED change state; USER_CANCELED and every other code leave
        // preferences, pendingAction and the activity untouched.
        int responseCode = billingResult.getResponseCode();
        //user does not cancel payment
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            //check which item is purchased
            Purchase.PurchasesResult purchases1= billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            Purchase purchase = purchases1.getPurchasesList().get(0);
            dietitian = purchase.getOrderId();

            Purchase purchase1 = purchases1.getPurchasesList().get(0);
            String dietchart = purchase1.getOrderId();

            //perform action
            if (pendingAction == 2) {

                // The guard skips the write when ads are already off, so repeating the purchase
                // result changes nothing.
                if(paymentChecked) {

                    paymentPrefs.edit().putBoolean("check", false).apply();
                    paymentChecked = false;

                }
            }
            else if (pendingAction == 1) {

                if(proLocked) {

                    //unlock pro features
                    SharedPreferences.Editor proEditor = proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                    proLocked = false;

                }
            }
            else if (pendingAction == 3){

                //save data of dietitian item
                  SharedPreferences.Editor prefsEditor = dietitianPrefs.edit();
                  prefsEditor.putString("dietitian", dietitian);
                  prefsEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                  prefsEditor.apply();
                  dietitian = dietitianPrefs.getString("dietitian", " ");
                  String info = myPrefs.getString("info", " ");

            }
            else if (pendingAction == 4){

                //save data of diet chart item
                SharedPreferences.Editor prefsEditor = getSharedPreferences("sampleuser", 0).edit();
                prefsEditor.putString("diet.chart", "");
                prefsEditor.putString("info1", "");
                prefsEditor.apply();
                String chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");

            }
            // After the preferences are written, this screen closes and MainActivity opens, so
            // MainActivity sees the updated flags. Consumption below is still requested through
            // this activity's billing client.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            //consume all purchases
            for(Purchase purchase2 : purchases) {
                //consume only completed purchases
                if (purchase2.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }

                String token = purchase2.getPurchaseToken();
                if (token == null) {
                    // A null token stops the loop with an exception, so purchases later in the
                    // list are not consumed.
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(token)
                        .build();
                // A new handler, given this activity, receives each consume result.
                TreatmentStateHandler listener = new TreatmentStateHandler(this);
                billingClient.consumeAsync(consumeParams, listener);
            }
        }
        //user have choose to cancel the payment
        else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        }
        //item is already owned
        else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Repeats the OK branch's per-item updates without querying purchases, consuming them,
            // finishing or opening MainActivity. Here the dietitian branch stores whatever
            // dietitian already holds, which is the value loaded in onCreate unless an earlier OK
            // result replaced it.
            if (pendingAction == 2) {

                if(paymentChecked) {

                    paymentPrefs.edit().putBoolean("check", false).apply();
                    paymentChecked = false;

                }
            }
            else if (pendingAction == 1) {

                if(proLocked) {

                    //unlock pro features
                    SharedPreferences.Editor proEditor = proPrefs.edit();
                    proEditor.putBoolean("lock", false);
                    proEditor.apply();
                    proLocked = false;

                }
            }
            else if (pendingAction == 3) {

                //save data of dietitian item
                SharedPreferences.Editor prefsEditor = dietitianPrefs.edit();
                prefsEditor.putString("dietitian", dietitian);
                prefsEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                prefsEditor.apply();
                dietitian = dietitianPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");

            }
            else if (pendingAction == 4){

                //save data of diet chart item
                SharedPreferences.Editor prefsEditor = getSharedPreferences("sampleuser", 0).edit();
                prefsEditor.putString("diet.chart", "");
                prefsEditor.putString("info1", "");
                prefsEditor.apply();
                String chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");

            }


        }

    }


    @Override
    public void onDestroy() {
        // Ad views are released before super.onDestroy(). They are null when ads were never
        // requested, hence the checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Resource id 0 removes each background so the treatment drawables are no longer held by
        // the views.
        promoImage1.setBackgroundResource(0);
        promoImage2.setBackgroundResource(0);
        promoImage3.setBackgroundResource(0);
        promoImage4.setBackgroundResource(0);
        //clear cache before closing application
        try {
            // Errors while deleting the cache are only printed, so a failed cleanup never blocks
            // destruction.
            deleteDirectory(getCacheDir());
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Only asks the runtime for a collection after the views and cache are released; the JVM
        // may ignore it.
        Runtime.getRuntime().gc();
        cleanupHelper.clear();
        try{
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }
    }

    /**
     * Deletes depth-first: every child must be deleted before the directory itself, because
     * delete() fails on a non-empty directory. The first failure returns false at once and leaves
     * the remaining children in place. A null or missing path returns false. Example: a cache
     * holding a.txt and sub/b.txt deletes a.txt, then b.txt, then sub, and finally the cache
     * directory.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    //when user click back button
    @Override
    public void onBackPressed() {
        // Each back press moves the count one step, 0 to 1 to 2 to 3, and saves it right away so
        // the count survives restarts. No branch changes a value of 3, so once the count reaches 3
        // every later back press shows the dialog.
        if (launchCount == 0) {
            launchCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor authorization = myPrefs.edit();
            authorization.putInt("key", launchCount);
            authorization.apply();
        } else if (launchCount == 1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor authorization = myPrefs.edit();
            authorization.putInt("key", launchCount);
            authorization.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor authorization = myPrefs.edit();
            authorization.putInt("key", launchCount);
            authorization.apply();
        }
        // Example: on a fresh install, the first two presses store 1 and 2 and close the screen.
        // The third press stores 3 and shows the dialog instead of closing.
        if (launchCount == 3) {
            //show rate_us dialog box if user press back button for more than two times
            rateDialog = new android.app.AlertDialog.Builder(this).create();
            // show() is called before setContentView so the custom rateus layout replaces the
            // dialog's own content; the buttons can only be found after that.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Because the dialog is not cancelable, back and outside touches do not dismiss it,
            // and the user has to pick one of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);
            // Each button's listener gets this activity: one for rating, one for later and one for
            // sending a reason by email.
            bAwesome.setOnClickListener(new TreatmentRateClickListener(this));
            bLater.setOnClickListener(new TreatmentDismissClickListener(this));
            breason.setOnClickListener(new TreatmentEmailClickListener(this));

        } else {
            // Below the threshold, back simply closes this screen.
            finish();
        }
    }

}
