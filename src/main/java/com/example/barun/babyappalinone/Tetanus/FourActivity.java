/*
 * Shows a tetanus information screen with HTML-formatted text and two images, plus two identical
 * button bars for order, consult, unlock-pro and contact actions. The buttons only record a
 * pending action code. onPurchasesUpdated later uses that code to decide which stored flag or text
 * to change, and on a zero response code it also returns to MainActivity. Four preference files
 * hold the state the callbacks share: a "check" flag under "payment" decides whether ads load, a
 * "lock" flag under "pro" decides the unlock button's art and behaviour, "key" under "MyPref"
 * counts back presses toward a rating dialog, and "ashish" holds order text. onCreate and onStart
 * reload these flags, and onDestroy releases the ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.ui2.EmailFeedbackClickListener;
import app.purchase.ui2.TetanusSkuQueryStarter;
import app.purchase.ui2.FourActivityPurchaseResultListener;
import app.purchase.ui2.OpenFourAppLinkListener;
import app.purchase.ui2.ResetFourListener;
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
 * Acts as its own PurchasesUpdatedListener, so billing results and the button clicks that set
 * pendingAction meet in the same instance fields.
 */
public class FourActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Built anew on every back press once backPressCount has reached 3, so each such press creates
     * a fresh dialog.
     */
    public AlertDialog rateDialog;

    /**
     * Persisted under "key" in "MyPref", so the count carries across visits to this screen; it
     * only ever rises from 0 to 3 here.
     */
    public int backPressCount;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only codes 0 and 7 do anything; for every other code, including 1, the callback returns
        // without touching any state.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            Purchase.PurchasesResult purchasesResult = this.billingClient.c("inapp");
            // The first entry of the queried list supplies the dietitian string that case 3
            // stores; this line assumes that list has at least one entry.
            this.dietitian = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Action codes: 1 comes from the unlock buttons, 3 from consult and 4 from order; 2 is
            // handled here but no listener in this class sets it.
            if (this.pendingAction == 2) {
                // The flag check stops the preference from being rewritten when it is already
                // false; the field is cleared too, so later checks in this instance agree with the
                // stored value.
                if (this.paymentChecked) {
                    // Once "check" is false, onCreate skips both ad requests on later visits,
                    // because ads load only while paymentChecked is true.
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.proLocked) {
                    // With "lock" false, the next onCreate shows the go-to-pro art, and the unlock
                    // buttons open AllProfeatures instead of recording action 1.
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (this.pendingAction == 3) {
                SharedPreferences.Editor edit = this.orderPrefs.edit();
                // Stores the dietitian string next to the instruction text; dietitian is then
                // reloaded from orderPrefs, falling back to a single space.
                AppUtils.putStrings(edit, "dietitian", this.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitian = this.orderPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                // Case 4 blanks both diet.chart and info1, unlike case 3, which fills its two
                // keys.
                AppUtils.putStrings(this.orderPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
            // finish() runs before MainActivity starts, so this screen is dropped from the back
            // stack rather than kept beneath the main screen.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Each purchase whose b() returns 1 gets a ConsumeParams carrying its token, and the
            // outcome goes to a FourActivityPurchaseResultListener bound to this activity. A null
            // token throws IllegalArgumentException out of the callback, and the purchases after
            // it in the list are not consumed.
            for (Purchase purchase : list) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken != null) {
                        ConsumeParams build = new ConsumeParams();
                        build.a = purchaseToken;
                        this.billingClient.a(build, new FourActivityPurchaseResultListener(this));
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                }
            }
        } else if (responseCode != 1 && responseCode == 7) {
            if (this.pendingAction == 2) {
                if (this.paymentChecked) {
                    AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                    this.paymentChecked = false;
                }
            } else if (this.pendingAction == 1) {
                if (this.proLocked) {
                    AppUtils.saveBoolean(this.proPrefs, "lock", false);
                    this.proLocked = false;
                }
            } else if (this.pendingAction == 3) {
                SharedPreferences.Editor edit2 = this.orderPrefs.edit();
                AppUtils.putStrings(edit2, "dietitian", this.dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.dietitian = this.orderPrefs.getString("dietitian", " ");
                this.myPrefs.getString("info", " ");
            } else if (this.pendingAction == 4) {
                AppUtils.putStrings(this.orderPrefs, "diet.chart", "", "info1", "");
                this.myPrefs.getString("diet.chart", "");
                this.myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor;
        // The count steps 0 to 1 to 2 to 3, one step per press. At 3 no branch matches, so it
        // stays at 3 and every later press shows the dialog instead of closing the screen.
        if (this.backPressCount == 0) {
            this.backPressCount = 1;
            // The count is written with apply(), which saves it in the background, so it survives
            // even though finish() follows at once.
            this.myPrefs = getSharedPreferences("MyPref", 0);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        } else if (this.backPressCount == 1) {
            this.backPressCount = 2;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        } else if (this.backPressCount == 2) {
            this.backPressCount = 3;
            this.myPrefs = getSharedPreferences("MyPref", 0);
            editor = this.myPrefs.edit();
            editor.putInt("key", this.backPressCount);
            editor.apply();
        }
        // Example from a fresh install: the first two presses save 1 and 2 and close the screen;
        // on the third press (even on a later visit) the count becomes 3, and the rating dialog
        // opens while the screen stays open.
        if (this.backPressCount == 3) {
            this.rateDialog = new AlertDialog.Builder(this).create();
            this.rateDialog.show();
            // setContentView comes after show() because AlertDialog installs its own layout when
            // it is first shown, which would replace a layout set earlier.
            this.rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so pressing back does not dismiss the dialog; only its three
            // buttons, whose listeners receive this activity, can act on it.
            this.rateDialog.setCancelable(false);
            this.rateDialog.setTitle("");
            Button button = (Button) this.rateDialog.findViewById(R.id.bawesome);
            Button button2 = (Button) this.rateDialog.findViewById(R.id.breason);
            Button button3 = (Button) this.rateDialog.findViewById(R.id.blater);
            button.setOnClickListener(new OpenFourAppLinkListener(this));
            button3.setOnClickListener(new ResetFourListener(this));
            button2.setOnClickListener(new EmailFeedbackClickListener(this));
            // Returning here skips finish(), so the activity stays open behind the dialog.
            return;
        }
        finish();
    }

    public BillingClient billingClient;
    public String dietitian;
    public boolean paymentChecked;
    /**
     * Stays 0 until a bar button sets it, and it is not cleared after onPurchasesUpdated handles
     * it.
     */
    public int pendingAction;
    public boolean proLocked;
    public ImageView backImage, subImage, promoImage, firstImage, secondImage;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public TextView titleText1, detailText1, titleText2, detailText2;
    /**
     * orderPrefs is the "ashish" file, myPrefs "MyPref", paymentPrefs "payment", adPrefs "my
     * pref1" and proPrefs "pro"; all are opened in private mode (0).
     */
    public SharedPreferences orderPrefs, myPrefs, paymentPrefs, adPrefs, proPrefs;
    public MemoryCache resourceReleaser = new MemoryCache();
    public com.google.android.gms.ads.AdView adView1, adView2;
    /**
     * The unsuffixed buttons come from the "include" bar and the "1" buttons from "include1"; each
     * pair gets the same listener logic.
     */
    public Button
            orderButton, consultButton,
            unlockProButton, contactUsButton, orderButton1,
            consultButton1, unlockProButton1, contactUsButton1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_tent);
        this.titleText1 = findViewById(R.id.tv41);
        // Each string resource holds HTML markup, which Html.fromHtml turns into styled text
        // before it is shown.
        this.titleText1.setText(Html.fromHtml(getResources().getString(R.string.four_tent)));
        this.detailText1 = findViewById(R.id.tv41i);
        this.detailText1.setText(Html.fromHtml(getResources().getString(R.string.fouri_tent)));
        this.titleText2 = findViewById(R.id.tv42);
        this.titleText2.setText(Html.fromHtml(getResources().getString(R.string.four1_tent)));
        this.detailText2 = findViewById(R.id.tv42i);
        this.detailText2.setText(Html.fromHtml(getResources().getString(R.string.four1i_tent)));
        this.paymentPrefs = getSharedPreferences("payment", 0);
        // Both flags default to true, so a fresh install shows ads and the locked unlock art until
        // a purchase result clears them.
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // The field's current value, 0 in a new instance, serves as the default when "key" has
        // never been saved.
        this.backPressCount = this.myPrefs.getInt("key", this.backPressCount);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        this.orderButton = findViewById(R.id.include).findViewById(R.id.order);
        this.consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        this.contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        this.unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        this.consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        this.contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.orderPrefs = getSharedPreferences("ashish", 0);
        this.dietitian = this.orderPrefs.getString("dietitian", "");
        this.orderPrefs.getString("info", "");
        this.orderPrefs.getString("diet.chart", "");
        this.orderPrefs.getString("info1", "");
        // The art is chosen only here, so a lock change made by onPurchasesUpdated shows only the
        // next time the screen is created.
        if (this.proLocked) {
            this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            this.unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        // This activity implements PurchasesUpdatedListener and is passed to the client, which is
        // how billing results can reach onPurchasesUpdated.
        this.billingClient = new BillingClientImpl(null, true, this, this);
        this.billingClient.e(new TetanusSkuQueryStarter(this));
        // Consult only records action 3; the dietitian text is stored when a billing result
        // arrives.
        this.consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FourActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FourActivity.this.pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FourActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FourActivity.this.pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // proLocked is refreshed in onStart, so this branch follows the latest stored "lock" value
        // even when the button art is stale.
        this.unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FourActivity.this.proLocked) {
                    try {
                        FourActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!FourActivity.this.proLocked) {
                    Intent newIntent = new Intent(FourActivity.this, AllProfeatures.class);
                    FourActivity.this.startActivity(newIntent);
                }
            }
        });
        this.unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FourActivity.this.proLocked) {
                    try {
                        FourActivity.this.pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!FourActivity.this.proLocked) {
                    Intent newIntent = new Intent(FourActivity.this, AllProfeatures.class);
                    FourActivity.this.startActivity(newIntent);
                }
            }
        });
        this.contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a bare "mailto:" limits the choice to email apps, and the chooser
                // lets the user pick one. When no app can handle it, the exception is swallowed
                // and the tap does nothing.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                // The subject becomes the fixed prefix followed by the app_name string resource.
                StringBuilder sb = AppUtils.newStringBuilder("User Enquiry From App: ");
                sb.append(FourActivity.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.SUBJECT", sb.toString());
                emailIntent.putExtra("android.intent.extra.TEXT",
                        "Dear Helpdesk.example Technical Support\nI downloaded your App "
                        + FourActivity.this.getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    FourActivity.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        this.contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                StringBuilder sb = AppUtils.newStringBuilder("User Enquiry From App: ");
                sb.append(FourActivity.this.getResources().getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.SUBJECT", sb.toString());
                emailIntent.putExtra("android.intent.extra.TEXT",
                        "Dear Helpdesk.example Technical Support\nI downloaded your App "
                        + FourActivity.this.getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try {
                    FourActivity.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        this.promoImage = findViewById(R.id.promo);
        this.subImage = findViewById(R.id.sub);
        this.backImage = findViewById(R.id.back);
        this.firstImage = findViewById(R.id.image1);
        this.secondImage = findViewById(R.id.image2);
        this.firstImage.setBackgroundResource(R.drawable.fourone_tent);
        this.secondImage.setBackgroundResource(R.drawable.fourtwo_tent);
        this.adsCrossLayout1 = findViewById(R.id.AdsCross1);
        this.adsCrossLayout2 = findViewById(R.id.AdsCross2);
        this.adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only by the onAdLoaded callbacks below, so
        // a failed ad leaves no empty space.
        this.adsLayout1.setVisibility(View.GONE);
        this.adsLayout2 = findViewById(R.id.linearads2);
        this.adsLayout2.setVisibility(View.GONE);
        this.adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The promo image opens GiftActivity and leaves this screen open beneath it.
        this.promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(FourActivity.this.getApplicationContext(), GiftActivity.class);
                FourActivity.this.startActivity(newIntent);
            }
        });
        this.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed makes the back image count toward the rating
                // dialog, the same as the system back key.
                FourActivity.this.onBackPressed();
            }
        });
        // These are only requests for garbage collection, which the runtime may ignore.
        System.gc();
        Runtime.getRuntime().gc();
        this.resourceReleaser.clear();
        // Ads load only while "check" is true; once a code-2 result clears it, no ad views are
        // looked up, so adView1 and adView2 stay null.
        if (this.paymentChecked) {
            this.adView1 = findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(this.adView1, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            this.adView1.loadAd(adRequest1);
            // The listener makes both the ad view and its container visible, since the container
            // was hidden above.
            this.adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    FourActivity.this.adView1.setVisibility(View.VISIBLE);
                    FourActivity.this.adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.adView2 = findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(this.adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder2);
            this.adView2.loadAd(adRequest2);
            this.adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    FourActivity.this.adView2.setVisibility(View.VISIBLE);
                    FourActivity.this.adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The null checks are needed because the ad views exist only when paymentChecked was true
        // in onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clearing the backgrounds drops this screen's references to the two image drawables.
        this.firstImage.setBackgroundResource(0);
        this.secondImage.setBackgroundResource(0);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // The whole cache directory, including the directory itself, is deleted on every
            // destroy; any exception is printed and destruction continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PurchaseApplication.initialize();
            // The instance is never available here, so this always fails and is logged below.
            throw null;
        } catch (Exception exception) {
            AppUtils.logException("Exception: ", exception, "Constraints");
        }
    }

    /**
     * Deletes depth-first, removing a directory only after all of its children. It returns false
     * and stops at the first failure, so entries not yet reached stay in place. For example, with
     * cache/a/b.txt it deletes b.txt, then a, then cache, and returns true only if all three
     * deletions succeed. A null path, or one that is neither a file nor a directory, returns
     * false.
     */
    public static boolean deleteRecursive(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(path, children[i]))) {
                    return false;
                }
            }
            return path.delete();
        } else if (path == null || !path.isFile()) {
            return false;
        } else {
            return path.delete();
        }
    }

    @Override
    public void onStart() {
        // Reloading on each start picks up flags changed while the screen was hidden, for example
        // by onPurchasesUpdated or by another screen writing the same files. These reads happen
        // before super.onStart().
        this.proPrefs = getSharedPreferences("pro", 0);
        this.proLocked = this.proPrefs.getBoolean("lock", true);
        this.paymentPrefs = getSharedPreferences("payment", 0);
        this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
        this.myPrefs = getSharedPreferences("MyPref", 0);
        // As in onCreate, the in-memory count is the default, so an unsaved key keeps the current
        // value instead of resetting it to 0.
        this.backPressCount = this.myPrefs.getInt("key", this.backPressCount);
        this.adPrefs = getSharedPreferences("my pref1", 0);
        this.adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
