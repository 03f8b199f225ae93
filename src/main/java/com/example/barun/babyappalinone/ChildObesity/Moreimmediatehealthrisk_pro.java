/*
 * Shows one picture as a view background with a back arrow, and clears up after itself when
 * destroyed. onCreate inflates the layout, sets the background and wires the arrow to the normal
 * back action. onDestroy first runs the platform teardown, then removes the background, deletes
 * the cache directory tree and calls the AppUtils and PurchaseApplication helpers. An exception
 * from the cache deletion only prints a stack trace, so the later calls still run.
 */
package com.example.barun.babyappalinone.ChildObesity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Moreimmediatehealthrisk_pro extends Activity
{


    public ImageView bgimage, backbutton;

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Resource 0 removes the background drawable that onCreate set.
        bgimage.setBackgroundResource(0);
        try {
            deleteRecursively(getCacheDir());

        } catch (Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, handled below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes a file or a whole tree depth first, because a directory deletes only once it is
     * empty. It stops with false at the first child that fails and leaves the rest in place. It
     * also returns false for null or a path that is neither a file nor a directory. For cache
     * holding a/x and b, it deletes x, then a, then b (in the order list() gives), then cache
     * itself, and returns true.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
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
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreimmediatehealthrisk_pro_obesity);
        bgimage = (ImageView)findViewById(R.id.image1);
        backbutton = findViewById(R.id.back);
        bgimage.setBackgroundResource(R.drawable.d1_obey);
        backbutton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    }
