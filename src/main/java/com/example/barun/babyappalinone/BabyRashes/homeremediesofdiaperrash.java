/*
 * Shows a screen of ten pictures: onCreate puts a fixed drawable into each ImageView's background
 * and makes the back image act like the back key. onDestroy undoes this by clearing every
 * background, deleting the cache directory tree through deleteRecursive, and running the AppUtils
 * and PurchaseApplication clean-up calls. onDestroy reads fields that only onCreate assigns, so it
 * depends on onCreate having run.
 */
package com.example.barun.babyappalinone.BabyRashes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

public class homeremediesofdiaperrash extends Activity {

public ImageView rashImage1,rashImage2,rashImage3,rashImage4,rashImage5,rashImage6,
        rashImage7,rashImage8,rashImage9,rashImage10;
	public ImageView backButton;
	

	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resource 0 removes the background drawable, so the destroyed view no longer holds the
		// picture.
		rashImage1.setBackgroundResource(0);
		rashImage2.setBackgroundResource(0);
		rashImage3.setBackgroundResource(0);
		rashImage4.setBackgroundResource(0);
		rashImage5.setBackgroundResource(0);
		rashImage6.setBackgroundResource(0);
		rashImage7.setBackgroundResource(0);
		rashImage8.setBackgroundResource(0);
		rashImage9.setBackgroundResource(0);
		rashImage10.setBackgroundResource(0);
		try {
			// A failure here is printed and ignored so the remaining clean-up still runs; the
			// boolean result is not used.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// always ends in the catch below with a NullPointerException
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
			return;
		}
	}

	/**
	 * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
	 * directory. It returns false for null, for a path that is neither directory nor file, or at
	 * the first failing child, which leaves the rest of the tree in place. Example: cache/a/b.txt
	 * removes b.txt, then a, then cache.
	 */
	public static boolean deleteRecursive(File path) {
		if (path != null) {
			if (path.isDirectory()) {
				for (String child : path.list()) {
					if (!deleteRecursive(new File(path, child))) {
						return false;

					}

				}
				return path.delete();

			} else if (path != null && path.isFile()) {
				return path.delete();

			} else {
				return false;
			}
		}
		return false;

	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeremediesofdiaperrash);
		
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		rashImage1 = (ImageView) findViewById(R.id.image1);
		rashImage2 = (ImageView) findViewById(R.id.image2);
		rashImage3 = (ImageView) findViewById(R.id.image3);
		rashImage4 = (ImageView) findViewById(R.id.image4);
		rashImage5 = (ImageView) findViewById(R.id.image5);
		rashImage6 = (ImageView) findViewById(R.id.image6);
		rashImage7 = (ImageView) findViewById(R.id.image7);
		rashImage8 = (ImageView) findViewById(R.id.image8);
		rashImage9 = (ImageView) findViewById(R.id.image9);
		rashImage10 = (ImageView) findViewById(R.id.image10);
		
		// The drawables pic40 to pic49 go to image1 to image10 in order; onDestroy clears these
		// same ten views.
		rashImage1.setBackgroundResource(R.drawable.rash_pic40);
		rashImage2.setBackgroundResource(R.drawable.rash_pic41);
		rashImage3.setBackgroundResource(R.drawable.rash_pic42);
		rashImage4.setBackgroundResource(R.drawable.rash_pic43);
		rashImage5.setBackgroundResource(R.drawable.rash_pic44);
		rashImage6.setBackgroundResource(R.drawable.rash_pic45);
		rashImage7.setBackgroundResource(R.drawable.rash_pic46);
		rashImage8.setBackgroundResource(R.drawable.rash_pic47);
		rashImage9.setBackgroundResource(R.drawable.rash_pic48);
		rashImage10.setBackgroundResource(R.drawable.rash_pic49);
	
		
	}
	

}
