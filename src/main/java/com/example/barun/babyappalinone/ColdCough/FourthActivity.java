/*
 * An Android screen that shows three HTML-formatted texts, two identical sets of consult, order,
 * unlock-pro and contact buttons, and banner ads. Its state lives in SharedPreferences:
 * "pro"/"lock" for the pro state, "payment"/"check" for whether ads show, and "MyPref"/"key" for
 * the back-press count. These are read in onCreate and read again in onStart. The consult, order
 * and unlock clicks only record pendingAction. The callback d() later reads that value to decide
 * which preference to change. On response code 0 it also finishes, opens MainActivity and consumes
 * purchases whose b() is 1. On teardown, onDestroy releases the ad views and recursively deletes
 * the cache directory.
 */
package com.example.barun.babyappalinone.ColdCough;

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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import app.billing2.FourthExitClickListener;
import app.billing2.FourthResetClickListener;
import app.billing2.FourthFeedbackClickListener;
import app.billing2.FourthBillingListener;
import app.billing2.FourthConsumeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i so that this activity can be passed twice to the b_2 constructor; d() below
 * overrides i's method.
 */
public class FourthActivity extends Activity implements i {
    public SharedPreferences proPrefs;
    public SharedPreferences orderPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences myPrefs1;
    public SharedPreferences paymentPrefs;
    public ImageView promoImage;
    public ImageView subscribeImage;
    public ImageView backImage;
    public AdView adView1;
    public AdView adView2;
    public TextView  textView;
    public TextView textView1;
    public TextView textView2;
    /**
     * Holds true until a purchase writes "lock"=false to the "pro" preferences. It picks the
     * unlock button background and decides whether an unlock click records a purchase or opens
     * AllProfeatures.
     */
    public boolean proLocked;
    public a_2 billingClient;
    public String orderNumber;
    /**
     * Persisted under "key" in "MyPref" and advanced from 0 to 3 by onBackPressed. It survives
     * restarts, so the rate dialog appears on the third back press counted across visits.
     */
    public int backPressCount=0;
    public Button orderButton;
    public Button unlockProButton;
    public Button consultButton;
    public Button contactUsButton;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCross1Layout;
    public LinearLayout adsCross2Layout;
    public Button orderButton1;
    public Button unlockProButton1;
    public Button consultButton1;
    public Button contactUsButton1;
    /**
     * Defaults to true when "check" is absent, so a fresh install loads ads. d() sets it false
     * when pendingAction is 2.
     */
    public boolean paymentChecked;
    /**
     * Starts at 0. If d() gets a response before any button click, none of the pendingAction
     * branches match, and no preference is changed.
     */
    public int pendingAction;//1=unlockPro, 2=nonAppPayment, 3=consultDietExpert, 4=createOwnDietChart
    /**
     * Cleared in onCreate before any ad is requested.
     */
    public MemoryCache adManager = new MemoryCache();
    public AlertDialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth);
        // Each of the three texts is an HTML string resource. Html.fromHtml turns its markup into
        // styled text instead of showing the raw tags.
        textView1 = (TextView) findViewById(R.id.tv41);
        String text1 = getResources().getString(R.string.lo1);
        textView1.setText(Html.fromHtml(text1));
        textView2 = (TextView) findViewById(R.id.tv42);
        String text2 = getResources().getString(R.string.lo2);
        textView2.setText(Html.fromHtml(text2));
        textView= (TextView) findViewById(R.id.tv4);
        String text= getResources().getString(R.string.lo);
        textView.setText(Html.fromHtml(text));

        paymentPrefs =this.getSharedPreferences("payment", Context.MODE_PRIVATE); // 0 - for private mode
        paymentChecked=paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value (0 on a new instance) serves as the default, so the count
        // starts at 0 until the first back press saves one.
        backPressCount = myPrefs.getInt("key",backPressCount);

        myPrefs1 =this.getSharedPreferences("my pref1", Context.MODE_PRIVATE); // 0 - for private mode
        myPrefs1.getInt("ads",0);

        proPrefs =getSharedPreferences("pro", Context.MODE_PRIVATE); // 0 - for private mode
        // Defaults to true, so the pro features stay locked until a successful purchase writes
        // false.
        proLocked=proPrefs.getBoolean("lock",true);
        // The first button set is looked up inside the layout included as "include" and the second
        // inside "include1". Each button below therefore gets its own listener, and the two sets
        // are wired the same way.
        orderButton= (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton= (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton= (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton= (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1= (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1= (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1= (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        // Restores the last saved order number from the "ashish" preferences under "dietitian". It
        // is an empty string when none has been saved.
        orderPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
        orderNumber= orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // The backgrounds are chosen here only, from the proLocked value read at creation.
        if(!proLocked){
           unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
          unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
// set up the billing client; purchase results arrive in d()
        billingClient = new b_2(null, true, this, this);

        billingClient.e(new FourthBillingListener(this));

        // This click only records pendingAction 3. d() later reads that value and saves the order
        // number under "dietitian".
        consultButton.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            pendingAction = 3;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FourthActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
        );

        // Duplicate of the consult handler for the second button set.
        consultButton1.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            pendingAction = 3;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FourthActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
        );

        // Records pendingAction 4. When d() handles this, it writes empty "diet.chart" and "info1"
        // values into the "sampleuser" preferences.
        orderButton.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            pendingAction = 4;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FourthActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
        );
        // Duplicate of the order handler for the second button set.
        orderButton1.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            pendingAction = 4;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(FourthActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
        );

        // While proLocked is true, the click records pendingAction 1, which lets d() clear the
        // lock. Once unlocked, the same button opens AllProfeatures instead.
        unlockProButton.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(proLocked) {
                            try {
                                pendingAction = 1;

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(FourthActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        }
                        //here if user is already a pro user he will be directly send to max feature page
                        else if(!proLocked){
                            Intent intent = new Intent(FourthActivity.this, AllProfeatures.class);
                            startActivity(intent);
                        }

                    }

                }
        );

        // Duplicate of the unlock handler for the second button set.
        unlockProButton1.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(proLocked) {
                            try {
                                pendingAction = 1;

                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(FourthActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                            }
                        }
                        //here if user is already a pro user he will be directly send to max feature page
                        else if(!proLocked){
                            Intent intent = new Intent(FourthActivity.this, AllProfeatures.class);
                            startActivity(intent);
                        }

                    }

                }
        );




      // Builds an ACTION_SENDTO intent with a bare "mailto:" URI, so only email apps match it. The
      // recipient, subject and body go in as extras, and the subject and body include the app
      // name. If no app can handle the chooser, the ActivityNotFoundException is caught and the
      // click does nothing visible.
      contactUsButton.setOnClickListener
                (new OnClickListener() {
                      @Override
                      public void onClick(View v) {

                          Intent send = new Intent(Intent.ACTION_SENDTO);
                          send.setData(Uri.parse("mailto:"));
                          send.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                          send.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                          send.putExtra(Intent.EXTRA_TEXT,
                                  "Dear babycare.example Technical Support\n" +
                                          "I downloaded your App " + getResources().getString(R.string.app_name) +
                                          " and I have following Query:\n\n");
                          try {
                              startActivity(Intent.createChooser(send, "Send mail..."));

                          } catch (ActivityNotFoundException anfe) {


                          }

                      }

                  }

                );

        // Duplicate of the contact handler for the second button set.
        contactUsButton1.setOnClickListener
                (new OnClickListener() {
                     @Override
                     public void onClick(View v) {

                         Intent send = new Intent(Intent.ACTION_SENDTO);
                         send.setData(Uri.parse("mailto:"));
                         send.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babycare.example"});
                         send.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                         send.putExtra(Intent.EXTRA_TEXT,
                                 "Dear babycare.example Technical Support\n" +
                                         "I downloaded your App " + getResources().getString(R.string.app_name) +
                                         " and I have following Query:\n\n");
                         try {
                             startActivity(Intent.createChooser(send, "Send mail..."));

                         } catch (ActivityNotFoundException anfe) {


                         }

                     }

                 }

                );


        promoImage = (ImageView) findViewById(R.id.promo);
        subscribeImage=(ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
// ads present here
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsCross2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The promo image opens GiftActivity.
        promoImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

// The on-screen back image goes through onBackPressed, so it advances the same persisted count and
// can trigger the rate dialog.
backImage.setOnClickListener(new OnClickListener() {
    @Override
    public void onClick(View v) {

        onBackPressed();

    }
});


        // Requests garbage collection and clears adManager before the ad views are created and
        // loaded.
        System.gc();
        Runtime.getRuntime().gc();
        adManager.clear();

        // When paymentChecked is false, no ad view is looked up or loaded. adView1 and adView2
        // then stay null, and onDestroy checks for that.
        if(paymentChecked){
            adView1= (AdView) findViewById(R.id.adView1);
            // The request builder comes from AppUtils, which receives the ad view and View.GONE.
            // The AdRequest is then constructed from that builder.
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1,View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);

            adView1.loadAd(adRequest1);
            // onAdLoaded makes the ad view and its container visible. Without a successful load,
            // both stay GONE.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            // The second banner follows the same load-then-reveal steps as the first.
            adView2= (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder3 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
            AdRequest adRequest3 = new AdRequest(adRequestBuilder3);

            adView2.loadAd(adRequest3);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    @Override
    public void onBackPressed(){
        // Each press moves the count one step (0→1, 1→2, 2→3) and saves it with apply(), which
        // writes in the background. Example: on a fresh install, the first press stores 1 and
        // finishes. On the next visit, onStart restores 1, so the next press stores 2 and
        // finishes. The press after that reaches 3 and shows the dialog. Once the count is 3, none
        // of these branches change it.
        if(backPressCount==0) {

            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        }
        else if(backPressCount==1) {
            backPressCount=2;
            myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1=myPrefs.edit();
            editor1.putInt("key",backPressCount);
            editor1.apply();
        }
        else if(backPressCount==2){

            backPressCount=3;
            myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1=myPrefs.edit();
            editor1.putInt("key",backPressCount);
            editor1.apply();
        }

        // Checked after the increment, so the press that moves the count from 2 to 3 shows the
        // dialog instead of finishing.
        if(backPressCount==3) {
            // An AlertDialog installs its own default layout when it is first shown.
            // setContentView therefore comes after show(), so the rate layout replaces the default
            // layout rather than being overwritten by it.
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be cancelled, so the user must leave it through one of its three
            // buttons.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button btnOk = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button btnReason = (Button) this.rateDialog.findViewById(R.id.breason);
            Button btnLater = (Button) this.rateDialog.findViewById(R.id.blater);
            // Each dialog button gets its own listener class, constructed with this activity.
            btnOk.setOnClickListener(new FourthExitClickListener(this));
            btnLater.setOnClickListener(new FourthResetClickListener(this));
            btnReason.setOnClickListener(new FourthFeedbackClickListener(this));

        }
        else {
            finish();
        }


    }


    @Override
    public void d(e responseCode, List<h> purchases) {
        // The three branches test responseCode.a against 0, 1 and 7. Any other value falls through
        // with no change to state.
        if (responseCode.a == 0) {
            /**
             * Handle a response code of OK.
             */
            h.a_2 result = billingClient.c("inapp");
            orderNumber = result.a.get(0).a();
            result.a.get(0).a();


            // Each branch writes its preference only when the flag still holds its default. A
            // repeated response for the same action therefore rewrites nothing.
            if(pendingAction==2){
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked=false;
                }
            }
            else if(pendingAction==1){
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3){
                // Stores the order number under "dietitian" and an instruction text under "info"
                // through an editor of the "ashish" preferences. The field is then reread with a
                // single space as the default.
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber= orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(pendingAction==4){
                // Mode 0 is MODE_PRIVATE. The two keys are set to empty strings in the
                // "sampleuser" preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
                        "diet.chart","","info1","");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

            // finish() does not return early. MainActivity still starts, and the consume loop
            // below still runs before this method ends.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            /**
             * Here we consume the item
             */
            for (h purchase : purchases) {
                // Only purchases whose b() returns 1 are consumed. A null token from c() throws
                // IllegalArgumentException, which ends the loop for any remaining purchases.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // Consume the purchase
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Each consumable purchase gets a new f holding its token in field a. It is
                    // passed to billingClient.a together with a FourthConsumeListener bound to
                    // this activity.
                    f consumeParams = new f();
                    consumeParams.a= purchaseToken;
                    FourthConsumeListener ConsumeResponseListener=new FourthConsumeListener(this);
                    billingClient.a(consumeParams, ConsumeResponseListener);
                }
            }


        } else if (responseCode.a == 1) {
            /**
             * A user cancelling the purchase flow needs no handling.
             */

        } else if (responseCode.a == 7) {
            /**
             * The user tries to buy an item he/she already owns
             */

            if(pendingAction==2){
                // Response 7 applies the same preference updates as the success path. It does not
                // navigate or consume, so the activity stays open.
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    paymentChecked=false;
                }
            }
            else if(pendingAction==1){
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked=false;
                }
            }
            else if(pendingAction==3){
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber= orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            }
            else if(pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
                        "diet.chart","","info1","");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }


        }
    }
    /**
     * Deletes depth-first: every child, recursively, and then the directory itself. It stops and
     * returns false at the first child that fails, leaving the rest in place. A plain file is
     * deleted directly. A null or missing path returns false. Example: for dir/a/x.txt, it deletes
     * x.txt, then a, then dir.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile()) {
            return dir.delete();
        }
        else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The ad views are released only if they were created, which happens only when
        // paymentChecked was true in onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // The whole cache directory is removed on every destroy. Any exception is printed rather
        // than stopping teardown.
        try {
            deleteDirectory(getCacheDir());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // AppUtils.cleanUp runs after the cache deletion, whether or not that deletion succeeded.
        AppUtils.cleanUp();
        try{

            PurchaseApplication.initialize();
            // always fails here; the exception is only logged
            throw null;

        }
        catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onStart() {
        // Rereads the lock, ad and back-count preferences each time the screen becomes visible, so
        // values written by another screen or an earlier visit reach the fields. The button
        // backgrounds set in onCreate are not refreshed here. backPressCount again uses its
        // current value as the default.
        proPrefs =getSharedPreferences("pro", Context.MODE_PRIVATE); // 0 - for private mode
        proLocked=proPrefs.getBoolean("lock",true);
        paymentPrefs =this.getSharedPreferences("payment", Context.MODE_PRIVATE); // 0 - for private mode
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key",backPressCount);
        myPrefs1 =this.getSharedPreferences("my pref1", Context.MODE_PRIVATE); // 0 - for private mode
        myPrefs1.getInt("ads",0);
        super.onStart();
    }

}
