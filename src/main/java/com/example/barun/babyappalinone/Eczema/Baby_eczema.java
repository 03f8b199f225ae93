/*
 * An Android screen that shows four eczema images and records which paid action the user picked.
 * It also reacts to billing purchase updates by clearing saved locks in shared preferences.
 * onCreate and onStart load the payment "check", pro "lock" and back-press "key" values into
 * fields, and onCreate wires the buttons and loads two banner ads while the payment flag is true.
 * The consult and order buttons, and the unlock buttons while locked, only set pendingAction;
 * onPurchasesUpdated later reads that value to decide which preference to change. Back presses are
 * counted across sessions, and from the third one on a rating dialog replaces leaving.
 */
package com.example.barun.babyappalinone.Eczema;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.eczema.listeners.BabyEczemaPurchaseCallback;
import app.eczema.listeners.BabyEmailFeedbackListener;
import app.eczema.listeners.BabyPurchaseQueryListener;
import app.eczema.listeners.BabyResetClickListener;
import app.eczema.listeners.BabyViewAppClickListener;
import app.util.AppUtils;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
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
 * Implements PurchasesUpdatedListener and passes itself to the billing client, so purchase results
 * are handled by the same instance that holds pendingAction and the preference flags.
 */
public class Baby_eczema extends Activity implements PurchasesUpdatedListener {

    /**
     * Refers to the activity itself.
     */
    public Context context = this;
    /**
     * Cleared once at the end of onCreate.
     */
    public MemoryCache adHelper = new MemoryCache();
    public AdView adView1, adView2;
    /**
     * Mirrors boolean "check" in the "payment" file, which defaults to true. While it is true when
     * onCreate runs, both banner ads are loaded; action 2 in onPurchasesUpdated sets it to false
     * in memory and on disk.
     */
    public boolean paymentChecked;
    /**
     * Mirrors int "key" in "MyPref". It only moves 0, 1, 2, 3 and stays at 3 once reached.
     */
    public int backPressCount;
    /**
     * Chosen action for the next purchase update: the unlock buttons set 1, consult sets 3 and
     * order sets 4, and onPurchasesUpdated also handles 2. A new instance starts at 0, which
     * matches no branch there.
     */
    public int pendingAction;
    public AlertDialog rateDialog;
    public ImageView image1View, image2View, image3View, image4View, promoImage, backImage, subImage;
    public Button unlockProButton, consultButton, orderButton, contactUsButton, orderButton2, consultButton2, contactUsButton2, unlockProButton2;
    /**
     * Mirrors boolean "lock" in the "pro" file, which defaults to true. It decides the unlock
     * buttons' image and whether a tap records action 1 or opens AllProfeatures.
     */
    public boolean isProLocked;
    public LinearLayout linearAds1, linearAds2, adsCross1, adsCross2;
    public SharedPreferences myPrefs, paymentPrefs, dietPrefs, proPrefs, adPrefs;
    /**
     * Order value shown for the consult flow, loaded from the "dietitian" key in dietPrefs and
     * replaced in onPurchasesUpdated case 0.
     */
    public String dietitianOrder;
    public BillingClient billingClient;

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> list) {

        // Cases 0 and 7 run the same per-action preference updates. Only case 0 also takes an
        // order value, leaves for MainActivity and consumes purchases, and every other code leaves
        // state untouched.
        switch (responseCode.a) {

            case 0:
                int count = 0;
                // Only the first element (count 0) is read, so this path expects the returned list
                // to hold at least one entry; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                Purchase.PurchasesResult result = billingClient.c("inapp");

                dietitianOrder = result.a.get(count).a();

                String dietchart = result.a.get(count).a();

                // Each action clears its flag only if it is still set, so a repeated update for
                // the same action writes nothing. Example: pendingAction 1 with isProLocked true
                // saves "lock" false, and onStart and the unlock buttons then treat pro as
                // unlocked.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {
                    if (isProLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isProLocked = false;
                    }


                } else if (pendingAction == 3) {
                    // Action 3 stores the order value under "dietitian" together with the
                    // instruction text under "info", then reads "dietitian" back into the field; "
                    // " is returned only if the key is absent.
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    String text = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(editor, "dietitian", dietitianOrder, "info", text);
                    dietitianOrder = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    // Action 4 writes empty strings for "diet.chart" and "info1" into the
                    // "sampleuser" file, not into dietPrefs.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }


                // finish() only schedules the close, so MainActivity is started and the consume
                // loop below still runs in this call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                for (Purchase purchase :
                        list) {
                    // 1 = purchased
                    if (purchase.b() == 1) {

                        // A purchase with no token stops the loop with IllegalArgumentException,
                        // so purchases after it in the list are not consumed.
                        String purchaseToken = purchase.c();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // The token is set directly on the params field rather than through a
                        // builder.
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;

                        // Each consumed purchase gets its own callback bound to this activity.
                        BabyEczemaPurchaseCallback babyEczemaPurchaseCallback = new BabyEczemaPurchaseCallback(this);
                        billingClient.consumeAsync(consumeParams, babyEczemaPurchaseCallback);

                    }
                }

                break;
            // item already owned
            case 7:
                // Case 7 repeats the action branches but never refreshes dietitianOrder, so action
                // 3 stores whatever value was loaded in onCreate or set by an earlier case 0.
                if (pendingAction == 2) {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }

                } else if (pendingAction == 1) {
                    if (isProLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        isProLocked = false;
                    }

                } else if (pendingAction == 3) {
                    SharedPreferences.Editor editor = dietPrefs.edit();
                    String text = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                    AppUtils.putStrings(editor, "dietitian", dietitianOrder, "info", text);
                    dietitianOrder = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Each press raises the count by one and saves it with apply(), which writes
        // asynchronously. Because onCreate and onStart reload it, the count survives leaving the
        // screen: the first two presses finish the activity, and the third press shows the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        // on the third back press ask for a rating instead of leaving
        if (backPressCount == 3) {

            // The custom layout is set after show() because an AlertDialog builds its own content
            // when first shown, which would replace a layout set earlier.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            rateDialog = builder.create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Back and outside taps do not close the dialog, so leaving it depends on the three
            // buttons' listeners.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // These lookups must follow setContentView on the dialog, or they return null and the
            // setOnClickListener calls below throw.
            final Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button reason = (Button) rateDialog.findViewById(R.id.breason);
            final Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new BabyViewAppClickListener(this));

            later.setOnClickListener(new BabyResetClickListener(this));

            reason.setOnClickListener(new BabyEmailFeedbackListener(this));
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_baby_eczema);

        image1View = (ImageView) findViewById(R.id.image1);
        image2View = (ImageView) findViewById(R.id.image2);
        image3View = (ImageView) findViewById(R.id.image3);
        image4View = (ImageView) findViewById(R.id.image4);


        getString(R.string.app_name);
        // These four backgrounds are released in onDestroy.
        image1View.setBackgroundResource(R.drawable.a1_eczema);
        image2View.setBackgroundResource(R.drawable.a2_eczema);
        image3View.setBackgroundResource(R.drawable.a3_eczema);
        image4View.setBackgroundResource(R.drawable.a4_eczema);

        paymentPrefs = getSharedPreferences("payment", 0);
        // The true defaults mean that a fresh install shows ads and a locked unlock button.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value (0 on a new instance) is the default when "key" was never saved.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);


        proPrefs = getSharedPreferences("pro", 0);
        isProLocked = proPrefs.getBoolean("lock", true);


        // Two included copies of the same four-button row use separate ids, so each row is looked
        // up and wired on its own.
        final View coord1 = findViewById(R.id.include);

        orderButton = (Button) coord1.findViewById(R.id.order);
        consultButton = (Button) coord1.findViewById(R.id.consult);
        contactUsButton = (Button) coord1.findViewById(R.id.contact_us);
        unlockProButton = (Button) coord1.findViewById(R.id.unlock_pro);

        final View coord2 = findViewById(R.id.include1);

        orderButton2 = (Button) coord2.findViewById(R.id.order1);
        consultButton2 = (Button) coord2.findViewById(R.id.consult1);
        contactUsButton2 = (Button) coord2.findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) coord2.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);


        dietitianOrder = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");

        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");


        // The images are chosen once here; onStart rereads isProLocked but does not redraw them,
        // although tap behaviour follows the new value.
        if (!isProLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed to the billing client both as context and as its
        // PurchasesUpdatedListener.
        billingClient = new BillingClientImpl(null, true, this, this);
        // A BabyPurchaseQueryListener bound to this activity is handed to the client right after
        // creation.
        billingClient.e(new BabyPurchaseQueryListener(this));

        // Both consult buttons only record action 3 for the next onPurchasesUpdated call.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Baby_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Baby_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Both order buttons only record action 4.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Baby_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Baby_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });


        // While locked, a tap records action 1; once unlocked, it opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProLocked) {
                    try {

                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Baby_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isProLocked) {
                    Intent intent = new Intent(Baby_eczema.this, AllProfeatures.class);
                    startActivity(intent);

                }

            }

        });


        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isProLocked) {
                    try {

                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Baby_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!isProLocked) {
                    Intent intent = new Intent(Baby_eczema.this, AllProfeatures.class);
                    startActivity(intent);

                }


            }

        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps, and
                // the recipient, subject and body come from the extras. If no handler is found,
                // the exception is swallowed and the tap does nothing.
                final Intent send = new Intent(android.content.Intent.ACTION_SENDTO);

                final String uriEmail = "mailto:";
                String sF = "support@kidsapp.example";
                String sS = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String sT = "Dear kidsapp.example Technical Support\nI downloaded your App " +
                        getResources().getString(R.string.app_name) +
                        " and I have following Query:\n\n";
                Uri uri = Uri.parse(uriEmail);

                send.setData(uri);

                send.putExtra(Intent.EXTRA_EMAIL, new String[]{sF});
                send.putExtra(Intent.EXTRA_SUBJECT, sS);
                send.putExtra(Intent.EXTRA_TEXT, sT);

                try {
                    startActivity(Intent.createChooser(send, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ignored) {
                }
            }
        });

        // Same email intent as the first contact button, for the second button row.
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Intent send = new Intent(android.content.Intent.ACTION_SENDTO);
                final String uriEmail = "mailto:";
                String sF = "support@kidsapp.example";
                String sS = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                String sT = "Dear kidsapp.example Technical Support\nI downloaded your App " +
                        getResources().getString(R.string.app_name) +
                        " and I have following Query:\n\n";
                Uri uri = Uri.parse(uriEmail);

                send.setData(uri);

                send.putExtra(Intent.EXTRA_EMAIL, new String[]{sF});
                send.putExtra(Intent.EXTRA_SUBJECT, sS);
                send.putExtra(Intent.EXTRA_TEXT, sT);

                try {
                    startActivity(Intent.createChooser(send, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ignored) {
                }
            }
        });


        promoImage = (ImageView) findViewById(R.id.promo);

        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);


        adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden and become visible only from onAdLoaded, so a failed
        // load leaves no empty space.
        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        linearAds1.setVisibility(View.GONE);

        linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);

        // Empty listeners make these layouts clickable, so taps on them are consumed and do
        // nothing.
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


        // Routing through onBackPressed makes this image count toward the rating dialog exactly
        // like the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        // Both calls only ask the VM to collect garbage; neither forces it.
        System.gc();
        Runtime.getRuntime().gc();

        adHelper.clear();



        // The ads are requested only while paymentChecked is true; otherwise adView1 and adView2
        // stay null, which is why onDestroy checks them.
        if (paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder Ad1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(Ad1);
            adView1.loadAd(adRequest1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder Ad2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(Ad2);
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);
                }
            });


        }

    }


    @Override
    public void onDestroy() {

        // Clear all the bitmap aquired.
        image1View.setBackgroundResource(0);
        image2View.setBackgroundResource(0);
        image3View.setBackgroundResource(0);
        image4View.setBackgroundResource(0);




        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        try {
            // A false result from a partial delete is ignored; only thrown exceptions are printed.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
            // clear application cache error
        }

        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth-first and returns true only if every child and the directory itself were
     * removed. It stops at the first failure, leaving the remaining entries, and a null or
     * nonexistent path gives false. Example: a directory holding file a and empty folder b removes
     * a, then b, then itself.
     */
    public static boolean deleteRecursively(File directory) {
        if (directory != null && directory.isDirectory()) {
            String[] children = directory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(directory, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is deleted last because File.delete fails on a non-empty directory.
            return directory.delete();
        } else if (directory != null && directory.isFile()) {
            return directory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {

        // Rereading here each time the screen becomes visible picks up flags written while it was
        // stopped, such as a pro unlock saved by another screen.
        proPrefs = getSharedPreferences("pro", 0);
        isProLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The in-memory count is the default, so a missing key keeps the current value.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        adPrefs.getInt("ads", 0);


        super.onStart();

    }


}
