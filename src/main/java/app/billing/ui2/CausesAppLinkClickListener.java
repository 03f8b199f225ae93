/*
 * Handles one button of host.rateDialog on a CausesandrisksfactorsforRSV screen. It closes the
 * dialog and the screen, records 4 under "key" in the private "MyPref" preferences, then opens the
 * URI from the applink string resource with ACTION_VIEW.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.CausesandrisksfactorsforRSV;

public class CausesAppLinkClickListener implements View.OnClickListener {
    private final CausesandrisksfactorsforRSV host;

    public CausesAppLinkClickListener(CausesandrisksfactorsforRSV host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.rateDialog.dismiss();
        host.finish();
        // The field is set first so that the stored value and host.pressCount agree.
        // CausesCloseClickListener writes 0 to the same key.
        host.pressCount = 4;
        host.myPrefs = host.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = host.myPrefs.edit();
        editor.putInt("key", host.pressCount);
        editor.apply();

        Uri uri = Uri.parse(host.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        host.startActivity(intent);
    }
}
