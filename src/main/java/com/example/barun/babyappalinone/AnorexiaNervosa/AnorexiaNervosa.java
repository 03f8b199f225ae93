/*
 * Shows a three-image topic screen with buttons for unlocking pro, ordering, consulting and
 * mailing support, and links the results of in-app purchases to flags kept in SharedPreferences. A
 * button click records a number in pendingAction. When d later receives a result, that number
 * decides which preference is rewritten: "lock" in "pro", "check" in "payment", or strings in
 * "ashish" and "sampleuser". onCreate and onStart re-read the same "lock" and "check" flags, which
 * choose the unlock button image and whether banner ads load. Back presses are counted in "MyPref"
 * across launches, and the third press opens a rating dialog instead of closing the screen.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialog.action.AnorexiaFeedbackMailListener;
import app.dialog.action.AnorexiaInAppQueryListener;
import app.dialog.action.AnorexiaPurchaseResultHandler;
import app.dialog.action.AppLinkListener;
import app.dialog.action.ResetPrefsListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

public class AnorexiaNervosa extends Activity implements
i {
	public ImageView firstImage, secondImage, thirdImage,promoImage;
	public Button orderButton,consultButton,contactUsButton,unlockProButton;
	public Button orderButton2,consultButton2,contactUsButton2,unlockProButton2;
	public AlertDialog rateDialog;
	public SharedPreferences menuPrefs,paymentPrefs,proPrefs;
	/**
	 * Back-press count, saved as "key" in "MyPref". onBackPressed raises it from 0, 1 or 2, and a
	 * value of 3 opens the rating dialog.
	 */
	public int tapCount;
	/**
	 * Copy of "check" in "payment". It defaults to true when unset, and onCreate requests banner
	 * ads only while it is true.
	 */
	public Boolean paymentChecked;
	/**
	 * Copy of "lock" in "pro". It defaults to true, and while it is true the unlock buttons set
	 * pendingAction instead of opening AllProfeatures.
	 */
	public boolean proLocked;
	/**
	 * Chooses what d applies. The unlock buttons set 1, the consult buttons set 3 and the order
	 * buttons set 4. d also has a branch for 2, and the default 0 matches no branch, so d then
	 * rewrites no preference.
	 */
	public int pendingAction;
	/**
	 * Starts as "dietitian" read from "ashish". On a result of 0, d replaces it with a() of the
	 * first entry from billingClient.c("inapp") before storing it.
	 */
	public String dietitianCode;
	public a_2 billingClient;
	public SharedPreferences dietPrefs;
	public LinearLayout adsCross1Layout,adsCross3Layout,topAdsLayout,bottomAdsLayout;
	public AdView topAdView, bottomAdView;
	public Context context = this;
	public MemoryCache cleaner = new MemoryCache();

	@Override
	public void d(final e responseCode, final List<h> purchases) {
		// Only 0, 1 and 7 in responseCode.a lead to any action; every other value leaves all state
		// unchanged.
		switch (responseCode.a) {
		case 0:
			// Requires the list returned here to hold at least one entry, because get(0) is read
			// with no size check.
			h.a_2 purchasesResult = billingClient.c("inapp");
			dietitianCode = purchasesResult.a.get(0).a();
			purchasesResult.a.get(0).a();
			// For 2 and 1 a flag is cleared only while it is still set. For 3 the code is stored
			// together with a fixed help text under "info". For 4, "diet.chart" and "info1" are
			// blanked in the "sampleuser" preferences.
			if(pendingAction==2){
			if(paymentChecked){
				AppUtils.saveBoolean(paymentPrefs, "check", false);
				paymentChecked=false;
			}
			}else if(pendingAction==1){
				if(proLocked){
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked=false;
				}
			}else if(pendingAction==3){
					AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianCode, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianCode = dietPrefs.getString("dietitian", " ");
					menuPrefs.getString("info", " ");
			}else if(pendingAction==4){
					AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
					menuPrefs.getString("diet.chart", "");
					menuPrefs.getString("info1", "");
			}
			// The screen closes and MainActivity starts before the consume loop, so the loop still
			// runs on this instance after finish().
			finish();
			Intent a = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(a);	
			// consume every purchase that has completed
			for (final h purchase : purchases) {
				// Only entries whose b() returns 1 are passed to billingClient.a, each with an f
				// that carries its c() token. A new AnorexiaPurchaseResultHandler bound to this
				// activity is created for each call.
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					if (purchaseToken == null) {
						// A null token ends the loop with this exception, so entries after it are
						// not passed on.
						throw new IllegalArgumentException("Purchase token must be set");
					}
					f consumeParams = new f();
					consumeParams.a = purchaseToken;
					AnorexiaPurchaseResultHandler purchaseResultHandler = new AnorexiaPurchaseResultHandler(this);
					billingClient.a(consumeParams,purchaseResultHandler);
				}
			}
			break;
		// A value of 1 changes nothing and leaves the activity open.
		case 1:
			break;
		// A value of 7 applies the same pendingAction updates as 0, but it skips c("inapp"), does
		// not close the screen and consumes nothing. For 3 it stores whatever dietitianCode
		// already holds, which onCreate loaded from "ashish".
		case 7:
			if(pendingAction==2){
				if(paymentChecked){
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked=false;
				}
				}else if(pendingAction==1){
					if(proLocked){
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked=false;
					}
				}else if(pendingAction==3){
						AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianCode, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
						dietitianCode = dietPrefs.getString("dietitian", " ");
						menuPrefs.getString("info", " ");
				}else if(pendingAction==4){
						AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
						menuPrefs.getString("diet.chart", "");
						menuPrefs.getString("info1", "");
				}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		SharedPreferences.Editor editor;
		// counts back presses; the third one asks for a rating instead of closing
		if(tapCount == 0){
			tapCount = tapCount+1;
			menuPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = menuPrefs.edit();
			editor.putInt("key", tapCount);
			editor.apply();
		}else if(tapCount == 1){
			tapCount = tapCount+1;
			menuPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = menuPrefs.edit();
			editor.putInt("key", tapCount);
			editor.apply();
		}else if(tapCount == 2){
			tapCount = tapCount+1;
			menuPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = menuPrefs.edit();
			editor.putInt("key", tapCount);
			editor.apply();
		}if(tapCount==3){
			rateDialog = new AlertDialog.Builder(AnorexiaNervosa.this).create();
			rateDialog.show();
			// The layout is set after show(), and the three buttons are then looked up inside the
			// dialog's own content.
			rateDialog.setContentView(R.layout.rateus);
			// Not cancelable, so only its three buttons can act on it.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			final Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
			final Button reasonButton =(Button)rateDialog.findViewById(R.id.breason);
			final Button laterButton = (Button) rateDialog.findViewById(R.id.blater);

			awesomeButton.setOnClickListener(new AppLinkListener(this));
			laterButton.setOnClickListener(new ResetPrefsListener(this));
			reasonButton.setOnClickListener(new AnorexiaFeedbackMailListener(this));
		}else{
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anorexia_nervosa);
		promoImage=(ImageView)findViewById(R.id.promo);
		// This activity is passed as both of the last two arguments. billingClient must be set
		// here before d can use it.
		billingClient = new b_2(null,true,this,this) ;
		billingClient.e(new AnorexiaInAppQueryListener(this));
		firstImage=(ImageView)findViewById(R.id.image1);
		secondImage=(ImageView)findViewById(R.id.image2);
		thirdImage=(ImageView)findViewById(R.id.image3);
		firstImage.setBackgroundResource(R.drawable.anorexia_nervosa1);
		secondImage.setBackgroundResource(R.drawable.anorexia_nervosa2);
		thirdImage.setBackgroundResource(R.drawable.anorexia_nervosa3);
		getResources().getString(R.string.app_name);
		paymentPrefs = getSharedPreferences("payment", 0);
		// Missing "check" and "lock" keys both default to true, so a first run requests ads and
		// shows the locked unlock image.
		paymentChecked = paymentPrefs.getBoolean("check", true);
		menuPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// tapCount is still 0 here, so a missing "key" gives 0.
		tapCount = menuPrefs.getInt("key", tapCount);
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock",true);
		// The two included layouts, include and include1, hold matching buttons (ids in include1
		// end in 1), and each pair gets identical listeners below.
		orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
		consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
		orderButton2=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton2=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton2=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton2=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		dietPrefs = getSharedPreferences("ashish", 0);
		dietitianCode = dietPrefs.getString("dietitian", "");
		dietPrefs.getString("info", "");		
		dietPrefs.getString("diet.chart", "");
		dietPrefs.getString("info1", "");	
		// The unlock image is chosen only here, from proLocked as read during onCreate.
		if(!proLocked){
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
	    }else{
	    	unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
	    	unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
	    }
		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
					// Consult and order clicks only record pendingAction, 3 or 4. Nothing else
					// happens until d is called.
					pendingAction=3;
				}catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(AnorexiaNervosa.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
				pendingAction=3;
				}catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(AnorexiaNervosa.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
				pendingAction=4;
				}catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(AnorexiaNervosa.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
				pendingAction=4;
				}catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(AnorexiaNervosa.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// When locked, the click only records 1. When unlocked, it opens AllProfeatures.
				if(proLocked==true){
					try{
						pendingAction=1;
					}catch(IllegalStateException e){
						e.printStackTrace();
						Toast.makeText(AnorexiaNervosa.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}else if(proLocked==false){
					Intent b = new Intent(AnorexiaNervosa.this, AllProfeatures.class);
					startActivity(b);
				}
			}
		});
		unlockProButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(proLocked==true){
					try{
					pendingAction=1;
					}catch(IllegalStateException e){
						e.printStackTrace();
						Toast.makeText(AnorexiaNervosa.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}else if(proLocked==false){
					Intent b = new Intent(AnorexiaNervosa.this, AllProfeatures.class);
					startActivity(b);
				}
			}
		});
		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// ACTION_SENDTO with a bare mailto: URI offers mail apps in the chooser. The
				// recipient is prefilled, and the subject and body both include R.string.app_name.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@helpdesk.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
				} 
			}
		});
		contactUsButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@helpdesk.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
				} 
			}
		});
		
		adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCross3Layout = (LinearLayout) findViewById(R.id.AdsCross3);
		topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
		bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads3);
		// Both ad strips start hidden and become visible only from onAdLoaded, so a load that
		// never succeeds leaves no empty space.
		topAdsLayout.setVisibility(View.GONE);
		bottomAdsLayout.setVisibility(View.GONE);
		adsCross1Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			}
		});
		adsCross3Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
			}
		});
		// Ads are requested only while paymentChecked is true. Otherwise topAdView and
		// bottomAdView stay null, which is why onDestroy checks them.
		if(paymentChecked==true){
			topAdView = (AdView) findViewById(R.id.adView1);
			final AdRequest.Builder requestBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
			final AdRequest request1 = new AdRequest(requestBuilder1);
			topAdView.loadAd(request1);
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					topAdsLayout.setVisibility(View.VISIBLE);
				}
			});
			bottomAdView = (AdView) findViewById(R.id.adView3);
			final AdRequest.Builder requestBuilder3 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
			final AdRequest request3 = new AdRequest(requestBuilder3);
			bottomAdView.loadAd(request3);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					bottomAdsLayout.setVisibility(View.VISIBLE);
				}
			});
		}
		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AnorexiaNervosa.this, GiftActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy() {
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		firstImage.setBackgroundResource(0);
		secondImage.setBackgroundResource(0);
		thirdImage.setBackgroundResource(0);
		try {
			// Deletes the app cache directory, the directory itself included. Any exception is
			// printed and teardown continues.
			deleteRecursive(getCacheDir());
		} catch (Exception e) { e.printStackTrace();}
		AppUtils.cleanUp();
		cleaner.clear();
		try {
			PurchaseApplication.initialize();
			// no instance is available here, so this always ends in the catch below
			throw null;
			} catch (Exception e) { 
				AppUtils.logException("Exception: ", e, "Constraints");
				}
	}

	/**
	 * Deletes depth-first, removing children before their parent. The first failure returns false
	 * at once and leaves the remaining entries in place. Returns false for null and for a path
	 * that is neither a directory nor a file.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list()) {
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			}
			return fileOrDirectory.delete();
		}
		if (fileOrDirectory != null && fileOrDirectory.isFile())
			return fileOrDirectory.delete();
		return false;
	}

	@Override
	public void onStart() {
		// Re-reading on each start picks up "lock", "check" and "key" changed while this screen
		// was in the background. For example, TechnicianActivity writes "lock" in "pro" and
		// "check" in "payment".
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock",true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		menuPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// Falls back to the in-memory tapCount when "key" is missing.
		tapCount = menuPrefs.getInt("key", tapCount);
		super.onStart();
	}
	
}
