/*
 * Shows three HTML-formatted text blocks and two identical button bars, and persists what the user
 * chose. The consult, order and unlock buttons only store an action code in pendingAction. When
 * the code is 0 or 7, d reads result.a and applies that action by writing to SharedPreferences.
 * The "lock" and "check" flags are read in onCreate and again in onStart. They decide whether the
 * unlock buttons open AllProfeatures or record an action, and whether the two AdViews are
 * requested. onBackPressed counts presses in the persisted "key" value and, from the third press
 * on, shows a rating dialog instead of finishing. onDestroy releases the ads and recursively
 * deletes the cache directory.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners.OneBillingSetupListener;
import app.diet.listeners.OneFeedbackClickListener;
import app.diet.listeners.OneRateClickListener;
import app.diet.listeners.OneResetClickListener;
import app.diet.listeners.OneResponseHandler;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implementing i lets the activity pass itself as this to the b_2 constructor in onCreate and
 * receive d.
 */
public class OneActivity extends Activity implements i {
	
	/**
	 * Each control exists twice, once inside the include container and once inside include1, and
	 * both copies get the same listener behaviour.
	 */
	public Button orderButton;
	public Button order_Button;
	public Button consultButton;
	public Button consultButton1;
	public Button contactUsButton;
	public Button contactUsButton1;
	public Button unlockProButton;
	public Button unlockProButton1;
	public ImageView promoImage;
	public ImageView subImage;
	public ImageView backImage;
	/**
	 * The "pro" file holds "lock": true or unset means locked, and false is written only by d for
	 * action 1.
	 */
	public SharedPreferences proPrefs;
	/**
	 * The "MyPref" file holds "key", the back-press counter used by onBackPressed.
	 */
	public SharedPreferences myPrefs;
	/**
	 * The "payment" file holds "check": true or unset means ads are requested, and false is
	 * written only by d for action 2.
	 */
	public SharedPreferences paymentPrefs;
	public SharedPreferences dietPrefs;
	public SharedPreferences adPrefs;
	/**
	 * Counts back presses from 0 up to 3 and stays at 3 once reached; its value is restored from
	 * "key" in onCreate and onStart.
	 */
	public int key;
	public a_2 billingClient;
	/**
	 * Stays 0 until a button sets it to 1 (unlock), 3 (consult) or 4 (order); d branches on this
	 * value, and the last button pressed wins.
	 */
	public int pendingAction;
	/**
	 * Starts from the stored "dietitian" string or "", and is replaced in d on response code 0 by
	 * the first entry of billingClient.c("inapp").
	 */
	public String dietitianInfo;
    public AdView topAdView;
    public AdView bottomAdView;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    /**
     * Mirrors "check" and controls ad loading in onCreate; d keeps it in step with the preference
     * it writes.
     */
    public boolean checkPayment;
    /**
     * Mirrors "lock" and is read at click time, so a change made by d affects the very next unlock
     * click.
     */
    public boolean lockEnabled;
    public MemoryCache memoryCache=new MemoryCache();
    public LinearLayout adsCrossLayout1;
    public LinearLayout adsCrossLayout2;
    public AlertDialog rateDialog;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_one_vomiting);
		
		mTitleTextView=(TextView)findViewById(R.id.tv1);
		// Html.fromHtml renders the markup inside the string resource instead of showing the tags
		// as text.
		mTitleTextView.setText(Html.fromHtml(getResources().getString(R.string.one_vomiting)));
		mContextTextView=(TextView)findViewById(R.id.tv11);
		mContextTextView.setText(Html.fromHtml(getResources().getString(R.string.one1_vomiting)));
		mContextTextView1=(TextView)findViewById(R.id.tv12);
		mContextTextView1.setText(Html.fromHtml(getResources().getString(R.string.one2_vomiting)));
		
		paymentPrefs=getSharedPreferences("payment",MODE_PRIVATE);
        // The default is true, so ads are requested on a fresh install until d stores false.
        checkPayment=paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
         
        // The default is the field's current value, which is 0 in a new instance, so a missing
        // "key" starts the back-press count at 0.
        key = myPrefs.getInt("key", key);
      
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // Each lookup is scoped to its included container before searching for the button id
        // inside it.
        orderButton=(Button)findViewById(R.id.include).findViewById(R.id.order);
        order_Button=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        consultButton1=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us); 
        contactUsButton1=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
        unlockProButton1=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs=getSharedPreferences("ashish",MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
     
        // The background reflects the state: go_to_pro_feature once unlocked, unlock_pro while
        // "lock" is true or unset.
        if(!lockEnabled){
        	unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        	unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else{
        	unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        	unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }    
                
        // The activity is passed as both of the last two constructor arguments, which is why it
        // implements i.
        billingClient = new b_2(null, true, this, this);
            billingClient.e(new OneBillingSetupListener(this));
                    
            // Consult only records action 3; the matching preference write happens later, in d.
            consultButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	try{
        	pendingAction =3;
        	}catch(IllegalStateException e){
            	e.printStackTrace();
            	Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
            }
        }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	try{
            		pendingAction =3;
            	}catch(IllegalStateException e){
                	e.printStackTrace();
                	Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
             });
        // Order only records action 4, which d later turns into empty "diet.chart" and "info1"
        // entries in the "sampleuser" file.
        orderButton.setOnClickListener(new View.OnClickListener() {
           
            @Override
            public void onClick(View v) {
            	try{
                    pendingAction =4;
                }catch(IllegalStateException e){
                	e.printStackTrace();
                	Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
               
            }
        });
        order_Button.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                try{
                pendingAction =4;
                }catch(IllegalStateException e){
                	e.printStackTrace();
                	Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, the click records action 1 for d; once d has cleared "lock", the same
        // button opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
	
	             @Override
	             public void onClick(View v) {
	            	 if(lockEnabled){
		 	           	 try{
			  		             pendingAction =1;
			  		           }catch(IllegalStateException e){
			                   	e.printStackTrace();
			                   	Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
			                     }
	            	 }
	            	 else if(!lockEnabled){
	            		 Intent intent118=new Intent(OneActivity.this,AllProfeatures.class);
	 	            		startActivity(intent118);	
	            		 
	            	 }
			 	           
	             }
	                 });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
			
			             @Override
			             public void onClick(View v) {
			            	 if(lockEnabled){
			 	           	 try{
				  		             pendingAction =1;
				  		           }catch(IllegalStateException e){
				                   	e.printStackTrace();
				                   	Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				                     }
		            	 }
		            	 else if(!lockEnabled){
		            		 Intent intent118=new Intent(OneActivity.this,AllProfeatures.class);
		 	            		startActivity(intent118);	
		            		 
		            	 }
				 	           
				             }
				                 });
        // Builds an ACTION_SENDTO mail intent with a subject and body that embed app_name, then
        // offers it through a chooser. If no activity can handle it, the ActivityNotFoundException
        // is swallowed and the click does nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
 
             @Override
             public void onClick(View v) {
            	 try{
            	final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@diet-help.example" });
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear diet-help.example Technical Support"+ "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:"+"\n"+"\n");
                    startActivity(Intent.createChooser(emailIntent,"Send mail..."));
            }catch (ActivityNotFoundException e) {
                // cannot send email for some reason
            }
        }
             });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
 
             @Override
             public void onClick(View v) {
            	 try{
            	final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this

                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@diet-help.example" });
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear diet-help.example Technical Support"+ "\n" + "I downloaded your App "+ getResources().getString(R.string.app_name) +" and I have following Query:"+"\n"+"\n");
                    startActivity(Intent.createChooser(emailIntent,"Send mail..."));
            }catch (ActivityNotFoundException e) {
                // cannot send email for some reason
            }
        }
             });
        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backImage=(ImageView)findViewById(R.id.back);
        adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adsCrossLayout2=(LinearLayout)findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1=(LinearLayout)findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2=(LinearLayout)findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
        // The promo image opens GiftActivity on top of this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        final Intent intentimage = new Intent(getApplicationContext(), GiftActivity.class);
                        startActivity(intentimage);
                    }
                });
        // The back arrow goes through onBackPressed, so it advances the same counter and can
        // trigger the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
        System.gc(); 
		Runtime.getRuntime().gc(); 
		memoryCache.clear();
		// Ads are requested only while checkPayment is true; when it is false, topAdView and
		// bottomAdView stay null, which onDestroy checks for.
		if(checkPayment){
            topAdView = (AdView) findViewById(R.id.adView1);   
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);  
            AdRequest adRequest = new AdRequest(builder);  
		topAdView.loadAd(adRequest);
            topAdView.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // On a successful load, both the ad view and its hidden container are
                            // made visible.
                            topAdView.setVisibility(View.VISIBLE);
                            adsLayout1.setVisibility(View.VISIBLE);
                            
                        }
                    }
                );
		
		
		bottomAdView = (AdView) findViewById(R.id.adView2);   
        AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);  
        final AdRequest adRequest2 = new AdRequest(builder2);  
		bottomAdView.loadAd(adRequest2);
        bottomAdView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        
                       // Same as the top ad: the second ad and its container appear only after a
                       // load succeeds.
                       bottomAdView.setVisibility(View.VISIBLE);
                       adsLayout2.setVisibility(View.VISIBLE);
                        
                    }
                }
            );
	}
        
	}
    
	
    @Override
	public void onDestroy(){
		// The ad views are released before super.onDestroy, with null checks because they are
		// assigned only when checkPayment was true.
		if (topAdView != null) topAdView.destroy();
		if (bottomAdView != null) bottomAdView.destroy();
		super.onDestroy();
		AppUtils.cleanUp();
		   
		try {
			// Removes the whole cache directory; any exception is printed and otherwise ignored so
			// that destruction continues.
			File cacheDir=getCacheDir();
			deleteDir(cacheDir);    	
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		 try{
			    PurchaseApplication.initialize();
			    throw null;
			}catch(Exception e){
				AppUtils.logException("Exception: ", e, "Constraints");
			}
	}
    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. For cache/a/b.txt
     * it deletes b.txt, then a, then cache. It stops at the first failed child and returns false,
     * leaving the remaining entries in place. It also returns false for null or a path that is
     * neither a file nor a directory, such as one that does not exist.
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
	    } 
	    else if(dir!= null && dir.isFile()) {
	        return dir.delete();
	    } 
	    else {
	        return false;
	    } 
	}
    
	 @Override
		public void onStart() {
				// Rereads the flags and the back-press count each time the activity becomes
				// visible, so values written by d or by another instance while this one was
				// stopped take effect.
				proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
				lockEnabled = proPrefs.getBoolean("lock", true);
				paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
				checkPayment=paymentPrefs.getBoolean("check",true);
				myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
				key = myPrefs.getInt("key", key);
				adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
		        adPrefs.getInt("ads",0);
				
				
				super.onStart();
			}
    
    
    /**
     * Reads result.a as a response code: 0 applies pendingAction, then finishes, starts
     * MainActivity and hands on purchase tokens. Code 1 does nothing. Code 7 applies pendingAction
     * only. Any other code is ignored.
     */
    @Override
	public void d(e result, List<h> purchases) {
    	 int responseCode = result.a;
    	 if (responseCode == 0){
					    
			h.a_2 result1 = billingClient.c("inapp");
			// Requires the list from c("inapp") to have at least one entry; an empty list throws
			// before any action is applied.
			dietitianInfo=result1.a.get(0).a();
			result1.a.get(0).a();
		    
			// Code 2 clears "check" (ads stop), code 1 clears "lock" (the unlock buttons lead to
			// AllProfeatures), code 3 stores dietitianInfo under "dietitian" with an instruction
			// under "info", and code 4 blanks "diet.chart" and "info1" in "sampleuser". The inner
			// checks skip writes that are already done.
			if(pendingAction==2){
	    		if(checkPayment){ 
	    			AppUtils.saveBoolean(paymentPrefs, "check", false);
	    			checkPayment=false;
                    }}
    		else if(pendingAction==1){
    			if(lockEnabled){ 
    				AppUtils.saveBoolean(proPrefs, "lock", false);
                   lockEnabled=false;
                   
                   }}
    		else if(pendingAction==3){
		    	
    			// The putStrings arguments alternate key then value: "dietitian" receives
    			// dietitianInfo and "info" receives the message text.
    			AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", 
		    			"you need to email this order number to our support team.Please press following Button to send us your order number :-");
				dietitianInfo=dietPrefs.getString("dietitian", " ");
				myPrefs.getString("info", " ");
		    }
		    else if(pendingAction==4){
		    	
		    	AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
				myPrefs.getString("diet.chart", "");
				myPrefs.getString("info1", "");
		    }
			   // finish only marks the activity to close, so starting MainActivity and the loop
			   // below still run in this call.
			   finish();		  
				   
					startActivity(new Intent(getApplicationContext(),MainActivity.class));
			// consume every purchased item
			for (h purchase : purchases) {
		            // Only purchases whose b() returns 1 are passed on. Each token is wrapped in a
		            // new f and sent through billingClient.a with a OneResponseHandler bound to
		            // this activity.
		            if (purchase.b() == 1) {
		                String purchaseToken = purchase.c();
		                if (purchaseToken == null) {
		                    // A null token throws out of d, so the purchases after it in the list
		                    // are not processed.
		                    throw new IllegalArgumentException("Purchase token must be set");
		                }
		                else{
		                	f consumeParams = new f();
		                	consumeParams.a = purchaseToken;
			                OneResponseHandler listener = new OneResponseHandler(this);
			                billingClient.a(consumeParams, listener);
		                }
		            }
		        }
    	 }
    	 else if (responseCode == 1) {
		      // the user cancelled the purchase flow: nothing is stored
		}
    	 else if (responseCode == 7) {
    		 // Code 7 makes the same preference changes as code 0. It does not read c("inapp"),
    		 // finish, start MainActivity or pass tokens on. Action 3 therefore stores
    		 // dietitianInfo as it stands, which is the value read from "dietitian" in onCreate
    		 // unless an earlier code-0 call replaced it.
    		 if(pendingAction==2){
  	    		if(checkPayment){ 
  	    			AppUtils.saveBoolean(paymentPrefs, "check", false);
  	    			checkPayment=false;
  	    			
                      }}
      		else if(pendingAction==1){
      			if(lockEnabled){ 
      				AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled=false;
                    
                      }}
      		else if(pendingAction==3){
  		    	
      			
  		    	AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianInfo, "info", 
  		    			"you need to email this order number to our support team.Please press following Button to send us your order number :-");
  				dietitianInfo=dietPrefs.getString("dietitian", " ");
  				myPrefs.getString("info", " ");
  		    }
  		    else if(pendingAction==4){
  		    	
  		    	AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
  				myPrefs.getString("diet.chart", "");
  				myPrefs.getString("info1", "");
  		    }
		}
    	 
    } 
		@Override
		public void onBackPressed() {
			// Each press moves key one step along 0, 1, 2, 3 and saves it with apply, so the count
			// survives restarts. Presses one and two finish the activity; from the third on, the
			// dialog appears instead.
			if(key==0){
				key = 1;
				myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = myPrefs.edit();
				editor.putInt("key", key);
				editor.apply();
			}
			else if(key==1){
				key = 2;
				myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = myPrefs.edit();
				editor.putInt("key", key);
				editor.apply();
			}
			else if(key==2){
				key = 3;
				myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = myPrefs.edit();
				editor.putInt("key", key);
				editor.apply();
			}
			// from the third back press on, ask for a rating instead of leaving
			if(key==3){
				// The dialog is shown first and then given the rateus layout, and the three
				// buttons are looked up in that layout.
				rateDialog = new AlertDialog.Builder(OneActivity.this).create();
		         rateDialog.show();
		         rateDialog.setContentView(R.layout.rateus);
		         // Because the dialog cannot be cancelled, back and outside taps do nothing, so
		         // one of the three buttons must be used to leave it.
		         rateDialog.setCancelable(false);
		         rateDialog.setTitle("");
		         Button btnAsome=(Button)rateDialog.findViewById(R.id.bawesome);
		         Button btnReason=(Button)rateDialog.findViewById(R.id.breason);
		         Button btnLater=(Button)rateDialog.findViewById(R.id.blater);
		         // Each listener receives this activity, so it can act on the activity that opened
		         // the dialog.
		         btnAsome.setOnClickListener(new OneRateClickListener(this));
		         btnLater.setOnClickListener(new OneResetClickListener(this));
		         btnReason.setOnClickListener(new OneFeedbackClickListener(this));
				
			}
			else{
			finish();
		 }
		}
	
	
    /**
     * The text views are declared at the end but assigned at the start of onCreate, before any
     * other view setup.
     */
    public TextView mTitleTextView;
    public TextView mContextTextView;
    public TextView mContextTextView1;
}
