/*
 * Runs a listeriosis-prevention screen. It shows ten images, banner ads unless the "payment"
 * preference "check" is false, and two copies of a bar with order, consult, unlock-pro and contact
 * buttons. The order, consult and unlock buttons only record a numeric purchaseType. The result
 * callback d later reads that value to decide which preference to update. A back-press counter is
 * saved in "MyPref" so that it survives relaunches, and from the third press onward back opens a
 * rate dialog instead of closing. onCreate and onStart reload the ad and pro flags, so changes
 * written by d are picked up when the screen returns.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners3.PreventionAppLinkListener;
import app.ui.listeners3.PreventionDismissListener;
import app.ui.listeners3.PreventionEmailListener;
import app.ui.listeners3.PreventionBillingListener;
import app.ui.listeners3.PreventionStateListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class prevention extends Activity implements i {
  /**
   * Goes 0, 1, 2, 3 and is saved under "key" in "MyPref" on every step, so it counts presses
   * across launches, not just within one visit.
   */
  public int backPressCount;
  public SharedPreferences myPref, paymentPrefs, adsPrefs;
  public ImageView backImage, image2, image3, image4, image5, image6, image7, image8, image9, image10, subImage, promoImage, image1;
  public AdView adView2, adView1;
  public AlertDialog rateDialog;
  public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
  public Button consultButton, consultButton1, orderButton, orderButton1, unlockProButton, unlockProButton1, contactUsButton, contactUsButton1;
  /**
   * Both default to true when unset: ads show and pro stays locked until d writes false.
   */
  public boolean showAds, proLocked;
  public a_2 billingClient;

  public MemoryCache memoryCache = new MemoryCache();
  public SharedPreferences orderPrefs, proPrefs;
  /**
   * Holds the value d copies from the first result entry and stores under "dietitian" for a
   * consult purchase.
   */
  public String dietitianOrder;
  /**
   * Set by the button handlers (1 unlock pro, 3 consult, 4 order) and read only in d, so d acts on
   * whichever of these buttons was tapped last.
   */
  public int purchaseType;
  @Override
  public void onBackPressed() {

    // Each branch advances the count by one and saves it. Once it reaches 3, no branch matches, so
    // it stays at 3 for good. Example from a fresh install: first press stores 1 and finishes, the
    // next launch's press stores 2 and finishes, and the third stores 3 and shows the dialog.
    if (backPressCount == 0) {
      backPressCount = 1;
      myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor1 = myPref.edit();

      editor1.putInt("key", backPressCount);
      editor1.apply();
    } else if (backPressCount == 1) {
      backPressCount = 2;
      myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor1 = myPref.edit();

      editor1.putInt("key", backPressCount);
      editor1.apply();
    } else if (backPressCount == 2) {
      backPressCount = 3;
      myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor1 = myPref.edit();

      editor1.putInt("key", backPressCount);
      editor1.apply();
    }

    if (backPressCount == 3) {

      // show() comes before setContentView because AlertDialog installs its own layout when first
      // shown, which would replace a custom view set earlier.
      rateDialog = new AlertDialog.Builder(this).create();
      rateDialog.show();
      rateDialog.setContentView(R.layout.rateus);
      // Not cancelable, so it closes only through one of the three buttons.
      rateDialog.setCancelable(false);
      rateDialog.setTitle("");
      Button bawesome = rateDialog.findViewById(R.id.bawesome);
      Button breason = rateDialog.findViewById(R.id.breason);
      Button blater = rateDialog.findViewById(R.id.blater);

      // Each listener gets the activity, so it can act on this screen, for example dismissing
      // rateDialog or finishing.
      bawesome.setOnClickListener(new PreventionAppLinkListener(this));
      blater.setOnClickListener(new PreventionDismissListener(this));
      breason.setOnClickListener(new PreventionEmailListener(this));


    } else {

      finish();
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.prevention_liste);
    paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);

    showAds = paymentPrefs.getBoolean("check", true);
    myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    // The default is the field's current value, which is 0 on a new instance, so a missing key
    // means no presses yet.
    backPressCount = myPref.getInt("key",backPressCount);
    adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
    adsPrefs.getInt("ads", 0);
    proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
    proLocked = proPrefs.getBoolean("lock", true);


    // Both included layouts hold the same four buttons under different ids. Each pair is wired the
    // same way below, so any change must be made to both.
    View include =findViewById(R.id.include);
    View include1 =findViewById(R.id.include1);
    orderButton=include.findViewById(R.id.order);
    consultButton=include.findViewById(R.id.consult);
    contactUsButton=include.findViewById(R.id.contact_us);
    unlockProButton=include.findViewById(R.id.unlock_pro);
    orderButton1=include1.findViewById(R.id.order1);
    consultButton1=include1.findViewById(R.id.consult1);
    contactUsButton1=include1.findViewById(R.id.contact_us1);
    unlockProButton1=include1.findViewById(R.id.unlock_pro1);
    orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
    dietitianOrder = orderPrefs.getString("dietitian", "");
    orderPrefs.getString("info", "");
    orderPrefs.getString("diet.chart", "");
    orderPrefs.getString("info1", "");
    // The button image reflects the pro state read above. It is set once here and is not refreshed
    // in onStart.
    if (!proLocked) {
      unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
      unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
    } else {
      unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
      unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
    }
    // The activity is passed in and implements i. Its override d further down is where results
    // arrive.
    billingClient = new b_2(null, true, this, this);
    billingClient.e(new PreventionBillingListener(this));
    // Only records the type; the value matters once d runs.
    consultButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          purchaseType = 3;
        } catch (IllegalStateException e1) {
          e1.printStackTrace();
          Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
      }
    });
    consultButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        try {
          purchaseType = 3;
        } catch (IllegalStateException e) {
          e.printStackTrace();
          Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
      }
    });
    orderButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          purchaseType = 4;
        } catch (IllegalStateException e) {
          e.printStackTrace();
          Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
      }
    });
    orderButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          purchaseType = 4;
        } catch (IllegalStateException e) {
          e.printStackTrace();
          Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
        }
      }
    });
    // When pro is locked it records type 1. When unlocked it goes straight to the pro features
    // screen.
    unlockProButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (proLocked) {
          try {
            purchaseType = 1;
          } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
          }
        } else if (!proLocked) {
          Intent i = new Intent(prevention.this, AllProfeatures.class);
          startActivity(i);
        }
      }
    });
    unlockProButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (proLocked) {
          try {
            purchaseType = 1;
          } catch (IllegalStateException e) {
            e.printStackTrace();
            Toast.makeText(prevention.this, "Please add your google account", Toast.LENGTH_SHORT).show();
          }
        } else if (!proLocked) {
          Intent i = new Intent(prevention.this, AllProfeatures.class);
          startActivity(i);
        }
      }
    });
    contactUsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. Recipient,
        // subject and body are prefilled with the app name from resources.
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
        Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n"
                + "I downloaded your App " + getResources().getString(R.string.app_name)
                + " and I have following Query:\n\n");
        // Without a matching app the exception is caught and the tap does nothing.
        try {
          startActivity(Intent.createChooser(Email, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
        }
      }
    });
    contactUsButton1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent Email = new Intent(Intent.ACTION_SENDTO);
        Email.setData(Uri.parse("mailto:"));
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
        Email.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n"
                + "I downloaded your App " + getResources().getString(R.string.app_name)
                + " and I have following Query:\n\n");
        try {
          startActivity(Intent.createChooser(Email, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
        }
      }
    });

   promoImage =  findViewById(R.id.promo);
   subImage = findViewById(R.id.sub);
    backImage = findViewById(R.id.back);
   image1 = findViewById(R.id.image1);
   image2 = findViewById(R.id.image2);
   image3 = findViewById(R.id.image3);
   image4 = findViewById(R.id.image4);
   image5 = findViewById(R.id.image5);
   image6 = findViewById(R.id.image6);
   image7 = findViewById(R.id.image7);
   image8 = findViewById(R.id.image8);
   image9 = findViewById(R.id.image9);
   image10 = findViewById(R.id.image10);
   image1.setBackgroundResource(R.drawable.image13_liste);

    image2.setBackgroundResource(R.drawable.image14_liste);

    image3.setBackgroundResource(R.drawable.image15_liste);

    image4.setBackgroundResource(R.drawable.image16_liste);

    image5.setBackgroundResource(R.drawable.image17_liste);

    image6.setBackgroundResource(R.drawable.image18_liste);

    image7.setBackgroundResource(R.drawable.image19_liste);

    image8.setBackgroundResource(R.drawable.image20_liste);

    image9.setBackgroundResource(R.drawable.image21_liste);

    image10.setBackgroundResource(R.drawable.image22_liste);
    adsCrossLayout1 = findViewById(R.id.AdsCross1);
    adsCrossLayout2 = findViewById(R.id.AdsCross2);
    adsLayout1 = findViewById(R.id.linearads1);
    adsLayout2 = findViewById(R.id.linearads2);
    // Both ad containers start hidden. They appear only when the matching banner reports a loaded
    // ad.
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
      @Override
      public void onClick(View v1) {
        Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
        startActivity(intent);

      }
    });
    // The on-screen back arrow goes through onBackPressed, so it advances the same counter and can
    // trigger the rate dialog.
    backImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    System.gc();
    Runtime.getRuntime().gc();
    memoryCache.clear();
    // Banners are requested only while "check" is true; once d clears it, later launches skip ad
    // loading entirely.
    if (showAds) {
      // Banner Ads
      adView1 =  findViewById(R.id.adView1);
      AdRequest.Builder builder =AppUtils.newAdRequestBuilder(adView1,View.GONE);
      AdRequest adRequest = new AdRequest(builder);
      adView1.loadAd(adRequest);

      // The listener is attached right after loadAd. On success it shows both the ad view and its
      // container, which were set to GONE above.
      adView1.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
          adView1.setVisibility(View.VISIBLE);
          adsLayout1.setVisibility(View.VISIBLE);
        }

      });
      adView2 = findViewById(R.id.adView2);
      AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2,View.GONE);
      AdRequest adRequest1 = new AdRequest(builder1);
      adView2.loadAd(adRequest1);
      adView2.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {

          adView2.setVisibility(View.VISIBLE);
          adsLayout2.setVisibility(View.VISIBLE);


        }

      });
    }

  }
  @Override
  public void onDestroy() {
    // The ad views are null when showAds was false, hence the checks. They are destroyed before
    // the superclass teardown.
    if (adView2 != null) adView2.destroy();
    if (adView1 != null) adView1.destroy();
    super.onDestroy();
    // Clearing the backgrounds drops the references to the ten drawables set in onCreate.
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
    // Removes the whole cache directory tree, including the directory itself. Any exception is
    // only printed, so teardown continues.
    File dir = getCacheDir();
    try {
      deleteDirectory(dir);
    } catch (Exception e) {
      e.printStackTrace();
    }

    AppUtils.cleanUp();
    try {
      PurchaseApplication.initialize();
      // always fails here; the handler below logs it
      throw null;
    } catch (Exception e) {
      AppUtils.logException("Exception: ", e, "Constraints");
    }

  }
  /**
   * Deletes depth-first: each child is removed (recursing into subfolders) before its parent. It
   * returns false for null, for a path that is neither directory nor file, or on the first child
   * that fails, leaving later children in place. Example: cache holding a.txt and sub/b.txt
   * deletes a.txt, then b.txt, then sub, then cache, and returns true.
   */
  public static boolean deleteDirectory(File path) {
    if (path != null && path.isDirectory()) {
      String[] children = path.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDirectory(new File(path, children[i]));
        if (!success) {
          return false;
        }
      }
      return path.delete();
    }else if(path!= null && path.isFile()) {
      return path.delete();
    }

    return false;
  }
  @Override
  public void onStart() {
    // Rereads the flags that d or other screens may have changed while this one was in the
    // background.
    proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
    proLocked = proPrefs.getBoolean("lock", true);
    paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
    showAds = paymentPrefs.getBoolean("check", true);
    myPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    backPressCount = myPref.getInt("key",backPressCount);
    adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
    adsPrefs.getInt("ads", 0);

    super.onStart();
  }
  /**
   * Called with a result whose field a is the response code, plus a list of entries. Code 0
   * applies the unlock for purchaseType, returns to MainActivity and passes entries on for
   * consumption. Code 7 applies the same unlock without leaving or consuming. Code 1 and any other
   * code change nothing.
   */
  @Override
  public void d(e billingResult, List<h> list) {
    int responseCode = billingResult.a;
    if (responseCode == 0) {
      // Assumes result.a holds at least one entry; its first entry's a() becomes dietitianOrder.
      h.a_2 result = billingClient.c("inapp");
      dietitianOrder = result.a.get(0).a();
      result.a.get(0).a();
      // Types 1 and 2 write false only if the flag is still true, so a repeated result is a no-op.
      // Type 3 saves the order and an instruction text in "ashish". Type 4 writes empty
      // "diet.chart" and "info1" values to "sampleuser".
      if (purchaseType == 2) {
        if (showAds) {
          AppUtils.saveBoolean(paymentPrefs, "check", false);

          showAds = false;
        }
      } else if (purchaseType == 1) {
        if (proLocked) {
          AppUtils.saveBoolean(proPrefs, "lock", false);
          proLocked = false;
        }
      } else if (purchaseType == 3) {
        SharedPreferences.Editor editor = orderPrefs.edit();
        AppUtils.putStrings(editor, "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
        dietitianOrder = orderPrefs.getString("dietitian", " ");
        myPref.getString("info", " ");
      } else if (purchaseType == 4) {
        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1","");
        myPref.getString("diet.chart", "");
        myPref.getString("info1", "");
      }
      // finish only schedules closing; the method keeps running, so the loop below still runs
      // after MainActivity is started.
      finish();
      Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
      startActivity(intent1);
      for (h purchase : list) {
        // Only entries whose b() is 1 are consumed. Each one's c() value is the token sent with
        // PreventionStateListener, and a null token throws IllegalArgumentException.
        if (purchase.b() == 1) {
          String token = purchase.c();
            if (token == null) {
              throw new IllegalArgumentException("Purchase token must be set");
            }

            // Consume the purchased item
            f consumeParams = new f();
            consumeParams.a = token;

            PreventionStateListener stateListener = new PreventionStateListener(this);
            billingClient.a(consumeParams, stateListener);
        }
      }
    } else if (responseCode == 1) {
      // Handle an error caused by a user cancelling the purchase flow.
    } else if (responseCode == 7) {
      // item already owned

      if (purchaseType == 2) {
        if (showAds) {
          AppUtils.saveBoolean(paymentPrefs, "check", false);
          showAds = false;
        }
      } else if (purchaseType == 1) {
        if (proLocked) {
          AppUtils.saveBoolean(proPrefs, "lock", false);
          proLocked = false;
        }
      } else if (purchaseType == 3) {
        SharedPreferences.Editor editor = orderPrefs.edit();
        AppUtils.putStrings(editor, "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
        dietitianOrder = orderPrefs.getString("dietitian", " ");
        myPref.getString("info", " ");
      } else if (purchaseType == 4) {
        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1","");
        myPref.getString("diet.chart", "");
        myPref.getString("info1", "");
      }
    }
  }
}
