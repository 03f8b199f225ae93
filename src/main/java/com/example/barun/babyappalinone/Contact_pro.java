/*
 * Shows a pro-features contact screen with back, about, email, website and unlock actions, and
 * sets the unlock image from the "lock" flag in the "pro" preferences. The flag defaults to true
 * and is reread in onCreate, onResume and onStart; only onStart updates the image. d, the method
 * this class implements for i, writes the flag as false when billingResult.a is 0 or 7, and on 0
 * it also closes the screen. onDestroy deletes the app's cache directory through deleteRecursive
 * and then calls PurchaseApplication.initialize.
 */
package com.example.barun.babyappalinone;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.e;
import c.a.a.a.h;
import c.a.a.a.i;

import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;
import java.util.List;

public class Contact_pro extends Activity implements i {

    public ImageView backImage,aboutImage,websiteImage,unlockImage;
    public LinearLayout emailLayout;
    public SharedPreferences sharedPreferences;
    public boolean locked;

    /**
     * Unlike the other screens, both 0 and 7 write false without first checking locked, so a
     * repeat just rewrites the same value.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        switch (billingResult.a){

            case 0:
                sharedPreferences.edit().putBoolean("lock", false).apply();
                locked = false;
                // finish() runs before the loop, and no other screen is started from here.
                finish();
                for (h purchase : purchases) {
                    // state 1: the purchase is complete
                    switch (purchase.b()) {
                        case 1:
                            String purchaseToken=purchase.c();
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            // nothing on this screen consumes the purchase; this ends in a NullPointerException
                            throw null;
                    }
                }
                break;
            case 1:
                break;
            case 7:
                sharedPreferences.edit().putBoolean("lock", false).apply();
                locked = false;

                break;

        }

    }

    /**
     * Each step has its own try, so a failure while deleting cache files does not stop the second
     * block from running.
     */
    public void onDestroy(){
        super.onDestroy();
        try{
            // Removes the cache directory itself as well as its contents; the boolean result is
            // ignored.
            deleteRecursive(getCacheDir());
        }
        catch (Exception e){
            e.printStackTrace();

        }

        try{
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        }
        catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }


    }

    /**
     * Works depth first, because File.delete() does not remove a non-empty directory. Returns
     * false for null, for a path that is neither a file nor a directory (for example one already
     * gone), or as soon as a child fails, which leaves the remaining entries in place. Example:
     * for a directory holding a.txt and sub/b.txt, b.txt is deleted before sub, a.txt and sub are
     * deleted in list order, and the directory itself is deleted last.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                for (String child : fileOrDirectory.list()) {
                    boolean hasBeenDeleted = deleteRecursive(new File(fileOrDirectory, child));
                    if (!hasBeenDeleted) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                return fileOrDirectory.delete();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_pro_features);
        // Must use the same file and key as AllProfeatures, so a value written in either screen is
        // seen by the other.
        sharedPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        locked = sharedPreferences.getBoolean("lock", true);




        aboutImage = findViewById(R.id.imgabout);
        backImage = findViewById(R.id.imgback);
        websiteImage = findViewById(R.id.visitwebsite);
        unlockImage = findViewById(R.id.unlock);
        emailLayout = findViewById(R.id.linearemail);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        aboutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),About.class);
                startActivity(intent);

            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("Help & Home Remedies for ''").append(getResources().getString(R.string.app_name)).append("'', Customer paid for PRO features but unable to unlock").toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear support@appsupport.example Support Team, I paid for PRO Features but I am unable to unlock PRO Feature.Please Help!" + "\n" + " My Order ID is:");


                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Opens AllProfeatures whatever the flag is; only the image chosen in onStart reflects the
        // lock state.
        unlockImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Intent intent = new Intent(Contact_pro.this, AllProfeatures.class);
                    intent.putExtra("put",1);
                    startActivity(intent);

            }
        });

        websiteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.appsupport.example");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(likeIng);
            }
        });

    }

    /**
     * Refreshes the field before super.onResume() but leaves the image alone, since only onStart
     * sets it.
     */
    @Override
    public void onResume(){
        sharedPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        locked = sharedPreferences.getBoolean("lock", true);

        super.onResume();
    }

    /**
     * unlockImage is already bound because onCreate runs before onStart. A false flag shows
     * go_to_pro_feature, and true, including the default, shows unlock_pro1.
     */
    @Override
    public void onStart() {
        super.onStart();
        sharedPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        locked = sharedPreferences.getBoolean("lock", true);
        if(!locked)
        {
            unlockImage.setImageResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockImage.setImageResource(R.drawable.unlock_pro1);
        }


    }

}
