/*
 * Builds a form screen from the howtoarrangecradle layout with two text fields, four radio buttons
 * and four layout rows. The back button, the radio buttons and two of the rows each get a
 * DetailsClickListener with this activity and an index from 0 to 6. Two nested scroll views get
 * ScrollTouchListener with indices 0 and 1. As in ContactDietician, showFillDetailsDialog shows an
 * OK alert, here with code 6. The ad views go to u.a only when the "payment" flag is true.
 */
package com.example.barun.babyappalinone.contactus;

import L0.DialogOkListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.example.barun.babyappalinone.R;

import b.w.u;

import r1.DetailsClickListener;
import r1.ScrollTouchListener;

public class Details extends Activity {
    public static final int DEFAULT_STATE = 0;
    public LinearLayout adLayout;
    public EditText nameField, messageField;
    public RadioButton radioOption1, radioOption2, radioOption3, radioOption4;
    public RelativeLayout option1Layout, option2Layout, option3Layout, option4Layout;
    public FrameLayout adContainer;
    public boolean isPaymentChecked;

    public final void showFillDetailsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your details");
        // Same title and message as the dietician screen's dialog; only the listener code differs.
        builder.setPositiveButton("OK", new DialogOkListener(6));
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtoarrangecradle);


        radioOption1 = (RadioButton) findViewById(R.id.autoUpdateOff);
        option4Layout = (RelativeLayout) findViewById(R.id.privacyPolicyLayout);
        option3Layout = (RelativeLayout) findViewById(R.id.buildNumberLayout);

        radioOption2 = (RadioButton) findViewById(R.id.autoUpdateOn);
        radioOption3 = (RadioButton) findViewById(R.id.ratting);
        // The payment flag defaults to true, so ads are set up when nothing is stored.
        isPaymentChecked = getSharedPreferences("payment", MODE_PRIVATE).getBoolean("check", true);

        radioOption4 = (RadioButton) findViewById(R.id.wifiOnly);
        option1Layout = (RelativeLayout) findViewById(2131296308);
        option2Layout = (RelativeLayout) findViewById(2131296309);
        nameField = (EditText) findViewById(2131296310);
        messageField = (EditText) findViewById(2131296311);

        // The first and third radio buttons start checked. setChecked does not trigger
        // OnClickListener, so listeners 1 and 3 don't run at startup.
        radioOption1.setChecked(true);
        radioOption3.setChecked(true);

        ImageView backImage = (ImageView) findViewById(R.id.backButton);
        backImage.setOnClickListener(new DetailsClickListener(this,0));

        // Indices 1 to 4 follow the radio buttons in order, and index 0 goes to the back button.
        radioOption1.setOnClickListener(new DetailsClickListener(this,1));

        radioOption2.setOnClickListener(new DetailsClickListener(this,2));

        radioOption3.setOnClickListener(new DetailsClickListener(this,3));

        radioOption4.setOnClickListener(new DetailsClickListener(this,4));
        // Index 5 goes to option4Layout, while option3Layout gets 6 further down.
        option4Layout.setOnClickListener(new DetailsClickListener(this,5));

        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.restoreSubsScroll);
        // Each scroll view gets its own listener instance, told apart by the index 0 or 1.
        scrollView.setOnTouchListener(new ScrollTouchListener(this, 0));
        NestedScrollView scrollView1 = (NestedScrollView) findViewById(R.id.nestedScrollView);
        scrollView1.setOnTouchListener(new ScrollTouchListener(this, 1));

        option3Layout.setOnClickListener(new DetailsClickListener(this, 6));

        adLayout = (LinearLayout) findViewById(R.id.adViewBottomLayout);
        // The ad row is hidden first, so it stays hidden when the payment flag is false.
        adLayout.setVisibility(View.GONE);

        adContainer = (FrameLayout) findViewById(R.id.admobContainer);

        if (isPaymentChecked == true) {

            u.a(this,
                    adContainer,
                    adLayout);

        }

    }

}
