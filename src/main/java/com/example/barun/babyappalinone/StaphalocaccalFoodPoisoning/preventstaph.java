/*
 * Runs a screen that shows five illustrations, two copies of a bar with pro, consult, order and
 * contact buttons, optional banner ads, and a rate-us dialog after repeated back presses. State
 * lives in several SharedPreferences files: "pro" holds the lock flag, "payment" the ad flag and
 * "MyPref" the back-press count. onCreate and onStart read those flags, while button taps only
 * record a pendingAction code. The billing callback d later applies that code by rewriting
 * preferences. onDestroy releases the ads and images and empties the cache directory with the
 * recursive deleteDirectory helper.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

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
import app.menu.handlers.PreventBillingSetup;
import app.menu.handlers.PreventionRateAppListener;
import app.menu.handlers.PreventionResetListener;
import app.menu.handlers.PreventionFeedbackEmailListener;
import app.menu.handlers.PreventStateListener;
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
 * Implements i so that d receives billing results for the billingClient created in onCreate, which
 * passes this activity as a listener.
 */
public class preventstaph  extends Activity  implements i
{


    /**
     * Each handle is re-fetched by name before use, and onBackPressed reassigns myPrefs itself, so
     * these fields do not have to stay valid between callbacks.
     */
    public SharedPreferences proPrefs,paymentPrefs,adPrefs, myPrefs;
    public SharedPreferences dietPrefs;
    public MemoryCache adInitializer = new MemoryCache();
    public String orderNumber;
    /**
     * locked mirrors "lock" in the "pro" preferences and paymentChecked mirrors "check" in
     * "payment"; both default to true when the key is absent, so a fresh install starts locked and
     * with ads enabled.
     */
    public boolean locked,paymentChecked;
    /**
     * Written only by button taps and read only by d; 1 comes from the unlock buttons, 3 from
     * consult and 4 from order, and d also handles 2.
     */
    public int pendingAction;
    public Button orderButton,consultButton,contactUsButton,unlockProButton;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public ImageView image1,image2,image3,image4,image5;
    public AdView topAdView,bottomAdView;
    public LinearLayout adsLayout1,adsLayout2;
    public ImageView promoImage,subImage,backImage;
    public LinearLayout adsCross1,adsCross2;
    /**
     * Persisted under "key" in "MyPref", so the count survives restarts of the activity and of the
     * app.
     */
    public int backPressCount;
    public AlertDialog rateDialog;
    /**
     * Created in onCreate; d calls it again to query purchases and to consume them.
     */
    public a_2 billingClient;


    @Override

    public void onBackPressed()
    {
        // The chain advances the count by one step per press and stops at 3, so from then on no
        // branch matches and every back press shows the dialog. Trace from 0: the first press
        // stores 1 and finishes, the second stores 2 and finishes, the third stores 3 and opens
        // the dialog.
        if(backPressCount==0)
        {
            backPressCount=1;
            // apply() writes asynchronously, so the value may not be on disk yet when finish()
            // runs below, but the in-memory preferences already return it.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor. apply();
        }
        else if(backPressCount==1)
        {
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor. apply();
        }
        else if(backPressCount==2)
        {
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor. apply();
        }
        // Reached with 3 either just now or from an earlier press; in that case the activity is
        // not finished and stays open under the dialog.
        if(backPressCount==3)
        {
            rateDialog = new AlertDialog.Builder(preventstaph.this).create();
            // show() comes before setContentView so the custom layout replaces the default content
            // that AlertDialog installs when it is first shown; the three buttons can only be
            // found after that.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With the dialog not cancelable, back does not dismiss it, so the user has to choose
            // one of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason=(Button) rateDialog.findViewById(R.id.breason);
            Button later=(Button) rateDialog.findViewById(R.id.blater);
            // Each listener gets the activity so it can act on it; what each one does is decided
            // in its own class.
            awesome.setOnClickListener(new PreventionRateAppListener(this));
            later.setOnClickListener(new PreventionResetListener(this));
            reason.setOnClickListener(new PreventionFeedbackEmailListener(this));
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preventstaphfood);
        System.gc();
        Runtime.getRuntime().gc();

        // Cleared again after the listeners are wired, before the ads are requested.
        adInitializer.clear();

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field is passed as the default, so on a first run with no stored key the
        // count stays 0.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1",
                MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        // Each bar is an included layout, so each button is looked up inside its include; a
        // missing include would throw a NullPointerException here.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);

        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);

        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Empty when no order number has been stored yet; d overwrites it from the purchase query.
        orderNumber = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1","");

        // The unlock buttons change picture with the lock flag: unlocked shows the go-to-pro
        // image, locked shows the unlock image.
        if(!locked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // d only receives results after this client is set up; the connection is started right
        // away through PreventBillingSetup.
        billingClient = new b_2(null, true, this,this);
        billingClient.e(new PreventBillingSetup(this));
        consultButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                try
                {

                    // Only records the action code; nothing is bought here, so the code matters
                    // when d later receives a billing result.
                    pendingAction=3;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    pendingAction=3;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                try
                {
                    pendingAction=4;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    pendingAction=4;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(preventstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // Locked users get code 1, which d turns into an unlock; unlocked users go
                // straight to the pro features screen.
                if(locked)
                {
                    try
                    {
                        pendingAction=1;

                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(preventstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked)
                {
                    Intent i=new Intent(preventstaph.this,AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(locked)
                {
                    try
                    {
                        pendingAction=1;

                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(preventstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!locked)
                {
                    Intent i=new Intent(preventstaph.this,AllProfeatures.class);
                    startActivity(i);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps, and the
                // address, subject and body are prefilled through the standard extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:"+ "\n\n");
                try
                {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex)
                {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:"+ "\n\n");
                try
                {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                }
                catch (ActivityNotFoundException ex)
                {
                }
            }
        });

        promoImage=(ImageView) findViewById(R.id.promo);
        subImage=(ImageView) findViewById(R.id.sub);
        backImage=(ImageView) findViewById(R.id.back);

        image1 = (ImageView)findViewById(R.id.image1);
        image2 = (ImageView)findViewById(R.id.image2);
        image3 = (ImageView)findViewById(R.id.image3);
        image4 = (ImageView)findViewById(R.id.image4);
        image5 = (ImageView)findViewById(R.id.image5);

        image1.setBackgroundResource(R.drawable.image20_sta);
        image2.setBackgroundResource(R.drawable.image21_sta);
        image3.setBackgroundResource(R.drawable.image22_sta);
        image4.setBackgroundResource(R.drawable.image23_sta);
        image5.setBackgroundResource(R.drawable.image24_sta);

        adsCross1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2=(LinearLayout)findViewById(R.id.AdsCross2);

        adsLayout1=(LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed or
        // skipped request never leaves an empty slot on screen.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // tapping the close area does nothing
            }
        });

        adsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tapping the close area does nothing
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Routes the on-screen back image through the same counting and rate-dialog logic
                // as the hardware back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();

        adInitializer.clear();

        // Ads are requested only while the "check" flag is true; once d clears it, later creations
        // skip both ad views, so they stay null.
        if(paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            // The GONE argument is handed to the helper along with the view; the view itself is
            // made visible only by the listener below.
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            topAdView.loadAd(adRequest);
            // The listener is attached after loadAd; both views are then shown together with their
            // container when an ad arrives.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            bottomAdView.loadAd(adRequest1);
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
    public void onDestroy()
    {
        // The null checks cover the case where no ads were requested because paymentChecked was
        // false.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        // Clearing the backgrounds drops the references to the five drawables once the screen is
        // gone.
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
        image5.setBackgroundResource(0);

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

        try {
            // Any exception from the recursive delete is printed and does not stop the rest of
            // teardown.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            PurchaseApplication.initialize();
            // always fails; the exception is logged below
            throw new NullPointerException();
        }
        catch (Exception e)
        {
            // The exception is logged with the tag "Constraints" instead of being rethrown, so
            // onDestroy still returns normally.
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes a file, or a directory after all of its contents depth first, because a directory
     * can only be removed once it is empty. Example: a directory holding file a and subdirectory b
     * containing c deletes a, then c, then b, then the directory itself. It returns false for null
     * or a path that is neither a file nor a directory, and it stops at the first child that
     * cannot be deleted, leaving any remaining entries in place.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir!= null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reads the flags every time the activity becomes visible, so values written while it
        // was stopped, including those written by d, take effect without recreating it.
        proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked=proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The in-memory count is the fallback if the key is missing.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1",
                MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        // The superclass call comes after the refresh here; it still runs in the same lifecycle
        // step.
        super.onStart();
    }

    @Override
    public void d(e billingResult, List<h> list)
    {
        // The integer in billingResult.a selects the branch: 0 applies the action, navigates away
        // and consumes purchases, 7 applies the action only, and 1 or any other value changes
        // nothing.
        int response = billingResult.a;
        if (response == 0)
        {
            h.a_2 result = billingClient.c("inapp");
            // Takes the first entry of the "inapp" query result as the order number, so it relies
            // on that query returning at least one item.
            orderNumber = result.a.get(0).a();
            result.a.get(0).a();

            // Applies the recorded action: 2 turns ads off for later launches, 1 unlocks the pro
            // features, 3 saves the order number with a message asking the user to email it, and 4
            // clears the diet-chart entries in "sampleuser". Each flag is checked before writing
            // so an already-changed flag is not written again.
            if(pendingAction==2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction==1)
            {
                if (locked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }
            else if(pendingAction==3)
            {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reading the value back makes orderNumber match exactly what was stored under
                // "dietitian".
                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info"," ");
            }
            else if(pendingAction==4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
            // After a success the screen closes and MainActivity opens, so it starts fresh with
            // the updated preferences.
            finish();
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
            // Only purchases whose b() returns 1 are consumed; each consume request carries that
            // purchase's token and reports back to a PreventStateListener bound to this activity.
            for (h purchase : list) {
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    // A null token throws here and stops the loop, so any purchases after it in
                    // the list are not consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = token;
                    PreventStateListener consumeResponseListener =new PreventStateListener(this);
                    billingClient.a(consumeParams, consumeResponseListener);
                }
            }
        }
        else if (response == 1)
        {

        }
        else if (response == 7)
        {
            // Applies the same preference changes as the success branch but stays on this screen
            // and consumes nothing.
            if(pendingAction==2)
            {
                if(paymentChecked)
                {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            else if(pendingAction==1)
            {
                if (locked)
                {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }
            else if(pendingAction==3)
            {
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info"," ");
            }
            else if(pendingAction==4)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
        }
    }
}
