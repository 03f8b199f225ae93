/*
 * Shows a fixed page of four tip images with a back arrow, and when destroyed releases those
 * images and deletes the app's cache directory.
 */
package com.example.barun.babyappalinone.Listeriosis;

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
	public ImageView tipImage1,tipImage2,tipImage3,tipImage4;

	@Override
	public void onDestroy(){
		// The images are cleared after super.onDestroy and before the cache directory is removed;
		// exceptions from the deletion are printed, not rethrown.
		super.onDestroy();
		
		tipImage1.setBackgroundResource(0);
		tipImage2.setBackgroundResource(0);
		tipImage3.setBackgroundResource(0);
		tipImage4.setBackgroundResource(0);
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
	 * Depth-first delete that stops at the first failure; it returns true only if every child and
	 * the directory itself are gone, and false for null or nonexistent paths.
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
	    setContentView(R.layout.generaltips_liste);
	    
	    backImage=(ImageView)findViewById(R.id.back);
	    
	    backImage.setOnClickListener(new View.OnClickListener() 
	    {
	        @Override
	        public void onClick(View v)
	        {
	        	// Calls onBackPressed so that the back arrow behaves exactly like the system back
	        	// key.
	        	onBackPressed();
	        }
           });
	    
	    tipImage1=(ImageView)findViewById(R.id.image1);
	    tipImage2=(ImageView)findViewById(R.id.image2);
	    tipImage3=(ImageView)findViewById(R.id.image3);
	    tipImage4=(ImageView)findViewById(R.id.image4);
	    
	    // Each view gets its image as a background, which onDestroy later clears by setting
	    // resource 0.
	    tipImage1.setBackgroundResource(R.drawable.image49_liste);
	    tipImage2.setBackgroundResource(R.drawable.image50_liste);
	    tipImage3.setBackgroundResource(R.drawable.image51_liste);
	    tipImage4.setBackgroundResource(R.drawable.image52_liste);
	 }
}
