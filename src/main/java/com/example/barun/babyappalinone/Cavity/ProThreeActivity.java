/*
 * Shows one screen of cavity text from the prothree_cavity string resource, rendered as HTML, with
 * a back image that calls onBackPressed. When the activity is destroyed it clears the app cache
 * directory and then runs AppUtils.cleanUp and PurchaseApplication.initialize.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class ProThreeActivity extends Activity {
	
	public ImageView backButton;
	public TextView titleText;

	@Override
	public void onDestroy()
	{
	   super.onDestroy();
	   try{
		
			// An exception while clearing the cache is printed, and the cleanup calls below still
			// run.
			deleteDir(getCacheDir());
	   }
	    catch (Exception e) { e.printStackTrace();
	    }
    
		AppUtils.cleanUp();
		
	   try {
			PurchaseApplication.initialize();
	
		} catch (Exception e) {
			// The failure is logged with the tag "Constraints" and is not rethrown.
			AppUtils.logException("Exception: ",e, "Constraints");
		} 
	}
	
	/**
	 * Removes children before their parent and returns false at the first failure, or for null or
	 * a missing path.
	 */
	public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
           String[] children = dir.list();
           for (int i = 0; i < children.length; i++) {
              boolean success = deleteDir(new File(dir, children[i]));
              if (!success) {
                 return false;
              }
           }
           return dir.delete();
        } else if(dir!= null && dir.isFile()) {
           return dir.delete();
        } else {
           return false; 
        }
      }

 
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_three_cavity);
		
		
		titleText = (TextView) findViewById(R.id.tvpro3);
		titleText.setText(Html.fromHtml(getResources()
				.getString(R.string.prothree_cavity)));

		backButton = (ImageView) findViewById(R.id.back);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the normal back behaviour, closing this screen.
				onBackPressed();
			}

			

		});
	 }
}
