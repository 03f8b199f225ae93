/*
 * Shows a three-image signs-and-symptoms screen whose buttons record which paid action the user
 * chose, a billing client whose purchase callback applies that action, and banner ads that load
 * only while the stored payment flag is true. Click handlers set pendingAction, and
 * onPurchasesUpdated reads it to decide which SharedPreferences entry to write, so the two share
 * state through that field and through locked and paymentCheck. The back button moves a persisted
 * counter from 0 to 3 and, once it reaches 3, opens a rating dialog instead of closing. onDestroy
 * releases the ad views, deletes the cache directory and clears helper caches.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialog.action.SignsBillingSetupListener;
import app.dialog.action.SignsEmailListener;
import app.dialog.action.SignsLinkListener;
import app.dialog.action.SignsPurchaseUpdateListener;
import app.dialog.action.SignsResetListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

@SuppressLint("NewApi")
public class SignsandSymptoms extends Activity implements PurchasesUpdatedListener {
	public Context activityContext = this;
	public MemoryCache resourceHolder = new MemoryCache();
	public ImageView imageOne, imageTwo, imageThree;
	/**
	 * Back presses counted so far, persisted in MyPref under "key"; the value 3 makes every later
	 * back press show the rating dialog.
	 */
	public int pageState;
	/**
	 * MyPref holds the back-press count, pro holds "lock", ashish holds the dietitian entries and
	 * payment holds "check".
	 */
	public SharedPreferences myPrefs, proPrefs, dietPrefs, paymentPrefs;
	public android.app.AlertDialog rateDialog;
	public Button orderButton, consultButton, contactUsButton, contactUsButton1, consultButton1,unlockProButton,unlockProButton1,orderButton1;
	public String dietitian;
	public BillingClient billingClient;
	/**
	 * Set by the button clicks before a purchase result arrives (1 for unlock pro, 3 for consult,
	 * 4 for order); onPurchasesUpdated branches on it, and the value 2 clears the payment flag.
	 */
	public int pendingAction;
	public LinearLayout adsLayout1, adsLayout3, adsCrossLayout1, adsCrossLayout3;
	public ImageView promoImage;
	/**
	 * True means banner ads are requested; it is only ever written false, by a purchase result
	 * with pendingAction 2.
	 */
	public Boolean paymentCheck;
	public com.google.android.gms.ads.AdView topAdView, bottomAdView;
	public boolean locked;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anorexia_signsand_symptoms);
		promoImage=(ImageView)findViewById(R.id.promo);
		imageOne = (ImageView) findViewById(R.id.image1);
		imageTwo = (ImageView) findViewById(R.id.image2);
		imageThree = (ImageView) findViewById(R.id.image3);
		imageOne.setBackgroundResource(R.drawable.signs_symptoms1);
		imageTwo.setBackgroundResource(R.drawable.signs_symptoms2);
		imageThree.setBackgroundResource(R.drawable.sign_symptoms3);
		getResources().getString(R.string.app_name);
		paymentPrefs=getSharedPreferences("payment", Context.MODE_PRIVATE);
		// Defaults to true, so a fresh install shows ads until a purchase stores false.
		paymentCheck=paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// With nothing stored, the default is the field's current value, 0.
		pageState=myPrefs.getInt("key", pageState);
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);
		// The button bar appears twice, inside the include and include1 layouts, and each copy
		// gets the same handlers below.
		orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton= (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
		
		orderButton1= (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1= (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1= (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		dietPrefs=getSharedPreferences("ashish",Context.MODE_PRIVATE);
		dietitian=dietPrefs.getString("dietitian", "");
		dietPrefs.getString("info","");
		dietPrefs.getString("diet.chart","");
		dietPrefs.getString("info1", "");
		// The unlock image reflects the stored lock state; once unlocked, these buttons open the
		// pro features instead of recording a purchase action.
		if (!locked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		// This activity is passed as the PurchasesUpdatedListener, so purchase results come back
		// to onPurchasesUpdated; the connection listener is also built with this activity.
		billingClient = new BillingClientImpl(null,true, this, this);
		billingClient.startConnection(new SignsBillingSetupListener(this));
		// The consult buttons only record pendingAction 3; no purchase flow is started in this
		// handler.
		consultButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
     try{
						pendingAction=3;}
     catch (IllegalStateException e) {
			 e.printStackTrace();
			 Toast.makeText(SignsandSymptoms.this, "Please add your google account",Toast.LENGTH_SHORT).show();
		 }
					}
				});

		consultButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try{
					pendingAction=3;}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SignsandSymptoms.this, "Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The order buttons record pendingAction 4 in the same way.
		orderButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try{
					pendingAction=4;}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SignsandSymptoms.this, "Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try{
					pendingAction=4;}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SignsandSymptoms.this, "Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		// While locked, a tap records pendingAction 1; once unlocked, it opens AllProfeatures.
		unlockProButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (locked) {
					try{
						pendingAction=1;}
					catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(SignsandSymptoms.this, "Please add your google account",Toast.LENGTH_SHORT).show();
					}

				} else {
					if(!locked)
					{
						Intent i=new Intent(SignsandSymptoms.this,AllProfeatures.class);
						startActivity(i);
					}
				}
			}
		});
		unlockProButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (locked) {
					try{
						pendingAction=1;}
					catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(SignsandSymptoms.this, "Please add your google account",Toast.LENGTH_SHORT).show();
					}

				} else {
					if(!locked)
					{
						Intent i=new Intent(SignsandSymptoms.this,AllProfeatures.class);
						startActivity(i);
					}
				}
			}
		});
		contactUsButton.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View arg0) {

				// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
				// recipient, subject and body travel as extras, with the app name read from
				// resources.
				Intent email = new Intent(Intent.ACTION_SENDTO);

				email.setData(Uri.parse("mailto:"));

				email.putExtra(Intent.EXTRA_EMAIL,

						new String[] { "support@helpdesk.example" });

				// Setting the subject to the email

				email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
						+ getResources().getString(R.string.app_name));

				// Putting some body text in the email

				email.putExtra(
						Intent.EXTRA_TEXT,
						"Dear Helpdesk.example Technical Support\nI downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");

				// Executing email

				try {

					// If no app can handle the intent, ActivityNotFoundException is caught and the
					// tap has no visible effect.
					startActivity(Intent.createChooser(email, "Send mail..."));

				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});

		// Builds the same email intent as the first contact button.
		contactUsButton1.setOnClickListener(new OnClickListener() {

			@Override

			public void onClick(View v) {

				Intent email = new Intent(Intent.ACTION_SENDTO);

				email.setData(Uri.parse("mailto:"));

				email.putExtra(Intent.EXTRA_EMAIL,

						new String[] { "support@helpdesk.example" });

				// Setting the subject to the email

				email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "
						+ getResources().getString(R.string.app_name));

				// Putting some body text in the email

				email.putExtra(
						Intent.EXTRA_TEXT,
						"Dear Helpdesk.example Technical Support\nI downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");

				// Executing email

				try {

					startActivity(Intent.createChooser(email, "Send mail..."));

				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});

		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout3 = (LinearLayout) findViewById(R.id.AdsCross3);
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden and become visible only from onAdLoaded, so a failed
		// load leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
		adsLayout3 = (LinearLayout) findViewById(R.id.linearads3);
		adsLayout3.setVisibility(View.GONE);

		adsCrossLayout1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		adsCrossLayout3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// Ads are requested only while paymentCheck is true; otherwise topAdView and bottomAdView
		// stay null, which onDestroy checks before destroying them.
		if(paymentCheck)
		{
			topAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
			AdRequest ar = new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE));
			topAdView.loadAd(ar);
			// On a successful load, both the AdView and its surrounding container are made
			// visible.
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}
			});
			bottomAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView3);
			AdRequest ar1 = new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));
			bottomAdView.loadAd(ar1);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adsLayout3.setVisibility(View.VISIBLE);
				}
			});
		}
		// The promo image opens GiftActivity.
		promoImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(SignsandSymptoms.this, GiftActivity.class);
				startActivity(i);
			}
		});
	}
		/**
		 * Each back press moves pageState one step (0 to 1, 1 to 2, 2 to 3) and saves it, so the
		 * count survives restarts; for example, a stored 0 becomes 1 and the activity finishes,
		 * while a stored 2 becomes 3 and the rating dialog opens.
		 */
		public void onBackPressed() {
			if (pageState == 0) 
			{
				pageState = 1;
				myPrefs = getSharedPreferences("MyPref",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = myPrefs.edit();
				editor.putInt("key", pageState);
				editor.apply();
			} 
			else 
			{
				if (pageState == 1) 
				{
					pageState = 2;
					myPrefs = getSharedPreferences("MyPref",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = myPrefs.edit();
					editor.putInt("key", pageState);
					editor.apply();
				}
				else
				{
					if(pageState == 2)
					{
						pageState = 3;
						myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = myPrefs.edit();
						editor.putInt("key", pageState);
						editor.apply();
					}
				}
			}
			// This check runs after the increment, so the press that reaches 3, and every later
			// press, shows the dialog rather than finishing.
			if (pageState == 3) {
				// show() comes before setContentView because an AlertDialog installs its own
				// content when first shown, which would replace a layout set earlier.
				rateDialog = new AlertDialog.Builder(this).create();
				rateDialog.show();
				rateDialog.setContentView(R.layout.rateus);
				// Not cancelable, so back or an outside touch does not dismiss it; only the three
				// buttons, whose listeners are built with this activity, respond.
				rateDialog.setCancelable(false);
				rateDialog.setTitle("");
				Button bawesome = (Button) rateDialog
						.findViewById(R.id.bawesome);
				Button breason = (Button) rateDialog.findViewById(R.id.breason);
				Button blater = (Button) rateDialog.findViewById(R.id.blater);
				bawesome.setOnClickListener(new SignsLinkListener(this));
				blater.setOnClickListener(new SignsResetListener(this));
				breason.setOnClickListener(new SignsEmailListener(this));
			} else {
				finish();
			}
		}

	/**
	 * On code 0 the method queries in-app purchases, stores a value from the first result in
	 * dietitian, applies the action chosen by pendingAction, switches to MainActivity and consumes
	 * each purchased item. On code 7 it applies the same action only. Code 1 and any other code
	 * change nothing.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult responseCode,
			List<Purchase> purchases) {
		// response codes: 0 = OK, 1 = user canceled, 7 = item already owned
		switch (responseCode.a) {
		case 0:
			Purchase.PurchasesResult i = billingClient.queryPurchases("inapp");
			dietitian = i.a.get(0).a();
			i.a.get(0).a();
			// Each flag is written only while it is still set, so a repeated callback writes it
			// once; pendingAction 2 stops ads on later starts, and 1 unlocks the pro buttons.
			if (pendingAction == 2) {
				if (paymentCheck) {
					AppUtils.saveBoolean(paymentPrefs,"check",false);
					paymentCheck = false;
				}
			} else {
				if (pendingAction == 1) {
					if (locked) {
						AppUtils.saveBoolean(proPrefs,"lock",false);
						locked = false;
					}
				} else {
					// Saves dietitian together with an instruction text under "dietitian" and
					// "info" in dietPrefs, then reads dietitian back from there.
					if (pendingAction == 3) {
						String infoText="you need to email this order number to our support team.Please press following Button to send us your order number :-";
						AppUtils.putStrings(dietPrefs.edit(),"dietitian", dietitian,"info", infoText);
						dietitian = dietPrefs.getString("dietitian", " ");
                        String info= myPrefs.getString("info", " ");
					} else {
						// Writes empty strings under "diet.chart" and "info1" in the "sampleuser"
						// preferences; mode 0 is MODE_PRIVATE.
						if (pendingAction == 4) {
							String datar="";
							String info1="";
							AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart",datar,"info1",info1);
							String diet =  myPrefs.getString("diet.chart","");
                            String message =myPrefs.getString("info1", "");
						}
					}

				}
			}
			// finish() only marks the activity to close, so MainActivity is still started and the
			// consume loop below still runs.
			finish();
			Intent j = new Intent(getApplicationContext(),MainActivity.class);
			startActivity(j);

			// In Play Billing, purchase state 1 is PURCHASED, so pending purchases are skipped;
			// consuming makes the item purchasable again.
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseState() == 1) {
					String purchaseToken1 = purchase.getPurchaseToken();
					// A purchase without a token stops the loop with IllegalArgumentException
					// before any further items are consumed.
					if (purchaseToken1 == null) {
						throw new IllegalArgumentException(
								"Purchase token must be set");
					}
					ConsumeParams consumeParams = new ConsumeParams();
					consumeParams.a = purchaseToken1;
					SignsPurchaseUpdateListener consumeListener = new SignsPurchaseUpdateListener(
							this);
					// The consume result goes to a listener built with this activity.
					billingClient.consumeAsync(consumeParams, consumeListener);
				}
			}
			break;

		case 1:
			break;

		// Applies the same pendingAction branches as code 0, but without the query, the switch to
		// MainActivity or consumption, so the screen stays open.
		case 7:
			if (pendingAction == 2) {
				if (paymentCheck) {
					AppUtils.saveBoolean(paymentPrefs,"check",false);
					paymentCheck = false;
				}
			} else {
				if (pendingAction == 1) {
					if (locked) {
						AppUtils.saveBoolean(proPrefs,"lock",false);
						locked = false;
					}
				} else {
					if (pendingAction == 3) {
						String infoText="you need to email this order number to our support team.Please press following Button to send us your order number :-";
						AppUtils.putStrings(dietPrefs.edit(),"dietitian", dietitian,"info", infoText);
						dietitian = dietPrefs.getString("dietitian", " ");
                        String info= myPrefs.getString("info", " ");
					} else {
						if (pendingAction == 4) {
							String datar="";
							String info1="";
							AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart",datar,"info1",info1);
							String diet =  myPrefs.getString("diet.chart","");
                            String message =myPrefs.getString("info1", "");
						}
					}

				}
			}
			break;
		}
	}
	@SuppressLint("NewApi")
	@Override
	public void onDestroy() {
		// The ad views exist only when ads were requested in onCreate, hence the null checks; they
		// are destroyed before the superclass teardown.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		imageOne.setBackgroundResource(0);
		try {
			// Failures while deleting the cache are printed, not rethrown, so the cleanup steps
			// after this still run.
			deleteRecursively (getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		resourceHolder.clear();
		try
		{
			PurchaseApplication.initialize();
			// the call chain ends on a null reference; the resulting exception is logged below
			throw null;
		}
		catch(Exception e)
		{
			AppUtils.logException("Exception: ", e,"Constraints");
		}
	}

	/**
	 * Deletes depth-first because File.delete fails on a non-empty directory, and stops at the
	 * first failed delete, returning false and leaving the remaining entries. For a cache holding
	 * a/b.txt, it deletes b.txt, then a, then the cache directory itself. A null path, or one that
	 * is neither a file nor a directory, returns false.
	 */
	public static boolean deleteRecursively (File dir) {
		if (dir != null && dir.isDirectory ()) {
			String[] children = dir.list ();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively (new File (dir, children[i]));
				if (!success) return false;
			}
			return dir.delete ();
		}
		else if (dir != null && dir.isFile()) return dir.delete();
		else return false;
	}
}
