package r1;

import android.view.View;

import com.example.barun.babyappalinone.contactus.ContactDietician;

// One listener for the views of ContactDietician, told apart by their number; 0 is the back arrow,
// 5 and 6 are the two radio buttons.
public class DieticianClickListener implements View.OnClickListener {

    public final ContactDietician activity;
    public final int id;

    public DieticianClickListener(ContactDietician activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0:
                activity.onBackPressed();
                break;
            case 5:
                activity.radioOption1.setChecked(true);
                activity.radioOption2.setChecked(false);
                break;
            case 6:
                activity.radioOption2.setChecked(true);
                activity.radioOption1.setChecked(false);
                break;
        }
    }
}
