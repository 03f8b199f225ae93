/*
 * Shows eight fixed pneumonia-prevention drawables in eight image views, each imageN receiving its
 * matching imageN drawable, with a back icon that acts as the system back key. onDestroy clears
 * all eight images and relies on onCreate having assigned every view field.
 */
package com.example.barun.babyappalinone.Pnemonia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class pnemonia8 extends Activity {

    public ImageView backButton;
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtopreventpnemonia);

        backButton = (ImageView) findViewById(R.id.back);

        // Delegating to onBackPressed keeps the icon's behaviour identical to the hardware back
        // key.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        imageView1 = (ImageView) findViewById(R.id.image1);
        imageView2 = (ImageView) findViewById(R.id.image2);
        imageView3 = (ImageView) findViewById(R.id.image3);
        imageView4 = (ImageView) findViewById(R.id.image4);
        imageView5 = (ImageView) findViewById(R.id.image5);
        imageView6 = (ImageView) findViewById(R.id.image6);
        imageView7 = (ImageView) findViewById(R.id.image7);
        imageView8 = (ImageView) findViewById(R.id.image8);

        // setImageResource sets each view's foreground image, so the views' own scale settings
        // from the layout apply to the drawables.
        imageView1.setImageResource(R.drawable.image1_pnemonia);
        imageView2.setImageResource(R.drawable.image2_pnemonia);
        imageView3.setImageResource(R.drawable.image3_pnemonia);
        imageView4.setImageResource(R.drawable.image4_pnemonia);
        imageView5.setImageResource(R.drawable.image5_pnemonia);
        imageView6.setImageResource(R.drawable.image6_pnemonia);
        imageView7.setImageResource(R.drawable.image7_pnemonia);
        imageView8.setImageResource(R.drawable.image8_pnemonia);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resource id 0 leaves each view with no image, so the eight views stop holding their
        // drawables once the activity is destroyed.
        imageView1.setImageResource(0);
        imageView2.setImageResource(0);
        imageView3.setImageResource(0);
        imageView4.setImageResource(0);
        imageView5.setImageResource(0);
        imageView6.setImageResource(0);
        imageView7.setImageResource(0);
        imageView8.setImageResource(0);
    }
}
