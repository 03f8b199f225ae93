/*
 * Displays a page of HTML-formatted string resources and two images. It lets the user buy in-app
 * items, remembers back presses to prompt for a rating, and shows banner ads while the saved
 * "check" flag is still true. Each order, consult or unlock button only records a code in
 * pendingAction. When the billing client later reports a purchase to onPurchasesUpdated, that code
 * picks which SharedPreferences flag or strings to change. Lock, payment and back-press state live
 * in separate SharedPreferences files. onCreate and onStart read them again, so values saved by
 * other screens take effect when this activity comes back.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import app.purchase.ui2.TetanusStateHandler;
import app.purchase.ui2.RateAppClickListener;
import app.purchase.ui2.ResetSixListener;
import app.purchase.ui2.SendSixFeedbackListener;
import app.purchase.ui2.SixBillingListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class SixActivity extends Activity implements PurchasesUpdatedListener {

	public MemoryCache cleaner=new MemoryCache();
	public TextView  headingText, headingSubText, sixOneText, sixOneSubText, sixTwoText;
	public Button orderButton,consultButton,contactUsButton,unlockProButton,
			orderButton1,consultButton1,contactUsButton1,unlockProButton1;
	public ImageView  promoImage, subImage, backImage, sixOneImage, sixTwoImage;
	public SharedPreferences myPrefs,proPrefs,dietitianPrefs,paymentPrefs,adsPrefs;
	public boolean proLocked,paymentChecked;
	public int backPressCount=0;
	public AdView adView1,adView2;
	public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
	public String dietitianInfo;
	/**
	 * Codes read by onPurchasesUpdated: 1 clears the "pro" lock, 2 clears the "payment" check, 3
	 * saves consult information, and 4 empties the diet chart strings. Zero, the default, matches
	 * no branch, so a purchase with no button pressed changes no preferences.
	 */
	public int pendingAction;//for ordering diet chart ,go to pro
	public AlertDialog rateUsDialog;
	public BillingClient billingClient;
	// Implement the PurchasesUpdatedListener in your Activity
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// The response code on the result picks the branch. Only 0 and 7 change state, and only 0
		// consumes purchases and leaves the screen.
		switch(billingResult.a){
			case 0: // OK
				// Queries the client for "inapp" purchases and reads the first entry, so this path
				// needs the query to return at least one purchase.
				Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
				dietitianInfo=purchasesResult.a.get(0).a();
				purchasesResult.a.get(0).a();
				int VALID=1;
				if (pendingAction == 2) {
					// Writes the preference first and then the field, so both this activity and
					// later reads of the "payment" file see the same value.
					if (paymentChecked == true) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				}
				else if (pendingAction == 1) {
					if (proLocked == true) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				}
				else if (pendingAction == 3) {
					// This overload takes an Editor, while the pendingAction 4 branch passes the
					// SharedPreferences itself. The value read back on the next line is the one
					// just written.
					AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianInfo = dietitianPrefs.getString("dietitian", " ");
					String info = myPrefs.getString("info", " ");
				}
				else if (pendingAction == 4) {
					AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
					String diet_name = myPrefs.getString("diet.chart", "");
					String diet_info = myPrefs.getString("info1", "");
				}
				// finish() only marks the activity to close, so the consume loop below still runs
				// after MainActivity is started.
				finish();
				startActivity(new Intent(getApplicationContext(),MainActivity.class));
				for(Purchase purchase:purchases){
					// Only purchases whose b() equals 1 are consumed; any other value skips the
					// purchase.
					if(purchase.b()==VALID){
						String purchaseToken = purchase.c();
						if (purchaseToken == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						// Each consumed purchase gets its own ConsumeParams with its token. The
						// result comes back asynchronously to a TetanusStateHandler bound to this
						// activity.
						ConsumeParams consumeParams = new ConsumeParams();
						consumeParams.a = purchaseToken;
						billingClient.consumeAsync(consumeParams,new TetanusStateHandler(this));
					}
				}
				break;
			case 1: // user cancelled the purchase flow, nothing to do
				break;
			// Applies the same preference changes as case 0 for the pending action, but consumes
			// nothing and stays on this screen.
			case 7: // item already owned
				if (pendingAction == 2) {
					if (paymentChecked == true) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						paymentChecked = false;
					}
				}
				else if (pendingAction == 1) {
					if (proLocked == true) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				}
				else if (pendingAction == 3) {
					AppUtils.putStrings(dietitianPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitianInfo = dietitianPrefs.getString("dietitian", " ");
					String info = myPrefs.getString("info", " ");
				}
				else if (pendingAction == 4) {
					AppUtils.putStrings(dietitianPrefs,"diet.chart","","info1","");
					String diet_name = myPrefs.getString("diet.chart", "");
					String diet_info = myPrefs.getString("info1", "");
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {

		// The counter climbs 0 to 1 to 2 to 3, saving under "key" in "MyPref" each time. At 3 no
		// branch matches, so it stays 3. For example, starting from 0, the first two presses save
		// 1 and 2 and close the screen. The third saves 3 and opens the dialog, and so does every
		// press after that.
		if (backPressCount == 0) {
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount == 1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		}

		if(backPressCount == 3) {

			//show the Rate us dialog
			rateUsDialog = new AlertDialog.Builder(SixActivity.this).create();
			// show() comes before setContentView so the custom rateus layout replaces the content
			// the dialog sets up when shown. The findViewById calls below depend on that layout
			// being in place.
			rateUsDialog.show();
			rateUsDialog.setContentView(R.layout.rateus);
			// The dialog can't be cancelled with back, so it closes only through the three
			// buttons' listeners.
			rateUsDialog.setCancelable(false);
			rateUsDialog.setTitle("");
			Button awesome,reason,later;
			awesome=(Button) rateUsDialog.findViewById(R.id.bawesome);
			reason=rateUsDialog.findViewById(R.id.breason);
			later=rateUsDialog.findViewById(R.id.blater);
			awesome.setOnClickListener(new RateAppClickListener(SixActivity.this));
			later.setOnClickListener(new ResetSixListener(SixActivity.this));
			reason.setOnClickListener(new SendSixFeedbackListener(SixActivity.this));
			//code ends here to rateus
		} else {finish();}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_six_tent);
		// checks for payment, if payment not successfull it returns
		// true else returns false

		headingText = (TextView) findViewById(R.id.tv6);
		String six_text = getResources().getString(R.string.six_tent);
		headingText.setText(Html.fromHtml(six_text));

		headingSubText = (TextView) findViewById(R.id.tv6i);
		String sixi_text = getResources().getString(R.string.sixi_tent);
		headingSubText.setText(Html.fromHtml(sixi_text));

		sixOneText = (TextView) findViewById(R.id.tv61);
		String six1_text = getResources().getString(R.string.six1_tent);
		sixOneText.setText(Html.fromHtml(six1_text));

		sixOneSubText = (TextView) findViewById(R.id.tv61i);
		String six1i_text= getResources().getString(R.string.six1i_tent);
		sixOneSubText.setText(Html.fromHtml(six1i_text));

		sixTwoText = (TextView) findViewById(R.id.tv62);
		String six2_text = getResources().getString(R.string.six2_tent);
		sixTwoText.setText(Html.fromHtml(six2_text));

		paymentPrefs = getSharedPreferences("payment",
				Context.MODE_PRIVATE);
		// A missing "check" entry reads as true, which turns on the ad loading at the end of
		// onCreate.
		paymentChecked = paymentPrefs.getBoolean("check", true);

		myPrefs = getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		// Restores the saved back-press count. The field's current value is only the fallback when
		// "key" has never been saved.
		backPressCount = myPrefs.getInt("key", backPressCount);

		adsPrefs = getSharedPreferences("my pref1",
				Context.MODE_PRIVATE);
		int adKountCheck = adsPrefs.getInt("ads", 0);

		proPrefs = getSharedPreferences("pro",
				Context.MODE_PRIVATE);
		// A missing "lock" entry reads as true, so the unlock image shows until a purchase clears
		// it.
		proLocked = proPrefs.getBoolean("lock", true);

		// The same four buttons appear in two included bars, include and include1. Each pair gets
		// a matching listener below.
		orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
		consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
		unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderButton1=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

		dietitianPrefs = getSharedPreferences("ashish",
				Context.MODE_PRIVATE);
		dietitianInfo=dietitianPrefs.getString("dietitian", "");
		String emailInfo = dietitianPrefs.getString("info", "");
		String diet_name1 = dietitianPrefs.getString("diet.chart", "");
		String diet_info1 = dietitianPrefs.getString("info1","");
		// Both unlock buttons take the image that matches the saved lock state when the screen is
		// created.
		if(proLocked==false){unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		}else{ unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}

		// this activity receives the purchase updates of the client
		billingClient = new BillingClientImpl(null, true, this, this);
		// start setup of your client. At the end of its completion it will notify your listener.
		billingClient.e(new SixBillingListener(this));

		consultButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// The click only records code 3; the preference changes happen once a purchase
					// result arrives in onPurchasesUpdated.
					pendingAction = 3;// provide action to be performed after confirming purchase
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					pendingAction = 3;// provide action to be performed after confirming purchase
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Code 4 makes a successful or already-owned purchase empty the diet chart
					// strings.
					pendingAction = 4;// provides action to be performed after confirming purchase
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					pendingAction = 4;// provides action to be performed after confirming purchase
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		unlockProButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// While locked, the click records code 1 for the purchase result. Once unlocked,
				// it opens AllProfeatures instead.
				if(proLocked==true) {
					try {
						pendingAction = 1;
					}  catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}else {if(proLocked==false){Intent in=new Intent(SixActivity.this,AllProfeatures.class);
					startActivity(in);}}
			}
		});
		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(proLocked==true) {
					try {
						pendingAction = 1;
					}  catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}else {if(proLocked==false){Intent in=new Intent(SixActivity.this,AllProfeatures.class);
					startActivity(in);}}
			}
		});


		contactUsButton.setOnClickListener(new View.OnClickListener() {
			// Function  to send mail
			@Override
			public void onClick(View view) {
				// ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
				// mail links. Recipient, subject and body come as extras.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@brightnest.example" }); // recipients
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources().getString(R.string.app_name));
				emailIntent.putExtra(
						Intent.EXTRA_TEXT,
						"Dear Brightnest.example Technical Support"
								+ "\nI downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");
				// If no app can handle the intent, the exception is caught and ignored, so the
				// click does nothing instead of crashing.
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));

				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});
		contactUsButton1.setOnClickListener(new View.OnClickListener() {
			// Function  to send mail
			@Override
			public void onClick(View view) {
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "support@brightnest.example" }); // recipients
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"User Enquiry From App: "
								+ getResources().getString(R.string.app_name));
				emailIntent.putExtra(
						Intent.EXTRA_TEXT,
						"Dear Brightnest.example Technical Support"
								+ "\nI downloaded your App "
								+ getResources().getString(R.string.app_name)
								+ " and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));

				} catch (android.content.ActivityNotFoundException ex) {

				}
			}
		});



		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		sixOneImage = (ImageView) findViewById(R.id.image1);
		sixTwoImage = (ImageView) findViewById(R.id.image2);

		sixOneImage.setBackgroundResource(R.drawable.sixone_tent);
		sixTwoImage.setBackgroundResource(R.drawable.sixtwo_tent);


		adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
		adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
		adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
		adsLayout2=(LinearLayout)findViewById(R.id.linearads2);

		// Both ad containers start hidden and are shown only from onAdLoaded, so no empty space
		// appears when no ad loads.
		adsLayout1.setVisibility(View.GONE);
		adsLayout2.setVisibility(View.GONE);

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
			public void onClick(View v) {
				// Perform action on click
				Intent in=new Intent(getApplicationContext(),GiftActivity.class);
				startActivity(in);
			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Perform action on click
				onBackPressed();
			}
		});

		// Requests garbage collection and clears the MemoryCache instance created with the
		// activity.
		System.gc();
		Runtime.getRuntime().gc();
		cleaner.clear();



		// Ads load only while the "payment" check flag is true; once a purchase clears it, neither
		// AdView is looked up or loaded.
		if(paymentChecked==true) {
			adView1 = findViewById(R.id.adView1);
			AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(adView1, View.GONE));
			adView1.loadAd(adRequest1);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// The AdView and its surrounding layout are both made visible, because the
					// layout was hidden earlier in onCreate.
					adView1.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);
				}
			});
		}

		if(paymentChecked==true) {
			adView2 = findViewById(R.id.adView2);
			AdRequest adRequest2 = new AdRequest(AppUtils.newAdRequestBuilder(adView2, View.GONE));
			adView2.loadAd(adRequest2);
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView2.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);
				}
			});}
	}




	@Override
	public void onDestroy() {
		// The ad views are null when the check flag was false at creation, hence the null checks
		// before destroy.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		AppUtils.cleanUp();

		//clear data before closing activity
		try {
			// Deletes the whole cache directory tree, including the directory itself; a failure is
			// only logged.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			PurchaseApplication.initialize();
			// always ends in a NullPointerException, which is logged below
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}
	/**
	 * Deletes depth-first: children go before their parent, because a directory must be empty
	 * before delete() can remove it. It returns false at the first child that fails, leaving that
	 * child's later siblings and the parent in place. A null path, or one that is neither file nor
	 * directory, also gives false. For example, a directory holding one file and one empty
	 * subdirectory is removed in three deletes: the file, the subdirectory, then the directory.
	 */
	public static boolean deleteRecursive(File dir) {
		if (dir!= null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir!= null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	@Override
	public void onStart() {
		// This local variable hides the proPrefs field, so only proLocked is refreshed from it.
		// onStart also runs when the activity comes back into view, so values changed elsewhere,
		// such as by a purchase, are picked up here.
		SharedPreferences	proPrefs = getSharedPreferences("pro",
				Context.MODE_PRIVATE);
		proLocked = proPrefs.getBoolean("lock", true);

		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		paymentChecked = paymentPrefs.getBoolean("check",true);
		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// Rereads the saved count so presses recorded in an earlier instance still count toward
		// the third press that opens the rating dialog.
		backPressCount = myPrefs.getInt("key", backPressCount);


		adsPrefs = getSharedPreferences("my pref1",
				Context.MODE_PRIVATE);
		int adKountCheck = adsPrefs.getInt("ads", 0);
		super.onStart();
	}
}
