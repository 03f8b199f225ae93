/*
 * Goes from the About screen's tech support button to TechnicianActivity and checks that bad input
 * unlocks nothing. After an invalid code is validated, the key section stays hidden. An invalid
 * key raises the invalid-key message, and the pro lock and payment check preferences both stay
 * set.
 */
package com.example.barun.babyappalinone;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportKeyTest extends ScreenTest {
    @Test
    public void aWrongCodeOrKeyShowsTheErrorAndUnlocksNothing() throws Exception {
        About about = open(About.class, new Intent(context, About.class));
        tap(about.techsupport);
        TechnicianActivity technician = (TechnicianActivity) follow(started(about));
        assertEquals(View.GONE, technician.keyLayout.getVisibility());
        technician.codeInput.setText("1234567");
        technician.validateButton.performClick();
        // getLatestAlertDialog returns the last dialog shown, which here is the one the validate
        // click raised.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertEquals(View.GONE, technician.keyLayout.getVisibility());
        technician.mailInput.setText("NOTAKEY");
        technician.submitButton.performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The key that you entered is invalid"));
        // The default of true means these checks also pass when the preference was never written.
        assertTrue(prefs("pro").getBoolean("lock", true));
        assertTrue(prefs("payment").getBoolean("check", true));
    }
}
