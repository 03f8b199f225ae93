/*
 * Shows a static screen with a header image and a back arrow that triggers normal back handling.
 * When the screen is destroyed, it drops the header drawable, deletes the cache directory
 * recursively and runs AppUtils.cleanUp.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Takingcarepro extends Activity {
    public ImageView headerImage, backImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takingcarepro_cavity);
        headerImage = findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.a4_cavity);
        backImage = findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                Takingcarepro.this.onBackPressed();
            }
        });
    }

    /**
     * Failures while deleting the cache are printed rather than rethrown, so AppUtils.cleanUp
     * still runs afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        headerImage.setBackgroundResource(0);
        try{
            deleteRecursive(getCacheDir());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws a NullPointerException, which is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
        
    }
    /**
     * Deletes children before their directory and returns false at the first failure, so part of
     * the tree can remain; null or nonexistent paths return false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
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
}
