/*
 * Shows a content page by filling nine text views with HTML-formatted strings and six image views
 * with drawables, and wires two identical rows of order, consult, contact and unlock buttons.
 * Flags loaded from several SharedPreferences files decide the unlock button's look and whether
 * two banner ads are requested. Button clicks only record a code in pendingAction. The callback d
 * reads that code once the billing object reports back, then writes the matching preference and,
 * for result code 0, restarts MainActivity. Back presses advance a stored counter that shows a
 * rating dialog on the third press and on every press after that.
 */
package com.example.barun.babyappalinone.Bronchitis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners3.SevenActivityBillingListener;
import app.diet.listeners3.SevenActivityFeedbackListener;
import app.diet.listeners3.SevenActivityLaterListener;
import app.diet.listeners3.SevenActivityPurchaseResultListener;
import app.diet.listeners3.SevenActivityRateAppListener;

import c.a.a.a.a;
import c.a.a.a.b;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class SevenActivity extends Activity implements i{
	 public ImageView image1View,image2View,image3View,image4View,image5View,image6View;
	 public AlertDialog rateDialog;
	 public ImageView promoImage,subImage ,backImage;
	 public Button orderButton, consultButton,unlockProButton,contactUsButton,orderButton1, consultButton1,unlockProButton1,contactUsButton1;
	 public AdView adView1,adView2;
	 public LinearLayout adsCross1,adsCross2;
	 public LinearLayout adContainer1, adContainer2;
	 public SharedPreferences orderPrefs,proPrefs,myPrefPrefs,adPrefs,paymentPrefs;
	 /**
	  * pendingAction is set to 1 by the unlock buttons, 3 by the consult buttons and 4 by the
	  * order buttons, and is read only in d. rateStep counts back presses from 0 to 3 and is saved
	  * under "MyPref"/"key".
	  */
	 public int pendingAction,rateStep;
	 public TextView text1View,text3View,text2View,text4View,text5View,text6View,text4iView,text6iView,titleView;
	 /**
	  * Both flags default to true when their keys are absent, so a fresh install starts locked
	  * with ads enabled; d is the only method here that sets them to false.
	  */
	 public boolean   lockEnabled, paymentCheckEnabled;
	 /**
	  * Starts as the stored "dietitian" string and is replaced inside d by a value taken from the
	  * first element of the list that billingClient.c returns.
	  */
	 public String orderNumber;
	 public a billingClient;
	 /**
	  * Cleared near the end of onCreate, before the ads are requested.
	  */
	 public MemoryCache adHelper = new MemoryCache();
	 
	    @Override
		public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_seven_bron);
		text4iView =(TextView) findViewById(R.id.tv74i);
		text4iView.setText(Html.fromHtml(getResources().getString(R.string.bron_seven4i)));
		text6iView=(TextView) findViewById(R.id.tv76i);
		text6iView.setText(Html.fromHtml(getResources().getString(R.string.bron_seven6i)));
		text1View =(TextView) findViewById(R.id.tv71);
		text1View.setText(Html.fromHtml(getResources().getString(R.string.bron_seven1)));
		text2View =(TextView) findViewById(R.id.tv72);
		text2View.setText(Html.fromHtml(getResources().getString(R.string.bron_seven2)));
		text3View =(TextView) findViewById(R.id.tv73);
		text3View.setText(Html.fromHtml(getResources().getString(R.string.bron_seven3)));
		text4View =(TextView) findViewById(R.id.tv74);
		text4View.setText(Html.fromHtml(getResources().getString(R.string.bron_seven4)));
		text5View =(TextView) findViewById(R.id.tv75);
		text5View.setText(Html.fromHtml(getResources().getString(R.string.bron_seven5)));
		text6View=(TextView) findViewById(R.id.tv76);
		text6View.setText(Html.fromHtml(getResources().getString(R.string.bron_seven6)));
		titleView=(TextView) findViewById(R.id.tv7);
		titleView.setText(Html.fromHtml(getResources().getString(R.string.bron_seven)));
		paymentPrefs= getSharedPreferences("payment", MODE_PRIVATE);
		paymentCheckEnabled = paymentPrefs.getBoolean("check", true);
		myPrefPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
		// The default is the field's current value, which is 0 on a new instance, so the first run
		// starts the rating counter at 0.
		rateStep = myPrefPrefs.getInt("key", rateStep);
		adPrefs=getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);
		proPrefs= getSharedPreferences("pro", MODE_PRIVATE);
		lockEnabled = proPrefs.getBoolean("lock", true);	
		// Buttons in R.id.include
		orderButton =	(Button) findViewById (R.id.include).findViewById(R.id.order);
		consultButton = (Button) findViewById (R.id.include).findViewById(R.id.consult);
		contactUsButton = (Button) findViewById (R.id.include).findViewById(R.id.contact_us);
		
		unlockProButton =	(Button) findViewById (R.id.include).findViewById(R.id.unlock_pro);
		// Buttons in R.id.include1
		orderButton1 =	(Button) findViewById (R.id.include1).findViewById(R.id.order1);
		consultButton1 = (Button) findViewById (R.id.include1).findViewById(R.id.consult1);
		contactUsButton1 = (Button) findViewById (R.id.include1).findViewById(R.id.contact_us1);
		
		unlockProButton1 =	(Button) findViewById (R.id.include1).findViewById(R.id.unlock_pro1);
		
		//SharedPrefs
		
				orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
				// An empty default means orderNumber is "" until d stores a value under
				// "dietitian".
				orderNumber = orderPrefs.getString("dietitian", "");
				orderPrefs.getString("info", "");
				orderPrefs.getString("diet.chart", "");
				orderPrefs.getString("info1", "");
				// Button background depends on the pro lock
				if(!lockEnabled ) {
					unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
					unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
					} else if(lockEnabled){
						unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
						unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
					} 
					
				
				
				// The constructor receives this activity in two argument positions. The listener
				// passed through e is registered right after construction, before any button is
				// wired.
				billingClient = new b(null, true, this, this);
		        billingClient.e(new SevenActivityBillingListener(this));
		        
				
				consultButton.setOnClickListener(new View.OnClickListener() 
				{

					
					public void onClick(View view) {
				
						try
						{
				
									// The click only records action 3. The "dietitian" and "info"
									// write happens later in d, when responseCode.a is 0 or 7.
									pendingAction=3;
							
						}
						catch (IllegalStateException e) 
						{				    	
				    		e.printStackTrace();
				    		Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				    		
						}
					}
				});
				
		        	consultButton1.setOnClickListener(new View.OnClickListener() 
				{

					
					public void onClick(View view) {
						try
						{
								// Same as the first consult button: it records action 3 for d to
								// act on.
								pendingAction=3;
						
						}
						catch (IllegalStateException e) 
						{				    	
				    		e.printStackTrace();
				    		Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				    		
						}
					}
				});
		        	orderButton.setOnClickListener(new View.OnClickListener() 
				{

					
					public void onClick(View view) {
				
						try
						{
								
								// Records action 4. In d this clears "diet.chart" and "info1" in
								// the "sampleuser" preferences.
								pendingAction=4;
						
						}
						catch (IllegalStateException e) 
						{				    	
				    		e.printStackTrace();
				    		Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				    		
						}
					}
				});
		        	orderButton1.setOnClickListener(new View.OnClickListener() 
				{

					
					public void onClick(View view) {
				
						try
						{						
							// Same as the first order button: it records action 4 for d.
							pendingAction=4;
								
						}
						catch (IllegalStateException e) 
						{				    	
				    		e.printStackTrace();
				    		Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				    		
						}
					}
				});
		        	
				
				unlockProButton.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View view) {
						// lockEnabled is read at click time. Once d has cleared it, the same
						// button opens AllProfeatures instead of recording action 1.
						if(lockEnabled ) 
						{
							try
							{
                    	pendingAction = 1;    
                    	           				    					
					}
					catch (IllegalStateException e) 
					{				    	
			    		e.printStackTrace();
			    		Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						
					}	
					} else if(!lockEnabled) {   
						
						Intent i= new Intent (SevenActivity.this,AllProfeatures.class);
						startActivity(i);
					}
					}
				});
				unlockProButton1.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View view) {
						// Mirrors the first unlock button, so both rows switch from recording
						// action 1 to opening AllProfeatures at the same moment.
						if(lockEnabled ) 
						{
							try
							{
                    	pendingAction = 1;     
                    	           				    					
					}
					catch (IllegalStateException e) 
					{				    	
				    	
						e.printStackTrace();
			    		Toast.makeText(SevenActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						
					}	
					} 
								
						else if (!lockEnabled) {
						
						Intent i= new Intent (SevenActivity.this,AllProfeatures.class);
						startActivity(i);
					}
					}
				});
				
				contactUsButton.setOnClickListener(new View.OnClickListener() {
					
					
					public void onClick(View v) {
						
						 // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail
						 // apps. Subject and body both include the app_name string. If no activity
						 // can handle the intent, the ActivityNotFoundException is caught and the
						 // click does nothing.
						 Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				            emailIntent.setData(Uri.parse("mailto:"));
				            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
				                    "support@healthapp.example"});
				            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
				            emailIntent.putExtra(Intent.EXTRA_TEXT,
				            		"Dear "+"healthapp.example Technical Support"+"\n"
				            +"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+
				            		"\n\n");
				            try {
				                startActivity(Intent.createChooser(emailIntent, "Send mail..."));				   
				            } catch (android.content.ActivityNotFoundException ex) {
				                
				            }	        
						
					}
				});
				
				contactUsButton1.setOnClickListener(new View.OnClickListener() {
					
					
					public void onClick(View v) {
						
						 // Identical to the first contact button, including the silent catch when
						 // no mail app is present.
						 Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				            emailIntent.setData(Uri.parse("mailto:"));
				            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
				                    "support@healthapp.example"});
				            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
				            emailIntent.putExtra(Intent.EXTRA_TEXT,
				            		"Dear "+"healthapp.example Technical Support"+"\n"
				            +"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+
				            		"\n\n");
				            try {
				                startActivity(Intent.createChooser(emailIntent, "Send mail..."));				   
				            } catch (android.content.ActivityNotFoundException ex) {
				                
				            }	        
						
					}
				});			
			       
				promoImage= (ImageView)findViewById(R.id.promo);
				subImage=(ImageView)findViewById(R.id.sub);
				backImage=(ImageView)findViewById(R.id.back);
				image1View= (ImageView)findViewById(R.id.image1);
				image2View=(ImageView)findViewById(R.id.image2);
				image3View=(ImageView)findViewById(R.id.image3);
				image4View=(ImageView)findViewById(R.id.image4);
				image5View=(ImageView)findViewById(R.id.image5);
				image6View=(ImageView)findViewById(R.id.image6);
				image1View.setBackgroundResource(R.drawable.sevenone);
				image2View.setBackgroundResource(R.drawable.seventwo);
				image3View.setBackgroundResource(R.drawable.seventhree);
				image4View.setBackgroundResource(R.drawable.sevenfour);
				image5View.setBackgroundResource(R.drawable.sevenfive);
				image6View.setBackgroundResource(R.drawable.sevensix);
				adsCross1 = (LinearLayout)findViewById(R.id.AdsCross1);
				adsCross2 = (LinearLayout)findViewById(R.id.AdsCross2);
				adContainer1 = (LinearLayout)findViewById(R.id.linearads1);
				// Both ad containers start hidden and are made visible only by onAdLoaded, so when
				// paymentCheckEnabled is false, or no ad loads, they stay gone.
				adContainer1.setVisibility(View.GONE);
				adContainer2= (LinearLayout)findViewById(R.id.linearads2);
				adContainer2.setVisibility(View.GONE);			
				// The two cross layouts get empty listeners, so tapping them has no effect.
				adsCross1.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View arg0) {
						
					}
					});
				adsCross2.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View arg0) {
						
					}
					});
				promoImage.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						// Uses the application context, so GiftActivity starts from that context
						// rather than from this activity.
						Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
						 
			        	startActivity(intent);
					}
				});
				
			backImage.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						
				    // Routes through the overridden onBackPressed, so this image advances the
				    // rating counter just as the system back key does.
				    onBackPressed();
					}
				});	    	
				
				System.gc();
				Runtime.getRuntime().gc();
				adHelper.clear();
				// Ads are requested only while the "payment"/"check" flag is true.
				if(paymentCheckEnabled ) {
		 			        
		 	        adView1 =(AdView)findViewById(R.id.adView1);
		 			AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
		 	        AdRequest androidAdRequest = new AdRequest(adRequestBuilder1);
		 			adView1.loadAd(androidAdRequest);
		 			// Each listener shows both its AdView and its container, because the container
		 			// was hidden above.
		 			adView1.setAdListener(new AdListener() {
		 				
		 				@Override
		 				public void onAdLoaded() {
		 				adView1.setVisibility(View.VISIBLE);
		 				adContainer1.setVisibility(View.VISIBLE);
		 						
		 				}
		 			});	
		 			
		 			adView2 =(AdView)findViewById(R.id.adView2);
		 			AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);	 			
		 			AdRequest androidAdRequest2 = new AdRequest(adRequestBuilder2);
		 			adView2.loadAd(androidAdRequest2);
		 			adView2.setAdListener(new AdListener() {
		 				
		 				@Override
		 				public void onAdLoaded() {
		 					adView2.setVisibility(View.VISIBLE);
		 					adContainer2.setVisibility(View.VISIBLE);
		 						
		 				}
		 			});
		 			}
		 			}


		/**
		 * Does not call super. The activity either finishes or shows the rating dialog. Worked
		 * trace with stored key 0: first press saves 1 and finishes; second press saves 2 and
		 * finishes; third press saves 3 and falls through to the dialog. Later presses find 3,
		 * skip all branches and show the dialog again.
		 */
		public void onBackPressed(){
				
				
			// The else-if chain moves the counter up by at most one step per press. The later if
			// is separate, which is why the step from 2 to 3 shows the dialog in the same call.
			if (rateStep == 0) {
				 rateStep=1;
				 myPrefPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
		            SharedPreferences.Editor editor = myPrefPrefs.edit();
		            editor.putInt("key", rateStep);
		            editor.apply();
				
		} else	
			if (rateStep == 1) {
			 rateStep=2;
			 myPrefPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefPrefs.edit();
            editor.putInt("key", rateStep);
            editor.apply();

				
		} else if (rateStep == 2) {
		 rateStep=3;
		 myPrefPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
         SharedPreferences.Editor editor = myPrefPrefs.edit();
         editor.putInt("key", rateStep);
         editor.apply();
		}
		if (rateStep == 3) {
		    // show() runs before setContentView, so the custom "rateus" layout replaces the
		    // content the dialog puts in place when it is first shown.
		    rateDialog = new AlertDialog.Builder(this).create();				   
		    rateDialog.show();
		    rateDialog.setContentView(R.layout.rateus);
		    // Not cancelable, so the back key and outside taps leave it open; only its three
		    // buttons' listeners can act.
		    rateDialog.setCancelable(false);
			rateDialog.setTitle("");
			Button bawesome=(Button) rateDialog.findViewById(R.id.bawesome);
		    Button breason=(Button) rateDialog.findViewById(R.id.breason);
		    Button blater=(Button) rateDialog.findViewById(R.id.blater);
				   
				   
		    // Each listener receives this activity, giving it access to the public fields such as
		    // rateDialog and myPrefPrefs.
		    bawesome.setOnClickListener(new SevenActivityRateAppListener(this));
		    blater.setOnClickListener(new SevenActivityLaterListener(this));
		    breason.setOnClickListener(new SevenActivityFeedbackListener(this));
		   

		} else {
			finish();
		}

		}
	@Override
	public void onDestroy() {
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		
		// Setting resource 0 removes each image's background drawable.
		image1View.setBackgroundResource(0);
		image2View.setBackgroundResource(0);
		image3View.setBackgroundResource(0);
		image4View.setBackgroundResource(0);
		image5View.setBackgroundResource(0);
		image6View.setBackgroundResource(0);
		
		try {
		     // Any exception from the recursive delete of the cache directory is printed, so
		     // teardown continues to the cleanup steps.
		     deleteDir(getCacheDir());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		AppUtils.cleanUp();
		
		try {
			PurchaseApplication.initialize();
		} catch (Exception e) {
			// A failure here is logged through AppUtils instead of being thrown out of onDestroy.
			AppUtils.logException("Exception: ", e, "Constraints");
		}
		
	}
	/**
	 * Deletes depth first: every child, recursively, before the directory itself. It returns false
	 * at the first child that fails and leaves the remaining entries in place. A null path, or one
	 * that is neither a file nor a directory, also returns false. Example: cache/a/x.txt removes
	 * x.txt, then a, then cache, and returns true.
	 */
	public static boolean deleteDir(File dir) {
	    if (dir != null && dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i = 0; i < children.length; i++) {
	            boolean success = deleteDir(new File(dir, children[i]));
	            if (!success) {
	                return false;
	            }
	        }
	        return dir.delete();
	    } else if (dir!= null && dir.isFile()) {
	        return dir.delete();
	    } else {
	        return false;
	    }
	}
	

	
	/**
	 * Re-reads the lock, payment and rating values each time the activity becomes visible, so
	 * changes written elsewhere reach the click handlers and onBackPressed. The rating counter
	 * keeps its in-memory value when the key is absent.
	 */
	public void onStart() {
		proPrefs= getSharedPreferences("pro", MODE_PRIVATE);
		lockEnabled = proPrefs.getBoolean("lock", true);
		paymentPrefs= getSharedPreferences("payment", MODE_PRIVATE);
		paymentCheckEnabled = paymentPrefs.getBoolean("check", true);
		myPrefPrefs=getSharedPreferences("MyPref",MODE_PRIVATE);
		rateStep = myPrefPrefs.getInt("key", rateStep);
		adPrefs=getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads", 0);
		super.onStart();
			}
	
		@Override
		public void d(e responseCode,
				List<h> purchases) {
			
		        if (responseCode.a == 0) {
		        	h.a purchasesResult = billingClient.c("inapp");
		        	// Takes element 0 of the list in field a of the result of
		        	// billingClient.c("inapp"). orderNumber becomes that element's a().
		        	h premium = purchasesResult.a.get(0);
		        	orderNumber = premium.a();
		        	h dietitan = purchasesResult.a.get(0);
		        	dietitan.a();
		        	
		            // Only one branch runs, chosen by the last button clicked. Action 2 clears the
		            // payment flag, and action 1 clears the pro lock. Each write is skipped when
		            // the flag is already false.
		            if(pendingAction==2 ) {
		            	if(paymentCheckEnabled ) {
		            		AppUtils.saveBoolean(paymentPrefs, "check", false);
			                paymentCheckEnabled = false;
			                
					}
		            } else if(pendingAction==1) 
					{
						if(lockEnabled) 
						 {
							AppUtils.saveBoolean(proPrefs, "lock", false);
							lockEnabled=false;
							
							
						}
		            	} else if(pendingAction==3) {
						 	 	
							// Stores orderNumber under "dietitian" and a fixed message under
							// "info" in the "ashish" preferences. orderNumber is then re-read with
							// a single-space default.
							AppUtils.putStrings(orderPrefs.edit(),"dietitian", orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
							orderNumber = orderPrefs.getString("dietitian", " ");
							myPrefPrefs.getString("info", " " );
						 	 
						}
		            else if(pendingAction==4) {
						 	
							// Writes empty strings under "diet.chart" and "info1" in the
							// "sampleuser" preferences, opened with mode 0.
							AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
							myPrefPrefs.getString("diet.chart", "");
							myPrefPrefs.getString("info1", "");
						 	 
						}
		            // finish() only schedules closing, so the loop below still runs after
		            // MainActivity is started.
		            finish();
		        	startActivity(new Intent(getApplicationContext(), MainActivity.class));
		        	for (h purchase : purchases) {
		                // Only purchases whose b() returns 1 are passed on. A null c() throws
		                // IllegalArgumentException out of d, which stops any remaining purchases
		                // in the loop from being processed.
		                if (purchase.b() == 1) {
		                    String purchaseToken = purchase.c();
		                    if (purchaseToken == null) {
		                        throw new IllegalArgumentException("Purchase token must be set");
		                    }
		                    // Request for this purchase token
		                    f acknowledgePurchaseParams = new f();
		                    acknowledgePurchaseParams.a = purchaseToken;
		                   billingClient.a(acknowledgePurchaseParams, new SevenActivityPurchaseResultListener(SevenActivity.this));                   
		                }
		            }
		        } else if (responseCode.a == 1) {
		        	// no action for this code
		        } else if (responseCode.a == 7) {
		        	// Repeats the preference updates of the code-0 path but does not finish, does
		        	// not navigate and does not loop over the purchases.
		        	if(pendingAction==2 ) {
		            	if(paymentCheckEnabled ) {
		            		AppUtils.saveBoolean(paymentPrefs, "check", false);
			                paymentCheckEnabled = false;
			                
					}
		            } else if(pendingAction==1) 
					{
						if(lockEnabled) 
						 {
							AppUtils.saveBoolean(proPrefs, "lock", false);
							lockEnabled=false;
							
							
						}
		            	} else if(pendingAction==3) {
						 	 	
							AppUtils.putStrings(orderPrefs.edit(),"dietitian", orderNumber,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
							orderNumber = orderPrefs.getString("dietitian", " ");
							myPrefPrefs.getString("info", " " );
						 	 
						}
		            else if(pendingAction==4) {
						 	
							AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
							myPrefPrefs.getString("diet.chart", "");
							myPrefPrefs.getString("info1", "");
						 	 
						}
		        }
			
		}
		
				
			
			
		}
