/*
 * Shows one bronchitis home-care tips image with a back arrow that triggers normal back handling.
 * On destroy it recursively deletes the app's cache directory, printing any failure, and runs the
 * shared AppUtils cleanup.
 */
package com.example.barun.babyappalinone.Bronchitis;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class Tipstocarechildathome_pro_bron extends Activity {

	public ImageView image1, back;

	@Override
	public void onDestroy() {
		super.onDestroy();


		try {
			deleteDir(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// always fails; the error is only logged
			throw null;
		}catch (Exception e) {
			AppUtils.logException("Exception: ", e, "Constraints");
		}

		
	}


	/**
	 * Deletes children before their directory because a non-empty directory cannot be deleted;
	 * stops at the first failure, and returns false for null or missing paths.
	 */
	public static boolean deleteDir(File dir) {
		if (dir!= null && dir.isDirectory()) {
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
		setContentView(R.layout.activity_tipstocarechildathome_pro_bron);
		
		image1=(ImageView) findViewById(R.id.image1);
		back=(ImageView) findViewById(R.id.back);
		
		image1.setBackgroundResource(R.drawable.bronc1);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Routes the arrow through the same back handling as the system back key.
				onBackPressed();
			}
		});
	
	}
}
