/*
 * Shows a screen of ten fixed images with two matching rows of action buttons, optional banner ads
 * and a rate-us prompt. onCreate and onStart read flags from several SharedPreferences files:
 * "pro" holds the lock, "payment" holds the ad check and "MyPref" holds the back-press count. The
 * consult and order buttons, and the unlock buttons while locked, only store a pendingAction code
 * (3, 4 or 1). d reads that code when billingClient reports a result, then clears the matching
 * flag or stores order data. Back presses are counted across launches, and from the third one on a
 * rating dialog appears instead of closing the screen.
 */
package com.example.barun.babyappalinone.Listeriosis;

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
import app.ui.listeners3.HowToAvoidFeedbackListener;
import app.ui.listeners3.HowToAvoidSetupListener;
import app.ui.listeners3.HowToAvoidPurchaseResultListener;
import app.ui.listeners3.HowToAvoidAppLinkListener;
import app.ui.listeners3.HowToAvoidExitListener;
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
 * Implementing i is what lets d be overridden here and lets this Activity be handed to b_2 as its
 * listener argument in onCreate.
 */
public class howtoavoid extends Activity implements i {
	/**
	 * Filled with drawables in onCreate and reset to 0 in onDestroy, so adding an image means
	 * touching both places.
	 */
	public ImageView image1View, image2View, image3View, image4View,
			image5View, image6View,image7View, image8View, image9View, image10View;
	

	/**
	 * This set comes from the include layout and the next set from include1; every listener is
	 * written twice, so a change to one button must be mirrored on its twin.
	 */
	public Button orderButton, consultButton,
			contactUsButton, unlockProButton;

	
	public Button orderButton1, consultButton1,
			contactUsButton1, unlockProButton1;
	
	/**
	 * Cleared at the end of onCreate.
	 */
	public MemoryCache helper = new MemoryCache();
	public AlertDialog dialog;
	public a_2 billingClient;
	
	
	public ImageView backImage, promoImage, subImage;
	
	/**
	 * Each field points at a different preferences file: "payment", "my pref1", "ashish"
	 * (orderPrefs), "pro" and "MyPref".
	 */
	public	SharedPreferences paymentPrefs, pref1Prefs, orderPrefs, proPrefs,
	myPrefs;
/**
 * Loaded from the "dietitian" key in onCreate and overwritten with the first queried purchase's
 * a() in d.
 */
public String orderNumber;
/**
 * Both default to true when the key is absent: checked true means ads load, and locked true means
 * the unlock drawable shows and the unlock buttons set pendingAction 1.
 */
public boolean checked, locked;
/**
 * Persisted as "key" in MyPref and only ever moves up, from 0 to 3.
 */
public int backPressCount;
public AdView topAdView, bottomAdView;
public LinearLayout adsCross1, adsCross2, adsContainer1, adsContainer2;
/**
 * Set to 1 by the unlock buttons, 3 by consult and 4 by order; d also handles 2, and 0 falls to
 * the default branch, which does nothing.
 */
public int pendingAction;



@Override
public void d(e billingResult, List<h> purchases) {
	// Only 0 and 7 change any state; 1 has an empty branch and any other code is ignored.
	int responseCode = billingResult.a;

	// 0: the purchase went through
	if (responseCode == 0) {
			// The "inapp" query runs before the switch, so case 3 can store the order number taken
			// from the first listed purchase.
			h.a_2 result = billingClient.c("inapp");
			List<h> list = result.a;
			h purchase =list.get(0);
			orderNumber=purchase.a();
			// The result of this second a() call is discarded.
			h purchase1 =list.get(0);
			purchase1.a();
		
	// Each case writes only while its flag is still set, so a repeated result with the flag
	// already false causes no preference write.
	switch (pendingAction) {
	case 1:
		if (locked) {
			AppUtils.saveBoolean(proPrefs,"lock",false);
			locked = false;
		}
		break;
	case 2:
		if (checked) {
			AppUtils.saveBoolean(paymentPrefs,"check",false);
			checked = false;
		}
		break;
	case 3:

			// Saves the order number under "dietitian" and the instruction text under "info" in
			// orderPrefs; the read on the next line reloads orderNumber, while the "info" read
			// goes to myPrefs and is discarded.
			AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
		orderNumber = orderPrefs.getString("dietitian", " ");
		myPrefs.getString("info", " ");
		break;
	case 4:
			// Writes two empty strings into the "sampleuser" file, which differs from orderPrefs;
			// the following reads go to myPrefs and their values are discarded.
			AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
		myPrefs.getString("diet.chart", "");
		myPrefs.getString("info1", "");
		break;

	default:
		break;
	}		
		// The screen is finished and MainActivity started before the consume loop, and the loop
		// still runs to the end within this same call.
		finish();
		Intent myintent = new Intent(getApplicationContext(),MainActivity.class);
		startActivity(myintent);

		for (h purchase2 : purchases) {
			// 1: purchased
			if (purchase2.b() == 1) {
				// A null token throws and stops the loop, so any later purchases in the list are
				// not passed to billingClient.a.
				String purchaseToken = purchase2.c();
				if (purchaseToken == null) {
					throw new IllegalArgumentException("Purchase token must be set");
				}
				// The token is handed over in f's field a, with a listener bound to this Activity
				// for the reply.
				f consumeParams = new f();
				consumeParams.a = purchaseToken;
				HowToAvoidPurchaseResultListener purchaseResultListener = new HowToAvoidPurchaseResultListener(this);

				billingClient.a(consumeParams, purchaseResultListener);
			}
		}
	} else if (responseCode == 1) {
	} else if (responseCode == 7) {
	// 7: the item is already owned
	switch (pendingAction) {
	// Same flag updates as code 0, but with no finish, no navigation and no consume; in case 3
	// orderNumber is whatever onCreate loaded or an earlier result set, since no query runs here.
	case 1:
		if (locked) {
			AppUtils.saveBoolean(proPrefs,"lock",false);
			locked = false;
		}
		break;
	case 2:
		if (checked) {
			AppUtils.saveBoolean(paymentPrefs,"check",false);
			checked = false;
		}
		break;
	case 3:
			AppUtils.putStrings(orderPrefs.edit(),"dietitian",orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
		orderNumber = orderPrefs.getString("dietitian", " ");
		myPrefs.getString("info", " ");
		break;
	case 4:
			AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
		myPrefs.getString("diet.chart", "");
		myPrefs.getString("info1", "");
		break;

	default:
		break;
	}
}
}

@Override
public void onBackPressed() {
	// Because onCreate and onStart reload the count, it grows across launches. On a fresh install
	// the first back stores 1 and finishes, the next visit's back stores 2 and finishes, and the
	// third stores 3 and shows the dialog. From then on, every back shows it.
	if (backPressCount == 0) {
		backPressCount = 1;
		myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putInt("key", backPressCount);
		editor.apply();
	} else if (backPressCount == 1) {
		backPressCount = 2;
		myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putInt("key", backPressCount);
		editor.apply();

	} else if (backPressCount == 2) {
		backPressCount = 3;
		myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor = myPrefs.edit();
		editor.putInt("key", backPressCount);
		editor.apply();

	}

	if (backPressCount == 3) {
		// show() comes before setContentView so the rateus layout replaces the one the dialog
		// builds while being shown.
		dialog= new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setContentView(R.layout.rateus);
		// Back and outside taps can't close the dialog, so only its three buttons react.
		dialog.setCancelable(false);
		dialog.setTitle("");
		Button btnAwesome = (Button) dialog.findViewById(R.id.bawesome);
		Button btnReson = (Button) dialog.findViewById(R.id.breason);
		Button btnLater = (Button) dialog.findViewById(R.id.blater);
	
		// Each listener receives this Activity, so it can act on the dialog and the screen.
		btnAwesome.setOnClickListener(new HowToAvoidAppLinkListener(this));
		btnLater.setOnClickListener(new HowToAvoidExitListener(this));
		btnReson.setOnClickListener(new HowToAvoidFeedbackListener(this));

	} else {
		// Counts below 3 just close the screen.
		finish();
	}

}

@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoavoid_liste);
	
		paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
		checked = paymentPrefs.getBoolean("check", true);
		myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
		// The fallback is the field's current value, which is 0 on a fresh instance.
		backPressCount = myPrefs.getInt("key", backPressCount);
		pref1Prefs = this.getSharedPreferences("my pref1",
				Context.MODE_PRIVATE);
		// The stored "ads" value is read and discarded.
		pref1Prefs.getInt("ads", 0);
		proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
		locked = proPrefs.getBoolean("lock", true);
		// Looking up inside R.id.include scopes the ids to that included layout; include1 holds
		// the second set with their own ids.
		orderButton = (Button) findViewById(R.id.include).findViewById(
				R.id.order);
		consultButton = (Button) findViewById(R.id.include).findViewById(
				R.id.consult);
		contactUsButton = (Button) findViewById(R.id.include).findViewById(
				R.id.contact_us);
		unlockProButton = (Button) findViewById(R.id.include).findViewById(
				R.id.unlock_pro);
	
		orderButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.order1);
		consultButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.consult1);
		contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.contact_us1);
		unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(
				R.id.unlock_pro1);
		

		orderPrefs = getSharedPreferences("ashish",
				Context.MODE_PRIVATE);
		orderNumber = orderPrefs.getString("dietitian", "");
		orderPrefs.getString("info", "");
		orderPrefs.getString("diet.chart", "");
		orderPrefs.getString("info1", "");
		// The drawable follows the lock flag read from "pro" just above; it is set only here and
		// never redrawn after d clears the flag.
		if (!locked) {
			unlockProButton
					.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1
					.setBackgroundResource(R.drawable.go_to_pro_feature);
		}
		else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		// This is passed twice, as the Context and as the i listener that receives d, before setup
		// starts with a listener bound to this screen.
		billingClient = new b_2(null,true, this, this);

		billingClient.e(new HowToAvoidSetupListener(howtoavoid.this));
		// No flow starts in these handlers; the stored code waits until d receives a result from
		// billingClient.
		consultButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();

					Toast.makeText(howtoavoid.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 3;
				} catch (IllegalStateException e) {
					e.printStackTrace();

					Toast.makeText(howtoavoid.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		orderButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();

					Toast.makeText(howtoavoid.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					pendingAction = 4;
				} catch (IllegalStateException e) {
					e.printStackTrace();

					Toast.makeText(howtoavoid.this,
							"Please add your google account",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both branches are decided at click time from the field, which onStart refreshes
				// from "pro" each time the screen returns.
				if (locked) {
					try {
						pendingAction = 1;

					} catch (IllegalStateException e) {
						e.printStackTrace();

						Toast.makeText(howtoavoid.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {
					Intent myintent = new Intent(howtoavoid.this,
							AllProfeatures.class);
					startActivity(myintent);

				}

			}
		});

		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (locked) {
					try {
						pendingAction = 1;

					} catch (IllegalStateException e) {
						e.printStackTrace();

						Toast.makeText(howtoavoid.this,
								"Please add your google account",
								Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {
					Intent myintent = new Intent(howtoavoid.this,
							AllProfeatures.class);
					startActivity(myintent);

				}

			}
		});

		contactUsButton1.setOnClickListener(new View.OnClickListener() {

			// An ActivityNotFoundException is caught, so a device with no mail app gets no
			// reaction instead of a crash.
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
				intent.setData(Uri.parse("mailto:")); // only email apps should handle this
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

				try {
					startActivity(Intent.createChooser(intent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					// no email app is available
				}


			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
				intent.setData(Uri.parse("mailto:")); // only email apps should handle this
				intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
				intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

				try {
					startActivity(Intent.createChooser(intent, "Send mail..."));
				} catch (ActivityNotFoundException ex) {
					// no email app is available
				}


			}
		});
		promoImage = (ImageView) findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		image1View = (ImageView) findViewById(R.id.image1);
		image2View = (ImageView) findViewById(R.id.image2);
		image3View = (ImageView) findViewById(R.id.image3);
		image4View = (ImageView) findViewById(R.id.image4);
		image5View = (ImageView) findViewById(R.id.image5);
		image6View = (ImageView) findViewById(R.id.image6);
		image7View = (ImageView) findViewById(R.id.image7);
		image8View = (ImageView) findViewById(R.id.image8);
		image9View = (ImageView) findViewById(R.id.image9);
		image10View = (ImageView) findViewById(R.id.image10);
	

		image1View.setBackgroundResource(R.drawable.image25_liste);
		image2View.setBackgroundResource(R.drawable.image26_liste);
		image3View.setBackgroundResource(R.drawable.image27_liste);
		image4View.setBackgroundResource(R.drawable.image28_liste);
		image5View.setBackgroundResource(R.drawable.image29_liste);
		image6View.setBackgroundResource(R.drawable.image30_liste);
		image7View.setBackgroundResource(R.drawable.image31_liste);
		image8View.setBackgroundResource(R.drawable.image32_liste);
		image9View.setBackgroundResource(R.drawable.image33_liste);
		image10View.setBackgroundResource(R.drawable.image34_liste);
	
		adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
		adsContainer1 = (LinearLayout) findViewById(R.id.linearads1);
		adsContainer2 = (LinearLayout) findViewById(R.id.linearads2);
		// Both containers stay hidden until their ad reports onAdLoaded, so a failed load leaves
		// no empty space.
		adsContainer1.setVisibility(View.GONE);
		adsContainer2.setVisibility(View.GONE);
		
    	// The cross handlers are empty, so tapping them does nothing.
    	adsCross1.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                         }
                                     }
		);
		adsCross2.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                         }
                                     }
		);



		promoImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),

						GiftActivity.class);

				startActivity(i);

			}
		});

		backImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Routing through onBackPressed means the on-screen back arrow advances the same
				// persisted count as the system back key.
				onBackPressed();

			}
		});
		// Requests garbage collection and clears helper once the screen has been built.
		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();
		// Ads load only while the "payment" check flag is true; once d clears it, later launches
		// skip both ad views entirely.
		if (checked) {
			topAdView = (AdView) findViewById(R.id.adView1);
			AdRequest adRequest = new AdRequest(AppUtils.newAdRequestBuilder(topAdView, View.GONE));
			topAdView.loadAd(adRequest);
			topAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adsContainer1.setVisibility(View.VISIBLE);
				}

			});
			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest adRequest1 = new AdRequest(AppUtils.newAdRequestBuilder(bottomAdView, View.GONE));

			bottomAdView.loadAd(adRequest1);
			bottomAdView.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adsContainer2.setVisibility(View.VISIBLE);
				}

			});

		}
}

@Override
public void onDestroy() {
	// The ad views are destroyed only if onCreate created them, which happens only when checked
	// was true.
	if (topAdView != null) topAdView.destroy();
	if (bottomAdView != null) bottomAdView.destroy();
	super.onDestroy();

	// Setting resource 0 drops each image's background drawable.
	image1View.setBackgroundResource(0);
	image2View.setBackgroundResource(0);
	image3View.setBackgroundResource(0);
	image4View.setBackgroundResource(0);
	image5View.setBackgroundResource(0);
	image6View.setBackgroundResource(0);
	image7View.setBackgroundResource(0);
	image8View.setBackgroundResource(0);
	image9View.setBackgroundResource(0);
	image10View.setBackgroundResource(0);


	// A failure partway through deletion is printed, and the rest of teardown still runs.
	try {
		deleteRecursive(getCacheDir());
	} catch (Exception e) {
		e.printStackTrace();
	}
	AppUtils.cleanUp();
	try {
		PurchaseApplication.initialize();
		// always fails; the exception is logged below
		throw null;
	} catch (Exception e) {
		AppUtils.logException("Exception: ", e, "Constraints");
	}

}

/**
 * Works depth-first and stops at the first child that fails, returning false and leaving the
 * remaining entries. For cache/a/b.txt it deletes b.txt, then a, then the cache directory itself.
 * A null path, or one that is neither a directory nor a file, returns false.
 */
public static boolean deleteRecursive(File fileOrDirectory) {
	if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
		String[] children = fileOrDirectory.list();
		for (int i = 0; i < children.length; i++)
			if (!deleteRecursive(new File(fileOrDirectory, children[i])))
				return false;
		return fileOrDirectory.delete();
	} else if (fileOrDirectory != null && fileOrDirectory.isFile())
		return fileOrDirectory.delete();


	return false;
}

@Override
public void onStart() {
	// Rereads the flags each time the screen becomes visible, so changes made elsewhere, such as
	// by d, reach the click handlers.
	proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
	locked = proPrefs.getBoolean("lock", true);
	paymentPrefs = getSharedPreferences("payment",
			Context.MODE_PRIVATE);
	checked = paymentPrefs.getBoolean("check", true);
	myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	// As in onCreate, the fallback is the current field value, so a missing key keeps the
	// in-memory count.
	backPressCount = myPrefs.getInt("key", backPressCount);
	pref1Prefs = this.getSharedPreferences("my pref1",
			Context.MODE_PRIVATE);
	pref1Prefs.getInt("ads", 0);
	super.onStart();
}

}
