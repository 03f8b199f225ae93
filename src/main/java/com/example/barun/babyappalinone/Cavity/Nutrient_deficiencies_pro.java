/*
 * Displays one HTML-formatted text resource with a back image that acts like the system back key.
 * When destroyed, the activity deletes its cache directory tree and logs a caught exception during
 * teardown.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Nutrient_deficiencies_pro extends Activity{
    public ImageView backButton;
    public TextView titleText;

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and the cache tree is removed afterwards; a failure is
        // printed, not rethrown.
        super.onDestroy();
        try {
            File dir = getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails here and is logged below
            throw new NullPointerException();
        } catch (Exception e) {
            String appStart = "Exception: ";
            AppUtils.logException(appStart, e, "Constraints");
        }
    }

    /**
     * Depth-first deletion: children first, then the directory. It returns false at the first
     * failure, for null, or for a path that is neither file nor directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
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
        setContentView(R.layout.activity_nutrient_deficiencies_pro_cavity);


        titleText = (TextView) findViewById(R.id.tvpro);
        // Html.fromHtml turns the markup in the string resource into styled text.
        titleText.setText(Html.fromHtml(getResources().getString(R.string.profour_cavity)));

        backButton = (ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the default back handling, which finishes this activity.
                onBackPressed();
            }
        });
    }
}
