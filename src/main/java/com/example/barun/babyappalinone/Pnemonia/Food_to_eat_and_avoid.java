/*
 * Hosts a screen of three fixed images, two identical button strips (order, consult, contact us,
 * unlock pro), optional banner ads and a rate-us prompt, all driven by flags kept in
 * SharedPreferences. onCreate and onStart load those flags into fields. Each paid-feature button
 * only records a code in pendingAction, and the callback d later reads that code to decide which
 * stored flag or string to overwrite. The "pro"/"lock" flag picks the unlock buttons' image and
 * target, and the "payment"/"check" flag decides whether ads are requested. onBackPressed counts
 * back presses in "MyPref" and, from the third on, shows the rate dialog instead of closing.
 */
package com.example.barun.babyappalinone.Pnemonia;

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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners4.FoodMailSupportClickListener;
import app.diet.listeners4.FoodPurchaseResponseListener;
import app.diet.listeners4.FoodPurchaseSetupListener;
import app.diet.listeners4.RateAppClickListener;
import app.diet.listeners4.ResetPrefsClickListener;
import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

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
 * Implements i by overriding d below.
 */
public class Food_to_eat_and_avoid extends Activity  implements i{

    public Button unlockProButton1,unlockProButton2,orderButton1,orderButton2,consultButton1,consultButton2,contactUsButton1,contactUsButton2;

    /**
     * Code of the last paid-feature button tapped: 1 is unlock pro, 3 consult, 4 order; d also
     * handles 2, which clears the payment flag. It starts at 0, which matches no branch in d.
     */
    public int pendingAction;

    /**
     * The files are "ashish" for dietitianPrefs, "MyPref" for myPrefs, "payment" for paymentPrefs,
     * "my pref1" for adPrefs and "pro" for proPrefs, all opened in private mode.
     */
    public SharedPreferences dietitianPrefs,myPrefs,paymentPrefs,adPrefs,proPrefs;
    public String dietitianInfo;
    public a_2 billingClient;
    /**
     * Mirrors of "pro"/"lock" and "payment"/"check", both defaulting to true when the key is
     * absent; d writes false to the prefs and to the field together so the two stay in step.
     */
    public boolean proLocked,paymentChecked;
    /**
     * Persisted under "MyPref"/"key"; it rises from 0 to 3 and never goes past 3 in this class.
     */
    public int backPressCount;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public AdView topAdView,bottomAdView;
    public ImageView imageOne,imageTwo,imageThree,promoImage,subImage,backImage;
    public AlertDialog  rateDialog;

    public MemoryCache setupHelper=new MemoryCache();

    /**
     * A responseCode.a of 0 or 7 runs the same pendingAction branch, but only 0 also closes this
     * screen, opens MainActivity and walks the purchases list; any other value does nothing.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {
        if (responseCode.a == 0) {

            // dietitianInfo takes the first entry's a(); the result of the second a() call is
            // discarded.
            h.a_2 purchasesResult = billingClient.c("inapp");

            dietitianInfo = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Each flag is flipped only if it is still set, so a repeated callback writes nothing
            // new.
            if(pendingAction==2) {
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check",false);
                    paymentChecked=false;
                }

            }
            else if(pendingAction==1){
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs, "lock",false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3){
                // Stores dietitianInfo under "dietitian" and the fixed instruction text under
                // "info" in the "ashish" file, then reads dietitianInfo back from that file, with
                // a single space as default.
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianInfo=dietitianPrefs.getString("dietitian", " ");
                String info=myPrefs.getString("info"," ");
            }
            else if(pendingAction==4){
                // Writes empty strings for "diet.chart" and "info1" into the "sampleuser" prefs
                // file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietOrder=myPrefs.getString("diet.chart", "");
                String dietorder=myPrefs.getString("info1", "");
            }

            // finish does not return from the method, so the purchases loop below still runs after
            // MainActivity is requested.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            List<h> items = purchases;
            // Only items whose b() is 1 are handed to billingClient.a; a null c() ends the loop
            // with an IllegalArgumentException, so any later items are skipped.
            for (h item : items) {
                if (item.b() == 1) {
                    String sku = item.c();
                    if (sku == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f params = new f();
                    params.a = sku;

                    billingClient.a(params, new FoodPurchaseResponseListener(this));
                }
            }

        }
        else if (responseCode.a==7){
            if(pendingAction==2) {
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check",false);
                    paymentChecked=false;
                }

            }
            else if(pendingAction==1){
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs, "lock",false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3){
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianInfo=dietitianPrefs.getString("dietitian", " ");
                String info=myPrefs.getString("info"," ");
            }
            else if(pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String dietOrder=myPrefs.getString("diet.chart", "");
                String dietorder=myPrefs.getString("info1", "");
            }
        }


    }

    @Override
    public void onBackPressed() {

        // Example: on a fresh install the count is 0; the first press stores 1 and finishes, the
        // next visit loads 1 and a press stores 2 and finishes, and on the third visit a press
        // stores 3 and shows the dialog. While the stored value stays 3, every later press shows
        // the dialog.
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
        // Checked after the increment, so the press that reaches 3 already gets the dialog.
        if (backPressCount == 3) {

            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The three buttons are looked up in this rateus layout, so each id must exist there
            // or the setOnClickListener calls below fail on null.
            rateDialog.setContentView(R.layout.rateus);
            // The back key and outside taps do not dismiss it, so leaving depends on the three
            // button listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button   blater  = (Button) rateDialog.findViewById(R.id.blater);
            Button   breason = (Button) rateDialog.findViewById(R.id.breason);
            Button   bawesome = (Button) rateDialog.findViewById(R.id.bawesome);

            bawesome.setOnClickListener(new RateAppClickListener(this));
            blater.setOnClickListener(new ResetPrefsClickListener(this));
            breason.setOnClickListener(new FoodMailSupportClickListener(this));
        } else {
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_to_eat_and_avoid);
        imageOne=(ImageView)findViewById(R.id.image1);
        imageTwo=(ImageView)findViewById(R.id.image2);
        imageThree=(ImageView)findViewById(R.id.image3);

        imageOne.setImageResource(R.drawable.a1_pnemonia);
        imageTwo.setImageResource(R.drawable.a2_pnemonia);
        imageThree.setImageResource(R.drawable.a3_pnemonia);

        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        // Flags are read here before the buttons and ads below use them; onStart reloads them
        // afterwards.
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value, 0 on a new instance, is the default when "key" is absent.
        backPressCount=myPrefs.getInt("key",backPressCount);
        adPrefs=getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads=adPrefs.getInt("ads",0);
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        // The two strips are the included layouts include and include1 with their own ids, so the
        // same four actions are wired twice.
        orderButton1=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton1=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton1=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        dietitianPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        // dietitianInfo starts as the stored "dietitian" value, or empty if none is stored.
        dietitianInfo=dietitianPrefs.getString("dietitian","");
        String info=dietitianPrefs.getString("info","");

        String dietOrder=dietitianPrefs.getString("diet.chart", "");
        String dietorder=dietitianPrefs.getString("info1", "");


        // The go-to-pro image shows when the lock flag is false, otherwise the unlock image; it is
        // set only here, so a flag change while this screen exists does not update the images.
        if(!proLocked) {
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);

        }

        // d calls c and a on this instance, so it is assigned during onCreate.
        billingClient = new b_2(null,true,this, this);

        billingClient.e(new FoodPurchaseSetupListener(this));

        // Consult and order taps only record their code for d; nothing else happens on the tap
        // itself.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 3;
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Food_to_eat_and_avoid.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 3;
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Food_to_eat_and_avoid.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 4;
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Food_to_eat_and_avoid.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    pendingAction = 4;
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Food_to_eat_and_avoid.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });



        // While locked, the tap records action 1 for d; once unlocked, it opens AllProfeatures.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked){
                    try{
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(Food_to_eat_and_avoid.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if (!proLocked) {

                        Intent intent = new Intent(Food_to_eat_and_avoid.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            }
        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked){
                    try{
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(Food_to_eat_and_avoid.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if (!proLocked) {

                        Intent intent = new Intent(Food_to_eat_and_avoid.this, AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            }
        });

        // Opens a mail chooser for the support mailbox with subject "User Enquiry From App: " plus
        // app_name and a prefilled greeting; if no app can take it, the ActivityNotFoundException
        // is swallowed and the tap does nothing.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrition-helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear " + "nutrition-helpdesk.example" + " Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:"));
                Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrition-helpdesk.example"});
                Email.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                Email.putExtra(Intent.EXTRA_TEXT, "Dear " + "nutrition-helpdesk.example" + " Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(Email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed
        // load leaves them GONE.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // Taps on the two cross layouts have no effect.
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

                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();

        setupHelper.clear();

        // Ads are requested only while the payment flag is true; once d clears it for action 2,
        // later onCreate calls skip this block and the containers stay hidden.
        if (paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adReqBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adReqBuilder1);
            topAdView.loadAd(adRequest1);

            // Reveals both the ad view and its wrapper layout, since the wrapper was set GONE
            // above.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adReqBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(adReqBuilder2);
            bottomAdView.loadAd(adRequest2);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });

        }
    }
    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy; they stay null when the payment flag was
        // false, hence the null checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // From here it matches Food_to_at_with_kids_pro: clear the image backgrounds, wipe the
        // cache directory, run AppUtils.cleanUp, then log whatever the PurchaseApplication block
        // throws, tagged "Constraints".
        imageOne.setBackgroundResource(0);
        imageTwo.setBackgroundResource(0);
        imageThree.setBackgroundResource(0);

        try{
            deleteRecursive(getCacheDir());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always raises a NullPointerException, which is logged below
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Same depth-first delete as in Food_to_at_with_kids_pro: false for a null or missing path and
     * at the first child that cannot be removed, true only when the path and everything under it
     * are gone.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }


    @Override
    public void onStart() {
        // Reloads the flags each time the screen becomes visible, so values written while another
        // screen was in front reach the click handlers and d.
        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
        // If "key" is missing, the in-memory count is kept, as in onCreate.
        backPressCount=myPrefs.getInt("key",backPressCount);
        adPrefs=getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads=adPrefs.getInt("ads",0);
        super.onStart();
    }
}
