package r1;

import android.view.View;

import com.example.barun.babyappalinone.contactus.Choose_Bussiness_support;

// One listener for the views of Choose_Bussiness_support, told apart by their number; 0 is the back arrow.
public class ChooseClickListener implements View.OnClickListener {

    public final Choose_Bussiness_support activity;
    public final int id;

    public ChooseClickListener(Choose_Bussiness_support activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        if (id == 0) {
            activity.onBackPressed();
        }
    }
}
