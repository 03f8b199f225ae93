/*
 * Displays three HTML-formatted text blocks with a back arrow that calls onBackPressed. When
 * destroyed, it deletes the app's cache directory recursively and calls AppUtils.cleanUp.
 */
package com.example.barun.babyappalinone.Lorsatra;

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

public class SixActivity extends Activity {
    public TextView lorsatraText,secondText, thirdText;
    public ImageView backImage;
    @Override
    public void onDestroy() {
        // The superclass runs first, then cache deletion; any exception from the deletion is
        // printed, and the rest still runs.
        super.onDestroy();
        try {
            File cacheDirectory = getCacheDir();
            deleteRecursive(cacheDirectory);
        } catch (Exception e){
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Same depth-first delete as in SevenActivity. It returns true only if every entry and the
     * directory itself were deleted, and false for null, a missing path or the first child that
     * fails.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if(fileOrDirectory!= null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_lorsatra);
        // Each string resource is parsed as HTML before it is set, so tags in it render as
        // formatting.
        this.lorsatraText= (TextView) findViewById(R.id.tv6);
        lorsatraText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_six)));
        this.secondText= (TextView) findViewById(R.id.tv61);
        secondText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_six1)));
        this.thirdText= (TextView) findViewById(R.id.tv62);
        thirdText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_six2)));
        backImage= (ImageView) findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });
    }
}
