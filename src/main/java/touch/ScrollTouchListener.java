package touch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

// Touch listener of Email_order_Details' and FeedBack's scroll views, told apart by their number;
// it leaves the touch to the view.
public class ScrollTouchListener implements View.OnTouchListener {

    public final Activity activity;
    public final int id;

    public ScrollTouchListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
