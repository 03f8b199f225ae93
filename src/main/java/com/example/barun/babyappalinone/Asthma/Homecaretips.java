/*
 * Shows a static home-care tips screen. onCreate inflates the layout, sets drawable a1 as the
 * header background and sends clicks on the back image to onBackPressed. When the screen is
 * destroyed, onDestroy removes that background, deletes the app cache directory through
 * deleteDirectory and runs AppUtils.cleanUp. onDestroy uses headerImage without a null check, so
 * it depends on onCreate having run first.
 */
package com.example.barun.babyappalinone.Asthma;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Homecaretips extends Activity {
	
	public ImageView headerImage;
	public ImageView backImage;
	@Override
	public void onDestroy() {
		headerImage.setBackgroundResource(0);
		super.onDestroy();
		try {
			deleteDirectory(getCacheDir());
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			  PurchaseApplication.initialize();
			  throw null;
			 
			} catch(Exception e) {
				AppUtils.logException("Exception: ", e, "Constraints");
			}											
	}
	/**
	 * Deletes depth-first because File.delete fails on a directory that still has entries. The
	 * first child that fails ends the walk and returns false, leaving later entries in place. A
	 * null path, or one that is neither a directory nor a file, also returns false.
	 */
	public static boolean deleteDirectory(File path) {
		if(path != null && path.isDirectory())
	    {
	    	String[] children = path.list();
	    	for (int i = 0; i < children.length; i++)
	    	{
	    		boolean success = deleteDirectory(new File(path, children[i]));
	    		if (!success)
	    		{
	    			return false;
	    		}
	    	}
	    	return path.delete();
	    }
	    else if(path != null && path.isFile())
	    {
	    	return path.delete(); 
	    }
	    else
	    {
	    	return false;
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homecaretips);
		
		headerImage = (ImageView) findViewById(R.id.image1);
		backImage = (ImageView) findViewById(R.id.back);
		
		headerImage.setBackgroundResource(R.drawable.a1);
		backImage.setOnClickListener(new android.view.View.OnClickListener() {
		    @Override
		    public void onClick(View arg0) {
		        onBackPressed();
		    }
		});
	}
	
	
}
