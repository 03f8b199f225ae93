/*
 * Shows two acid-reflux cause images with optional ad banners and pro, order, consult and contact
 * buttons, and reacts to in-app purchase results. onCreate reads several SharedPreferences files
 * into fields (lock state, ad flag, back-press counter), builds a billing client and wires the
 * buttons. The order, consult and unlock buttons only record pendingAction, which d later reads to
 * choose which preferences to update. onStart re-reads the same preference values each time the
 * screen becomes visible. Back presses are counted in "MyPref", and the third one shows a rating
 * dialog; onDestroy releases images and ads and deletes the cache directory.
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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.reflux.listeners.CausesBillingSetupListener;
import app.reflux.listeners.CausesDismissListener;
import app.reflux.listeners.CausesEmailFeedbackListener;
import app.reflux.listeners.CausesPurchaseResultListener;
import app.reflux.listeners.CausesRateListener;
import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class ActivityCausesAcidReflux extends Activity implements i {
	public a_2 billingClient;
	public ImageView topImage, bottomImage, promoImage,subImage,backImage;
	public Button unlockProButton, orderButton, consultButton, contactUsButton;
	public AdView adView1, adView2;
	/**
	 * Mirrors "lock" in the "pro" preferences and defaults to true; false picks the pro image for
	 * both unlock buttons and makes them open AllProfeatures.
	 */
	public boolean locked;
	/**
	 * Mirrors "check" in the "payment" preferences and defaults to true; the two banners are
	 * requested in onCreate only while it is true.
	 */
	public boolean check;
	/**
	 * Replaced from "MyPref"/"key" in onCreate and onStart, so this 0 only matters as the default
	 * when that key has never been saved.
	 */
	public int count = 0;
	public MemoryCache helper = new MemoryCache();
	public Button unlockProButton1, orderButton1, consultButton1,contactUsButton1;
	public LinearLayout ll, ll1, adscross1, adscross2;
	public String info2;
	public SharedPreferences proPreferences, pref, pref1, pref2, dietPreferences;
	public AlertDialog alertDialogBox;
	public Context context=this;

	@Override
	public void d(e responseCode,List<h> purchases) {
		// Code 0 reads the first "inapp" purchase's a() value into info2, applies the pending
		// action, leaves for MainActivity and then consumes purchases.
		if (responseCode.a == 0) {
			h.a_2 subscriptionResult = billingClient.c("inapp");
			List<h> list = subscriptionResult.a;
			info2 = list.get(0).a();
			list.get(0).a();

			// Example: with pendingAction 1 and locked true, "lock" is saved as false, so the next
			// onCreate or onStart picks up the unlocked state.
			if (pendingAction == ACTION_PROMPT_TO_PAY) {
				if (check) {
					AppUtils.saveBoolean(pref2,"check", false);
					check = false;
				}
			} else if (pendingAction == ACTION_UNLOCK) {

				if (locked) {
					AppUtils.saveBoolean(proPreferences,"lock", false);

					locked = false;

				}
			} else if (pendingAction == ACTION_EMAIL) {
				// Passes two key/value pairs to the "ashish" editor, then reads "dietitian" back
				// so info2 holds the stored value.
				AppUtils.putStrings(dietPreferences.edit(),"dietitian", info2, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				info2=dietPreferences.getString("dietitian", " ");
				pref.getString("info", " ");
			} else if (pendingAction == ACTION_ORDER) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "", "info1", "");
				pref.getString("diet.chart", "");
				pref.getString("info1", "");
		}
		// finish() only schedules the activity's end, so MainActivity still starts and the consume
		// loop below still runs.
		finish();
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(i);
		// Each purchase whose b() returns 1 is handed to billingClient.a with its token and a
		// CausesPurchaseResultListener; purchases with any other b() value are skipped.
		for (h purchase : purchases) {
			if (purchase.b() == 1) {
				String purchaseToken = purchase.c();
				if(purchaseToken == null) {
					// The exception leaves d at once, so purchases later in the list are not
					// handed on.
					throw new IllegalArgumentException("Purchase token must be set");
				}
				f consumeParams = new f();
				consumeParams.a = purchaseToken;
				CausesPurchaseResultListener consumeResponseListener = new CausesPurchaseResultListener(this);
				billingClient.a(consumeParams, consumeResponseListener);
			}
		}
		} else if (responseCode.a == 1) {
			// The user cancelled the purchase flow; nothing to do.
		} else if (responseCode.a == 7) {
			// Code 7 makes the same preference changes as code 0 but stays on this screen and
			// hands nothing to billingClient.a.
			if (pendingAction == ACTION_PROMPT_TO_PAY) {
				if (check) {
					AppUtils.saveBoolean(pref2,"check", false);
					check = false;
				}
			} else if (pendingAction == ACTION_UNLOCK) {

				if (locked) {
					AppUtils.saveBoolean(proPreferences,"lock", false);
					locked = false;

				}
			} else if (pendingAction == ACTION_EMAIL) {
				AppUtils.putStrings(dietPreferences.edit(),"dietitian", info2, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
				info2=dietPreferences.getString("dietitian", " ");
				pref.getString("info", " ");
			} else if (pendingAction == ACTION_ORDER) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "", "info1", "");
				pref.getString("diet.chart", "");
				pref.getString("info1", "");
			}
	}
	}



	/**
	 * Starts at 0, which matches none of the four constants, so a result arriving before any
	 * button press skips every action branch; with code 0 it still finishes and hands purchases
	 * on.
	 */
	public int pendingAction;
	private static final int ACTION_PROMPT_TO_PAY = 2;
	private static final int ACTION_UNLOCK = 1;
	private static final int ACTION_EMAIL = 3;
	private static final int ACTION_ORDER = 4;

	@Override
	public void onBackPressed () {
		// At most one step per press: with count 1 the press saves 2 and finishes. Count 3 matches
		// none of these branches and stays 3, so every later press shows the dialog.
		if(count == 0){
			count=1;
			pref=getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor=pref.edit();
			editor.putInt("key", count);
			editor.apply();
		}
		else if(count == 1){
			count=2;
			pref=getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor=pref.edit();
			editor.putInt("key", count);
			editor.apply();
		}
		else if(count==2){
			count= 3;
			pref=getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor=pref.edit();
			editor.putInt("key", count);
			editor.apply();
		}

		if (count==3) {
			// show() comes before setContentView so the dialog window exists when the rateus
			// layout is set, and the three buttons are then found inside that layout.
			alertDialogBox = new AlertDialog.Builder(this).create();
			alertDialogBox.show();
			alertDialogBox.setContentView(R.layout.rateus);
			// Back presses and outside touches no longer dismiss the dialog, leaving only the
			// three button listeners to act.
			alertDialogBox.setCancelable(false);
			alertDialogBox.setTitle("");
			Button awesome = (Button) alertDialogBox.findViewById(R.id.bawesome);
			Button reason = (Button) alertDialogBox.findViewById(R.id.breason);
			Button later = (Button) alertDialogBox.findViewById(R.id.blater);
			awesome.setOnClickListener(new CausesRateListener(this));
			later.setOnClickListener(new CausesDismissListener(this));
			reason.setOnClickListener(new CausesEmailFeedbackListener(this));
		}
		else{
			// Counts below 3 leave the screen right after the new count is saved.
			finish();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_causes_acid_reflux);
		String title = getString(R.string.app_name);

		topImage = findViewById(R.id.image1);
		bottomImage = findViewById(R.id.image2);
		topImage.setBackgroundResource(R.drawable.causes_acid_reflux1);
		bottomImage.setBackgroundResource(R.drawable.causes_acid_reflux2);
		pref2 = getSharedPreferences("payment", MODE_PRIVATE);
		// A missing "check" key reads as true, so banners load until something saves false.
		check = pref2.getBoolean("check", true);

		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		count=pref.getInt("key", count);

		pref1 = getSharedPreferences("my pref1", MODE_PRIVATE);
		int count1 = pref1.getInt("ads", 0);

		proPreferences = getSharedPreferences("pro", MODE_PRIVATE);
		locked = proPreferences.getBoolean("lock", true);
		// The two included button bars (include and include1) get the same four actions, so every
		// listener below exists twice.
		orderButton = findViewById(R.id.include).findViewById(R.id.order);

		consultButton = findViewById(R.id.include).findViewById(R.id.consult);
		contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);

		unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

		orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
		consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
		unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
		dietPreferences = getSharedPreferences("ashish", MODE_PRIVATE);
		info2 = dietPreferences.getString("dietitian", "");
		dietPreferences.getString("info", "");
		dietPreferences.getString("diet.chart", "");
		dietPreferences.getString("info1", "");
		if (!locked) {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		}
		// The activity is passed both as a Context and as the i implementation; the setup listener
		// then goes to billingClient.e.
		billingClient = new b_2 (null, true, this, this);
		CausesBillingSetupListener billingSetupListener = new CausesBillingSetupListener (this);
		billingClient.e(billingSetupListener);

		consultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Only records the choice; nothing here starts a purchase, and d acts on it
					// when a result arrives.
					pendingAction = ACTION_EMAIL;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityCausesAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		consultButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {

					pendingAction = ACTION_EMAIL;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityCausesAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {


					pendingAction = ACTION_ORDER;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityCausesAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		orderButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					pendingAction = ACTION_ORDER;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(ActivityCausesAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		unlockProButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While locked, a press records ACTION_UNLOCK for d; once unlocked it opens
				// AllProfeatures instead.
				if (locked) {
					try {

						pendingAction = ACTION_UNLOCK;
					} catch (IllegalStateException e) {
						e.printStackTrace();

						Toast.makeText(ActivityCausesAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {
					Intent i = new Intent(ActivityCausesAcidReflux.this, AllProfeatures.class);
					startActivity(i);
				}
			}
		});
		unlockProButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (locked) {
					try {

						pendingAction = ACTION_UNLOCK;
					} catch (IllegalStateException e) {
						e.printStackTrace();

						Toast.makeText(ActivityCausesAcidReflux.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (!locked) {
					Intent i = new Intent(ActivityCausesAcidReflux.this, AllProfeatures.class);
					startActivity(i);
				}
			}
		});

		contactUsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; if none
				// exists, the ActivityNotFoundException is swallowed and the press does nothing.
				Intent intent4 = new Intent(Intent.ACTION_SENDTO);

				intent4.setData(Uri.parse("mailto:"));
				intent4.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
				intent4.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ") +
						(ActivityCausesAcidReflux.this.getResources().getString(R.string.app_name)));
				intent4.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App "+
						(ActivityCausesAcidReflux.this.getResources().getString(R.string.app_name))+" and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(intent4, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}
			}
		});
		contactUsButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent4 = new Intent(Intent.ACTION_SENDTO);

				intent4.setData(Uri.parse("mailto:"));
				intent4.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
				intent4.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
						+ (ActivityCausesAcidReflux.this.getResources().getString(R.string.app_name)));
				intent4.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\nI downloaded your App "+
						(ActivityCausesAcidReflux.this.getResources().getString(R.string.app_name))+" and I have following Query:\n\n");
				try {
					startActivity(Intent.createChooser(intent4, "Send mail..."));
				} catch (ActivityNotFoundException ex) {

				}
			}
		});

		promoImage = findViewById(R.id.promo);
		subImage = findViewById (R.id.sub);
		backImage = findViewById (R.id.back);
		adscross1 = findViewById(R.id.AdsCross1);
		adscross2 = findViewById(R.id.AdsCross2);
		// Both ad containers start hidden and become visible only from onAdLoaded, so a banner
		// that never loads never shows its container.
		ll = findViewById(R.id.linearads1);
		ll.setVisibility(View.GONE);
		ll1 = findViewById(R.id.linearads2);
		ll1.setVisibility(View.GONE);

		// Both close controls have empty handlers, so tapping them changes nothing.
		adscross1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

		adscross2.setOnClickListener(new View.OnClickListener() {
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
		backImage.setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick(View v) {
				// The on-screen back image goes through the same counting and rating-dialog logic
				// as the hardware back button.
				onBackPressed ();
			}
		});
		System.gc();
		Runtime.getRuntime().gc();
		helper.clear();
		// adView1 and adView2 are assigned only in this branch, so both stay null when check is
		// false.
		if (check) {
			adView1 = findViewById(R.id.adView1);
			AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
			AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
			adView1.loadAd(adRequest1);
			adView1.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView1.setVisibility(View.VISIBLE);
					ll.setVisibility(View.VISIBLE);
				}
			});
			adView2 = findViewById(R.id.adView2);
			AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
			AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
			adView2.loadAd(adRequest2);
			adView2.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView2.setVisibility(View.VISIBLE);
					ll1.setVisibility(View.VISIBLE);

				}
			});
		}
		AppUtils.afterCreate();
		helper.clear();
	}

	@Override
	public void onDestroy() {
		// Clearing the backgrounds lets the two large drawables set in onCreate be released with
		// the activity.
		topImage.setBackgroundResource(0);
		bottomImage.setBackgroundResource(0);

		// The null checks cover the case where check was false in onCreate and no banners were
		// created.
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		try {
			// Deletes the cache directory itself as well as its contents; any failure is only
			// printed, so destruction continues.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();

		try {
			PurchaseApplication.initialize();
			// always ends in the catch below
			throw null;
		} catch (Exception e) {
			// Exceptions from PurchaseApplication.initialize are logged under the "Constraints"
			// tag instead of being thrown out of onDestroy.
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}

	/**
	 * Returns true only when the whole tree was removed; directories are emptied depth-first
	 * before deleting themselves.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			// The first child that fails to delete stops the walk and returns false, leaving that
			// child, its parents and any later siblings in place.
			for (String child : fileOrDirectory.list())
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			return fileOrDirectory.delete();
		}

		// Null returns false, and so does a path that is neither file nor directory, such as one
		// that does not exist.
		if (fileOrDirectory == null) {
			return false;

		} else if (fileOrDirectory.isFile()) {

			//noinspection ConstantConditions
			return fileOrDirectory.delete();

		} else {
			return false;
		}
	}

	@Override
	public void onStart() {
		// Re-reading here means values saved while another screen was in front, such as "lock"
		// after a purchase, reach the fields whenever the activity returns.
		proPreferences = getSharedPreferences("pro", MODE_PRIVATE);
		locked = proPreferences.getBoolean("lock", true);
		pref2 = getSharedPreferences("payment", MODE_PRIVATE);
		check = pref2.getBoolean("check", true);
		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		count=pref.getInt("key", count);
		pref1 = getSharedPreferences("my pref1", MODE_PRIVATE);
		int count1 = pref1.getInt("ads", 0);

		super.onStart();
	}

}
