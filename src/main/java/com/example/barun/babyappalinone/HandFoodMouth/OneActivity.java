/*
 * Shows a page of HTML-formatted text with two rows of matching action buttons, optional banner
 * ads and a rate-us dialog, and keeps purchase and usage state in several SharedPreferences files.
 * onCreate loads that state into fields, picks the unlock image, hands the activity to a b_2
 * instance and wires the buttons. The buttons record a purchase kind in mPurchaseType, and d later
 * reads it to choose which stored flag or text to update. onStart rereads the flags and back count
 * each time the screen becomes visible. onBackPressed counts presses across launches and shows the
 * dialog on the third, and onDestroy frees the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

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

import app.billing.OneActivityStateListener;
import app.billing.OneAppLinkClickListener;
import app.billing.OneBillingSetupListener;
import app.billing.OneFeedbackEmailClickListener;
import app.billing.OneResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class OneActivity extends Activity implements i {
    public Button mConsult;
    public Button mConsult1;
    public Button mOrder;
    public Button mOrder1;
    public Button mUnlockPro;
    public Button mUnlockPro1;
    public Button mContactUs;
    public Button mContactUs1;
    /**
     * Holds the dietitian order id and the info, diet.chart and info1 texts that d writes and
     * onCreate reads.
     */
    public SharedPreferences mOrderPrefs;
    /**
     * Preferences file "pro", whose "lock" flag defaults to true when absent and is set to false
     * by d for purchase type 1.
     */
    public SharedPreferences mProPrefs;
    /**
     * Loaded from the dietitian key in onCreate with an empty default, and on success replaced by
     * a() of the first element d receives from c("inapp").
     */
    public String mOrderId;
    // which purchase the next billing result belongs to
    public int mPurchaseType;
    public TextView mTv1;
    public TextView mTv11;
    public TextView mTv12;
    public TextView mTv1e;
    public TextView mTv1i;
    public TextView mTv1i1;
    /**
     * Both ad views are assigned only when mPaymentCheck is true in onCreate, so they can stay
     * null; onDestroy checks for that.
     */
    public AdView mAdView1;
    public AdView mAdView2;
    public AlertDialog mRateDialog;
    public LinearLayout mAdsLayout1;
    public LinearLayout mAdsLayout2;
    public LinearLayout mAdsCross1;
    public LinearLayout mAdsCross2;
    public a_2 mBillingClient;
    /**
     * Preferences file "MyPref", where the back-press count is kept under "key".
     */
    public SharedPreferences mMyPrefs;
    /**
     * Preferences file "payment"; its "check" flag defaults to true, and while it is true onCreate
     * requests both banners.
     */
    public SharedPreferences mPaymentPrefs;
    public SharedPreferences mAdsPrefs;
    /**
     * Mirrors "lock". True selects the unlock_pro image and makes the unlock buttons set purchase
     * type 1; false selects go_to_pro_feature and makes them open AllProfeatures.
     */
    public boolean mLocked;
    /**
     * Mirrors "check"; d sets it to false for purchase type 2, so the next onCreate skips the ad
     * requests.
     */
    public boolean mPaymentCheck;
    /**
     * Persisted back-press count; onBackPressed increments it only from 0, 1 or 2, so counting
     * stops at 3.
     */
    public int mBackCount;
    public ImageView mBack;
    public ImageView mSub;
    public ImageView mPromo;
    /**
     * Emptied at the end of onCreate, after the explicit gc calls.
     */
    public MemoryCache mMemoryCache = new MemoryCache();

    /**
     * Branches on the int in resultBilling.a. A value of 0 runs the success path, 7 runs the same
     * preference updates without leaving the screen, and 1 or any other nonzero value changes
     * nothing. Inside both update blocks, mPurchaseType picks the update: 1 clears the pro lock, 2
     * clears the payment check, 3 stores mOrderId with a support message, and 4 stores empty
     * strings; any other type updates nothing.
     */
    @Override
    public void d(e resultBilling, List<h> list) {
        int responseCode = resultBilling.a;
        // The value written to both the lock and the check flag.
        boolean newValue = false;
        if (responseCode != 0) {
            if (responseCode == 1) {
                // Handle an error caused by a user cancelling the purchase flow.
            } else if (responseCode == 7) {
                // The user already owns this item.

                int purchaseType = this.mPurchaseType;
                // Type 2 clears the flag in both the file and the field; the guard skips the write
                // once the flag is already false.
                if (purchaseType == 2) {
                    if (this.mPaymentCheck) {
                        AppUtils.saveBoolean(this.mPaymentPrefs, "check", newValue);
                        this.mPaymentCheck = false;
                    }
                } else if (purchaseType == 1) {
                    // mLocked changes at once, so the unlock buttons open AllProfeatures on the
                    // next tap, but their image only changes at the next onCreate.
                    if (this.mLocked) {
                        AppUtils.saveBoolean(this.mProPrefs, "lock", newValue);
                        this.mLocked = false;
                    }
                } else if (purchaseType == 3) {
                    // Stores mOrderId under dietitian and a fixed message under info, then reloads
                    // mOrderId from dietitian with a single-space default.
                    AppUtils.putStrings(this.mOrderPrefs.edit(), "dietitian", this.mOrderId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    this.mOrderId = this.mOrderPrefs.getString("dietitian", " ");
                    this.mMyPrefs.getString("info", " ");
                } else if (purchaseType == 4) {
                    // Type 4 passes the preferences object itself to putStrings and stores empty
                    // strings under diet.chart and info1.
                    AppUtils.putStrings(this.mOrderPrefs, "diet.chart", "", "info1", "");
                    this.mMyPrefs.getString("diet.chart", "");
                    this.mMyPrefs.getString("info1", "");
                }
            }
        } else if (responseCode == 0) {
            // Success path: the order id is read from the first element of the list held in the
            // result of c("inapp").
            h.a_2 purchaseResult = this.mBillingClient.c("inapp");
            this.mOrderId = purchaseResult.a.get(0).a();
            purchaseResult.a.get(0).a();

            // Show your UI to inform the user his purchase went well, and to give him access to his new items.
            int purchaseType = this.mPurchaseType;
            // Same per-type updates as in the 7 branch, before the screen is left.
            if (purchaseType == 2) {
                if (this.mPaymentCheck) {
                    AppUtils.saveBoolean(this.mPaymentPrefs, "check", newValue);
                    this.mPaymentCheck = false;
                }
            } else if (purchaseType == 1) {
                if (this.mLocked) {
                    AppUtils.saveBoolean(this.mProPrefs, "lock", newValue);
                    this.mLocked = false;
                }
            } else if (purchaseType == 3) {
                AppUtils.putStrings(this.mOrderPrefs.edit(), "dietitian", this.mOrderId, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                this.mOrderId = this.mOrderPrefs.getString("dietitian", " ");
                this.mMyPrefs.getString("info", " ");
            } else if (purchaseType == 4) {
                AppUtils.putStrings(this.mOrderPrefs, "diet.chart", "", "info1", "");
                this.mMyPrefs.getString("diet.chart", "");
                this.mMyPrefs.getString("info1", "");
            }
            // finish() only asks for the activity to close, so MainActivity is still started and
            // the loop below still runs in this call.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // consume the purchased items
            for (h purchase : list) {
                // Only elements whose b() returns 1 go on to the call below; the others are
                // skipped.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();

                    // A null token throws here, which stops the loop, so any later elements in the
                    // list are not handled.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    // Each element gets its own f holding its token and a new
                    // OneActivityStateListener bound to this activity.
                    f params = new f();
                    params.a = purchaseToken;
                    OneActivityStateListener listener = new OneActivityStateListener(this);

                    mBillingClient.a(params, listener);
                }
            }
        }
    }

    /**
     * While the stored count is 0, 1 or 2 it goes up by one and is saved under "key" in MyPref, so
     * presses add up across launches. When it equals 3 the rate dialog opens and the activity
     * stays. Example: a stored 2 becomes 3, and the dialog shows; a stored 3 shows the dialog
     * again without incrementing. Any other count finishes the activity.
     */
    @Override
    public void onBackPressed() {
        int count = this.mBackCount;
        if (count == 0) {
            this.mBackCount++;
            this.mMyPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit = this.mMyPrefs.edit();
            edit.putInt("key", this.mBackCount);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so onStart and onCreate see the new count straight away.
            edit.apply();
        } else if (count == 1) {
            this.mBackCount++;
            this.mMyPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit2 = this.mMyPrefs.edit();
            edit2.putInt("key", this.mBackCount);
            edit2.apply();
        } else if (count == 2) {
            this.mBackCount++;
            this.mMyPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor edit3 = this.mMyPrefs.edit();
            edit3.putInt("key", this.mBackCount);
            edit3.apply();
        }
        if (this.mBackCount == 3) {
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown; setting rateus afterwards replaces it, so findViewById can find the
            // three buttons.
            this.mRateDialog = new AlertDialog.Builder(this).create();
            this.mRateDialog.show();
            this.mRateDialog.setContentView(R.layout.rateus);
            // Back presses and outside touches cannot dismiss the dialog; what follows depends on
            // the three buttons' listeners.
            this.mRateDialog.setCancelable(false);
            this.mRateDialog.setTitle("");
            Button awesome = (Button) this.mRateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) this.mRateDialog.findViewById(R.id.breason);
            Button later = (Button) this.mRateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new OneAppLinkClickListener(this));
            later.setOnClickListener(new OneResetClickListener(this));
            reason.setOnClickListener(new OneFeedbackEmailClickListener(this));
            // Returning keeps the activity open behind the dialog.
            return;
        }
        finish();
    }

    /**
     * Binds six text views to HTML string resources, loads state from the payment, MyPref, ads,
     * pro and order preference files, and picks the unlock image from mLocked. It then sets up the
     * b_2 instance, wires each action in both button rows, and requests ads only when
     * mPaymentCheck is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onet_hand);
        this.mTv1 = (TextView) findViewById(R.id.tv1);
        this.mTv1e = (TextView) findViewById(R.id.tv1e);
        this.mTv1i = (TextView) findViewById(R.id.tv1i);
        this.mTv1i1 = (TextView) findViewById(R.id.tv1i1);
        this.mTv1.setText(Html.fromHtml(getResources().getString(R.string.one_hand)));
        this.mTv1e.setText(Html.fromHtml(getResources().getString(R.string.onee_hand)));
        this.mTv1i.setText(Html.fromHtml(getResources().getString(R.string.onei_hand)));
        this.mTv1i1.setText(Html.fromHtml(getResources().getString(R.string.onei1_hand)));
        this.mTv11 = (TextView) findViewById(R.id.tv11);
        this.mTv11.setText(Html.fromHtml(getResources().getString(R.string.one1_hand)));
        this.mTv12 = (TextView) findViewById(R.id.tv12);
        this.mTv12.setText(Html.fromHtml(getResources().getString(R.string.one2_hand)));
        this.mPaymentPrefs = getSharedPreferences("payment", 0);
        this.mPaymentCheck = this.mPaymentPrefs.getBoolean("check", true);
        this.mMyPrefs = getSharedPreferences("MyPref", 0);
        // The current mBackCount, 0 on a new instance, is the default when "key" is missing.
        this.mBackCount = this.mMyPrefs.getInt("key", this.mBackCount);
        this.mAdsPrefs = getSharedPreferences("my pref1", 0);
        this.mAdsPrefs.getInt("ads", 0);
        this.mProPrefs = getSharedPreferences("pro", 0);
        this.mLocked = this.mProPrefs.getBoolean("lock", true);
        // The include and include1 layouts each hold the same four buttons, and every pair gets
        // matching listeners below.
        this.mOrder = (Button) findViewById(R.id.include).findViewById(R.id.order);
        this.mConsult = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        this.mContactUs = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        this.mUnlockPro = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        this.mOrder1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        this.mConsult1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        this.mContactUs1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        this.mUnlockPro1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        this.mOrderPrefs = getSharedPreferences("ashish", 0);
        // Empty string when no order id has been stored yet.
        this.mOrderId = this.mOrderPrefs.getString("dietitian", "");
        this.mOrderPrefs.getString("info", "");
        this.mOrderPrefs.getString("diet.chart", "");
        this.mOrderPrefs.getString("info1", "");
        // The image is chosen only here, so a lock change made by d shows after the activity is
        // recreated.
        if (!this.mLocked) {
            this.mUnlockPro.setBackgroundResource(R.drawable.go_to_pro_feature);
            this.mUnlockPro1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            this.mUnlockPro.setBackgroundResource(R.drawable.unlock_pro);
            this.mUnlockPro1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed as both of the last two constructor arguments; e is then given a
        // OneBillingSetupListener bound to this activity.
        this.mBillingClient = new b_2(null, true, this, this);
        this.mBillingClient.e(new OneBillingSetupListener(this));
        // Both consult buttons only record purchase type 3, which d later uses to store the order
        // id; the catch shows a toast asking for a Google account.
        this.mConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    try {
                        OneActivity.this.mPurchaseType = 3;

                    }catch(IllegalStateException e){
                        e.printStackTrace();
                        CharSequence text = "Please add your google account";
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(OneActivity.this, text, duration);
                        toast.show();
                    }
            }
        });
        this.mConsult1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    try {
                        OneActivity.this.mPurchaseType = 3;
                    }catch(IllegalStateException e){
                        e.printStackTrace();
                        CharSequence text = "Please add your google account";
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(OneActivity.this, text, duration);
                        toast.show();
                    }
            }
        });
        // Both order buttons record purchase type 4, which makes d store empty diet.chart and
        // info1 values.
        this.mOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    try {
                        OneActivity.this.mPurchaseType = 4;

                    }catch(IllegalStateException e){
                        e.printStackTrace();
                        CharSequence text = "Please add your google account";
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(OneActivity.this, text, duration);
                        toast.show();
                    }
            }
        });
        this.mOrder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OneActivity.this.mPurchaseType = 4;

                }catch(IllegalStateException e){
                    e.printStackTrace();
                    CharSequence text = "Please add your google account";
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(OneActivity.this, text, duration);
                    toast.show();
                }
            }
        });

        // mLocked is read at tap time, not when the listener is built, so a lock cleared by d
        // takes effect without recreating the screen.
        this.mUnlockPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OneActivity.this.mLocked) {
                    try {
                        OneActivity.this.mPurchaseType = 1;
                    }catch(IllegalStateException e){
                        e.printStackTrace();
                        CharSequence text = "Please add your google account";
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(OneActivity.this, text, duration);
                        toast.show();
                    }
                } else if (!OneActivity.this.mLocked) {
                    Intent pro1 = new Intent(OneActivity.this, AllProfeatures.class);
                    OneActivity.this.startActivity(pro1);
                }
            }
        });
        this.mUnlockPro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OneActivity.this.mLocked) {
                    try {
                        OneActivity.this.mPurchaseType = 1;
                    }catch(IllegalStateException e){
                        e.printStackTrace();
                        CharSequence text = "Please add your google account";
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(OneActivity.this, text, duration);
                        toast.show();
                    }
                } else if (!OneActivity.this.mLocked) {
                    Intent pro1 = new Intent(OneActivity.this, AllProfeatures.class);
                    OneActivity.this.startActivity(pro1);
                }
            }
        });

        // Builds a mailto SENDTO intent addressed to support, with the subject "User Enquiry From
        // App: " plus app_name and a prefilled greeting, and opens it through a chooser.
        this.mContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse("mailto:"));
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(OneActivity.this.getResources().getString(R.string.app_name)).toString());
                mailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App " + OneActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // An ActivityNotFoundException is caught and ignored, so the tap then does nothing
                // visible.
                try {
                    OneActivity.this.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.mContactUs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse("mailto:"));
                mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(OneActivity.this.getResources().getString(R.string.app_name)).toString());
                mailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App " + OneActivity.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    OneActivity.this.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.mPromo = (ImageView) findViewById(R.id.promo);
        this.mSub = (ImageView) findViewById(R.id.sub);
        this.mBack = (ImageView) findViewById(R.id.back);
        this.mAdsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        this.mAdsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        this.mAdsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden; only an onAdLoaded callback below makes them visible.
        this.mAdsLayout1.setVisibility(View.GONE);
        this.mAdsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        this.mAdsLayout2.setVisibility(View.GONE);
        // The cross layouts get listeners that do nothing, so taps on them are absorbed there.
        this.mAdsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clicks are consumed without any action
            }
        });
        this.mAdsCross2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clicks are consumed without any action
            }
        });
        this.mPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OneActivity.this.startActivity(new Intent(OneActivity.this.getApplicationContext(), GiftActivity.class));
            }
        });
        // The back image goes through onBackPressed, so its taps also count toward the rate
        // dialog.
        this.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneActivity.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        this.mMemoryCache.clear();
        // With check false, no ad view is fetched, no request is made, and both containers stay
        // hidden.
        if (this.mPaymentCheck) {
            this.mAdView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(this.mAdView1, View.GONE);
            AdRequest adRequest = new AdRequest(adBuilder);
            this.mAdView1.loadAd(adRequest);
            // Each banner's listener reveals its own view and container only after that banner
            // loads, so one can appear without the other.
            this.mAdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    OneActivity.this.mAdView1.setVisibility(View.VISIBLE);
                    OneActivity.this.mAdsLayout1.setVisibility(View.VISIBLE);
                }
            });
            this.mAdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adBuilder2 = AppUtils.newAdRequestBuilder(this.mAdView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(adBuilder2);
            this.mAdView2.loadAd(adRequest2);
            this.mAdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    OneActivity.this.mAdView2.setVisibility(View.VISIBLE);
                    OneActivity.this.mAdsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Ad views are destroyed before super.onDestroy, and the null checks cover the case where
     * onCreate skipped the ads.
     */
    @Override
    public void onDestroy() {
        if (mAdView1 != null) mAdView1.destroy();
        if (mAdView2 != null) mAdView2.destroy();
        super.onDestroy();
        try {
            // The cache directory itself is removed along with its contents. The boolean result is
            // ignored, and an exception is printed so that the cleanup below still runs.
            deleteRecursively(getCacheDir());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is logged below
            throw null;
        } catch (Exception e3) {
            AppUtils.logException("Exception: ", e3, "Constraints");
        }
    }

    /**
     * Deletes depth first. It returns false for null or for a path that is neither a directory nor
     * a file, stops at the first child that fails, and deletes a directory only after all its
     * children. Example: a dir holding a.txt and sub/b.txt loses b.txt before sub and the other
     * children in dir.list() order, then dir itself. dir.list() returns null on an I/O error, and
     * the loop would then throw NullPointerException.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String file : children) {
                if (!deleteRecursively(new File(dir, file))) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir == null || !dir.isFile()) {
            return false;
        } else {
            return dir.delete();
        }
    }

    /**
     * Rereads the lock, check and back-count values so that changes saved while the activity was
     * hidden are used. The unlock image and ads are not refreshed here, since only onCreate sets
     * them up.
     */
    @Override
    public void onStart() {
        this.mProPrefs = getSharedPreferences("pro", 0);
        this.mLocked = this.mProPrefs.getBoolean("lock", true);
        this.mPaymentPrefs = getSharedPreferences("payment", 0);
        this.mPaymentCheck = this.mPaymentPrefs.getBoolean("check", true);
        this.mMyPrefs = getSharedPreferences("MyPref", 0);
        this.mBackCount = this.mMyPrefs.getInt("key", this.mBackCount);
        this.mAdsPrefs = getSharedPreferences("my pref1", 0);
        this.mAdsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
