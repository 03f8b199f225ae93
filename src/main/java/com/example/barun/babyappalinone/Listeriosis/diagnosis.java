/*
 * Shows a screen with two background images, two identical rows of order, consult, contact and
 * unlock-pro buttons, and up to two banner ads, and handles the result of in-app purchases.
 * Preference flags tie it together: "lock" in "pro" and "check" in "payment" are read in onCreate
 * and again in onStart, and onPurchasesUpdated clears them after a purchase. Button clicks only
 * record a code in pendingAction, which later selects what a purchase result updates. Back presses
 * are counted in "MyPref" so that the third one opens a rating dialog. onDestroy releases the ads
 * and images and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Listeriosis;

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
import app.ui.listeners3.DiagnosisAppLinkClickListener;
import app.ui.listeners3.DiagnosisResetClickListener;
import app.ui.listeners3.DiagnosisEmailClickListener;
import app.ui.listeners3.DiagnosisBillingReadyListener;
import app.ui.listeners3.DiagnosisResponseHandler;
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

public class diagnosis extends Activity implements PurchasesUpdatedListener {
	public MemoryCache helper = new MemoryCache();
	public AdView adView1,adView2;
	public LinearLayout adsLayout1,adsLayout2;
	public LinearLayout adsCrossLayout1,adsCrossLayout2;
	public ImageView backButton,subImage,promoImage;
	public ImageView bgImage1,bgImage2;
	public SharedPreferences myPrefs,orderPrefs,paymentPrefs;
	public SharedPreferences adPrefs,proPrefs;
    public Button unlockProButton,unlockProButton1,contactUsButton,contactUsButton1;
	public Button orderButton,orderButton1,consultButton,consultButton1;
	/**
	 * Back-press counter, mirrored in "MyPref" under "key"; it runs from 0 to 3 and survives
	 * across visits because onCreate and onStart reload it.
	 */
	public int pressCount;
	public AlertDialog rateDialog;
	/**
	 * Set by clicks to 1 (unlock pro), 3 (consult) or 4 (order); onPurchasesUpdated branches on it
	 * and also handles 2, which clears the payment "check" flag.
	 */
	public int pendingAction;
	/**
	 * Cached copies of the "lock" and "check" preferences; both default to true when the key is
	 * absent, so a fresh install starts locked and with ads.
	 */
	public boolean proLocked,paymentChecked;
	public String orderNumber;
	/**
	 * Created and connected in onCreate; onPurchasesUpdated uses it to query and consume
	 * purchases.
	 */
	public BillingClient billingClient;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The response code picks one of three branches; any other code matches none of them and
        // the callback does nothing.
        int responseCode = billingResult.a;
        // 0: purchase completed
        if (responseCode == 0) {
            // Expects the query to return at least one in-app purchase, because the first entry's
            // a() is taken as the order number with no size check.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");

            orderNumber = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            if (pendingAction == 2) {
                // Both the stored preference and the field are cleared, so the next onStart
                // re-read agrees with what this instance already shows.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            // This chain is separate from the code-2 check above, so at most one of codes 1, 3 and
            // 4 runs after it.
            if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the new order number under "dietitian" and an instruction text under
                // "info", then reads the number back with a single-space default.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Blanks "diet.chart" and "info1" in the "sampleuser" preferences.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

            // finish() only schedules this activity's end, so the consume loop below still runs
            // after MainActivity is requested.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // consume the purchased items
            for (Purchase purchase : purchases) {
                // Only purchases whose b() returns 1 are consumed; each consume runs
                // asynchronously and reports to a new DiagnosisResponseHandler. A null token
                // throws out of this callback.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken != null) {
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = purchaseToken;
                        DiagnosisResponseHandler diagnosisResponseHandler = new DiagnosisResponseHandler(this);

                        billingClient.consumeAsync(consumeParams, diagnosisResponseHandler);
                    } else throw new IllegalArgumentException("Purchase token must be set");
                }
            }
        } else if (responseCode == 1) {
            // 1: cancelled by the user, nothing to do
        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {
                // For an item already owned, the same flag updates as on success run, but nothing
                // is queried, consumed or navigated to.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }
            if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // No query runs in this branch, so the value stored is whatever orderNumber
                // already held, for example the "" default that onCreate loaded on a first run.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");

                orderNumber = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Deletes depth-first and returns true only when every child and the directory itself were
     * removed. It stops at the first failure, so if child a fails, a later child b is left in
     * place and false is returned. A null or nonexistent path returns false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
	
	@Override
	public void onBackPressed() {
		// Each press moves the counter up one step and saves it with apply(). From 0, the first
		// visit's press stores 1 and finishes, the next visit's press stores 2 and finishes, and
		// the third stores 3 and opens the dialog instead of finishing.
		if (pressCount ==0)
		{
			pressCount =1;
			myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();  
		}
		else if (pressCount ==1 )
		{
		   pressCount =2;
		   myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putInt("key", pressCount);
			editor.apply();  
		}
		else if(pressCount ==2)
		{
			 pressCount =3;
			 myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
			 SharedPreferences.Editor editor = myPrefs.edit();
			 editor.putInt("key", pressCount);
			 editor.apply();  
		}
		
		// on the third back press ask the user to rate the app
		if(pressCount ==3)
		{
			rateDialog=new AlertDialog.Builder(this).create();
	       	rateDialog.show();
	       	rateDialog.setContentView(R.layout.rateus);
	       	// Not cancelable, so the dialog closes only through its three buttons, each of which
	       	// gets a listener holding this activity.
	       	rateDialog.setCancelable(false);
	       	rateDialog.setTitle("");
	       	final Button awesomeButton=(Button) rateDialog.findViewById(R.id.bawesome);
	        final Button reasonButton=(Button) rateDialog.findViewById(R.id.breason);
	        final Button laterButton=(Button) rateDialog.findViewById(R.id.blater);
	        
	        awesomeButton.setOnClickListener(new DiagnosisAppLinkClickListener(this));
	        laterButton.setOnClickListener(new DiagnosisResetClickListener(this));
	        reasonButton.setOnClickListener(new DiagnosisEmailClickListener(this));
		}
	
		else
		{
			finish();
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnosis_liste);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance.
        pressCount = myPrefs.getInt("key", pressCount);
        adPrefs= getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        // The two included layouts each hold the same four buttons, and each pair is wired
        // identically below.
        View include= (View) findViewById(R.id.include);
        orderButton = (Button) include.findViewById(R.id.order);
        consultButton = (Button) include.findViewById(R.id.consult);
        contactUsButton = (Button) include.findViewById(R.id.contact_us);
        unlockProButton = (Button) include.findViewById(R.id.unlock_pro);

        View include1= (View) findViewById(R.id.include1);
        orderButton1 = (Button) include1.findViewById(R.id.order1);
        consultButton1 = (Button) include1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) include1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) include1.findViewById(R.id.unlock_pro1);


        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        // set order number
        orderNumber=orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");


        orderPrefs.getString("diet.chart", "");

        orderPrefs.getString("info1", "");


        // The button image reflects proLocked as read here; it is not refreshed when onStart
        // reloads the flag.
        if(!proLocked){
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        // The client is built and connected before any button can start a flow;
        // DiagnosisBillingReadyListener receives the connection setup result.
        billingClient = new BillingClientImpl(null,true,this,this);
        billingClient.startConnection(new DiagnosisBillingReadyListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click only records the action code that a later purchase result is
                    // matched against.
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Code 4 makes a later successful or already-owned result blank the
                    // "sampleuser" diet chart entries.
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });



        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When locked, the click records code 1; when unlocked, it opens AllProfeatures
                // directly.
                if (proLocked){
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (!proLocked){
                    Intent intent = new Intent(diagnosis.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	if (proLocked){
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(diagnosis.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
	        	}
	        	else if (!proLocked){
	        		Intent intent = new Intent(diagnosis.this, AllProfeatures.class);
	   				startActivity(intent);
        	   }  
	        }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A SENDTO intent with a mailto: URI, wrapped in a chooser, limits the targets
                    // to mail apps; the subject and body name the app from its string resource.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@wellnest.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Wellnest.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // no mail application installed
                }
            }
        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@wellnest.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Wellnest.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    // no mail application installed
                }
            }
        });
        promoImage=(ImageView)findViewById(R.id.promo);
        subImage=(ImageView)findViewById(R.id.sub);
        backButton=(ImageView)findViewById(R.id.back);
        bgImage1=(ImageView)findViewById(R.id.image1);
        bgImage2=(ImageView)findViewById(R.id.image2);
        bgImage1.setBackgroundResource(R.drawable.image11_liste);
        bgImage2.setBackgroundResource(R.drawable.image12_liste);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Each ad container stays hidden until its AdListener reports a loaded ad.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);  //show it when ad loads only
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);  //show it when ad loads only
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
	        	// Opens GiftActivity.
	        	final Intent promoIntent= new Intent (getApplicationContext(),  GiftActivity.class) ; 
		        startActivity(promoIntent);
	        }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routing through onBackPressed makes the on-screen back arrow count toward the
                // rating prompt too.
                onBackPressed();
            }
        });
        //try release the image cache
        System.gc();
        Runtime.getRuntime().gc();

        helper.clear();

        // ads are loaded only while the "check" flag is still set
        if (paymentChecked) {
            adView1 = (AdView) findViewById(R.id.adView1);
            // The builder receives the view and View.GONE, and each view's own listener then shows
            // both the view and its container on load.
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest1 = new AdRequest(adRequestBuilder1);
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });


        }


    }
    @Override
    public void onDestroy() {
        // The null checks cover the case where no ads were created, and the views are destroyed
        // before super.onDestroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Setting resource 0 removes the backgrounds so the views no longer hold the large
        // drawables.
        bgImage1.setBackgroundResource(0);
        bgImage2.setBackgroundResource(0);
        try {
            // The cache directory is wiped each time this screen is destroyed; failures are only
            // printed.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
	public void onStart() {
		// Reloading here picks up flag and counter changes made while another activity was in
		// front, before super.onStart runs.
		proPrefs = getSharedPreferences("pro", 0);
		proLocked = proPrefs.getBoolean("lock",true);
		paymentPrefs = getSharedPreferences("payment", 0);
		paymentChecked = paymentPrefs.getBoolean("check", true);
		myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
  		pressCount = myPrefs.getInt("key", pressCount);
  		adPrefs= getSharedPreferences("my pref1", MODE_PRIVATE);
		adPrefs.getInt("ads",0);
		super.onStart();
	
	}
}
