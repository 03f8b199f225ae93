/*
 * Shows a screen with two fixed images and a back image that calls onBackPressed. onCreate binds
 * the views and sets the images; onDestroy clears those image backgrounds, empties the cache
 * directory with its own deleteRecursively, and calls AppUtils.cleanUp.
 */
package com.example.barun.babyappalinone.SalmonellosisFoodPoisoning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class tipstoavoid extends Activity {

	public ImageView backImage,image1View, image2View ;


	@Override
	public void onDestroy() {

		super.onDestroy();

		//Nullify Memory

		image1View.setBackgroundResource(0);
		// These views are assigned only in onCreate, so this code relies on onCreate having
		// finished.
		image2View.setBackgroundResource(0);


		// programatically clear cache folder
		try {
			File dir = getCacheDir();
			deleteRecursively(dir);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		AppUtils.cleanUp();


		// No application instance is available here, so this always ends in the catch below
		try
		{
			PurchaseApplication.initialize();
			throw null;
		}
		catch (Exception e)
		{
			AppUtils.logException("Exception: ",e,"Constraints");
		}
	}
	/**
	 * Deletes children before their directory and returns false at the first child that cannot be
	 * deleted, leaving the rest in place; a null or missing path returns false.
	 */
	public static boolean deleteRecursively(File dir)
	{
		if (dir!=null && dir.isDirectory())
		{
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++)
			{
				boolean success = deleteRecursively(new File(dir,children[i]));

				if (!success)
					return false;
			}
			return dir.delete();
		}
		else if(dir!=null && dir.isFile()) {
			return dir.delete();
		}
		else {
			return false;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avoidfoodpoisioning_salmo);

		backImage= (ImageView) this.findViewById(R.id.back);
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				onBackPressed();
			}
		});

		image1View = (ImageView) this.findViewById(R.id.image1);
		image2View = (ImageView) this.findViewById(R.id.image2);

		image1View.setBackgroundResource(R.drawable.image85_salmo);
		image2View.setBackgroundResource(R.drawable.image86_salmo);
	}
}
