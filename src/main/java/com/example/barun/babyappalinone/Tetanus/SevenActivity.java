/*
 * Shows one page of text and pictures from resources, with two identical button bars, two banner
 * ads and Play billing. Each order, consult or unlock button stores an action code in
 * selectedAction. The billing client, created in onCreate with this activity as its listener,
 * later calls onPurchasesUpdated, which reads that code to decide which preference to change: the
 * "check" flag in "payment" (which gates the ads), the "lock" flag in "pro", or the order strings
 * in "ashish". Back presses raise a counter stored under "key" in "MyPref"; once it reaches 3, a
 * rating dialog is shown instead of closing the screen. onStart reloads the flags each time the
 * screen becomes visible.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.purchase.ui2.InAppQueryCallback;
import app.purchase.ui2.SevenFeedbackClickListener;
import app.purchase.ui2.SevenRateClickListener;
import app.purchase.ui2.SevenResetClickListener;
import app.purchase.ui2.SevenResponseListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener so that purchase results from the billing client built in
 * onCreate arrive in onPurchasesUpdated on this same instance, where the selectedAction set
 * earlier is still readable.
 */
public class SevenActivity extends Activity implements PurchasesUpdatedListener {
	/**
	 * Action codes that the click listeners store in selectedAction; onPurchasesUpdated compares
	 * against them to choose which preference a completed purchase changes.
	 */
	private static final int ACTION_PRO = 1;
	private static final int ACTION_PREMIUM1 = 2;
	private static final int ACTION_DIETITIAN = 3;
	private static final int ACTION_DIETCHART = 4;

	/**
	 * Mirrors "lock" in the "pro" preferences, which defaults to true. While true, the unlock
	 * buttons show the unlock artwork and record ACTION_PRO; once false, they open AllProfeatures.
	 */
	public boolean proLocked;
	/**
	 * Back-press counter kept in step with "key" in "MyPref"; onBackPressed moves it 0 to 1 to 2
	 * to 3, and the value 3 triggers the rating dialog.
	 */
	public int promptStage = 0;
	public SharedPreferences myPrefs;
	public SharedPreferences adsPrefs;
	public LinearLayout secondAdsLayout,firstAdsLayout, firstAdsCrossLayout,	secondAdsCrossLayout;
	public AlertDialog rateDialog ;
	/**
	 * Mirrors "check" in the "payment" preferences, which defaults to true, so a fresh install
	 * with nothing stored loads both banner ads.
	 */
	public boolean paymentChecked;
	public SharedPreferences paymentPrefs;
	public SharedPreferences proPrefs;


	public ImageView backImage, promoImage, subImage,sevenOneImage,sevenTwoImage, sevenThreeImage, sevenFourImage, sevenFiveImage;
	public TextView sevenText, seven1Text,seven1InfoText,seven2Text,seven3Text,seven3InfoText,seven4Text,seven5Text;
	public Button orderButton ,orderSecondButton,unlockProButton, unlockProSecondButton, consultButton, consultSecondButton, contactUsButton,contactUsSecondButton;

	public BillingClient billingClient;
	/**
	 * Starts at 0, which matches no ACTION_ constant, so onPurchasesUpdated changes no preference
	 * if no button was pressed in this instance.
	 */
	public int selectedAction;
	public SharedPreferences orderPrefs;
	public String dietitianInfo;
	public AdView firstAdView, secondAdView;
	public MemoryCache helper = new MemoryCache();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seven_tent);
		sevenText = (TextView) findViewById(R.id.tv7);
		// Html.fromHtml renders the markup held in the string resources as styled text rather than
		// literal tags.
		sevenText.setText(Html.fromHtml(getResources().getString(R.string.seven_tent)));
		seven1Text = (TextView) findViewById(R.id.tv71);
		seven1Text.setText(Html.fromHtml(getResources().getString(R.string.seven1_tent)));
		seven1InfoText = (TextView) findViewById(R.id.tv71i);
		seven1InfoText.setText(Html.fromHtml(getResources().getString(R.string.seven1i_tent)));
		seven2Text = (TextView) findViewById(R.id.tv72);
		seven2Text.setText(Html.fromHtml(getResources().getString(R.string.seven2_tent)));
		seven3Text = (TextView) findViewById(R.id.tv73);
		seven3Text.setText(Html.fromHtml(getResources().getString(R.string.seven3_tent)));
		seven3InfoText = (TextView) findViewById(R.id.tv73i);
		seven3InfoText.setText(Html.fromHtml(getResources().getString(R.string.seven3i_tent)));
		seven4Text = (TextView) findViewById(R.id.tv74);
		seven4Text.setText(Html.fromHtml(getResources().getString(R.string.seven4_tent)));
		seven5Text = (TextView) findViewById(R.id.tv75);
		seven5Text.setText(Html.fromHtml(getResources().getString(R.string.seven5_tent)));
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		// Passing the current promptStage (0 here) as the default keeps the counter at 0 when
		// nothing has been stored yet.
		promptStage = myPrefs.getInt("key", promptStage);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
		// check if user has full version pro package or not
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock", true);
		// Each lookup is scoped to its included bar first, so the two bars can reuse the same
		// child layout while their buttons stay separate.
		orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderSecondButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
		consultSecondButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsSecondButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProSecondButton = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		orderPrefs = getSharedPreferences("ashish", 0);
		dietitianInfo = orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");


		// Picks the unlock artwork from proLocked as read above; onStart reloads the flag later
		// but does not reset these backgrounds.
		if(!proLocked)
		{
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProSecondButton.setBackgroundResource(R.drawable.go_to_pro_feature);
		}
		else
		{
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProSecondButton.setBackgroundResource(R.drawable.unlock_pro);
		}

		// The activity is passed as both the context and the purchases-updated listener, so
		// purchase results come back to onPurchasesUpdated below.
		billingClient = new BillingClientImpl(null, true, this, this);


		// The connection result is handled by InAppQueryCallback, which is given this activity.
		billingClient.startConnection(new InAppQueryCallback(SevenActivity.this));

		// The click only records ACTION_DIETITIAN; the value matters when onPurchasesUpdated next
		// runs on this instance.
		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {

					selectedAction = ACTION_DIETITIAN;


				}

				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultSecondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {

					selectedAction = ACTION_DIETITIAN;


				}

				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Records ACTION_DIETCHART, which makes onPurchasesUpdated write empty "diet.chart" and
		// "info1" strings.
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {

					selectedAction = ACTION_DIETCHART;
				}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderSecondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {

					selectedAction = ACTION_DIETCHART;
				}
				catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The action depends on proLocked at click time: while locked, ACTION_PRO is
				// recorded for the purchase callback; once unlocked, the pro features screen
				// opens.
				if (proLocked) {
					try {
						selectedAction = ACTION_PRO;


					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				} else if (!proLocked) {
					Intent i = new Intent(SevenActivity.this, AllProfeatures.class);
					startActivity(i);
				}
			}
		});
		unlockProSecondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (proLocked) {
					try {
						selectedAction = ACTION_PRO;


					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(SevenActivity.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				} else if (!proLocked) {
					Intent i = new Intent(SevenActivity.this, AllProfeatures.class);
					startActivity(i);
				}
			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ACTION_SENDTO with bare mailto: data limits the handlers to email apps, while
				// the extras fill in the recipient, a subject carrying the app name, and an
				// opening line for the body.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				String[] to = { "support@healthapp.example" };
				String subject = "User Enquiry From App: "
						+ SevenActivity.this.getResources().getString(
								R.string.app_name);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

				emailIntent.putExtra(
						Intent.EXTRA_TEXT,
						"Dear healthapp.example Technical Support\nI downloaded your App "
								+ SevenActivity.this.getResources().getString(
										R.string.app_name) + " and I have following Query:\n\n");

				// Catching ActivityNotFoundException means that on a device with no mail app the
				// click does nothing instead of crashing.
				try {

					startActivity(Intent.createChooser(emailIntent, "Send mail..."));

				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});

		// Same mail intent as the first bar's contact button, so the two bars behave the same.
		contactUsSecondButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				String[] to = { "support@healthapp.example" };
				String subject = "User Enquiry From App: "
						+ SevenActivity.this.getResources().getString(
								R.string.app_name);
				emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

				emailIntent.putExtra(
						Intent.EXTRA_TEXT,
						"Dear healthapp.example Technical Support\nI downloaded your App "
								+ SevenActivity.this.getResources().getString(
										R.string.app_name) + " and I have following Query:\n\n");

				try {

					startActivity(Intent.createChooser(emailIntent, "Send mail..."));

				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});


		promoImage = (ImageView) findViewById(R.id.promo);
		subImage =(ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		sevenOneImage = (ImageView) findViewById(R.id.image1);
		sevenTwoImage = (ImageView) findViewById(R.id.image2);
		sevenThreeImage = (ImageView) findViewById(R.id.image3);
		sevenFourImage = (ImageView) findViewById(R.id.image4);
		sevenFiveImage = (ImageView) findViewById(R.id.image5);
		sevenOneImage.setBackgroundResource(R.drawable.sevenone_tent);
		sevenTwoImage.setBackgroundResource(R.drawable.seventwo_tent);
		sevenThreeImage.setBackgroundResource(R.drawable.seventhree_tent);
		sevenFourImage.setBackgroundResource(R.drawable.sevenfour_tent);
		sevenFiveImage.setBackgroundResource(R.drawable.sevenfive_tent);
		firstAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross1);

		secondAdsCrossLayout = (LinearLayout) findViewById(R.id.AdsCross2);
		firstAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
		// Both ad containers start hidden and are shown only by onAdLoaded, so a failed or skipped
		// load leaves no empty space.
		firstAdsLayout.setVisibility(View.GONE);
		secondAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
		secondAdsLayout.setVisibility(View.GONE);
		// Both cross layouts get listeners whose bodies are empty, so taps on them have no effect.
		firstAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		secondAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		promoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getApplicationContext(), GiftActivity.class);

				startActivity(i);


			}
		});
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Routing the back icon through onBackPressed makes it advance the rating counter
				// exactly like the system back key.
				onBackPressed();
			}
		});
		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();
		// The ads load only while paymentChecked is true; it is read once here, so clearing it
		// during this visit does not remove banners that are already loaded.
		if(paymentChecked) {
			firstAdView = (AdView) findViewById(R.id.adView1);

			AdRequest.Builder firstAdRequestBuilder = AppUtils.newAdRequestBuilder(firstAdView, View.GONE);
			AdRequest adRequest = new AdRequest(firstAdRequestBuilder);
			firstAdView.loadAd(adRequest);
			// When an ad loads, both the view and its container become visible, reversing the GONE
			// set above.
			firstAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					firstAdView.setVisibility(View.VISIBLE);
					firstAdsLayout.setVisibility(View.VISIBLE);
				}
			});
			secondAdView = (AdView) findViewById(R.id.adView2);

			AdRequest.Builder secondAdRequestBuilder = AppUtils.newAdRequestBuilder(secondAdView, View.GONE);
			AdRequest secondadRequest = new AdRequest(secondAdRequestBuilder);
			secondAdView.loadAd(secondadRequest);
			secondAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					secondAdView.setVisibility(View.VISIBLE);
					secondAdsLayout.setVisibility(View.VISIBLE);
				}
			});
		}

	}
	@Override
	public void onDestroy() {

		// The null checks are needed because the ad views are assigned only when paymentChecked
		// was true in onCreate.
		if (firstAdView != null) {
			firstAdView.destroy();
		}
		if (secondAdView != null) {
			secondAdView.destroy();
		}
		super.onDestroy();
		// Clearing the backgrounds drops the views' references to the large drawables set in
		// onCreate.
		sevenOneImage.setBackgroundResource(0);
		sevenTwoImage.setBackgroundResource(0);
		sevenThreeImage.setBackgroundResource(0);
		sevenFourImage.setBackgroundResource(0);
		sevenFiveImage.setBackgroundResource(0);
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
		// The whole cache directory is deleted each time the screen is destroyed; any exception is
		// printed and ignored.
		try {
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			PurchaseApplication.initialize();
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}
	/**
	 * Deletes depth-first, because File.delete fails on a directory that still has entries. For a
	 * directory holding a.txt and sub/b.txt, it deletes b.txt, then sub, and a.txt in listing
	 * order, then the directory itself. It stops and returns false at the first failure, and also
	 * returns false for null or a path that is neither a file nor a directory.
	 */
	public static boolean deleteRecursive(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(dir, children[i]));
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
	/**
	 * Reloads the pro, payment and prompt values each time the screen becomes visible, so changes
	 * made on other screens reach the click handlers and onBackPressed.
	 */
	@Override
	public void onStart() {

		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", 0);
		promptStage = myPrefs.getInt("key", promptStage);
		adsPrefs = getSharedPreferences("my pref1", 0);
		adsPrefs.getInt("ads", 0);
		super.onStart();

	}


	/**
	 * Branches on field a of the result. Cases 0 and 7 apply the preference change for
	 * selectedAction, case 1 does nothing, and any other value leaves everything unchanged.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
		switch (responseCode.a) {
			case 0:
				// In case 0 the in-app purchases are queried again, and a() of the first entry in
				// the returned list becomes dietitianInfo before any branch uses it.
				Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases("inapp");
				List<Purchase> purchases2 = queryPurchase.a;
				Purchase dietitianPurchase = purchases2.get(0);
				dietitianInfo = dietitianPurchase.a();
				Purchase appointmentPurchase = purchases2.get(0);
				appointmentPurchase.a();
				// Each flag branch checks the current value first, so the preference is written
				// only when it actually changes from true to false.
				if(selectedAction == ACTION_PREMIUM1){

					if(paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if(selectedAction == ACTION_PRO) {

					if (proLocked) {
						AppUtils.saveBoolean(proPrefs, "lock",false);
						proLocked = false;
					}
				} else if(selectedAction == ACTION_DIETITIAN){
					SharedPreferences.Editor editor = orderPrefs.edit();
					// Stores dietitianInfo under "dietitian" with a fixed instruction message
					// under "info", then reloads "dietitian" from the preferences, with " " as the
					// default.
					AppUtils.putStrings(editor, "dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianInfo = orderPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				}else if(selectedAction == ACTION_DIETCHART){
					AppUtils.putStrings(orderPrefs, "diet.chart","","info1","");
					myPrefs.getString("diet.chart", "");
					myPrefs.getString("info1", "");
				}


				// finish() does not return from this method, so MainActivity is started and the
				// consume loop below still runs.
				finish();
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(i);



				// consume the purchased items
				for (Purchase purchase : purchases) {
					if (purchase.b() == 1) {
						String purchaseToken = purchase.c();
						if (purchaseToken == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						ConsumeParams acknowledgePurchaseParams = new ConsumeParams();
						acknowledgePurchaseParams.a = purchaseToken;
						SevenResponseListener listener = new SevenResponseListener(SevenActivity.this); billingClient.consumeAsync(acknowledgePurchaseParams, listener);
					}
				}
				break;
			case 1:
				break;
			// Case 7 applies the same preference changes as case 0 but does not query purchases,
			// restart MainActivity or consume anything.
			case 7:
				if(selectedAction == ACTION_PREMIUM1){

					if(paymentChecked) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				} else if(selectedAction == ACTION_PRO) {

					if (proLocked) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				} else if(selectedAction == ACTION_DIETITIAN){
					SharedPreferences.Editor editor = orderPrefs.edit();
					AppUtils.putStrings(editor, "dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianInfo = orderPrefs.getString("dietitian", " ");
					myPrefs.getString("info", " ");
				}else if(selectedAction == ACTION_DIETCHART){
					AppUtils.putStrings(orderPrefs, "diet.chart","","info1","");
					myPrefs.getString("diet.chart", "");
					myPrefs.getString("info1", "");
				}
				break;
		}

	}

	/**
	 * Each press moves promptStage up one step and saves it with apply, which writes in the
	 * background. Starting from 0, the first and second presses save 1 and 2 and finish the
	 * screen. The third press saves 3 and opens the dialog instead, and while the stored value
	 * stays 3, every later press opens the dialog again.
	 */
	@Override
	public void onBackPressed() {
		if (promptStage == 0) {

			promptStage = 1;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", promptStage);
			editor.apply();

		} else if (promptStage == 1) {

			promptStage = 2;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", promptStage);
			editor.apply();

		} else if (promptStage == 2) {

			promptStage = 3;
			myPrefs = getSharedPreferences("MyPref", 0);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", promptStage);
			editor.apply();

		}
		if (this.promptStage == 3) {
			rateDialog = new AlertDialog.Builder(SevenActivity.this).create();
			// show() comes before setContentView because an AlertDialog builds its own layout when
			// first shown, which would replace custom content set earlier.
			rateDialog.show();

			rateDialog.setContentView(R.layout.rateus);
			// Making the dialog non-cancelable means the back key and outside taps do not close
			// it, so the user has to choose one of the three buttons.
			rateDialog.setCancelable(false);

			rateDialog.setTitle("");
			final Button bawesome = (Button) rateDialog
					.findViewById(R.id.bawesome);
			final Button breason = (Button) rateDialog.findViewById(R.id.breason);
			final Button blater = (Button) rateDialog.findViewById(R.id.blater);
			// Each button gets a listener built around this activity: one for rating, one for
			// later, and one for feedback.
			bawesome.setOnClickListener(new SevenRateClickListener(this));
			blater.setOnClickListener(new SevenResetClickListener(this));
			breason.setOnClickListener(new SevenFeedbackClickListener(this));
		} else
			finish();
	}
}
