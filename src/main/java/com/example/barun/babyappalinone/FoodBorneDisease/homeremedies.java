/*
 * Shows a home-remedies screen: onCreate binds twenty-five image views from the
 * foodborne_homeremedies layout and gives each a fixed drawable, the back arrow reuses the system
 * back behaviour, and onDestroy clears every background. The views are kept in fields so onDestroy
 * can reach the same instances onCreate filled.
 */
package com.example.barun.babyappalinone.FoodBorneDisease;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

public class homeremedies extends Activity {
   /**
    * The header arrow; it only forwards clicks to onBackPressed.
    */
   public ImageView backImage;
   /**
    * image1 to image25 map one to one onto R.id.image1 to R.id.image25. Each id must exist in the
    * layout, because findViewById returns null otherwise and the setBackgroundResource calls below
    * would throw NullPointerException.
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
   public ImageView image12;
   public ImageView image13;
   public ImageView image14;
   public ImageView image15;
   public ImageView image16;
   public ImageView image17;
   public ImageView image18;
   public ImageView image19;
   public ImageView image20;
   public ImageView image21;
   public ImageView image22;
   public ImageView image23;
   public ImageView image24;
   public ImageView image25;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setContentView must run before any findViewById here, or every lookup returns null.
      this.setContentView(R.layout.foodborne_homeremedies);
      this.backImage = (ImageView)this.findViewById(R.id.imgback);
      // onBackPressed is not overridden in this class, so a tap on the arrow finishes the activity
      // just as the back key does.
      this.backImage.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            homeremedies.this.onBackPressed();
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
      this.image12 = (ImageView)this.findViewById(R.id.image12);
      this.image13 = (ImageView)this.findViewById(R.id.image13);
      this.image14 = (ImageView)this.findViewById(R.id.image14);
      this.image15 = (ImageView)this.findViewById(R.id.image15);
      this.image16 = (ImageView)this.findViewById(R.id.image16);
      this.image17 = (ImageView)this.findViewById(R.id.image17);
      this.image18 = (ImageView)this.findViewById(R.id.image18);
      this.image19 = (ImageView)this.findViewById(R.id.image19);
      this.image20 = (ImageView)this.findViewById(R.id.image20);
      this.image21 = (ImageView)this.findViewById(R.id.image21);
      this.image22 = (ImageView)this.findViewById(R.id.image22);
      this.image23 = (ImageView)this.findViewById(R.id.image23);
      this.image24 = (ImageView)this.findViewById(R.id.image24);
      this.image25 = (ImageView)this.findViewById(R.id.image25);
      // Drawable numbers run 48 above the view number: image1 takes foodborne_image49, image10
      // takes foodborne_image58 and image25 takes foodborne_image73. Inserting a picture in the
      // middle means shifting every later pair.
      this.image1.setBackgroundResource(R.drawable.foodborne_image49);
      this.image2.setBackgroundResource(R.drawable.foodborne_image50);
      this.image3.setBackgroundResource(R.drawable.foodborne_image51);
      this.image4.setBackgroundResource(R.drawable.foodborne_image52);
      this.image5.setBackgroundResource(R.drawable.foodborne_image53);
      this.image6.setBackgroundResource(R.drawable.foodborne_image54);
      this.image7.setBackgroundResource(R.drawable.foodborne_image55);
      this.image8.setBackgroundResource(R.drawable.foodborne_image56);
      this.image9.setBackgroundResource(R.drawable.foodborne_image57);
      this.image10.setBackgroundResource(R.drawable.foodborne_image58);
      this.image11.setBackgroundResource(R.drawable.foodborne_image59);
      this.image12.setBackgroundResource(R.drawable.foodborne_image60);
      this.image13.setBackgroundResource(R.drawable.foodborne_image61);
      this.image14.setBackgroundResource(R.drawable.foodborne_image62);
      this.image15.setBackgroundResource(R.drawable.foodborne_image63);
      this.image16.setBackgroundResource(R.drawable.foodborne_image64);
      this.image17.setBackgroundResource(R.drawable.foodborne_image65);
      this.image18.setBackgroundResource(R.drawable.foodborne_image66);
      this.image19.setBackgroundResource(R.drawable.foodborne_image67);
      this.image20.setBackgroundResource(R.drawable.foodborne_image68);
      this.image21.setBackgroundResource(R.drawable.foodborne_image69);
      this.image22.setBackgroundResource(R.drawable.foodborne_image70);
      this.image23.setBackgroundResource(R.drawable.foodborne_image71);
      this.image24.setBackgroundResource(R.drawable.foodborne_image72);
      this.image25.setBackgroundResource(R.drawable.foodborne_image73);
   }

   public void onDestroy() {
      // The resets below run after super.onDestroy; the view objects still exist at that point and
      // are only stripped of their drawables.
      super.onDestroy();
      // Resource 0 removes each background and drops the view's reference to its drawable. This
      // list must stay in step with the assignments in onCreate, so a view added there needs a
      // matching line here.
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
      this.image12.setBackgroundResource(0);
      this.image13.setBackgroundResource(0);
      this.image14.setBackgroundResource(0);
      this.image15.setBackgroundResource(0);
      this.image16.setBackgroundResource(0);
      this.image17.setBackgroundResource(0);
      this.image18.setBackgroundResource(0);
      this.image19.setBackgroundResource(0);
      this.image20.setBackgroundResource(0);
      this.image21.setBackgroundResource(0);
      this.image22.setBackgroundResource(0);
      this.image23.setBackgroundResource(0);
      this.image24.setBackgroundResource(0);
      this.image25.setBackgroundResource(0);
   }
}
