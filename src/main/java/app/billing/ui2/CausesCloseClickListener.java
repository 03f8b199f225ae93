/*
 * Close handler for the CausesandrisksfactorsforRSV dialog. It resets host.pressCount to 0, saves
 * it under "key" in the private "MyPref" file, then dismisses host.rateDialog and finishes the
 * screen.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.RSV.CausesandrisksfactorsforRSV;

public class CausesCloseClickListener implements View.OnClickListener {
    private final CausesandrisksfactorsforRSV host;

    public CausesCloseClickListener(CausesandrisksfactorsforRSV host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        // The close button saves 0, while the app-link and email listeners save 4 under the same
        // key.
        host.pressCount = 0;
        host.myPrefs = host.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = host.myPrefs.edit();
        editor.putInt("key", host.pressCount);
        editor.apply();

        host.rateDialog.dismiss();
        host.finish();
    }
}
