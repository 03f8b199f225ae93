package listeners;

import android.view.View;

import com.example.barun.babyappalinone.contactus.Email_order_Details;

// One listener for the views of Email_order_Details, told apart by their number; 0 is the back
// arrow, 4 and 5 open the date picker, 6 to 9 are the two pairs of yes/no radio buttons.
public class OrderDetailsClickListener implements View.OnClickListener {

    public final Email_order_Details activity;
    public final int id;

    public OrderDetailsClickListener(Email_order_Details activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 0:
                activity.onBackPressed();
                break;
            case 4:
            case 5:
                activity.showDatePicker();
                break;
            case 6:
                activity.yes.setChecked(true);
                activity.no.setChecked(false);
                break;
            case 7:
                activity.no.setChecked(true);
                activity.yes.setChecked(false);
                break;
            case 8:
                activity.yes1.setChecked(true);
                activity.no1.setChecked(false);
                break;
            case 9:
                activity.no1.setChecked(true);
                activity.yes1.setChecked(false);
                break;
        }
    }
}
