/*
 * Shows a single image page with a back icon. On destruction it clears the image background,
 * deletes the cache directory tree and calls the shared AppUtils and PurchaseApplication cleanup,
 * logging any failure.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Naturaltreatment_pro extends Activity {

    public ImageView imageView,backImage;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing 0 removes the background drawable that onCreate set.
        imageView.setBackgroundResource(0);

        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp() ;
        try {
            PurchaseApplication.initialize();
        } catch (Exception e) {
         AppUtils.logException("Exception: ",e,"Constraints");}
    }
    /**
     * Same depth-first delete as in FourActivity: children go first, the walk stops at the first
     * failure, and null or a missing path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
        } else if (fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naturaltreatment_prot_hand);

        imageView=(ImageView)findViewById(R.id.image1);
        // The page image is applied as a background drawable, which onDestroy later resets.
        imageView.setBackgroundResource(R.drawable.a1_hand);

        backImage=(ImageView)findViewById(R.id.back);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon uses the default back behaviour, which finishes this activity.
                onBackPressed();
            }
        });


    }


}
