/*
 * A single screen that shows three HTML-formatted text blocks, offers paid extras through Google
 * Play Billing, shows two banner ads, and asks for a rating after repeated back presses. Each pair
 * of top and bottom buttons only records a purchase code in pendingAction. When Play reports a
 * result, onPurchasesUpdated reads that code and clears the matching lock flag or stores an order
 * number in shared preferences. onCreate and onStart load those flags back from preferences, so
 * the unlock buttons and ads follow what earlier purchases saved. The back-step counter is also
 * kept in preferences, so it carries over between launches.
 */
package com.example.barun.babyappalinone.Lorsatra;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.lorsatra.click.AppLinkClickListener;
import app.lorsatra.click.CloseClickListener;
import app.lorsatra.click.SecondBillingListener;
import app.lorsatra.click.SecondEmailClickListener;
import app.lorsatra.click.SecondResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Acts as the billing client's PurchasesUpdatedListener, so Play purchase results come back to
 * onPurchasesUpdated on this activity.
 */
public class SecondActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Back-press counter, kept under "key" in the "MyPref" file; it climbs from 0 to 3 and then
     * stays at 3.
     */
    public int pageStep;
    public ImageView backImage;
    public SharedPreferences myPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences dietPrefs;
    /**
     * Mirrors "lock" in the "pro" file, which defaults to true; false means the pro purchase has
     * been granted and the unlock buttons open the pro screen.
     */
    public boolean locked;
    /**
     * Mirrors "check" in the "payment" file, which defaults to true; while true, onCreate loads
     * both banner ads, and a case 2 grant sets it to false.
     */
    public boolean paymentChecked;
    public Button contactButtonTop;
    public Button contactButtonBottom;
    public Button orderButtonTop;
    public Button orderButtonBottom;
    public Button consultButtonTop;
    public Button consultButtonBottom;
    public ImageView subImage;
    public Button unlockButtonTop;
    public Button unlockButtonBottom;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public AlertDialog rateDialog;
    public SharedPreferences adPrefs;
    public ImageView promoImage;

    public LinearLayout adContainer1;
    public LinearLayout adCloseLayout1;
    public AdView topAd;
    public LinearLayout adContainer2;
    public LinearLayout adCloseLayout2;
    public AdView bottomAd;
    /**
     * Purchase code set by the button click handlers and read by onPurchasesUpdated: 1 is pro
     * unlock, 2 the "check" flag, 3 consult, 4 diet chart.
     */
    public int pendingAction;
    /**
     * Order id taken from the first queried in-app purchase; it also starts from the "dietitian"
     * value saved in dietPrefs.
     */
    public String orderNumber;
    /**
     * Built in onCreate and used here both to query owned purchases and to consume new ones.
     */
    public BillingClient billingClient;

    /**
     * Called by the billing library with the result of a purchase flow; the response code picks
     * between granting and consuming, granting only (already owned), or doing nothing.
     */
    @Override public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)  {

        int responseCode = billingResult.getResponseCode();



        // On OK the order runs grant, then finish, then start MainActivity, then consume; finish()
        // does not return early, so the consume loop below still runs.
        if( responseCode == BillingClient.BillingResponseCode.OK)  {



            // blow code will execute only if user succesfully payed......
            //  here we will purchase the item or service which user wants to buy.......



            Purchase.PurchasesResult purchasesresp = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // Reads from the purchases already cached for INAPP, using only index 0 of that list.
            orderNumber = purchasesresp.getPurchasesList().get(0).getOrderId();



            purchasesresp.getPurchasesList().get(0).getOrderId();

            // Switches on the code the last button click stored; a code that has no case grants
            // nothing but still leads to finish and consume.
            switch (pendingAction) {

                // Clearing "check" stops onCreate from loading the banner ads on later launches;
                // the in-memory flag is cleared too, so this instance agrees with what was saved.
                case 2:
                    if (paymentChecked) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked=false;
                    }
                    break;//adremoved........

                // Saving "lock" as false makes onCreate pick the go-to-pro drawable and makes the
                // unlock buttons open AllProfeatures instead of setting code 1 again.
                case 1:
                    if (locked) {
                        AppUtils.saveBoolean(proPrefs,"lock",false);  // unlocks pro feature
                        locked = false;


                    }
                    break ;//pro features.........
                // Saves the order id under "dietitian" in dietPrefs together with an instruction
                // text under "info", then reads the id back into orderNumber.
                case 3:
                    //now for consult features......
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");


                    orderNumber=dietPrefs.getString("dietitian"," ");
                    String message =myPrefs.getString("info"," ");


                    break;//consult features........
                // Writes empty "diet.chart" and "info1" values into the "sampleuser" preferences
                // file.
                case 4:
                    //diet chart........
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");


                    String ordernumber = myPrefs.getString("diet.chart","");
                    String message1 =myPrefs.getString("info1","");//message to show off if you want to show info to user........

                    break;



            }
            // Leaves this screen and returns to MainActivity, which rebuilds its state from the
            // preferences written above.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));



            // Consuming a PURCHASED item tells Play it was used, so the same in-app product can be
            // bought again; items in other states are left alone.
            for (Purchase purchase : purchases) {//this line means consume the purchase we have done.........

                // consume the you purchases  in app.....


                if (purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED) {

                    // Consume the purchase....
                    String purchaseToken = purchase.getPurchaseToken();// get the purchase token........
                    // A missing token ends the callback with IllegalArgumentException, and any
                    // purchases after it in the list are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    //prepare cammand
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

                    //sending consume cammand to google server

                    final SecondResultListener listener = new SecondResultListener(SecondActivity.this);
                    // Consumption runs asynchronously, and SecondResultListener, which is given
                    // this activity, gets the outcome after this method has returned.
                    billingClient.consumeAsync(consumeParams, listener);

                }
            }

        } else {
            // SERVICE_DISCONNECTED and USER_CANCELED change nothing, and any other non-OK code
            // falls through without action.
            switch (responseCode) {

                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    break;
                // An item the account already owns gets the same grants as a fresh purchase, but
                // it is not consumed and the screen neither finishes nor navigates; case 3 here
                // stores whatever orderNumber held before, because no query is made on this path.
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    switch (pendingAction) {

                        case 2:
                            if (paymentChecked) {
                                AppUtils.saveBoolean(paymentPrefs, "check", false);
                                paymentChecked=false;
                            }
                            break;//adremoved........

                        case 1:
                            if (locked) {
                                AppUtils.saveBoolean(proPrefs, "lock", false);  // unlocks pro feature
                                locked = false;


                            }
                            break;//pro features.........
                        case 3:
                            //now for consult features......
                            AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");




                                orderNumber=dietPrefs.getString("dietitian"," ");
                                String message =myPrefs.getString("info"," ");


                            break;//consult features........
                        case 4:
                            //diet chart........
                            AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");

                                String ordernumber = myPrefs.getString("diet.chart","");
                                String message1 =myPrefs.getString("info1","");//message to show off if you want to show info to user........

                            break;



                    }
                    break;
            }
        }

    }


    /**
     * Destroys both AdViews before super.onDestroy(); each is null if ads were never loaded
     * because paymentChecked was false.
     */
    @Override
    public void onDestroy() {
        // The null checks are needed because topAd and bottomAd are only assigned inside the
        // paymentChecked block of onCreate.
        if (topAd != null) topAd.destroy();
        if (bottomAd != null) bottomAd.destroy();
        super.onDestroy();
        // deleting only cache files by recursively for free space
        try {
            // Deletes the app cache directory tree depth-first; an exception here is printed so
            // that the cleanup after it still runs.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // raises a NullPointerException, logged by the handler below
            throw null;
        }


        catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Re-reads the lock, payment and step values each time the screen becomes visible, so a
     * purchase or back step saved elsewhere is seen on return.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
        // The default is the current field value, which is 0 on a first start, so a missing key
        // leaves pageStep unchanged.
        pageStep=myPrefs.getInt("key",pageStep);
        adPrefs=getSharedPreferences("my pref1",MODE_PRIVATE);
        int adclicks=adPrefs.getInt("ads",0);

        super.onStart();


    }




    /**
     * Advances pageStep by one per press and saves it, then shows the rate dialog once the value
     * reaches 3 and otherwise closes the screen.
     */
    @Override
    public void onBackPressed() {
        // Example: stored 0 becomes 1 and the screen finishes; on the next launch 1 becomes 2 and
        // it finishes again; on the third launch 2 becomes 3 and the dialog appears. From then on
        // the value stays 3, so every later press shows the dialog.
        if (pageStep ==0) {
            pageStep =1;
            myPrefs =getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",  pageStep);
            editor.apply();

        }else if (pageStep ==1) {
            pageStep =2;
            myPrefs =getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",  pageStep);
            editor.apply();

        } else if (pageStep ==2) {
            pageStep =3;
            myPrefs =getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor=myPrefs.edit();
            editor.putInt("key",  pageStep);
            editor.apply();
        }
        // This is a separate if and not an else-if, so the press that moves the value from 2 to 3
        // also shows the dialog.
        if (pageStep ==3) {
            rateDialog = new AlertDialog.Builder(SecondActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = rateDialog.findViewById(R.id.bawesome);
            Button reason = rateDialog.findViewById(R.id.breason);
            Button later = rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new AppLinkClickListener(this));
            later.setOnClickListener(new CloseClickListener(this));
            reason.setOnClickListener(new SecondEmailClickListener(this));

        }else{
            // The rate dialog is not cancelable, so when it is shown the screen stays open until
            // one of its three buttons handles the choice.
            finish();
        }

    }

    /**
     * Builds the view, loads the saved purchase flags, wires the buttons, connects billing and
     * loads ads; the fields must be set before the click handlers run, because the handlers read
     * locked and set pendingAction.
     */
    @Override


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_lorsatra);
        firstText = (TextView) findViewById(R.id.tv2);
        firstText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_two)));
        secondText= findViewById(R.id.tv21);
        secondText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_two1)));
        thirdText = findViewById(R.id.tv22);
        thirdText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_two2)));

        paymentPrefs =getSharedPreferences("payment",MODE_PRIVATE);
            paymentChecked=paymentPrefs.getBoolean("check",true);

        myPrefs =getSharedPreferences("MyPref",MODE_PRIVATE);
        pageStep=myPrefs.getInt("key",pageStep) ;
        adPrefs =getSharedPreferences("my pref1",MODE_PRIVATE);
        int adclicks=adPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
        locked=proPrefs.getBoolean("lock",true);


        // Both button rows come from included layouts, and each button is looked up inside its own
        // include, so the top and bottom rows can share a layout with different ids.
        orderButtonTop =     ((View)findViewById(R.id.include)).findViewById(R.id.order);
        consultButtonTop =     ((View)findViewById(R.id.include)).findViewById(R.id.consult);
        contactButtonTop =     ((View)findViewById(R.id.include)).findViewById(R.id.contact_us);
        unlockButtonTop =     ((View)findViewById(R.id.include)).findViewById(R.id.unlock_pro);

        // The bottom row gets the same handlers as the top row, so either row works the same way.
        orderButtonBottom =     ((View)findViewById(R.id.include1)).findViewById(R.id.order1);
        consultButtonBottom =     ((View)findViewById(R.id.include1)).findViewById(R.id.consult1);
        contactButtonBottom =     ((View)findViewById(R.id.include1)).findViewById(R.id.contact_us1);
        unlockButtonBottom =     ((View)findViewById(R.id.include1)).findViewById(R.id.unlock_pro1);
        // Restores the order id saved by a past consult grant, so orderNumber is filled in even
        // before any new purchase.
        dietPrefs =getSharedPreferences("ashish",MODE_PRIVATE);
        orderNumber = dietPrefs.getString("dietitian","");
        String message =dietPrefs.getString("info","");//message to show off if you want to show info to user........
        String ordernumber1 = dietPrefs.getString("diet.chart","");
        String message1 =dietPrefs.getString("info1","");//message to show off if you want to show info to user........


        // The unlock buttons use one drawable for the granted state and another for the locked
        // state; the drawable is only set here, so it updates the next time the screen is created.
        if (!locked) {
            unlockButtonTop.setBackgroundResource(R.drawable.go_to_pro_feature);

            unlockButtonBottom.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        else  {
            unlockButtonTop.setBackgroundResource(R.drawable.unlock_pro);

            unlockButtonBottom.setBackgroundResource(R.drawable.unlock_pro);
        }
        // enablePendingPurchases is required by this billing library version; passing this as the
        // listener routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is asynchronous, and SecondBillingListener, which is given this activity,
        // is told when the connection is set up or lost.
        billingClient.startConnection(new SecondBillingListener(this));
        consultButtonTop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    // Records code 3 so that a later OK or already-owned result stores the consult
                    // order id.
                    pendingAction=3;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }



        });
        consultButtonBottom.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    pendingAction=3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });
        orderButtonTop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    // Records code 4, which picks the diet chart case in onPurchasesUpdated.
                    pendingAction=4;




                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });

        orderButtonBottom.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                try {
                    pendingAction=4;




                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });
        // Uses the in-memory locked flag: while locked it records code 1, and once unlocked it
        // opens the pro features screen.
        unlockButtonTop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(locked){
                    try {
                        pendingAction = 1;




                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!locked) {
                    // Reached only after a case 1 grant has set locked to false, or after a launch
                    // that loaded lock=false.
                    Intent intent = new Intent(SecondActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }

        });


        unlockButtonBottom.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(locked){
                    try {
                        pendingAction = 1;




                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SecondActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!locked) {
                    Intent intent = new Intent(SecondActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }

        });

        contactButtonTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
                // address, subject and body travel as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String[] emails = { "support@sunnyhelp.example" };
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnyhelp.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    // If no app can handle the intent, ActivityNotFoundException is caught and the
                    // click does nothing.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        contactButtonBottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String[] emails = { "support@sunnyhelp.example" };
                emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sunnyhelp.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        this.promoImage = findViewById(R.id.promo);

        subImage=findViewById(R.id.sub);

        backImage =  findViewById(R.id.back);
        adCloseLayout1=(LinearLayout) findViewById(R.id.AdsCross1);
        adCloseLayout2=(LinearLayout) findViewById(R.id.AdsCross2);
        adContainer1= (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so no empty space is
        // left when no ad arrives.
        adContainer1.setVisibility(View.GONE);
        adContainer2= (LinearLayout) findViewById(R.id.linearads2);
        adContainer2.setVisibility(View.GONE);
        adCloseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adCloseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The promo image opens GiftActivity and leaves this screen in the back stack.
        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
                startActivity(intent);
            }
        });

        // The on-screen back image goes through onBackPressed, so it moves the same saved step
        // counter as the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

       System.gc();
        Runtime.getRuntime().gc();

        // startupHelper is a field declared below, but field initializers run at construction, so
        // it is not null here.
        startupHelper.clear();
        // Ads are requested only while "check" is still true, so after a case 2 grant neither
        // AdView is loaded and both remain null.
        if(paymentChecked) {
            topAd = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = AppUtils.newAdRequestBuilder(topAd, View.GONE).build();
            topAd.loadAd(adRequest);
            // The listener is attached after loadAd; when a load finishes, the view and its
            // container are made visible together.
            topAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    topAd.setVisibility(View.VISIBLE);
                    adContainer1.setVisibility(View.VISIBLE);
                }
            });
            bottomAd = (AdView) findViewById(R.id.adView2);
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(bottomAd, View.GONE).build();

            bottomAd.loadAd(adRequest1);
            bottomAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAd.setVisibility(View.VISIBLE);
                    adContainer2.setVisibility(View.VISIBLE);
                }


            });
        }

    }
    /**
     * Created once per activity instance and cleared during onCreate.
     */
    public MemoryCache startupHelper =new MemoryCache();
    /**
     * Deletes children before their parent, because a directory must be empty before delete()
     * succeeds. Example: a directory holding file a and folder b with file c deletes a, then c,
     * then b, and then the directory itself.
     */
    public static boolean deleteRecursively(File dir) {
        //if the file is a non-null directory
        if (dir != null && dir.isDirectory()) {
            // go through the children
            String[] children = dir.list();
            // Stops at the first child that cannot be deleted and returns false, leaving the rest
            // of the tree in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = SecondActivity.deleteRecursively(new File(dir, children[i]));
                //if any of the children could not be deleted, stop and return
                if (!success) {
                    return false;
                }
            }
            // Returns true only when every child and the directory itself were deleted.
            return dir.delete();
        } //if the file is a file
        else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // A null path, or one that is neither a directory nor a file (for example, one that
            // does not exist), returns false without deleting anything.
            return false;
        }

    }

}
