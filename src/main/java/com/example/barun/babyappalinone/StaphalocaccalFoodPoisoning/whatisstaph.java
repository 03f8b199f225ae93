/*
 * Shows an illustrated information screen with two identical button bars (order, consult, contact,
 * unlock pro), optional banner ads, a rate-us prompt on back navigation, and handling of in-app
 * purchase results. State lives in fields loaded from several SharedPreferences files in onCreate
 * and again in onStart: a payment flag that turns ads on, a lock flag that picks the pro button's
 * image and action, and a back-press counter. Button clicks record a pendingAction code, and
 * onPurchasesUpdated later reads that code to decide which preference to clear or which order
 * strings to store. onDestroy releases ads, image backgrounds and the cache directory.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.menu.handlers.RateAppClickListener;
import app.menu.handlers.ResetPrefsClickListener2;
import app.menu.handlers.FeedbackEmailClickListener2;
import app.menu.handlers.ProductQueryListener;
import app.menu.handlers.WhatIsOrderStateHandler;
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
 * Implementing PurchasesUpdatedListener lets the billing client built in onCreate, which receives
 * this activity as its listener, deliver purchase results to onPurchasesUpdated.
 */
public class whatisstaph extends Activity implements
		PurchasesUpdatedListener {
	public AdView bottomAdView;
	public AdView topAdView;
	public SharedPreferences paymentPrefs;
	public SharedPreferences proPrefs;
	public SharedPreferences myPrefs;
	/**
	 * Back-press counter, kept under "key" in "MyPref". It runs from 0 up to 3, and 3 makes
	 * onBackPressed show the rating dialog.
	 */
	public int rateUsCount;
	/**
	 * Defaults to true when nothing is stored. True makes onCreate request both banner ads. A
	 * payment result with pendingAction 2 sets it to false in both this field and preferences.
	 */
	public boolean paymentChecked;
    /**
     * Defaults to true when nothing is stored. It picks the unlock button image in onCreate and
     * decides whether a click on it sets pendingAction 1 or opens AllProfeatures.
     */
    public boolean locked;
	public LinearLayout adsCross1Layout;
	public LinearLayout adsCross2Layout;
	public LinearLayout adLinearLayout1;
	public LinearLayout adLinearLayout2;
    public SharedPreferences adsPrefs;
	public AlertDialog rateUsDialog;
	public BillingClient billingClient;
	public String orderNumber;
	/**
	 * Holds 0 until a button sets it. With 0, no branch in onPurchasesUpdated matches, so a result
	 * changes no preference.
	 */
	public int pendingAction;
	public SharedPreferences orderPrefs;
	public Button orderButton;
	public Button unlockProButton;
	public Button secondOrderButton;
	public Button secondUnlockProButton;
	public Button contactUsButton;
	public Button secondContactUsButton;
	public ImageView backImageView;
	public ImageView subImageView;
	public ImageView promoImageView;
	public Button consultButton;
	public Button consultButton1;
	public ImageView image1View;
    public ImageView image2View;
    public ImageView image3View;
	public MemoryCache initHelper=new MemoryCache();

	/**
	 * Only response codes 0 and 7 change state. Code 7 applies the same per-action preference
	 * updates as 0, but it does not finish this screen, open MainActivity or consume anything.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
		int responseCode = billingResult.a;

		// if responseCode belongs to ok
		if (responseCode == 0) {
			Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");

			Purchase pur1 = purchasesResult.a.get(0);
			// This overwrites the orderNumber loaded in onCreate with the first entry's a() value,
			// which branch 3 then stores.
			orderNumber=pur1.a();
			Purchase pur2 = purchasesResult.a.get(0);
			String subOrderNumber=pur2.a();
			// 2: payment, 1: pro unlock, 3: dietitian order, 4: diet chart order
			if (pendingAction==2) {
				// The flag is written to preferences and mirrored in the field, so the reload in
				// onStart and this instance agree. Once it is false, the next onCreate skips ad
				// loading.
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs,"check",false);
					paymentChecked = false;
				}
			} else if (pendingAction==1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs,"lock",false);
					locked = false;
				}
			}else if (pendingAction==3) {
				// This passes an editor plus two key/value pairs, storing the order number and an
				// instruction text. The next line re-reads the number with " " as its default.
				AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber = orderPrefs.getString("dietitian", " ");
				String SubOrder=myPrefs.getString("info", " ");
			} else if (pendingAction==4) {
				// This stores empty strings under "diet.chart" and "info1" in a different
				// preferences file from orderPrefs, so a later diet chart order starts blank.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");

				String DietChart=myPrefs.getString("diet.chart", "");
				String Dietorder=myPrefs.getString("info1","");
			}
			// finish() does not stop this method. MainActivity is still started, and the consume
			// loop below still runs on this instance.
			finish();
			Intent in = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(in);
			// The loop walks the list passed into the callback, not the query result above. Only
			// entries whose b() equals 1 are consumed.
			for (Purchase purchase : list) {
			    // 1: purchased
			    if (purchase.b() == 1) {
					// a case for consumables
					String purchaseToken = purchase.c();
					// A null token throws out of the callback, so any later purchases in the list
					// are not consumed.
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchaseToken;
					// The handler gets this activity so it can react when the consume request
					// finishes.
					WhatIsOrderStateHandler listener = new WhatIsOrderStateHandler(this);
					billingClient.a(consumeParams, listener);
				}
			}
		} else if (responseCode == 1) {
			// Handle an error caused by a user cancelling the purchase flow.
		} else if (responseCode == 7) {
			// item already owned
			if (pendingAction==2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs,"check",false);
					paymentChecked = false;
				}
			} else if (pendingAction==1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs,"lock",false);
					locked = false;
				}
			}else if (pendingAction==3) {
				AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber = orderPrefs.getString("dietitian", " ");
				String SubOrder=myPrefs.getString("info", " ");
			} else if (pendingAction==4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
				String DietChart=myPrefs.getString("diet.chart", "");
				String Dietorder=myPrefs.getString("info1","");
			}
		}
	}

	/**
	 * Each back press moves the counter 0→1→2→3 and saves it, then closes the screen unless it has
	 * reached 3. For example, a stored value of 2 becomes 3, is saved, and the dialog appears.
	 * From 3 no branch moves it further, so every later press shows the dialog until something
	 * else rewrites "key". A stored value above 3 matches no branch and just finishes.
	 */
	@Override
	public void onBackPressed() {


		if(rateUsCount==0)
		{
			rateUsCount=1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateUsCount);
			editor.apply();
		}
		else if(rateUsCount==1)
		{
			rateUsCount=2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateUsCount);
			editor.apply();

		}
		else if(rateUsCount==2)
		{
			rateUsCount=3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateUsCount);
			editor.apply();
		}


		if(rateUsCount==3)
		{
			// setContentView follows show() because AlertDialog installs its own layout when it is
			// first shown, which would replace a layout set earlier. The three findViewById calls
			// then find buttons in rateus.
			rateUsDialog = new AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			// Since the dialog cannot be cancelled, the user can leave it only through one of its
			// three buttons.
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button awesome = (Button)rateUsDialog.findViewById(R.id.bawesome);
			Button reason = (Button)rateUsDialog.findViewById(R.id.breason);
			Button later = (Button)rateUsDialog.findViewById(R.id.blater);
			awesome.setOnClickListener(new RateAppClickListener(this));
			later.setOnClickListener(new ResetPrefsClickListener2(this));
			reason.setOnClickListener(new FeedbackEmailClickListener2(this));
		}else {
			finish();
		}

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {



		super.onCreate(savedInstanceState);
		setContentView(R.layout.whatisstaphylococcus);
		// The forced collections and the cache clear are repeated after all views are bound.
		System.gc();
		Runtime.getRuntime().gc();
		initHelper.clear();

		paymentPrefs = getSharedPreferences("payment",  Activity.MODE_PRIVATE);
		paymentChecked=paymentPrefs.getBoolean("check",true);
		myPrefs = getSharedPreferences("MyPref",  Activity.MODE_PRIVATE);
		// The default is the field itself, which is 0 on a new instance.
		rateUsCount=myPrefs.getInt("key", rateUsCount);
		adsPrefs = getSharedPreferences("my pref1",  Activity.MODE_PRIVATE);
		adsPrefs.getInt("ads",0);
		proPrefs= getSharedPreferences("pro",  Activity.MODE_PRIVATE);
		locked =proPrefs.getBoolean("lock",true);



		// Each button bar is an included layout, so buttons are looked up inside include and
		// include1. Both bars are wired the same way.
		orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);


		secondOrderButton = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
		secondContactUsButton = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		secondUnlockProButton=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);



		orderPrefs= getSharedPreferences("ashish",  Activity.MODE_PRIVATE);
		orderNumber=orderPrefs.getString("dietitian","");
		String subOrderNumber=orderPrefs.getString("info","");

		String DietChart=orderPrefs.getString("diet.chart","");
		String dietOrderNumber=orderPrefs.getString("info1","");

		// The image is chosen only here. onStart refreshes locked but does not swap these
		// backgrounds.
		if(locked){

			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
		}
		else{
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

		}
		// The client gets this activity both as context and as PurchasesUpdatedListener.
		// ProductQueryListener also receives the activity.
		billingClient = new BillingClientImpl(null, true, this, this);
		billingClient.e(new ProductQueryListener(this));

		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
try {

	// Code 3 makes the next successful or already-owned purchase result store orderNumber under
	// "dietitian".
	pendingAction =3;


}
catch(IllegalStateException e){
	e.printStackTrace();
	Toast.makeText(whatisstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
}
			}
		});


		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					pendingAction = 3;


				}
				catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(whatisstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Code 4 makes a purchase result blank the "diet.chart" and "info1" entries.
					pendingAction = 4;


				}
				catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(whatisstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		secondOrderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {

	pendingAction =4;

}
catch(IllegalStateException e){
	e.printStackTrace();
	Toast.makeText(whatisstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
}
			}
		});
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This reads the field that onStart refreshes. While locked, the click sets code 1
				// so a purchase result clears "lock"; otherwise it opens the pro features screen.
				if(locked == true)
				{try {
	pendingAction =1;

}
catch(IllegalStateException e){
	e.printStackTrace();
	Toast.makeText(whatisstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
}
				}
				else if(locked == false) {
					Intent in = new Intent(whatisstaph.this, AllProfeatures.class);
					startActivity(in);
				}	}
		});
		secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(locked == true)
				{try {
	pendingAction =1;

}
catch(IllegalStateException e){
	e.printStackTrace();
	Toast.makeText(whatisstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
}
				}
				else if(locked == false) {
					Intent in = new Intent(whatisstaph.this, AllProfeatures.class);
					startActivity(in);
				}	}
		});



		contactUsButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
				// subject and body embed the app name from resources.
				Intent email = new Intent(Intent.ACTION_SENDTO);
				email.setData(Uri.parse("mailto:"));
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));
				email.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
				// If no email app is installed, the ActivityNotFoundException is swallowed and the
				// click does nothing.
				try {
					startActivity(Intent.createChooser(email, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});
		secondContactUsButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SENDTO);
				email.setData(Uri.parse("mailto:"));
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +getResources().getString(R.string.app_name));
				email.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\nI downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(email, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}
		});


                promoImageView=(ImageView)findViewById(R.id.promo);
		subImageView = (ImageView) findViewById(R.id.sub);
        backImageView=(ImageView)findViewById(R.id.back);
		image1View = (ImageView) findViewById(R.id.image1);
		image2View = (ImageView) findViewById(R.id.image2);
		image3View = (ImageView) findViewById(R.id.image3);




		image1View.setBackgroundResource(R.drawable.image1_sta);
		image2View.setBackgroundResource(R.drawable.image2_sta);
		image3View.setBackgroundResource(R.drawable.image3_sta);

		adsCross1Layout=(LinearLayout)findViewById(R.id.AdsCross1);
		adsCross2Layout=(LinearLayout)findViewById(R.id.AdsCross2);
		adLinearLayout1=(LinearLayout)findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only by the matching onAdLoaded.
		adLinearLayout1.setVisibility(View.GONE);
		adLinearLayout2=(LinearLayout)findViewById(R.id.linearads2);
		adLinearLayout2.setVisibility(View.GONE);



		adsCross1Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

			}


		});

		adsCross2Layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

			}


		});
        promoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(in);
            }
        });
		backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The on-screen back image goes through onBackPressed, so it also advances the
				// rating counter.
				onBackPressed();
			}
		});


		System.gc();
		Runtime.getRuntime().gc();
		initHelper.clear();




			// Ads are requested only while paymentChecked is true. The helper receives each AdView
			// together with View.GONE.
			if (paymentChecked) {
				topAdView = (AdView) findViewById(R.id.adView1);
				AdRequest.Builder topBuilder=AppUtils.newAdRequestBuilder(topAdView,View.GONE);
				AdRequest topAdRequest = new AdRequest(topBuilder);
				topAdView.loadAd(topAdRequest);
				// The listener is attached after loadAd. If a load fails, onAdLoaded never runs
				// and the view and its container stay hidden.
				topAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						topAdView.setVisibility(View.VISIBLE);
						adLinearLayout1.setVisibility(View.VISIBLE);

					}
				});




				bottomAdView = (AdView) findViewById(R.id.adView2);
				AdRequest.Builder bottomBuilder=AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
				AdRequest bottomAdRequest = new AdRequest(bottomBuilder);
				bottomAdView.loadAd(bottomAdRequest);
				bottomAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						bottomAdView.setVisibility(View.VISIBLE);
						adLinearLayout2.setVisibility(View.VISIBLE);

					}
				});
			}


	}
	@Override
	public void onDestroy() {
		// The ad views are destroyed before super.onDestroy. The null checks cover the case where
		// ads were never loaded.
		if (bottomAdView != null) bottomAdView.destroy();
		if (topAdView != null) topAdView.destroy();
		super.onDestroy();
		// Setting a background of 0 removes the drawables from the three image views.
		image1View.setBackgroundResource(0);
		image2View.setBackgroundResource(0);
		image3View.setBackgroundResource(0);
		try {
			// Any exception from the cache deletion is printed so the rest of the teardown still
			// runs.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();

		}
		AppUtils.cleanUp();


		try{

            PurchaseApplication.initialize();
            // this step always fails; the exception is only logged below
            throw new NullPointerException();
		}
		catch (Exception e) {
			AppUtils.logException("Exception: ",e,"Constraints");

		}


	}

	/**
	 * This deletes depth first: children go before their directory, and the first failed child
	 * stops the walk and returns false, leaving the rest in place. For example, a directory
	 * holding files a and b returns true only after a, b and then the directory itself are
	 * deleted. Null input, or a path that is neither a file nor a directory, returns false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String children : fileOrDirectory.list()) {
				boolean success = deleteRecursive(new File(fileOrDirectory, children));
				if (!success) {
					return false;
				}
			}
			return fileOrDirectory.delete();
		}
		else if (fileOrDirectory != null && fileOrDirectory.isFile())
			return fileOrDirectory.delete();
		else
			return false;

	}




	/**
	 * The lock, payment and counter values are reloaded every time the screen becomes visible, so
	 * changes made while another screen was open reach these fields before super.onStart.
	 */
	@Override
	public void onStart() {
		proPrefs= getSharedPreferences("pro",  Activity.MODE_PRIVATE);
		locked =proPrefs.getBoolean("lock",true);

		paymentPrefs = getSharedPreferences("payment",  Activity.MODE_PRIVATE);
		paymentChecked=paymentPrefs.getBoolean("check",true);
		myPrefs = getSharedPreferences("MyPref",  Activity.MODE_PRIVATE);
		// Because the default is the current field value, a missing key leaves the in-memory count
		// unchanged.
		rateUsCount=myPrefs.getInt("key", rateUsCount);
		adsPrefs = getSharedPreferences("my pref1",  Activity.MODE_PRIVATE);
		adsPrefs.getInt("ads",0);
		super.onStart();
	}






}
