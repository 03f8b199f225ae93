/*
 * Shows a screen of four fixed images with optional banner ads, purchase buttons, email contact
 * buttons and a rate-us prompt. Preference files carry state across visits: "payment"/"check"
 * decides whether ads load, "pro"/"lock" picks the unlock buttons' image and action,
 * "MyPref"/"key" counts back presses toward the rate dialog, and "ashish" keeps a dietitian order
 * number. Purchase buttons only record a code in pendingAction. The callback d reads that code
 * when a result arrives to decide which preference to change, so the code must be set before the
 * result comes back. onStart rereads the payment and rate preferences, and onDestroy releases the
 * ads and images and empties the cache directory.
 */
package com.example.barun.babyappalinone.Asthma;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.purchase.ui3.Asthma5BillingSetupListener;
import app.purchase.ui3.Asthma5EmailFeedbackListener;
import app.purchase.ui3.Asthma5OpenAppLinkListener;
import app.purchase.ui3.Asthma5PurchaseResultHandler;
import app.purchase.ui3.Asthma5ResetPrefsListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

/**
 * Implements i, whose method d this class overrides to act on purchase results; this activity is
 * also passed to the b_2 constructor in onCreate.
 */
public class asthma5 extends Activity implements i {
        public ImageView asthmaImage1;
        public ImageView asthmaImage2;
        public ImageView asthmaImage3;
        public ImageView asthmaImage4;
        public a_2 billingClient;
        // purchase in progress: 1 pro features, 2 ad-free, 3 dietitian consult, 4 diet chart order
        public int pendingAction;
        public Button unlockProButton;
        public Button consultButton;
        /**
         * True means banner ads are requested; read from "payment"/"check" with default true, and
         * set false in d after a result with pendingAction 2.
         */
        public boolean paymentChecked;
        public SharedPreferences paymentPrefs;
        /**
         * Back-press count stored under "MyPref"/"key"; it climbs from 0 to 3 over separate
         * presses, and at 3 the rate dialog replaces finishing.
         */
        public int rateCount;
        public SharedPreferences myPrefs;
        public AlertDialog rateDialog;
        public LinearLayout adLayout1;
        public LinearLayout adLayout2;
        public LinearLayout adCrossLayout1;
        public LinearLayout adCrossLayout2;
        public ImageView promoImage;
        public com.google.android.gms.ads.AdView topAdView;
        public com.google.android.gms.ads.AdView bottomAdView;
        /**
         * True until a result with pendingAction 1 clears "pro"/"lock"; it chooses both unlock
         * buttons' image and whether a click records a purchase code or opens AllProfeatures.
         */
        public boolean proLocked;
        public SharedPreferences proPrefs;
        /**
         * The "ashish" preference file; its "dietitian" entry holds the order number saved after a
         * result with pendingAction 3.
         */
        public SharedPreferences dietPrefs;
        public SharedPreferences adsPrefs;
        public ImageView backImage;
        public ImageView subImage;
        public Button orderButton;
        public Button consultButton1;
        public Button orderButton1;
        public Button unlockProButton1;
        public Button contactUsButton;
        public Button contactUsButton1;
        /**
         * Loaded from "dietitian" in onCreate, then replaced in d by the a() value of the first
         * entry from billingClient.c("inapp").
         */
        public String orderNumber;
        /**
         * Cleared after the images are set in onCreate, again at the end of onCreate, and in
         * onDestroy.
         */
        public MemoryCache syncLock = new MemoryCache();

        @Override
        public void onBackPressed() {
            // Each branch raises rateCount by one and saves it at once, so the count outlives this
            // activity. From a stored 0, one press saves 1 and finishes, a later press saves 2 and
            // finishes, and the next saves 3 and opens the dialog. At 3 no branch matches, so the
            // count stays 3 and each later press shows the dialog again.
            if(rateCount == 0){

                rateCount = 1;
                myPrefs = getSharedPreferences("MyPref", 0);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", rateCount);
                editor.apply();

            }else if(rateCount == 1){ rateCount = 2;
                myPrefs = getSharedPreferences("MyPref", 0);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", rateCount);
                editor.apply();
            }else if(rateCount == 2){rateCount = 3;
                myPrefs = getSharedPreferences("MyPref", 0);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", rateCount);
                editor.apply();
            }
            // Any count other than 3, including values above 3 or below 0, skips the dialog and
            // finishes the screen.
            if(rateCount == 3) {
                rateDialog = new AlertDialog.Builder(this).create();
                rateDialog.show();
                // The custom layout is set after show(), and the three buttons are looked up only
                // after that, because findViewById searches the dialog's current content.
                rateDialog.setContentView(R.layout.rateus);
                rateDialog.setCancelable(false);
                rateDialog.setTitle("");
                Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
                Button breason = (Button) rateDialog.findViewById(R.id.breason);
                Button blater = (Button) rateDialog.findViewById(R.id.blater);
                bawesome.setOnClickListener(new Asthma5OpenAppLinkListener(this));
                blater.setOnClickListener(new Asthma5ResetPrefsListener(this));
                breason.setOnClickListener(new Asthma5EmailFeedbackListener(this));
            } else finish();
        }
        @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treatmentofasthma);
            // Preferences are read first because the unlock button images and the ad block further
            // down depend on proLocked and paymentChecked.
            paymentPrefs = getSharedPreferences("payment", 0);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", 0);
            rateCount = myPrefs.getInt("key", rateCount);
            adsPrefs = getSharedPreferences("my pref1", 0);
            adsPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro", 0);
            proLocked = proPrefs.getBoolean("lock", true);
            // Each layout include has its own set of four buttons; both sets get identical
            // handlers, so a change to one set must be repeated for the other.
            orderButton =(Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton =(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            orderNumber = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info","");
            dietPrefs.getString("diet.chart","");
            dietPrefs.getString("info1","");
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            // billingClient is used later in d to query and consume purchases, so it has to be
            // created here before any result can arrive.
            billingClient = new b_2( null, true,this,this);
            billingClient.e(new Asthma5BillingSetupListener(this));
            // Consult and order clicks only store pendingAction (3 or 4); the matching preference
            // change happens later in d.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While proLocked is true the click records pendingAction 1; once a result has
                    // cleared it, the same button opens AllProfeatures directly.
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(asthma5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent i = new Intent(asthma5.this, AllProfeatures.class);
                        startActivity(i);
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(asthma5.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent i = new Intent(asthma5.this, AllProfeatures.class);
                        startActivity(i);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail apps,
                    // with recipient, a subject naming the app and an opening line filled in. When
                    // no app can handle it, the ActivityNotFoundException is caught and nothing
                    // happens.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }

                }

            });
            asthmaImage1 = (ImageView) findViewById(R.id.image1);
            asthmaImage2 = (ImageView) findViewById(R.id.image2);
            asthmaImage3 = (ImageView) findViewById(R.id.image3);
            asthmaImage4 = (ImageView) findViewById(R.id.image4);
            asthmaImage1.setImageResource(R.drawable.asthma_image15);
            asthmaImage2.setImageResource(R.drawable.asthma_image16);
            asthmaImage3.setImageResource(R.drawable.asthma_image17);
            asthmaImage4.setImageResource(R.drawable.asthma_image18);
            System.gc();
            Runtime.getRuntime().gc();
            syncLock.clear();
            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);
            adCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            adCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
            adLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and become visible only in onAdLoaded, so a failed
            // or skipped load leaves no empty space.
            adLayout1.setVisibility(View.GONE);
            adLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adLayout2.setVisibility(View.GONE);
            adCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            adCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Ads are requested only while paymentChecked is true; once "check" has been cleared,
            // topAdView and bottomAdView stay null and their containers stay hidden.
            if (paymentChecked) {
                topAdView = findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
                topAdView.loadAd(adRequest);
                // show the banner and its container only once an ad has loaded
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adLayout1.setVisibility(View.VISIBLE);
                    }
                });
                bottomAdView = findViewById(R.id.adView2);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(builder1);
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adLayout2.setVisibility(View.VISIBLE);
                    }
                });

            }
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(asthma5.this, GiftActivity.class);
                    startActivity(i);
                }
            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The on-screen back image runs the same counting logic as the hardware back
                    // key.
                    onBackPressed();

                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            syncLock.clear();

    }

        @Override
    public void onDestroy() {
        // Both null checks are needed because the ad views are assigned only when paymentChecked
        // was true in onCreate.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Resource 0 clears each image, so the views stop holding their drawables.
        asthmaImage1.setImageResource(0);
        asthmaImage2.setImageResource(0);
        asthmaImage3.setImageResource(0);
        asthmaImage4.setImageResource(0);
        try {
            // Deletes the whole cache directory, the directory itself included; a failure is only
            // printed, so the rest of the teardown still runs.
            deleteRecursive(getCacheDir());
        } catch(Exception e) {
            e.printStackTrace();
        }
            AppUtils.cleanUp();
            syncLock.clear();
            try {
                PurchaseApplication.initialize();
                // always ends in a NullPointerException, which is logged below
                throw null;
            } catch (Exception e) {
                AppUtils.logException("Exception: ", e, "Constraints");
            }
    }
        /**
         * Deletes depth-first, children before their directory, since a directory that still holds
         * entries cannot be deleted. It returns false at the first child that fails and leaves the
         * later siblings in place, and null or a path that is neither directory nor file also
         * gives false. Example: a directory holding file x and empty folder y deletes x, then y
         * (no children), then itself, and returns true.
         */
        public static boolean deleteRecursive(File fileOrDirectory) {
            if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            } else if(fileOrDirectory != null && fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            } else {
                return false;
            }
        }
        @Override
    public void onStart()
    {
        // Rereads the payment and rate preferences each time the screen becomes visible, so values
        // changed elsewhere while it was stopped are picked up; the ad setup in onCreate is not
        // rerun here.
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The current rateCount is the default, so a missing key keeps the in-memory count.
        rateCount = myPrefs.getInt("key", rateCount);
        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

        @Override
        public void d(e billingResult, List<h> purchases) {
            // Only field a of billingResult is checked. Code 0 takes the full path, 7 applies the
            // same per-action changes without reading purchases, and any other code changes
            // nothing.
            int responseCode = billingResult.a;
            if (responseCode == 0) {
                // orderNumber comes from the first entry of the "inapp" query, not from the
                // purchases argument.
                h.a_2 purchasesResult = billingClient.c("inapp");
                orderNumber = purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();
                // pendingAction picks what changes: 2 stores "check" false so ads stop, 1 stores
                // "lock" false so the unlock buttons open AllProfeatures, 3 saves orderNumber
                // under "dietitian" with an info message, and 4 writes empty "diet.chart" and
                // "info1" to "sampleuser". The two flags are written only while still set, so a
                // repeated result does not save them again.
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
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                // finish() only schedules the close, so the loop below still runs after
                // MainActivity has been started.
                asthma5.this.finish();
                asthma5.this.startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // consume every purchased item so it can be bought again
                for (h purchase : purchases) {
                    // Only purchases whose b() returns 1 are consumed, each with its own
                    // Asthma5PurchaseResultHandler. A null token throws IllegalArgumentException,
                    // which ends the loop and leaves the later purchases unconsumed.
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        Asthma5PurchaseResultHandler purchaseResultHandler = new Asthma5PurchaseResultHandler(this);
                        billingClient.a(consumeParams, purchaseResultHandler);
                    }
                }
            } else if (responseCode == 1) {
                // Purchase flow cancelled by the user: nothing to do.
            }  else if (responseCode == 7) {
                // Same per-action steps as code 0, but the screen stays open, orderNumber keeps
                // its current value and nothing is consumed.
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
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
            }
        }
}
