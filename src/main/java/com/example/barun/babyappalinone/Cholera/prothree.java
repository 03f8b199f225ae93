/*
 * Shows a single static image with a back button that goes through the activity's back handling,
 * and on destroy releases the image and empties the app cache directory.
 */
package com.example.barun.babyappalinone.Cholera;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class prothree extends AppCompatActivity {

    public ImageView backgroundImage;
    public ImageView backImage;


    /**
     * Clears the background drawable, then empties the cache directory; a failure there is printed
     * and does not stop the rest.
     */
    @Override
    public void onDestroy() {
        backgroundImage.setBackgroundResource(0);
        super.onDestroy();

        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();

        }
        Runtime.getRuntime().gc();
        System.gc();

        try {
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;

        } catch (Exception e) {

            Log.e("Constraints", "Exception: " + e);
        }
    }

    /**
     * Deletes each child before its directory and returns false at the first failure. A plain file
     * is deleted directly; null or any other path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            }
        else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
        return fileOrDirectory.delete();
    }

    @Override
    public void onCreate(Bundle b) {

        super.onCreate(b);
        setContentView(R.layout.activity_prothree_chol);
        backgroundImage=(ImageView) findViewById(R.id.image1);
        backImage=(ImageView)findViewById(R.id.back);
        backgroundImage.setBackgroundResource(R.drawable.prothreeone_chol);

        // The back image simply triggers the activity's back handling.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
    }
}
