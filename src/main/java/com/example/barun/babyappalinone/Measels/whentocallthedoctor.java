/*
 * Activity for the measles "when to call a doctor" screen. It shows one layout with two identical
 * button bars (order, consult, contact, unlock), two banner ads and a rate dialog on back press.
 * Button clicks only record a pendingAction code, and the purchase callback onPurchasesUpdated
 * later reads that code to clear a preference flag or store order text. Lock, payment and
 * back-count state live in separate SharedPreferences files, which onCreate and onStart both load
 * into fields. onDestroy releases the ad views and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Measels;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.measles.handlers.OpenAppLinkClickListenerToCall;
import app.measles.handlers.ResetStateClickListenerToCall;
import app.measles.handlers.WhentoCallFeedbackListener;
import app.measles.handlers.WhentoCallSkuCallback;
import app.measles.handlers.WhentoCallResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class whentocallthedoctor extends Activity implements PurchasesUpdatedListener {
	public ImageView promoImage, subImage, backImage;
	/**
	 * Back presses counted across launches; it is saved under "key" in "MyPref" and reloaded in
	 * onCreate and onStart, so the count survives the activity being finished.
	 */
	public int backCount = 0;
	public AlertDialog rateDialog;
	/**
	 * Mirrors "lock" in the "pro" file, which defaults to true, so the screen counts as locked
	 * until a purchase result writes false.
	 */
	public boolean lockEnabled;
	/**
	 * Mirrors "check" in the "payment" file, which defaults to true; while it is true, onCreate
	 * loads both banner ads.
	 */
	public boolean checkPayment;
	public AdView topAdView;
	public AdView bottomAdView;
	public LinearLayout adsLayout1;
	public LinearLayout adsLayout2;
	public SharedPreferences myPrefs;
	public SharedPreferences adPrefs;
	public SharedPreferences proPrefs;
	public SharedPreferences paymentPrefs;
	public Button consultButton,consultButton1;
	public Button contactUsButton,contactUsButton1;
	public LinearLayout adsCrossLayout1;
	public LinearLayout adsCrossLayout2;
	public Button unlockProButton,unlockProButton1;
    public SharedPreferences dietPrefs;
    public Button orderButton,orderButton1;
    /**
     * Which action the next purchase result applies to: 1 comes from the unlock buttons, 3 from
     * consult and 4 from order. None of the click handlers here set 2.
     */
    public int pendingAction;
    /**
     * Loaded from "dietitian" in dietPrefs in onCreate, then overwritten by onPurchasesUpdated
     * with the first purchase entry's value.
     */
    public String dietitianValue;
    public BillingClient billingClient;
    public MemoryCache memoryCache = new MemoryCache();

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The callback branches only on codes 0, 1 and 7. Any other code falls through every
        // branch and leaves prefs, fields and the activity as they were.
        int responseCode = billingResult.a;
        // 0: OK
        if (responseCode == 0) {
            // Assumes the returned list has at least one entry, because get(0) below would throw
            // on an empty list.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");

            List<Purchase> purchaseList = purchasesResult.a;

            dietitianValue = purchaseList.get(0).a();
            String info=purchaseList.get(0).a();
            // Each branch clears a flag only when it is still set. A repeated result with the same
            // pendingAction therefore writes nothing the second time.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs,"check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    lockEnabled = false;

                }
            } else if (pendingAction == 3) {
                // The order text and value go to dietPrefs ("ashish"), but info is then read from
                // myPrefs ("MyPref"), a different file, so the two are not linked.
                SharedPreferences.Editor editor = dietPrefs.edit();
                String iDiet="you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor,"dietitian",dietitianValue,"info",iDiet);
                dietitianValue = dietPrefs.getString("dietitian", " ");
                info = myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                // These writes go to the "sampleuser" file, while the reads below come from
                // myPrefs. The local strings are read and then dropped.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String diet= myPrefs.getString("diet.chart", "");
                String iDiet = myPrefs.getString("info1", "");
            }

            // finish() only marks the activity to close, so this method keeps running.
            // MainActivity is still started and the purchase loop below still runs after this
            // line.
            this.finish();
            Context context=getApplicationContext();
            startActivity(new Intent(context, MainActivity.class));


            // Each purchase passing the b() == 1 test gets its own ConsumeParams and
            // WhentoCallResultListener. A missing token stops the loop by throwing, before any
            // later purchase is handled.
            for (Purchase purchase : purchases) {
                // Consume the purchase
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams params = new ConsumeParams();
                    params.a = purchaseToken;
                    WhentoCallResultListener listener = new WhentoCallResultListener(this);
                    billingClient.a(params, listener);


                }
            }
        } else if (responseCode == 1) {
            // 1: purchase flow cancelled by the user, nothing to do

        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {
                // Code 7 applies the same per-action changes as code 0, but it neither finishes
                // the activity nor consumes anything.
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    lockEnabled = false;

                }
            } else if (pendingAction == 3) {
                SharedPreferences.Editor editor = dietPrefs.edit();
                String iDiet="you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(editor,"dietitian",dietitianValue,"info",iDiet);
                dietitianValue = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            }
            else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart", "","info1", "");
                String diet= myPrefs.getString("diet.chart", "");
                String iDiet = myPrefs.getString("info1", "");

            }
        }
    }

	   @Override
	    public void onBackPressed() {
	    	// Each press moves the count up one step and saves it. Starting from 0, the first
	    	// press stores 1 and finishes the activity, and a press on the next launch stores 2
	    	// and finishes again. The press after that stores 3 and opens the dialog. Once the
	    	// count is 3 no branch changes it, so every later press opens the dialog.
	    	if (backCount == 0) {
	    		backCount = 1;
	    		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	    		SharedPreferences.Editor editor = myPrefs.edit();
	    		editor.putInt("key", backCount);
	    		editor.apply();
	    	} else if (backCount == 1) {
	    		backCount = 2;
	    		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	    		SharedPreferences.Editor editor = myPrefs.edit();
	    		editor.putInt("key", backCount);
	    		editor.apply();
	    	} else if (backCount == 2) {
	    		backCount = 3;
	    		myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	    		SharedPreferences.Editor editor = myPrefs.edit();
	    		editor.putInt("key", backCount);
	    		editor.apply();

	    	}
	    	if (backCount == 3) {
	    		// show() comes before setContentView, and the findViewById calls below run against
	    		// the dialog's own content. Each of the three buttons gets a handler that holds
	    		// this activity.
	    		rateDialog = new AlertDialog.Builder(whentocallthedoctor.this).create();
	    		rateDialog.show();
	    		rateDialog.setContentView(R.layout.rateus);
	    		rateDialog.setCancelable(false);
	    		rateDialog.setTitle("");
	    		Button awesomeButton=(Button)rateDialog.findViewById(R.id.bawesome);
	    		Button reasonButton = (Button)rateDialog.findViewById(R.id.breason);
	    		Button laterButton=(Button)rateDialog.findViewById(R.id.blater);
	    		awesomeButton.setOnClickListener(new OpenAppLinkClickListenerToCall(whentocallthedoctor.this));
	    		laterButton.setOnClickListener(new ResetStateClickListenerToCall(whentocallthedoctor.this));
	    		reasonButton.setOnClickListener(new WhentoCallFeedbackListener(whentocallthedoctor.this));
	    	} else
	    		whentocallthedoctor.this.finish();
	}
	
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.whentocalladoctor);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Both flags are loaded before any view is wired, because the unlock button backgrounds
        // and the ad loading further down depend on them.
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
		adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // The same four buttons exist in both the "include" and "include1" containers, so each
        // lookup is scoped to its container. Each pair gets matching handlers below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton= (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1= (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1=(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);

        dietitianValue=dietPrefs.getString("dietitian", "");
        String i= dietPrefs.getString("info", "");
        String diet= dietPrefs.getString("diet.chart", "");
        String iDiet = dietPrefs.getString("info1", "");

        // The background shows the lock state: go_to_pro_feature when unlocked, unlock_pro while
        // locked.
        if(!lockEnabled){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }
        else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed in twice and implements PurchasesUpdatedListener. The
        // WhentoCallSkuCallback built next also holds the activity.
        billingClient = new BillingClientImpl(null,true,this,this);
        WhentoCallSkuCallback listener = new WhentoCallSkuCallback(this);
        billingClient.e(listener);


        consultButton.setOnClickListener(new View.OnClickListener() {
		 
			@Override
			public void onClick(View v) {
				try {
                    // Setting an int field cannot raise IllegalStateException, so the catch and
                    // its toast do not run from this line.
                    pendingAction=3;
				}
				catch (java.lang.IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(whentocallthedoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

				}

			}

		});

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction=3;
                }
                catch (java.lang.IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(whentocallthedoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }

        });
        orderButton.setOnClickListener(new View.OnClickListener() {
			   
	

			@Override
			public void onClick(View arg0) {
				try{
                    pendingAction=4;

				}
				catch (java.lang.IllegalStateException e)
				{
					e.printStackTrace();
					Toast.makeText(whentocallthedoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

				}
				
			}
		});
        orderButton1.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View arg0) {
                try{
                    pendingAction=4;

                }
                catch (java.lang.IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(whentocallthedoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }

            }
        });
        unlockProButton.setOnClickListener(new View.OnClickListener() {
		 
			@Override
			public void onClick(View v) {
				// While locked, the click records action 1 for the purchase callback. Once
				// unlocked, it opens AllProfeatures instead.
				if (lockEnabled) {
					
					 try {
                         pendingAction=1;

			        }
					 catch (java.lang.IllegalStateException e)
                     {
                         e.printStackTrace();
                         Toast.makeText(whentocallthedoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                     }
					
				} else {
						if (!lockEnabled) {
							Intent i = new Intent(whentocallthedoctor.this, AllProfeatures.class);
							startActivity(i);
						}
				}

			}
		});
        unlockProButton1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (lockEnabled) {

                    try {
                        pendingAction=1;

                    }
                    catch (java.lang.IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(whentocallthedoctor.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    if (!lockEnabled) {
                        Intent i = new Intent(whentocallthedoctor.this, AllProfeatures.class);
                        startActivity(i);
                    }
                }

            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle
				// mail. The recipient, subject and body template travel as extras, and the subject
				// and body include the app_name string.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
				emailIntent.setData(Uri.parse("mailto:"));
                String[] to = {"support@helpdesk.example"};
				emailIntent.putExtra(Intent.EXTRA_EMAIL,to);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, ("User Enquiry From App: "+getResources().getString(R.string.app_name)));
				String topic = "Dear helpdesk.example Technical Support\n";
				String template = "I downloaded your App " + getResources().getString(R.string.app_name) +" and I have following Query:\n\n";
				emailIntent.putExtra(Intent.EXTRA_TEXT, (topic+template));
	            try 
				{
				    // If no app can take the intent, ActivityNotFoundException is caught and the
				    // click does nothing visible.
				    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				} 
				catch (android.content.ActivityNotFoundException ex) 
				{
				
				}
			}
		});
        contactUsButton1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] to = {"support@helpdesk.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL,to);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, ("User Enquiry From App: "+getResources().getString(R.string.app_name)));
                String topic = "Dear helpdesk.example Technical Support\n";
                String template = "I downloaded your App " + getResources().getString(R.string.app_name) +" and I have following Query:\n\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, (topic+template));
                try
                {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                }
                catch (android.content.ActivityNotFoundException ex)
                {

                }
            }
        });

	   promoImage = (ImageView) findViewById(R.id.promo);
	   subImage = (ImageView) findViewById(R.id.sub);
	   backImage = (ImageView) findViewById(R.id.back);
	   adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
		adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
		adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
		adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
		// Both ad containers start hidden and appear only in onAdLoaded, so a failed ad load
		// leaves no empty space.
		adsLayout1.setVisibility(View.GONE);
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

	   promoImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(i);				
			}
		});

	   backImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the on-screen back image through the same counter and rate-dialog logic as
				// the hardware back key.
				onBackPressed();
				
				
			}
		});
	   
	    System.gc();  
	    Runtime.getRuntime().gc(); 
	    memoryCache.clear();
	   
		// The ad views are only looked up and loaded when checkPayment is true. Otherwise
		// topAdView and bottomAdView stay null, which is why onDestroy checks them for null.
		if(checkPayment){
			topAdView = (AdView) findViewById(R.id.adView1);
			// The builder comes from AppUtils and is given the view and View.GONE. The listener is
			// attached after loadAd is called.
			AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
			AdRequest adRequest = new AdRequest(adRequestBuilder);
			topAdView.loadAd(adRequest);
			topAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					topAdView.setVisibility(View.VISIBLE);
					adsLayout1.setVisibility(View.VISIBLE);

				}
			});

			bottomAdView = (AdView) findViewById(R.id.adView2);
			AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
			AdRequest adRequest2 = new AdRequest(adRequestBuilder1);
			bottomAdView.loadAd(adRequest2);
			bottomAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					bottomAdView.setVisibility(View.VISIBLE);
					adsLayout2.setVisibility(View.VISIBLE);

				}
			});
		}

    }

    @Override
    public void onDestroy() {

        // Ad views are destroyed before super.onDestroy. The null checks cover the case where
        // checkPayment was false and no ads were created.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Cache deletion is wrapped in a try so any exception from file access is printed
            // rather than ending onDestroy early. The cleanup steps after it still run.
            File dir = getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always ends in the catch below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");


        }
    }
    /**
     * Deletes depth first: every child is removed before its parent, and the first failed delete
     * returns false at once. For example, a cache directory holding a/x.txt deletes x.txt, then a,
     * then the directory itself. Null, or a path that is neither file nor directory, returns
     * false.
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
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    


			
	      @Override
		    public void onStart() {
	    	  // Re-reads the lock, payment and back-count values each time the activity becomes
	    	  // visible, so changes written elsewhere while this screen was in the background
	    	  // reach the fields.
	    	  proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
	    	  lockEnabled = proPrefs.getBoolean("lock", true);
	    	  paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
	  		 checkPayment = paymentPrefs.getBoolean("check", true);
	    	 myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
	   		backCount = myPrefs.getInt("key", backCount);
	   		adPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
			adPrefs.getInt("ads", 0);
		    super.onStart();
		}
}
