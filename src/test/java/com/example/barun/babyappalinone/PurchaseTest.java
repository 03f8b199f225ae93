/*
 * Robolectric tests of paid features: unlocking PRO, buying a consultation and removing ads. Each
 * is refused while the store fails and stored in prefs once a_2.purchasesSucceed is set. The
 * results are read back from the pro, ashish and payment preference files. The last test walks
 * every article reachable from 32 topic lists and presses its three purchase buttons.
 */
package com.example.barun.babyappalinone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma4;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventchildeczema;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PurchaseTest extends ScreenTest {
    @Test
    public void unlockProIsRefusedUntilTheStorePaysThenProRowsOpen() throws Exception {
        Intent intent = new Intent(context, App_Activity.class).putExtra("val", 0).putExtra("name", "Asthma");
        App_Activity topic = open(App_Activity.class, intent);
        int proRow = 0;
        // Walks to the first row with a visible PRO badge.
        while (!TopicListsTest.badged(topic, proRow)) {
            proRow++;
        }
        // While locked, PRO rows in the topic list, AllProfeatures and Pro_list start nothing. The
        // pro button still opens Contact_pro, and lock stays true.
        assertNull(clickRow(topic, topic.listView, proRow));
        AllProfeatures all = open(AllProfeatures.class, new Intent(context, AllProfeatures.class));
        assertNull(clickRow(all, all.proListview, 0));
        Pro_list proList = open(Pro_list.class, new Intent(context, Pro_list.class).putExtra("pro_val", 0));
        assertNull(clickRow(proList, proList.proListView, 1));
        tap(proList.proButton);
        assertEquals(Contact_pro.class.getName(), started(proList).getComponent().getClassName());
        assertTrue(prefs("pro").getBoolean("lock", true));

        c.a.a.a.a_2.purchasesSucceed = true;
        // The same locked row now triggers a paid purchase, which stores lock false. When the list
        // is reopened, that row has lost its badge and opens its screen.
        clickRow(topic, topic.listView, proRow);
        assertFalse(prefs("pro").getBoolean("lock", true));
        topic = open(App_Activity.class, intent);
        assertFalse(TopicListsTest.badged(topic, proRow));
        follow(clickRow(topic, topic.listView, proRow));
        all = open(AllProfeatures.class, new Intent(context, AllProfeatures.class));
        assertEquals(Pro_list.class.getName(), follow(clickRow(all, all.proListview, 0)).getClass().getName());
    }

    @Test
    public void articleButtonsBuyTheirProductsAndStoreTheOrderNumberWhenPaid() {
        asthma4 article = open(asthma4.class, new Intent(context, asthma4.class));
        article.consultButton.performClick();
        article.unlockProButton.performClick();
        // Pressing both buttons while the store refuses leaves the consult number empty and lock
        // at its default of true.
        assertEquals("", prefs("ashish").getString("dietitian", ""));
        assertTrue(prefs("pro").getBoolean("lock", true));

        c.a.a.a.a_2.purchasesSucceed = true;
        article.consultButton.performClick();
        assertTrue(prefs("ashish").getString("dietitian", "").startsWith("GPA."));
        article = open(asthma4.class, new Intent(context, asthma4.class));
        article.unlockProButton.performClick();
        assertFalse(prefs("pro").getBoolean("lock", true));
    }

    /** Leaving an article clears its cache, never the prefs that hold what was bought. */
    @Test
    public void leavingAnArticleKeepsTheStoredUnlock() {
        prefs("pro").edit().putBoolean("lock", false).commit();
        // setup then destroy runs the article through its whole lifecycle, including onDestroy;
        // the pro.xml prefs file must still exist afterwards.
        Robolectric.buildActivity(tipstopreventchildeczema.class).setup().destroy();
        assertTrue(new File(context.getDataDir(), "shared_prefs/pro.xml").exists());
    }

    /** Once the store pays, every article's consult, unlock PRO and ads-cross buttons store what they bought. */
    @Test
    public void everyArticlesPurchaseButtonsStoreWhatTheyBought() throws Exception {
        Set<String> seen = new HashSet<>();
        // Categories 0 to 31 are opened with a placeholder name. Rows 1 to count minus 4 are
        // tried, which skips the first row and the last three.
        for (int category = 0; category < 32; category++) {
            App_Activity topic = open(App_Activity.class, new Intent(context, App_Activity.class).putExtra("val", category).putExtra("name", "Topic"));
            for (int position = 1; position < topic.listView.getCount() - 3; position++) {
                Intent intent = clickRow(topic, topic.listView, position);
                // Locked rows start nothing, and seen holds the class name plus extras, so each
                // distinct article is checked only once.
                if (intent == null || !seen.add(intent.getComponent().getClassName() + intent.getExtras())) {
                    continue;
                }
                Activity article = follow(intent);
                View buttons = article.findViewById(R.id.include);
                // The store pays only while the three buttons are pressed, then refuses again so
                // nothing later in the loop buys.
                c.a.a.a.a_2.purchasesSucceed = true;
                buttons.findViewById(R.id.consult).performClick();
                buttons.findViewById(R.id.unlock_pro).performClick();
                article.findViewById(R.id.AdsCross1).performClick();
                c.a.a.a.a_2.purchasesSucceed = false;
                // Drains every intent the article started, such as the MainActivity restart after
                // a paid purchase, so the queue is empty for the next article.
                while (started(article) != null) {
                    // a paid purchase restarts MainActivity
                }
                String name = intent.getComponent().getShortClassName();
                assertTrue(name, prefs("ashish").getString("dietitian", "").startsWith("GPA."));
                assertFalse(name, prefs("pro").getBoolean("lock", true));
                assertFalse(name, prefs("payment").getBoolean("check", true));
                // Clears the three preference files so the next article has to buy again.
                for (String file : new String[]{"ashish", "pro", "payment"}) {
                    prefs(file).edit().clear().commit();
                }
            }
        }
        // More than 300 distinct articles must have been reached, so a row walk that covers only a
        // few articles cannot pass.
        assertTrue(seen.size() > 300);
    }
}
