/*
 * Shows a static screen of fourteen fixed images with a back image that uses the activity's normal
 * back handling. onCreate binds each image view and assigns its drawable, and onDestroy resets all
 * fourteen to no image, deletes the app's cache directory and clears the cleanup helpers.
 */
package com.example.barun.babyappalinone.Asthma;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class asthma10 extends Activity {
    /**
     * The fourteen image fields are bound and filled in onCreate and emptied again in onDestroy.
     */
    public ImageView image1,image2,image3,image4,image5,image6,image7,image8,image9,image10,image11,image12,image13,image14,backImage;
   //memory management
    public MemoryCache cleaner = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeremediesofasthma);

        image1 = (ImageView)findViewById(R.id.image1);
        image2 = (ImageView)findViewById(R.id.image2);
        image3 = (ImageView)findViewById(R.id.image3);
        image4 = (ImageView)findViewById(R.id.image4);
        image5 = (ImageView)findViewById(R.id.image5);
        image6 = (ImageView)findViewById(R.id.image6);
        image7 = (ImageView)findViewById(R.id.image7);
        image8 = (ImageView)findViewById(R.id.image8);
        image9 = (ImageView)findViewById(R.id.image9);
        image10 = (ImageView)findViewById(R.id.image10);
        image11 = (ImageView)findViewById(R.id.image11);
        image12 = (ImageView)findViewById(R.id.image12);
        image13 = (ImageView)findViewById(R.id.image13);
        image14 = (ImageView)findViewById(R.id.image14);
        backImage = (ImageView) findViewById(R.id.back);


        // Each view gets one fixed drawable; no state changes which image appears.
        image1.setImageResource(R.drawable.asthma_image52);
        image2.setImageResource(R.drawable.asthma_image53);
        image3.setImageResource(R.drawable.asthma_image54);
        image4.setImageResource(R.drawable.asthma_image55);
        image5.setImageResource(R.drawable.asthma_image56);
        image6.setImageResource(R.drawable.asthma_image57);
        image7.setImageResource(R.drawable.asthma_image58);
        image8.setImageResource(R.drawable.asthma_image59);
        image9.setImageResource(R.drawable.asthma_image60);
        image10.setImageResource(R.drawable.asthma_image61);
        image11.setImageResource(R.drawable.asthma_image62);
        image12.setImageResource(R.drawable.asthma_image63);
        image13.setImageResource(R.drawable.asthma_image64);
        image14.setImageResource(R.drawable.asthma_image65);


        //garbage collector
        System.gc();
        Runtime.getRuntime().gc();
        //remove from memory cache
        cleaner.clear();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed is not overridden here, so the back image closes this screen like
                // the system back button.
                onBackPressed();
            }
        });
    }

    /**
     * Calls super first, then sets resource 0 on each view so it shows nothing, then deletes the
     * cache directory; an exception while deleting is printed and does not stop the remaining
     * cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);
        image6.setImageResource(0);
        image7.setImageResource(0);
        image8.setImageResource(0);
        image9.setImageResource(0);
        image10.setImageResource(0);
        image11.setImageResource(0);
        image12.setImageResource(0);
        image13.setImageResource(0);
        image14.setImageResource(0);


        //clearAppCache
        try {
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        cleaner.clear();
        try {
            PurchaseApplication.initialize();
            // always fails at this point; the failure is only logged
            throw null;
        } catch(Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Same depth-first delete as in asthma1: false for null or a path that is neither file nor
     * directory, stops at the first child that fails, and deletes the directory itself last once
     * its children are gone.
     */
    public static boolean deleteDirectory(File filePath){
        if (filePath != null && filePath.isDirectory()){
            String[] children = filePath.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(filePath, children[i]));
                if (!success) {
                    return false;
                }
            }
        }else if (filePath != null && filePath.isFile()){
            return filePath.delete();
        }else {
            return false;
        }
        // The directory is now empty so delete it
        return filePath.delete();
    }
}
