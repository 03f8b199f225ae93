/*
 * Shows a foods-to-avoid screen: onCreate loads eleven fixed images into the layout's image views
 * and wires the back arrow, and onDestroy removes those backgrounds again.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class foodtoavoid extends Activity {
   public ImageView backImage;
   /**
    * Within this class, these fields are set only by onCreate and read only by onDestroy, which
    * expects all of them to be non-null.
    */
   public ImageView image1;
   public ImageView image2;
   public ImageView image3;
   public ImageView image4;
   public ImageView image5;
   public ImageView image6;
   public ImageView image7;
   public ImageView image8;
   public ImageView image9;
   public ImageView image10;
   public ImageView image11;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.foodborne_foodtoavoid);
      this.backImage = (ImageView)this.findViewById(R.id.imgback);
      // The back arrow calls onBackPressed, which this class does not override, so it closes the
      // screen exactly like the system back key.
      this.backImage.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            foodtoavoid.this.onBackPressed();
         }
      });
      this.image1 = (ImageView)this.findViewById(R.id.image1);
      this.image2 = (ImageView)this.findViewById(R.id.image2);
      this.image3 = (ImageView)this.findViewById(R.id.image3);
      this.image4 = (ImageView)this.findViewById(R.id.image4);
      this.image5 = (ImageView)this.findViewById(R.id.image5);
      this.image6 = (ImageView)this.findViewById(R.id.image6);
      this.image7 = (ImageView)this.findViewById(R.id.image7);
      this.image8 = (ImageView)this.findViewById(R.id.image8);
      this.image9 = (ImageView)this.findViewById(R.id.image9);
      this.image10 = (ImageView)this.findViewById(R.id.image10);
      this.image11 = (ImageView)this.findViewById(R.id.image11);
      // Drawable numbers run 73 above the view number: image1 gets foodborne_image74 and image11
      // gets foodborne_image84. If an id is missing from the layout, its findViewById returns null
      // and the matching call here throws NullPointerException.
      this.image1.setBackgroundResource(R.drawable.foodborne_image74);
      this.image2.setBackgroundResource(R.drawable.foodborne_image75);
      this.image3.setBackgroundResource(R.drawable.foodborne_image76);
      this.image4.setBackgroundResource(R.drawable.foodborne_image77);
      this.image5.setBackgroundResource(R.drawable.foodborne_image78);
      this.image6.setBackgroundResource(R.drawable.foodborne_image79);
      this.image7.setBackgroundResource(R.drawable.foodborne_image80);
      this.image8.setBackgroundResource(R.drawable.foodborne_image81);
      this.image9.setBackgroundResource(R.drawable.foodborne_image82);
      this.image10.setBackgroundResource(R.drawable.foodborne_image83);
      this.image11.setBackgroundResource(R.drawable.foodborne_image84);
   }

   public void onDestroy() {
      // After super.onDestroy, each background is set to resource 0, which removes the drawable so
      // the view no longer references its image.
      super.onDestroy();
      this.image1.setBackgroundResource(0);
      this.image2.setBackgroundResource(0);
      this.image3.setBackgroundResource(0);
      this.image4.setBackgroundResource(0);
      this.image5.setBackgroundResource(0);
      this.image6.setBackgroundResource(0);
      this.image7.setBackgroundResource(0);
      this.image8.setBackgroundResource(0);
      this.image9.setBackgroundResource(0);
      this.image10.setBackgroundResource(0);
      this.image11.setBackgroundResource(0);
   }
}
