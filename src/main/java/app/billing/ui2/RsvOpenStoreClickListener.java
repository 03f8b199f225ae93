package app.billing.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.RSV.rsv;

public class RsvOpenStoreClickListener implements View.OnClickListener{
    public final rsv activity;

    public RsvOpenStoreClickListener(rsv activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.finish();
        activity.pressCount = 4;
        activity.menuPrefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Editor myprefsEditor = activity.menuPrefs.edit();
        myprefsEditor.putInt("key", activity.pressCount);
        myprefsEditor.apply();
        Uri uri = Uri.parse(activity.getString(R.string.applink));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(goToMarket);
    }
}
