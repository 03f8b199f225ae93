/*
 * Shows the food-borne disease complications screen: five fixed images, two included button groups
 * (order, consult, contact, pro) and two banner ads. Three preference files drive it:
 * "payment"/"check" decides whether ads load, "pro"/"lock" picks the pro button's art and action,
 * and "MyPref"/"key" counts back presses toward a rating dialog. The order, consult and
 * locked-unlock buttons only record a number in pendingAction, and the purchase callback d later
 * reads that number to pick which flag or stored string to update. So a button press must come
 * before a result arrives for that result to change anything.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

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
import app.billing.listeners.ComplicationsBillingSetupListener;
import app.billing.listeners.ComplicationsFeedbackListener;
import app.billing.listeners.ComplicationsRateListener;
import app.billing.listeners.ComplicationsResetListener;
import app.billing.listeners.ComplicationsResultListener;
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
 * Implements i so the activity can be handed to b_2 as its listener argument at billing setup; d
 * at the bottom is this class's implementation of it.
 */
public class complications extends Activity implements i {
    public a_2 billingClient;
    /**
     * True while ads should show; read with default true, so a fresh install shows ads, and set
     * false by d only when pendingAction is 2.
     */
    public boolean paymentChecked;
    /**
     * Read from "pro"/"lock" with default true; d sets it false, and the stored value, when
     * pendingAction is 1.
     */
    public boolean proLocked;
    public LinearLayout adsLayout1;
    public LinearLayout crossLayout1;
    public LinearLayout crossLayout3;
    public LinearLayout adsLayout3;
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, promoImage, backImage;
    public SharedPreferences myPrefs, proPrefs, paymentPrefs, orderPrefs;
    /**
     * Persisted back-press count, kept between 0 and 3 by onBackPressed; at 3 the rating dialog
     * shows instead of the screen closing.
     */
    public int backPressCount;
    public MemoryCache memoryHelper = new MemoryCache();
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    /**
     * Code of the last purchase-related button press: 1 from the unlock buttons while locked, 3
     * from consult, 4 from order; d also handles 2. It starts at 0, where d changes no flag or
     * string.
     */
    public int pendingAction;
    /**
     * Loaded from "dietitian" at start; d replaces it with the first purchase entry's a() value
     * and, for action 3, saves it back under "dietitian".
     */
    public String orderNumber;
    public AdView adView1, adView3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.foodborne_complication);

            backImage = (ImageView) findViewById(R.id.imgback);
            backImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();
                }

            });
            // Final so the contact listeners below can put the app name into the mail subject and
            // body.
            final String appName = getResources().getString(R.string.app_name);
            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);

            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);

            // The fallback is the field's own value, which is 0 on a new instance, so a missing
            // key means no presses yet.
            backPressCount = myPrefs.getInt("key", backPressCount);
            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);

            proLocked = proPrefs.getBoolean("lock", true);
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            orderNumber = orderPrefs.getString("dietitian", "");
            orderPrefs.getString("info", "");
            orderPrefs.getString("diet.chart", "");
            orderPrefs.getString("info1", "");
            // Unlocked users get the go-to-pro art on both unlock buttons; locked users, the
            // default, get the unlock art.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            // This activity is passed in two argument slots; d receives results through the i
            // role.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new ComplicationsBillingSetupListener(this));

            consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Only tags the press; nothing here starts a purchase, so the effect comes
                        // when d next runs with pendingAction 3.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(complications.this,  "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                }

            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Same tag as the first consult button, so both groups behave alike.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(complications.this,  "Please add your google account", Toast.LENGTH_SHORT).show();
                    }


                }

            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Tags the press as 4; d then writes empty "diet.chart" and "info1"
                        // values.
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(complications.this,  "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(complications.this,  "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

            });
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // While locked, tag the press as 1 so a later result clears "lock"; once
                    // unlocked the button opens AllProfeatures directly.
                    if (proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(complications.this,  "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!proLocked) {
                        Intent intent = new Intent(complications.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Mirrors the first unlock button, reading the same proLocked field, so both
                    // groups switch together once d unlocks.
                    if (proLocked) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(complications.this,  "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!proLocked) {
                        Intent intent = new Intent(complications.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps;
                    // address, subject and body come from the extras.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    String address = "support@healthyapps.example";
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + appName);
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthyapps.example Technical Support\n" + "I downloaded your App " + appName + " and I have following Query:" + "\n\n");
                    // With no mail app installed the exception is swallowed, so the click does
                    // nothing.
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {

                    }
                }

            });
            // Same mail intent as the first contact button, for the second group.
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    String address = "support@healthyapps.example";
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + appName);
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthyapps.example Technical Support\n" + "I downloaded your App " + appName + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {

                    }
                }

            });
            imageView1 = (ImageView) findViewById(R.id.image1);
            imageView2 = (ImageView) findViewById(R.id.image2);
            imageView3 = (ImageView) findViewById(R.id.image3);
            imageView4 = (ImageView) findViewById(R.id.image4);
            imageView5 = (ImageView) findViewById(R.id.image5);


            // Each of the five views gets a fixed drawable; onDestroy clears them again.
            imageView1.setBackgroundResource(R.drawable.foodborne_image23);

            imageView2.setBackgroundResource(R.drawable.foodborne_image24);

            imageView3.setBackgroundResource(R.drawable.foodborne_image25);

            imageView4.setBackgroundResource(R.drawable.foodborne_image26);

            imageView5.setBackgroundResource(R.drawable.foodborne_image27);

                promoImage = findViewById(R.id.promo);
                // The promo image always opens GiftActivity, whatever the payment or pro state.
                promoImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(complications.this, GiftActivity.class);
                        startActivity(intent);
                    }
                });


            System.gc();
            Runtime.getRuntime().gc();
            memoryHelper.clear();
            crossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
            crossLayout3 = (LinearLayout) findViewById(R.id.AdsCross3);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start GONE and become visible only in onAdLoaded, so an ad that
            // never loads takes no space on screen.
            adsLayout1.setVisibility(View.GONE);
            adsLayout3 = (LinearLayout) findViewById(R.id.linearads3);
            adsLayout3.setVisibility(View.GONE);
            crossLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });
            crossLayout3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });
            // Ads are requested only while "check" is true; otherwise adView1 and adView3 stay
            // null, which is why onDestroy checks them before calling destroy.
            if (paymentChecked) {

                adView1 = findViewById(R.id.adView1);
                AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));
                adView1.loadAd(adRequest);

                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // render the ad here...
                        adView1.setVisibility(View.VISIBLE);
                        // The ad view and its container are shown together, and only after a load
                        // succeeds.
                        adsLayout1.setVisibility(View.VISIBLE);
                    }

                });

                adView3 = findViewById(R.id.adView3);
                AdRequest adRequest3 = new AdRequest(AppUtils.newAdRequestBuilder(adView3, View.GONE));
                adView3.loadAd(adRequest3);

                adView3.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // render the ad here...
                        adView3.setVisibility(View.VISIBLE);
                        // Same reveal for the second ad slot.
                        adsLayout3.setVisibility(View.VISIBLE);
                    }
                });
            }

        } catch (Throwable th) {
            throw th;
        }
    }

    public AlertDialog rateDialog;

    /**
     * Advances the persisted count by one per press until it reaches 3. Trace from a stored 0:
     * first press stores 1 and closes, second stores 2 and closes, third stores 3 and shows the
     * dialog. Any press while the count is already 3 skips all three branches and shows the dialog
     * again.
     */
    public void onBackPressed() {


        if (backPressCount == 0) {
            backPressCount = 1;
            // Each branch reopens "MyPref" and uses apply, so the new count is written in the
            // background while finish proceeds.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount); // value to store
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount); // value to store
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount); // value to store
            editor.apply();
        }

        // Checked after the increment, so the press that moves 2 to 3 is the one that opens the
        // dialog.
        if (backPressCount == 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            rateDialog = builder.create();
            rateDialog.show();
            // setContentView comes after show, because an AlertDialog installs its own layout when
            // first shown and would replace a layout set earlier.
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog closes only through its three buttons' listeners, each
            // of which gets this activity.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button feedback = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new ComplicationsRateListener(this));
            later.setOnClickListener(new ComplicationsResetListener(this));
            feedback.setOnClickListener(new ComplicationsFeedbackListener(this));
        } else {
            // Below 3 the press closes the screen as usual, after the new count is stored.
            finish();
        }

    }


    @Override
    public void onDestroy() {
        // The ad views exist only when ads were requested in onCreate, hence the null checks.
        if (adView1 != null) adView1.destroy();
        if (adView3 != null) adView3.destroy();
        super.onDestroy();
        // Clearing backgrounds drops the views' references to the five image drawables.
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);
        imageView5.setBackgroundResource(0);

        try {
            // A failure while clearing the cache directory is only logged, so teardown continues.
            deleteDir(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        memoryHelper.clear();

        try {

            PurchaseApplication.initialize();
            // always fails here; the exception is logged below
            throw null;

        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }


    }

    /**
     * Deletes a file, or a directory tree depth first, returning true only if everything was
     * removed. Example: dir holds file a and folder b with file c; it deletes a, recurses into b
     * to delete c and then b, and finally deletes dir.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Stops at the first child that cannot be deleted and returns false, leaving that
            // child and later siblings in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory itself goes last, since File.delete cannot remove a directory that
            // still has entries.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // Null, or a path that is neither file nor directory (for example one that doesn't
            // exist), gives false.
            return false;
        }

    }

    /**
     * Branches on the result's field a: 0 applies the pending action, returns to MainActivity and
     * consumes the entries; 1 does nothing; 7 applies the pending action only. Any other value is
     * ignored.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {
        if (responseCode.a == 0) {
            // Purchase completed.
            final h.a_2 purchasesResult = billingClient.c("inapp");
            // Uses only the first element of the queried list, so that list must hold at least one
            // entry or get(0) throws.
            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // pendingAction picks one update; with 0 none applies, but the screen still closes and
            // MainActivity starts.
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
                // Saves the order number under "dietitian" with the instruction text under "info",
                // then reads "dietitian" back into orderNumber.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Resets "diet.chart" and "info1" to empty strings.
                AppUtils.putStrings(orderPrefs, "diet.chart", "","info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish does not return early, so the loop below still runs after MainActivity is
            // started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each entry whose b() is 1 is sent on with its own new f and
            // ComplicationsResultListener.
            for (h purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A null token throws here; entries earlier in the list have already been
                        // sent on by then.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    ComplicationsResultListener listener = new ComplicationsResultListener(this);

                    billingClient.a(consumeParams, listener);

                }
            }

        } else if (responseCode.a == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (responseCode.a == 7) {
            // Item is already owned.
            if (pendingAction == 2) {
                // The already-owned branch repeats the same updates but neither closes the screen,
                // navigates nor sends entries on. For action 3 it saves whatever orderNumber
                // already held, from onCreate's "dietitian" read or an earlier result.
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
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(orderPrefs, "diet.chart", "","info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }
}
