/*
 * Shows a screen with two matching sets of order, consult, contact and unlock-pro buttons, plus
 * optional banner ads and a rate-us dialog reached by back presses. onCreate and onStart load
 * flags from several SharedPreferences files. The order, consult and locked unlock-pro taps only
 * record a purchase kind in pendingAction, and d later reads that field to decide which prefs
 * entries to change when a result arrives. On result code 0, d also closes this screen, opens
 * MainActivity and passes each qualifying purchase token to billingClient. onBackPressed keeps a
 * persisted back-press count that decides when the dialog appears, and onDestroy releases the ads
 * and deletes the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.annotation.SuppressLint;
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
import app.ui.listeners2.JuvenileLupusInAppSkuLoader;
import app.ui.listeners2.JuvenileLupusResultListener;
import app.ui.listeners2.JuvenileLupusDismissListener;
import app.ui.listeners2.AppLinkClickListener2;
import app.ui.listeners2.FeedbackEmailClickListener2;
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
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("ALL")
public class juvenilelupus extends Activity implements i{

    /**
     * Fields without a suffix come from the R.id.include section and fields ending in 2 come from
     * R.id.include1; onCreate gives each pair the same behaviour, so a change to one listener must
     * be copied to its twin.
     */
    public Button orderButton, consultButton,contactUsButton,unlockProButton,orderButton2, consultButton2,contactUsButton2,unlockProButton2;
    public ImageView backImage,subImage,promoImage;

    /**
     * A new dialog is built on every back press once visitCount is 3; the field only holds the
     * latest one.
     */
    public AlertDialog rateDialog;
    /**
     * Files opened in private mode: paymentPrefs is "payment", myPrefs is "MyPref", proPrefs is
     * "pro" and adPrefs is "my pref1"; dietPrefs is the file holding "dietitian", "info",
     * "diet.chart" and "info1".
     */
    public SharedPreferences paymentPrefs,myPrefs, proPrefs,dietPrefs,adPrefs;

    /**
     * Both flags default to true when their key is missing: proLocked mirrors "lock" in pro and
     * paymentChecked mirrors "check" in payment. d sets each flag to false together with its
     * stored key. Ads load only while paymentChecked is true.
     */
    public boolean proLocked,paymentChecked;
    /**
     * Mirrors the int "key" in MyPref and moves from 0 through 3 in onBackPressed. The field
     * starts at 0, which is the default used when the key is absent.
     */
    public int visitCount;

    public LinearLayout crossLayout1, crossLayout2, adContainer1,adContainer2;

    /**
     * Loaded from "dietitian" in onCreate with an empty default; d replaces it with a() of the
     * first entry returned for "inapp".
     */
    public String orderNumber;

    /**
     * Cleared both before and after the listeners are wired in onCreate.
     */
    public MemoryCache cleaner = new MemoryCache();
    public AdView topAdView,bottomAdView;

    /**
     * Built once in onCreate. d calls its c with "inapp" and its a with each purchase token.
     */
    public a_2 billingClient;

    // Purchase selected by the last button press: 1 = pro unlock, 2 = payment, 3 = dietitian, 4 = diet chart
    public int pendingAction;


    /**
     * Branches on result.a. Codes 0 and 7 both apply the same prefs change chosen by
     * pendingAction; code 1 and any other value change nothing. Only code 0 also reads the "inapp"
     * list, switches screens and hands tokens on.
     */
    @Override
    public void d(e result, List<h> purchases) {
        int responseCode = result.a;
        if(responseCode== 0) {
            // orderNumber is read before the pendingAction branch so case 3 can store it. If the
            // returned list is empty, get(0) throws IndexOutOfBoundsException before any prefs
            // change.
            h.a_2 purchasesResult = this.billingClient.c("inapp");
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Example: pendingAction 1 with proLocked true writes lock=false to pro and clears the
            // field, so the next onCreate gives both unlock buttons the go_to_pro_feature
            // background. A repeat result finds proLocked already false and writes nothing.
            if (pendingAction == 2) {
                if (paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            } else if(pendingAction == 1) {
                if (proLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }else if (pendingAction==3){
                // Case 3 stores orderNumber under "dietitian" and the instruction text under
                // "info" through the editor overload, then reads "dietitian" back into orderNumber
                // with " " as its default.
                AppUtils.putStrings( dietPrefs.edit(),"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                orderNumber=dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");

            }else if (pendingAction==4){
                // Case 4 writes empty strings under "diet.chart" and "info1" through the
                // SharedPreferences overload of putStrings.
                AppUtils.putStrings( dietPrefs,"diet.chart", "", "info1", "" );
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }

            // finish only marks this activity for closing, so the lines after it still run:
            // MainActivity is started and the token loop below executes.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // A purchase is handed on only when b() returns 1, and it must then have a non-null
            // c(). That value becomes field a of a new f, which goes to billingClient.a with a
            // JuvenileLupusResultListener bound to this activity. If c() is null,
            // IllegalArgumentException is thrown after the prefs change and the screen switch have
            // already happened.
            Iterator iterator = purchases.iterator();
            while(iterator.hasNext()) {
                h purchase = (h)iterator.next();
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = token;
                    JuvenileLupusResultListener consumeListener = new JuvenileLupusResultListener(this);
                    this.billingClient.a(consumeParams, consumeListener);
                }
            }
        }else if (responseCode == 1) {
        }else if (responseCode == 7) {
            // Code 7 repeats the code 0 prefs changes but keeps this screen open, reads no list
            // and passes nothing to billingClient. In case 3, orderNumber keeps whatever value it
            // already had.
            if (pendingAction == 2) {
                if (paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked=false;
                }
            } else if(pendingAction == 1) {
                if (proLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }else if (pendingAction==3){
                AppUtils.putStrings( dietPrefs.edit(),"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                orderNumber=dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");

            }else if (pendingAction==4){
                AppUtils.putStrings( dietPrefs,"diet.chart", "", "info1", "" );
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
        }

    }





    /**
     * Each press raises visitCount by one up to 3 and writes it to "key" in MyPref with apply, so
     * the count survives restarts. Trace: a stored 1 becomes 2 and the screen finishes; the next
     * press makes it 3 and shows the dialog instead of finishing. From then on, every press shows
     * the dialog and this method never finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (visitCount==0){
            visitCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        }else
        if (visitCount == 1) {
            visitCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        } else if (visitCount==2){
            visitCount =3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", visitCount);
            editor.apply();
        }


        if (visitCount == 3) {

            // setContentView comes after show, so the rateus layout replaces the content
            // AlertDialog installs when it is first shown. Because the dialog is not cancelable,
            // the back key and outside taps do not dismiss it.
            rateDialog = new AlertDialog.Builder(juvenilelupus.this).create();

            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");


            // These lookups work only after setContentView. If rateus lacks bawesome, breason or
            // blater, the setOnClickListener calls below throw NullPointerException.
            Button okButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button tryButton = (Button) rateDialog.findViewById(R.id.breason);
            Button cancelButton = (Button) rateDialog.findViewById(R.id.blater);


            okButton.setOnClickListener(new AppLinkClickListener2(this));
            cancelButton.setOnClickListener(new JuvenileLupusDismissListener(this));
            tryButton.setOnClickListener(new FeedbackEmailClickListener2(this));
        }
        else {
            finish();
        }


    }

    /**
     * Loads the flags, wires both button sets and the images, then requests ads only when
     * paymentChecked is set. The empty finally lets any exception from this body propagate.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.juvnilelupus);

            System.gc();
            Runtime.getRuntime().gc();
            cleaner.clear();

            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked= paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // In a fresh instance the field is still 0, so a missing key gives 0.
            visitCount = myPrefs.getInt("key", visitCount);

            adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            adPrefs.getInt("ads",0);

            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            proLocked= proPrefs.getBoolean("lock", true);


            // Both sections come from the same include layout, but the second copy's button ids
            // end in 1.
            View firstSection = findViewById(R.id.include);

            View secondSection = findViewById(R.id.include1);
            orderButton = (Button) firstSection.findViewById(R.id.order);
            consultButton = (Button)  firstSection.findViewById(R.id.consult);
            contactUsButton = (Button) firstSection.findViewById(R.id.contact_us);
            unlockProButton = (Button) firstSection.findViewById(R.id.unlock_pro);

            orderButton2 = (Button) secondSection.findViewById(R.id.order1);
            consultButton2 = (Button) secondSection.findViewById(R.id.consult1);
            contactUsButton2 = (Button) secondSection.findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) secondSection.findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            // The default here is an empty string, while d reads the same key back with " ".
            orderNumber = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart", "");
            dietPrefs.getString("info1", "");



            // The unlock buttons get their background only here, from the proLocked value read
            // above; onStart reloads the flag but does not touch the buttons.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }

            // Built after the prefs are loaded and before any listener can set pendingAction. e
            // then receives a JuvenileLupusInAppSkuLoader holding this activity.
            billingClient = new b_2(null, true, this, this);



            billingClient.e(new JuvenileLupusInAppSkuLoader(this));

            // Both consult buttons only set pendingAction to 3, and both order buttons set it to
            // 4. Nothing else happens on the tap; d reads the value when a result arrives.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction=3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juvenilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                }
            });

            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction=3;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juvenilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction=4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juvenilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            });

            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        pendingAction=4;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(juvenilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            });



            // While proLocked is true, a tap records pendingAction 1; once d or onStart has
            // cleared the flag, the same button opens AllProfeatures instead.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked){
                        try {
                            pendingAction=1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(juvenilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    }else if (!proLocked){
                        Intent proFeaturesIntent = new Intent(juvenilelupus.this, AllProfeatures.class);
                        startActivity(proFeaturesIntent);
                    }
                }
            });

            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (proLocked){
                        try {
                            pendingAction=1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(juvenilelupus.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                        }
                    }else if (!proLocked){
                        Intent proFeaturesIntent = new Intent(juvenilelupus.this, AllProfeatures.class);
                        startActivity(proFeaturesIntent);
                    }
                }
            });

            // Builds a mailto: SENDTO intent with a fixed recipient, and a subject and body that
            // include the app_name string, then shows it through a chooser. If no activity can
            // take it, the exception is swallowed and the user sees nothing.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Example Technical Support" + "\nI downloaded your App "+getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }

                }
            });

            contactUsButton2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Example Technical Support" + "\nI downloaded your App "+getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });

            promoImage= (ImageView) findViewById(R.id.promo);

            subImage= (ImageView) findViewById(R.id.sub);

            backImage= (ImageView) findViewById(R.id.back);



            crossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
            crossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);



            adContainer1 = (LinearLayout) findViewById(R.id.linearads1);

            adContainer2 = (LinearLayout) findViewById(R.id.linearads2);




            // Both containers stay hidden until an ad loads; each onAdLoaded below reveals only
            // its own container.
            adContainer1.setVisibility(View.GONE);
            adContainer2.setVisibility(View.GONE);


            crossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            crossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // The promo image opens GiftActivity from the application context.
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent proFeaturesIntent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(proFeaturesIntent);
                }
            });
            // The back image routes through onBackPressed, so it also advances visitCount and can
            // bring up the rating dialog.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    onBackPressed();



                }
            });



            System.gc();
            Runtime.getRuntime().gc();
            cleaner.clear();

            // Ads are requested only until d stores check=false in payment; after that, neither
            // AdView field is assigned and both stay null.
            if (paymentChecked) {
                // The AdView is assigned inside the argument list, so topAdView is set before
                // loadAd and setAdListener use it; the same pattern is used for bottomAdView.
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView = (AdView) findViewById(R.id.adView1), View.GONE);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                topAdView.loadAd(adRequest);
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adContainer1.setVisibility(View.VISIBLE);
                    }
                });


                AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView = (AdView) findViewById(R.id.adView2), View.GONE);
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adContainer2.setVisibility(View.VISIBLE);
                    }
                });
            }
        } finally {
        }
    }



    /**
     * The null checks matter because the AdView fields are assigned only when paymentChecked was
     * true in onCreate. The whole cache directory is then deleted, with any exception caught and
     * printed. The final try always reaches its catch, because throw null raises a
     * NullPointerException, which is logged with the tag "Constraints".
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try { deleteRecursive(getCacheDir());
        } catch (Exception e) { e.printStackTrace(); }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e){
            AppUtils.logException( "Exception: ", e ,"Constraints");
        }

    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. It stops at the first child that cannot be deleted and returns false,
     * leaving later entries and the directory in place. null, or a path that is neither a file nor
     * a directory (such as a missing one), returns false. Example: for cache holding a.txt and
     * sub/b.txt, entries go in list order, sub's b.txt before sub, and cache itself last.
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
     * Reloads the pro, payment and visit-count values on every start so results written while the
     * screen was stopped are seen. It does not refresh the button backgrounds or ads. visitCount
     * uses its current field value as the default.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked= proPrefs.getBoolean("lock",true);

        paymentPrefs = getSharedPreferences("payment",Context.MODE_PRIVATE);
        paymentChecked= paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        visitCount = myPrefs.getInt("key", visitCount);

        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads",0);

        super.onStart();

    }
}
