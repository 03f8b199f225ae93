/*
 * Shows one HTML-formatted string resource with a back image, and when destroyed deletes the cache
 * directory and runs the AppUtils cleanup and logging.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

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

public class ProTwoActivity extends Activity {
    public ImageView mBack;
    public TextView mText;

    @Override
    public void onDestroy() {
        // Cleanup runs after super.onDestroy; a failed cache delete is only printed, so
        // AppUtils.cleanUp still runs.
        super.onDestroy();
        try {
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is logged below
            throw null;
        } catch (Exception exc) {
            AppUtils.logException("Exception: ", exc, "Constraints");
        }
    }

    /**
     * Null gives false. A non-directory is deleted only if it is a regular file, so a missing path
     * also gives false. A directory's children are deleted first, and the first failure stops the
     * walk and leaves the directory in place.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.isDirectory()) {
            return file != null && file.isFile() && file.delete();
        } else {
            // file.list() returns null on an I/O error, which would make this loop throw
            // NullPointerException; onDestroy catches it.
            for (String children : file.list()) {
                if (!deleteRecursively(new File(file, children))) {
                    return false;
                }
            }
            return file.delete();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pro_twot_hand);
        this.mText = (TextView) findViewById(R.id.tvpro2);
        this.mText.setText(Html.fromHtml(getResources().getString(R.string.protwo_hand)));
        this.mBack = (ImageView) findViewById(R.id.back);
        // The back image takes the normal back path, which closes this activity.
        this.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProTwoActivity.this.onBackPressed();
            }
        });
    }
}
