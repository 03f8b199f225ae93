/*
 * Displays the protwo string resource as HTML-rendered text with a back arrow. onDestroy clears
 * the cache directory, then runs the shared cleanup and a logging step.
 */
package com.example.barun.babyappalinone.Constipation;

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

@SuppressWarnings("ResultOfMethodCallIgnored")
public class ProTwoCons extends Activity {
    public TextView tvprotwo;
    public ImageView back;
    /**
     * After super.onDestroy the cache tree is deleted; an exception from deleteRecursive is only
     * printed so AppUtils.cleanUp still runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // throw null raises NullPointerException, so the catch always runs and logs that or an
            // exception from initialize.
            throw null;
        }
        catch (Exception e)
        {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes children first, then the directory; it returns false at the first failed child, and
     * false for null or a path that is neither file nor directory.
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
        setContentView(R.layout.activity_pro_two_cons);
        tvprotwo=(TextView)findViewById(R.id.tvprotwo);
        // Html.fromHtml renders the markup in protwo as styled text.
        tvprotwo.setText(Html.fromHtml(getResources().getString(R.string.protwo)));

        back=(ImageView)findViewById(R.id.back);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to onBackPressed so the arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }
}
