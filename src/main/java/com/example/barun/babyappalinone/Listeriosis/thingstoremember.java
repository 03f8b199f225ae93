/*
 * An Android screen that shows three fixed images, wires menu buttons, and loads two banner ads
 * only while the "check" flag in the "payment" preferences file is true. It reads its flags from
 * several SharedPreferences files and copies them into fields: "lock" from "pro", "check" from
 * "payment", and the back-press count "key" from "MyPref". onCreate reads them first and onStart
 * reads them again. The order and consult buttons store a value in pendingAction, and so do the
 * unlock buttons while locked. When d is called later, it uses that value to pick which preference
 * to clear or write. Back presses are counted and saved, and from the third press on a rating
 * dialog is shown instead of the screen closing.
 */
package com.example.barun.babyappalinone.Listeriosis;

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
import app.ui.listeners3.AppLinkClickListener;
import app.ui.listeners3.ComplicationsResetClickListener2;
import app.ui.listeners3.EmailFeedbackClickListener;
import app.ui.listeners3.BillingReadyListener;
import app.ui.listeners3.DiagnosisStateHandler;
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
 * Declares d through the interface i, so the result callback arrives on this activity and can
 * change the same fields the buttons and lifecycle methods use.
 */
public class thingstoremember extends Activity implements i {
    /**
     * Starts at 0, and d changes no preference for 0. The unlock buttons set it to 1 while locked,
     * the consult buttons to 3 and the order buttons to 4, and d reads it when called.
     */
    public int pendingAction;
    public ImageView promoImage,subImage,backImage,bannerImage1,bannerImage2,bannerImage3;
    public LinearLayout adsLayout1,adsLayout2,crossLayout1,crossLayout2;
    public SharedPreferences proPrefs, myPrefs, paymentPrefs,adPrefs;
    /**
     * Mirrors "check" in the "payment" file, which is true when unset. While it is true, onCreate
     * loads both ad views.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "key" in the "MyPref" file and runs from 0 to 3; onBackPressed is the only place
     * that raises it.
     */
    public int backPressCount;
    /**
     * Mirrors "lock" in the "pro" file, which is true when unset. It chooses the unlock buttons'
     * drawable and whether they set pendingAction or open AllProfeatures.
     */
    public boolean proLocked;
    public Button orderButton,consultButton,contactButton,unlockProButton,orderButton1,consultButton1,contactButton1,unlockProButton1;
    public SharedPreferences dietPrefs;
    public AlertDialog rateDialog;
    public MemoryCache adHelper = new MemoryCache();
    public a_2 billingClient;
    public AdView topAdView,bottomAdView;
    /**
     * Loaded from "dietitian" in the "ashish" file by onCreate. d replaces it only on code 0.
     */
    public String orderNumber;


    /**
     * Switches on field a of the result. Codes 0 and 7 apply the same preference change chosen by
     * pendingAction. Only code 0 also refreshes orderNumber, closes this screen, opens
     * MainActivity and passes every listed entry to consumePurchase. Any other code does nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        switch (billingResult.a) {
            case 0:
                h.a_2 purchasesResult=billingClient.c("inapp");
                // Takes the first entry of the list returned by c("inapp"), so that list must be
                // non-empty; an empty list makes get(0) throw IndexOutOfBoundsException out of d.
                orderNumber=purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();
                // For pendingAction 2, writing false to "check" stops the ad loading on the next
                // onCreate. The guard skips the write when the flag is already false.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    // Writing false to "lock" makes the next onCreate show the go_to_pro_feature
                    // drawable and turns the unlock buttons into links to AllProfeatures.
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Saves the order number under "dietitian" and the message text under "info"
                    // through an editor on dietPrefs, then reads "dietitian" back into
                    // orderNumber.
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    String OrderInfo = myPrefs.getString("info", " ");
                }
                else if (pendingAction==4){
                    // arguments: preferences, first key, first value, second key, second value
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    // After "diet.chart" and "info1" are set to empty strings in the "sampleuser"
                    // file, these keys are read from myPrefs into locals.
                    String dietChart = myPrefs.getString("diet.chart","");
                    String OrderInfo = myPrefs.getString("info1","");
                }
                // finish only marks the activity as finishing, so the startActivity call and the
                // consume loop below still run in this same call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Goes through the list passed to d, not the list from c("inapp") above.
                for (h purchase : purchases) {
                    consumePurchase(purchase);
                }
                break;
            case 1:
                // user pressed back or canceled a dialog - skip
                break;
            // Unlike code 0, orderNumber is not refreshed here. For pendingAction 3, "dietitian"
            // is rewritten with the value loaded in onCreate, which is "" when nothing was stored.
            // The screen also stays open and nothing is consumed.
            case 7:
                // the user already owns the item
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
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = dietPrefs.getString("dietitian", " ");
                    String OrderInfo = myPrefs.getString("info", " ");
                }
                else if (pendingAction==4){
                    // arguments: preferences, first key, first value, second key, second value
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String dietChart = myPrefs.getString("diet.chart","");
                    String OrderInfo = myPrefs.getString("info1","");
                }
                break;
        }
    }

    /**
     * Builds an f whose field a holds the entry's c() value and passes it to billingClient.a,
     * together with a DiagnosisStateHandler bound to this activity. It relies on billingClient
     * having been created in onCreate.
     */
    private void consumePurchase(h purchase) {
        // only purchases in state 1 are consumed
        if (purchase.b() != 1) {
            return;
        }
        String purchase_token = purchase.c();
        if (purchase_token == null) {
            // The exception leaves d's loop, so later entries in the list are not passed on.
            throw new IllegalArgumentException("Purchase token must be set");
        }
        f consumeParams = new f();
        consumeParams.a = purchase_token;
        DiagnosisStateHandler listener = new DiagnosisStateHandler(this);
        billingClient.a(consumeParams, listener);
    }



    /**
     * Each press below 3 raises the count by one and saves it at once in "MyPref", so the count
     * builds up across visits. Starting from 0, the first press saves 1 and closes the screen, and
     * a later press saves 2 and closes it. The next press saves 3 and opens the dialog, and so
     * does every press after that.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount==0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount==1) {
            backPressCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount==2) {
            backPressCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        // This is a separate if, not another else-if, so the press that moves the count from 2 to
        // 3 shows the dialog in the same call.
        if (backPressCount==3) {
            rateDialog = new AlertDialog.Builder(thingstoremember.this).create();
            // The content is replaced after show with the rateus layout. The dialog cannot be
            // cancelled, so only the listeners on its three buttons can act on it. If one of the
            // three ids is missing from that layout, findViewById returns null and
            // setOnClickListener throws NullPointerException.
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button reason = (Button) rateDialog.findViewById(R.id.breason);
            final Button later = (Button) rateDialog.findViewById(R.id.blater);
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            awesome.setOnClickListener(new AppLinkClickListener(this));

            later.setOnClickListener(new ComplicationsResetClickListener2(this));

            reason.setOnClickListener(new EmailFeedbackClickListener(this));
        }
        else{
            finish();
        }
    }

    /**
     * Reads every flag before the views that depend on them are configured. It then creates
     * billingClient, which d and consumePurchase both need, wires the two copies of each button
     * and loads ads only while paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thingstoremember_liste);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The fallback is the field's current value, which is 0 on a fresh instance, so a missing
        // "key" starts the back-press count at 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // The same four buttons are looked up in both included layouts, include and include1, and
        // each pair gets identical handlers below.
        orderButton=findViewById(R.id.include).findViewById(R.id.order);
        consultButton=findViewById(R.id.include).findViewById(R.id.consult);
        contactButton=findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1=findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=findViewById(R.id.include1).findViewById(R.id.consult1);
        contactButton1=findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = dietPrefs.getString("dietitian", "");
        String OrderInfo = dietPrefs.getString("info", "");
        String dietChart = dietPrefs.getString("diet.chart","");
        String OrderInfo1 = dietPrefs.getString("info1","");
        // The "lock" flag picks the unlock drawable once, here; onStart re-reads the flag but does
        // not redraw these buttons.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        billingClient = new b_2(null, true, this, this);

        // Hands billingClient's e method a BillingReadyListener bound to this activity.
        billingClient.e(new BillingReadyListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the choice; it takes effect when d is called later and reads
                    // pendingAction.
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(thingstoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(thingstoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(thingstoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(thingstoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While locked, the tap records pendingAction 1. Once "lock" is false, it opens
                // AllProfeatures instead.
                if(proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(thingstoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked){
                    Intent intent=new Intent(thingstoremember.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(thingstoremember.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked){
                    Intent intent=new Intent(thingstoremember.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI offers only email handlers. The recipient,
                // a subject containing app_name and a body template are passed as extras. If no
                // activity can be started, the exception is swallowed and the tap has no visible
                // effect.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@tinysprout.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear tinysprout.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        contactButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@tinysprout.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear tinysprout.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        bannerImage1= (ImageView) findViewById(R.id.image1);
        bannerImage2= (ImageView) findViewById(R.id.image2);
        bannerImage3= (ImageView) findViewById(R.id.image3);

        // The three fixed images get their backgrounds here; onDestroy resets them to 0.
        bannerImage1.setBackgroundResource(R.drawable.image35_liste);
        bannerImage2.setBackgroundResource(R.drawable.image36_liste);
        bannerImage3.setBackgroundResource(R.drawable.image37_liste);

        //Advertisement section
        crossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        crossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded. When
        // paymentChecked is false or a load fails, no empty space is shown.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // An empty listener makes the layout clickable, so taps on it are absorbed and do nothing.
        crossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        crossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(myIntent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so this image counts toward the rating dialog just
                // like the system back key.
                onBackPressed();

            }
        });

        // Asks for garbage collection and clears adHelper before the ad views are set up.
        System.gc();
        Runtime.getRuntime().gc();
        adHelper.clear();

        // Both ad views are assigned only inside this branch, which is why onDestroy checks them
        // for null.
        if (paymentChecked) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest topAdRequest = new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE));
            topAdView.loadAd(topAdRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });


            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest bottomAdRequest = new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));
            bottomAdView.loadAd(bottomAdRequest);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Destroys the ad views before calling super. It then drops the image backgrounds, deletes the
     * cache directory and calls AppUtils.cleanUp. Any exception from the last try block goes to
     * AppUtils.logException.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        bannerImage1.setBackgroundResource(0);
        bannerImage2.setBackgroundResource(0);
        bannerImage3.setBackgroundResource(0);
        try {
            // Deletes the cache directory itself as well as its contents. Any exception is only
            // printed, so destruction goes on.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the handler below
            throw null;
        }
        catch (Exception e){
            AppUtils.logException("Exception: ", e , "Constraints");
        }
    }

    /**
     * Deletes depth-first and stops at the first failure, returning false and leaving the
     * remaining entries in place. For example, a directory a holding b.txt and c/d.txt has d.txt
     * removed before c, and a is removed last; the result is that of deleting a. A null file, or a
     * path that is neither a file nor a directory, returns false. If list() returns null,
     * children.length throws NullPointerException.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursively(new File(file, children[i]));

                    if (!success) {
                        return false;
                    }
                }
                return file.delete();
            } else if (file.isFile()) {
                return file.delete();
            }
        }
        return false;
    }
    /**
     * Reads "lock", "check" and "key" again each time the screen becomes visible, so values
     * written by d or by another screen take effect here when the user returns. The button
     * drawables and the ad loading still depend only on onCreate.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
