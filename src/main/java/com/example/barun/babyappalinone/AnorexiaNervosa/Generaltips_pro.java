/*
 * Shows one general-tips image as a view background and releases it when the activity is
 * destroyed.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class Generaltips_pro extends Activity {

    public ImageView imageView1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anorexia_generaltips_pro);


        imageView1= (ImageView)findViewById(R.id.image1);

        imageView1.setBackgroundResource(R.drawable.general_tips1);
    }

    @Override
    public  void onDestroy(){
        // Resource 0 removes the background drawable before super.onDestroy runs.
        imageView1.setBackgroundResource(0);
        super.onDestroy();
    }
}
