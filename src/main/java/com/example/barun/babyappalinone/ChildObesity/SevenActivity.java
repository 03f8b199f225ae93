/*
 * Displays seven HTML-formatted string resources in text views, with two matching rows of order,
 * consult, contact and pro buttons, optional banner ads and a rate-us prompt that appears after
 * enough back presses. Its state lives in SharedPreferences: "lock" in "pro" and "check" in
 * "payment" are read in onCreate and again in onStart, and they decide the pro button image and
 * whether ads load. "key" in "MyPref" counts back presses across launches. Button clicks only
 * record userAction, and d later reads it when a result arrives to choose which preference to
 * change, so the action must be recorded before that result. onDestroy frees the ad views and
 * empties the cache directory.
 */
package com.example.barun.babyappalinone.ChildObesity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs.SevenRateAppClickListener;
import app.dialogs.SevenCancelClickListener;
import app.dialogs.SevenEmailFeedbackClickListener;
import app.dialogs.SevenBillingSetupListener;
import app.dialogs.SevenResultHandler;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i, and d is its override. Every field is public, so code outside this class can read
 * and change them.
 */
public class SevenActivity extends Activity implements i
{
    /**
     * Cleared near the end of onCreate, after the views and listeners are set up.
     */
    public MemoryCache helper=new MemoryCache();

    public TextView tv1,tv2,tv3,tv3i,tv4,tv4i,tv5;
    public SharedPreferences myPrefs1;

    public SharedPreferences boolPrefs;

    public SharedPreferences myPrefs,proPrefs;
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public AdView adview1,adview2;

   /**
    * Mirrors "lock" in the "pro" file, which defaults to true. While true, the unlock buttons
    * record PURCHASE; once false, they open AllProfeatures, and the next onCreate shows the
    * go-to-pro image.
    */
   public boolean check;
   public ImageView promo,sub,backdirect;

   /**
    * Mirrors "check" in the "payment" file, which defaults to true. Only while it is true are the
    * two banner ads requested. A PAYMENT result sets both this field and the stored value to
    * false.
    */
   public boolean checkPayment;
    public a_2 mBillingClient;
    /**
     * Codes stored in userAction and compared in d. The default 0 matches none of them, so a
     * result then changes no preference, although code 0 still finishes this screen and opens
     * MainActivity.
     */
    private static final int PURCHASE=1;
    private static final int ORDER=4;
    private static final int CONSULT=3;
    private static final int PAYMENT=2;
    public int userAction=0;
    /**
     * Loaded from "dietitian" in the "ashish" file in onCreate, replaced with the first entry's
     * a() on code 0, and stored back under "dietitian" for CONSULT.
     */
    public String orderNumber;


    public AlertDialog alert;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public SharedPreferences orderPrefs;

   /**
    * Branches on responseCode.a. Codes 0 and 7 apply the same per-action preference change keyed
    * by userAction. Only code 0 fetches a new order number, leaves for MainActivity and walks the
    * purchase list. Example: with userAction PURCHASE (1) and check true, "lock" is saved as
    * false, so the next onCreate or onStart reads check as false and the unlock buttons open
    * AllProfeatures.
    */
   @Override
    public void d(e responseCode, List<h> purchases)
    {
        // purchase completed
        if (responseCode.a == 0)
        {

            // Queries mBillingClient with "inapp" and takes a() of the first entry in the result's
            // list as the new order number s.
            h.a_2 purchasesResult = mBillingClient.c("inapp");
            String s=purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();


            orderNumber=s;
            // The checkPayment guard means the write happens only while the field is still true.
            // After it, the next onCreate reads false and skips the ad requests.
            if (userAction == PAYMENT)
            {
                if (checkPayment)
                {

                    AppUtils.saveBoolean(boolPrefs,"check",false);
                    checkPayment=false;

                }
            }
            else if (userAction==PURCHASE)
            {
                if (check)
                {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    check=false;
                }

            }
            else if (userAction==CONSULT)
            {
                // Hands AppUtils.putStrings the editor of the "ashish" file together with the new
                // number for "dietitian" and a message for "info". orderNumber is then read back
                // from that file, falling back to a single space.
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",s,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(userAction==ORDER)
            {
                // Passes the "sampleuser" preferences with empty strings for "diet.chart" and
                // "info1".
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1", "");

            }
             // finish() only marks this activity to close, so startActivity still runs from it.
             // MainActivity opens and this screen leaves the back stack.
             finish();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));

            // Handles only entries whose b() returns 1. Each one needs a non-null c() token, or
            // the IllegalArgumentException ends the loop and later entries are not reached. The
            // token is placed in field a of a new f and passed to mBillingClient.a along with a
            // SevenResultHandler built on this activity.
            for (h purchase : purchases)
            {
                          if (purchase.b() == 1)
                {
                    String token = purchase.c();
                    if (token == null)
                        throw new IllegalArgumentException("Purchase token must be set");

                    f consumeParams = new f();
                    consumeParams.a=token;

                    mBillingClient.a(consumeParams,new SevenResultHandler(this));
                }
            }
        }

        // item already owned
        else if (responseCode.a == 7) {
            // Applies the same per-action updates as code 0 but fetches no new number, so CONSULT
            // stores whatever orderNumber already holds, either loaded from preferences or set by
            // an earlier result. This branch neither finishes nor navigates.
            if (userAction==PAYMENT)
            {
                if (checkPayment)
                {

                    AppUtils.saveBoolean(boolPrefs,"check",false);
                    checkPayment=false;

                }
            }
            else if (userAction==PURCHASE)
            {
                if (check)
                {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    check=false;
                }
            }
            else if (userAction==CONSULT)
            {
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
            else if(userAction==ORDER)
            {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1", "");
            }
        }

    }
    /**
     * Back-press counter saved as "key" in "MyPref". onCreate and onStart reload it, passing the
     * current field value as the default, which is 0 on a fresh instance.
     */
    public int pressCount;

    /**
     * Counts up to 3 and saves each step with apply(). Trace from 0: the first press sets 1 and
     * finishes. The next press, on a later visit, sets 2 and finishes. The third sets 3 and shows
     * the rating dialog instead of finishing. After that no branch matches 3, so the count stays 3
     * and every later press shows the dialog.
     */
    @Override
    public void onBackPressed() {


        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor keyValue = myPrefs.edit();
            keyValue.putInt("key", pressCount);
            keyValue.apply();

        }

        else if (pressCount==1)
        {

            pressCount=2;
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor keyValue = myPrefs.edit();
            keyValue.putInt("key", pressCount);
            keyValue.apply();

        }
        else if (pressCount==2)
        {

            pressCount=3;
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor keyValue = myPrefs.edit();
            keyValue.putInt("key", pressCount);
            keyValue.apply();

        }


        if (pressCount == 3){

            // show() comes before setContentView so the dialog window exists when rateus is
            // swapped in and its buttons are looked up. With setCancelable(false), back presses
            // and outside taps cannot close it; only what the three button listeners do ends it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alert = alertDialog.create();
            alert.show();
            alert.setContentView(R.layout.rateus);

            alert.setCancelable(false);
            alert.setTitle("");
            Button b10 = (Button) alert.findViewById(R.id.bawesome);
            Button b11 = (Button) alert.findViewById(R.id.breason);
            Button b12 = (Button) alert.findViewById(R.id.blater);

            b10.setOnClickListener(new SevenRateAppClickListener(this));
            b11.setOnClickListener(new SevenEmailFeedbackClickListener(this));
            b12.setOnClickListener(new SevenCancelClickListener(this) );
        }

        else {
            finish();
        }

    }
    /**
     * The preferences are read before the pro image is chosen and before the ad block, because
     * both branch on check and checkPayment. Billing is set up before the click listeners that
     * record userAction for d.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_seven_obesity);

            // Each string resource is parsed with Html.fromHtml so its markup tags render as
            // styling instead of raw text.
            tv1 = (TextView) findViewById(R.id.tv71);
            Spanned obesity = Html.fromHtml(getResources().getString(R.string.obesity_seven1));
            tv1.setText(obesity);
            tv2 = (TextView) findViewById(R.id.tv72);
            Spanned obesity1 = Html.fromHtml(getResources().getString(R.string.obesity_seven2));
            tv2.setText(obesity1);
            tv3 = (TextView) findViewById(R.id.tv73);
            Spanned obesity2 = Html.fromHtml(getResources().getString(R.string.obesity_seven3));
            tv3.setText(obesity2);
            tv4 = (TextView) findViewById(R.id.tv74);
            Spanned obesity3 = Html.fromHtml(getResources().getString(R.string.obesity_seven4));
            tv4.setText(obesity3);
            tv5 = (TextView) findViewById(R.id.tv75);
            Spanned obesity4 = Html.fromHtml(getResources().getString(R.string.obesity_seven5));
            tv5.setText(obesity4);
            tv4i = (TextView) findViewById(R.id.tv74i);
            Spanned obesity4i = Html.fromHtml(getResources().getString(R.string.obesity_seven4i));
            tv4i.setText(obesity4i);
            tv3i = (TextView) findViewById(R.id.tv73i);
            Spanned obesity5i = Html.fromHtml(getResources().getString(R.string.obesity_seven3i));
            tv3i.setText(obesity5i);

            //*********Ads Prefs**********************//
            boolPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            checkPayment=boolPrefs.getBoolean("check",true);
            myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
            // Falls back to the field's current value, which is 0 on a new instance, when "key"
            // was never saved.
            pressCount = myPrefs.getInt("key", pressCount);
            myPrefs1 = getSharedPreferences("my pref1",MODE_PRIVATE);
            myPrefs1.getInt("ads",0);

            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            check=proPrefs.getBoolean("lock",true);

            //buttones of navigation

          orderButton=findViewById(R.id.include).findViewById(R.id.order);
            consultButton=findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton=findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton =findViewById(R.id.include).findViewById(R.id.unlock_pro);
            orderButton1=findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1=findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1=findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 =findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            // This is the same "ashish" file that d writes "dietitian" and "info" into for a
            // CONSULT result.
            orderPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
            orderNumber=orderPrefs.getString("dietitian","");
            orderPrefs.getString("info","");
            orderPrefs.getString("diet.chart", "");
            orderPrefs.getString("info1", "");

            // The image is picked only here, from the check value just read above.
            if(!check) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else{
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The client is built with this activity in both of its last two argument positions;
            // as the implementer of i, this activity is where d receives results. e is then called
            // with a SevenBillingSetupListener holding this activity.
            mBillingClient = new b_2(null,true,this,this);
            //Start the set up process
            mBillingClient.e(new SevenBillingSetupListener(this));
            // Only records CONSULT for d to act on. If that throws IllegalStateException, a toast
            // asks the user to add a Google account. The second consult button and both order
            // buttons follow the same pattern.
            consultButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try {
                        SevenActivity.this.userAction = CONSULT;
                    }
                    catch(IllegalStateException e)
                    {

                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try {
                        SevenActivity.this.userAction = CONSULT;
                    }
                    catch(IllegalStateException e)
                    {

                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }
            });
            orderButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try {
                        SevenActivity.this.userAction = ORDER;
                    }
                    catch(IllegalStateException e)
                    {

                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try {
                        SevenActivity.this.userAction = ORDER;
                    }
                    catch(IllegalStateException e)
                    {

                        e.printStackTrace();
                        Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // If check is true, the pro features are still locked and the click records PURCHASE.
            // Otherwise AllProfeatures opens directly. unlockProButton1 behaves the same way.
            unlockProButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (check)
                    {
                        try {
                            SevenActivity.this.userAction = PURCHASE;
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!check) {
                        Intent intent = new Intent(SevenActivity.this, AllProfeatures.class);

                        startActivity(intent);
                    }
                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (check)
                    {
                        try {
                            SevenActivity.this.userAction = PURCHASE;
                        }
                        catch(IllegalStateException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!check) {
                        Intent intent = new Intent(SevenActivity.this, AllProfeatures.class);

                        startActivity(intent);
                    }
                }
            });
            // Builds an email with a fixed recipient, a subject and a body that name the app_name
            // resource, and offers it through a chooser. ActivityNotFoundException is caught and
            // ignored, so the tap does nothing when no app can take the intent.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthtips.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthtips.example Technical Support\n"
                            +"I downloaded your App "+
                            getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthtips.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthtips.example Technical Support\n"
                            +"I downloaded your App "+
                            getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });



            promo=(ImageView)findViewById(R.id.promo);
            sub=(ImageView)findViewById(R.id.sub);
            backdirect=(ImageView)findViewById(R.id.back);
            // Both close areas get empty listeners, so taps on them are consumed and change
            // nothing.
            adsCrossLayout1=(LinearLayout) findViewById(R.id.AdsCross1);
            adsCrossLayout2=(LinearLayout) findViewById(R.id.AdsCross2);
            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Both ad containers start hidden. Each becomes visible only from its AdListener's
            // onAdLoaded, so it stays hidden if no ad loads or, when checkPayment is false, if
            // none is requested.
            adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
            adsLayout1.setVisibility(View.GONE);
            adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            promo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);

                }
            });

            // Routes through onBackPressed, so tapping this image counts toward the rating prompt
            // exactly like the system back key.
            backdirect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            helper.clear();

            // When checkPayment is false, adview1 and adview2 stay null, which is why onDestroy
            // checks them before destroying.
            if (checkPayment) {
                 AdRequest adRequest;
                adview1 = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adb1 = AppUtils.newAdRequestBuilder(adview1, View.GONE);
                adRequest = new AdRequest(adb1);
                adview1.loadAd(adRequest);
                adview1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adview1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                adview2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adb2 = AppUtils.newAdRequestBuilder(adview2,View.GONE);
                adRequest = new AdRequest(adb2);
                adview2.loadAd(adRequest);
                adview2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adview2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);

                    }
                });

            }
        }
        catch (Throwable throwable) {
            throw throwable;
        }





    }


    /**
     * Destroys whichever ad views were created before calling super. It then deletes the cache
     * directory tree, printing any error instead of rethrowing it, and calls AppUtils.cleanUp.
     */
    @Override
    public void onDestroy() {
        if (adview1 != null) adview1.destroy();
        if (adview2 != null) adview2.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try
        {
            PurchaseApplication.initialize();
            // always fails here; the exception is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth-first, because a directory's delete succeeds only once it is empty. It returns
     * false for null or a path that is neither a directory nor a file. It stops at the first child
     * that fails: a directory holding x then y, where x cannot be deleted, leaves y and the
     * directory in place and returns false. On full success the directory passed in is removed as
     * well.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory!= null && fileOrDirectory.isDirectory()) {


            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory!= null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }


    /**
     * Reloads the same preferences as onCreate, so changes saved while this screen was stopped,
     * such as "lock" or "check" set false by d, update check, checkPayment and pressCount when it
     * returns to view.
     */
    @Override
    public void onStart(){
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        check=proPrefs.getBoolean("lock",true);
        boolPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment=boolPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        pressCount = myPrefs.getInt("key", pressCount);
        myPrefs1 = getSharedPreferences("my pref1",MODE_PRIVATE);
        myPrefs1.getInt("ads",0);
        super.onStart();

    }
}
