/*
 * Shows ten home-remedy images, each as the background of its own view, and clears all ten when
 * the activity is destroyed. onCreate binds image1 through image10 to homeremedies1 through
 * homeremedies10 in matching order, and onDestroy undoes the same ten in the same order.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class Homeremedies_pro extends Activity {

    /**
     * One field per layout view; each must stay paired with its image id and drawable in both
     * methods.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    public ImageView imageView5;
    public ImageView imageView6;
    public ImageView imageView7;
    public ImageView imageView8;
    public ImageView imageView9;
    public ImageView imageView10;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anorexia_homeremedies_pro);


        imageView1= (ImageView)findViewById(R.id.image1);
        imageView2= (ImageView)findViewById(R.id.image2);
        imageView3= (ImageView)findViewById(R.id.image3);
        imageView4= (ImageView)findViewById(R.id.image4);
        imageView5= (ImageView)findViewById(R.id.image5);
        imageView6= (ImageView)findViewById(R.id.image6);
        imageView7= (ImageView)findViewById(R.id.image7);
        imageView8= (ImageView)findViewById(R.id.image8);
        imageView9= (ImageView)findViewById(R.id.image9);
        imageView10= (ImageView)findViewById(R.id.image10);

        // Setting the drawable as a background rather than as image content means onDestroy must
        // clear the background to release it.
        imageView1.setBackgroundResource(R.drawable.homeremedies1);
        imageView2.setBackgroundResource(R.drawable.homeremedies2);
        imageView3.setBackgroundResource(R.drawable.homeremedies3);
        imageView4.setBackgroundResource(R.drawable.homeremedies4);
        imageView5.setBackgroundResource(R.drawable.homeremedies5);
        imageView6.setBackgroundResource(R.drawable.homeremedies6);
        imageView7.setBackgroundResource(R.drawable.homeremedies7);
        imageView8.setBackgroundResource(R.drawable.homeremedies8);
        imageView9.setBackgroundResource(R.drawable.homeremedies9);
        imageView10.setBackgroundResource(R.drawable.homeremedies10);
    }

    @Override
    public  void onDestroy(){
        // Passing 0 removes each background drawable; all ten are cleared before super.onDestroy
        // runs.
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);
        imageView5.setBackgroundResource(0);
        imageView6.setBackgroundResource(0);
        imageView7.setBackgroundResource(0);
        imageView8.setBackgroundResource(0);
        imageView9.setBackgroundResource(0);
        imageView10.setBackgroundResource(0);
        super.onDestroy();
    }
}
