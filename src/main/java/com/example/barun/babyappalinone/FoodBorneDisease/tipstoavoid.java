/*
 * Shows the food-poisoning avoidance screen: onCreate inflates its layout, routes the back image
 * to the normal back behaviour and puts two fixed drawables on the left and right images.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class tipstoavoid extends Activity {

	public ImageView leftImage, rightImage,backImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodborne_avoidfoodpoisioning);

		
		backImage = (ImageView) findViewById(R.id.imgback);
		backImage.setOnClickListener(new View.OnClickListener() {
 
			@Override
			public void onClick(View v) {
				// Calling onBackPressed keeps the on-screen arrow and the system back key on the
				// same path.
				tipstoavoid.this.onBackPressed();
			}
		});

		leftImage = (ImageView) findViewById(R.id.image1);
		rightImage = (ImageView) findViewById(R.id.image2);

		leftImage.setBackgroundResource(R.drawable.foodborne_image85);
		rightImage.setBackgroundResource(R.drawable.foodborne_image86);

	}

}
