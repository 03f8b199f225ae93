/*
 * Shows one diet-plan page chosen by the integer extra "key" in the starting Intent. onCreate
 * first finds every text, image and section view and overrides the header text. It then hides
 * sections 3 to 7 and the breakfast picture, and lets a switch on the key decide what reappears
 * and which string resources fill the texts. Keys 1 to 5 each pick their own strings. Any other
 * value leaves those views hidden and the texts as the layout gives them. The back icon performs
 * the normal back action and the about icon opens About.
 */
package com.example.barun.babyappalinone.Hepatitis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.About;

public class DietPlan extends Activity{
    public ImageView aboutImage;
    public ImageView backImage;
    public ImageView breakfastImage;

    public TextView weightText;
    public TextView dayNameText;
    public TextView earlyMorningText;
    public TextView breakfastText;
    public TextView midMorningText;
    public TextView lunchText;
    public TextView eveningSnacksText;
    public TextView dinnerText;
    public TextView postDinnerText;

    public LinearLayout section1Layout;
    public LinearLayout section2Layout;
    public LinearLayout section3Layout;
    public LinearLayout section4Layout;
    public LinearLayout section5Layout;
    public LinearLayout section6Layout;
    public LinearLayout section7Layout;
    /**
     * Holds the "key" extra read in onCreate; it is only used to choose a case in the switch.
     */
    public int planKey;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hepatitis_diet_plan);

        weightText =(TextView) findViewById(R.id.text_weightmeasure);
        dayNameText = (TextView) findViewById(R.id.dayname);
        earlyMorningText = (TextView) findViewById(R.id.earlymorning);
        breakfastText = (TextView) findViewById(R.id.breakfast);
        breakfastImage = (ImageView) findViewById(R.id.breakfastimg);
        midMorningText = (TextView) findViewById(R.id.midmorn);
        lunchText = (TextView) findViewById(R.id.lunch);
        eveningSnacksText = (TextView) findViewById(R.id.eveningsnacks);
        dinnerText = (TextView) findViewById(R.id.dinner);
        postDinnerText =(TextView) findViewById(R.id.postdinner);


        // The header text is replaced in code, overriding whatever the layout holds.
        weightText.setText("PRO Features");


        section1Layout = (LinearLayout) findViewById(R.id.ll1);
        section2Layout = (LinearLayout) findViewById(R.id.ll2);
        section3Layout = (LinearLayout) findViewById(R.id.ll3);
        section4Layout = (LinearLayout) findViewById(R.id.ll4);
        section5Layout = (LinearLayout) findViewById(R.id.ll5);
        section6Layout = (LinearLayout) findViewById(R.id.ll6);
        section7Layout = (LinearLayout) findViewById(R.id.ll7);

        aboutImage = (ImageView) findViewById(R.id.imgabout);
        backImage = (ImageView) findViewById(R.id.imgback);

        // Hidden by default so that only key 1 brings them back. Every other key, including
        // unknown ones, keeps these sections and the breakfast picture hidden.
        section3Layout.setVisibility(View.GONE);
        section4Layout.setVisibility(View.GONE);
        section5Layout.setVisibility(View.GONE);
        section6Layout.setVisibility(View.GONE);
        section7Layout.setVisibility(View.GONE);
        breakfastImage.setVisibility(View.GONE);
        // If the extras contain no "key", Bundle.getInt returns 0. No case matches 0, so the page
        // keeps only the default state set above.
        planKey=getIntent().getExtras().getInt("key");

        switch(planKey) {
            // The full-day case hides section 1 and shows sections 2 to 7 and the breakfast
            // picture. It fills the day name and six meal texts from hepatitis_pro10 to
            // hepatitis_pro16 as plain strings.
            case 1:
                section1Layout.setVisibility(View.GONE);
                section2Layout.setVisibility(View.VISIBLE);
                section3Layout.setVisibility(View.VISIBLE);
                section4Layout.setVisibility(View.VISIBLE);
                section5Layout.setVisibility(View.VISIBLE);
                section6Layout.setVisibility(View.VISIBLE);
                section7Layout.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameText.setText(getResources().getString( R.string.hepatitis_pro10));
                breakfastText.setText(getResources().getString( R.string.hepatitis_pro11));
                midMorningText.setText(getResources().getString( R.string.hepatitis_pro12));
                lunchText.setText(getResources().getString( R.string.hepatitis_pro13));
                eveningSnacksText.setText(getResources().getString( R.string.hepatitis_pro14));
                dinnerText.setText(getResources().getString( R.string.hepatitis_pro15));
                postDinnerText.setText(getResources().getString( R.string.hepatitis_pro16));
                break;
            // Keys 2 to 5 only hide section 1 and set the day name and breakfast text. The other
            // meal views keep their layout text, and sections 3 to 7 stay hidden from the defaults
            // above.
            case 2:

                section1Layout.setVisibility(View.GONE);

                dayNameText.setText(getResources().getString( R.string.hepatitis_pro20));
                breakfastText.setText(getResources().getString( R.string.hepatitis_pro21));
                break;
            // From key 3 on, the breakfast string goes through Html.fromHtml, so markup in the
            // resource shows as styled text; key 2 shows its string as is. For key 3: section 1 is
            // hidden, the day name comes from hepatitis_pro30 and the breakfast text is
            // hepatitis_pro31 rendered as HTML.
            case 3:

                section1Layout.setVisibility(View.GONE);

                dayNameText.setText(getResources().getString( R.string.hepatitis_pro30));
                breakfastText.setText(Html.fromHtml(getResources().getString( R.string.hepatitis_pro31)));
                break;
            case 4:

                section1Layout.setVisibility(View.GONE);

                dayNameText.setText(getResources().getString( R.string.hepatitis_pro40));
                breakfastText.setText(Html.fromHtml(getResources().getString( R.string.hepatitis_pro41)));
                break;
            case 5:

                section1Layout.setVisibility(View.GONE);

                dayNameText.setText(getResources().getString( R.string.hepatitis_pro50));
                breakfastText.setText(Html.fromHtml(getResources().getString( R.string.hepatitis_pro51)));
                break;
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
        // Starts About as a new screen on top of this one. The diet page stays underneath, so back
        // returns to it.
        aboutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), About.class);

                startActivity(intent);
            }
        });

    }
}
