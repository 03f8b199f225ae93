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

public class FifteenActivity extends Activity {
    public ImageView backButton;
   public TextView contentText;
    @Override
    public void onDestroy() {
        super.onDestroy();


        try {
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // The call above is always followed by a NullPointerException, which is logged below.
            throw null;
        }
        catch (Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Recursively deletes the given file or directory.
     *
     * @param dir a directory
     * @return false if anything could not be deleted or dir is neither a file nor a directory
     */
    public static boolean deleteDirectory(File dir) {
        if (dir!= null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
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
        setContentView(R.layout.activity_fifteen);

        // back button on clicking the back button it will go back to its previous page.
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        contentText = (TextView) findViewById(R.id.tvl);
        contentText.setText(Html.fromHtml(getResources().getString(R.string.ko)));
    }


}
