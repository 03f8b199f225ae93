package com.example.barun.babyappalinone.Listeriosis;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Preventlisteriosis_pro extends Activity {

public ImageView preventImage1,	backImage;
		
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		/*Layout for prevent listeriosis pro activity*/
			setContentView(R.layout.activity_preventlisteriosis_pro_liste);
			
			/*Instantiating the ImageView objects*/
			preventImage1		=	(ImageView) findViewById(R.id.image1);
			
			/*Setting image as per the device resolution*/
			preventImage1		.setBackgroundResource(R.drawable.c1_liste);
			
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
		preventImage1	.		setBackgroundResource(0);

		
		try 
		{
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
			PurchaseApplication.initialize();
		}
		catch(Exception e)
		{
			AppUtils.logException("Exception: ", e, "Constraints");
		}
		
	}
	public static boolean deleteDir(File dir) 
	{ 
		if (dir!= null && dir.isDirectory()) 
		{ String[] children = dir.list(); for (int i = 0; i< children.length; i++) { boolean success = deleteDir(new File(dir, children[i])); if (!success) { return false; } }
			return dir.delete(); } else if(dir!= null && dir.isFile()) { return dir.delete(); } else { return false; } 
		}
}
