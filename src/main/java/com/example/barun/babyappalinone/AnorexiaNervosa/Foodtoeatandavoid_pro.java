/*
 * Shows two images for food to eat and avoid as view backgrounds and releases both drawables when
 * the activity is destroyed.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class Foodtoeatandavoid_pro extends Activity {

    public ImageView imageView1;
    public ImageView imageView2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anorexia_foodtoeatandavoid_pro);


        imageView1= (ImageView)findViewById(R.id.image1);
        imageView2= (ImageView)findViewById(R.id.image2);

        imageView1.setBackgroundResource(R.drawable.food_to_eatavoid1);
        imageView2.setBackgroundResource(R.drawable.food_to_eatavoid2);
    }

    @Override
    public  void onDestroy(){
        // Clearing with resource 0 drops each drawable before super.onDestroy runs.
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        super.onDestroy();
    }
}
