/*
 * Handles a click in TwoActivity's rateUs dialog. It dismisses the dialog, finishes the activity
 * and sets menuKey to 4, which is stored under "key" in the private MyPref file. It then opens the
 * applink string resource as a URI with a VIEW intent.
 */
package app.ui.listeners4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Cavity.TwoActivity;

public class TwoOpenAppLinkListener implements View.OnClickListener
{

    public final TwoActivity activity;

    public TwoOpenAppLinkListener(TwoActivity twoActivity){ activity = twoActivity; }


    public void onClick(View view){
        activity.rateUs.dismiss();
        activity.finish();
        activity.menuKey = 4;
        activity.menuPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.menuPref.edit();
        editor.putInt("key", activity.menuKey);
        // apply commits the value in memory at once and writes it to disk in the background.
        editor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // No exception handling here: with no app able to open the URI, ActivityNotFoundException
        // leaves onClick.
        activity.startActivity(intent);
    }}
