/*
 * Installs the main screen's click behaviour once a product query answers with field a equal to 0
 * and a non-null list. The stop-ads button then starts a purchase for element 0 of that list, and
 * each menu position opens a screen or a chooser. Until this response arrives, neither view gets a
 * listener from this class. Positions 1 to 32 all open App_Activity, and differ only in the val
 * extra, one below the position, and in the adapter item's text sent as name.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.App_Activity;
import com.example.barun.babyappalinone.DiarrheaDisease.Consult;
import com.example.barun.babyappalinone.DiarrheaDisease.Contact;
import com.example.barun.babyappalinone.DiarrheaDisease.Order;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.util.List;

/**
 * Serves as the response listener for the query StopAdsQueryCallback makes for the two ids
 * stop.ads and unlock.pro.
 */
public class MainMenuClickHandler implements SkuDetailsResponseListener {

    public MainMenuClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // In any other case the method returns without touching the views, so whatever listeners
        // they already had stay in place.
        if(billingResult.a == 0){
            if (skuDetailsList != null) {
                // The click handler keeps this response's list and reads it on every tap, so
                // element 0 must exist whenever the button is pressed.
                activity.stopAdsButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each tap builds fresh flow params from element 0, so repeated
                                // taps all ask for the same product.
                                BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                activity.billingClient.launchBillingFlow(activity, flowParams);
                            }
                        });
                // Replaces any item listener the list had. Only positions 0 to 38 have a case, so
                // a tap on any other position falls through the switch and does nothing.
                activity.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each case builds its own Intent, so extras set for one tap never carry
                        // into the next.
                        switch (position) {
                            // Position 0 opens Contact with no extras, which is why the
                            // App_Activity rows below start at position 1.
                            case 0: {
                                Intent join = new Intent(activity, Contact.class);
                                activity.startActivity(join);
                                break;
                            }
                            // Position 1 sends val 0, one below the position. The name extra is
                            // the toString of the adapter item at that position, read at tap time
                            // rather than fixed in code.
                            case 1: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 0);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 2 sends val 1. If the adapter's text for row 2 changes, the
                            // name passed on changes with it, and this switch stays the same.
                            case 2: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 1);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 3 sends val 2; the rule val = position - 1 holds for every
                            // case from 1 to 32.
                            case 3: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 2);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 4 sends val 3.
                            case 4: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 3);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 5 sends val 4; the name comes from item 5, the same row
                            // that was tapped.
                            case 5: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 4);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 6 sends val 5. Because Contact takes position 0, the
                            // App_Activity rows begin their val count at 0.
                            case 6: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 5);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 7 sends val 6.
                            case 7: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 6);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 8 sends val 7. Adding a row before this range would shift
                            // every later row, so each case's position and val would need
                            // renumbering together.
                            case 8: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 7);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 9 sends val 8.
                            case 9: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 8);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 10 sends val 9, the tenth App_Activity row counted from val
                            // 0.
                            case 10: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 9);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 11 sends val 10.
                            case 11: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 10);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 12 sends val 11, with the name from item 12.
                            case 12: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 11);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 13 sends val 12.
                            case 13: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 12);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 14 sends val 13.
                            case 14: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 13);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 15 sends val 14.
                            case 15: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 14);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 16 sends val 15, the midpoint of the 32-row App_Activity
                            // range.
                            case 16: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 15);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 17 sends val 16.
                            case 17: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 16);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 18 sends val 17.
                            case 18: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 17);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 19 sends val 18.
                            case 19: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 18);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 20 sends val 19.
                            case 20: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 19);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 21 sends val 20.
                            case 21: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 20);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 22 sends val 21.
                            case 22: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 21);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 23 sends val 22.
                            case 23: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 22);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 24 sends val 23.
                            case 24: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 23);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 25 sends val 24.
                            case 25: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 24);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 26 sends val 25.
                            case 26: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 25);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 27 sends val 26.
                            case 27: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 26);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 28 sends val 27.
                            case 28: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 27);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 29 sends val 28.
                            case 29: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 28);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 30 sends val 29.
                            case 30: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 29);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 31 sends val 30.
                            case 31: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 30);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 32 is the last App_Activity row and sends val 31, so
                            // App_Activity receives val 0 through 31, thirty-two values in all.
                            case 32: {
                                Intent please = new Intent(activity, App_Activity.class);
                                please.putExtra("val", 31);
                                please.putExtra("name", activity.listView.getItemAtPosition(position).toString());
                                activity.startActivity(please);
                                break;
                            }
                            // Position 33 opens Order with an extra keyed put, set to 1, not the
                            // val and name pair used above.
                            case 33: {
                                Intent join = new Intent(activity, Order.class);
                                join.putExtra("put", 1);
                                activity.startActivity(join);
                                break;
                            }
                            // Position 34 opens Consult with an extra spelled putt, not put, set
                            // to 1, so the receiving side must read that exact key.
                            case 34: {
                                Intent join = new Intent(activity, Consult.class);
                                join.putExtra("putt", 1);
                                activity.startActivity(join);
                                break;
                            }
                            // Position 35 opens AllProfeatures, the screen whose list taps
                            // ProItemClickHandler wires up once its own query answers.
                            case 35: {
                                Intent pro = new Intent(activity, AllProfeatures.class);
                                activity.startActivity(pro);
                                break;
                            }
                            // Position 36 opens GiftActivity with no extras.
                            case 36: {
                                Intent gift = new Intent(activity, GiftActivity.class);
                                activity.startActivity(gift);
                                break;
                            }
                            // Position 37 composes an email. ACTION_SENDTO with a bare mailto: URI
                            // limits handlers to apps that take mailto, and the recipient, subject
                            // and body go in as extras.
                            case 37: {
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                emailIntent.setData(Uri.parse("mailto:"));
                                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                                        new String[]{"support@app-support.example"});
                                // The subject is the fixed prefix followed directly by the
                                // app_name string resource, with no space between them.
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry from App:")
                                        .append(activity.getResources().getString(R.string.app_name)).toString());
                                // The body names the app from the same app_name resource and ends
                                // with a colon, ready for the user's question.
                                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear app-support.example Technical Support,\n" +
                                        "I downloaded your App "
                                        + activity.getResources().getString(R.string.app_name) + " and have following Query:");
                                // If no app can handle the chooser, startActivity throws
                                // ActivityNotFoundException, and that is turned into a short toast
                                // instead of ending the activity.
                                try {
                                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                                } catch (android.content.ActivityNotFoundException ex) {
                                    Toast.makeText(activity.getApplicationContext(),
                                            "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                            // Position 38 shares a plain-text invitation through any app that
                            // accepts ACTION_SEND with type text/plain.
                            case 38: {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                // setFlags replaces any flags already on the inner intent with
                                // FLAG_ACTIVITY_NEW_DOCUMENT alone.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                // The subject is just the app_name string, built from an empty
                                // starting text.
                                intent.putExtra(Intent.EXTRA_SUBJECT,
                                        AppUtils.newStringBuilder("").append(activity.getResources().getString(R.string.app_name)).toString());
                                // The message is the quoted app name, then two newlines, then the
                                // applink string resource, so the link sits on its own line.
                                String appLinkAddress = "Hey! Install this Amazing app ''" + activity.
                                        getResources().getString(R.string.app_name)
                                        + "'' Free from Playstore.\n\n"
                                        + activity.getResources().getString(R.string.applink);
                                intent.putExtra(Intent.EXTRA_TEXT, appLinkAddress);
                                // A missing handler is caught as in the email case and shows the
                                // same toast text.
                                try {
                                    activity.startActivity(Intent.createChooser(intent, "Share via!"));
                                } catch (android.content.ActivityNotFoundException ex) {
                                    Toast.makeText(activity.getApplicationContext(),
                                            "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                        }
                    }
                });
            }
        }
    }
    /**
     * Activity whose views, billing client and resources every listener installed here uses; the
     * anonymous listeners reach it through this field when they run.
     */
    public final MainActivity activity;

}
