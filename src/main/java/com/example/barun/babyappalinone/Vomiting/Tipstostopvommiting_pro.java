/*
 * Shows a single image-based vomiting tips page with a back arrow. On destroy it clears the image,
 * deletes the cache directory and logs through AppUtils, as ThreeActivity does.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Tipstostopvommiting_pro extends Activity {
    public ImageView backImage;
    public ImageView titleImage;

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.cleanUp();
        // Resource 0 removes the background drawable from titleImage; this relies on onCreate
        // having set titleImage.
        titleImage.setBackgroundResource(0);
        try{
            deleteRecursive(getCacheDir());
        }catch(Exception ex){
            ex.printStackTrace();
        }
        try{
            PurchaseApplication.initialize();
            // always ends in the catch block below
            throw null;
        }catch(Exception ex){
            AppUtils.logException("Exception: ", ex, "Constraints");
        }

    }
    /**
     * Same depth-first delete as in ThreeActivity: children first, false at the first failure or
     * for null.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String file : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, file));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipstostopvommiting_pro);
        titleImage= (ImageView) this.findViewById(R.id.image1);
        titleImage.setBackgroundResource(R.drawable.c1_vomiting);
        backImage= (ImageView) this.findViewById(R.id.back);
        backImage.setOnClickListener(new ImageView.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The back arrow acts like the system back key, which by default closes this
                // screen.
                onBackPressed();
            }

        });

    }

}
