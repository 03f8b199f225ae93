package com.example.barun.babyappalinone.contactus;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.barun.babyappalinone.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import listeners.OrderDetailsClickListener;
import listeners.PurchaseDateSetListener;
import touch.ScrollTouchListener;

/**
 * Screen for the order ID and purchase date. Every listener here gets this activity and its own
 * number from 0 to 10, and no two views share a number.
 */
public class Email_order_Details extends Activity {
    public SharedPreferences sp1;
    public RadioButton yes, no, yes1, no1;
    public EditText editText, message;
    public int choice;
    public TextView textView;
    public RelativeLayout relativeLayout, relativeLayout1, relativeLayout2, relativeLayout7, relativeLayout3, relativeLayout4, relativeLayout6;
    public ImageView imageView;
    public final String nurchaseIdNo = "No, I do not remember my Order ID.";
    public final String dateYesNo = "No, I do not remember the date of purchase.";
    public int val, status;
    public Calendar calendar;
    public PurchaseDateSetListener dateSetListener;
    public String mCurrentPhotoPath, issuedetail, orderid;

    /*This method will run at that time when the mobile hardware back button is clicked.
This back button will close this screen.*/

    @Override
    public final void onBackPressed() {
        // Back closes the screen directly, with no step back between inner layouts.
        finish();
    }

    // Method responsible for showing date picker dialog
    public final void showDatePicker() {
        // Calendar months are zero-based, as DatePickerDialog expects, so the month passes through
        // unchanged. March is 2 in both. The picker opens on whatever date calendar holds.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_details);

       /*Reading from shared preferences through which screen this one was opened*/

        choice = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);

        /*Reading the values which were entered on the earlier screens*/

        sp1 = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        // Both values are empty strings when nothing was stored on the earlier screens.
        issuedetail = sp1.getString("IssueTextKEY", "");
        orderid = sp1.getString("OrderTextKEY", "");

        /* Finding the views of this screen */

        yes = (RadioButton) findViewById(R.id.radioyes);
        no = (RadioButton) findViewById(R.id.radiono);

       /*RadioButton is for click option when a user clicks that RadioButton that user selected that option*/


        yes1 = (RadioButton) findViewById(R.id.radioyes1);
        no1 = (RadioButton) findViewById(R.id.radiono1);
        editText = (EditText) findViewById(R.id.email_orderid1);
        textView = (TextView) findViewById(R.id.email_date);
        message = (EditText) findViewById(R.id.firstLine);
        relativeLayout6 = (RelativeLayout) findViewById(R.id.relativea);
        relativeLayout4 = (RelativeLayout) findViewById(R.id.relative3);
        imageView = (ImageView) findViewById(R.id.cal1);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relative);
        relativeLayout3 = (RelativeLayout) findViewById(R.id.relative1);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.relative4);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativematical);
        relativeLayout7 = (RelativeLayout) findViewById(R.id.relative5);
        RelativeLayout relativeLayout5 = (RelativeLayout) findViewById(R.id.relative6);

        // This section stays hidden when the screen opens.
        relativeLayout7.setVisibility(View.GONE);

        findViewById(R.id.arrow_back).setOnClickListener(new OrderDetailsClickListener(this, 0));

           /*setOnClickListener method will help us when anyone clicks this button then this method will run */

        yes.setOnClickListener(new OrderDetailsClickListener(this, 6));

        no.setOnClickListener(new OrderDetailsClickListener(this, 7));

        yes1.setOnClickListener(new OrderDetailsClickListener(this, 8));

        no1.setOnClickListener(new OrderDetailsClickListener(this, 9));

        /*This listener is invoked when the scroll view is touched*/

        NestedScrollView nestedScrollView =  findViewById(R.id.scroller);
        nestedScrollView.setOnTouchListener(new ScrollTouchListener(this, 1));


        relativeLayout3.setOnClickListener(new OrderDetailsClickListener(this, 10));

        relativeLayout2.setOnClickListener(new OrderDetailsClickListener(this, 1));


        relativeLayout.setOnClickListener(new OrderDetailsClickListener(this, 2));
        relativeLayout1.setOnClickListener(new OrderDetailsClickListener(this, 3));

        /* Creating an instance of Calendar, this is so we know today's date, Month, Year*/
        calendar = Calendar.getInstance();
        imageView.setOnClickListener(new OrderDetailsClickListener(this, 4));

        textView.setOnClickListener(new OrderDetailsClickListener(this, 5));

        // Creating a SimpleDateFormat object to format the Date in the desired format.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy");
        // This is only a hint. The text stays empty until something sets it.
        textView.setHint(dateFormat.format(new Date()));
        // Listener receiving the date chosen in the date picker

        dateSetListener = new PurchaseDateSetListener(this);

    }

}
