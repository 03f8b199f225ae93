/*
 * Shows a back button and seven fixed images for baby acne home remedies. onCreate attaches
 * drawables rash_pic50 to rash_pic56, and onDestroy clears those backgrounds and recursively
 * deletes the app cache directory through deleteDir.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

/**
 * Plain Activity with no billing or ads. Its fields are filled in onCreate and read in onDestroy.
 */
@SuppressWarnings("deprecation")
public class homeremediesforbabyacyne extends Activity {

    public ImageView backButton,image1View, image2View, image3View, image4View, image5View, image6View, image7View;

    /**
     * Reads image1View to image7View, so it needs the views assigned in onCreate. Each background
     * is reset to 0 after super.onDestroy, and cache-deletion errors are only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        image1View.setBackgroundResource(0);
        image2View.setBackgroundResource(0);
        image3View.setBackgroundResource(0);
        image4View.setBackgroundResource(0);
        image5View.setBackgroundResource(0);
        image6View.setBackgroundResource(0);
        image7View.setBackgroundResource(0);
        try {
            deleteDir(getCacheDir());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below, which logs it
            throw null;
        } catch (Exception e){
            Log.e("Constraints", "Exception: " + e);
        }
    }

    /**
     * Deletes depth-first, children before the directory, and returns false on the first failed
     * child, leaving later entries in place. A null or missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
            return dir.delete();
        else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeremediesforbabyacyne);


        backButton = findViewById(R.id.back);
        // The back image goes through onBackPressed, which by default finishes the activity.
        backButton.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v) {

                onBackPressed();

            }

        });
        image1View = findViewById(R.id.image1);
        image2View = findViewById(R.id.image2);
        image3View = findViewById(R.id.image3);
        image4View = findViewById(R.id.image4);
        image5View = findViewById(R.id.image5);
        image6View = findViewById(R.id.image6);
        image7View = findViewById(R.id.image7);
        // Each image view gets one fixed drawable, in order from rash_pic50 on image1 to
        // rash_pic56 on image7.
        image1View.setBackgroundResource(R.drawable.rash_pic50);
        image2View.setBackgroundResource(R.drawable.rash_pic51);
        image3View.setBackgroundResource(R.drawable.rash_pic52);
        image4View.setBackgroundResource(R.drawable.rash_pic53);
        image5View.setBackgroundResource(R.drawable.rash_pic54);
        image6View.setBackgroundResource(R.drawable.rash_pic55);
        image7View.setBackgroundResource(R.drawable.rash_pic56);
    }
}
