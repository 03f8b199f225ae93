/*
 * Shows a botulism-prevention screen with five banner images, two rows of matching action buttons
 * and two ad slots. The ad slots load only while the "check" flag in the "payment" file is true.
 * The button handlers store a code in pendingAction, and d() reads that code when billingClient
 * reports a result, then updates the matching stored flag or strings. State is spread over several
 * SharedPreferences files: "pro" holds the lock flag, "payment" the ad flag, "MyPref" the
 * back-press count, and "ashish" and "sampleuser" the order strings. onStart reads these again
 * each time the screen becomes visible, and onDestroy releases the ads, clears the banners and
 * deletes the cache directory.
 */
package com.example.barun.babyappalinone.Botulism;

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
import app.purchase.listeners.PreventionRateClickListener;
import app.purchase.listeners.PreventionExitClickListener;
import app.purchase.listeners.PreventionFeedbackClickListener;
import app.purchase.listeners.PreventionQueryCallback;
import app.purchase.listeners.PurchaseResultListener;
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

/**
 * Implements i, and this activity is handed to the b_2 constructor in onCreate, so d() is declared
 * here as part of that interface.
 */
public class prevention extends Activity implements i {

    /**
     * Each button in the first row has a twin ending in 1 from the second included layout, and
     * both twins get identical handlers.
     */
    public Button unlockProButton,consultButton,orderButton, contactUsButton, unlockProButton1,consultButton1,orderButton1, contactUsButton1;
    /**
     * Files opened, all in MODE_PRIVATE: paymentPrefs is "payment", proPrefs is "pro", myPrefs is
     * "MyPref", adPrefs is "my pref1" and dietPrefs is "ashish".
     */
    public SharedPreferences paymentPrefs, proPrefs, myPrefs,adPrefs, dietPrefs;
    /**
     * proLocked mirrors "lock" in "pro" and paymentChecked mirrors "check" in "payment". Both
     * default to true when the key is absent, so a first run starts locked and loads ads.
     */
    public boolean proLocked, paymentChecked;
    public ImageView backImage, subImage, promoImage, bannerImage1, bannerImage2, bannerImage3,bannerImage4,bannerImage5;
    public LinearLayout adsCross1, adsCross2,adsLayout1 , adsLayout2;
    public AdView topAdView, bottomAdView;
    public MemoryCache cacheHelper = new MemoryCache();
    public AlertDialog mRateDialog;
    /**
     * Back-press counter stored as "key" in "MyPref". It climbs from 0 to 3 and then stays at 3.
     */
    public int key = 0;
    public a_2 billingClient;
    /**
     * Holds the value read from the first entry of the "inapp" query in d(); it is also restored
     * from "dietitian" in onCreate.
     */
    public String dietitian;
    // purchase the user started: 1 = unlock pro, 2 = payment, 3 = consultation, 4 = diet chart order
    public int pendingAction;


    /**
     * Takes a result code and a list of h. For code 0 it queries "inapp", applies the
     * pendingAction branch, closes this screen, opens MainActivity, then passes each listed h
     * whose b() is 1 to billingClient.a with its c() token. Code 7 applies the same branch without
     * navigating or passing tokens, and any other code does nothing.
     */
    @Override
    public void d(e billingResult, List<h> list) {
        int responseCode = billingResult.a;

        if(responseCode == 0) { // OK
            h.a_2 purchasesResult = billingClient.c("inapp");
            dietitian = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            // Case 2 clears "check", so later onCreate runs skip the ad block. The guard skips the
            // write when the field is already false.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Case 3 writes the token under "dietitian" and the instruction text under "info"
                // through dietPrefs' editor, then reads "dietitian" back into the field, falling
                // back to a single space.
                SharedPreferences.Editor dieteditor = dietPrefs.edit();
                AppUtils.putStrings(dieteditor,"dietitian",dietitian,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4){
                // Case 4 writes empty strings under "diet.chart" and "info1" in the "sampleuser"
                // file, not in dietPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() comes before startActivity, and the intent is still started, so
            // MainActivity takes the place of this screen.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Walks the list passed to d(), not the query result. Only entries whose b() is 1 are
            // handled.
            for (h purchase : list) {
                if (purchase.b() == 1) { // purchased
                    String purchaseToken = purchase.c();
                    if(purchaseToken == null) {
                        // A null token ends the loop with this exception, so any later entries in
                        // the list are not passed on.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    // A new listener holding this activity is created for each token and passed
                    // with its f params to billingClient.a.
                    PurchaseResultListener purchaseResultListener = new PurchaseResultListener(this);
                    billingClient.a(consumeParams,purchaseResultListener);
                }
            }
        } else if (responseCode == 7) { // item already owned
                // Repeats the four pendingAction branches of the code-0 path, but the activity
                // stays open.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    SharedPreferences.Editor dieteditor = dietPrefs.edit();
                    AppUtils.putStrings(dieteditor,"dietitian",dietitian,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitian = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (pendingAction == 4){
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
        }
    }

    @Override
    public void onBackPressed() {
        // Starting from key 0, the first press saves 1 and finishes, and the second saves 2 and
        // finishes. The third saves 3 and shows the rate dialog instead, and so does every later
        // press. Each step writes the new value with apply().
        if (key == 0) {
            key = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        } else if (key == 1) {
            key = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        } else if (key == 2) {
            key = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        }
        // This is a separate if rather than another else-if, so the press that raises key to 3
        // opens the dialog at once.
        if (key == 3) {
            mRateDialog = new AlertDialog.Builder(prevention.this).create();
            mRateDialog.show();
            // The layout is set after show(), and the three findViewById calls then look up
            // buttons inside the rateus layout.
            mRateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so a back press or a tap outside the dialog does not close it.
            mRateDialog.setCancelable(false);
            mRateDialog.setTitle("");
            Button awesome, reason, later;
            awesome = (Button) mRateDialog.findViewById(R.id.bawesome);
            reason = (Button) mRateDialog.findViewById(R.id.breason);
            later = (Button) mRateDialog.findViewById(R.id.blater);
            // Each listener receives this activity. bawesome is wired to the rate listener, blater
            // to the exit listener and breason to the feedback listener.
            awesome.setOnClickListener(new PreventionRateClickListener(this));
            later.setOnClickListener(new PreventionExitClickListener(this));
            reason.setOnClickListener(new PreventionFeedbackClickListener(this));
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prevention_botulism);

        // The preferences are read first because the button backgrounds and the ad block below
        // branch on proLocked and paymentChecked.
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field (0 on creation) is the default, so a missing "key" leaves the counter
        // at 0.
        key = myPrefs.getInt("key", key);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);

        // The first row comes from the include layout; the second row comes from include1, with
        // ids ending in 1.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish",MODE_PRIVATE);
        // Restores the stored token, or an empty string if none was saved.
        dietitian = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info","");
        dietPrefs.getString("diet.chart","");
        dietPrefs.getString("info1","");


        // Unlocked users see go_to_pro_feature on both unlock buttons; locked users, the default,
        // see unlock_pro.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

        // billingClient is built with this activity passed twice, then e() is called on it with a
        // PreventionQueryCallback that also holds this activity.
        billingClient = new b_2(null,true,prevention.this,prevention.this);
        billingClient.e(new PreventionQueryCallback(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The consult handlers only record 3 in pendingAction; nothing changes until
                    // d() later reads that value.
                    pendingAction = 3;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The order handlers record 4 in pendingAction.
                    pendingAction = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(prevention.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // proLocked is read at click time, so when d() clears it on the code-7 path, the
                // next click opens AllProfeatures without recreating the screen.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(prevention.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent intent=new Intent(prevention.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(prevention.this,"Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent intent=new Intent(prevention.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bare mailto: URI with ACTION_SENDTO, with the address in EXTRA_EMAIL. The
                // subject and body both include the app_name string resource.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:")); // only email apps should handle this
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@supportdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear supportdesk.example Technical Support"+'\n'+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
                // If starting the chooser throws ActivityNotFoundException, it is caught and the
                // click has no further effect.
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same email intent for the second row's contact button.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:")); // only email apps should handle this
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@supportdesk.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear supportdesk.example Technical Support"+'\n'+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        bannerImage1 = findViewById(R.id.image1);
        bannerImage2 = findViewById(R.id.image2);
        bannerImage3 = findViewById(R.id.image3);
        bannerImage4 = findViewById(R.id.image4);
        bannerImage5 = findViewById(R.id.image5);

        // These banner backgrounds are set back to 0 in onDestroy.
        bannerImage1.setBackgroundResource(R.drawable.image24_botulism);
        bannerImage2.setBackgroundResource(R.drawable.image25_botulism);
        bannerImage3.setBackgroundResource(R.drawable.image26_botulism);
        bannerImage4.setBackgroundResource(R.drawable.image27_botulism);
        bannerImage5.setBackgroundResource(R.drawable.image28_botulism);



        adsCross1 = findViewById(R.id.AdsCross1);
        adsCross2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout2 = findViewById(R.id.linearads2);

        // Both ad containers start hidden. Each is shown only from its AdView's onAdLoaded, so
        // when paymentChecked is false both stay hidden.
        adsLayout1.setVisibility(View.GONE);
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
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed, so the back image shares the press counter and the rate
        // dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevention.this.onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        cacheHelper.clear();

        // Ads load only while "check" is true. After d() clears it in case 2, later creations skip
        // this block, and topAdView and bottomAdView stay null, which onDestroy checks for.
        if(paymentChecked){

            topAdView = findViewById(R.id.adView1);

            // The AdRequest is built from the builder that AppUtils returns for this view and
            // View.GONE.
            AdRequest.Builder requestBuilder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest request = new AdRequest(requestBuilder);
            topAdView.loadAd(request);

            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    topAdView.setVisibility(View.VISIBLE);
                    // Also shows the wrapping adsLayout1, which was hidden earlier in onCreate.
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            // The second slot repeats the same load sequence with adView2 and adsLayout2.
            bottomAdView = findViewById(R.id.adView2);

            AdRequest.Builder secondRequestBuilder = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest secondRequest = new AdRequest(secondRequestBuilder);
            bottomAdView.loadAd(secondRequest);

            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // The null checks cover creations where paymentChecked was false and no AdView was looked
        // up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        // The banner fields are assigned in every onCreate, so they are non-null here. Passing 0
        // removes each background drawable.
        bannerImage1.setBackgroundResource(0);
        bannerImage2.setBackgroundResource(0);
        bannerImage3.setBackgroundResource(0);
        bannerImage4.setBackgroundResource(0);
        bannerImage5.setBackgroundResource(0);

        try {
            // Deletes the cache directory along with its contents. Any exception is only printed,
            // so the steps below still run.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here; the exception is only logged
            throw new NullPointerException();
        } catch (Exception exception) {
            AppUtils.logException("Exception: ",exception,"Constraints");
        }
    }

    /**
     * Deletes depth-first, so children go before their directory, and the first failed child
     * returns false and stops the walk. For example, cache holding a.txt and sub/b.txt deletes
     * b.txt, then sub and a.txt in list() order, then cache. A null path, or one that is neither a
     * file nor a directory, returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory!=null && fileOrDirectory.isDirectory())
        {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursive(new File(fileOrDirectory,children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        else if(fileOrDirectory!=null && fileOrDirectory.isFile()){
            return fileOrDirectory.delete();
        }
        return false;
    }

    @Override
    public void onStart() {
        // Runs each time the screen becomes visible, updating only the fields. The click handlers
        // and d() see the new values, while backgrounds and ads set in onCreate stay as they were.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        paymentPrefs = getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        key = myPrefs.getInt("key", key);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
