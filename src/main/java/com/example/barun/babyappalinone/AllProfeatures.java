/*
 * Lists pro categories from a string array and, while the "lock" flag in the "pro" preferences is
 * false, opens Pro_list with the tapped row's position as the int extra "pro_val". The flag
 * defaults to true and is reread in onCreate and onStart. d, the method this class implements for
 * i, clears it when billingResult.a is 0 or 7. As in the other screens, the activity passes itself
 * twice to a new b_2 and hands a ProSetupHandler to its e method. On 0, d relaunches this activity
 * and sends each purchase whose b() is 1 to billingClient.a with a ProStatusListener. The about
 * icon opens About, and the unlock button, hidden in onCreate, would open Contact_pro.
 */
package com.example.barun.babyappalinone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import app.callbacks.ProSetupHandler;
import app.callbacks.ProStatusListener;

import com.OneLife2Care.KidsHealthDiet.R;

import java.util.List;

public class AllProfeatures extends Activity implements i {
    public ListView proListview;
    public ProFeatureAdapter proAdapter;
    /**
     * Cached "lock" value; true, which is also the default when the key is absent, makes every row
     * tap do nothing.
     */
    public boolean locked;
    /**
     * A row's position is both its index into this array for the label and the "pro_val" it sends,
     * so reordering R.array.procategory changes which value each label sends.
     */
    public String[] categories;
    public ImageView back, about;
    public Button unlockButton;
    public SharedPreferences sharedPreferences;
    /**
     * Built in onCreate with this activity passed twice; d uses it to submit purchase tokens.
     */
    public a_2 billingClient;

    /**
     * Same branching as in About but on the "lock" key of the "pro" file. On 0 it unlocks, closes
     * and relaunches this screen; on 1 it does nothing; on 7 it only unlocks. Other values are
     * ignored.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {

        switch (billingResult.a) {
            case 0:
                // The write is skipped when locked is already false, so a repeated 0 does not
                // write the preference again.
                if (locked) {
                    sharedPreferences.edit().putBoolean("lock", false).apply();
                    locked = false;
                }
                // finish() followed by starting AllProfeatures swaps this instance for a new one,
                // whose onCreate reads locked as false and so lets row taps through; the loop
                // below still runs in the old instance.
                finish();
                Intent intent = new Intent(this, AllProfeatures.class);
                startActivity(intent);

                for (h purchase : purchases) {
                    // state 1: the purchase is complete and gets consumed
                    switch (purchase.b()) {
                        case 1:
                            String purchaseToken = purchase.c();
                            // A null token throws before billingClient.a is called, and purchases
                            // later in the list are skipped.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            f consumeParams = new f();
                            consumeParams.a = purchaseToken;
                            // A new listener bound to this activity is created for each purchase
                            // sent.
                            ProStatusListener consumeResponseListener = new ProStatusListener(this);
                            billingClient.a(consumeParams, consumeResponseListener);
                            break;
                    }
                }
                break;
            case 1:
                break;
            case 7:
                if (locked) {
                    sharedPreferences.edit().putBoolean("lock", false).apply();
                    locked = false;
                }

                break;

        }
    }

    /**
     * Loads the flag and the category labels, binds the list to ProFeatureAdapter, wires the back,
     * about and unlock views, starts the b_2 setup and installs the row click handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_list);
        // Uses the "pro" file and "lock" key, the same pair Contact_pro reads and writes; About
        // uses a different file and key, so the two flags move independently in this code.
        sharedPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        locked = sharedPreferences.getBoolean("lock", true);

        categories = getResources().getStringArray(R.array.procategory);
        proListview = findViewById(R.id.pro_list);
        back = findViewById(R.id.back);
        about = findViewById(R.id.about);
        unlockButton = findViewById(R.id.probtn);
        // Nothing in this class makes the button visible again.
        unlockButton.setVisibility(View.GONE);
        proAdapter = new ProFeatureAdapter(AllProfeatures.this, R.layout.activity_main, categories);


        proListview.setAdapter(proAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllProfeatures.this, About.class);
                startActivity(intent);
            }
        });
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AllProfeatures.this, Contact_pro.class);
                startActivity(intent);
            }
        });

        // The activity is passed as both the third and fourth arguments; d above is its
        // implementation of i.
        billingClient = new b_2(null, true, this, this);

        billingClient.e(new ProSetupHandler(this));

        // The i parameter is the tapped row's position. Every case from 0 to 31 sends that same
        // number as "pro_val", so the switch works as an identity map guarded by locked.
        proListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // While locked, this branch is empty, so the tap neither navigates nor
                        // shows any message.
                        if (locked) {

                        } else {
                            // locked is read at tap time, so a value refreshed by onStart takes
                            // effect without rebuilding the list.
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            // putExtra with an int stores an int extra, so Pro_list must read
                            // "pro_val" as an int; for the first row that value is 0.
                            intent.putExtra("pro_val", 0);
                            startActivity(intent);
                        }
                        break;

                    // Example: tapping the second label of procategory opens Pro_list with
                    // "pro_val" 1.
                    case 1:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 1);
                            startActivity(intent);
                        }
                        break;


                    case 2:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 2);
                            startActivity(intent);
                        }
                        break;

                    case 3:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 3);
                            startActivity(intent);
                        }
                        break;


                    // Position 4, the fifth label, sends 4; the pattern is the same for every row.
                    case 4:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 4);
                            startActivity(intent);
                        }
                        break;

                    case 5:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 5);
                            startActivity(intent);
                        }
                        break;

                    case 6:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 6);
                            startActivity(intent);
                        }
                        break;

                    case 7:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 7);
                            startActivity(intent);
                        }
                        break;

                    case 8:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 8);
                            startActivity(intent);
                        }
                        break;

                    case 9:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 9);
                            startActivity(intent);
                        }
                        break;

                    // Tapping the eleventh row sends 10 to Pro_list.
                    case 10:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 10);
                            startActivity(intent);
                        }
                        break;

                    case 11:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 11);
                            startActivity(intent);
                        }
                        break;

                    case 12:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 12);
                            startActivity(intent);
                        }
                        break;

                    case 13:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 13);
                            startActivity(intent);
                        }
                        break;

                    case 14:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 14);
                            startActivity(intent);
                        }
                        break;

                    case 15:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 15);
                            startActivity(intent);
                        }
                        break;

                    // Row 16 sends 16 under the same lock check.
                    case 16:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 16);
                            startActivity(intent);
                        }
                        break;

                    case 17:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 17);
                            startActivity(intent);
                        }
                        break;

                    case 18:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 18);
                            startActivity(intent);
                        }
                        break;

                    case 19:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 19);
                            startActivity(intent);
                        }
                        break;

                    case 20:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 20);
                            startActivity(intent);
                        }
                        break;

                    case 21:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 21);
                            startActivity(intent);
                        }
                        break;

                    // Position 22 sends 22.
                    case 22:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 22);
                            startActivity(intent);
                        }
                        break;

                    case 23:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 23);
                            startActivity(intent);
                        }
                        break;

                    case 24:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 24);
                            startActivity(intent);
                        }
                        break;

                    case 25:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 25);
                            startActivity(intent);
                        }
                        break;

                    case 26:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 26);
                            startActivity(intent);
                        }
                        break;

                    case 27:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 27);
                            startActivity(intent);
                        }
                        break;

                    case 28:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 28);
                            startActivity(intent);
                        }
                        break;

                    case 29:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 29);
                            startActivity(intent);
                        }
                        break;

                    case 30:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 30);
                            startActivity(intent);
                        }
                        break;

                    // 31 is the highest handled position. If procategory held 40 labels, rows 32
                    // to 39 would still be drawn, but tapping them would match no case and do
                    // nothing.
                    case 31:
                        if (locked) {

                        } else {
                            Intent intent = new Intent(AllProfeatures.this, Pro_list.class);
                            intent.putExtra("pro_val", 31);
                            startActivity(intent);
                        }
                        break;
                }

            }
        });
    }
    /**
     * Rereads the flag whenever the screen comes back, for example after Contact_pro's d has
     * written "lock" as false in the same file.
     */
    @Override
    public void onStart() {
        super.onStart();
        sharedPreferences = getSharedPreferences("pro", MODE_PRIVATE);
        locked = sharedPreferences.getBoolean("lock", true);
    }


    /**
     * An inner class, so getView can use the activity's getLayoutInflater() and its categories
     * array.
     */
    public class ProFeatureAdapter extends ArrayAdapter<String> {

        public ProFeatureAdapter(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row from R.layout.list_item, with no parent passed.
            View mView = getLayoutInflater().inflate(R.layout.list_item, null);
            TextView textView = mView.findViewById(R.id.names);
            ImageView imageView = mView.findViewById(R.id.icon);
            ImageView lockView = mView.findViewById(R.id.pro);
            // Every row gets the same profeatures icon; only the text differs, taken from
            // categories at the row's position.
            imageView.setImageResource(R.drawable.profeatures);
            textView.setText(categories[position]);
            return mView;
        }
    }
}
