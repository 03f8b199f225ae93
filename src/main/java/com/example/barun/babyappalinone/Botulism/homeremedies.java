/*
 * Shows a screen of eleven botulism home-remedy images with a back button. onCreate binds the
 * image views and sets their drawables in code. onDestroy clears those backgrounds, deletes the
 * cache directory and calls two app-wide cleanup routines, each guarded by a try/catch.
 */
package com.example.barun.babyappalinone.Botulism;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class homeremedies extends Activity {

    public ImageView backButton;
    public ImageView remedyImage1, remedyImage2, remedyImage3, remedyImage4, remedyImage5, remedyImage6,remedyImage7, remedyImage8, remedyImage9, remedyImage10, remedyImage11;

    @Override
    public void onDestroy() {
        // The images are cleared after the parent teardown; each view must have been bound in
        // onCreate, since the calls assume non-null fields.
        super.onDestroy();

        remedyImage1.setBackgroundResource(0);
        remedyImage2.setBackgroundResource(0);
        remedyImage3.setBackgroundResource(0);
        remedyImage4.setBackgroundResource(0);
        remedyImage5.setBackgroundResource(0);
        remedyImage6.setBackgroundResource(0);
        remedyImage7.setBackgroundResource(0);
        remedyImage8.setBackgroundResource(0);
        remedyImage9.setBackgroundResource(0);
        remedyImage10.setBackgroundResource(0);
        remedyImage11.setBackgroundResource(0);

        // Cache deletion failures are only printed, so AppUtils.cleanUp and
        // PurchaseApplication.initialize still run.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
        } catch (Exception e) {
            Log.d("Exception: ", e + "Constraints");
        }
    }
    /**
     * Removes children before their directory and returns false at the first failed child, leaving
     * later entries in place; null or a missing path also returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory!=null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean result=deleteRecursive(new File(fileOrDirectory, child));
                if (!result){
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory!=null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeremedies_botulism);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow routes through the standard back handling, which closes this
                // screen.
                onBackPressed();
            }
        });

        remedyImage1 = (ImageView) findViewById(R.id.image1);

        remedyImage2 = (ImageView) findViewById(R.id.image2);

        remedyImage3 = (ImageView) findViewById(R.id.image3);

        remedyImage4 = (ImageView) findViewById(R.id.image4);

        remedyImage5 = (ImageView) findViewById(R.id.image5);

        remedyImage6 = (ImageView) findViewById(R.id.image6);

        remedyImage7 = (ImageView) findViewById(R.id.image7);

        remedyImage8 = (ImageView) findViewById(R.id.image8);

        remedyImage9 = (ImageView) findViewById(R.id.image9);

        remedyImage10 = (ImageView) findViewById(R.id.image10);

        remedyImage11 = (ImageView) findViewById(R.id.image11);

        // Drawables are assigned here and cleared in onDestroy, so each image's background is held
        // only while the activity exists.
        remedyImage1.setBackgroundResource(R.drawable.image29_botulism);
        remedyImage2.setBackgroundResource(R.drawable.image30_botulism);
        remedyImage3.setBackgroundResource(R.drawable.image31_botulism);
        remedyImage4.setBackgroundResource(R.drawable.image32_botulism);
        remedyImage5.setBackgroundResource(R.drawable.image33_botulism);
        remedyImage6.setBackgroundResource(R.drawable.image34_botulism);
        remedyImage7.setBackgroundResource(R.drawable.image35_botulism);
        remedyImage8.setBackgroundResource(R.drawable.image36_botulism);
        remedyImage9.setBackgroundResource(R.drawable.image37_botulism);
        remedyImage10.setBackgroundResource(R.drawable.image38_botulism);
        remedyImage11.setBackgroundResource(R.drawable.image39_botulism);
    }
}
