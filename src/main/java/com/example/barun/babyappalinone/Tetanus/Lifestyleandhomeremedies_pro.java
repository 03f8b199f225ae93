/*
 * Shows one HTML-formatted string resource with a back image, and on destroy removes the app's
 * cache directory before calling AppUtils.cleanUp and PurchaseApplication.initialize, each failure
 * only logged so the remaining steps still run.
 */
package com.example.barun.babyappalinone.Tetanus;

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

public class Lifestyleandhomeremedies_pro extends Activity {

    public TextView textPro1;
    public ImageView backButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Passing getCacheDir removes the cache folder itself as well as everything in it; an
            // exception is printed and does not stop the steps below.
            Lifestyleandhomeremedies_pro.deleteRecursive(Lifestyleandhomeremedies_pro.this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Depth-first: children are deleted before their folder, since a folder must be empty to
     * delete. The first child that fails stops the walk and returns false, leaving the rest in
     * place; a null or missing path also gives false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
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
        setContentView(R.layout.activity_lifestyleandhomeremedies_pro_tent);

        textPro1 = (TextView) findViewById(R.id.tvpro1);
        textPro1.setText(Html.fromHtml(getResources().getString(R.string.lifestyle_pro_tent)));

        //back button and function
        backButton = (ImageView)findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image behaves like the system back key.
                onBackPressed();
            }
        });
    }
}
