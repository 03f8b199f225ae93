/*
 * Shows nineteen content images in a fixed order with a back image and releases them on close.
 * onCreate wires the back image first, then finds image1 to image19 and gives each its drawable
 * background. onDestroy resets all nineteen backgrounds to 0, deletes the cache directory tree,
 * runs AppUtils.cleanUp and logs the outcome of PurchaseApplication.initialize.
 */
package com.example.barun.babyappalinone.Cholera;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class ProoneActivity extends Activity {
	/**
	 * pageImage1 to pageImage19 map in order to ids image1 to image19 in activity_proone_chol.
	 * Adding a page takes a field, a lookup, a background call and a reset line in onDestroy.
	 */
	public ImageView pageImage1, pageImage2, pageImage3, pageImage4, pageImage5,
			pageImage6, pageImage7, pageImage8, pageImage9;
	public ImageView pageImage10, pageImage11, pageImage12, pageImage13;
	public ImageView pageImage14, pageImage15, pageImage16, pageImage17;
	public ImageView pageImage18, pageImage19;
	public ImageView backButton;
	    

	 /**
	  * Setting each background to 0 detaches the drawables from the views. Every field is
	  * dereferenced, so this depends on onCreate having found all nineteen views.
	  */
	 @Override
	    public void onDestroy() {
		  pageImage1.setBackgroundResource(0);
		  pageImage2.setBackgroundResource(0);
		  pageImage3.setBackgroundResource(0);
		  pageImage4.setBackgroundResource(0);
		  pageImage5.setBackgroundResource(0);
		  pageImage6.setBackgroundResource(0);
		  pageImage7.setBackgroundResource(0);
		  pageImage8.setBackgroundResource(0);
		  pageImage9.setBackgroundResource(0);
		  pageImage10.setBackgroundResource(0);
		  pageImage11.setBackgroundResource(0);
		  pageImage12.setBackgroundResource(0);
		  pageImage13.setBackgroundResource(0);
		 pageImage14.setBackgroundResource(0);
		 pageImage15.setBackgroundResource(0);
		 pageImage16.setBackgroundResource(0);
		 pageImage17.setBackgroundResource(0);
		 pageImage18.setBackgroundResource(0);
		 pageImage19.setBackgroundResource(0);

	        super.onDestroy();
	        // Deletion errors only print, so AppUtils.cleanUp and the logging step below still
	        // run.
	        try {
	            deleteDirectory(getCacheDir());
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        AppUtils.cleanUp();
		 // An exception from PurchaseApplication.initialize, or the NullPointerException from
		 // throw null, goes to AppUtils.logException with the tag "Constraints".
		 try {
			 PurchaseApplication.initialize();
			 // always ends up in the catch below
			 throw null;
		 } catch (Exception e){
			 AppUtils.logException("Exception: ", e, "Constraints");
		 }

	    }

	    /**
	     * Recursive depth-first delete. It returns false for null, for a path that is neither file
	     * nor directory, or as soon as one child fails, leaving the rest in place. For example, a
	     * cache holding directory d with file x deletes x, then d, then the cache directory
	     * itself.
	     */
	    public static boolean deleteDirectory(File file) {

	        if(file== null)
	            return false;
	        if(file.isDirectory()){
	            String[] children =file.list();
	            for (int i = 0; i < children.length; i++) {
	                boolean success = deleteDirectory(new File(file, children[i]));
	                if (!success) {
	                    return false;
	                }
	            }
	            return file != null && file.delete();
	        }else if(file.isFile()){
	            return  file.delete();    
	        }else return false;
	    }
	    
		@Override
	    public void onCreate(Bundle savedInstanceState) {
		
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_proone_chol);
	        
	        // The back image is wired before the pages are looked up. It calls onBackPressed,
	        // whose default behaviour finishes this activity.
	        backButton = (ImageView) findViewById(R.id.back);
	        backButton.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
	        // Each lookup must match an id in activity_proone_chol; a missing id leaves the field
	        // null and makes the setBackgroundResource calls below throw.
	        pageImage1 = (ImageView) findViewById(R.id.image1);

	        pageImage2 = (ImageView) findViewById(R.id.image2);

	        pageImage3 = (ImageView) findViewById(R.id.image3);

	        pageImage4 = (ImageView) findViewById(R.id.image4);

	        pageImage5 = (ImageView) findViewById(R.id.image5);

	        pageImage6 = (ImageView) findViewById(R.id.image6);

	        pageImage7 = (ImageView) findViewById(R.id.image7);

	        pageImage8 = (ImageView) findViewById(R.id.image8);

	        pageImage9 = (ImageView) findViewById(R.id.image9);

	        pageImage10 = (ImageView) findViewById(R.id.image10);

	        pageImage11 = (ImageView) findViewById(R.id.image11);

	        pageImage12 = (ImageView) findViewById(R.id.image12);

	        pageImage13 = (ImageView) findViewById(R.id.image13);

	        pageImage14 = (ImageView) findViewById(R.id.image14);

	        pageImage15 = (ImageView) findViewById(R.id.image15);

	        pageImage16 = (ImageView) findViewById(R.id.image16);

	        pageImage17 = (ImageView) findViewById(R.id.image17);

	        pageImage18 = (ImageView) findViewById(R.id.image18);

	        pageImage19 = (ImageView) findViewById(R.id.image19);

	        // Backgrounds follow page order. image8 uses proate, the only drawable in this list
	        // without the _chol suffix.
	        pageImage1.setBackgroundResource(R.drawable.proone_chol);

	        pageImage2.setBackgroundResource(R.drawable.protwo_chol);

	        pageImage3.setBackgroundResource(R.drawable.prothree_chol);

	        pageImage4.setBackgroundResource(R.drawable.profour_chol);

	        pageImage5.setBackgroundResource(R.drawable.profive_chol);

	        pageImage6.setBackgroundResource(R.drawable.prosix_chol);

	        pageImage7.setBackgroundResource(R.drawable.proseven_chol);

	        pageImage8.setBackgroundResource(R.drawable.proate);

	        pageImage9.setBackgroundResource(R.drawable.pronine_chol);

	        pageImage10.setBackgroundResource(R.drawable.proten_chol);

	        pageImage11.setBackgroundResource(R.drawable.proele_chol);

	        pageImage12.setBackgroundResource(R.drawable.protwelve_chol);

	        pageImage13.setBackgroundResource(R.drawable.prothirteen_chol);

	        pageImage14.setBackgroundResource(R.drawable.profourteen_chol);

	        pageImage15.setBackgroundResource(R.drawable.profifteen_chol);

	        pageImage16.setBackgroundResource(R.drawable.prosixteen_chol);

	        pageImage17.setBackgroundResource(R.drawable.proseventeen_chol);

	        pageImage18.setBackgroundResource(R.drawable.proeighteen_chol);

	        pageImage19.setBackgroundResource(R.drawable.pronineteen_chol);
		}

}
