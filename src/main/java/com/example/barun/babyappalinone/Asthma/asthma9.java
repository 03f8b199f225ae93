/*
 * Shows a static screen of twelve images, loading one drawable into each image view on create and
 * clearing them all on destroy. The back image calls onBackPressed, which this class leaves to the
 * default Activity behavior. On destroy the class also deletes the app cache directory, runs the
 * AppUtils and MemoryCache cleanup, and calls PurchaseApplication.initialize inside a block whose
 * exception is only logged.
 */
package com.example.barun.babyappalinone.Asthma;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;
import java.util.ResourceBundle;

public class asthma9 extends Activity {

    /**
     * Recursive delete that removes children first. It returns false on the first failed delete,
     * on null, or on a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursive(File directory)
    {
        if (directory != null && directory.isDirectory()) {
            for (String s : directory.list()) {
                final boolean success = deleteRecursive(new File(directory, s));
                if (!success) {
                    return false;
                }
            }
            return directory.delete();
        } else if (directory!= null && directory.isFile()){
            return  directory.delete();
        } else {
            return false;
        }
    }

    public ImageView backImage,tipImage1,tipImage2,tipImage3,tipImage4,tipImage5,tipImage6,tipImage7,tipImage8,tipImage9,tipImage10,tipImage11,tipImage12;
    public MemoryCache helper = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtopreventasthama);

        tipImage1 = (ImageView) findViewById(R.id.image1);
        tipImage2 = (ImageView) findViewById(R.id.image2);
        tipImage3 = (ImageView) findViewById(R.id.image3);
        tipImage4 = (ImageView) findViewById(R.id.image4);
        tipImage5 = (ImageView) findViewById(R.id.image5);
        tipImage6 = (ImageView) findViewById(R.id.image6);
        tipImage7 = (ImageView) findViewById(R.id.image7);
        tipImage8 = (ImageView) findViewById(R.id.image8);
        tipImage9 = (ImageView) findViewById(R.id.image9);
        tipImage10 = (ImageView) findViewById(R.id.image10);
        tipImage11 = (ImageView) findViewById(R.id.image11);
        tipImage12 = (ImageView) findViewById(R.id.image12);
        backImage = (ImageView) findViewById(R.id.back);

        // Drawables asthma_image40 through asthma_image51 go, in order, to the views found as
        // image1 through image12.
        tipImage1.setImageResource(R.drawable.asthma_image40);
        tipImage2.setImageResource(R.drawable.asthma_image41);
        tipImage3.setImageResource(R.drawable.asthma_image42);
        tipImage4.setImageResource(R.drawable.asthma_image43);
        tipImage5.setImageResource(R.drawable.asthma_image44);
        tipImage6.setImageResource(R.drawable.asthma_image45);
        tipImage7.setImageResource(R.drawable.asthma_image46);
        tipImage8.setImageResource(R.drawable.asthma_image47);
        tipImage9.setImageResource(R.drawable.asthma_image48);
        tipImage10.setImageResource(R.drawable.asthma_image49);
        tipImage11.setImageResource(R.drawable.asthma_image50);
        tipImage12.setImageResource(R.drawable.asthma_image51);

        System.gc();
        Runtime.getRuntime().gc();
        // Clears the cache of java.util.ResourceBundle, which is separate from the Android
        // resources used by this screen.
        ResourceBundle.clearCache();



        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resource id 0 removes each image, dropping the views' references to their drawables
        // after super.onDestroy has run.
        tipImage1.setImageResource(0);
        tipImage2.setImageResource(0);
        tipImage3.setImageResource(0);
        tipImage4.setImageResource(0);
        tipImage5.setImageResource(0);
        tipImage6.setImageResource(0);
        tipImage7.setImageResource(0);
        tipImage8.setImageResource(0);
        tipImage9.setImageResource(0);
        tipImage10.setImageResource(0);
        tipImage11.setImageResource(0);
        tipImage12.setImageResource(0);
        try {
            // Deletes the cache directory itself as well as its contents. A failed delete is
            // ignored, and an exception is only printed.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        helper.clear();
        try {
            PurchaseApplication.initialize();
            // Always ends in a NullPointerException, logged below
            throw null;
        } catch (Exception e) {
            // Logged rather than rethrown, so onDestroy returns normally.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

}
