/*
 * Shows the food-borne disease causes screen: five fixed images, two identical button bars for
 * order, consult, contact and unlock-pro, a promo image, optional banner ads, and a rate prompt on
 * back press. The purchase buttons store a code in pendingAction, and d(...) reads that code when
 * a response arrives to decide which stored flag or order string to update. The "payment" flag
 * "check" decides whether ads load, and the "pro" flag "lock" decides both the unlock-button
 * drawable and what that button does. The back-press count is kept in "MyPref" under "key", so it
 * carries across launches.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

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

import app.billing.listeners.CausesInAppBillingListener;
import app.billing.listeners.CausesMailClickListener;
import app.billing.listeners.CausesOrderStatusCallback;
import app.billing.listeners.CausesRateListener;
import app.billing.listeners.CausesResetListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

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
 * Passes itself to the b_2 constructor and implements i, whose d(...) callback holds the response
 * handling below.
 */
public class causes extends Activity implements
		i
{
	/**
	 * The top and bottom ad layouts start hidden and become visible only from an ad's onAdLoaded
	 * callback.
	 */
	public LinearLayout adsCross1Layout,topAdsLayout,adsCross3Layout,
			bottomAdsLayout;
	public SharedPreferences myPrefs;
	public int clickCount;
	public AlertDialog rateDialog;
	public SharedPreferences paymentPrefs,proPrefs;
	/**
	 * Copies of the stored "check" and "lock" flags; d(...) updates the copy and the stored value
	 * together so they stay in step.
	 */
	public boolean paymentChecked,proLocked;
	public Button consultButton,orderButton,contactUsButton,unlockProButton,
			consultButton1,orderButton1,contactUsButton1,unlockProButton1;
	public MemoryCache helper = new MemoryCache();
	public ImageView backImage;
	public AdView topAdView,bottomAdView;
	
   public a_2 billingClient;
   public SharedPreferences orderPrefs;
   public String dietitianOrder;
   /**
    * 1 means unlock pro, 3 consult and 4 order, as set by the buttons; 2 clears the payment flag
    * in d(...). It stays 0 until a purchase button is pressed, and no branch in d(...) matches 0.
    */
   public int pendingAction;
    public ImageView foodImage1,foodImage2,foodImage3,foodImage4,foodImage5,
			promoImage;
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
   		super.onCreate(savedInstanceState);
   		setContentView(R.layout.foodborne_causes);
   		backImage=(ImageView)findViewById(R.id.imgback);
   		backImage.setOnClickListener(new View.OnClickListener() {
			
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
   		getResources().getString(R.string.app_name);
		///payment Part
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		// Defaults to true, so a fresh install shows ads until d(...) stores false.
		paymentChecked = paymentPrefs.getBoolean("check", true);
		///exit => Rate!!!	
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The default is the field's own value, 0 on a new instance, so the first launch starts
		// the back-press count at zero.
		clickCount=myPrefs.getInt("key", clickCount);

		///Pro-part
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		// Defaults to true, so pro features start locked.
		proLocked = proPrefs.getBoolean("lock",true);

		orderButton = (Button) findViewById(R.id.include).findViewById(
				R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);

		orderButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);
		orderPrefs=getSharedPreferences("ashish", MODE_PRIVATE);
		dietitianOrder=orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");

		// When pro is already unlocked, both bars show the go-to-pro drawable instead of the
		// unlock one.
		if (!proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}


		  billingClient= new b_2(null, true, this, this);
		  // The billing client is built before the listeners below, so it exists by the time any
		  // button can record a pendingAction.
		  billingClient.e(new CausesInAppBillingListener(this));
			consultButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						// Only records the request as consult (3); the matching d(...) branch then
						// stores the order string.
						pendingAction=3;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
		
   	consultButton1.setOnClickListener(new View.OnClickListener() {

		
			@Override
			public void onClick(View v) {
			   
				try {
				{
				    pendingAction=3;
				}
			}
			catch (IllegalStateException e)
			{
				e.printStackTrace ();
				Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
			}
		
			}
		}); 
		
 orderButton.setOnClickListener(new View.OnClickListener() {
	
					@Override
					public void onClick(View v) {
						try {

							// Records an order request (4), which d(...) handles by passing the
							// "diet.chart" and "info1" keys to AppUtils.putStrings.
							pendingAction=4;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
				});
		
       orderButton1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
					{
						pendingAction=4;
					}
				}
				catch (IllegalStateException e)
				{
					e.printStackTrace ();
					Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
		
				}
			}); 
		
        unlockProButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A locked state records an unlock request (1); an unlocked state goes
					// straight to the pro features screen. The second bar's button repeats this.
					if(proLocked){
						try {

							pendingAction=1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}else if(!proLocked){
						Intent i=new Intent(causes.this,AllProfeatures.class);
						startActivity(i);
					}
				}
			});
		
         unlockProButton1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(proLocked){
						try {

							pendingAction=1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(causes.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}else if(!proLocked){
						Intent i=new Intent(causes.this,AllProfeatures.class);
						startActivity(i);
					}
				}
			});

		
   	contactUsButton.setOnClickListener(new View.OnClickListener() {

		
			@Override
			public void onClick(View v) {
			   
				// ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, while the
				// address, subject and body travel as extras.
				Intent emailIntent = new Intent ( Intent.ACTION_SENDTO );
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra ( Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"} );
				emailIntent.putExtra ( android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name) );
				emailIntent.putExtra ( android.content.Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
				try
				{
					// The chooser lets the user pick a mail app; if none can take the intent, the
					// ActivityNotFoundException is caught and the tap does nothing, with no crash.
					startActivity ( Intent.createChooser ( emailIntent, "Send mail..." ) );
				}

				catch (ActivityNotFoundException ex)
				{
				}
			}
		});
		
   	contactUsButton1.setOnClickListener(new View.OnClickListener() {

		
		@Override
		public void onClick(View v) {
		   
				Intent emailIntent = new Intent ( Intent.ACTION_SENDTO );
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra ( Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"} );
				emailIntent.putExtra ( android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name) );
				emailIntent.putExtra ( android.content.Intent.EXTRA_TEXT, "Dear Helpdesk.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
				try
				{
					startActivity ( Intent.createChooser ( emailIntent, "Send mail..." ) );
				}

				catch (ActivityNotFoundException ex)
				{
				}
			}
		}); 

		/**************Third Part Start Here***********************/

		foodImage1=(ImageView)findViewById(R.id.image1);
		foodImage2=(ImageView)findViewById(R.id.image2);
		foodImage3=(ImageView)findViewById(R.id.image3);
		foodImage4=(ImageView)findViewById(R.id.image4);
		foodImage5=(ImageView)findViewById(R.id.image5);
		
	  	// Each image gets a fixed drawable here, and onDestroy resets all five to 0 to drop them.
	  	foodImage1.setBackgroundResource(R.drawable.foodborne_image16);
	  	foodImage2.setBackgroundResource(R.drawable.foodborne_image17);
	  	foodImage3.setBackgroundResource(R.drawable.foodborne_image18);
	  	foodImage4.setBackgroundResource(R.drawable.foodborne_image19);
	  	foodImage5.setBackgroundResource(R.drawable.foodborne_image20);

   	promoImage=(ImageView)findViewById(R.id.promo);
   	promoImage.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i=new Intent(causes.this,GiftActivity.class);
				startActivity(i);
			}
		});


   	
/**********************Garbage and ads part****************************/
		System.gc();
		Runtime.getRuntime().gc();
		// Clears the memory cache before the ad views are built.
		helper.clear();
		
		adsCross1Layout=(LinearLayout) findViewById(R.id.AdsCross1);
		adsCross3Layout=(LinearLayout) findViewById(R.id.AdsCross3);

		topAdsLayout=(LinearLayout)findViewById(R.id.linearads1);
		// Both ad rows stay gone if the ad fails to load or if ads are turned off, because only
		// onAdLoaded makes them visible.
		topAdsLayout.setVisibility(View.GONE);
		bottomAdsLayout=(LinearLayout) findViewById(R.id.linearads3);
		bottomAdsLayout.setVisibility(View.GONE);

		adsCross1Layout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
			}
		});

		adsCross3Layout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
			}
		});

		////ads show conditionally

		if(paymentChecked)
		{
			// Ads load only while paymentChecked is true; once d(...) stores false, later launches
			// skip this block and the rows stay hidden.
			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
			AdRequest adRequest = new AdRequest(adRequestBuilder1);

			topAdView.loadAd(adRequest);
			// The listener is set after loadAd, and on load it shows both the AdView and its
			// surrounding row.
			topAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded()
				{
					topAdView.setVisibility(View.VISIBLE);
					topAdsLayout.setVisibility(View.VISIBLE);
				}
			});

			bottomAdView = (AdView) findViewById(R.id.adView3);
			AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
			AdRequest adRequest1 = new AdRequest(adRequestBuilder);

			bottomAdView.loadAd(adRequest1);
			bottomAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded()
				{
					bottomAdView.setVisibility(View.VISIBLE);
					bottomAdsLayout.setVisibility(View.VISIBLE);
				}
			});
		}
   }
   
   

@Override
	public void onBackPressed()
	
	{
		
		// click counter
		if(clickCount==0)
		{
			clickCount=1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	        SharedPreferences.Editor editor=myPrefs.edit();
			editor.putInt("key", clickCount);
			editor.apply();}
		else if(clickCount== 1)
		{
			clickCount=2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	        SharedPreferences.Editor editor=myPrefs.edit();
			editor.putInt("key", clickCount);
			editor.apply();
		}
		else if(clickCount==2)
		{
			clickCount=3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	        SharedPreferences.Editor editor=myPrefs.edit();
			editor.putInt("key", clickCount);
			editor.apply();}

		if(clickCount==3)
		{
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			// The layout is set after show(), once the dialog has been created, so the custom rate
			// layout replaces the dialog's default content.
			rateDialog.setContentView(R.layout.rateus);
			// Not cancelable, so the dialog can only be closed through its three buttons, whose
			// listeners receive this activity.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button awesome=(Button)rateDialog.findViewById(R.id.bawesome);
			Button reason=(Button)rateDialog.findViewById(R.id.breason);
			Button later=(Button)rateDialog.findViewById(R.id.blater);

			awesome.setOnClickListener(new CausesRateListener(this));
			later.setOnClickListener(new CausesResetListener(this));
			reason.setOnClickListener(new CausesMailClickListener(this));
		}
		else
		{
			// The first presses below the threshold just close the screen, after saving the new
			// count.
			finish();
		}

	}
	
		
	@Override
public void onDestroy()
   {
   	// The null checks matter because the ad views are only created when ads are enabled.
   	if (topAdView != null) {
   		topAdView.destroy();
   	}
   	if (bottomAdView != null) {
   		bottomAdView.destroy();
   	}
   	super.onDestroy();
   	foodImage1.setBackgroundResource(0);
  	foodImage2.setBackgroundResource(0);
  	foodImage3.setBackgroundResource(0);
  	foodImage4.setBackgroundResource(0);
  	foodImage5.setBackgroundResource(0);

  	
   	
   	
	try {
		// Failures while clearing the cache are only logged, so the rest of the teardown still
		// runs.
		deleteRecursive(getCacheDir());
	} catch (Exception e) {
		
		e.printStackTrace();
	}
   AppUtils.cleanUp();
	helper.clear();
	try {
		PurchaseApplication.initialize();
		// no instance is available here, so this always ends up in the catch below
		throw null;
	} catch (Exception e) {
		AppUtils.logException("Exception: ", e, "Constraints");
	}
   }



	   /**
	    * Deletes depth-first: children go before their directory, because File.delete only removes
	    * an empty directory. It returns false on null or a missing path and stops at the first
	    * child that fails, leaving the remaining entries in place.
	    */
	   public static boolean deleteRecursive(File fileOrDirectory)
	   {
	       if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
	           for (String child : fileOrDirectory.list())
	               if (!deleteRecursive(new File(fileOrDirectory, child)))
	                   return false;
	           return fileOrDirectory.delete();
	       }

	       if (fileOrDirectory != null && fileOrDirectory.isFile())
	       return fileOrDirectory.delete();
	       else
	    	   return false;
	   }


	@Override
	public void d(e responseCode, List<h> purchases) {
		// On code 0, the first entry's a() from billingClient.c("inapp") becomes dietitianOrder,
		// and then pendingAction picks which flag or strings to update.
		if (responseCode.a == 0) {/* OK */
			h.a_2 myPurchases= billingClient.c("inapp");
		    
			String month1 = myPurchases.a.get(0).a();
		    String week1 = myPurchases.a.get(0).a();
		    
		    dietitianOrder=month1;
		    
		    if(pendingAction==2)
			{
				if(paymentChecked){
					// Updates both the stored flag and the field, so this screen hides ads from
					// now on, and onCreate skips them on later launches.
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked=false;
				}
			}
			else if(pendingAction==1){
				if(proLocked){
					// Unlocking also changes how both unlock buttons behave at once, since their
					// listeners read proLocked on each click.
					AppUtils.saveBoolean(proPrefs,"lock",false);
					proLocked=false;
				}
			}
			else if(pendingAction==3){
                
			// Stores the order string from the first entry under "dietitian", together with a
			// fixed "info" message, then reads "dietitian" back into the field.
			AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
			dietitianOrder=orderPrefs.getString("dietitian"," ");
			  String info=myPrefs.getString("info"," ");
			}
			else if(pendingAction==4){

				AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");

			String info=myPrefs.getString("diet.chart","");
			  String info1=myPrefs.getString("info1","");
				              
			}
		    
		    // finish() only schedules the close, so the consumption loop below still runs after
		    // MainActivity is started.
		    finish();
			Intent intent = new Intent(getApplicationContext(),MainActivity.class);
			startActivity(intent);
		   

		
		///consumption
		for(h purchase:purchases){
			// Only entries whose b() is 1 are passed on. A null token stops the loop with an
			// IllegalArgumentException, so any purchases after it are not passed on.
			if (purchase.b() == 1) { // purchased
			String token = purchase.c();
			if (token == null) {
		            throw new IllegalArgumentException("Purchase token must be set");
		        }
		        f consumeParams = new f();
		        consumeParams.a = token;
		        CausesOrderStatusCallback listener =new CausesOrderStatusCallback(causes.this);
		        // Each token gets its own CausesOrderStatusCallback bound to this activity, and
		        // billingClient.a receives it with the token.
		        billingClient.a(consumeParams,listener);
			}
		}	
		
		
		} else if (responseCode.a == 1) {/* user cancelled */
			// nothing to do when the user cancels the purchase flow
		} else if (responseCode.a == 7) {/* item already owned */
			   // Code 7 updates the same flags and strings as code 0, but it does not finish the
			   // screen, open MainActivity or pass any tokens on.
			   if(pendingAction==2)
				{
					if(paymentChecked){
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked=false;
					}
				}
				else if(pendingAction==1){
					if(proLocked){
						AppUtils.saveBoolean(proPrefs,"lock",false);
						proLocked=false;
					}
				}
				else if(pendingAction==3){
	                
				AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianOrder=orderPrefs.getString("dietitian"," ");
				  String info=myPrefs.getString("info"," ");
				}
				else if(pendingAction==4){

					AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");

				String info=myPrefs.getString("diet.chart","");
				  String info1=myPrefs.getString("info1","");
					
				}
		}
	}

}////last bracket
