/*
 * Shows a screen of thirteen HTML-formatted text blocks and thirteen pictures, all loaded from
 * resources in onCreate, plus a back image that behaves like the device back key. onCreate fills
 * the text views and image views and sets each image's background drawable. onDestroy clears those
 * backgrounds, deletes the app's cache directory through deleteRecursive and calls
 * AppUtils.cleanUp. onDestroy reads the image fields, so it relies on onCreate having assigned all
 * of them first.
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

public class ProTwoActivity extends Activity {

    /**
     * Assigned once in onCreate and only written to there; none of them is read again afterwards.
     */
    public TextView textPro21, textPro22, textPro23, textPro24, textPro25, textPro26, textPro27, textPro28, textPro29, textPro210, textPro211, textPro212, textPro213;
    public ImageView backButton;
    /**
     * Set in onCreate and read again in onDestroy, where their backgrounds are cleared.
     */
    public ImageView tentImage1, tentImage2, tentImage3, tentImage4, tentImage5, tentImage6, tentImage7, tentImage8, tentImage9, tentImage10, tentImage11,
            tentImage12, tentImage13;

    @Override
    public void onDestroy() {
        // The superclass call comes first, then this class's own cleanup.
        super.onDestroy();
        // A resource id of 0 removes the background, so each view drops its reference to the
        // drawable set in onCreate.
        tentImage1.setBackgroundResource(0);
        tentImage2.setBackgroundResource(0);
        tentImage3.setBackgroundResource(0);
        tentImage4.setBackgroundResource(0);
        tentImage5.setBackgroundResource(0);
        tentImage6.setBackgroundResource(0);
        tentImage7.setBackgroundResource(0);
        tentImage8.setBackgroundResource(0);
        tentImage9.setBackgroundResource(0);
        tentImage10.setBackgroundResource(0);
        tentImage11.setBackgroundResource(0);
        tentImage12.setBackgroundResource(0);
        tentImage13.setBackgroundResource(0);
        try {
            // Removes the cache directory itself as well as its contents; any exception is printed
            // and ignored so that AppUtils.cleanUp still runs.
            ProTwoActivity.deleteRecursive(ProTwoActivity.this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
            return;
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. It stops at the
     * first child that cannot be deleted, returns false and leaves the remaining entries in place.
     * It returns false for null or for a path that is neither a directory nor a file, such as one
     * that does not exist. Example: for dir holding a.txt and sub/b.txt it deletes b.txt, then sub
     * and a.txt in listing order, then dir, and returns true.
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
            // Reached only after every child was deleted, so the directory is empty by now.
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
        setContentView(R.layout.activity_pro_two);

        // Html.fromHtml turns the markup in each string resource into styled text. Each view
        // tvpro2N shows the string one index lower: for example, tvpro210 shows pro29_tent, and
        // tvpro21 shows pro2_tent.
        textPro21 = (TextView) findViewById(R.id.tvpro21);
        textPro21.setText(Html.fromHtml(getResources().getString(R.string.pro2_tent)));

        textPro22 = (TextView) findViewById(R.id.tvpro22);
        textPro22.setText(Html.fromHtml(getResources().getString(R.string.pro21_tent)));

        textPro23 = (TextView) findViewById(R.id.tvpro23);
        textPro23.setText(Html.fromHtml(getResources().getString(R.string.pro22_tent)));

        textPro24 = (TextView) findViewById(R.id.tvpro24);
        textPro24.setText(Html.fromHtml(getResources().getString(R.string.pro23_tent)));

        textPro25 = (TextView) findViewById(R.id.tvpro25);
        textPro25.setText(Html.fromHtml(getResources().getString(R.string.pro24_tent)));

        textPro26 = (TextView) findViewById(R.id.tvpro26);
        textPro26.setText(Html.fromHtml(getResources().getString(R.string.pro25_tent)));

        textPro27 = (TextView) findViewById(R.id.tvpro27);
        textPro27.setText(Html.fromHtml(getResources().getString(R.string.pro26_tent)));

        textPro28 = (TextView) findViewById(R.id.tvpro28);
        textPro28.setText(Html.fromHtml(getResources().getString(R.string.pro27_tent)));

        textPro29 = (TextView) findViewById(R.id.tvpro29);
        textPro29.setText(Html.fromHtml(getResources().getString(R.string.pro28_tent)));

        textPro210 = (TextView) findViewById(R.id.tvpro210);
        textPro210.setText(Html.fromHtml(getResources().getString(R.string.pro29_tent)));

        textPro211 = (TextView) findViewById(R.id.tvpro211);
        textPro211.setText(Html.fromHtml(getResources().getString(R.string.pro210_tent)));

        textPro212 = (TextView) findViewById(R.id.tvpro212);
        textPro212.setText(Html.fromHtml(getResources().getString(R.string.pro211_tent)));

        textPro213 = (TextView) findViewById(R.id.tvpro213);
        textPro213.setText(Html.fromHtml(getResources().getString(R.string.pro212_tent)));

        //back button and function
        backButton = (ImageView)findViewById(R.id.back);
        // Routes the click through onBackPressed, so it takes the same path as the hardware back
        // key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The lookups must come before the background calls below, which dereference these fields.
        tentImage1 = (ImageView)findViewById(R.id.image1);
        tentImage2 = (ImageView)findViewById(R.id.image2);
        tentImage3 = (ImageView)findViewById(R.id.image3);
        tentImage4 = (ImageView)findViewById(R.id.image4);
        tentImage5 = (ImageView)findViewById(R.id.image5);
        tentImage6 = (ImageView)findViewById(R.id.image6);
        tentImage7 = (ImageView)findViewById(R.id.image7);
        tentImage8 = (ImageView)findViewById(R.id.image8);
        tentImage9 = (ImageView)findViewById(R.id.image9);
        tentImage10 = (ImageView)findViewById(R.id.image10);
        tentImage11 = (ImageView)findViewById(R.id.image11);
        tentImage12 = (ImageView)findViewById(R.id.image12);
        tentImage13 = (ImageView)findViewById(R.id.image13);

        // Images image1 to image13 receive the drawables in the order listed here, one drawable
        // per view.
        tentImage1.setBackgroundResource(R.drawable.proek_tent);
        tentImage2.setBackgroundResource(R.drawable.prodo_tent);
        tentImage3.setBackgroundResource(R.drawable.proteen_tent);
        tentImage4.setBackgroundResource(R.drawable.prochaar_tent);
        tentImage5.setBackgroundResource(R.drawable.propaanch_tent);
        tentImage6.setBackgroundResource(R.drawable.proche_tent);
        tentImage7.setBackgroundResource(R.drawable.prosaat_tent);
        tentImage8.setBackgroundResource(R.drawable.proaath_tent);
        tentImage9.setBackgroundResource(R.drawable.prono_tent);
        tentImage10.setBackgroundResource(R.drawable.produs_tent);
        tentImage11.setBackgroundResource(R.drawable.progyarah_tent);
        tentImage12.setBackgroundResource(R.drawable.probarah_tent);
        tentImage13.setBackgroundResource(R.drawable.proterah_tent);

    }
}
