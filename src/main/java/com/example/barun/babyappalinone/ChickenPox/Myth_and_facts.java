/*
 * Shows three fixed images with two identical button bars and two banner ads, handles a
 * back-press-counted rating prompt, and applies purchase updates to shared preferences. onCreate
 * and onStart read several SharedPreferences files into the fields locked, checked and
 * backPressCount. Those fields then decide the unlock button art, whether ads load and what the
 * back action does. The button clicks set pendingAction, and the callback d later reads it to
 * decide which preference to change when a purchase update arrives. onDestroy releases the ads and
 * images and deletes the cache directory.
 */
package com.example.barun.babyappalinone.ChickenPox;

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
import app.billing.ui.EmailSupportFactsClickListener;
import app.billing.ui.FactsBillingSetupListener;
import app.billing.ui.FactsPurchaseStateListener;
import app.billing.ui.OpenAppLinkClickListener;
import app.billing.ui.ResetPrefClickListener;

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
 * Implements i so that the activity itself can be handed to b_2 when it is constructed; d below is
 * the method that i requires.
 */
public class Myth_and_facts extends Activity implements i {

    /**
     * backPressCount mirrors the int stored under "key" in MyPref and only moves up through 0, 1,
     * 2 and 3. pendingAction holds the code set by the last button click (1 unlock pro, 3 consult,
     * 4 order), which d reads.
     */
    public int backPressCount, pendingAction;
    public SharedPreferences myPrefs, dietitianPrefs, adsPrefs;
    public ImageView imageView1, imageView2, imageView3, promoImage, subImage, backImage;
    public String dietitianName;
    public a_2 billingClient;
    public AlertDialog  rateDialog;
    public Button orderButton1, unlockProButton1, orderButton2, unlockProButton2, consultButton1, consultButton2,
            contactUsButton1, contactUsButton2;
    /**
     * locked true means the pro features are not unlocked and checked true means ads are loaded;
     * both default to true when the preference is absent.
     */
    public boolean locked, checked;
    public AdView adView1, adView2;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Cleared once near the end of onCreate.
     */
    public MemoryCache helper = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // All setup runs inside one try, so any Throwable, checked ones included, leaves onCreate
        // unchanged through rethrowUnchecked.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_myth_and_facts);

            imageView1 = (ImageView) findViewById(R.id.image1);
            imageView2 = (ImageView) findViewById(R.id.image2);
            imageView3 = (ImageView) findViewById(R.id.image3);

            imageView1.setImageResource(R.drawable.chik_a1);
            imageView2.setImageResource(R.drawable.chik_a2);
            imageView3.setImageResource(R.drawable.chik_a3);

            paymentPrefs = getSharedPreferences("payment", 0);
            // Defaults to true, so ads are requested until a purchase handled in d writes false
            // under "check".
            checked = paymentPrefs.getBoolean("check", true);

            myPrefs = getSharedPreferences("MyPref",0);
            // The field is still 0 at this point, so a missing key reads as 0 and the back-press
            // count starts fresh.
            backPressCount = myPrefs.getInt("key", backPressCount);

            adsPrefs = getSharedPreferences("my pref1",0);
            adsPrefs.getInt("ads", 0);


            proPrefs=getSharedPreferences("pro",0);
            locked=proPrefs.getBoolean("lock",true);

            // Each of the two included layouts holds the same four buttons under different ids;
            // each pair gets matching handlers below.
            orderButton1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton1 = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton1 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton1 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);


            orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


            dietitianPrefs = getSharedPreferences("ashish", 0);


            // Starts from the stored name or an empty string; d may overwrite it from purchase
            // data.
            dietitianName = dietitianPrefs.getString("dietitian", "");
            dietitianPrefs.getString("info", "");
            dietitianPrefs.getString("diet.chart", "");
            dietitianPrefs.getString("info1", "");

            // The art follows the lock state: unlocked users see the go-to-pro image, locked users
            // see the unlock image.
            if (!locked) {
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {

                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }



            // The activity is passed in twice, once as an Activity and once as the i
            // implementation, and setup is then started with a FactsBillingSetupListener bound to
            // it.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new FactsBillingSetupListener(this));
            consultButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Records the pending action for d to act on when a purchase update
                        // arrives; the catch shows a toast if IllegalStateException is thrown.
                        pendingAction = 3;



                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Myth_and_facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            consultButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // Same consult code as the first bar, so both bars behave alike in d.
                        pendingAction =3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Myth_and_facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Order code 4 makes d blank the diet-chart strings in the sampleuser
                        // file.
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Myth_and_facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            orderButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        pendingAction = 4;



                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Myth_and_facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // While locked, the click only records code 1; once unlocked, the same
                        // button opens AllProfeatures instead.
                        if (locked) {

                            try {

                                pendingAction = 1;


                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(Myth_and_facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else if (!locked) {

                            Intent i = new Intent(Myth_and_facts.this,AllProfeatures.class);
                            startActivity(i);
                        }


                }
            });
            unlockProButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Mirrors the first unlock button, reading the same locked field.
                        if (locked) {

                            try {

                                pendingAction = 1;



                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(Myth_and_facts.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }


                        } else if (!locked) {

                            Intent in = new Intent(Myth_and_facts.this,AllProfeatures.class);
                            startActivity(in);
                        }
                }
            });
            contactUsButton1.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps;
                    // recipient, subject and body are filled from extras.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsdiet.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear kidsdiet.example Technical Support"+"\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:"+ "\n\n" );
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    }
                    catch(ActivityNotFoundException e){}
                }
            });
            contactUsButton2.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsdiet.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear kidsdiet.example Technical Support"+"\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:"+ "\n\n" );
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    }
                    catch(ActivityNotFoundException e){}
                }
            });





            promoImage = (ImageView) findViewById(R.id.promo);
            subImage = (ImageView) findViewById(R.id.sub);
            backImage = (ImageView) findViewById(R.id.back);


            adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
            adsCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
            // leaves no empty space.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);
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
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing the back icon through onBackPressed lets those taps count toward the
                    // rating prompt too.
                    onBackPressed();
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();

            // Ads load only while the payment flag is true; once d sets it false, later launches
            // skip both requests.
            if(checked){
                adView1 = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                adView1.loadAd(adRequest);
                //Add Ad Listener//
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad view and its container are both made visible because the
                        // container was set to GONE above.
                        adView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });


                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
                AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
                adView2.loadAd(adRequest1);
                //Add Ad Listener//
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Throwable fullException) {
            // The return type lets this line be written as a throw, so the method is seen to end
            // here, although rethrowUnchecked throws before returning.
            throw rethrowUnchecked(fullException);
        }
    }

    // Purchase update callback from the billing client
    @Override
    public void d(e billingResult, List<h> purchases) {
        // Code 0 runs the full path: state change, leaving for MainActivity, then handling each
        // purchase. Code 7 applies only the state change, and any other code does nothing.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Takes the first entry of the "inapp" result and stores its a() value in
            // dietitianName.
            h.a_2 purchasesResult = billingClient.c("inapp");
            dietitianName = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Each branch checks the current field first, so the preference is written only when
            // the value actually changes, for example locked true to false once.
            if (pendingAction == 2) {
                if (checked) {

                    AppUtils.saveBoolean( paymentPrefs, "check", false);

                    checked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {

                    AppUtils.saveBoolean( proPrefs, "lock", false);

                    locked = false;
                }
            } else if (pendingAction == 3) {

                // Saves the name and a fixed instruction text into the ashish file, then reads the
                // name back with a single-space default.
                AppUtils.putStrings( dietitianPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianName = dietitianPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Writes empty strings to the separate sampleuser file, not to the ashish file
                // read in onCreate.
                AppUtils.putStrings( getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");


                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

            // finish only marks the activity to close, so the purchase loop below still runs after
            // MainActivity is started.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            for (h purchase : purchases) {
                // Only purchases whose b() returns 1 are passed on. A null token throws
                // IllegalArgumentException, which ends the loop for any remaining purchases.
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // The token goes into an f params object, which is passed with a
                    // FactsPurchaseStateListener to billingClient.a.
                    f consumeParams = new f();
                    consumeParams.a = token;

                    FactsPurchaseStateListener listener = new FactsPurchaseStateListener(this);
                    billingClient.a(consumeParams, listener);
                }

            }

        } else if (responseCode != 1 && responseCode == 7) {
            // Same state changes as the code 0 path, but the activity stays open and no purchase
            // is passed on.
            if (pendingAction == 2) {
                if (checked) {

                    AppUtils.saveBoolean( paymentPrefs, "check", false);


                    checked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {

                    AppUtils.saveBoolean( proPrefs, "lock", false);

                    locked = false;
                }
            } else if (pendingAction == 3) {

                AppUtils.putStrings( dietitianPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                dietitianName = dietitianPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {


                AppUtils.putStrings( getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");


                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }


        }

    }
    @Override
    public void onBackPressed() {

        // Each press raises the count by one and saves it under "key", so the count survives
        // restarts. From a fresh 0, the first and second presses save 1 and 2 and close the
        // screen, the third saves 3 and shows the dialog, and later presses leave 3 unchanged.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor prefsEditor = myPrefs.edit();
            prefsEditor.putInt("key", backPressCount);
            prefsEditor.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor prefsEditor = myPrefs.edit();
            prefsEditor.putInt("key", backPressCount);
            prefsEditor.apply();

        } else if (backPressCount == 2) {

            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);

            SharedPreferences.Editor prefsEditor = myPrefs.edit();
            prefsEditor.putInt("key", backPressCount);
            prefsEditor.apply();

        }



        // Checked after the increment, so the press that reaches 3 already shows the dialog.
        if (backPressCount == 3) {

            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set after show because AlertDialog installs its own content on first
            // show and would replace a layout set earlier.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through one of its three buttons, each
            // wired to a listener bound to this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new OpenAppLinkClickListener(this));

            later.setOnClickListener(new ResetPrefClickListener(this));
            reason.setOnClickListener(new EmailSupportFactsClickListener(this));


        } else {

            // Below 3 the back press simply closes the activity.
            finish();

        }
    }

    @Override
    public void onDestroy() {
        // Ad views are destroyed before super.onDestroy, and only if onCreate created them, which
        // happens only when checked was true.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clearing the drawables drops the image references held by the views.
        imageView1.setImageResource(0);
        imageView2.setImageResource(0);
        imageView3.setImageResource(0);


        try {
            // Removes the whole cache directory tree; a failure is only printed so the rest of
            // teardown still runs.
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        }catch (Exception e){
            // Any exception from initialize or from the throw above is logged with the
            // "Constraints" label instead of being propagated.
            AppUtils.logException( "Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes a file, or a directory tree depth first, and returns true only if everything was
     * removed. A null path, or one that is neither file nor directory, returns false.
     */
    public static boolean deleteDir(File dir) {

        if (dir != null && dir.isDirectory()) {

            String[] children = dir.list();
            // Stops at the first child that cannot be deleted and returns false, leaving that
            // child and any later siblings in place.
            for (int i = 0; i < children.length; i++) {

                boolean success = deleteDir(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }
            // The directory is deleted only after its children, because File.delete fails on a
            // directory that is not empty. For cache/a/b.txt, b.txt goes first, then a, then
            // cache.
            return dir.delete();


        } else if (dir != null && dir.isFile()) {
            return dir.delete();

        } else {
            return false;
        }
    }

    @Override
    public void onStart() {

        // Reloading on every start picks up values written while the activity was stopped, such as
        // the lock or payment flag changed in d.
        proPrefs=getSharedPreferences("pro",0);
        locked=proPrefs.getBoolean("lock",true);

        paymentPrefs = getSharedPreferences("payment", 0);
        checked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref",0);
        // The current field value is the default, so a missing key keeps the in-memory count
        // instead of resetting it.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1",0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime and T is inferred as RuntimeException at the call
        // site, so the original throwable propagates unchanged without being wrapped or declared.
        throw (T) thrown;
    }
}
