/*
 * On click, dismisses the chickenpox1 activity's alertDialog1, finishes the activity and stores 4
 * under "key" in "MyPref". It then views the applink resource URI through ACTION_VIEW.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.ChickenPox.chickenpox1;

public class OpenAppLinkOneClickListener implements View.OnClickListener {
    public final chickenpox1 activity;

    public OpenAppLinkOneClickListener(chickenpox1 activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.alertDialog1.dismiss();
        activity.finish();
        activity.backPress = 4;
        // mSharedPreference is pointed at "MyPref" before editing, so the write goes to that file
        // regardless of its earlier value.
        activity.mSharedPreference = activity.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.mSharedPreference.edit();
        editor.putInt("key", activity.backPress);
        editor.apply();
        // The link comes from a string resource, and no catch guards against a URI with no viewer
        // app.
        Uri uri =
                Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);

    }
}
