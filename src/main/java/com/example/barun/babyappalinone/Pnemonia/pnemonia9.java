/*
 * Shows a home-remedies screen of seventeen images, each given a fixed drawable in onCreate, plus
 * a back image that triggers the normal back action. onDestroy resets every image background to
 * resource 0, then deletes the cache directory depth-first with deleteRecursive and runs the
 * AppUtils cleanup. The image fields are assigned only in onCreate, so onDestroy relies on that
 * having run first.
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

public class pnemonia9 extends Activity {

    public ImageView backButton;
    /**
     * These are bound to R.id.image1 through R.id.image17, in order.
     */
    public ImageView  imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17;
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resource id 0 removes the background, so each view drops its reference to the drawable
        // it showed.
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);
        imageView5.setBackgroundResource(0);
        imageView6.setBackgroundResource(0);
        imageView7.setBackgroundResource(0);
        imageView8.setBackgroundResource(0);
        imageView9.setBackgroundResource(0);
        imageView10.setBackgroundResource(0);
        imageView11.setBackgroundResource(0);
        imageView12.setBackgroundResource(0);
        imageView13.setBackgroundResource(0);
        imageView14.setBackgroundResource(0);
        imageView15.setBackgroundResource(0);
        imageView16.setBackgroundResource(0);
        imageView17.setBackgroundResource(0);


        // A failure while wiping the cache is only printed, so AppUtils cleanup still runs.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            throw new NullPointerException();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Removes children before their directory and stops with false at the first entry that fails
     * to delete. For example, cache/x/y.png goes first, then x, then cache. A null path or one
     * that is neither a file nor a directory returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {

            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory,
                        children[i]));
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

        setContentView(R.layout.homeremediesofpnemonia);

        backButton = (ImageView) findViewById(R.id.back);

        // Runs the activity's own back handling, the same as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        imageView1 = (ImageView) findViewById(R.id.image1);
        imageView2 = (ImageView) findViewById(R.id.image2);
        imageView3 = (ImageView) findViewById(R.id.image3);
        imageView4 = (ImageView) findViewById(R.id.image4);
        imageView5 = (ImageView) findViewById(R.id.image5);
        imageView6 = (ImageView) findViewById(R.id.image6);
        imageView7 = (ImageView) findViewById(R.id.image7);
        imageView8 = (ImageView) findViewById(R.id.image8);
        imageView9 = (ImageView) findViewById(R.id.image9);
        imageView10 = (ImageView) findViewById(R.id.image10);
        imageView11 = (ImageView) findViewById(R.id.image11);
        imageView12 = (ImageView) findViewById(R.id.image12);
        imageView13 = (ImageView) findViewById(R.id.image13);
        imageView14 = (ImageView) findViewById(R.id.image14);
        imageView15 = (ImageView) findViewById(R.id.image15);
        imageView16 = (ImageView) findViewById(R.id.image16);
        imageView17 = (ImageView) findViewById(R.id.image17);


        // Each view n gets drawable number n+8. For example, image1 shows image9_pnemonia and
        // image17 shows image25_pnemonia.
        imageView1.setBackgroundResource(R.drawable.image9_pnemonia);
        imageView2.setBackgroundResource(R.drawable.image10_pnemonia);
        imageView3.setBackgroundResource(R.drawable.image11_pnemonia);
        imageView4.setBackgroundResource(R.drawable.image12_pnemonia);
        imageView5.setBackgroundResource(R.drawable.image13_pnemonia);
        imageView6.setBackgroundResource(R.drawable.image14_pnemonia);
        imageView7.setBackgroundResource(R.drawable.image15_pnemonia);
        imageView8.setBackgroundResource(R.drawable.image16_pnemonia);
        imageView9.setBackgroundResource(R.drawable.image17_pnemonia);
        imageView10.setBackgroundResource(R.drawable.image18_pnemonia);
        imageView11.setBackgroundResource(R.drawable.image19_pnemonia);
        imageView12.setBackgroundResource(R.drawable.image20_pnemonia);
        imageView13.setBackgroundResource(R.drawable.image21_pnemonia);
        imageView14.setBackgroundResource(R.drawable.image22_pnemonia);
        imageView15.setBackgroundResource(R.drawable.image23_pnemonia);
        imageView16.setBackgroundResource(R.drawable.image24_pnemonia);
        imageView17.setBackgroundResource(R.drawable.image25_pnemonia);
    }
}
