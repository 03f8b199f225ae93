/*
 * Shows seventeen fixed remedy images, with a back image that acts like the system back button.
 * When destroyed, it clears the images, deletes the app's cache directory and runs the same
 * cleanup and logging steps as the food screen.
 */
package com.example.barun.babyappalinone.Diarrhea;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Home_remedies extends Activity {
    public Context context = this;

    /**
     * Each remedyImageN is looked up by id imageN and given drawable iN_dia, so the three numbers
     * must stay in step when one is added or removed.
     */
    public ImageView remedyImage1, remedyImage2, remedyImage3, remedyImage4, remedyImage5,
            remedyImage6,remedyImage7, remedyImage8,remedyImage9,remedyImage10,remedyImage11,
            remedyImage12,remedyImage13, remedyImage14, remedyImage15,remedyImage16,remedyImage17,backImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_remedies);

        // Every lookup must come before the setBackgroundResource calls below; an id missing from
        // the layout gives null, and the matching call then throws NullPointerException.
        this.remedyImage1 = (ImageView) findViewById(R.id.image1);
        this.remedyImage2 = (ImageView) findViewById(R.id.image2);
        this.remedyImage3 = (ImageView) findViewById(R.id.image3);
        this.remedyImage4 = (ImageView) findViewById(R.id.image4);
        this.remedyImage5 = (ImageView) findViewById(R.id.image5);
        this.remedyImage6 = (ImageView) findViewById(R.id.image6);
        this.remedyImage7 = (ImageView) findViewById(R.id.image7);
        this.remedyImage8 = (ImageView) findViewById(R.id.image8);
        this.remedyImage9 = (ImageView) findViewById(R.id.image9);
        this.remedyImage10 = (ImageView) findViewById(R.id.image10);
        this.remedyImage11 = (ImageView) findViewById(R.id.image11);
        this.remedyImage12 = (ImageView) findViewById(R.id.image12);
        this.remedyImage13 = (ImageView) findViewById(R.id.image13);
        this.remedyImage14 = (ImageView) findViewById(R.id.image14);
        this.remedyImage15 = (ImageView) findViewById(R.id.image15);
        this.remedyImage16 = (ImageView) findViewById(R.id.image16);
        this.remedyImage17 = (ImageView) findViewById(R.id.image17);
        this.remedyImage1.setBackgroundResource(R.drawable.i1_dia);
        this.remedyImage2.setBackgroundResource(R.drawable.i2_dia);
        this.remedyImage3.setBackgroundResource(R.drawable.i3_dia);
        this.remedyImage4.setBackgroundResource(R.drawable.i4_dia);
        this.remedyImage5.setBackgroundResource(R.drawable.i5_dia);
        this.remedyImage6.setBackgroundResource(R.drawable.i6_dia);
        this.remedyImage7.setBackgroundResource(R.drawable.i7_dia);
        this.remedyImage8.setBackgroundResource(R.drawable.i8_dia);
        this.remedyImage9.setBackgroundResource(R.drawable.i9_dia);
        this.remedyImage10.setBackgroundResource(R.drawable.i10_dia);
        this.remedyImage11.setBackgroundResource(R.drawable.i11_dia);
        this.remedyImage12.setBackgroundResource(R.drawable.i12_dia);
        this.remedyImage13.setBackgroundResource(R.drawable.i13_dia);
        this.remedyImage14.setBackgroundResource(R.drawable.i14_dia);
        this.remedyImage15.setBackgroundResource(R.drawable.i15_dia);
        this.remedyImage16.setBackgroundResource(R.drawable.i16_dia);
        this.remedyImage17.setBackgroundResource(R.drawable.i17_dia);
        this.backImage = (ImageView) findViewById(R.id.back);



        // Delegates to the Activity's default onBackPressed, so a tap behaves exactly like the
        // system back button and closes this screen.
        this.backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                onBackPressed();

            }
        });

    }
    @Override
    public void onDestroy()

    {

        // Resetting each background to 0 lets the seventeen drawables be released before the
        // activity goes away.
        this.remedyImage1.setBackgroundResource(0);
        this.remedyImage2.setBackgroundResource(0);
        this.remedyImage3.setBackgroundResource(0);
        this.remedyImage4.setBackgroundResource(0);
        this.remedyImage5.setBackgroundResource(0);
        this.remedyImage6.setBackgroundResource(0);
        this.remedyImage7.setBackgroundResource(0);
        this.remedyImage8.setBackgroundResource(0);
        this.remedyImage9.setBackgroundResource(0);
        this.remedyImage10.setBackgroundResource(0);
        this.remedyImage11.setBackgroundResource(0);
        this.remedyImage12.setBackgroundResource(0);
        this.remedyImage13.setBackgroundResource(0);
        this.remedyImage14.setBackgroundResource(0);
        this.remedyImage15.setBackgroundResource(0);
        this.remedyImage16.setBackgroundResource(0);
        this.remedyImage17.setBackgroundResource(0);


        super.onDestroy();


        try {

            // Wipes the entire cache directory, the directory itself included; any exception is
            // printed and cleanup continues.
            deleteRecursive(this.context.getCacheDir());
        } catch (Exception eve) {
            eve.printStackTrace();
        }


        AppUtils.cleanUp();



        try {

            PurchaseApplication.initialize();
            // raises a NullPointerException, which the catch below logs
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }




    }



    /**
     * Deletes depth-first and returns false at the first entry that cannot be deleted, so a
     * failure leaves the rest of the tree in place. It returns true only when the given file or
     * directory itself is finally removed. A null or nonexistent path returns false. If list()
     * returns null, the for-each throws NullPointerException, which the caller in onDestroy
     * catches and prints.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }

            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }

        return false;
    }
}
