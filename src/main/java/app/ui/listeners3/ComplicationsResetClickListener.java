/*
 * Handles the reset choice in the complications rating dialog. It sets the press count to 0,
 * stores it under "key" in "MyPref", then closes the dialog and finishes the activity.
 */
package app.ui.listeners3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barun.babyappalinone.Listeriosis.complications;

public class ComplicationsResetClickListener  implements View.OnClickListener
{
	public final complications complicationsActivity;
	@Override
	public void onClick(View v) 
	{
				complicationsActivity.pressCount = 0;
				// we want to save this backPressCount value.
				complicationsActivity.myPrefs = complicationsActivity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = complicationsActivity.myPrefs.edit();
				editor.putInt("key", complicationsActivity.pressCount);
				editor.apply();
				// Here the count is saved before the dialog is dismissed, the reverse of the rate
				// and email listeners; both orders leave the same stored value.
				complicationsActivity.rateDialog.dismiss();
				complicationsActivity.finish(); 
	}
	public ComplicationsResetClickListener(complications complicationsActivity)
	{
		super();
		this.complicationsActivity  = complicationsActivity;
	}
}
