/*
 * Shows four high-risk food images with a back icon. When destroyed, it releases the image
 * backgrounds, deletes the app cache and runs app-wide cleanup.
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

public class Highriskfoods_pro extends Activity {

public ImageView riskImage1,riskImage2,riskImage3,riskImage4,	backImage;
		
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		/*Layout for high risk foods pro activity*/
			setContentView(R.layout.activity_highriskfoods_pro_liste);
			
			/*Instantiating the ImageView objects*/
			riskImage1		=	(ImageView) findViewById(R.id.image1);
			riskImage2		=	(ImageView) findViewById(R.id.image2);
			riskImage3		=	(ImageView) findViewById(R.id.image3);
			riskImage4		=	(ImageView) findViewById(R.id.image4);
			
			/*Setting image as per the device resolution*/
			riskImage1		.setBackgroundResource(R.drawable.b1_liste);
			riskImage2		.setBackgroundResource(R.drawable.b2_liste);
			riskImage3		.setBackgroundResource(R.drawable.b3_liste);
			riskImage4		.setBackgroundResource(R.drawable.b4_liste);
			
			/*Instantiating the backImage*/
			backImage		=	(ImageView) findViewById(R.id.back);
				
			/*On pressing the back button...*/
			backImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					/*...quit the current activity...*/
					onBackPressed();
				}
			});
			
			/*Free the garbage*/
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
	}
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		/*Disengaging the image from the application context*/
		riskImage1	.		setBackgroundResource(0);
		riskImage2	.		setBackgroundResource(0);
		riskImage3	.		setBackgroundResource(0);
		riskImage4	.		setBackgroundResource(0);

		
		try 
		{
			// The whole app cache directory is deleted, not just this screen's files, and any
			// failure is printed while closing continues.
			File dir = getCacheDir(); 
			/*Deleting the directory of cache files*/ 
			deleteDir(dir); 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
			
		AppUtils.cleanUp();
			
		try
		{
			// Exceptions from this call are logged through AppUtils rather than thrown.
			PurchaseApplication.initialize();
		}
		catch(Exception e)
		{
			AppUtils.logException("Exception: ", e, "Constraints");
		}
		
	}
	/**
	 * This is the same depth-first deletion as in Generaltipsforstoringfoods: children go first,
	 * and it stops with false at the first child that cannot be deleted. It also returns false for
	 * null or a path that is neither a file nor a directory.
	 */
	public static boolean deleteDir(File dir) 
	{ 
		if (dir!= null && dir.isDirectory()) 
		{ String[] children = dir.list(); for (int i = 0; i< children.length; i++) { boolean success = deleteDir(new File(dir, children[i])); if (!success) { return false; } }
			return dir.delete(); } else if(dir!= null && dir.isFile()) { return dir.delete(); } else { return false; } 
		}
}
