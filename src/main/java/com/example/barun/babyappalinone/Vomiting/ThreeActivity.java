/*
 * Shows a vomiting-care article built from three HTML string resources. The page also has two
 * identical button bars, two banner ads and a saved back-press counter that eventually asks for a
 * rating. SharedPreferences hold the state: "pro"/"lock" picks the artwork on the pro buttons,
 * "payment"/"check" decides whether ads load, and "MyPref"/"key" keeps the back-press count;
 * onCreate and onStart copy them into fields. While locked, the order, consult and unlock buttons
 * only set pendingAction, and a later billing result in onPurchasesUpdated uses that value to
 * choose which flag or record to change. onDestroy releases the ad views and deletes the cache
 * directory.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.ThreeBillingSetupListener;
import app.diet.listeners.ThreeFeedbackClickListener;
import app.diet.listeners.ThreeOrderResultListener;
import app.diet.listeners.ThreeRateClickListener;
import app.diet.listeners.ThreeResetClickListener;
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
 * Acts as its own PurchasesUpdatedListener, so every purchase result from billingClient arrives in
 * onPurchasesUpdated.
 */
public class ThreeActivity extends Activity implements PurchasesUpdatedListener{
	public ImageView  subImage,promoImage;
	public ImageView backImage ;
	public TextView titleText ,firstText ,secondText;
	public Button btn1,btn2,btn5,btn6,btn3,btn7,btn4,btn8;
	public SharedPreferences adsPrefs;
	/**
	 * Counts back presses across visits, from 0 up to 3, stored under "key" in "MyPref"; at 3 the
	 * back key shows the rating dialog instead of closing.
	 */
	public int backPressCount =0;
	public SharedPreferences myPrefs;
	public AlertDialog rateDialog;
	public MemoryCache adsHelper = new MemoryCache();
	public SharedPreferences proPrefs;
	public boolean locked;
	public LinearLayout firstAdsLayout,secondAdsLayout;
	public AdView firstAdView,secondAdView;
	public LinearLayout firstAdsCross,secondAdsCross;
	/**
	 * Says which purchase the next billing result belongs to: 1 pro unlock, 2 the payment "check"
	 * flag that gates ads, 3 a consultation order number, 4 the "sampleuser" fields; it is 0 until
	 * a button sets it.
	 */
	public int pendingAction;
	public SharedPreferences paymentPrefs;
	public boolean paymentChecked;
	/**
	 * Order id of the latest purchase, also saved under "dietitian" in dietPrefs.
	 */
	public String orderNumber;
	public SharedPreferences dietPrefs;
	public BillingClient billingClient;

	/**
	 * Raises the saved count by one per press, up to 3, and closes the screen while it is below 3.
	 * Example: on a fresh install the first press stores 1 and finishes; after two more presses on
	 * later visits the count is 3, and since no branch moves it past 3, later presses show the
	 * dialog again.
	 */
	@Override
	public void onBackPressed() {

		if (backPressCount == 0) {
			backPressCount = 1;
			// The count is written back on each step so it survives the activity being finished.
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor myEditor = myPrefs.edit();
			myEditor.putInt("key", backPressCount);
			myEditor.apply();

		} else if (backPressCount == 1) {

			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor myEditor = myPrefs.edit();
			myEditor.putInt("key", backPressCount);
			myEditor.apply();

		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor myEditor = myPrefs.edit();
			myEditor.putInt("key", backPressCount);
			myEditor.apply();

		}

		if (backPressCount == 3){
			// The layout is set after show(), because AlertDialog builds its own content when
			// first shown; the button lookups below depend on that layout.
			rateDialog =  new AlertDialog.Builder(ThreeActivity.this).create();
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// Not cancelable, so back or an outside tap cannot dismiss it; the three buttons, each
			// given this activity, handle the choice.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			final Button _bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
			final Button _breason = (Button) rateDialog.findViewById(R.id.breason);
			final Button _blater = (Button) rateDialog.findViewById(R.id.blater);
			_bawesome.setOnClickListener(new ThreeRateClickListener(this));
			_blater.setOnClickListener(new ThreeResetClickListener(this));
			_breason.setOnClickListener(new ThreeFeedbackClickListener(this));
		} else {
			finish();
		}
	}
	/**
	 * OK and ITEM_ALREADY_OWNED both apply the pendingAction effect; only OK also refreshes the
	 * order number, opens MainActivity and consumes the purchases. USER_CANCELED and any other
	 * code change nothing.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
		int response =responseCode.getResponseCode();
		if (response == BillingClient.BillingResponseCode.OK) {
			{
				// The order id comes from the first in-app purchase the client reports, not from
				// the purchases argument.
				Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
				orderNumber = purchasesResult.getPurchasesList().get(0).getOrderId();
				purchasesResult.getPurchasesList().get(0).getOrderId();
				// Cases 2 and 1 clear their flag only while it is still set, so a repeat result
				// writes nothing.
				if(pendingAction==2)
				{
					if (paymentChecked)
					{
						AppUtils.saveBoolean(paymentPrefs,"check", false);
						paymentChecked = false;
					}
				}else if(pendingAction==1)
				{
					if (locked)
					{
						AppUtils.saveBoolean(proPrefs, "lock", false);
						locked = false;
					}
				}else if(pendingAction==3)
				{
					// Stores the new order number under "dietitian" with an instruction message
					// under "info" in the "ashish" file, then reads the number back into
					// orderNumber.
					AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					orderNumber = dietPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				}else if(pendingAction==4)
				{   AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","") ;
					myPrefs.getString("diet.chart", "") ;
					myPrefs.getString("info1", "") ;
				}
				// finish() only schedules closing, so the MainActivity launch and the consume loop
				// below still run.
				finish();
				startActivity(new Intent(getApplicationContext(),MainActivity.class));
				for (Purchase purchase : purchases) {
					//if item is purchased
					if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
						// Consuming, rather than only acknowledging, lets the same in-app product
						// be bought again; the listener gets the consume result.
						ThreeOrderResultListener acknowledgePurchaseResponseListener = new ThreeOrderResultListener(this);
						ConsumeParams consumeParams = ConsumeParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken())
								.build();
						billingClient.consumeAsync(consumeParams,acknowledgePurchaseResponseListener);
					}
				}
			}
		} else if (response == BillingClient.BillingResponseCode.USER_CANCELED) {
			// Nothing to do when the user cancels the purchase flow.
		} else if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			//Handle an error caused by a user trying to purchase an item they already own.
			if(pendingAction==2)
			{
				// Same effects as the OK branch, but orderNumber is not refreshed, so case 3
				// stores the number loaded in onCreate or kept from an earlier OK result.
				if (paymentChecked)
				{
					AppUtils.saveBoolean(paymentPrefs,"check", false);
					paymentChecked = false;
				}
			}else if(pendingAction==1)
			{
				if (locked)
				{
					AppUtils.saveBoolean(proPrefs, "lock", false);
					locked = false;
				}
			} else if(pendingAction==3)
			{
				AppUtils.putStrings(dietPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
				orderNumber = dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
			}else if(pendingAction==4)
			{   AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","","info1","") ;
				myPrefs.getString("diet.chart", "") ;
				myPrefs.getString("info1", "") ;
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_three_vomiting);
			titleText= (TextView) findViewById(R.id.tv3);
			// Html.fromHtml turns the markup in each string resource into styled text.
			Spanned result1 = Html.fromHtml(getResources().getString(R.string.three_vomiting));
			titleText.setText(result1);
			firstText = (TextView) findViewById(R.id.tv31);
			Spanned result2 = Html.fromHtml(getResources().getString(R.string.three1_vomiting));
			firstText.setText(result2);
			secondText = (TextView) findViewById(R.id.tv32);
			Spanned result3 = Html.fromHtml(getResources().getString(R.string.three2_vomiting));
			secondText.setText(result3);
			paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
			// A missing "check" counts as true, so ads load until case 2 of onPurchasesUpdated
			// stores false.
			paymentChecked=paymentPrefs.getBoolean("check", true);
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			// The current field value, 0 on a new instance, is the default when no count is
			// stored.
			backPressCount = myPrefs.getInt("key", backPressCount);
			adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
			adsPrefs.getInt("ads", 0);
			proPrefs= getSharedPreferences("pro", MODE_PRIVATE);
			// A missing "lock" counts as locked.
			locked = proPrefs.getBoolean("lock", true);
			// Both included bars use the same child ids, so each button is found inside its own
			// include. The pairs btn1/btn5, btn2/btn6, btn3/btn7 and btn4/btn8 get the same
			// behavior.
			btn1 = (Button) findViewById(R.id.include).findViewById(R.id.order);
			btn2= (Button) findViewById(R.id.include).findViewById(R.id.consult);
			btn3 = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
			btn4= (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
			btn5 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
			btn6= (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
			btn7= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
			btn8 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
			dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
			// Restores the last stored order number, which the ITEM_ALREADY_OWNED path writes back
			// for case 3.
			orderNumber    = dietPrefs.getString("dietitian", "");
			dietPrefs.getString("info", "");
			dietPrefs.getString("diet.chart", "");
			dietPrefs.getString("info1", "");

			// Unlocked users see the go-to-pro artwork, locked users the unlock artwork.
			if(!locked)
			{
				btn4.setBackgroundResource(R.drawable.go_to_pro_feature);
				btn8.setBackgroundResource(R.drawable.go_to_pro_feature);
			}
			else
			{
				btn4.setBackgroundResource(R.drawable.unlock_pro);
				btn8.setBackgroundResource(R.drawable.unlock_pro);
			}

			// The billing library requires enablePendingPurchases before build; setListener(this)
			// sends results to onPurchasesUpdated.
			billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
			// The connection opens asynchronously, and its outcome goes to
			// ThreeBillingSetupListener with this activity.
			billingClient.startConnection(new ThreeBillingSetupListener(this));

			btn2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
							// Marks the next billing result as a consultation, case 3.
							ThreeActivity.this.pendingAction = 3;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			btn6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
							// Same as btn2, for the second bar.
							ThreeActivity.this.pendingAction = 3;

						} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}

			});

			btn1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						// Marks the next billing result as case 4.
						ThreeActivity.this.pendingAction = 4;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			btn5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
							ThreeActivity.this.pendingAction = 4;
						} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
			});

			//set onclick listener on unlockProButton
			btn4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// While locked, the tap marks the next result as the pro unlock, case 1; once
					// unlocked it opens AllProfeatures instead.
					if(locked)
					{
						try {
								ThreeActivity.this.pendingAction =1;


						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if(!locked)
					{
						Intent exampleactivity = new Intent(ThreeActivity.this,AllProfeatures.class);
						startActivity(exampleactivity);

					}
				}

			});
			btn8.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Same as btn4, for the second bar.
					if(locked)
					{
						try {
								ThreeActivity.this.pendingAction = 1;

						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(ThreeActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if(!locked)
					{
						Intent exampleactivity = new Intent(ThreeActivity.this,AllProfeatures.class);
						startActivity(exampleactivity);

					}
				}
			});

			btn3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the
					// subject and body take the app name from resources.
					Intent emailintent = new Intent(Intent.ACTION_SENDTO);
					emailintent.setData(Uri.parse("mailto:"));
					emailintent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
					emailintent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(ThreeActivity.this.getResources().getString(R.string.app_name)).toString());
					emailintent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n"
							+ "I downloaded your App "
							+ ThreeActivity.this.getResources().getString(R.string.app_name)
							+ " and I have following Query:"
							+ "\n" + "\n");
					// Any ActivityNotFoundException from the launch is swallowed, so the tap then
					// does nothing.
					try {
						startActivity(Intent.createChooser(emailintent, "Send mail..."));

					} catch (ActivityNotFoundException ex) {

					}
				}

			});
			btn7.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent emailintent = new Intent(Intent.ACTION_SENDTO);
					emailintent.setData(Uri.parse("mailto:"));
					emailintent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
					emailintent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(ThreeActivity.this.getResources().getString(R.string.app_name)).toString());
					emailintent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support" + "\n"
							+ "I downloaded your App "
							+ ThreeActivity.this.getResources().getString(R.string.app_name)
							+ " and I have following Query:"
							+ "\n" + "\n");
					try {
						startActivity(Intent.createChooser(emailintent, "Send mail..."));

					} catch (ActivityNotFoundException ex) {

					}
				}

			});


			promoImage= (ImageView) this.findViewById(R.id.promo);
			subImage= (ImageView) this.findViewById(R.id.sub);
			backImage = (ImageView) this.findViewById(R.id.back);

			firstAdsCross= (LinearLayout)findViewById(R.id.AdsCross1);
			secondAdsCross= (LinearLayout)findViewById(R.id.AdsCross2);

			firstAdsLayout = (LinearLayout)findViewById(R.id.linearads1);
			// Ad containers start hidden and only the onAdLoaded callbacks show them, so an
			// unfilled slot takes no space.
			firstAdsLayout.setVisibility(View.GONE);

			secondAdsLayout = (LinearLayout)findViewById(R.id.linearads2);
			secondAdsLayout.setVisibility(View.GONE);

			firstAdsCross.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			secondAdsCross.setOnClickListener(new ImageView.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});

			promoImage.setOnClickListener(new ImageView.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(),GiftActivity.class);
					startActivity(intent);
				}

			});
			backImage.setOnClickListener(new ImageView.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The on-screen back arrow runs the same counting logic as the system back
					// key.
					onBackPressed();
				}

			});
			System.gc();
			Runtime.getRuntime().gc();
			adsHelper.clear();
			// Ads are requested only while "check" is true; otherwise firstAdView and secondAdView
			// stay null, which onDestroy allows for.
			if(paymentChecked)
			{ firstAdView = (AdView) findViewById(R.id.adView1);
				AdRequest adRequest = AppUtils.newAdRequestBuilder(firstAdView, View.GONE).build();
				firstAdView.loadAd(adRequest);
				firstAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Code to be executed when an ad finishes loading.
						firstAdView.setVisibility(View.VISIBLE);
						firstAdsLayout.setVisibility(View.VISIBLE);
					}
				});

				secondAdView = (AdView) findViewById(R.id.adView2);
				AdRequest adRequest2 = AppUtils.newAdRequestBuilder(secondAdView, View.GONE).build();
				secondAdView.loadAd(adRequest2);
				secondAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Code to be executed when an ad finishes loading.
						secondAdView.setVisibility(View.VISIBLE);
						secondAdsLayout.setVisibility(View.VISIBLE);
					}
				});
			}

		}
		catch (Throwable throwable) {
			throw throwable;
		}
	}

	@Override
	public void onDestroy() {
		// Ad views are destroyed before super.onDestroy and are null when ads were never
		// requested.
		if (firstAdView != null) firstAdView.destroy();
		if (secondAdView != null) secondAdView.destroy();
		super.onDestroy();
		AppUtils.cleanUp();
		try{
			// Removes the whole cache directory, itself included; an exception here is printed and
			// does not stop the logging step below.
			deleteRecursive(getCacheDir());
		}catch(Exception ex){
			ex.printStackTrace();
		}
		try{
			PurchaseApplication.initialize();
			// always ends in the catch block below
			throw null;
		}catch(Exception ex){
			AppUtils.logException("Exception: ", ex, "Constraints");
		}

	}
	/**
	 * Deletes depth-first, children before their directory, because File.delete fails on a
	 * non-empty directory. It returns false at the first child that fails, leaving the rest, and
	 * also for null or a path that is neither file nor directory. Example: cache/a.txt and
	 * cache/sub/b.txt go as a.txt, b.txt, sub, then cache, though the order of list() is not
	 * fixed.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String file : fileOrDirectory.list()) {
				boolean success = deleteRecursive(new File(fileOrDirectory, file));
				if (!success) {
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
	/**
	 * Re-reads the same preference values as onCreate, so a lock, payment or back-press change
	 * stored while another screen was open is in the fields when this one returns.
	 */
	@Override
	public void onStart() {
		proPrefs= getSharedPreferences("pro", MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);
		paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
		paymentChecked=paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		backPressCount = myPrefs.getInt("key", backPressCount);
		adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adsPrefs.getInt("ads", 0);
		super.onStart();
	}


}
