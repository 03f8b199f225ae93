/*
 * Activity that shows four diagnosis images and two identical button rows (order, consult,
 * contact, unlock pro), and handles purchase results through its d override. Each order, consult
 * or unlock click (unlock only while locked) records a pendingAction code, and d later reads that
 * code to decide which preference file to update. On a zero response code d also finishes this
 * screen, opens MainActivity and consumes purchases. Persisted flags decide whether banner ads
 * load ("payment"/"check") and which pro button image is shown ("pro"/"lock"), while a back-press
 * counter in "MyPref" under "key" survives restarts and triggers a rating dialog. onDestroy
 * releases the ads and image backgrounds and deletes the cache directory.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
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
import app.dialog.action.DiagnosisRateClickListener;
import app.dialog.action.DiagnosisDismissClickListener;
import app.dialog.action.DiagnosisEmailClickListener;
import app.dialog.action.DiagnosisBillingSetup;
import app.dialog.action.DiagnosisStateHandler;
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
import java.util.List;

@SuppressWarnings("deprecation")
@SuppressLint("CommitPrefEdits")
public class Diagnosis extends Activity implements i {
    /**
     * The adsLayout pair wrap the two AdViews and stay GONE until an ad loads; the adsCrossLayout
     * pair have click listeners that do nothing.
     */
    public LinearLayout adsCrossLayout1,adsLayout1,adsCrossLayout2,adsLayout2;
    /**
     * In-memory copy of the "lock" flag from the "pro" preferences; true means the pro features
     * are still locked, and d sets it to false together with the stored value.
     */
    public boolean proLocked;
    public ImageView promoImage,diagnosisImage1,diagnosisImage2,diagnosisImage3,diagnosisImage4;
    public AdView adViewFirst, adViewSecond;
    /**
     * Captures the activity itself at construction time, before onCreate runs.
     */
    public Context context = this;
    public Button orderButton1,orderButton2,consultButton1,consultButton2,contactUsButton1,contactUsButton2,unlockProButton1,unlockProButton;
    /**
     * Four separate preference files: "MyPref" holds the back-press counter, "ashish" the order
     * data, "payment" the ad flag and "pro" the lock flag.
     */
    public SharedPreferences myPrefs,orderPrefs,paymentPrefs,proPrefs;
    public a_2 billingClient;
    // pending purchase: 1 = pro unlock, 3 = consultation, 4 = diet chart order
    public int pendingAction,backPressCount=0;
    public AlertDialog rateDialog;
    /**
     * Mirror of "check" in the "payment" preferences; while true, onCreate requests both banner
     * ads.
     */
    public Boolean paymentChecked;
    /**
     * Order identifier, first read from "ashish" under "dietitian" and overwritten in d from the
     * first purchase entry returned by the billing client.
     */
    public String dietitianOrder;
    /**
     * Cleared in onDestroy.
     */
    public MemoryCache cleanupHelper=new MemoryCache();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.anorexia_diagnosis);
        promoImage=(ImageView)findViewById(R.id.promo);
        this.diagnosisImage1=(ImageView)this.findViewById(R.id.image1);
        this.diagnosisImage2=(ImageView)this.findViewById(R.id.image2);
        this.diagnosisImage3=(ImageView)this.findViewById(R.id.image3);
        this.diagnosisImage4=(ImageView)this.findViewById(R.id.image4);
        this.diagnosisImage1.setBackgroundResource(R.drawable.diagnosis1);
        this.diagnosisImage2.setBackgroundResource(R.drawable.diagnosis2);
        this.diagnosisImage3.setBackgroundResource(R.drawable.diagnosis3);
        this.diagnosisImage4.setBackgroundResource(R.drawable.diagnosis4);

        String name = getResources().getString(R.string.app_name);
        paymentPrefs=this.getSharedPreferences("payment",MODE_PRIVATE);
        // The default true means ads are requested on a first launch, before any purchase has
        // written the flag.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs=this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Restores the counter so onBackPressed keeps counting across launches instead of starting
        // again at zero each time.
        backPressCount = myPrefs.getInt("key", backPressCount);
        proPrefs=this.getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both included layouts hold the same four buttons under different ids, so every action is
        // wired twice with matching behaviour.
        this. orderButton1=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton1=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton1=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this. orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs=this.getSharedPreferences("ashish",MODE_PRIVATE);
        // Empty when no consultation purchase has been stored yet.
        dietitianOrder = orderPrefs.getString("dietitian", "");
        String diet_info = orderPrefs.getString("info", "");
        String diet_chart =orderPrefs. getString("diet.chart", "");
        String diet_ready_info= orderPrefs.getString("info1", "");
        // Chooses the drawable per lock state: unlocked users see the go-to-pro image, locked
        // users the unlock image.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed twice; because it implements i, its d method below is where
        // purchase results arrive.
        billingClient =new b_2(null, true, this,this);
        // Starts client setup, with this activity handed to DiagnosisBillingSetup.
        billingClient.e(new DiagnosisBillingSetup(this));
        consultButton1.setOnClickListener(new View.OnClickListener()
        {

            @TargetApi(Build.VERSION_CODES.ECLAIR)
            @Override
            public void onClick(View view)
            {
                try {
                    // The click only records the consultation code; the matching preference update
                    // happens later in d, which reads pendingAction.
                    pendingAction=3;
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener()
        {

            @TargetApi(Build.VERSION_CODES.ECLAIR)
            @Override
            public void onClick(View view)
            {
                try {
                    pendingAction=3;
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Records the diet chart order code 4, which d uses to write the "sampleuser" preferences.
        orderButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener()
        {

            @TargetApi(Build.VERSION_CODES.ECLAIR)
            @Override
            public void onClick(View view)
            {
                try {
                    pendingAction=4;
                }
                catch (IllegalStateException e){
                    e.printStackTrace();
                    Toast.makeText(Diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener()
        {

            @TargetApi(Build.VERSION_CODES.ECLAIR)
            @Override
            public void onClick(View view)
            {
                // While locked, the click records code 1 so that d can unlock; once unlocked, the
                // same button opens AllProfeatures instead.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked){
                    final Intent intent = new Intent(Diagnosis.this,AllProfeatures.class);
                    startActivity(intent);


                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener()
        {

            @TargetApi(Build.VERSION_CODES.ECLAIR)
            @Override
            public void onClick(View view)
            {
                if(proLocked) {
                    try {
                        pendingAction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked){
                    final Intent intent = new Intent(Diagnosis.this,AllProfeatures.class);
                    startActivity(intent);


                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint({"StringFormatMatches", "StringFormatInvalid", "MissingFormatArgs"})
            @Override
            public void onClick(View view)
            {
                // ACTION_SENDTO with a bare "mailto:" URI limits matching apps to email clients;
                // recipient, subject and body come from extras, with the app name from resources
                // in subject and body.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(Diagnosis.this.getResources().
                        getString(R.string.app_name)).toString());
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " +
                        Diagnosis.this.getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                // If no app can handle the chooser, ActivityNotFoundException is swallowed and the
                // click has no visible effect.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ignored) {

                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint({"MissingFormatArgs", "StringFormatInvalid", "StringFormatMatches"})
            @Override
            public void onClick(View view)
            {
                final Intent emailIntent2 = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent2.setData(Uri.parse("mailto:"));
                emailIntent2.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                emailIntent2.putExtra(android.content.Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").
                        append(Diagnosis.this.getResources().getString(R.string.app_name)).toString());
                emailIntent2.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App " +
                        Diagnosis.this.getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent2, "Send mail..."));

                } catch (ActivityNotFoundException ignored) {

                }
            }
        });
        // The ad rows start hidden so no empty space shows when ads are off or fail to load.
        adsCrossLayout1=(LinearLayout)this.findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout)this.findViewById(R.id.AdsCross3);
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads3);
        adsLayout2.setVisibility(View.GONE);
        // The listener consumes taps on the cross area without any action.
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





        // The AdView fields stay null when this is false, which is why onDestroy checks them
        // before calling destroy.
        if (paymentChecked){
            adViewFirst= findViewById(R.id.adView1);
            // The view and View.GONE are handed to AppUtils.newAdRequestBuilder, and the AdRequest
            // is then built from the returned builder.
            AdRequest.Builder request =AppUtils.newAdRequestBuilder(adViewFirst, View.GONE);
            adViewFirst.loadAd(new AdRequest(request));
            adViewFirst.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Both the ad view and its wrapper are made visible only after a successful
                    // load, so a failed request leaves the row hidden.
                    adViewFirst.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });
            adViewSecond= findViewById(R.id.adView3);
            AdRequest.Builder request2 =AppUtils.newAdRequestBuilder(adViewSecond, View.GONE);
            adViewSecond.loadAd(new AdRequest(request2));
            adViewSecond.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewSecond.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);

                }
            });


        }



        // The promo image opens GiftActivity on tap.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(Diagnosis.this, GiftActivity.class);
                startActivity(in);
            }
        });
    }

    // Billing callback: applies the pending action, then consumes the bought items
    @Override
    public void d(final e billingResult, List<h> purchases)
    {

        // Only codes 0 and 7 lead to any action; any other code makes the callback a no-op.
        int responseCode = billingResult.a;

        if (responseCode == 0)
        {
              // Asks the client for "inapp" entries and takes the order identifier from the first
              // one, so at least one entry is expected.
              h.a_2 purchasesResult = billingClient.c("inapp");
                 this.dietitianOrder = purchasesResult.a.get(0).a();
                 purchasesResult.a.get(0).a();
               // Dispatches on the code recorded by the last click: 2 clears the ad flag, 1 clears
               // the lock, 3 stores the order, 4 writes the diet chart keys; each stored flag is
               // written before the matching field so the two stay equal.
               if(pendingAction==2){
                  if(paymentChecked){
                   AppUtils.saveBoolean(paymentPrefs, "check", false);
                   paymentChecked=false;
                 }}
               else if(pendingAction==1){
                  // Guarded so an already-unlocked user causes no second write.
                  if(proLocked){
                   AppUtils.saveBoolean(proPrefs, "lock", false);
                   proLocked=false;


                  }}
                  else if(pendingAction==3){
                // Saves the order identifier with an instruction text under "info" in "ashish",
                // the same file onCreate reads "dietitian" and "info" from.
                AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", this.dietitianOrder, "info", "you need to email this order number to our support team" +
                        ".Please press following Button to send us your order number :-");
                 this.dietitianOrder = this.orderPrefs.getString("dietitian", " ");
                      this.myPrefs.getString("info", " ");
                   }
                else if(pendingAction==4){
                   // Writes empty strings for "diet.chart" and "info1" into a separate
                   // "sampleuser" preference file.
                   AppUtils.putStrings(getSharedPreferences("sampleuser", 0) ,"diet.chart","","info1","");
                   this.myPrefs.getString("diet.chart", "");
                  this.myPrefs.getString("info1", "");
            }


                      // The activity is finished and MainActivity started before the purchases are
                      // consumed; the loop still runs because finish only schedules destruction.
                      finish();
                    Intent intent =new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);

                    // Each purchase whose state is 1 is consumed; entries in any other state are
                    // left as they are.
                    for (h purchase : purchases)
                    {
                        final int purchaseState = purchase.b();
                        if (purchaseState == 1)
                        {
                            final String purchaseToken = purchase.c();
                            // A state-1 purchase without a token stops the loop with
                            // IllegalArgumentException, so later purchases in the list are not
                            // consumed.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            // The consume request carries only the token; DiagnosisStateHandler
                            // receives the outcome with this activity.
                            final f consumeParams = new f();
                            consumeParams.a = purchaseToken;
                            DiagnosisStateHandler consumeHandler = new DiagnosisStateHandler(this);
                            billingClient.a(consumeParams, consumeHandler);
                        }
                    }
        } 
    else if (responseCode == 7)
    {
        // For code 7 the same preference updates run as for code 0, but nothing is queried, the
        // screen stays open and nothing is consumed; code 3 stores whatever dietitianOrder
        // currently holds.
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
            AppUtils.putStrings(this.orderPrefs.edit(), "dietitian",
                    this.dietitianOrder, "info", "you need to email this order number to our support team" +
                            ".Please press following Button to send us your order number :-");

            this.dietitianOrder =
                    this.orderPrefs.getString("dietitian", " ");
            String consult_info =
                    this.myPrefs.getString("info", " ");
        } else if (pendingAction == 4) {
            AppUtils.putStrings(getSharedPreferences("sampleuser", 0) ,"diet.chart","","info1",
                    "");

            String  diet_chart=this.myPrefs.getString("diet.chart", "");
            String  diet_ready_info=this.myPrefs.getString("info1","");
        }



    }


     }

    @Override
    public void onBackPressed() {
        // The counter climbs 0 to 1 to 2 to 3 and then stays at 3; each step is persisted with
        // apply, which writes in the background without blocking the back press.
        if (backPressCount == 0)
        {
            backPressCount = 1;
            // Preferences are fetched again before each write, so the save goes to "MyPref" even
            // if myPrefs was replaced elsewhere.
            myPrefs=this.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();}
        else if
                (backPressCount == 1) {
            backPressCount = 2;
            myPrefs=this.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if
                (backPressCount == 2) {
            backPressCount = 3;
            myPrefs=this.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        // Example: on a fresh install the first back press stores 1 and finishes, the next launch
        // stores 2 and finishes, the third stores 3 and shows the dialog, and every later back
        // press shows it again.
        if (backPressCount==3){


            // The dialog is shown first and its content then replaced by the rateus layout, so the
            // three button lookups below search that layout.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the three buttons are the only way to leave the dialog; each
            // listener is given this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button buttonAwesome = rateDialog.findViewById(R.id.bawesome);
            Button buttonReason = rateDialog.findViewById(R.id.breason);
            Button buttonLater = rateDialog.findViewById(R.id.blater);
            buttonAwesome.setOnClickListener(new DiagnosisRateClickListener(this));
            buttonLater.setOnClickListener(new DiagnosisDismissClickListener(this));
            buttonReason.setOnClickListener(new DiagnosisEmailClickListener(this));

        }



        else if (backPressCount!=3){Diagnosis.this.finish();}

    }
    @Override
    public void onDestroy() {
        // The null checks cover the case where ads were never requested because the payment flag
        // was false.
        if (adViewFirst != null) adViewFirst.destroy();
        if (adViewSecond != null) adViewSecond.destroy();
        super.onDestroy();
        // Zero removes the background drawables from the four image views.
        this.diagnosisImage1.setBackgroundResource(0);
        this.diagnosisImage2.setBackgroundResource(0);
        this.diagnosisImage3.setBackgroundResource(0);
        this.diagnosisImage4.setBackgroundResource(0);
        try {
            // Deletes the cache directory including the directory itself; any exception is printed
            // and does not stop the rest of teardown.
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        // Empties the MemoryCache created with the activity.
        cleanupHelper.clear();
        try {
            PurchaseApplication.initialize();
            // always fails here; the failure is logged below
            throw null;
        }
        catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }




    }

    /**
     * Deletes a file or a whole directory tree depth first, because File.delete can only remove an
     * empty directory.
     */
    public static boolean deleteDir(File dir)
    {
        // Example: for cache/a/x.txt, x.txt is removed, then a, then cache; a failed child delete
        // returns false at once and leaves its remaining siblings and the parent in place.
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            } return dir.delete();
        } else if
                (dir != null && dir.isFile())
        {
            return dir.delete();
        } else {
            // Null input, or a path that is neither a directory nor a file (for example one that
            // does not exist), returns false without deleting anything.
            return false;
        }
    }}
