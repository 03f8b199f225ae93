/*
 * Builds a contact screen from the emailus layout and gives the back button and three option rows
 * one listener type each, told apart by an index: 0 for back and 1 to 3 for the rows. It reads
 * integer keys from the "Choose", "Support" and "Business" preference files and the "payment"
 * flag. A stored nonzero support key is reset to 0. The ad views are passed to u.a only when the
 * flag is true. onStart reads the keys again each time the screen becomes visible, so the fields
 * pick up values stored after onCreate.
 */
package com.example.barun.babyappalinone.contactus;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.barun.babyappalinone.R;

import b.w.u;

import r1.EnquiryClickListener;

public class Business_Enquiry extends Activity {
    public static final int DEFAULT_STATE = 0;
    public FrameLayout adContainer;
    public LinearLayout firstLayout, secondLayout, thirdLayout, adLayout;
    /**
     * Both keys default to 0 when nothing is stored under their names.
     */
    public int supportKey, businessKey;
    public boolean isPaymentChecked;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emailus);

        firstLayout = (LinearLayout) findViewById(2131296257);
        secondLayout = (LinearLayout) findViewById(2131296321);
        thirdLayout = (LinearLayout) findViewById(2131296316);


        SharedPreferences choose = getSharedPreferences("Choose", MODE_PRIVATE);
        int chooseOption = choose.getInt("Choosekey", 0);

        SharedPreferences support = getSharedPreferences("Support", MODE_PRIVATE);
        supportKey = support.getInt("Supportkey", 0);

        SharedPreferences business = getSharedPreferences("Business", MODE_PRIVATE);
        businessKey = business.getInt("Businesskey", 0);

        ImageView backImage = (ImageView) findViewById(R.id.backButton);
        backImage.setOnClickListener(new EnquiryClickListener(this,0));

        SharedPreferences paymentPref = getSharedPreferences("payment", MODE_PRIVATE);
        // The flag defaults to true, so when nothing has been stored yet the ad branch below runs.
        isPaymentChecked = paymentPref.getBoolean("check",true);

        // A nonzero support key is used only once. For example, a stored 3 sets both the field and
        // the stored value to 0, so the next onStart reads 0.
        if (supportKey != 0) {
            supportKey = 0;
            SharedPreferences btlDetailshared = getSharedPreferences("Support", MODE_PRIVATE);
            SharedPreferences.Editor editor = btlDetailshared.edit();
            editor.putInt("Supportkey", supportKey);

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the read in onStart already sees 0.
            editor.apply();
        }
        firstLayout.setOnClickListener(new EnquiryClickListener(this,1));

        secondLayout.setOnClickListener(new EnquiryClickListener(this,2));

        thirdLayout.setOnClickListener(new EnquiryClickListener(this,3));

        adLayout = (LinearLayout) findViewById(R.id.adViewBottomLayout);
        // The ad row is hidden before the payment check, so it stays hidden when the flag is
        // false.
        adLayout.setVisibility(View.GONE);

        adContainer = (FrameLayout) findViewById(R.id.admobContainer);


        if (isPaymentChecked == true) {
            u.a(this,
                    adContainer,
                    adLayout);
        }

    }




    @Override
    public final void onStart() {
        SharedPreferences choose = getSharedPreferences("Choose", MODE_PRIVATE);
        int chooseOption = choose.getInt("Choosekey", 0);

        SharedPreferences support = getSharedPreferences("Support", MODE_PRIVATE);
        supportKey = support.getInt("Supportkey", 0);

        SharedPreferences business = getSharedPreferences("Business", MODE_PRIVATE);
        businessKey = business.getInt("Businesskey", 0);

        // The preference reads happen before super.onStart, so the fields are current when the
        // start callback runs.
        super.onStart();
    }


}
