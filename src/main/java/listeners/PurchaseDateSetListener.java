package listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.barun.babyappalinone.contactus.Email_order_Details;

import java.text.SimpleDateFormat;

// Takes the date chosen in Email_order_Details' date picker: keeps it in calendar and shows it in
// the format of the screen's hint.
public class PurchaseDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Email_order_Details activity;

    public PurchaseDateSetListener(Email_order_Details activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.calendar.set(year, month, dayOfMonth);
        activity.textView.setText(new SimpleDateFormat("dd-MMMM-yyyy").format(activity.calendar.getTime()));
    }
}
