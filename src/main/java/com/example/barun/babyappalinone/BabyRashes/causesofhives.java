/*
 * Shows the causes-of-hives screen with two button bars, two banner ads and a back-key rating
 * prompt. State lives in SharedPreferences files ("pro", "payment", "MyPref", "ashish"), which
 * onCreate and onStart load into fields. The buttons either record a numeric pendingAction, open
 * the pro-features screen or compose a support email. When the billing client reports a result,
 * onPurchasesUpdated reads pendingAction to pick which preference to change, then restarts at
 * MainActivity and consumes purchased items. onDestroy frees the ad views, empties the cache
 * directory and runs the cleanup helpers.
 */
package com.example.barun.babyappalinone.BabyRashes;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.listeners.CausesBillingSetupListener;
import app.listeners.CausesResultListener;
import app.listeners.ClearPrefsAndExitListener;
import app.listeners.ContactSupportEmailAltClickListener;
import app.listeners.RateAppClickListener5;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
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
 * Registered in onCreate as the billing client's listener, so purchase results arrive in
 * onPurchasesUpdated on this instance.
 */
public class causesofhives extends Activity implements PurchasesUpdatedListener {
	/**
	 * Cleared twice in onCreate and again in onDestroy.
	 */
	public MemoryCache helper=new MemoryCache();
	public AdView adView1;
	public AdView adView2;
	public ImageView subImage;
	public ImageView promoImage;
	public ImageView backImage;
	public LinearLayout adsLayout2;
	public LinearLayout adsLayout1;
	public LinearLayout adsCrossLayout2;
	public LinearLayout adsCrossLayout1;
	public AlertDialog dialog;
	          public BillingClient billingClient;
	          public SharedPreferences myPrefs;
	          public SharedPreferences paymentPrefs;
	          public SharedPreferences proPrefs;
	          public SharedPreferences adsPrefs;
	          public SharedPreferences orderPrefs;
	          public Button unlockProButton;
	          public Button unlockProButton1;
	          public Button consultButton;
	          public Button consultButton1;
	          public Button orderButton;
	          public Button orderButton1;
	          public Button contactButton;
	          public Button contactButton1;
       /**
        * Loaded from "payment"/"check" with default true, so ads are requested until that flag is
        * stored as false by the pendingAction 2 branch of onPurchasesUpdated.
        */
       public boolean paymentChecked;
       /**
        * Loaded from "pro"/"lock" with default true; once false, the unlock buttons get the
        * go-to-pro background and open AllProfeatures instead of recording a purchase choice.
        */
       public boolean locked;
       /**
        * Back-key counter persisted under "MyPref"/"key"; onBackPressed moves it from 0 up to 3
        * and never past 3.
        */
       public int rateCount;
	   /**
	    * Starts as the stored "dietitian" string ("" when unset) and is replaced by the first
	    * queried purchase's order id after a successful purchase.
	    */
	   public String dietitianNumber;
	   /**
	    * Code read by onPurchasesUpdated: 1 unlock pro, 3 consult, 4 order, and 2 clears the
	    * payment flag; with the initial 0, none of its branches change any preference.
	    */
	   public int pendingAction;
	   
	   
	    @Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        

	        setContentView(R.layout.causesofhives);

	        
	        paymentPrefs=getSharedPreferences("payment", Context.MODE_PRIVATE);
	        paymentChecked=paymentPrefs.getBoolean("check", true);
	        
          
  	      
	        
	        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	        // The field is still 0 here, so a missing key yields 0.
	        rateCount = myPrefs.getInt("key", rateCount);
	        
	        adsPrefs = getSharedPreferences("my pref1", 0); // 0 - for private mode
	        int ads = adsPrefs.getInt("ads", 0);
	        
	        proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
	        // A missing key counts as locked, so pro stays locked until a purchase writes false.
	        locked=proPrefs.getBoolean("lock", true);


	       
	        
	        // Each action has one button in the "include" layout and a twin in "include1"; both
	        // twins get identical handlers below, so a change to one must be repeated on the
	        // other.
	        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
	        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
	        contactButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
	        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
	        
	        orderButton1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
	        consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
	       
	        contactButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
	        unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
	        
	        orderPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
	        dietitianNumber=orderPrefs.getString("dietitian", "");
	        orderPrefs.getString("info", "");
	        orderPrefs.getString("diet.chart", "");
	        orderPrefs.getString("info1", "");
	        
	        // The unlock button background is chosen once here from the stored lock flag.
	        if(!locked)
	        {
	        	unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
	        	unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
	        }
	        else
	        {
	        	unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
	        	unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

	        }

	        // enablePendingPurchases is needed for build() to succeed, and setListener(this)
	        // routes purchase updates to onPurchasesUpdated.
	        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
		    // The connection result is handled by CausesBillingSetupListener, which receives this
		    // activity.
		    billingClient.startConnection(new CausesBillingSetupListener(this));
		    // Tapping only records code 3; any preference change happens later in
		    // onPurchasesUpdated.
		    consultButton.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View view) {
						    try {
								    pendingAction=3;
						    }
						    catch(IllegalStateException ex)
						    {
								    ex.printStackTrace();
								    Toast.makeText(causesofhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						    }
				    }
			  });

		    consultButton1.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View view) {
						    try {
								    pendingAction=3;
						    }
						    catch(IllegalStateException ex)
						    {
								    ex.printStackTrace();
								    Toast.makeText(causesofhives.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						    }
				    }
			  });

            // Tapping only records code 4 for onPurchasesUpdated.
            orderButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
                    try {
			                pendingAction = 4;
		                }
                    catch(IllegalStateException ex)
		                {
			                ex.printStackTrace();
			                Toast.makeText(causesofhives.this, "Please add your google account",Toast.LENGTH_SHORT).show();
                        }
	            }});
	        orderButton1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View view) {
			        try {
				        pendingAction = 4;
			        }
			        catch(IllegalStateException ex)
			        {
				        ex.printStackTrace();
				        Toast.makeText(causesofhives.this, "Please add your google account",Toast.LENGTH_SHORT).show();
			        }
		        }});
		    // While locked, the tap only records code 1; once unlocked, it opens AllProfeatures.
		    unlockProButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View view) {
				    
				    if(locked)
				    {
				    	try {
						    pendingAction = 1;
					    }

				    	catch(IllegalStateException ex)
				    	{
						    ex.printStackTrace();
						    Toast.makeText(causesofhives.this, "Please add your google account",Toast.LENGTH_SHORT).show();
				    	}
				    }
				    else
				    {
					    if(!locked)
					    {
						     Intent i=new Intent(causesofhives.this,AllProfeatures.class);
						     startActivity(i);

					    }
				    }
				    

			    }

		    });
	        unlockProButton1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View view) {

			        if(locked)
			        {
				        try {
					        pendingAction = 1;
				        }

				        catch(IllegalStateException ex)
				        {
					        ex.printStackTrace();
					        Toast.makeText(causesofhives.this, "Please add your google account",Toast.LENGTH_SHORT).show();
				        }
			        }
			        else
			        {
				        if(!locked)
				        {
					        Intent i=new Intent(causesofhives.this,AllProfeatures.class);
					        startActivity(i);

				        }
			        }


		        }

	        });
		    contactButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View view) {
				    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and
				    // the recipient, subject and body are prefilled with the app name from
				    // resources.
				    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				    emailIntent.setData(Uri.parse("mailto:"));

				    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
				    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				    // If no activity can handle the chooser, the exception is caught and the tap
				    // has no effect.
				    try {
					    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				    } catch (android.content.ActivityNotFoundException ex) {

				    }
			    }
		    });
		    // Same email compose as the first contact button, for the twin in the second bar.
		    contactButton1.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View view) {
				    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				    emailIntent.setData(Uri.parse("mailto:"));

				    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
				    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				    try {
					    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				    } catch (android.content.ActivityNotFoundException ex) {

				    }
			    }
		    });
		    promoImage = (ImageView) findViewById(R.id.promo);
		    subImage = (ImageView) findViewById(R.id.sub);
		    backImage = (ImageView) findViewById(R.id.back);


		    adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		    adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
		    adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		    // Both ad containers start hidden and are shown only from onAdLoaded, so nothing is
		    // shown when ads are off or fail to load.
		    adsLayout1.setVisibility(View.GONE);

		    adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		    adsLayout2.setVisibility(View.GONE);
		    adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View view) {
			    }
		    });
		    adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View view) {
			    }
		    });
		    // The promo image opens GiftActivity, started from the application context.
		    promoImage.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View view) {
				    Intent i=new Intent(getApplicationContext(),GiftActivity.class);
				    startActivity(i);
			    }
		    });
		    backImage.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View view) {
				    // Routed through onBackPressed so the back image also advances the rating
				    // counter.
				    onBackPressed();
			    }
		    });


	        System.gc();
	        Runtime.getRuntime().gc();
	        helper.clear();
	        		// Ads are requested only while paymentChecked is true; otherwise adView1 and
	        		// adView2 stay null, which is why onDestroy checks them.
	        		if(paymentChecked)
	        		{
		        adView1 = (AdView) findViewById(R.id.adView1);
		        AdRequest adRequest = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();
		        adView1.loadAd(adRequest);
		        // On load, both the ad view and its container layout become visible.
		        adView1.setAdListener(new AdListener() {
			        @Override
			        public void onAdLoaded() {

				        adView1.setVisibility(View.VISIBLE);
				        adsLayout1.setVisibility(View.VISIBLE);

			        }
		        });

		        adView2 = (AdView) findViewById(R.id.adView2);
		        adRequest = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();
		        adView2.loadAd(adRequest);
		        adView2.setAdListener(new AdListener() {
			        @Override
			        public void onAdLoaded() {

				        adView2.setVisibility(View.VISIBLE);
				        adsLayout2.setVisibility(View.VISIBLE);

			        }
		        });
	        }
	        
	        AppUtils.afterCreate();


	        helper.clear();

	    }


	 @Override
	 public void onDestroy() {
		 // The ad views exist only if ads were requested in onCreate.
		 if (adView1 != null) {
			 adView1.destroy();
		 }
		 if (adView2 != null) {
			 adView2.destroy();
		 }
		 super.onDestroy();
		 try {
			 // Removes the cache directory and everything under it; an exception is only printed,
			 // so the cleanup calls after it still run.
			 deleteDirectory(getCacheDir());
		 } catch (Exception ex) {
			 ex.printStackTrace();
		 }
		 AppUtils.cleanUp();
		 helper.clear();
		 queryAllHistory();
	 }

	 /**
	  * Deletes depth-first, because File.delete fails on a non-empty directory. For cache/a/b.txt
	  * it removes b.txt, then a, then cache. It stops at the first child that fails and returns
	  * false, leaving the remaining entries. A null path or one that is neither a file nor a
	  * directory also returns false.
	  */
	 public static boolean deleteDirectory(File path) {
		 if (path != null && path.isDirectory()) {
			 String[] children = path.list();
			 for (int i = 0; i < children.length; i++) {
				 boolean success = deleteDirectory(new File(path, children[i]));
				 if (!success) {
					
					 return false;
				 }
			 }
			
			 return path.delete();
		 } else if (path != null && path.isFile()) {
			
			 return path.delete();
		 } else {
			
			 return false;
		 }
	 }

	 @Override
	 public void onBackPressed() {
		 // Starting from 0, the first press stores 1 and finishes, the second stores 2 and
		 // finishes, and the third stores 3 and shows the dialog. At 3 no branch matches, so every
		 // later press shows the dialog again. Writes use apply, so they are saved asynchronously.
		 if (rateCount == 0) {
			 rateCount = 1;
			 myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			 SharedPreferences.Editor editor = myPrefs.edit();
			 editor.putInt("key", rateCount);
			 editor.apply();

		 } else if (rateCount == 1) {
			 rateCount = 2;
			 myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			 SharedPreferences.Editor editor = myPrefs.edit();
			 editor.putInt("key", rateCount);
			 editor.apply();

		 } else if (rateCount == 2) {
			 rateCount = 3;
			 myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			 SharedPreferences.Editor editor = myPrefs.edit();
			 editor.putInt("key", rateCount);
			 editor.apply();

		 }
		 if (rateCount == 3) {

			 // show() runs first, so the custom layout set next replaces the dialog's built-in
			 // content.
			 dialog = new AlertDialog.Builder(this).create();
			 dialog.show();
			 dialog.setContentView(R.layout.rateus);
			 // Not cancelable, so the user must pick one of the three buttons; each button's
			 // listener receives this activity.
			 dialog.setCancelable(false);
       
			 Button  bawesome = (Button) dialog.findViewById(R.id.bawesome);
			 Button breason = (Button) dialog.findViewById(R.id.breason);
			 Button   blater = (Button) dialog.findViewById(R.id.blater);
			 dialog.setTitle("");
			 bawesome.setOnClickListener(new RateAppClickListener5(this));
			 blater.setOnClickListener(new ClearPrefsAndExitListener(this));
			 breason.setOnClickListener(new ContactSupportEmailAltClickListener(this));
		 } else {
			
			 finish();

		 }
	 }






	 /**
	  * Called last in onDestroy; any exception from initialize, or the one thrown after it, is
	  * passed to AppUtils.logException with the "Constraints" tag instead of leaving onDestroy.
	  */
	 private void queryAllHistory() {
		 try {
			 PurchaseApplication.initialize();
			 // always ends in a NullPointerException, which is logged below
			 throw null;
		 }catch (Exception ex){
			 AppUtils.logException("Exception: ",ex, "Constraints");
		 }
	 }

	 
	 /**
	  * Reloads the lock, payment and counter fields each time the screen becomes visible, so
	  * values changed on other screens take effect. Only the fields are refreshed; the ads and
	  * button backgrounds set in onCreate are not.
	  */
	 @Override
	 public void onStart() {



		 proPrefs=getSharedPreferences("pro", Context.MODE_PRIVATE);
		 locked=proPrefs.getBoolean("lock", true);


		 paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		 paymentChecked = paymentPrefs.getBoolean("check", true);

	
		 myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		 // The current counter is the default, so a missing key leaves it unchanged.
		 rateCount = myPrefs.getInt("key", rateCount);
		 adsPrefs = getSharedPreferences("my pref1", 0); // 0 - for private mode
		 int ads = adsPrefs.getInt("ads", 0);
		      super.onStart();
	 }

	 @Override
	 public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
			    // Only OK and ITEM_ALREADY_OWNED change anything; USER_CANCELED and every other
			    // code leave all state untouched.
			    int billingResponseCode = responseCode.getResponseCode();
			    if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
				    Purchase.PurchasesResult purchasesResult;

				    // Reads the purchases the billing client holds for in-app items synchronously,
				    // and the first entry's order id becomes dietitianNumber.
				    purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
				    dietitianNumber = purchasesResult.getPurchasesList().get(0).getOrderId();
				    purchasesResult.getPurchasesList().get(0).getOrderId();
				    // Example: with pendingAction 1 and locked true, "pro"/"lock" is written as
				    // false, so the next onCreate shows the go-to-pro background and the unlock
				    // buttons open AllProfeatures.
				    if(pendingAction==2)
				    {
					    if(paymentChecked)
					    {
						    paymentPrefs.edit().putBoolean("check", false).apply();
						    paymentChecked = false;
					    }
				    }
				    else
				    if(pendingAction==1)
				    {
					    if(locked)
					    {
						    proPrefs.edit().putBoolean("lock", false).apply();
						    locked = false;
					    }

				    }
				    else
				    if(pendingAction==3)
				    {
					    // Stores the new order id and an instruction message in the "ashish" file,
					    // then reads the id back with " " as the default.
					    orderPrefs.edit().putString("dietitian", dietitianNumber).putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-").apply();
					    dietitianNumber=orderPrefs.getString("dietitian"," ");
					    myPrefs.getString("info"," ");

				    }
				    else
				    if (pendingAction == 4)
				    {
					    // Code 4 writes empty "diet.chart" and "info1" strings into a separate
					    // "sampleuser" file.
					    getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1","").apply();

					    myPrefs.getString("diet.chart", "");
					    myPrefs.getString("info1", "");
				    }

				    // finish only schedules the close, so MainActivity is started and the consume
				    // loop below still runs.
				    finish();
				    startActivity(new Intent(getApplicationContext(), MainActivity.class));



				    // Each purchase in PURCHASED state is consumed so the same in-app item can be
				    // bought again; other states are skipped. A null token raises
				    // IllegalArgumentException, and the consume result goes to
				    // CausesResultListener with this activity.
				    for (Purchase purchase : purchases) {
					    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
						    String token = purchase.getPurchaseToken();


						    if (token == null) {
							    throw new IllegalArgumentException("Purchase token must be set");
						    }
						    ConsumeParams consumeParams =
								    ConsumeParams.newBuilder()
										    .setPurchaseToken(token)
										    .build();
						    ConsumeResponseListener listener = new CausesResultListener(this);
						    billingClient.consumeAsync(consumeParams, listener);
					    }
				    }

			    } else if (billingResponseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

			    } else if (billingResponseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

				    // For an item already owned, the same preference changes as OK are applied,
				    // but without querying, restarting or consuming; code 3 stores whatever
				    // dietitianNumber currently holds.
				    if (pendingAction == 2) {
					    if (paymentChecked) {
						    paymentPrefs.edit().putBoolean("check", false).apply();
						    paymentChecked = false;
					    }
				    } else
				    if (pendingAction == 1) {
					    if (locked) {
						    proPrefs.edit().putBoolean("lock", false).apply();
						    locked = false;
					    }

				    } else
				    if (pendingAction == 3) {
					    orderPrefs.edit().putString("dietitian", dietitianNumber).putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-").apply();
					    dietitianNumber = orderPrefs.getString("dietitian", " ");
					    myPrefs.getString("info", " ");

				    } else
				    if (pendingAction == 4) {
					    getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();

					    myPrefs.getString("diet.chart", "");
					    myPrefs.getString("info1", "");
				    }

			    }
	 }
}
