/*
 * Shows a constipation advice screen with three HTML-formatted text blocks, two identical button
 * bars, optional banner ads and a back-press rating prompt. Settings held in several
 * SharedPreferences files are read in onCreate and again in onStart. Those values choose the
 * unlock button's image, whether ads load, and what back presses do. The click handlers only
 * record a purchase kind in pendingAction. onPurchasesUpdated later reads pendingAction to decide
 * which stored flag to clear or which strings to write, then consumes the purchased items.
 * onDestroy tears down the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Constipation;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui3.FourRateListener;
import app.billing.ui3.FourResetListener;
import app.billing.ui3.EmailSupportClickOne;
import app.billing.ui3.ConsFourSkuLoader;
import app.billing.ui3.ConsFourResultHandler;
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
 * Registers itself as the billing client's PurchasesUpdatedListener, so purchase results arrive in
 * onPurchasesUpdated on this instance.
 */
public class ActivityConsFour extends Activity implements PurchasesUpdatedListener {

    /**
     * Mirror of boolean "check" in the "payment" preferences, defaulting to true when unset. While
     * true, onCreate requests both banner ads. The pendingAction 2 branch sets it and the stored
     * value to false.
     */
    public boolean paymentChecked;

    public SharedPreferences paymentPrefs;

    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;

    public Button orderButton1;
    public Button consultButton1;
    public Button contactUsButton1;
    public Button unlockProButton1;

    /**
     * Mirror of int "key" in "MyPref". onBackPressed steps it 0 to 1 to 2 to 3 and saves each
     * step. At 3 the rating dialog replaces finishing.
     */
    public int backPressCount;
    public SharedPreferences appPrefs;

    public AlertDialog rateDialog;

    public AdView firstAdView, secondAdView;

    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;

    public SharedPreferences infoPrefs;
    public BillingClient billingClient;

    public SharedPreferences proPrefs;

    public SharedPreferences adPrefs;

    /**
     * Mirror of boolean "lock" in the "pro" preferences, defaulting to true. It picks the unlock
     * buttons' drawable. It also decides whether those buttons record pendingAction 1 or open
     * AllProfeatures.
     */
    public boolean proLocked;

    public TextView headingText;
    public TextView subheadingText;
    public TextView detailText;
    /**
     * Starts as the stored "dietitian" string. On a successful purchase it is replaced with a
     * value taken from the first queried purchase.
     */
    public String orderNumber;
    /**
     * Purchase kind picked by the last click: 1 from the unlock buttons, 3 from consult and 4 from
     * order. None of the click handlers here set 2. At its initial 0, no branch in
     * onPurchasesUpdated matches and no preference is changed.
     */
    public int pendingAction;

    public ImageView promoImage, subImage, backImage;


    /**
     * Cleared at the end of onCreate, right after the explicit garbage collection calls.
     */
    public MemoryCache startupHelper = new MemoryCache();


    @Override
    public void onPurchasesUpdated(BillingResult responseCode,
                                   List<Purchase> purchases) {


        // Only cases 0 and 7 act; 1, 5 and any other value leave all state untouched. Both acting
        // cases run the same pendingAction branches, but only case 0 closes the screen and
        // consumes purchases.
        switch (responseCode.a) {
            case 0: // OK
                // Queries "inapp" purchases and takes the first entry of the returned list. If
                // that list is empty, get(0) throws IndexOutOfBoundsException before any
                // preference is touched.
                Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
                List<Purchase> purchasesList = purchasesResult.a;
                Purchase purchase_1 = purchasesList.get(0);
                String sku_key = purchase_1.a();
                orderNumber = sku_key;

                purchase_1 = purchasesList.get(0);
                String sku_key_1 = purchase_1.a();

                // Example: pendingAction 1 with proLocked true stores "lock" as false and clears
                // the field. The next onCreate then shows the go_to_pro_feature drawable, and the
                // unlock buttons open AllProfeatures.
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
                    // Passes the new orderNumber under "dietitian" and the support instruction
                    // under "info". It then reads "dietitian" back into orderNumber, falling back
                    // to a single space.
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = infoPrefs.getString("dietitian", " ");
                    String info = appPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    String diet = "";
                    String info = "";
                    // Passes empty strings for "diet.chart" and "info1" to the "sampleuser"
                    // preferences file.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", diet, "info1", info);
                    diet = appPrefs.getString("diet.chart", "");
                    info = appPrefs.getString("info1", "");
                }
                // finish() only marks the activity to close, so MainActivity is still started and
                // the consume loop below still runs in this call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Iterates the purchases passed to the callback, not the list queried above.
                for (Purchase purchase : purchases) {
                    // 1 = purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // A missing token throws out of the callback, so purchases later in the
                        // list are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        // Each purchased item is consumed asynchronously, and its result goes to a
                        // ConsFourResultHandler bound to this activity.
                        ConsFourResultHandler listener = new ConsFourResultHandler(this);
                        billingClient.consumeAsync(consumeParams, listener);
                    }
                }
                break;
            case 1: // user canceled
                break;
            case 5: // developer error
                break;
            case 7: // item already owned
                // Applies the same flag and string updates as a successful purchase, but the
                // screen stays open and nothing is consumed.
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
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = infoPrefs.getString("dietitian", " ");
                    String info = appPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    String diet = "";
                    String info = "";
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", diet, "info1", info);
                    diet = appPrefs.getString("diet.chart", "");
                    info = appPrefs.getString("info1", "");
                }
                break;
            default:
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs in order: content, text, stored flags, button lookups, billing client, click
        // wiring, images, ads. The flags must be loaded before the unlock drawable and the ad
        // check read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cons_four);
        headingText = headingText = (TextView) findViewById(R.id.tv4);
        // Html.fromHtml turns markup in the string resources into styled text.
        headingText.setText(Html.fromHtml(getResources().getString(R.string.four)));
        subheadingText = (TextView) findViewById(R.id.tv41);
        subheadingText.setText(Html.fromHtml(getResources().getString(R.string.four1)));
        detailText = (TextView) findViewById(R.id.tv42);
        detailText.setText(Html.fromHtml(getResources().getString(R.string.four2)));


        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The fallback is the field's current value, which is 0 on a new instance. So a fresh
        // install starts the back-press counter at 0.
        backPressCount = appPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // Both included bars hold the same four buttons and get identical listeners, so either bar
        // behaves the same.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        this.orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // Defaults to an empty string here, while the purchase path falls back to a single space.
        this.orderNumber = infoPrefs.getString("dietitian", "");
        infoPrefs.getString("info", "");
        infoPrefs.getString("diet.chart", "");
        infoPrefs.getString("info1", "");

        // Pro unlocked shows the go-to-pro image on both unlock buttons; still locked shows the
        // unlock image.
        if (proLocked == false) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // The activity serves as both context and purchase listener. A ConsFourSkuLoader bound to
        // this activity is then handed to the client.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new ConsFourSkuLoader(this));


        // Both consult buttons only record pendingAction 3 for a later purchase result.
        this.consultButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                try {
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsFour.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        this.consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsFour.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Both order buttons only record pendingAction 4.
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsFour.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }


        });

        this.orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsFour.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });

        // While locked, the click records pendingAction 1. Once unlocked, it opens AllProfeatures
        // instead.
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked == true) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityConsFour.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (proLocked == false) {
                    Intent AllProfeatures = new Intent(ActivityConsFour.this, AllProfeatures.class);
                    startActivity(AllProfeatures);

                }
            }
        });

        this.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked == true) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityConsFour.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (proLocked == false) {
                    Intent AllProfeatures = new Intent(ActivityConsFour.this, AllProfeatures.class);
                    startActivity(AllProfeatures);

                }
            }
        });


        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. The
                // subject is the fixed prefix followed by the app name.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });


        this.contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden; onAdLoaded reveals them only if an ad actually arrives.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new ConsFourSkuLoader(this));

        // These click listeners are empty, so taps on the cross areas are consumed with no effect.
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

        promoImage.setOnClickListener(new View.OnClickListener()

                                      {
                                          @Override
                                          public void onClick(View v) {
                                              // The promo image opens GiftActivity on top of this
                                              // screen.
                                              Intent promo = new Intent(getApplicationContext(), GiftActivity.class);
                                              startActivity(promo);

                                          }
                                      }

        );


        backImage.setOnClickListener(new View.OnClickListener()

                                     {
                                         @Override
                                         public void onClick(View v) {
                                             // Routing the back image through onBackPressed makes
                                             // it advance the same persisted counter as the
                                             // hardware back key.
                                             onBackPressed();
                                         }
                                     }

        );
        // Requests garbage collection and clears startupHelper before the ad views are created.
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();


        // admob first banner start

        if (paymentChecked == true) {
            // Ads are requested only while paymentChecked is true. onStart refreshes the flag but
            // does not rerun this block, so a change shows only after the activity is recreated.
            firstAdView = (AdView) this.findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(firstAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            firstAdView.loadAd(adRequest);
            // On a successful load, both the ad view and its container become visible. On a failed
            // load, both stay hidden.
            firstAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    firstAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }

            });


            secondAdView = (AdView) this.findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(secondAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            secondAdView.loadAd(adRequest2);
            secondAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    secondAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }

            });
        }


    }


    @Override
    public void onDestroy() {
        // The ad views exist only if onCreate loaded ads, hence the null checks.
        if (firstAdView != null) firstAdView.destroy();
        if (secondAdView != null) secondAdView.destroy();
        super.onDestroy();
        try {
            // Deletes the app's cache directory after super.onDestroy. Any exception is printed
            // and does not stop the rest of teardown.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always handled by the catch below
            throw null;
        } catch (Exception e) {
            // Any exception from this block is logged with the tag "Constraints" instead of ending
            // onDestroy.
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth-first: every child of a directory must be deleted before the directory itself.
     * It stops and returns false at the first child that fails, leaving the remaining entries.
     * Example: a folder holding a.txt and sub/b.txt deletes b.txt, then sub, then a.txt, then the
     * folder, and returns true. A null or missing path returns false.
     */
    public static boolean deleteRecursive(File F) {
        if (F != null && F.isDirectory()) {
            for (String child : F.list())
                if (!deleteRecursive(new File(F, child)))
                    return false;
            return F.delete();
        }

        if (F != null && F.isFile()) {
            return F.delete();
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // Each press below 3 raises the counter by one and saves it with apply, which writes
        // asynchronously. Example: stored 0 becomes 1 and the screen finishes. Stored 2 becomes 3
        // and the dialog appears instead. Once the counter is 3, no branch changes it, so every
        // later press shows the dialog again.
        if (backPressCount == 0) {
            backPressCount = 1;
            appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = appPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // The layout is set after show() so the AlertDialog's own content setup, done when
            // first shown, does not replace it. setCancelable(false) means only the three buttons
            // can close it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);
            // The rate, later and reason buttons each get a listener bound to this activity.
            bAwesome.setOnClickListener(new FourRateListener(ActivityConsFour.this));
            bLater.setOnClickListener(new FourResetListener(ActivityConsFour.this));
            bReason.setOnClickListener(new EmailSupportClickOne(ActivityConsFour.this));
        } else {
            finish();

        }

    }

    @Override
    public void onStart() {
        // Reloads the stored flags each time the screen becomes visible, so purchase branches and
        // unlock clicks see values saved elsewhere. The button drawables and ads set in onCreate
        // are not refreshed here.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = appPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);

        super.onStart();

    }


}
