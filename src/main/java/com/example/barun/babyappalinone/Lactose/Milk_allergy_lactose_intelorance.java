/*
 * Shows a lactose information screen with purchase buttons, ads and a rate-us prompt, and reacts
 * to billing results. Button taps only store a code in pendingAction. The billing callback d then
 * reads that code to change flags in the "payment" or "pro" preferences, or to write strings to
 * other preference files. On success it reopens MainActivity and consumes qualifying purchases.
 * paymentCheck, read in onCreate, decides whether ads are loaded at all, and proLock decides how
 * the unlock buttons look and act. Back presses count up to a stored limit before the rate dialog
 * appears, and onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Lactose;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.w.u;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.diet.listeners2.MilkRateAppClickListener;
import app.diet.listeners2.MilkResetPrefClickListener;
import app.diet.listeners2.MilkEmailFeedbackClickListener;
import app.diet.listeners2.MilkPurchaseStateListener;
import app.diet.listeners2.MilkBillingSetupListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.About;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The activity is itself the PurchasesUpdatedListener, so purchase results arrive in d on this
 * same instance.
 */
public class Milk_allergy_lactose_intelorance extends Activity implements
		PurchasesUpdatedListener {

	
	public TextView contentText1,contentText2,contentText3,appNameText;
	public ImageView backImage,aboutImage;
	public AdView adView1,adView2;
	/**
	 * mainPrefs is "MyPref", holding visitCount under "key"; dietPrefs is "ashish"; proPrefs is
	 * "pro", holding "lock"; paymentPrefs is "payment", holding "check".
	 */
	public SharedPreferences mainPrefs,dietPrefs,proPrefs,paymentPrefs;
	public MemoryCache helper = new MemoryCache();
	/**
	 * Read once in onCreate and advanced only by onBackPressed, from 0 up to 3.
	 */
	public int visitCount;
	public Button orderButton,consultButton,unlockProButton,contactUsButton;
	public Button orderButton1,consultButton1,unlockProButton1,contactUsButton1;
	public String dietitianInfo;
	public LinearLayout adsCross1,adsCross2,adsCross3,adContainer1,adContainer2,adContainer3;
    public FrameLayout adPlaceholder;
	public AlertDialog rateDialog;
	public BillingClient billingClient;
	/**
	 * Set by the last button tapped and read in d: 1 for the unlock buttons, 3 for consult and 4
	 * for order. d also handles 2, which clears the payment flag. The starting value 0 matches no
	 * branch, so only the restart and consumption steps run.
	 */
	public int pendingAction;
	/**
	 * paymentCheck true means the ad block in onCreate runs; proLock true means the unlock buttons
	 * still offer the purchase. Both read true when their preference was never written.
	 */
	public boolean paymentCheck,proLock;
	
	@Override
	public void d(BillingResult billingResult, List<Purchase> purchase) {
		// The code branches on this value: 0 applies the pending action, reopens MainActivity and
		// consumes purchases; 1 does nothing; 7 applies the pending action only.
		int responseCode= billingResult.a;
		if(responseCode == 0){
			// Both indices are 0, so dietitianInfo and the second lookup both take the first entry
			// of the list returned by billingClient.c("inapp").
			int dynmaicSku=0,progresSku=0;
			Purchase.PurchasesResult queryPurchase = billingClient.c("inapp");
			Purchase item_id = queryPurchase.a.get(dynmaicSku);
			dietitianInfo = item_id.a();
			Purchase item_id1 = queryPurchase.a.get(progresSku);
			item_id1.a();
			// Example: after a tap on unlock while locked, pendingAction is 1 and proLock is true,
			// so false is passed for "lock" and the field is cleared. A later call with proLock
			// already false skips the write.
			if(pendingAction == 2){
				if(paymentCheck) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentCheck =false;
				}}
			else if(pendingAction == 1){
				if(proLock) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLock=false;
				}}
			else if(pendingAction == 3){
				// dietitianInfo, taken from the first purchase entry, goes under "dietitian", and
				// a fixed instruction goes under "info", through an editor of dietPrefs.
				// "dietitian" is then read back into the field, with a single space as the
				// default.
				AppUtils.putStrings(dietPrefs.edit(), "dietitian",dietitianInfo ,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianInfo = dietPrefs.getString("dietitian", " ");
				mainPrefs.getString("info", " ");
			}
			else if(pendingAction == 4){
				// The order action passes empty strings for "diet.chart" and "info1" against
				// "sampleuser", a preference file apart from the four held in fields.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
				mainPrefs.getString("diet.chart", "");
				mainPrefs.getString("info1", "");}

			// finish() only schedules the close, so the consume loop below still runs after it;
			// MainActivity is opened in this screen's place.
			Milk_allergy_lactose_intelorance.this.finish();
			startActivity(new Intent(getApplicationContext(), MainActivity.class));

			for (Purchase purchase1 : purchase) {
				// Only purchases whose b() equals 1 get a ConsumeParams carrying the token from
				// c(). A null token throws IllegalArgumentException and stops the loop, and each
				// purchase gets its own MilkPurchaseStateListener.
				if (purchase1.b() == 1) {

					String purchaseToken= purchase1.c();
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchaseToken;
					MilkPurchaseStateListener listener = new MilkPurchaseStateListener(this);
					 billingClient.a(consumeParams, listener);
				}}

		} else if (responseCode == 1) {
			// canceled by the user: nothing to do
		} else if (responseCode == 7) {
		// Code 7 makes the same flag and preference changes as code 0, but it neither reopens
		// MainActivity nor consumes anything.
		if(pendingAction == 2){
			if(paymentCheck) {
				AppUtils.saveBoolean(paymentPrefs, "check", false);
				paymentCheck=false;
			}}
		else if(pendingAction == 1){
			if(proLock) {
				AppUtils.saveBoolean(proPrefs, "lock", false);
				proLock=false;
			}}
		else if(pendingAction == 3){
			AppUtils.putStrings(dietPrefs.edit(), "dietitian",dietitianInfo ,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
			dietitianInfo = dietPrefs.getString("dietitian", " ");
			mainPrefs.getString("info", " ");
		}
		else if(pendingAction == 4){
			AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
			mainPrefs.getString("diet.chart", "");
			mainPrefs.getString("info1", "");}
		}
}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_milk_allergy_lactose_intelorance);
			
			contentText1=(TextView)findViewById(R.id.tv1);
			contentText2=(TextView)findViewById(R.id.tv2);
			contentText3=(TextView)findViewById(R.id.tv3);
			backImage=(ImageView)findViewById(R.id.imgback);
			aboutImage=(ImageView)findViewById(R.id.imgabout);
			appNameText=(TextView)findViewById(R.id.appname);
			
			getResources().getString(R.string.app_name);
			appNameText.setText(getResources().getString(R.string.lactose_main2));
			
			contentText1.setText(Html.fromHtml(getResources().getString(R.string.lactose_content05)));
			contentText2.setText(Html.fromHtml(getResources().getString(R.string.lactose_content50)));
			contentText3.setText(Html.fromHtml(getResources().getString(R.string.lactose_content51)));
			
			paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
			paymentCheck = paymentPrefs.getBoolean("check", true);
			mainPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			// visitCount is passed as its own default; fields start at 0, so a missing "key" gives
			// 0.
			visitCount = mainPrefs.getInt("key", visitCount);
			proPrefs=getSharedPreferences("pro", MODE_PRIVATE);
			proLock=proPrefs.getBoolean("lock", true);
			
			// Two button sets come from the included layouts include and include1, whose ids
			// differ only by the suffix 1. Every listener below is registered once per set with
			// the same behaviour.
			orderButton=(Button)(findViewById(R.id.include)).findViewById(R.id.order);
			consultButton=(Button)(findViewById(R.id.include)).findViewById(R.id.consult);
			contactUsButton=(Button)(findViewById(R.id.include)).findViewById(R.id.contact_us);
			unlockProButton=(Button)(findViewById(R.id.include)).findViewById(R.id.unlock_pro);
			
			orderButton1=(Button)(findViewById(R.id.include1)).findViewById(R.id.order1);
			consultButton1=(Button)(findViewById(R.id.include1)).findViewById(R.id.consult1);
			contactUsButton1=(Button)(findViewById(R.id.include1)).findViewById(R.id.contact_us1);
			unlockProButton1=(Button)(findViewById(R.id.include1)).findViewById(R.id.unlock_pro1);
			
			
			dietPrefs=getSharedPreferences("ashish", MODE_PRIVATE);
			dietitianInfo = dietPrefs.getString("dietitian", "");
			dietPrefs.getString("info", "");
			dietPrefs.getString("diet.chart", "");
			dietPrefs.getString("info1", "");
			
			
			// The drawable reflects proLock only as it stood at creation. After code 0, d finishes
			// this screen anyway.
			if(proLock){
				unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
				
			}
			else{
				unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
				
			}
			// The client is created before the connection starts on the next line, and the
			// activity is passed in as the listener that d implements.
			billingClient = new BillingClientImpl(null, true, this, this);

			/** Start a connection to Google Play  **/
			billingClient.e(new MilkBillingSetupListener(this));
			
			consultButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				try {
					// The tap only records the action; nothing is bought here, and d acts on it
					// when a result arrives.
					pendingAction = 3;
				} catch (
				IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Milk_allergy_lactose_intelorance.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
				}
			});

			
			consultButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				try {
					pendingAction = 3;
				} catch (
				IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Milk_allergy_lactose_intelorance.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
				}
			});
			
			orderButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				try {
					pendingAction = 4;
				} catch (
				IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Milk_allergy_lactose_intelorance.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
				}
			});

			
			orderButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				try {
					pendingAction = 4;
				} catch (
				IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Milk_allergy_lactose_intelorance.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
				}
			});

			unlockProButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// While locked, the tap records pendingAction 1; once unlocked, it opens
					// AllProfeatures instead.
					if(proLock){
						try {
							pendingAction = 1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(Milk_allergy_lactose_intelorance.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if(!proLock){
						Intent i = new Intent(Milk_allergy_lactose_intelorance.this, AllProfeatures.class);
						startActivity(i);
					}
				}
			});

			unlockProButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(proLock){
						try {
							pendingAction = 1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(Milk_allergy_lactose_intelorance.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if(!proLock){
						Intent i = new Intent(Milk_allergy_lactose_intelorance.this, AllProfeatures.class);
						startActivity(i);
					}
				}
			});
			
			contactUsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and
					// recipient, subject and body travel as extras. The app name is read from
					// resources on each tap. If no app can handle the intent,
					// ActivityNotFoundException is caught and the tap does nothing.
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:" + "\n\n");
					try {
					    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (ActivityNotFoundException ex) {
					}
				}
			});

			contactUsButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@helpdesk.example" });
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+ getResources().getString(R.string.app_name));
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:" + "\n\n");
					try {
					    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (ActivityNotFoundException ex) {
					}
				}
			});

			
            adsCross1=(LinearLayout)findViewById(R.id.AdsCross1);
            adsCross2=(LinearLayout)findViewById(R.id.AdsCross2);
            adsCross3=(LinearLayout)findViewById(R.id.AdsCross3);
            adContainer1 = (LinearLayout) findViewById(R.id.linearads1);
            adContainer2 = (LinearLayout) findViewById(R.id.linearads2);
            adContainer3 = (LinearLayout) findViewById(R.id.linearads3);
            // All three ad containers start hidden, and each is shown only when its ad reports
            // loaded, so a failed load leaves no empty space.
            adContainer1.setVisibility(View.GONE);
            adContainer2.setVisibility(View.GONE);
            adContainer3.setVisibility(View.GONE);
            
            adsCross1.setOnClickListener(new View.OnClickListener() {
           	 @Override
           	 public void onClick(View view) {
           	 }
           });
           
           adsCross2.setOnClickListener(new View.OnClickListener() {
               	 @Override
               	 public void onClick(View view) {
               	 }
               });
           
           adsCross3.setOnClickListener(new View.OnClickListener() {
               	 @Override
               	 public void onClick(View view) {
               	 }
               });

		
		// This whole block, including the placeholder call, runs only while paymentCheck is true.
		// Otherwise adView1 and adView2 stay null, which onDestroy checks for.
		if(paymentCheck){adView1 = (AdView) findViewById(R.id.adView1);
    	AdRequest.Builder builder0=AppUtils.newAdRequestBuilder(adView1,View.GONE);
    	AdRequest adRequest=new AdRequest(builder0);
		adView1.loadAd(adRequest);
		// onAdLoaded reveals both the ad view and its container; the second ad below follows the
		// same pattern.
		adView1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView1.setVisibility(View.VISIBLE);
				adContainer1.setVisibility(View.VISIBLE);}
			});
		
		adView2=(AdView) findViewById(R.id.adView2);
		AdRequest.Builder builder1=AppUtils.newAdRequestBuilder(adView2,View.GONE);
		AdRequest adRequest2=new AdRequest(builder1);
		adView2.loadAd(adRequest2);
		adView2.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView2.setVisibility(View.VISIBLE);
			    adContainer2.setVisibility(View.VISIBLE);}
			});
		
		adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		u.a(Milk_allergy_lactose_intelorance.this, adPlaceholder, adContainer3);
		}

		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		
		aboutImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), About.class);
				startActivity(i);
			}
		});
		
	}
	
@Override
public void onBackPressed() {
	// Each back press advances visitCount one step and stores it under "key" in MyPref. From 0 it
	// stores 1 and finishes, from 1 it stores 2 and finishes. The press that moves 2 to 3 falls
	// through to the check below and shows the dialog at once.
	if(visitCount ==0){
		visitCount =1;
		mainPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit(); 
		editor.putInt("key", visitCount );
		editor.apply();}
	
    else if(visitCount ==1){
    	visitCount =2;
        mainPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit(); 
		editor.putInt("key", visitCount );
		editor.apply(); }
    	
    else if(visitCount ==2){
    	visitCount =3;
        mainPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
		SharedPreferences.Editor editor = mainPrefs.edit(); 
		editor.putInt("key", visitCount );
		editor.apply(); }
		
	// Once visitCount is 3, no branch above changes it, so every later back press shows the dialog
	// instead of closing.
	if(visitCount ==3){
	rateDialog = new AlertDialog.Builder(Milk_allergy_lactose_intelorance.this).create();
	rateDialog.show();
	// The content is set after show(), and the buttons are looked up afterwards from the rateus
	// layout. setCancelable(false) stops the back key or an outside tap from dismissing it,
	// leaving the three buttons to handle it.
	rateDialog.setContentView(R.layout.rateus);
    rateDialog.setCancelable(false);
	rateDialog.setTitle("");
	Button rateButton=(Button)rateDialog.findViewById(R.id.bawesome);
	Button noButton=(Button)rateDialog.findViewById(R.id.breason);
	Button laterButton=(Button)rateDialog.findViewById(R.id.blater);
	
	rateButton.setOnClickListener(new MilkRateAppClickListener(Milk_allergy_lactose_intelorance.this));
	laterButton.setOnClickListener(new MilkResetPrefClickListener(Milk_allergy_lactose_intelorance.this));
	noButton.setOnClickListener(new MilkEmailFeedbackClickListener(Milk_allergy_lactose_intelorance.this));
	}
	else {finish();}
}

@Override
public void onDestroy() {
	// The ad views exist only if paymentCheck was true in onCreate, hence the null checks before
	// destroy.
	if (adView1 != null) adView1.destroy();
	if (adView2 != null) adView2.destroy();
	super.onDestroy();
	try {
		// Failures while deleting the cache are caught and printed, so teardown still reaches the
		// calls below.
		deleteRecursive(getCacheDir());
	} catch (Exception e) {e.printStackTrace();}
	AppUtils.cleanUp();
	helper.clear();
	try {PurchaseApplication.initialize();
		// always ends in a NullPointerException, which is logged below
		throw null;
	    } catch (Exception e) {AppUtils.logException("Exception: ", e, "Constraints");
	}
}
	
	/**
	 * Deletes depth-first and returns false on null input or a path that is neither file nor
	 * directory. It also returns false at the first child that fails, leaving the remaining
	 * children and the directory in place. Otherwise it returns the result of deleting the path
	 * itself. Example: a directory holding files a and b deletes a, then b, then the directory,
	 * and returns true.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if(fileOrDirectory==null)
			return false;

		if (fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list())
				if(!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			return fileOrDirectory.delete();
		}else if (fileOrDirectory.isFile())
			return fileOrDirectory.delete();
		return false;
	}
   }
