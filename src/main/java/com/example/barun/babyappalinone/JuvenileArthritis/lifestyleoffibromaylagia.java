/*
 * Shows three fixed fibromyalgia drawables as backgrounds of three image views. When destroyed it
 * clears them, deletes the app's cache directory tree and runs the shared clean-up and initialize
 * hooks, logging their exception. onDestroy assumes onCreate already filled the three fields.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.callbacks.PurchaseApplication;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class lifestyleoffibromaylagia extends Activity {

	public ImageView ImageView1;
	public ImageView ImageView2;
	public ImageView ImageView3;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lifestyleoffibromaylagia);

		ImageView1 = (ImageView) findViewById(R.id.image1);
		ImageView2 = (ImageView) findViewById(R.id.image2);
		ImageView3 = (ImageView) findViewById(R.id.image3);

		ImageView1.setBackgroundResource(R.drawable.image1_fibromyalgia);		
		ImageView2.setBackgroundResource(R.drawable.image2_fibromyalgia);
		ImageView3.setBackgroundResource(R.drawable.image3_fibromyalgia);
		

	}
	
	public void onDestroy() {
	
		// Resource id 0 removes each background, releasing the drawables held by the views before
		// teardown continues.
		ImageView1.setBackgroundResource(0);		
		ImageView2.setBackgroundResource(0);
        ImageView3.setBackgroundResource(0);


		super.onDestroy();		
		try {
			// Any exception from walking the directory tree is printed and swallowed, so
			// AppUtils.cleanUp still runs; the false result for a partial delete is not checked.
			deleteRecursive(lifestyleoffibromaylagia.this.getCacheDir());
		}catch (Exception ex) {
		    ex.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			throw null;
		}
		catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}
	
	/**
	 * Each directory is emptied before it is deleted: cache/a/x.txt goes in the order x.txt, a,
	 * cache. The first failing child aborts with false and leaves its later siblings. Null or a
	 * path that is neither file nor directory returns false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {

			if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
				for (String child : fileOrDirectory.list())
					if(!deleteRecursive(new File(fileOrDirectory, child))) {
						return false;
					}
				return fileOrDirectory.delete();
			}

			if (fileOrDirectory != null && fileOrDirectory.isFile())
				return fileOrDirectory.delete();
			else
				return false;

	}
}
