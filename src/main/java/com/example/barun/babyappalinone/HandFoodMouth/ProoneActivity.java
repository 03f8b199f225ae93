/*
 * Shows one HTML-formatted string resource with a back image, and when destroyed deletes the cache
 * directory and runs the AppUtils cleanup and logging.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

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

public class ProoneActivity extends Activity {
	public TextView mText;
	public ImageView mBack;

	@Override
	public void onDestroy() {
		// Cache deletion runs after super.onDestroy, and its exceptions are printed so the cleanup
		// after it still runs.
		super.onDestroy();
		try {
			deleteRecursively(getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		try {
			PurchaseApplication.initialize();
			// always fails with a NullPointerException, which is logged below
			throw null;
		} catch (Exception e2) {
			AppUtils.logException("Exception: ", e2, "Constraints");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proonet_hand);
		this.mText = (TextView) findViewById(R.id.tvpro1);
		this.mText.setText(Html.fromHtml(getResources().getString(R.string.proone_hand)));
		this.mBack = (ImageView) findViewById(R.id.back);
		// Tapping the back image takes the normal back path, which closes this activity.
		this.mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProoneActivity.this.onBackPressed();
			}
		});
	}

	/**
	 * Deletes children before their directory, stops at the first failed child, and returns false
	 * for null or for a path that is neither a directory nor a file.
	 */
	public static boolean deleteRecursively(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (String file : children) {
				if (!deleteRecursively(new File(dir, file))) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir == null || !dir.isFile()) {
			return false;
		} else {
			return dir.delete();
		}
	}
}
