/*
 * Shows seven food images with a back arrow. onDestroy clears them, requests finalization and
 * garbage collection, deletes the cache directory and runs a shared initialization call whose
 * exception is logged.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class foodtoeat extends Activity {

	public ImageView backButton;

	public ImageView foodImage1, foodImage2, foodImage3, foodImage4, foodImage5, foodImage6, foodImage7;
	
	

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The backgrounds are reset after super.onDestroy, so the views no longer hold the
		// drawables when the collection requested below runs.
		foodImage1.setBackgroundResource(0);
		foodImage2.setBackgroundResource(0);
		foodImage3.setBackgroundResource(0);
		foodImage4.setBackgroundResource(0);
		foodImage5.setBackgroundResource(0);
		foodImage6.setBackgroundResource(0);
		foodImage7.setBackgroundResource(0);
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	
		
		try {
			// Deletes the cache directory, itself included. Any exception is printed and the
			// method goes on.
			deleteDir(getCacheDir());
		} catch (Exception e) {

			e.printStackTrace();
		}

		try {
			PurchaseApplication.initialize();
			// always throws a NullPointerException, which is logged below
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}

	/**
	 * Depth-first delete. It returns false at the first child that cannot be removed, or for null
	 * or a path that is neither a file nor a directory. It returns true only once the top path
	 * itself is gone.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foodtoeat);
		backButton = findViewById(R.id.back);
		// The activity does not override onBackPressed, so the arrow simply finishes the screen.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    onBackPressed();
			}
		});
		foodImage1 = findViewById(R.id.image1);
		foodImage2 = findViewById(R.id.image2);
		foodImage3 = findViewById(R.id.image3);
		foodImage4 = findViewById(R.id.image4);
		foodImage5 = findViewById(R.id.image5);
		foodImage6 = findViewById(R.id.image6);
		foodImage7 = findViewById(R.id.image7);
		// The seven drawables set here are released one by one in onDestroy, so adding an image
		// means adding it in both places.
		foodImage1.setBackgroundResource(R.drawable.image54_sta);
		foodImage2.setBackgroundResource(R.drawable.image55_sta);
		foodImage3.setBackgroundResource(R.drawable.image56_sta);
		foodImage4.setBackgroundResource(R.drawable.image57_sta);
		foodImage5.setBackgroundResource(R.drawable.image58_sta);
		foodImage6.setBackgroundResource(R.drawable.image59_sta);
		foodImage7.setBackgroundResource(R.drawable.image60_sta);
	}

}
