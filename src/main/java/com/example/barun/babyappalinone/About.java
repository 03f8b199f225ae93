/*
 * Shows an information screen with back, email, website and tech-support actions, and shows a
 * banner ad plus a second ad area while the "check" flag in the "payment" preferences is still
 * true. onCreate and onStart both reread that flag into purchaseCheck. The activity passes itself
 * twice when it builds a b_2, then hands a SetupHandler to that object's e method. d, the method
 * this class implements for i, clears the flag when billingResult.a is 0 or 7. When it is 0, d
 * also reopens MainActivity and sends each purchase whose b() is 1 to billingClient.a, together
 * with a ConsumeHandler.
 */
package com.example.barun.babyappalinone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import b.w.u;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.ConsumeHandler;
import app.callbacks.SetupHandler;

import com.OneLife2Care.KidsHealthDiet.R;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class About extends AppCompatActivity implements i {
    public FrameLayout mFl_AdPlaceholder;
    public SharedPreferences sharedPreferences;
    /**
     * Cached "check" value from the "payment" preferences; true, which is also the default when
     * the key was never written, means onCreate requests ads.
     */
    public boolean purchaseCheck;
    public AdView mAdView;
    public LinearLayout linearads1;
    public LinearLayout crossAdsLayout1;
    public LinearLayout crossAdsLayout2;
    public LinearLayout linearads2;
    public TextView textView_mail;
    public TextView website,techsupport;
    public ImageView imageView;

    public a_2 billingClient;

    /**
     * Branches on billingResult.a. On 0 it clears the flag, closes this screen, opens MainActivity
     * and then walks the purchase list. On 1 it does nothing, on 7 it only clears the flag, and
     * any other value is ignored.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        switch(billingResult.a)

        {
            case 0:
                if (purchaseCheck) {
                    // apply() writes to disk in the background, so the field is set right away to
                    // keep reads in this instance consistent with the new value.
                    sharedPreferences.edit().putBoolean("check", false).apply();
                    purchaseCheck = false;
                }
                // finish() only marks the activity to close; the MainActivity launch and the token
                // loop below still run after it.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                for (h purchase : purchases) {
                    // state 1: the purchase is complete and gets consumed
                    switch (purchase.b()) {
                        case 1:
                            String purchaseToken=purchase.c();
                            // A missing token throws out of d before anything is sent, and any
                            // purchases later in the list are not processed.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            // The token is the only value placed in the f instance before it goes
                            // to billingClient.a with a ConsumeHandler bound to this activity.
                            f consumeParams = new f();
                            consumeParams.a=purchaseToken;
                            ConsumeHandler consumeResponseListener = new ConsumeHandler(this);
                            billingClient.a(consumeParams, consumeResponseListener);
                            break;
                    }
                }
                break;
            case 1:
                break;
            // Clears the flag the same way as 0, but does not close the screen or look at the
            // purchase list.
            case 7:
                if (purchaseCheck) {
                    sharedPreferences.edit().putBoolean("check", false).apply();
                    purchaseCheck = false;
                }

                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The file name and key must match what onStart reads and what d writes; if they differ,
        // the ads branch keeps using the default true.
        sharedPreferences = getSharedPreferences("payment", MODE_PRIVATE);
        purchaseCheck = sharedPreferences.getBoolean("check", true);

        imageView=findViewById(R.id.back);
        textView_mail=findViewById(R.id.mail);
        website=findViewById(R.id.website);
        techsupport=findViewById(R.id.techsupport);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textView_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare "mailto:" URI keeps the chooser to mail handlers; the
                // recipient, subject and body travel as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("User Enquiry from App:").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support," + "\n" + "I downloaded your App "+getResources().getString(R.string.app_name)+" and have following Query:");


                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.appsupport.example");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(likeIng);
            }
        });


        techsupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(About.this,TechnicianActivity.class);
                startActivity(intent);
            }
        });

        crossAdsLayout1 = findViewById(R.id.AdsCross1);
        crossAdsLayout2 = findViewById(R.id.AdsCross2);
        linearads1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden. linearads1 appears only in onAdLoaded, and linearads2
        // is only ever passed to u.a.
        linearads1.setVisibility(View.GONE);
        linearads2 = findViewById(R.id.linearads2);
        linearads2.setVisibility(View.GONE);

        billingClient = new b_2(null, true, this, this);
        billingClient.e(new SetupHandler(About.this));

        crossAdsLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        crossAdsLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Ads are set up only while the flag is true, so once d clears it, a later launch of this
        // screen leaves mAdView and mFl_AdPlaceholder null.
        if (purchaseCheck) {
            mAdView = findViewById(R.id.adView1);
            // the banner stays hidden until the ad listener shows it
            mAdView.setVisibility(View.GONE);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);
                    linearads1.setVisibility(View.VISIBLE);
                }

            });


            mFl_AdPlaceholder = findViewById(R.id.fl_adplaceholder);
            u.a(this, mFl_AdPlaceholder,linearads2);

        }
    }
    /**
     * Rereads the flag each time the screen becomes visible; it only updates the fields and does
     * not add or remove ad views already set up.
     */
    @Override
    public void onStart() {
        super.onStart();
        sharedPreferences = getSharedPreferences("payment", MODE_PRIVATE);
        purchaseCheck = sharedPreferences.getBoolean("check", true);

    }
    @Override
    public void onDestroy() {
        // mAdView is null when onCreate skipped the ad branch, hence the check before destroy.
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
    }
}
