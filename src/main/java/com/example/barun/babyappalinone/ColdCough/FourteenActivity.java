/*
 * Shows a single text page: onCreate renders the "pro" string resource as HTML into a TextView and
 * wires the back icon to onBackPressed. onDestroy deletes the cache directory, then calls
 * AppUtils.cleanUp and PurchaseApplication.initialize, logging any exception from the latter.
 */
package com.example.barun.babyappalinone.ColdCough;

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

public class FourteenActivity extends Activity {

	public TextView proTextView;
	public ImageView backButton;

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			deleteDirectory(getCacheDir());
		}catch(Exception e){
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try{
			PurchaseApplication.initialize();
		}
		catch(Exception e) {
			AppUtils.logException("Exception: ",e,"Constraints");
		}
	}

	/**
	 * Deletes children before their directory and returns false on null, on a path that is neither
	 * file nor directory, or at the first child it can't remove.
	 */
	public static boolean deleteDirectory(File path) {
		if( path!=null && path.isDirectory()) {
			String[] children = path.list();
			for(int i=0; i<children.length; i++)
			{
				boolean success = deleteDirectory(new File(path, children[i]));
				if (!success) {
					return false;
				}
			}
			return path.delete();
		}
		else if(path!= null && path.isFile()){
			return path.delete();
		}
		else {
			return false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fourteen);
			
		proTextView = (TextView) findViewById(R.id.tvp);
		// Html.fromHtml turns markup tags in the resource into styled text for the TextView.
		proTextView.setText(Html.fromHtml(getResources().getString(R.string.pro)));


		backButton = (ImageView) findViewById(R.id.back);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
		
		
	}
	

}
