/*
 * Shows the PelbeNix remedies text, rendered from an HTML string resource, with a back icon that
 * acts like the system back key. When destroyed it empties the app's cache directory and runs the
 * shared clean-up and initialize hooks, logging their exception instead of letting it escape.
 */
package com.example.barun.babyappalinone.PelbeNix;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Activityremedies extends Activity {

    public ImageView backImage;
    public TextView text1;

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // The boolean result is not used. Any exception from walking the cache tree is printed
            // and does not stop the hooks below.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }
    }

    /**
     * A directory is emptied before it is deleted, so cache/a/x.txt goes x.txt, a, cache. The
     * first child that fails returns false and leaves later children. Null or a path that is
     * neither file nor directory also returns false.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityremedies);

        text1 = findViewById(R.id.tv1);
        backImage = findViewById(R.id.back);

        // Html.fromHtml turns the markup in the string resource into styled text, so tags show as
        // formatting rather than literally.
        text1.setText(Html.fromHtml(getResources().getString(R.string.pelbenix_remedies)));

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
}
