/*
 * Displays seven diarrhea-prevention images with a back arrow. On destroy it releases those
 * images, empties the cache directory and runs the same app cleanup as the sibling information
 * screens.
 */
package com.example.barun.babyappalinone.Diarrhea;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Preventing_diarrhea extends Activity {

	
	public ImageView backImage;
	public Context context=this;
	/**
	 * All seven views are assigned in onCreate and cleared in onDestroy, so onDestroy relies on
	 * onCreate having completed.
	 */
	public ImageView firstImage,secondImage,thirdImage,fourthImage,fifthImage,sixthImage,seventhImage;
	
	@Override
	public void onDestroy() {
		
		// Setting each background to 0 drops the reference to its large drawable before the
		// activity is released.
		firstImage.setBackgroundResource(0);
		secondImage.setBackgroundResource(0);
		thirdImage.setBackgroundResource(0);
		fourthImage.setBackgroundResource(0);
		fifthImage.setBackgroundResource(0);
		sixthImage.setBackgroundResource(0);
		seventhImage.setBackgroundResource(0);
		super.onDestroy();
		try {
			// Cache deletion errors are only printed, so cleanup continues with AppUtils.cleanUp.
			deleteRecursive(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// always fails here; the error is only logged
			throw null;
		} catch (Exception e) {
			AppUtils.logException("Exception: ",e,"Constraints");
		}
	}


	/**
	 * Deletes depth-first, returns false at the first entry that cannot be removed, and returns
	 * false for a null or nonexistent path.
	 */
	public static boolean deleteRecursive(File file) {
	    if (file != null && file.isDirectory()) {
	        String[] children = file.list();
	        for (int i = 0; i < children.length; i++) {
	            boolean success = deleteRecursive(new File(file, children[i]));
	            if (!success) {
	                return false;
	            }
	        }
	        return file.delete();
	    } else if(file!= null && file.isFile()) {
	        return file.delete();
	    } else {
	        return false;
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preventing_diarrhea);
		
		firstImage = (ImageView) findViewById (R.id.image1);
		secondImage = (ImageView) findViewById (R.id.image2);
		thirdImage = (ImageView) findViewById (R.id.image3);
		fourthImage = (ImageView) findViewById (R.id.image4);
		fifthImage = (ImageView) findViewById (R.id.image5);
		sixthImage = (ImageView) findViewById (R.id.image6);
		seventhImage = (ImageView) findViewById (R.id.image7);
		
		// The views receive drawables j1_dia through j7_dia in order.
		firstImage.setBackgroundResource(R.drawable.j1_dia); //displaying background photo
		secondImage.setBackgroundResource(R.drawable.j2_dia);
		thirdImage.setBackgroundResource(R.drawable.j3_dia);
		fourthImage.setBackgroundResource(R.drawable.j4_dia);
		fifthImage.setBackgroundResource(R.drawable.j5_dia);
		sixthImage.setBackgroundResource(R.drawable.j6_dia);
		seventhImage.setBackgroundResource(R.drawable.j7_dia);
		
	    backImage = (ImageView) findViewById(R.id.back);
	    // The back arrow behaves like the system back key, which simply finishes this activity
	    // because onBackPressed is not overridden.
	    backImage.setOnClickListener(new View.OnClickListener() {
		
            @Override
            public void onClick(View v) {
        		Preventing_diarrhea.this.onBackPressed();
            	
            }
    });
   
	    
	
	}
	
}
