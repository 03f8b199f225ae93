/*
 * Shows one content page picked by the integer "key" extra, with header and footer rows of buttons
 * for upgrade, consult, order and contact, and a back image. onCreate reads several
 * SharedPreferences files, fills three text views and a header image from resources, builds the
 * billing object and, while the "check" flag in "payment" is true, loads two banner ads and a
 * third placement. The consult, order and locked upgrade buttons only store a number in
 * pendingAction; the callback d later reads that number to choose which preference file to update.
 * onBackPressed counts back presses in MyPref and shows a rating dialog from the third press on,
 * and onDestroy releases the ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.Hepatitis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.w.u;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.hepatitis.ui.BillingSetupListener;
import app.hepatitis.ui.DismissAndResetListener;
import app.hepatitis.ui.FeedbackEmailListener;
import app.hepatitis.ui.OpenAppLinkListener;
import app.hepatitis.ui.PurchaseRestoreListener;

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
 * Implements i and overrides its method d below; this same instance is passed twice to the b_2
 * constructor in onCreate.
 */
public class Activity1 extends Activity implements i {
    public Button headerUnlockProButton, footerUnlockProButton, headerConsultButton, footerConsultButton;
    public Button headerContactUsButton, footerContactUsButton, headerOrderButton, footerOrderButton;
    /**
     * Selects the page built in onCreate. Only 1 and 3 to 10 have cases; any other value,
     * including 2 or a missing extra read as 0, leaves the layout's own texts and image and keeps
     * the "name" extra as the title.
     */
    public int contentKey;
    public FrameLayout adPlaceholder;
    public TextView appNameText, contentText1, contentText2, contentText3;
    public String titleName;
    public SharedPreferences myPrefs, secondaryPrefs;
    public AdView adViewWithListener, secondAdView, adView;
    public SharedPreferences paymentPrefs, proPrefs;
    public LinearLayout crossAdLayout2, crossAdLayout3, crossAdLayout1;
    public ImageView backButtonImage, headerImage, subscribeImage, promoImage;
    public LinearLayout adsLayout1, adsLayout2, adsLayout3;
    /**
     * Boxed copies of "lock" in "pro" and "check" in "payment". Both default to true when the key
     * was never saved, and d writes false to the file and the field together so the two stay in
     * step.
     */
    public Boolean lockEnabled, checkPayment;
    /**
     * Cleared at the start of onCreate, again inside every handled page case, and in onDestroy.
     */
    public MemoryCache adManager = new MemoryCache();
    public SharedPreferences myPrefsSecond, orderPrefs;
    public String dietitianInfo;
    /**
     * Back-press counter saved under "key" in MyPref. onBackPressed moves it 0, 1, 2, 3 and never
     * past 3, and onCreate reloads it, so the count carries across visits to this screen.
     */
    public int pressStage = 0;
    public AlertDialog rateDialog;
    public a_2 billingClient;
    /**
     * Set by button taps before a purchase result arrives: 1 for a locked upgrade button, 3 for
     * consult, 4 for order. d acts on 1 to 4; the default 0 matches no case there, so nothing is
     * written.
     */
    public int pendingAction = 0;


    /**
     * Deletes depth first and returns true only if every delete succeeds. It stops at the first
     * child that fails and leaves the remaining entries in place. Null, or a path that is neither
     * a file nor a directory, returns false. Example: a directory holding files a and b deletes a,
     * then b, then the directory itself.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            // The directory is deleted only after its children, because File.delete fails on a
            // directory that still has entries.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hepatitis_activity_1);
        System.gc();
        Runtime.getRuntime().gc();
        adManager.clear();

        Bundle bundle = getIntent().getExtras();
        // The caller must put extras on the intent; a missing "key" reads as 0, which no page case
        // handles.
        contentKey = bundle.getInt("key");
        paymentPrefs = getSharedPreferences("payment", 0);
        // The default of true means ads are requested further down until d has saved false under
        // "check".
        this.checkPayment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        this.pressStage = myPrefs.getInt("key", this.pressStage);

        adView = findViewById(R.id.adView1);
        headerImage = findViewById(R.id.img1);
        contentText1 = findViewById(R.id.tv1);
        contentText2 = findViewById(R.id.tv2);
        contentText3 = findViewById(R.id.tv3);
        backButtonImage = findViewById(R.id.imgback);
        promoImage = findViewById(R.id.promo);
        subscribeImage = findViewById(R.id.sub);
        proPrefs = getSharedPreferences("pro", 0);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // Each button is looked up inside its include container, include for the header row and
        // include1 for the footer row, so the two rows are independent Button objects.
        headerOrderButton = findViewById(R.id.include).findViewById(R.id.order);
        headerConsultButton = findViewById(R.id.include).findViewById(R.id.consult);
        headerContactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        headerUnlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        footerOrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
        footerConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
        footerContactUsButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        footerUnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", 0);
        // Starts as the saved "dietitian" string, or empty if none was saved; d overwrites it from
        // its purchase data.
        dietitianInfo = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // The background is chosen once here. With the lock off the upgrade buttons show the
        // go-to-pro image and open AllProfeatures; with it on they show the unlock image and only
        // record action 1.
        if (!lockEnabled) {
            headerUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            footerUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            headerUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            footerUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Builds a b_2 from null, true and this activity twice, then calls e on it with a
        // BillingSetupListener holding this activity. d later reads from this object and hands it
        // the requests built for each purchase.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new BillingSetupListener(this));
        // Consult and order taps write nothing to storage. They only store 3 or 4, so when several
        // buttons are tapped before d runs, d sees the value from the most recent tap.
        headerConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        footerConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        headerOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        footerOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity1.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // lockEnabled is read at tap time. Once d clears it, the same button opens AllProfeatures
        // without the view being rebuilt, but its background image only changes the next time
        // onCreate runs.
        headerUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity1.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    startActivity(new Intent(Activity1.this, AllProfeatures.class));
                }
            }
        });
        footerUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity1.this, "Please add your google account",
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    startActivity(new Intent(Activity1.this, AllProfeatures.class));
                }
            }
        });
        headerContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a bare mailto: URI limits the match to mail handlers. The subject
                // and body both include the app_name string, and the chooser lets the user pick an
                // app. If no activity can take the intent, the exception is swallowed and the tap
                // does nothing.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });


        // Builds the same mail intent as the header contact button; a change to one needs the same
        // change in the other.
        footerContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.TEXT", "Dear Helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity1.this, GiftActivity.class));
            }
        });
        appNameText = findViewById(R.id.appname);
        // The "name" extra is the title only for unhandled keys. Every case in the switch below
        // replaces it with its own resource string.
        titleName = getIntent().getExtras().getString("name");
        appNameText.setText(titleName);
        // Each case fills the three texts. Cases 1, 3, 9 and 10 also set a header drawable, while
        // 4 to 8 hide the image and render the third text with Html.fromHtml directly instead of
        // AppUtils.setHtmlText. The title resources do not follow the key numbers. Example: key 4
        // shows main8 with hepatitis_content08, hepatitis_content80 and hepatitis_content81 and no
        // image, and key 9 shows main5.
        switch (contentKey) {
            case 1:
                AppUtils.afterCreate();
                adManager.clear();
                appNameText.setText(getResources().getString(R.string.main1));
                AppUtils.setHtmlText(this, R.string.content01, contentText1);
                AppUtils.setHtmlText(this, R.string.content10, contentText2);
                AppUtils.setHtmlText(this, R.string.content11, contentText3);
                headerImage.setImageResource(R.drawable.hepatitis_content10);
                break;
            case 3:
                AppUtils.afterCreate();
                adManager.clear();
                this.secondaryPrefs = getSharedPreferences("My Pref1", 0);
                this.secondaryPrefs.getInt("key1", 0);
                appNameText.setText(getResources().getString(R.string.main3));
                AppUtils.setHtmlText(this, R.string.content03, contentText1);
                AppUtils.setHtmlText(this, R.string.content30, contentText2);
                AppUtils.setHtmlText(this, R.string.content31, contentText3);
                headerImage.setImageResource(R.drawable.hepatitis_content30);
                break;
            case 4:
                AppUtils.afterCreate();
                adManager.clear();
                appNameText.setText(getResources().getString(R.string.main8));
                AppUtils.setHtmlText(this, R.string.hepatitis_content08, contentText1);
                AppUtils.setHtmlText(this, R.string.hepatitis_content80, contentText2);
                contentText3.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_content81)));
                headerImage.setVisibility(View.GONE);
                break;
            case 5:
                AppUtils.afterCreate();
                adManager.clear();
                appNameText.setText(getResources().getString(R.string.main9));
                AppUtils.setHtmlText(this, R.string.hepatitis_content09, contentText1);
                AppUtils.setHtmlText(this, R.string.hepatitis_content90, contentText2);
                contentText3.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_content91)));
                headerImage.setVisibility(View.GONE);
                break;
            case 6:
                AppUtils.afterCreate();
                adManager.clear();
                appNameText.setText(getResources().getString(R.string.main10));
                AppUtils.setHtmlText(this, R.string.hepatitis_content100, contentText1);
                AppUtils.setHtmlText(this, R.string.hepatitis_content101, contentText2);
                contentText3.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_content102)));
                headerImage.setVisibility(View.GONE);
                break;
            case 7:
                AppUtils.afterCreate();
                adManager.clear();
                appNameText.setText(getResources().getString(R.string.main11));
                AppUtils.setHtmlText(this, R.string.hepatitis_content103, contentText1);
                AppUtils.setHtmlText(this, R.string.hepatitis_content104, contentText2);
                contentText3.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_content105)));
                headerImage.setVisibility(View.GONE);
                break;
            case 8:
                AppUtils.afterCreate();
                adManager.clear();
                appNameText.setText(getResources().getString(R.string.main12));
                AppUtils.setHtmlText(this, R.string.hepatitis_content106, contentText1);
                AppUtils.setHtmlText(this, R.string.hepatitis_content107, contentText2);
                contentText3.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_content108)));
                headerImage.setVisibility(View.GONE);
                break;
            case 9:
                AppUtils.afterCreate();
                adManager.clear();
                appNameText.setText(getResources().getString(R.string.main5));
                AppUtils.setHtmlText(this, R.string.hepatitis_content05, contentText1);
                AppUtils.setHtmlText(this, R.string.hepatitis_content50, contentText2);
                AppUtils.setHtmlText(this, R.string.hepatitis_content51, contentText3);
                headerImage.setImageResource(R.drawable.hepatitis_content50);
                break;
            case 10:
                AppUtils.afterCreate();
                adManager.clear();
                this.secondaryPrefs = getSharedPreferences("My Pref1", 0);
                this.secondaryPrefs.getInt("key1", 0);
                appNameText.setText(getResources().getString(R.string.main7));
                AppUtils.setHtmlText(this, R.string.hepatitis_content07, contentText1);
                AppUtils.setHtmlText(this, R.string.hepatitis_content70, contentText2);
                AppUtils.setHtmlText(this, R.string.hepatitis_content71, contentText3);
                headerImage.setImageResource(R.drawable.hepatitis_content70);
                break;
        }
        this.myPrefsSecond = getSharedPreferences("MyPref", 0);
        // Reads the same MyPref "key" again, this time with default 0, and the result replaces the
        // value loaded earlier in onCreate.
        this.pressStage = this.myPrefsSecond.getInt("key", 0);
        crossAdLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crossAdLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        crossAdLayout3 = (LinearLayout) findViewById(R.id.AdsCross3);
        // All three ad containers start hidden. The first two are shown only from their ad's
        // onAdLoaded, so a failed load or a skipped block leaves no empty strip.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsLayout3 = (LinearLayout) findViewById(R.id.linearads3);
        adsLayout3.setVisibility(View.GONE);
        crossAdLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        crossAdLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        crossAdLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        AdRequest.Builder adRequest;
        AdRequest ad1;
        AdRequest ad2;
        // Ads are requested only while checkPayment is true. After d saves false under "check",
        // later openings skip this block and all three containers stay hidden.
        if (this.checkPayment) {
            // Looks up adView1 again, so adView and adViewWithListener refer to the same view;
            // onDestroy calls destroy through both fields.
            this.adViewWithListener = findViewById(R.id.adView1);
            adRequest = AppUtils.newAdRequestBuilder(this.adViewWithListener, View.GONE);
            ad1 = new AdRequest(adRequest);
            this.adViewWithListener.loadAd(ad1);
            // The listener is attached after loadAd. Its only effect is to make the view and its
            // container visible, and nothing here hides them again.
            this.adViewWithListener.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    adViewWithListener.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.secondAdView = findViewById(R.id.adView2);
            adRequest = AppUtils.newAdRequestBuilder(this.secondAdView, View.GONE);
            ad2 = new AdRequest(adRequest);
            this.secondAdView.loadAd(ad2);
            this.secondAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    secondAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

            // u.a receives this activity, the fl_adplaceholder frame, which the same expression
            // also stores in adPlaceholder, and the third ads layout.
            u.a(this, this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder), this.adsLayout3);
        }
        backButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back image through onBackPressed so it shares the press counter and
                // the rating dialog rather than simply finishing.
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each ad view is destroyed only if it was assigned. When checkPayment was false the two
        // listener fields stay null, and only adView is destroyed.
        if (adViewWithListener != null) adViewWithListener.destroy();
        if (secondAdView != null) secondAdView.destroy();
        if (adView != null) adView.destroy();
        super.onDestroy();
        try {
            // Removes the cache directory and everything under it. Any exception is printed and
            // ignored, so the remaining cleanup calls still run.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        adManager.clear();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e2) {
            AppUtils.logException("Exception: ", e2, "Constraints");
        }

    }

    @Override
    public void onBackPressed() {
        // Each call advances the counter one step and saves it with apply. Example starting from
        // 0: the first press stores 1 and finishes, a press on a later visit stores 2 and
        // finishes, and the next stores 3 and shows the dialog instead of finishing.
        if (this.pressStage == 0) {
            this.pressStage = 1;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor2 = this.myPrefs.edit();
            editor2.putInt("key", this.pressStage);
            editor2.apply();
        } else if (this.pressStage == 1) {
            this.pressStage = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor3 = this.myPrefs.edit();
            editor3.putInt("key", this.pressStage);
            editor3.apply();
        } else if (this.pressStage == 2) {
            this.pressStage = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor4 = this.myPrefs.edit();
            editor4.putInt("key", this.pressStage);
            editor4.apply();
        }
        // Reached on the press that stores 3 and on every press after that. The dialog cannot be
        // cancelled, so it stays until one of its buttons acts, and the return skips finish so the
        // activity remains behind it.
        if (this.pressStage == 3) {
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            // The rating layout is set after show(), and the findViewById calls below depend on it
            // being in place.
            this.rateDialog.setContentView(R.layout.rateus);
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button appreciate = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) this.rateDialog.findViewById(R.id.breason);
            Button later = (Button) this.rateDialog.findViewById(R.id.blater);
            // Each listener is built on this activity: bawesome gets OpenAppLinkListener, blater
            // gets DismissAndResetListener and breason gets FeedbackEmailListener.
            appreciate.setOnClickListener(new OpenAppLinkListener(this));
            later.setOnClickListener(new DismissAndResetListener(this));
            reason.setOnClickListener(new FeedbackEmailListener(this));
            return;
        }
        finish();
    }

    /**
     * Branches on the int field a of the e argument. Values 0 and 7 apply the step chosen by
     * pendingAction, 1 does nothing, and any other value matches no case and has no effect. Only 0
     * also reads from billingClient, finishes, opens MainActivity and passes the purchases on.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                // c is called with "inapp", and the first element of the list in field a of its
                // result supplies the new dietitianInfo. That list must be non-empty, or get(0)
                // throws before any preference is written.
                h.a_2 queryPurchases1 = billingClient.c("inapp");
                dietitianInfo = queryPurchases1.a.get(0).a();
                queryPurchases1.a.get(0).a();
               switch (pendingAction) {
                        // Clears the lock in the "pro" file and in the field, so the upgrade
                        // buttons open AllProfeatures from then on. The if skips the write when
                        // the lock is already off.
                        case 1:
                            if (lockEnabled) {
                                AppUtils.saveBoolean(proPrefs, "lock", false);
                                lockEnabled = Boolean.valueOf(false);
                            }
                            break;
                        // Saves false under "check" in "payment", which stops onCreate from
                        // loading ads on later openings.
                        case 2:
                            if (checkPayment) {
                                AppUtils.saveBoolean(paymentPrefs, "check", false);
                                checkPayment = Boolean.valueOf(false);
                            }

                            break;
                        // Saves dietitianInfo under "dietitian" and a fixed instruction text under
                        // "info" through an editor of the "ashish" file, then reads "dietitian"
                        // back with a single-space default.
                        case 3:
                            AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            dietitianInfo = orderPrefs.getString("dietitian", " ");
                            myPrefs.getString("info", " ");

                            break;
                        // Writes empty strings for "diet.chart" and "info1" into the separate
                        // "sampleuser" file.
                        case 4:
                            AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                            myPrefs.getString("diet.chart", "");
                            myPrefs.getString("info1", "");

                            break;

                    }
                    // finish only schedules closing, so after this step MainActivity is still
                    // opened and the loop below still runs. MainActivity is started from the
                    // application context.
                    finish();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    for (h purchase1 : purchases) {
                        // Only purchases whose b() is 1 are passed on. Each of them needs a
                        // non-null c() string; otherwise an IllegalArgumentException is thrown out
                        // of this callback and later purchases in the list are skipped.
                        if (purchase1.b() == 1) {
                            // Consume the purchase so it can be bought again.
                            String token = purchase1.c();
                            if (token != null) {
                                // The token goes into field a of a new f, and billingClient.a
                                // receives it together with a PurchaseRestoreListener built on
                                // this activity.
                                f consumeParams = new f();
                                consumeParams.a = token;
                                PurchaseRestoreListener consumeListener = new PurchaseRestoreListener(this);
                                billingClient.a(consumeParams, consumeListener);
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        }

                    }



                break;
            case 1:

                break;

            // Applies the same per-action writes as value 0. It does not call c("inapp"), finish,
            // open MainActivity or loop over the purchases. In case 3 the saved dietitianInfo is
            // whatever it already held, from onCreate or from an earlier call with value 0.
            case 7:
                switch (pendingAction) {
                    case 1:
                        if (lockEnabled) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            lockEnabled = Boolean.valueOf(false);
                        }
                        break;
                    case 2:
                        if (checkPayment) {
                            AppUtils.saveBoolean(paymentPrefs, "check", false);
                            checkPayment = Boolean.valueOf(false);
                        }

                        break;
                    case 3:
                        AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianInfo = orderPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");

                        break;
                    case 4:
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                        myPrefs.getString("diet.chart", "");
                        myPrefs.getString("info1", "");

                        break;
                }
                break;
        }
    }
}
