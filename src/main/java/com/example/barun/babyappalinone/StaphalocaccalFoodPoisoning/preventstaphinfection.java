/*
 * Shows four fixed images about preventing staph infection, plus two copies of a bar with order,
 * consult, contact and unlock buttons, optional banner ads and a rate-us dialog reached through
 * back presses. onCreate and onStart read flags from several SharedPreferences files. Those flags
 * decide which unlock drawable is shown and whether the ads load. The consult, order and locked
 * unlock buttons only store a code in pendingAction. When d later receives a response value of 0
 * or 7, it reads that code to clear the matching flag or to write order text to preferences.
 * onDestroy releases the ads and images and removes the cache directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.menu.handlers.FeedbackEmailClickListener;
import app.menu.handlers.PreventBillingSetupListener;
import app.menu.handlers.PreventPurchaseStateListener;
import app.menu.handlers.InfectionRateAppClickListener;
import app.menu.handlers.InfectionDismissClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class preventstaphinfection extends Activity implements i {

    /**
     * Built in onCreate with this activity as the last two arguments; d calls its c and a methods,
     * so d depends on onCreate having run first.
     */
    public a_2 billingClient;


    /**
     * Cleared twice in onCreate, once before the preferences are read and again after all views
     * are wired.
     */
    public MemoryCache billingHelper = new MemoryCache();
    /**
     * Holds the "check" flag, which defaults to true; while it is true, onCreate loads both banner
     * ads.
     */
    public SharedPreferences paymentPrefs;


    /**
     * In-memory copy of "check"; d sets it false together with the stored value when pendingAction
     * is 2.
     */
    public boolean paymentchecked;


    public SharedPreferences myPrefs;

    /**
     * Back-press step counter stored under "key" in MyPref. Each back press moves it one step,
     * from 0 up to 3, and saves it. A stored value above 3 matches no branch in onBackPressed, so
     * back simply finishes.
     */
    public int appState=0;

    public SharedPreferences pref1Prefs;


    public AlertDialog rateUsDialog;


    /**
     * Defaults to true until d clears "lock" in the pro preferences. It selects the unlock
     * drawable and decides whether the unlock buttons record pendingAction 1 or open
     * AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    /**
     * Code read by d: 1 for unlock, 3 for consult, 4 for order, and 2 for the payment flag. The
     * starting value 0 matches no branch in d.
     */
    public int pendingAction;


    /**
     * Starts as the "dietitian" string read in onCreate (empty if missing); d overwrites it with
     * the first fetched item's a() when the response value is 0.
     */
    public String dietitianOrder;

    public AdView adView1,adView2;
    public ImageView backImage,promoImage,subImage;
    public LinearLayout adsLayout1,adsLayout2;
    public ImageView imageView1,imageView3,imageView2,imageView4;
    /**
     * These four buttons live inside the include layout; the fields on the last line of this group
     * are the same four inside include1 and get identical listeners.
     */
    public Button consultButton,orderButton,contactUsButton,unlockProButton;
    public SharedPreferences orderPrefs;
    public LinearLayout adsCrossLayout1,adsCrossLayout2;
    public Button orderButton1,consultButton1,unlockProButton1,contactUsButton1;



    /**
     * Trace for a first-time user: the first press moves the state from 0 to 1, which is not 3, so
     * the activity finishes. The third press overall moves it from 2 to 3 and shows the dialog in
     * that same call. After that, no branch changes 3, so every later press shows the dialog again
     * instead of finishing.
     */
    public void onBackPressed(){
        if (appState==0) {
            appState = 1;
            myPrefs= getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor1=myPrefs.edit();
            editor1.putInt("key",appState);
            editor1.apply();

        }

        else if (appState==1){


            appState=2;
            myPrefs= getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor1=myPrefs.edit();
            editor1.putInt("key",appState);
            editor1.apply();

        }


        else if (appState==2){

            appState=3;
            myPrefs= getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor1=myPrefs.edit();
            editor1.putInt("key",appState);
            editor1.apply();

        }



        // This check runs after the increments, which is why the press that moves the state from 2
        // to 3 already shows the dialog.
        if (appState==3 ){


            // show() is called before setContentView so that the rateus layout becomes the
            // dialog's content; the three buttons are then looked up in that layout.
            rateUsDialog =new AlertDialog.Builder(preventstaphinfection.this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Back presses and touches outside the dialog do not dismiss it.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button awesome=(Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reason=(Button) rateUsDialog.findViewById(R.id.breason);
            Button later=(Button) rateUsDialog.findViewById(R.id.blater);

            // Each listener receives this activity.
            awesome.setOnClickListener(new InfectionRateAppClickListener(this));
            later.setOnClickListener(new InfectionDismissClickListener(this));
            reason.setOnClickListener(new FeedbackEmailClickListener(this));

        }
        else
            finish();
    }



    /**
     * Loads the layout and reads the stored flags, then chooses the unlock drawable and starts the
     * billing client setup. It then wires every button and image and loads ads only when
     * paymentchecked is true.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preventstaphinfection);
        // System.gc and Runtime.gc only ask the runtime for a collection, which it may ignore.
        System.gc();
        Runtime.getRuntime().gc();
        billingHelper.clear();
        paymentPrefs =getSharedPreferences("payment", 0);
        paymentchecked=paymentPrefs.getBoolean("check",true);



        myPrefs= getSharedPreferences("MyPref",MODE_PRIVATE);



        // The field's current value 0 acts as the default, so a missing key leaves appState at 0.
        appState = myPrefs.getInt("key",appState);



        pref1Prefs= getSharedPreferences("my pref1",MODE_PRIVATE);

        int a1=pref1Prefs.getInt("ads",0);

        proPrefs =getSharedPreferences("pro", 0);
        proLocked=proPrefs.getBoolean("lock",true);




        // Each button is found by id inside an included layout, so the include and include1 views
        // must exist in this layout or findViewById returns null and the cast call throws.
        orderButton=(Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1=(Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1=(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs =getSharedPreferences("ashish", 0);
        dietitianOrder = orderPrefs.getString("dietitian", "");
        String info1= orderPrefs.getString("info", "");
        String dietChart= orderPrefs.getString("diet.chart", "");
        String dietInfo= orderPrefs.getString("info1", "");



        // An unlocked user sees go_to_pro_feature on both unlock buttons; a locked user sees
        // unlock_pro.
        if(!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        }else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }



        // The setup listener is handed this activity, and the client is created before any button
        // can set pendingAction.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new PreventBillingSetupListener(this));



        // Consult only records code 3 for d to handle; nothing else happens on the tap.
        consultButton.setOnClickListener(new View.OnClickListener() {




            public void onClick(View v) {
                try {
                    pendingAction=3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaphinfection.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {




            public void onClick(View v) {
                try {
                    pendingAction=3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaphinfection.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Order only records code 4 for d to handle.
        orderButton.setOnClickListener(new View.OnClickListener() {




            public void onClick(View v) {
                try {
                    pendingAction=4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaphinfection.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {




            public void onClick(View v) {
                try {
                    pendingAction=4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaphinfection.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // proLocked is read at click time, so a value cleared by d takes effect here without
        // recreating the screen. While locked, the tap records 1; once unlocked, it opens
        // AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {

                    try {

                    pendingAction=1;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(preventstaphinfection.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    if (!proLocked) {

                        Intent in = new Intent(preventstaphinfection.this,
                                AllProfeatures.class);
                        startActivity(in);
                    }
                }


            }



        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {

                    try {

                        pendingAction=1;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(preventstaphinfection.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    if (!proLocked) {

                        Intent in = new Intent(preventstaphinfection.this,
                                AllProfeatures.class);
                        startActivity(in);
                    }
                }


            }



        });


        // ACTION_SENDTO with a mailto URI limits matches to email apps. The subject and body
        // include the app_name string. ActivityNotFoundException from starting the chooser is
        // caught and ignored.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                        i.setData(Uri.parse("mailto:"));
                        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@healthapp.example"});
                        i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                      i.putExtra(Intent.EXTRA_TEXT   , "Dear Healthapp.example Technical Support\n"
                        +"I downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                        try {
                startActivity(Intent.createChooser(i, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
            }
            }
        });

        // Same mail intent as the first contact button, for the copy inside include1.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT   , "Dear Healthapp.example Technical Support\n"
                        +"I downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });



        promoImage=(ImageView) findViewById(R.id.promo);
        subImage=(ImageView) findViewById(R.id.sub);
        backImage=(ImageView) findViewById(R.id.back);
        imageView1 =(ImageView) findViewById(R.id.image1);
        imageView2 =(ImageView) findViewById(R.id.image2);
        imageView3 =(ImageView) findViewById(R.id.image3);
        imageView4 =(ImageView) findViewById(R.id.image4);


        // Backgrounds are set here and reset to 0 in onDestroy.
        imageView1.setBackgroundResource(R.drawable.image25_sta);
        imageView2.setBackgroundResource(R.drawable.image26_sta);
        imageView3.setBackgroundResource(R.drawable.image27_sta);
        imageView4.setBackgroundResource(R.drawable.image28_sta);

        adsCrossLayout1=(LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout) findViewById(R.id.AdsCross2);




        adsLayout1=(LinearLayout) findViewById(R.id.linearads1);
        adsLayout2=(LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and become visible only in onAdLoaded, so if loading
        // fails or ads are skipped, they stay hidden.
        adsLayout1.setVisibility(View.GONE);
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



        // Opens GiftActivity using the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =  new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);



            }
        });


        // Routes through onBackPressed, so this tap advances the same rate-us counter as the
        // system back button.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });




        System.gc();
        Runtime.getRuntime().gc();
        billingHelper.clear();



        // When "check" is false, neither AdView is looked up, so both stay null; onDestroy checks
        // for that.
        if(paymentchecked) {
            adView1 =(AdView) findViewById(R.id.adView1);
            AdRequest adRequest1= new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));
            adView1.loadAd(adRequest1);

            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Each AdView and its container are shown together only after that ad has
                    // loaded.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest2=new AdRequest(AppUtils.newAdRequestBuilder(adView2, View.GONE));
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
     * Destroys whichever AdViews exist, clears the four image backgrounds, then deletes the cache
     * directory and calls AppUtils.cleanUp. Any exception from the cache deletion is printed, and
     * the method continues.
     */
    public void onDestroy(){
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);

        try {
            deleteRecursive(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // the follow-up call always has a null receiver, so this always ends in the catch below
            throw null;

        } catch (Exception e) {
            // The thrown exception is logged with the "Constraints" label, and the method returns.
            AppUtils.logException("Exception: ",e,"Constraints");
            return;
        }

    }


    /**
     * Works depth-first: each child is deleted before its directory, and the first failed child
     * makes the call return false, leaving later children and the directory in place. A plain file
     * is deleted directly. Null, or a path that is neither a file nor a directory, returns false.
     * Example: a directory holding files x and y deletes x, then y, then returns the result of
     * deleting the directory itself. An empty directory skips the loop.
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
        }
        else


            if(fileOrDirectory!=null && fileOrDirectory.isFile())
                return fileOrDirectory.delete();



        return false;
    }



    /**
     * Re-reads the same flags as onCreate so that values saved by d or by another screen are seen
     * when the activity becomes visible again. The unlock drawables and the ads are set only in
     * onCreate, so they are not refreshed here.
     */
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentchecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        appState = myPrefs.getInt("key", appState);

        pref1Prefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int a2=pref1Prefs.getInt("ads",0);



        super.onStart();
    }



    /**
     * Takes a result object and a list. A value of 0 in the result's field a fetches the "inapp"
     * list from billingClient and applies pendingAction. It then finishes, starts MainActivity and
     * passes qualifying tokens to billingClient.a. A value of 7 applies the same pendingAction
     * handling and nothing else. Any other value does nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {

        int responseCode = billingResult.a;
        if (responseCode == 0) {
            h.a_2 purchasesResult0 = billingClient.c("inapp");
            List<h> installmentpurchaseList = purchasesResult0.a;
            // get(0) requires the fetched list to hold at least one item; an empty list throws
            // IndexOutOfBoundsException before any branch runs.
            dietitianOrder =installmentpurchaseList.get(0).a();
            String minterns =installmentpurchaseList.get(0).a();


            // The flag is cleared both in storage, through AppUtils.saveBoolean, and in memory, so
            // the next onCreate skips the ads.
            if (pendingAction == 2) {
                if (paymentchecked) {

                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentchecked = false;

                }
            } else if (pendingAction == 1) {
                if (proLocked) {

                    // Clears "lock" in storage and in memory, so the unlock buttons open
                    // AllProfeatures from now on.
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            }

            else if (pendingAction == 3) {

                SharedPreferences.Editor editor = orderPrefs.edit();
                // Stores the order value under "dietitian" and a fixed instruction text under
                // "info", using AppUtils.putStrings on an editor of the order preferences.
                AppUtils.putStrings(editor,"dietitian",dietitianOrder, "info",    "you need to email this order number to our support team.Please press following Button to send us your order number :-");
               dietitianOrder = orderPrefs.getString("dietitian", " ");
                String infoconsult = myPrefs.getString("info", " ");

            }

            else if (pendingAction == 4) {

                // For the order code, empty strings are written under "diet.chart" and "info1" in
                // the "sampleuser" preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
                        "diet.chart",
                        "",
                        "info1",
                        "");

                String dietchartorder= myPrefs.getString("diet.chart", "");
                String infodietchart= myPrefs.getString("info1", "");

            }
            // finish() only marks the activity to close; the lines after it still run, so
            // MainActivity starts and the loop below still executes.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));


            // Only items whose b() returns 1 are handled. A null c() on such an item throws
            // IllegalArgumentException, which leaves d and skips every later item.
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchasetoken =
                            purchase.c();

                    if (purchasetoken == null) {
                        throw new IllegalArgumentException(
                                "Purchase token must be set");
                    }
                    // The token goes into field a of a new f, which is passed to billingClient.a
                    // with a listener bound to this activity.
                    f consumeParams = new f();
                    consumeParams.a = purchasetoken;
                    PreventPurchaseStateListener consumelistener =
                            new PreventPurchaseStateListener(this);
                    billingClient.a(consumeParams,
                            consumelistener);

                }

            }
        }
        else if (responseCode == 7) {

            // Same pendingAction handling as for 0, but without reading billingClient, leaving the
            // screen or touching the list. For code 3, the stored order is whatever dietitianOrder
            // already holds, for example the empty string read in onCreate when "dietitian" was
            // never saved.
            if (pendingAction == 2) {
                if (paymentchecked) {


                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentchecked = false;

                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            }

            else if (pendingAction == 3) {

                SharedPreferences.Editor editor = orderPrefs.edit();

                AppUtils.putStrings(editor,"dietitian",dietitianOrder, "info",    "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianOrder = orderPrefs.getString("dietitian", " ");
                String infoconsult = myPrefs.getString("info", " ");

            }

            else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
                        "diet.chart",
                        "",
                        "info1",
                        "");
                String dietchartorder= myPrefs.getString("diet.chart", "");
                String infodietchart= myPrefs.getString("info1", "");

            }

        }

    }




}
