/*
 * Shows a fixed page of five yoga poses, each slot pairing an image, a title written in code and a
 * description from string resources. onCreate binds the header and pose views, fills them in slot
 * order, then wires the back and about buttons. No intent extras are read, so every launch shows
 * the same content.
 */
package com.example.barun.babyappalinone.Jaundice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.About;

public class Yoga extends Activity {
    public ImageView aboutButton, backButton,yogaImage1, yogaImage2, yogaImage3, yogaImage4, yogaImage5;
    public TextView titleView1, descriptionView1, titleView2, descriptionView2, titleView3, descriptionView3,
            titleView4, descriptionView4,titleView5, descriptionView5, weightMeasureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which search this layout; otherwise they
        // return null and the setText calls throw.
        setContentView(R.layout.jaundice_yogaactivity);

        aboutButton = (ImageView) findViewById(R.id.imgabout);
        backButton = (ImageView) findViewById(R.id.imgback);
        weightMeasureView = (TextView) findViewById(R.id.text_weightmeasure);

        // The header label is fixed for this screen.
        weightMeasureView.setText("PRO Features");

        titleView1 = (TextView) findViewById(R.id.tvtitle1);
        titleView2 = (TextView) findViewById(R.id.tvtitle2);
        titleView3 = (TextView) findViewById(R.id.tvtitle3);
        titleView4 = (TextView) findViewById(R.id.tvtitle4);
        titleView5 = (TextView) findViewById(R.id.tvtitle5);

        descriptionView1 = (TextView) findViewById(R.id.tv1);
        descriptionView2 = (TextView) findViewById(R.id.tv2);
        descriptionView3 = (TextView) findViewById(R.id.tv3);
        descriptionView4 = (TextView) findViewById(R.id.tv4);
        descriptionView5 = (TextView) findViewById(R.id.tv5);

        yogaImage1 = (ImageView) findViewById(R.id.yoga1);
        yogaImage2 = (ImageView) findViewById(R.id.yoga2);
        yogaImage3 = (ImageView) findViewById(R.id.yoga3);
        yogaImage4 = (ImageView) findViewById(R.id.yoga4);
        yogaImage5 = (ImageView) findViewById(R.id.yoga5);

        // Slot n uses drawable jaundice_yogan, title n and description string jaundice_yoga(39+n);
        // for example, slot 3 shows jaundice_yoga3 beside jaundice_yoga42. Keep all three in step
        // when reordering or adding poses.
        yogaImage1.setImageResource(R.drawable.jaundice_yoga1);
        yogaImage2.setImageResource(R.drawable.jaundice_yoga2);
        yogaImage3.setImageResource(R.drawable.jaundice_yoga3);
        yogaImage4.setImageResource(R.drawable.jaundice_yoga4);
        yogaImage5.setImageResource(R.drawable.jaundice_yoga5);

        // The titles are literal strings rather than resources, so only the descriptions come from
        // resources and can vary with the device configuration.
        titleView1.setText("Matsayasana (Fish position)");
        descriptionView1.setText(getResources().getString(R.string.jaundice_yoga40));
        titleView2.setText("Sarvangasana (Shoulder stand)");
        descriptionView2.setText(getResources().getString(R.string.jaundice_yoga41));
        titleView3.setText("Baddha Padmasana (Bound lotus)");
        descriptionView3.setText(getResources().getString(R.string.jaundice_yoga42));
        titleView4.setText("Shavasana (Corpse Pose)");
        descriptionView4.setText(getResources().getString(R.string.jaundice_yoga43));
        titleView5.setText("Dhanurasana (Bow Pose)");
        descriptionView5.setText(getResources().getString(R.string.jaundice_yoga44));

        // Back finishes this screen through the default onBackPressed; about opens the About
        // activity above it, so pressing back there returns here.
        backButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){onBackPressed();}
        });

        aboutButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                Intent intent = new Intent(getApplicationContext(), About.class);
                startActivity(intent);

            }
        });

    }
}
