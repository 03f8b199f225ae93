/*
 * Shows six fixed drawable images, two identical button bars and two banner ad slots, and handles
 * in-app purchases through a billing client. Each purchase-related button only records a
 * pendingAction code, and onPurchasesUpdated later reads that code to decide what a completed
 * purchase grants, writing the result to SharedPreferences files. onStart reloads the pro lock,
 * payment flag and back-press counter from preferences every time the activity becomes visible.
 * Back presses count up persistently to three, after which a rate dialog appears instead of the
 * activity finishing. onDestroy releases images and ads and empties the app cache directory.
 */
package com.example.barun.babyappalinone.Bronchitis;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.diet.listeners3.FoodsEmailFeedbackClickListener;
import app.diet.listeners3.FoodsInAppQueryListener;
import app.diet.listeners3.FoodsOpenStoreClickListener;
import app.diet.listeners3.FoodsResetPrefsClickListener;
import app.diet.listeners3.FoodStateCallback;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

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
 * Activity that also receives billing callbacks through onPurchasesUpdated, so the purchase flow
 * and the UI share the same fields.
 */
public class Foodstoeat extends Activity implements PurchasesUpdatedListener {
    public AdView adView1;
    public AdView adView2;
    public Button includeUnlockProButton;
    public AlertDialog rateDialog;
    public BillingClient billingClient;
    public MemoryCache utilHelper = new MemoryCache();
    public Button includeConsultButton;
    public Button includeOrderButton;
    public Button includeContactUsButton;
    public Button include1ConsultButton;
    public Button include1OrderButton;
    public Button include1UnlockProButton;
    public Button include1ContactUsButton;
    /**
     * Preferences file "MyPref", which stores backPressCount under "key".
     */
    public SharedPreferences myPrefs;

    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout crossLayout1;
    public LinearLayout crossLayout2;
    /**
     * True while the pro features are locked; it defaults to true when "lock" has never been
     * written to the "pro" preferences.
     */
    public boolean lockedPro;
    /**
     * Persistent back-press counter that runs from 0 to 3 and never goes past 3 in this class; it
     * is loaded in onCreate and onStart and saved on every back press below 3.
     */
    public int backPressCount;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    public ImageView fourthImage;
    public ImageView fifthImage;
    public ImageView sixthImage;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    /**
     * String taken from the first purchase result in onPurchasesUpdated and stored as "dietitian"
     * in the "ashish" preferences.
     */
    public String dietitianNumber;
    public SharedPreferences orderPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences adPrefs;
    public SharedPreferences paymentPrefs;
    /**
     * Code of the button last pressed: 1 for unlock pro, 3 for consult, 4 for order.
     * onPurchasesUpdated branches on it, and 2 clears the payment flag. It is not persisted, so it
     * resets to 0 when the activity is recreated.
     */
    public int pendingAction;
    /**
     * Loaded from "check" in the "payment" preferences in onStart, defaulting to true; it gates ad
     * loading and is cleared by a purchase with pendingAction 2.
     */
    public boolean paymentChecked;



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_foodstoeat);
        this.firstImage = findViewById(R.id.image1);
        this.secondImage = findViewById(R.id.image2);
        this.thirdImage = findViewById(R.id.image3);
        this.fourthImage = findViewById(R.id.image4);
        this.fifthImage = findViewById(R.id.image5);
        this.sixthImage = findViewById(R.id.image6);

        // Background resources are set here and reset to 0 in onDestroy, so the six images must be
        // found before this point and still exist at destroy time.
        this.firstImage.setBackgroundResource(R.drawable.bron_b1);
        this.secondImage.setBackgroundResource(R.drawable.bron_b2);
        this.thirdImage.setBackgroundResource(R.drawable.bron_b3);
        this.fourthImage.setBackgroundResource(R.drawable.bron_b4);
        this.fifthImage.setBackgroundResource(R.drawable.bron_b5);
        this.sixthImage.setBackgroundResource(R.drawable.bron_b6);

        this.myPrefs = getSharedPreferences("MyPref", 0);
        // The field's own value is the fallback, so a missing "key" leaves the counter at its
        // current value, 0 on a fresh instance.
        this.backPressCount = this.myPrefs.getInt("key", this.backPressCount);

        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);

        this.proPrefs = getSharedPreferences("pro", 0);
        // Only an explicit false in the "pro" preferences unlocks pro; a missing entry counts as
        // locked.
        this.lockedPro = this.proPrefs.getBoolean("lock", true);


        // Both bars come from the same button layout included twice under different ids, so every
        // handler below is set up once per bar.
        this.includeOrderButton = findViewById(R.id.include).findViewById(R.id.order);
        this.includeConsultButton = findViewById(R.id.include).findViewById(R.id.consult);
        this.includeContactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        this.includeUnlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.include1OrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
        this.include1ConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
        this.include1ContactUsButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.include1UnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        this.orderPrefs = getSharedPreferences("ashish", 0);
        this.dietitianNumber = this.orderPrefs.getString("dietitian", "");
        this.orderPrefs.getString("info", "");
        this.orderPrefs.getString("diet.chart", "");
        this.orderPrefs.getString("info1", "");

        // The unlock button shows the go-to-pro image once unlocked and the unlock image while
        // locked; its click handler branches on the same flag.
        if (!this.lockedPro) {
            this.includeUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.include1UnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            this.includeUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.include1UnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }


        // This activity implements PurchasesUpdatedListener and is passed in here, so purchase
        // results come back to onPurchasesUpdated on this instance.
        this.billingClient = new BillingClientImpl(null, true, this, this);
        this.billingClient.e(new FoodsInAppQueryListener(this));

        // Consult only records pendingAction 3; nothing is granted until onPurchasesUpdated runs
        // with that value.
        this.includeConsultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Foodstoeat.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoeat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.include1ConsultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Foodstoeat.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoeat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Order records pendingAction 4, which makes a later purchase clear "diet.chart" and
        // "info1" in the "sampleuser" preferences.
        this.includeOrderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Foodstoeat.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoeat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        include1OrderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Foodstoeat.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Foodstoeat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked the click records pendingAction 1 so a purchase unlocks pro. Once unlocked
        // it opens AllProfeatures instead. lockedPro is read on each click, so a purchase that
        // unlocks takes effect without rebinding the listener.
        includeUnlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Foodstoeat.this.lockedPro) {
                    try {
                        Foodstoeat.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodstoeat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Foodstoeat.this.lockedPro) {
                    Intent intent = new Intent(Foodstoeat.this, AllProfeatures.class);
                    Foodstoeat.this.startActivity(intent);
                }
            }
        });

        include1UnlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Foodstoeat.this.lockedPro) {
                    try {
                        Foodstoeat.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Foodstoeat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Foodstoeat.this.lockedPro) {
                    Intent intent = new Intent(Foodstoeat.this, AllProfeatures.class);
                    Foodstoeat.this.startActivity(intent);
                }
            }
        });

        // Builds a mailto intent whose subject and body include the app name from resources, then
        // shows a chooser. If no app can handle it, the ActivityNotFoundException is caught and
        // the click does nothing.
        this.includeContactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@kidsdiet.example"});
                StringBuilder subjectBuilder = new StringBuilder("User Enquiry From App: ");
                subjectBuilder.append(Foodstoeat.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.SUBJECT", subjectBuilder.toString());
                StringBuilder textBuilder = new StringBuilder();
                textBuilder.append("Dear KidsDiet Technical Support\nI downloaded your App ");
                textBuilder.append(Foodstoeat.this.getResources().getString(R.string.app_name));
                textBuilder.append(" and I have following Query:\n\n");
                intent.putExtra("android.intent.extra.TEXT", textBuilder.toString());
                try {
                    Foodstoeat.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException unused) {
                }
            }
        });
        include1ContactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@kidsdiet.example"});
                StringBuilder subjectBuilder = new StringBuilder("User Enquiry From App: ");
                subjectBuilder.append(Foodstoeat.this.getResources().getString(R.string.app_name));
                intent.putExtra("android.intent.extra.SUBJECT", subjectBuilder.toString());
                StringBuilder textBuilder = new StringBuilder();
                textBuilder.append("Dear KidsDiet Technical Support\nI downloaded your App ");
                textBuilder.append(Foodstoeat.this.getResources().getString(R.string.app_name));
                textBuilder.append(" and I have following Query:\n\n");
                intent.putExtra("android.intent.extra.TEXT", textBuilder.toString());
                try {
                    Foodstoeat.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException unused) {
                }
            }
        });


        this.promoImage = findViewById(R.id.promo);
        this.subImage = findViewById(R.id.sub);
        this.backImage = findViewById(R.id.back);
        this.crossLayout1 = findViewById(R.id.AdsCross1);
        this.crossLayout2 = findViewById(R.id.AdsCross2);
        this.adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and only appear from onAdLoaded, so a failed or skipped
        // ad load leaves no empty space.
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);

        crossLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });
        crossLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Foodstoeat.this.getApplicationContext(), GiftActivity.class);
                Foodstoeat.this.startActivity(intent);
            }
        });

        // Going through onBackPressed rather than finish means the on-screen back image also
        // advances the rate-dialog counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Foodstoeat.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        this.utilHelper.clear();



        // Ad loading depends on paymentChecked. Each banner and its container become visible only
        // after its own ad has loaded.
        if (this.paymentChecked) {
            this.adView1 = findViewById(R.id.adView1);
            this.adView1.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(this.adView1, View.GONE)));
            this.adView1.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    Foodstoeat.this.adView1.setVisibility(View.VISIBLE);
                    Foodstoeat.this.adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            this.adView2 = findViewById(R.id.adView2);
            this.adView2.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(this.adView2, View.GONE)));
            this.adView2.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    Foodstoeat.this.adView2.setVisibility(View.VISIBLE);
                    Foodstoeat.this.adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }


    }


    @Override
    public void onBackPressed() {
        // Each press moves the counter up one step and saves it with apply before checking for 3.
        // Example: starting from a stored 2, the press saves 3 and shows the dialog at once;
        // starting from 0 or 1, it saves 1 or 2 and finishes.
        if (this.backPressCount == 0) {
            this.backPressCount = 1;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = this.myPrefs.edit();
            edit.putInt("key", this.backPressCount);
            edit.apply();
        } else if (this.backPressCount == 1) {
            this.backPressCount = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit2 = this.myPrefs.edit();
            edit2.putInt("key", this.backPressCount);
            edit2.apply();
        } else if (this.backPressCount == 2) {
            this.backPressCount = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit3 = this.myPrefs.edit();
            edit3.putInt("key", this.backPressCount);
            edit3.apply();
        }
        // At 3 the dialog is shown and the method returns without finish. Since the counter is
        // never raised above 3 here, every later press shows the dialog again until another class
        // changes "key".
        if (this.backPressCount == 3) {
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            // setContentView is called after show because the dialog window has to exist before
            // the layout can be set on it and its buttons found.
            this.rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be cancelled, so the user must leave it through one of its three
            // buttons, each handled by a listener that receives this activity.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button button = this.rateDialog.findViewById(R.id.bawesome);
            Button button2 = this.rateDialog.findViewById(R.id.breason);
            Button button3 = this.rateDialog.findViewById(R.id.blater);
            button.setOnClickListener(new FoodsOpenStoreClickListener(this));
            button3.setOnClickListener(new FoodsResetPrefsClickListener(this));
            button2.setOnClickListener(new FoodsEmailFeedbackClickListener(this));
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Clearing the backgrounds releases the six drawables from their views before the activity
        // goes away.
        this.firstImage.setBackgroundResource(0);
        this.secondImage.setBackgroundResource(0);
        this.thirdImage.setBackgroundResource(0);
        this.fourthImage.setBackgroundResource(0);
        this.fifthImage.setBackgroundResource(0);
        this.sixthImage.setBackgroundResource(0);
        // The ad views are null unless onCreate loaded ads, so they are destroyed only if they
        // were assigned.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Empties the app cache directory; any exception is printed so the rest of the
            // teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e2) {
            AppUtils.logException("Exception: ", e2, "Constraints");
        }
    }

    /**
     * Deletes depth-first and stops at the first failure. Null or a path that is neither file nor
     * directory returns false. A file returns the result of its own delete. Example: a folder
     * holding a.txt and an empty folder sub deletes a.txt, then sub, then itself and returns true;
     * if a.txt cannot be deleted it returns false and leaves the folder in place.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null || !file.isDirectory()) {
            if (file == null || !file.isFile()) {
                return false;
            }
            return file.delete();
        }


        // Children must be removed first because deleting a directory fails while it still has
        // entries.
        String[] list = file.list();
        for (int i = 0; i < list.length; i++) {
            if (!deleteRecursive(new File(file, list[i]))) {
                return false;
            }
        }
        return file.delete();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Three result values are handled: 0 applies the pending action, restarts into
        // MainActivity and consumes purchases; 7 applies the same pending action without
        // restarting or consuming; 1 does nothing. Any other value is ignored.
        switch (billingResult.a) {
            case 0:
                // The first entry of the "inapp" result supplies the string saved below as the
                // order's "dietitian" value.
                Purchase.PurchasesResult purchasesResult = this.billingClient.c("inapp");
                String consultString = purchasesResult.a.get(0).a();
                dietitianNumber = consultString;
                purchasesResult.a.get(0).a();

                // Branches on the button code: 2 clears "check" in the payment preferences, 1
                // writes "lock" false to the pro preferences, 3 saves the order string and an
                // instruction message in "ashish", and 4 clears two keys in "sampleuser". Codes 2
                // and 1 only write when the flag is still set, so repeated callbacks do not write
                // again.
                int i = pendingAction;
                if (i != 2) {
                    if (i != 1) {
                        if (i != 3) {
                            if (i == 4) {
                                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                                myPrefs.getString("diet.chart", "");
                                myPrefs.getString("info1", "");
                            }
                        } else {
                            AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            dietitianNumber = this.orderPrefs.getString("dietitian", " ");
                            myPrefs.getString("info", " ");
                        }
                    } else {
                        if (lockedPro) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            lockedPro = false;
                        }
                    }

                } else {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }

                // The activity finishes and MainActivity starts before consumption, so the consume
                // callbacks below are handled by FoodStateCallback on an activity that is already
                // finishing.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                // Only purchases whose b() equals 1 are consumed, each with its own token; a null
                // token stops the loop with an IllegalArgumentException.
                for (Purchase purchase : list) {
                    if (purchase.b() == 1) {
                        String token = purchase.c();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = token;
                        this.billingClient.consumeAsync(consumeParams, new FoodStateCallback(this));
                    }
                }
                break;
            case 1:
                break;
            case 7:
                // Same branch as case 0 on pendingAction, but with no order string read, no
                // restart and no consumption.
                int i2 = this.pendingAction;
                if (i2 != 2) {
                    if (i2 != 1) {
                        if (i2 != 3) {
                            if (i2 == 4) {
                                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                                myPrefs.getString("diet.chart", "");
                                myPrefs.getString("info1", "");
                            }
                        } else {
                            AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            dietitianNumber = this.orderPrefs.getString("dietitian", " ");
                            myPrefs.getString("info", " ");
                        }
                    } else {
                        if (lockedPro) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            lockedPro = false;
                        }
                    }
                } else {
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }
        }
    }

    @Override
    public void onStart() {
        // Reloaded here on every start so that unlocks or payment changes written while the
        // activity was in the background take effect before it is visible.
        this.proPrefs = getSharedPreferences("pro", 0);
        this.lockedPro = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        // A missing "check" entry reads as true.
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // As in onCreate, the current counter is the fallback, so an in-memory value survives if
        // the key is absent.
        this.backPressCount = this.myPrefs.getInt("key", this.backPressCount);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
