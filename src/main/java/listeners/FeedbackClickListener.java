package listeners;

import android.view.View;

import com.example.barun.babyappalinone.contactus.FeedBack;

// One listener for the views of FeedBack, told apart by their number; 0 is the back arrow.
public class FeedbackClickListener implements View.OnClickListener {

    public final FeedBack activity;
    public final int id;

    public FeedbackClickListener(FeedBack activity, int id) {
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
