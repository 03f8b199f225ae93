/*
 * Shows a cold-and-cough remedies screen filled from HTML string resources, with two copies of an
 * order/consult/contact/unlock button bar, optional banner ads and an in-app billing connection.
 * onCreate loads saved flags from several SharedPreferences files, picks the unlock button artwork
 * from the pro flag, starts the billing client and wires click handlers, most of which only record
 * a code in pendingAction. onPurchasesUpdated later reads that code to decide which preference to
 * change when a purchase succeeds or the item is already owned. onBackPressed counts presses
 * across sessions and, from the third on, shows a rating dialog instead of finishing. onStart
 * re-reads the same flags each time the screen becomes visible.
 */
package com.example.barun.babyappalinone.ColdCough;

import android.app.Activity;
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
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing2.NineBillingListener;
import app.billing2.NinePrefsListener;
import app.billing2.NineRateClickListener;
import app.billing2.NineResetClickListener;
import app.billing2.RateEmailListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class NineActivity extends Activity implements PurchasesUpdatedListener {


	/**
	 * Each of these text fields is filled once in onCreate by passing a string resource through
	 * Html.fromHtml, so the resources may hold simple HTML markup.
	 */
	public TextView salineText;
	public TextView steamText;
	public TextView euText;
	public TextView basilText;
	public TextView basil2Text;
	public TextView honeyText;
	public TextView chamoText;
	public TextView chamo2Text;
	public TextView spongeText;
	public TextView incrText;
	public TextView coolText;
	public TextView addText;

	/**
	 * Code read by onPurchasesUpdated to choose what a finished purchase unlocks: 1 clears the pro
	 * lock, 2 clears the payment "check" flag, 3 stores consult order details, 4 writes order
	 * values; the default 0 matches no branch.
	 */
	public int pendingAction = 0;
	/**
	 * Mirrors "check" in the "payment" preferences and defaults to true; while true, onCreate
	 * requests both banner ads.
	 */
	public boolean paymentChecked;
	public AdView adView2;
	public Button orderButton2;
	public Button consultButton2;
	public Button contactButton2;
	public Button unlockProButton2;
	/**
	 * Persisted under "key" in "MyPref" so the count survives restarts; onBackPressed moves it
	 * from 0 up to 3 and never past 3.
	 */
	public int backPressCount;
	/**
	 * Cleared in onCreate right after the explicit garbage-collection requests.
	 */
	public MemoryCache helper = new MemoryCache();
	public SharedPreferences myPrefs;
	public SharedPreferences paymentPrefs;
	public SharedPreferences adPrefs;
	/**
	 * Mirrors "lock" in the "pro" preferences and defaults to true; it picks the unlock button
	 * artwork and whether an unlock tap records a purchase request or opens AllProfeatures.
	 */
	public boolean proLocked;
	public SharedPreferences proPrefs;
	public SharedPreferences orderPrefs;
	/**
	 * Starts as the "dietitian" string from the "ashish" preferences and is replaced in
	 * onPurchasesUpdated by a value taken from the first queried purchase.
	 */
	public String dietitianValue;
	public ImageView promoImage;
	public ImageView subImage;
	public ImageView backImage;
	public LinearLayout adsLayout1;
	public LinearLayout adsCrossLayout1;
	public AdView adView1;
	public LinearLayout adsLayout2;
	public LinearLayout adsCrossLayout2;
	/**
	 * Created fresh on each back press once the count reaches 3.
	 */
	public android.app.AlertDialog rateDialog;
	// The BillingClient, connection to the Google Play
	public BillingClient billingClient;
	/**
	 * Buttons of the bar inside R.id.include; the fields ending in 2 are the matching buttons of
	 * the second copy inside R.id.include1.
	 */
	public Button orderButton;
	public Button consultButton;
	public Button contactButton;
	public Button unlockProButton;

	@Override
	public void onDestroy() {
		// Null checks are needed because both banners are only created in onCreate when
		// paymentChecked is true.
		if (adView2 != null) adView2.destroy();
		if (adView1 != null) adView1.destroy();
		super.onDestroy();
		try {
			// Cache cleanup failures are only printed so the rest of teardown still runs.
			deleteRecursively(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		// Exceptions from this block are logged under the "Constraints" tag rather than rethrown,
		// so onDestroy returns normally.
		try {
			PurchaseApplication.initialize();
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

	/**
	 * Deletes depth first because File.delete cannot remove a non-empty directory. It stops at the
	 * first failed deletion and returns false, leaving the remaining entries in place. A null
	 * path, or one that is neither file nor directory, also yields false. Example: dir holding
	 * a.txt and sub/b.txt deletes a.txt, then b.txt, then sub, then dir, and returns true.
	 */
	public static boolean deleteRecursively(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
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
		// Mode 0 equals MODE_PRIVATE, the same mode named explicitly for the other files.
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = this.proPrefs.getBoolean("lock", true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = this.paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		// The field's current value is the default, so a missing key keeps the count already held
		// in memory.
		backPressCount = myPrefs.getInt("key", backPressCount);
		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		int check = adPrefs.getInt("ads", 0);
		super.onStart();
	}

	@Override
	public void onBackPressed() {
		// Each press advances the count by one and persists it with apply, which writes in the
		// background. From a count of 0: first press stores 1 and finishes, second stores 2 and
		// finishes, third stores 3 and shows the dialog. At 3 no branch matches, so every later
		// press shows the dialog until one of its listeners changes the stored value.
		if (backPressCount == 0) {
			backPressCount = 1;
			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = myPrefs.edit();
			edit.putInt("key", backPressCount);
			edit.apply();
		} else if (backPressCount == 1) {
			backPressCount = 2;
			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = myPrefs.edit();
			edit.putInt("key", backPressCount);
			edit.apply();
		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = myPrefs.edit();
			edit.putInt("key", backPressCount);
			edit.apply();
		}
		if (backPressCount == 3) {
			// The layout is set after show() so the three findViewById calls below search the
			// rating layout.
			rateDialog = new android.app.AlertDialog.Builder(this).create();
			rateDialog.show();
			rateDialog.setContentView(R.layout.rateus);
			// Not cancelable, so the dialog can only be left through one of its three buttons.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button reason = (Button) rateDialog.findViewById(R.id.breason);
			Button later = (Button) rateDialog.findViewById(R.id.blater);
			// Each listener receives this activity so it can act on it when its button is tapped.
			awesome.setOnClickListener(new NineRateClickListener(this));
			later.setOnClickListener(new NineResetClickListener(this));
			reason.setOnClickListener(new RateEmailListener(this));
		} else {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_nine);

			// A missing view id here would throw, and the catch at the end rethrows it, so the
			// activity fails to start.
			salineText = (TextView) findViewById(R.id.saline);
			salineText.setText(Html.fromHtml(getResources().getString(R.string.saline1)));

			steamText = (TextView) findViewById(R.id.steam);
			steamText.setText(Html.fromHtml(getResources().getString(R.string.steam1)));

			euText = (TextView) findViewById(R.id.eu);
			euText.setText(Html.fromHtml(getResources().getString(R.string.e1)));

			basilText = (TextView) findViewById(R.id.basil);
			basilText.setText(Html.fromHtml(getResources().getString(R.string.basil1)));

			basil2Text = (TextView) findViewById(R.id.basil2);
			basil2Text.setText(Html.fromHtml(getResources().getString(R.string.basil2)));

			honeyText = (TextView) findViewById(R.id.honey);
			honeyText.setText(Html.fromHtml(getResources().getString(R.string.honey1)));

			chamoText = (TextView) findViewById(R.id.chamo);
			chamoText.setText(Html.fromHtml(getResources().getString(R.string.chamo1)));

			chamo2Text = (TextView) findViewById(R.id.chamo2);
			chamo2Text.setText(Html.fromHtml(getResources().getString(R.string.chammo2)));

			spongeText = (TextView) findViewById(R.id.sponge);
			spongeText.setText(Html.fromHtml(getResources().getString(R.string.sponge1)));

			incrText = (TextView) findViewById(R.id.incr);
			incrText.setText(Html.fromHtml(getResources().getString(R.string.incr1)));

			coolText = (TextView) findViewById(R.id.cool);
			coolText.setText(Html.fromHtml(getResources().getString(R.string.cool1)));

			addText = (TextView) findViewById(R.id.add);
			addText.setText(Html.fromHtml(getResources().getString(R.string.add1)));

			// Same preference reads as onStart; onCreate runs first, so these values are ready
			// before the buttons and ads are set up.
			paymentPrefs = getSharedPreferences("payment", 0);
			paymentChecked = this.paymentPrefs.getBoolean("check", true);
			myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			backPressCount = myPrefs.getInt("key", backPressCount);
			adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
			int check = adPrefs.getInt("ads", 0);
			proPrefs = getSharedPreferences("pro", 0);
			proLocked = this.proPrefs.getBoolean("lock", true);

			// The button bar layout is included twice; each button is found by first locating its
			// include container and then the child id.
			orderButton = (Button) this.findViewById(R.id.include).findViewById(R.id.order);
			consultButton = (Button) this.findViewById(R.id.include).findViewById(R.id.consult);
			contactButton = (Button) this.findViewById(R.id.include).findViewById(R.id.contact_us);
			unlockProButton = (Button) this.findViewById(R.id.include).findViewById(R.id.unlock_pro);

			orderButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.order1);
			consultButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.consult1);
			contactButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.contact_us1);
			unlockProButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

			orderPrefs = getSharedPreferences("ashish", 0);
			dietitianValue = this.orderPrefs.getString("dietitian", "");
			String infoValue = this.orderPrefs.getString("info", "");
			String dietValue = this.orderPrefs.getString("diet.chart", "");
			String info1Value = this.orderPrefs.getString("info1", "");

			// An unlocked user sees the go-to-pro artwork, a locked user sees the unlock artwork;
			// both bars always match.
			if (!proLocked) {
				unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
			} else {
				unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
			}

			// Establish connection to billing client
			billingClient = new BillingClientImpl(null, true, this, this);
			// The activity passed to the constructor also serves as the PurchasesUpdatedListener,
			// so purchase results come back to onPurchasesUpdated; NineBillingListener receives
			// connection state for this activity.
			billingClient.startConnection(new NineBillingListener(this));

			// Consult taps only record code 3; the stored value is acted on when
			// onPurchasesUpdated runs.
			consultButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						pendingAction = 3;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			consultButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						pendingAction = 3;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});


			// Order taps record code 4 for onPurchasesUpdated.
			orderButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						pendingAction = 4;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			orderButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						pendingAction = 4;
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				}
			});
			// When locked, a tap records code 1 for onPurchasesUpdated; once unlocked, the same
			// button opens the pro features screen.
			unlockProButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (proLocked) {
						try {
							pendingAction = 1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					} else if (!proLocked) {

						Intent intent = new Intent(NineActivity.this, AllProfeatures.class);
						startActivity(intent);
					}
				}
			});
			unlockProButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (proLocked) {
						try {
							pendingAction = 1;
						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(NineActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					} else if (!proLocked) {

						Intent intent = new Intent(NineActivity.this, AllProfeatures.class);
						startActivity(intent);
					}
				}
			});

			// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
			// recipient, subject and body are prefilled with the app name.
			contactButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
						emailIntent.setData(Uri.parse("mailto:"));
						emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").toString() + getResources().getString(R.string.app_name));
						emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
						// If no app can handle the chooser, ActivityNotFoundException is swallowed
						// and the tap simply does nothing.
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (android.content.ActivityNotFoundException e) {
					}
				}
			});
			contactButton2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
						emailIntent.setData(Uri.parse("mailto:"));
						emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").toString() + getResources().getString(R.string.app_name));
						emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (android.content.ActivityNotFoundException e) {
					}
				}
			});

			promoImage = (ImageView) findViewById(R.id.promo);
			subImage = (ImageView) findViewById(R.id.sub);
			backImage = (ImageView) findViewById(R.id.back);
			adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
			adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
			adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
			// Both ad containers start hidden and are only shown from onAdLoaded, so no empty
			// space appears when an ad fails to load.
			adsLayout1.setVisibility(View.GONE);
			adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
			adsLayout2.setVisibility(View.GONE);
			// The close areas get click listeners that do nothing.
			adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
			adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				}
			});
			promoImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
					startActivity(intent);
				}
			});
			// The on-screen back icon goes through onBackPressed, so it counts toward the rating
			// prompt exactly like the system back key.
			backImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
			System.gc();
			Runtime.getRuntime().gc();
			helper.clear();
			// Banners are requested only while the "check" flag is still true.
			if (paymentChecked) {
				adView1 = (AdView) findViewById(R.id.adView1);
				AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
				AdRequest adRequest = new AdRequest(builder2);
				adView1.loadAd(adRequest);
				// A successful load makes both the ad view and its container visible; the
				// container was hidden above.
				adView1.setAdListener(new AdListener() {


					@Override
					public void onAdLoaded() {
						adView1.setVisibility(View.VISIBLE);
						adsLayout1.setVisibility(View.VISIBLE);
					}

				});
				adView2 = (AdView) findViewById(R.id.adView2);
				AdRequest.Builder builder3 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
				AdRequest adRequest2 = new AdRequest(builder3);
				adView2.loadAd(adRequest2);
				adView2.setAdListener(new AdListener() {


					@Override
					public void onAdLoaded() {
						adView2.setVisibility(View.VISIBLE);
						adsLayout2.setVisibility(View.VISIBLE);
					}

				});
			}
		} catch (Throwable e) {
			// Any failure during setup is rethrown unchanged.
			throw e;
		}
	}


	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// Response code 0 means OK, 1 user canceled and 7 item already owned, as the branch
		// comments note.
		int responseCode = billingResult.a;
		// 0: OK
		if (responseCode == 0) {
			// Query in-app purchases
			Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
			// The first in-app purchase returned by the query supplies the new dietitianValue used
			// by the consult branch below.
			dietitianValue = result.a.get(0).a();
			result.a.get(0).a();
			// The pending code picks which flag or record to write; each flag is saved to
			// preferences and mirrored in its field only if it is still in its starting state.
			if (pendingAction == 2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (proLocked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}
			} else if (pendingAction == 3) {
				// Stores the dietitian value and an instruction message in the "ashish"
				// preferences for the consult flow.
				SharedPreferences.Editor ed = orderPrefs.edit();
				AppUtils.putStrings(ed, "dietitian", dietitianValue, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
				dietitianValue = orderPrefs.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				// The order flow writes empty "diet.chart" and "info1" values into the
				// "sampleuser" preferences.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				String a1 = myPrefs.getString("diet.chart", "");
				String a2 = myPrefs.getString("info1", "");
			}
			// After a successful purchase this screen closes and the main screen opens.
			finish();
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			// Each purchase whose b() returns 1 is consumed asynchronously with the token from
			// c(), which lets the same item be bought again; NinePrefsListener receives the
			// consume result.
			for (Purchase purchase : purchases) {
				if (purchase.b() == 1) {
					String purchaseToken = purchase.c();
					if (purchaseToken == null) {
						// A purchase in that state without a token stops processing with an
						// exception before any consume call.
						throw new IllegalArgumentException("Purchase token must be set");
					}
					ConsumeParams paramss = new ConsumeParams();
					paramss.a = purchaseToken;
					NinePrefsListener listener = new NinePrefsListener(this);
					billingClient.consumeAsync(paramss, listener);
				}
			}
		// 1: USER_CANCELED
		} else if (responseCode == 1) {


		// 7: ITEM_ALREADY_OWNED
		} else if (responseCode == 7) {

			// Already-owned purchases get the same flag changes as a success, but nothing is
			// queried, consumed or opened; a user cancel (code 1) changes nothing.
			if (pendingAction == 2) {
				if (paymentChecked) {
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = false;
				}
			} else if (pendingAction == 1) {
				if (proLocked) {
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proLocked = false;
				}
			} else if (pendingAction == 3) {
				SharedPreferences.Editor ed = orderPrefs.edit();
				AppUtils.putStrings(ed, "dietitian", dietitianValue, "info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
				dietitianValue = orderPrefs.getString("dietitian", " ");
				String info = myPrefs.getString("info", " ");
			} else if (pendingAction == 4) {
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				String a1 = myPrefs.getString("diet.chart", "");
				String a2 = myPrefs.getString("info1", "");
			}

		}
	}

}
