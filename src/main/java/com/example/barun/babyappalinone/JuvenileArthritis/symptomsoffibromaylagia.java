/*
 * Shows a content screen with two matching action bars whose buttons record a purchase request
 * code, open the pro features or compose a support email, plus two banner ad slots loaded only
 * while the stored payment flag is true. State lives in the SharedPreferences files "payment",
 * "pro", "MyPref" and "ashish", mirrored in fields that onCreate and onStart reload. The
 * BillingClient built in onCreate reports results to onPurchasesUpdated, which uses pendingAction
 * to pick which preference to change, then opens MainActivity and consumes purchased items. Back
 * presses step a stored counter and, on reaching 3, show a rating dialog instead of closing.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.FibromyalgiaBillingListener;
import app.ui.listeners2.SymptomsPrefsResultListener;
import app.ui.listeners2.FibromyalgiaEmailListener;
import app.ui.listeners2.SymptomsAppLinkListener;
import app.ui.listeners2.SymptomsResetListener;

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
 * Implementing PurchasesUpdatedListener lets the billing client built in onCreate report purchase
 * results straight back to this activity.
 */
public class symptomsoffibromaylagia extends Activity implements PurchasesUpdatedListener

{
    public ImageView subImage,promoImage,backImage;
    
    //order, contact us, consult dietitian button
    public Button orderButton,orderButton2;
	public Button contactUsButton,contactUsButton2;
    public Button consultButton, consultButton2;
    //unlock pro button
    public Button unlockProButton,unlockProButton2;
    public SharedPreferences paymentPrefs,myPrefs,otherPrefs,proPrefs,dietPrefs;
    /**
     * Both flags default to true when nothing is stored, so a first run requests ads and treats
     * pro as locked; onPurchasesUpdated sets them to false and saves that.
     */
    public boolean paymentChecked, proLocked;
    public LinearLayout adsLayout1,adsCrossLayout1,adsLayout2,adsCrossLayout2;
   	//diet plan payment ads Blocks
   	//top ads block
	public AdView topAdView;
	//bottom ads block
	public AdView bottomAdView;
    public BillingClient billingClient;
    /**
     * launchCount mirrors the "key" entry of MyPref and is only stepped from 0 up to 3 in
     * onBackPressed. pendingAction is the code onPurchasesUpdated branches on: the unlock buttons
     * set 1, the consult buttons 3, the order buttons 4, and 2 clears the payment flag that gates
     * the ads.
     */
    public int launchCount , pendingAction;
    public AlertDialog rateDialog;
    /**
     * Read from the "dietitian" entry on create (empty string if absent) and replaced by the first
     * queried purchase's value after an OK billing result.
     */
    public String orderNumber;
    //helper Class To Clear Memory
    public MemoryCache memoryHelper= new MemoryCache();
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.symptomsoffibromalania);
		//concept of call clear memory
		System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
			//check the payment prefs
			paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
			paymentChecked=paymentPrefs.getBoolean("check", true);
			//get the launch count
			myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);
			// The field is still 0 at this point, so a missing "key" entry yields 0.
			launchCount=myPrefs.getInt("key", launchCount);
			otherPrefs = getSharedPreferences("my pref1",Context.MODE_PRIVATE);
			int ads=otherPrefs.getInt("ads",0);
			//get the lock info about pro
			proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
			proLocked=proPrefs.getBoolean("lock",true);
        // The two action bars come from separate included layouts, include and include1; each pair
        // of buttons below is wired the same way, so a change to one handler usually needs its
        // twin changed too.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
			
			//get the diet plan data from prefs to fill the dialog
			dietPrefs=getSharedPreferences("ashish", Context.MODE_PRIVATE);
			orderNumber=dietPrefs.getString("dietitian", "");
			String userInfo=dietPrefs.getString("info", "");
			String dietChartEmail=dietPrefs.getString("diet.chart", "");
			String userInfo1=dietPrefs.getString("info1", "");
			
			//check whether pro is locked or unlocked
			//unlocked
			if(!proLocked){
				unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
			}
			else{
				//locked
				unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
			}
			
			// Passing this as the purchases listener routes every purchase result to
			// onPurchasesUpdated.
			billingClient = new BillingClientImpl(null,true,this,this);
			
			// Connection callbacks go to FibromyalgiaBillingListener, which is handed this
			// activity.
			billingClient.startConnection(new FibromyalgiaBillingListener(this));
			//consultDietitian
			consultButton.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{try {
							// The tap only records the request code; onPurchasesUpdated reads it
							// later to decide what to store.
							pendingAction = 3;
						}
						catch(IllegalStateException e) {
								e.printStackTrace();
                            Toast.makeText(symptomsoffibromaylagia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
							}
						}
					});

			consultButton2.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{ try
							{
							pendingAction = 3;
						}
						catch(IllegalStateException e) {
								e.printStackTrace();
                                Toast.makeText(symptomsoffibromaylagia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
							}

						}
					});

			orderButton.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							try
                            {
							// Code 4 makes a later OK or already-owned result pass empty values
							// for "diet.chart" and "info1" to AppUtils.putStrings.
							pendingAction = 4;
						}
                        catch(IllegalStateException e) {
                                e.printStackTrace();
                            Toast.makeText(symptomsoffibromaylagia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
							}
						}
					});


			orderButton2.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							try
                            {
							pendingAction = 4;
						}
                        catch(IllegalStateException e) {
                                e.printStackTrace();
                            Toast.makeText(symptomsoffibromaylagia.this,"Please add your google account",Toast.LENGTH_SHORT).show();
							}
						}
					});

			//pro button: mark the unlock as pending if the pro is locked
			unlockProButton.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{

                            // The choice uses proLocked at tap time, which onStart refreshes from
                            // prefs: locked records code 1, unlocked opens AllProfeatures at once.
                            if(proLocked)
                            {try {
								pendingAction=1;

                            }
                            catch(IllegalStateException e) {
                                    e.printStackTrace();
                                    Toast.makeText(symptomsoffibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                }
                            }
							//continue to pro activity if unlocked
							else
							{
								if(!proLocked)
								{
									Intent proIntent=new Intent(symptomsoffibromaylagia.this,AllProfeatures.class);
									startActivity(proIntent);
								}
							}
						}

					});


			unlockProButton2.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{

                            // Same split as the first unlock button.
                            if(proLocked)
                            {

                                try
                                {
								pendingAction = 1;
                            }
                            catch(IllegalStateException e)
                            {
                                e.printStackTrace();
                                Toast.makeText(symptomsoffibromaylagia.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                            }
							//continue to pro activity if unlocked
							else
							{
								if(!proLocked)
								{
									Intent proIntent=new Intent(symptomsoffibromaylagia.this,AllProfeatures.class);
									startActivity(proIntent);
								}
							}
						}

					});




			//contact us button pressed
			contactUsButton.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// ACTION_SENDTO with a bare mailto: URI limits the chooser to apps
							// that handle email; recipient, subject and a body naming the app come
							// from the extras.
							final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
							emailIntent.setData(Uri.parse("mailto:"));

							emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@sampleco.example" });
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sampleco.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
							// If no such app is installed the ActivityNotFoundException is
							// swallowed, so the tap shows nothing.
							try {
								startActivity(Intent.createChooser(emailIntent, "Send mail..."));
							} catch (android.content.ActivityNotFoundException ex) {
							}
						}
					});


			contactUsButton2.setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
							emailIntent.setData(Uri.parse("mailto:"));

							emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "support@sampleco.example" });
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
							emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Sampleco.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
							try {
								startActivity(Intent.createChooser(emailIntent, "Send mail..."));
							} catch (android.content.ActivityNotFoundException ex) {
							}
						}
					});
        promoImage=(ImageView)findViewById(R.id.promo);
		subImage=(ImageView)findViewById(R.id.sub);
		backImage=(ImageView)findViewById(R.id.back);
		adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);

		//ad block1
		adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
		// skipped load leaves no empty space.
		adsLayout1.setVisibility(adsLayout1.GONE);
		//ad block2
		adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
		adsLayout2.setVisibility(adsLayout2.GONE);

		adsCrossLayout1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){

			}
		});
		adsCrossLayout2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){

			}
		});

		promoImage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),GiftActivity.class);
				startActivity(intent);
			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Going through the overridden onBackPressed means the back arrow also steps the
				// launch counter and may show the rating dialog.
				onBackPressed();
			}
		});

		//concept of call clear memory
		System.gc();
		Runtime.getRuntime().gc();
		memoryHelper.clear();
		
		//ad block1 - start blocks
		if(paymentChecked){
			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
			AdRequest adRequest1 =new AdRequest(adRequestBuilder1);
			topAdView.loadAd(adRequest1);
			topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded()
                {
                    // Reveals both the AdView and its container, undoing the GONE set earlier.
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
			});


			//ad block2 - start blocks
			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
			AdRequest adRequest2 =new AdRequest(adRequestBuilder2);
			bottomAdView.loadAd(adRequest2);
			bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded()
                {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
			});
		}

	}
    

	/**
	 * Reloads the flags each time the activity becomes visible, so values written while it was
	 * stopped take effect in the click handlers.
	 */
	@Override
	public void onStart() {
		//get the lock info about pro
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		proLocked=proPrefs.getBoolean("lock",true);
		//check the payment prefs
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked=paymentPrefs.getBoolean("check", true);
		//get the launch count
		myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);

		// Falls back to the current field value, not 0, when the key is missing.
		launchCount=myPrefs.getInt("key", launchCount);

		otherPrefs = getSharedPreferences("my pref1",Context.MODE_PRIVATE);
		int ads=otherPrefs.getInt("ads",0);

		super.onStart();
	}

	/**
	 * Handles each result from the billing client. OK: takes the first queried in-app purchase's
	 * value as orderNumber, applies the pendingAction branch, closes this screen and opens
	 * MainActivity, then consumes each PURCHASED item. ITEM_ALREADY_OWNED applies the same branch
	 * without navigating or consuming; USER_CANCELED and other codes change nothing.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		int responseCode = billingResult.getResponseCode();
		if (responseCode == BillingClient.BillingResponseCode.OK) {
			// Only index 0 of the queried list is read, so with several owned items only the first
			// supplies orderNumber.
			PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
			orderNumber = result.getPurchasesList().get(0).a();
			result.getPurchasesList().get(0).a();
			// Example: after an unlock tap (code 1) with pro locked, "lock" is saved as false in
			// the "pro" prefs and proLocked follows, so the next unlock tap opens AllProfeatures.
			if (pendingAction == 2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (proLocked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}
			} else if (pendingAction == 3) {

				// Stores the order number under "dietitian" and a message under "info" through the
				// editor, then reads "dietitian" back with a single-space default.
				SharedPreferences.Editor edit = dietPrefs.edit();
				//storing the information to prefs
				AppUtils.putStrings(edit, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");


				orderNumber = dietPrefs.getString("dietitian", " ");

				String info = myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {

				//storing the information to prefs
				AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");


				String dietKey = myPrefs.getString("diet.chart", "");

				String info1 = myPrefs.getString("info1", "");
			}


			// finish() only schedules the close, so the loop below still runs and consumes the
			// items while MainActivity starts.
			finish();
			Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(mainIntent);

			for (Purchase purchase : purchases) {
				// Items in any other state, such as PENDING, are skipped.
				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

					final String purchaseToken = purchase.getPurchaseToken();
					// A missing token throws IllegalArgumentException out of the callback; items
					// earlier in the list have already been sent for consumption.
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					ConsumeParams consumeParams =
							ConsumeParams.newBuilder()
									.setPurchaseToken(purchaseToken)
									.build();
					// Consuming lets the same in-app product be bought again; the outcome is
					// delivered to SymptomsPrefsResultListener.
					billingClient.consumeAsync(consumeParams,new SymptomsPrefsResultListener(this));

				}

			}

		} else {
			if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
			} else {
				// An already owned item is treated like a purchase for the stored flags, so the
				// user still gets the unlock; nothing is consumed and the screen stays open.
				if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
					if (pendingAction == 2) {
						if (paymentChecked) {
							AppUtils.saveBoolean(paymentPrefs, "check", false);
							paymentChecked = false;
						}
					} else if (pendingAction == 1) {
						if (proLocked) {
							AppUtils.saveBoolean(proPrefs, "lock", false);
							proLocked = false;
						}
					} else if (pendingAction == 3) {

						SharedPreferences.Editor edit = dietPrefs.edit();
						//storing the information to prefs
						AppUtils.putStrings(edit, "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");


						orderNumber = dietPrefs.getString("dietitian", " ");

						String info = myPrefs.getString("info", " ");

					} else if (pendingAction == 4) {

						//storing the information to prefs
						AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");


						String dietKey = myPrefs.getString("diet.chart", "");

						String info1 = myPrefs.getString("info1", "");
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		// The ad views exist only when ads were requested in onCreate, hence the null checks;
		// destroying them releases their resources before the activity goes.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		try {
			// Failures while clearing the cache are printed and do not stop the rest of the
			// teardown.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();


		try {
			PurchaseApplication.initialize();
			//always ends in the handler below
			throw null;

		} catch (Exception ex) {
			// Whatever initialize throws is logged here too, so no Exception leaves onDestroy from
			// this block.
			AppUtils.logException("Exception: ", ex, "Constraints");
		}

	}

	/**
	 * Deletes a file or a directory tree depth first, children before their parent, since
	 * File.delete removes only empty directories. Returns false for null or a path that is neither
	 * file nor directory, and stops at the first entry that cannot be deleted, leaving the rest in
	 * place. Example: dir holding a.txt and sub/b.txt deletes a.txt, b.txt, sub, then dir, in the
	 * order list() returns, and returns true.
	 */
	public static boolean deleteRecursive(File dir)
	{
		if(dir!=null && dir.isDirectory()){
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(dir, children[i]));
				if (!success)
				{
					return false;
				}
			}
			return dir.delete();
		}
		else if(dir!= null && dir.isFile()){
			return dir.delete();
		}
		else
		{
			return false;
		}
	}

	@Override
	public void onBackPressed()
	{
		//increment launch count
		if(launchCount==0){
			launchCount=1;
			myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key",launchCount);
			editor.apply();
		}else if(launchCount==1){
			launchCount=2;
			myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key",launchCount);
			editor.apply();
		}else if(launchCount==2){
			launchCount=3;
			myPrefs = getSharedPreferences("MyPref",Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key",launchCount);
			editor.apply();
		}

		// At 3 the dialog takes the place of finish(), so the activity stays open; since 3 is not
		// stepped further, each later back press shows the dialog again while the count stays 3.
		if(launchCount==3){

            rateDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because an AlertDialog builds its own layout when
            // first shown, which would replace a view set earlier; setCancelable(false) stops back
            // presses and outside touches from dismissing it.
            rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

			// These lookups work only after setContentView above has installed the rateus layout.
			final Button buttonAwesome = (Button)rateDialog.findViewById(R.id.bawesome);
			final Button buttonReason = (Button)rateDialog.findViewById(R.id.breason);
			final Button buttonLater = (Button)rateDialog.findViewById(R.id.blater);
            // Each button's action lives in a listener that is handed this activity.
            buttonAwesome.setOnClickListener(new SymptomsAppLinkListener(this));

            buttonLater.setOnClickListener(new SymptomsResetListener(this));
            buttonReason.setOnClickListener(new FibromyalgiaEmailListener(this));

        }

        else{
            finish();
        }
        
    }

}
