/*
 * Screen that shows one background image, two identical bars of action buttons, optional banner
 * ads, a rate-us prompt on back press, and handling for in-app purchase results. Its state lives
 * in SharedPreferences files: "pro"/"lock" and "payment"/"check" both default to true and are read
 * in onCreate and again in onStart, and "MyPref"/"key" counts back presses across launches. Button
 * taps only record a pending action code. The billing callback d later uses that code to choose
 * which preference to clear, and for response 0 it also opens MainActivity and consumes the
 * purchases. Banner ads are requested only while "check" is true, and onDestroy releases the ads
 * and deletes the cache directory.
 */
package com.example.barun.babyappalinone.BabyReflux;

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
import app.util.AppUtils;
import app.reflux.listeners.DiagnoseRateClickListener;
import app.reflux.listeners.DiagnoseDismissClickListener;
import app.reflux.listeners.DiagnoseFeedbackEmailListener;
import app.reflux.listeners.DiagnoseBillingSetupListener;
import app.reflux.listeners.DiagnosePurchaseResultListener;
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

public class ActivitydiagnoseAcidReflux extends Activity implements i
{
	/**
	 * Created in onCreate with this activity as its listener; d reads its c("inapp") result and
	 * passes consume requests back to it.
	 */
	public a_2 billingClient;
	public ImageView backgroundImage;

	public Context context = this;
	public SharedPreferences proPrefs;
	/**
	 * Mirror of "lock" in the "pro" file, default true; it picks the unlock button image and
	 * decides whether a tap arms action 1 or opens AllProfeatures.
	 */
	public boolean proLocked;
	public SharedPreferences paymentPrefs;
	/**
	 * Mirror of "check" in the "payment" file, default true; while true, onCreate loads both
	 * banner ads.
	 */
	public boolean paymentChecked;
	/**
	 * Action code read by d: 1 clears "lock", 2 clears "check", 3 (DIETITIAN) and 4 (DIET_CHART)
	 * write order text. It stays 0 until a button sets it, and with 0 no branch in d matches.
	 */
	public int pendingAction;
	public String dietitianName;
	public SharedPreferences orderPrefs;


	private static final int DIETITIAN = 3;
	private static final int DIET_CHART = 4;


	public ImageView promoImage;
	public ImageView subImage;
	public ImageView backImage;

	public Button contactUsButton;
	public Button orderButton;
	public Button consultButton;
	public Button unlockProButton;

	public Button contactUsButton1;
	public Button orderButton1;
	public Button consultButton1;
	public Button unlockProButton1;
	/**
	 * Persisted under "key" in "MyPref", so the count carries over between launches; onBackPressed
	 * raises it up to 3.
	 */
	public int backPressCount;
	public AlertDialog rateDialog;
	public SharedPreferences myPrefs;


	public SharedPreferences myPrefs1;
	public LinearLayout adsCross1Layout;
	public LinearLayout adsCross2Layout;
	public LinearLayout adsLayout1;
	public LinearLayout adsLayout2;
	public AdView topAdView;
	public AdView bottomAdView;
	/**
	 * Cleared once before and once after the ad setup in onCreate.
	 */
	public MemoryCache adsManager=new MemoryCache();

	// Called by the billing client when purchases change
	@Override
	public void d(e billingResult, List<h> purchases)
	{
		// Response 0 unlocks, navigates and consumes. Response 1 does nothing. Response 7 runs the
		// same unlock branches without navigating or consuming. Any other code is ignored.
		int responseCode = billingResult.a;

		if (responseCode == 0) {
			// Only the first entry is read, so this branch assumes at least one entry; an empty
			// list throws IndexOutOfBoundsException here.
			h.a_2 purchasesResult = billingClient.c("inapp");

			dietitianName=purchasesResult.a.get(0).a();
			String dietchartName=purchasesResult.a.get(0).a();

			// One branch runs, chosen by pendingAction. Each of the first two clears the stored
			// flag and its field together, so onStart and a later onCreate read the same value.
			if (pendingAction==2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			}

			else if(pendingAction==1)
			{
				if(proLocked)
				{
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked=false;

				}
			}

			else if (pendingAction==DIETITIAN) {

				SharedPreferences.Editor editor = orderPrefs.edit();
				// The name from the first purchase goes under "dietitian" and an instruction text
				// under "info", then the name is read back from the same file.
				AppUtils.putStrings(editor, "dietitian",dietitianName, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianName=orderPrefs.getString("dietitian", " ");
				String saveAddress=myPrefs.getString("info"," ");
			}

			else if (pendingAction ==DIET_CHART) {
				// Writes empty strings to the separate "sampleuser" file, then reads the keys from
				// myPrefs ("MyPref"), not from "sampleuser".
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1","");
				dietchartName=myPrefs.getString("diet.chart", "");
				String saveAddress=myPrefs.getString("info1","");
			}
			Intent intent = new Intent(getApplicationContext(),MainActivity.class);
			// finish() only schedules closing the screen, so the consume loop below still runs
			// after MainActivity is started.
			finish();
			startActivity(intent);
			for (h purchase : purchases) {
				// Only purchases whose b() returns 1 are consumed. Each needs a non-null token
				// from c(), or an IllegalArgumentException stops the loop part way.
				if (purchase.b() == 1) {

					String purchaseToken = purchase.c();

					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					f consumeParams = new f();
					// The token is the only value set on the request before billingClient.a sends
					// it with a result listener bound to this activity.
					consumeParams.a = purchaseToken;

					DiagnosePurchaseResultListener listener = new DiagnosePurchaseResultListener(this);

					billingClient.a(consumeParams, listener);
				}
			}
		}

		else if (responseCode == 1) {
			// cancelled by the user: nothing to do
		}

		else if (responseCode == 7) {
			// Same branches as response 0, with the same keys and values, but control stays on
			// this screen.
			if (pendingAction==2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			}

			else if(pendingAction==1)
			{
				if(proLocked)
				{
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked=false;

				}
			}

			else if (pendingAction==3) {
				SharedPreferences.Editor editor = orderPrefs.edit();
				AppUtils.putStrings(editor, "dietitian",dietitianName, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianName=orderPrefs.getString("dietitian", " ");
				String saveAddress=myPrefs.getString("info"," ");
			}

			else if (pendingAction==4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1","");
				String dietchartName=myPrefs.getString("diet.chart", "");
				String saveAddress=myPrefs.getString("info1","");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.activity_activitydiagnose_acid_reflux);
		String appName= getResources().getString(R.string.app_name);
		backgroundImage=(ImageView)findViewById(R.id.image1);
		backgroundImage.setBackgroundResource(R.drawable.diagnose_acid_reflux1);

		paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked=paymentPrefs.getBoolean("check", true);

		myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
		// The current field value (0 on a fresh instance) is the default when "key" has never been
		// saved.
		backPressCount=myPrefs.getInt("key",backPressCount);


		myPrefs1=getSharedPreferences("my pref1",MODE_PRIVATE);
		int i=myPrefs1.getInt("ads",0);
		proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
		proLocked=proPrefs.getBoolean("lock",true);

		// Each action exists twice, in the include and include1 layouts, and both copies get
		// identical handlers below.
		orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
		consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderButton1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


		orderPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
		dietitianName=orderPrefs.getString("dietitian","");
		String saveAddress=orderPrefs.getString("info","");
		String dietchart=orderPrefs.getString("diet.chart","");
		String saveDietchartAddress=orderPrefs.getString("info1","");

		// The image is chosen only here; onStart refreshes proLocked but does not redraw these
		// buttons.
		if(!proLocked)
		{
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		}
		else{
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		billingClient = new b_2(null, true, this, this);
		// Passes a DiagnoseBillingSetupListener bound to this activity to billingClient.e right
		// after construction, before any button can set pendingAction.
		billingClient.e(new DiagnoseBillingSetupListener(this));

		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Only records the action; d applies it when a purchase result arrives.
					pendingAction=DIETITIAN;

				} catch (IllegalStateException exception)
				{
					exception.printStackTrace();
					Toast.makeText(ActivitydiagnoseAcidReflux.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});

		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction=DIETITIAN;

				} catch (IllegalStateException exception)
				{
					exception.printStackTrace();
					Toast.makeText(ActivitydiagnoseAcidReflux.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction=DIET_CHART;
				} catch (IllegalStateException exception)
				{
					exception.printStackTrace();
					Toast.makeText(ActivitydiagnoseAcidReflux.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});

		orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					pendingAction=DIET_CHART;
				} catch (IllegalStateException exception)
				{
					exception.printStackTrace();
					Toast.makeText(ActivitydiagnoseAcidReflux.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});


		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Two separate checks rather than if/else, but setting pendingAction leaves
				// proLocked unchanged, so exactly one branch runs per tap.
				if(proLocked)
				{
					try {
						pendingAction=1;

					}
					catch (IllegalStateException exception)
					{
						exception.printStackTrace();
						Toast.makeText(ActivitydiagnoseAcidReflux.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				}
				if(!proLocked)
				{
					Intent intent=new Intent(ActivitydiagnoseAcidReflux.this,AllProfeatures.class);
					startActivity(intent);
				}
			}
		});

		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(proLocked)
				{
					try {
						pendingAction=1;

					}
					catch (IllegalStateException exception)
					{
						exception.printStackTrace();
						Toast.makeText(ActivitydiagnoseAcidReflux.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				}
				if(!proLocked)
				{
					Intent intent=new Intent(ActivitydiagnoseAcidReflux.this,AllProfeatures.class);
					startActivity(intent);
				}
			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String addresses = "support@company.example";
				// ACTION_SENDTO with a bare "mailto:" limits the chooser to email apps. If none
				// exists, the ActivityNotFoundException is swallowed and the tap does nothing.
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{addresses});
				String appName= getResources().getString(R.string.app_name);
				intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + appName);
				intent.putExtra(Intent.EXTRA_TEXT, "Dear " + "company.example" + " Technical Support" + "\n" + "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
				try
				{
					startActivity(Intent.createChooser(intent, "Send mail..."));
				}
				catch (ActivityNotFoundException ex)
				{
				}
			}
		});

		contactUsButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String addresses = "support@company.example";
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				intent.setData(Uri.parse("mailto:"));
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{addresses});
				String appName= getResources().getString(R.string.app_name);
				intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + appName);
				intent.putExtra(Intent.EXTRA_TEXT, "Dear " + "company.example" + " Technical Support" + "\n" + "I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");
				try
				{
					startActivity(Intent.createChooser(intent, "Send mail..."));
				}
				catch (ActivityNotFoundException ex)
				{
				}
			}
		});


		promoImage=(ImageView)findViewById(R.id.promo);
		subImage=(ImageView)findViewById(R.id.sub);
		backImage=(ImageView)findViewById(R.id.back);
		adsCross1Layout=(LinearLayout)findViewById(R.id.AdsCross1);
		adsCross2Layout=(LinearLayout)findViewById(R.id.AdsCross2);
		adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
		// skipped load leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
		adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
		adsLayout2.setVisibility(View.GONE);

		adsCross1Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		adsCross2Layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(getApplicationContext(),GiftActivity.class);
				startActivity(intent);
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
		adsManager.clear();

		// Example: after d clears "check" for action 2, the next onCreate reads false and requests
		// neither ad, so topAdView and bottomAdView stay null.
		if(paymentChecked) {

			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest.Builder adRequest1 = AppUtils.newAdRequestBuilder(topAdView,View.GONE);

			AdRequest advanceRequest1 = new AdRequest(adRequest1);
			topAdView.loadAd(advanceRequest1);
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}
			});


			bottomAdView=(AdView)findViewById(R.id.adView2);
			AdRequest.Builder adRequest2 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
			AdRequest advanceRequest2 = new AdRequest(adRequest2);
			bottomAdView.loadAd(advanceRequest2);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
				}
			});
		}
		AppUtils.afterCreate();
		adsManager.clear();
	}

	@Override
	public void onBackPressed()
	{
		// Each press moves the count one step (0→1, 1→2, 2→3) and saves it at once with apply().
		// The first two presses still finish the screen.
		if(backPressCount==0){
			backPressCount=1;
			myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
			SharedPreferences.Editor editor=myPrefs.edit();
			editor.putInt("key",backPressCount);
			editor.apply();
		}
		else if(backPressCount==1)
		{
			backPressCount=2;
			myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
			SharedPreferences.Editor editor=myPrefs.edit();
			editor.putInt("key",backPressCount);
			editor.apply();
		}
		else if(backPressCount==2)
		{
			backPressCount=3;
			myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
			SharedPreferences.Editor editor=myPrefs.edit();
			editor.putInt("key",backPressCount);
			editor.apply();
		}

		// Example: a stored count of 2 becomes 3 on this press, so the dialog opens instead of
		// closing. From then on every back press shows the dialog, because no branch changes a
		// count of 3.
		if(backPressCount==3)
		{

			rateDialog=new AlertDialog.Builder(this).create();
			rateDialog.show();
			// setContentView is called after show(), and the buttons are then found in that
			// inflated layout. Cancel is disabled, so only the three buttons close it.
			rateDialog.setContentView(R.layout.rateus);
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");

			Button awesomeButton=(Button)rateDialog.findViewById(R.id.bawesome);
			Button reasonButton=(Button)rateDialog.findViewById(R.id.breason);
			Button laterButton=(Button)rateDialog.findViewById(R.id.blater);

			awesomeButton.setOnClickListener(new DiagnoseRateClickListener(this));
			laterButton.setOnClickListener(new DiagnoseDismissClickListener(this));
			reasonButton.setOnClickListener(new DiagnoseFeedbackEmailListener(this));
		}

		else
		{
			finish();
		}
	}

	@Override
	public void onDestroy()
	{
		backgroundImage.setBackgroundResource(0);
		// The ad views exist only when "check" was true in onCreate, so they are null-checked
		// before being destroyed.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		try {
			// The whole cache directory is removed, including the directory itself. Any failure is
			// logged and does not stop the rest of onDestroy.
			deleteRecursive(this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// this step always fails with a NullPointerException, which is logged below
			throw null;
		}
		catch (Exception e)
		{
			AppUtils.logException("Exception: " ,e ,"Constraints");
		}
	}

	public static boolean deleteRecursive(File fileOrDirectory)
	{
		// Depth-first: children are deleted before their directory. The first child that fails
		// stops the walk and returns false, leaving the rest in place. Example: a directory with
		// two files deletes both, then itself, and returns true.
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list())
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			return fileOrDirectory.delete();
		}

		else if (fileOrDirectory != null && fileOrDirectory.isFile())
			return fileOrDirectory.delete();

		// Null, or a path that is neither a directory nor a file (such as one that does not
		// exist), counts as failure.
		return false;
	}

	@Override
	public void onStart() {

		// Re-reading here picks up flags changed while the screen was stopped, such as those
		// cleared in d, so click handling and the back-press count match the stored values.
		proPrefs=getSharedPreferences("pro",MODE_PRIVATE);
		proLocked=proPrefs.getBoolean("lock",true);

		paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked=paymentPrefs.getBoolean("check", true);

		myPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
		backPressCount=myPrefs.getInt("key",backPressCount);


		myPrefs1=getSharedPreferences("my pref1",MODE_PRIVATE);
		int i=myPrefs1.getInt("ads",0);



		super.onStart();
	}
}
