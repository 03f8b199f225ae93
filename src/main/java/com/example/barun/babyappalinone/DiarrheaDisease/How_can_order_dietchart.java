/*
 * Shows a screen of image buttons for ordering a diet chart and contacting support: back, two
 * email composers, two in-app screens (Consult and Order) and a website link. onCreate reads a
 * saved order number from the "dietprefs" preferences under key "dietitian" and places it in the
 * body of the order email. onDestroy empties the app's cache directory through deleteRecursive,
 * then runs the AppUtils and PurchaseApplication cleanup calls.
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
import android.widget.Toast;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class How_can_order_dietchart extends Activity {
    public ImageView websiteImage,mailImage,dietChartImage,consultImage,orderImage,backImage,aboutImage;
    /**
     * Read once in onCreate, with "" as the default, so with nothing saved the email's order
     * number line is empty.
     */
    public String orderNumber;
    public SharedPreferences prefs;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The boolean result is ignored; the catch keeps a runtime failure during deletion,
            // such as a NullPointerException when File.list() returns null, from escaping
            // onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();

            // always ends in the catch below
            throw null;
        } catch (Exception e3) {
            // Because of the throw above, this runs on every destroy with the NullPointerException
            // that throw null produces.
            AppUtils.logException("Exception: ", e3, "Constraints");
        }
    }

    // Deletes a file or a whole directory tree; false as soon as one entry can't be deleted.
    public static boolean deleteRecursive(File file) {
        // Null or a path that is neither file nor directory (for example one that no longer
        // exists) gives false; a plain file gives the result of delete().
        if (file == null || !file.isDirectory()) {
            if (file == null || !file.isFile()) {
                return false;
            }
            return file.delete();
        }
        // Children go first because File.delete() only removes empty directories. For a/ holding
        // b.txt and c/d.txt, the order is b.txt, d.txt, c, a; if d.txt fails, the loop stops and a
        // and c stay.
        for (String file2 : file.list()) {
            if (!deleteRecursive(new File(file, file2))) {
                return false;
            }
        }
        return file.delete();
    }

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_can_order_dietchart);
        websiteImage = (ImageView) findViewById(R.id.visitwebsite);
        mailImage = (ImageView) findViewById(R.id.sendmail);
        dietChartImage = (ImageView) findViewById(R.id.dietchart);
        consultImage = (ImageView) findViewById(R.id.dietician);
        // The result is discarded; the click handlers fetch the app name again when they build the
        // emails.
        getResources().getString(R.string.app_name);
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences("dietprefs", 0);
        orderNumber = prefs.getString("dietitian","");
        aboutImage = (ImageView) findViewById(R.id.imgabout);
        orderImage = (ImageView) findViewById(R.id.order);
        backImage = (ImageView) findViewById(R.id.imgback);
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                How_can_order_dietchart.this.onBackPressed();
            }
        });
        orderImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // SENDTO with bare mailto: data lets only email apps resolve the intent;
                // recipient, subject and body travel as extras.
                Intent i = new Intent("android.intent.action.SENDTO");
                i.setData(Uri.parse("mailto:"));
                i.putExtra("android.intent.extra.EMAIL", new String[]{"support@healthapp.example"});
                i.putExtra("android.intent.extra.SUBJECT", "Diet Chart Token Details from "+How_can_order_dietchart.this.getResources().getString(R.string.app_name));
                // The body is a fill-in template: the order number sits in quotes, followed by
                // empty fields for purchase date, age, height, weight, gender and the query.
                i.putExtra("android.intent.extra.TEXT", "Dear HealthApp.example Support Team\nI Paid for Diet Chart from " + How_can_order_dietchart.this.getResources().getString(R.string.app_name) + " with following order Details:\n" + "\"Order number: \n" + orderNumber + "\"\n" + "Date of Purchase:\n \n \nMy Details are as follows:\n \nAge:\nHeight:\nWeight:\nGender (Male/Female/Other):\n \nI have following Query:\n \n\n ");
                try {
                    // Started without a chooser; when no app handles SENDTO this throws
                    // ActivityNotFoundException, which the catch turns into a toast.
                    How_can_order_dietchart.this.startActivityForResult(i, 1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(How_can_order_dietchart.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent as = new Intent(How_can_order_dietchart.this, Consult.class);
                How_can_order_dietchart.this.startActivity(as);
            }
        });
        dietChartImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent as = new Intent(How_can_order_dietchart.this, Order.class);
                How_can_order_dietchart.this.startActivity(as);
            }
        });
        mailImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent("android.intent.action.SENDTO");
                i.setData(Uri.parse("mailto:"));
                i.putExtra("android.intent.extra.EMAIL", new String[]{"support@healthapp.example"});
                i.putExtra("android.intent.extra.SUBJECT", "User Enquiry from App:"+How_can_order_dietchart.this.getResources().getString(R.string.app_name));
                i.putExtra("android.intent.extra.TEXT", "Dear HealthApp.example Technical Support,\nI downloaded your App " + How_can_order_dietchart.this.getResources().getString(R.string.app_name) + " and have following Query:");
                try {
                    // Here a chooser wraps the intent, so the user picks the mail app each time.
                    How_can_order_dietchart.this.startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(How_can_order_dietchart.this.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        websiteImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An ACTION_VIEW intent with an http URI opens the site in whichever browser
                // handles it.
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.healthapp.example"));
                How_can_order_dietchart.this.startActivity(browserIntent);
            }
        });
    }
}
