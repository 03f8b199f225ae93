/*
 * Shows one illustrated bronchitis page (heading, intro, thirteen HTML paragraphs with images,
 * footnote), two banner slots and two identical bars of purchase and contact buttons, and runs
 * Google Play in-app billing for them. onCreate reads flags from several SharedPreferences files,
 * wires the buttons and starts a BillingClient connection. Purchase buttons only record a code in
 * pendingAction, and onPurchasesUpdated later reads that code to decide which preference to
 * change. onStart rereads the flags each time the screen becomes visible. onBackPressed advances a
 * stored rating stage and shows a rate dialog once it reaches 3, and onDestroy releases ads, image
 * backgrounds and the cache directory.
 */
package com.example.barun.babyappalinone.Bronchitis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners3.EmailFeedbackClickListener;
import app.diet.listeners3.OpenStoreClickListener;
import app.diet.listeners3.ResetPrefsClickListener;
import app.diet.listeners3.SixInAppQueryListener;
import app.diet.listeners3.SixPurchaseStateListener;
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

public class SixActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Handle on the "MyPref" file, whose "key" entry holds the rating stage; onPurchasesUpdated
     * also reads "info", "diet.chart" and "info1" from it.
     */
    public SharedPreferences mainPrefs;
    public SharedPreferences adsPrefs;
    public SharedPreferences dietPrefs;
    /**
     * Handle on the "payment" file; its "check" entry defaults to true, and while it is true
     * onCreate loads both banners.
     */
    public SharedPreferences paymentPrefs;
    /**
     * Handle on the "pro" file; its "lock" entry defaults to true and is set to false only by the
     * pro-unlock branch of onPurchasesUpdated.
     */
    public SharedPreferences proPrefs;
    /**
     * Code that a button click stores for the next billing result: 1 pro unlock, 3 consult, 4
     * order. onPurchasesUpdated also handles 2 by clearing the payment "check" flag.
     */
    public int pendingAction;
    /**
     * Rating-prompt progress from 0 to 3, saved under "key"; the field's default 0 doubles as the
     * read fallback, so a first launch starts at stage 0.
     */
    public int stage;
    /**
     * In-memory copy of the "lock" preference, refreshed in onCreate and onStart and changed
     * together with the stored value after a pro purchase.
     */
    public boolean proLocked;
    /**
     * In-memory copy of the "check" preference; it decides in onCreate whether any ad request is
     * made.
     */
    public boolean paymentChecked;

    /**
     * Rate dialog built on demand in onBackPressed once stage reaches 3.
     */
    public AlertDialog rateDialog;

    public TextView headingText;
    public TextView paragraph1Text;
    public TextView paragraph2Text;
    public TextView paragraph3Text;
    public TextView paragraph4Text;
    public TextView paragraph5Text;
    public TextView paragraph6Text;
    public TextView paragraph7Text;
    public TextView paragraph8Text;
    public TextView paragraph9Text;
    public TextView paragraph10Text;
    public TextView paragraph11Text;
    public TextView paragraph12Text;
    public TextView paragraph13Text;

    public TextView introText;
    public TextView footnoteText;
    public ImageView promoImage;
    public AdView adView1;
    public AdView adView2;
    public LinearLayout crossAdsLayout1;
    public LinearLayout crossAdsLayout2;
    public LinearLayout adsLayout2;
    public LinearLayout adsLayout1;
    public ImageView backImage;
    public ImageView subImage;
    public ImageView pageImage1;
    public ImageView pageImage2;
    public ImageView pageImage3;
    public ImageView pageImage4;
    public ImageView pageImage5;
    public ImageView pageImage6;
    public ImageView pageImage7;
    public ImageView pageImage8;
    public ImageView pageImage9;
    public ImageView pageImage10;
    public ImageView pageImage11;
    public ImageView pageImage12;
    public ImageView pageImage13;
    /**
     * Cleared in onCreate before the banner requests are made.
     */
    public MemoryCache adHelper = new MemoryCache();
    /**
     * Starts as the "dietitian" string from the diet preferences file; an OK billing result
     * overwrites it with the order id of the first queried purchase.
     */
    public String dietitianId;


    public Button orderButton;
    public Button unlockProButton;
    public Button unlockProButton1;
    public Button contactUsButton;
    public Button contactUsButton1;
    public Button consultButton;
    public Button orderButton1;
    public Button consultButton1;
    /**
     * Built in onCreate with this activity as its purchases listener, so every purchase result
     * arrives in onPurchasesUpdated.
     */
    public BillingClient billingClient;

    /**
     * Builds the whole page in order: text, preference flags, button bars, billing connection,
     * click handlers, images, and then ads only when paymentChecked is true. Button and view
     * fields are assigned here, and onDestroy relies on the page images being set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_six_bron);
            introText = findViewById(R.id.tv6i);
            // Each string resource holds HTML markup, and Html.fromHtml turns it into styled text
            // before it is placed in the matching TextView.
            introText.setText(Html.fromHtml(getResources().getString(R.string.bron_sixi)));

            footnoteText = findViewById(R.id.tv65i);
            footnoteText.setText(Html.fromHtml(getResources().getString(R.string.bron_six5i)));

            headingText = findViewById(R.id.tv6);
            headingText.setText(Html.fromHtml(getResources().getString(R.string.bron_six)));

            paragraph1Text = findViewById(R.id.tv61);
            paragraph1Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six1)));

            paragraph2Text = findViewById(R.id.tv62);
            paragraph2Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six2)));

            paragraph3Text = findViewById(R.id.tv63);
            paragraph3Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six3)));

            paragraph4Text = findViewById(R.id.tv64);
            paragraph4Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six4)));

            paragraph5Text = findViewById(R.id.tv65);
            paragraph5Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six5)));


            paragraph6Text = findViewById(R.id.tv66);
            paragraph6Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six6)));

            paragraph7Text = findViewById(R.id.tv67);
            paragraph7Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six7)));

            paragraph8Text = findViewById(R.id.tv68);
            paragraph8Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six8)));

            paragraph9Text = findViewById(R.id.tv69);
            paragraph9Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six9)));

            paragraph10Text = findViewById(R.id.tv610);
            paragraph10Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six10)));

            paragraph11Text = findViewById(R.id.tv611);
            paragraph11Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six11)));

            paragraph12Text = findViewById(R.id.tv612);
            paragraph12Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six12)));

            paragraph13Text = findViewById(R.id.tv613);
            paragraph13Text.setText(Html.fromHtml(getResources().getString(R.string.bron_six13)));

            // The default of true means that, with nothing saved yet, the page loads ads.
            paymentPrefs = getSharedPreferences("payment", 0);
            paymentChecked = paymentPrefs.getBoolean("check", true);

            mainPrefs = getSharedPreferences("MyPref", 0);
            // Passing stage as the default returns 0 before anything is saved, because the field
            // has not been set yet.
            stage = mainPrefs.getInt("key", stage);
            adsPrefs =getSharedPreferences("my pref1", MODE_PRIVATE);
            int ads = adsPrefs.getInt("ads",0);
            proPrefs = getSharedPreferences("pro", 0);
            // The default of true treats a user with no saved value as not having bought pro.
            proLocked = proPrefs.getBoolean("lock", true);


            // The layout includes the same button bar twice; each button is looked up inside its
            // own include container (include or include1).
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (findViewById(R.id.include)).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (findViewById(R.id.include1)).findViewById(R.id.contact_us1);
            unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            // The order, info and diet-chart values are read into locals here; only the dietitian
            // value is kept in a field.
            dietPrefs = getSharedPreferences("ashish",0);
            dietitianId= dietPrefs.getString("dietitian","");
            String infoOne= dietPrefs.getString("info","");
            String dietPlan=dietPrefs.getString("diet.chart","");
            String infoTwo=dietPrefs.getString("info1","");


            // Both bars show the go-to-pro artwork once pro is unlocked and the unlock artwork
            // otherwise; the click handlers below branch on the same flag.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }

            // The Billing Library requires enablePendingPurchases before build, and setListener
            // routes every purchase update to this activity's onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(SixActivity.this)
                    .enablePendingPurchases()
                    .setListener(SixActivity.this).build();

            // The connection is asynchronous; the listener receives the setup result with a
            // reference to this activity.
            billingClient.startConnection(new SixInAppQueryListener(SixActivity.this));


            // A consult click only records code 3, so the next successful purchase result runs the
            // consult branch; on IllegalStateException a toast asks the user to add a Google
            // account.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;

                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }

                }
            });
            // Same as the first consult button, for the second bar.
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;


                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }
                }
            });
            // An order click records code 4, which selects the order branch of onPurchasesUpdated.
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        pendingAction = 4;

                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }

                }
            });
            // Same as the first order button, for the second bar.
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // While pro is locked a click records code 1 for the next purchase result; once
            // unlocked it opens AllProfeatures instead.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();

                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }else if(!proLocked) {
                        Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            // Same as the first unlock button, for the second bar.
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }

                    }else if(!proLocked) {
                        Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

            // ACTION_SENDTO with a bare mailto: URI lets only email apps handle the intent; the
            // subject and body embed the app name. If no email app exists, the
            // ActivityNotFoundException is swallowed and the tap does nothing.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: ".concat(getResources().getString(R.string.
                            app_name)));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear " + "Helpdesk.example Technical Support" + "\n"
                            + "I downloaded your App " + getResources().getString(R.string.
                            app_name) + " and I have following Query:"+"\n" + "\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {

                    }
                }
            });
            // Same email intent as the first contact button, for the second bar.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(Intent.ACTION_SENDTO);
                    intent1.setData(Uri.parse("mailto:"));
                    intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    intent1.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: ".concat(getResources().getString(R.string.
                            app_name)));
                    intent1.putExtra(Intent.EXTRA_TEXT, "Dear " + "Helpdesk.example Technical Support" + "\n"
                            + "I downloaded your App " + getResources().getString(R.string.
                            app_name) + " and I have following Query:"+ "\n"+"\n");
                    try {
                        startActivity(Intent.createChooser(intent1, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {

                    }
                }
            });

            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);
            pageImage1 = findViewById(R.id.image1);
            pageImage2 = findViewById(R.id.image2);
            pageImage3 = findViewById(R.id.image3);
            pageImage4 = findViewById(R.id.image4);
            pageImage5 = findViewById(R.id.image5);
            pageImage6 = findViewById(R.id.image6);
            pageImage7 = findViewById(R.id.image7);
            pageImage9 = findViewById(R.id.image9);
            pageImage8 = findViewById(R.id.image8);
            pageImage10 = findViewById(R.id.image10);
            pageImage11 = findViewById(R.id.image11);
            pageImage12 = findViewById(R.id.image12);
            pageImage13 = findViewById(R.id.image13);
            // These drawable backgrounds are reset to 0 in onDestroy so the views stop holding the
            // images.
            pageImage1.setBackgroundResource(R.drawable.sixone);
            pageImage2.setBackgroundResource(R.drawable.sixtwo);
            pageImage3.setBackgroundResource(R.drawable.sixthree);
            pageImage4.setBackgroundResource(R.drawable.sixfour);
            pageImage5.setBackgroundResource(R.drawable.sixfive);
            pageImage6.setBackgroundResource(R.drawable.sixsix);
            pageImage7.setBackgroundResource(R.drawable.sixseven);
            pageImage8.setBackgroundResource(R.drawable.sixate);
            pageImage9.setBackgroundResource(R.drawable.sixnine);
            pageImage10.setBackgroundResource(R.drawable.sixten);
            pageImage11.setBackgroundResource(R.drawable.sixeleven);
            pageImage12.setBackgroundResource(R.drawable.sixtwelve);
            pageImage13.setBackgroundResource(R.drawable.sixthirteen);

            crossAdsLayout1 = findViewById(R.id.AdsCross1);
            crossAdsLayout2 = findViewById(R.id.AdsCross2);
            adsLayout1 = findViewById(R.id.linearads1);
            // Both ad containers start hidden and become visible only in their ad's onAdLoaded, so
            // a failed load leaves the space collapsed.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);
            // Setting a listener makes each cross-ad layout clickable, so taps on it are consumed
            // with no action.
            crossAdsLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            crossAdsLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // The promo image opens GiftActivity, started from the application context.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent promointent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(promointent);
                }
            });
            // The back icon goes through onBackPressed, so the rating-stage logic runs just as it
            // does for the system back key.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Both calls only ask the VM to collect garbage; neither forces it.
            System.gc();
            Runtime.getRuntime().gc();

            adHelper.clear();
            // Both banners depend on this flag; when "check" is false neither AdView is looked up,
            // and adView1 and adView2 stay null for onDestroy.
            if (paymentChecked) {

                    adView1 = (AdView) findViewById(R.id.adView1);
                    // AppUtils supplies the request builder, given the AdView and View.GONE.
                    AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                    AdRequest adRequest1 = builder1.build();
                    adView1.loadAd(adRequest1);

                    // On load, the AdView and its surrounding layout are both made visible, since
                    // the layout was hidden above.
                    adView1.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            adView1.setVisibility(View.VISIBLE);
                            adsLayout1.setVisibility(View.VISIBLE);
                        }
                    });

                // The second banner follows the same load-then-reveal steps as the first.
                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest2 = builder2.build();
                adView2.loadAd(adRequest2);

                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);


                    }
                });


            }

        } finally {

        }
    }
    /**
     * Ads are destroyed before super.onDestroy, and the thirteen image backgrounds are cleared
     * after it. The cache directory is then deleted, with failures printed rather than thrown, and
     * AppUtils.cleanUp and PurchaseApplication.initialize run last.
     */
    @Override
    public void onDestroy() {

        // The null checks cover the case where ads were never loaded because paymentChecked was
        // false.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
        this.pageImage1.setBackgroundResource(0);
        this.pageImage2.setBackgroundResource(0);
        this.pageImage3.setBackgroundResource(0);
        this.pageImage4.setBackgroundResource(0);
        this.pageImage5.setBackgroundResource(0);
        this.pageImage6.setBackgroundResource(0);
        this.pageImage7.setBackgroundResource(0);
        this.pageImage8.setBackgroundResource(0);
        this.pageImage9.setBackgroundResource(0);
        this.pageImage10.setBackgroundResource(0);
        this.pageImage11.setBackgroundResource(0);
        this.pageImage12.setBackgroundResource(0);
        this.pageImage13.setBackgroundResource(0);

        try {
            // The app's cache directory is removed depth-first by deleteRecursive, including the
            // directory itself.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Always fails here; the exception is only logged.
            throw new NullPointerException();

        } catch (Exception ex) {
            // The exception is logged through AppUtils with the tag "Constraints" instead of
            // ending onDestroy.
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes depth-first. For a directory it deletes each child first and returns false at the
     * first child that fails, leaving the rest in place, then deletes the now-empty directory. For
     * a file it deletes the file, and for null or a path that is neither it returns false.
     * Example: cache holding a/b.txt deletes b.txt, then a, then cache, and returns true.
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
            //The directory is now empty so delete it
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Rereads the pro, payment and rating-stage preferences before super.onStart, so changes saved
     * by other screens are picked up each time this screen becomes visible.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        mainPrefs = getSharedPreferences("MyPref", 0);
        stage = mainPrefs.getInt("key", stage);
        adsPrefs =getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adsPrefs.getInt("ads",0);

        super.onStart();
    }

    /**
     * Each press moves stage up one step (0→1, 1→2, 2→3) and saves it with apply. The separate
     * check below means the press that reaches 3, and every press after it, shows the rate dialog
     * instead of finishing. Example: from stage 0, the first press saves 1 and closes, the second
     * saves 2 and closes, and the third saves 3 and shows the dialog.
     */
    @Override
    public void onBackPressed() {
        if (stage == 0) {
            stage = 1;

            mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor myPrefsEditor = mainPrefs.edit();
            myPrefsEditor.putInt("key", stage);
            myPrefsEditor.apply();


        } else if (stage == 1) {
            stage = 2;

            mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor myPrefsEditor = mainPrefs.edit();
            myPrefsEditor.putInt("key", stage);
            myPrefsEditor.apply();

        } else if (stage == 2) {
            stage = 3;

            mainPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor myPrefsEditor = mainPrefs.edit();
            myPrefsEditor.putInt("key", stage);
            myPrefsEditor.apply();

        }
        if (stage == 3) {
            // The dialog is shown first so its window exists, and its content is then replaced
            // with the rateus layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Because it is not cancelable, back cannot dismiss the dialog; the user must tap one
            // of its three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);
            // Each button gets a listener class that receives this activity.
            bAwesome.setOnClickListener(new OpenStoreClickListener(this));
            bLater.setOnClickListener(new ResetPrefsClickListener(this));
            bReason.setOnClickListener(new EmailFeedbackClickListener(this));

        } else {
            finish();
        }

    }
    /**
     * On OK it queries cached in-app purchases, copies the first order id into dietitianId, and
     * applies the branch chosen by pendingAction. It then finishes, starts MainActivity and
     * consumes each PURCHASED item. On ITEM_ALREADY_OWNED the same branches run without the query,
     * restart or consume. Any other response code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult purchasesResult = billingClient
                    .queryPurchases(BillingClient.SkuType.INAPP);
            // The order id comes from the first purchase in the query result, not from the
            // purchases argument.
            dietitianId = purchasesResult.getPurchasesList().get(0).getOrderId();
            String newOrderNumber = purchasesResult.getPurchasesList().get(0).getOrderId();
            // Code 2 writes false to "check" only while it is still true, so from the next
            // onCreate no banners are requested.
            if (pendingAction==2) {
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked=false;
                }
            }else if(pendingAction==1) {

                // Code 1 saves "lock" as false, so both unlock buttons switch to the
                // AllProfeatures path and its artwork the next time the page is built.
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }

            }
            else if(pendingAction==3) {


                // Code 3 stores the order id under "dietitian" and an instruction text under
                // "info" through an editor on the diet preferences file, then reads the order id
                // back into the field.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianId,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianId = dietPrefs.getString("dietitian", " ");
                String infoOne = mainPrefs.getString("info", " ");



            }
            else if(pendingAction==4) {

                // Code 4 writes empty "diet.chart" and "info1" values into the "sampleuser"
                // preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
                String dietPlan = mainPrefs.getString("diet.chart", "");
                String infoTwo = mainPrefs.getString( "info1", "" );

            }
            // finish only schedules the close, so the consume loop below still runs after
            // MainActivity is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // consumeAsync marks each purchased item as consumed so the same product can
                    // be bought again; the result goes to SixPurchaseStateListener.
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.consumeAsync(consumeParams,
                            new SixPurchaseStateListener(SixActivity.this));
                }
            }
        } else if ( responseCode.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An item that is already owned unlocks the same way, without reloading the app.
            if (pendingAction==2) {
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked=false;
                }
            }else if(pendingAction==1) {

                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked=false;
                }

            }
            else if(pendingAction==3) {


                // No purchase query runs on this path, so dietitianId keeps its earlier value,
                // either the one loaded in onCreate or one set by an earlier OK result.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianId,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianId = dietPrefs.getString("dietitian", " ");
                String infoOne = mainPrefs.getString("info", " ");



            }
            else if(pendingAction==4) {

                // Same "sampleuser" write as the OK path for code 4, without restarting into
                // MainActivity.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
                String dietPlan = mainPrefs.getString("diet.chart", "");
                String infoTwo = mainPrefs.getString( "info1", "" );

            }
        }

    }

}
