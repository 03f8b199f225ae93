/*
 * Displays a screen of four image views with fixed drawable backgrounds, plus a back image that
 * runs the normal back handling. On destroy it clears those backgrounds, deletes the cache
 * directory with deleteRecursive, calls AppUtils.cleanUp, and then reaches a block whose exception
 * is logged.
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

public class Tipstopreventfoodpoising_pro extends Activity {
    public ImageView imageOne,imageTwo,imageThree,imageFour;
    public ImageView backImage;
    
    
    
  
    @Override
    public void onDestroy() {
  	// super.onDestroy runs first; the backgrounds are cleared afterwards so the destroyed screen
  	// no longer holds the image drawables.
  	super.onDestroy();			
  		imageOne.setBackgroundResource(0);
  		imageTwo.setBackgroundResource(0);
  	    imageThree.setBackgroundResource(0);
  		imageFour.setBackgroundResource(0);
  	    try {
  	    	 // Any exception from deleting the cache is printed and ignored, so teardown still
  	    	 // goes on to cleanUp.
  	    	 deleteRecursive(getCacheDir());
  	    	 
			} catch(Exception e) {
				
				e.printStackTrace();
			}
	 	AppUtils.cleanUp();	
	 	
	 	 try {
			
			 	PurchaseApplication.initialize();
			 	// always ends in a NullPointerException, logged below
			 	throw null;
			
		 } catch (Exception e) {
			 AppUtils.logException("Exception: ", e, "Constraints");
			}
	    } 
      
      
      
      // Recursively deletes a file or directory
      public static boolean deleteRecursive(File dir) {
         // Returns true only if everything under the path and the path itself were deleted. It
         // stops at the first child that fails, and gives false for null or for a path that is
         // neither a file nor a directory.
         if(dir==null) return false;
  		   if (dir.isDirectory())
  		      {
  		        String[] children = dir.list();
  		        for (int i = 0; i < children.length; i++)
  		          {
  		            boolean success = deleteRecursive(new File(dir, children[i]));
  		            if (!success)
  		              {
  		                return false;
  		              }
  		          }
  		        return dir.delete();
  		      } 
  		   else 
  		      {
  		        if (dir.isFile())
  		          {
  		           return dir.delete();
  		          }
  		        else
  		          {
  		           return false;
  		          }     
  		      }
  		  
        }
  
      

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tipstopreventfoodpoising_pro_botulism);
		imageOne = (ImageView) findViewById(R.id.image1);
        imageTwo = (ImageView) findViewById(R.id.image2);
        imageThree= (ImageView) findViewById(R.id.image3);
        imageFour = (ImageView) findViewById(R.id.image4);
       
        
        imageOne.setBackgroundResource(R.drawable.b1_botulism);
        imageTwo.setBackgroundResource(R.drawable.b2_botulism);
        imageThree.setBackgroundResource(R.drawable.b3_botulism);
        imageFour.setBackgroundResource(R.drawable.b4_botulism);
		
       
		
		backImage = (ImageView) findViewById(R.id.back);
        
        
		
		// There is no override of onBackPressed here, so this runs the plain Activity behaviour
		// and closes the screen.
		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
		public void onClick(View v) {

				onBackPressed();

			}

	});
		
		}

}
