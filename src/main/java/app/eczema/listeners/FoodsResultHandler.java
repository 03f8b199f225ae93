/*
 * Handles the billing library's consume response for the Foods_to_eat screen by updating that
 * screen's SharedPreferences according to screen.action, which FoodButtonsCallback sets when a
 * purchase button is pressed. Codes 1 and 2 clear a flag, 3 stores the dietitian order together
 * with an instruction message, and 4 blanks two diet entries. Any other code writes nothing.
 */
package app.eczema.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.example.barun.babyappalinone.Eczema.Foods_to_eat;

public class FoodsResultHandler implements ConsumeResponseListener
{
public final Foods_to_eat screen;

    public FoodsResultHandler(Foods_to_eat screen)
    {
        this.screen=screen;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String s)
    {
        // The debug message is logged before the response code is tested, so failed consumptions
        // are recorded as well.
        Log.i("ContentValues",billingResult.getDebugMessage());
        if(billingResult.getResponseCode()==0)
        {
            // action tells which purchase button started the billing flow
            if(screen.action==2)
            {
                // The "check" flag is cleared only when payment_check is true; otherwise nothing
                // is written.
                if(screen.payment_check)
                {
                    SharedPreferences.Editor editor=screen.paymentPrefs.edit();
                    editor.putBoolean("check",false);
                    editor.apply();
                }
            }

            else if(screen.action==1)
            {
                if(screen.diffrencelock)
                {
                    SharedPreferences.Editor editor=screen.proPrefs.edit();
                    editor.putBoolean("lock",false);
                    editor.apply();
                }
            }
            else if(screen.action==3)
            {

                // apply updates the in-memory preferences at once, so the getString below returns
                // the order just stored; if dietitianOrder is null, putString removes the key and
                // the read gives the default " ".
                SharedPreferences.Editor editor=screen.dietitianPrefs.edit();
                editor.putString("dietitian",screen.dietitianOrder);
                editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                editor.apply();
                screen.dietitianOrder=screen.dietitianPrefs.getString("dietitian"," ");
                String mMessage=screen.myPrefs.getString("info"," ");
            }

            else if (screen.action==4)
            {
                // Mode 0 is MODE_PRIVATE; both keys are set to the empty string rather than
                // removed.
                SharedPreferences.Editor editor=screen.getSharedPreferences("sampleuser", 0).edit();
                editor.putString("diet.chart","");
                editor.putString("info1","");
                editor.apply();
                String dietChart=screen.myPrefs.getString("diet.chart","");
                String dietInfo=screen.myPrefs.getString("info1","");
            }

        }
    }
}
