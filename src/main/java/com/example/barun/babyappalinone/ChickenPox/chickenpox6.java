/*
 * Shows a chickenpox complications page that has two copies of the order, consult, contact and
 * pro-unlock buttons, two banner ad slots, and a rate-us dialog reached through back presses.
 * onCreate and onStart load flags from several SharedPreferences files. The buttons mostly just
 * record a pendingAction code, and d later reads that code to decide which preference to rewrite.
 * d also reads c("inapp") from billingClient, finishes this screen for MainActivity, and passes
 * each purchase whose state is 1 to handlePurchase. onBackPressed keeps a persisted press counter,
 * and onDestroy releases the ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.ChickenPox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

import app.billing.ui.EmailSupportSixClickListener;
import app.billing.ui.OpenAppLinkSixClickListener;
import app.billing.ui.ProBillingSetupListener;
import app.billing.ui.ProPurchaseActionListener;
import app.billing.ui.ResetPrefSixClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

public class chickenpox6 extends Activity implements i{
    /**
     * Key for the instruction text that d writes into userPrefs next to the "dietitian" value; the
     * same key is read back in onCreate and d.
     */
    private static final String INFO = "info";
    /**
     * Files and keys: proPrefs is "pro" with "lock", paymentPrefs is "payment" with "check",
     * userPrefs is "ashish", myPrefs is "MyPref" with the back-press counter under "key", and
     * adPrefs is "my pref1".
     */
    public SharedPreferences proPrefs,paymentPrefs,userPrefs,myPrefs,adPrefs;
    /**
     * Both flags default to true when their key is absent. So a fresh install shows the unlock_pro
     * background and loads ads, until d writes false and updates the field.
     */
    public boolean proLocked,paymentChecked;
    public Button contactButton,orderButton,orderButton1,unlockProButton,consultButton,contactButton1,consultButton1,unlockProButton1;
    public a_2 billingClient;
    /**
     * Set by button taps and read only in d: 1 comes from an unlock button while locked, 3 from a
     * consult button and 4 from an order button. At its default of 0, none of d's branches writes
     * anything.
     */
    public int pendingAction;
    public String dietitianText;
    public ImageView promoImage,subImage,backImage;
    public MemoryCache startupHelper = new MemoryCache();
    /**
     * Mirrors "key" in MyPref and steps from 0 to 3 in onBackPressed, where the value 3 opens the
     * rate-us dialog.
     */
    public int backPressCount;
    public android.app.AlertDialog rateUsDialog;
    public AdView adView1,adView2;
    public LinearLayout adLayout1,adLayout2,adCross1Layout,adCross2Layout;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complicationinchickenpox);
        paymentPrefs = this.getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs=this.getSharedPreferences("MyPref",MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance, so a missing key
        // means no back presses have been counted yet.
        backPressCount=myPrefs.getInt("key",backPressCount);
        adPrefs=this.getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        proPrefs = this.getSharedPreferences("pro", MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        // The two included layouts carry the same four buttons under different ids, so every
        // handler below is registered once for each copy.
        View myView = findViewById(R.id.include);
        orderButton = myView.findViewById(R.id.order);
        consultButton=myView.findViewById(R.id.consult);
        contactButton=myView.findViewById(R.id.contact_us);
        unlockProButton=myView.findViewById(R.id.unlock_pro);
        View myView1 = findViewById(R.id.include1);
        orderButton1 = myView1.findViewById(R.id.order1);
        consultButton1=myView1.findViewById(R.id.consult1);
        contactButton1=myView1.findViewById(R.id.contact_us1);
        unlockProButton1=myView1.findViewById(R.id.unlock_pro1);
        userPrefs=this.getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianText = userPrefs.getString("dietitian", "");
        userPrefs.getString(INFO, "");
        userPrefs.getString("diet.chart","");
        userPrefs.getString("info1","");
        // An unlocked user sees the go_to_pro_feature background, and a locked user sees
        // unlock_pro. This is decided only here, so onStart does not refresh it.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity, which implements i, is passed to the b_2 constructor twice. After that, e
        // is called with a ProBillingSetupListener that wraps this activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(
                new ProBillingSetupListener(this));

        // An order tap only stores 4 in pendingAction and has no other visible effect; the stored
        // code matters when d runs.
        orderButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try
                        {
                            pendingAction = 4;
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(chickenpox6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

        // A consult tap stores 3, and d reacts to it by saving dietitianText together with the
        // order-number instruction.
        consultButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try
                        {
                            pendingAction = 3;
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(chickenpox6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

        consultButton1.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try
                        {
                            pendingAction = 3;
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(chickenpox6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

        orderButton1.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try
                        {
                            pendingAction = 4;
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(chickenpox6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        // While locked, the tap stores 1 so that d can clear the lock later. Once unlocked, the
        // same button opens AllProfeatures instead.
        unlockProButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(proLocked)
                        {
                            try
                            {
                                pendingAction = 1;
                            }
                            catch(IllegalStateException e)
                            {
                                e.printStackTrace();
                                Toast.makeText(chickenpox6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!proLocked)
                        {
                            Intent intent=new Intent(chickenpox6.this,AllProfeatures.class);
                            startActivity(intent);
                        }
                    }
                });

        unlockProButton1.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(proLocked)
                        {
                            try
                            {
                                pendingAction = 1;
                            }
                            catch(IllegalStateException e)
                            {
                                e.printStackTrace();
                                Toast.makeText(chickenpox6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(!proLocked)
                        {
                            Intent intent=new Intent(chickenpox6.this,AllProfeatures.class);
                            startActivity(intent);
                        }
                    }
                });
        // Opens a mailto chooser with the app name in the subject and body. If no activity can
        // handle it, the ActivityNotFoundException is swallowed and the tap does nothing.
        contactButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String []{"support@diet-app.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));

                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear diet-app.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
                        try {
                            startActivity(Intent.createChooser(
                                    emailIntent, "Send mail..."));

                        } catch (android.content.ActivityNotFoundException ex) {

                        }
                    }

                });
        // Same email intent as the first contact button, for the second included layout.
        contactButton1.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String []{"support@diet-app.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));

                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear diet-app.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
                        try {
                            startActivity(Intent.createChooser(
                                    emailIntent, "Send mail..."));

                        } catch (android.content.ActivityNotFoundException ex) {

                        }
                    }

                });

        promoImage= findViewById(R.id.promo);

        subImage= findViewById(R.id.sub);

        backImage= findViewById(R.id.back);

        adCross1Layout=findViewById(R.id.AdsCross1);

        adCross2Layout=findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and are shown only in onAdLoaded, so a failed load
        // leaves no empty frame on screen.
        adLayout1=findViewById(R.id.linearads1);
        adLayout1.setVisibility(View.GONE);

        adLayout2=findViewById(R.id.linearads2);
        adLayout2.setVisibility(View.GONE);

        // The empty handlers make the cross layouts absorb taps without doing anything.
        adCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(i);
            }
        });

        //Listeners for back button
        backImage.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        // Garbage collection is requested and startupHelper is cleared before any ad views are
        // created.
        System.gc();
        Runtime.getRuntime().gc();
        startupHelper.clear();
        // Ads are requested only while paymentChecked is true. After d clears "check", later
        // onCreate calls skip both ad views, and they stay null for onDestroy's checks.
        if(paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            // The builder comes from AppUtils, given the ad view and View.GONE, and the AdRequest
            // is built from it.
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adLayout1.setVisibility(View.VISIBLE);
                }
            });
            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView2.loadAd(adRequest);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    @Override
    public void d(e billingResult, List<h> purchases)
    {
        // The branch taken depends on field a of the e argument. Only 0 and 7 are handled, and any
        // other value does nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // dietitianText becomes a() of the first element of p.a. If that list is empty, get(0)
            // throws before any preference is written.
            h.a_2 p = billingClient.c("inapp");
            dietitianText = p.a.get(0).a();
            p.a.get(0).a();
            // The branches are tried in order. Code 2 clears "check", which turns off ads. Code 1
            // clears "lock", which unlocks pro. Code 3 stores dietitianText and the instruction in
            // userPrefs, and code 4 writes empty strings into "sampleuser". The inner checks skip
            // writes that are already done.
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
                AppUtils.putStrings(userPrefs.edit(), "dietitian", dietitianText, INFO, "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // The value read back from userPrefs uses " " as its default, not the "" used in
                // onCreate.
                dietitianText = userPrefs.getString("dietitian", " ");
                myPrefs.getString(INFO, " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

            // finish() only schedules this activity's teardown, so MainActivity still starts and
            // the purchase loop below still runs in this same call.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);

            // Only purchases whose b() returns 1 are passed on for handlePurchase; every other
            // state is ignored.
            for (h purchase : purchases) {
                int purchaseState = purchase.b();
                if (purchaseState == 1) {
                    handlePurchase(purchase);
                }
            }

        }
        else if(responseCode == 7)
        {
            // For code 7 the same four branches run, but c("inapp") is not read, so code 3 saves
            // whatever dietitianText already holds. Nothing navigates away and no purchase is
            // handled.
            if(pendingAction == 2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction == 1)
            {
                if(proLocked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            }
            else if(pendingAction==3)
            {
                AppUtils.putStrings(userPrefs.edit(), "dietitian", dietitianText, INFO, "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = userPrefs.getString("dietitian", " ");
                myPrefs.getString(INFO, " ");
            }
            else if(pendingAction==4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
        }
    }



    /**
     * Takes the token from c() and rejects a null token before building anything. The token goes
     * into field a of a new f, which is sent through billingClient.a with a
     * ProPurchaseActionListener for this activity.
     */
    private void handlePurchase(h purchase)
    {
        String purchaseToken = purchase.c();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        f consumeParams = new f();
        consumeParams.a = purchaseToken;
        ProPurchaseActionListener listener = new ProPurchaseActionListener(this);
        billingClient.a(consumeParams, listener);
    }


    /**
     * Each press moves the persisted counter one step, 0→1→2→3, and saves it with apply(). Trace
     * from 0: the first press stores 1 and finishes, and the second stores 2 and finishes. The
     * third stores 3 and, because the check below runs after the increment, shows the dialog
     * instead of finishing.
     */
    @Override
    public void onBackPressed() {
        boolean shouldRunBackPressedSuper = true;
        if (backPressCount == 0) {
            backPressCount=1;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor edit1 = myPrefs.edit();
            edit1.putInt("key", backPressCount);
            edit1.apply();

        } else if (backPressCount == 1)
        {
            backPressCount=2;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor edit1 = myPrefs.edit();
            edit1.putInt("key", backPressCount);
            edit1.apply();
        }
        else if(backPressCount==2)
        {
            backPressCount=3;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor edit1 = myPrefs.edit();
            edit1.putInt("key", backPressCount);
            edit1.apply();
        }
        // Once the counter is 3 no branch above changes it, so every later back press shows the
        // dialog again, unless one of the dialog listeners writes a new value.
        if (backPressCount == 3 )
        {
            // setContentView is called after show() because an AlertDialog installs its own layout
            // when it is first shown, which would replace content set earlier.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            // These buttons exist only in the rateus layout, so they have to be looked up on the
            // dialog after its content is set; each listener receives this activity.
            Button awesomeButton=rateUsDialog.findViewById(R.id.bawesome);
            Button reasonButton=rateUsDialog.findViewById(R.id.breason);
            Button laterButton=rateUsDialog.findViewById(R.id.blater);
            awesomeButton.setOnClickListener(new OpenAppLinkSixClickListener(this));
            laterButton.setOnClickListener(new ResetPrefSixClickListener(this));
            reasonButton.setOnClickListener(new EmailSupportSixClickListener(this));
            // Clearing the flag keeps the screen open behind the non-cancelable dialog, so the
            // user has to pick one of its buttons.
            shouldRunBackPressedSuper = false;

        }
        if (shouldRunBackPressedSuper)
        {
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        // The ad views are null when paymentChecked was false in onCreate, which is why each one
        // is checked before destroy().
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try
        {
            File cache = this.getCacheDir();
            // Any failure while deleting the cache is printed and ignored, so teardown goes on.
            deleteRecursive(cache);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try
        {
            PurchaseApplication.initialize();
            // Always ends in a NullPointerException, which is logged below.
            throw null;
        }
        catch(Exception e)
        {
            // Anything thrown by cleanUp's follow-up block is logged with the "Constraints" tag
            // and not rethrown.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: a directory's children go before the directory itself. For
     * cache/a/x.txt the order is x.txt, then a, then cache. It returns false on the first failed
     * child, leaving that child's later siblings in place, and also for null or a path that is
     * neither a file nor a directory.
     */
    public static boolean deleteRecursive(File dir)
    {
        if (dir!=null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir != null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }
    @Override
    public void onStart()
    {
        // Re-reads the lock, payment and counter values each time the activity becomes visible, so
        // values written while it was stopped are picked up. Button backgrounds and ad loading,
        // which are set only in onCreate, are not redone.
        proPrefs = this.getSharedPreferences("pro", MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);
        paymentPrefs = this.getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs=this.getSharedPreferences("MyPref",MODE_PRIVATE);
        // As in onCreate, a missing key keeps the counter's current in-memory value rather than
        // resetting it.
        backPressCount=myPrefs.getInt("key",backPressCount);
        adPrefs=this.getSharedPreferences("my pref1",MODE_PRIVATE);
        adPrefs.getInt("ads",0);

        super.onStart();
    }


}
