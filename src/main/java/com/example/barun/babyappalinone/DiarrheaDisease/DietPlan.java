/*
 * Shows one diet plan, chosen by the int extra "key". Plan 1 fills a full day of meals from
 * strings pro10 to pro16 and shows the breakfast image, while plans 2 to 5 each show a title and a
 * single breakfast text parsed as HTML. onCreate first hides meal layouts 3 to 7 and the image,
 * then the switch reopens the ones that plan 1 needs. Any other key leaves those defaults and the
 * layout's own texts, the back button returns to the previous screen, and onDestroy empties the
 * cache directory.
 */
package com.example.barun.babyappalinone.DiarrheaDisease;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;

import com.OneLife2Care.KidsHealthDiet.R;

import java.io.File;

public class DietPlan extends Activity{
    /**
     * Read from the "key" extra; only values 1 to 5 select a plan.
     */
    public int planType;
    public ImageView aboutButton, backButton,breakfastImage;
    public TextView dayNameText,midMorningText,lunchText,dinnerText,eveningSnacksText,postDinnerText,earlyMorningText,breakfastText;
    public LinearLayout mealLayout1,mealLayout2,mealLayout3,mealLayout4,mealLayout5,mealLayout6,mealLayout7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan);
        dayNameText = (TextView) findViewById(R.id.dayname);
        earlyMorningText = (TextView) findViewById(R.id.earlymorning);
        breakfastText = (TextView) findViewById(R.id.breakfast);
        breakfastImage = (ImageView) findViewById(R.id.breakfastimg);
        midMorningText = (TextView) findViewById(R.id.midmorn);
        lunchText = (TextView) findViewById(R.id.lunch);
    eveningSnacksText = (TextView) findViewById(R.id.eveningsnacks);
        dinnerText = (TextView) findViewById(R.id.dinner);
        postDinnerText = (TextView) findViewById(R.id.postdinner);

      mealLayout1 = (LinearLayout)findViewById(R.id.ll1);
      mealLayout2 = (LinearLayout)findViewById(R.id.ll2);
      mealLayout3 = (LinearLayout)findViewById(R.id.ll3);
      mealLayout4 = (LinearLayout)findViewById(R.id.ll4);
      mealLayout5 = (LinearLayout)findViewById(R.id.ll5);
      mealLayout6 = (LinearLayout)findViewById(R.id.ll6);
      mealLayout7 = (LinearLayout)findViewById(R.id.ll7);

      aboutButton = (ImageView) findViewById(R.id.imgabout);
      backButton = (ImageView) findViewById(R.id.imgback);

      // Hidden before the switch so that each case only needs to reopen what it uses; plans 2 to 5
      // rely on these staying hidden.
      mealLayout3.setVisibility(View.GONE);
        mealLayout4.setVisibility(View.GONE);
        mealLayout5.setVisibility(View.GONE);
        mealLayout6.setVisibility(View.GONE);
        mealLayout7.setVisibility(View.GONE);
        breakfastImage.setVisibility(View.GONE);
        // Requires the starting intent to carry extras; a missing "key" reads as 0, which matches
        // no case.
        Bundle extras = getIntent().getExtras();
        planType = extras.getInt("key");
        switch (planType){
            // Plan 1 reopens layouts 4 to 7 but never layout 3, and sets no text on
            // midMorningText, so that slot stays hidden.
            case 1:
      mealLayout1.setVisibility(View.VISIBLE);
      mealLayout2.setVisibility(View.VISIBLE);
      mealLayout4.setVisibility(View.VISIBLE);
      mealLayout5.setVisibility(View.VISIBLE);
      mealLayout6.setVisibility(View.VISIBLE);
      mealLayout7.setVisibility(View.VISIBLE);
        breakfastImage.setVisibility(View.VISIBLE);
      dayNameText.setText(getResources().getString(R.string.pro10));
      earlyMorningText.setText(getResources().getString(R.string.pro11));
      breakfastText.setText(getResources().getString(R.string.pro12));
      lunchText.setText(getResources().getString(R.string.pro13));
      eveningSnacksText.setText(getResources().getString(R.string.pro14));
      dinnerText.setText(getResources().getString(R.string.pro15));
      postDinnerText.setText(getResources().getString(R.string.pro16));

                break;
            // Together with layouts 3 to 7 hidden above, this leaves mealLayout2 as the only one
            // of the seven layouts the code does not hide. Html.fromHtml turns the string's markup
            // into styled text.
            case 2:
      mealLayout1.setVisibility(View.GONE);
        dayNameText.setText(getResources().getString(R.string.pro20));
       breakfastText.setText(Html.fromHtml(getResources().getString(R.string.pro21)));
                break;
            case 3:
      mealLayout1.setVisibility(View.GONE);

      dayNameText.setText(getResources().getString(R.string.pro30));
        breakfastText.setText(Html.fromHtml(getResources().getString(R.string.pro31)));
                break;
            case 4:
      mealLayout1.setVisibility(View.GONE);

      dayNameText.setText(getResources().getString(R.string.pro40));
             breakfastText.setText(Html.fromHtml(getResources().getString(R.string.pro41)));
                break;
            case 5:
      mealLayout1.setVisibility(View.GONE);

      dayNameText.setText(getResources().getString(R.string.pro50));
             breakfastText.setText(Html.fromHtml(getResources().getString(R.string.pro51)));
                break;
        }

      backButton.setOnClickListener(new View.OnClickListener(){

          @Override
          public void onClick(View v){onBackPressed();}
      });

    }

  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      // The result is ignored, so cache files left after a failed delete go unreported.
      deleteRecursive(getCacheDir());
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppUtils.cleanUp();
    try {
      PurchaseApplication.initialize();
      // always ends in an exception, which is logged below
      throw null;
    } catch (Exception e) {
      AppUtils.logException("Exception: ", e, "Constraints");
    }
  }

  /**
   * Deletes depth first and returns true only if the path and everything under it are removed. A
   * null or missing path gives false, and the first child that fails stops the walk with false,
   * leaving the remaining entries in place.
   */
  public static boolean deleteRecursive(File file) {
    if (file == null || !file.isDirectory()) return file != null && file.isFile() && file.delete();
    String children[] = file.list();
    for (int i = 0; i < children.length; ++i) {
      if (deleteRecursive(new File(file, children[i]))) continue;
      return false;
    }
    return file.delete();
  }
}
