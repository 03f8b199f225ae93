/*
 * Shows food storage tips as five images, with two identical button bars for ordering, consulting,
 * contacting support and pro features, plus optional banner ads. Three stored values drive the
 * screen: the "payment" flag decides whether ads load, the "pro" flag decides what the unlock
 * buttons show and do, and the "MyPref" counter decides when leaving opens a rating dialog. The
 * order and consult buttons, and the unlock buttons while pro is locked, only record the pending
 * purchase in pendingAction. When the billing client reports a result, onPurchasesUpdated reads
 * that field to choose which flag or stored text to update. onStart re-reads the flags each time
 * the screen becomes visible.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.ui.listeners3.GeneraltipsStateListener;
import app.ui.listeners3.RateAppClickListener;
import app.ui.listeners3.ResetPreferenceClickListener;
import app.ui.listeners3.StoringTipsFeedbackListener;
import app.ui.listeners3.StoringTipsSetupListener;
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

public class Generaltipsforstoringfoods extends Activity implements PurchasesUpdatedListener{
	/* purchase flow started by the last pressed button */
	private static final int PENDING_ACTION_ProUnlock = 1;
	private static final int PENDING_ACTION_INAPP = 2;
	private static final int PENDING_ACTION_ConsultDietitian = 3;
	private static final int PENDING_ACTION_Order = 4;

	/**
	 * paymentPending stays true until the full version is recorded as bought, and it gates the
	 * ads; proLocked stays true until pro features are recorded as unlocked. Both default to true
	 * when nothing is stored yet.
	 */
	public boolean paymentPending,proLocked;
	
	public ImageView backImage,subImage,tipImage1,tipImage2,tipImage3,tipImage4,tipImage5,promoImage;
	public AdView adView1,adView2;
	public String dietitian_info;
	public Button orderButton,consultButton,contact_us,unlockProFeatures,orderButton1,consultButton1,contact_us1,unlockProFeatures1;
	public LinearLayout adSpaceLinear1,adSpaceLinear2,Ads_cross1,Ads_cross2;
	public BillingClient billingClient;
    public MemoryCache billingHelper = new MemoryCache();
	/**
	 * keys counts back presses and is mirrored in the "MyPref" preferences under "key", so the
	 * count survives restarts. pendingAction holds one of the PENDING_ACTION values and is 0 until
	 * a purchase button is pressed.
	 */
	public int keys,pendingAction;
	public SharedPreferences MyPref,adspref,pro,payment,ashish;
	public AlertDialog appdialog1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			/*Layout for general tips for storing food activity*/
			setContentView(R.layout.activity_generaltipsforstoringfoods_liste);
				/*Instantiating the ImageView objects*/
			tipImage1		=	(ImageView) findViewById(R.id.image1);
			tipImage2		=	(ImageView) findViewById(R.id.image2);
			tipImage3		=	(ImageView) findViewById(R.id.image3);
			tipImage4		=	(ImageView) findViewById(R.id.image4);
			tipImage5		=	(ImageView) findViewById(R.id.image5);
			
			/*Setting Image as per the device resolution*/	
			 tipImage1.setBackgroundResource(R.drawable.a1_liste);
			 tipImage2.setBackgroundResource(R.drawable.a2_liste);
			 tipImage3.setBackgroundResource(R.drawable.a3_liste);
			 tipImage4.setBackgroundResource(R.drawable.a4_liste);
			 tipImage5.setBackgroundResource(R.drawable.a5_liste);
			/*.....PAYMENT.......*/
			payment=((getSharedPreferences("payment", 0)));
			// A missing "check" entry reads as true, so a fresh install is treated as not paid and
			// ads are requested below.
			paymentPending=(payment.getBoolean("check", true));
			
			
			MyPref=((getSharedPreferences("MyPref",0)));
			// The current field value is the default, and it is 0 on a new instance, so with
			// nothing stored the back-press count starts at zero.
			keys=(MyPref.getInt("key", keys));
			
			adspref=(((getSharedPreferences("my pref1", 0)))) ;
			adspref.getInt("ads",0);
				/*...PRO FEATURE LOCKED OR UNLOCKED:(true -> proLocked, false ->unlocked)...*/
			pro=(((getSharedPreferences("pro", 0))));
			proLocked=(pro.getBoolean("lock", true));


			//buttons of the two included button bars
			View include =findViewById(R.id.include);
			// The two bars use different ids for their buttons, so each bar is looked up inside
			// its own include view and each button gets its own listener below.
			orderButton=include.findViewById(R.id.order);
			consultButton=include.findViewById(R.id.consult);
			contact_us=include.findViewById(R.id.contact_us);
			unlockProFeatures=include.findViewById(R.id.unlock_pro);
			View include1=findViewById(R.id.include1);

			orderButton1=include1.findViewById(R.id.order1);
			consultButton1=include1.findViewById(R.id.consult1);
			contact_us1=include1.findViewById(R.id.contact_us1);
			unlockProFeatures1=include1.findViewById(R.id.unlock_pro1);


			ashish=getSharedPreferences("ashish",0);
			// The stored dietitian text defaults to empty; onPurchasesUpdated overwrites this
			// field with an order id and writes it back under the same key.
			dietitian_info=(ashish.getString("dietitian",""));
			ashish.getString("info","");
			ashish.getString("diet.chart","");
			ashish.getString("info1","");




			if (!proLocked)
			{
				unlockProFeatures.setBackgroundResource(R.drawable.go_to_pro_feature);
				unlockProFeatures1.setBackgroundResource(R.drawable.go_to_pro_feature);

			}
			else
			{
				unlockProFeatures.setBackgroundResource(R.drawable.unlock_pro);
				unlockProFeatures1.setBackgroundResource(R.drawable.unlock_pro);
			}
			//initialize BillingClient
			billingClient = new BillingClientImpl(null, true, this, this);

			//start setup
			billingClient.startConnection(new StoringTipsSetupListener(this));


			//set Action on Consult button
			consultButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// This only records the pending action. onPurchasesUpdated reads the value
						// later to store the order id for a dietitian consultation.
						pendingAction=PENDING_ACTION_ConsultDietitian;
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(Generaltipsforstoringfoods.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				}
			});
			consultButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try
					{
						pendingAction=PENDING_ACTION_ConsultDietitian;

					} catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(Generaltipsforstoringfoods.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				}
			});
			//set Action on order button
			orderButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// This records an order as pending; on a successful result,
						// onPurchasesUpdated writes empty diet chart entries to the "sampleuser"
						// preferences.
						pendingAction=PENDING_ACTION_Order;
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(Generaltipsforstoringfoods.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				}
			});
			orderButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try
					{
						pendingAction=PENDING_ACTION_Order;
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
						Toast.makeText(Generaltipsforstoringfoods.this,"Please add your google account",Toast.LENGTH_SHORT).show();
					}
				}
			});


			// set Action on Unlock pro Button
			unlockProFeatures.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// While locked, the click records a pro unlock as pending, so a successful
					// purchase clears the "lock" flag. Once unlocked, it opens the list of pro
					// features instead.
					if (proLocked)
					{
						try {
							pendingAction = PENDING_ACTION_ProUnlock;
						}
						catch (IllegalStateException ex) {

							ex.printStackTrace();
							Toast.makeText(Generaltipsforstoringfoods.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if(!proLocked)
					{
						Intent ob = new Intent(Generaltipsforstoringfoods.this, AllProfeatures.class);
						startActivity(ob);
					}

				}
			});
			unlockProFeatures1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (proLocked)
					{
						try
						{
							pendingAction = PENDING_ACTION_ProUnlock;
						}
						catch (IllegalStateException ex) {

							ex.printStackTrace();
							Toast.makeText(Generaltipsforstoringfoods.this, "Please add your google account", Toast.LENGTH_SHORT).show();
						}
					}
					else if(!proLocked)
					{
						Intent ob = new Intent(Generaltipsforstoringfoods.this, AllProfeatures.class);
						startActivity(ob);
					}
				}
			});
			contact_us.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
					// address, subject and body are prefilled, with the app name taken from
					// resources.
					Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:"));
					intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@healthyapps.example"});

					intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
					intent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Healthyapps.example Technical Support"+
							"\n"+	"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");

					try
					{
						// If the chooser cannot be started, the exception is caught and the click
						// has no visible effect.
						startActivity(Intent.createChooser(intent, "Send mail..."));
					}
					catch(ActivityNotFoundException e) {
					}

				}
			});
			contact_us1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:"));
					intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@healthyapps.example"});

					intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
					intent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Healthyapps.example Technical Support"+
							"\n"+	"I downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:"+"\n\n");

					try
					{
						startActivity(Intent.createChooser(intent, "Send mail..."));
					}
					catch(ActivityNotFoundException e) {
					}

				}
			});


			promoImage		=	(ImageView) 	findViewById(R.id.promo);
			subImage		=	(ImageView)		findViewById(R.id.sub);
			backImage		=	(ImageView) findViewById(R.id.back);
			Ads_cross1=	(LinearLayout) findViewById(R.id.AdsCross1);
			Ads_cross2	=	(LinearLayout) findViewById(R.id.AdsCross2);
			adSpaceLinear1	=	(LinearLayout)			 findViewById(R.id.linearads1);
			adSpaceLinear2	=	(LinearLayout)			 findViewById(R.id.linearads2);
			// Both ad containers start hidden and are shown only from onAdLoaded, so no empty
			// space appears when ads are off or fail to load.
			adSpaceLinear1.setVisibility(View.GONE);
			adSpaceLinear2.setVisibility(View.GONE);
			Ads_cross1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			Ads_cross2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			/*Setting the OnClickListener of the promo*/
			promoImage	.		setOnClickListener(new View.OnClickListener() {
				/*...Starting the GiftActivity...*/
				@Override
				public void onClick(View arg) {
					Intent intent = new Intent(Generaltipsforstoringfoods.this.getApplicationContext(), GiftActivity.class);
					startActivity(intent);
				}
			});
			
			/*On pressing the back button...*/
			backImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			
			/*garbage collection*/
			System.gc();
			Runtime.getRuntime().gc();
			
			billingHelper.clear(); 
			
			/*ads are shown only while the full version is not bought*/
			if(paymentPending)
			{
				
				// Each AdView is hidden before its request is sent; its listener reveals the view
				// and its container only once an ad has arrived.
				adView1		=	(AdView)	findViewById(R.id.adView1); 
				adView1.setVisibility(View.GONE);
				
				AdRequest adReq1=new AdRequest.Builder().build();
				adView1.loadAd(adReq1);
				adView1.setAdListener(new AdListener() 
				{
					
				
					@Override
					public void onAdLoaded() {
						adView1.setVisibility(View.VISIBLE);
						adSpaceLinear1.setVisibility(View.VISIBLE);
					}
					
				});
				adView2		=	(AdView)	findViewById(R.id.adView2); 
				adView2.setVisibility(View.GONE);
				
				AdRequest adReq2=new AdRequest.Builder().build();
				adView2.loadAd(adReq2);
				adView2.setAdListener(new AdListener() 
				{
					@Override
					public void onAdLoaded() 
					{
						adView2.setVisibility(View.VISIBLE);
						adSpaceLinear2.setVisibility(View.VISIBLE);
					}
					
					
				});
				
				
			}
				


		}
		catch (Throwable e) 
		{
			throw e;
		}
					
	}
	
	@Override
	public void onDestroy() 
	{
		// The AdViews exist only when ads were requested, hence the null checks; they are
		// destroyed before super.onDestroy().
		if (adView1 != null) adView1.destroy();
		if (adView2 != null) adView2.destroy();
		super.onDestroy();
		/*Disengaging the images from application context*/
		tipImage1.setBackgroundResource(0); 
		tipImage2.setBackgroundResource(0); 
		tipImage3.setBackgroundResource(0);
		tipImage4.setBackgroundResource(0);
		tipImage5.setBackgroundResource(0);
		
		try
		{
			// The whole app cache directory is emptied and removed, not only files written by this
			// screen; any failure is only printed.
			File dir = getCacheDir();
			deleteDir(dir);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		AppUtils.cleanUp();
		
		try
		{
			// Exceptions from this call are logged through AppUtils rather than thrown, so closing
			// the screen continues.
			PurchaseApplication.initialize();
		}
		catch(Exception e)
		{
			AppUtils.logException("Exception: ", e, "Constraints");
		}
		
	}

	/**
	 * Deletion runs depth-first, removing children before their parent because a directory must be
	 * empty to delete. It returns false at the first child that fails, leaving the rest in place,
	 * and also for null or a path that is neither a file nor a directory. Example: a cache dir
	 * holding a.tmp and sub/b.tmp deletes a.tmp, b.tmp and sub in list order, then the cache dir,
	 * and returns true.
	 */
	public static boolean deleteDir(File dir) 
	{ 
		if (dir!= null && dir.isDirectory()) 
		{ String[] children = dir.list(); for (int i = 0; i< children.length; i++) { boolean success = deleteDir(new File(dir, children[i])); if (!success) { return false; } }
			return dir.delete(); } else if(dir!= null && dir.isFile()) { return dir.delete(); } else { return false; } 
		} 
	
	@Override
	public void onStart() 
	{
		// Re-reading the stored values here lets a purchase or change made on another screen take
		// effect when the user returns.
		pro			=	((	getSharedPreferences("pro",		0)));
		proLocked	=		(	pro.getBoolean("lock", true));
		
		payment=((getSharedPreferences("payment", 0)));
		paymentPending=(payment.getBoolean("check", true));
				
		MyPref=((getSharedPreferences("MyPref",0)));
		keys=(MyPref.getInt("key", keys));
		
		adspref=(((getSharedPreferences("my pref1", 0)))) ;
		adspref.getInt("ads",0);
		super.onStart();
	}

	/*counts the back presses; from the third one on the rate dialog is shown*/
	@Override
	public void  onBackPressed()
	{
		// Trace: a stored key of 0 becomes 1 and the screen finishes; the next press gives 2 and
		// finishes; the third gives 3 and shows the dialog instead. At 3 none of the increments
		// match, so every later press shows the dialog while keys stays 3.
		if(keys==0)
		{ 
			keys=1;
			MyPref=getSharedPreferences("MyPref",0);
			SharedPreferences.Editor editor1=MyPref.edit();
			editor1.putInt("key", keys);	
			editor1.apply();
		}
		else if(keys==1)
		{
			keys=2;
			MyPref=getSharedPreferences("MyPref",0);
			SharedPreferences.Editor editor1=MyPref.edit();
			editor1.putInt("key", keys);
			editor1.apply();
		}
		else if(keys==2)
		{
			keys=3;
			MyPref=getSharedPreferences("MyPref",0);
			SharedPreferences.Editor editor1=MyPref.edit();
			editor1.putInt("key", keys);
			editor1.apply();
		}
		if(keys==3)
		{ 
			// The dialog is shown first and then its content is replaced with the rateus layout,
			// whose three buttons are looked up from the dialog. setCancelable(false) stops the
			// back key and outside taps from closing it.
			appdialog1=new AlertDialog.Builder(Generaltipsforstoringfoods.this).create();
			appdialog1.show();
			appdialog1.setContentView(R.layout.rateus);
			appdialog1.setCancelable(false);
			appdialog1.setTitle("");
			Button bawesome=(Button)appdialog1.findViewById(R.id.bawesome);
			Button breason=(Button)appdialog1.findViewById(R.id.breason);
			Button blater=(Button)appdialog1.findViewById(R.id.blater);

			bawesome.setOnClickListener(new RateAppClickListener(this));
			blater.setOnClickListener(new ResetPreferenceClickListener(this));
			breason.setOnClickListener(new StoringTipsFeedbackListener(this));

		}
		else
		{
			finish();
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		// purchase successfully delivered
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

			// query the purchases the user already owns
			Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

			// The order id of the first owned in-app purchase becomes dietitian_info, which the
			// consult branch below stores; the list must hold at least one purchase here.
			dietitian_info = purchasesResult.getPurchasesList().get(0).getOrderId();
			purchasesResult.getPurchasesList().get(0).getOrderId();

			String info, diet, info1;
			// pendingAction picks the single stored change this purchase makes. The same four
			// branches repeat in the ITEM_ALREADY_OWNED case below.
			if(pendingAction==PENDING_ACTION_INAPP) {//full version payment
				if (paymentPending) {
					// Both the stored flag and the field are cleared, so the change outlives this
					// instance and also applies right away.
					AppUtils.saveBoolean(payment, "check", false);
					paymentPending = false;
				}
			}

			else if (pendingAction==PENDING_ACTION_ProUnlock) {//pro features payment

				if(proLocked)
				{
					AppUtils.saveBoolean(pro, "lock", false);
					proLocked=false;
				}
			}
			else if (pendingAction==PENDING_ACTION_ConsultDietitian) {
				SharedPreferences.Editor ashish1 = ashish.edit();
				info = "you need to email this order number to our support team." +
						"Please press following Button to send us your order number :-";
				// The order id goes under "dietitian" and the instruction text under "info" in the
				// "ashish" preferences, and then the id is read back into the field.
				AppUtils.putStrings(ashish1,"dietitian",dietitian_info,"info",info);
				dietitian_info = ashish.getString("dietitian", " ");
				MyPref.getString("info", " ");
			}
			else if(pendingAction==PENDING_ACTION_Order) {
				info1="";diet="";
				// An order stores empty "diet.chart" and "info1" entries in a separate
				// "sampleuser" preferences file.
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart",diet,"info1",info1);
				MyPref.getString("diet.chart", "");
				MyPref.getString("info1", "");

			}
			// finish() only marks the activity to close and the code continues, so MainActivity is
			// opened and the consumption loop below still runs.
			finish();
			Intent intent = new Intent(getApplicationContext(),MainActivity.class);
			startActivity(intent);
			// Only purchases in the PURCHASED state are consumed, each asynchronously with its own
			// listener; consuming an in-app product lets it be bought again.
			for (Purchase purchase : purchases) {
				if (purchase.getPurchaseState() ==
						Purchase.PurchaseState.PURCHASED) {
					String token = purchase.getPurchaseToken();
					ConsumeParams consumeParams =
							ConsumeParams.newBuilder()
									.setPurchaseToken(token)
									.build();
					final ConsumeResponseListener listener = new GeneraltipsStateListener(this);
					billingClient.consumeAsync(consumeParams,listener);
				}
			}
		}
		// purchase cancelled by the user
		else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
		}
		// item already owned
		else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
			// Already owned: this makes the same stored changes as a success, but the screen stays
			// open and nothing is consumed. The consult branch stores whatever dietitian_info
			// currently holds, since no purchase query runs here.
			if(pendingAction==PENDING_ACTION_INAPP) {
				if (paymentPending) {
					AppUtils.saveBoolean(payment, "check", false);
					paymentPending = false;
				}
			}
			else if (pendingAction==PENDING_ACTION_ProUnlock) {

				if(proLocked)
				{
					AppUtils.saveBoolean(pro, "lock", false);
					proLocked=false;
				}
			}
			else if (pendingAction==PENDING_ACTION_ConsultDietitian) {
				SharedPreferences.Editor ashish1 = ashish.edit();
				String info = "you need to email this order number to our support team." +
						"Please press following Button to send us your order number :-";
				AppUtils.putStrings(ashish1,"dietitian",dietitian_info,"info",info);
				dietitian_info = ashish.getString("dietitian", " ");
				MyPref.getString("info", " ");
			}
			else if(pendingAction==PENDING_ACTION_Order) {
				String info1="";String diet="";
				AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart",diet,"info1",info1);
				MyPref.getString("diet.chart", "");
				MyPref.getString("info1", "");
			}
		}
	}
}
