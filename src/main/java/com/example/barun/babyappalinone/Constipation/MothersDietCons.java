/*
 * Shows one static image, cons_a1, with a back arrow that acts like the system back key. On
 * destroy it removes the image background, empties the cache directory and runs the shared cleanup
 * and logging steps.
 */
package com.example.barun.babyappalinone.Constipation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class MothersDietCons extends Activity {
    public ImageView backbutton,image1;
    /**
     * super.onDestroy runs first; setting the background to resource 0 then removes the drawable
     * from image1, which onCreate always assigns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        image1.setBackgroundResource(0);
        try {
            deleteRecursive(getCacheDir());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throw null always raises a NullPointerException, so the catch runs every time and
            // logs it or an exception from initialize.
            throw null;
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Removes children depth-first and then the directory; the first child that fails makes it
     * return false at once, and null or a nonexistent path also returns false.
     */
    static public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean b=deleteRecursive(new File(fileOrDirectory, child));
                if (!b) {
                    return false;
                }}
            return fileOrDirectory.delete();
        }
        else if (fileOrDirectory != null&&fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mothers_diet_cons);
        image1=(ImageView)findViewById(R.id.image1);
        image1.setBackgroundResource(R.drawable.cons_a1);

        backbutton=(ImageView)findViewById(R.id.back);
        // Calls onBackPressed so the on-screen arrow closes the page exactly as the system back
        // key does.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
