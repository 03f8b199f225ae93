package listeners;

import android.app.Activity;
import android.view.View;

// One listener for the two images of Foodstoavoid_pro, told apart by their number; 0
// (DEFAULT_VALUE) is the back image.
public class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int id;

    public ActivityClickListener(Activity activity, int id) {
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
