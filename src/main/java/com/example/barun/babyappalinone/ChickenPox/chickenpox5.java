/*
 * Shows a page of three fixed pictures with a back arrow. onCreate inflates the layout, wires the
 * arrow to the normal back action and loads one drawable into each image view. onDestroy empties
 * the same three views, and those fields are assigned only in onCreate.
 */
package com.example.barun.babyappalinone.ChickenPox;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class chickenpox5 extends Activity {

    public ImageView backButton;
    public ImageView imageView1, imageView2, imageView3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtopreventchickenpox);

        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        imageView1 = (ImageView) findViewById(R.id.image1);
        imageView2 = (ImageView) findViewById(R.id.image2);
        imageView3 = (ImageView) findViewById(R.id.image3);

        // The pictures go in as image content through setImageResource, not as backgrounds, so
        // onDestroy clears them with the same call.
        imageView1.setImageResource(R.drawable.image1_chickenpox);
        imageView2.setImageResource(R.drawable.image2_chickenpox);
        imageView3.setImageResource(R.drawable.image3_chickenpox);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resource id 0 sets no drawable, so each view gives up its picture when the page is
        // destroyed.
        imageView1.setImageResource(0);
        imageView2.setImageResource(0);
        imageView3.setImageResource(0);
    }
}
