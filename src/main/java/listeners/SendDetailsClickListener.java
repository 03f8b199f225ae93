package listeners;

import android.view.View;

import com.example.barun.babyappalinone.contactus.SendAllDetails;

// One listener for the views of SendAllDetails, told apart by their number; 0 is the back arrow.
public class SendDetailsClickListener implements View.OnClickListener {

    public final SendAllDetails activity;
    public final int id;

    public SendDetailsClickListener(SendAllDetails activity, int id) {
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
