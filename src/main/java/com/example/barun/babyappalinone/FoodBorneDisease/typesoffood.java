/*
 * Shows a screen of ten fixed food-borne disease images and runs the in-app purchase flow behind
 * its header and footer buttons. onCreate loads stored state from SharedPreferences: whether ads
 * show, whether pro is locked, the back-press count and saved order text. It then wires the
 * buttons, starts the billing connection and requests banner ads only while ads are enabled. Each
 * purchase button records a product code in selectedItem, and onPurchasesUpdated reads that code
 * to decide which preference to flip or which order strings to store, so the code must be set
 * before a billing result arrives. onBackPressed counts presses across visits and shows a rating
 * dialog at the third, and onDestroy releases the ads, the image backgrounds and the cache
 * directory.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.billing.listeners.OrderStateListener;
import app.billing.listeners.TypesOfFoodBillingListener;
import app.billing.listeners.TypesOfFoodMailClickListener;
import app.billing.listeners.TypesOfFoodRateListener;
import app.billing.listeners.TypesOfFoodResetClickListener;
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
 * Acts as its own PurchasesUpdatedListener, so the billing client built in onCreate delivers
 * purchase results straight back to this activity.
 */
public class typesoffood extends Activity implements PurchasesUpdatedListener {


	public ImageView promo, imgBack, image1, image2, image3, image4, image5, image6, image7, image8, image9, image10;
	public SharedPreferences myPref, paymentPrefs, proPrefs;
	public SharedPreferences orderPrefs;
	public AlertDialog rateDialog;
	public MemoryCache memoryCache = new MemoryCache();
	public Button consultButton, orderButton, order1Button, unlockProButton, unlockPro1Button, contactUsButton, contactUs1Button, consult1Button;
	/**
	 * Mirrors the boolean stored under "check" in the "payment" preferences and decides in
	 * onCreate whether banner ads are requested.
	 */
	public boolean showAds;
	public LinearLayout adsLayout1, adsCross3, adsLayout3, adsCross1;
	/**
	 * Mirrors "lock" in the "pro" preferences; it changes the pro button's drawable and what a
	 * click on that button does.
	 */
	public boolean proLocked;
	/**
	 * Product code for the pending purchase. The buttons set 1 for unlock pro, 3 for consult and 4
	 * for order, and onPurchasesUpdated also handles 2, which turns ads off.
	 */
	public int selectedItem;
	public String dietitian;

	public BillingClient billingClient;
	public AdView adView1;
	public AdView adView3;
	/**
	 * Persisted under "key" in "MyPref" and counts up to 3, at which point a back press opens the
	 * rating dialog.
	 */
	public int backPressCount;




	/**
	 * Updates stored state according to the billing response and selectedItem. Only the OK path
	 * also leaves for MainActivity and consumes the purchases; a cancelled or unlisted response
	 * changes nothing.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
		switch (result.getResponseCode()) {
			case BillingClient.BillingResponseCode.OK:

				// The order value is taken from the first purchase the client reports as already
				// owned, not from the purchases argument, so get(0) needs that list to hold at
				// least one item.
				Purchase.PurchasesResult queryalreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
				List<Purchase> alreadyPurchases = queryalreadyPurchasesResult.getPurchasesList();
				dietitian = alreadyPurchases.get(0).a();
				String d = alreadyPurchases.get(0).a();

				if (selectedItem == 2) {
					// Writing "check" makes the change last across launches, because onCreate
					// reloads showAds from that key.
					if (showAds == true) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						showAds = false;
					}
				} else if (selectedItem == 1) {
					if (proLocked == true) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				} else if (selectedItem == 3) {
					// Stores the order value with its instruction text in the "ashish" file, where
					// onCreate reads "dietitian" and "info" back on the next launch.
					AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitian = orderPrefs.getString("dietitian", " ");
					String info = myPref.getString("info", " ");

				} else if (selectedItem == 4) {
					// Code 4 writes empty strings under "diet.chart" and "info1" in the same order
					// preferences.
					AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
					String diet = myPref.getString("diet.chart", "");
					String info1 = myPref.getString("info1", "");

				}

				// The screen is finished and MainActivity started before the consume calls are
				// issued. Each consumption then completes asynchronously and reports to an
				// OrderStateListener.
				finish();
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				for (Purchase purchase : purchases) {
					// Only purchases in state 1 are consumed, which lets the same in-app product
					// be bought again. A purchase in that state without a token raises
					// IllegalArgumentException.
					if (purchase.getPurchaseState() == 1) {
						String token = purchase.getPurchaseToken();
						if (token != null) {
							ConsumeParams consumeParams =
									ConsumeParams.newBuilder()
											.setPurchaseToken(token)
											.build();
							OrderStateListener orderStateListener = new OrderStateListener(this);
							billingClient.consumeAsync(consumeParams, orderStateListener);
						} else {
							throw new IllegalArgumentException("Purchase token must be set");
						}

					}
				}
				break;
			case BillingClient.BillingResponseCode.USER_CANCELED:
				break;
			// An owned item gets the same preference updates as a fresh purchase but no finish, no
			// navigation and no consumption. For code 3, dietitian keeps whatever it already held,
			// such as the value loaded in onCreate.
			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
				if (selectedItem == 2) {
					if (showAds == true) {
						AppUtils.saveBoolean(paymentPrefs, "check", false);
						showAds = false;
					}
				} else if (selectedItem == 1) {
					if (proLocked == true) {
						AppUtils.saveBoolean(proPrefs, "lock", false);
						proLocked = false;
					}
				} else if (selectedItem == 3) {
					AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
					dietitian = orderPrefs.getString("dietitian", " ");
					String info = myPref.getString("info", " ");

				} else if (selectedItem == 4) {
					AppUtils.putStrings(orderPrefs, "diet.chart", "", "info1", "");
					String diet = myPref.getString("diet.chart", "");
					String info1 = myPref.getString("info1", "");

				}
				break;
			default:

		}
	}

	// The rating dialog appears once the back button has been pressed three times
	@Override
	public void onBackPressed() {
		SharedPreferences.Editor editor;
		// Each press moves the count one step toward 3 and saves it in "MyPref", which onCreate
		// reloads, so presses add up across visits. With a saved 1, the next press saves 2 and
		// closes the screen, and the press after that saves 3 and shows the dialog.
		if (backPressCount == 0) {
			backPressCount = 1;
			myPref = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = myPref.edit();
			editor.putInt("key", backPressCount);
			editor.apply();

		} else if (backPressCount == 1) {
			backPressCount = 2;
			myPref = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = myPref.edit();
			editor.putInt("key", backPressCount);
			editor.apply();

		} else if (backPressCount == 2) {
			backPressCount = 3;
			myPref = getSharedPreferences("MyPref", MODE_PRIVATE);
			editor = myPref.edit();
			editor.putInt("key", backPressCount);
			editor.apply();

		}
		// At 3 no branch above changes the count, so every later back press opens the dialog
		// instead of finishing, unless the stored value under "key" is lowered.
		if (backPressCount == 3) {
			rateDialog = new AlertDialog.Builder(this).create();
			rateDialog.show();
			// The rateus layout is set after show() and its buttons are looked up only afterwards,
			// because findViewById searches the content that was just set.
			rateDialog.setContentView(R.layout.rateus);
			// The dialog cannot be dismissed with back, so it closes only through the handlers
			// attached to its three buttons.
			rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button bbawesome = (Button) rateDialog.findViewById(R.id.bawesome);
			Button breason = (Button) rateDialog.findViewById(R.id.breason);
			Button blater = (Button) rateDialog.findViewById(R.id.blater);
			bbawesome.setOnClickListener(new TypesOfFoodRateListener(this));
			blater.setOnClickListener(new TypesOfFoodResetClickListener(this));
			breason.setOnClickListener(new TypesOfFoodMailClickListener(this));

		} else {
			finish();
		}


	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.foodborne_typesoffood);
			imgBack = (ImageView) findViewById(R.id.imgback);
			imgBack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					onBackPressed();
				}
			});
			final String inapp = getResources().getString(R.string.app_name);
			paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
			// Both flags default to true, so a fresh install shows ads and keeps pro features
			// locked.
			showAds = paymentPrefs.getBoolean("check", true);
			myPref = getSharedPreferences("MyPref", MODE_PRIVATE);
			// When no count is saved, the field's current value is used as the default, which is 0
			// on a new instance.
			backPressCount = myPref.getInt("key", backPressCount);
			proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
			proLocked = proPrefs.getBoolean("lock", true);
			// The two included bars each hold the same four buttons, so every listener below is
			// attached twice, once per copy.
			final View nav = findViewById(R.id.include);
			this.orderButton = nav.<Button>findViewById(R.id.order);
			this.consultButton = nav.<Button>findViewById(R.id.consult);
			this.contactUsButton = nav.<Button>findViewById(R.id.contact_us);
			this.unlockProButton = nav.<Button>findViewById(R.id.unlock_pro);
			final View nav1 = findViewById(R.id.include1);
			this.order1Button = nav1.<Button>findViewById(R.id.order1);
			this.consult1Button = nav1.<Button>findViewById(R.id.consult1);
			this.contactUs1Button = nav1.<Button>findViewById(R.id.contact_us1);
			this.unlockPro1Button = nav1.<Button>findViewById(R.id.unlock_pro1);

			// Reads the order strings that onPurchasesUpdated writes for codes 3 and 4.
			orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
			dietitian = orderPrefs.getString("dietitian", "");
			String info = orderPrefs.getString("info", "");
			String dietChart = orderPrefs.getString("diet.chart", "");
			String info1 = orderPrefs.getString("info1", "");


			// An unlocked pro shows the "go to pro feature" drawable on both copies of the button,
			// and a locked pro shows the unlock drawable.
			if (proLocked == false) {
				this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
				this.unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);

			} else {
				this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
				this.unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
			}
			// The activity is passed as the purchase listener, which routes billing results to
			// onPurchasesUpdated, while TypesOfFoodBillingListener receives the connection
			// callbacks.
			billingClient = new BillingClientImpl(null, true, this, this);
			billingClient.startConnection(new TypesOfFoodBillingListener(this));

			this.consultButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Only records code 3; this handler does not itself start a purchase, and
						// the code is read when the next billing result arrives.
						typesoffood.this.selectedItem = 3;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(typesoffood.this, "Please add your google account", Toast.LENGTH_SHORT).show();


					}

				}

			});
			this.consult1Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						typesoffood.this.selectedItem = 3;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(typesoffood.this, "Please add your google account", Toast.LENGTH_SHORT).show();


					}

				}

			});


			this.orderButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Records code 4, the order product, in the same way.
						typesoffood.this.selectedItem = 4;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(typesoffood.this, "Please add your google account", Toast.LENGTH_SHORT).show();


					}


				}

			});
			this.order1Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						typesoffood.this.selectedItem = 4;

					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(typesoffood.this, "Please add your google account", Toast.LENGTH_SHORT).show();


					}

				}

			});

			this.unlockProButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// While pro is locked a click records code 1; once onPurchasesUpdated clears
					// proLocked, the same click opens AllProfeatures instead.
					if (proLocked) {
						try {
							typesoffood.this.selectedItem = 1;

						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(typesoffood.this, "Please add your google account", Toast.LENGTH_SHORT).show();


						}


					} else if (proLocked == false) {
						Intent intent = new Intent(typesoffood.this, AllProfeatures.class);
						startActivity(intent);

					}

				}
			});
			this.unlockPro1Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (proLocked) {
						try {
							typesoffood.this.selectedItem = 1;

						} catch (IllegalStateException e) {
							e.printStackTrace();
							Toast.makeText(typesoffood.this, "Please add your google account", Toast.LENGTH_SHORT).show();


						}


					} else if (proLocked == false) {
						Intent intent = new Intent(typesoffood.this, AllProfeatures.class);
						startActivity(intent);

					}

				}
			});
			this.contactUsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View br) {

					// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and
					// the recipient, subject and body come from the extras.
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));

					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babydiet.example"});
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear babydiet.example Technical Support" + "\n" + "I downloaded your " + "App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
					// When no app can take the intent, the ActivityNotFoundException is swallowed
					// and the click does nothing visible.
					try {
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (ActivityNotFoundException ex) {

					}
				}
			});

			// Builds the same email intent for the footer copy of the contact button.
			this.contactUs1Button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View br) {

					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(Uri.parse("mailto:"));

					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babydiet.example"});
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear babydiet.example Technical Support" + "\n" + "I downloaded your " + "App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
					try {
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (ActivityNotFoundException ex) {

					}
				}
			});


			image1 = (ImageView) findViewById(R.id.image1);
			image2 = (ImageView) findViewById(R.id.image2);
			image3 = (ImageView) findViewById(R.id.image3);
			image4 = (ImageView) findViewById(R.id.image4);
			image5 = (ImageView) findViewById(R.id.image5);
			image6 = (ImageView) findViewById(R.id.image6);
			image7 = (ImageView) findViewById(R.id.image7);
			image8 = (ImageView) findViewById(R.id.image8);
			image9 = (ImageView) findViewById(R.id.image9);
			image10 = (ImageView) findViewById(R.id.image10);
			// Each slot gets a fixed drawable, and onDestroy clears these backgrounds by setting
			// resource 0.
			image1.setBackgroundResource(R.drawable.foodborne_image6);
			image2.setBackgroundResource(R.drawable.foodborne_image7);
			image3.setBackgroundResource(R.drawable.foodborne_image8);
			image4.setBackgroundResource(R.drawable.foodborne_image9);
			image5.setBackgroundResource(R.drawable.foodborne_image10);
			image6.setBackgroundResource(R.drawable.foodborne_image11);
			image7.setBackgroundResource(R.drawable.foodborne_image12);
			image8.setBackgroundResource(R.drawable.foodborne_image13);
			image9.setBackgroundResource(R.drawable.foodborne_image14);
			image10.setBackgroundResource(R.drawable.foodborne_image15);

			promo = (ImageView) findViewById(R.id.promo);
			promo.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(typesoffood.this, GiftActivity.class);
					startActivity(intent);
				}
			});
			// Requests garbage collection and empties the memory cache before the ad views are set
			// up.
			System.gc();
			Runtime.getRuntime().gc();

			memoryCache.clear();

			adsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
			adsCross3 = (LinearLayout) findViewById(R.id.AdsCross3);
			adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
			adsLayout3 = (LinearLayout) findViewById(R.id.linearads3);
			// Both ad containers start hidden and are made visible only in onAdLoaded, so a failed
			// or skipped load leaves no empty space.
			adsLayout1.setVisibility(View.GONE);
			adsLayout3.setVisibility(View.GONE);
			adsCross1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				}
			});
			adsCross3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				}
			});


			// When ads are disabled, adView1 and adView3 are never looked up and stay null, which
			// onDestroy checks for.
			if (showAds == true) {


				// AdMob banners are shown only in the free version
				adView1 = this.findViewById(R.id.adView1);
				AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(adView1, View.GONE);
				adView1.loadAd(new AdRequest(adRequest));
				adView1.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						adView1.setVisibility(View.VISIBLE);
						adsLayout1.setVisibility(View.VISIBLE);
					}
				});
				adView3 = this.findViewById(R.id.adView3);

				AdRequest.Builder adRequest3 = AppUtils.newAdRequestBuilder(adView3, View.GONE);
				adView3.loadAd(new AdRequest(adRequest3));
				adView3.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						adView3.setVisibility(View.VISIBLE);
						adsLayout3.setVisibility(View.VISIBLE);
					}
				});

			}

		} finally {
		}


	}

	@Override
	public void onDestroy() {
		// Ad views are destroyed only if they were created, and before super.onDestroy runs.
		if (adView1 != null) adView1.destroy();
		if (adView3 != null) adView3.destroy();
		super.onDestroy();
		// Setting resource 0 removes each image's background drawable.
		image1.setBackgroundResource(0);
		image2.setBackgroundResource(0);
		image3.setBackgroundResource(0);
		image4.setBackgroundResource(0);
		image5.setBackgroundResource(0);
		image6.setBackgroundResource(0);
		image7.setBackgroundResource(0);
		image8.setBackgroundResource(0);
		image9.setBackgroundResource(0);
		image10.setBackgroundResource(0);
		try {
			// A failure while deleting the cache directory is printed and does not stop the rest
			// of the teardown.
			deleteDir(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppUtils.cleanUp();
		memoryCache.clear();
		try {
			// Any exception from re-initialising PurchaseApplication is logged under the tag
			// "Constraints" rather than thrown.
			PurchaseApplication.initialize();
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}

	// Deletes a file, or a directory together with its contents
	public static boolean deleteDir(File dir) {
		// Children are removed first because File.delete only removes empty directories, and the
		// walk stops at the first child that fails, leaving that child and the directory in place.
		// Example: a folder holding a.txt and sub/b.txt deletes a.txt and sub/b.txt, then sub,
		// then itself, in the order list() returns them, and returns true.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			// Covers null and a path that does not exist, both of which return false.
			return false;
		}
	}
}
