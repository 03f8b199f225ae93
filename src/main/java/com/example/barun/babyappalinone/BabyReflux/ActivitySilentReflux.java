/*
 * Shows two fixed silent-reflux images with a back button. On destroy it clears the image
 * backgrounds, deletes the app cache directory and runs the same AppUtils and adManager cleanup
 * that the medicine screen runs.
 */
package com.example.barun.babyappalinone.BabyReflux;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

@SuppressWarnings("ALL")
public class ActivitySilentReflux extends Activity {

    public ImageView imageView1,imageView2,backImage;
    public MemoryCache adManager = new MemoryCache();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_silent_reflux);
        // Image view
        imageView1 = (ImageView)findViewById(R.id.image1);
        imageView2 = (ImageView)findViewById(R.id.image2);
        AppUtils.afterCreate();
        adManager.clear();
        imageView1.setBackgroundResource(R.drawable.silent_reflux1);
        imageView2.setBackgroundResource(R.drawable.silent_reflux2);
        backImage = (ImageView)findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The back image behaves like the system back key; this screen keeps no rate
                // counter, so it simply closes.
                onBackPressed();
            }
        });
    }
    @Override
    public void onDestroy() {
        // Here super.onDestroy runs before the backgrounds are cleared; setting resource 0 removes
        // the background drawable from each image view.
        super.onDestroy();
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);

        try {
            // Deletes the whole app cache directory; the result is ignored and any exception is
            // only printed.
            deleteDirectory(getCacheDir());      // delete the cache
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.cleanUp();
        adManager.clear();
        try{
            ActivityManager am=null;
            PurchaseApplication.initialize();
            // am is never assigned, so this always throws and ends up in the catch below
            am.getAppTasks();
        } catch (Exception ex){
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }
    /**
     * Depth-first delete that returns true only if everything under path and path itself were
     * deleted. It returns false for null, a missing path or a non-file, non-directory entry, and
     * stops at the first child it cannot delete.
     */
    public static boolean deleteDirectory(File path) {
        if( path == null )
            return false;
        if( path.exists() ) {
            if(path.isDirectory()) {
                for(String s : path.list()) {
                    if( deleteDirectory(new File(path, s))==false)
                        return false;
                }
                return path.delete();
            }
            else if(path.isFile()) {
                return path.delete();
            }
            else
                return false;
        }
        else {
            return false;
        }
    }
}
