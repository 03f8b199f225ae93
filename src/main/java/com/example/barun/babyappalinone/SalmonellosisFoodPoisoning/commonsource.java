/*
 * Shows a page of six fixed images with two mirrored rows of order, consult, contact and pro
 * buttons, a promo image, a back image and optional banner ads. onCreate and onStart load flags
 * from several SharedPreferences files. The order, consult and unlock buttons only record a code
 * in pendingAction. d later reads that code to decide which preferences to rewrite when its first
 * argument carries a of 0 or 7. onBackPressed keeps a press count across launches and shows a
 * rating dialog instead of closing once it reaches 3, and onDestroy releases ads, clears images
 * and empties the cache directory through deleteRecursive.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.dialogs2.CommonSourceRateListener;
import app.dialogs2.CommonSourceResetListener;
import app.dialogs2.CommonSourceEmailListener;
import app.dialogs2.CommonSourceStartupListener;
import app.dialogs2.CommonSourcePurchaseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class commonsource extends Activity implements i{

    public MemoryCache helper = new MemoryCache();
    /**
     * Assigned in onCreate; d calls c and a on it, so d depends on onCreate having run first.
     */
    public a_2 billingClient;
    /**
     * pendingAction holds the last button choice (1 unlock pro, 3 consult, 4 order) and picks the
     * branch in d; its initial 0 matches no branch, so d then only updates fields and does no
     * preference work. backPressCount mirrors the int under key in MyPref and runs from 0 up to 3.
     */
    public int pendingAction, backPressCount;
    /**
     * Both default to true when their key is missing. locked mirrors lock in the pro file and
     * paymentChecked mirrors check in the payment file; d clears each field together with its
     * stored copy so the two stay in step.
     */
    public boolean locked, paymentChecked;
    public ImageView promoImage,subImage,backImage,image1,image2,image3,image4,image5,image6;
    /**
     * orderPrefs keeps the order number under dietitian plus the info, diet.chart and info1 text
     * keys; myPrefs is MyPref, which holds the back-press count.
     */
    public SharedPreferences orderPrefs, paymentPrefs, myPrefs,proPrefs,adsPrefs;
    public Button consultButton, orderButton, contactUsButton, unlockProButton,consultButton1, orderButton1, contactUsButton1, unlockProButton1;
    public String orderNumber;
    public LinearLayout adsCross1,adsCross2,linearAds1,linearAds2;
    public com.google.android.gms.ads.AdView adView1,adView2;
    public AlertDialog rateDialog;

    public commonsource() {
    }

    /**
     * Runs two paths on the int a of the first argument: 0 updates preferences, returns to
     * MainActivity and processes the purchase list, while 7 performs only the same preference
     * updates.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Takes orderNumber from the first element returned by c("inapp"), so that list must
            // be non-empty here or get(0) throws.
            h.a_2 result = billingClient.c("inapp");
            orderNumber = result.a.get(0).a();
            result.a.get(0).a();
            // Clearing happens only while the flag is still true, so a repeated call does not
            // rewrite the stored value.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                // For a consult, the current orderNumber is stored under dietitian with a fixed
                // instruction text under info. It is then read back, and " " is returned only if
                // the write did not land.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // For an order, diet.chart and info1 are both reset to empty strings.
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() does not return early, so MainActivity is still started and the purchase
            // loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : purchases) {
                // Only purchases whose b() returns 1 are passed on. Any other value is skipped
                // without action.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null token throws out of d, so any purchases after it in the list are not
                    // handled.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    CommonSourcePurchaseListener consumeResponseListener = new CommonSourcePurchaseListener(this);

                    // Each qualifying purchase gets its own f carrying its token and its own
                    // CommonSourcePurchaseListener bound to this activity.
                    billingClient.a(consumeParams, consumeResponseListener);
                }
            }
        } else if (responseCode == 7) {
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The count survives restarts because every step is written back to MyPref. From 0, the
        // first press stores 1 and finishes, the next launch loads 1 and a press stores 2 and
        // finishes, and the third press stores 3 and opens the dialog.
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
        // Nothing in this method lowers the count, so once it is 3 every back press shows the
        // dialog instead of finishing.
        if (backPressCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set after show(), and the buttons are looked up only after that,
            // because findViewById on the dialog searches the content set here.
            rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be dismissed by back or outside taps; its three buttons are the
            // only way out.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new CommonSourceRateListener(this));
            later.setOnClickListener(new CommonSourceResetListener(this));
            reason.setOnClickListener(new CommonSourceEmailListener(this));
        }
        else{
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonsources_salmo);

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing check key reads as true, which later enables the banner ads.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value is the fallback, so a fresh instance with no stored key starts
        // at 0.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // The first row of buttons lives inside the include view and the second row inside
        // include1. The two rows are wired to identical behaviour below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");

        // The unlock buttons show the unlock image while locked and the go-to-pro image otherwise.
        // This is set only here, not in onStart.
        if (locked) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        } else if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        // The activity is passed as both the context and the listener, which makes it the receiver
        // of d. CommonSourceStartupListener is then handed to e.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new CommonSourceStartupListener(this));


        // Consult only records 3; the preference work for it happens later in d.
        consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Order records 4, which makes d clear diet.chart and info1.
        orderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // While locked it records 1 for d. Once unlocked it opens AllProfeatures directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(commonsource.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(commonsource.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(commonsource.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                // Recipient, subject and body come from extras, with app_name inserted into both
                // the subject and the greeting.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sampleapps.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Sampleapps.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
                // If no app can handle the intent, the exception is swallowed and the tap does
                // nothing.
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sampleapps.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Sampleapps.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image4 = (ImageView) findViewById(R.id.image4);
        image5 = (ImageView) findViewById(R.id.image5);
        image6 = (ImageView) findViewById(R.id.image6);

        image1.setBackgroundResource(R.drawable.image35_salmo);                image2.setBackgroundResource(R.drawable.image36_salmo);
        image3.setBackgroundResource(R.drawable.image37_salmo);
        image4.setBackgroundResource(R.drawable.image38_salmo);
        image5.setBackgroundResource(R.drawable.image39_salmo);
        image6.setBackgroundResource(R.drawable.image40_salmo);

        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty space
        // appears when no ad arrives.
        linearAds1.setVisibility(View.GONE);
        linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);

        // The empty listeners make the cross layouts clickable, so taps on them are consumed
        // without any effect.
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
        // The back image reuses onBackPressed, so it advances the same stored counter and can also
        // trigger the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads load only while check is true. When it is false adView1 and adView2 stay null, which
        // onDestroy allows for.
        if (paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);

            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            adView1.loadAd(adRequest1);
            // Each container becomes visible only once its own banner reports a load.
            AdListener listener1 = new AdListener(){
                public void onAdLoaded() {

                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            };
            adView1.setAdListener(listener1);

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);

            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            adView2.loadAd(adRequest2);
            AdListener listener2 = new AdListener(){
                public void onAdLoaded() {

                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            };
            adView2.setAdListener(listener2);
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where ads were never set up because paymentChecked was
        // false.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Setting a background resource of 0 removes each drawable from its view.
        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);
        image5.setBackgroundResource(0);
        image6.setBackgroundResource(0);
        // Any failure while deleting the cache is only printed; destruction continues.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
            // always fails; the failure is only logged
            throw null;
        }
        catch (Exception ex){
            AppUtils.logException("Exception: ",ex,"Constraints");
        }
    }

    /**
     * Deletes depth first: for a directory holding folder a with file f.txt, f.txt goes first,
     * then a, then the directory itself. It returns false at the first failure and leaves the
     * remaining entries in place; it also returns false for null or a path that is neither a file
     * nor a directory.
     */
    public static boolean deleteRecursive(File dir) {
        if(dir!=null && dir.isDirectory())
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
            // An empty directory skips the loop and is deleted directly.
            return dir.delete();
        }
        else if(dir!=null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Reloads the flags on every start, so values changed by other screens are seen on return.
        // The count again falls back to its current field value when key is missing.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

}
