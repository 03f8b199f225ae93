/*
 * Shows sixteen fixed eczema remedy images, drawables g1 through g16 on views image1 through
 * image16, plus a back button. onCreate binds each view and sets its drawable, and onDestroy
 * resets the same sixteen backgrounds to 0 before deleting the cache directory recursively and
 * calling AppUtils.cleanUp. A cache-deletion failure is printed rather than passed on, so the
 * cleanup after it still runs.
 */
package com.example.barun.babyappalinone.Eczema;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Home_remedies extends Activity {
    public Context activityContext = this;
    public ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, ninthImage, tenthImage, eleventhImage, twelfthImage, thirteenthImage, fourteenthImage, fifteenthImage, sixteenthImage;
    public ImageView backButton;

    @Override
    public void onDestroy() {
        // make sure all resources are sufficiently freed
        // Make sure to call the super method so that the Activity can get destroyed
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);
        fourthImage.setBackgroundResource(0);
        fifthImage.setBackgroundResource(0);
        sixthImage.setBackgroundResource(0);
        seventhImage.setBackgroundResource(0);
        eighthImage.setBackgroundResource(0);
        ninthImage.setBackgroundResource(0);
        tenthImage.setBackgroundResource(0);
        eleventhImage.setBackgroundResource(0);
        twelfthImage.setBackgroundResource(0);
        thirteenthImage.setBackgroundResource(0);
        fourteenthImage.setBackgroundResource(0);
        fifteenthImage.setBackgroundResource(0);
        sixteenthImage.setBackgroundResource(0);
        // Backgrounds are cleared first, while the views are still bound, and super.onDestroy
        // follows before the file cleanup.
        super.onDestroy();
        try{
            // Any exception from the recursive delete is caught so AppUtils.cleanUp below still
            // runs.
            deleteDirectory(getCacheDir());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {

            PurchaseApplication.initialize();
            // always fails; the failure is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes children before their directory, since File.delete fails on a non-empty one; the
     * first failed child ends the walk with false, and a null or nonexistent path also gives
     * false.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_remedies_eczema);
        // View id imageN pairs with drawable gN_eczema below; adding an image needs a field, a
        // lookup here, a drawable line and a matching reset in onDestroy.
        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage = (ImageView) findViewById(R.id.image3);
        fourthImage = (ImageView) findViewById(R.id.image4);
        fifthImage = (ImageView) findViewById(R.id.image5);
        sixthImage = (ImageView) findViewById(R.id.image6);
        seventhImage = (ImageView) findViewById(R.id.image7);
        eighthImage = (ImageView) findViewById(R.id.image8);
        ninthImage = (ImageView) findViewById(R.id.image9);
        tenthImage = (ImageView) findViewById(R.id.image10);
        eleventhImage = (ImageView) findViewById(R.id.image11);
        twelfthImage = (ImageView) findViewById(R.id.image12);
        thirteenthImage = (ImageView) findViewById(R.id.image13);
        fourteenthImage = (ImageView) findViewById(R.id.image14);
        fifteenthImage = (ImageView) findViewById(R.id.image15);
        sixteenthImage = (ImageView) findViewById(R.id.image16);
        firstImage.setBackgroundResource(R.drawable.g1_eczema);
        secondImage.setBackgroundResource(R.drawable.g2_eczema);
        thirdImage.setBackgroundResource(R.drawable.g3_eczema);
        fourthImage.setBackgroundResource(R.drawable.g4_eczema);
        fifthImage.setBackgroundResource(R.drawable.g5_eczema);
        sixthImage.setBackgroundResource(R.drawable.g6_eczema);
        seventhImage.setBackgroundResource(R.drawable.g7_eczema);
        eighthImage.setBackgroundResource(R.drawable.g8_eczema);
        ninthImage.setBackgroundResource(R.drawable.g9_eczema);
        tenthImage.setBackgroundResource(R.drawable.g10_eczema);
        eleventhImage.setBackgroundResource(R.drawable.g11_eczema);
        twelfthImage.setBackgroundResource(R.drawable.g12_eczema);
        thirteenthImage.setBackgroundResource(R.drawable.g13_eczema);
        fourteenthImage.setBackgroundResource(R.drawable.g14_eczema);
        fifteenthImage.setBackgroundResource(R.drawable.g15_eczema);
        sixteenthImage.setBackgroundResource(R.drawable.g16_eczema);



        // The back arrow calls onBackPressed, whose default behaviour finishes this activity.
        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }
}
