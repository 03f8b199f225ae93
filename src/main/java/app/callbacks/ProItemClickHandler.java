/*
 * Wires the pro feature list once the product query answers with field a equal to 0 and a non-null
 * list. Each of the 32 rows, positions 0 to 31, makes the same choice at tap time. While the
 * activity's locked flag is true it starts a purchase for element 0 of the returned list;
 * otherwise it opens Pro_list with pro_val equal to the position. Because locked is read on every
 * tap, ProStatusListener clearing it takes effect on the next tap without setting the listener
 * again. Taps past position 31 do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import c.a.a.a.BillingFlowParams;
import c.a.a.a.BillingResult;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.Pro_list;

import java.util.List;

/**
 * Serves as the response listener for a product query on the AllProfeatures screen, reaching that
 * screen's list, billing client and locked flag through the activity field.
 */
public class ProItemClickHandler implements SkuDetailsResponseListener {

    public ProItemClickHandler(AllProfeatures activity) {
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // When field a is not 0 or the list is null, no item listener is set, so taps run whatever
        // listener the list already had, if any.
        if(billingResult.a == 0){
            if (skuDetailsList != null) {
                // The anonymous listener keeps this call's skuDetailsList, so element 0 must exist
                // whenever a locked row is tapped.
                activity.proListview.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Shared Intent variable for cases 1 to 31; case 0 uses its own
                                // local named ad instead, with the same effect.
                                Intent ageList;
                                // Unlike the main menu there is no offset: pro_val always equals
                                // the tapped position.
                                switch (position) {
                                    // Position 0, locked: starts the purchase flow. Unlocked:
                                    // opens Pro_list with pro_val 0.
                                    case 0: {
                                        // locked is read here on each tap rather than copied when
                                        // the listener was set, so a later unlock changes what the
                                        // next tap does.
                                        if (activity.locked) {
                                            // Every locked row builds the same flow params from
                                            // element 0, so all 32 rows sell one product whichever
                                            // row was tapped.
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            Intent ad = new Intent(activity, Pro_list.class);
                                            ad.putExtra("pro_val", 0);
                                            activity.startActivity(ad);
                                        }
                                        // Without this break, a tap on row 0 would also run row
                                        // 1's branch.
                                        break;
                                    }
                                    // Position 1, unlocked, sends pro_val 1; locked, it starts the
                                    // same purchase as row 0.
                                    case 1: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            // This reuses the shared ageList variable; each case
                                            // assigns it a new Intent before use, so no extras
                                            // carry over.
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 1);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 2: locked buys element 0; unlocked sends pro_val 2.
                                    case 2: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 2);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 3: unlocked sends pro_val 3 to Pro_list.
                                    case 3: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 3);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 4: unlocked sends pro_val 4; the locked branch does
                                    // not depend on the position.
                                    case 4: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 4);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 5: unlocked sends pro_val 5.
                                    case 5: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 5);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 6: unlocked sends pro_val 6.
                                    case 6: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 6);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 7: unlocked sends pro_val 7. After
                                    // ProStatusListener clears locked, a tap here opens Pro_list
                                    // instead of the purchase flow.
                                    case 7: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 7);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 8: unlocked sends pro_val 8.
                                    case 8: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 8);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 9: unlocked sends pro_val 9.
                                    case 9: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 9);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 10: unlocked sends pro_val 10.
                                    case 10: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 10);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 11: unlocked sends pro_val 11.
                                    case 11: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 11);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 12: locked starts the purchase for element 0;
                                    // unlocked opens Pro_list with pro_val 12.
                                    case 12: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 12);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 13: unlocked sends pro_val 13.
                                    case 13: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 13);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 14: unlocked sends pro_val 14.
                                    case 14: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 14);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 15: unlocked sends pro_val 15, the midpoint of the
                                    // 0 to 31 range.
                                    case 15: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 15);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 16: unlocked sends pro_val 16.
                                    case 16: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 16);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 17: unlocked sends pro_val 17.
                                    case 17: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 17);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 18: unlocked sends pro_val 18.
                                    case 18: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 18);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 19: unlocked sends pro_val 19.
                                    case 19: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 19);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 20: unlocked sends pro_val 20.
                                    case 20: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 20);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 21: unlocked sends pro_val 21.
                                    case 21: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 21);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 22: unlocked sends pro_val 22.
                                    case 22: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 22);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 23: unlocked sends pro_val 23.
                                    case 23: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 23);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 24: unlocked sends pro_val 24.
                                    case 24: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 24);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 25: unlocked sends pro_val 25.
                                    case 25: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 25);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 26: unlocked sends pro_val 26.
                                    case 26: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 26);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 27: unlocked sends pro_val 27.
                                    case 27: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 27);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 28: unlocked sends pro_val 28.
                                    case 28: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 28);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 29: unlocked sends pro_val 29.
                                    case 29: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 29);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 30: unlocked sends pro_val 30.
                                    case 30: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 30);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                    // Position 31 is the last handled row: unlocked it sends
                                    // pro_val 31, so Pro_list receives values 0 through 31.
                                    case 31: {
                                        if (activity.locked) {
                                            BillingFlowParams flowParams = new BillingFlowParams.Builder().setSkuDetails(skuDetailsList.get(0)).build();
                                            activity.billingClient.launchBillingFlow(activity, flowParams);
                                        } else {
                                            ageList = new Intent(activity, Pro_list.class);
                                            ageList.putExtra("pro_val", 31);
                                            activity.startActivity(ageList);
                                        }
                                        break;
                                    }
                                }
                            }
                        });
            }
        }
    }
    /**
     * Screen whose locked flag, list and billing client the installed listener reads each time it
     * runs.
     */
    public final AllProfeatures activity;
}
