/*
 * Shows a back button and a single image, rash_pic37, for home remedies. onDestroy drops that
 * background, deletes the app cache directory through the recursive deleteDir, and logs the
 * exception raised afterwards.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

@SuppressWarnings("deprecation")
public class homeremediesforclaiming extends Activity {

    public ImageView backButton,image1View;

    /**
     * Needs image1View from onCreate. Errors from cache deletion are printed and do not stop the
     * rest of teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        image1View.setBackgroundResource(0);
        try {
            deleteDir(getCacheDir());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        Runtime.getRuntime().gc();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below, which logs it
            throw null;
        } catch (Exception e){
            Log.e("Constraints", "Exception: " + e);
        }
    }

    /**
     * Deletes the directory's children before the directory itself, returning false at the first
     * failure or for a null or missing path.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        }
        else if(dir!= null && dir.isFile())
            return dir.delete();
        else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeremediesforclaiming);


        backButton = findViewById(R.id.back);
        // The back image goes through onBackPressed, so it behaves like the system back key.
        backButton.setOnClickListener(new View.OnClickListener(){

            @Override

            public void onClick(View v) {

                onBackPressed();

            }

        });
        image1View = findViewById(R.id.image1);
        image1View.setBackgroundResource(R.drawable.rash_pic37);

    }
}
