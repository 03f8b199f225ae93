/*
 * Shows a malaria home-remedies page made of three fixed images. On destroy it clears them,
 * empties the cache directory and runs the shared cleanup and logging steps.
 */
package com.example.barun.babyappalinone.Fever;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.callbacks.PurchaseApplication;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Homeremediestocuremalariafever extends Activity {

	public ImageView ImageView1;
	public ImageView ImageView2;
	public ImageView ImageView3;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeremediesofcuremalaria);

		ImageView1 = (ImageView) findViewById(R.id.image1);
		ImageView2 = (ImageView) findViewById(R.id.image2);
		ImageView3 = (ImageView) findViewById(R.id.image3);

		ImageView1.setBackgroundResource(R.drawable.a1_fever);		
		ImageView2.setBackgroundResource(R.drawable.a2_fever);
		ImageView3.setBackgroundResource(R.drawable.a3_fever);
		

	}
	
	/**
	 * The backgrounds are cleared with resource 0 before super.onDestroy, so the three drawables
	 * are detached from their views.
	 */
	public void onDestroy() {
	
		ImageView1.setBackgroundResource(0);		
		ImageView2.setBackgroundResource(0);
        ImageView3.setBackgroundResource(0);


		super.onDestroy();		
		try {
			deleteRecursive(Homeremediestocuremalariafever.this.getCacheDir());
		}catch (Exception ex) {
		    ex.printStackTrace();
		}
		AppUtils.cleanUp();
		// After initialize returns, throw null produces a NullPointerException, which the catch
		// hands to logException.
		try {
			PurchaseApplication.initialize();
			throw null;
		}
		catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}

	}
	
	/**
	 * Removes children before their directory and returns false at the first failure. It also
	 * returns false for a null path or one that is neither a file nor a directory, and returns
	 * true only when the top entry itself is deleted.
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
