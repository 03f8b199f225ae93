/*
 * Shows an information screen that carries two identical rows of order, consult, contact and
 * unlock buttons, two optional banner ads and an in-app billing hookup. Flags read from
 * SharedPreferences in onCreate and again in onStart decide the unlock button image, what a tap on
 * it does, and whether ads load. A button tap records a pendingAction code, and onPurchasesUpdated
 * reads that code after a billing result to decide which preference to change. Back presses are
 * counted across launches, and the third one opens a rating dialog instead of closing. onDestroy
 * releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.RSV;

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

import app.billing.ui2.Rsv6AppLinkClickListener;
import app.billing.ui2.Rsv6CloseClickListener;
import app.billing.ui2.Rsv6FeedbackEmailListener;
import app.billing.ui2.Rsv6InAppSetupListener;
import app.billing.ui2.Rsv6StateListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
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

public class rsv6 extends Activity implements PurchasesUpdatedListener {
	/**
	 * proPrefs holds "lock", paymentPrefs holds "check", myPrefs holds the back-press count under
	 * "key", and dietitianPrefs is the "ashish" file that receives order details.
	 */
	public SharedPreferences proPrefs, myPrefs, paymentPrefs,adPrefs,dietitianPrefs;
	/**
	 * Both flags default to true when their key was never written, so a fresh install starts
	 * locked and with ads.
	 */
	public boolean proLocked,paymentChecked;
	/**
	 * pendingAction is set by the button listeners (1 unlock, 3 consult, 4 order) and read by
	 * onPurchasesUpdated; only the last tap counts. backPressCount runs from 0 to 3 and is saved
	 * in "MyPref".
	 */
	public int pendingAction,backPressCount;
	public ImageView promoImage,subImage,backImage;
	public Button unlockProButton,contactUsButton,orderButton,consultButton;
	public Button unlockProButton1,contactUsButton1,orderButton1,consultButton1;
	public BillingClient billingClient;
	public String orderNumber;
	public LinearLayout adsCross1,adsCross2,adsLayout1,adsLayout2;
	public AdView adView1,adView2;
	public AlertDialog rateDialog;

	public MemoryCache helper = new MemoryCache();
	@Override
	public void onStart() {
		// Preferences are reloaded here as well as in onCreate, so flags written while another
		// activity was in front are picked up when this screen returns.
		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock",true);
		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check",true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The default is the field's current value, so a missing key keeps what onCreate already
		// loaded, or 0 on a first run.
		backPressCount = myPrefs.getInt("key", backPressCount);
		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);
		super.onStart();
	}
	@Override
	public void onBackPressed() {
		// Each press moves the count one step and saves it with apply(), so it survives restarts:
		// 0 becomes 1, 1 becomes 2, 2 becomes 3. Presses one and two reach the finish() below; the
		// third press reaches the dialog.
		if (backPressCount == 0) {
			backPressCount =1 ;
			myPrefs = getSharedPreferences("MyPref",
					MODE_PRIVATE);
			SharedPreferences.Editor myEditor = myPrefs.edit();
			myEditor.putInt("key", backPressCount);
			myEditor.apply();
		} else if (backPressCount == 1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref",
					MODE_PRIVATE);
			SharedPreferences.Editor myEditor = myPrefs.edit();
			myEditor.putInt("key", backPressCount);
			myEditor.apply();
		}
		else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref",
					MODE_PRIVATE);
			SharedPreferences.Editor myEditor = myPrefs.edit();
			myEditor.putInt("key", backPressCount);
			myEditor.apply();
		}

		// Once the count is 3 no branch above changes it, so every later back press, in this
		// launch or the next, shows the rating dialog and never calls finish().
		if (backPressCount == 3) {
			rateDialog = new AlertDialog.Builder(rsv6.this)
					.create();
			rateDialog.show();
			// setContentView is called after show(), so the dialog window exists before the custom
			// layout replaces its content. The findViewById calls below depend on that layout
			// being in place.
			rateDialog.setContentView(R.layout.rateus);
			// Because the dialog cannot be cancelled, the only ways out are the three buttons
			// wired below.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button reason = (Button) rateDialog.findViewById(R.id.breason);
			Button later = (Button) rateDialog.findViewById(R.id.blater);
			awesome.setOnClickListener(new Rsv6AppLinkClickListener(this));
			later.setOnClickListener(new Rsv6CloseClickListener(this));
			reason.setOnClickListener(new Rsv6FeedbackEmailListener(this));
		}
				else
					finish();

	}

		@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whentocallthedoctor);

		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check",true);

		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// backPressCount is an int field, so its value here is 0 and a missing "key" yields 0.
		backPressCount=myPrefs.getInt("key", backPressCount);

		adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock",true);

		orderButton = (Button)(findViewById(R.id.include)).findViewById(R.id.order);
		consultButton = (Button)(findViewById(R.id.include)).findViewById(R.id.consult);
		contactUsButton = (Button)(findViewById(R.id.include)).findViewById(R.id.contact_us);
		unlockProButton = (Button) (findViewById(R.id.include)).findViewById(R.id.unlock_pro);
		orderButton1 = (Button)(findViewById(R.id.include1)).findViewById(R.id.order1);
		consultButton1 = (Button)(findViewById(R.id.include1)).findViewById(R.id.consult1);
		contactUsButton1 = (Button)(findViewById(R.id.include1)).findViewById(R.id.contact_us1);
		unlockProButton1 = (Button) (findViewById(R.id.include1)).findViewById(R.id.unlock_pro1);
		dietitianPrefs = getSharedPreferences("ashish", 0);
		orderNumber=dietitianPrefs.getString("dietitian", "");
		dietitianPrefs.getString("info", "");
		dietitianPrefs.getString("diet.chart", "");
		dietitianPrefs.getString("info1", "");


			// An unlocked user sees the image that leads to the pro features. A locked user sees
			// the unlock image. Both rows are updated together.
			if (!proLocked) {
				unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
			}
			else
			{

				unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
			}

		// Establish connection to billing client
		billingClient = new BillingClientImpl(null, true, this, this);
		// The setup listener is built from this activity, and this activity also receives purchase
		// updates through the four-argument constructor above.
		billingClient.startConnection(new Rsv6InAppSetupListener(this));

		// A consult tap only stores pendingAction 3. The stored value is acted on later in
		// onPurchasesUpdated.
		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{ pendingAction = 3; }
				catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(rsv6.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{ pendingAction = 3; }
				catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(rsv6.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}



			}
		});

		// Order taps store pendingAction 4. onPurchasesUpdated then writes empty "diet.chart" and
		// "info1" values into the "sampleuser" preferences.
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try{ pendingAction = 4; }
				catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(rsv6.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try{ pendingAction = 4; }
				catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(rsv6.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both checks read proLocked at tap time. A locked user gets pendingAction 1, and
				// an unlocked user is sent to AllProfeatures. Once onPurchasesUpdated clears the
				// flag, the next tap opens the pro screen.
				if(proLocked)
				try{ pendingAction = 1; }
				catch (IllegalStateException ise) {
					ise.printStackTrace();
					Toast.makeText(rsv6.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
				if(!proLocked) {
					Intent i = new Intent(rsv6.this,AllProfeatures.class);
					startActivity(i);
				}
			}
		});
		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(proLocked)
					try{ pendingAction = 1; }
					catch (IllegalStateException ise) {
						ise.printStackTrace();
						Toast.makeText(rsv6.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				if(!proLocked) {
					Intent i = new Intent(rsv6.this,AllProfeatures.class);
					startActivity(i);
				}
			}
		});
		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
				// email. If no such app exists, the ActivityNotFoundException below is caught and
				// the tap does nothing.
				Intent i = new Intent(Intent.ACTION_SENDTO);
			     /* Fill it with Data */
				i.setData(Uri.parse("mailto:"));
				i.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
				i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
						+ rsv6.this.getResources().
						getString(R.string.app_name));
				i.putExtra(Intent.EXTRA_TEXT, "Dear mail.example Technical Support\n"
						+ "I downloaded your App "
						+ rsv6.this.getResources().
						getString(R.string.app_name)
						+ " and I have following Query:\n\n");
			 /* Send it off to the Activity-Chooser */
				try {
					rsv6.this.startActivity(Intent.
							createChooser(i, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}
			}

		});
		contactUsButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SENDTO);
			     /* Fill it with Data */
				i.setData(Uri.parse("mailto:"));
				i.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
				i.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
						+ rsv6.this.getResources().
						getString(R.string.app_name));
				i.putExtra(Intent.EXTRA_TEXT, "Dear mail.example Technical Support\n"
						+ "I downloaded your App "
						+ rsv6.this.getResources().
						getString(R.string.app_name)
						+ " and I have following Query:\n\n");
			 /* Send it off to the Activity-Chooser */
				try {
					rsv6.this.startActivity(Intent.
							createChooser(i, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
				}

			}
		});

		promoImage = (ImageView)findViewById(R.id.promo);
		subImage = (ImageView)findViewById(R.id.sub);
		backImage= (ImageView)findViewById(R.id.back);
		adsCross1= (LinearLayout)findViewById(R.id.AdsCross1);
		adsCross2= (LinearLayout)findViewById(R.id.AdsCross2);
		// Both ad containers start hidden. Only onAdLoaded makes them visible, so a failed or
		// skipped load leaves no empty space.
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout1.setVisibility(View.GONE);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);
		adsCross1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		adsCross2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i =  new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(i);
			}
		});
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();
		// Ads are requested only while "check" is still true. The flag is cleared by
		// onPurchasesUpdated when pendingAction is 2, and from then on this block is skipped on
		// every launch.
		if (paymentChecked)
		{
			adView1 = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
			AdRequest adRequest1 = new AdRequest(builder1);
			adView1.loadAd(adRequest1); // Start loading the ad in the background.
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);

				}});

			adView2 = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
			AdRequest adRequest2 = new AdRequest(builder2);
			adView2.loadAd(adRequest2); // Start loading the ad in the background.
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView2.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);

				}});

		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult rsv6BillingResult, List<Purchase> purchases) {
		// On OK, orderNumber is taken from the first entry of the queried in-app purchases.
		// pendingAction 3 then stores it under "dietitian".
		if (rsv6BillingResult.a == BillingClient.BillingResponseCode.OK) {
			Purchase.PurchasesResult purchaseResult = billingClient
					.queryPurchases(BillingClient.SkuType.INAPP);
			orderNumber=purchaseResult.a.get(0).a();
			purchaseResult.a.get(0).a();

			// The flag guards make each preference write happen only once. For example, when
			// proLocked is already false, action 1 writes nothing.
			if (pendingAction == 2){
				if (paymentChecked) {
					AppUtils.saveBoolean(
							paymentPrefs, "check", false);
					paymentChecked=false;
				}

			}
			else if (pendingAction == 1) {
				if (proLocked){
					AppUtils.saveBoolean(
							proPrefs, "lock", false);
					proLocked=false;
				}
			} else if (pendingAction == 3) {
				// After writing, orderNumber is read back from the "dietitian" key. It therefore
				// matches what was stored, with " " as the fallback when nothing was saved.
				AppUtils.putStrings(
						dietitianPrefs.edit(),
						"dietitian", orderNumber,
						"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber=dietitianPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {
				AppUtils.putStrings(
						getSharedPreferences("sampleuser", 0), "diet.chart","",
						"info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");

			}
			// finish() only schedules this activity to close. The MainActivity start and the
			// consume loop below still run in this same call.
			finish();
			Intent i =  new Intent(getApplicationContext(), MainActivity.class);
			startActivity(i);
			// Only entries compared equal to PURCHASED are consumed. A null token throws and stops
			// the loop, so any later purchases in the list are not consumed.
			for (Purchase purchase : purchases) {
				if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
					// Consume the purchase so it can be bought again.
					String purchaseToken = purchase.c();
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchaseToken;
					Rsv6StateListener listener = new Rsv6StateListener(this);
					billingClient.consumeAsync(consumeParams, listener);
				}
			}

		} else if (rsv6BillingResult.a == BillingClient.BillingResponseCode.USER_CANCELED) {

		} else if (rsv6BillingResult.a == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// An already-owned result applies the same preference updates as OK, but without
			// querying, navigating or consuming. Here orderNumber keeps the value loaded from
			// "dietitian" in onCreate. USER_CANCELED and every other response code change nothing.
			if (pendingAction == 2){
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked=false;
				}
			}
			else if (pendingAction == 1) {
				if (proLocked){
					AppUtils.saveBoolean(
							proPrefs, "lock", false);
					proLocked=false;
				}
			} else if (pendingAction == 3) {
				AppUtils.putStrings(
						dietitianPrefs.edit(),
						"dietitian", orderNumber,
						"info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber=dietitianPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {
				AppUtils.putStrings(
						getSharedPreferences("sampleuser", 0), "diet.chart","",
						"info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");

			}
		}
	}

	@Override
	public void onDestroy() {
		// The ad views stay null when paymentChecked was false, hence the checks. They are
		// destroyed before super.onDestroy().
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		// This code will always clean the cache when this activity is destroyed
		try {
			// Any exception while deleting the cache is caught and logged, so the cleanup calls
			// below still run.
			deleteRecursive(this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {PurchaseApplication.initialize();
			// always ends in a NullPointerException, which the catch below logs
			throw null;
		}

		catch (Exception e) {
			AppUtils.logException("Exception: ", e,"Constraints");
		}
	}
	// Deletes a file, or a directory together with everything in it
	public static boolean deleteRecursive(File fileOrDirectory) {
		// The walk is depth-first, and children must be removed before their parent because
		// File.delete() fails on a non-empty directory. For a folder holding a.txt and sub/b.txt,
		// it deletes a.txt, b.txt, sub, then the folder, and returns true. The first failure
		// returns false and leaves the rest in place. A null or missing path also returns false.
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list()) {
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			}
			return fileOrDirectory.delete();
		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		}
		return false;
	}
}
