/*
 * Shows a page from the foodtoavoid_salmo layout with eleven pictures and a back arrow. onCreate
 * fills each picture from its drawable, and onDestroy clears those backgrounds, deletes the cache
 * directory, calls AppUtils.cleanUp and logs an exception through AppUtils.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class foodtoavoid extends Activity {

    public ImageView backImage;
    public ImageView diseaseImage1;
    public ImageView diseaseImage2;
    public ImageView diseaseImage3;
    public ImageView diseaseImage4;
    public ImageView diseaseImage5;
    public ImageView diseaseImage6;
    public ImageView diseaseImage7;
    public ImageView diseaseImage8;
    public ImageView diseaseImage9;
    public ImageView diseaseImage10;
    public ImageView diseaseImage11;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.foodtoavoid_salmo);

        // The back arrow follows the normal system back behaviour by calling onBackPressed.
        backImage = (ImageView) findViewById(R.id.back);

        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                onBackPressed();

            }
        });
        diseaseImage1 = (ImageView) findViewById(R.id.image1);
        diseaseImage2 = (ImageView) findViewById(R.id.image2);
        diseaseImage3 = (ImageView) findViewById(R.id.image3);
        diseaseImage4 = (ImageView) findViewById(R.id.image4);
        diseaseImage5 = (ImageView) findViewById(R.id.image5);
        diseaseImage6 = (ImageView) findViewById(R.id.image6);
        diseaseImage7 = (ImageView) findViewById(R.id.image7);
        diseaseImage8 = (ImageView) findViewById(R.id.image8);
        diseaseImage9 = (ImageView) findViewById(R.id.image9);
        diseaseImage10 = (ImageView) findViewById(R.id.image10);
        diseaseImage11 = (ImageView) findViewById(R.id.image11);
        // Drawables image74_salmo to image84_salmo are assigned in order to image1 to image11.
        diseaseImage1.setBackgroundResource(R.drawable.image74_salmo);
        diseaseImage2.setBackgroundResource(R.drawable.image75_salmo);
        diseaseImage3.setBackgroundResource(R.drawable.image76_salmo);
        diseaseImage4.setBackgroundResource(R.drawable.image77_salmo);
        diseaseImage5.setBackgroundResource(R.drawable.image78_salmo);
        diseaseImage6.setBackgroundResource(R.drawable.image79_salmo);
        diseaseImage7.setBackgroundResource(R.drawable.image80_salmo);
        diseaseImage8.setBackgroundResource(R.drawable.image81_salmo);
        diseaseImage9.setBackgroundResource(R.drawable.image82_salmo);
        diseaseImage10.setBackgroundResource(R.drawable.image83_salmo);
        diseaseImage11.setBackgroundResource(R.drawable.image84_salmo);
    }

    @Override
    public void onDestroy() {

        super. onDestroy();
        // Clearing the backgrounds drops this activity's references to the eleven drawables.
        diseaseImage1.setBackgroundResource(0);
        diseaseImage2.setBackgroundResource(0);
        diseaseImage3.setBackgroundResource(0);
        diseaseImage4.setBackgroundResource(0);
        diseaseImage5.setBackgroundResource(0);
        diseaseImage6.setBackgroundResource(0);
        diseaseImage7.setBackgroundResource(0);
        diseaseImage8.setBackgroundResource(0);
        diseaseImage9.setBackgroundResource(0);
        diseaseImage10.setBackgroundResource(0);
        diseaseImage11.setBackgroundResource(0);
        {
            try {
                // Cache deletion failures are printed and do not stop the rest of the teardown.
                foodtoavoid.deleteRecursive(getCacheDir());
            } catch (Exception exp) {
                exp.printStackTrace();
            }

        }
        {
            AppUtils.cleanUp();
        }
        try
        {
            // throw null raises a NullPointerException, which the catch below logs with the
            // "Constraints" tag.
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;

        }
        catch (Exception exp)
        {
            AppUtils.logException("Exception: ", exp, "Constraints");


        }
    }

    /**
     * Removes a file, or a directory after all of its children, stopping and returning false at
     * the first failed deletion. A null or missing path returns false.
     */
    public static boolean deleteRecursive(File file) {
        if ((file != null) && file.isDirectory())
        {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile())
        {
            return file.delete();
        } else
            return false;

    }
}
