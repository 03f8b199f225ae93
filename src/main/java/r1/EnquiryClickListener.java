package r1;

import android.view.View;

import com.example.barun.babyappalinone.contactus.Business_Enquiry;

// One listener for the views of Business_Enquiry, told apart by their number; 0 is the back arrow.
public class EnquiryClickListener implements View.OnClickListener {

    public final Business_Enquiry activity;
    public final int id;

    public EnquiryClickListener(Business_Enquiry activity, int id) {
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
