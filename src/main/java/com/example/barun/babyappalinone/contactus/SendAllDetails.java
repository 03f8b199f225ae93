/*
 * Builds a read-only summary of what the user entered in the contact-us flow. It reads the chosen
 * category (Choosekey), the support item, the business type, the yes/no answers, the purchase date
 * and a diet profile from several preference files, plus the "in" and "intent" extras. From these
 * it fills pairs of label and value TextViews and shows or hides sections. One if-chain handles
 * choice 1 (business), choice 2 (support, or diet details when "in" is 1) and the other choices (a
 * purchase query when "intent" is 2, feedback for choice 3). A separate check for choice 5 then
 * adds the diet, order-ID and purchase-date rows. onStart refreshes most of the preference fields.
 */
package com.example.barun.babyappalinone.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.barun.babyappalinone.R;

import b.w.u;

import listeners.SendDetailsClickListener;

public class SendAllDetails extends Activity {
    public RelativeLayout relativeLayout, relativeLayout2;
    public int in, supportNo, choice;
    public LinearLayout linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout9;


    /**
     * The named TextViews mostly hold values; the numbered ones serve as different labels or
     * values by branch, e.g. textView1 shows the zip code and textView5 the diagnosis on the diet
     * paths.
     */
    public TextView messageText, businessText, heightText, weightText;
    public TextView textView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12;
    public TextView textView40, textView41, textView43, textView44, textView42;
    public TextView genderText, vegText, allergyText, diagnosisLabel;
    public SharedPreferences sp1, sp5;
    public int intent;
    public SharedPreferences diet;
    public String text, orderidtext, issuetext, age, height, weight, gender, vegetarian, zip, foodallergies, diagnosis;
    public int mail;
    public int businessintent;
    public int yesnoint;
    public int dateyes;
    public String dateofpurchase;
    public boolean showbanner;
    public LinearLayout progressbar;
    public FrameLayout adcontainerview;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_details);
        showbanner = getSharedPreferences("payment", Context.MODE_PRIVATE).getBoolean("check", true);
        mail = getSharedPreferences("mailpref", Context.MODE_PRIVATE).getInt("mailid", 0);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.mailcontactweight);
        linearLayout2 = (LinearLayout) findViewById(R.id.zipcodedetails);
        relativeLayout = (RelativeLayout) findViewById(R.id.relative);
        textView2 = (TextView) findViewById(R.id.textview);
        textView = (TextView) findViewById(R.id.subjectorderid);
        textView7 = (TextView) findViewById(R.id.orderidTextview);
        messageText = (TextView) findViewById(R.id.Enquirytextmessageid);
        businessText = (TextView) findViewById(R.id.textgender);
        textView6 = (TextView) findViewById(R.id.orderid);
        textView4 = (TextView) findViewById(R.id.EnquiryTextview);
        textView12 = (TextView) findViewById(R.id.textView12);
        textView9 = (TextView) findViewById(R.id.age);
        textView8 = (TextView) findViewById(R.id.agetext);
        textView40 = (TextView) findViewById(R.id.heighttext2);
        heightText = (TextView) findViewById(R.id.heighttext);
        textView43 = (TextView) findViewById(R.id.mailweight9);
        weightText = (TextView) findViewById(R.id.weighttext);
        textView42 = (TextView) findViewById(R.id.mailcontactdiet);
        genderText = (TextView) findViewById(R.id.gendertext);
        textView41 = (TextView) findViewById(R.id.mailcontactage);
        vegText = (TextView) findViewById(R.id.vegtext);
        textView44 = (TextView) findViewById(R.id.zipdetails);
        textView1 = (TextView) findViewById(R.id.heallth_care);
        textView3 = (TextView) findViewById(R.id.textView3);
        allergyText = (TextView) findViewById(R.id.allergytext);
        diagnosisLabel = (TextView) findViewById(R.id.diagnosislabel);
        textView5 = (TextView) findViewById(R.id.issueTextview);
        linearLayout3 = (LinearLayout) findViewById(R.id.areyouage);
        linearLayout5 = (LinearLayout) findViewById(R.id.mailcontactheight);
        textView10 = (TextView) findViewById(R.id.issueTextvie249);
        textView11 = (TextView) findViewById(R.id.datepurchase);
        linearLayout6 = (LinearLayout) findViewById(R.id.vegitarian);
        linearLayout9 = (LinearLayout) findViewById(R.id.mailcontactGender);
        linearLayout4 = (LinearLayout) findViewById(R.id.zip);
        linearLayout7 = (LinearLayout) findViewById(R.id.findingsndDiagnosa);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relativeClickbutton);
        // Choosekey selects the layout: 1 business, 2 support, 3 feedback, 5 query with diet and
        // purchase details; the default 0 only reaches the "intent" check and otherwise leaves the
        // layout as inflated.
        choice = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);

        /*Shared preference for getting the data when any product selected*/

        supportNo = getSharedPreferences("Support", MODE_PRIVATE).getInt("Supportkey", 0);


        //Getting from which intent this screen is called.
        in = getIntent().getIntExtra("in", 0);

        //Shared preference for getting data from which intent this screen is called
        businessintent = getSharedPreferences("Business", MODE_PRIVATE).getInt("Businesskey", 0);

        // Free text from an earlier screen, shown as the message for choice 1 and for choice 3.
        text = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).getString("TextKEY", "");

        /*Getting from which intent this screen is opened.*/

        intent = getIntent().getIntExtra("intent", 0);

        /*To get the data from SharedPreferences*/

        diet = getSharedPreferences("diet", MODE_PRIVATE);
        // Each diet value is an empty string when it was never saved, so its row shows only the
        // label.
        age = diet.getString("age", "");
        height = diet.getString("height", "");
        weight = diet.getString("weight", "");
        gender = diet.getString("gender", "");
        vegetarian = diet.getString("veg", "");
        zip = diet.getString("zip", "");
        foodallergies = diet.getString("allergy", "");
        diagnosis = diet.getString("diagnosis", "");


        //This is for to get the stored data
        sp1 = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issuetext = sp1.getString("IssueTextKEY", "");
        orderidtext = sp1.getString("OrderTextKEY", "");
        // DateTextKEY is read only here and not in onStart; it is shown only on the choice 5 path
        // when DyesNokey is 1.
        dateofpurchase = sp1.getString("DateTextKEY", "");
        sp5 = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesnoint = sp5.getInt("yesNokey", 0);
        dateyes = sp5.getInt("DyesNokey", 0);
        ((ImageView) findViewById(R.id.arrow_back)).setOnClickListener(new SendDetailsClickListener(this, 0));


        // Html.fromHtml turns the resource's markup into styled text before it is set.
        textView2.setText(Html.fromHtml(getResources().getString(R.string.sDnlCopyToSns)));

        // For a business enquiry the header row depends on Businesskey, e.g. 2 gives "Enquiry For
        // :" with " Reseller Partner Request"; any value outside 1 to 3 leaves the header as the
        // layout defines it.
        if (choice == 1) {

            if (businessintent == 1) {
                businessText.setText("Enquiry  For :");

                textView.setText(" Affiliated sign up Request");
            } else {
                if (businessintent == 2) {
                    businessText.setText("Enquiry  For :");
                    textView.setText(" Reseller Partner Request");
                } else {
                    if (businessintent == 3) {
                        // Type 3 hides the header row, so the texts set just after it stay hidden
                        // unless the views are shown again.
                        businessText.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        businessText.setText("Other enquiry :");
                        textView.setText(" Other enquiry");


                    }
                }
            }

            textView4.setText("Enquiry details: ");
            messageText.setText(text);
            // Business enquiries have no order ID, so both the label and the value of that row are
            // hidden.
            textView6.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);


        } else {
            if (choice == 2) {
                // Either support item 1 or the "in" extra equal to 1 shows the stored issue as the
                // query; e.g. supportNo 3 with in 0 shows the password recovery header instead.
                if (supportNo == 1 || in == 1) {
                    businessText.setText("Query Details :");

                    textView.setText(issuetext);
                } else {
                    if (supportNo == 2) {
                        businessText.setText("Software Name:");

                        textView.setText(" Business Management Software");
                    } else {
                        if (supportNo == 3) {
                            businessText.setText(" Password Recovery");

                            textView.setText(" Password Recovery");

                        } else {
                            if (supportNo == 4) {
                                businessText.setText("Software Name:");

                                textView.setText("File or Database Conversion");
                            }
                        }
                    }
                }

                // When "in" is not 1 the message row shows the issue; when it is 1 the message row
                // is hidden, the diet rows are filled, and the purchase-date views and the
                // zipcodedetails layout are hidden.
                if (in != 1) {
                    textView4.setText("Issue Details: ");
                    messageText.setText(issuetext);

                } else {
                    textView12.setVisibility(View.GONE);
                    textView9.setVisibility(View.VISIBLE);
                    textView8.setVisibility(View.VISIBLE);
                    linearLayout3.setVisibility(View.VISIBLE);
                    linearLayout5.setVisibility(View.VISIBLE);
                    textView40.setVisibility(View.VISIBLE);
                    heightText.setVisibility(View.VISIBLE);
                    textView4.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);
                    textView12.setVisibility(View.GONE);
                    linearLayout9.setVisibility(View.VISIBLE);
                    linearLayout6.setVisibility(View.VISIBLE);
                    linearLayout4.setVisibility(View.VISIBLE);
                    linearLayout7.setVisibility(View.VISIBLE);
                    textView11.setVisibility(View.GONE);
                    textView10.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.GONE);

                    // Labels and values are set in pairs; a blank stored value leaves only the
                    // label showing.
                    textView9.setText("Age    :");
                    textView8.setText(age);
                    textView40.setText("Height :");
                    heightText.setText(height);
                    textView43.setText("Weight :");
                    weightText.setText(weight);
                    textView42.setText("Gender :");
                    genderText.setText(gender);
                    textView41.setText("Vegetarian/Non Vegetarian :");
                    vegText.setText(vegetarian);
                    textView44.setText("Zipcode :");
                    textView1.setText(zip);
                    textView3.setText("Food allergies (if any) :");
                    allergyText.setText(foodallergies);
                    diagnosisLabel.setText("Any findings/details from recent diagnosis or routine health check up (if any) :");
                    textView5.setText(diagnosis);
                }

                // Any yesNokey other than 1, including the default 0, replaces the order ID with
                // the not-purchased sentence.
                if (yesnoint != 1) {
                    textView6.setText("Order ID: ");

                    textView7.setText("No, I have not purchased yet.");


                } else {
                    textView6.setText("Order ID: ");

                    textView7.setText(orderidtext);

                }

            } else {
                // Reached when the choice is neither 1 nor 2; the "intent" extra 2 is checked
                // first, so choice 3 with intent 2 shows the purchase query rather than feedback.
                if (intent == 2) {
                    businessText.setText("Enquiry For:");
                    textView.setText("Query related to Purchase");
                    textView4.setText("Issue Details: ");
                    messageText.setText(issuetext);

                    if (yesnoint != 1) {
                        textView6.setText("Order ID: ");

                        textView7.setText("No, I have not purchased yet.");

                    } else {
                        textView6.setText("Order ID: ");

                        textView7.setText(orderidtext);

                    }

                } else {
                    // Feedback hides the header row and shows the stored free text as the message.
                    if (choice == 3) {
                        businessText.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        textView4.setText("Feedback or Suggestion: ");
                        messageText.setText(text);
                    }
                }
            }
        }


        // A separate check after the chain: for choice 5 the chain acts only when "intent" is 2,
        // and this block then overwrites the message and order rows set there.
        if (choice == 5) {
            // The header row is hidden for support item 1 or "in" equal to 1; otherwise it keeps
            // whatever text it had.
            if (supportNo == 1 || in == 1) {
                businessText.setText("Details :");
                businessText.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);

            }
            textView12.setVisibility(View.GONE);
            textView9.setVisibility(View.VISIBLE);
            textView8.setVisibility(View.VISIBLE);
            linearLayout3.setVisibility(View.VISIBLE);
            linearLayout5.setVisibility(View.VISIBLE);
            textView40.setVisibility(View.VISIBLE);
            heightText.setVisibility(View.VISIBLE);
            // Unlike the diet path for choice 2, the message row stays visible here and is
            // relabelled below to show the issue text.
            textView4.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
            textView12.setVisibility(View.GONE);
            linearLayout9.setVisibility(View.VISIBLE);
            linearLayout6.setVisibility(View.VISIBLE);
            linearLayout4.setVisibility(View.VISIBLE);
            linearLayout7.setVisibility(View.VISIBLE);

            textView9.setText("Age    :");
            textView8.setText(age);
            textView40.setText("Height :");
            heightText.setText(height);
            textView43.setText("Weight :");
            weightText.setText(weight);
            textView42.setText("Gender :");
            genderText.setText(gender);
            textView41.setText("Vegetarian/Non Vegetarian :");
            vegText.setText(vegetarian);
            textView44.setText("Zipcode :");
            textView1.setText(zip);
            textView3.setText("Food allergies (if any) :");
            allergyText.setText(foodallergies);
            diagnosisLabel.setText("Any findings/details from recent diagnosis or routine health check up (if any) :");
            textView5.setText(diagnosis);

            // The same order-ID rule as in the support branch, with the condition written the
            // other way round.
            if (yesnoint == 1) {
                textView6.setText("Order ID: ");

                textView7.setText(orderidtext);
            } else {
                textView6.setText("Order ID: ");

                textView7.setText("No, I have not purchased yet.");

            }

            // DyesNokey 1 shows the stored purchase date; any other value, default 0 included,
            // shows the fixed reminder sentence.
            if (dateyes == 1) {
                textView11.setText("Date of Purchase: ");

                textView10.setText(dateofpurchase);
            } else {
                textView11.setText("Date of purchase: ");

                textView10.setText("No, I do not remember the date of purchase. ");

            }

            textView4.setText("Query Details: ");
            messageText.setText(issuetext);
        }


        // Indices 1 and 2 tell the shared SendDetailsClickListener which layout was clicked; 0 is
        // the back arrow.
        relativeLayout.setOnClickListener(new SendDetailsClickListener(this, 1));

        relativeLayout2.setOnClickListener(new SendDetailsClickListener(this, 2));

        progressbar = (LinearLayout) findViewById(R.id.progress_bar);
        // The bar is hidden before the banner check, so it stays hidden when showbanner is false.
        progressbar.setVisibility(View.GONE);
        adcontainerview = findViewById(R.id.ad_view_container);
        // The container and bar go to u.a only when the payment preference's "check" flag is true,
        // which is also its default.
        if (showbanner) {

            u.a(this, adcontainerview, progressbar);

        }


    }

    /**
     * Runs after onCreate and whenever the screen becomes visible again. It refreshes the
     * preference fields but leaves the views as onCreate set them, and it does not re-read the
     * intent extras, the diet values, the purchase date or DyesNokey.
     */
    @Override
    public final void onStart() {
        super.onStart();

        showbanner = getSharedPreferences("payment", Context.MODE_PRIVATE).getBoolean("check", true);
        choice = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 0);

        /*This is used to get the stored data from sharedpreference*/

        supportNo = getSharedPreferences("Support", MODE_PRIVATE).getInt("Supportkey", 0);

        businessintent = getSharedPreferences("Business", MODE_PRIVATE).getInt("Businesskey", 0);

        text = getSharedPreferences("SHARED_PREFS", MODE_PRIVATE).getString("TextKEY", "");

        sp1 = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
        issuetext = sp1.getString("IssueTextKEY", "");
        orderidtext = sp1.getString("OrderTextKEY", "");

        sp5 = getSharedPreferences("yesNo", MODE_PRIVATE);
        yesnoint = sp5.getInt("yesNokey", 0);
        // Logs the refreshed values at error level under the tag "Abc", e.g. choice 2, yesNokey 1,
        // supportNo 1 and business type 0 give "Choose2yes no:-1intentNo1businessIntentNo0".
        Log.e("Abc", "Choose" + choice + "yes no:-" + yesnoint + "intentNo" + supportNo + "businessIntentNo" + businessintent);


    }


}
