/*
 * Shows four fixed food images with a back button. When destroyed, it releases those images,
 * deletes the app cache directory and runs the shared cleanup and logging steps.
 */
package com.example.barun.babyappalinone.PelbeNix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Foods_to_eat_pro extends Activity {

    public ImageView image1,image2,image3,image4,backImage;

    @Override
    public void onDestroy() {
        // After super.onDestroy, it resets the image backgrounds, deletes the cache and calls the
        // cleanup helpers, with failures printed or logged.
        super.onDestroy();

        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);
        image3.setBackgroundResource(0);
        image4.setBackgroundResource(0);

        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }
    }

    /**
     * Deletes depth-first and stops at the first failed deletion, leaving the parents in place. It
     * returns false for null or a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File dir) {

        if (dir != null && dir.isDirectory()) {

            String[] children = dir.list();

            for (int i = 0; i < children.length; i++) {

                boolean success = deleteRecursively(new File(dir, children[i]));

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
        setContentView(R.layout.activity_foods_to_eat_pro);

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        backImage = findViewById(R.id.back);

        // The backgrounds set here are reset to 0 in onDestroy.
        image1.setBackgroundResource(R.drawable.d1);
        image2.setBackgroundResource(R.drawable.d2);
        image3.setBackgroundResource(R.drawable.d3);
        image4.setBackgroundResource(R.drawable.d4);

        // Routes the back image through the default back handling, which closes this screen.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
