/*
 * Runs a content screen with two identical button bars, optional banner ads and in-app purchase
 * handling, all backed by several SharedPreferences files. onCreate and onStart load flags such as
 * the pro lock, the ad check and a back-press count. Taps on the purchase-related buttons only
 * record a pendingAction code. When the billing client hands a result to d, that code decides
 * which preference is cleared or written; on success the screen also closes, MainActivity opens
 * and purchases whose b() is 1 are consumed. The back button counts presses across visits and
 * shows a rating dialog on the third.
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
import android.view.View.OnClickListener;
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
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.menu.handlers.FeedbackEmailListener;
import app.menu.handlers.RateAppListener;
import app.menu.handlers.ResetPreferencesListener;
import app.menu.handlers.TreatmentProductQueryCallback;
import app.menu.handlers.TreatmentStateListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class treatmentofstaph extends Activity implements
		i {

	/**
	 * Codes stored in pendingAction and matched by the switches in d; d also handles code 2, which
	 * clears the payment check flag, though no constant names it here.
	 */
	private final int BUY_UNLOCK_PRO = 1;
	private final int CONSULT_US = 3;
	private final int GETDIET = 4;
	public Button contactUsButton;
	public Button unlockProButton;
	public ImageView promoImage;
	public ImageView backImage;
	/**
	 * Mirrors the "lock" flag in the "pro" preferences, default true. It picks the unlock button
	 * image, decides what that button's tap does, and is cleared in d for action 1.
	 */
	public boolean lockEnabled;
	/**
	 * Back-press count kept under "key" in "MyPref"; onBackPressed raises it only up to 3.
	 */
	public int backCount;
	public AlertDialog rateDialog;
	public AdView topAdView;
	public AdView bottomAdView;
	/**
	 * Mirrors "check" in the "payment" preferences, default true. While it is true onCreate loads
	 * both banner ads, and d clears it for action 2.
	 */
	public boolean checkPayment;
	public LinearLayout adsLayout1;
	public LinearLayout adsCrossLayout1;
	public ImageView backgroundImage;
	public LinearLayout adsLayout2;
	public LinearLayout adsCrossLayout2;
	public Button contactUsButton1;
	public Button unlockProButton1;
	public Button consultButton;
	public Button orderButton;
	/**
	 * Starts from the saved "dietitian" preference and is replaced in d by the first queried
	 * purchase's a() value.
	 */
	public String dietitian;
	public a_2 billingClient;
	public SharedPreferences myPrefs;
	public SharedPreferences proPrefs;
	public SharedPreferences adPrefs;
	public Button consultButton1;
	public Button orderButton1;
	public SharedPreferences paymentPrefs;
	public SharedPreferences dietPrefs;
	/**
	 * Set by button taps before a billing result arrives. It stays 0 until a tap, and 0 matches no
	 * case in d, so no preference changes.
	 */
	public int pendingAction;
	public ImageView subImage;
	public MemoryCache memoryCache = new MemoryCache();
	@Override
	public void d(e billingResult,
								   List<h> purchases) {
		int responseCode;
		 responseCode = billingResult.a;
		// Code 0 applies the action, closes the screen and consumes purchases; 7 skips to the
		// second switch and only applies the action; 1 and every other code return with no change.
		switch (responseCode) {
			case 0:
				h.a_2 queryPurchases = billingClient.c("inapp");
				dietitian = queryPurchases.a.get(0).a();
				queryPurchases.a.get(0).a();
				switch (pendingAction) {
					case 1:
						if (lockEnabled) {
							 AppUtils.saveBoolean(proPrefs, "lock", false);
							lockEnabled = false;
						}
						break;
					case 2:
						if (checkPayment) {
							 AppUtils.saveBoolean(paymentPrefs, "check", false);
							checkPayment = false;
						}
						break;
					case 3:
						SharedPreferences.Editor edit1 = dietPrefs.edit();
						 // Writes the order value and a fixed instruction text under "dietitian"
						 // and "info", then reads the value back so the field matches what was
						 // stored.
						 AppUtils.putStrings(edit1, "dietitian", dietitian,
								"info",
								"you need to email this order number to our support team.Please press following Button to send us your order number :-");
						String value = dietPrefs.getString("dietitian", " ");
						dietitian = value;
						myPrefs.getString("info", " ");
						break;

					case 4:
						 // Action 4 writes empty strings for "diet.chart" and "info1" into the
						 // "sampleuser" preferences.
						 AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
								"info1", "");
						myPrefs.getString("diet.chart", "");
						myPrefs.getString("info1", "");
						break;
				}
				// finish is called before MainActivity starts, so this screen leaves the back
				// stack while the consume loop below still runs in the same call.
				finish();
				startActivity(new Intent(getApplicationContext(),
						MainActivity.class));
				Iterator it = purchases.iterator();
				while (it.hasNext()) {
					h purchase = (h) it.next();
					// Each purchase whose b() is 1 gets its own f carrying its token and a
					// TreatmentStateListener bound to this activity. A null token throws
					// IllegalArgumentException out of d, and any later purchases are skipped.
					switch (purchase.b()) {
						case 1:
							String token = purchase.c();
							if (token != null) {
								f consumeParams = new f();
								consumeParams.a = token;
								billingClient.a(
										consumeParams,
										new TreatmentStateListener(
												treatmentofstaph.this));
							} else {
								throw new IllegalArgumentException(
										"Purchase token must be set");
							}
						default:
							break;
					}
				}
				// Returning here keeps the success path from running the action switch below a
				// second time.
				return;
			case 1:
				return;
			case 7:
				break;
			default:
				return;
		}
		// Reached only for code 7, with the same preference updates but no close and no consume.
		// Example: pendingAction 1 with lockEnabled true sets "lock" false in "pro" and clears
		// lockEnabled, so the next unlock tap opens AllProfeatures.
		switch (pendingAction) {
			case 1:
				if (lockEnabled) {
					 AppUtils.saveBoolean(proPrefs, "lock", false);
					lockEnabled = false;
				}
				break;
			case 2:
				if (checkPayment) {
					 AppUtils.saveBoolean(paymentPrefs, "check", false);
					checkPayment = false;
				}
				break;
			case 3:
				SharedPreferences.Editor edit2 = dietPrefs.edit();
				 AppUtils.putStrings(edit2, "dietitian", dietitian,
						"info",
						"you need to email this order number to our support team.Please press following Button to send us your order number :-");
				String value3 = dietPrefs.getString("dietitian", " ");
				dietitian = value3;
				myPrefs.getString("info", " ");
				break;
			case 4:
				 AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
						"info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
				break;
		}
	}

	/**
	 * backCount is reloaded from "MyPref" in onCreate and onStart, so presses count across visits.
	 * From 0, a press stores 1 and finishes; the next visit's press stores 2 and finishes; the
	 * third stores 3 and shows a non-cancelable rating dialog instead. At 3 the count stops
	 * rising, so every later press shows the dialog, while a stored value above 3 just finishes.
	 */
	@Override
	public void onBackPressed() {
		SharedPreferences.Editor editor;
		int i = this.backCount;
		if (i == 0) {
			this.backCount = i + 1;
			// Each branch saves the new count with apply, so it survives the finish below.
			this.myPrefs = getSharedPreferences("MyPref", 0);
			editor = this.myPrefs.edit();
			editor.putInt("key", this.backCount);
			editor.apply();
		} else if (this.backCount == 1) {
			this.backCount++;
			this.myPrefs = getSharedPreferences("MyPref", 0);
			editor = this.myPrefs.edit();
			editor.putInt("key", this.backCount);
			editor.apply();
		} else if (this.backCount == 2) {
			this.backCount++;
			this.myPrefs = getSharedPreferences("MyPref", 0);
			editor = this.myPrefs.edit();
			editor.putInt("key", this.backCount);
			editor.apply();
		}


		if (this.backCount == 3) {

			this.rateDialog = new AlertDialog.Builder(this)
					.create();
			// The rateus layout is set after show(), and the three buttons are looked up only
			// afterwards because they live in that layout.
			this.rateDialog.show();
			this.rateDialog.setContentView(R.layout.rateus);
			this.rateDialog.setCancelable(false);
			this.rateDialog.setTitle("");
			Button bawesome = (Button) this.rateDialog
					.findViewById(R.id.bawesome);
			Button bcontinue = (Button) this.rateDialog
					.findViewById(R.id.breason);
			Button blater = (Button) this.rateDialog
					.findViewById(R.id.blater);
			bawesome.setOnClickListener(new RateAppListener(this));
			blater.setOnClickListener(new ResetPreferencesListener(this));
			bcontinue.setOnClickListener(new FeedbackEmailListener(this));
		} else {
			finish();
		}
	}


	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstandState) {
		super.onCreate(savedInstandState);
		setContentView(R.layout.treatment_sta);System.gc();
		Runtime.getRuntime().gc();
		memoryCache.clear();
		// Flags are read before any views are wired because the unlock images and the ad loading
		// below depend on lockEnabled and checkPayment.
		this.paymentPrefs = getSharedPreferences("payment", 0);
		this.checkPayment = paymentPrefs.getBoolean("check", true);
		this.myPrefs = getSharedPreferences("MyPref", 0);
		this.backCount = myPrefs.getInt("key",
				this.backCount);
		this.adPrefs = getSharedPreferences("my pref1", 0);
		adPrefs.getInt("ads", 0);
		this.proPrefs = getSharedPreferences("pro", 0);
		this.lockEnabled = proPrefs.getBoolean("lock", true);
		// Each button bar comes from its own included layout, include and include1, and both bars
		// get the same listeners below.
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
		this.dietPrefs = getSharedPreferences("ashish", 0);
		dietitian = this.dietPrefs.getString("dietitian", "");
		this.dietPrefs.getString("info", "");
		this.dietPrefs.getString("diet.chart", "");
		this.dietPrefs.getString("info1", "");
		// The image is chosen once here; onStart reloads lockEnabled but does not redraw it.
		if (lockEnabled) {
			unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
			unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
		} else {
			unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
			unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
		}
		// The client is created after all preference files are opened, so a result reaching d
		// finds proPrefs, paymentPrefs and dietPrefs set.
		this.billingClient = new b_2(null, true, this, this);
		this.billingClient.e(new TreatmentProductQueryCallback(this));
		// These taps only record CONSULT_US; the code takes effect the next time d receives a
		// billing result.
		consultButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					pendingAction = CONSULT_US;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(treatmentofstaph.this,
							"Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});

		consultButton1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					pendingAction = CONSULT_US;
				} catch (IllegalStateException e) {
					e.printStackTrace();
					Toast.makeText(treatmentofstaph.this,
							"Please add your google account", Toast.LENGTH_SHORT).show();
				}


			}
		});
		orderButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					pendingAction = GETDIET;
				} catch (IllegalStateException e) {
					e.printStackTrace();
                                                Toast.makeText(treatmentofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}


			}
		});
		orderButton1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				try {
					pendingAction = GETDIET;
				} catch (IllegalStateException e) {
					e.printStackTrace();
                                                Toast.makeText(treatmentofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}


			}
		});

		// While locked, a tap records BUY_UNLOCK_PRO for d; once unlocked, it opens AllProfeatures
		// instead.
		this.unlockProButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (lockEnabled) {
					try {
						pendingAction = BUY_UNLOCK_PRO;
					} catch (IllegalStateException e) {
						e.printStackTrace();
                                                Toast.makeText(treatmentofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
				} else if (!lockEnabled) {

					Intent i = new Intent(treatmentofstaph.this,
							AllProfeatures.class);
					startActivity(i);

				}
			}
		});

		this.unlockProButton1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (lockEnabled) {
					try {
						pendingAction = BUY_UNLOCK_PRO;
					} catch (IllegalStateException e) {
						e.printStackTrace();
                                                Toast.makeText(treatmentofstaph.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}


				} else if (!lockEnabled) {
					Intent i = new Intent(treatmentofstaph.this,
							AllProfeatures.class);
					startActivity(i);

				}

			}
		});

		// Builds a mailto SENDTO intent with a fixed recipient and a subject and body that include
		// the app_name string, then offers a chooser. Any ActivityNotFoundException is ignored, so
		// the tap then does nothing.
		this.contactUsButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent("android.intent.action.SENDTO");
				intent.setData(Uri.parse("mailto:"));
				String[] strArr = new String[1];
				strArr[0] = "support@wellbeing.example";
				intent.putExtra("android.intent.extra.EMAIL", strArr);
				intent.putExtra("android.intent.extra.SUBJECT",
						AppUtils.newStringBuilder("User Enquiry From App: ").append(
								treatmentofstaph.this.getResources().getString(R.string.app_name))
								.toString());
				intent.putExtra("android.intent.extra.TEXT",
						"Dear wellbeing.example Technical Support\nI downloaded your App "
								+ treatmentofstaph.this.getResources()
								.getString(R.string.app_name)
								+ " and I have following Query:\n\n");
				try {
					treatmentofstaph.this.startActivity(Intent.createChooser(intent,
							"Send mail..."));
				} catch (ActivityNotFoundException ignored) {
				}
			}
		});
		this.contactUsButton1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent("android.intent.action.SENDTO");
				intent.setData(Uri.parse("mailto:"));
				String[] strArr = new String[1];
				strArr[0] = "support@wellbeing.example";
				intent.putExtra("android.intent.extra.EMAIL", strArr);
				intent.putExtra("android.intent.extra.SUBJECT",
						AppUtils.newStringBuilder("User Enquiry From App: ").append(
								treatmentofstaph.this.getResources().getString(R.string.app_name))
								.toString());
				intent.putExtra("android.intent.extra.TEXT",
						"Dear wellbeing.example Technical Support\nI downloaded your App "
								+ treatmentofstaph.this.getResources()
								.getString(R.string.app_name)
								+ " and I have following Query:\n\n");
				try {
					treatmentofstaph.this.startActivity(Intent.createChooser(intent,
							"Send mail..."));
				} catch (ActivityNotFoundException ignored) {
				}
			}
		});
		promoImage = (ImageView)findViewById(R.id.promo);
		this.subImage = (ImageView) findViewById(R.id.sub);
		this.backImage = (ImageView) findViewById(R.id.back);
		this.backgroundImage = (ImageView) findViewById(R.id.image1);

		backgroundImage.setBackgroundResource(R.drawable.image19_sta);

		adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		// Both ad containers start hidden, and each is shown only from its AdView's onAdLoaded, so
		// a failed load leaves no empty space.
		this.adsLayout1.setVisibility(LinearLayout.GONE);
		this.adsLayout2.setVisibility(LinearLayout.GONE);
		adsCrossLayout1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			}
		});

		adsCrossLayout2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			}
		});
		promoImage.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						GiftActivity.class);
				startActivity(i);
			}
		});
		// The back image goes through onBackPressed, so it shares the press counting and the
		// rating dialog.
		backImage.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				onBackPressed();
			}
		});System.gc();Runtime.getRuntime().gc();memoryCache.clear();

		// Ads load only while checkPayment is true.
		if (checkPayment) {
			   this.topAdView = (AdView)findViewById(R.id.adView1);
			AdRequest.Builder builder = AppUtils.newAdRequestBuilder(this.topAdView, View.GONE);
     		AdRequest adRequest=new AdRequest( builder );
			this.topAdView.loadAd(adRequest);
			this.topAdView.setAdListener(new AdListener() {
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(LinearLayout.VISIBLE);
				}
			});
			this.bottomAdView = (AdView)findViewById(R.id.adView2);
			AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(this.bottomAdView, View.GONE);
   		AdRequest adRequest2=new AdRequest( builder2 );
			this.bottomAdView.loadAd(adRequest2);
			this.bottomAdView.setAdListener(new AdListener() {

				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(LinearLayout.VISIBLE);
				}

			});

		}

	}

	/**
	 * AdViews exist only if checkPayment was true in onCreate, hence the null checks before
	 * destroy. The cache directory is then deleted recursively, and any exception from that is
	 * printed and ignored. The last block logs through AppUtils.logException with the
	 * "Constraints" tag.
	 */
	@Override
	public void onDestroy() {

		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		backgroundImage.setBackgroundResource(0);
		try {deleteDir(getCacheDir());} catch (Exception e2) {e2.printStackTrace();}
		AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends up in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
	}

	/**
	 * Deletes a file, or a directory after its children depth-first, and returns true only if
	 * every delete succeeded. It stops at the first child that fails, leaving later children and
	 * the directory itself in place. Example: if the first listed child cannot be deleted, it
	 * returns false and the rest stay. A null path, or one that is neither file nor directory,
	 * gives false.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if(dir!= null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}
	/**
	 * Reloads the pro lock, ad check and back count every time the screen becomes visible, so
	 * values written by d or by other screens apply on return. These are read before
	 * super.onStart.
	 */
	@Override
	public void onStart() {
		this.proPrefs = getSharedPreferences("pro", 0);
		this.lockEnabled = proPrefs.getBoolean("lock", true);
		this.paymentPrefs = getSharedPreferences("payment", 0);
		this.checkPayment = paymentPrefs.getBoolean("check", true);
		this.myPrefs = getSharedPreferences("MyPref", 0);
		this.backCount = myPrefs.getInt("key",
				this.backCount);
		this.adPrefs = getSharedPreferences("my pref1", 0);
		adPrefs.getInt("ads", 0);
		super.onStart();
	}
}
