package com.example.barun.babyappalinone;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.OneLife2Care.KidsHealthDiet.R;

import b.b.k.k;
import c.a.a.a.i;

/**
 * Screen base holding the per-category title arrays and the lock, key and ad-count state;
 * ListItemAdapter reads these fields when it draws each row.
 */
public class App_Activity extends k implements
i {

    /**
     * Read from the "ads" entry of the "my pref1" file on every resume, and 0 when nothing is
     * stored.
     */
    public int adCount ;
    /**
     * Chooses which switch branch ListItemAdapter draws. It is read on each getView call, not when
     * the adapter is built, so changing it changes how rows look the next time the list redraws
     * them.
     */
    public int selectedCategory;
    public SharedPreferences appPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    /**
     * Reloaded on each resume from the "key" entry of "MyPref". The current value is the fallback,
     * so a missing entry leaves it unchanged, which is 0 before any value has been stored.
     */
    public int savedKey;
    /**
     * True while the pro badge should show. The default in preferences is true, so an install with
     * no stored "lock" entry counts as locked.
     */
    public boolean isLocked;

    public String[] topic10Titles;
    public String[] asthmaSubtitles;
    public String[] coldTitles;
    public String[] constipationTitles;
    public String[] lactoseTopics;
    public String[] earTitles;
    public String[] rashTitles;
    public String[] bronchitisTitles;
    public String[] chickenpoxTitles;
    public String[] obesityTitles;
    public String[] arthritisTitles;
    public String[] menuTitles;
    public String[] extraTitles;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The transition is set in onStart, so it runs both on first launch and each time the screen
     * returns to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.in_back, R.anim.out_back);
    }

    /**
     * Preferences are read again on every resume, so a lock or key value that another screen saves
     * takes effect when the user comes back here. Rows already on screen keep their old badge
     * until the list draws them again.
     */
    @Override
    public void onResume() {

        // Only an explicit false stored under "lock" in the "pro" file unlocks. A missing file or
        // entry leaves isLocked true.
        paymentPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        isLocked  = paymentPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentPrefs.getBoolean("check", true);
        appPrefs = getSharedPreferences("MyPref", 0);
        // The default passed here is the field's own value, so an absent "key" entry keeps
        // whatever savedKey held before this resume rather than resetting it.
        savedKey = appPrefs.getInt("key", savedKey);
        adPrefs = getSharedPreferences("my pref1", 0);
        adCount = adPrefs.getInt("ads",0);

        // All fields are filled before the superclass resume runs. Anything that reacts to resume
        // therefore already sees the fresh values.
        super.onResume();
    }


    /**
     * Non-static inner class, so each row can reach the activity's getLayoutInflater and its
     * category arrays and flags. It must be created with an App_Activity instance.
     */
    public class ListItemAdapter extends ArrayAdapter<String> {

        /**
         * The items array sets only how many rows the list has (getCount). The text shown comes
         * from the selected category's arrays, so items must not be longer than that category's
         * title and icon arrays.
         */
        public ListItemAdapter(Context context, int resource, String[] items) {
            super(context, resource, items);
        }

        /**
         * Builds one row from selectedCategory and pos. A pos at or beyond the length of the
         * category's title or icon array throws ArrayIndexOutOfBoundsException. If
         * selectedCategory is outside 0 to 31, no branch matches, no text or icon is set, and the
         * badge stays hidden.
         */
        @Override
        public View getView(int pos, View myview, ViewGroup parent) {
            // A fresh row is inflated on every call and myview is never reused. Each row therefore
            // starts from the layout's defaults, and nothing from an earlier position carries
            // over.
            View view = getLayoutInflater().inflate(R.layout.list_item,
                    null);
            TextView names = (TextView) view.findViewById(R.id.names);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.icon);
            ImageView ivpro = (ImageView) view.findViewById(R.id.pro);
            // The badge starts hidden, and a branch below shows it only when isLocked is set and
            // pos falls in that category's range. Unlocked users never see it.
            ivpro.setVisibility(View.GONE);
            // Badges are tied to positions, not to entries. Inserting a title before a range moves
            // the badge onto a different item, so the bounds here must change whenever an array is
            // reordered. For example, in category 0 rows 10 to 14 are badged: a 15-row list shows
            // five badges while locked, and a 12-row list shows only rows 10 and 11.
            ivpro.setImageResource(R.drawable.pro);
            // The last entries of each category show the pro badge while locked
            switch (selectedCategory) {
                // Title and icon arrays are indexed with the same pos, so entry n of each array
                // must describe the same topic.
                case 31:
                    names.setText(lactoseTopics[pos]);
                    ivIcon.setImageResource(B0[pos]);
                    if (pos == 6 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 7 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 8 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 30:
                    names.setText(extraTitles[pos]);
                    ivIcon.setImageResource(z0[pos]);
                    if (pos == 6 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 7 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 8 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 29:
                    names.setText(arthritisTitles[pos]);
                    ivIcon.setImageResource(x0[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 28:
                    names.setText(obesityTitles[pos]);
                    ivIcon.setImageResource(v0[pos]);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 27:
                    names.setText(chickenpoxTitles[pos]);
                    ivIcon.setImageResource(t0[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 26:
                    names.setText(bronchitisTitles[pos]);
                    ivIcon.setImageResource(r0[pos]);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 25:
                    names.setText(rashTitles[pos]);
                    ivIcon.setImageResource(p0[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 24:
                    names.setText(m0[pos]);
                    ivIcon.setImageResource(n0[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 23:
                    names.setText(k0[pos]);
                    ivIcon.setImageResource(l0[pos]);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    names.setText(earTitles[pos]);
                    ivIcon.setImageResource(j0[pos]);
                    if (pos == 7 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 8 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 21:
                    names.setText(g0[pos]);
                    ivIcon.setImageResource(h0[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    names.setText(e0[pos]);
                    ivIcon.setImageResource(f0[pos]);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 16 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 17 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 19:
                    names.setText(c0[pos]);
                    ivIcon.setImageResource(d0[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    names.setText(a0[pos]);
                    ivIcon.setImageResource(b0[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 17:
                    names.setText(Y[pos]);
                    ivIcon.setImageResource(Z[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    names.setText(W[pos]);
                    ivIcon.setImageResource(X[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    names.setText(constipationTitles[pos]);
                    ivIcon.setImageResource(V[pos]);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 16 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 17 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    names.setText(coldTitles[pos]);
                    ivIcon.setImageResource(T[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    names.setText(menuTitles[pos]);
                    ivIcon.setImageResource(R[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    names.setText(asthmaSubtitles[pos]);
                    ivIcon.setImageResource(P[pos]);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 16 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    names.setText(M[pos]);
                    ivIcon.setImageResource(N[pos]);
                    // Badge bounds run up to 32 here, so rows 26 to 32 are only all badged if the
                    // list has at least 33 entries.
                    if (pos == 26 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 27 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 28 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 29 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 30 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 31 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 32 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    names.setText(topic10Titles[pos]);
                    ivIcon.setImageResource(L[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    names.setText(I[pos]);
                    ivIcon.setImageResource(J[pos]);
                    if (pos == 8 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    names.setText(G[pos]);
                    ivIcon.setImageResource(H[pos]);
                    // Rows 30 to 34 are badged, which needs at least 35 entries in both arrays for
                    // every badge to appear.
                    if (pos == 30 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 31 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 32 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 33 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 34 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    names.setText(E[pos]);
                    ivIcon.setImageResource(F[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    names.setText(C[pos]);
                    ivIcon.setImageResource(D[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    names.setText(A[pos]);
                    ivIcon.setImageResource(B[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    names.setText(y[pos]);
                    ivIcon.setImageResource(z[pos]);
                    // Rows 21 to 26 are badged, so this category's arrays need 27 entries for the
                    // whole badged range to appear.
                    if (pos == 21 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 22 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 23 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 24 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 25 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 26 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    names.setText(w[pos]);
                    ivIcon.setImageResource(x[pos]);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 16 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 17 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    names.setText(u[pos]);
                    ivIcon.setImageResource(v[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    names.setText(s[pos]);
                    ivIcon.setImageResource(t[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    names.setText(q[pos]);
                    ivIcon.setImageResource(r[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
            }

            return view;
        }
    }
}
