/*
 * Shows a static screen about the causes of Listeriosis, with four images, two copies of a button
 * bar, optional banner ads and a rate-us prompt. It also reacts to Google Play in-app purchase
 * results. A button tap stores a code in pendingAction. onPurchasesUpdated later reads that code
 * to choose which SharedPreferences entry to change. Those entries are the "lock" flag that gates
 * pro features, the "check" flag that gates ads, and order details. The flags are read in onCreate
 * and again in onStart. A back-press counter is kept in "MyPref" so the rate-us dialog appears
 * from the third back press on, even across launches.
 */
package com.example.barun.babyappalinone.Listeriosis;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.ui.listeners3.CausesAppLinkListener;
import app.ui.listeners3.CausesBillingListener;
import app.ui.listeners3.CausesPurchaseCallback;
import app.ui.listeners3.CausesEmailListener;
import app.ui.listeners3.CausesDismissListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class causes extends Activity implements PurchasesUpdatedListener {
    /**
     * Back-press counter persisted under "key" in "MyPref". It only moves 0→1→2→3 and then stays
     * at 3.
     */
    public int pressCount;
    public AlertDialog rateDialog;
    /**
     * Order ID of the first queried in-app purchase. It is saved under "dietitian" when
     * pendingAction is 3.
     */
    public String dietitianValue;
	public ImageView backImage;
	public ImageView image1View;
	public ImageView image2View;
	public ImageView image3View;
	public AdView topAdView;
	public AdView bottomAdView;
	public LinearLayout adsCross1Layout;
	public LinearLayout adsCross2Layout;
	public LinearLayout adsLayout1;
	public LinearLayout adsLayout2;
	public Button orderButton;
    public Button orderButton1;
	public Button consultButton;
	public Button consultButton1;
	public Button unlockProButton;
	public Button unlockProButton1;
	public Button contactUsButton;
	public Button contactUsButton1;
    public BillingClient billingClient;
	public ImageView image4View;
    public ImageView promoImage;
    public ImageView subImage;
    public SharedPreferences proPrefs;
    public SharedPreferences myPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences orderPrefs;
    public SharedPreferences prefs1;
    /**
     * Mirror of "lock" in the "pro" preferences. It defaults to true, meaning pro features stay
     * locked until a purchase result clears it.
     */
    public boolean proLocked;
    /**
     * Code of the last purchase-related button tapped: 1 for unlock pro and 3 for consult, both
     * set by the button listeners in onCreate, and 4 for order. onPurchasesUpdated branches on
     * this code, so a result arriving after a different tap updates a different preference.
     */
    public int pendingAction;
    /**
     * Mirror of "check" in the "payment" preferences. It defaults to true, and onCreate loads the
     * banner ads only while it is true.
     */
    public boolean paymentChecked;
    public MemoryCache purchaseHelper = new MemoryCache();


    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int responseCode = result.getResponseCode();
        // Response code 0 is the billing library's OK code. On OK, the matching preference is
        // changed, this activity closes, MainActivity opens, and completed purchases are consumed.
        if (responseCode == 0){
            // Reads the client's cached in-app purchases and takes the order ID of the first one
            // in the list.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianValue=purchasesResult.getPurchasesList().get(0).getOrderId();
            String diet=purchasesResult.getPurchasesList().get(0).getOrderId();
            // Code 2 clears the stored "check" flag. Because onCreate loads ads only while "check"
            // is true, ads stop appearing on later launches.
            if(pendingAction == 2){
                    if(paymentChecked){
                        AppUtils.saveBoolean(paymentPrefs,"check",false);
                        paymentChecked = false;
                    }
            }
            else if (pendingAction==1){
                // The preference is written only while the in-memory flag still says locked, so a
                // repeat result does not write again.
                if(proLocked){
                   AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            }else if (pendingAction==3){
                // Saves the order ID plus an instruction text into the "ashish" preferences.
                // onCreate reads these back from the same file on the next launch.
                AppUtils.putStrings(orderPrefs.edit(),"dietitian",dietitianValue,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianValue=orderPrefs.getString("dietitian", " ");
                String dietitianInfo=myPrefs.getString("info", " ");

            }else if (pendingAction==4){
                // Code 4 writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String order=myPrefs.getString("diet.chart","");
                String orderInfo=myPrefs.getString("info1","");
            }

            //When every thing is fine, it opens next activity.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Each purchase in the PURCHASED state is consumed so the same in-app item can be
            // bought again. Purchases in the PENDING state, which enablePendingPurchases allows,
            // are skipped. The outcome of each consume goes to CausesPurchaseCallback.
            for (Purchase purchase:purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.consumeAsync(consumeParams, new CausesPurchaseCallback(this));
                }
            }
        }else if(responseCode == 7){
            if(pendingAction == 2){
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    paymentChecked = false;
                }
            }
            else if (pendingAction==1){
                if(proLocked){
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            }else if (pendingAction==3){
               AppUtils.putStrings(orderPrefs.edit(),"dietitian",dietitianValue,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianValue=orderPrefs.getString("dietitian", " ");
                String dietitianInfo=myPrefs.getString("info", " ");

            }else if (pendingAction==4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String order=myPrefs.getString("diet.chart","");
                String orderInfo=myPrefs.getString("info1","");

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each press raises the counter by one and saves it at once with apply(). For example, a
        // count of 0 becomes 1 and the screen closes, and the next visit goes from 1 to 2 and
        // closes again.
        if(pressCount==0){
            pressCount=1;
            myPrefs =this.getSharedPreferences("MyPref",Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();
        }
        else if(pressCount==1){
            pressCount=2;
            myPrefs = this.getSharedPreferences("MyPref",Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();

        }
        else if(pressCount==2){
            pressCount=3;
            myPrefs = this.getSharedPreferences("MyPref",Context.MODE_PRIVATE );
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key",pressCount);
            editor.apply();

        }
        // Once the count reaches 3, every back press shows the rate-us dialog instead of closing
        // the screen. The dialog cannot be cancelled, so the user must tap one of its three
        // buttons.
        if(pressCount==3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // setContentView is called after show(), because the dialog window is only created
            // when it is shown. The three findViewById lookups below need that layout to be in
            // place.
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);

            awesome.setOnClickListener(new CausesAppLinkListener(this));

            later.setOnClickListener(new CausesDismissListener(this));

            reason.setOnClickListener(new CausesEmailListener(this));

        }
        else {
            finish();
        }
        }


    @Override
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
            setContentView(R.layout.causesoflistera_liste);


            paymentPrefs=getSharedPreferences("payment",Context.MODE_PRIVATE);
            // The default of true means ads are shown until a purchase result stores false.
            paymentChecked=paymentPrefs.getBoolean("check", true);



			myPrefs = this.getSharedPreferences("MyPref",Context.MODE_PRIVATE );
			// The current field value, 0 on a new instance, is used as the default when nothing is
			// stored yet.
			pressCount= myPrefs.getInt("key", pressCount);

            prefs1=this.getSharedPreferences("my pref1",Context.MODE_PRIVATE );
            int load=prefs1.getInt("ads",0);

                        proPrefs = this.getSharedPreferences("pro",Context.MODE_PRIVATE );
                        proLocked = proPrefs.getBoolean("lock", true);

            //Views of the included layouts
            View include = findViewById(R.id.include);
            View include1 = findViewById(R.id.include1);

			orderButton = (Button) include.findViewById(R.id.order);
			consultButton = (Button) include.findViewById(R.id.consult);
			contactUsButton = (Button) include.findViewById(R.id.contact_us);
            unlockProButton = (Button) include.findViewById(R.id.unlock_pro);

            orderButton1 = (Button) include1.findViewById(R.id.order1);
            consultButton1 = (Button) include1.findViewById(R.id.consult1);
            contactUsButton1 = (Button) include1.findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) include1.findViewById(R.id.unlock_pro1);



            // The "ashish" file holds the order ID and the text saved by onPurchasesUpdated for
            // pendingAction 3.
            orderPrefs=this.getSharedPreferences("ashish", Context.MODE_PRIVATE);
                        dietitianValue = orderPrefs.getString("dietitian","");
            String dietitianInfo= orderPrefs.getString("info","");
            String order=orderPrefs.getString("diet.chart","");
            String orderInfo=orderPrefs.getString("info1","");

            //Switch the pro button images depending on whether pro is unlocked.
            if(!proLocked){
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            }else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            //Initialize Billing Client.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
                    // Connecting is asynchronous, and CausesBillingListener receives the setup
                    // result. Purchase results arrive later through onPurchasesUpdated.
                    billingClient.startConnection(new CausesBillingListener(this));

                    //Consult button listener.
                consultButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // The tap only records code 3. onPurchasesUpdated reads that code when
                            // a billing result arrives.
                            pendingAction = 3;
                        }catch(IllegalStateException ex){
                            ex.printStackTrace();
                            Toast.makeText(causes.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                consultButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // This is the same as the first consult button, for the second copy of
                            // the bar.
                            pendingAction = 3;
                        }catch(IllegalStateException ex){
                            ex.printStackTrace();
                            Toast.makeText(causes.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

			orderButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try{
                        // The tap records code 4, so the next billing result empties the
                        // "sampleuser" order entries.
                        pendingAction= 4;
                    }catch(IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(causes.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
			});
            orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try{
                        pendingAction= 4;
                    }catch(IllegalStateException ex){
                        ex.printStackTrace();
                        Toast.makeText(causes.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }
            });

                //All Pro Features button listener.
			unlockProButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

                    // While pro is locked, the tap records code 1 for the next billing result.
                    // Once it is unlocked, the tap opens the pro features screen instead.
                    if(proLocked) {
                        try{
                            pendingAction = 1;
                        }catch(IllegalStateException ex){
                            ex.printStackTrace();
                            Toast.makeText(causes.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!proLocked) {
                        Intent intent=new Intent(causes.this,AllProfeatures.class);
                        startActivity(intent);
                    }

				}
			});

            unlockProButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Same behaviour as the first unlock button, for the second bar.
                    if(proLocked) {
                        try{
                            pendingAction = 1;
                        }catch(IllegalStateException ex){
                            ex.printStackTrace();
                            Toast.makeText(causes.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if (!proLocked) {
                        Intent intent=new Intent(causes.this,AllProfeatures.class);
                        startActivity(intent);
                    }

                }
            });

                // Contact Us button listener
            contactUsButton1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                        // The address, subject and body are supplied as extras.
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));

                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                new String[] { "support@healthapp.example" });
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                                "User Enquiry From App: " + getResources().getString(R.string.app_name));
                        emailIntent.putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "Dear Healthapp.example Technical Support\n"
                                        + "I downloaded your App "
                                        + getResources().getString(R.string.app_name)
                                        + " and I have following Query:\n\n");
                        // If no activity can handle the chooser, the exception is swallowed and
                        // the tap does nothing.
                        try {
                            startActivity(Intent.createChooser(emailIntent,"Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {

                        }
                    }
                });
			// This builds the same email as the contact button in the second bar.
			contactUsButton.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View v) {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));

                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                            new String[] { "support@healthapp.example" });
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(
                            android.content.Intent.EXTRA_TEXT,
                            "Dear Healthapp.example Technical Support\n"
                                    + "I downloaded your App "
                                    + getResources().getString(R.string.app_name)
                                    + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(emailIntent,"Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
				}
			});


            promoImage=(ImageView) findViewById(R.id.promo);
            subImage=(ImageView) findViewById(R.id.sub);

            //End of include



			backImage=(ImageView) findViewById(R.id.back);
			// Each of the four image views gets its fixed drawable here. onDestroy sets the
			// backgrounds back to 0.
			image1View =(ImageView) findViewById(R.id.image1);
			
			 image2View =(ImageView) findViewById(R.id.image2);
			
			image3View =(ImageView) findViewById(R.id.image3);
			
			 image4View =(ImageView) findViewById(R.id.image4);
			 
			 image1View.setBackgroundResource(R.drawable.image7_liste);
			 
			 image2View.setBackgroundResource(R.drawable.image8_liste);
			 
			 image3View.setBackgroundResource(R.drawable.image9_liste);
			 
			 image4View.setBackgroundResource(R.drawable.image10_liste);

            adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);

            adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden. Each becomes visible only in its ad's onAdLoaded,
            // so an ad that fails to load leaves no empty space.
            adsLayout1.setVisibility(View.GONE);

            adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            //Empty click listeners for the AdsCross layouts.
            adsCross1Layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            adsCross2Layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            //Promo Image listener.
            promoImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // The promo image opens GiftActivity on top of this screen.
                    Intent intent=new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(intent);

                }
            });


            backImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The on-screen back image goes through the same counter and rate-dialog logic
                    // as the hardware back key.
                    onBackPressed();
                }
            });

            // These calls only request a garbage collection, and the runtime may ignore them.
            System.gc();
            Runtime.getRuntime().gc();
            //Clear memory cache
            purchaseHelper.clear();
            /* Display Ads if paymentChecked is true */

            if(paymentChecked){
                //Top ad
                topAdView = (AdView)findViewById(R.id.adView1);
                // The builder is created with the ad view and View.GONE. The request is built and
                // loaded before the listener below is attached.
                AdRequest.Builder topAdReqBuilder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
                AdRequest topAdRequest = topAdReqBuilder.build();
                topAdView.loadAd(topAdRequest);
                topAdView
                        .setAdListener(new AdListener() {



                            @Override
                            public void onAdLoaded() {
                                // Both the ad and its container are revealed together once an ad
                                // has actually loaded.
                                topAdView.setVisibility(View.VISIBLE);
                                adsLayout1.setVisibility(View.VISIBLE);
                            }


                        });
                //Bottom ad
                bottomAdView = (AdView)findViewById(R.id.adView2);
                // The bottom ad repeats the top ad's steps with its own view and container.
                AdRequest.Builder bottomAdReqBuilder = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
                AdRequest bottomAdRequest = bottomAdReqBuilder.build();
                bottomAdView.loadAd(bottomAdRequest);
                bottomAdView
                        .setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                bottomAdView.setVisibility(View.VISIBLE);
                                adsLayout2.setVisibility(View.VISIBLE);
                            }
                        });

            }
			 
	}

    @Override
	public void onDestroy() {
		// The ad views are null when ads were skipped because paymentChecked was false, hence the
		// checks.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
        // Clearing the backgrounds releases the references to the four drawables set in onCreate.
        image1View.setBackgroundResource(0);
		image2View.setBackgroundResource(0);
		image3View.setBackgroundResource(0);
		image4View.setBackgroundResource(0);
        try {
            // This deletes the app's whole cache directory, including the directory itself.
            // Failures are only logged, so the rest of onDestroy still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Always ends in the catch below with a NullPointerException.
            throw null;
        }catch (Exception e){
            // The exception is logged with the tag "Constraints" and is not rethrown, so
            // destruction completes.
            AppUtils.logException("Exception: ",e, "Constraints");
        }
    }

    /**
     * Deletes depth-first: children are deleted before their parent. It stops at the first child
     * that cannot be deleted and returns false, leaving the rest in place. For example, a
     * directory holding files a and b deletes a, then b, then itself, and returns true. Null or a
     * path that is neither a file nor a directory returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            // A directory can only be deleted once it is empty, which is why the children are
            // removed first.
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }

	@Override
	public void onStart() {
		// Reloading the stored flags each time the screen becomes visible keeps the fields in line
		// with what is saved. The pro button images, however, are only set in onCreate.
		proPrefs = this.getSharedPreferences("pro",Context.MODE_PRIVATE );
		proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs=getSharedPreferences("payment",Context.MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check", true);


		myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// The in-memory count is the default, so without a stored value the count is kept.
		pressCount= myPrefs.getInt("key", pressCount);

        prefs1=this.getSharedPreferences("my pref1",Context.MODE_PRIVATE );
        int load=prefs1.getInt("ads",0);
		super.onStart();
		 
	}
}
