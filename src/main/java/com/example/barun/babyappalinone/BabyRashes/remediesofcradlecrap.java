/*
 * Shows one picture with a back control: onCreate sets the picture as the view's background, and
 * onDestroy clears that background, deletes the cache directory tree and calls the shared clean-up
 * helpers.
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

public class remediesofcradlecrap extends Activity {

	public ImageView rashImage1;
	public ImageView backButton;
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Depends on onCreate having assigned rashImage1; resource 0 removes the drawable from the
		// view.
		rashImage1.setBackgroundResource(0);
	
		try {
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
	 * Recurses into directories first so each parent is empty by the time it is deleted; it stops
	 * and returns false at the first failure, and also returns false for null or a path that does
	 * not exist.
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
		setContentView(R.layout.remediesofcradlecrap);
		
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		rashImage1 = (ImageView) findViewById(R.id.image1);
		
		// The back button above is wired before this, so it works even if the image lookup fails.
		rashImage1.setBackgroundResource(R.drawable.rash_pic39);
	
		
	}
}
