/*
 * Shows two HTML-formatted bronchitis texts and a back button that acts like the system back key.
 * On destroy it deletes the cache folder, requests garbage collection through AppUtils.cleanUp and
 * calls PurchaseApplication.initialize. Each step is guarded, so a failure is printed or logged
 * instead of leaving onDestroy.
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

public class ProTwoActivityBron extends Activity {
    public ImageView backImage;
    public TextView titleText,subtitleText;



    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            File dir1 = getCacheDir();
            // The boolean result is ignored; if one entry fails, the rest of the cache stays on
            // disk.
            deleteDirectory(dir1);

        } catch (Exception e) {
            e.printStackTrace();

        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Never completes normally; the failure is logged below
            throw null;
        } catch (Exception x) {
            AppUtils.logException("Exception: ", x, "Constraints");
        }

    }

    /**
     * Deletes entries before their folder, since a folder must be empty to be deleted. The first
     * child that fails stops the walk and returns false. A null path, or one that is neither a
     * file nor a folder, returns false.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findViewById calls below, which return null until a layout is
        // set.
        setContentView(R.layout.activity_pro_two_bron);

        titleText = (TextView) findViewById(R.id.tvpro2);
        titleText.setText(Html.fromHtml(getResources().getString(
                R.string.bron_protwo1)));
        subtitleText = (TextView) findViewById(R.id.tvpro21);
        subtitleText.setText(Html.fromHtml(getResources().getString(
                R.string.bron_protwo2)));
        backImage = (ImageView) findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

}
