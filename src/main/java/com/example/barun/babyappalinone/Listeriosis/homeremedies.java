/*
 * Shows a fixed page of eleven home-remedy images with a back arrow. It requests garbage
 * collection before loading the images, and on destroy it clears them, deletes the app's cache
 * directory and runs the shared AppUtils cleanup.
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

public class homeremedies extends Activity {
	public ImageView backImage;
	public ImageView remedyImage1,remedyImage2,remedyImage3,remedyImage4,remedyImage5,remedyImage6,remedyImage7,remedyImage8,remedyImage9,remedyImage10,remedyImage11;
	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.homeremedies_liste);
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
	    // Finalization and collection are requested before the eleven drawables below are loaded,
	    // to free memory held from earlier screens first.
	    System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
		
	    // Every view from image1 to image11 is looked up here and must exist in
	    // homeremedies_liste, or the background calls below fail.
	    remedyImage1=(ImageView)findViewById(R.id.image1);
	    remedyImage2=(ImageView)findViewById(R.id.image2);
	    remedyImage3=(ImageView)findViewById(R.id.image3);
	    remedyImage4=(ImageView)findViewById(R.id.image4);
	    remedyImage5=(ImageView)findViewById(R.id.image5);
	    remedyImage6=(ImageView)findViewById(R.id.image6);
	    remedyImage7=(ImageView)findViewById(R.id.image7);
	    remedyImage8=(ImageView)findViewById(R.id.image8);
	    remedyImage9=(ImageView)findViewById(R.id.image9);
	    remedyImage10=(ImageView)findViewById(R.id.image10);
	    remedyImage11=(ImageView)findViewById(R.id.image11);
	    // The images are set as backgrounds, so onDestroy can release each one by setting resource
	    // 0.
	    remedyImage1.setBackgroundResource(R.drawable.image38_liste);
	    remedyImage2.setBackgroundResource(R.drawable.image39_liste);
	    remedyImage3.setBackgroundResource(R.drawable.image40_liste);
	    remedyImage4.setBackgroundResource(R.drawable.image41_liste);
	    remedyImage5.setBackgroundResource(R.drawable.image42_liste);
	    remedyImage6.setBackgroundResource(R.drawable.image43_liste);
	    remedyImage7.setBackgroundResource(R.drawable.image44_liste);
	    remedyImage8.setBackgroundResource(R.drawable.image45_liste);
	    remedyImage9.setBackgroundResource(R.drawable.image46_liste);
	    remedyImage10.setBackgroundResource(R.drawable.image47_liste);
	    remedyImage11.setBackgroundResource(R.drawable.image48_liste); 
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		// All eleven backgrounds are cleared after super.onDestroy so the views stop holding their
		// drawables.
		remedyImage1.setBackgroundResource(0);
		remedyImage2.setBackgroundResource(0);
		remedyImage3.setBackgroundResource(0);
		remedyImage4.setBackgroundResource(0);
		remedyImage5.setBackgroundResource(0);
		remedyImage6.setBackgroundResource(0);
		remedyImage7.setBackgroundResource(0);
		remedyImage8.setBackgroundResource(0);
		remedyImage9.setBackgroundResource(0);
		remedyImage10.setBackgroundResource(0);
		remedyImage11.setBackgroundResource(0);
		try {
			// Wipes the whole cache directory; any exception is printed and destruction carries
			// on.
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
	 * Depth-first delete that stops at the first failure; it returns true only when every child
	 * and the directory itself were removed, and false for null or nonexistent paths.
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
}
