/*
 * Shows an asthma-causes content screen with two identical button bars, optional banner ads and an
 * in-app purchase flow. onCreate and onStart load flags from several SharedPreferences files into
 * fields. These flags are the ad switch "check" in "payment", the unlock flag "lock" in "pro" and
 * the back-press counter "key" in "MyPref". The buttons record the kind of purchase in
 * pendingAction, and onPurchasesUpdated reads that field to decide which stored flag or string to
 * change. onBackPressed counts presses across launches and shows a rating dialog on the third
 * press.
 */
package com.example.barun.babyappalinone.Asthma;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui3.AsthmaPrefsCallback;
import app.purchase.ui3.BillingSetupHandler;
import app.purchase.ui3.DismissDialogListener;
import app.purchase.ui3.RateAppPromptListener;
import app.purchase.ui3.SendFeedbackEmailAltListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The activity is passed to BillingClientImpl as its PurchasesUpdatedListener, so every purchase
 * result comes back to onPurchasesUpdated on this instance.
 */
public class asthma3 extends Activity implements PurchasesUpdatedListener 
{
    /**
     * Cleared at the end of onCreate and again in onDestroy.
     */
    public MemoryCache helper=new MemoryCache();
	public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
	public AdView topAdView,bottomAdView;
	public SharedPreferences adsPrefs,dietPrefs,prefs1,myPrefs,paymentPrefs,proPrefs;
	public Button orderButton,consultButton,unlockProButton,contactButton,orderButton2,consultButton2,unlockProButton2,contactButton2;
	public String orderNumber;
	/**
	 * Mirrors "lock" in the "pro" file, which defaults to true. A fresh install is therefore
	 * locked and shows the unlock_pro drawable.
	 */
	public boolean proLocked;
	public ImageView promoImage,subImage,backImage,mainImage;
	/**
	 * Mirrors "check" in the "payment" file, which defaults to true. Ads are requested only while
	 * it is true, and a pendingAction of 2 in onPurchasesUpdated sets it to false.
	 */
	public boolean paymentChecked;
	public AlertDialog rateDialog;
	/**
	 * Persisted as "key" in "MyPref" so the count survives restarts. Its values run from 0 to 3.
	 */
	public int backPressCount;
	/**
	 * Set by button taps and read in onPurchasesUpdated. The values are 1 for unlocking pro, 3 for
	 * consult and 4 for order, and 0 means nothing has been tapped yet.
	 */
	public int pendingAction;
	public BillingClient billingClient; 
    /**
     * Each press raises the counter by one, up to 3, and saves it before acting. With a stored 0,
     * the first press saves 1 and finishes the activity. The second saves 2 and finishes. The
     * third saves 3 and shows the dialog. Once the counter is 3 no branch changes it, so every
     * later press shows the dialog instead of finishing.
     */
    @Override
    public void onBackPressed() 
    {
    	if(backPressCount==0)
    	 {
    		backPressCount=1;
    		 myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
    	 	 SharedPreferences.Editor editor1=myPrefs.edit();
    	 	 editor1.putInt("key", backPressCount);
    	 	 editor1.apply();
    	 }
    	else if(backPressCount==1)
    	 {
    		backPressCount=2;
    		 myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
    	 	 SharedPreferences.Editor editor1=myPrefs.edit();
    	 	 editor1.putInt("key", backPressCount);
    	 	 editor1.apply();
    	 }
    	else if(backPressCount==2)
    	 {
    		 backPressCount=3;
    		 myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
    	 	 SharedPreferences.Editor editor1=myPrefs.edit();
    	 	 editor1.putInt("key", backPressCount);
    	 	 editor1.apply();
    	 }
    	 
    	 if(backPressCount==3)
         {
          rateDialog = new AlertDialog.Builder(this).create();
          // The dialog is shown before setContentView because an AlertDialog installs its own
          // content when first shown, which would replace a layout set earlier. The buttons can
          // only be found after the layout is in place.
          rateDialog.show();
          rateDialog.setContentView(R.layout.rateus);
          // A non-cancelable dialog ignores back and outside taps, so only the three buttons below
          // can close it.
          rateDialog.setCancelable(false);
          rateDialog.setTitle("");
        
          Button buttonRateAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
          Button buttonRateReason = (Button) rateDialog.findViewById(R.id.breason);
          Button buttonRateLater = (Button) rateDialog.findViewById(R.id.blater);

          //add listeners
          
          buttonRateAwesome.setOnClickListener(new RateAppPromptListener(this));
          buttonRateLater.setOnClickListener(new DismissDialogListener(this));
          buttonRateReason.setOnClickListener(new SendFeedbackEmailAltListener(this));
  		    
         }
         else
  		    finish(); 
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside a try block that rethrows any Throwable unchanged, so a
        // failure still crashes the activity as usual.
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.causesofasthma);
            prefs1 = getSharedPreferences("My Pref1", MODE_PRIVATE);
		    prefs1.getInt("key1",0);
		    paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
	        // Falls back to true when nothing is stored, so ads show until a purchase saves false.
	        paymentChecked=paymentPrefs.getBoolean("check", true);
		    myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
		    // Falls back to the field's current value, which is 0 on a new instance.
		    backPressCount=myPrefs.getInt("key", backPressCount); 
		    adsPrefs=getSharedPreferences("my pref1", MODE_PRIVATE);
			adsPrefs.getInt("ads", 0);
			proPrefs=getSharedPreferences("pro", MODE_PRIVATE);
		    proLocked=proPrefs.getBoolean("lock", true);
		    // The layout includes the same four-button bar twice, once as "include" and once as
		    // "include1". Both bars are wired identically below, so a change to one set of
		    // listeners should be made to the other.
		    orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
		    consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
		    contactButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
		    unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
		    orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
		    consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
		    contactButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		    unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		    dietPrefs=getSharedPreferences("ashish", MODE_PRIVATE);
		    orderNumber =dietPrefs.getString("dietitian", "");
		    dietPrefs.getString("info", "");
		    dietPrefs.getString("diet.chart","");
		    dietPrefs.getString("info1", "");
		    // The unlock buttons show the go-to-pro artwork once unlocked and the unlock artwork
		    // while locked.
		    if(!proLocked)
		    {
		    	unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
		    	unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
		    }
		    else
		    {
		    	unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
		    	unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
		    }
		    
		    
		    
		    
		    // In-App Purchases
		    billingClient = new BillingClientImpl(null, true, this, this);
		    // The setup result goes to BillingSetupHandler, which receives this activity.
		    billingClient.startConnection(new BillingSetupHandler(this));
		        
		    // Consult Button
		    consultButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View paramView) 
				{
					try
					{
						// Records a consult purchase. After a successful purchase,
						// onPurchasesUpdated stores the order number under "dietitian".
						pendingAction=3;
					}
					 catch (IllegalStateException e) 
					 {
						 e.printStackTrace();
	     				 Toast.makeText(asthma3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
	     				 
	     			 }
				}
			});
		    
		    // Consult Button 2
		    consultButton2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View paramView) 
				{
					try
					{
						pendingAction=3;
					}
					 catch (IllegalStateException e) 
					 {
						 e.printStackTrace();
	     				 Toast.makeText(asthma3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
	     				 
	     			 }
				}
			});
		    
		    // Order Button
		    orderButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View paramView) 
				{
					try
					{
						// Records an order purchase, which makes onPurchasesUpdated reset
						// "diet.chart" and "info1" in the "sampleuser" file.
						pendingAction=4;
					}
					 catch (IllegalStateException e) 
					 {
						 e.printStackTrace();
	     				 Toast.makeText(asthma3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
	     				 
	     			 }
				}
			});
		    
		    // Order Button 2
		    orderButton2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View paramView) 
				{
					try
					{
						pendingAction=4;
					}
					 catch (IllegalStateException e) 
					 {
						 e.printStackTrace();
	     				 Toast.makeText(asthma3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
	     				 
	     			 }
				}
			});
		    
		    // Unloack Pro Button
		    unlockProButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View paramView) 
					{
						// While locked, a tap records pendingAction 1 so a later purchase result
						// clears the lock. Once unlocked, the same button opens the pro features
						// screen instead.
						if(proLocked)
						{
							try
							{
								pendingAction=1;
							}
							 catch (IllegalStateException e) 
							 {
								 e.printStackTrace();
			     				 Toast.makeText(asthma3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
			     				 
			     			 }

						}
						else if(!proLocked)
						{
							Intent intent=new Intent(asthma3.this,AllProfeatures.class);
							startActivity(intent);
						}
	
					}
				});
		 
		    // Unloack Pro Button 2
		    unlockProButton2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View paramView) 
					{
						if(proLocked)
						{
							try
							{
								pendingAction=1;
							}
							 catch (IllegalStateException e) 
							 {
								 e.printStackTrace();
			     				 Toast.makeText(asthma3.this, "Please add your google account", Toast.LENGTH_SHORT).show();
			     				 
			     			 }

						}
						else if(!proLocked)
						{
							Intent intent=new Intent(asthma3.this,AllProfeatures.class);
							startActivity(intent);
						}
	
					}
				});
		
		    // Contact Support Button
		    contactButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View paramView) 
				{
					// ACTION_SENDTO with a bare mailto URI limits the chooser to email apps. The
					// recipient, subject and body are filled in from the app name resource.
					Intent email = new Intent(Intent.ACTION_SENDTO);
             		email.setData(Uri.parse("mailto:")); // only email apps should handle this
             		email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightpath.example"});
             		 email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
             		 email.putExtra(Intent.EXTRA_TEXT, "Dear Brightpath.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");

             	
             	try
             	{
             		// The ActivityNotFoundException below is caught so that a device without an
             		// email app does not crash on the tap.
             		startActivity(Intent.createChooser(email, "Send mail..."));
             		
             	} 
             	catch (android.content.ActivityNotFoundException ex)
             	{
             		
             	}
					
				}
			});
		    
		    contactButton2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View paramView) 
				{
					Intent email = new Intent(Intent.ACTION_SENDTO);
             		email.setData(Uri.parse("mailto:")); // only email apps should handle this
             		email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightpath.example"});
             		 email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
             		 email.putExtra(Intent.EXTRA_TEXT, "Dear Brightpath.example Technical Support"+"\n"+"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n"+"\n");

             	
             	try
             	{
             		startActivity(Intent.createChooser(email, "Send mail..."));
             		
             	} 
             	catch (android.content.ActivityNotFoundException ex)
             	{
             		
             	}
					
				}
			});
		    
		   
			
			promoImage=(ImageView)findViewById(R.id.promo);
			subImage=(ImageView)findViewById(R.id.sub);
			backImage=(ImageView)findViewById(R.id.back);
			mainImage=(ImageView)findViewById(R.id.image1);
			mainImage.setBackgroundResource(R.drawable.asthma_image10);
		    adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
			adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
			adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
			// Both ad containers start hidden and are revealed only when their ad finishes
			// loading.
			adsLayout1.setVisibility(View.GONE);
			adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
			adsLayout2.setVisibility(View.GONE);
			adsCrossLayout1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					
				}
			});
		    adsCrossLayout2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					
				}
			});
		    
			// Ads are requested only while paymentChecked is true, so once it is cleared both
			// containers stay hidden.
			if(paymentChecked)
			{
				topAdView = (AdView) findViewById(R.id.adView1);
				AdRequest.Builder adRequestAsh=AppUtils.newAdRequestBuilder(topAdView, View.GONE);
				AdRequest adRequest = new AdRequest(adRequestAsh);
		        topAdView.loadAd(adRequest);
		        // On a successful load, both the AdView and its container are made visible. If the
		        // ad fails, they stay hidden.
		        topAdView.setAdListener(new AdListener() {
		                @Override
		                public void onAdLoaded() {
		                	topAdView.setVisibility(View.VISIBLE);
		                	adsLayout1.setVisibility(View.VISIBLE);
		                	
		                }});
				
				bottomAdView = (AdView) findViewById(R.id.adView2);
				AdRequest.Builder adRequestAsh1=AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
				AdRequest adRequest1 = new AdRequest(adRequestAsh1);
		        bottomAdView.loadAd(adRequest1);
		        bottomAdView.setAdListener(new AdListener() {
		                @Override
		                public void onAdLoaded() {
		                	bottomAdView.setVisibility(View.VISIBLE);
		                	adsLayout2.setVisibility(View.VISIBLE);
		                	
		                }});
			}
		
			promoImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					Intent intent=new Intent(asthma3.this,GiftActivity.class);
					startActivity(intent);
				
				}
			});
    	 	
			// The on-screen back image goes through onBackPressed, so it advances the same
			// persisted counter and can trigger the rating dialog.
			backImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					onBackPressed();		
				}
			});
			
		    // Requests garbage collection and clears the cache helper once the screen is built.
		    System.gc();
            Runtime.getRuntime().gc();	
		    helper.clear();
		}
		catch(Throwable e)
		{
			throw e;
		}
}
	/**
	 * Ad views are destroyed before the superclass call. Afterwards the main image background is
	 * released, the cache directory is deleted and the shared helpers are cleaned up.
	 */
	@Override
	public void onDestroy() {
		
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		mainImage.setBackgroundResource(0);
		try
		{
			// Deletes the app cache directory and everything under it. A failure is only printed,
			// so teardown continues.
			deleteRecursive(this.getCacheDir());
        } 
        catch (Exception e) 
        {
           e.printStackTrace();
	    }
		AppUtils.cleanUp();
		helper.clear();
	    try
	    {
		 PurchaseApplication.initialize();
		 // no instance is available here, so this always ends in the catch below
		 throw null;
	    }
	    catch(Exception e)
	    {
	    	AppUtils.logException("Exception: ", e, "Constraints");
	    }
	}
	
	/**
	 * Deletes depth-first, removing children before their directory because a directory can only
	 * be deleted once it is empty. For a directory holding one file, the file is deleted first and
	 * then the directory. Deletion stops at the first child that fails, returning false and
	 * leaving the remaining entries in place. A null or missing path returns false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(fileOrDirectory,
						children[i]));
				if (!success) {
					return false;
				}
			}
			return fileOrDirectory.delete();
		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		} else {
			return false;
		}
	}
	
	/**
	 * Re-reads the ad flag and back-press counter each time the screen becomes visible, so values
	 * saved by another screen in the meantime take effect here.
	 */
	@Override
	public void onStart() {
		paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check", true);
	    myPrefs=getSharedPreferences("MyPref", MODE_PRIVATE);
	    backPressCount=myPrefs.getInt("key", backPressCount); 
	    adsPrefs=getSharedPreferences("my pref1", MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		super.onStart();
	}
    
	/**
	 * An OK result takes the order id of the first owned in-app purchase and applies the effect
	 * chosen by pendingAction. It then finishes this screen, opens MainActivity and consumes each
	 * purchased item. ITEM_ALREADY_OWNED applies the same effects but neither navigates nor
	 * consumes. A user cancel or any other response code changes nothing.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) 
	{
		if (result.responseCode == BillingClient.BillingResponseCode.OK)
		{
			// The full list of owned in-app purchases is queried rather than read from the
			// callback argument. The first entry's order id is what pendingAction 3 stores.
			Purchase.PurchasesResult queryPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
			List<Purchase> puchasesList = queryPurchases.purchasesList;
			 orderNumber = puchasesList.get(0).getOrderId();
			 puchasesList.get(0).getOrderId();
			if(pendingAction==2)
			{
				// Saves only when the flag actually changes, and updates the field too so this
				// instance matches the stored value.
				if(paymentChecked)
				{
					AppUtils.saveBoolean(paymentPrefs,
							"check", false);
					paymentChecked=false;
				}
			}
			else if(pendingAction==1)
			{
				if(proLocked)
				{
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked=false;
				}
				
			}
			else if(pendingAction==3)
			{
				 // Stores the order number together with an instruction message in the "ashish"
				 // file, then reads the number back into orderNumber.
				 AppUtils.putStrings(dietPrefs.edit(),
						"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				 orderNumber=dietPrefs.getString("dietitian", " ");
				 myPrefs.getString("info", " ");
				 
			}
			else if(pendingAction==4)
			{
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
						"diet.chart", "", "info1", "");
				myPrefs.getString("diet.chart","");
				myPrefs.getString("info1", "");
			}
			
			// The screen finishes before MainActivity is started, so MainActivity replaces it in
			// the back stack.
			finish();
			Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent1);
			for (Purchase purchase : purchases )
			{
				// A purchase state of 1 is PURCHASED in the billing library. Pending purchases are
				// therefore not consumed.
				if(purchase.getPurchaseState()==1)
				{
					String consumeToken = purchase.getPurchaseToken();
					if (consumeToken == null) {
						  // Consumption needs the purchase token, so a purchase without one is
						  // rejected with an exception.
						  throw new IllegalArgumentException("Purchase token must be set");
						}
					ConsumeParams params = new ConsumeParams();
					params.purchaseToken = consumeToken;
					AsthmaPrefsCallback asthmaPrefsCallback=new AsthmaPrefsCallback(this);
					// Consuming the item lets it be bought again. The consume result is reported
					// to AsthmaPrefsCallback.
					billingClient.consumeAsync(params,asthmaPrefsCallback);
					
					
					
				}
			}
		} 
		else if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) 
		{
			  // the user cancelled the purchase flow; nothing to do
		} 
		else if(result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
		{
				// When the item is already owned, the same flags are updated so an earlier
				// purchase still unlocks the feature. This branch neither leaves the screen nor
				// consumes anything.
				if(pendingAction==2)
				{
					if(paymentChecked)
					{
						AppUtils.saveBoolean(paymentPrefs,
								"check", false);
						paymentChecked=false;
					}
				}
				else if(pendingAction==1)
				{
					if(proLocked)
					{
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked=false;

					}
					
				}
				else if(pendingAction==3)
				{
					 AppUtils.putStrings(dietPrefs.edit(),
							"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					 orderNumber=dietPrefs.getString("dietitian", " ");
					 myPrefs.getString("info", " ");
					 
				}
				else if(pendingAction==4)
				{
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0),
							"diet.chart", "", "info1", "");
					myPrefs.getString("diet.chart","");
					myPrefs.getString("info1", "");

				}
			}
	}
}
