/*
 * Displays a health-guidance screen with a banner image, purchase buttons, an email contact button
 * and optional banner ads, and wires them to Google Play Billing. onCreate and onStart load flags
 * from several SharedPreferences files into fields. The buy-style buttons only record a code in
 * pendingAction (1 unlock, 3 consult, 4 order). onPurchasesUpdated reads that code after Play
 * Billing reports a result and updates the matching preferences. Ads are requested only while the
 * payment "check" flag is true. Back presses are counted in "MyPref", and from the third press on
 * a rating dialog appears instead of the screen closing.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs2.DoctorStateResultHandler;
import app.dialogs2.WhenToCallDoctorAppLinkClick;
import app.dialogs2.WhenToCallDoctorCloseClick;
import app.dialogs2.WhenToCallDoctorFeedbackClick;
import app.dialogs2.WhenToCallDoctorStartupListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Receives purchase results through PurchasesUpdatedListener, because onCreate registers this
 * activity as the listener of its own BillingClient.
 */
public class whentocalldoctor extends Activity implements PurchasesUpdatedListener
{
    /**
     * Built and connected in onCreate; onPurchasesUpdated also uses it to query owned items and
     * consume purchases.
     */
    public BillingClient billingClient;
    /**
     * Purchase intent code set by the button listeners and read in onPurchasesUpdated: 1 clears
     * the pro lock, 2 clears the payment flag, 3 stores an order ID and 4 blanks two diet-chart
     * entries. Any other value, including the initial 0, changes no preferences.
     */
    public int pendingAction;
    /**
     * Cleared twice during onCreate, before the views are bound and before the ads are requested.
     */
    public MemoryCache adsHelper= new MemoryCache();

    public AdView topAdView;
    public AdView bottomAdView;
    public Button orderButton,consultButton,contactButton,unlockProButton;
    public Button orderButton1,consultButton1,contactButton1,unlockProButton1;
    public SharedPreferences dietPrefs,myPrefs, adPrefs,proPrefs,paymentPrefs;
    /**
     * Loaded from the "dietitian" entry in onCreate, then overwritten with the first owned
     * purchase's order ID whenever a purchase succeeds.
     */
    public String dietitianNumber;
    public ImageView promoImage,subImage,backView;
    public LinearLayout adsCross1, adsCross2, adsLayout1, adsLayout2;
    /**
     * Back-press counter mirrored in "MyPref" under "key"; onBackPressed moves it through 0, 1, 2
     * and then 3, where it stays.
     */
    public int rateClickCount;
    /**
     * Both flags default to true when their preference is missing, so a fresh install starts with
     * pro locked and ads enabled.
     */
    public boolean proLocked,paymentChecked;
    public AlertDialog rateDialog;
    public ImageView bannerImage;

    /**
     * On OK, the order ID is read from a fresh queryPurchases result rather than from the
     * purchases argument. The code then applies pendingAction, navigates to MainActivity and
     * consumes each purchased item. ITEM_ALREADY_OWNED applies the same preference updates but
     * neither navigates nor consumes. USER_CANCELED and every other code leave all state
     * untouched.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        {

            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK)
            {
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                dietitianNumber = purchasesResult.getPurchasesList().get(0).getOrderId();
                purchasesResult.getPurchasesList().get(0).getOrderId();

                // Clearing "check" in "payment" makes the next onCreate skip both ad requests,
                // since paymentChecked is read from that entry.
                if (pendingAction == 2)
                {
                    if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs,"check", false);
                        paymentChecked = false;
                    }

                }
                else if (pendingAction == 1)
                {
                    // Writes only while still locked, so a repeat result does not rewrite a
                    // preference that is already false.
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs,"lock", false);
                        proLocked = false;

                    }


                }
                else if (pendingAction == 3)
                {
                    // Stores the order ID under "dietitian" and an instruction text under "info"
                    // in the dietPrefs file, then reads the ID back so the field matches what was
                    // saved.
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian", dietitianNumber,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = dietPrefs.getString("dietitian", " ");
                    String parentStr = myPrefs.getString("info", " ");
                }
                else if (pendingAction == 4)
                {
                    // Case 4 writes empty strings under "diet.chart" and "info1" in the dietPrefs
                    // file.
                    AppUtils.putStrings(dietPrefs,"diet.chart", "","info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

                // finish() only schedules the close, so MainActivity starts and the consume loop
                // below still runs in this call.
                finish();
                Intent intentService=new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intentService);

                for(Purchase purchase : purchases)
                {

                    // Only PURCHASED items are consumed. Pending purchases, which
                    // enablePendingPurchases allows, are skipped here.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                    {
                        final String token = purchase.getPurchaseToken();
                        // A purchased item without a token cannot be consumed, so the callback
                        // aborts with an exception instead of building empty ConsumeParams.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Consuming a one-time product lets Play Billing sell the same item again;
                        // the result arrives asynchronously in DoctorStateResultHandler.
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(token)
                                .build();

                        DoctorStateResultHandler doctorStateResultHandler=new DoctorStateResultHandler(this);
                        billingClient.consumeAsync(consumeParams,doctorStateResultHandler);

                    }

                }


            }

            else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED)
            {
                // nothing to do when the user cancels
            }
            else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
            {
                // An already-owned item is treated like a fresh purchase for preference purposes,
                // so flags can be restored after a reinstall. Nothing is consumed or navigated
                // here.
                if (pendingAction == 2)
                {
                    if (paymentChecked)
                    {
                        AppUtils.saveBoolean(paymentPrefs,"check", false);
                        paymentChecked = false;
                    }

                }
                else if (pendingAction == 1)
                {
                    if (proLocked)
                    {
                        AppUtils.saveBoolean(proPrefs,"lock", false);
                        proLocked = false;
                    }
                }
                else if (pendingAction == 3)
                {
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian", dietitianNumber,"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianNumber = dietPrefs.getString("dietitian", " ");
                    String parentStr = myPrefs.getString("info", " ");

                }
                else if (pendingAction == 4)
                {
                    AppUtils.putStrings(dietPrefs,"diet.chart", "","info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }

            }

        }



    }

    /**
     * Each press advances the counter and saves it with apply(), which writes asynchronously. For
     * example, starting from 0: the first press saves 1 and closes, the second saves 2 and closes,
     * the third saves 3 and shows the dialog. Every press after that also shows the dialog,
     * because 3 has no branch that changes it.
     */
    @Override
    public void onBackPressed() {

        if (rateClickCount== 0)
        {
            rateClickCount = 1;
            // The preference file is reopened before each write, so the counter is saved even if
            // myPrefs was reassigned elsewhere.
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", rateClickCount);
            editor1.apply();
        }
        else if (rateClickCount== 1)
        {
            rateClickCount = 2;
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", rateClickCount);
            editor1.apply();
        }
        else if (rateClickCount== 2)
        {
            rateClickCount = 3;
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor1 = myPrefs.edit();
            editor1.putInt("key", rateClickCount);
            editor1.apply();
        }

        // Tested after the increments, so the press that moves the counter from 2 to 3 already
        // shows the dialog.
        if (rateClickCount== 3)
        {

            // show() runs before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a custom layout set earlier. Being non-cancelable,
            // the dialog closes only through its buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(whentocalldoctor.this);
            rateDialog= builder.create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button btnR =rateDialog.findViewById(R.id.bawesome);
            Button btnF=rateDialog.findViewById(R.id.breason);
            Button btnl =rateDialog.findViewById(R.id.blater);

            // Each of the three button handlers receives this activity, so it can act on the
            // dialog and the screen.
            btnR.setOnClickListener(new WhenToCallDoctorAppLinkClick(this));

            btnl.setOnClickListener(new WhenToCallDoctorCloseClick(this));

            btnF.setOnClickListener(new WhenToCallDoctorFeedbackClick(this));
        }
        else
        {
            finish();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The base onCreate has to run before setContentView and the view lookups that follow.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whentocalladoctor_salmo);


        System.gc();
        Runtime.getRuntime().gc();
        adsHelper.clear();

        paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so ads stay on until a purchase result clears "check".
        paymentChecked =paymentPrefs.getBoolean("check",true);

        myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value is the default, which is 0 for a new activity instance.
        rateClickCount =myPrefs.getInt("key", rateClickCount);

        adPrefs=getSharedPreferences("my pref1", MODE_PRIVATE);
        int adClickCount =adPrefs.getInt("ads",0);

        proPrefs=getSharedPreferences("pro", MODE_PRIVATE);
        proLocked =proPrefs.getBoolean("lock",true);

        // The two included layouts each contain the same four buttons, and both sets get matching
        // listeners below.
        orderButton=findViewById(R.id.include).findViewById(R.id.order);
        consultButton=findViewById(R.id.include).findViewById(R.id.consult);
        contactButton=findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1=findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1=findViewById(R.id.include1).findViewById(R.id.consult1);
        contactButton1=findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianNumber=dietPrefs.getString("dietitian","");
        String parentStr = dietPrefs.getString("info","");
        String parentStr1 = dietPrefs.getString("diet.chart","");
        String parentStr2 = dietPrefs.getString("info1","");


        // Unlocked users see the image that leads to the pro features, while locked users see the
        // unlock image; the click handlers branch on the same flag.
        if (!proLocked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        }
        else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }


        // enablePendingPurchases is required by the billing library before build().
        // setListener(this) routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        // The connection is asynchronous; WhenToCallDoctorStartupListener receives the setup
        // outcome with a reference to this activity.
        billingClient.startConnection(new WhenToCallDoctorStartupListener(this));


        // The consult buttons only record code 3; no purchase flow is started in this listener.
        consultButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                try
                {
                    pendingAction = 3;

                }
                catch (IllegalStateException exception)
                {
                    exception.printStackTrace();
                    Toast.makeText(whentocalldoctor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                try
                {
                    pendingAction = 3;

                }
                catch (IllegalStateException exception)
                {
                    exception.printStackTrace();
                    Toast.makeText(whentocalldoctor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The order buttons record code 4 for onPurchasesUpdated in the same way.
        orderButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    pendingAction = 4;


                }
                catch (IllegalStateException exception)
                {
                    exception.printStackTrace();
                    Toast.makeText(whentocalldoctor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    pendingAction = 4;

                }
                catch (IllegalStateException exception)
                {
                    exception.printStackTrace();
                    Toast.makeText(whentocalldoctor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // While locked, a click records code 1. Once unlocked, the same button opens
        // AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if (proLocked)
                {
                    try
                    {
                        pendingAction = 1;

                    }
                    catch (IllegalStateException exception)
                    {
                        exception.printStackTrace();
                        Toast.makeText(whentocalldoctor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }
                else if(!proLocked)
                {
                    Intent int1 =new Intent(whentocalldoctor.this,AllProfeatures.class);
                    startActivity(int1);

                }

            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if (proLocked)
                {
                    try
                    {
                        pendingAction = 1;

                    }
                    catch (IllegalStateException exception)
                    {
                        exception.printStackTrace();
                        Toast.makeText(whentocalldoctor.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }
                else if(!proLocked)
                {
                    Intent int1 =new Intent(whentocalldoctor.this,AllProfeatures.class);
                    startActivity(int1);

                }

            }
        });

        // The mail intent is prefilled with recipient, subject and body, each including the app
        // name from resources. An ActivityNotFoundException from the chooser is caught and
        // ignored, so the click then has no effect.
        contactButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support" + "\nI downloaded your App" + " " + getResources().getString(R.string.app_name) + " " + "and I have following Query:" + "\n\n");

                try
                {
                    startActivity(Intent.createChooser(intent, "Send mail..."));


                }
                catch (ActivityNotFoundException ex)
                {
                }
            }
        });


        // Second copy of the contact handler, for the button in the other included layout.
        contactButton1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support" + "\nI downloaded your App" + " " + getResources().getString(R.string.app_name) + " " + "and I have following Query:" + "\n\n");

                try
                {
                    startActivity(Intent.createChooser(intent, "Send mail..."));

                }
                catch (ActivityNotFoundException ex)
                {
                }
            }
        });

        promoImage = findViewById(R.id.promo);

        subImage=findViewById(R.id.sub);

        backView=findViewById(R.id.back);

        bannerImage = findViewById(R.id.image1);

        // This background is removed again in onDestroy.
        bannerImage.setBackgroundResource(R.drawable.image48_salmo);

        adsCross1 =  findViewById(R.id.AdsCross1);
        adsCross2 =  findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and are shown only by the ad listeners below.
        adsLayout1 =  findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 =  findViewById(R.id.linearads2);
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


        // The promo image opens GiftActivity without closing this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intentService=new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intentService);
            }
        });

        // The back image calls onBackPressed, so it advances the same rating counter as the system
        // back button.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                onBackPressed();

            }
        });



        //AdView banner ad start
        System.gc();
        Runtime.getRuntime().gc();
        adsHelper.clear();
        // When paymentChecked is false, the AdViews are never looked up and stay null, which
        // onDestroy relies on.
        if (paymentChecked)
        {

            // Each banner gets its request from AppUtils.newAdRequestBuilder with View.GONE. Its
            // listener is attached right after loadAd, and only onAdLoaded reveals the AdView and
            // its container, so a failed load leaves both hidden.
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder adReqbuilder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            final AdRequest adRequest = new AdRequest(adReqbuilder);
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder adReqbuilder1 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            final AdRequest adRequest1 = new AdRequest(adReqbuilder1);
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

        // AdView banner ad end

    }

    /**
     * Releases the ads if they were created, clears the banner background, deletes the cache
     * directory recursively and calls AppUtils.cleanUp. Any exception from the cache deletion is
     * printed and does not stop the steps after it.
     */
    @Override
    public void onDestroy()
    {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Runs after super.onDestroy; bannerImage was bound in onCreate, so it is non-null here.
        bannerImage.setBackgroundResource(0);
        try
        {
            File cache = this.getCacheDir();
            deleteDirectory(cache);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try
        {
            PurchaseApplication.initialize();
            // always fails; the resulting exception is only logged below
            throw null;
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Depth-first: children are deleted before their parent, and the first failure returns false
     * at once, leaving later entries in place. For example, a directory holding file a and
     * subdirectory b with file c loses a, then c, then b, then itself. A null or nonexistent path
     * returns false.
     */
    public static boolean deleteDirectory(File path)
    {
        if( path!=null &&  path.isDirectory() )
        {
            for(String s: path.list())
            {
                File file =new File( path, s );
                boolean success = deleteDirectory( file );
                if (!success)
                {
                    return false;
                }
            }
            // The directory itself is deleted once it is empty, so the cache directory is removed
            // along with its contents.
            return path.delete();
        }
        else if(path!=null && path.isFile())
        {
            return path.delete();
        }
        else
        {
            return false;
        }
    }

    /**
     * Rereads the pro, payment and rating values each time the screen becomes visible, so values
     * written while another activity was in front reach these fields. Button images and ads set in
     * onCreate are not redrawn here.
     */
    @Override
    public void onStart()
    {

        proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
        proLocked=proPrefs.getBoolean("lock",true);

        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);

        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The current field value serves as the default, so a missing key keeps the in-memory
        // count.
        rateClickCount=myPrefs.getInt("key",rateClickCount);

        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        int adClickCount=adPrefs.getInt("ads",0);

        super.onStart();

    }
}
