/*
 * Shows six eczema-prevention images with two copies of a pro, consult, order and contact button
 * bar, banner ads, and a rating prompt on exit. onCreate loads flags from several
 * SharedPreferences files, wires the buttons and, while the payment check flag is true, loads two
 * AdViews whose containers stay hidden until an ad arrives. The purchase-related buttons only set
 * pendingAction; onPurchasesUpdated later reads it to clear the pro lock, clear the ad flag or
 * store order data, then on code 0 restarts MainActivity and consumes purchased items. onStart
 * re-reads the stored flags, onBackPressed counts exits before showing the rating dialog, and
 * onDestroy releases images and ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.Eczema;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.eczema.listeners.PreventEmailFeedbackListener;
import app.eczema.listeners.PreventPurchaseQueryListener;
import app.eczema.listeners.PreventStateHandler;
import app.eczema.listeners.RateAppClickListener2;
import app.eczema.listeners.LaterClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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
 * Implements PurchasesUpdatedListener so that onPurchasesUpdated on this instance is where billing
 * results for this screen are handled.
 */
public class Prevent_eczema extends Activity implements PurchasesUpdatedListener {

	public ImageView promoImage;
	public ImageView subImage;
	public ImageView backImage;
	public ImageView firstImage;
	public ImageView secondImage;
	public ImageView thirdImage;
	public ImageView fourthImage;
	public ImageView fifthImage;
	public ImageView sixthImage;

	public LinearLayout adsLayout1;
	public LinearLayout adsLayout2;
	public LinearLayout adsCrossLayout1;
	public LinearLayout adsCrossLayout2;

	public Button orderButton;
	public Button unlockProButton;
	public Button consultButton;
	public Button contactUsButton;

	public Button orderButton2;
	public Button unlockProButton2;
	public Button consultButton2;
	public Button contactUsButton2;

	public AdView topAdView;
	public AdView bottomAdView;

	/**
	 * True until key check of the payment file is saved as false; an absent key reads as true, so
	 * ads load by default and stop after a pendingAction 2 billing result.
	 */
	public boolean paymentChecked;
	/**
	 * True while pro features are locked; read from key lock of the pro file with default true and
	 * cleared by a pendingAction 1 billing result.
	 */
	public boolean locked;
	/**
	 * Back-press counter persisted under key "key" of MyPref; it climbs from 0 to 3 across exits,
	 * and at 3 the rating dialog replaces finish.
	 */
	public int pressCount = 0;
	public AlertDialog rateUsDialog;

	/**
	 * Records the last button choice: 1 unlock pro, 3 consult, 4 order; onPurchasesUpdated also
	 * handles 2. At the default 0 none of its branches apply.
	 */
	public int pendingAction = 0;
	public SharedPreferences dietPrefs;
	public SharedPreferences paymentPrefs;
	public SharedPreferences myPrefs;
	public SharedPreferences adPrefs;
	public SharedPreferences proPrefs;
	/**
	 * Loaded from key dietitian of the diet preferences; a code 0 billing result overwrites it
	 * from the purchase query before branch 3 stores it.
	 */
	public String orderNumber;
	public Context context = this;

	public BillingClient billingClient;

	/**Memory cache Class instance*/
	public MemoryCache helper = new MemoryCache();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prevent_eczema_eczema);
		firstImage = (ImageView) findViewById(R.id.image1);
		secondImage = (ImageView) findViewById(R.id.image2);
		thirdImage = (ImageView) findViewById(R.id.image3);
		fourthImage = (ImageView) findViewById(R.id.image4);
		fifthImage = (ImageView) findViewById(R.id.image5);
		sixthImage = (ImageView) findViewById(R.id.image6);

		firstImage.setBackgroundResource(R.drawable.f1_eczema);
		secondImage.setBackgroundResource(R.drawable.f2_eczema);
		thirdImage.setBackgroundResource(R.drawable.f3_eczema);
		fourthImage.setBackgroundResource(R.drawable.f4_eczema);
		fifthImage.setBackgroundResource(R.drawable.f5_eczema);
		sixthImage.setBackgroundResource(R.drawable.f6_eczema);
		String app_name = getString(R.string.app_name);

		// Mode 0 equals MODE_PRIVATE; the lock, payment and back-press values read here are read
		// again in onStart.
		paymentPrefs = getSharedPreferences("payment",0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
		pressCount = myPrefs.getInt("key", pressCount);
		adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
		int adsCount = adPrefs.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro",0);
		locked = proPrefs.getBoolean("lock",true);
		// Each button bar is an included layout, so its buttons are found inside include and
		// include1; the second set gets the same handlers as the first.
		orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		dietPrefs = getSharedPreferences("ashish",MODE_PRIVATE);
		orderNumber = dietPrefs.getString("dietitian","");
		String info = dietPrefs.getString("info","");
		String diet = dietPrefs.getString("diet.chart","");
		String info1 = dietPrefs.getString("info1","");
		// Unlocked users see the go-to-pro image on both unlock buttons, locked users the unlock
		// image; the else-if always matches when the first test fails.
		if(!locked)
		{
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
		}
		else if(locked)
		{
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
		}

		/**
		 * Initiate the billing client for in app billings
		 */
		billingClient = new BillingClientImpl(null, true, this,this);
		billingClient.e(new PreventPurchaseQueryListener(Prevent_eczema.this));

		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// The click only records the choice; its effect happens in onPurchasesUpdated
					// when a billing result arrives.
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevent_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
            }
		});
		consultButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevent_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
            }
		});

		orderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevent_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(Prevent_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While locked, the click is recorded as pendingAction 1 for the next billing
				// result; once unlocked it opens AllProfeatures directly.
				if(locked)
				{
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Prevent_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				else if(!locked)
				{

					Intent senda = new Intent(Prevent_eczema.this, AllProfeatures.class);
					startActivity(senda);
				}
			}
		});
		unlockProButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(locked)
				{
					try {
						pendingAction = 1;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(Prevent_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				else if(!locked)
				{

					Intent senda = new Intent(Prevent_eczema.this, AllProfeatures.class);
					startActivity(senda);
				}
			}
		});


		contactUsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; subject
				// and body both carry the app name from resources.
				Intent i = new Intent(Intent.ACTION_SENDTO);
				i.setData(Uri.parse("mailto:"));
				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@healthapp.example" });
				i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
						.append(Prevent_eczema.this.getResources()
						.getString(R.string.app_name)).toString());
				String b = "Dear healthapp.example Technical Support"+"\n"+"I downloaded your App "
						+ Prevent_eczema.this.getResources()
						.getString(R.string.app_name)
						+ " and I have following Query:" + "\n\n";
				i.putExtra(Intent.EXTRA_TEXT, b);
				// An ActivityNotFoundException is swallowed, so the click then does nothing
				// further.
				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}
			}
		});
		contactUsButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent iz = new Intent(Intent.ACTION_SENDTO);
				iz.setData(Uri.parse("mailto:"));
				iz.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@healthapp.example" });
				iz.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
						.append(Prevent_eczema.this.getResources()
						.getString(R.string.app_name)).toString());
				String b = "Dear healthapp.example Technical Support"+"\n"+"I downloaded your App "
						+ Prevent_eczema.this.getResources()
						.getString(R.string.app_name)
						+ " and I have following Query:" + "\n\n";
				iz.putExtra(Intent.EXTRA_TEXT, b);
				try {
					startActivity(Intent.createChooser(iz, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
				}
			}
		});
		promoImage = (ImageView)findViewById(R.id.promo);
		subImage = (ImageView)findViewById(R.id.sub);
		backImage = (ImageView)findViewById(R.id.back);

		adsCrossLayout1 = (LinearLayout)findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout)findViewById(R.id.AdsCross2);
		adsLayout1 = (LinearLayout)findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only from onAdLoaded, so a skipped or
		// failed ad leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
		adsLayout2 = (LinearLayout)findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);

		// Taps on the cross areas are consumed with no action.
		adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent ii = new Intent(Prevent_eczema.this.getApplicationContext(),
						GiftActivity.class);
				startActivity(ii);
			}
		});
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Asks the runtime to collect garbage and calls clear on the MemoryCache helper before the
		// ad views are set up.
		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();

		// Ads load only while paymentChecked is true; each AdView gets a request built through
		// AppUtils.newAdRequestBuilder, and its listener reveals both the view and its container
		// once the ad loads.
		if(paymentChecked){
			topAdView=(AdView)findViewById(R.id.adView1);
			AdRequest.Builder adRequestBuilder=AppUtils.newAdRequestBuilder(topAdView,View.GONE);
			AdRequest adRequest=new AdRequest(adRequestBuilder);
			topAdView.loadAd(adRequest);
			topAdView.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}


			});
			bottomAdView=(AdView)findViewById(R.id.adView2);
			AdRequest.Builder adRequestBuilder1=AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
			AdRequest adRequest1=new AdRequest(adRequestBuilder1);
			bottomAdView.loadAd(adRequest1);
			bottomAdView.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@Override
	public void onStart() {
		// Re-reads the lock, ad and back-press values so that flags saved since onCreate, such as
		// by onPurchasesUpdated, are seen by the click handlers and onBackPressed.
		proPrefs = getSharedPreferences("pro",0);
		locked = proPrefs.getBoolean("lock",true);
		paymentPrefs = getSharedPreferences("payment",0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
		// Passing the current pressCount as the default keeps the in-memory count when the key is
		// absent.
		pressCount = myPrefs.getInt("key", pressCount);
		adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
		int adsCount = adPrefs.getInt("ads", 0);
		super.onStart();
	}

	@Override
	public void onDestroy() {
		// Setting each background to 0 removes it, dropping the views' references to the drawables
		// set in onCreate.
		firstImage.setBackgroundResource(0);
		secondImage.setBackgroundResource(0);
		thirdImage.setBackgroundResource(0);
		fourthImage.setBackgroundResource(0);
		fifthImage.setBackgroundResource(0);
		sixthImage.setBackgroundResource(0);
		// The ad views exist only when ads were loaded in onCreate, hence the null checks.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		// Deletes the whole cache directory tree; any exception from the walk is printed and does
		// not stop onDestroy.
		try
		{
			deleteRecursively(getCacheDir());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		// Any exception from initialize, and the NullPointerException that throw null raises,
		// lands in the catch and is passed to AppUtils.logException.
		try {
			PurchaseApplication.initialize();
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e,"Constraints");
		}
	}

	/**
	 * Deletes a file, or a directory after all of its children depth-first. Returns false for null
	 * or a path that is neither file nor directory, and stops at the first child that fails,
	 * leaving later children and the directory itself. Example: a cache holding a/b.txt deletes
	 * b.txt, then a, then the cache directory.
	 */
	public static boolean deleteRecursively(File dir) {
		if (dir!=null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i=0; i<children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		}
		if(dir!=null && dir.isFile())
		{
			return dir.delete();
		}
		else {
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		// Each exit advances the stored count by one and saves it with apply: first back press 0
		// to 1, second 1 to 2, third 2 to 3. While the count is below 3 the activity just
		// finishes.
		if(pressCount==0)
		{
			pressCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		}
		else if(pressCount==1)
		{
			pressCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		}
		else if(pressCount==2)
		{
			pressCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		}

		// Once the count is 3 it no longer changes here, so every later back press shows the
		// dialog instead of finishing. show runs before setContentView because AlertDialog
		// installs its own layout when first shown; the three buttons hand off to listener classes
		// that receive this activity.
		if(pressCount==3)
		{
			rateUsDialog = new AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button bushappy = (Button)rateUsDialog.findViewById(R.id.bawesome);
			Button burea = (Button)rateUsDialog.findViewById(R.id.breason);
			Button bulater = (Button)rateUsDialog.findViewById(R.id.blater);
			bushappy.setOnClickListener(new RateAppClickListener2(Prevent_eczema.this));
			bulater.setOnClickListener(new LaterClickListener(Prevent_eczema.this));
			burea.setOnClickListener(new PreventEmailFeedbackListener(Prevent_eczema.this));
		}
		else
		{
			finish();
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult,
								   List<Purchase> purchases) {
		// Only the values 0 and 7 read into responseCode lead to any action; any other value
		// leaves preferences and the activity unchanged.
		int responseCode = billingResult.a;
		if (responseCode == 0) {
			// For code 0 the in-app purchases are queried, and a value from the first entry of the
			// result replaces orderNumber before the pendingAction branches use it.
			Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
			orderNumber = result.a.get(0).a();
			String dieatChart = result.a.get(0).a();
			// Branches on the recorded button: 2 saves check as false so later visits load no ads,
			// 1 saves lock as false to unlock pro, 3 stores orderNumber and an instruction text in
			// the diet preferences, 4 writes empty diet.chart and info1 values to the sampleuser
			// file. The two flags are saved only while they still hold their defaults.
			if (pendingAction == 2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs,"check",false);
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs,"lock",false);
					locked = false;
				}
			} else if (pendingAction == 3) {
				AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber = dietPrefs.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
				String diet = myPrefs.getString("diet.chart", "");
				String info1 = myPrefs.getString("info1", "");
			}
			// The activity finishes and MainActivity starts before consumption, so the consume
			// callbacks go to a PreventStateHandler built on this finishing instance.
			finish();
			startActivity(new Intent(getApplicationContext(),MainActivity.class));
			// Each purchase passing the state check below is consumed with its token in a fresh
			// ConsumeParams; a null token throws IllegalArgumentException out of this callback.
			for (Purchase purchase : purchases) {
				// 1 = purchased
				if (purchase.b() == 1) {
					String purchseToken = purchase.c();
					if (purchseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchseToken;
					PreventStateHandler handler = new PreventStateHandler(Prevent_eczema.this);
					billingClient.consumeAsync(consumeParams, handler);
				}

			}

		} else if (responseCode == 7) {
			// For code 7 the same pendingAction effects apply without querying, restarting or
			// consuming; branch 3 then stores the orderNumber loaded in onCreate or set by an
			// earlier result.
			if (pendingAction == 2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs,"check",false);
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (locked) {
					AppUtils.saveBoolean(proPrefs,"lock",false);
					locked = false;
				}
			} else if (pendingAction == 3) {
				AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber = dietPrefs.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
				String diet = myPrefs.getString("diet.chart", "");
				String info1 = myPrefs.getString("info1", "");
			}
		}
	}
}
