/*
 * Shows a dietician contact form from the dietychartform layout, with five text fields, two radio
 * buttons and four option rows. Each clickable view gets a DieticianClickListener holding this
 * activity and an index from 0 to 6. showFillDetailsDialog shows an OK alert whose button listener
 * is built with code 5. formStep drives a two-step flow: at step 2 the back key returns to the
 * form, and at any other step it closes the screen. The ad views go to u.a only when the "payment"
 * flag is true.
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
import android.widget.TextView;

import com.example.barun.babyappalinone.R;

import b.w.u;

import r1.DieticianClickListener;

public class ContactDietician extends Activity {

    public static final int DEFAULT_STATE = 0;
    public LinearLayout confirmLayout, adLayout, formLayout;
    public TextView titleText;
    public EditText nameField, phoneField, emailField, addressField, messageField;
    public RadioButton radioOption1, radioOption2;
    public RelativeLayout  option1Layout, option2Layout, option3Layout, option4Layout;
    /**
     * Starts at 0. Within this class it is only changed in onBackPressed, from 2 to 1.
     */
    public  int formStep;
    public FrameLayout adContainer;
    public boolean isPaymentChecked;

    /**
     * Each call builds and shows a new dialog, so repeated calls show separate dialogs.
     */
    public final void showFillDetailsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Fill your Details");
        builder.setMessage("Please enter your details");
        // Details builds the same dialog with code 6 instead of 5.
        builder.setPositiveButton("OK", new DialogOkListener(5));
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dietychartform);

        formLayout = (LinearLayout) findViewById(R.id.aadharCard);
        confirmLayout = (LinearLayout) findViewById(R.id.AHHPatients);
        titleText = (TextView) findViewById(R.id.cancelSubscriptionText);


        ImageView backImage = (ImageView) findViewById(R.id.backButton);
        backImage.setOnClickListener(new DieticianClickListener(this,0));


        radioOption1 = (RadioButton) findViewById(R.id.autoUpdateOff);

        radioOption2 = (RadioButton) findViewById(R.id.autoUpdateOn);

        option3Layout = (RelativeLayout) findViewById(R.id.action_settingss);


        option1Layout = (RelativeLayout) findViewById(R.id.feedbackLayout);

        option4Layout = (RelativeLayout) findViewById(R.id.privacyPolicyLayout);

        option2Layout = (RelativeLayout) findViewById(R.id.buildNumberLayout);
        // The payment flag defaults to true when nothing is stored.
        isPaymentChecked = getSharedPreferences("payment", MODE_PRIVATE).getBoolean("check", true);
        nameField = (EditText) findViewById(R.id.manageSubscriptions);
        phoneField = (EditText) findViewById(R.id.linkedDevice);
        emailField = (EditText) findViewById(R.id.account);
        addressField = (EditText) findViewById(R.id.manageRestore);
        messageField = (EditText) findViewById(2131296282);

        // Indices don't follow field names: option1Layout gets 1, option3Layout 2, option2Layout 3
        // and option4Layout 4.
        option1Layout.setOnClickListener(new DieticianClickListener(this,1));

        option3Layout.setOnClickListener(new DieticianClickListener(this,2));

        option2Layout.setOnClickListener(new DieticianClickListener(this,3));

        option4Layout.setOnClickListener(new DieticianClickListener(this,4));

        adLayout = (LinearLayout) findViewById(R.id.adViewBottomLayout);
        // Hidden before the payment check, so the ad row stays hidden when the flag is false.
        adLayout.setVisibility(View.GONE);

        adContainer = (FrameLayout) findViewById(R.id.admobContainer);

        if (isPaymentChecked == true) {

            u.a(this,
                    adContainer,
                    adLayout);
        }


        // The first option is selected at start. setChecked does not fire an OnClickListener, so
        // listener 5 does not run here.
        radioOption1.setChecked(true);
        radioOption1.setOnClickListener(new DieticianClickListener(this,5));


        radioOption2.setOnClickListener(new DieticianClickListener(this,6));
    }



    @Override
    public final void onBackPressed() {
        // Example: at step 2 the form and title reappear, the confirm view hides and the step
        // becomes 1. At step 0 or 1 the activity finishes.
        if (formStep == 2) {
            formStep = 1;
            confirmLayout.setVisibility(View.GONE);
            formLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
        }  else {
            finish();
        }
    }
}
