/*
 * Shows four reflux images with two identical sets of consult, order, unlock and contact buttons,
 * optional banner ads, a back-press counter that leads to a rating dialog, and a billing callback.
 * onCreate and onStart copy flags from several SharedPreferences files into fields. The click
 * handlers either open other screens or record a code in pendingAction, and d later reads that
 * code to choose which stored values to change. isLocked picks the unlock button art and what a
 * click does, and paymentChecked decides whether ads load at all. onDestroy releases image
 * backgrounds and ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.BabyReflux;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.reflux.listeners.FoodAppLinkClickListener;
import app.reflux.listeners.FoodBillingSetupListener;
import app.reflux.listeners.FoodFeedbackEmailClickListener;
import app.reflux.listeners.FoodResetClickListener;
import app.reflux.listeners.FoodResponseListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Food_for_upset_stomach extends Activity implements i {
    /**
     * Keys used inside the preference files; the SHARED_* constants below are file names passed to
     * getSharedPreferences with mode 0.
     */
    private static final String BILLING_CHECK_PREF = "check";
    private static final String LOCK_PREF = "lock";
    private static final String STAGE_PREF = "key";
    private static final String UPDATE_PREF = "ads";
    private static final String SHARED_PRO = "pro";
    private static final String SHARED_BILLING = "payment";
    private static final String SHARED_PREF = "MyPref";
    private static final String SHARED_UPDATE = "my pref1";
    private static final String SHARED_DIET = "ashish";
    public Button consultButton;
    public Button consultButton1;
    public Button orderButton;
    public Button orderButton1;
    public Button unlockProButton;
    public Button unlockProButton1;
    public Button contactUsButton;
    public Button contactUsButton1;
    public SharedPreferences proPrefs;
    public String orderNumber;
    // 1 = unlock pro, 2 = ads payment, 3 = dietitian consult, 4 = diet chart order
    public int pendingAction;
    public ImageView image1View;
    public ImageView image2View;
    public ImageView image3View;
    public ImageView image4View;
    public AlertDialog rateDialog;
    public AdView adView1;
    public AdView adView2;
    public SharedPreferences dietPrefs;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public a_2 billingClient;
    public SharedPreferences ratePrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences updatePrefs;
    /**
     * Read with default true, so the app counts as locked until false has been stored under
     * LOCK_PREF in the "pro" file.
     */
    public boolean isLocked;
    /**
     * Read with default true; ads load only while it is true, and d clears it for pendingAction 2.
     */
    public boolean paymentChecked;
    /**
     * Counts back presses from 0 up to 3 and is stored under STAGE_PREF in "MyPref", so the count
     * carries over between launches.
     */
    public int rateStage;
    public ImageView backImage;
    public ImageView subImage;
    public ImageView promoImage;
    public Context context = this;
    /**
     * Cleared in both onCreate and onDestroy.
     */
    public MemoryCache helper = new MemoryCache();

    @Override
    public void d(e billingResult, List<h> list) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            h.a_2 purchases = this.billingClient.c("inapp");
            // Takes the order number from the first entry of purchases.a; if that list is empty,
            // get(0) throws IndexOutOfBoundsException before any preference changes.
            this.orderNumber = purchases.a.get(0).a();
            purchases.a.get(0).a();
            int action = this.pendingAction;
            if (action == 2) {
                // Each flag is cleared only while it is still set, so a repeated callback writes
                // once. The field and the stored value both change, so a later onStart also reads
                // false.
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, BILLING_CHECK_PREF, false);
                    this.paymentChecked = false;
                }
            } else if (action == 1) {
                if (this.isLocked) {
                    AppUtils.saveBoolean(this.proPrefs, LOCK_PREF, false);
                    this.isLocked = false;
                }
            } else if (action == 3) {
                // Action 3 passes the dietPrefs editor, the order number under "dietitian" and a
                // support message under "info" to AppUtils.putStrings, then reads "dietitian" back
                // into orderNumber with " " as the default.
                AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.orderNumber = this.dietPrefs.getString("dietitian", " ");
                this.ratePrefs.getString("info", " ");
            } else if (action == 4) {
                // Action 4 passes empty strings for "diet.chart" and "info1" in the "sampleuser"
                // file.
                AppUtils.putStrings(this.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                this.ratePrefs.getString("diet.chart", "");
                this.ratePrefs.getString("info1", "");
            }
            // finish() does not end this method, so the MainActivity launch and the loop below
            // still run after it.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : list) {
                // Only purchases whose b() returns 1 are passed on. Each one's c() string goes
                // into a new f and is sent through billingClient.a, with a FoodResponseListener
                // bound to this activity receiving the reply.
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    if (token == null) {
                        // The exception leaves d at once, so purchases later in the list are not
                        // handled.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = token;
                    a_2 billingClient = this.billingClient;
                    FoodResponseListener foodResponseListener = new FoodResponseListener(this);
                    billingClient.a(consumeParams, foodResponseListener);
                }
            }
        } else if (responseCode == 1) {
        } else {
            // Repeats the success branch's preference changes for actions 1 to 4, but each arm
            // returns at once, so the activity stays open and nothing from list is passed on.
            if (responseCode == 7) {
                int action = this.pendingAction;
                if (action == 2) {
                    if (this.paymentChecked) {
                        AppUtils.saveBoolean(this.paymentPrefs, BILLING_CHECK_PREF, false);
                        this.paymentChecked = false;
                        return;
                    }
                    return;
                } else if (action == 1) {
                    if (this.isLocked) {
                        AppUtils.saveBoolean(this.proPrefs, LOCK_PREF, false);
                        this.isLocked = false;
                        return;
                    }
                    return;
                } else if (action == 3) {
                    AppUtils.putStrings(this.dietPrefs.edit(), "dietitian", this.orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    this.orderNumber = this.dietPrefs.getString("dietitian", " ");
                    this.ratePrefs.getString("info", " ");
                    return;
                } else if (action == 4) {
                    AppUtils.putStrings(this.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    this.ratePrefs.getString("diet.chart", "");
                    this.ratePrefs.getString("info1", "");
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Each press moves rateStage one step from 0 towards 3 and stores it. For example, from 0
        // the first press stores 1 and finishes, a press at 1 stores 2 and finishes, and a press
        // at 2 stores 3 and shows the dialog. From then on every press stays at 3 and shows the
        // dialog again instead of finishing.
        int stage = this.rateStage;
        if (stage == 0) {
            this.rateStage = 1;
            this.ratePrefs = getSharedPreferences(SHARED_PREF, 0);
            SharedPreferences.Editor edit = this.ratePrefs.edit();
            edit.putInt(STAGE_PREF, this.rateStage);
            edit.apply();
        } else if (stage == 1) {
            this.rateStage = 2;
            this.ratePrefs = getSharedPreferences(SHARED_PREF, 0);
            SharedPreferences.Editor edit2 = this.ratePrefs.edit();
            edit2.putInt(STAGE_PREF, this.rateStage);
            edit2.apply();
        } else if (stage == 2) {
            this.rateStage = 3;
            this.ratePrefs = getSharedPreferences(SHARED_PREF, 0);
            SharedPreferences.Editor edit3 = this.ratePrefs.edit();
            edit3.putInt(STAGE_PREF, this.rateStage);
            edit3.apply();
        }
        if (this.rateStage == 3) {
            // The dialog is shown before setContentView so that the rateus layout replaces the
            // AlertDialog's own content; the findViewById calls below search that layout.
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            this.rateDialog.setContentView(R.layout.rateus);
            // The dialog cannot be cancelled, so the back key does not close it; only the three
            // buttons' listeners can act on it.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button button = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button button2 = (Button) this.rateDialog.findViewById(R.id.breason);
            Button button3 = (Button) this.rateDialog.findViewById(R.id.blater);
            // Each listener is given this activity; bawesome, blater and breason are wired to the
            // app-link, reset and feedback-email listeners respectively.
            button.setOnClickListener(new FoodAppLinkClickListener(this));
            button3.setOnClickListener(new FoodResetClickListener(this));
            button2.setOnClickListener(new FoodFeedbackEmailClickListener(this));
            return;
        }
        finish();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_food_for_upset_stomach);
        getString(R.string.app_name);
        this.image1View = (ImageView) findViewById(R.id.image1);
        this.image2View = (ImageView) findViewById(R.id.image2);
        this.image3View = (ImageView) findViewById(R.id.image3);
        this.image4View = (ImageView) findViewById(R.id.image4);
        this.image1View.setBackgroundResource(R.drawable.a1_reflux);
        this.image2View.setBackgroundResource(R.drawable.a2_reflux);
        this.image3View.setBackgroundResource(R.drawable.a3_reflux);
        this.image4View.setBackgroundResource(R.drawable.a4_reflux);
        this.paymentPrefs = getSharedPreferences(SHARED_BILLING, 0);
        this.paymentChecked = this.paymentPrefs.getBoolean(BILLING_CHECK_PREF, true);
        this.ratePrefs = getSharedPreferences(SHARED_PREF, 0);
        // The default is the field's current value, which is 0 on a new instance.
        this.rateStage = this.ratePrefs.getInt(STAGE_PREF, this.rateStage);
        this.updatePrefs = getSharedPreferences(SHARED_UPDATE, 0);
        this.updatePrefs.getInt(UPDATE_PREF, 0);
        this.proPrefs = getSharedPreferences(SHARED_PRO, 0);
        this.isLocked = this.proPrefs.getBoolean(LOCK_PREF, true);
        // The two included layouts, include and include1, each contain one button set; both sets
        // are wired to behave the same way.
        this.orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        this.contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.dietPrefs = getSharedPreferences(SHARED_DIET, 0);
        // Starts from the stored "dietitian" value, or an empty string when none was saved.
        this.orderNumber = this.dietPrefs.getString("dietitian", "");
        this.dietPrefs.getString("info", "");
        this.dietPrefs.getString("diet.chart", "");
        this.dietPrefs.getString("info1", "");
        // The art is picked only here, so a change to isLocked shows on the buttons the next time
        // onCreate runs.
        if (!this.isLocked) {
            this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed to the b_2 constructor twice and implements i, which is how d
        // comes to be called on it; e then receives a FoodBillingSetupListener bound to this
        // activity.
        this.billingClient = new b_2(null, true, this, this);
        this.billingClient.e(new FoodBillingSetupListener(this));
        // The consult buttons only record pendingAction 3, which d later uses to choose the
        // "dietitian" branch.
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                try {
                    Food_for_upset_stomach.this.pendingAction = 3;
                } catch (IllegalStateException eAndroidRuntimeException) {
                    eAndroidRuntimeException.printStackTrace();
                    Toast.makeText(Food_for_upset_stomach.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                try {
                    Food_for_upset_stomach.this.pendingAction = 3;
                } catch (IllegalStateException eAndroidRuntimeException) {
                    eAndroidRuntimeException.printStackTrace();
                    Toast.makeText(Food_for_upset_stomach.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The order buttons record pendingAction 4, which selects the "diet.chart" branch in d.
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                try {
                    Food_for_upset_stomach.this.pendingAction = 4;
                } catch (IllegalStateException eAndroidRuntimeException) {
                    eAndroidRuntimeException.printStackTrace();
                    Toast.makeText(Food_for_upset_stomach.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                try {
                    Food_for_upset_stomach.this.pendingAction = 4;
                } catch (IllegalStateException eAndroidRuntimeException) {
                    eAndroidRuntimeException.printStackTrace();
                    Toast.makeText(Food_for_upset_stomach.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // isLocked is read at click time, so the choice between recording action 1 and
                // opening AllProfeatures follows the current field value, even if the button art
                // is out of date.
                if (Food_for_upset_stomach.this.isLocked) {
                    try {
                        Food_for_upset_stomach.this.pendingAction = 1;
                    } catch (IllegalStateException eAndroidRuntimeException) {
                        eAndroidRuntimeException.printStackTrace();
                        Toast.makeText(Food_for_upset_stomach.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Food_for_upset_stomach.this.isLocked) {
                    Intent intent = new Intent(Food_for_upset_stomach.this, AllProfeatures.class);
                    Food_for_upset_stomach.this.startActivity(intent);
                }
            }
        });
        this.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (Food_for_upset_stomach.this.isLocked) {
                    try {
                        Food_for_upset_stomach.this.pendingAction = 1;
                    } catch (IllegalStateException eAndroidRuntimeException) {
                        eAndroidRuntimeException.printStackTrace();
                        Toast.makeText(Food_for_upset_stomach.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!Food_for_upset_stomach.this.isLocked) {
                    Intent intent = new Intent(Food_for_upset_stomach.this, AllProfeatures.class);
                    Food_for_upset_stomach.this.startActivity(intent);
                }
            }
        });
        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // SENDTO with a bare mailto: URI limits the chooser to apps that handle email. The
                // recipient, a subject containing the app name and an opening body text are passed
                // as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@kidsdiet.example"});
                intent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ").append(Food_for_upset_stomach.this.getResources().getString(R.string.app_name)).toString());
                StringBuilder sb = new StringBuilder();
                sb.append("Dear Kidsdiet.example Technical Support\nI downloaded your App ");
                sb.append(Food_for_upset_stomach.this.getResources().getString(R.string.app_name));
                sb.append(" and I have following Query:\n\n");
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                try {
                    Food_for_upset_stomach.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException unused) {
                }
            }
        });
        this.contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@kidsdiet.example"});
                intent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ").append(Food_for_upset_stomach.this.getResources().getString(R.string.app_name)).toString());
                StringBuilder sb = new StringBuilder();
                sb.append("Dear Kidsdiet.example Technical Support\nI downloaded your App ");
                sb.append(Food_for_upset_stomach.this.getResources().getString(R.string.app_name));
                sb.append(" and I have following Query:\n\n");
                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                try {
                    Food_for_upset_stomach.this.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException unused) {
                }
            }
        });
        this.promoImage = (ImageView) findViewById(R.id.promo);
        this.subImage = (ImageView) findViewById(R.id.sub);
        this.backImage = (ImageView) findViewById(R.id.back);
        this.adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        this.adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        this.adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded; when
        // paymentChecked is false no ad is requested and they stay hidden.
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);
        // These handlers take the click and do nothing, so the cross areas never close or hide the
        // ads.
        this.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                return;
            }
        });
        this.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                return;
            }
        });
        this.promoImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Intent intent = new Intent(Food_for_upset_stomach.this.getApplicationContext(), GiftActivity.class);
                Food_for_upset_stomach.this.startActivity(intent);
            }
        });
        this.backImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Routes the on-screen back image through onBackPressed, so it also advances
                // rateStage and can bring up the rating dialog.
                Food_for_upset_stomach.this.onBackPressed();
            }
        });
        // Both calls only ask the VM to collect garbage, and the VM may ignore the request.
        System.gc();
        Runtime.getRuntime().gc();
        this.helper.clear();
        if (this.paymentChecked) {
            this.adView1 = (AdView) findViewById(R.id.adView1);
            // Each AdView is loaded with an AdRequest built by AppUtils.newAdRequestBuilder from
            // the view and View.GONE; the listener attached after loadAd shows the view and its
            // container once an ad arrives.
            this.adView1.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(this.adView1, View.GONE)));
            this.adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Food_for_upset_stomach.this.adView1.setVisibility(View.VISIBLE);
                    Food_for_upset_stomach.this.adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.adView2 = (AdView) findViewById(R.id.adView2);
            this.adView2.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(this.adView2, View.GONE)));
            this.adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Food_for_upset_stomach.this.adView2.setVisibility(View.VISIBLE);
                    Food_for_upset_stomach.this.adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Resource id 0 removes each image background when the screen is destroyed.
        this.image1View.setBackgroundResource(0);
        this.image2View.setBackgroundResource(0);
        this.image3View.setBackgroundResource(0);
        this.image4View.setBackgroundResource(0);
        // The ad views are assigned only when paymentChecked was true in onCreate, so they may be
        // null here.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Deletes the whole cache directory, the directory itself included, on every destroy;
            // a failure is printed and onDestroy continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        this.helper.clear();
        try {
            PurchaseApplication.initialize();
            // throw null raises a NullPointerException, so the catch below runs on every destroy
            // and passes it to AppUtils.logException with the tag "Constraints".
            throw null;
        } catch (Exception e2) {
            AppUtils.logException("Exception: ", e2, "Constraints");
        }
    }

    /**
     * Deletes depth-first and returns true only if the given file or its whole tree is gone. For
     * example, a directory holding a.txt and sub/b.txt loses b.txt before sub, then the directory
     * itself once every child is deleted.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            // If list() returns null, which happens on an I/O error, this loop throws
            // NullPointerException; onDestroy catches it.
            for (String str : file.list()) {
                if (!deleteRecursive(new File(file, str))) {
                    // The first child that cannot be deleted stops the walk, and any siblings not
                    // yet reached are left in place.
                    return false;
                }
            }
            return file.delete();
        }
        if (file != null && file.isFile()) {
            return file.delete();
        }
        // Returns false for null and for a path that is neither a directory nor a file, such as
        // one that does not exist.
        return false;
    }

    @Override // android.app.Activity
    public void onStart() {
        this.proPrefs = getSharedPreferences(SHARED_PRO, 0);
        this.isLocked = this.proPrefs.getBoolean(LOCK_PREF, true);
        this.paymentPrefs = getSharedPreferences(SHARED_BILLING, 0);
        this.paymentChecked = this.paymentPrefs.getBoolean(BILLING_CHECK_PREF, true);
        this.ratePrefs = getSharedPreferences(SHARED_PREF, 0);
        this.rateStage = this.ratePrefs.getInt(STAGE_PREF, this.rateStage);
        this.updatePrefs = getSharedPreferences(SHARED_UPDATE, 0);
        this.updatePrefs.getInt(UPDATE_PREF, 0);
        super.onStart();
    }
}
