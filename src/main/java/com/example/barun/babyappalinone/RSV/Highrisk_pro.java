package com.example.barun.babyappalinone.RSV;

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

public class Highrisk_pro extends Activity {
	public TextView textPro1;

	// buttons
	public ImageView backButton;


	@Override
	public void onDestroy() {
		super.onDestroy();

		// This code will always clean the cache when this activity is destroyed
		try {
			deleteRecursive(this.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// always ends in a NullPointerException, which the catch below logs
			throw null;
		}
		catch (Exception e) {
			AppUtils.logException("Exception: ", e ,"Constraints");
		}
	}

	// Deletes a file, or a directory together with everything in it
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			for (String child : fileOrDirectory.list()) {
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			}
			return fileOrDirectory.delete();
		} else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_highrisk_pro);

		//Initialization code
		backButton= (ImageView)findViewById(R.id.back);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		textPro1 = (TextView) findViewById(R.id.tvpro1);
		textPro1.setText(Html.fromHtml(getResources().getString(R.string.highrisk_pro_rsv)));
	}
}
