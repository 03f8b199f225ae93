/*
 * Shows a food-borne disease screen with five banner images, two identical button bars, a promo
 * image and two ad slots. onCreate loads state from the "payment", "MyPref", "pro" and "ashish"
 * preference files into fields. The order, consult and unlock buttons store a code in
 * pendingAction, which d later reads to decide which stored flag or string to change. After a
 * code-0 result, d also finishes, opens MainActivity and consumes each purchase in state 1.
 * onBackPressed keeps a persisted press count that turns the third press into a rate-us dialog,
 * and onDestroy releases ads, images and the cache directory.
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

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.listeners.FoodBorneEmailListener;
import app.billing.listeners.FoodBorneOrderStatusCallback;
import app.billing.listeners.FoodBorneQueryListener;
import app.billing.listeners.FoodBorneRateAppClickListener;
import app.billing.listeners.FoodBorneResetClickListener;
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
import java.util.Iterator;
import java.util.List;

public class foodborndiseases extends Activity implements i {
   /**
    * Emptied both near the end of onCreate and in onDestroy.
    */
   public MemoryCache resourceManager = new MemoryCache();
   /**
    * paymentChecked mirrors "check" in the "payment" file, defaulting to true; it gates ad loading
    * in onCreate, and d sets it to false for pendingAction 2.
    */
   public SharedPreferences paymentPrefs;
   public boolean paymentChecked;
   /**
    * backPressCount mirrors "key" in "MyPref" and only moves upward, from 0 to 3, inside
    * onBackPressed.
    */
   public SharedPreferences myPrefs;
   public int backPressCount;
   /**
    * proLocked mirrors "lock" in the "pro" file, defaulting to true; it picks the unlock button
    * image and whether that button records code 1 or opens AllProfeatures.
    */
   public SharedPreferences proPrefs;
   public boolean proLocked;
   public ImageView backImage;
   public ImageView bannerImage1;
   public ImageView bannerImage2;
   public ImageView bannerImage3;
   public ImageView bannerImage4;
   public ImageView bannerImage5;
   public Button secondConsultButton;
   public Button secondOrderButton;
   public Button orderButton;
   public Button consultButton;
   public Button contactUsButton;
   public Button secondContactUsButton;
   public a_2 billingClient;
   public AlertDialog rateUsDialog;
   public AdView adView1;
   public AdView adView3;
   public ImageView promoImage;
   /**
    * consultPrefs is the "ashish" file; dietitianNumber starts as its saved "dietitian" value and
    * is replaced in d.
    */
   public SharedPreferences consultPrefs;
   public String dietitianNumber;
   /**
    * Codes read by d: the unlock buttons set 1, the consult buttons set 3 and the order buttons
    * set 4; d also tests for 2, which no listener in this class sets.
    */
   public int pendingAction;
   public Button unlockProButton;
   public Button secondUnlockProButton;
   public LinearLayout adsLayout1;
   public LinearLayout adsCross1Layout;
   public LinearLayout adsLayout3;
   public LinearLayout adsCross3Layout;

   /**
    * Takes the result code from field a of the first argument. Code 0 applies the pendingAction
    * effect, leaves for MainActivity and consumes purchases. Code 7 applies only the pendingAction
    * effect. Every other code changes nothing.
    */
   public void d(e billingResult, List<h> purchases) {
      int billingResultCode = billingResult.a;
      if(billingResultCode == 0) {
         // Stores the a() value of the first entry in list a of billingClient.c("inapp") as
         // dietitianNumber, which case 3 persists; get(0) throws IndexOutOfBoundsException if that
         // list is empty.
         h.a_2 purchasesResult = this.billingClient.c("inapp");
         this.dietitianNumber = purchasesResult.a.get(0).a();
         purchasesResult.a.get(0).a();
         // Each flag is cleared only while it is still set, so a repeated result writes the
         // preference once. Clearing "check" (code 2) stops later onCreate calls from requesting
         // ads. Clearing "lock" (code 1) makes the unlock buttons open AllProfeatures.
         if(this.pendingAction == 2) {
            if(this.paymentChecked) {
               AppUtils.saveBoolean(this.paymentPrefs, "check", false);
               this.paymentChecked = false;
            }
         } else if(this.pendingAction == 1) {
            if(this.proLocked) {
               AppUtils.saveBoolean(this.proPrefs, "lock", false);
               this.proLocked = false;
            }
         } else if(this.pendingAction == 3) {
            // For the consult case, an editor, the order number and an instruction text go to
            // AppUtils.putStrings under "dietitian" and "info". dietitianNumber is then reloaded
            // from "dietitian" with a single-space default.
            SharedPreferences.Editor mRequestorEditor = this.consultPrefs.edit();
            AppUtils.putStrings(mRequestorEditor, "dietitian", this.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            this.dietitianNumber = this.consultPrefs.getString("dietitian", " ");
            this.myPrefs.getString("info", " ");
         } else if(this.pendingAction == 4) {
            // The order case hands the preferences object itself, not an editor, to
            // AppUtils.putStrings with empty strings for "diet.chart" and "info1".
            AppUtils.putStrings(this.consultPrefs, "diet.chart", "", "info1", "");
            this.myPrefs.getString("diet.chart", "");
            this.myPrefs.getString("info1", "");
         }

         // finish() only schedules the close, so this method keeps running: MainActivity is
         // started and the purchase loop below still executes.
         this.finish();
         Intent purchaseIntent = new Intent(this.getApplicationContext(), MainActivity.class);
         this.startActivity(purchaseIntent);
         Iterator<h> purchaseIterator = purchases.iterator();

         // consume every purchase whose state is 1
         while(purchaseIterator.hasNext()) {
            h purchase = purchaseIterator.next();
            if(purchase.b() == 1) {
               String purchaseToken = purchase.c();
               // A state-1 purchase without a token ends the loop with IllegalArgumentException,
               // so purchases later in the list are not passed to billingClient.a.
               if(purchaseToken == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               // Each qualifying purchase gets its own f carrying its token and its own
               // FoodBorneOrderStatusCallback bound to this activity.
               f consumeParams = new f();
               consumeParams.a = purchaseToken;
               FoodBorneOrderStatusCallback listener = new FoodBorneOrderStatusCallback(this);
               this.billingClient.a(consumeParams, listener);
            }
         }
      } else if(billingResultCode != 1 && billingResultCode == 7) {
         if(this.pendingAction == 2) {
            if(this.paymentChecked) {
               AppUtils.saveBoolean(this.paymentPrefs, "check", false);
               this.paymentChecked = false;
            }
         } else if(this.pendingAction == 1) {
            if(this.proLocked) {
               AppUtils.saveBoolean(this.proPrefs, "lock", false);
               this.proLocked = false;
            }
         } else if(this.pendingAction == 3) {
            SharedPreferences.Editor consultEditor = this.consultPrefs.edit();
            AppUtils.putStrings(consultEditor, "dietitian", this.dietitianNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
            this.dietitianNumber = this.consultPrefs.getString("dietitian", " ");
            this.myPrefs.getString("info", " ");
         } else if(this.pendingAction == 4) {
            AppUtils.putStrings(this.consultPrefs, "diet.chart", "", "info1", "");
            this.myPrefs.getString("diet.chart", "");
            this.myPrefs.getString("info1", "");
         }
      }

   }

   // Counts back presses in "MyPref"; the third one shows the rate-us dialog instead of closing.
   public void onBackPressed() {
      // Each branch raises the count by one and writes it to "key" with apply(), so the value
      // survives the finish() that follows; once the count is 3, no branch matches and it stays
      // there.
      if(this.backPressCount == 0) {
         this.backPressCount = 1;
         this.myPrefs = this.getSharedPreferences("MyPref", 0);
         SharedPreferences.Editor editor = this.myPrefs.edit();
         editor.putInt("key", this.backPressCount);
         editor.apply();
      } else if(this.backPressCount == 1) {
         this.backPressCount = 2;
         this.myPrefs = this.getSharedPreferences("MyPref", 0);
         SharedPreferences.Editor editor = this.myPrefs.edit();
         editor.putInt("key", this.backPressCount);
         editor.apply();
      } else if(this.backPressCount == 2) {
         this.backPressCount = 3;
         this.myPrefs = this.getSharedPreferences("MyPref", 0);
         SharedPreferences.Editor editor = this.myPrefs.edit();
         editor.putInt("key", this.backPressCount);
         editor.apply();
      }

      // Trace from a stored 0: the first press saves 1 and closes the screen, and the next visit's
      // press saves 2 and closes it. The press after that saves 3 and shows the dialog, and every
      // later press shows it again while the stored value stays 3.
      if(this.backPressCount == 3) {
         this.rateUsDialog = (new AlertDialog.Builder(this)).create();
         // show() comes before setContentView so the rateus layout replaces the content the dialog
         // installs when first shown; the findViewById calls below need that layout in place.
         this.rateUsDialog.show();
         this.rateUsDialog.setContentView(R.layout.rateus);
         // Back presses and outside touches do not close the dialog.
         this.rateUsDialog.setCancelable(false);
         this.rateUsDialog.setTitle("");
         Button rateUsButton = (Button)this.rateUsDialog.findViewById(R.id.bawesome);
         // The breason button, held in rateUsButton1, gets the email listener, while bawesome gets
         // the rate listener and blater gets the reset listener.
         Button rateUsButton1 = (Button)this.rateUsDialog.findViewById(R.id.breason);
         Button notNowButton = (Button)this.rateUsDialog.findViewById(R.id.blater);
         FoodBorneRateAppClickListener mRateAppclick = new FoodBorneRateAppClickListener(this);
         rateUsButton.setOnClickListener(mRateAppclick);
         FoodBorneResetClickListener mRestClickListener = new FoodBorneResetClickListener(this);
         notNowButton.setOnClickListener(mRestClickListener);
         FoodBorneEmailListener mEmail = new FoodBorneEmailListener(this);
         rateUsButton1.setOnClickListener(mEmail);
      } else {
         // Any count below 3 closes the screen directly.
         this.finish();
      }

   }

   /**
    * Loads persisted state before building listeners, because the loaded flags decide the pro
    * button image, the unlock button's behaviour and whether ads are requested at all.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.foodborne_foodbournediseases);
      this.backImage = (ImageView)this.findViewById(R.id.imgback);
      this.backImage.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            foodborndiseases.this.onBackPressed();
         }
      });
      String appName = this.getResources().getString(R.string.app_name);
      this.paymentPrefs = this.getSharedPreferences("payment", 0);
      // Absent keys default to true for "check" and "lock", so a first run shows ads and the
      // locked pro image.
      this.paymentChecked = this.paymentPrefs.getBoolean("check", true);
      this.myPrefs = this.getSharedPreferences("MyPref", 0);
      // The current field value, 0 on a new instance, is the default when "key" is absent.
      this.backPressCount = this.myPrefs.getInt("key", this.backPressCount);
      this.proPrefs = this.getSharedPreferences("pro", 0);
      this.proLocked = this.proPrefs.getBoolean("lock", true);
      // The two included bars use distinct ids (order and order1 and so on), each looked up inside
      // its own include, and both receive identical behaviour below.
      View relativeLayout = this.findViewById(R.id.include);
      this.orderButton = (Button)relativeLayout.findViewById(R.id.order);
      this.consultButton = (Button)relativeLayout.findViewById(R.id.consult);
      this.contactUsButton = (Button)relativeLayout.findViewById(R.id.contact_us);
      this.unlockProButton = (Button)relativeLayout.findViewById(R.id.unlock_pro);
      View relativeLayout1 = this.findViewById(R.id.include1);
      this.secondOrderButton = (Button)relativeLayout1.findViewById(R.id.order1);
      this.secondConsultButton = (Button)relativeLayout1.findViewById(R.id.consult1);
      this.secondContactUsButton = (Button)relativeLayout1.findViewById(R.id.contact_us1);
      this.secondUnlockProButton = (Button)relativeLayout1.findViewById(R.id.unlock_pro1);
      this.consultPrefs = this.getSharedPreferences("ashish", 0);
      this.dietitianNumber = this.consultPrefs.getString("dietitian", "");
      String userText = this.consultPrefs.getString("info", "");
      this.consultPrefs.getString("diet.chart", "");
      this.consultPrefs.getString("info1", "");
      if(!this.proLocked) {
         this.unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
         this.secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
      } else {
         this.unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
         this.secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
      }

      // This activity implements i and provides d; it is passed as both of the last two
      // constructor arguments.
      this.billingClient = new b_2(null, true, this, this);
      this.billingClient.e(new FoodBorneQueryListener(this));
      // The consult and order buttons only record 3 or 4 in pendingAction for d to act on later.
      this.consultButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            try {
               foodborndiseases.this.pendingAction = 3;
            } catch (IllegalStateException ex) {
               ex.printStackTrace();
               Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }

         }
      });
      this.secondConsultButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            try {
               foodborndiseases.this.pendingAction = 3;
            } catch (IllegalStateException ex) {
               ex.printStackTrace();
               Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }

         }
      });
      this.orderButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            try {
               foodborndiseases.this.pendingAction = 4;
            } catch (IllegalStateException ex) {
               ex.printStackTrace();
               Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }

         }
      });
      this.secondOrderButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            try {
               foodborndiseases.this.pendingAction = 4;
            } catch (IllegalStateException ex) {
               ex.printStackTrace();
               Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }

         }
      });
      // While proLocked is true the button records 1 for d; once d has cleared "lock", the same
      // button opens AllProfeatures.
      this.unlockProButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            Intent proIntent;
            if(foodborndiseases.this.proLocked) {
               try {
                  foodborndiseases.this.pendingAction = 1;
               } catch (IllegalStateException ex) {
                  ex.printStackTrace();
                  Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
               }
            } else if(!foodborndiseases.this.proLocked) {
               proIntent = new Intent(foodborndiseases.this, AllProfeatures.class);
               foodborndiseases.this.startActivity(proIntent);
            }

         }
      });
      this.secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            Intent secondProIntent;
            if(foodborndiseases.this.proLocked) {
               try {
                  foodborndiseases.this.pendingAction = 1;
               } catch (IllegalStateException ex) {
                  ex.printStackTrace();
                  Toast.makeText(foodborndiseases.this, "Please add your google account", Toast.LENGTH_SHORT).show();
               }
            } else if(!foodborndiseases.this.proLocked) {
               secondProIntent = new Intent(foodborndiseases.this, AllProfeatures.class);
               foodborndiseases.this.startActivity(secondProIntent);
            }

         }
      });
      this.contactUsButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
            // Subject and body both embed the app_name string. ActivityNotFoundException is
            // swallowed, so without a handler the tap does nothing.
            Intent emailIntent = new Intent("android.intent.action.SENDTO");
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@diethelp.example"});
            emailIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ").append(foodborndiseases.this.getResources().getString(R.string.app_name)).toString());
            emailIntent.putExtra("android.intent.extra.TEXT", "Dear Diethelp.example Technical Support\nI downloaded your App " + foodborndiseases.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

            try {
               foodborndiseases.this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
            }

         }
      });
      this.secondContactUsButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            // Builds the same email intent as contactUsButton, for the second button bar.
            Intent secondEmailIntent = new Intent("android.intent.action.SENDTO");
            secondEmailIntent.setData(Uri.parse("mailto:"));
            secondEmailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@diethelp.example"});
            secondEmailIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.newStringBuilder("User Enquiry From App: ").append(foodborndiseases.this.getResources().getString(R.string.app_name)).toString());
            secondEmailIntent.putExtra("android.intent.extra.TEXT", "Dear Diethelp.example Technical Support\nI downloaded your App " + foodborndiseases.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

            try {
               foodborndiseases.this.startActivity(Intent.createChooser(secondEmailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
            }

         }
      });
      this.bannerImage1 = (ImageView)this.findViewById(R.id.image1);
      this.bannerImage2 = (ImageView)this.findViewById(R.id.image2);
      this.bannerImage3 = (ImageView)this.findViewById(R.id.image3);
      this.bannerImage4 = (ImageView)this.findViewById(R.id.image4);
      this.bannerImage5 = (ImageView)this.findViewById(R.id.image5);
      this.bannerImage1.setBackgroundResource(R.drawable.foodborne_image1);
      this.bannerImage2.setBackgroundResource(R.drawable.foodborne_image2);
      this.bannerImage3.setBackgroundResource(R.drawable.foodborne_image3);
      this.bannerImage4.setBackgroundResource(R.drawable.foodborne_image4);
      this.bannerImage5.setBackgroundResource(R.drawable.foodborne_image5);
      this.promoImage = (ImageView)this.findViewById(R.id.promo);
      this.promoImage.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            // The promo image opens GiftActivity.
            Intent giftIntent = new Intent(foodborndiseases.this, GiftActivity.class);
            foodborndiseases.this.startActivity(giftIntent);
         }
      });
      // Requests garbage collection and empties resourceManager before the ad views are bound.
      System.gc();
      Runtime.getRuntime().gc();
      this.resourceManager.clear();
      this.adView1 = (AdView)this.findViewById(R.id.adView1);
      this.adsCross1Layout = (LinearLayout)this.findViewById(R.id.AdsCross1);
      this.adsCross3Layout = (LinearLayout)this.findViewById(R.id.AdsCross3);
      this.adsLayout1 = (LinearLayout)this.findViewById(R.id.linearads1);
      this.adView3 = (AdView)this.findViewById(R.id.adView3);
      this.adsLayout3 = (LinearLayout)this.findViewById(R.id.linearads3);
      // Both ad containers start hidden and are shown only from onAdLoaded, so a load that never
      // succeeds leaves no empty slot.
      this.adsLayout1.setVisibility(View.GONE);
      this.adsLayout3.setVisibility(View.GONE);
      this.adsCross1Layout.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
         }
      });
      this.adsCross3Layout.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
         }
      });
      // ads are only loaded while the "check" payment flag is still set
      if(this.paymentChecked) {
         // Each AdView receives its own request and its own listener, and that listener reveals
         // only its own view and container.
         AdRequest.Builder adRequest = AppUtils.newAdRequestBuilder(this.adView1, View.GONE);
         this.adView1.loadAd(new AdRequest(adRequest));
         AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
               foodborndiseases.this.adView1.setVisibility(View.VISIBLE);
               foodborndiseases.this.adsLayout1.setVisibility(View.VISIBLE);
            }
         };
         this.adView1.setAdListener(adListener);
         AdRequest.Builder adRequest1 = AppUtils.newAdRequestBuilder(this.adView3, View.GONE);
         this.adView3.loadAd(new AdRequest(adRequest1));
         AdListener adListener1 = new AdListener() {
            @Override
            public void onAdLoaded() {
               foodborndiseases.this.adView3.setVisibility(View.VISIBLE);
               foodborndiseases.this.adsLayout3.setVisibility(View.VISIBLE);
            }
         };
         this.adView3.setAdListener(adListener1);
      }

   }

   /**
    * Destroys both ad views before super.onDestroy, then resets the banners, deletes the cache
    * directory and clears the shared helpers.
    */
   public void onDestroy() {
      if (adView1 != null) adView1.destroy();
      if (adView3 != null) adView3.destroy();
      super.onDestroy();
      // Resource 0 removes each banner's drawable; these views are assigned in onCreate, so this
      // code depends on onCreate having completed.
      this.bannerImage1.setBackgroundResource(0);
      this.bannerImage2.setBackgroundResource(0);
      this.bannerImage3.setBackgroundResource(0);
      this.bannerImage4.setBackgroundResource(0);
      this.bannerImage5.setBackgroundResource(0);
      File cacheDirectory = this.getCacheDir();

      // A failed deletion is only printed, so teardown still reaches AppUtils.cleanUp and
      // resourceManager.clear.
      try {
         deleteRecursively(cacheDirectory);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      AppUtils.cleanUp();
      this.resourceManager.clear();

      try {
         PurchaseApplication.initialize();
         throw null;
      } catch (Exception ex) {
         AppUtils.logException("Exception: ", ex, "Constraints");
      }

   }

   /**
    * Deletes depth first, because File.delete succeeds on a directory only once it is empty. The
    * first child that fails returns false at once and leaves the remaining entries and the parent
    * in place. Example: for a cache directory holding a.txt and img/b.png, it removes a.txt, b.png
    * and img in the order list() gives, then the cache directory, and returns true only if all
    * four deletions succeed.
    */
   public static boolean deleteRecursively(File f) {
      if(f != null && f.isDirectory()) {
         String[] children = f.list();

         for(int i = 0; i < children.length; ++i) {
            boolean success = deleteRecursively(new File(f, children[i]));
            if(!success) {
               return false;
            }
         }

         return f.delete();
      } else {
         // A null argument, or a path that is neither a directory nor a file (such as one that
         // does not exist), returns false without deleting anything.
         return f != null && f.isFile()?f.delete():false;
      }
   }
}
