/*
 * Shows one jaundice diet page, chosen by an integer "key" extra on the launching intent. It fills
 * a fixed set of meal text views from string resources and shows or hides the row groups that hold
 * them. All the work happens in onCreate: it binds the views, hides the optional groups, reads the
 * key once into pageKey, then a switch reveals either a full day's meals or a single titled
 * section. The back and about image buttons are wired last; back returns through onBackPressed and
 * about opens the About screen.
 */
package com.example.barun.babyappalinone.Jaundice;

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

/**
 * The whole content is decided once in onCreate from the launching intent's key; no other method
 * reads or changes the views afterwards.
 */
public class DietPlan extends Activity {

    /**
     * Copy of the "key" extra that selects the switch branch; it is 0 when the extras bundle lacks
     * "key", which falls through to the default branch.
     */
    public int pageKey;
    /**
     * Text views for the sections of a day's plan, in the order a full plan fills them;
     * postDinnerView is only given text for key 1.
     */
    public TextView weightMeasureView, dayNameView, earlyMorningView, breakfastView, midMorningView, lunchView,
            eveningSnacksView, dinnerView, postDinnerView;
    /**
     * aboutButton and backButton are the header image buttons; breakfastImage starts hidden and
     * only the full-plan branches show it.
     */
    public ImageView aboutButton,backButton,breakfastImage;
    /**
     * Row groups toggled per key; layout3 to layout7 start hidden, while layout1 and layout2 keep
     * whatever visibility the layout file gives them until a branch changes them.
     */
    public LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, since those lookups search this layout; without
        // it they return null and the later setText and setVisibility calls throw.
        setContentView(R.layout.jaundice_diet_plan);

        weightMeasureView = (TextView) findViewById(R.id.text_weightmeasure);
        dayNameView = (TextView) findViewById(R.id.dayname);
        earlyMorningView = (TextView) findViewById(R.id.earlymorning);
        breakfastView = (TextView) findViewById(R.id.breakfast);
        breakfastImage = (ImageView) findViewById(R.id.breakfastimg);
        midMorningView = (TextView) findViewById(R.id.midmorn);
        lunchView = (TextView) findViewById(R.id.lunch);
        eveningSnacksView = (TextView) findViewById(R.id.eveningsnacks);
        dinnerView = (TextView) findViewById(R.id.dinner);
        postDinnerView = (TextView) findViewById(R.id.postdinner);

        // The header label is the same for every key.
        weightMeasureView.setText("PRO Features");

        layout1 = (LinearLayout) findViewById(R.id.ll1);
        layout2 = (LinearLayout) findViewById(R.id.ll2);
        layout3 = (LinearLayout) findViewById(R.id.ll3);
        layout4 = (LinearLayout) findViewById(R.id.ll4);
        layout5 = (LinearLayout) findViewById(R.id.ll5);
        layout6 = (LinearLayout) findViewById(R.id.ll6);
        layout7 = (LinearLayout) findViewById(R.id.ll7);

        aboutButton = (ImageView) findViewById(R.id.imgabout);
        backButton = (ImageView) findViewById(R.id.imgback);

        // Hiding the optional groups and the image first gives every branch the same starting
        // state, so each only reveals what it uses; the single-section branches rely on this
        // because they never touch layout3 to layout7.
        layout3.setVisibility(View.GONE);
        layout4.setVisibility(View.GONE);
        layout5.setVisibility(View.GONE);
        layout6.setVisibility(View.GONE);
        layout7.setVisibility(View.GONE);
        breakfastImage.setVisibility(View.GONE);

        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a bundle; a bundle without "key" yields 0, which reaches the default
        // branch.
        pageKey = getIntent().getExtras().getInt("key");

        // Keys 1 and 10..70 show a full day plan; 3, 4, 6 and 7 show a single section
        switch(pageKey){
            // Key 1 is the only branch that reveals layout7 and fills postDinnerView, using
            // jaundice_pro10 through jaundice_pro17 for the eight text views in order.
            case 1:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                layout7.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_pro10));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_pro11));
                breakfastView.setText(getResources().getString(R.string.jaundice_pro12));
                midMorningView.setText(getResources().getString(R.string.jaundice_pro13));
                lunchView.setText(getResources().getString(R.string.jaundice_pro14));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_pro15));
                dinnerView.setText(getResources().getString(R.string.jaundice_pro16));
                postDinnerView.setText(getResources().getString(R.string.jaundice_pro17));
                break;
            // The day branches reveal layout1 to layout6 and the image but leave layout7 hidden,
            // so seven strings fill day name through dinner and post-dinner stays blank; the
            // resource names follow the key, e.g. key 10 reads jaundice_day10 to jaundice_day16.
            case 10:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_day10));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_day11));
                breakfastView.setText(getResources().getString(R.string.jaundice_day12));
                midMorningView.setText(getResources().getString(R.string.jaundice_day13));
                lunchView.setText(getResources().getString(R.string.jaundice_day14));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_day15));
                dinnerView.setText(getResources().getString(R.string.jaundice_day16));
                break;
            case 20:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_day20));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_day21));
                breakfastView.setText(getResources().getString(R.string.jaundice_day22));
                midMorningView.setText(getResources().getString(R.string.jaundice_day23));
                lunchView.setText(getResources().getString(R.string.jaundice_day24));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_day25));
                dinnerView.setText(getResources().getString(R.string.jaundice_day26));
                break;
            // Key 30 follows the same pattern: the tens digit picks the string group, so it reads
            // jaundice_day30 to jaundice_day36.
            case 30:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_day30));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_day31));
                breakfastView.setText(getResources().getString(R.string.jaundice_day32));
                midMorningView.setText(getResources().getString(R.string.jaundice_day33));
                lunchView.setText(getResources().getString(R.string.jaundice_day34));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_day35));
                dinnerView.setText(getResources().getString(R.string.jaundice_day36));
                break;
            case 40:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_day40));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_day41));
                breakfastView.setText(getResources().getString(R.string.jaundice_day42));
                midMorningView.setText(getResources().getString(R.string.jaundice_day43));
                lunchView.setText(getResources().getString(R.string.jaundice_day44));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_day45));
                dinnerView.setText(getResources().getString(R.string.jaundice_day46));
                break;
            case 50:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_day50));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_day51));
                breakfastView.setText(getResources().getString(R.string.jaundice_day52));
                midMorningView.setText(getResources().getString(R.string.jaundice_day53));
                lunchView.setText(getResources().getString(R.string.jaundice_day54));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_day55));
                dinnerView.setText(getResources().getString(R.string.jaundice_day56));
                break;
            case 60:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_day60));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_day61));
                breakfastView.setText(getResources().getString(R.string.jaundice_day62));
                midMorningView.setText(getResources().getString(R.string.jaundice_day63));
                lunchView.setText(getResources().getString(R.string.jaundice_day64));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_day65));
                dinnerView.setText(getResources().getString(R.string.jaundice_day66));
                break;
            // Key 70 is the last day branch; a key such as 80 has no case and goes to default,
            // which leaves the groups hidden and the texts as the layout file sets them.
            case 70:
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                layout6.setVisibility(View.VISIBLE);
                breakfastImage.setVisibility(View.VISIBLE);

                dayNameView.setText(getResources().getString(R.string.jaundice_day70));
                earlyMorningView.setText(getResources().getString(R.string.jaundice_day71));
                breakfastView.setText(getResources().getString(R.string.jaundice_day72));
                midMorningView.setText(getResources().getString(R.string.jaundice_day73));
                lunchView.setText(getResources().getString(R.string.jaundice_day74));
                eveningSnacksView.setText(getResources().getString(R.string.jaundice_day75));
                dinnerView.setText(getResources().getString(R.string.jaundice_day76));
                break;
            // The single-section keys hide layout1 and leave layout3 to layout7 hidden from the
            // earlier step, so only dayNameView and breakfastView receive text; the string names
            // repeat the key, e.g. key 6 reads jaundice_pro60 for the title and jaundice_pro61 for
            // the body.
            case 3: case 4: case 6: case 7:
                layout1.setVisibility(View.GONE);

                // The case labels already limit pageKey to these four values, so exactly one of
                // these checks matches.
                if(pageKey == 3){
                    dayNameView.setText(getResources().getString(R.string.jaundice_pro30));
                    // The body passes through Html.fromHtml, so HTML tags stored in the string
                    // resource render as styled text rather than literal markup; the day branches
                    // set plain strings instead.
                    breakfastView.setText(Html.fromHtml(getResources().getString(R.string.jaundice_pro31)));
                }
                if(pageKey == 4){
                    dayNameView.setText(getResources().getString(R.string.jaundice_pro40));
                    breakfastView.setText(Html.fromHtml(getResources().getString(R.string.jaundice_pro41)));
                }
                if(pageKey == 6){
                    dayNameView.setText(getResources().getString(R.string.jaundice_pro60));
                    breakfastView.setText(Html.fromHtml(getResources().getString(R.string.jaundice_pro61)));
                }
                if(pageKey ==7){
                    dayNameView.setText(getResources().getString(R.string.jaundice_pro70));
                    breakfastView.setText(Html.fromHtml(getResources().getString(R.string.jaundice_pro71)));
                }
                break;
            // Any other key, including 0 from a missing "key", changes nothing here: the groups
            // stay as the hiding step left them and the texts keep their layout values.
            default:
                break;
        }

        // The listeners are attached after the content is chosen and behave the same for every
        // key.
        backButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                // The default Activity behaviour finishes this screen and returns to the one that
                // launched it.
                onBackPressed();
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                // Opens About on top of this screen, which stays in the back stack, so pressing
                // back in About returns here.
                Intent intent = new Intent(getApplicationContext(), About.class);
                startActivity(intent);

            }
        });


    }
}
