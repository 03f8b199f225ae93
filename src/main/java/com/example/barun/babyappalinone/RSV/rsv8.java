/*
 * Shows a static page of seven illustrations with a back image. onCreate binds the seven image
 * views and assigns their drawables. onDestroy clears those backgrounds to release the images and
 * deletes the cache directory, so it relies on onCreate having set every field.
 */
package com.example.barun.babyappalinone.RSV;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class rsv8 extends Activity {
	public ImageView image1,image2,image3,image4,image5,image6,image7;

	// Buttons
	public ImageView backButton;


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Setting resource id 0 removes each background and its drawable reference. All seven
		// fields must already be set by onCreate.
		image1.setBackgroundResource(0);
		image2.setBackgroundResource(0);
		image3.setBackgroundResource(0);
		image4.setBackgroundResource(0);
		image5.setBackgroundResource(0);
		image6.setBackgroundResource(0);
		image7.setBackgroundResource(0);

		// This code will always clean the cache when this activity is destroyed
		try {
			// The cache directory is removed on every destroy. Failures are logged and do not stop
			// the cleanup that follows.
			deleteRecursive(this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {PurchaseApplication.initialize();
			// always ends in a NullPointerException, which the catch below logs
			throw null;
		}

		catch (Exception e) {
			AppUtils.logException("Exception: ", e,"Constraints");
		}
	}
	// Deletes a file, or a directory together with everything in it
	public static boolean deleteRecursive(File fileOrDirectory) {
		// Deletion is depth-first, because a directory can only be deleted once it is empty. Null
		// or missing paths return false.
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list()) {
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			}
			return fileOrDirectory.delete();
		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeremediesforrsv);

		//Initialization code
		backButton= (ImageView)findViewById(R.id.back);
		
		// A tap on the back image goes through the same path as the back key.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		image1 =(ImageView) findViewById(R.id.image1);
		image2 =(ImageView) findViewById(R.id.image2);
		image3 =(ImageView) findViewById(R.id.image3);
		image4 =(ImageView) findViewById(R.id.image4);
		image5 =(ImageView) findViewById(R.id.image5);
		image6 =(ImageView) findViewById(R.id.image6);
		image7 =(ImageView) findViewById(R.id.image7);

		// 	set background images in imageviews
		image1.setBackgroundResource(R.drawable.image29_rsv);
		image2.setBackgroundResource(R.drawable.image35_rsv);
		image3.setBackgroundResource(R.drawable.image30_rsv);
		image4.setBackgroundResource(R.drawable.image31_rsv);
		image5.setBackgroundResource(R.drawable.image32_rsv);
		image6.setBackgroundResource(R.drawable.image33_rsv);
		image7.setBackgroundResource(R.drawable.image34_rsv);

	}
}
