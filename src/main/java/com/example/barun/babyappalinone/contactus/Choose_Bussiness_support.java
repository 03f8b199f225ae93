/*
 * Sets up the chooseoption screen. The back button and four layout rows each get a
 * ChooseClickListener that holds this activity and an index from 0 to 4. chooseKey is kept from
 * the "Choose" preferences, and the support and business keys are read only into locals. The ad
 * container and row go to u.a only when the "payment" flag is true, which is also its default.
 * onStart reads chooseKey again, so it matches the stored value each time the screen becomes
 * visible.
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

import r1.ChooseClickListener;

public class Choose_Bussiness_support extends Activity {
    public static final int DEFAULT_STATE = 0;
    public FrameLayout adContainer;
    public LinearLayout firstLayout, secondLayout, thirdLayout, adLayout, fourthLayout;
    /**
     * Mirrors "Choosekey" in the "Choose" file and is 0 if nothing is stored. It is the only
     * preference key this class keeps in a field.
     */
    public int chooseKey;

    public boolean isPaymentChecked;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooseoption);

        // Field names don't match click indices: back gets 0, secondLayout 1, thirdLayout 2,
        // firstLayout 3 and fourthLayout 4.
        thirdLayout = findViewById(R.id.saleTypeCatLayout);
        secondLayout = findViewById(R.id.SupportServicesBack);
        firstLayout = findViewById(R.id.isolateback);
        fourthLayout = findViewById(R.id.isolat);

        SharedPreferences paymentPref = getSharedPreferences("payment", MODE_PRIVATE);
        isPaymentChecked = paymentPref.getBoolean("check",true);

        SharedPreferences choose = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseKey = choose.getInt("Choosekey", 0);

        SharedPreferences support = getSharedPreferences("Support", MODE_PRIVATE);
        int supportKey = support.getInt("Supportkey", 0);

        SharedPreferences business = getSharedPreferences("Business", MODE_PRIVATE);
        int businessKey = business.getInt("Businesskey", 0);

        ImageView backImage = findViewById(R.id.backButton);
        backImage.setOnClickListener(new ChooseClickListener(this,0));

        secondLayout.setOnClickListener(new ChooseClickListener(this,1));

        thirdLayout.setOnClickListener(new ChooseClickListener(this,2));

        firstLayout.setOnClickListener(new ChooseClickListener(this,3));

        adLayout = findViewById(R.id.adViewBottomLayout);
        // The ad row starts hidden, so with the payment flag false it stays hidden.
        adLayout.setVisibility(View.GONE);

        adContainer = findViewById(R.id.admobContainer);


        if (isPaymentChecked == true) {

            u.a(this,
                    adContainer,
                    adLayout);
        }
        // The fourth row gets its listener after the ad call, with index 4.
        fourthLayout.setOnClickListener(new ChooseClickListener(this,4));
    }




    @Override
    public final void onStart() {
        SharedPreferences choose = getSharedPreferences("Choose", MODE_PRIVATE);
        chooseKey = choose.getInt("Choosekey", 0);

        SharedPreferences support = getSharedPreferences("Support", MODE_PRIVATE);
        int supportKey = support.getInt("Supportkey", 0);

        SharedPreferences business = getSharedPreferences("Business", MODE_PRIVATE);
        int businessKey = business.getInt("Businesskey", 0);
        // The reads run before super.onStart, as in the other contact screen.
        super.onStart();
    }


}
