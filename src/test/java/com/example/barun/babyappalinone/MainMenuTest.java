/*
 * Robolectric tests of the main menu and the screens its rows lead to: topic lists, the order and
 * consult pages, the dietician contact hub, gifts, the contact and share rows, the stop-ads
 * purchase and the exit dialog. Rows are clicked by position through clickRow, and the intent each
 * one starts is opened with follow, so these tests break if the menu order changes. Purchases fail
 * until a test sets a_2.purchasesSucceed, and stored results are read back through prefs.
 */
package com.example.barun.babyappalinone;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma1;
import com.example.barun.babyappalinone.DiarrheaDisease.Consult;
import com.example.barun.babyappalinone.DiarrheaDisease.Contact;
import com.example.barun.babyappalinone.DiarrheaDisease.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends ScreenTest {
    MainActivity main() {
        return open(MainActivity.class, new Intent(context, MainActivity.class));
    }

    @Test
    public void menuShowsItsRowsWithIconsAndAboutOpensAbout() throws Exception {
        MainActivity main = main();
        // The menu must hold 39 rows. The loop builds each row view from the adapter and checks
        // its label against menuItems and that its icon has a drawable.
        assertEquals(39, main.listView.getCount());
        for (int row = 0; row < 39; row++) {
            View view = main.listView.getAdapter().getView(row, null, main.listView);
            assertEquals(main.menuItems[row], ((TextView) view.findViewById(R.id.names)).getText().toString());
            assertNotNull(((ImageView) view.findViewById(R.id.icon)).getDrawable());
        }
        tap(main.aboutButton);
        assertEquals(About.class.getName(), follow(started(main)).getClass().getName());
    }

    @Test
    public void topicRowOpensAppActivityWithThatTopicsList() throws Exception {
        MainActivity main = main();
        // Row 12 must pass val 11 to App_Activity, whose title then comes from the same menu
        // entry.
        Intent intent = clickRow(main, main.listView, 12);
        assertEquals(11, intent.getIntExtra("val", -1));
        App_Activity topic = (App_Activity) follow(intent);
        assertEquals(main.menuItems[12], topic.titleText.getText().toString());
        assertEquals(topic.feverTitles.length, topic.listView.getCount());
        View row = topic.listView.getAdapter().getView(1, null, topic.listView);
        assertEquals(topic.feverTitles[1], ((TextView) row.findViewById(R.id.names)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        // Counts the rows whose pro badge is visible; at least one row of this topic must be
        // marked.
        int badges = 0;
        for (int position = 0; position < topic.listView.getCount(); position++) {
            View view = topic.listView.getAdapter().getView(position, null, topic.listView);
            badges += view.findViewById(R.id.pro).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertTrue(badges > 0);
    }

    @Test
    public void orderAndConsultShowTheStoredOrderNumberAndMailIt() throws Exception {
        // Seeds the stored diet-chart order number, so Order must show it and put it in its mail.
        prefs("sampleuser").edit().putString("diet.chart", "GPA.71").commit();
        MainActivity main = main();
        Order order = (Order) follow(clickRow(main, main.listView, 33));
        assertEquals("GPA.71", order.orderNumText.getText().toString());
        assertEquals(View.VISIBLE, order.orderNumText.getVisibility());
        tap(order.orderImage);
        assertTrue(started(order).getStringExtra(Intent.EXTRA_TEXT).contains("GPA.71"));

        Consult consult = (Consult) follow(clickRow(main, main.listView, 34));
        assertEquals(View.GONE, consult.orderid.getVisibility());
        tap(consult.contactButton);
        // While the store refuses, a consult tap stores no order number. Once purchasesSucceed is
        // set, the next tap stores one starting with GPA., which a reopened Consult then shows and
        // mails.
        assertEquals("", prefs("ashish").getString("dietitian", ""));
        c.a.a.a.a_2.purchasesSucceed = true;
        tap(consult.contactButton);
        String number = prefs("ashish").getString("dietitian", "");
        assertTrue(number.startsWith("GPA."));
        consult = (Consult) follow(clickRow(main, main.listView, 34));
        assertEquals(number, consult.orderid.getText().toString());
        tap(consult.contactEmailButton);
        assertTrue(started(consult).getStringExtra(Intent.EXTRA_TEXT).contains(number));
    }

    @Test
    public void contactDieticianOpensItsServices() throws Exception {
        MainActivity main = main();
        Contact contact = (Contact) follow(clickRow(main, main.listView, 0));
        tap(contact.dieticianButton);
        assertEquals(Consult.class.getName(), follow(started(contact)).getClass().getName());
        tap(contact.dietChartButton);
        assertEquals(Order.class.getName(), follow(started(contact)).getClass().getName());
        tap(contact.sendMailButton);
        assertEquals(Intent.ACTION_SENDTO, chosenOrSelf(started(contact)).getAction());
        tap(contact.websiteButton);
        assertEquals(Intent.ACTION_VIEW, started(contact).getAction());
        // The pro layout leads to Contact_pro, whose email layout must go through a chooser.
        tap(contact.proLayout);
        Contact_pro pro = (Contact_pro) follow(started(contact));
        tap(pro.emailLayout);
        assertEquals(Intent.ACTION_SENDTO, chosen(started(pro)).getAction());
    }

    /**
     * Some screens wrap their mail in a chooser and some send it directly; this unwraps the first
     * kind and returns the second unchanged.
     */
    static Intent chosenOrSelf(Intent intent) {
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? chosen(intent) : intent;
    }

    @Test
    public void giftsAndOffersOpensGiftActivity() throws Exception {
        MainActivity main = main();
        assertEquals(GiftActivity.class.getName(), follow(clickRow(main, main.listView, 36)).getClass().getName());
    }

    @Test
    public void contactUsMailsTheSupportAndShareCarriesTheStoreLink() {
        MainActivity main = main();
        // Rows 37 and 38 must both use a chooser: one for a support mail naming the app, one for a
        // share that carries the store link.
        Intent mail = chosen(clickRow(main, main.listView, 37));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(main.getString(R.string.app_name)));
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        Intent share = chosen(clickRow(main, main.listView, 38));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.applink)));
    }

    @Test
    public void stopAdsIsBoughtOnceTheStorePaysAndScreensThenLoadNoAd() {
        MainActivity main = main();
        tap(main.stopAdsButton);
        // A default of true counts a missing key as not bought. After a failed tap, check stays
        // true; after a paid tap it turns false.
        assertTrue(prefs("payment").getBoolean("check", true));
        c.a.a.a.a_2.purchasesSucceed = true;
        tap(main.stopAdsButton);
        assertFalse(prefs("payment").getBoolean("check", true));
        asthma1 article = open(asthma1.class, new Intent(context, asthma1.class));
        // With check false, an article loads no banner, so adView1 stays null.
        assertNull(article.adView1);
        // Clearing the payment prefs returns the app to the unbought state before the About
        // screen's ads cross is tried as a second way to buy.
        prefs("payment").edit().clear().commit();
        About about = open(About.class, new Intent(context, About.class));
        about.crossAdsLayout1.performClick();
        assertFalse(prefs("payment").getBoolean("check", true));
    }

    @Test
    public void backShowsTheExitDialogWithNoInterstitial() {
        MainActivity main = main();
        // No interstitial is loaded, so back goes straight to the exit dialog. Its positive button
        // must finish the menu once the looper runs.
        assertNull(main.interstitialAd);
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to close this Application?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
