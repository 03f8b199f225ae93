/*
 * Shows an information screen about botulism with two copies of a button bar, banner ads and a
 * rate-us prompt, and reacts to Google Play Billing results. The shop buttons only record a
 * pendingAction number. When onPurchasesUpdated runs later, it reads that number to decide which
 * preference flags or strings to write, so the matching branch runs only if a button was tapped
 * before the result arrives. State lives in several SharedPreferences files that onCreate and
 * onStart load into fields (l1, cmk, pk1, o_r_k), and onBackPressed counts back presses in one of
 * them. onDestroy releases the ads, clears the image backgrounds and deletes the cache directory.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.listeners.PurchaseResponseListener;
import app.purchase.listeners.AppLinkClickListener;
import app.purchase.listeners.ResetClickListener;
import app.purchase.listeners.EmailFeedbackClickListener;
import app.purchase.listeners.InAppSkuLoader;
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

@SuppressWarnings("deprecation")
public class whatisbotulism extends Activity implements PurchasesUpdatedListener
{
	/**
	 * Created in onCreate with this activity as its purchase listener; onPurchasesUpdated uses it
	 * to query and consume purchases.
	 */
	public BillingClient b_c;
	public Button o_r, cus, un,cus1,un1,or,or1;
	/**
	 * Selects the branch onPurchasesUpdated runs: the unlock buttons set 1, the consult buttons 3
	 * and the order buttons 4. It stays 0 until a button is tapped, and at 0 no branch matches.
	 */
	public int pendingAction;
	public ImageView pr,sub,bk,gpic1,gpic2;
	public Button o_r_d;
	/**
	 * l1 mirrors the 'lock' flag of the 'pro' preferences and cmk mirrors the 'check' flag of
	 * 'payment'. Both default to true when the key is absent, and ads are requested only while cmk
	 * is true.
	 */
	public boolean l1,cmk;
	public SharedPreferences op_r,pr_k,ksc,pk,tscc;
	/**
	 * Back-press counter persisted under 'key' in 'MyPref'; it climbs 0, 1, 2, 3 and then stays at
	 * 3.
	 */
	public int pk1=0;
	/**
	 * Holds the order id; loaded from ksc under 'dietitian' in onCreate and replaced from the
	 * billing query in onPurchasesUpdated.
	 */
	public String o_r_k;
	public AdView adView1,adView2;
	public LinearLayout adscros1,adscros2,adslayoutxml1,adslayoutxml2;
	public MemoryCache memoryCache = new MemoryCache();
	public AlertDialog rtsp;
	@Override
	public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases)
	{
		// Only codes 0, 1 and 7 are handled; any other code leaves the screen and the preferences
		// unchanged.
		switch(responseCode.getResponseCode())
		{
			// The first purchase's order id is read, so this relies on the in-app query returning
			// at least one purchase; an empty list makes get(0) throw.
			case 0: Purchase.PurchasesResult purchaseResult = b_c.queryPurchases("inapp");
					List<Purchase> purchases1 = purchaseResult.getPurchasesList();
					o_r_k=purchases1.get(0).getOrderId();
					String data = purchases1.get(0).getOrderId();
					if(pendingAction==2)
					{
						// Branch 2 saves the ads flag as false and then sets cmk false, so a
						// repeated result does not save again; branch 1 does the same for the lock
						// flag and l1.
						if(cmk){AppUtils.saveBoolean(op_r, "check", false);cmk=false;}}else if(pendingAction==1){
							if(l1){AppUtils.saveBoolean(tscc, "lock", false);l1=false;}}else if(pendingAction==3){
								// Branch 3 stores the order id under 'dietitian' and a support
								// message under 'info' in ksc, then reads the id back from ksc;
								// data is read from pr_k, not from ksc.
								AppUtils.putStrings(ksc.edit(), "dietitian", o_r_k, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
								o_r_k=ksc.getString("dietitian", " ");
								data=pr_k.getString("info", " ");

							}else if(pendingAction==4){
								// Branch 4 writes empty strings for 'diet.chart' and 'info1' into
								// the 'sampleuser' preferences, then reads those keys from pr_k.
								AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
								pr_k.getString("diet.chart", "");
								data=pr_k.getString("info1", "");
							}


					// finish() only schedules closing, so the code below still runs: MainActivity
					// is started and the purchases are consumed.
					finish();
					Intent cc = new Intent(this.getApplicationContext(), MainActivity.class);
					startActivity(cc);
					// Iterates the list passed to the callback, not purchases1. Only entries in
					// the PURCHASED state are consumed, each with its own token, and a
					// PurchaseResponseListener bound to this activity receives each consume
					// result.
					for (final Purchase item : purchases)
					{
						if (item.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
						{
							final String token = item.getPurchaseToken();
							if (token == null)
								throw new IllegalArgumentException("Purchase token must be set");
							final ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
							PurchaseResponseListener object = new PurchaseResponseListener(this);
							b_c.consumeAsync(params,object);
						}
					}
					break;
			// Code 1 does nothing.
			case 1: break;
			// Code 7 runs the same pendingAction branches as code 0 but neither leaves the screen
			// nor consumes, and o_r_k keeps whatever value it already held.
			case 7: if(pendingAction==2)
					{
						if(cmk){AppUtils.saveBoolean(op_r, "check", false);cmk=false;}}else if(pendingAction==1){
							if(l1){AppUtils.saveBoolean(tscc, "lock", false);l1=false;}}else if(pendingAction==3){
								AppUtils.putStrings(ksc.edit(), "dietitian", o_r_k, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
								o_r_k=ksc.getString("dietitian", " ");
								pr_k.getString("info", " ");

							}else if(pendingAction==4){
								AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
								pr_k.getString("diet.chart", "");
								pr_k.getString("info1", "");
							}
					break;
		}
	}
	@Override
	public void onBackPressed()
	{
		// Each press below 3 raises pk1 by one and saves it before the check below. Traced from 0:
		// the first press saves 1 and finishes, the second saves 2 and finishes, and the third
		// saves 3 and shows the dialog instead. Once 3 is saved, none of these branches match, so
		// every later press goes straight to the dialog.
		if(pk1==0)
		{
			pk1=1;
			pr_k = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = pr_k.edit();
            editor.putInt("key", pk1);
            editor.apply();
		}
		else if(pk1==1)
		{
			pk1=2;
			pr_k = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = pr_k.edit();
            editor.putInt("key", pk1);
            editor.apply();
		}
		else if(pk1==2)
		{
			pk1=3;
			pr_k = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = pr_k.edit();
            editor.putInt("key", pk1);
            editor.apply();
		}
		if(pk1==3)
		{
			// show() comes before setContentView because AlertDialog builds its own content when
			// first shown, which would replace a layout set earlier.
			rtsp = new AlertDialog.Builder(this).create();
		    rtsp.show();
		    rtsp.setContentView(R.layout.rateus);
		    rtsp.setCancelable(false);//dialog box can not be canceled by pressing anywhere on the screen
		    rtsp.setTitle("");
		    Button bawesome = rtsp.findViewById(R.id.bawesome);
		    Button breason = rtsp.findViewById(R.id.breason);
		    Button blater = rtsp.findViewById(R.id.blater);
		    // Click handling for the three dialog buttons is delegated to listener classes that
		    // receive this activity.
		    bawesome.setOnClickListener(new AppLinkClickListener(whatisbotulism.this));
		    blater.setOnClickListener(new ResetClickListener(whatisbotulism.this));
		    breason.setOnClickListener(new EmailFeedbackClickListener(whatisbotulism.this));
	    }
		else
		{
			// Below the threshold, the press simply closes the screen.
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.whatisbotulism);
		// 'check' and 'lock' read as true when they were never written, so a fresh install shows
		// ads and the unlock button.
		op_r = getSharedPreferences("payment", 0);
        cmk = op_r.getBoolean("check", true);
        pr_k = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a new instance.
        pk1 = pr_k.getInt("key", pk1);
        pk=getSharedPreferences("my pref1", 0);
	    pk.getInt("ads",0);
	    tscc = getSharedPreferences("pro", 0);
        l1=tscc.getBoolean("lock", true);
		// The same four buttons exist in both the include and include1 layouts, and each pair gets
		// identical handlers below.
		o_r = findViewById(R.id.include).findViewById(R.id.order);
		cus = findViewById(R.id.include).findViewById(R.id.consult);
		or =  findViewById(R.id.include).findViewById(R.id.contact_us);
	    un =  findViewById(R.id.include).findViewById(R.id.unlock_pro);
	    o_r_d = findViewById(R.id.include1).findViewById(R.id.order1);
	    cus1 = findViewById(R.id.include1).findViewById(R.id.consult1);
	    or1 =  findViewById(R.id.include1).findViewById(R.id.contact_us1);
	    un1 =  findViewById(R.id.include1).findViewById(R.id.unlock_pro1); 
		ksc = getSharedPreferences("ashish", 0);
        // Restores the order id saved by branch 3 of onPurchasesUpdated, or an empty string if
        // none was saved.
        o_r_k= ksc.getString("dietitian", "");
        ksc.getString("info", "");
        ksc.getString("diet.chart", "");
        ksc.getString("info1", "");
        // An unlocked state (lock false) swaps both unlock buttons to the pro-feature image.
        if(l1==false)
	    {
	    	un.setBackgroundResource(R.drawable.go_to_pro_feature);
	    	un1.setBackgroundResource(R.drawable.go_to_pro_feature);
	    }
	    else
	    {
	    	un.setBackgroundResource(R.drawable.unlock_pro);
	    	un1.setBackgroundResource(R.drawable.unlock_pro);
	    }  
	    // enablePendingPurchases is called before build, and startConnection hands connection
	    // setup to InAppSkuLoader.
	    b_c = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
	    InAppSkuLoader inap = new InAppSkuLoader(this);
	    b_c.startConnection(inap);
		// The consult buttons only set pendingAction; branch 3 runs later, when onPurchasesUpdated
		// is called.
		cus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					pendingAction =3;
				} 
				catch (IllegalStateException ex)
				{
                    ex.printStackTrace();
                    Toast.makeText(whatisbotulism.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		cus1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					pendingAction =3;
				} 
				catch (IllegalStateException ex)
				{
                    ex.printStackTrace();
                    Toast.makeText(whatisbotulism.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		o_r.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					pendingAction =4;
				} 
				catch (IllegalStateException ex)
				{
                    ex.printStackTrace();
                    Toast.makeText(whatisbotulism.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		o_r_d.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					pendingAction =4;
				} 
				catch (IllegalStateException ex)
				{
                    ex.printStackTrace();
                    Toast.makeText(whatisbotulism.this, "Please add your google account", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// While the lock flag is true, a tap records action 1; once unlocked, the tap opens the
		// pro features screen instead.
		un.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(l1)
				{
					try
					{
						pendingAction =1;
					} catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(whatisbotulism.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
					}
				else if(l1==false)
				{
					Intent fg = new Intent(whatisbotulism.this,AllProfeatures.class);
					startActivity(fg);
				}
			}
		});
		un1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(l1)
				{
					try
					{
						pendingAction =1;
					} catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(whatisbotulism.this, "Please add your google account", Toast.LENGTH_SHORT).show();
					}
					}
				else if(l1==false)
				{
					Intent fg = new Intent(whatisbotulism.this,AllProfeatures.class);
					startActivity(fg);
				}
			}
		});
        // Opens a chooser for a prefilled support email whose subject and body include the app
        // name. If no app can handle it, ActivityNotFoundException is ignored and nothing happens.
        or.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Intent mail = new Intent(Intent.ACTION_SENDTO);
				mail.setData(Uri.parse("mailto:"));
				mail.putExtra(Intent.EXTRA_EMAIL, new String[]
				{"support@appmaker.example"});
				mail.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + whatisbotulism.this.getResources().getString(R.string.app_name));
				mail.putExtra(Intent.EXTRA_TEXT
						,"Dear Appmaker.example Technical Support\nI downloaded your App "
						+ whatisbotulism.this.getResources().getString(R.string.app_name)
						+ " and I have following Query:\n\n");
				try
				{
					startActivity(Intent.createChooser(mail, "Send mail..."));
				}
				catch (ActivityNotFoundException ex) {}
			}
		});
        or1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent mail = new Intent(Intent.ACTION_SENDTO);
                mail.setData(Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_EMAIL, new String[]
                        {"support@appmaker.example"});
                mail.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " +
                        whatisbotulism.this.getResources().getString(R.string.app_name));
                mail.putExtra(Intent.EXTRA_TEXT
                        ,"Dear Appmaker.example Technical Support\nI downloaded your App "
                        + whatisbotulism.this.getResources().getString(R.string.app_name)
                        + " and I have following Query:\n\n");
                try
                {
                    startActivity(Intent.createChooser(mail, "Send mail..."));
                }
                catch (ActivityNotFoundException ex) {}
            }
        });
        pr = findViewById(R.id.promo);
        sub = findViewById(R.id.sub);
        bk = findViewById(R.id.back);
		gpic1 = findViewById(R.id.image1);
		gpic2 = findViewById(R.id.image2);
		gpic1.setBackgroundResource(R.drawable.image1_botulism); 
        gpic2.setBackgroundResource(R.drawable.image2_botulism);
        adscros1 = findViewById(R.id.AdsCross1);
	    adscros2 = findViewById(R.id.AdsCross2);
	    // Both ad containers start hidden and become visible only from onAdLoaded, so a failed
	    // load leaves no empty space.
	    adslayoutxml1 =   findViewById(R.id.linearads1);
	    adslayoutxml1.setVisibility(View.GONE);
	    adslayoutxml2 =   findViewById(R.id.linearads2);
	    adslayoutxml2.setVisibility(View.GONE);
        adscros1.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) {
			}
		});
	    adscros2.setOnClickListener(new View.OnClickListener()
	    {
			@Override
			public void onClick(View v) {
			}
		});
        pr.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent l = new Intent(getApplicationContext(), GiftActivity.class);
				startActivity(l);
			}
		});
        // The on-screen back image goes through onBackPressed, so it advances the same counter
        // toward the rating dialog.
        bk.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	    System.gc(); 
        Runtime.getRuntime().gc();
        memoryCache.clear();
	    // Ads are requested only while cmk is true; otherwise adView1 and adView2 stay null, which
	    // onDestroy checks for.
	    if(cmk)
	    {
		    adView1 = (AdView)this.findViewById(R.id.adView1);
		    AdRequest.Builder y1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
		    AdRequest adRequest1 = y1.build();
		    adView1.loadAd(adRequest1);
		    adView1.setAdListener(new AdListener()
		    {
				@Override
				public void onAdLoaded() {
					adView1.setVisibility(adView1.VISIBLE);
					adslayoutxml1.setVisibility(View.VISIBLE);
				}
			});
		    
		    adView2 = (AdView)this.findViewById(R.id.adView2);
		    AdRequest.Builder y2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
		    AdRequest adRequest2 = y2.build();
		    adView2.loadAd(adRequest2);
		    adView2.setAdListener(new AdListener()
		    {
				@Override
				public void onAdLoaded()
				{
					adView2.setVisibility(adView2.VISIBLE);
					adslayoutxml2.setVisibility(adView2.VISIBLE);
 				}
			});
	    }
	}
	@Override
	public void onDestroy()
	{
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		// Clearing the backgrounds drops this activity's references to the two image drawables.
		gpic1.setBackgroundResource(0);
        gpic2.setBackgroundResource(0);
        try {
            File dir = getCacheDir();
            // Deletes the cache directory itself along with its contents. Any exception is printed
            // and teardown continues.
            deleteRecursive(dir);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
		try
		{
			PurchaseApplication.initialize();
			// always ends in the catch below
			throw null;
		}
		catch (Exception e)
		{
			String s = "Exception: ";
			// throw null raises a NullPointerException. That exception, or any thrown by
			// initialize, is handed to AppUtils.logException with the tag 'Constraints'.
			AppUtils.logException(s, e, "Constraints");
		}
	}
	/**
	 * Deletes depth first, so each child is removed before its parent. For a folder b holding file
	 * c, c goes before b and b before the directory itself. The first child that fails stops the
	 * walk and returns false, leaving the remaining entries in place. Returns false for null or
	 * for a path that is neither a file nor a directory.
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
	public void onStart()
	{
		// Reloads the lock, ads and counter values each time the screen becomes visible. Changes
		// saved while this activity was stopped thus reach the fields that the click handlers,
		// onPurchasesUpdated and onBackPressed read.
		tscc = getSharedPreferences("pro", 0);
        l1=tscc.getBoolean("lock", true);
		op_r = getSharedPreferences("payment", 0);
	    cmk = op_r.getBoolean("check", true);
	    pr_k = getSharedPreferences("MyPref", 0);
        pk1 = pr_k.getInt("key", pk1);
        pk=getSharedPreferences("my pref1", 0);
	    pk.getInt("ads",0);
	    super.onStart();
	}
}
