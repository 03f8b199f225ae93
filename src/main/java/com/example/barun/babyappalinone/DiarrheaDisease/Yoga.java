/*
 * Displays a fixed page of eight yoga poses, each with an image, a title and a description. The
 * heading is HTML from a string resource, the pose titles are literal strings, and the
 * descriptions come from string resources. onCreate binds every view and fills it; onDestroy
 * clears the eight images and then runs the same cache deletion and cleanup calls as the order
 * screen. Only the back image gets a click handler.
 */
package com.example.barun.babyappalinone.DiarrheaDisease;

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

public class Yoga extends Activity {

    public ImageView aboutImage, backImage;
    /**
     * Pose images, titles and descriptions pair by number 1 to 8; titleText0 is the page heading.
     */
    public ImageView poseImage1, poseImage2, poseImage3, poseImage4, poseImage5, poseImage6, poseImage7, poseImage8;
    public TextView titleText0, titleText1, titleText2, titleText3, titleText4, titleText5, titleText6, titleText7, titleText8;
    public TextView descriptionText1, descriptionText2, descriptionText3, descriptionText4, descriptionText5, descriptionText6, descriptionText7, descriptionText8;

    /**
     * Resource 0 removes each image's drawable before cleanup; these views are assigned in
     * onCreate, so this relies on onCreate having completed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        poseImage1.setImageResource(0);
        poseImage2.setImageResource(0);
        poseImage3.setImageResource(0);
        poseImage4.setImageResource(0);
        poseImage5.setImageResource(0);
        poseImage6.setImageResource(0);
        poseImage7.setImageResource(0);
        poseImage8.setImageResource(0);

        // Wrapped so that an exception during deletion still lets the cleanup calls below run.
        try {
            deleteDirectory(getCacheDir());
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
     * A file is deleted directly, and a directory is emptied child-first and then removed. Returns
     * false for null, for an entry that is neither file nor directory, or at the first child that
     * fails. Example: cache/ with x.png and tmp/y deletes x.png, y, tmp, then cache.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.isDirectory()) {
            if ((null == dir) || (!dir.isFile())) return false;
            boolean res = dir.delete();
            return res;
        }
        String[] children = dir.list();
        for (int i = 0; i < children.length; i++) {
            boolean success = deleteDirectory(new File(dir, children[i]));


            if (!success) {
                return false;
            }
        }
        boolean res = dir.delete();
        return res;

    }
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The layout must hold every id looked up below; otherwise findViewById returns null and
        // the setters that follow would throw.
        setContentView(R.layout.yogaactivity);

        aboutImage = (ImageView) findViewById(R.id.imgabout);
        backImage = (ImageView) findViewById(R.id.imgback);

        titleText0 = (TextView) findViewById(R.id.tvtitle0);
        titleText1 = (TextView) findViewById(R.id.tvtitle1);
        titleText2 = (TextView) findViewById(R.id.tvtitle2);
        titleText3 = (TextView) findViewById(R.id.tvtitle3);
        titleText4 = (TextView) findViewById(R.id.tvtitle4);
        titleText5 = (TextView) findViewById(R.id.tvtitle5);
        titleText6 = (TextView) findViewById(R.id.tvtitle6);
        titleText7 = (TextView) findViewById(R.id.tvtitle7);
        titleText8 = (TextView) findViewById(R.id.tvtitle8);

        descriptionText1 = (TextView) findViewById(R.id.tv1);
        descriptionText2 = (TextView) findViewById(R.id.tv2);
        descriptionText3 = (TextView) findViewById(R.id.tv3);
        descriptionText4 = (TextView) findViewById(R.id.tv4);
        descriptionText5 = (TextView) findViewById(R.id.tv5);
        descriptionText6 = (TextView) findViewById(R.id.tv6);
        descriptionText7 = (TextView) findViewById(R.id.tv7);
        descriptionText8 = (TextView) findViewById(R.id.tv8);

        poseImage1 = (ImageView) findViewById(R.id.yoga1);
        poseImage2 = (ImageView) findViewById(R.id.yoga2);
        poseImage3 = (ImageView) findViewById(R.id.yoga3);
        poseImage4 = (ImageView) findViewById(R.id.yoga4);
        poseImage5 = (ImageView) findViewById(R.id.yoga5);
        poseImage6 = (ImageView) findViewById(R.id.yoga6);
        poseImage7 = (ImageView) findViewById(R.id.yoga7);
        poseImage8 = (ImageView) findViewById(R.id.yoga8);

        // Drawables yoga1 to yoga8 go to the pose images in the same order.
        poseImage1.setImageResource(R.drawable.yoga1);
        poseImage2.setImageResource(R.drawable.yoga2);
        poseImage3.setImageResource(R.drawable.yoga3);
        poseImage4.setImageResource(R.drawable.yoga4);
        poseImage5.setImageResource(R.drawable.yoga5);
        poseImage6.setImageResource(R.drawable.yoga6);
        poseImage7.setImageResource(R.drawable.yoga7);
        poseImage8.setImageResource(R.drawable.yoga8);

        // Html.fromHtml renders the heading's markup; the other titles are set as plain text.
        titleText0.setText(Html.fromHtml(getResources().getString(R.string.yoga60)));

        titleText1.setText ("Bharadvaja's Twist (Bharadvajasana I)    ");
        titleText2.setText ("Boat Pose (Paripurna Navasana)");
        titleText3.setText ("Child's Pose (Balasana)");
        titleText4.setText ("Downward-Facing Dog (Adho Mukha Svanasana)    ");
        titleText5.setText ("Extended Triangle Pose (Utthita Trikonasana)");
        titleText6.setText ("Dhanurasana (Bow Pose)" + "Half Moon Pose (Ardha Chandrasana)");
        titleText7.setText ("Revolved Triangle Pose (Parivrtta Trikonasana)");
        titleText8.setText ("Supported Shoulderstand (Salamba Sarvangasana)");

        // String resources yoga61 to yoga68 fill descriptionText1 to descriptionText8 in order.
        descriptionText1.setText(getResources().getString(R.string.yoga61));
        descriptionText2.setText(getResources().getString(R.string.yoga62));
        descriptionText3.setText(getResources().getString(R.string.yoga63));
        descriptionText4.setText(getResources().getString(R.string.yoga64));
        descriptionText5.setText(getResources().getString(R.string.yoga65));
        descriptionText6.setText(getResources().getString(R.string.yoga66));
        descriptionText7.setText(getResources().getString(R.string.yoga67));
        descriptionText8.setText(getResources().getString(R.string.yoga68));

        // Delegates to onBackPressed, which by default finishes the activity and leads to
        // onDestroy.
        backImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
