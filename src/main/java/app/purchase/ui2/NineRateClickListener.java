package app.purchase.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Tetanus.nine;

public class NineRateClickListener implements View.OnClickListener {
    public final nine activity;

    public NineRateClickListener(nine activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.promptStage = 4;
        activity.menuPrefs = activity.getSharedPreferences(
                "MyPref", 0);
        SharedPreferences.Editor prefsEditor = activity.menuPrefs
                .edit();
        prefsEditor.putInt("key", activity.promptStage);
        prefsEditor.apply();
        String appPackageUrl = activity.getString(R.string.applink);
        Uri uri = Uri.parse(appPackageUrl);
        Intent appLinkIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(appLinkIntent);
    }
}
