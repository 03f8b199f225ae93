/*
 * Shows a screen of six fixed images and two rows of four buttons, and wires in in-app billing,
 * optional banner ads and a rate-us prompt, keeping its flags in several SharedPreferences files.
 * The order, consult and unlock buttons only record a code in pendingAction. onPurchasesUpdated
 * later reads that code to pick which preference to change, and for code 0 it then closes the
 * screen and opens MainActivity. locked, paymentChecked and backPressCount are loaded from
 * preferences in onCreate and again in onStart, and are written back when a purchase result or a
 * back press changes them. Banner ads are requested only while paymentChecked is true, and each
 * stays hidden until it loads.
 */
package com.example.barun.babyappalinone.Botulism;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.listeners.OpenAppLinkClickListener;
import app.purchase.listeners.ResetPrefsClickListener;
import app.purchase.listeners.FeedbackEmailClickListener2;
import app.purchase.listeners.InAppQueryOnConnectListener2;
import app.purchase.listeners.FoodPrefsCallback;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Passes itself as the PurchasesUpdatedListener when onCreate builds its BillingClientImpl, so
 * billing results for that client come back into onPurchasesUpdated.
 */
public class Foodthatmadesick extends Activity implements PurchasesUpdatedListener {
	
    /**
     * The unsuffixed buttons are found inside the R.id.include layout and the 1-suffixed ones
     * inside R.id.include1; each pair gets identical handlers.
     */
    public Button contactUsButton,consultButton,orderButton,unlockProButton;
    public Button contactUsButton1,consultButton1,orderButton1,unlockProButton1;
    public ImageView imageOne,imageTwo,imageThree,imageFour,imageFive,imageSix,promoImage;
    public ImageView subImage,backImage;
    public BillingClient billingClient;
    public AlertDialog dialog;
    public com.google.android.gms.ads.AdView firstAdView;
    public com.google.android.gms.ads.AdView secondAdView;
    /**
     * True while the pro features are locked. It mirrors the "lock" key of the "pro" preferences,
     * which defaults to true, and decides both the unlock button image and what an unlock click
     * does.
     */
    public boolean locked;
    public LinearLayout firstAdsLayout,secondAdsLayout,firstAdsCross,secondAdsCross;
    /**
     * Mirrors the "check" key of the "payment" preferences, default true; while true, onCreate
     * requests the two banner ads.
     */
    public boolean paymentChecked;
    /**
     * Action the next purchase result applies to: 1 unlock, 3 consult and 4 order, set by the
     * button handlers, while 2 clears the payment flag. It stays 0 until a button is pressed, and
     * with 0 neither switch in onPurchasesUpdated matches.
     */
    public int pendingAction;
    public MemoryCache resourceHelper = new MemoryCache();
    /**
     * pref is "pro", pref1 is "my pref1", pref2 is "payment", pref3 is "MyPref" (which holds the
     * back-press count), and pref4 holds the dietitian and info strings.
     */
    public SharedPreferences pref,pref1,pref2,pref3,pref4;
    public String dietitianValue;
    /**
     * Back-press counter from 0 to 3, persisted under "key" in "MyPref" so it carries across
     * visits; once it reaches 3 the rate-us dialog appears instead of the screen closing.
     */
    public int backPressCount;
    
    /**
     * Branches on the result code in responseCode.a. Codes 0 and 7 apply the preference change
     * chosen by pendingAction, code 1 does nothing, and any other code matches no case and has no
     * effect. Only code 0 then closes the screen, starts MainActivity and passes each purchase
     * whose b() returns 1 on to the billing client with a ConsumeParams.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult responseCode, final List<Purchase> purchases) {
        switch (responseCode.a) {
            case 0: // OK

                // Asks the billing client for the "inapp" list and keeps the first entry's a()
                // value in dietitianValue, which case 3 below saves.
                List<Purchase> purchaseList = billingClient.c("inapp").a;
                dietitianValue =  purchaseList.get(0).a();
                String info = purchaseList.get(0).a();
                // Example: after a consult click pendingAction is 3, so this branch passes
                // dietitianValue under "dietitian" to AppUtils.putStrings with pref4's editor,
                // then reloads the field from pref4.
                switch (pendingAction) {
                    case 2:
                    	// The stored flag and the field are cleared together, so the field and any
                    	// later reload in onCreate or onStart both see false, and the banner
                    	// requests stop.
                    	if (paymentChecked) {
                    		AppUtils.saveBoolean(pref2, "check", false);
                    		paymentChecked = false;
                    		
                           }
                        break;
                    case 1:
                    	// Persisting the unlock makes the next onCreate show the go-to-pro image,
                    	// and makes the unlock buttons open AllProfeatures instead of recording an
                    	// action.
                    	if (locked) {
                    		AppUtils.saveBoolean(pref, "lock", false);
                    		locked = false;
                    	}
                    	break;
                    case 3:
                        SharedPreferences.Editor prefEditor2 = pref4.edit();
                        AppUtils.putStrings(prefEditor2, "dietitian", dietitianValue, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianValue = pref4.getString("dietitian", " ");
                        String info1 = pref3.getString("info", " ");
                        break;
                    case 4:
                        // Passes empty values for "diet.chart" and "info1" to AppUtils.putStrings
                        // on the "sampleuser" preferences file.
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                        pref3.getString("diet.chart", "");
                        String info2 = pref3.getString("info1", "");
                        break;
            }
            	// finish() only schedules the close; the statements after it, including the loop
            	// over purchases, still run in this same call.
            	finish();
            	Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            	startActivity(intent);
                	// Iterates the purchases list handed to this callback, not the purchaseList
                	// read above.
                	for (Purchase purchase : purchases) {
                		// 1: purchased
                		if (purchase.b() == 1) {
                				String purchaseToken = purchase.c();
                				// A null c() value stops the loop with an exception before any
                				// ConsumeParams is built, so any purchases after it in the list
                				// are skipped.
                				if (purchaseToken == null) {
                					throw new IllegalArgumentException("Purchase token must be set");
                				}
                				ConsumeParams consumeParams = new ConsumeParams();
                    			consumeParams.a = purchaseToken;

                    			FoodPrefsCallback listener = new FoodPrefsCallback(Foodthatmadesick.this);
                				// Hands the ConsumeParams and a FoodPrefsCallback bound to this
                				// activity to the billing client, once for each matching purchase.
                				billingClient.a(consumeParams, listener);
                			
            			}
            						
                    }
                    break;
            case 1: // user canceled
                break;

            // For code 7 the same preference change as for code 0 is applied, but the screen stays
            // open and nothing is passed on for consumption.
            case 7: // item already owned
            	
            	  switch (pendingAction) {
                  case 2:
                  	if (paymentChecked) {
                  		AppUtils.saveBoolean(pref2, "check", false);
                  		paymentChecked = false;
                  		
                         }
                      break;
                  case 1:
                  	if (locked) {
                  		AppUtils.saveBoolean(pref, "lock", false);
                  		locked = false;
                  	}
                  	break;
                  case 3:
                      SharedPreferences.Editor prefEditor2 = pref4.edit();
                      AppUtils.putStrings(prefEditor2, "dietitian", dietitianValue, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                      dietitianValue = pref4.getString("dietitian", " ");
                      String info1 = pref3.getString("info", " ");
                      break;
                  case 4:
                      AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                      pref3.getString("diet.chart", "");
                      String info2 = pref3.getString("info1", "");
                      break;
              }
        }

    }
    
 @Override 
  public void onBackPressed() {
   
     // Each press raises the count by one, stopping at 3, and saves it at once with apply() so the
     // next onCreate or onStart resumes from it. Example: a stored count of 2 becomes 3 on this
     // press, so the dialog below appears on that same press; at 3 no branch matches and the count
     // stays 3.
     if(backPressCount==0) {
    	  backPressCount =1;
    	  pref3 = getSharedPreferences("MyPref",0);
    	  SharedPreferences.Editor editor = pref3.edit();
    	  editor.putInt("key", backPressCount);
    	  editor.apply();
       }
    else if(backPressCount==1) {
    	 backPressCount=2;
    	 pref3 = getSharedPreferences("MyPref",0);
   	  SharedPreferences.Editor editor = pref3.edit();
   	  editor.putInt("key", backPressCount);
   	  editor.apply();
      }
    else if(backPressCount==2) {
    	 backPressCount=3;
    	 pref3 = getSharedPreferences("MyPref",0);
   	  SharedPreferences.Editor editor = pref3.edit();
   	  editor.putInt("key", backPressCount);
   	  editor.apply();
      }  
        
   	
   // Presses that leave the count below 3 close the screen; once it is 3, each press shows the
   // dialog and the screen stays open.
   if(backPressCount==3) {
    	  dialog = new AlertDialog.Builder(this).create();
    	  dialog.show();
    	  // setContentView comes after show() because AlertDialog installs its own content when
    	  // first shown, which would replace a layout set earlier.
    	  dialog.setContentView(R.layout.rateus);
    	  // Not cancelable, so the back key and outside touches do not dismiss it; the three
    	  // buttons below are the only controls given handlers.
    	  dialog.setCancelable(false);
    	  dialog.setTitle("");
    	  Button awesome = (Button) dialog.findViewById(R.id.bawesome);
    	  Button reason = (Button) dialog.findViewById(R.id.breason);
    	  Button later = (Button) dialog.findViewById(R.id.blater);
    	                	 
    	  awesome.setOnClickListener(new OpenAppLinkClickListener(this));
    	  later.setOnClickListener(new ResetPrefsClickListener(this));
    	  reason.setOnClickListener(new FeedbackEmailClickListener2(this));
    	  }
     else {
    	 finish();
     	
       }
   }
  /**
   * Builds the screen, loads every flag from preferences, connects billing and, when
   * paymentChecked is true, requests two banner ads. The flags are read before any handler is
   * attached, because the button images and the ad setup depend on them.
   */
  @Override

    public void onCreate(Bundle savedInstanceState) {
    try {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodthatmadesick_botulism);

        imageOne = (ImageView) findViewById(R.id.image1);
        imageTwo = (ImageView) findViewById(R.id.image2);
        imageThree= (ImageView) findViewById(R.id.image3);
        imageFour = (ImageView) findViewById(R.id.image4);
        imageFive = (ImageView) findViewById(R.id.image5);
        imageSix = (ImageView) findViewById(R.id.image6);
       
        
        
        imageOne.setBackgroundResource(R.drawable.a1_botulism);
        imageTwo.setBackgroundResource(R.drawable.a2_botulism);
        imageThree.setBackgroundResource(R.drawable.a3_botulism);
        imageFour.setBackgroundResource(R.drawable.a4_botulism);
        imageFive.setBackgroundResource(R.drawable.a5_botulism);
        imageSix.setBackgroundResource(R.drawable.a6_botulism);
 
        // A missing key defaults to true here and for "lock" below, so on a first run the pro
        // features are locked and ads are requested.
        pref2 = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = pref2.getBoolean("check", true);
        
        pref3 = getSharedPreferences("MyPref",MODE_PRIVATE);
        // Uses the field's current value as the default, which is 0 on a fresh instance.
        backPressCount = pref3.getInt("key", backPressCount);
        
        pref1 = getSharedPreferences("my pref1", MODE_PRIVATE);
		pref1.getInt("ads", 0);
        
        pref = getSharedPreferences("pro", MODE_PRIVATE);
        locked = pref.getBoolean("lock", true);
        
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        
        
        pref4 = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianValue = pref4.getString("dietitian", "");
        String info = pref4.getString("info", "");
        String info1 = pref4.getString("diet.chart", "");
        String info2 = pref4.getString("info1", "");
        
        // The image choice is made once here from locked; onStart reloads locked but does not redo
        // this choice.
        if(!locked) {
        	unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        	unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);	
        }
        else {
        	unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        	unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
          
        billingClient = new BillingClientImpl(null, true, this, this);
        InAppQueryOnConnectListener2 serviceConnectionListener = new InAppQueryOnConnectListener2(this);
		// Hands an InAppQueryOnConnectListener2 bound to this activity to the billing client right
		// after building it.
		billingClient.e(serviceConnectionListener);
        // Consult only records action 3; what that action does is decided when onPurchasesUpdated
        // receives a result.
        consultButton.setOnClickListener(new View.OnClickListener() {
        	  
			@Override
			public void onClick(View arg0) {
				try
				{
					pendingAction = 3;
					
				} catch(IllegalStateException e) {
					e.printStackTrace();
	                  
	                  Toast.makeText(Foodthatmadesick.this, "Please add your google account",
	                          Toast.LENGTH_SHORT).show();
	              }
				
			}
       
        });
        
        consultButton1.setOnClickListener(new View.OnClickListener() {
      	  
			@Override
			public void onClick(View arg0) {
				try
				{
					pendingAction = 3;
					
				} catch(IllegalStateException e) {
					e.printStackTrace();
	                  
	                  Toast.makeText(Foodthatmadesick.this, "Please add your google account",
	                          Toast.LENGTH_SHORT).show();
	              }
				
			}
       
        });
         
        // Order only records action 4 for onPurchasesUpdated.
        orderButton.setOnClickListener(new View.OnClickListener() {
        	  
			@Override
			public void onClick(View arg0) {
				try
				{
					pendingAction = 4;
					
				} catch(IllegalStateException e) {
					e.printStackTrace();
	                  
	                  Toast.makeText(Foodthatmadesick.this, "Please add your google account",
	                          Toast.LENGTH_SHORT).show();
	              }
				
			}
       
        });      
        
        
        orderButton1.setOnClickListener(new View.OnClickListener() {
      	  
			@Override
			public void onClick(View arg0) {
				try
				{
					pendingAction = 4;
					
				} catch(IllegalStateException e) {
					e.printStackTrace();
	                  
	                  Toast.makeText(Foodthatmadesick.this, "Please add your google account",
	                          Toast.LENGTH_SHORT).show();
	              }
				
			}
       
        });      
        
        // While locked this records action 1, and once unlocked it opens AllProfeatures instead.
        // locked is read at click time, so a change made by onPurchasesUpdated or onStart applies
        // to the next click.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
        	
      	  @Override
			public void onClick(View arg0) {
      		if(locked) {
                 try
				{
					pendingAction = 1;
					
				} catch(IllegalStateException e) {
					e.printStackTrace();
	                  
	                  Toast.makeText(Foodthatmadesick.this, "Please add your google account",
	                          Toast.LENGTH_SHORT).show();
	              }
      		}
      		else if(!locked){
      			Intent intent = new Intent(Foodthatmadesick.this, AllProfeatures.class); 
      			 startActivity(intent);   
      		}
			}
    });
        
        
        
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
        	
        	  @Override
  			public void onClick(View arg0) {
        		if(locked) {
                   try
  				{
  					pendingAction = 1;
  					
  				} catch(IllegalStateException e) {
  					e.printStackTrace();
  	                  
  	                  Toast.makeText(Foodthatmadesick.this, "Please add your google account",
  	                          Toast.LENGTH_SHORT).show();
  	              }
        		}
        		else if(!locked){
        			Intent intent = new Intent(Foodthatmadesick.this, AllProfeatures.class);  
        			startActivity(intent);    
        		}
  			}
      });
        //Contact us button
                   
        contactUsButton.setOnClickListener(new View.OnClickListener() {
      	  
        	  @Override
  			public void onClick(View arg0) {
        	  
          // ACTION_SENDTO with a bare mailto: URI limits the chooser to e-mail apps; the
          // recipient, subject and body travel as extras, with the app name read from string
          // resources.
          Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
          emailIntent.setData(Uri.parse("mailto:"));
          emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[] {"support@helpdesk.example"});
          emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +
                  getResources().getString(R.string.app_name));
          emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n"+
                  "I downloaded your App " + getResources().getString(R.string.app_name) + 
                  " and I have following Query:\n\n");
         // If no app can take the intent, the exception is swallowed and the click does nothing.
         try {
              startActivity(Intent.createChooser(emailIntent, "Send mail..."));
          }catch (ActivityNotFoundException e) {
              // no e-mail app available
          }
	     	}
	  
  });
        // Sends the same e-mail enquiry as the first contact button.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
        	  
      	  @Override
			public void onClick(View arg0) {
      	  
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[] {"support@helpdesk.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +
                getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n"+
                "I downloaded your App " + getResources().getString(R.string.app_name) + 
                " and I have following Query:\n\n");
       try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }catch (ActivityNotFoundException e) {
            // no e-mail app available
        }
     }

});
        
        promoImage = (ImageView)findViewById(R.id.promo);
		subImage = (ImageView) findViewById(R.id.sub);
		backImage = (ImageView) findViewById(R.id.back);
		firstAdsCross= (LinearLayout)findViewById(R.id.AdsCross1);
		secondAdsCross= (LinearLayout)findViewById(R.id.AdsCross2);
		firstAdsLayout = (LinearLayout ) findViewById(R.id.linearads1);
		// Both ad containers start hidden and become visible only from onAdLoaded, so no empty
		// space shows when ads are off or fail to load.
		firstAdsLayout.setVisibility(AdView.GONE);
		secondAdsLayout = (LinearLayout ) findViewById(R.id.linearads2);
		secondAdsLayout.setVisibility(AdView.GONE);
		
		
		// Clicks on the ad crosses do nothing
		
		firstAdsCross.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
			}


			});

		secondAdsCross.setOnClickListener(new View.OnClickListener() {
			@Override
				public void onClick(View v) {
			  }


				});

		promoImage.setOnClickListener(new View.OnClickListener() {

			@Override
		public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(intent);

			}

	});

		// The back image runs the same counting and rate-us logic as the system back key.
		backImage.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

		onBackPressed();

	}

	});
		
		   System.gc();                                   // Call the garbage collector
		   Runtime.getRuntime().gc();
		   resourceHelper.clear();
		
		
        
        // When paymentChecked is false this block is skipped, and firstAdView and secondAdView
        // stay null, which onDestroy checks for.
        if (paymentChecked) {
        	
    		//--------------------------- Create First Banner Ads ----------------------------//
    		// Find the firstAdView as defined in your layout XML
    		firstAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView1);
    		// The builder comes from AppUtils.newAdRequestBuilder, given the view and the GONE
    		// visibility value, and the AdRequest is then built from it.
    		AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(firstAdView, View.GONE);
    		AdRequest request1 = new AdRequest(builder1);
    		firstAdView.loadAd(request1);
    		// Once an ad arrives, this listener makes both the ad view and its container visible.
    		firstAdView.setAdListener(new AdListener() {
    			@Override
    			public void onAdLoaded() {
    				firstAdView.setVisibility(AdView.VISIBLE);
    				firstAdsLayout.setVisibility(AdView.VISIBLE);
    			}
    		});
    		
    		
    		//--------------------------- Create Second Banner Ads ----------------------------//
    		// Find the secondAdView as defined in your layout XML
    		secondAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView2);
    		AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(secondAdView, AdView.GONE);
    		AdRequest request2 = new AdRequest(builder2);
    		secondAdView.loadAd(request2);
    		secondAdView.setAdListener(new AdListener() {
    			@Override
    			public void onAdLoaded() {
    				secondAdView.setVisibility(AdView.VISIBLE);
    				secondAdsLayout.setVisibility(AdView.VISIBLE);
    				
    			}
    		});
        }
        
        
        
        
        
   } catch (Throwable e) {
       throw e;
     }
    	
    	
     }
    

    @Override
	public void onDestroy(){
    // The null checks cover the case where paymentChecked was false and no ad views were looked
    // up.
    if (firstAdView != null) firstAdView.destroy();
    if (secondAdView != null) secondAdView.destroy();
    super.onDestroy();
    	
		// Setting each background to 0 drops this screen's references to the image drawables once
		// it is destroyed.
		imageOne.setBackgroundResource(0);
 		imageTwo.setBackgroundResource(0);
 		imageThree.setBackgroundResource(0);
 		imageFour.setBackgroundResource(0);
 		imageFive.setBackgroundResource(0);
 		imageSix.setBackgroundResource(0);
 	    try {
					// Deletes the app cache directory and all its contents; a false result is
					// ignored, and any exception is printed and swallowed so that teardown goes
					// on.
					deleteRecursive(getCacheDir());
				} catch(Exception e) {
					
					e.printStackTrace();
				}	
		
		AppUtils.cleanUp();	
		 
		 try {
			
			 	PurchaseApplication.initialize();
			 	// always ends in a NullPointerException, logged below
			 	throw null;
			
		 } catch (Exception e) {
			 
			    AppUtils.logException("Exception: ", e, "Constraints");
				
			}
				
	   } 
    
        // Recursively deletes a file or directory
        public static boolean deleteRecursive(File dir) {
          // Returns true only when the path and everything under it were removed. Example: for
          // cache/ holding a.txt and sub/b.txt, it deletes a.txt, then b.txt and sub, then cache
          // itself. If any child fails it returns false at once, leaving later children and the
          // directory in place. A path that is neither a directory nor a file, such as one that
          // does not exist, gives false.
          if(dir==null) return false; 
          if (dir.isDirectory())
             {
               String[] children = dir.list();
               for (int i = 0; i < children.length; i++)
                 {
                   boolean success = deleteRecursive(new File(dir, children[i]));
                   if (!success)
                     {
                       return false;
                     }
                 }
               return dir.delete();
             } 
          else 
             {
               if (dir.isFile())
                 {
                  return dir.delete();
                 }
               else
                 {
                  return false;
                 }     
             }         
         }
      
    /**
     * Reloads the flags before super.onStart, so returning to this screen picks up values changed
     * elsewhere, for example by a purchase result.
     */
    @Override
	public void onStart() {
	   pref = getSharedPreferences("pro", MODE_PRIVATE);
       locked = pref.getBoolean("lock", true);
       pref2 = getSharedPreferences("payment", MODE_PRIVATE);
       paymentChecked = pref2.getBoolean("check", true);
       pref3 = getSharedPreferences("MyPref",MODE_PRIVATE);
       backPressCount = pref3.getInt("key", backPressCount);
       pref1 = getSharedPreferences("my pref1", MODE_PRIVATE);
	   pref1.getInt("ads", 0);
       super.onStart();
        
		}
    
    
    
}
