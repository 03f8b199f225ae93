/*
 * Shows two fixed images between two ad banners and two identical rows of action buttons, and
 * handles Google Play Billing results for this screen. Clicking consult, order or unlock-pro
 * records only an actionType, and onPurchasesUpdated later reads that field to decide which stored
 * flag or string a successful or already-owned purchase changes. Shared state lives in
 * SharedPreferences: the "payment" flag decides whether ads load, the "pro" flag decides what the
 * unlock buttons do, and "MyPref" counts back presses across launches until a rating dialog
 * appears. onStart re-reads these values, and onDestroy releases the images and ads and then
 * empties the cache directory.
 */
package com.example.barun.babyappalinone.Diarrhea;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners5.BillingSetupListener2;
import app.diet.listeners5.DismissClickListener;
import app.diet.listeners5.EmailFeedbackClickListener3;
import app.diet.listeners5.RateAppClickListener2;
import app.diet.listeners5.ResponseLogListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Registered in onCreate as the billing client's PurchasesUpdatedListener, so every purchase
 * result arrives in onPurchasesUpdated on this activity.
 */
public class When_to_call_doctor extends Activity implements PurchasesUpdatedListener {


    public Context context = this;
    /**
     * Cleared in onCreate right after the explicit garbage-collection requests.
     */
    public MemoryCache adManager = new MemoryCache();

    /**
     * Each button exists twice, once inside R.id.include and once inside R.id.include1, and
     * onCreate gives both copies the same handler, so a change to one handler must be repeated on
     * its twin.
     */
    public Button orderButton,orderButtonAlt;
    public Button consultButton,consultButtonAlt;
    public Button contactUsButton,contactUsButtonAlt;
    public Button unlockProButton,unlockProButtonAlt;

    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    /**
     * True while ads should be shown. It is read from the "payment" preferences with a default of
     * true, so a fresh install shows ads until a purchase with actionType 2 stores false.
     */
    public boolean paymentChecked;
    /**
     * Back presses stored under "key" in MyPref. The count climbs 0, 1, 2, 3 and then stays at 3,
     * and from that point every back press opens the rating dialog instead of closing the screen.
     */
    public int backPressCount;

    public ImageView backImage;
    public ImageView subImage;
    public LinearLayout adsCrossLayoutTop;
    public LinearLayout adsCrossLayoutBottom;
    public ImageView promoImage;

    public ImageView imageLeft;
    public ImageView imageRight;
    /**
     * Selects the purchase that the next billing result applies to: 1 unlocks pro, 2 turns ads
     * off, 3 stores the order id and 4 writes empty diet chart strings. The default of 0 matches
     * no branch, so such a result changes no preference.
     */
    public int actionType;

    public AdView adViewTop;
    public AdView adViewBottom;

    public LinearLayout adsLayoutTop;
    public LinearLayout adsLayoutBottom;


    public SharedPreferences proPrefs;
    /**
     * True while pro is locked. It is read from the "pro" preferences with a default of true, and
     * it is cleared when an actionType 1 purchase succeeds or is already owned.
     */
    public boolean proLocked;

    public AlertDialog rateDialog;

    public BillingClient billingClient;
    /**
     * Holds the value stored under "dietitian" when the screen starts, and after an OK billing
     * result the order id of the first queried purchase.
     */
    public String dietitianNumber;
    public SharedPreferences dietInfoPrefs;

    /**
     * On OK, takes the order id of the first in-app purchase from queryPurchases, applies the
     * entitlement chosen by actionType, closes this screen and opens MainActivity. It then
     * consumes each purchase in the PURCHASED state so the product can be bought again. On
     * ITEM_ALREADY_OWNED it applies the same entitlement but neither navigates nor consumes, and
     * USER_CANCELED or any other code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            Purchase.PurchasesResult purchasesResult =
                    billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            // This is the order id of the first purchase known to the client, not necessarily one
            // from the purchases argument.
            dietitianNumber = purchasesResult.getPurchasesList().get(0).getOrderId();

            purchasesResult.getPurchasesList().get(0).getOrderId();

            if (actionType == 2) {
                if (paymentChecked) {

                    // The preference and the field are both cleared, so the next onCreate skips
                    // loading the banners.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (actionType == 1) {
                if (proLocked) {
                    // Once this is false, the next onCreate shows the go-to-pro image, and the
                    // unlock buttons open AllProfeatures instead of setting actionType.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (actionType == 3) {

                // Stores the order id under "dietitian" and an instruction message under "info",
                // then reads the id back into the field.
                AppUtils.putStrings(dietInfoPrefs.edit(),
                        "dietitian", dietitianNumber,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianNumber = dietInfoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (actionType == 4) {
                // Writes empty strings for "diet.chart" and "info1" into a preferences file
                // separate from dietInfoPrefs and MyPref.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish does not stop this method, so the consume loop below still runs after
            // navigation is requested.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Consuming marks a one-time product as used up, which lets it be purchased again.
            // Purchases in any other state, such as pending, are skipped.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {


                    String purchaseToken = purchase.getPurchaseToken();

                    // A purchased item without a token cannot be consumed. The exception also ends
                    // the loop, so any remaining purchases are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build();
                    // The result of consumeAsync is delivered to ResponseLogListener, which is
                    // built with this activity.
                    ResponseLogListener listener = new ResponseLogListener(When_to_call_doctor.this);
                    billingClient.consumeAsync(consumeParams, listener);

                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // purchase flow cancelled by the user: nothing to do
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // item already owned: apply the entitlement again

            if (actionType == 2) {
                // Same entitlement logic as the OK branch. Because no order id is queried here,
                // actionType 3 saves whatever dietitianNumber already holds.
                if (paymentChecked) {

                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;

                }
            } else if (actionType == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (actionType == 3) {

                AppUtils.putStrings(dietInfoPrefs.edit(),
                        "dietitian", dietitianNumber,
                        "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianNumber = dietInfoPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (actionType == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }
    }

    /**
     * Advances a stored counter on each back press, whether from the hardware key or the back
     * image. Below 3 the screen just finishes: for example, a stored 1 becomes 2, is saved, and
     * the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;

            // Saved with apply so the count survives recreation of this screen; onCreate and
            // onStart reload it from the same key.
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
        // This check is separate from the chain above, so the press that reaches 3 already shows
        // the dialog. Later presses leave the count at 3 and build a new dialog each time.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();

            // show() runs first so the dialog window exists. setContentView then replaces its
            // content with the rateus layout, which the button lookups below search.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);

            // What each button does, including closing the dialog, is decided by these listeners,
            // each of which is given this activity.
            awesomeButton.setOnClickListener(new RateAppClickListener2(When_to_call_doctor.this));
            laterButton.setOnClickListener(new DismissClickListener(When_to_call_doctor.this));
            reasonButton.setOnClickListener(new EmailFeedbackClickListener3(When_to_call_doctor.this));
        } else {

            finish();

        }

    }


    /**
     * Builds the screen in this order: loads the images, reads the shared flags, wires both button
     * rows, connects the billing client, and loads the two banners only while paymentChecked is
     * true.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_when_to_call_doctor);

        //images
        imageLeft = (ImageView) findViewById(R.id.image1);
        imageRight = (ImageView) findViewById(R.id.image2);
        imageLeft.setBackgroundResource(R.drawable.g1_dia);
        imageRight.setBackgroundResource(R.drawable.g2_dia);



        getString(R.string.app_name);


        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current field value, 0 on a new instance, is the default when nothing is stored yet.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both rows come from included layouts, and each button is looked up inside its include's
        // root view.
        View myView = findViewById(R.id.include);

        orderButton = (Button) myView.findViewById(R.id.order);
        consultButton = (Button) myView.findViewById(R.id.consult);
        contactUsButton = (Button) myView.findViewById(R.id.contact_us);
        unlockProButton = (Button) myView.findViewById(R.id.unlock_pro);

        View myView1 = findViewById(R.id.include1);
        orderButtonAlt = (Button) myView1.findViewById(R.id.order1);
        consultButtonAlt = (Button) myView1.findViewById(R.id.consult1);
        contactUsButtonAlt = (Button) myView1.findViewById(R.id.contact_us1);
        unlockProButtonAlt = (Button) myView1.findViewById(R.id.unlock_pro1);

        // Loads the stored order id, or an empty string if none has been saved.
        dietInfoPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianNumber = dietInfoPrefs.getString("dietitian", "");
        dietInfoPrefs.getString("info", "");
        dietInfoPrefs.getString("diet.chart", "");
        dietInfoPrefs.getString("info1", "");

        // The unlock buttons' images reflect the lock state only as read here. onStart re-reads
        // proLocked but does not change these backgrounds.
        if (!proLocked) {
            // pro feature is unlocked
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButtonAlt.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButtonAlt.setBackgroundResource(R.drawable.unlock_pro);
        }


        // The billing library requires enablePendingPurchases before build. This activity is set
        // as the listener that receives purchase updates.
        billingClient = BillingClient.newBuilder(When_to_call_doctor.this)
                .enablePendingPurchases().setListener(When_to_call_doctor.this).build();

        // Connection results go to BillingSetupListener2. The client must be connected before
        // queryPurchases or consumeAsync can succeed.
        BillingSetupListener2 billingSetupListener = new BillingSetupListener2(When_to_call_doctor.this);
        billingClient.startConnection(billingSetupListener);

        // The consult buttons only set actionType to 3, which selects how the next purchase result
        // is applied.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionType = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(When_to_call_doctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });


        consultButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionType = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(When_to_call_doctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // The order buttons only set actionType to 4.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionType = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(When_to_call_doctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        orderButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actionType = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(When_to_call_doctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // While pro is locked the click records actionType 1; once unlocked it opens
        // AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        actionType = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(When_to_call_doctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {

                    Intent intent = new Intent(When_to_call_doctor.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (proLocked) {
                    try {
                        actionType = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(When_to_call_doctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {

                    Intent intent = new Intent(When_to_call_doctor.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        // Opens an email chooser with a subject and a body built from the app name. If no app can
        // handle the intent, the ActivityNotFoundException is swallowed and nothing happens.
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButtonAlt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appmaker.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) When_to_call_doctor.this.findViewById(R.id.promo);
        subImage = (ImageView) When_to_call_doctor.this.findViewById(R.id.sub);
        backImage = (ImageView) When_to_call_doctor.this.findViewById(R.id.back);


        adsCrossLayoutTop = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayoutBottom = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both banner containers start hidden and become visible only from onAdLoaded, so a failed
        // or skipped load leaves no empty space.
        adsLayoutTop = (LinearLayout) findViewById(R.id.linearads1);
        adsLayoutTop.setVisibility(View.GONE);

        adsLayoutBottom = (LinearLayout) findViewById(R.id.linearads2);
        adsLayoutBottom.setVisibility(View.GONE);

        // Clicks on the cross layouts are consumed without any effect.
        adsCrossLayoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsCrossLayoutBottom.setOnClickListener(new View.OnClickListener() {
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

        //back
        backImage.setOnClickListener(new View.OnClickListener() {
            // Sends the on-screen back image through the same counter and rating-dialog logic as
            // the hardware back key.
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        adManager.clear();


        // Ads load only while the payment flag is true. When it is false, adViewTop and
        // adViewBottom stay null, and onDestroy checks for that before destroying them.
        if (paymentChecked) {


            adViewTop = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(adViewTop, View.GONE);
            AdRequest adRequest1 = adBuilder1.build();
            adViewTop.loadAd(adRequest1);

            // onAdLoaded shows both the AdView and its surrounding layout, reversing the GONE set
            // earlier.
            adViewTop.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adViewTop.setVisibility(View.VISIBLE);
                    adsLayoutTop.setVisibility(View.VISIBLE);
                }
            });


            adViewBottom = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder bottomPanelAdBuilder = AppUtils.newAdRequestBuilder(adViewBottom, View.GONE);
            AdRequest bottomPanelRequest = bottomPanelAdBuilder.build();
            adViewBottom.loadAd(bottomPanelRequest);

            adViewBottom.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adViewBottom.setVisibility(View.VISIBLE);
                    adsLayoutBottom.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * Releases the image backgrounds and any AdViews before calling super. After super it deletes
     * the whole cache directory and runs AppUtils.cleanUp and PurchaseApplication.initialize.
     * Failures of the cache delete or of the initialize call are logged and do not stop the
     * teardown.
     */
    @Override
    public void onDestroy() {
        imageLeft.setBackgroundResource(0);
        imageRight.setBackgroundResource(0);
        if (adViewTop != null) {
            adViewTop.destroy();
        }
        if (adViewBottom != null) {
            adViewBottom.destroy();
        }
        super.onDestroy();

        try {
            File cacheDir = When_to_call_doctor.this.getCacheDir();
            deleteRecursive(cacheDir);
        } catch (Exception e) {

            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes a file or directory tree depth-first, removing children before their parent because
     * a directory must be empty to delete. It stops at the first child that fails and returns
     * false, leaving the rest in place; null, or a path that is neither a file nor a directory,
     * also returns false. For cache/a/b.txt it deletes b.txt, then a, then cache itself.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Re-reads the pro, payment and back-press values each time the screen becomes visible.
     * Changes saved elsewhere in these preferences therefore reach the click handlers and
     * onBackPressed before super.onStart runs.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }


}
