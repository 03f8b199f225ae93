package r1;

import android.view.View;

import com.example.barun.babyappalinone.contactus.Details;

// One listener for the views of Details, told apart by their number; 0 is the back arrow, 1 to 4
// the radio buttons, which go in pairs (1 and 2, 3 and 4).
public class DetailsClickListener implements View.OnClickListener {

    public final Details activity;
    public final int id;

    public DetailsClickListener(Details activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.radioOption1.setChecked(true);
                activity.radioOption2.setChecked(false);
                break;
            case 2:
                activity.radioOption2.setChecked(true);
                activity.radioOption1.setChecked(false);
                break;
            case 3:
                activity.radioOption3.setChecked(true);
                activity.radioOption4.setChecked(false);
                break;
            case 4:
                activity.radioOption4.setChecked(true);
                activity.radioOption3.setChecked(false);
                break;
        }
    }
}
