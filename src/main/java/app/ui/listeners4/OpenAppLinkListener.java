/*
 * Handles a click in FiveActivity's alert12 dialog. It dismisses the dialog, finishes the activity
 * and stores 4 under "key" in the private MyPref file. It then opens the URI from the applink
 * string resource with a VIEW intent.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.FiveActivity;

public class OpenAppLinkListener implements View.OnClickListener
{ public final FiveActivity activity;
    public OpenAppLinkListener(FiveActivity fiveActivity){ activity = fiveActivity;}

    public void onClick(View view){
        activity.alert12.dismiss();
        activity.finish();
        activity.launchCount = 4;
        activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.myPrefs.edit();
        editor.putInt("key", activity.launchCount);
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        // There is no try/catch here, so if no app can handle the URI, startActivity throws
        // ActivityNotFoundException out of onClick.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        activity.startActivity(intent);
    }}
