package com.example.barun.babyappalinone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

    /** Taps the word on a control, after checking that a user can see it: shown, wider and higher than 0, with a word on it. */
    static void tap(View control) {
        assertTrue(control + " can't be seen", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        TextView word = wordWithin(control.getRootView(), new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight()));
        assertNotNull(control + " shows no word", word);
        word.getLocationInWindow(at);
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            control.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        idle();
    }

    /** A shown TextView with text whose centre lies inside the bounds (window coordinates). */
    static TextView wordWithin(View view, Rect bounds) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0
                && bounds.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView word = wordWithin(((ViewGroup) view).getChildAt(i), bounds);
            if (word != null) {
                return word;
            }
        }
        return null;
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
