/*
 * Shows five content images with a back image and releases them when the screen closes. onCreate
 * finds the views and gives each a drawable background. onDestroy sets each background back to 0,
 * deletes the cache directory tree, runs AppUtils.cleanUp and logs the outcome of
 * PurchaseApplication.initialize.
 */
package com.example.barun.babyappalinone.Cholera;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class ProTwoActivity extends Activity{
	 public ImageView firstImage,secondImage,thirdImage,fourthImage,fifthImage;
		public ImageView backButton;
	    

	 /**
	  * Dereferences all five image fields, so it depends on onCreate having found every view.
	  */
	 @Override
	    public void onDestroy() {
		  firstImage.setBackgroundResource(0);
		  secondImage.setBackgroundResource(0);
		  thirdImage.setBackgroundResource(0);
		  fourthImage.setBackgroundResource(0);
		  fifthImage.setBackgroundResource(0);

	        super.onDestroy();
	        // Cache deletion errors are printed and otherwise ignored, so destruction continues to
	        // AppUtils.cleanUp.
	        try {
	            deleteDirectory(getCacheDir());
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        AppUtils.cleanUp();
			try {
				PurchaseApplication.initialize();
				// always ends up in the catch below
				throw null;
			} catch (Exception e){
				AppUtils.logException("Exception: ", e, "Constraints");
			}

	    }

	    /**
	     * Returns false for null or a missing path, and stops at the first child that cannot be
	     * removed. Otherwise it deletes children before their parent.
	     */
	    public static boolean deleteDirectory(File file) {

	        if(file== null)
	            return false;
	        if(file.isDirectory()){
	            String[] children =file.list();
	            for (int i = 0; i < children.length; i++) {
	                boolean success = deleteDirectory(new File(file, children[i]));
	                if (!success) {
	                    return false;
	                }
	            }
	            return file != null && file.delete();
	        }else if(file.isFile()){
	            return  file.delete();    
	        }else return false;
	    }
	    
		@Override
	    public void onCreate(Bundle savedInstanceState) {
		
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_pro_two_chol);
	        firstImage=(ImageView)findViewById(R.id.image1);
			  secondImage=(ImageView)findViewById(R.id.image2);
			  thirdImage=(ImageView)findViewById(R.id.image3);
			  fourthImage=(ImageView)findViewById(R.id.image4);
			  fifthImage=(ImageView)findViewById(R.id.image5);
			  backButton = (ImageView) findViewById(R.id.back);
			  firstImage.setBackgroundResource(R.drawable.proek_chol);
				secondImage.setBackgroundResource(R.drawable.prodo_chol);
				thirdImage.setBackgroundResource(R.drawable.proteen_chol);
				fourthImage.setBackgroundResource(R.drawable.prochaar_chol);
				fifthImage.setBackgroundResource(R.drawable.propaanch_chol);

			  // The back image calls onBackPressed, whose default behaviour finishes this
			  // activity.
			  backButton.setOnClickListener(new View.OnClickListener() {
				   
				   
				   @Override
				   public void onClick(View v) {
					   onBackPressed();
				   }
			   });
	   	}

}
