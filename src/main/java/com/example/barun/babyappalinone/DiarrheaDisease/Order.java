/*
 * Shows the steps for ordering a diet chart. The screen displays a stored order number and info
 * text from private preferences, offers email, website, about, back and consult actions, and
 * connects to Google Play Billing while it is visible. Purchase callbacks and the return from the
 * order email both clear the stored "diet.chart" and "info1" values; a successful purchase also
 * restarts the screen and consumes each completed purchase. onCreate sets up the preferences and
 * views, and Android runs it before onStart, onResume and the callbacks that read them. The
 * intent's "put" extra decides whether the consult button shows.
 */
package com.example.barun.babyappalinone.DiarrheaDisease;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.PurchaseApplication;
import app.purchase.ui.InfoSaveCallback;
import app.purchase.ui.SkuQueryStarter;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.About;

import java.io.File;
import java.util.List;

/**
 * The activity is its own purchase listener: the billing client built in onStart reports results
 * to onPurchasesUpdated.
 */
public class Order extends Activity
implements PurchasesUpdatedListener
{
  /**
   * A new client is built on every onStart, so this holds the client for the current visible
   * session.
   */
  public BillingClient billingClient;
  public Button consultButton;
  /**
   * The order number shown in orderNumText and placed in the order email, loaded from the
   * "diet.chart" preference.
   */
  public String dietChart;
  public String info;
  public TextView infoText;
  public ImageView orderImage;
  public TextView orderNumText;
  /**
   * The private "sampleuser" preference file, opened in onCreate.
   */
  public SharedPreferences preferences;
  public ImageView sendMailImage;

  public ImageView aboutImage, backImage, contactImage, visitWebsiteImage;

  public String appName;


  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    // Codes follow the Play Billing library: 0 is OK, 7 is item already owned, 1 is user canceled.
    switch (billingResult.getResponseCode()) {

      case 0:
        // Takes the SKU of the first cached in-app purchase; the preference read a few lines below
        // replaces it.
        List<Purchase> purchaseList = this.billingClient.queryPurchases("inapp").getPurchasesList();
        this.dietChart = purchaseList.get(0).getSku();
        // Both keys are emptied and commit() writes synchronously, so the re-reads that follow
        // return empty strings.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("diet.chart", "");
        editor.putString("info1", "");
        editor.commit();
        this.dietChart = this.preferences.getString("diet.chart", "");
        this.info = this.preferences.getString("info1", "");

        // Relaunching with the same intent makes onCreate reload the now-empty preferences and
        // hide the order text; the loop below still runs because finish() does not end this
        // method.
        finish();
        startActivity(getIntent());
        // Iterates the purchases passed to the callback, not the queried list.
        for (Purchase packages : list) {
          // State 1 is PURCHASED, so pending purchases are not consumed.
          if (packages.getPurchaseState() == 1) {
            String purchaseToken = packages.getPurchaseToken();

            if (purchaseToken == null) {
              throw new IllegalArgumentException("Purchase token must be set");
            }

            // Consuming the purchase lets the same in-app item be bought again; InfoSaveCallback
            // receives the asynchronous consume result.
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            ConsumeParams consumeParams2 = consumeParams;

            InfoSaveCallback infoSaveCallback = new InfoSaveCallback (this);
            InfoSaveCallback txnListener = infoSaveCallback;

            billingClient.consumeAsync(consumeParams2, txnListener);
          }
        }
        break;
      // For an already-owned item the same reset happens, but the screen is not restarted and
      // nothing is consumed.
      case 7:
        List<Purchase> purchaseList1 = this.billingClient.queryPurchases("inapp").getPurchasesList();
        this.dietChart = purchaseList1.get(0).getSku();
        SharedPreferences.Editor editor1 = this.preferences.edit();
        editor1.putString("diet.chart", "");
        editor1.putString("info1", "");
        editor1.commit();
        this.dietChart = this.preferences.getString("diet.chart", "");
        this.info = this.preferences.getString("info1", "");
        break;
      case 1:
      default:
        break;
    }

  }

  /**
   * On teardown the cache directory is deleted recursively, then the cleanup helpers run; each
   * step has its own catch, so a failure in one does not skip the others.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    try {
      deleteDirectory(getCacheDir());
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppUtils.cleanUp();
    try {
      PurchaseApplication.initialize();
      // always fails with a NullPointerException, which is logged below
      throw null;
    } catch (Exception e) {
      AppUtils.logException("Exception: ", e, "Constraints");
    }
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // enablePendingPurchases lets pending purchases be delivered, and setListener routes updates
    // to onPurchasesUpdated.
    this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

    // The connection is set up asynchronously; SkuQueryStarter receives the setup result.
    this.billingClient.startConnection(new SkuQueryStarter(this));


      // contactImage is assigned in onCreate, which runs before onStart.
      contactImage.setOnClickListener (new View.OnClickListener() {
        public void onClick(View view) {
        }

      });

  }

  /**
   * A regular file is deleted directly; a directory has its children deleted depth-first and is
   * then deleted itself. Returns false for null or for an entry that is neither file nor
   * directory, and stops at the first failed child, leaving the rest. Example: cache/ holding
   * a.txt and sub/b.txt deletes a.txt, then b.txt, then sub, then cache.
   */
  public static boolean deleteDirectory(File dir) {
    if (dir == null || !dir.isDirectory()) {
      if ((null == dir) || (!dir.isFile())) return false;
      boolean res = dir.delete();
      return res;
    }
    String[] children = dir.list();
    for (int i = 0; i < children.length; i++) {
      boolean success = deleteDirectory(new File(dir, children[i]));

      if (!success) {
        return false;
      }
    }
    boolean res = dir.delete();
    return res;

  }

  /**
   * Request code 1 comes from the order email launch; on return, whatever the result code, the
   * stored order values are cleared.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    switch (requestCode)
    {
      case 1:
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("diet.chart", "");
        editor.putString("info1", "");
        editor.commit();
        this.dietChart = this.preferences.getString("diet.chart", "");
        this.info = this.preferences.getString("info1", "");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_how_can_order_dietchart);
    this.consultButton = (Button) findViewById(R.id.consult);

      appName = getResources().getString(R.string.app_name);
      sendMailImage = (ImageView) findViewById(R.id.sendmail);
      visitWebsiteImage = (ImageView) findViewById(R.id.visitwebsite);

      // Opens the support website in whichever app handles ACTION_VIEW.
      visitWebsiteImage.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.healthapp.example/"));
          startActivity(intent);

        }
      });


      sendMailImage.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v) {
          // ACTION_SENDTO with a bare "mailto:" URI limits matches to email apps; the recipient,
          // subject and body come from the extras.
          Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
          emailIntent.setData(Uri.parse("mailto:"));
          String[] to = {"support@healthapp.example"};
          emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
          emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App:" + getResources().getString(R.string.app_name));
          emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support,\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and have following Query:");
          try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
          } catch (ActivityNotFoundException ex) {
            Toast.makeText(Order.this.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
          }

        }
      });

      aboutImage = (ImageView) findViewById(R.id.imgabout);
      backImage = (ImageView) findViewById(R.id.imgback);

      aboutImage.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v) {
          Intent i_about = new Intent(Order.this, About.class);
          startActivity(i_about);
        }
      });

      backImage.setOnClickListener(new View.OnClickListener() {

        public void onClick(View v) {
          onBackPressed();
        }
      });


      // Must be assigned before any callback touches preferences.
      this.preferences = getSharedPreferences("sampleuser", MODE_PRIVATE);
      this.dietChart = this.preferences.getString("diet.chart", "");
      this.info = this.preferences.getString("info1", "");
      this.orderNumText = ((TextView) findViewById(R.id.orderid));
      this.infoText = ((TextView) findViewById(R.id.info));
      this.orderNumText.setText(this.dietChart);
      this.infoText.setText(this.info);

      // An empty stored order number hides both order views; any non-empty value shows them.
      if (this.dietChart.equals("")) {
        this.orderNumText.setVisibility(View.GONE);
        this.infoText.setVisibility(View.GONE);
      } else {
        this.orderNumText.setVisibility(View.VISIBLE);
        this.infoText.setVisibility(View.VISIBLE);
      }
      this.orderImage = ((ImageView) findViewById(R.id.order));
      this.contactImage = ((ImageView) findViewById(R.id.contact3));


    // Opens the consult screen with "putt" set to 2.
    consultButton.setOnClickListener(new View.OnClickListener() {

      public void onClick(View view)
      {
        Intent i = new Intent(Order.this, Consult.class);
        i.putExtra("putt",2);

        startActivity(i);
      }
    });


    // Fills the email with dietChart as read at click time, plus a template for the user's
    // details. Request code 1 makes onActivityResult clear the stored order once the mail app
    // returns.
    this.orderImage.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        String[] to = {"support@healthapp.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Diet Chart Token Details from " + appName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear HealthApp.example Support Team\n" + "I Paid for Diet Chart from " + appName + " with following order Details:\n" + "\"Order number: \n" + dietChart + "\"\nDate of Purchase:\n \n \nMy Details are as follows:\n \nAge:\nHeight:\nWeight:\nGender (Male/Female/Other):\n \nI have following Query:\n \n\n ");
        try {
          startActivityForResult(emailIntent, 1);
        } catch (ActivityNotFoundException ex) {
          Toast.makeText(Order.this,"There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override
  public void onResume()
  {
    super.onResume();

      // Read on every resume: 1 shows the consult button, 2 hides it, and any other value,
      // including the default 0 when the key is absent, leaves it unchanged.
      int n = getIntent().getExtras().getInt("put");
      if(n==1)
        consultButton.setVisibility(View.VISIBLE);
      else if(n==2)
        consultButton.setVisibility(View.GONE);

  }}
