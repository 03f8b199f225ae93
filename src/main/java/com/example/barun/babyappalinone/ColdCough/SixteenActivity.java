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

public class SixteenActivity extends Activity {   // sixteen XML layout

    public TextView headerText;                //tv16 TextView
    public ImageView backImage;                //Back ImageView

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixteen);


        //Initialization for widgets of activity_sixteen.xml
        headerText = findViewById(R.id.tv16);
        headerText.setText(Html.fromHtml(getResources().getString(R.string.hl)));

        backImage = findViewById(R.id.back);

        //Set the click listener
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();        //Same as pressing the back button
            }
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        try {
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {

            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;

        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }

    /**
     * Deletes the given file, or the directory together with its whole tree.
     *
     * @param fileOrDirectory file or directory to delete
     * @return true if everything was deleted
     */

    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] list = fileOrDirectory.list();
            for (int i = 0; i < list.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, list[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }
}
