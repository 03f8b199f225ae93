/*
 * Shows three home-remedy images with a back button; when destroyed, the screen clears their
 * backgrounds, deletes the cache directory and runs the same shared cleanup as the GERD comparison
 * screen.
 */
package com.example.barun.babyappalinone.BabyReflux;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;
import app.util.AppUtils;

public class ActivityHomeRemedies extends Activity {
    public ImageView firstImage, secondImage, thirdImage;
    public ImageView backImage;
    public MemoryCache memoryHelper = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_home_remedies);

        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image6);
        thirdImage = (ImageView) findViewById(R.id.image14);

        firstImage.setBackgroundResource(R.drawable.home_remedies1);
        secondImage.setBackgroundResource(R.drawable.home_remedies6);
        thirdImage.setBackgroundResource(R.drawable.home_remedies14);

        backImage = (ImageView) findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, which is not overridden here, so the default
                // behaviour closes the screen.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
    }

    @Override
    public void onDestroy() {
        // Resource 0 removes each background drawable before the activity is destroyed.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);

        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();
        super.onDestroy();
        try {
            // Recursively deletes the cache directory; the result is ignored and exceptions are
            // only printed.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;

        } catch (Exception e) {
            // The NullPointerException thrown after initialize is logged with "Constraints" as the
            // third argument.
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Returns true only when every entry and the directory itself were deleted; the first failure
     * stops the walk and returns false, as does a null or missing path.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if ((fileOrDirectory != null) && (fileOrDirectory.isDirectory())) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i<children.length;i++) {
                boolean success = deleteRecursive(new File( fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if((fileOrDirectory != null) && (fileOrDirectory.isFile())) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
}
