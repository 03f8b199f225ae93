/*
 * Shows a feedback or business-enquiry form whose heading and prompt depend on values saved by
 * earlier screens. It reads Choosekey and Businesskey from shared preferences and picks one of
 * four heading and prompt pairs from them. It then passes this activity with an index to each
 * click and touch listener: the back arrow, two layouts and the scroll view. onStart re-reads the
 * same preferences into the public fields each time the screen becomes visible.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.barun.babyappalinone.R;

import b.w.u;

import listeners.FeedbackClickListener;
import touch.ScrollTouchListener;

public class FeedBack extends Activity {
    public EditText edittext;
    public RelativeLayout relativeLayout, relativeLayout1;
    public SharedPreferences sp1;
    public int choice, businessintent;
    public String text;
    public TextView textView, textView1;
    public LinearLayout progressbar;
    public FrameLayout adcontainerview;
    /**
     * Read from the payment preferences with a default of true, so the banner step runs unless
     * "check" was stored as false.
     */
    public boolean showbanner;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        relativeLayout = (RelativeLayout) findViewById(R.id.relative);
        edittext = (EditText) findViewById(R.id.firstLine);
        textView = (TextView) findViewById(R.id.pdo_text3);
        textView1 = (TextView) findViewById(R.id.pdo_productname);

        showbanner = getSharedPreferences("payment", Context.MODE_PRIVATE).getBoolean("check", true);

        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.relative7);

        //This is for reading the sp to know which option was chosen


        choice = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);

        getSharedPreferences("Support", MODE_PRIVATE).getInt("Supportkey", 0);

        // Businesskey picks the business sub-type; only the values 1 to 3 matter, and only when
        // Choosekey is 1.
        businessintent = getSharedPreferences("Business", MODE_PRIVATE).getInt("Businesskey", 0);

        //This is for to get the stored data

        text = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).getString("TextKEY", "");

        sp1 = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        sp1.getString("IssueTextKEY", "");
        sp1.getString("OrderTextKEY", "");

        ((ImageView) findViewById(R.id.arrow_back)).setOnClickListener(new FeedbackClickListener(this, 0));

        //Setting the heading and the text for the chosen enquiry
        if (businessintent == 1 && choice == 1) {
            textView1.setText("Business Enquiry ");

            textView.setText("I want to sell your products and want to earn commission");
        } else {
            if (businessintent == 2 && choice == 1) {
                textView1.setText("Business Enquiry ");

                textView.setText("I am interested in Reseller partnership opportunities");
            } else {
                if (businessintent == 3 && choice == 1) {
                    textView1.setText("Business Enquiry ");

                    textView.setText("Enquiry details");
                } else {
                    // Reached for every choice other than 1, and for choice 1 with a business type
                    // outside 1 to 3, including the default 0 when nothing was stored.
                    textView1.setText("Feedback or suggestion");

                    textView.setText("Feedback or suggestion");

                }
            }
        }


        relativeLayout1 = (RelativeLayout) findViewById(R.id.relative2);
        // The indices 0, 1 and 2 tell apart the three click targets that share the
        // FeedbackClickListener class.
        relativeLayout1.setOnClickListener(new FeedbackClickListener(this, 1));

        relativeLayout.setOnClickListener(new FeedbackClickListener(this, 2));

        progressbar = (LinearLayout) findViewById(R.id.progress_bar);
        // The bar is hidden before the banner check, so it starts hidden even when showbanner is
        // false.
        progressbar.setVisibility(View.GONE);

        adcontainerview = findViewById(R.id.ad_view_container);
        if (showbanner) {

            u.a(this, adcontainerview, progressbar);

        }

        /*This listener is invoked when the scroll view is touched*/

        NestedScrollView nestedScrollView = findViewById(R.id.scroller1);
        // Index 2 selects this screen's handling inside the shared ScrollTouchListener, which the
        // order-details screen uses with index 1.
        nestedScrollView.setOnTouchListener(new ScrollTouchListener(this, 2));

    }

    /**
     * Runs after onCreate and again on every return to this screen, re-reading the choice, the
     * business type and the stored text so that the public fields hold the latest preference
     * values.
     */
    @Override
    public final void onStart() {
        //Getting the shared preferences
        choice = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);
        getSharedPreferences("Support", MODE_PRIVATE).getInt("Supportkey", 0);
        businessintent = getSharedPreferences("Business", MODE_PRIVATE).getInt("Businesskey", 0);
        text = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).getString("TextKEY", "");

        sp1 = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        sp1.getString("IssueTextKEY", "");
        sp1.getString("OrderTextKEY", "");


        super.onStart();
    }
}
