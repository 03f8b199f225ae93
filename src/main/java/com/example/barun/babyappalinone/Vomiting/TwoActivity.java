/*
 * Shows three HTML-formatted string resources, two identical button bars, optional banner ads and
 * a rate-us dialog on the third back press, and applies in-app purchase results to
 * SharedPreferences flags. Each click handler in the bars only records a code in pendingAction;
 * when the billing client reports a result, onPurchasesUpdated reads that code to decide which
 * preference to change. proLocked, paymentChecked and backPressCount mirror the "lock", "check"
 * and "key" preference entries. These are read in onCreate and again in onStart, and are written
 * back whenever they change. Ads load only while paymentChecked is true, and onDestroy releases
 * the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.TwoActivityAppLinkClickListener;
import app.diet.listeners.TwoActivityBillingListener;
import app.diet.listeners.TwoActivityEmailClickListener;
import app.diet.listeners.TwoActivityResetClickListener;
import app.diet.listeners.TwoActivityRestoreListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class TwoActivity extends Activity implements PurchasesUpdatedListener{

	
	/**
	 * Built in onCreate with this activity as its purchase listener, so onPurchasesUpdated
	 * receives every purchase result.
	 */
	public BillingClient billingClient;
	public AlertDialog rateDialog;
	public SharedPreferences proPrefs;
	public SharedPreferences myPrefs;
	public LinearLayout adsLayout1 ,adsLayout2;
	/**
	 * Mirrors "lock" in the "pro" preferences, which defaults to true, so a fresh install starts
	 * locked until a purchase clears it.
	 */
	public boolean proLocked;
	/**
	 * Mirrors "check" in the "payment" preferences, which defaults to true; while it is true
	 * onCreate requests both banner ads.
	 */
	public boolean paymentChecked;
	// 1: unlock pro, 2: remove ads, 3: dietitian consult, 4: diet chart order
	public int pendingAction;
	public TextView headerText,firstText,secondText;
	public Button orderButton, consultButton, contactUsButton, unlockProButton;
	public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;
	public ImageView promoImage, subImage, backImage;
	public LinearLayout adsCross1Layout,adsCross2Layout;
	public SharedPreferences orderPrefs,paymentPrefs,adsPrefs;
	public MemoryCache startupHelper = new MemoryCache();
	/**
	 * Loaded from "dietitian" in onCreate, then replaced by the first queried purchase's a() value
	 * on an OK result.
	 */
	public String orderNumber;
	/**
	 * Persisted as "key" in "MyPref" so the count survives restarts; onBackPressed advances it
	 * from 0 up to 3.
	 */
	public int backPressCount;
	
	public AdView firstAdView, secondAdView;

	
@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
	
	// Only OK and ITEM_ALREADY_OWNED change state; USER_CANCELED and every other code leave the
	// preferences untouched.
	if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
		
		Purchase.PurchasesResult queryPurchase = billingClient.c(BillingClient.SkuType.INAPP);
		List<Purchase> queryPurchases = queryPurchase.getPurchasesList();
		 // Reads index 0 of the queried list, so only the first returned purchase supplies the
		 // order number.
		 orderNumber = queryPurchases.get(0).a();
		 queryPurchases.get(0).a();
		
		// Flags are cleared only when they are still set, so a repeated result writes nothing
		// twice.
		if (pendingAction == 1) {
			if (proLocked) {
				AppUtils.saveBoolean(proPrefs,"lock",false);
				proLocked =false;
			}
		} else if (pendingAction == 2) {
			if (paymentChecked) {
				AppUtils.saveBoolean(paymentPrefs,"check",false);
				paymentChecked =false;
			}
		}
		else if (pendingAction == 3) {
			// Stores the new order number under "dietitian" and a prompt under "info" in the
			// orderPrefs editor handed to AppUtils.putStrings.
			AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
			orderNumber = orderPrefs.getString("dietitian", " ");
			String order =  myPrefs.getString("info", " ");
		}
			else if (pendingAction == 4) {
				// Action 4 writes empty values for "diet.chart" and "info1" into the "sampleuser"
				// preferences file.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
				String order =  myPrefs.getString("diet.chart", "");
				order =  myPrefs.getString("info1", "");
		}
	
		
		// finish() only marks the activity for closing, so MainActivity still starts and the
		// consume loop below still runs in this call.
		finish();
		Intent mEngagementIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(mEngagementIntent);
		
		// Each item in the PURCHASED state is consumed through its token, and the result goes to a
		// TwoActivityRestoreListener bound to this activity.
		for (Purchase purchase : purchases) {
			if (purchase.b() ==
					Purchase.PurchaseState.PURCHASED) {
				String purchaseToken1 = purchase.c();
				if (purchaseToken1 == null) {
					// Stops the loop before a ConsumeParams is built without a token.
					throw new IllegalArgumentException("Purchase token must be set");
				}
				ConsumeParams consumeParams = ConsumeParams.newBuilder().
						setPurchaseToken(purchaseToken1).build();
				billingClient.consumeAsync(consumeParams, new TwoActivityRestoreListener(TwoActivity.this)
				);
			}
		}
		
	}else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
		// The user cancelled the purchase flow; nothing to do.
	} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
		// Applies the same flag changes as the OK branch but neither finishes the activity nor
		// consumes anything. For action 3 it stores whatever orderNumber already holds, which is
		// the value loaded from "dietitian" in onCreate unless an earlier OK result replaced it.
		if (pendingAction == 1) {
			if (proLocked) {
				AppUtils.saveBoolean(proPrefs,"lock",false);

				proLocked =false;
			}
		} else if (pendingAction == 2) {
			if (paymentChecked) {
				AppUtils.saveBoolean(paymentPrefs,"check",false);

				paymentChecked =false;
			}
		}	else if (pendingAction == 3) {
			AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
			orderNumber = orderPrefs.getString("dietitian", " ");
			String order =  myPrefs.getString("info", " ");
		}
			else if (pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
				String order =  myPrefs.getString("diet.chart", "");
				order =  myPrefs.getString("info1", "");
		}
		
		// Item is already owned.
	}
	
	}
@SuppressWarnings("ConstantConditions")
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two_vomiting);
		
		headerText = (TextView) findViewById(R.id.tv2);

		headerText.setText(Html.fromHtml(getResources().getString(R.string.two_vomiting)));
		
		firstText = (TextView) findViewById(R.id.tv21);

		firstText.setText(Html.fromHtml(getResources().getString(R.string.two1_vomiting)));
		
		secondText = (TextView) findViewById(R.id.tv22);
		
		
		
		secondText.setText(Html.fromHtml(getResources().getString(R.string.two2_vomiting)));
		 paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		// A missing entry reads as true, so ads show until a purchase stores false.
		paymentChecked = paymentPrefs.getBoolean("check",true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The field is still 0 on first creation, so a missing entry yields 0.
		backPressCount = myPrefs.getInt("key", backPressCount);
			adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
			adsPrefs.getInt("ads",0);
			
			proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
			proLocked = proPrefs.getBoolean("lock",true);
			// Both included bars carry the same four buttons, and every listener below is
			// registered twice, once for each copy.
			orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);

			consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);

			contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);

			unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
			
			orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);

			consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);

			contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);

			unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
			
			orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
			orderNumber = orderPrefs.getString("dietitian", "");
			String info = orderPrefs.getString("info", "");
			String chart = orderPrefs.getString("diet.chart", "");
		    String info1 = orderPrefs.getString("info1", "");
			
			// The background is chosen once here; a later purchase changes proLocked but not this
			// image until onCreate runs again.
			if (!proLocked) {
				unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

			} else {
				unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

			}

			// The listener passed here is this activity, which links purchase results to
			// pendingAction.
			billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
			billingClient.e((new TwoActivityBillingListener(TwoActivity.this)
			));

			consultButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						// Records action 3 only; the order-number preferences are written later,
						// when onPurchasesUpdated sees a matching result.
						pendingAction = 3;
						
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast toast = Toast.makeText(TwoActivity.this,"Please add your google account", Toast.LENGTH_SHORT);
						toast.show();
						
					}

				}
			});
			
			consultButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						pendingAction = 3;
						
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast toast = Toast.makeText(TwoActivity.this,"Please add your google account", Toast.LENGTH_SHORT);
						toast.show();
						
					}
				}
			});
			
			orderButton.setOnClickListener(new View.OnClickListener() {
				

				@Override
				public void onClick(View v) {
					
					try{
						
						// Records action 4 so the next handled billing result resets the
						// diet-chart entries.
						pendingAction = 4;
						
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast toast = Toast.makeText(TwoActivity.this,"Please add your google account", Toast.LENGTH_SHORT);
						toast.show();
						
					}
				}
			});
			
			orderButton1.setOnClickListener(new View.OnClickListener() {
				

				@Override
				public void onClick(View v) {
					
					try{
						
						pendingAction = 4;
						
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast toast = Toast.makeText(TwoActivity.this,"Please add your google account", Toast.LENGTH_SHORT);
						toast.show();
						
					}
				}
			});
			

			unlockProButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tests the current flag, so once onStart or onPurchasesUpdated has cleared it
					// the button opens AllProfeatures instead.
					if (proLocked) {
						
						try{
						pendingAction = 1;
							
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast toast = Toast.makeText(TwoActivity.this,"Please add your google account", Toast.LENGTH_SHORT);
							toast.show();
							
						}

					} else if (!proLocked) {
						Intent activityChangeIntent = new Intent(TwoActivity.this,AllProfeatures.class);
						TwoActivity.this.startActivity(activityChangeIntent);
					}

				}
			});
			
			unlockProButton1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (proLocked) {
						
						try{
						pendingAction = 1;
							
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast toast = Toast.makeText(TwoActivity.this,"Please add your google account", Toast.LENGTH_SHORT);
							toast.show();
							
						}

					} else if (!proLocked) {
						Intent activityChangeIntent = new Intent(TwoActivity.this,AllProfeatures.class);
						TwoActivity.this.startActivity(activityChangeIntent);
					}

				}
			});

			contactUsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
					// recipient, subject and body come from the extras.
					Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
					emailIntent1.setData(Uri.parse("mailto:"));
					emailIntent1.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@babycare.example" });
					// The subject is the fixed prefix followed by the app_name string resource.
					emailIntent1.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
					emailIntent1.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
					// With no email app installed the chooser throws ActivityNotFoundException,
					// which is swallowed, so the tap does nothing.
					try {
						startActivity(Intent.createChooser(emailIntent1, "Send mail..."));
					} catch (ActivityNotFoundException ex1) {
						// Ignored: no email app is available
					}

				}
			});
			
			contactUsButton1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
					emailIntent1.setData(Uri.parse("mailto:"));
					emailIntent1.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@babycare.example" });
					emailIntent1.putExtra(Intent.EXTRA_SUBJECT,AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
					emailIntent1.putExtra(Intent.EXTRA_TEXT, "Dear Babycare.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
					try {
						startActivity(Intent.createChooser(emailIntent1, "Send mail..."));
					} catch (ActivityNotFoundException ex2) {
						// Ignored: no email app is available
					}

				}
			});
			promoImage = (ImageView) findViewById(R.id.promo);
			subImage = (ImageView) findViewById(R.id.sub);
			backImage = (ImageView) findViewById(R.id.back);
			adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
			adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
			
			adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
			// Both ad containers start hidden and become visible only from onAdLoaded, so a failed
			// ad load leaves no empty space.
			adsLayout1.setVisibility(View.GONE);
			adsLayout2= (LinearLayout) findViewById(R.id.linearads2);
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

					Intent activityChangeIntent = new Intent(TwoActivity.this.getApplicationContext(), GiftActivity.class);
					TwoActivity.this.startActivity(activityChangeIntent);

				}
			});

			backImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The on-screen back arrow goes through the same counter and rating logic as
					// the hardware back key.
					onBackPressed();
				}
			});

			// Request garbage collection and clear the memory cache
			System.gc();
			Runtime.getRuntime().gc();
			startupHelper.clear();
			// Reads the value loaded a few lines earlier; a purchase stores false, and once that
			// is loaded both ad views are left unloaded and hidden.
			if (paymentChecked) {

				firstAdView = (AdView)findViewById(R.id.adView1);
				AdRequest.Builder adrequestbuilder = AppUtils.newAdRequestBuilder(firstAdView,View.GONE);
				firstAdView.loadAd(new AdRequest(adrequestbuilder));
				firstAdView.setAdListener(new AdListener() {
				

					@Override
		        	public void onAdLoaded() {
					// Reveals the ad view and its container together once the ad has content.
					firstAdView.setVisibility(View.VISIBLE);
		        	adsLayout1.setVisibility(View.VISIBLE); 
		        	}
		        	});

				secondAdView = (AdView)findViewById(R.id.adView2);
				AdRequest.Builder adrequestbuilder1 = AppUtils.newAdRequestBuilder(secondAdView,View.GONE);

				secondAdView.loadAd(new AdRequest(adrequestbuilder1));
				secondAdView.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						secondAdView.setVisibility(View.VISIBLE);
						adsLayout2.setVisibility(View.VISIBLE);
					}
				});
			}
	
	}
@Override
public void onDestroy() {
	// The ad views are assigned only when ads were requested, hence the null checks before
	// destroy().
	if (firstAdView != null) firstAdView.destroy();
	if (secondAdView != null) secondAdView.destroy();
	super.onDestroy();

	try {
		// Removes the cache directory and everything under it; an exception is printed and does
		// not stop the rest of teardown.
		deleteRecursive(getCacheDir());

	} catch (Exception e) {
		e.printStackTrace();
	}
	AppUtils.cleanUp();

	try {
		PurchaseApplication.initialize();
		// throw null raises a NullPointerException, which the catch below receives, so the log
		// call runs on every destroy.
		throw null;
	}catch (Exception e){
		AppUtils.logException("Exception: ", e, "Constraints");
	}
}

	/**
	 * Deletes depth-first and returns true only if every file and directory, the argument
	 * included, was removed. For a directory holding a.txt and sub/b.txt, it deletes a.txt, then
	 * b.txt, then sub, and finally the directory itself. A null argument or a path that is neither
	 * a file nor a directory returns false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {

		if (fileOrDirectory != null
				&& fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();

			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
				// Stops at the first failure, leaving any remaining siblings and the parent
				// directory in place.
				if (!success) {
					return false;
				}
			}
			return fileOrDirectory.delete();

		} else if (fileOrDirectory != null
				&& fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();

		} else {
			return false;
		}

	}
	public void onBackPressed() {

		// Each press advances the stored count by one until it reaches 3. For example, counts 0
		// and 1 become 1 and 2 and the activity finishes, and count 2 becomes 3 and the dialog
		// opens. At 3 no branch changes the count, so every later press shows the dialog again.
		if (backPressCount == 0) {
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount ==1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();
		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", backPressCount);
			editor.apply();

		}
		if (backPressCount == 3) {

			// show() runs before setContentView so that the dialog's own setup has already run
			// before the rateus layout replaces its content. The button lookups below therefore
			// have to follow setContentView.
			rateDialog = new AlertDialog.Builder(TwoActivity.this).create();
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// The dialog cannot be dismissed with back or an outside tap, so the user has to
			// choose one of its three buttons.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button btnAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button btnReason = (Button) rateDialog.findViewById(R.id.breason);
			Button btnLater = (Button) rateDialog.findViewById(R.id.blater);

			btnAwesome.setOnClickListener(new TwoActivityAppLinkClickListener(TwoActivity.this));

			btnLater.setOnClickListener(new TwoActivityResetClickListener(TwoActivity.this));

			btnReason.setOnClickListener(new TwoActivityEmailClickListener(TwoActivity.this));
		} else {
			finish();

		}
	}


@Override
	public void onStart() {
		// Reloads the flags and counter each time the activity becomes visible, so values stored
		// while another screen was in front take effect. Buttons and ads set up in onCreate are
		// not rebuilt here.
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
proLocked = proPrefs.getBoolean("lock",true);
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
	paymentChecked =	paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		backPressCount = myPrefs.getInt("key", backPressCount);
		adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		adsPrefs.getInt("ads",0);
		super.onStart();
	}
}
