/*
 * Shows one of four lactose information pages, chosen by the integer extra "key": a header, three
 * HTML paragraphs and an image, with top and bottom rows of order, consult, contact and unlock
 * buttons. Flags read from SharedPreferences set the unlock buttons' artwork and decide whether
 * banner and placeholder ads are loaded. The order, consult and unlock buttons only record
 * pendingAction, which the callback d reads later to decide which preference to change when a
 * result arrives. Back presses are counted persistently, and from the third press on, back opens a
 * rating dialog instead of closing the screen.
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners2.Activity1BillingSetupListener;
import app.diet.listeners2.Activity1EmailFeedbackClickListener;
import app.diet.listeners2.Activity1PurchaseStateListener;
import app.diet.listeners2.Activity1RateAppClickListener;
import app.diet.listeners2.Activity1ResetPrefClickListener;
import app.util.AppUtils;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import com.example.barun.babyappalinone.About;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i, whose method d receives a result object and a list of h; this activity is handed
 * to billingClient when it is built in onCreate.
 */
public class Activity1 extends Activity implements i
{
	public TextView contentText1;
	public TextView contentText2;
	public TextView contentText3;
	/**
	 * Preferences file "pro"; its boolean "lock" defaults to true and is copied into locked.
	 */
	public SharedPreferences proPrefs;
	public AdView adViewOne;
	public AdView headerAdView;
	public AdView adViewTwo;
	public LinearLayout closeAd1;
	public LinearLayout closeAd2;
	public LinearLayout closeAd3;
	public LinearLayout adContainer1;
	public LinearLayout adContainer2;
	public LinearLayout adContainer3;
	/**
	 * Cleared in onDestroy after the cache directory is deleted.
	 */
	public MemoryCache sessionHelper = new MemoryCache();
	public ImageView mainImage;
	public TextView appNameText;
	public ImageView backButton;
	public ImageView aboutButton;
	public Button orderTopButton;
	public Button consultTopButton;
	public Button contactTopButton;

	public Button consultBottomButton;
	public Button contactBottomButton;
	public Button orderBottomButton;

	public Button unlockTopButton;
	public Button unlockBottomButton;

	/**
	 * Values 1 to 4 choose the page content; any other value leaves the layout's own texts and
	 * image, because the switch has no default.
	 */
	public int pageKey;
	/**
	 * Copy of "check" in the "payment" file, defaulting to true; while true, onCreate loads the
	 * ads, and action 2 in d clears both the copy and the stored value.
	 */
	public boolean adsEnabled;
	/**
	 * Copy of "lock" in the "pro" file, defaulting to true; it picks the unlock button artwork and
	 * decides whether an unlock click records action 1 or opens AllProfeatures.
	 */
	public boolean locked;

	public SharedPreferences dietPrefs;

	public SharedPreferences appPrefs;
	/**
	 * Stored under "key" in "MyPref"; it rises from 0 to 3 on back presses and then stays at 3,
	 * which keeps showing the rating dialog.
	 */
	public int backPressCount;
	public AlertDialog dialog;

	public SharedPreferences paymentPrefs;


	public FrameLayout adPlaceholder;

	public a_2 billingClient;
	/**
	 * Values 1, 3 and 4 are set by the unlock, consult and order buttons, and 2 clears the ad flag
	 * in d; the initial 0 matches no branch in d, so a result with no choice made changes no
	 * preference.
	 */
	public int pendingAction;
	/**
	 * Loaded from "dietitian" in dietPrefs in onCreate and replaced in d by the string from the
	 * first element returned by billingClient.c("inapp").
	 */
	public String dietitianOrder;
	/**
	 * When billingResult.a is 0, applies the change for pendingAction, finishes, starts
	 * MainActivity, then consumes each purchase whose b() is 1; when it is 7, applies the same
	 * change only; any other code does nothing.
	 */
	@Override
	public void d(e billingResult, List<h> purchases) {
		int responseCode = billingResult.a;
		if (responseCode == 0) {
			// If result.a is empty, get(0) throws before any preference is written, so this path
			// needs at least one element in that list.
			h.a_2 result = billingClient.c("inapp");
			dietitianOrder = result.a.get(0).a();
			String internetOrder = result.a.get(0).a();


			// Each flag is cleared only if it is still set; for example, with pendingAction 2 and
			// adsEnabled true, "check" becomes false in "payment", so the next onCreate skips
			// loading ads.
			if(pendingAction == 2) {
				if (adsEnabled) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					adsEnabled = false;
				}
			}
			else if(pendingAction == 1) {

				if (locked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					locked = false;
				}
			}
			else if(pendingAction == 3)
			{
				// Stores the order string under "dietitian" and a fixed instruction under "info"
				// in dietPrefs, then reads "dietitian" back into the field.
				AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrder,
                        "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianOrder = dietPrefs.getString("dietitian", " ");
				String emailInfo = appPrefs.getString("info", " ");
			}
			else if(pendingAction == 4)
			{
				// Writes empty strings under "diet.chart" and "info1" in the separate "sampleuser"
				// preferences file.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                        "info1","");
				internetOrder = appPrefs.getString("diet.chart","");
				String emailInfo = appPrefs.getString("info1","");
			}
			// finish() only schedules the close, so the code below still runs; the MainActivity
			// started next replaces this page, and back from it does not come here.
			finish();
			Intent i = new Intent(getApplicationContext(),MainActivity.class);

			startActivity(i);
			for (h purchase : purchases) {
				// Consume purchases whose state is 1
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					// A purchase with no token stops the loop with an exception, so purchases
					// after it in the list are not consumed.
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					// The token goes into field a of f, which is passed with an
					// Activity1PurchaseStateListener bound to this activity to billingClient.a.
					f consumeParams = new f();
					consumeParams.a = purchaseToken;
					Activity1PurchaseStateListener listener = new Activity1PurchaseStateListener(Activity1.this);
					billingClient.a(consumeParams, listener);

				}
			}

		} else if (responseCode == 1) {
			// No action for this response code.
		} else if (responseCode == 7) {

			// Same unlock as above, without restarting or consuming.


			if(pendingAction == 2) {
				if (adsEnabled) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					adsEnabled = false;
				}
			}
			else if(pendingAction == 1) {

				if (locked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					locked = false;
				}
			}
			else if(pendingAction == 3)
			{
				AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrder,
                        "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianOrder = dietPrefs.getString("dietitian", " ");
				String emailInfo = appPrefs.getString("info", " ");
			}
			else if(pendingAction == 4)
			{
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                        "info1","");
				String internetOrder = appPrefs.getString("diet.chart","");
				String emailInfo = appPrefs.getString("info1","");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{


		super.onCreate(savedInstanceState);
		setContentView(com.OneLife2Care.KidsHealthDiet.R.layout.lactose_activity_1);


		// getExtras() returns null when the intent has no extras, so this screen must be started
		// with the "key" extra or onCreate throws here.
		pageKey=getIntent().getExtras().getInt("key");
		// Uses the same id, adView1, as adViewOne below, so onDestroy can destroy this view even
		// when ads were never loaded.
		headerAdView = (AdView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.adView1);

		mainImage = (ImageView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.img1);
		contentText1 = (TextView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.tv1);
		contentText2 = (TextView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.tv2);
		contentText3= (TextView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.tv3);

		backButton = (ImageView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.imgback);
		aboutButton = (ImageView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.imgabout);
		appNameText = (TextView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.appname);

		String app_name = getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name);



		// Each key n fills the paragraphs from lactose_content0n, n0 and n1 and the image from
		// lactose_contentn0, but the header is shifted for keys 2 to 4: key 2 uses lactose_main3,
		// key 4 uses lactose_main5.
		switch(pageKey) {
			case 1:   //content 1

				appNameText.setText(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_main1));
				contentText1.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content01)));
				contentText2.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content10)));
				contentText3.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content11)));
				mainImage.setImageResource(com.OneLife2Care.KidsHealthDiet.R.drawable.lactose_content10);

				break;

			case 2:   //content 2
				appNameText.setText(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_main3));
				contentText1.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content02)));
				contentText2.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content20)));
				contentText3.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content21)));
				mainImage.setImageResource(com.OneLife2Care.KidsHealthDiet.R.drawable.lactose_content20);

				break;
			case 3:   //content 3
				appNameText.setText(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_main4));
				contentText1.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content03)));
				contentText2.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content30)));
				contentText3.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content31)));
				mainImage.setImageResource(com.OneLife2Care.KidsHealthDiet.R.drawable.lactose_content30);

				break;
			case 4: //content 4
				appNameText.setText(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_main5));
				contentText1.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content04)));
				contentText2.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content40)));
				contentText3.setText(Html.fromHtml(getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.lactose_content41)));
				mainImage.setImageResource(com.OneLife2Care.KidsHealthDiet.R.drawable.lactose_content40);

				break;
		}

		paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
		// Ads are on when "check" has never been written.
		adsEnabled = paymentPrefs.getBoolean("check",true);

		appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// backPressCount is still 0 here, so a missing entry starts the count at 0.
		backPressCount = appPrefs.getInt("key", backPressCount);

		proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);

		// Each button row sits in an included layout, include for the top and include1 for the
		// bottom, so the lookup goes through that container.
		orderTopButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.order);
		consultTopButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.consult);
		contactTopButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.contact_us);
		unlockTopButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.unlock_pro);

		orderBottomButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include1).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.order1);
		consultBottomButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include1).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.consult1);
		contactBottomButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include1).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.contact_us1);
		unlockBottomButton = (Button) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.include1).findViewById(com.OneLife2Care.KidsHealthDiet.R.id.unlock_pro1);

		dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
		dietitianOrder = dietPrefs.getString("dietitian",""); String emailInfo = dietPrefs.getString("info","");
		String internetOrder = dietPrefs.getString("diet.chart",""); String emailInfo1 =dietPrefs.getString("info1","");

		// The artwork reflects locked as read at creation; the click listeners below read locked
		// again at each click.
		if(!locked) {
			unlockTopButton.setBackgroundResource(com.OneLife2Care.KidsHealthDiet.R.drawable.go_to_pro_feature);
			unlockBottomButton.setBackgroundResource(com.OneLife2Care.KidsHealthDiet.R.drawable.go_to_pro_feature);

		}
		else{
			unlockTopButton.setBackgroundResource(com.OneLife2Care.KidsHealthDiet.R.drawable.unlock_pro);
			unlockBottomButton.setBackgroundResource(com.OneLife2Care.KidsHealthDiet.R.drawable.unlock_pro);

		}

		// This activity, which implements i, is passed in both of the last two arguments.
		billingClient =
				new b_2(null, true, this, this);

		billingClient.e(new Activity1BillingSetupListener(this));


		// The consult and order buttons only set pendingAction to 3 or 4; nothing in these
		// listeners starts a purchase, so the value waits for the next call to d.
		consultTopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{

					pendingAction = 3;
				}

				catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}

		});
		consultBottomButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					pendingAction = 3;
				}

				catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}

		});

		orderTopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					pendingAction = 4;
				}

				catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}

		});

		orderBottomButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					pendingAction = 4;
				}

				catch(IllegalStateException e){
					e.printStackTrace();
					Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}

		});

		// While locked, a click records action 1 for d; once unlocked, it opens AllProfeatures
		// instead.
		unlockTopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (locked) {
					try{
						pendingAction = 1;

					}

					catch(IllegalStateException e){
						e.printStackTrace();
						Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}

				}

				else if (!locked) {
					Intent intent = new Intent(Activity1.this, AllProfeatures.class);

					startActivity(intent);
				}
			}

		});
		// Works the same as the top unlock button.
		unlockBottomButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (locked) {
					try{
						pendingAction = 1;
					}

					catch(IllegalStateException e){
						e.printStackTrace();
						Toast.makeText(Activity1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}

				}

				else if (!locked) {
					Intent intent = new Intent(Activity1.this, AllProfeatures.class);

					startActivity(intent);
				}
			}

		});


		// A SENDTO intent with a mailto: URI is handled only by email apps; recipient, subject and
		// body are prefilled with the app name, and a device with no handler just ignores the tap.
		contactTopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App "+getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name)  +  " and I have following Query:\n\n");

				try {

					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}
			}
		});


		// Works the same as the top contact button.
		contactBottomButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name));
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App "+getResources().getString(com.OneLife2Care.KidsHealthDiet.R.string.app_name)  +  " and I have following Query:\n\n");

				try {

					startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}
			}
		});


		closeAd1= (LinearLayout) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.AdsCross1);
		closeAd2= (LinearLayout) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.AdsCross2);
		closeAd3= (LinearLayout) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.AdsCross3);
		adContainer1= (LinearLayout) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.linearads1);
		// All three ad containers start hidden; containers 1 and 2 appear only from their banner's
		// onAdLoaded, and container 3 is passed to u.a, so with ads off all three stay hidden.
		adContainer1.setVisibility(View.GONE);
		adContainer2= (LinearLayout) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.linearads2);
		adContainer2.setVisibility(View.GONE);
		adContainer3= (LinearLayout) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.linearads3);
		adContainer3.setVisibility(View.GONE);


		closeAd1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		closeAd2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		closeAd3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});


		if(adsEnabled) {

			adViewOne = (AdView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.adView1);
			// A load that fails never reaches onAdLoaded, so its container stays hidden.
			adViewOne.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(adViewOne,View.GONE)));


			// Show the ad and its container once the ad has loaded
			adViewOne.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					adViewOne.setVisibility(View.VISIBLE);
					adContainer1.setVisibility(View.VISIBLE);
				}
			});
			adViewTwo = (AdView) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.adView2);
			adViewTwo.loadAd(new AdRequest(AppUtils.newAdRequestBuilder(adViewTwo,View.GONE)));
			adViewTwo.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adViewTwo.setVisibility(View.VISIBLE);
					adContainer2.setVisibility(View.VISIBLE);
				}

			});

			adPlaceholder = (FrameLayout) findViewById(com.OneLife2Care.KidsHealthDiet.R.id.fl_adplaceholder);
			u.a(Activity1.this,adPlaceholder,adContainer3);


		}
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}

		});
		aboutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), About.class);

				startActivity(intent);

			}

		});
	}

	/**
	 * Each press below three raises the stored count and closes the screen; the press that reaches
	 * three, and every later one, shows the rating dialog instead. Example: stored 1, a press
	 * gives 2 and finishes; the next gives 3 and, because the check below is not an else, opens
	 * the dialog on that same press.
	 */
	@Override
	public void onBackPressed()
	{
		if (backPressCount == 0)
		{
			backPressCount = 1;
			appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor edit = appPrefs.edit();
			edit.putInt("key", backPressCount);
			edit.apply();
		}
		else if (backPressCount == 1)
		{
			backPressCount = 2;
			appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor edit = appPrefs.edit();
			edit.putInt("key", backPressCount);
			edit.apply();
		}
		else if (backPressCount == 2)
		{
			backPressCount = 3;
			appPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor edit = appPrefs.edit();
			edit.putInt("key", backPressCount);
			edit.apply();
		}
		if (backPressCount == 3) {
			// setContentView comes after show() so the rateus layout replaces the content the
			// dialog installs when it is first shown; the three buttons are then found inside it.
			dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.setContentView(com.OneLife2Care.KidsHealthDiet.R.layout.rateus);
			// The dialog cannot be cancelled, so it stays until one of the three buttons is
			// handled by its listener, each bound to this activity.
			dialog.setCancelable(false);
			dialog.setTitle("");
			Button awesomeButton = (Button) dialog.findViewById(com.OneLife2Care.KidsHealthDiet.R.id.bawesome);
			Button reasonButton = (Button) dialog.findViewById(com.OneLife2Care.KidsHealthDiet.R.id.breason);
			Button laterButton = (Button) dialog.findViewById(com.OneLife2Care.KidsHealthDiet.R.id.blater);
			awesomeButton.setOnClickListener(new Activity1RateAppClickListener(this));
			laterButton.setOnClickListener(new Activity1ResetPrefClickListener(this));
			reasonButton.setOnClickListener(new Activity1EmailFeedbackClickListener(this));
		}
		else
		{
			finish();
		}
	}

	/**
	 * Destroys the ad views, deletes the cache directory, requests garbage collection and clears
	 * sessionHelper; failures in the delete and initialize steps are caught and logged so teardown
	 * goes on.
	 */
	@Override
	public void onDestroy(){
		if (adViewOne != null) adViewOne.destroy();
		if (headerAdView != null) headerAdView.destroy();
		if (adViewTwo != null) adViewTwo.destroy();
		super.onDestroy();
		try {
			// A false return is ignored; only thrown exceptions are printed.
			deleteRecursive(this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}

		Runtime.getRuntime().gc();
		sessionHelper.clear();
		try {
			PurchaseApplication.initialize();
			// Always fails; the exception is only logged.
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}

	/**
	 * Deletes depth first, children before their directory, and returns false at the first child
	 * that cannot be deleted, leaving its later siblings in place; null, or a path that is neither
	 * a file nor a directory, also gives false. Example: dir containing sub/b.txt deletes b.txt,
	 * then sub, then dir.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			// list() can return null on an I/O error, and then children.length throws; the caller
			// in onDestroy catches it.
			String[] children = fileOrDirectory.list();
			for (int i = 0; i < children.length; i++) {
				boolean b = deleteRecursive(new File(fileOrDirectory, children[i]));
				if (!b) {
					return false;
				}
			}
			return fileOrDirectory.delete();
		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		} else {
			return false;
		}
	}

}
