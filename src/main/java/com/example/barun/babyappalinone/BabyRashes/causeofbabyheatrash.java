/*
 * Shows a heat-rash page with order, consult, pro and contact buttons in two included button bars,
 * optional banner ads, and a rating dialog reached through repeated back presses. State lives in
 * SharedPreferences: 'pro'/'lock' and 'payment'/'check' default to true and are read in onCreate
 * and again in onStart, while 'MyPref'/'key' holds the back-press stage. The buttons only store a
 * number in pendingAction. d later reads that number to decide which preference to clear or write,
 * then on code 0 closes this screen, opens MainActivity and passes each qualifying entry's token
 * to the client's a method. onDestroy releases the ads and deletes the cache directory through
 * deleteRecursive.
 */
package com.example.barun.babyappalinone.BabyRashes;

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
import app.listeners.CauseHeatrashBillingSetupListener;
import app.listeners.CauseHeatrashEmailListener;
import app.listeners.ClearPrefsClickListener;
import app.listeners.PurchaseStateLogger;
import app.listeners.RateAppClickListener4;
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

public class causeofbabyheatrash extends Activity implements i{

    /**
     * Built in onCreate and used by d both to read c("inapp") and to send token parameters through
     * a(...).
     */
    public a_2 billingClient;
    // purchase chosen by the last button: 1 unlock pro, 3 consult, 4 order
    public int pendingAction;
    /**
     * Starts as the 'dietitian' string from the 'ashish' preferences, empty when absent, and d
     * replaces it with the first entry's a() from c("inapp").
     */
    public String dietitianInfo;
    public ImageView promoImage;
    public SharedPreferences adPrefs;
    public ImageView subImage;
    public ImageView backImage;
    public ImageView pictureImage;

    public AdView topAdView,bottomAdView;
    public AlertDialog rateDialog;
    public MemoryCache cacheCleaner=new MemoryCache();
    public SharedPreferences myPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences proPrefs;
    /**
     * Mirrors 'pro'/'lock'; true, the default, means the pro option is still locked. While true
     * the unlock buttons set pendingAction to 1 instead of opening AllProfeatures, and d clears it
     * on action 1.
     */
    public boolean proUnlocked;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors 'payment'/'check'; while true, the default, onCreate loads both banners, and d turns
     * it false on action 2.
     */
    public boolean paymentChecked;
    /**
     * Back-press counter persisted as 'MyPref'/'key'; it runs from 0 to 3, and the rating dialog
     * appears at 3.
     */
    public int rateStage=0;
    public Button unlockProButton;
    public Button orderButton;
    public Button consultButton;
    public  Button orderButton1;
    public  Button consultButton1,unlockProButton1,contactUsButton1;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsLayout1;
    public LinearLayout adsCrossLayout2;
    public LinearLayout adsLayout2;
    public Button contactUsButton;

    @Override
    public void d(e responseCode, List<h> purchases) {
        int code = responseCode.a;
        if (code == 0) {

            // get(0) needs at least one entry, so an empty list throws IndexOutOfBoundsException
            // before any preference changes. info1 takes the same first a() value and is only
            // overwritten for action 4.
            h.a_2 result = this.billingClient.c("inapp");
            this.dietitianInfo = result.a.get(0).a();
            String info1 = result.a.get(0).a();


            // Each flag is written false only while it is still true, so repeated calls for the
            // same action leave storage untouched.
            if(this.pendingAction ==2)
            {


                if (paymentChecked == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);

                    paymentChecked=false;
                }
            }
            else if(this.pendingAction==1)
            {
                if (proUnlocked == true) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    proUnlocked=false;
                }

            }
            else if(this.pendingAction==3)
            {
                // Hands the 'ashish' editor two key/value pairs: the freshly read dietitianInfo
                // under 'dietitian' and the email prompt under 'info'. The next line reads
                // 'dietitian' back with a single space as the default.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianInfo=dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");


            }
            else if(this.pendingAction==4)
            {
                // Writes empty 'diet.chart' and 'info1' values through the 'sampleuser'
                // preferences; the reads below use myPrefs, the 'MyPref' file, with empty
                // defaults.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");

                myPrefs.getString("diet.chart","");
                info1=myPrefs.getString("info1","");

            }
            // finish() only marks the activity to close, so MainActivity is still started and the
            // loop below still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            // Each entry whose b() returns 1 has its token wrapped in an f and sent through
            // billingClient.a with a PurchaseStateLogger; other entries are skipped.
            Iterator<h> purchaseIterator = purchases.iterator();

            while(purchaseIterator.hasNext()) {
                h purchase = purchaseIterator.next();
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    // A null token throws here, and later entries in the list are never sent.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        f consumeParams = new f();
                        consumeParams.a = token;
                        PurchaseStateLogger listener = new PurchaseStateLogger(this);
                        this.billingClient.a(consumeParams, listener);
                    }
                }
            }
        } else if (code != 1) {
            // Same per-action updates as the code 0 path, but without finishing, opening
            // MainActivity or sending tokens.
            if (code == 7) {
                if(this.pendingAction==2)
                {

                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);

                        paymentChecked=false;
                    }
                }
                else if(this.pendingAction==1)
                {
                    if (proUnlocked== true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);

                        proUnlocked=false;
                    }

                }
                else if(this.pendingAction==3)
                {
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");

                    dietitianInfo=dietPrefs.getString("dietitian"," ");
                    myPrefs.getString("info"," ");


                }
                else if(this.pendingAction==4)
                {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");

                    myPrefs.getString("diet.chart","");
                    myPrefs.getString("info1","");

                }

            }
        }

    }



    @Override
    public void onBackPressed(){
        // Each press moves rateStage one step and persists it with apply(). For example, a stored
        // 0 becomes 1 and the screen closes; the press on the next visit makes 2; the one after
        // that makes 3 and shows the dialog. At 3 none of these branches match, so every later
        // press shows the dialog again while the stored value stays 3.
        if(rateStage==0)
        {
            rateStage=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateStage);
            editor.apply();

        }
        else if(rateStage==1)
        {
            rateStage=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateStage);
            editor.apply();

        }
        else if(rateStage==2)
        {
            rateStage=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",rateStage);
            editor.apply();

        }

        // Checked after the increment, so the press that reaches 3 shows the dialog instead of
        // finishing.
        if(rateStage==3)
        {
            rateDialog = new AlertDialog.Builder(causeofbabyheatrash.this).create();
            rateDialog.show();
            // The rateus layout is set after show(), and the findViewById calls below look up its
            // buttons inside that layout.
            rateDialog.setContentView(R.layout.rateus);
            // Back presses do not dismiss this dialog; the three buttons below receive the user's
            // choice.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton=(Button)rateDialog.findViewById(R.id.bawesome);
            Button reasonButton=(Button)rateDialog.findViewById(R.id.breason);
            Button laterButton=(Button)rateDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new RateAppClickListener4(this));
            laterButton.setOnClickListener(new ClearPrefsClickListener(this));
            reasonButton.setOnClickListener(new CauseHeatrashEmailListener(this));


        }
        else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.causeofbabyheatrash);
            // Both flags default to true, so on a first run ads are requested and the pro buttons
            // show the unlock_pro image.
            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check",true);
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // The current rateStage, 0 on a new instance, is used when 'key' is unset.
            rateStage = myPrefs.getInt("key", rateStage);
            adPrefs = getSharedPreferences("my pref1",Context.MODE_PRIVATE);
            int countNumber=adPrefs.getInt("ads",0);
            proPrefs= getSharedPreferences("pro", Context.MODE_PRIVATE);
            proUnlocked=proPrefs.getBoolean("lock",true);
            // The two included bars use different ids (order versus order1, and so on), and each
            // pair of matching buttons gets the same behaviour below.
            View includeOne = findViewById(R.id.include);
            orderButton = (Button)includeOne.findViewById(R.id.order);
            consultButton = (Button) includeOne.findViewById(R.id.consult);
            contactUsButton=(Button) includeOne.findViewById(R.id.contact_us);
            unlockProButton = (Button) includeOne.findViewById(R.id.unlock_pro);

            View includeTwo = findViewById(R.id.include1);
            orderButton1 = (Button)includeTwo.findViewById(R.id.order1);
            consultButton1 = (Button)includeTwo.findViewById(R.id.consult1);
            contactUsButton1=(Button) includeTwo.findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) includeTwo.findViewById(R.id.unlock_pro1);

            dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
            dietitianInfo=dietPrefs.getString("dietitian","");
            dietPrefs.getString("info","");
            String info2=dietPrefs.getString("diet.chart","");
            info2=dietPrefs.getString("info1","");

            // The image choice reflects proUnlocked only at creation; onStart refreshes the field
            // but not these backgrounds.
            if(proUnlocked==false)
            {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else
            {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }

            // This activity, which implements i, is passed as both of the last two arguments; e is
            // then called with a setup listener built from this activity.
            this.billingClient = new b_2(null, true, this, this);
            this.billingClient.e(new CauseHeatrashBillingSetupListener(this));

            // The consult and order buttons only record 3 or 4 in pendingAction for d to act on.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        pendingAction = 3;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(causeofbabyheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        pendingAction = 3;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(causeofbabyheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {


                        pendingAction = 4;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(causeofbabyheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        pendingAction = 4;
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                        Toast.makeText(causeofbabyheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    // When true (locked), records action 1; when false, opens AllProfeatures
                    // instead.
                    if (proUnlocked == true) {
                        try {


                            pendingAction = 1;
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(causeofbabyheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }


                    }
                    else if(proUnlocked==false) {
                        Intent intent = new Intent(causeofbabyheatrash.this,AllProfeatures.class);
                        startActivity(intent);

                    }

                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (proUnlocked == true) {
                        try {


                            pendingAction = 1;
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            Toast.makeText(causeofbabyheatrash.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }


                    }
                    else if(proUnlocked==false) {
                        Intent intent = new Intent(causeofbabyheatrash.this,AllProfeatures.class);
                        startActivity(intent);

                    }

                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds an ACTION_SENDTO mail with a mailto: URI, one recipient, a subject
                    // naming the app and a greeting body. If no activity can take it, the click
                    // does nothing.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear kidsapp.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        return;
                    }
                }
            });
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear kidsapp.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        return;
                    }
                }
            });



            promoImage=(ImageView) findViewById(R.id.promo);
            subImage=(ImageView) findViewById(R.id.sub);
            backImage=(ImageView) findViewById(R.id.back);
            pictureImage=(ImageView) findViewById(R.id.image1);

            pictureImage.setBackgroundResource(R.drawable.rash_pic15);
            adsCrossLayout1=(LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2=(LinearLayout) findViewById(R.id.AdsCross2);

            adsLayout1=(LinearLayout) findViewById(R.id.linearads1);
            // Ad containers start gone and are shown only from onAdLoaded, so they stay hidden
            // when no ad loads or when paymentChecked is false.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2=(LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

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

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(intent);
                }
            });

            // Routes the back image through onBackPressed, so it advances the same rating counter.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });



            // Requests collection through both System.gc and Runtime. cacheCleaner.clear() runs
            // here, again at the end of onCreate, and in onDestroy.
            System.gc();
            Runtime.getRuntime().gc();
            cacheCleaner.clear();


            // topAdView and bottomAdView are only assigned here, so they stay null when
            // paymentChecked is false; onDestroy checks for that.
            if(paymentChecked==true)
            {
                topAdView=(AdView)findViewById(R.id.adView1);
                AdRequest.Builder adRequest1=AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest=new AdRequest(adRequest1);
                topAdView.loadAd(adRequest);
                // Each listener shows both the AdView and its surrounding layout once its ad
                // arrives.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                bottomAdView=(AdView)findViewById(R.id.adView2);
                AdRequest.Builder adRequest2=AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest3=new AdRequest(adRequest2);
                bottomAdView.loadAd(adRequest3);
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });


            }
            AppUtils.afterCreate();
            cacheCleaner.clear();

        } catch (Throwable throwable) {
            throw throwable;
        }
    }
    @Override
    public void onDestroy() {
        // The null checks cover the case where onCreate skipped ad loading.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Passing 0 removes the rash picture's background resource.
        pictureImage.setBackgroundResource(0);

        try {
            // Removes the cache directory together with its contents; any exception is printed and
            // does not stop the rest of onDestroy.
            deleteRecursive(causeofbabyheatrash.this.getCacheDir());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        AppUtils.cleanUp();
        cacheCleaner.clear();
        try {
            // PurchaseApplication.initialize and the cache lookup share one try, so an exception
            // from either goes to AppUtils.logException with the 'Constraints' tag.
            PurchaseApplication.initialize();

            // context1 is never set, so this always throws and is logged below
            Context context1 = null;
            File cacheDir = context1.getCacheDir();
        } catch (Exception exception) {
            AppUtils.logException("Exception: ", exception, "Constraints");
        }

    }

    /**
     * Deletes depth first: a directory's children, in the order list() gives, go before the
     * directory itself. The first child that fails makes it return false at once, leaving later
     * siblings in place. Example: a dir holding a.txt and sub/b.txt deletes a.txt, b.txt, sub,
     * then dir, and returns true. Null, or a path that is neither a file nor a directory (such as
     * a missing one), returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
            {
                if (!deleteRecursive(new File(fileOrDirectory, children[i])))
                    return false;
            }
            return fileOrDirectory.delete();
        } else if(fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {

        // Re-reads the flags each time the screen starts, so values saved by other screens reach
        // the click handlers and d.
        proPrefs= getSharedPreferences("pro", Context.MODE_PRIVATE);
        proUnlocked=proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // rateStage keeps its in-memory value when 'key' is missing.
        rateStage = myPrefs.getInt("key", rateStage);
        adPrefs = getSharedPreferences("my pref1",Context.MODE_PRIVATE);
        int countNumber=adPrefs.getInt("ads",0);
        super.onStart();

    }


}
