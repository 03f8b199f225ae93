/*
 * On click, it dismisses the rsv6 screen's rateDialog and finishes the screen. It then sets
 * host.backPressCount to 4, saves it under "key" in the private "MyPref" file, and opens the
 * applink string resource as a URI with ACTION_VIEW.
 */
package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv6;

public class Rsv6AppLinkClickListener implements View.OnClickListener {
    private final rsv6 host;

    public Rsv6AppLinkClickListener(rsv6 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        host.rateDialog.dismiss();

        host.finish();
        // Rsv6CloseClickListener writes 0 to the same key; this path writes 4.
        host.backPressCount = 4;
        host.myPrefs = host.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = host.myPrefs.edit();
        editor.putInt("key", host.backPressCount);
        editor.apply();


        Uri uri = Uri.parse(host.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        host.startActivity(intent);

    }
}
