/*
 * Shows a contact screen whose buttons open a general support email, the website, Consult with
 * extra "putt" 1, Order with extra "put" 1, and Contact_pro from the pro layout, along with a back
 * button. onCreate also builds mBillingClient with this activity and queries it with a
 * ContactProQueryListener. d then reacts to the result code: on 0 and 7 it sets "lock" false in
 * the "pro" preferences, and on 0 it also closes the screen and consumes each purchase in state 1.
 * onDestroy empties the cache directory.
 */
package com.example.barun.babyappalinone.DiarrheaDisease;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import app.callbacks.PurchaseApplication;
import app.purchase.ui.ContactProQueryListener;
import app.purchase.ui.ContactPurchaseResultHandler;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Contact_pro;

import java.io.File;
import java.util.List;

public class Contact extends Activity implements i {
    public ImageView websiteButton, sendMailButton, unlockButton, dietChartButton, dieticianButton,backButton;
    /**
     * The same "pro" file in which Consult reads "lock", so clearing "lock" here is what lets
     * Consult's unlock button open the pro features.
     */
    public SharedPreferences unlockPrefs;
    public a_2 mBillingClient;
    public LinearLayout proLayout;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Any Throwable is rethrown unchanged, so the try block does not alter how failures surface.
    try {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_contact);
      websiteButton = (ImageView) findViewById(R.id.visitwebsite);
      sendMailButton = (ImageView) findViewById(R.id.sendmail);
      unlockButton = (ImageView) findViewById(R.id.unlock);
      // Mode 0 is Context.MODE_PRIVATE, the same mode Consult uses for this file.
      unlockPrefs = getSharedPreferences("pro", 0);
      unlockPrefs.getBoolean("pro", true);

      proLayout = (LinearLayout) findViewById(R.id.linearpro);
      proLayout.setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View v) {
              Intent conP = new Intent(Contact.this, Contact_pro.class);
              startActivity(conP);
            }
          });

      dietChartButton = (ImageView) findViewById(R.id.dietchart);
      dieticianButton = (ImageView) findViewById(R.id.dietician);
      setTitle("Contact Us");

      dieticianButton.setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View v) {
              Intent gotopro = new Intent(Contact.this, Consult.class);
              gotopro.putExtra("putt", 1);
              startActivity(gotopro);

            }
          });

      // Built once per instance in onCreate here, whereas Consult rebuilds its client on every
      // start; d needs this field to be set before it can consume purchases.
      mBillingClient = new b_2(null, true, this, this);
      mBillingClient.e(new ContactProQueryListener(this));



        unlockButton.setOnClickListener(
                new View.OnClickListener() {
                  public void onClick(View v) {
                  }
                });


    dietChartButton.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View v) {
            Intent BuyItembutton = new Intent(Contact.this, Order.class);
            BuyItembutton.putExtra("put", 1);
            startActivity(BuyItembutton);
          }
        });
      backButton = (ImageView) findViewById(R.id.back);
      backButton.setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View v) {
              onBackPressed();
            }
          });

          sendMailButton.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                  emailIntent.setData(Uri.parse("mailto:"));
                  String[] to = {"support@healthapp.example"};
                  emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                  String subject = AppUtils.newStringBuilder("User Enquiry from App:")
                          .append(getResources().getString(R.string.app_name))
                          .toString();
                  emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                  String body = "Dear healthapp.example Technical Support,\nI downloaded your App "
                          + getResources().getString(R.string.app_name)
                          + " and have following Query:";
                  emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                  try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                  } catch (ActivityNotFoundException ex) {
                    Toast.makeText(
                                    getApplicationContext(),
                                    "There are no email clients installed.",
                                    Toast.LENGTH_SHORT)
                            .show();
                  }
                }
              });
      websiteButton.setOnClickListener(
          new View.OnClickListener() {
            public void onClick(View v) {
              String url = "http://www.healthapp.example";
              Uri site = Uri.parse(url);
              Intent web = new Intent(Intent.ACTION_VIEW, site);
              startActivity(web);
            }
          });
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Depth-first delete that returns true only when the path and everything under it are gone; a
   * null or missing path gives false, and the first failing child stops the walk, leaving later
   * entries and the directory itself in place.
   */
  public static boolean deleteRecursive(File file) {
        if (file == null || !file.isDirectory()) return file != null && file.isFile() && file.delete();
        String children[] = file.list();
        for (int i = 0; i < children.length; ++i) {
            if (deleteRecursive(new File(file, children[i]))) continue;
            return false;
        }
        return file.delete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The result is ignored, so a partly deleted cache goes unreported.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in an exception, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }


    @Override
    public void onStart() {

    super.onStart();
      unlockPrefs = getSharedPreferences("pro", 0);
      unlockPrefs.getBoolean("pro", true);

  }

      /**
       * Branches on the field a of the result. Code 0 clears "lock", closes this screen and
       * consumes each purchase whose b() is 1 through mBillingClient.a. Code 7 only clears "lock".
       * Code 1 and any other code leave everything unchanged.
       */
      @Override
      public void d(e billingResult, List<h> purchases) {
          int responseCode = billingResult.a;
          switch (responseCode) {
              case 0: // OK
                  // Relies on unlockPrefs having been set in onCreate; commit writes "lock" false
                  // synchronously before the screen is closed.
                  SharedPreferences.Editor editor = unlockPrefs.edit();
                  editor.putBoolean("lock", false);
                  editor.commit();
                  // finish only asks for the screen to close, so the consume loop below still runs
                  // in this call.
                  Contact.this.finish();

                  for (h purchase : purchases) {
                      // 1: purchased
                      if (purchase.b() == 1) {
                          String purchaseToken = purchase.c();
                          // A purchase in state 1 with no token throws and ends the loop, so any
                          // later purchases are not consumed.
                          if (purchaseToken == null) {
                              throw new IllegalArgumentException("Purchase token must be set");
                          }
                          f consumeParams = new f();
                          consumeParams.a = purchaseToken;
                          // A new handler and f are made for each purchase; the token goes in
                          // field a.
                          ContactPurchaseResultHandler resultHandler =
                                  new ContactPurchaseResultHandler(Contact.this);
                          mBillingClient.a(consumeParams, resultHandler);
                      }
                  }
                  break;
              case 1: // user cancelled
                  break;
              case 7: // item already owned
                  // Unlike code 0, this neither closes the screen nor consumes anything; it only
                  // passes "lock" false to AppUtils.saveBoolean.
                  AppUtils.saveBoolean(unlockPrefs, "lock", false);
                  break;
              default:
            // Other response codes are ignored.
          }
      }
}
