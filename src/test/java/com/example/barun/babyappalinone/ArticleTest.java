/*
 * Robolectric tests of an asthma article screen: its image, contact mail, promo and back controls,
 * then the rating dialog that the third back press brings up. rateDialogOnThirdBack makes two
 * ordinary back presses, checking the stored count after each, then opens a third copy and keeps
 * it in the field third so the dialog tests can read what that screen starts. Each dialog test
 * checks one button: rate, reason or later.
 */
package com.example.barun.babyappalinone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma3;
import com.example.barun.babyappalinone.Asthma.asthma4;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ArticleTest extends ScreenTest {
    asthma4 article() {
        return open(asthma4.class, new Intent(context, asthma4.class));
    }

    @Test
    public void articleShowsItsImagesAndItsContactPromoAndBackWork() throws Exception {
        asthma4 article = article();
        assertNotNull(article.asthmaImage1.getDrawable());
        article.contactUsButton.performClick();
        // The contact button may start the mail directly or through a chooser; chosenOrSelf
        // unwraps either case before the mail fields are checked.
        Intent mail = MainMenuTest.chosenOrSelf(started(article));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(article.getString(R.string.app_name)));
        tap(article.promoImage);
        assertEquals(GiftActivity.class.getName(), follow(started(article)).getClass().getName());
        tap(article.backImage);
        assertTrue(article.isFinishing());
    }

    Activity third;

    AlertDialog rateDialogOnThirdBack() {
        return rateDialogOnThirdBack(asthma4.class);
    }

    /** The back-press count lives in prefs "MyPref", key "key"; the third back press of article screens asks for a rating. */
    AlertDialog rateDialogOnThirdBack(Class<? extends Activity> screen) {
        // Each press uses a fresh activity, so the count reading 1 and then 2 shows it is kept in
        // prefs and not in the screen.
        for (int press = 1; press <= 2; press++) {
            Activity article = open(screen, new Intent(context, screen));
            article.onBackPressed();
            assertTrue(article.isFinishing());
            assertEquals(press, prefs("MyPref").getInt("key", 0));
        }
        third = open(screen, new Intent(context, screen));
        third.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateOpensTheStoreLink() {
        AlertDialog dialog = rateDialogOnThirdBack();
        ((Button) dialog.findViewById(R.id.bawesome)).performClick();
        Intent rate = shadowStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(context.getString(R.string.applink), rate.getDataString());
    }

    @Test
    public void reasonStartsAFeedbackMail() {
        AlertDialog dialog = rateDialogOnThirdBack();
        ((Button) dialog.findViewById(R.id.breason)).performClick();
        assertEquals(Intent.ACTION_SENDTO, MainMenuTest.chosenOrSelf(shadowStarted()).getAction());
    }

    @Test
    public void reasonStoresTheCountSoTheDialogIsNotAskedAgain() {
        AlertDialog dialog = rateDialogOnThirdBack(asthma3.class);
        ((Button) dialog.findViewById(R.id.breason)).performClick();
        // Reason must leave the count at 4, one more than the number of back presses made.
        assertEquals(4, prefs("MyPref").getInt("key", 0));
    }

    @Test
    public void laterResetsTheCountAndClosesTheScreen() {
        AlertDialog dialog = rateDialogOnThirdBack();
        ((Button) dialog.findViewById(R.id.blater)).performClick();
        // The default of -1 lets the check tell a stored 0 apart from a missing key.
        assertEquals(0, prefs("MyPref").getInt("key", -1));
        assertFalse(dialog.isShowing());
        assertTrue(third.isFinishing());
        // Later starts nothing; the third screen only finishes.
        assertNull(shadowStarted());
    }

    Intent shadowStarted() {
        return started(third);
    }
}
