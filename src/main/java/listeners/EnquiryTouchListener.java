package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.barun.babyappalinone.contactus.Enquiry_message;

// Touch listener of Enquiry_message's scroll views, told apart by their number; it leaves the touch to the view.
public class EnquiryTouchListener implements View.OnTouchListener {

    public final Enquiry_message activity;
    public final int id;

    public EnquiryTouchListener(Enquiry_message activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
