/*
 * Builds the app's home screen: a list of 39 rows, each row's label and icon paired by index,
 * whose taps open topic screens, order and consult screens, pro features, gifts, an email composer
 * or a share sheet. On creation it reads three preference files, creates the billing client,
 * starts the Mobile Ads SDK under a lock and, only while the payment "check" flag is still true,
 * loads an interstitial ad. The exitState field links onCreate, onStart, onBackPressed and the
 * exit dialog: 0 lets the next back press show the ad, and 2 sends it to the exit dialog. Purchase
 * results arrive in d, which clears the payment flag first and the pro lock on a later purchase;
 * after a completed purchase it also restarts the activity and consumes purchased items.
 */
package com.example.barun.babyappalinone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.InterstitialAdLoadCallback;
import app.callbacks.MainProPurchaseListener;
import app.callbacks.StopAdsQueryCallback;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import c.c.b.a.a.x.b.h1;
import c.c.b.a.h.a.ch0;
import c.c.b.a.h.a.d70;
import c.c.b.a.h.a.dw;
import c.c.b.a.h.a.fs;
import c.c.b.a.h.a.h70;
import c.c.b.a.h.a.lw;
import c.c.b.a.h.a.nv;
import c.c.b.a.h.a.wu;
import c.c.b.a.h.a.xu;
import c.c.b.a.h.a.yu;
import c.c.b.a.h.a.zu;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.DiarrheaDisease.Consult;
import com.example.barun.babyappalinone.DiarrheaDisease.Contact;
import com.example.barun.babyappalinone.DiarrheaDisease.Order;

import java.util.List;

/**
 * Implements PurchasesUpdatedListener and passes itself to its own billing client, so the
 * overriding d at the bottom is where this screen handles purchase results.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Row order is the contract for the whole screen: the click switch in onCreate picks its
     * action by position, and getView reads menuIcons at the same index. Adding, removing or
     * moving a label means updating menuIcons and the switch cases together.
     */
    public String[] menuItems = {
            "Contact Dietician",
            "Home Remedies Tips for Asthma in kids",
            "Baby common cold & cough Flu Help Tips",
            "Tips for Baby  Stomach  Pain and Constipation Remedies",
            "Help Tips for Baby Ear Pain and Ear Infection",
            "Tips for Baby Rashes Acne Skin Allergy & Infection",
            "Childrens Viral infection and  Bronchitis in babies",
            "Causes & Treatment help tips for baby Chicken Pox",
            "Healthy and  obesity eating habits for fat kids",
            "Tips for childhood Arthritis & juvenile Arthritis JA",
            "Lorsatra in Babies & infantile lorsatra Treatment Help tips",
            "Home Remedies Tips for Eczema in babies",
            "Kids Fever & high Fever Treatment help tips",
            "Hand Foot & Mouth Disease HFMD Help tips for Kids",
            "Help tips for Baby Acid Reflux & GER in Infants",
            "Infant Diarrhea & Stomach Infection in Kids",
            "Kids Dental cavity & Oral Health Tooth Decay  help tips",
            "Help Tips for  Listeriosis Food Poisoning & Listeria Infection",
            "Causes and Treatment help tips for Measles Rashes in Babies",
            "Pneumonia  & Lung Infection help  tips in kids",
            "Respiratory Syncytial Virus (RSV) infection  in Kids",
            "Help tips for Vomiting in Kids",
            "Botulism Help tips and Prevention Remedies",
            "Diarrhea and Dehydration Help tips for Babies & Adults",
            "Salmonellosis Food Poisoning and Infection tips",
            "Staphylococcal Food Poisoning Infection Help tips",
            "Cholera Infection Causes Symptoms Treatment & Help",
            "Tetanus Infection Symptoms Treatment & Help",
            "Diet & Help for Anorexia Nervosa",
            "Food Poisoning & Food Borne Diseases Help",
            "Diet Tips for Hepatitis",
            "Diet Tips for Jaundice",
            "Diet Tips for Lactose Intolerance",
            "Order Diet Chart",
            "Consult our Dietician",
            "PRO Features",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    /**
     * Parallel to menuItems, one drawable per label in the same order; both arrays hold 39
     * entries, and a shorter array here would throw ArrayIndexOutOfBoundsException in getView for
     * the last rows.
     */
    public int[] menuIcons = {
            R.drawable.dietician,
            R.drawable.asthma_list,
            R.drawable.cold_cough_list,
            R.drawable.constipation_list,
            R.drawable.earpain_list,
            R.drawable.baby_rashes_list,
            R.drawable.bronchitis_list,
            R.drawable.chickenpox_list,
            R.drawable.healthy_obesity_list,
            R.drawable.arthritis_list,
            R.drawable.lorsatra_list,
            R.drawable.eczema_list,
            R.drawable.fever_list,
            R.drawable.hand_mouth_list,
            R.drawable.baby_reflux_list,
            R.drawable.infant_diarrhea_list,
            R.drawable.dental_cavity_list,
            R.drawable.listeriosis_list,
            R.drawable.measles_list,
            R.drawable.pneumonia_list,
            R.drawable.rsv_list,
            R.drawable.vomiting_list,
            R.drawable.botulism_list,
            R.drawable.diarrhea_dehydration_list,
            R.drawable.salmonellosis_list,
            R.drawable.staphylococcal_list,
            R.drawable.cholera_list,
            R.drawable.tetanus_list,
            R.drawable.aneroxia_list,
            R.drawable.foodpoisoning_list,
            R.drawable.hepatitis_list,
            R.drawable.jaundice_list,
            R.drawable.lactose_list,
            R.drawable.order_dietchart,
            R.drawable.ditecianicon,
            R.drawable.profeatures,
            R.drawable.circlepromo,
            R.drawable.cont,
            R.drawable.share
    };
    /**
     * Kept as a field so the click handler can read the tapped row's label back through
     * getItemAtPosition.
     */
    public ListView listView;
    public SharedPreferences myPrefs;
    /**
     * Read from "MyPref" under "key", with the field's own current value as the default, so it is
     * 0 on a first creation when nothing was saved.
     */
    public int savedKey;
    public ImageView backButton,aboutButton,stopAdsButton;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Holds 0 or 2 in this class: 0 means the next back press may show the interstitial, 2 means
     * back presses open the exit dialog.
     */
    public int exitState=0;
    public SharedPreferences proPrefs,paymentPrefs;
    /**
     * Both default to true when their preference keys are absent, so a fresh install starts with
     * ads enabled (paymentChecked) and pro features locked (proLock) until d clears them.
     */
    public boolean proLock,paymentChecked;
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // These preference reads are repeated in onStart, so values changed while another screen
        // was in front are picked up again when this one returns.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLock = proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        savedKey = myPrefs.getInt("key", savedKey);
        backButton=(ImageView)findViewById(R.id.back);
        aboutButton=(ImageView)findViewById(R.id.about);
        stopAdsButton=(ImageView)findViewById(R.id.stopads);
        // The activity is passed in two of the argument slots; as a PurchasesUpdatedListener it is
        // what routes billing results to d.
        billingClient = new BillingClientImpl(null, true, this, this);
        // The callback receives this activity, so whatever it reports can act on this screen's
        // fields and views.
        billingClient.e(new StopAdsQueryCallback(MainActivity.this));
        // The stop-ads icon gets a listener with an empty body, so tapping it currently has no
        // effect.
        stopAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this,About.class));

            }
        });


        if (!paymentChecked)
        {
            exitState=2;
        }
        else
        {
            exitState=0;
        }
        // This network check overwrites the value chosen from paymentChecked just above, so after
        // it exitState is 0 exactly when an active network exists. Example: with no network
        // exitState becomes 2, and the first back press goes straight to the exit dialog.
        if (isNetworkAvailable())
        {
            exitState=0;
        }
        else
        {
            exitState=2;

        }

        // Initialize the Mobile Ads SDK.
        com.google.android.gms.ads.initialization.OnInitializationCompleteListener initListener = new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
            }
        };
        zu adsManager = zu.b();
        // All three branches run under the lock on adsManager.b. The third sets adsManager.d to
        // true before doing its work, so a later pass through this block while d is still true
        // only queues the listener in adsManager.a instead of repeating the set-up.
        synchronized (adsManager.b) {
            if (adsManager.d) {
                zu.b().a.add(initListener);
            } else if (adsManager.e) {
                adsManager.a();
            } else {
                adsManager.d = true;
                zu.b().a.add(initListener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (d70.b == null) {
                        d70.b = new d70();
                    }
                    d70.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c_4.I2(new yu(adsManager));
                    adsManager.c_4.j3(new h70());
                    adsManager.c_4.i();
                    adsManager.c_4.z1(null, new c.c.b.a.f.b_2<>(null));
                    // The request configuration is forwarded only when either the child-directed
                    // tag or the under-age-of-consent tag differs from -1, the value the ads
                    // library uses for an unspecified tag.
                    if (adsManager.f.getTagForChildDirectedTreatment() != -1 || adsManager.f.getTagForUnderAgeOfConsent() != -1) {
                        RequestConfiguration requestConfig = adsManager.f;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            adsManager.c_4.H0(new nv(requestConfig));
                        } catch (RemoteException e) {
                            h1.h("Unable to set request configuration parcel.", e);
                        }
                    }
                    lw.c(this);
                    dw<Boolean> initFlag = lw.n3;
                    // When the flag read through fs.d.c is false and adsManager.c() does not end
                    // in "0", adsManager.g is replaced and the listener is posted to run through
                    // xu on ch0.b.
                    if (!fs.d.c.a(initFlag).booleanValue() && !adsManager.c().endsWith("0")) {
                        h1.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new wu(adsManager);
                        ch0.b.post(new xu(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    // Any RemoteException from the set-up sequence is logged and swallowed, so
                    // onCreate carries on to build the list either way.
                    h1.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }



        // Loading the interstitial is tied to the payment flag: once d has cleared "check" and the
        // activity restarts, this block is skipped and no ad is requested.
        if (paymentChecked) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            // The ad unit id comes from the interstitial_full_screen string resource, and the load
            // callback receives this activity.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback(MainActivity.this));
        }


        listView = (ListView) findViewById(R.id.main_list);
        // activity_main is handed to ArrayAdapter only as its default row layout; because
        // MenuAdapter overrides getView, every row is built from list_item instead.
        MenuAdapter menuAdapter = new MenuAdapter(this, R.layout.activity_main, menuItems);
        listView.setAdapter(menuAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent;

                // Positions 1 to 32 all open App_Activity with "name" set to the row label and
                // "val" set to position minus one. Example: position 12, the fever row, sends val
                // 11. Positions 0 and 33 to 38 open other screens or system choosers.
                switch (position) {
                    case 0:
                       intent=new Intent(MainActivity.this,Contact.class);
                        startActivity(intent);
                    break;
                    case 1:

                        intent = new Intent(MainActivity.this,App_Activity.class);//Home Remedies Tips for Asthma in kids
                        // getItemAtPosition returns the adapter's String for that row, so "name"
                        // carries exactly the label shown in menuItems.
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 0);
                        startActivity(intent);

                        break;
                    case 2:

                        intent = new Intent(MainActivity.this,App_Activity.class);//Baby common cold & cough Flu
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 1);
                        startActivity(intent);

                        break;
                    case 3:

                        intent = new Intent(MainActivity.this,App_Activity.class);//Tips for Baby  Stomach  Pain and Constipation Remedies
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 2);
                        startActivity(intent);

                        break;
                    case 4:
                        intent = new Intent(MainActivity.this,App_Activity.class); //Help Tips for Baby Ear Pain and Ear Infection
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 3);
                        startActivity(intent);

                        break;
                    case 5:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Tips for Baby Rashes Acne Skin Allergy & Infection
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 4);
                        startActivity(intent);

                        break;
                    case 6:

                        intent = new Intent(MainActivity.this,App_Activity.class);  //Childrens Viral infection and  Bronchitis in babies
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 5);
                        startActivity(intent);

                        break;
                    case 7:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Causes & Treatment help tips for baby Chicken Pox
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 6);
                        startActivity(intent);

                        break;

                    case 8:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Healthy and  obesity eating habits for fat kids
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 7);
                        startActivity(intent);

                        break;
                    case 9:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Tips for childhood Arthritis & juvenile Arthritis JA
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 8);
                        startActivity(intent);

                        break;
                    case 10:
                        intent = new Intent(MainActivity.this,App_Activity.class);   //Lorsatra in Babies & infantile lorsatra Treatment Help tips
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 9);
                        startActivity(intent);

                        break;
                    case 11:
                        intent = new Intent(MainActivity.this,App_Activity.class);  // Home Remedies Tips for Eczema in babies
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 10);
                        startActivity(intent);

                        break;
                    case 12:
                        intent = new Intent(MainActivity.this,App_Activity.class);   //Kids Fever & high Fever Treatment help tips
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 11);
                        startActivity(intent);

                        break;
                    case 13:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Hand Foot & Mouth Disease HFMD Help tips for Kids
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 12);
                        startActivity(intent);

                        break;
                    case 14:
                        intent = new Intent(MainActivity.this,App_Activity.class);   //Help tips for Baby Acid Reflux & GER in Infants
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 13);
                        startActivity(intent);

                        break;
                    case 15:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Infant Diarrhea & Stomach Infection in Kids
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 14);
                        startActivity(intent);

                        break;
                    case 16:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Kids Dental cavity & Oral Health Tooth Decay  help tips
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 15);
                        startActivity(intent);

                        break;
                    case 17:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Help Tips for  Listeriosis Food Poisoning & Listeria Infection
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 16);
                        startActivity(intent);

                        break;
                    case 18:
                        intent = new Intent(MainActivity.this,App_Activity.class);   //Causes and Treatment help tips for Measles Rashes in Babies
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 17);
                        startActivity(intent);

                        break;
                    case 19:
                        intent = new Intent(MainActivity.this,App_Activity.class); //Pneumonia  & Lung Infection help  tips in kids
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 18);
                        startActivity(intent);

                        break;
                    case 20:
                        intent = new Intent(MainActivity.this,App_Activity.class);   //Respiratory Syncytial Virus (RSV) infection  in Kids
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 19);
                        startActivity(intent);

                        break;
                    case 21:
                        intent = new Intent(MainActivity.this,App_Activity.class);  // Help tips for Vomiting in Kids
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 20);
                        startActivity(intent);

                        break;
                    case 22:
                        intent = new Intent(MainActivity.this,App_Activity.class);   //Botulism Help tips and Prevention Remedies
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 21);
                        startActivity(intent);

                        break;

                    case 23:
                        intent = new Intent(MainActivity.this,App_Activity.class);   //Diarrhea and Dehydration Help tips for Babies & Adults
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 22);
                        startActivity(intent);
                        break;

                    case 24:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Salmonellosis Food Poisoning and Infection tips
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 23);
                        startActivity(intent);

                        break;
                    case 25:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Staphylococcal Food Poisoning Infection Help tips
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 24);
                        startActivity(intent);

                        break;
                    case 26:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Cholera Infection Causes Symptoms Treatment & Help
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 25);
                        startActivity(intent);

                        break;
                    case 27:
                        intent = new Intent(MainActivity.this,App_Activity.class);  //Tetanus Infection Symptoms Treatment & Help
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 26);
                        startActivity(intent);

                        break;
                    case 28:
                        intent = new Intent(MainActivity.this,App_Activity.class); //Diet & Help for Anorexia Nervosa
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 27);
                        startActivity(intent);

                        break;
                    case 29:
                        intent = new Intent(MainActivity.this,App_Activity.class); //Food Poisoning & Food Borne Diseases Help
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 28);
                        startActivity(intent);

                        break;
                    case 30:
                        intent = new Intent(MainActivity.this,App_Activity.class);    //Diet Tips for Hepatitis
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 29);
                        startActivity(intent);

                        break;

                    case 31:
                        intent = new Intent(MainActivity.this,App_Activity.class);    //Diet Tips for Jaundice
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 30);
                        startActivity(intent);

                        break;

                    case 32:
                        intent = new Intent(MainActivity.this,App_Activity.class);   // Diet Tips for Lactose Intolerance
                        intent.putExtra("name", listView.getItemAtPosition(position).toString());
                        intent.putExtra("val", 31);
                        startActivity(intent);

                        break;

                    case 33:

                        // Order receives the integer extra 1 under the key "put".
                        intent = new Intent(MainActivity.this,Order.class);  // for ordering diet chart
                        intent.putExtra("put", 1);
                        startActivity(intent);

                        break;

                    case 34:

                        intent = new Intent(MainActivity.this,Consult.class);  // for consulting a dietician
                        // Consult receives the integer extra 1 under the key "putt", a different
                        // key from the one Order gets.
                        intent.putExtra("putt", 1);
                        startActivity(intent);

                        break;
                    case 35:

                        // Opens the pro-features screen with no extras.
                        Intent prof = new Intent(MainActivity.this,AllProfeatures.class);
                        startActivity(prof);
                        break;

                    case 36:

                        // Opens the gifts screen with no extras.
                        Intent gift = new Intent(MainActivity.this,GiftActivity.class);
                        startActivity(gift);
                        break;

                    case 37:

                        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that
                        // handle mailto links; the recipient, subject and body are filled in
                        // through the extras below.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@kidsapp.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App:"+getResources().getString(R.string.app_name));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear kidsapp.example Technical Support,\nI downloaded your App "+getResources().getString(R.string.app_name)+" and have following Query:");

                        // When no installed app can take the intent, startActivity throws
                        // ActivityNotFoundException, which is caught here and turned into a short
                        // toast instead of a crash.
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 38:

                        // Shares plain text built from the app_name and applink string resources,
                        // so changing either resource changes the shared message.
                        Intent shareintent = new Intent(Intent.ACTION_SEND);
                        shareintent.setType("text/plain");
                        // FLAG_ACTIVITY_NEW_DOCUMENT asks the system to open the share target as
                        // its own document task rather than inside this task.
                        shareintent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""+getResources().getString(R.string.app_name));
                        shareintent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! Install this Amazing app ''" +getResources().getString(R.string.app_name)+"'' Free from Playstore.\n\n"+getResources().getString(R.string.applink));
                        try {
                            startActivity(Intent.createChooser(shareintent, "Share via!"));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(MainActivity.this.getApplicationContext(),
                                    "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // With 39 rows every position from 0 to 38 has its own case, so this branch
                    // only runs if the list grows beyond the switch.
                    default:
                        break;
                }


            }
        });


    }

    /**
     * Non-static inner class, so it reads the outer menuItems and menuIcons arrays and uses the
     * activity's layout inflater directly.
     */
    public class MenuAdapter extends ArrayAdapter<String>{

        public MenuAdapter(Context context, int resource, String[] items){
            super(context,resource,items);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new list_item row is inflated on every call with no parent, and the recycled
            // convertView is not reused, so each row's contents are set from scratch below.
            View view = getLayoutInflater().inflate(R.layout.list_item,null);

            TextView names = (TextView) view.findViewById(R.id.names);
            ImageView icon = (ImageView) view.findViewById(R.id.icon);

            ImageView pro=(ImageView)view.findViewById(R.id.pro);

            // Label and icon are looked up with the same position, which is why the two arrays
            // must stay aligned and equal in length.
            names.setText(menuItems[position]);
            icon.setImageResource(menuIcons[position]);
            // The pro badge is hidden on every row, whatever the value of proLock.
            pro.setVisibility(View.GONE);


            return view;
        }
    }

    /**
     * super.onBackPressed is never called, so the back key alone never closes this screen; closing
     * happens only through finishAffinity in the exit dialog. Example: with exitState 0 and
     * paymentChecked true, the first press shows the loaded ad, or the dialog if interstitialAd is
     * null, and every later press shows the dialog. With exitState 0 and paymentChecked false, the
     * first press shows nothing and only sets exitState to 2.
     */
    @Override
    public void onBackPressed() {

        if (exitState==0)
        {
            if (paymentChecked)
            {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                } else {
                    showExitDialog();
                }
                // Both this assignment and the one after it set 2, so any press that takes the
                // exitState 0 path leaves later presses going to the exit dialog.
                exitState=2;
            }
            exitState=2;
        }
        else
        {
            // With exitState 2 every back press opens a new exit dialog.
            showExitDialog();
        }

    }

    /**
     * Only the "Yes" button closes the app; "No" has an empty listener and only dismisses the
     * dialog, leaving exitState unchanged.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to close this Application?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // exitState is reset to 0 before finishAffinity, which finishes this activity and
                // every activity below it in the same task.
                exitState=0;
                finishAffinity();    }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });


        builder.create().show();
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass; no listeners or ads are released here.
        super.onDestroy();
    }

    /**
     * Runs on every return to this screen, after onCreate and after each visit to another screen.
     * exitState becomes 0 only when paymentChecked is true and a network is active. Example: after
     * a purchase clears "check" it is always 2, so back presses go straight to the exit dialog.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLock = proPrefs.getBoolean("lock",true);
        paymentPrefs=getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked=paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        savedKey = myPrefs.getInt("key", savedKey);

        // Logs under the tag "ContentValues" a message such as "ctrue" while pro features are
        // still locked.
        Log.d("ContentValues","c"+proLock);

        if ((paymentChecked) && isNetworkAvailable())
        {
            exitState=0;
        }
        else
        {
            exitState=2;
        }
        // The superclass onStart is called only after the preference values and exitState have
        // been refreshed.
        super.onStart();
    }



    /**
     * Treats the device as online whenever getActiveNetworkInfo returns a non-null network,
     * without asking whether that network is actually connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Each case is chosen by the integer in billingResult.a, using the codes noted on each case;
     * codes with no case of their own fall through to default without changing any state.
     */
    @Override
    public void d(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.a) {
            case 0: // purchase completed
                // One flag is cleared per purchase, in a fixed order. Example: on a fresh install
                // ("check" true, "lock" true) the first completed purchase sets "check" to false
                // and leaves the lock; a second one sets "lock" to false. Once both are false a
                // further purchase changes no flag.
                if (paymentChecked)
                {
                    // The payment flag is written with apply, which saves in the background, while
                    // the pro lock below uses commit, which writes before returning; the in-memory
                    // field is updated in both cases.
                    paymentPrefs.edit().putBoolean("check",false).apply();
                    paymentChecked=false;
                }
                else
                {
                    if (proLock)
                    {
                        proPrefs.edit().putBoolean("lock",false).commit();
                        proLock=false;
                    }
                }
                // Finishing and relaunching with the same intent makes the new instance read the
                // updated flags in onCreate, so the interstitial load is skipped after the payment
                // flag is cleared.
                MainActivity.this.finish();
                startActivity(getIntent());
                // The consume loop still runs on this finishing instance after the relaunch has
                // been requested, using this instance's billingClient.
                for (Purchase purchase : purchases) {
                    // Consume every purchase in the purchased state (1)
                    if (purchase.b()==1) {

                        String purchaseToken = purchase.c();
                        // A purchase without a token throws here, which ends the loop and leaves
                        // any later purchases in the list unconsumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        // The consume request carries only the purchase token; the result is
                        // reported to MainProPurchaseListener, which is given this activity.
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;

                        MainProPurchaseListener listener = new MainProPurchaseListener(MainActivity.this);
                        billingClient.a(consumeParams, listener);
                    }
                }


                break;
            // Updates the same flags as a completed purchase, but neither restarts the activity
            // nor consumes anything, so the new values reach the list screen through the updated
            // fields and the next onCreate or onStart.
            case 7: // item already owned: unlock as if just purchased
                if (paymentChecked)
                {
                    paymentPrefs.edit().putBoolean("check",false).apply();
                    paymentChecked=false;
                }
                else
                {
                    if (proLock)
                    {
                        proPrefs.edit().putBoolean("lock",false).commit();
                        proLock=false;
                    }
                }
                break;
            // A cancelled flow leaves both preference flags and exitState untouched.
            case 1: // user cancelled
                break;
            default:
                break;
        }
    }
}
