/*
 * Checks a code and then a support key, and turns an accepted key into the same preference flags
 * AnorexiaNervosa reads. One accepted key sets "lock" to false in "pro", the other sets "check" to
 * false in "payment". Either way the screen then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 * Any other input only shows an error dialog.
 */
package com.example.barun.babyappalinone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;

public class TechnicianActivity extends Activity {
	public EditText mailInput, codeInput;
	public Button submitButton, validateButton;
	public SharedPreferences proPrefs, paymentPrefs;
	public Boolean proUnlocked, paymentChecked;
	public LinearLayout keyLayout;
	public LinearLayout unlockLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_technician);
		submitButton=(Button)findViewById(R.id.submit);
		validateButton=(Button)findViewById(R.id.validate);
		codeInput=(EditText)findViewById(R.id.code);
		mailInput=(EditText)findViewById(R.id.mail);
		unlockLayout=(LinearLayout)findViewById(R.id.ll1);
		keyLayout=(LinearLayout)findViewById(R.id.ll);
		// The key section starts hidden and is shown only after the code check passes.
		keyLayout.setVisibility(View.GONE);
		validateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An exact, case-sensitive match with no trimming. On a match the code section is
				// swapped for the key section and a dialog asks for the key.
				if(codeInput.getText().toString().equals("6953832")){
					keyLayout.setVisibility(View.VISIBLE);
					unlockLayout.setVisibility(View.GONE);
					AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this); 
					// Every dialog here is non-cancelable and closes only through its OK button.
					builder.setCancelable(false);
					builder.setMessage("Now, Enter the key,you received from our support team.");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int which) {
					    	   dialog.cancel();
					       }
					   });
					AlertDialog alert11 = builder.create();
					alert11.show();
				}else{
					AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this); 
					builder.setCancelable(false);
					builder.setTitle("Error");
					   builder.setMessage("The unlock code that you entered is invalid. Please make sure that you have entered the code exactly same as received from our support team.");
					   builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int which) {
					    	   dialog.cancel();
					       }
					   });
					   AlertDialog alert11 = builder.create();
					   alert11.show();
				}
			}
		});
		
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The key is trimmed and compared ignoring case against two fixed strings, so
				// surrounding spaces or a change of letter case still match.
				if(mailInput.getText().toString().trim().equalsIgnoreCase("DL8FC2NDF592")&&!mailInput.getText().toString().equals("")){
					proPrefs = getSharedPreferences("pro", 0);
					// AnorexiaNervosa reads false in "lock" as unlocked, both in onCreate and in
					// onStart.
					AppUtils.saveBoolean(proPrefs, "lock", false);
					proUnlocked = proPrefs.getBoolean("pro", true);
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					// To clean up all activities
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}else if(mailInput.getText().toString().trim().equalsIgnoreCase("EK9CF2CD5D3A")&&!mailInput.getText().toString().equals("")){
					paymentPrefs = getSharedPreferences("payment", 0);
					// With "check" false, AnorexiaNervosa requests no banner ads on its next
					// onCreate.
					AppUtils.saveBoolean(paymentPrefs, "check", false);
					paymentChecked = paymentPrefs.getBoolean("check", true);
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					// To clean up all activities
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Only this branch adds the "EXIT" extra to the MainActivity intent.
					intent.putExtra("EXIT", true);
					startActivity(intent);
				}else{
					// Any other key, empty included, shows this error and leaves every preference
					// unchanged.
					AlertDialog.Builder builder = new AlertDialog.Builder(TechnicianActivity.this); 
					builder.setCancelable(false);
					builder.setTitle("Error");
					builder.setMessage("The key that you entered is invalid. Please make sure that you have entered the key exactly same as received from our support team.");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int which) {
					    	   dialog.cancel();
					       }
					   });
					   AlertDialog alert11 = builder.create();
					   alert11.show();
				}
			}
		});
	}
}
