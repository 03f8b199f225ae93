/*
 * Walks App_Activity's topic lists for categories 0 to 31 and checks which rows open screens under
 * the pro lock preference. A row counts as PRO when its pro badge view is visible. While the lock
 * is set, such rows must start nothing, and once it is cleared they must open. The last row of
 * each topic must give a share text holding the app link. Every Pro_list row is checked the same
 * way, and the diarrhoea diet plan's back image must finish its page.
 */
package com.example.barun.babyappalinone;

import android.content.Intent;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.DiarrheaDisease.DietPlan;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TopicListsTest extends ScreenTest {
    /**
     * The category goes in the extra val and a label in the extra name.
     */
    App_Activity topic(int category) {
        return open(App_Activity.class, new Intent(context, App_Activity.class).putExtra("val", category).putExtra("name", "Topic " + category));
    }

    /**
     * Asks the adapter for a new row view with a null convert view rather than reading the list on
     * screen, so any position can be checked, including rows not currently shown.
     */
    static boolean badged(App_Activity topic, int position) {
        View row = topic.listView.getAdapter().getView(position, null, topic.listView);
        return row.findViewById(R.id.pro).getVisibility() == View.VISIBLE;
    }

    /** While PRO is locked, every free row opens a registered screen that inflates, no PRO row opens, and the last row shares. */
    @Test
    public void everyFreeRowOfEveryTopicOpensItsScreenAndProRowsStayShut() throws Exception {
        for (int category = 0; category < 32; category++) {
            App_Activity topic = topic(category);
            int rows = topic.listView.getCount();
            // Stops before the last row, which is the share row checked after this loop.
            for (int position = 0; position < rows - 1; position++) {
                Intent next = clickRow(topic, topic.listView, position);
                // For example, a badged row clicked while locked must give a null intent and leave
                // the lock true.
                if (badged(topic, position)) {
                    assertNull(category + "/" + position + " opened while locked", next);
                    assertTrue(prefs("pro").getBoolean("lock", true));
                } else {
                    follow(next);
                }
            }
            Intent share = chosen(clickRow(topic, topic.listView, rows - 1));
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(topic.getString(R.string.applink)));
        }
    }

    /** Once PRO is unlocked, the badges go and every PRO row of every topic opens its page. */
    @Test
    public void everyProRowOpensItsPageOnceUnlocked() throws Exception {
        int pages = 0;
        for (int category = 0; category < 32; category++) {
            App_Activity topic = topic(category);
            List<Integer> proRows = new ArrayList<>();
            for (int position = 0; position < topic.listView.getCount(); position++) {
                if (badged(topic, position)) {
                    proRows.add(position);
                }
            }
            // commit() writes synchronously, and the topic is opened again below, so the badges
            // are re-checked on a screen created after the lock was cleared.
            prefs("pro").edit().putBoolean("lock", false).commit();
            topic = topic(category);
            for (int position : proRows) {
                assertFalse(badged(topic, position));
                follow(clickRow(topic, topic.listView, position));
                pages++;
            }
            // Restores the lock so the next category's badge scan sees locked rows again.
            prefs("pro").edit().putBoolean("lock", true).commit();
        }
        // Fails if the scans found too few badged rows, which would otherwise let the unlocked
        // loop pass with little or nothing checked.
        assertTrue(pages > 100);
    }

    /** Once PRO is unlocked, every row of every topic's PRO list opens its page. */
    @Test
    public void everyProListRowOpensItsPageOnceUnlocked() throws Exception {
        prefs("pro").edit().putBoolean("lock", false).commit();
        for (int category = 0; category < 32; category++) {
            Pro_list proList = open(Pro_list.class, new Intent(context, Pro_list.class).putExtra("pro_val", category));
            for (int position = 0; position < proList.proListView.getCount(); position++) {
                follow(clickRow(proList, proList.proListView, position));
            }
        }
    }

    /** The back image on the diarrhoea diet plan, opened from its PRO list, leaves the page. */
    @Test
    public void dietPlanBackImageLeavesThePage() throws Exception {
        prefs("pro").edit().putBoolean("lock", false).commit();
        // The cast below requires category 22's first PRO list row to open DietPlan.
        Pro_list proList = open(Pro_list.class, new Intent(context, Pro_list.class).putExtra("pro_val", 22));
        DietPlan plan = (DietPlan) follow(clickRow(proList, proList.proListView, 0));
        plan.backButton.performClick();
        assertTrue(plan.isFinishing());
    }
}
