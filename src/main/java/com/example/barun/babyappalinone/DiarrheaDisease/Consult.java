/*
 * Shows a consultation screen whose buttons open a general support email, the website, an about
 * screen and, when the "lock" flag in the "pro" preferences is false, the pro-features screen. An
 * order number and its instruction text, kept under "dietitian" and "info" in the "ashish"
 * preferences, are shown only when the stored number is non-empty. A second email button puts that
 * number into a prefilled consultation request, and its return clears both values. onStart
 * refreshes the lock flag and the unlock button image, then builds and queries mBillingClient, and
 * d stores an order number or clears the lock depending on the result code it receives.
 */
package com.example.barun.babyappalinone.DiarrheaDisease;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.PurchaseApplication;
import app.purchase.ui.ConsultProQueryListener;
import app.purchase.ui.ConsultPurchaseResultHandler;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.About;
import com.example.barun.babyappalinone.AllProfeatures;

import java.io.File;
import java.util.List;

public class Consult extends Activity implements i {
    public ImageView contactButton,sendMailButton, visitWebsiteButton,contactEmailButton,aboutButton,backButton;
    public ImageView unlockButton;
    /**
     * Replaced with a new instance on every onStart; d reads the list from c("inapp") through it
     * and passes consume requests to its a method.
     */
    public a_2 mBillingClient;

    /**
     * Working copies of the "dietitian" and "info" strings; orderNumber is read by the
     * consultation email listener when it is tapped.
     */
    public String orderNumber, info;
    /**
     * The "ashish" preference file: it holds the order number under "dietitian" and the
     * instruction text under "info", both written by d and blanked by onActivityResult.
     */
    public SharedPreferences ashish;
    public TextView orderid, info1;
    public String appName;
    public SharedPreferences prefs;
    /**
     * Mirrors the "lock" flag of the "pro" preferences, with true when the key is absent; it is
     * read in both onCreate and onStart, so a value changed by d or by another screen is picked up
     * when this screen starts again.
     */
    public Boolean check;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);

        contactEmailButton =  findViewById(R.id.contact2);
    contactButton = findViewById(R.id.contact);

        prefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        check = prefs.getBoolean("lock", true);

        sendMailButton = findViewById(R.id.sendmail);
        sendMailButton.setOnClickListener(new View.OnClickListener() {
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
                    Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        visitWebsiteButton = findViewById(R.id.visitwebsite);
        visitWebsiteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = "https://www.healthapp.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        unlockButton = findViewById(R.id.unlock);
        unlockButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Acts only when unlocked: on a fresh install the missing key reads as true, so
                // this tap does nothing until "lock" has been set to false.
                if(!check){
                    Intent unlock = new Intent(Consult.this,AllProfeatures.class);
                    unlock.putExtra("put",1);
                    startActivity(unlock);
                }
            }
        });

        appName = getResources().getString(R.string.app_name);

        aboutButton = findViewById(R.id.imgabout);
        backButton = findViewById(R.id.imgback);
        aboutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent about = new Intent(Consult.this, About.class);
                startActivity(about);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        // Mode 0 is Context.MODE_PRIVATE; both strings default to empty, which drives the
        // visibility check below.
        ashish = getSharedPreferences("ashish",0);
        orderNumber = ashish.getString("dietitian", "");
        info = ashish.getString("info", "");
        orderid = findViewById(R.id.orderid);
        info1 = findViewById(R.id.info);
        orderid.setText(orderNumber);
        info1.setText(info);

            // An empty number hides both views, so a user with no stored order sees neither the
            // number nor the instruction text; any non-empty value, even a single space, shows
            // both.
            if (orderNumber.equals("")){
                orderid.setVisibility(View.GONE);
                info1.setVisibility(View.GONE);

            }
            else {
                orderid.setVisibility(View.VISIBLE);
                info1.setVisibility(View.VISIBLE);
            }

        contactEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] to = {"support@healthapp.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                String subject = AppUtils.newStringBuilder("Dietician Consultation Token Details from ")
                        .append(appName).toString();
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // orderNumber is read when the button is tapped rather than when the listener is
                // built, so a value set by d before the tap goes into the body.
                String body = "Dear healthapp.example Support Team\nI Purchased consultation Token from "
                        + appName
                        + " with following order Details:\n\"Order number: "
                        + orderNumber
                        + "\n\"Date of Purchase:\n \n \nMy Details are as follows:"
                        + "\n \nAge:\nHeight:\nWeight:\nGender (Male/Female/Other):"
                        + "\n \n \nI have following Query:\n \n \n\n ";
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                try {
                    // Started for a result with request code 1, so onActivityResult clears the
                    // stored order when the mail app returns; unlike the general mail button, no
                    // chooser is shown.
                    startActivityForResult(emailIntent,1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Consult.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only request code 1 is handled, and resultCode is not checked, so the order is blanked
        // whether or not the mail was actually sent.
        if (requestCode == 1) {
            SharedPreferences.Editor editor;
            editor = ashish.edit();

            editor.putString("dietitian", "");
            editor.putString("info", "");
            // commit writes synchronously, so the two reads just after see the blank strings.
            editor.commit();
            orderNumber = ashish.getString("dietitian", "");
            info = ashish.getString("info", "");
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Reread on every start so that a "lock" change made while this screen was stopped picks
        // the right button image.
        prefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        check = prefs.getBoolean("lock", true);
        if (!check){
            unlockButton.setImageResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockButton.setImageResource(R.drawable.unlock_pro1);

        }

        // This activity is passed as both of the last two constructor arguments; a new client is
        // created on each start rather than once in onCreate.
        mBillingClient = new b_2(null, true, this, this);
        mBillingClient.e(new ConsultProQueryListener(this));

        contactButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }


    /**
     * Deletes a file, or a directory after each of its entries depth first, and returns true only
     * if everything was removed. A null or nonexistent path returns false. The first child that
     * fails stops the loop and returns false, leaving later siblings and the directory itself in
     * place. For example, a directory holding a.txt and sub/b.txt removes b.txt, then sub, and
     * a.txt in the order list() gives, and finally the directory itself.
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
            // The boolean result is ignored, so a partial delete leaves the rest of the cache
            // behind without notice.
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

    /**
     * Branches on the field a of the result, using the codes labelled below. On 0 it stores a() of
     * the first entry in mBillingClient.c("inapp").a as the order number, restarts the screen, and
     * passes every purchase whose b() is 1 to mBillingClient.a together with its token. On 7 it
     * clears the lock flag if it is still set, and otherwise stores the order in the same way;
     * code 1 and any other code change nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0: { // OK
                orderNumber = mBillingClient.c("inapp").a.get(0).a();

                SharedPreferences.Editor editor = ashish.edit();
                // Written under the same keys onCreate reads, so the restarted screen can show the
                // number and the instruction to email it.
                AppUtils.putStrings(editor, "dietitian", orderNumber, "info","" +
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = ashish.getString("dietitian", " ");
                info = ashish.getString("info", " ");

                // finish followed by startActivity(getIntent()) recreates this screen with the
                // same intent, so onCreate runs again and reloads the stored strings.
                Consult.this.finish();
                startActivity(getIntent());

                for (h purchase : purchases) {
                    // 1: purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // A purchase in state 1 with no token throws and ends the loop, so
                        // purchases later in the list are not passed on for consumption.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Each purchase gets its own f carrying its token in field a, with a new
                        // ConsultPurchaseResultHandler bound to this activity.
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        ConsultPurchaseResultHandler resultHandler = new ConsultPurchaseResultHandler(Consult.this);
                        mBillingClient.a(consumeParams, resultHandler);
                    }
                }
                break;
            }
            case 1: { // user cancelled
                break;
            }
            case 7: { // item already owned
                orderNumber = mBillingClient.c("inapp").a.get(0).a();
                // For example, with no "lock" key yet, check is true, so code 7 only passes "lock"
                // false to AppUtils.saveBoolean; the order number is stored only when check was
                // already false.
                if (check){
                    AppUtils.saveBoolean(prefs,"lock",false);
                }
                else {
                    SharedPreferences.Editor editor = ashish.edit();
                    AppUtils.putStrings(editor, "dietitian", orderNumber, "info","" +
                            "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNumber = ashish.getString("dietitian", " ");
                    info = ashish.getString("info", " ");

                }
                break;
            }
            default: {
                // Other response codes are ignored.
            }
        }
    }


}
