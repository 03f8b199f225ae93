package com.example.barun.babyappalinone.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import listeners.EnquiryClickListener;
import listeners.EnquiryTouchListener;

/**
 * Screen with two alternative layouts, relativeLayout1 and relativeLayout2. The "Choosekey" value
 * chooses which one shows first.
 */
public class Enquiry_message extends Activity {
    public EditText edittext, message1;
    public RelativeLayout relativeLayout1, relativeLayout2, relativelayout, relativelayout8;
    public RadioButton yes, no;
    public SharedPreferences sp1;
    public final String notPurchased = "No, I have not purchased yet.";
    public String issue, order;
    public int purchased, in;
    public int state = 0;
    public int yesno = 1;
    public RelativeLayout relativeLayout7, relativeLayout3, relativeLayout6;
    public LinearLayout progressbar;
    public FrameLayout adcontainerview;
    public boolean showbanner;
    /*This method will run at that time when the mobile hardware back button is clicked.
    It goes back from the second layout to the first one, otherwise it closes this screen.*/


    @Override
    public final void onBackPressed() {
        // state starts at 0 and this method only ever sets it to 1. Only state 2 makes back switch
        // layouts instead of closing the screen.
        if (purchased == 4) {
            if (state == 2) {
                state = 1;
                relativeLayout1.setVisibility(View.VISIBLE);
                relativeLayout2.setVisibility(View.GONE);

            } else {
                finish();
            }
        } else {
            // For 5, back always closes, even when state is 2.
            if (purchased == 5) {
                finish();

            } else {

                // Every other value, including the default 0, brings relativeLayout2 back.
                if (state == 2) {
                    state = 1;
                    relativeLayout1.setVisibility(View.GONE);
                    relativeLayout2.setVisibility(View.VISIBLE);


                } else {
                    finish();
                }
            }
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mail_diet);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.relative5);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relative6);
        relativelayout = (RelativeLayout) findViewById(R.id.relativematical);
        relativelayout8 = (RelativeLayout) findViewById(R.id.relative1);
        edittext = (EditText) findViewById(R.id.firstLine);
        message1 = (EditText) findViewById(R.id.email_orderid1);

        // Defaults to true, so the banner shows unless "check" was stored as false.
        showbanner = getSharedPreferences("payment", Context.MODE_PRIVATE).getBoolean("check", true);

        /*Getting shared preference to know from which screen this screen has been opened*/

        purchased = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);

        relativeLayout6 = (RelativeLayout) findViewById(R.id.relativea);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(R.id.relative8);
        yes = (RadioButton) findViewById(R.id.radioyes);
        no = (RadioButton) findViewById(R.id.radiono);
        relativeLayout3 = (RelativeLayout) findViewById(R.id.relative);
        relativeLayout7 = (RelativeLayout) findViewById(R.id.relativematical3);

        getIntent().getIntExtra("in", 0);

        //Getting from which intent this screen is called.
        in = getIntent().getIntExtra("intent", 0);

        /*Showing the layout that fits the screen this one was opened from*/

        if (purchased == 4 || purchased == 5) {
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);

        } else {
            relativeLayout1.setVisibility(View.GONE);
            relativeLayout2.setVisibility(View.VISIBLE);
        }

        /*Reading the values which were entered on the earlier screens*/

        sp1 = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issue = sp1.getString("IssueTextKEY", "");

        order = sp1.getString("OrderTextKEY", "");

        //Reading whether the user has answered yes or no

        yesno = getSharedPreferences("yesNo", MODE_PRIVATE).getInt("yesNokey", 0);

        /*These listeners are invoked when the scroll views are touched*/
        NestedScrollView nestedScrollView = findViewById(R.id.scroller1);
        nestedScrollView.setOnTouchListener(new EnquiryTouchListener(this, 0));

        NestedScrollView nestedScrollView1 = findViewById(R.id.scroller);
        nestedScrollView1.setOnTouchListener(new EnquiryTouchListener(this, 1));

/*setOnClickListener method will help us when anyone clicks this button then this method will run */

        ((ImageView) findViewById(R.id.arrow_back)).setOnClickListener(new EnquiryClickListener(this, 0));

        relativeLayout3.setOnClickListener(new EnquiryClickListener(this, 1));

        relativeLayout7.setOnClickListener(new EnquiryClickListener(this, 2));

        relativelayout.setOnClickListener(new EnquiryClickListener(this, 3));

        relativelayout8.setOnClickListener(new EnquiryClickListener(this, 4));

        /*Showing the order id layout only when "yes" is checked*/

        if (yes.isChecked()) {
            relativeLayout6.setVisibility(View.VISIBLE);
            relativelayout.setVisibility(View.VISIBLE);
        } else {
            // When "no" is selected, relativelayout keeps whatever visibility the layout gave it.
            relativeLayout6.setVisibility(View.GONE);
        }

        yes.setOnClickListener(new EnquiryClickListener(this, 5));
        no.setOnClickListener(new EnquiryClickListener(this, 6));

        progressbar = (LinearLayout) findViewById(R.id.progress_bar);
        // The bar is hidden first and then handed to the ad helper u.a along with the container.
        progressbar.setVisibility(View.GONE);

        adcontainerview = findViewById(R.id.ad_view_container);
        if (showbanner) {

            u.a(this, adcontainerview, progressbar);

        }

    }

    @Override
    public final void onStart() {

        // These values are read again on every start, so changes made on a later screen show up on
        // return. The reads happen before super.onStart.
        showbanner = getSharedPreferences("payment", Context.MODE_PRIVATE).getBoolean("check", true);

        sp1 = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issue = sp1.getString("IssueTextKEY", "");
        order = sp1.getString("OrderTextKEY", "");
        yesno = getSharedPreferences("yesNo", MODE_PRIVATE).getInt("yesNokey", 0);


        super.onStart();
    }


}
