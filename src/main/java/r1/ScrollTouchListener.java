package r1;

import android.view.MotionEvent;
import android.view.View;

import com.example.barun.babyappalinone.contactus.Details;

// Touch listener of Details's scroll views, told apart by their number; it leaves the touch to the view.
public class ScrollTouchListener implements View.OnTouchListener {

    public final Details activity;
    public final int id;

    public ScrollTouchListener(Details activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
