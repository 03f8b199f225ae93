/*
 * Shows a page of eleven images on causes of diarrhea, together with banner ads, pro-unlock and
 * dietitian purchase buttons, a contact-by-email action and a rating prompt. onCreate binds the
 * images, reads saved flags from several SharedPreferences files, wires two identical button bars
 * and hands a CausesBillingListener to billingClient. Purchase buttons only record pendingAction;
 * later, d receives a status code and a purchase list, reads pendingAction and chooses which saved
 * flag or text to update. paymentChecked decides whether ads load, and proLocked picks the unlock
 * button's image and behaviour; onStart re-reads both. Back presses are counted persistently, so
 * from the third one on a rating dialog appears instead of the page closing.
 */
package com.example.barun.babyappalinone.Diarrhea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners5.CausesBillingListener;
import app.diet.listeners5.CausesEmailListener;
import app.diet.listeners5.CausesStateListener;
import app.diet.listeners5.ResetAndOpenLinkListener;
import app.diet.listeners5.ResetDiarrheaPreferenceListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Causes_of_diarrhea extends Activity implements i {


    /**
     * The eleven cause images get their backgrounds in onCreate and are reset to 0 in onDestroy,
     * so the views stop referencing those drawables.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;
    public ImageView imageView7;
    public ImageView imageView8;
    public ImageView imageView9;
    public ImageView imageView10;
    public ImageView imageView11;
    /**
     * Mirrors "lock" in the "pro" preferences, which defaults to true. While it is true, the
     * unlock buttons record ACTION_UNLOCK_PRO; once it is false, they open AllProfeatures instead.
     */
    public boolean proLocked;
    /**
     * Each action has one button in each included bar, and the numbered names do not follow the
     * bars: orderButton2, consultButton, contactUsButton and unlockProButton come from the first
     * bar (include), and the rest come from include1.
     */
    public Button orderButton2;
    public Button consultButton2;
    public Button unlockProButton2;
    public Button consultButton;
    public Button orderButton;
    public Button unlockProButton;
    public Button contactUsButton;
    public Button contactUsButton2;



    public a_2 billingClient;
    /**
     * Starts as the saved "dietitian" value from orderPrefs. d overwrites it with the first entry
     * from billingClient.c("inapp"), and performActionOnConsult writes it back to orderPrefs.
     */
    public String dietitianId;
    /**
     * myPrefs ("MyPref") holds the back-press count, paymentPrefs ("payment") the ad flag,
     * orderPrefs ("ashish") the dietitian text, proPrefs ("pro") the lock flag, and adsPrefs is
     * "my pref1".
     */
    public SharedPreferences myPrefs, paymentPrefs, orderPrefs;
    public SharedPreferences proPrefs, adsPrefs;
    public ImageView promoImage, subImage, backImage;

    public AlertDialog rateDialog;

    /**
     * Mirrors "check" in the "payment" preferences, which defaults to true. When it is true at
     * onCreate, both banner ads are requested; performActionOnSubscription turns it off for good.
     */
    public boolean paymentChecked;


    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2;
    public LinearLayout adsCrossLayout1, adsCrossLayout2;


    public Context context = this;
    public MemoryCache utilHelper = new MemoryCache();
    /**
     * Persisted under "key" in "MyPref" and reloaded in onCreate and onStart, so the count carries
     * over between visits to this page.
     */
    public int backPressCount;

    @Override
    public void onBackPressed() {
        // Each press raises the count by one until it reaches 3, and the new value is saved at
        // once. For a fresh install: the first press stores 1 and closes the page, the next
        // visit's press stores 2 and closes, and the following press stores 3 and shows the
        // dialog. After that the count stays at 3.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // Only a count of 3 shows the dialog, and that path does not call finish(), so the page
        // stays open underneath it.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            // The custom layout is set after show() because AlertDialog installs its own content
            // when it is first shown, which would replace a layout set earlier. The findViewById
            // calls below also rely on this order.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Because the dialog is not cancelable, neither the back key nor an outside tap closes
            // it; what happens next depends on the three button listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = rateDialog.findViewById(R.id.bawesome);
            Button reason = rateDialog.findViewById(R.id.breason);
            Button later = rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new ResetAndOpenLinkListener(this));
            later.setOnClickListener(new ResetDiarrheaPreferenceListener(this));
            reason.setOnClickListener(new CausesEmailListener(this));
        } else {
            finish();
        }
    }

    /**
     * Stays 0 until a purchase button is pressed. The value 0 matches no case in d, so a status of
     * 0 then only navigates and consumes.
     */
    public int pendingAction;

    /**
     * These are the values stored in pendingAction by the click handlers and matched in d's inner
     * switches.
     */
    private static final int ACTION_UNLOCK_PRO = 1;
    private static final int ACTION_REMOVE_ADS = 2;
    private static final int ACTION_CONSULT = 3;
    private static final int ACTION_ORDER = 4;

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only status codes 0 and 7 are handled; any other code leaves fields and preferences
        // unchanged.
        switch (billingResult.a) {
            case 0: // OK

                // dietitianId becomes a() of the first element in the list field a of
                // billingClient.c("inapp"). If that list is empty, get(0) throws
                // IndexOutOfBoundsException before any action runs.
                h.a_2 result = billingClient.c("inapp");
                dietitianId = result.a.get(0).a();
                result.a.get(0).a();
                switch (pendingAction) {
                    case ACTION_CONSULT:
                        performActionOnConsult();
                        // Read back after performActionOnConsult has just stored dietitianId. The
                        // " " default applies only when nothing was saved.
                        dietitianId = orderPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");
                        break;
                    case ACTION_ORDER:
                        performActionOnOrder();
                        myPrefs.getString("diet.chart", "");
                        myPrefs.getString("info1", "");
                        break;
                    case ACTION_REMOVE_ADS:
                        performActionOnSubscription();
                        break;
                    case ACTION_UNLOCK_PRO:
                        performActionOnAbout();
                        break;


                }
                // finish() only schedules the close, so the consume loop below still runs after
                // MainActivity is started.
                finish();

                Intent go = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(go);




                // Every purchase whose b() equals 1 has its token c() placed in an f and passed to
                // billingClient.a together with a CausesStateListener. A null token throws, which
                // skips any purchases after it.
                for (h purchase : purchases) {
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        billingClient.a(consumeParams, new CausesStateListener(this));
                    }
                }
                break;
            case 7: // item already owned

                // With status 7 the same action runs, but there is no navigation and no consume
                // loop, so the page stays open.
                switch (pendingAction) {
                    case ACTION_CONSULT:
                        performActionOnConsult();
                        dietitianId = orderPrefs.getString("dietitian", " ");
                        myPrefs.getString("info", " ");
                        break;
                    case ACTION_ORDER:
                        performActionOnOrder();
                        myPrefs.getString("diet.chart", "");
                        myPrefs.getString("info1", "");
                        break;
                    case ACTION_REMOVE_ADS:
                        performActionOnSubscription();
                        break;
                    case ACTION_UNLOCK_PRO:
                        performActionOnAbout();
                        break;

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_causes_of_diarrhea);


        imageView1 = findViewById(R.id.image1);
        imageView2 = findViewById(R.id.image2);
        imageView3 = findViewById(R.id.image3);
        imageView4 = findViewById(R.id.image4);
        imageView5 = findViewById(R.id.image5);
        imageView6 = findViewById(R.id.image6);
        imageView7 = findViewById(R.id.image7);
        imageView8 = findViewById(R.id.image8);
        imageView9 = findViewById(R.id.image9);
        imageView10 = findViewById(R.id.image10);
        imageView11 = findViewById(R.id.image11);

        getString(R.string.app_name);


            // c1_dia through c11_dia map one to one onto image1 through image11. The same views
            // are cleared in onDestroy.
            imageView1.setBackgroundResource(R.drawable.c1_dia);
            imageView2.setBackgroundResource(R.drawable.c2_dia);
            imageView3.setBackgroundResource(R.drawable.c3_dia);
            imageView4.setBackgroundResource(R.drawable.c4_dia);
            imageView5.setBackgroundResource(R.drawable.c5_dia);
            imageView6.setBackgroundResource(R.drawable.c6_dia);
            imageView7.setBackgroundResource(R.drawable.c7_dia);
            imageView8.setBackgroundResource(R.drawable.c8_dia);
            imageView9.setBackgroundResource(R.drawable.c9_dia);
            imageView10.setBackgroundResource(R.drawable.c10_dia);
            imageView11.setBackgroundResource(R.drawable.c11_dia);


        // Because the default is true, ads load until performActionOnSubscription has stored
        // false.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Using the field itself as the default means a fresh instance falls back to 0 when
        // nothing has been saved yet.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        // Both included bars contain the same four buttons with different ids, and every listener
        // below is attached in pairs.
        View phase1 = findViewById(R.id.include);


        orderButton2 = phase1.findViewById(R.id.order);
        consultButton = phase1.findViewById(R.id.consult);
        contactUsButton = phase1.findViewById(R.id.contact_us);
        unlockProButton = phase1.findViewById(R.id.unlock_pro);


        View phase2 = findViewById(R.id.include1);


        orderButton = phase2.findViewById(R.id.order1);
        consultButton2 = phase2.findViewById(R.id.consult1);
        contactUsButton2 = phase2.findViewById(R.id.contact_us1);
        unlockProButton2 = phase2.findViewById(R.id.unlock_pro1);



        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianId = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");

        int resId = R.drawable.unlock_pro;

        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // Unlocked users see go_to_pro_feature and locked users see unlock_pro. This is set only
        // here, so a change made in onStart does not redraw the buttons.
        if (!proLocked) {
            resId = R.drawable.go_to_pro_feature;
            unlockProButton.setBackgroundResource(resId);
            unlockProButton2.setBackgroundResource(resId);
        } else {
            unlockProButton.setBackgroundResource(resId);
            unlockProButton2.setBackgroundResource(resId);
        }
        // The client is built once per instance, and the listener is attached right after, before
        // any click can set pendingAction.
        billingClient = new b_2(null, true, this, this);

        // Establish connection to billing client
        billingClient.e(new CausesBillingListener(this));



        // The handler only records the action; nothing here starts a purchase. The choice takes
        // effect only when d later receives a status of 0 or 7.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = ACTION_CONSULT;
                } catch (IllegalStateException data) {
                    data.printStackTrace();

                    Toast.makeText(Causes_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = ACTION_CONSULT;
                } catch (IllegalStateException data) {
                    data.printStackTrace();

                    Toast.makeText(Causes_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = ACTION_ORDER;


                } catch (IllegalStateException data) {
                    data.printStackTrace();

                    Toast.makeText(Causes_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = ACTION_ORDER;


                } catch (IllegalStateException data) {
                    data.printStackTrace();

                    Toast.makeText(Causes_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // proLocked is refreshed in onStart, so after an unlock this button opens AllProfeatures
        // instead of recording ACTION_UNLOCK_PRO.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {

                        pendingAction = ACTION_UNLOCK_PRO;

                    } catch (IllegalStateException data) {
                        data.printStackTrace();

                        Toast.makeText(Causes_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {


                    Intent intent = new Intent(Causes_of_diarrhea.this, AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = ACTION_UNLOCK_PRO;

                    } catch (IllegalStateException data) {
                        data.printStackTrace();

                        Toast.makeText(Causes_of_diarrhea.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!proLocked) {


                    Intent intent = new Intent(Causes_of_diarrhea.this, AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });


        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient,
        // subject and body are prefilled with the app name, and if no handler exists the exception
        // is swallowed, so the tap does nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});  // recipients
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});  // recipients
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex) {
                }
            }
        });


        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);


        // Both ad containers start GONE and become visible only in onAdLoaded, so a failed or
        // skipped load leaves no empty space. The listeners on the cross layouts do nothing.
        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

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



        // The promo image opens GiftActivity and leaves this page on the back stack.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent share = new Intent(getApplicationContext(), GiftActivity.class);

                startActivity(share);
            }
        });



        // Tapping the back image goes through the same counting logic as the hardware back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        System.gc();
        Runtime.getRuntime().gc();

        utilHelper.clear();
        // When paymentChecked is false, adView1 and adView2 stay null, and onDestroy checks for
        // that.
        if (paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(adBuilder1);
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder adBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(adBuilder2);
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }


    }


    /**
     * Deletes depth-first and returns false at the first child that fails, which leaves the
     * remaining children and the directory in place. A null path, or one that is neither a file
     * nor a directory, returns false.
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
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }


    /**
     * Stores false under "check" and updates the field. The effect shows on the next onCreate,
     * when the ads are no longer requested.
     */
    private void performActionOnSubscription() {
        if (paymentChecked) {
            AppUtils.saveBoolean(paymentPrefs, "check", false);
            paymentChecked = false;
        }
    }

    /**
     * Stores false under "lock" and updates the field, so the unlock buttons switch to opening
     * AllProfeatures right away.
     */
    private void performActionOnAbout() {
        if (proLocked) {
            AppUtils.saveBoolean(proPrefs, "lock", false);
            proLocked = false;
        }
    }

    /**
     * Re-reading here picks up flags changed while another screen was in front. Only the fields
     * change; ads and button images keep their onCreate state.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }

    /**
     * Saves the current dietitianId together with a fixed instruction text into orderPrefs. d
     * relies on this when it reads "dietitian" back.
     */
    private void performActionOnConsult() {

        AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianId, "info",
                "you need to email this order number to our support team.Please press following Button to send us your order number :-");
    }

    /**
     * Stores empty strings for "diet.chart" and "info1" in the "sampleuser" preferences. Mode 0 is
     * MODE_PRIVATE.
     */
    private void performActionOnOrder() {

        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
    }







    @Override
    public void onDestroy()
    {
        // Resetting each background to 0 drops the drawable from the view before the activity is
        // torn down.
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);
        imageView5.setBackgroundResource(0);
        imageView6.setBackgroundResource(0);
        imageView7.setBackgroundResource(0);
        imageView8.setBackgroundResource(0);
        imageView9.setBackgroundResource(0);
        imageView10.setBackgroundResource(0);
        imageView11.setBackgroundResource(0);




        // An ad view is created only when ads were requested in onCreate, hence the null checks.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();




        // The app's whole cache directory is removed every time this page is destroyed, not just
        // files this page wrote.
        deleteCache(this);
        AppUtils.cleanUp();

        try
        {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;

        }

        catch(Exception ex){AppUtils.logException("Exception: ",ex,"Constraints");}

    }
    /**
     * Any exception from the recursive delete is caught and printed, so a failed cache delete
     * never stops onDestroy.
     */
    private static void deleteCache(Activity context)
    {
        try
        {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
