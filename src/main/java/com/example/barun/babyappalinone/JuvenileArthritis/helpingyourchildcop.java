/*
 * Builds a screen with two identical sets of consult, order, contact and unlock buttons, plus a
 * promo image, a back image and two optional banner ads, all driven by flags read from several
 * SharedPreferences files. Clicking consult, order or a locked unlock button only stores a code in
 * pendingAction. The billing callback d later reads that code and records the outcome, either by
 * clearing the "lock" or "check" flags or by writing order strings. Back presses are counted in
 * "MyPref" under "key", and the third press shows a rating dialog instead of closing. onDestroy
 * releases the ads and recursively deletes the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.ui.listeners2.RateAppClickListener;
import app.ui.listeners2.ResetPrefsClickListener;
import app.ui.listeners2.FeedbackEmailClickListener;
import app.ui.listeners2.HelpingBillingSetupListener;
import app.ui.listeners2.HelpingChildStatusListener;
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
 * Implementing i is what lets this activity supply d, marked as an override below; the activity
 * itself is also handed to the b_2 constructor in onCreate.
 */
public class helpingyourchildcop extends Activity implements
		i {
	public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
	public AdView topAdView,bottomAdView;
	public Button consultButton,consultButton1,
			orderButton,contactUsButton,contactUsButton1,orderButton1, unlockProButton1, unlockProButton;
	public MemoryCache memoryHelper = new MemoryCache();
	public SharedPreferences proPrefs, paymentPrefs, myPrefs, myPrefs1;
	/**
	 * proLocked mirrors "lock" in the "pro" file and paymentChecked mirrors "check" in the
	 * "payment" file; both default to true, so a fresh install starts locked and with ads shown.
	 */
	public boolean proLocked, paymentChecked;
	public AlertDialog rateUsDialog;
	/**
	 * Persisted under "key" in "MyPref"; onBackPressed moves it 0, 1, 2, 3 and never past 3.
	 */
	public int backPressCount = 0;
	public ImageView promoImage, subImage, backImage;
	public a_2 billingClient;
	public SharedPreferences dietPrefs ;
	public String orderNumber;
	/**
	 * Codes written by the click handlers and branched on in d: 1 for unlock, 3 for consult, 4 for
	 * order. It stays 0 until a button is pressed, and with 0 d changes no flags.
	 */
	public int pendingAction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The whole body is wrapped so that any throwable is rethrown unchanged through
		// sneakyThrow, without a throws clause on onCreate.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.helpingyourchildcop);

			System.gc();
			Runtime.getRuntime().gc();
			memoryHelper.clear();

			paymentPrefs = getSharedPreferences("payment", 0);
			paymentChecked = paymentPrefs.getBoolean("check", true);

			myPrefs = getSharedPreferences("MyPref", 0);
			// The default is the field's current value, which is 0 on a new instance.
			backPressCount = myPrefs.getInt("key", backPressCount);

			myPrefs1 = getSharedPreferences("my pref1", 0);
			myPrefs1.getInt("ads", 0);

			proPrefs = getSharedPreferences("pro", 0);
			proLocked = proPrefs.getBoolean("lock", true);

			// The two included layouts each hold their own button set, and both sets are wired
			// identically below.
			orderButton = (Button) findViewById(R.id.include)
					.findViewById(R.id.order);

			consultButton =consultButton = (Button) findViewById(R.id.include)
					.findViewById(R.id.consult);

			contactUsButton = (Button) findViewById(R.id.include)
					.findViewById(R.id.contact_us);

			unlockProButton = (Button) findViewById(R.id.include)
					.findViewById(R.id.unlock_pro);

			orderButton1 = (Button) findViewById(R.id.include1)
					.findViewById(R.id.order1);

			consultButton1 =consultButton1 = (Button) findViewById(R.id.include1)
					.findViewById(R.id.consult1);

			contactUsButton1 = (Button) findViewById(R.id.include1)
					.findViewById(R.id.contact_us1);

			unlockProButton1 = (Button) findViewById(R.id.include1)
					.findViewById(R.id.unlock_pro1);

			this.dietPrefs = getSharedPreferences("ashish", 0);

			this.orderNumber = dietPrefs.getString("dietitian", "");
			String str = dietPrefs.getString("info", "");
			String str1 = dietPrefs.getString("diet.chart", "");
			String str2 = dietPrefs.getString("info1", "");

			// The button image reflects the lock state only as read here; onStart refreshes
			// proLocked but does not redraw these buttons.
			if (!proLocked) {
				unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
			} else {
				unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
			}


			billingClient = new b_2(null, true, this, helpingyourchildcop.this);
			billingClient.e(new HelpingBillingSetupListener(helpingyourchildcop.this));

			// Consult only records code 3; d later stores the order number under "dietitian"
			// together with an instruction text under "info".
			consultButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try {

							pendingAction = 3;

					} catch (IllegalStateException exc) {
						exc.printStackTrace();
						Toast.makeText(helpingyourchildcop.this, "Please add your google account", Toast.LENGTH_SHORT).show();

					}
				}
			});
			consultButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try {

							pendingAction = 3;

					} catch (IllegalStateException exc) {
						exc.printStackTrace();
						Toast.makeText(helpingyourchildcop.this, "Please add your google account", Toast.LENGTH_SHORT).show();

					}
				}
			});

			// Order records code 4, which makes d overwrite "diet.chart" and "info1" with empty
			// strings.
			orderButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try {
						pendingAction = 4;
					} catch (IllegalStateException exc) {
						exc.printStackTrace();
						Toast.makeText(helpingyourchildcop.this, "Please add your google account", Toast.LENGTH_SHORT).show();

					}
				}
			});

			orderButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					try {
						pendingAction = 4;

					} catch (IllegalStateException exc) {
						exc.printStackTrace();
						Toast.makeText(helpingyourchildcop.this, "Please add your google account", Toast.LENGTH_SHORT).show();

					}
				}
			});

			// While locked the click records code 1 for d to clear the lock. Once unlocked, it
			// opens AllProfeatures directly. proLocked is reread in onStart, so the branch follows
			// the latest stored value.
			unlockProButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					if (proLocked) {

						try {
							pendingAction = 1;
						} catch (IllegalStateException exc) {
							exc.printStackTrace();
							Toast.makeText(helpingyourchildcop.this, "Please add your google account", Toast.LENGTH_SHORT).show();

						}

					} else if (!proLocked) {
						Intent intent = new Intent(helpingyourchildcop.this,
								AllProfeatures.class);
						startActivity(intent);
					}

				}
			});
			unlockProButton1.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					if (proLocked) {

						try {
							pendingAction = 1;
						} catch (IllegalStateException exc) {
							exc.printStackTrace();
							Toast.makeText(helpingyourchildcop.this, "Please add your google account", Toast.LENGTH_SHORT).show();

						}

					} else if (!proLocked) {
						Intent intent = new Intent(helpingyourchildcop.this,
								AllProfeatures.class);
						startActivity(intent);
					}

				}
			});



			// Builds a mailto SENDTO intent with a fixed recipient, a subject of "User Enquiry
			// From App: " plus the app name, and a greeting body. If no app can handle it,
			// ActivityNotFoundException is swallowed and the tap does nothing.
			contactUsButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));
					String[] arrstring = new String[1];
					arrstring[0] = "support@brightsprout.example";
					emailIntent.putExtra("android.intent.extra.EMAIL",
							arrstring);
					emailIntent.putExtra(
							"android.intent.extra.SUBJECT",
							AppUtils.newStringBuilder("User Enquiry From App: ")
									.append(getResources().getString(
											R.string.app_name)).toString());
					emailIntent
							.putExtra(
									"android.intent.extra.TEXT",
									"Dear Brightsprout.example Technical Support\n" + "I downloaded your App "
											+ getResources().getString(R.string.app_name)
											+ " and I have following Query:\n\n");
					try {
						startActivity(Intent.createChooser(emailIntent,
								"Send mail..."));
					} catch (android.content.ActivityNotFoundException activitynotfoundexception) {
					}
				}
			});
			// Same email intent as the first contact button, for the second button set.
			contactUsButton1.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));
					String[] arrstring = new String[1];
					arrstring[0] = "support@brightsprout.example";
					emailIntent.putExtra("android.intent.extra.EMAIL",
							arrstring);
					emailIntent.putExtra(
							"android.intent.extra.SUBJECT",
							AppUtils.newStringBuilder("User Enquiry From App: ")
									.append(getResources().getString(
											R.string.app_name)).toString());
					emailIntent
							.putExtra(
									"android.intent.extra.TEXT",
									"Dear Brightsprout.example Technical Support\n" + "I downloaded your App "
											+ getResources().getString(R.string.app_name)
											+ " and I have following Query:\n\n");
					try {
						startActivity(Intent.createChooser(emailIntent,
								"Send mail..."));
					} catch (android.content.ActivityNotFoundException activitynotfoundexception) {
					}
				}
			});

			promoImage = (ImageView) findViewById(R.id.promo);
			subImage = (ImageView) findViewById(R.id.sub);
			backImage = (ImageView) findViewById(R.id.back);

			adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
			adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

			adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
			// Both ad containers start hidden and become visible only in onAdLoaded, so a failed
			// or skipped load leaves no empty band.
			adsLayout1.setVisibility(View.GONE);

			adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
			adsLayout2.setVisibility(View.GONE);
			// The close areas consume taps without doing anything.
			adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
				}
			});
			adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
				}
			});
			promoImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					Intent intent = new Intent(getApplicationContext(),
							GiftActivity.class);
					startActivity(intent);
				}
			});

			// Routing the back image through onBackPressed makes it count toward the rating dialog
			// just like the hardware back key.
			backImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					onBackPressed();
				}
			});

			System.gc();
			Runtime.getRuntime().gc();
			memoryHelper.clear();

			// Both banners, including the bottom one despite its indentation, are created only
			// when paymentChecked is true. Otherwise topAdView and bottomAdView stay null, which
			// is why onDestroy checks them.
			if (paymentChecked) {
				topAdView = (AdView) findViewById(R.id.adView1);
				AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(topAdView,View.GONE);

				AdRequest adRequest = new AdRequest(builder1);
				topAdView.loadAd(adRequest);
				// The listener is attached after loadAd; on success it reveals both the ad view
				// and its container.
				topAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						topAdView.setVisibility(View.VISIBLE);
						adsLayout1.setVisibility(View.VISIBLE);
					}

				});

			bottomAdView = (AdView) findViewById(R.id.adView2);

				AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);

				AdRequest bottomadRequest = new AdRequest(builder2);
				bottomAdView.loadAd(bottomadRequest);
				bottomAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						bottomAdView.setVisibility(View.VISIBLE);
						adsLayout2.setVisibility(View.VISIBLE);
					}

				});
		}

	} catch (Throwable undeclared) {
			// sneakyThrow never returns; writing throw in front of the call tells the compiler
			// this path ends here.
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public void onBackPressed(){
		SharedPreferences.Editor editor;
		if(backPressCount == 0){
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}
		else if(backPressCount == 1){
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}
		else if(backPressCount == 2){
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}
		if(backPressCount == 3){

			// The custom layout is installed after show(), and the buttons are looked up in it
			// only after that.
			rateUsDialog = new AlertDialog.Builder(this).create();
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			// The dialog is not cancelable, so it can be left only through one of its three
			// buttons.
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button bawesome = (Button) rateUsDialog.findViewById(R.id.bawesome);
			Button breason = (Button) rateUsDialog.findViewById(R.id.breason);
			Button blater = (Button) rateUsDialog.findViewById(R.id.blater);
			bawesome.setOnClickListener(new RateAppClickListener(this));
			blater.setOnClickListener(new ResetPrefsClickListener(
					this));
			breason.setOnClickListener(new FeedbackEmailClickListener(this));

		}
		else{
			finish();
		}
	}

	@Override
	public void onDestroy() {
		// The null checks are needed because the ad views exist only when paymentChecked was true
		// in onCreate.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		try
		{
			// This removes the cache directory itself as well as its contents; any exception is
			// only printed, so destruction continues.
			deleteDirectory(this.getCacheDir());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		AppUtils.cleanUp();

		try {
			PurchaseApplication.initialize();
			// always ends in a NullPointerException, which is only logged below
			throw null;
		} catch (Exception portalException) {
			AppUtils.logException("Exception: ", portalException, "Constraints");
		}

	}
	/**
	 * Deletes depth first, children before their parent. For cache/a/b.txt it deletes b.txt, then
	 * a, then cache. It returns false at the first failure and leaves the remaining entries in
	 * place. A null or nonexistent path also yields false.
	 */
	static public boolean deleteDirectory(File dir) {

		if (dir != null && dir.isDirectory()) {

			String[] children = dir.list();

			for (int i = 0; i < children.length; i++) {

				boolean success = deleteDirectory(new File(dir, children[i]));

				if (!success) {

					return false;

				}
			}

			return dir.delete();

		} else if (dir != null && dir.isFile()) {

			return dir.delete();

		} else {

			return false;

		}

	}

	@Override
	public void onStart() {
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", 0);
		backPressCount = myPrefs.getInt("key", backPressCount);

		myPrefs1 = getSharedPreferences("my pref1", 0);
		myPrefs1.getInt("ads", 0);
		super.onStart();
	}

	@Override
	public void d(e billingResult, List<h> purchaseList) {
		int responseCode = billingResult.a;

		if (responseCode == 0) {
			h.a_2 result = billingClient.c("inapp");
			List<h> itemList = result.a;
			orderNumber = itemList.get(0).a();
			String shareLink = itemList.get(0).a();
			if(pendingAction == 2){
				if(paymentChecked){
					// The flag is written to preferences and to the field together, so the stored
					// value and the current screen agree.
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			}
			else if(pendingAction == 1){
				if(proLocked){
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}
			}else if(pendingAction == 3){
				AppUtils.putStrings(dietPrefs.edit(),"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber = dietPrefs.getString("dietitian", " ");
				shareLink = myPrefs.getString("info", " ");
			}else if(pendingAction == 4 ){

				AppUtils.putStrings(dietPrefs,"diet.chart",  "",
						"info1", "");
				shareLink = myPrefs.getString("diet.chart", "");
				shareLink = myPrefs.getString("info1", "");
			}
			// finish() only marks the activity to close; MainActivity is still started and the
			// loop below still runs.
			finish();
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);

			for (h purchase : purchaseList) {
				if (purchase.b() == 1) {
					String token = purchase.c();
					// A purchase in this state without a token stops the loop with
					// IllegalArgumentException before any f is built for it.
					if (token == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					f consumeParams = new f();
					consumeParams.a = token;

					// A new listener bound to this activity is created for each purchase passed on
					// to billingClient.a.
					HelpingChildStatusListener listener = new HelpingChildStatusListener(this);
					billingClient.a(consumeParams,listener);
				}

			}

		}  else if (responseCode == 1) {
			// nothing is done for this response code

		} else if(responseCode == 7){
			// These are the same pendingAction branches as the success case, so flags are cleared
			// in both cases. Only the success case navigates away.
			if(pendingAction == 2){
				if(paymentChecked){
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			}
			else if(pendingAction == 1){
				if(proLocked){
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}
			}else if(pendingAction == 3){
				AppUtils.putStrings(dietPrefs.edit(),"dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber = dietPrefs.getString("dietitian", " ");
				String shareLink = myPrefs.getString("info", " ");
			}else if(pendingAction == 4 ){

				AppUtils.putStrings(dietPrefs,"diet.chart",  "",
						"info1", "");
				String shareLink = myPrefs.getString("diet.chart", "");
				String orderNumber = myPrefs.getString("info1", "");
			}
		}

	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred at the call site, so the compiler treats the cast throw as unchecked and
		// allows a checked throwable through without a declaration.
		throw (T) thrown;
	}
}
