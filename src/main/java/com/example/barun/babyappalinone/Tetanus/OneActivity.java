/*
 * Shows a page of HTML-formatted text and images, with two button bars, two banner ads and an
 * in-app purchase flow. Flags kept in shared preferences drive the screen: "pro"/"lock" sets the
 * unlock button's image and action, "payment"/"check" decides whether ads load, and "MyPref"/"key"
 * counts back presses toward a rating dialog. Button taps only record a number in pendingAction.
 * Later, onPurchasesUpdated reads that number to choose which preference to rewrite, then consumes
 * purchased items and moves on to MainActivity. onStart reloads the same flags each time the
 * screen starts.
 */
package com.example.barun.babyappalinone.Tetanus;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.purchase.ui2.OneRateClickListener;
import app.purchase.ui2.OneDismissClickListener;
import app.purchase.ui2.OneEmailClickListener;
import app.purchase.ui2.OneBillingListener;
import app.purchase.ui2.OneActivityResultListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that billing results for the client built in onCreate
 * arrive in onPurchasesUpdated below.
 */
public class OneActivity extends Activity implements PurchasesUpdatedListener{
	public TextView tv11,tv11i,tv12,tv13,tv13i,tv14,tv15;
	public MemoryCache helper=new MemoryCache();
	public ImageView image1,image2,image3,image4,image5,promo,sub,back;
	public Button order,consult,contact_us,unlock_pro,orders,consults,contact_uss,unlock_pros;
	public SharedPreferences myPrefs,paymentPrefs,adsPrefs,proPrefs,orderPrefs;
	/**
	 * Both default to true when no value is stored. locked chooses the unlock button image and
	 * what a tap does, and checked decides whether the banner ads are requested.
	 */
	public boolean locked,checked;
	public LinearLayout  linearlayout31, linearlayout32,linearlayout21, linearlayout22; 
	public AdView adview1,adview2;
	/**
	 * Set to 1, 3 or 4 by button taps and read in onPurchasesUpdated. It stays 0 until a button is
	 * tapped, and no branch there matches 0.
	 */
	public int pendingAction;
	/**
	 * Back-press counter saved under "key" in "MyPref". It climbs 0, 1, 2, 3 and then stays at 3.
	 */
	public int rateCount;
	public String dietitianCode;
	public AlertDialog rateDialog;
	public BillingClient billingClient;

	@Override
	public void onBackPressed(){


		// Each press raises the counter by one until it reaches 3 and saves it at once, so the
		// count survives restarts. A value of 3 matches no branch and is left as is.
		if(rateCount == 0){
			rateCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateCount);
			editor.apply();

		}else if(rateCount == 1){
			rateCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateCount);
			editor.apply();

		}else if(rateCount == 2){
			rateCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateCount);
			editor.apply();
		}

		// Checked after the increment, so the press that moves the count from 2 to 3 opens the
		// dialog. For example, from a stored 0 the first two presses leave the screen, and the
		// third and every later press show the dialog.
		if (rateCount == 3) {
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			// The layout is set after show(), and the three button lookups below search this
			// layout.
			rateDialog.setContentView(R.layout.rateus);
			// Not cancelable, so the back key and taps outside the dialog do not close it.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");


			Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button breason = (Button) rateDialog.findViewById(R.id.breason);
			Button blater = (Button) rateDialog.findViewById(R.id.blater);

			// Each of the three listeners is given this activity.
			bawesome.setOnClickListener(new OneRateClickListener(this));

			blater.setOnClickListener(new OneDismissClickListener(this));

			breason.setOnClickListener(new OneEmailClickListener(this));

		}else {
			finish();

		}
	}   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The text views are filled first, then the saved flags are read and the buttons wired,
		// and ads are requested last and only when checked is true.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one_tent);

		/** Setting Text from String file **/
		tv11 = (TextView) findViewById(R.id.tv11);
		// Html.fromHtml turns the markup in the string resource into styled text. The same is done
		// for each text view below.
		tv11.setText(Html.fromHtml(getResources().getString(R.string.one_tent)));

		tv11i = (TextView) findViewById(R.id.tv11i);
		tv11i.setText(Html.fromHtml(getResources().getString(R.string.onei_tent)));

		tv12 = (TextView) findViewById(R.id.tv12);
		tv12.setText(Html.fromHtml(getResources().getString(R.string.one1_tent)));

		tv13 = (TextView) findViewById(R.id.tv13);
		tv13.setText(Html.fromHtml(getResources().getString(R.string.one2_tent)));

		tv13i = (TextView) findViewById(R.id.tv13i);
		tv13i.setText(Html.fromHtml(getResources().getString(R.string.one2i_tent)));

		tv14 = (TextView) findViewById(R.id.tv14);
		tv14.setText(Html.fromHtml(getResources().getString(R.string.one3_tent)));

		tv15 = (TextView) findViewById(R.id.tv15);
		tv15.setText(Html.fromHtml(getResources().getString(R.string.one4_tent)));

		paymentPrefs= this.getSharedPreferences("payment", Context.MODE_PRIVATE);
		// Defaults to true, so ads load until a purchase result stores false.
		checked= paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// When nothing is stored, the field's current value is the default, which is 0 on a new
		// activity.
		rateCount = myPrefs.getInt("key", rateCount);

		adsPrefs = this.getSharedPreferences("my pref1",Context.MODE_PRIVATE);
		int ad = adsPrefs.getInt("ads", 0);

		/** Setting Actionbar features **/
		promo = (ImageView) findViewById(R.id.promo);
		sub = (ImageView) findViewById(R.id.sub);
		back= (ImageView) findViewById(R.id.back);

		proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
		// Defaults to true, so pro starts locked until a purchase result stores false.
		locked = proPrefs.getBoolean("lock", true);

		// The two included bars, include and include1, each hold the same four buttons. Every
		// listener below is set on both copies so they behave the same.
		order = findViewById(R.id.include).findViewById(R.id.order);
		consult = findViewById(R.id.include).findViewById(R.id.consult);
		contact_us = findViewById(R.id.include).findViewById(R.id.contact_us);
		unlock_pro = findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orders = findViewById(R.id.include1).findViewById(R.id.order1);
		consults = findViewById(R.id.include1).findViewById(R.id.consult1);
		contact_uss = findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlock_pros = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		orderPrefs= this.getSharedPreferences("ashish", Context.MODE_PRIVATE);
		// dietitianCode is overwritten later in onPurchasesUpdated.
		dietitianCode = orderPrefs.getString("dietitian","");
		String orderNumber = orderPrefs.getString("info","");
		String chartCode =  orderPrefs.getString("diet.chart","");
		String chartNumber =  orderPrefs.getString("info1","");

		// An unlocked user sees the go-to-pro image on both bars, and a locked user sees the
		// unlock image.
		if(!locked){	
			unlock_pro.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlock_pros.setBackgroundResource(R.drawable.go_to_pro_feature);
		}else{
			unlock_pro.setBackgroundResource(R.drawable.unlock_pro);
			unlock_pros.setBackgroundResource(R.drawable.unlock_pro);
		}


		// The activity is passed twice, once as itself and once as the PurchasesUpdatedListener it
		// implements. A OneBillingListener built on the activity is then handed to e.
		billingClient = new BillingClientImpl(null, true, this, this);
		billingClient.e(new OneBillingListener(this));
		
		consult.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					try{
						// Only records action 3. The value takes effect when onPurchasesUpdated
						// runs.
						pendingAction =3;
					}catch(IllegalStateException er){
						er.printStackTrace();
						Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
		consults.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					try{
						pendingAction =3;
					}catch(IllegalStateException er){
						er.printStackTrace();
						Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});

		order.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					try{
						// Records action 4, which onPurchasesUpdated reads to write the
						// "diet.chart" and "info1" entries.
						pendingAction =4;
					}catch(IllegalStateException er){
						er.printStackTrace();
						Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
		orders.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					try{
						pendingAction =4;
					}catch(IllegalStateException er){
						er.printStackTrace();
						Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
		unlock_pro.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					// While locked, a tap records action 1. Once unlocked, the same button opens
					// AllProfeatures instead.
					if(locked){
						try{
							pendingAction =1;

						}catch(IllegalStateException er){
							er.printStackTrace();
							Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}else if(!locked){
						Intent k=new Intent(OneActivity.this, AllProfeatures.class);
						startActivity(k);
					}
				}
			});
		unlock_pros.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View p1){
					if(locked){
						try{
							pendingAction =1;
						}catch(IllegalStateException er){
							er.printStackTrace();
							Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}	
					}else if(!locked){
						Intent k=new Intent(OneActivity.this, AllProfeatures.class);
						startActivity(k);
					}
				}
			});

		contact_us.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
					// recipient, subject and body come from extras, and the app name from
					// resources fills the subject and body.
					Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
					intent.setData(Uri.parse("mailto:"));
					intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@supportdesk.example"});
					intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
					intent.putExtra(Intent.EXTRA_TEXT, "Dear supportdesk.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
					try {
						// If no app can handle the intent, the exception is swallowed and the tap
						// does nothing.
						startActivity(Intent.createChooser(intent, "Send mail..."));
					} catch (android.content.ActivityNotFoundException ex) {
					}

				}
			});
		// Same email intent as contact_us, for the second bar's button.
		contact_uss.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
					intent.setData(Uri.parse("mailto:"));
					intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@supportdesk.example"});
					intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
					intent.putExtra(Intent.EXTRA_TEXT, "Dear supportdesk.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
					try {
						startActivity(Intent.createChooser(intent, "Send mail..."));
					} catch (android.content.ActivityNotFoundException ex) {
					}

				}
			});

		/**Initializing ImageViews**/
		image1 = (ImageView) findViewById(R.id.image1);
		image2 = (ImageView) findViewById(R.id.image2);
		image3 = (ImageView) findViewById(R.id.image3);
		image4 = (ImageView) findViewById(R.id.image4);
		image5 = (ImageView) findViewById(R.id.image5);
		image1.setBackgroundResource(R.drawable.oneone_tent);
		image2.setBackgroundResource(R.drawable.onetwo_tent);
		image3.setBackgroundResource(R.drawable.onethree_tent);
		image4.setBackgroundResource(R.drawable.onefour_tent);
		image5.setBackgroundResource(R.drawable.onefive_tent);

		/**Initializing Layouts**/
		linearlayout31 = (LinearLayout) findViewById(R.id.AdsCross1);
		linearlayout32 = (LinearLayout) findViewById(R.id.AdsCross2);
		linearlayout21 = (LinearLayout) findViewById(R.id.linearads1);
		linearlayout22 = (LinearLayout) findViewById(R.id.linearads2);
		// Both ad containers start hidden and are shown only from onAdLoaded. An ad that is
		// skipped or never loads leaves no empty space.
		linearlayout21.setVisibility(View.GONE);
		linearlayout22.setVisibility(View.GONE);
		linearlayout31.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {
				}

			});
		linearlayout32.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {
				}

			});
		//ActionBar Items
		promo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The promo icon opens GiftActivity, using the application context.
					Intent intent1 = new Intent(getApplicationContext(), GiftActivity.class);
					startActivity(intent1);
				}
			});
		back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) { 
					// The back icon runs the same counter logic as the hardware back key, so it
					// also counts toward the rating dialog.
					onBackPressed();
				}
			});

		/** Run the GC to remove all garbage**/
		System.gc();
		Runtime.getRuntime().gc();
		try{
			// A failure in clear is logged through AppUtils and does not stop onCreate.
			helper.clear();
		}catch(Exception exp){
			AppUtils.logException("Exception: ",exp,"Constraints");
		}
		/**Banner Ads Code**/
		if(checked){
			adview1 = (AdView)findViewById(R.id.adView1);
			// The builder is made with the ad view and GONE. The view is made VISIBLE only in
			// onAdLoaded below.
			AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adview1,View.GONE);
			AdRequest adRequest=new AdRequest(builder);
			adview1.loadAd(adRequest);			
			// Once an ad arrives, both the ad view and its container become visible.
			adview1.setAdListener(new AdListener(){
					@Override
					public void onAdLoaded(){
						((View) adview1).setVisibility(View.VISIBLE);
						((View) linearlayout21).setVisibility(View.VISIBLE);

					}
				});

			adview2 = (AdView)findViewById(R.id.adView2);
			// Same steps for the second banner, reusing the builder and request variables.
			builder=AppUtils.newAdRequestBuilder(adview2,View.GONE);
			adRequest=new AdRequest(builder);
			adview2.loadAd(adRequest);           
			adview2.setAdListener(new AdListener(){
					@Override
					public void onAdLoaded(){
						((View) adview2).setVisibility(View.VISIBLE);
						((View) linearlayout22).setVisibility(View.VISIBLE);

					}});
		}
	}
	@Override
	public void onDestroy(){
		// The null checks cover the case where checked was false and the ad views were never
		// created.
		if (adview1 != null) adview1.destroy();
		if (adview2 != null) adview2.destroy();
		super.onDestroy(); 
		// Setting resource 0 removes each image's background drawable.
		image1.setBackgroundResource(0);
		image2.setBackgroundResource(0);
		image3.setBackgroundResource(0);
		image4.setBackgroundResource(0);
		image5.setBackgroundResource(0);
		try
		{
			// Deletes the cache directory itself as well as its contents. Any exception is printed
			// and does not stop the steps that follow.
			deleteDirectory(getCacheDir());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try{
			PurchaseApplication.initialize();
			// always ends in the catch below
			throw null;
		}catch(Exception exp){
			AppUtils.logException("Exception: ",exp,"Constraints");
		}
	}

	/**
	 * Deletes a file, or a directory tree depth first, and returns true only if every child and
	 * then dir itself were deleted. It stops at the first child that fails, leaving the rest in
	 * place. Null or a path that is neither a file nor a directory returns false. For example,
	 * with cache/a/b.txt it deletes b.txt, then a, then cache.
	 */
	public static boolean deleteDirectory(File dir)
    {

		if (dir != null && dir.isDirectory())
		{
			String[] children = dir.list();

			for (int i = 0; i < children.length; i++)
			{
				boolean success = deleteDirectory(new File(dir, children[i]));
				if (!success)
				{
					return false;
				}
			}

			// The directory is now empty so delete it

			return dir.delete();
		}
		else if (dir != null && dir.isFile())
		{
			return dir.delete();
		}
		else
		{
			return false;
		}

	}
	@Override
	public void onStart(){
		// Reloads locked, checked and rateCount each time the activity starts, so values saved
		// while it was stopped are picked up.
		proPrefs = getSharedPreferences("pro",MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);
		paymentPrefs= this.getSharedPreferences("payment", Context.MODE_PRIVATE);
		checked= paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// As in onCreate, the field's current value is the default when nothing is stored.
		rateCount = myPrefs.getInt("key", rateCount);
		adsPrefs = this.getSharedPreferences("my pref1",Context.MODE_PRIVATE);
		int ad = adsPrefs.getInt("ads", 0);

		super.onStart();
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases){

		// The value read from a is compared against BillingResponseCode constants. Only OK,
		// USER_CANCELED and ITEM_ALREADY_OWNED are handled, and any other code does nothing.
		int responseCode = billingResult.a; 
		if (responseCode == BillingClient.BillingResponseCode.OK){
			// Calls c with SkuType.INAPP and takes element 0 of the result. The string from its
			// a() replaces dietitianCode.
			Purchase.PurchasesResult purchasesResult= billingClient.c(BillingClient.SkuType.INAPP);
			final Purchase purchase2= purchasesResult.a.get(0);
			dietitianCode=purchase2.a();
			final Purchase purchase3= purchasesResult.a.get(0);
			String orderNumber=purchase3.a();
			// pendingAction picks the change. Action 2 clears checked, which stops banner loads,
			// and action 1 clears locked. Each is written to both the preference and the field so
			// the two agree.
			if(pendingAction==2 ){
				if(checked){
					AppUtils.saveBoolean(paymentPrefs,"check", false);
					checked= false;

				}
			}else if(pendingAction==1){
				if(locked){
					AppUtils.saveBoolean(proPrefs,"lock", false);
					locked= false;
				}
			}else if(pendingAction==3){
				
				SharedPreferences.Editor editor = orderPrefs.edit();
				// Action 3 passes dietitianCode under "dietitian" and a fixed message under "info"
				// to AppUtils.putStrings, then reads "dietitian" back into the field.
				AppUtils.putStrings(editor,"dietitian", dietitianCode,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianCode=orderPrefs.getString("dietitian", " ");
				String orderNumber1 = myPrefs.getString("info", " ");

			}else if(pendingAction==4){
				// Action 4 passes empty strings for "diet.chart" and "info1" to
				// AppUtils.putStrings.
				AppUtils.putStrings(orderPrefs,"diet.chart","", "info1","");
				String chartCode1= myPrefs.getString("diet.chart","");
				String chartNumber=myPrefs.getString("info1","");

			}
			// The screen finishes and MainActivity starts. finish() does not return early, so the
			// consume loop below still runs.
			finish();
			startActivity(new Intent(getApplicationContext(), MainActivity.class));

				
			// Each purchase whose b() equals PurchaseState.PURCHASED is consumed through
			// consumeAsync, so an in-app item can be bought again. A null token throws instead.
			for(Purchase purchase: purchases) {

				if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
					String token = purchase.c();
					if (token == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					ConsumeParams consumeParams = ConsumeParams.newBuilder()
						.setPurchaseToken(token)
						.build();
					// The consume result goes to a OneActivityResultListener built on this
					// activity.
					OneActivityResultListener listener =new OneActivityResultListener(this);		
					billingClient.consumeAsync(consumeParams, listener);

				}
			}
		}else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
			// nothing to do when the user cancels

		}else if(responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){



				// When the item is already owned, the same pendingAction changes as for OK are
				// applied, but without querying purchases, finishing or consuming. For action 3,
				// dietitianCode is whatever the field already holds.
				if(pendingAction==2 ){
					if(checked){
						AppUtils.saveBoolean(paymentPrefs,"check", false);
						checked= false;

					}
				}else if(pendingAction==1){
					if(locked){
						AppUtils.saveBoolean(proPrefs,"lock", false);
						locked= false;
					}
				}else if(pendingAction==3){
					
					SharedPreferences.Editor editor = orderPrefs.edit();
					AppUtils.putStrings(editor,"dietitian", dietitianCode,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianCode=orderPrefs.getString("dietitian", " ");
					String orderNumber1 = myPrefs.getString("info", " ");

				}else if(pendingAction==4){
					AppUtils.putStrings(orderPrefs,"diet.chart","", "info1","");
					String chartCode1= myPrefs.getString("diet.chart","");
					String chartNumber=myPrefs.getString("info1","");

				}


		}
	}


	}
