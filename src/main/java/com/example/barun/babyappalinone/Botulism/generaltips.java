/*
 * Shows one botulism tip image with a back button that calls onBackPressed. On destroy it clears
 * that image, deletes the app's cache folder, requests garbage collection and calls
 * PurchaseApplication.initialize, logging any exception from that step.
 */
package com.example.barun.babyappalinone.Botulism;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class generaltips extends Activity {
	public ImageView backImage;
	public ImageView tipImage1;

	@Override
	public void onDestroy(){
		super.onDestroy();
		
		// Clears the drawable set in onCreate, so the view no longer holds the image.
		tipImage1.setBackgroundResource(0);
		try {
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}
	}


	/**
	 * Deletes depth-first, children before their folder, because File.delete fails on a non-empty
	 * folder. It returns false at the first failure and leaves the remaining entries in place; a
	 * null or missing path also gives false. Example: for cache/a/x.txt it removes x.txt, then a,
	 * then cache itself.
	 */
	public static boolean deleteRecursive(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursive(new File(dir, children[i]));
				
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
	    setContentView(R.layout.generaltips_botulism);
	    
	    backImage=(ImageView)findViewById(R.id.back);
	    
	    backImage.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v)
	        {
	        	onBackPressed();
	        }
           });
	    
	    tipImage1=(ImageView)findViewById(R.id.image1);
	    
	    tipImage1.setBackgroundResource(R.drawable.image40_botulism);
	 }
}
