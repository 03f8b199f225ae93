package com.example.barun.babyappalinone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens as the app does and follows what they start. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void storeRefusesAgain() {
        c.a.a.a.a_2.purchasesSucceed = false;
    }

    SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, 0);
    }

    /** Creates, starts and resumes the screen, then lets billing's posted setup answer run. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens what an intent names, after checking that the manifest registers it, and checks that it inflates. */
    @SuppressWarnings("unchecked")
    Activity follow(Intent intent) throws ClassNotFoundException {
        assertNotNull("no screen started", intent);
        assertNotNull(intent + " not registered", context.getPackageManager().resolveActivity(intent, 0));
        Activity screen = open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(intent + " shows nothing", content.getChildCount() > 0);
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a control after checking that a user can see it: shown, wider and higher than 0, with a colour, picture or word. */
    static void tap(View control) {
        assertTrue(control + " can't be seen", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0 && draws(control));
        control.performClick();
    }

    static boolean draws(View view) {
        if (view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (draws(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    static Intent clickRow(Activity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent started(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent a chooser wraps. */
    static Intent chosen(Intent chooser) {
        assertTrue(Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
