/*
 * Shows one screen whose title comes from an HTML string resource, with a back image that runs the
 * normal back handling. When destroyed, it deletes the app's cache directory depth first, calls
 * AppUtils.cleanUp and logs whatever the PurchaseApplication.initialize block throws.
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

public class ProOne extends Activity {
    public TextView titleText;
    public ImageView backImage;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removes the cache directory itself, not only its contents; the boolean result is not
            // checked.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }


        AppUtils.cleanUp();
        try {

            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is logged below
            throw null;

        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Children are removed before their directory, since File.delete only removes empty
     * directories. The first failure returns false and leaves the remaining entries, and a null
     * argument returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory())
                for (String child : fileOrDirectory.list())
                    if (!deleteRecursive(new File(fileOrDirectory, child)))
                        return false;

            return fileOrDirectory.delete();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_one_lorsatra);
        titleText = findViewById(R.id.tvpro1);
        // Html.fromHtml turns the resource's markup into styled text for the title view.
        titleText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_proone)));
        backImage = findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
