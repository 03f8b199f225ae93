/*
 * Shows a fixed page of 25 images with a back button, and clears it up when the page is destroyed.
 * onCreate inflates homeremedies_salmo, binds the 25 ImageView fields and gives each one its
 * drawable in the same order. onDestroy undoes that work: it drops every background, deletes the
 * app cache directory through deleteRecursive, then calls AppUtils.cleanUp and
 * PurchaseApplication.initialize, whose exceptions are logged. onCreate must have bound the fields
 * before onDestroy runs, because onDestroy calls a method on each field without a null check.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;

import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class homeremedies extends Activity {

    /**
     * Bound to R.id.back in onCreate; clicking it calls onBackPressed, so the on-screen arrow acts
     * like the system back key.
     */
    public ImageView backButton;
    /**
     * Each thumbnailN is bound to R.id.imageN with the same N and gets drawable image(N+48)_salmo,
     * so thumbnail1 shows image49_salmo and thumbnail25 shows image73_salmo; all are null until
     * onCreate binds them.
     */
    public ImageView thumbnail1;
    public ImageView thumbnail2;
    public ImageView thumbnail3;
    public ImageView thumbnail4;
    public ImageView thumbnail5;
    public ImageView thumbnail6;
    public ImageView thumbnail7;
    public ImageView thumbnail8;
    public ImageView thumbnail9;
    public ImageView thumbnail10;
    public ImageView thumbnail11;
    public ImageView thumbnail12;
    public ImageView thumbnail13;
    public ImageView thumbnail14;
    public ImageView thumbnail15;
    public ImageView thumbnail16;
    public ImageView thumbnail17;
    public ImageView thumbnail18;
    public ImageView thumbnail19;
    public ImageView thumbnail20;
    public ImageView thumbnail21;
    public ImageView thumbnail22;
    public ImageView thumbnail23;
    public ImageView thumbnail24;
    public ImageView thumbnail25;



    /**
     * super.onDestroy runs first, and then each view is cleared, which is why the fields still
     * hold valid views here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resource id 0 removes the background drawable, so the view stops referencing the image
        // it showed.
        thumbnail1.setBackgroundResource(0);
        thumbnail2.setBackgroundResource(0);
        thumbnail3.setBackgroundResource(0);
        thumbnail4.setBackgroundResource(0);
        thumbnail5.setBackgroundResource(0);
        thumbnail6.setBackgroundResource(0);
        thumbnail7.setBackgroundResource(0);
        thumbnail8.setBackgroundResource(0);
        thumbnail9.setBackgroundResource(0);
        thumbnail10.setBackgroundResource(0);
        thumbnail11.setBackgroundResource(0);
        thumbnail12.setBackgroundResource(0);
        thumbnail13.setBackgroundResource(0);
        thumbnail14.setBackgroundResource(0);
        thumbnail15.setBackgroundResource(0);
        thumbnail16.setBackgroundResource(0);
        thumbnail17.setBackgroundResource(0);
        thumbnail18.setBackgroundResource(0);
        thumbnail19.setBackgroundResource(0);
        thumbnail20.setBackgroundResource(0);
        thumbnail21.setBackgroundResource(0);
        thumbnail22.setBackgroundResource(0);
        thumbnail23.setBackgroundResource(0);
        thumbnail24.setBackgroundResource(0);
        thumbnail25.setBackgroundResource(0);

        // deleteRecursive also deletes the cache directory itself, not only its contents; its
        // boolean result is ignored, and the catch keeps an exception from skipping the calls
        // below.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the cache deletion above succeeded.
        AppUtils.cleanUp();

        // Both calls share one catch, so an exception from initialize skips the throw and goes to
        // the same AppUtils.logException call with the "Constraints" label.
        try {
            PurchaseApplication.initialize();
            // throws a NullPointerException, which the catch below logs
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    // Deletes a file or a whole directory tree; stops with false at the first failure.
    public static boolean deleteRecursive(File dir) {

        // Children are deleted before their parent because File.delete fails on a non-empty
        // directory; for cache/a/b.txt the order is b.txt, then a, then cache.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                // One failed child deletion returns false at once, leaving later siblings and the
                // parent directory in place.
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            // A plain file is deleted directly with no recursion.
            return dir.delete();
        } else {
            // A null path, or a path that is neither a directory nor a file (for example one that
            // no longer exists), gives false.
            return false;
        }



    }


    /**
     * The layout must be set before findViewById, and the views must be bound before their
     * backgrounds are set, or the calls below hit null fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeremedies_salmo);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        thumbnail1 = findViewById(R.id.image1);
        thumbnail2 = findViewById(R.id.image2);
        thumbnail3 = findViewById(R.id.image3);
        thumbnail4 = findViewById(R.id.image4);
        thumbnail5 = findViewById(R.id.image5);
        thumbnail6 = findViewById(R.id.image6);
        thumbnail7 = findViewById(R.id.image7);
        thumbnail8 = findViewById(R.id.image8);
        thumbnail9 = findViewById(R.id.image9);
        thumbnail10 = findViewById(R.id.image10);
        thumbnail11 = findViewById(R.id.image11);
        thumbnail12 = findViewById(R.id.image12);
        thumbnail13 = findViewById(R.id.image13);
        thumbnail14 = findViewById(R.id.image14);
        thumbnail15 = findViewById(R.id.image15);
        thumbnail16 = findViewById(R.id.image16);
        thumbnail17 = findViewById(R.id.image17);
        thumbnail18 = findViewById(R.id.image18);
        thumbnail19 = findViewById(R.id.image19);
        thumbnail20 = findViewById(R.id.image20);
        thumbnail21 = findViewById(R.id.image21);
        thumbnail22 = findViewById(R.id.image22);
        thumbnail23 = findViewById(R.id.image23);
        thumbnail24 = findViewById(R.id.image24);
        thumbnail25 = findViewById(R.id.image25);



        // The drawable numbers start at 49 and rise by one per view, matching the thumbnail
        // numbers plus 48.
        thumbnail1.setBackgroundResource(R.drawable.image49_salmo);
        thumbnail2.setBackgroundResource(R.drawable.image50_salmo);
        thumbnail3.setBackgroundResource(R.drawable.image51_salmo);
        thumbnail4.setBackgroundResource(R.drawable.image52_salmo);
        thumbnail5.setBackgroundResource(R.drawable.image53_salmo);
        thumbnail6.setBackgroundResource(R.drawable.image54_salmo);
        thumbnail7.setBackgroundResource(R.drawable.image55_salmo);
        thumbnail8.setBackgroundResource(R.drawable.image56_salmo);
        thumbnail9.setBackgroundResource(R.drawable.image57_salmo);
        thumbnail10.setBackgroundResource(R.drawable.image58_salmo);
        thumbnail11.setBackgroundResource(R.drawable.image59_salmo);
        thumbnail12.setBackgroundResource(R.drawable.image60_salmo);
        thumbnail13.setBackgroundResource(R.drawable.image61_salmo);
        thumbnail14.setBackgroundResource(R.drawable.image62_salmo);
        thumbnail15.setBackgroundResource(R.drawable.image63_salmo);
        thumbnail16.setBackgroundResource(R.drawable.image64_salmo);
        thumbnail17.setBackgroundResource(R.drawable.image65_salmo);
        thumbnail18.setBackgroundResource(R.drawable.image66_salmo);
        thumbnail19.setBackgroundResource(R.drawable.image67_salmo);
        thumbnail20.setBackgroundResource(R.drawable.image68_salmo);
        thumbnail21.setBackgroundResource(R.drawable.image69_salmo);
        thumbnail22.setBackgroundResource(R.drawable.image70_salmo);
        thumbnail23.setBackgroundResource(R.drawable.image71_salmo);
        thumbnail24.setBackgroundResource(R.drawable.image72_salmo);
        thumbnail25.setBackgroundResource(R.drawable.image73_salmo);


    }


}
