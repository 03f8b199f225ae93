/*
 * Shows a layout with two image buttons, each given an ActivityClickListener that is built with
 * this activity and an index of 0 or 1. On destroy it empties the app's cache directory and calls
 * AppUtils.cleanUp, which back press also calls before the default handling.
 */
package com.example.barun.babyappalinone.Asthma;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import app.util.AppUtils;

import java.io.File;

import listeners.ActivityClickListener;

public class Foodstoavoid_pro extends Activity {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131493008);
		ImageView plus = (ImageView) findViewById(2131296505);
		// The first button passes DEFAULT_VALUE (0) and the second passes 1.
		plus.setOnClickListener(new ActivityClickListener(this, DEFAULT_VALUE));
		ImageView pluss = (ImageView) findViewById(2131296395);
		pluss.setOnClickListener(new ActivityClickListener(this, 1));
	}



	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Any exception from deletion is logged and swallowed, so AppUtils.cleanUp still runs.
		try { deleteRecursive(this.getCacheDir()); }catch (Exception e) { Log.d("a", "a");}
		AppUtils.cleanUp();
	}

	@Override
	public final void onBackPressed() {
		AppUtils.cleanUp();
		super.onBackPressed();
	}

	/**
	 * Deletes depth-first, children before the parent, and stops with false at the first child
	 * that fails. Null or nonexistent paths return false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			String[] children = fileOrDirectory.list();
			// list() can return null, for example on an I/O error, and then only the directory's
			// own delete is attempted.
			if (children != null) {
				for (String child : children) {
					boolean success = deleteRecursive(new File(fileOrDirectory, child));
					if (!success) {
						return false;
					}
				}
			}
			return fileOrDirectory.delete();
		} else if(fileOrDirectory!= null && fileOrDirectory.isFile()) {
			return fileOrDirectory.delete();
		} else {
			return false;
		}
	}
}
