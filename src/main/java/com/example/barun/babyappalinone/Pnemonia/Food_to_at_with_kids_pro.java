/*
 * Shows three fixed drawable images with a back button, and tidies up when the screen is torn
 * down. onCreate inflates the layout, sets the three images and routes the back button to the
 * normal back action. onDestroy clears the image backgrounds, wipes the app cache directory
 * through deleteRecursive, then runs AppUtils.cleanUp and PurchaseApplication.initialize, logging
 * whatever that last block throws.
 */
package com.example.barun.babyappalinone.Pnemonia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Food_to_at_with_kids_pro extends Activity {

    public ImageView backButton,imageOne,imageTwo,imageThree;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The image fields are assigned in onCreate, so they are non-null here; 0 removes any
        // background resource.
        imageOne.setBackgroundResource(0);
        imageTwo.setBackgroundResource(0);
        imageThree.setBackgroundResource(0);

        try{
            deleteRecursive(getCacheDir());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always raises a NullPointerException, which is logged below
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes depth-first: every child first, then the directory itself, and returns false at the
     * first child that fails; a null path or one that is neither file nor directory also gives
     * false. For a cache holding one folder with two files, both files go, then the folder, then
     * the cache directory, and the result is true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_to_at_with_kids_pro);
        imageOne=(ImageView)findViewById(R.id.image1);
        imageTwo=(ImageView)findViewById(R.id.image2);
        imageThree=(ImageView)findViewById(R.id.image3);

        imageOne.setImageResource(R.drawable.b1_pnemonia);
        imageTwo.setImageResource(R.drawable.b2_pnemonia);
        imageThree.setImageResource(R.drawable.b3_pnemonia);

        backButton=(ImageView)findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button behaves exactly like the system back key.
                onBackPressed();
            }
        });
    }


}
