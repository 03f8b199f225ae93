/*
 * Shows one HTML-formatted bronchitis text with a back button that calls onBackPressed. On destroy
 * it deletes the app's cache folder, asks for garbage collection through AppUtils.cleanUp and
 * calls PurchaseApplication.initialize. Exceptions from that last step are logged under the tag
 * "Constraints" and do not leave onDestroy.
 */
package com.example.barun.babyappalinone.Bronchitis;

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

public class ProoneActivityBron extends Activity {
    public TextView titleText;
    public ImageView backButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from the delete is printed, and cleanup goes on with the steps below.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throws a NullPointerException that the catch below logs
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Walks depth-first so each folder is empty when File.delete is called on it. Example: for
     * cache holding img/a.png it deletes a.png, then img, then cache. If a.png cannot be deleted,
     * it returns false at once and img and cache remain.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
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
        // setContentView has to run first, because findViewById finds nothing before it.
        setContentView(R.layout.activity_proone_bron);
        titleText = (TextView) findViewById(R.id.tvpro1);
        titleText.setText(Html.fromHtml(getResources().getString(R.string.bron_proone)));
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
