/*
 * Builds a menu of seven day buttons with back and about icons. onCreate overrides the header
 * text, looks up the seven buttons and hands each to openDay with the string resource for its
 * label and the number to send. The back icon performs the normal back action and the about icon
 * opens About. Each button gets its own listener, so taps do not affect one another.
 */
package com.example.barun.babyappalinone.Jaundice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.About;

/**
 * Lists the seven days of the jaundice diet plan. Day n opens DietPlan with key n*10, the day
 * pages that DietPlan keeps for keys 10 to 70, and shows the day name that page shows.
 */
public class SevenDays extends Activity {

    public TextView weightMeasureView;
    public Button day1Button, day2Button, day3Button, day4Button, day5Button, day6Button, day7Button;
    public ImageView aboutButton, backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jaundice_seven_days);

        weightMeasureView = (TextView) findViewById(R.id.text_weightmeasure);
        // The header text is replaced in code, overriding whatever the layout gives it.
        weightMeasureView.setText("PRO Features");

        day1Button = (Button) findViewById(R.id.day1);
        day2Button = (Button) findViewById(R.id.day2);
        day3Button = (Button) findViewById(R.id.day3);
        day4Button = (Button) findViewById(R.id.day4);
        day5Button = (Button) findViewById(R.id.day5);
        day6Button = (Button) findViewById(R.id.day6);
        day7Button = (Button) findViewById(R.id.day7);

        aboutButton = (ImageView) findViewById(R.id.imgabout);
        backButton = (ImageView) findViewById(R.id.imgback);

        // Each call both labels the button and wires its tap, so adding a day needs only one more
        // call with its string and number.
        openDay(day1Button, R.string.jaundice_day10, 10);
        openDay(day2Button, R.string.jaundice_day20, 20);
        openDay(day3Button, R.string.jaundice_day30, 30);
        openDay(day4Button, R.string.jaundice_day40, 40);
        openDay(day5Button, R.string.jaundice_day50, 50);
        openDay(day6Button, R.string.jaundice_day60, 60);
        openDay(day7Button, R.string.jaundice_day70, 70);

        backButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                Intent intent = new Intent(getApplicationContext(), About.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Sets the button label from the given string resource once, at setup. It then attaches a
     * listener that starts DietPlan with the given number stored under the "key" extra. key is
     * final so the anonymous listener can capture it. For day2Button the label comes from
     * jaundice_day20 and the extra sent is 20.
     */
    void openDay(Button dayButton, int dayName, final int key) {
        dayButton.setText(getResources().getString(dayName));
        dayButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                Intent intent = new Intent(getApplicationContext(), DietPlan.class);
                intent.putExtra("key", key);
                startActivity(intent);
            }
        });
    }
}
