/*
 * Closes the rating dialog and the asthma6 activity when clicked, stores pageStep 4 under "key" in
 * the private "MyPref" preferences, and then opens the URI from the applink string resource with
 * an ACTION_VIEW intent.
 */
package app.purchase.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.Asthma.asthma6;

public class AppLinkClickListener implements View.OnClickListener {
   public final asthma6 activity;

   public AppLinkClickListener(asthma6 activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.rateDialog.dismiss();
      // finish() only marks the activity to end, so the steps below still run and can use it as a
      // Context to save and start the intent.
      activity.finish();
      activity.pageStep = 4;
      activity.myPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = activity.myPrefs.edit();
      editor.putInt("key", activity.pageStep);
      editor.apply();
      Uri uri = Uri.parse(activity.getString(R.string.applink));
      Intent intent=new Intent(Intent.ACTION_VIEW,uri);
      activity.startActivity(intent);
   }
}
