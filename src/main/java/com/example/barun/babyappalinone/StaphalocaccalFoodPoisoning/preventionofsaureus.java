/*
 * Runs a screen of five illustrated images with two identical button bars (order, consult,
 * contact, unlock pro), a promo link and optional banner ads. Stored preferences drive its state:
 * "pro"/"lock" picks the unlock button artwork and action, "payment"/"check" decides whether the
 * two ads load, and "MyPref"/"key" counts back presses toward a rate-us dialog. Order, consult and
 * unlock clicks only record clickAction; when d is later called with a result, it reads that value
 * to decide which preference to update, and on code 0 it also switches to MainActivity and passes
 * purchases whose b() is 1 to billingClient.a. onStart reloads the same preferences so changes
 * written elsewhere are seen on return.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.menu.handlers.PreventionFeedbackClickListener;
import app.menu.handlers.PreventionLaterClickListener;
import app.menu.handlers.PreventionProductQueryCallback;
import app.menu.handlers.PreventionRateClickListener;
import app.menu.handlers.PreventionResultHandler;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements i so the activity itself can be called through d; the same instance is handed to the
 * b_2 constructor in onCreate.
 */
public class preventionofsaureus extends Activity implements i{
	/**
	 * Handles to the named preference files; onCreate and onStart both reopen most of them, and
	 * onBackPressed reopens myPrefs before each write.
	 */
	public SharedPreferences myPrefs, adsPrefs, proPrefs,orderPrefs, paymentPrefs;
	/**
	 * True while "pro"/"lock" is unset or true; false switches the unlock buttons to the go-to-pro
	 * artwork and makes them open AllProfeatures.
	 */
	public boolean isProLocked;
	public Button orderButton,order1Button, consultButton,consult1Button, contactUsButton, contactUs1Button, unlockProButton, unlockPro1Button;
	public ImageView backButton, promoImage, subImage, image1View, image2View, image3View, image4View, image5View;
	public LinearLayout adsCross1Layout, adsCross2Layout, adsLayout1, adsLayout2;
	/**
	 * Back-press counter persisted under "MyPref"/"key": values 0 to 2 are bumped by onBackPressed
	 * and a value of 3 shows the rate dialog.
	 */
	public int rateUsCount;
	public AlertDialog rateUsDialog;
	/**
	 * Mirror of "payment"/"check", defaulting to true; the two banner ads are requested only while
	 * it is true, and clickAction 2 in d turns it off.
	 */
	public boolean isPaymentChecked;
    public AdView adView1, adView2;
    public a_2 billingClient;
    /**
     * Set by the button handlers before any result arrives: 1 for unlock pro, 3 for consult, 4 for
     * order; d branches on it and also handles 2. It starts at 0, which no branch in d matches.
     */
    public int clickAction;
    /**
     * Loaded from the order preferences key "dietitian" in onCreate; on result code 0 it is
     * replaced by the first entry's a() value before clickAction 3 stores it back.
     */
    public String dietitianInfo;
	public MemoryCache startupHelper = new MemoryCache();
	@Override
	public void onDestroy() {
		// Ad views are destroyed before super.onDestroy; the null checks are needed because
		// adView1 and adView2 are assigned only when isPaymentChecked was true in onCreate.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		// Backgrounds are cleared with resource id 0; unlike the ad views these fields have no
		// null guard, since onCreate assigns them unconditionally.
		image1View.setBackgroundResource(0);
		image2View.setBackgroundResource(0);
		image3View.setBackgroundResource(0);
		image4View.setBackgroundResource(0);
		image5View.setBackgroundResource(0);
		try {
			// Removes the cache directory tree, root included; its result is ignored and any
			// exception is printed so teardown continues.
			deleteRecursive(this.getCacheDir());

		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();

		try {
			PurchaseApplication.initialize();
			// always fails here; the exception is logged below
			throw null;

		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

	/**
	 * Depth-first delete that returns true only if every child and then the root were removed,
	 * stopping at the first failure. For cache/x/y it deletes y, then x, then cache. Null, or a
	 * path that is neither a file nor a directory, gives false.
	 */
	static public boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list()) {
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			}
			return fileOrDirectory.delete();
		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		} else {
			return false;
		}
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preventionofsaureus);

		System.gc();
		Runtime.getRuntime().gc();
		startupHelper.clear();
		paymentPrefs=getSharedPreferences("payment", 0);
        // Defaults to true, so a fresh install shows ads until "check" is stored as false.
        isPaymentChecked=paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The field's current value serves as the default, which is 0 on a new instance, so a
		// missing key starts the counter at 0.
		rateUsCount = myPrefs.getInt("key", rateUsCount);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
		proPrefs=getSharedPreferences("pro", 0);
        // Defaults to true: without a stored "lock" the user counts as locked.
        isProLocked = proPrefs.getBoolean("lock", true);

        // The two button bars are separate included layouts, include and include1, so each bar's
        // buttons are looked up inside their own container, with ids that differ per bar.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton=(Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton=(Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton=(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

		order1Button = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consult1Button=(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUs1Button=(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockPro1Button=(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		orderPrefs=getSharedPreferences("ashish",0);
		 dietitianInfo=orderPrefs.getString("dietitian", "");
		 orderPrefs.getString("info", "");
		 orderPrefs.getString("diet.chart", "");
		 orderPrefs.getString("info1", "");

		// Artwork follows the lock state: go_to_pro_feature when unlocked, unlock_pro while
		// locked; the drawable is set only here, so it reflects the state read at creation.
		if(!isProLocked)
	    {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
	    }
	    else
	    {
	    	unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
	    	unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
	    }

		// The activity is passed as both of the last two arguments, once as the Activity and once
		// as the implementer of i.
		billingClient=new b_2(null, true, this, this);
		billingClient.e(new PreventionProductQueryCallback(this));



		// Consult clicks only record clickAction 3; nothing else happens until d runs and reads
		// it.
		consultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            try
            {
            	clickAction=3;
            }
            catch (IllegalStateException e) {
                e.printStackTrace();
               Toast.makeText(preventionofsaureus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }
            }
        });

		consult1Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					clickAction=3;
				}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(preventionofsaureus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Order clicks on either bar record clickAction 4 for d to act on.
		orderButton.setOnClickListener(new View.OnClickListener() {



			@Override
			public void onClick(View v) {
				try
				{
					clickAction=4;
				}
				catch (IllegalStateException e) {
					e.printStackTrace();
				Toast.makeText(preventionofsaureus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});



		order1Button.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				try
				{
					clickAction=4;
				}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(preventionofsaureus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}

		});

		// While locked, the click records clickAction 1; once unlocked it opens AllProfeatures
		// instead. The two checks are exclusive because nothing between them changes isProLocked.
		unlockProButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				if(isProLocked)
				{
					try
					{
						clickAction=1;
					}
					catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(preventionofsaureus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				if(!isProLocked)
				{
					Intent intent=new Intent(preventionofsaureus.this, AllProfeatures.class);
				 startActivity(intent);
				}

			}
		});

		unlockPro1Button.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				if(isProLocked)
				{
					try
					{
						clickAction=1;
					}
					catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(preventionofsaureus.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
				if(!isProLocked)
				{
					Intent intent=new Intent(preventionofsaureus.this, AllProfeatures.class);
				 startActivity(intent);
				}

			}
		});

        // Builds an ACTION_SENDTO intent with a bare mailto: URI so only email apps match; the
        // recipient string is split on commas into the EXTRA_EMAIL array, here a single address,
        // and the app name from resources goes into both subject and body.
        contactUsButton.setOnClickListener(new View.OnClickListener() {




                @Override
                public void onClick(View v) {
                        Intent sendIntent = new Intent(
                                        Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri
                                        .parse("mailto:"));
                        String recipientList = "support@appmaker.example";
                        String[] recipients = recipientList
                                        .split(",");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL,
                                        recipients);
                        sendIntent
                                        .putExtra(
                                                        Intent.EXTRA_SUBJECT,
                                                        "User Enquiry From App: "
                                                                        + getResources()
                                                                                        .getString(
                                                                                        		R.string.app_name));
                        sendIntent
                                        .putExtra(
                                                        Intent.EXTRA_TEXT,
                                                        "Dear Appmaker.example Technical Support\n"
                                                                        + "I downloaded your App "
                                                                        + getResources()
                                                                                        .getString(
                                                                                        		R.string.app_name)
                                                                        + " and I have following Query:\n\n");
                        // If no app can take the intent, ActivityNotFoundException is swallowed
                        // and the click does nothing.
                        try {
                                startActivity(Intent
                                                .createChooser(sendIntent,
                                                                "Send mail..."));
                        } catch (ActivityNotFoundException ex) {

                        }
                }
        });

        // Same email intent as the first bar's contact button.
        contactUs1Button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                        Intent sendIntent = new Intent(
                                        Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri
                                        .parse("mailto:"));
                        String recipientList = "support@appmaker.example";
                        String[] recipients = recipientList
                                        .split(",");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL,
                                        recipients);
                        sendIntent
                                        .putExtra(
                                                        Intent.EXTRA_SUBJECT,
                                                        "User Enquiry From App: "
                                                                        + getResources()
                                                                                        .getString(
                                                                                        		R.string.app_name));
                        sendIntent
                                        .putExtra(
                                                        Intent.EXTRA_TEXT,
                                                        "Dear Appmaker.example Technical Support\n"
                                                                        + "I downloaded your App "
                                                                        + getResources()
                                                                                        .getString(
                                                                                        		R.string.app_name)
                                                                        + " and I have following Query:\n\n");
                        try {
                                startActivity(Intent
                                                .createChooser(sendIntent,
                                                                "Send mail..."));
                        } catch (ActivityNotFoundException ex) {

                        }
                }
        });


		promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton=(ImageView) findViewById(R.id.back);
        image1View=(ImageView) findViewById(R.id.image1);
        image2View=(ImageView) findViewById(R.id.image2);
        image3View=(ImageView) findViewById(R.id.image3);
        image4View=(ImageView) findViewById(R.id.image4);
        image5View=(ImageView) findViewById(R.id.image5);
        // Each of the five images gets a fixed drawable, image29_sta through image33_sta in order.
        image1View.setBackgroundResource(R.drawable.image29_sta);
        image2View.setBackgroundResource(R.drawable.image30_sta);
        image3View.setBackgroundResource(R.drawable.image31_sta);
        image4View.setBackgroundResource(R.drawable.image32_sta);
        image5View.setBackgroundResource(R.drawable.image33_sta);

        // DISPLAY ADS
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and become visible only through the onAdLoaded callbacks
        // below, so a skipped or failed load leaves them gone.
        adsLayout1.setVisibility(View.GONE);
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
        // The promo image opens GiftActivity using the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
				startActivity(intent);

			}
		});

        // The back arrow goes through onBackPressed, so it also advances the rate-us counter.
        backButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				onBackPressed();
			}
		});

        System.gc();
		Runtime.getRuntime().gc();
		startupHelper.clear();


		// Ads are requested only when isPaymentChecked is true; otherwise adView1 and adView2 stay
		// null, which onDestroy allows for.
		if(isPaymentChecked) {

	        AdRequest.Builder adRequestBuilder1;
	        adView1 = (AdView) findViewById(R.id.adView1);
	        	adRequestBuilder1= AppUtils.newAdRequestBuilder(adView1, View.GONE);
	        AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
			adView1.loadAd(adRequest1);
			// On load the listener reveals both the ad view and its surrounding layout.
			adView1.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {
			    adView1.setVisibility(View.VISIBLE);
			    adsLayout1.setVisibility(View.VISIBLE);
			  }
			});
		 AdRequest.Builder adRequestBuilder2;
	        adView2 = (AdView) findViewById(R.id.adView2);
	        	adRequestBuilder2= AppUtils.newAdRequestBuilder(adView2, View.GONE);
	        AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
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
	public void onStart()
	{

		// Rereads the lock, payment, counter and ads preferences each time the activity becomes
		// visible, so values written by d or another screen are picked up on return; rateUsCount
		// again defaults to its current value.
		proPrefs=getSharedPreferences("pro", 0);
        isProLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs=getSharedPreferences("payment", 0);
        isPaymentChecked=paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		rateUsCount = myPrefs.getInt("key", rateUsCount);
		adsPrefs = getSharedPreferences("my pref1", 0);
    adsPrefs.getInt("ads", 0);

    super.onStart();
	}
	@Override
	public void onBackPressed() {
		// Advances the persisted counter one step per back press: 0 becomes 1, 1 becomes 2, 2
		// becomes 3, each saved with apply. From a fresh install, the first and second presses
		// save 1 and 2 and finish; the third saves 3 and shows the dialog instead of finishing.
		if (rateUsCount == 0) {
			rateUsCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateUsCount);
			editor.apply();
		}

		else if (rateUsCount == 1) {
			rateUsCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateUsCount);
			editor.apply();
		}

		else if (rateUsCount == 2) {
			rateUsCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", rateUsCount);
			editor.apply();
		}
		// Separate from the chain above, so the press that reaches 3 shows the dialog at once, and
		// a stored 3 shows it on every later press with no further increment. Any other value,
		// including anything above 3, just finishes.
		if (rateUsCount == 3) {
			rateUsDialog = new AlertDialog.Builder(preventionofsaureus.this)
					.create();
			rateUsDialog.show();
			// The content is replaced with the rateus layout after show, and the button lookups
			// below rely on it; setCancelable(false) means back does not dismiss the dialog.
			rateUsDialog.setContentView(R.layout.rateus);
			rateUsDialog.setCancelable(false);

			rateUsDialog.setTitle("");

			Button awesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
			Button reasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
			Button laterButton = (Button) rateUsDialog.findViewById(R.id.blater);
			awesomeButton.setOnClickListener(new PreventionRateClickListener(this));
			laterButton.setOnClickListener(new PreventionLaterClickListener(this));
			reasonButton.setOnClickListener(new PreventionFeedbackClickListener(this));

		}

		else
			finish();

	}







	@Override
	public void d(e billingResult, List<h> purchases) {
		// Only codes 0 and 7 are handled; code 7 repeats the per-action preference updates but
		// neither switches to MainActivity nor passes purchases on, and any other code changes
		// nothing.
		int responseCode = billingResult.a;
		// purchase completed
		if(responseCode== 0){
			// dietitianInfo comes from the first entry returned by c("inapp"), not from the
			// purchases list passed in.
			h.a_2 purchasesResult=billingClient.c("inapp");
			String sku=purchasesResult.a.get(0).a();
			dietitianInfo=sku;
			purchasesResult.a.get(0).a();
			// Applies the effect chosen by the last click: 2 stores payment "check" as false, 1
			// stores "lock" as false, 3 saves dietitianInfo plus an instruction text into the
			// order preferences, 4 writes empty "diet.chart" and "info1" into "sampleuser". The
			// boolean branches write only if the flag is still set, so a repeated result does
			// nothing.
			if(clickAction==2)
			{
				if(isPaymentChecked)
				{
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					isPaymentChecked=false;
				}
			}
			else if(clickAction==1)
			{
				if(isProLocked)
				{
					AppUtils.saveBoolean(proPrefs, "lock", false);
					isProLocked=false;
				}
			}
			else if(clickAction==3){
				AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianInfo=orderPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			}
			else if(clickAction==4){
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
			// finish does not return, so the MainActivity launch and the loop below still run in
			// this call.
			finish();
			startActivity(new Intent(getApplicationContext(),MainActivity.class));



			// Runs after the screen switch; each entry whose b() is 1 has its c() token wrapped in
			// an f and passed to billingClient.a with a PreventionResultHandler bound to this
			// activity. A null token throws IllegalArgumentException out of d, so later entries
			// are not reached.
			for (h purchase : purchases) {
				// consume the purchased items
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					if (purchaseToken == null) {
						throw new IllegalArgumentException("Purchase token must be set");
					}

					f consumeParams = new f();
					consumeParams.a = purchaseToken;
					PreventionResultHandler listener=new PreventionResultHandler(this);
					billingClient.a(consumeParams, listener);


				}
			}
		}else if(responseCode==7){
			// item already owned

			if(clickAction==2)
			{if (isPaymentChecked) {
				AppUtils.saveBoolean(paymentPrefs, "check", false);
				isPaymentChecked = false;
			}}
			else if(clickAction==1)
			{
				if(isProLocked)
					{
						AppUtils.saveBoolean(proPrefs, "lock", false);
						isProLocked=false;
					}
			}
			else if(clickAction==3){
				// With no fresh a() value in this branch, clickAction 3 stores whatever
				// dietitianInfo already held from onCreate or an earlier code-0 result.
				AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianInfo=orderPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			}
			else if(clickAction==4){
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "","info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
			}
		}
	}





}
