/*
 * Shows a screen whose unlock buttons, banner ads and back-key behaviour depend on flags kept in
 * SharedPreferences, and which updates those flags when a result reaches d. onCreate and onStart
 * read the "pro" lock flag, the "payment" check flag and the "MyPref" back-press counter into
 * fields. The button listeners only record a code in pendingAction, and d later uses that code to
 * choose which flag to clear or which strings to store. A result code of 0 also closes this
 * screen, opens MainActivity and passes qualifying entries of the list back to billingClient.
 * onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Cavity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners4.SpaceStateListener;
import app.ui.listeners4.SpaceOpenAppListener;
import app.ui.listeners4.SpaceResetListener;
import app.ui.listeners4.SpaceMailListener;
import app.ui.listeners4.SpaceBillingListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

public class SpaceMaintainers extends Activity implements i {
    
    /**
     * Built in onCreate; d calls its c and a methods, so it has to be assigned before any result
     * reaches d.
     */
    public a_2 billingClient;
    /**
     * Set to 1, 3 or 4 by the button listeners before a result arrives; d switches on it, and the
     * default 0 matches none of its cases.
     */
    public int pendingAction;
    /**
     * Mirrors "check" in the "payment" prefs, defaulting to true; onCreate loads the two banner
     * ads only while it is true.
     */
    public boolean paymentChecked;
    /**
     * Mirrors "lock" in the "pro" prefs, defaulting to true; once false, the unlock buttons show
     * other artwork and open AllProfeatures instead of recording action 1.
     */
    public boolean proLocked;
    /**
     * Loaded from "dietitian" in the "ashish" prefs in onCreate, and replaced in d only when the
     * result code is 0.
     */
    public String orderNumber;
    /**
     * The first four come from the layout included as R.id.include and the next four from
     * R.id.include1; each button in the second set gets the same listener as its twin in the
     * first.
     */
    public Button contactUsButton, consultButton, orderButton, unlockProButton;
    public Button contactUs1Button, consult1Button, order1Button, unlockPro1Button;
    /**
     * onStart reopens most of these so that values written while another activity was in front are
     * picked up again.
     */
    public SharedPreferences proPrefs,paymentPrefs, appPrefs, consultPrefs,adPrefs;
    public AlertDialog rateDialog;
    /**
     * Back-press count stored under "key" in "MyPref"; onBackPressed raises it by one up to 3 and
     * leaves it there.
     */
    public int promptCount;
    public ImageView  subImage, promoImage,backImage, headerImage;
    public AdView topAdView, bottomAdView;
    /**
     * Created with the activity and cleared in onCreate just before the ads are requested.
     */
    public MemoryCache adHelper = new MemoryCache();
    public LinearLayout  adsLayout1, adsLayout2;
    public LinearLayout adsCross1Layout, adsCross2Layout;
    /**
     * The switch on billingResult.a handles codes 0 and 7 and ignores every other code. Both
     * handled codes run the same pendingAction switch. Only code 0 refreshes orderNumber first,
     * then finishes this screen, starts MainActivity and walks the purchases list.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        // 0: purchase succeeded, 7: item already owned
        switch (billingResult.a) {
            case 0:
                // Only this branch refreshes orderNumber, so for code 7 the case 3 below stores
                // whatever orderNumber already held, such as the value read from "dietitian" in
                // onCreate.
                h.a_2 result = billingClient.c("inapp");
                orderNumber = result.a.get(0).a();
                String purchaseDate = result.a.get(0).a();
               // The update depends on the last button pressed, not on the contents of purchases.
               switch (pendingAction) {
                    
                    case 2:
                        // Writing false to "check" means the next onCreate skips loading both ads.
                        if (paymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs,"check", false);
                            paymentChecked = false;
                        }
                        break;

                    case 1:
                        // Clearing the field as well as the stored "lock" makes the unlock buttons
                        // open AllProfeatures at once, without waiting for onStart.
                        if (proLocked) {
                            AppUtils.saveBoolean(proPrefs,"lock", false);
                            proLocked = false;
                        }
                        break;

                    case 3:
                        // Saves the order number under "dietitian" and a fixed instruction text
                        // under "info" in the "ashish" prefs; here putStrings receives an editor,
                        // while case 4 passes the SharedPreferences itself.
                        AppUtils.putStrings(consultPrefs.edit(),"dietitian", orderNumber, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        // orderNumber is read back from the prefs so that it matches what was
                        // stored.
                        orderNumber = consultPrefs.getString("dietitian", " ");
                        String orderDate = appPrefs.getString("info", " ");
                        break;

                    case 4:
                        // Empties "diet.chart" and "info1" in the "ashish" prefs, the same keys
                        // onCreate reads.
                        AppUtils.putStrings(consultPrefs,"diet.chart", "","info1","");
                        String orderNumber1 = appPrefs.getString("diet.chart", "");
                        String orderDate1 = appPrefs.getString("info1", "");
                        break;
                }
                // finish() only schedules the close, so MainActivity still starts and the loop
                // below still runs; this screen is not left on the back stack beneath
                // MainActivity.
                finish();
                Intent splashscr = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(splashscr);
                // Each entry whose b() returns 1 has its c() value placed in a new f and handed to
                // billingClient.a with a SpaceStateListener. A null c() throws
                // IllegalArgumentException, which stops the loop and skips the remaining entries.
                for (h purchase : purchases) {
                    if (purchase.b() == 1) {
                        String purchaseTokenStrr = purchase.c();
                        if (purchaseTokenStrr == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumerParams = new f();
                        consumerParams.a = purchaseTokenStrr;
                        billingClient.a(consumerParams, new SpaceStateListener(this));
                    }
                }
                break;
            // Makes the same flag and prefs updates as code 0, but keeps the existing orderNumber,
            // leaves the screen open and passes nothing back to billingClient.
            case 7:

                switch (pendingAction) {
                    
                    case 2:
                        if (paymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs,"check", false);
                            paymentChecked = false;
                        }
                        break;

                    case 1:
                        if (proLocked) {
                            AppUtils.saveBoolean(proPrefs,"lock", false);
                            proLocked = false;
                        }
                        break;

                    case 3:
                        AppUtils.putStrings(consultPrefs.edit(),"dietitian", orderNumber, "info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        orderNumber = consultPrefs.getString("dietitian", " ");
                        String orderDate = appPrefs.getString("info", " ");
                        break;

                    case 4:
                        AppUtils.putStrings(consultPrefs,"diet.chart", "","info1","");
                        String orderNumber1 = appPrefs.getString("diet.chart", "");
                        String orderDate1 = appPrefs.getString("info1", "");
                        break;
                }
                break;
        }
    }
    /**
     * Counts presses up to 3, and only the press that reaches 3 shows the dialog instead of
     * calling finish(). Trace from 0: the first press stores 1 and closes, the second stores 2 and
     * closes, and the third stores 3 and shows the dialog. Later presses find 3, change nothing
     * and show the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (promptCount == 0) {
            promptCount = 1;
            appPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
            // apply() updates the in-memory prefs at once and writes to disk in the background, so
            // the count survives the finish() that follows.
            SharedPreferences.Editor editor1 = appPrefs.edit();
            editor1.putInt("key", promptCount);
            editor1.apply();
        } else if (promptCount == 1) {
            promptCount = 2;
            appPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = appPrefs.edit();
            editor1.putInt("key", promptCount);
            editor1.apply();
        } else if (promptCount == 2) {
            promptCount = 3;
            appPrefs= getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = appPrefs.edit();
            editor1.putInt("key", promptCount);
            editor1.apply();
        }
        if (promptCount == 3){
            // show() comes before setContentView because an AlertDialog builds its own content
            // when first shown, which would replace a layout set earlier.
            rateDialog = new AlertDialog.Builder(SpaceMaintainers.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Because the dialog is not cancelable, the back key and outside taps leave it open,
            // so only its three buttons act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) rateDialog.findViewById(R.id.breason);
            Button bLater = (Button) rateDialog.findViewById(R.id.blater);
            bAwesome.setOnClickListener(new SpaceOpenAppListener(this));
            bLater.setOnClickListener(new SpaceResetListener(this));
            bReason.setOnClickListener(new SpaceMailListener(this));
        }else{
            finish();
        }

    }

    /**
     * Reads the stored flags and strings, wires both button sets, creates billingClient, and
     * requests the banner ads only when paymentChecked is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_maintainers);
        headerImage = findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.a3_cavity);

        paymentPrefs=  getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        appPrefs=  getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on a fresh instance, is the default, so a missing "key"
        // leaves the counter at 0.
        promptCount = appPrefs.getInt("key", promptCount);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        int adCheck = adPrefs.getInt("ads",0);
        proPrefs= getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        orderButton=findViewById(R.id.include).findViewById(R.id.order);
        consultButton=findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order1Button=findViewById(R.id.include1).findViewById(R.id.order1);
        consult1Button=findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1Button=findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockPro1Button=findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        consultPrefs= getSharedPreferences("ashish",MODE_PRIVATE);
        orderNumber= consultPrefs.getString("dietitian", "");
        String orderDate= consultPrefs.getString("info", "");
        String orderNumber1 = consultPrefs.getString("diet.chart", "");
        String orderDate1 = consultPrefs.getString("info1", "");


        // The artwork follows proLocked as read here; onStart refreshes the field but not these
        // backgrounds.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockPro1Button.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockPro1Button.setBackgroundResource(R.drawable.unlock_pro);
        }

        // d uses billingClient in case 0 and in its loop, so it must be created here, before any
        // result can arrive.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new SpaceBillingListener(this));
        // Records action 3, which makes d save the order number and instruction text;
        // consult1Button below does the same.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ill) {
                    ill.printStackTrace();
                    Toast.makeText(SpaceMaintainers.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException ill) {
                    ill.printStackTrace();
                    Toast.makeText(SpaceMaintainers.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Records action 4, which makes d empty the "diet.chart" and "info1" keys; order1Button
        // below does the same.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                   
                } catch (IllegalStateException ill) {
                    ill.printStackTrace();
                    Toast.makeText(SpaceMaintainers.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        order1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                  
                } catch (IllegalStateException ill) {
                    ill.printStackTrace();
                    Toast.makeText(SpaceMaintainers.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, a press only records action 1 for d. Once proLocked is false, whether read
        // in onCreate or onStart or cleared by d, the press opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                        
                    } catch (IllegalStateException ill) {
                        ill.printStackTrace();
                        Toast.makeText(SpaceMaintainers.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!proLocked) {

                        Intent i = new Intent(SpaceMaintainers.this, AllProfeatures.class);
                        startActivity(i);


                    }
                }
            }
        });
        unlockPro1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                       
                    } catch (IllegalStateException ill) {
                        ill.printStackTrace();
                        Toast.makeText(SpaceMaintainers.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!proLocked) {
                        Intent i = new Intent(SpaceMaintainers.this, AllProfeatures.class);
                        startActivity(i);
                    }
                }
            }
        });
        // Builds an ACTION_SENDTO mailto intent whose subject and body include R.string.app_name
        // and shows a chooser. If no app can handle it, the ActivityNotFoundException is ignored
        // and nothing appears.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailAddress = "support@helpdesk.example";
                String subject = "User Enquiry From App: "  + getResources().getString(R.string.app_name);
                String message = "Dear helpdesk.example Technical Support\n" + "I downloaded your App " +
                        getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n";
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });
        // Sends the same mail intent as contactUsButton, for the second button set.
        contactUs1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailAddress = "support@helpdesk.example";
                String subject = "User Enquiry From App: "  + getResources().getString(R.string.app_name);
                String message = "Dear helpdesk.example Technical Support\n" + "I downloaded your App " +
                        getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n";
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });
        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        adsCross1Layout =findViewById(R.id.AdsCross1);
        adsCross2Layout =findViewById(R.id.AdsCross2);
        adsLayout1 =findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded below, so a
        // failed or skipped load leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 =findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        }
        });


        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens GiftActivity and keeps this screen on the back stack.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent splashscr = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(splashscr);
            }
        });
        // Goes through onBackPressed so the on-screen back arrow advances the same counter as the
        // system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpaceMaintainers.this.onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
       adHelper.clear();
        // When "check" is false, no AdView is looked up, and topAdView and bottomAdView stay null,
        // which is why onDestroy tests them for null.
        if(paymentChecked) {

            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder topAdRequest = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            topAdView.loadAd(new AdRequest(topAdRequest));
            // The listener is attached after loadAd but still receives onAdLoaded, because the
            // load completes later and asynchronously.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder bottomAdRequest = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            bottomAdView.loadAd(new AdRequest(bottomAdRequest));
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

        
    }

    /**
     * The ads are destroyed before super.onDestroy. Failures while deleting the cache are printed,
     * and the exception from the last try block is logged, so neither ends onDestroy.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Resource id 0 removes the header's background drawable.
        headerImage.setBackgroundResource(0);
        try{
            // The cache directory itself is passed, so the directory is removed along with its
            // contents when every deletion succeeds.
            deleteRecursive(getCacheDir()); 
        }catch (Exception ex){
            ex.printStackTrace();
        }
        
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws a NullPointerException, which is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
        
    }
    /**
     * Deletes depth-first: children go before their parent, and the first failure returns false at
     * once, leaving the rest in place. A null path, or one that is neither a file nor a directory,
     * returns false. Example: for dir holding a.txt and sub/b.txt, each child is handled in list()
     * order, with sub/b.txt deleted before sub, and dir is deleted last, returning true.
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
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Rereads the lock, payment and counter values before super.onStart so the listeners and d use
     * values stored while another activity was in front; button artwork and ads set in onCreate
     * are not redone.
     */
    @Override
    public void onStart() {
        proPrefs=  getSharedPreferences("pro",MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs=  getSharedPreferences("payment",MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        appPrefs=  getSharedPreferences("MyPref", MODE_PRIVATE);
        // promptCount serves as its own default, so a missing key keeps the in-memory count.
        promptCount = appPrefs.getInt("key", promptCount);
        adPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        int adCheck = adPrefs.getInt("ads",0);
        super.onStart();
    }
}
