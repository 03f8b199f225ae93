/*
 * Shows one static screen: onCreate inflates the layout, wires the back arrow to the standard back
 * behaviour, and gives each of nineteen image views a fixed drawable background. onDestroy undoes
 * this in order: it clears every background, wipes the app cache directory through
 * deleteRecursive, calls AppUtils.cleanUp, then calls PurchaseApplication.initialize and logs any
 * exception through AppUtils. The image fields are the only state the two lifecycle methods share,
 * so onDestroy depends on onCreate having assigned all of them.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.PurchaseApplication;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

/**
 * Plain Activity with no saved state; its whole content comes from the layout plus the backgrounds
 * set in onCreate.
 */
public class homeremediesofstaph extends Activity {
                /**
                 * Public view references: backButton is used only inside onCreate, while the
                 * nineteen image fields are assigned in onCreate and dereferenced without null
                 * checks in onDestroy.
                 */
                public ImageView backButton, image1View, image2View, image3View, image4View, image5View, image6View, image7View, image8View, image9View, image10View, image11View, image12View, image13View, image14View, image15View, image16View, image17View, image18View, image19View;

                @Override
                public void onDestroy() {
               
                                super.onDestroy();

                                // Resource id 0 removes the background, dropping each view's
                                // reference to its drawable; if onCreate never reached the
                                // assignments, the field is still null and this call throws.
                                image1View.setBackgroundResource(0);
                                image2View.setBackgroundResource(0);
                                image3View.setBackgroundResource(0);
                                image4View.setBackgroundResource(0);
                                image5View.setBackgroundResource(0);
                                image6View.setBackgroundResource(0);
                                image7View.setBackgroundResource(0);
                                image8View.setBackgroundResource(0);
                                image9View.setBackgroundResource(0);
                                image10View.setBackgroundResource(0);
                                image11View.setBackgroundResource(0);
                                image12View.setBackgroundResource(0);
                                image13View.setBackgroundResource(0);
                                image14View.setBackgroundResource(0);
                                image15View.setBackgroundResource(0);
                                image16View.setBackgroundResource(0);
                                image17View.setBackgroundResource(0);
                                image18View.setBackgroundResource(0);
                                image19View.setBackgroundResource(0);

                                try
                                {
                                                // Removes the whole cache directory, the directory
                                                // itself included, because deleteRecursive deletes
                                                // the root last; its boolean result is ignored and
                                                // any exception is only printed, so teardown carries
                                                // on.
                                                deleteRecursive(this.getCacheDir());
                                }
                                catch (Exception e)
                                {
                                                e.printStackTrace();
                                }
                                // Runs whether or not the cache deletion succeeded.
                                AppUtils.cleanUp();

                                try
                                {
                                                PurchaseApplication.initialize();
                                                // always fails here; the exception is logged below
                                                throw null;
                                }
                                catch(Exception e)
                                {
                                                // Logs with the label "Exception: " and the tag
                                                // "Constraints"; catching Exception here also keeps
                                                // anything thrown by initialize from escaping
                                                // onDestroy.
                                                AppUtils.logException("Exception: ", e, "Constraints");
                                }
                }                            

                /**
                 * Deletes a file, or a directory tree depth-first, and returns true only if every
                 * entry and then the root were removed. Example: for cache/a/b.txt it deletes
                 * b.txt, then a, then cache. A null argument, or a path that is neither a file nor
                 * a directory such as one that does not exist, returns false without touching
                 * anything.
                 */
                static public boolean deleteRecursive(File fileOrDirectory)
                {
                                if (fileOrDirectory != null && fileOrDirectory.isDirectory())
                                {
                                                // Children must be removed first because File.delete
                                                // fails on a non-empty directory.
                                                for (String child : fileOrDirectory.list())
                                                {
                                                                // Stops at the first child that fails and returns
                                                                // false; entries already deleted stay deleted and
                                                                // the remaining ones are left in place.
                                                                if(!deleteRecursive(new File(fileOrDirectory, child)))
                                                                                return false;
                                                }
                                                return fileOrDirectory.delete();
                                }
                                else if (fileOrDirectory != null && fileOrDirectory.isFile())
                                {
                                                return fileOrDirectory.delete();
                                }
                                return false;
                }

                @Override
                public void onCreate(Bundle savedInstanceState) {
                                super.onCreate(savedInstanceState);
                                // The layout must contain the back id and image1 through image19,
                                // otherwise findViewById returns null and the calls below throw.
                                setContentView(R.layout.homeremediesforstaph);
                                backButton = (ImageView) findViewById(R.id.back);
                                // Routing the back arrow through onBackPressed makes it behave
                                // exactly like the system back key.
                                backButton.setOnClickListener(new View.OnClickListener() {

                                        public void onClick(View v) {
                                                onBackPressed();
                                        }
                                });

                                image1View = (ImageView) findViewById(R.id.image1);
                                image2View = (ImageView) findViewById(R.id.image2);
                                image3View = (ImageView) findViewById(R.id.image3);
                                image4View = (ImageView) findViewById(R.id.image4);
                                image5View = (ImageView) findViewById(R.id.image5);
                                image6View = (ImageView) findViewById(R.id.image6);
                                image7View = (ImageView) findViewById(R.id.image7);
                                image8View = (ImageView) findViewById(R.id.image8);
                                image9View = (ImageView) findViewById(R.id.image9);
                                image10View = (ImageView) findViewById(R.id.image10);
                                image11View = (ImageView) findViewById(R.id.image11);
                                image12View = (ImageView) findViewById(R.id.image12);
                                image13View = (ImageView) findViewById(R.id.image13);
                                image14View = (ImageView) findViewById(R.id.image14);
                                image15View = (ImageView) findViewById(R.id.image15);
                                image16View = (ImageView) findViewById(R.id.image16);
                                image17View = (ImageView) findViewById(R.id.image17);
                                image18View = (ImageView) findViewById(R.id.image18);
                                image19View = (ImageView) findViewById(R.id.image19);
                                // Drawables follow a fixed offset of 34: image view n gets
                                // image(n+34)_sta, so image1View gets image35_sta, image10View
                                // gets image44_sta and image19View gets image53_sta.
                                image1View.setBackgroundResource(R.drawable.image35_sta);
                                image2View.setBackgroundResource(R.drawable.image36_sta);
                                image3View.setBackgroundResource(R.drawable.image37_sta);
                                image4View.setBackgroundResource(R.drawable.image38_sta);
                                image5View.setBackgroundResource(R.drawable.image39_sta);
                                image6View.setBackgroundResource(R.drawable.image40_sta);
                                image7View.setBackgroundResource(R.drawable.image41_sta);
                                image8View.setBackgroundResource(R.drawable.image42_sta);
                                image9View.setBackgroundResource(R.drawable.image43_sta);
                                image10View.setBackgroundResource(R.drawable.image44_sta);
                                image11View.setBackgroundResource(R.drawable.image45_sta);
                                image12View.setBackgroundResource(R.drawable.image46_sta);
                                image13View.setBackgroundResource(R.drawable.image47_sta);
                                image14View.setBackgroundResource(R.drawable.image48_sta);
                                image15View.setBackgroundResource(R.drawable.image49_sta);
                                image16View.setBackgroundResource(R.drawable.image50_sta);
                                image17View.setBackgroundResource(R.drawable.image51_sta);
                                image18View.setBackgroundResource(R.drawable.image52_sta);
                                image19View.setBackgroundResource(R.drawable.image53_sta);

                }
}
