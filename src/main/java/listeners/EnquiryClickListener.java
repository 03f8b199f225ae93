package listeners;

import android.view.View;

import com.example.barun.babyappalinone.contactus.Enquiry_message;

// One listener for the views of Enquiry_message, told apart by their number; 0 is the back arrow,
// 5 and 6 the yes/no radio buttons: the order id layout shows only while "yes" is checked.
public class EnquiryClickListener implements View.OnClickListener {

    public final Enquiry_message activity;
    public final int id;

    public EnquiryClickListener(Enquiry_message activity, int id) {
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
                activity.yes.setChecked(true);
                activity.no.setChecked(false);
                activity.relativeLayout6.setVisibility(View.VISIBLE);
                activity.relativelayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                activity.no.setChecked(true);
                activity.yes.setChecked(false);
                activity.relativeLayout6.setVisibility(View.GONE);
                break;
        }
    }
}
