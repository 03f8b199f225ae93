/*
 * Shows three HTML-formatted text blocks beside two sets of order, consult, contact and pro-unlock
 * buttons and two banner ad slots. Flags read from several SharedPreferences files decide the
 * unlock buttons' image and whether ads are requested, and onStart rereads them. The consult,
 * order and locked unlock buttons only record a code in pendingAction. The callback d later reads
 * that code when a result arrives, and uses it to decide which saved flag to clear or which order
 * strings to store. Back presses are counted in preferences, and the third one opens a rating
 * dialog instead of closing the screen.
 */
package com.example.barun.babyappalinone.Lorsatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.lorsatra.click.SevenEmailClickListener;
import app.lorsatra.click.SevenProductQueryListener;
import app.lorsatra.click.SevenPurchaseResultListener;
import app.lorsatra.click.SevenRateClickListener;
import app.lorsatra.click.SevenResetClickListener;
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
 * Implements i, whose method d is overridden below; onCreate also passes this same instance twice
 * to the b_2 constructor.
 */
public class SevenActivity  extends Activity implements i {

    /**
     * Mirrors the "check" key of the "payment" preferences, defaulting to true; while true,
     * onCreate requests both banner ads, and d sets it to false in memory and on disk when
     * pendingAction is 2.
     */
    public boolean paymentChecked;
    public SharedPreferences paymentPrefs;
    /**
     * Mirrors the "lock" key of the "pro" preferences, defaulting to true; it picks the unlock
     * buttons' image and whether a click records 1 or opens AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
   /**
    * Back-press counter saved under "key" in "MyPref"; onBackPressed only raises it while it is 0,
    * 1 or 2, so it stops at 3.
    */
   public int pressCount;
    public SharedPreferences myPrefs;
    public MemoryCache cleaner = new MemoryCache();
    public SharedPreferences orderPrefs;
    public Button contactUsButton;
    public TextView lorsatraText,secondText, thirdText;
    public Button orderButton,consultButton;
    public a_2 billingClient;
    /**
     * Last order string: onCreate loads it from orderPrefs, d replaces it with the a() value of
     * the first element of billingClient.c("inapp").a, and for pendingAction 3 it is read back
     * from orderPrefs.
     */
    public String dietitian;
    public ImageView backImage,subImage,promoImage;
    public Button unlockProButton;
    /**
     * Code read by d: 1 comes from the unlock buttons, 3 from the consult buttons and 4 from the
     * order buttons, and d also handles 2 by clearing the payment flag. At its default of 0, no
     * branch in d runs.
     */
    public int pendingAction;
    public Button order1Button,consult1Button;
    public Button contactUs1Button;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public AdView topAdView,bottomAdView;
    public Button unlockPro1Button;
    public SharedPreferences adPrefs;
    public AlertDialog rateDialog;
    public LinearLayout adsCross1;
    public LinearLayout adsCross2;
    /**
     * Branches on the code in billingResult.a. On 0 it takes a fresh string, applies the
     * pendingAction branch, finishes, starts MainActivity and passes list entries to
     * billingClient.a. On 1 it does nothing. On 7 it repeats the pendingAction branch without
     * finishing, using the stored dietitian instead. Any other code is ignored.
     */
    @Override
    public void d(e billingResult, List<h> list) {
        if(billingResult.a==0){
                final h.a_2 result2 = billingClient.c("inapp");
                // get(0) throws IndexOutOfBoundsException when that list is empty, before any
                // branch runs.
                String s0 = result2.a.get(0).a();
                dietitian = s0;
                String s1 = result2.a.get(0).a();
                if(pendingAction==2){
                    if (paymentChecked) {
                        // The flag is saved before the field changes, so the next onCreate or
                        // onStart reads false and skips both ad requests.
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }else if(pendingAction==1){
                    if(proLocked){
                        // With lock saved as false, the next onCreate shows the go_to_pro_feature
                        // image, and the unlock buttons open AllProfeatures instead of recording
                        // 1.
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        proLocked=false;
                    }
                }
                else if(pendingAction==3){
                    // Saves the order string and the email instruction together, then reads
                    // dietitian back; the default " " applies only when the key is absent.
                    AppUtils.putStrings(orderPrefs.edit(),"dietitian",s0,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    String save=orderPrefs.getString("dietitian"," ");
                    dietitian=save;
                    String save1=myPrefs.getString("info"," ");
                }
                else if(pendingAction==4){
                    // Writes empty diet.chart and info1 values into the "sampleuser" preferences
                    // file.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String save=myPrefs.getString("diet.chart","");
                    String save1=myPrefs.getString("info1","");
                }
                // Every code-0 result closes this screen and opens MainActivity, even when
                // pendingAction is 0 and no branch ran.
                finish();
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
            // Only entries whose b() returns 1 go to billingClient.a; a null c() on such an entry
            // throws IllegalArgumentException, and later entries are then not handled.
            for (h purchase : list) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;

                    SevenPurchaseResultListener listener = new SevenPurchaseResultListener(SevenActivity.this);
                    billingClient.a(consumeParams, listener);
                }
            }
          }else if(billingResult.a==1){
                // nothing to do for this response code
            }
            else if(billingResult.a==7){
                // For code 7 the same flag updates happen, but the screen stays open and no list
                // entries are passed on.
                if(pendingAction==2){
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                }else if(pendingAction==1){
                    if(proLocked){
                        AppUtils.saveBoolean(proPrefs,"lock",false);
                        proLocked=false;
                    }
                }
                else if(pendingAction==3){//pending purchase for consultation
                    // Saves the dietitian already in memory, which onCreate loaded or an earlier
                    // code-0 result set.
                    AppUtils.putStrings(orderPrefs.edit(),"dietitian",dietitian,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    String save=orderPrefs.getString("dietitian"," ");
                    dietitian=save;
                    String save1=myPrefs.getString("info"," ");
                }
                else if(pendingAction==4){//pending purchase for Diet Chart
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                    String save=myPrefs.getString("diet.chart","");
                    String save1=myPrefs.getString("info1","");
                }
            }
        }

    /**
     * Counts presses 0→1→2→3 and saves each new value so the count survives restarts. Example:
     * with a stored 2, one press saves 3 and opens the dialog; from 0 or 1 the screen just
     * finishes. At 3, each press reopens the dialog without changing the count, and any other
     * stored value finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if(pressCount==0){
            pressCount=1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }else if(pressCount==1){
            pressCount=2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }else if(pressCount==2){
            pressCount=3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }
        if(pressCount==3){
            // setContentView is called after show(), and the three buttons are looked up in the
            // dialog's rateus layout rather than in the activity.
            rateDialog = new AlertDialog.Builder(SevenActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key and taps outside leave the dialog open.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button OneButton = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button TwoButton = (Button) rateDialog.findViewById(R.id.breason);
            final Button ThreeButton = (Button) rateDialog.findViewById(R.id.blater);
            OneButton.setOnClickListener(new SevenRateClickListener(SevenActivity.this));
            ThreeButton.setOnClickListener(new SevenResetClickListener(SevenActivity.this));
            TwoButton.setOnClickListener(new SevenEmailClickListener(SevenActivity.this));

        }else {
            finish();
        }
    }

    /**
     * Builds the view, loads the saved flags, sets up billingClient and every click handler, then
     * requests ads only when paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_lorsatra);
        this.lorsatraText= (TextView) findViewById(R.id.tv7);
        lorsatraText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_seven)));
        this.secondText= (TextView) findViewById(R.id.tv71);
        secondText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_seven1)));
        this.thirdText= (TextView) findViewById(R.id.tv72);
        thirdText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_seven2)));
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The default is pressCount, still 0 on a new instance, so a missing key starts the count
        // at 0.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsPressCount= adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton= (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton= (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton= (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult1Button= (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1Button= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1Button= (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitian=orderPrefs.getString("dietitian","");
        String save1=orderPrefs.getString("info","");
        String save2=orderPrefs.getString("diet.chart","");
        String save3=orderPrefs.getString("info1","");
        // The unlock buttons show go_to_pro_feature when unlocked and unlock_pro when locked.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else if(proLocked){
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
        }
        // billingClient is assigned here, before e is called on it and before d can dereference
        // it.
        billingClient = new b_2(null, true, SevenActivity.this,SevenActivity.this);
        final SevenProductQueryListener productQueryListener = new SevenProductQueryListener(SevenActivity.this);
        billingClient.e(productQueryListener);
        // Consult buttons in both sets only record 3; d acts on it when its next result arrives.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same consult handler for the button inside include1.
        consult1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Order buttons record 4, which d maps to blanking the diet-chart strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                pendingAction=4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        order1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, a click only records 1; once unlocked, it opens AllProfeatures.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked){
                    Intent intent=new Intent(SevenActivity.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // Same behaviour for the include1 copy of the unlock button.
        unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if(!proLocked){
                    Intent intent=new Intent(SevenActivity.this,AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // Opens a chooser for an email draft whose subject and body name the app; if no app can
        // handle it, ActivityNotFoundException is swallowed and nothing happens.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apphelp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear apphelp.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name) +  " and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ignored) {
                }
            }
        });
        // Identical email handler for the include1 contact button.
        contactUs1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@apphelp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear apphelp.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name) +  " and I have following Query:"+"\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ignored) {
                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage= (ImageView) findViewById(R.id.sub);

        backImage= (ImageView) findViewById(R.id.back);
        adsCross1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCross2=(LinearLayout)findViewById(R.id.AdsCross2);
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers stay GONE until their own ad loads, so a skipped or failed ad leaves
        // no blank space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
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
                    Intent i3 = new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(i3);
                }
            });
        // The back arrow goes through onBackPressed, so it also counts toward the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        cleaner.clear();
        // Once d saves check as false, later visits skip both ad requests and the containers stay
        // hidden.
        if(paymentChecked){
            // Each ad view gets its own request, and its listener makes both the view and its
            // container visible on load.
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequest);
            topAdView.loadAd(adRequest1);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder adRequest2 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest adRequest3 = new AdRequest(adRequest2);
            bottomAdView.loadAd(adRequest3);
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
     * Destroys any ad views before the superclass call, then deletes the whole cache directory and
     * calls AppUtils.cleanUp; a deletion error is printed and does not stop the rest.
     */
    @Override
    public void onDestroy() {
        // The ad views are still null when paymentChecked was false in onCreate, hence the checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            File cacheDirectory = getCacheDir();
            deleteRecursive(cacheDirectory);
        } catch (Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes depth first: children go before their directory, and the first failure returns false
     * at once, leaving later entries in place. Null, or a path that is neither a file nor a
     * directory, returns false. Example: for a directory holding sub/b.txt, b.txt goes first, then
     * sub, then the directory, returning true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if(fileOrDirectory!= null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Rereads the pro, payment, back-count and ad preferences each time the screen starts, so
     * values changed by d or another screen reach these fields. Button images and ad requests are
     * not redone here, because onCreate alone sets them.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The in-memory count is the default, so a missing key keeps the current value.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int adsPressCount= adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
