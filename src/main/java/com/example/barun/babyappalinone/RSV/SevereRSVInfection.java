/*
 * An Activity that shows the severe RSV infection image, two rows of action buttons, optional
 * banner ads and a rating prompt on the way back out. Click handlers for unlock, consult and order
 * only record a number in mStatusChecker. The activity itself is handed to billingClient as the i
 * implementation, and its d callback reads that number to decide which preference file to update.
 * paymentCheck and proLock are loaded from "payment" and "pro" in onCreate and reloaded in
 * onStart; they decide whether ads load and which unlock behaviour runs. onBackPressed keeps a
 * persisted counter, pref, that decides whether to finish or show the rating dialog.
 */
package com.example.barun.babyappalinone.RSV;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui2.BillingSetupListener2;
import app.billing.ui2.SevereRsvEmailFeedbackClickListener;
import app.billing.ui2.SevereRsvRateAppClickListener;
import app.billing.ui2.SevereRsvResetPrefsClickListener;
import app.billing.ui2.SevereStateResultListener;
import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

public class SevereRSVInfection  extends Activity implements i {


    public ImageView rsvImage, backImage;
    /**
     * Holds no state this activity reads; onCreate only clears it before any ad is requested.
     */
    public MemoryCache adLoader=new MemoryCache();
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2, adsCross1, adsCross2;
    public AlertDialog dialog;

    public Button orderButton, order1Button, consultButton, consult1Button, unlockProButton, unlockPro1Button, contactUsButton, contactUs1Button;

    public SharedPreferences prefs, mPreferences, prefsgift, prefsedit, ads1;
    public String id;
    /**
     * 0 until a button is tapped. The unlock buttons set it to 1, consult to 3 and order to 4, and
     * d branches on it; the last tap before d runs wins.
     */
    public int mStatusChecker=0;
    public ImageView subImage, promoImage;
    /**
     * Both default to true when the key was never written, so a fresh install requests ads and
     * treats pro features as locked until d stores false.
     */
    public boolean paymentCheck, proLock;
    /**
     * Back-press counter saved under "key" in "MyPref". It survives restarts, so the rating dialog
     * appears on the third back press across visits, not within one visit.
     */
    public int pref=0;
    public a_2 billingClient;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_severe_rsv_infection);

        rsvImage=(ImageView)findViewById(R.id.image1);
        rsvImage.setBackgroundResource(R.drawable.c1_rsv);

        prefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Ads load below only while this stays true; d writes false when mStatusChecker is 2.
        paymentCheck=prefs.getBoolean("check", true);
        mPreferences = this.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        // The current field value, 0 on a fresh instance, is the default, so a missing key leaves
        // the counter at 0.
        pref=mPreferences.getInt("key", pref);
        ads1 = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        ads1.getInt("ads",0);

        // Each row of buttons lives in its own included layout, so the lookup goes through the
        // include container first; both rows get identical behaviour below.
        orderButton = (Button) findViewById(R.id.include).
                findViewById(R.id.order);

        consultButton = (Button) findViewById(R.id.include).
                findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).
                findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).
                findViewById(R.id.unlock_pro);


        order1Button=(Button)findViewById(R.id.include1).
                findViewById(R.id.order1);
        consult1Button=(Button)findViewById(R.id.include1).
                findViewById(R.id.consult1);
        contactUs1Button=(Button)findViewById(R.id.include1).
                findViewById(R.id.contact_us1);
        unlockPro1Button=(Button)findViewById(R.id.include1).
                findViewById(R.id.unlock_pro1);
        prefsedit = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        // Only the "dietitian" value is kept, as id; d overwrites id later.
        id = prefsedit.getString("dietitian", "");
        prefsedit.getString("info", "");
        prefsedit.getString("diet.chart", "");
        prefsedit.getString("info1", "");


        prefsgift = this.getSharedPreferences(
                "pro", Context.MODE_PRIVATE);
        proLock=prefsgift.getBoolean("lock", true);
        // The button art is chosen only here. A lock change picked up in onStart alters what a tap
        // does but leaves the old image until the activity is recreated.
        if(!proLock)
        {unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);}
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);}

        // this is passed twice. The activity implements i, and its d method below is where
        // mStatusChecker is acted on.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new BillingSetupListener2(this));


        consultButton .setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                try
                {
                    mStatusChecker = 3;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevereRSVInfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });



        consult1Button .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    mStatusChecker = 3;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevereRSVInfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    mStatusChecker = 4;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevereRSVInfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1Button .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    mStatusChecker = 4;
                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(SevereRSVInfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        {
                            // While locked, a tap only marks 1 so that d clears the "lock" flag.
                            // Once unlocked, the same button opens AllProfeatures instead.
                            if(proLock)
                                try{

                                    mStatusChecker = 1;

                                }
                                catch (IllegalStateException e)
                                {
                                    e.printStackTrace();
                                    Toast.makeText(SevereRSVInfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                                }
                            else if(!proLock)
                            {Intent intent = new Intent(SevereRSVInfection.this, AllProfeatures.class);
                                startActivity(intent);

                            }

                        }


                    }

                });
        unlockPro1Button
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        {
                            if(proLock)
                                try{

                                    mStatusChecker = 1;

                                }
                                catch (IllegalStateException e)
                                {
                                    e.printStackTrace();
                                    Toast.makeText(SevereRSVInfection.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                                }
                            else if(!proLock)
                            {Intent intent = new Intent(SevereRSVInfection.this, AllProfeatures.class);
                                startActivity(intent);

                            }

                        }


                    }

                });

        contactUsButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a bare mailto: URI limits the chooser to mail handlers. The
                // recipient, subject and body are prefilled with the app name from resources. If
                // no handler exists, the ActivityNotFoundException is dropped and the tap does
                // nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\n" +
                        "I downloaded your App "  + getResources().getString(R.string.app_name)+  " and I have following Query:\n" +
                        "\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        // Same mail intent as contactUsButton, for the second button row.
        contactUs1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\n" +
                        "I downloaded your App "  + getResources().getString(R.string.app_name)+  " and I have following Query:\n" +
                        "\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }


            }
        });

        promoImage=(ImageView) findViewById(R.id.promo);
        subImage=(ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);
        adsCross1 = (LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded. A failed or skipped
        // load therefore leaves no empty space.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The gift screen is started from the application context but launched through
                // this activity.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                SevereRSVInfection.this.startActivity(intent);

            }

        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        adLoader.clear();

        // When paymentCheck is false, adView1 and adView2 stay null; onDestroy checks for null
        // before destroying them.
        if(paymentCheck){
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            // Request the ad.
            adView1.loadAd(adRequest);
            // The listener is attached after loadAd. The view and its container are both made
            // visible only on a successful load.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }

            });
            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            // Request the ad.
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }

            });
        }

    }



    @Override
    public void onBackPressed(){

        // Each press moves pref one step, 0→1→2→3, and saves it at once with apply(). From 3
        // onward no branch here changes it. Example: stored 0 gives 1 and finishes; stored 2
        // becomes 3 and shows the dialog instead of finishing.
        if (pref == 0) {
            pref = 1;
            mPreferences = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putInt("key", pref);
            editor.apply();
        } else
        if (pref == 1) {
            pref = 2;
            mPreferences = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putInt("key", pref);
            editor.apply();
        } else
        if (pref == 2) {
            pref = 3;
            mPreferences = this.getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putInt("key", pref);
            editor.apply();

        }
        // 5 finishes at once and 3 shows the dialog; any other value, such as 1, 2 or 4, finishes.
        // The three dialog listeners get this activity and may change the stored counter.
        if(pref==5)
        {
            finish();

        }
        else
            if(pref==3)
        {
            dialog = new AlertDialog.Builder(this).create();

            // show() comes before setContentView because an AlertDialog installs its own content
            // when first shown, which would replace a layout set earlier.
            dialog.show();

            // Set the dialog layout
            dialog.setContentView(R.layout.rateus);
            // With cancel disabled, back cannot close the prompt; only its three buttons act.
            dialog.setCancelable(false);

            dialog.setTitle("");


            Button button_ok          = (Button) dialog.findViewById(R.id.bawesome);
            Button button_switch_off  = (Button) dialog.findViewById(R.id.breason);
            Button  button_sign_in     = (Button) dialog.findViewById(R.id.blater);

            // bawesome goes to the rate listener, blater to the preference reset and breason to
            // the email feedback, despite the local variable names.
            button_ok.setOnClickListener( new SevereRsvRateAppClickListener(this));

            button_sign_in.setOnClickListener( new SevereRsvResetPrefsClickListener(this));

            button_switch_off.setOnClickListener( new SevereRsvEmailFeedbackClickListener(this));

        }
        else
        {   finish();}

    }


    /**
     * Depth-first: children are deleted before their directory, and the first child that fails
     * stops the walk with false. A null or nonexistent path gives false. Example: a directory
     * holding one file deletes the file, then returns the result of deleting the directory.
     */
    public static boolean deleteRecursive (File f)
    {
        if (f != null && f.isDirectory())
            for (String c : f.list())
                if (!deleteRecursive(new File(f, c)))
                    return false;
        if(f!=null && (f.isDirectory() || f.isFile()))
            return f.delete();
        else
            return false;
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy while the activity is still valid; they
        // are null when ads were never requested.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Resource 0 removes the background, dropping the view's reference to the RSV drawable.
        rsvImage.setBackgroundResource(0);
        try {

            File dir = getCacheDir();
            // The whole cache directory, itself included, is deleted on every destroy. Failures
            // are only printed, so teardown continues.
            deleteRecursive(dir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws, so the failure is logged below
            throw null;
        }catch(Exception ex)
        {AppUtils.logException("Exception: ",ex,"Constraints");

        }



    }

    /**
     * Preferences are reloaded on every start, so flags written elsewhere are seen after
     * returning. pref again keeps its in-memory value when the key is missing.
     */
    @Override
    public void onStart(){


        prefsgift=getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLock=prefsgift.getBoolean("lock",true);
        prefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentCheck=prefs.getBoolean("check", true);
        mPreferences = this.getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        pref=mPreferences.getInt("key", pref);
        ads1 = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        ads1.getInt("ads",0);

        super.onStart();
    }

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only codes 0 and 7 are handled; any other code changes nothing and the activity stays
        // open.
        int responseCode = billingResult.a;

        if (responseCode == 0) {
            // id becomes a() of the first element in the list returned for "inapp". That list must
            // hold at least one element here.
            h.a_2 purchasesResult = billingClient.c("inapp");

            id = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();


            // Each mStatusChecker value touches its own store: 2 clears "check" in "payment", 1
            // clears "lock" in "pro", 3 writes id and a notice into "ashish", and 4 writes empty
            // strings into "sampleuser". The paymentCheck and proLock guards skip writing a flag
            // that is already false.
            if (mStatusChecker == 2) {
                if (paymentCheck) {
                    AppUtils.saveBoolean(prefs, "check", false);
                    paymentCheck = false;

                }
            } else if (mStatusChecker == 1) {
                if (proLock) {
                    AppUtils.saveBoolean(prefsgift, "lock", false);
                    proLock = false;

                }
            }else
            if (mStatusChecker == 3) {
                AppUtils.putStrings(prefsedit.edit(),"dietitian",id, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                id = prefsedit.getString("dietitian", " ");
                mPreferences.getString("info", " ");

            } else
            if (mStatusChecker == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                mPreferences.getString("diet.chart", "");
                mPreferences.getString("info1", "");

            }
            // In this branch, whatever the status value, the activity finishes and opens
            // MainActivity before the purchase list is walked; the loop still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : purchases) {
                // Only entries whose b() is 1 are passed on. Each one's c() value goes into a new
                // f, which is handed to billingClient.a with a SevereStateResultListener. A null
                // c() value throws and stops the remaining entries.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    SevereStateResultListener listener = new SevereStateResultListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }

        } else if (responseCode == 7) {
            // Code 7 applies the same per-status preference updates as code 0. It does not read
            // the list, refresh id, finish or walk purchases, so 3 stores the id already held.
            if (mStatusChecker == 2) {
                if (paymentCheck) {
                    AppUtils.saveBoolean(prefs, "check", false);
                    paymentCheck = false;

                }
            } else if (mStatusChecker == 1) {
                if (proLock) {
                    AppUtils.saveBoolean(prefsgift, "lock", false);
                    proLock = false;

                }
            }else
            if (mStatusChecker == 3) {
                AppUtils.putStrings(prefsedit.edit(),"dietitian",id, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                id = prefsedit.getString("dietitian", " ");
                mPreferences.getString("info", " ");

            } else
            if (mStatusChecker == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                mPreferences.getString("diet.chart", "");
                mPreferences.getString("info1", "");

            }

        }
    }
}
