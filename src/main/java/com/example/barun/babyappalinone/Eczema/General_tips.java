/*
 * Shows one eczema tips image with a back button; onDestroy clears that image's background,
 * deletes the cache directory recursively and runs AppUtils.cleanUp.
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

public class General_tips extends Activity {
    public Context activityContext = this;
    public ImageView image;
    public ImageView backButton;
    @Override
    public void onDestroy() {
        // make sure all resources are sufficiently freed
        // Make sure to call the super method so that the Activity can get destroyed
        image.setBackgroundResource(0);
        super.onDestroy();
        try{
            // A failure while deleting the cache is printed and does not stop AppUtils.cleanUp
            // from running.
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
     * Recursive delete: children go first because File.delete fails on a non-empty directory; it
     * stops and returns false at the first failure and returns false for null or nonexistent
     * paths.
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
        setContentView(R.layout.activity_general_tips_eczema);
        image = (ImageView) findViewById(R.id.image1);
        // onDestroy resets this background to 0, releasing the drawable set here.
        image.setBackgroundResource(R.drawable.h_eczema);


        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the default back handling, which finishes this activity.
                onBackPressed();

            }
        });
    }
}
