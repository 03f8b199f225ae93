/*
 * Shows a pneumonia diagnosis screen with two copies of a button bar (order, consult, contact,
 * unlock pro), a promo image, a back image and, while the "payment" flag is set, two banner ads.
 * State lives in SharedPreferences files ("payment", "pro", "MyPref", "ashish") that onCreate and
 * onStart load into fields. The order, consult and unlock buttons only record a code in
 * pendingAction. When billingClient reports back through d, that code decides which preference
 * flag or order text is written. Back presses are counted and persisted, and the third one opens a
 * rating dialog instead of closing the screen.
 */
package com.example.barun.babyappalinone.Pnemonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import app.diet.listeners4.MailSupportClickListener;
import app.diet.listeners4.PurchaseSetupListener;
import app.diet.listeners4.PnemoniaPurchaseResponseListener;
import app.diet.listeners4.OpenAppLinkClickListener2;
import app.diet.listeners4.DismissClickListener;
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
 * Implements i so that d receives results from billingClient, which is constructed with this
 * activity passed as both of its last two arguments.
 */
public class pnemonia4 extends Activity implements
		i {

	/**
	 * Back-press counter, persisted under "key" in "MyPref"; onBackPressed moves it 0, 1, 2, 3 and
	 * then it stays at 3.
	 */
	public int pressCount;
	public MemoryCache sdkHelper = new MemoryCache();
	public SharedPreferences myPrefs;
	public SharedPreferences paymentPrefs;
	public SharedPreferences myPrefs1;


	public String dietitianOrder;
	public SharedPreferences orderPrefs;
	public SharedPreferences proPrefs;
	public ImageView promoImage, subImage;
	/**
	 * Mirrors "lock" in the "pro" preferences, defaulting to true, so a fresh install starts
	 * locked until d writes false.
	 */
	public boolean proLocked;
	/**
	 * Mirrors "check" in the "payment" preferences, defaulting to true; while true, onCreate loads
	 * both ads.
	 */
	public boolean paymentChecked;
	public ImageView backImage;
	public AlertDialog rateDialog;
	public Button consultButton;
	public Button contactButton;
	public Button orderButton;
	public Button unlockProButton;
	public Button consultButton1;
	public Button contactButton1;
	public Button orderButton1;
	public Button unlockProButton1;
	public LinearLayout adsLayout1;
	public LinearLayout adsCross1;
	public AdView adView1;
	public LinearLayout adsLayout2;
	public LinearLayout adsCross2;
	public AdView adView2;
	public a_2 billingClient;
	/**
	 * Set by the button listeners (1 unlock pro, 3 consult, 4 order) and read by d to choose which
	 * preference to update; while it is still 0, d writes no flag.
	 */
	public int pendingAction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diagnosisofpnemonia);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		// The default is the field's current value, which is 0 on a new instance, so a missing key
		// starts the count at zero.
		pressCount = myPrefs.getInt("key", pressCount);
		myPrefs1 = getSharedPreferences("my pref1", 0);
		int i=myPrefs1.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock", true);

		// Each bar is an included layout, and the second copy uses the same ids with a 1 suffix,
		// so every action is wired twice with identical behaviour.
		orderButton = (Button) findViewById(R.id.include).findViewById(
				R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactButton = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);
		orderButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);


		orderPrefs = getSharedPreferences("ashish", 0);
		dietitianOrder = orderPrefs.getString("dietitian", "");
		String Info = orderPrefs.getString("info", "");
		String Chartorder = orderPrefs.getString("diet.chart", "");
		String Info1 = orderPrefs.getString("info1", "");

		// The unlock button image is chosen only here, from the lock state read just above.
		if (proLocked) {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1
					.setBackgroundResource(R.drawable.go_to_pro_feature);
		}

		// The client is created and e is called before any click can occur, so billingClient is
		// set by the time d uses it.
		billingClient = new b_2(null, true, this, this);
		billingClient.e(new PurchaseSetupListener(this));

		consultButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A consult tap only records code 3; the try block contains nothing that
					// throws IllegalStateException.
					pendingAction = 3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(pnemonia4.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		consultButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					pendingAction = 3;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(pnemonia4.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					// An order tap only records code 4 for d to act on.
					pendingAction = 4;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(pnemonia4.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		orderButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {

					pendingAction = 4;

				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(pnemonia4.this,
							"Please add your google account", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});


		unlockProButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// When locked, the tap records code 1; otherwise it opens AllProfeatures. The
				// else-if test is simply the opposite case.
				if (proLocked) {
					try {
						pendingAction = 1;


					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(pnemonia4.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				}

				else if (!proLocked) {
					Intent intent = new Intent(pnemonia4.this,
							AllProfeatures.class);
					startActivity(intent);
				}

			}
		});

		unlockProButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (proLocked) {
					try {
						pendingAction = 1;


					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(pnemonia4.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				}

				else if (!proLocked) {
					Intent intent = new Intent(pnemonia4.this,
							AllProfeatures.class);
					startActivity(intent);
				}

			}
		});

		contactButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps, and the
				// extras prefill the recipient, a subject naming the app and an opening line for
				// the body.
				Intent requestIntent = new Intent(Intent.ACTION_SENDTO);
				requestIntent.setData(Uri.parse("mailto:"));

				requestIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[]{"support@babycare.example"});

				requestIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources().getString(R.string.app_name));

				requestIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Dear Babycare.example Technical Support\nI downloaded your App "
										+ getResources().getString(
										R.string.app_name)
										+ " and I have following Query:\n\n");

				// If no app can handle the intent, the ActivityNotFoundException is swallowed and
				// the tap does nothing.
				try {
					startActivity(Intent.createChooser(requestIntent,
							"Send mail..."));
				} catch (ActivityNotFoundException e) {
				}

			}
		});

		contactButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent requestIntent = new Intent(Intent.ACTION_SENDTO);
				requestIntent.setData(Uri.parse("mailto:"));

				requestIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[]{"support@babycare.example"});

				requestIntent.putExtra(
						Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources().getString(R.string.app_name));

				requestIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Dear Babycare.example Technical Support\nI downloaded your App "
										+ getResources().getString(
										R.string.app_name)
										+ " and I have following Query:\n\n");

				try {
					startActivity(Intent.createChooser(requestIntent,
							"Send mail..."));
				} catch (ActivityNotFoundException e) {
				}

			}
		});



		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);

		adsCross1=(LinearLayout) findViewById(R.id.AdsCross1);
		adsCross2=(LinearLayout) findViewById(R.id.AdsCross2);

		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden and become visible only in onAdLoaded, so a failed or
		// skipped load leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);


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



		promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(intent);

			}
		});

		// method called on press of back button action
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Routing the back image through onBackPressed makes it count toward the rating
				// dialog exactly like the hardware back key.
				onBackPressed();
			}
		});


		// to free up ram
		System.gc();
		Runtime.getRuntime().gc();
		sdkHelper.clear();

//show ads in the page
		if (paymentChecked) {

			// Ads are requested only when paymentChecked is true at creation; onStart rereads the
			// flag but does not reload ads.
			adView1 = (AdView) findViewById(R.id.adView1);
			adView1.setVisibility(View.GONE);
			AdRequest.Builder builder  = new AdRequest.Builder();

			AdRequest adRequest = new AdRequest(builder);

			adView1.loadAd(adRequest);
			// onAdLoaded reveals both the AdView and its container, because each one was hidden
			// separately.
			adView1.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}
			});

			adView2 = (AdView) findViewById(R.id.adView2);
			adView2.setVisibility(View.GONE);
			AdRequest.Builder builder1  = new AdRequest.Builder();

			AdRequest adRequest2 = new AdRequest(builder1);

			adView2.loadAd(adRequest2);
			adView2.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adView2.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
				}
			});

		}
	}
	@Override
	public void onDestroy() {
		// The ad views stay null when paymentChecked was false in onCreate, so the null checks
		// prevent a NullPointerException here.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		try {
			// Recursively removes the app's cache directory; any exception is printed and
			// destruction continues.
			pnemonia4.deleteDirectory(pnemonia4.this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
		try {
			PurchaseApplication.initialize();
			// never completes normally; the exception is logged below
			throw null;
		} catch (Exception e) {
			Log.e("Constraints", "Exception: " + e);
		}

	}
	/**
	 * Deletes depth first: children are removed before their parent, because File.delete only
	 * removes an empty directory. For a tree dir/{a, b/{c}}, it deletes a, then c, then b, then
	 * dir. It stops and returns false at the first failure, leaving the remaining entries in
	 * place. It also returns false for null or for a path that is neither a file nor a directory.
	 */
	public static boolean deleteDirectory(File dir) {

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
		// Rereads the same preferences each time the screen becomes visible, so flags changed on
		// other screens are picked up in the fields; the button images and ads are not redrawn
		// here.
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref", 0);
		pressCount = myPrefs.getInt("key", pressCount);

		myPrefs1 = getSharedPreferences("my pref1", 0);
		int i=myPrefs1.getInt("ads", 0);

		super.onStart();
	}

	@Override
	public void onBackPressed() {

		// to calculate number of back button press to go back to previous
		// activity
		if (pressCount == 0) {
			pressCount = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		} else if (pressCount == 1) {
			pressCount = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		} else if (pressCount == 2) {
			pressCount = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();
		}

		if (pressCount == 3) {

			// rate us dialog
			rateDialog = new AlertDialog.Builder(pnemonia4.this).create();
			// The dialog is shown before its content is replaced with the rateus layout, and the
			// three buttons are looked up only after that replacement.
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// Not cancelable, so the user must leave through one of the three buttons, each
			// handled by a listener that receives this activity.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			final Button awesomeButton = (Button) rateDialog
					.findViewById(R.id.bawesome);
			final Button reasonButton = (Button) rateDialog
					.findViewById(R.id.breason);
			Button laterButton = (Button) rateDialog
					.findViewById(R.id.blater);

			awesomeButton.setOnClickListener(new OpenAppLinkClickListener2(
					pnemonia4.this));

			laterButton.setOnClickListener(new DismissClickListener(
					pnemonia4.this));

			reasonButton.setOnClickListener(new MailSupportClickListener(
					pnemonia4.this));

		}

		else {
			finish();
		}

	}

	@Override
	public void d(e billingResult, List<h> purchaseList) {
		// The response code is taken from field a of the result; 0, 1 and 7 are the only values
		// handled.
		int responseCode = billingResult.a;
		// 0: OK
		if (responseCode == 0) {
			// Both dietitianOrder and dietChartOrder take a() of the first element of result.a, so
			// they always hold the same value.
			h.a_2 result = billingClient.c("inapp");

			dietitianOrder = result.a.get(0).a();

			String dietChartOrder = result.a.get(0).a();

			if (pendingAction == 2) {
				if (paymentChecked) {
					// The payment flag is written with commit, which writes synchronously; the pro
					// flag below uses apply. The in-memory field is updated to match in both
					// cases.
					SharedPreferences.Editor editor = paymentPrefs.edit();
					editor.putBoolean("check", false);
					editor.commit();


					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (proLocked) {
					SharedPreferences.Editor editor = proPrefs.edit();
					editor.putBoolean("lock", false);
					editor.apply();

					proLocked = false;
				}

			} else if (pendingAction == 3) {

				// Saves the order value and an instruction text into the "ashish" preferences,
				// then reads the value back into dietitianOrder.
				SharedPreferences.Editor editor = orderPrefs.edit();
				editor.putString("dietitian", dietitianOrder);
				editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				editor.commit();
				dietitianOrder = orderPrefs
						.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {

				// Blank strings are written to "diet.chart" and "info1" in the "sampleuser"
				// preferences, while the lookups that follow read myPrefs.
				SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
				editor.putString("diet.chart", "");
				editor.putString("info1", "");
				editor.commit();
				String dietChart = myPrefs.getString(
						"diet.chart", "");

				String consultInfo = myPrefs
						.getString("info1", "");



			}
			// finish only schedules the activity to close, so MainActivity is started and the
			// consume loop below still runs in this call.
			finish();
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);
			for (h purchase : purchaseList) {

				// Only entries whose b() returns 1 are passed on; a null token throws
				// IllegalArgumentException out of d and skips any remaining entries.
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					if (purchaseToken == null) {
						throw new IllegalArgumentException(
								"Purchase token must be set");
					}
					// Each matching purchase's token is placed in a new f and handed to
					// billingClient.a, together with a response listener bound to this activity.
					f consumeParams = new f();
					consumeParams.a = purchaseToken;
					PnemoniaPurchaseResponseListener l = new PnemoniaPurchaseResponseListener( pnemonia4.this);
					billingClient.a(consumeParams, l);



				}
			}
		// 1: user canceled
		} else if (responseCode == 1) {


		// 7: item already owned
		} else if (responseCode == 7) {



			// Code 7 applies the same flag and order updates as code 0, but it neither leaves the
			// screen nor runs the consume loop.
			if (pendingAction == 2) {
				if (paymentChecked) {
					SharedPreferences.Editor editor = paymentPrefs.edit();
					editor.putBoolean("check", false);
					editor.commit();

					paymentChecked = false;
				}
			}

			else if (pendingAction == 1) {
				if (proLocked) {
					SharedPreferences.Editor editor = proPrefs.edit();
					editor.putBoolean("lock", false);
					editor.apply();

					proLocked = false;

				}
			}

			else if (pendingAction == 3) {

				SharedPreferences.Editor editor = orderPrefs.edit();
				editor.putString("dietitian", dietitianOrder);
				editor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				editor.commit();
				dietitianOrder = orderPrefs
						.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");

			} else if (pendingAction == 4) {

				SharedPreferences.Editor editor = getSharedPreferences("sampleuser", 0).edit();
				editor.putString("diet.chart", "");
				editor.putString("info1", "");
				editor.commit();
				String dietChart = myPrefs.getString(
						"diet.chart", "");

				String consultInfo = myPrefs
						.getString("info1", "");



			}

		}
	}
}
