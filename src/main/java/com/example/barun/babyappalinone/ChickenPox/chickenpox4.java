/*
 * Shows a chickenpox diagnosis screen with two identical button bars, two banner ads, and a
 * back-press counter that leads to a rating dialog. onCreate reads persisted flags from several
 * SharedPreferences files. The "pro"/"lock" flag picks the pro button's image and whether it opens
 * AllProfeatures, and "payment"/"check" decides whether ads load. The consult and order buttons,
 * and the unlock buttons while locked, only store a code in pendingAction. The billing client
 * later reports to onPurchasesUpdated, which uses that code to clear the matching flag or write
 * order text. onStart re-reads the flags, and onDestroy frees the ads and empties the cache
 * directory.
 */
package com.example.barun.babyappalinone.ChickenPox;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui.EmailSupportClickListener;
import app.billing.ui.BillingSetupListener;
import app.billing.ui.PurchaseStateListener;
import app.billing.ui.AppLinkOpenListener;
import app.billing.ui.PreferenceResetListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class chickenpox4 extends Activity implements PurchasesUpdatedListener {
    public MemoryCache adsInitializer = new MemoryCache();
    /**
     * In-memory copy of the "MyPref"/"key" counter; onBackPressed raises it by one per press up to
     * 3 and writes each new value back, so the count survives across launches.
     */
    public int backPressCount;
    public BillingClient billingClient;
    public ImageView promoImage, subImage, backImage;
    /**
     * Records which action onPurchasesUpdated should apply. The buttons here set 1 (unlock pro), 3
     * (consult) or 4 (order); 2 clears the ads flag. The value stays until overwritten, so a later
     * callback applies the last button pressed.
     */
    public int pendingAction;
    public SharedPreferences myPrefs,paymentPrefs,adsPrefs,proPrefs;
    public String dietitianNumber;
    /**
     * locked mirrors "pro"/"lock" and paymentChecked mirrors "payment"/"check"; both default to
     * true when the key is absent, so a fresh install starts locked and with ads.
     */
    public boolean locked,paymentChecked;
    public Button consultButton,contactUsButton,unlockProButton,orderButton;
    public Button consultButton1,contactUsButton1,unlockProButton1,orderButton1;
    public AlertDialog rateUsDialog;
    public AdView adView1,adView2;
    public LinearLayout adsLayout1,adsLayout2,adsCross1Layout,adsCross2Layout;
    public SharedPreferences dataPrefs;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.diagnosisofchickenpox);
            paymentPrefs=getSharedPreferences("payment",0);
            paymentChecked=paymentPrefs.getBoolean("check",true);
            myPrefs=getSharedPreferences("MyPref",0);
            backPressCount=myPrefs.getInt("key",backPressCount);
            adsPrefs=getSharedPreferences("my pref1",0);
            final int ads_Pref=adsPrefs.getInt("ads",0);
            proPrefs=getSharedPreferences("pro",0);
            locked=proPrefs.getBoolean("lock",true);
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton= (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            dataPrefs=(getSharedPreferences("ashish",0));
            dietitianNumber = dataPrefs.getString("dietitian", "");
            final String email=dataPrefs.getString("info","");
            final String url=dataPrefs.getString("diet.chart","");
            final String mail=dataPrefs.getString("info1","");
            // Only the background image changes here; the click listeners below test the locked
            // field again at click time, so a value refreshed in onStart changes their behaviour
            // without redrawing the button.
            if (!locked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

            } else  if (locked) {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

            }

            // The activity implements PurchasesUpdatedListener and is handed to the client, which
            // is how purchase results reach onPurchasesUpdated below; BillingSetupListener
            // receives the connection outcome.
            billingClient = new BillingClientImpl(null,true, this,this);
            billingClient.startConnection(new BillingSetupListener(chickenpox4.this));

            consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {

                        // Nothing is bought here; the code only tells a later onPurchasesUpdated
                        // callback to store the dietitian order text.
                        pendingAction = 3;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(chickenpox4.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            consultButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {

                        pendingAction = 3;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(chickenpox4.this,"Please add your google account", Toast.LENGTH_SHORT).show();                    }
                }
            });


            orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {

                        // Code 4 makes a later successful purchase callback write empty
                        // "diet.chart" and "info1" entries into the "sampleuser" preferences.
                        pendingAction = 4;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(chickenpox4.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {

                        pendingAction = 4;
                    }
                    catch(IllegalStateException e){
                        e.printStackTrace();
                        Toast.makeText(chickenpox4.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });



            unlockProButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // When still locked, the click only marks the unlock action; once unlocked,
                    // the same button becomes a shortcut to the pro features screen.
                    if (locked) {
                        try {

                            pendingAction = 1;
                        }

                        catch(IllegalStateException e){
                            e.printStackTrace();

                            Toast.makeText(chickenpox4.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!locked)    {
                        Intent intent = new Intent (chickenpox4.this, AllProfeatures.class);
                        startActivity(intent);

                    }


                }

            });


            unlockProButton1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if (locked) {
                        try {

                            pendingAction = 1;
                        }

                        catch(IllegalStateException e){
                            e.printStackTrace();

                            Toast.makeText(chickenpox4.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!locked)    {
                        Intent intent = new Intent (chickenpox4.this, AllProfeatures.class);
                        startActivity(intent);

                    }

                }

            });



            contactUsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps.
                    // The subject is the fixed prefix followed by the app_name string, so an app
                    // named X gives "User Enquiry From App: X".
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        // No mail app available; nothing to do
                    }

                }
            });


            contactUsButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        // No mail app available; nothing to do
                    }

                }
            });



            promoImage=(ImageView)findViewById(R.id.promo);
            subImage=(ImageView)findViewById(R.id.sub);
            backImage=(ImageView)findViewById(R.id.back);
            adsCross1Layout=(LinearLayout)findViewById(R.id.AdsCross1);
            adsCross2Layout=(LinearLayout)findViewById(R.id.AdsCross2);
            adsLayout1=(LinearLayout) findViewById(R.id.linearads1);
            adsLayout2=(LinearLayout) findViewById(R.id.linearads2);
            // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
            // skipped ad load leaves no empty space.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2.setVisibility(View.GONE);

            adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });



            // Routing the on-screen arrow through onBackPressed makes it count toward the rating
            // prompt exactly like the system back key.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


            System.gc();
            Runtime.getRuntime().gc();
            adsInitializer.clear();
            // Ads load only while "payment"/"check" is true, its default; a purchase handled with
            // pendingAction 2 sets it false, and from then on neither banner is requested on later
            // creations.
            if (paymentChecked) {

                adView1=(AdView)findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
                adView1.loadAd(adRequest);
                // The listener is attached after loadAd; once a load succeeds, it reveals both the
                // AdView and its surrounding layout.
                adView1.setAdListener(new AdListener(){
                    // Called when the ad has loaded
                    @Override
                    public void onAdLoaded(){
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                adView2=(AdView)findViewById(R.id.adView2);
                AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest2 = new AdRequest(builder2);
                adView2.loadAd(adRequest2);
                adView2.setAdListener(new AdListener(){
                    // Called when the ad has loaded
                    @Override
                    public void onAdLoaded(){
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });

                }
        }

        finally{

        }

    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy so their resources are released while the
        // activity is still being torn down; the null checks cover runs where ads were never
        // loaded because paymentChecked was false.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the whole cache directory, including the directory itself; a failure is only
            // printed so the rest of the teardown still runs.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
            // Throwing null raises a NullPointerException, which the catch below logs. Logging
            // therefore happens on every destroy, whether or not initialize itself throws.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: children go before their parent, because a non-empty directory cannot
     * be deleted. It stops and returns false at the first child that cannot be deleted. For a
     * directory holding one file, the file is deleted, then the directory, and the result is true.
     * Null or a path that is neither file nor directory gives false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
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



    @Override
    public void onStart() {


        // Flags are re-read on every start so that a purchase recorded while another screen was in
        // front is picked up by the click handlers when this screen returns.
        proPrefs=getSharedPreferences("pro",0);
        locked=proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment",0);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",0);
        backPressCount=myPrefs.getInt("key",backPressCount);
        adsPrefs=getSharedPreferences("my pref1",0);
        final int ads_Pref=adsPrefs.getInt("ads",0);



        super.onStart();
    }





    @Override
    public void onBackPressed() {

        // The counter climbs one step per press and is saved with apply (asynchronous write).
        // Starting from a stored 0, the first press saves 1 and finishes, the second saves 2, and
        // the third saves 3 and shows the dialog. Once at 3, no branch changes it, so every later
        // press shows the dialog again.
        if (backPressCount==0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }
        else if (backPressCount==1){
            backPressCount=2;
            myPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }
        else if (backPressCount==2){
            backPressCount=3;
            myPrefs=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",backPressCount);
            editor.apply();
        }


        if (backPressCount == 3) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog must be shown before setContentView and findViewById, since its window
            // content is created only by show. Cancelling is disabled, so the user must pick one
            // of the three buttons.
            rateUsDialog = builder.create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            Button baweSome = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) rateUsDialog.findViewById(R.id.breason);
            Button bLater= (Button) rateUsDialog.findViewById(R.id.blater);

            // The three choices are delegated to separate listener classes that each receive this
            // activity.
            baweSome.setOnClickListener(new AppLinkOpenListener(chickenpox4.this));
            bLater.setOnClickListener(new PreferenceResetListener(chickenpox4.this));
            bReason.setOnClickListener(new EmailSupportClickListener(chickenpox4.this));

        }

        else {
            finish();
        }
    }



    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> list) {
        // Response code 0: OK
        if (responseCode.a == 0) {
            // On success the owned in-app purchases are queried again, and the first entry
            // supplies the value used for both dietitianNumber and dietChart. This step expects at
            // least one owned item, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases("inapp");
            List<Purchase> alreadyPurchases = queryAlreadyPurchasesResult.a;

            dietitianNumber = alreadyPurchases.get(0).a();
            String dietChart=alreadyPurchases.get(0).a();
            // The action saved by the button click decides which persisted state the purchase
            // unlocks. Each flag is written only while still set, so a repeated callback does not
            // write again.
            if (pendingAction==2){
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }

            else if (pendingAction==1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }

            else if (pendingAction==3) {
                SharedPreferences.Editor prefEditor = dataPrefs.edit();
                // The order number and an instruction message are stored in the "ashish"
                // preferences through the editor; dietitianNumber is then read back from that file
                // with a single space as the default.
                AppUtils.putStrings(prefEditor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = dataPrefs.getString("dietitian", " ");
                final String email = myPrefs.getString("info", " ");
            }

            else if (pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                final String url=myPrefs.getString("diet.chart","");
                final String mail=myPrefs.getString("info1","");
            }


            // finish only schedules the close, so the rest of this method still runs. MainActivity
            // is started, and the consume loop below still processes the purchases.
            finish();
            Intent intent3 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent3);

            for (Purchase purchase : list) {

                // Purchase state 1: purchased
                if (purchase.b()== 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A missing token stops the loop with an exception that escapes this
                        // callback, so later purchases in the list are not consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;

                    PurchaseStateListener consumeResponseListener = new PurchaseStateListener(chickenpox4.this);
                    // Consuming releases the in-app item so it can be bought again. The result
                    // arrives asynchronously in PurchaseStateListener, after this screen has
                    // already asked to finish.
                    billingClient.consumeAsync(consumeParams, consumeResponseListener);

                }
            }

        } else if (responseCode.a == 1) {

            // Response code 1: the user cancelled the purchase flow; nothing to do
        } else if (responseCode.a == 7) {
            // Response code 7: item already owned
            if (pendingAction==2){
                if(paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }

            else if (pendingAction==1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }

            else if (pendingAction==3) {
                SharedPreferences.Editor prefEditor = dataPrefs.edit();
                AppUtils.putStrings(prefEditor, "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianNumber = dataPrefs.getString("dietitian", " ");
                final String email = myPrefs.getString("info", " ");
            }

            else if (pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                final String url=myPrefs.getString("diet.chart","");
                final String mail=myPrefs.getString("info1","");
            }

        }

    }
}
