/*
 * Turns the result of a SKU details query into the click behaviour of the pro screen's list. Once
 * the query succeeds with a list, each tap on proList.proListView is resolved from the pair
 * (proList.category, position) to one content activity. The screen's fields are read at tap time,
 * not when the listener is installed: category picks the outer switch, locked chooses between
 * opening the page and starting a purchase, and billingClient launches that purchase. A locked tap
 * builds BillingFlowParams from the first SkuDetails of the response and returns, an unlocked tap
 * falls through to the single startActivity call at the end, and an unknown pair does nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.example.barun.babyappalinone.AnorexiaNervosa.Foodtoeatandavoid_pro;
import com.example.barun.babyappalinone.AnorexiaNervosa.Generaltips_pro;
import com.example.barun.babyappalinone.AnorexiaNervosa.Homeremedies_pro;
import com.example.barun.babyappalinone.Asthma.Foodstoavoid_pro;
import com.example.barun.babyappalinone.Asthma.Homecaretips;
import com.example.barun.babyappalinone.Asthma.Tipsfortravellingwithasthmaticchild_pro;
import com.example.barun.babyappalinone.Asthma.asthma10;
import com.example.barun.babyappalinone.Asthma.asthma9;
import com.example.barun.babyappalinone.BabyRashes.homeremediesforbabyacyne;
import com.example.barun.babyappalinone.BabyRashes.homeremediesforclaiming;
import com.example.barun.babyappalinone.BabyRashes.homeremediesforhives;
import com.example.barun.babyappalinone.BabyRashes.homeremediesofdiaperrash;
import com.example.barun.babyappalinone.BabyRashes.remediesforeczemea;
import com.example.barun.babyappalinone.BabyRashes.remediesofcradlecrap;
import com.example.barun.babyappalinone.BabyReflux.ActivityHomeRemedies;
import com.example.barun.babyappalinone.BabyReflux.ActivitySilentReflux;
import com.example.barun.babyappalinone.Botulism.Tipstopreventfoodpoising_pro;
import com.example.barun.babyappalinone.Bronchitis.ProTwoActivityBron;
import com.example.barun.babyappalinone.Bronchitis.ProoneActivityBron;
import com.example.barun.babyappalinone.Bronchitis.Tipstocarechildathome_pro_bron;
import com.example.barun.babyappalinone.Cavity.Nutrient_deficiencies_pro;
import com.example.barun.babyappalinone.Cavity.Takingcarepro;
import com.example.barun.babyappalinone.ChickenPox.chickenpox5;
import com.example.barun.babyappalinone.ChickenPox.chickenpox8;
import com.example.barun.babyappalinone.ChildObesity.Exercisetoreduceobesity_pro;
import com.example.barun.babyappalinone.ChildObesity.Moreimmediatehealthrisk_pro;
import com.example.barun.babyappalinone.ChildObesity.ProTwoActivity;
import com.example.barun.babyappalinone.ChildObesity.ProoneActivity;
import com.example.barun.babyappalinone.Cholera.prothree;
import com.example.barun.babyappalinone.ColdCough.FifteenActivity;
import com.example.barun.babyappalinone.ColdCough.FourteenActivity;
import com.example.barun.babyappalinone.ColdCough.SixteenActivity;
import com.example.barun.babyappalinone.Lorsatra.ProOne;
import com.example.barun.babyappalinone.Lorsatra.ProTwo;
import com.example.barun.babyappalinone.Lorsatra.SixActivity;
import com.example.barun.babyappalinone.Constipation.MothersDietCons;
import com.example.barun.babyappalinone.Constipation.ProOneCons;
import com.example.barun.babyappalinone.Constipation.ProTwoCons;
import com.example.barun.babyappalinone.Diarrhea.Preventing_diarrhea;
import com.example.barun.babyappalinone.DiarrheaDisease.DietPlan;
import com.example.barun.babyappalinone.DiarrheaDisease.Yoga;
import com.example.barun.babyappalinone.PelbeNix.Activityremedies;
import com.example.barun.babyappalinone.PelbeNix.Activitytreatment;
import com.example.barun.babyappalinone.PelbeNix.Foods_to_eat_pro;
import com.example.barun.babyappalinone.Eczema.General_tips;
import com.example.barun.babyappalinone.Eczema.Home_remedies;
import com.example.barun.babyappalinone.Fever.HomeRemediestoCureBabyFever;
import com.example.barun.babyappalinone.Fever.Homeremediesforpneumoniaforbabies;
import com.example.barun.babyappalinone.Fever.Homeremediesfortyphoidfever;
import com.example.barun.babyappalinone.Fever.Homeremediestocuregastroenteritis;
import com.example.barun.babyappalinone.Fever.Homeremediestocuremalariafever;
import com.example.barun.babyappalinone.Fever.homeremediestocuredenguefever;
import com.example.barun.babyappalinone.Fever.homeremediestocurefebrileseizures;
import com.example.barun.babyappalinone.HandFoodMouth.Naturaltreatment_pro;
import com.example.barun.babyappalinone.HandFoodMouth.ProThreeActivity;
import com.example.barun.babyappalinone.Jaundice.SevenDays;
import com.example.barun.babyappalinone.JuvenileArthritis.dietandnutrition;
import com.example.barun.babyappalinone.JuvenileArthritis.homeremediesofjuvinilelupus;
import com.example.barun.babyappalinone.JuvenileArthritis.homeremediesofsceloderma;
import com.example.barun.babyappalinone.JuvenileArthritis.lifestyleoffibromaylagia;
import com.example.barun.babyappalinone.JuvenileArthritis.lifestyleofjia;
import com.example.barun.babyappalinone.Lactose.HomeRemedies;
import com.example.barun.babyappalinone.Listeriosis.Highriskfoods_pro;
import com.example.barun.babyappalinone.Listeriosis.Preventlisteriosis_pro;
import com.example.barun.babyappalinone.Listeriosis.generaltips;
import com.example.barun.babyappalinone.Listeriosis.homeremedies;
import com.example.barun.babyappalinone.Measels.homeremediesofmeasels;
import com.example.barun.babyappalinone.Measels.treatement;
import com.example.barun.babyappalinone.Pnemonia.Food_to_at_with_kids_pro;
import com.example.barun.babyappalinone.Pnemonia.pnemonia8;
import com.example.barun.babyappalinone.Pnemonia.pnemonia9;
import com.example.barun.babyappalinone.Pro_list;
import com.example.barun.babyappalinone.RSV.Highrisk_pro;
import com.example.barun.babyappalinone.RSV.rsv7;
import com.example.barun.babyappalinone.RSV.rsv8;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.foodtoavoid;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.tipstoavoid;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.foodtoeat;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.homeremediesofstaph;
import com.example.barun.babyappalinone.Tetanus.Lifestyleandhomeremedies_pro;
import com.example.barun.babyappalinone.Vomiting.Tipstostopvommiting_pro;

import java.util.List;

/**
 * Implements the billing library's SkuDetailsResponseListener, so an instance can be passed to a
 * SKU details query. All of its work happens in that callback, which installs the item click
 * listener on the screen's list; before a response arrives, this class has changed nothing on the
 * screen.
 */
public class ListItemClickBinder implements SkuDetailsResponseListener {
    /**
     * The screen whose list view, category, lock flag and billing client the listener reads. It
     * serves as the Context for every Intent, the Activity for the billing flow and the caller of
     * startActivity. The field is final, so it is fixed for the binder's life, but the fields read
     * through it are fetched again on every tap.
     */
    public final Pro_list proList;

    /**
     * Only stores the screen. Nothing is registered here; the click listener exists only after the
     * billing library calls onSkuDetailsResponse with a successful result, so creating a binder
     * has no visible effect on its own.
     */
    public ListItemClickBinder(Pro_list proScreen) {
        this.proList = proScreen;
    }

    /**
     * Receives the outcome of the SKU details query. Only an OK response code with a non-null list
     * installs a listener. Any other code, or a null list, leaves proListView's click listener
     * exactly as it was before this call. A later successful response replaces an earlier
     * listener, because setOnItemClickListener keeps a single listener per view.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Both checks are needed, because the listener below calls skuDetailsList.get(0) for
        // locked items, and a null list there would throw NullPointerException on the first locked
        // tap. The list must also hold at least one entry for that call: with an empty list,
        // get(0) throws IndexOutOfBoundsException on a locked tap, while unlocked taps still open
        // their pages.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // Locked items start the purchase flow for the first SKU instead of opening the page
            proList.proListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Runs on each tap. The adapterView, view and row id l parameters are unused. Only
                // position, the zero-based adapter index, selects a page within the current
                // category. Each tap ends in exactly one of three ways: one startActivity call at
                // the end, one launchBillingFlow call followed by return, or a plain return when
                // the pair has no case.
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Deliberately not initialised. Every case that reaches startActivity assigns
                    // it, and every other path returns, which is what lets Java's definite
                    // assignment rule accept its use after the switch. A new case that breaks
                    // without assigning intent, or without returning, will not compile.
                    Intent intent;
                    // Read on every tap, so if the screen changes category while this listener
                    // stays installed, taps follow the new category. Values 0 to 31 have cases;
                    // any other value, negative ones included, reaches the outer default and
                    // returns without effect.
                    switch (proList.category) {
                        // Category 0 has five Asthma pages in order: position 0 asthma9, 1
                        // asthma10, 2 Homecaretips, 3 Tipsfortravellingwithasthmaticchild_pro, 4
                        // Foodstoavoid_pro. For example, an unlocked tap on the fourth row,
                        // position 3, opens the travelling tips page.
                        case 0:
                            // Each inner switch maps adapter indexes to pages for one category.
                            // Adding, removing or reordering rows in that category's list
                            // therefore needs the same change to the case numbers here; otherwise
                            // taps open a neighbouring page or fall into the default and do
                            // nothing.
                            switch (position) {
                                case 0:
                                    // locked is read per tap, so once it turns false the same
                                    // listener opens pages without being installed again. While it
                                    // is true, every known position of every category takes the
                                    // purchase branch. Positions without a case return at their
                                    // default before locked is consulted, so they never start a
                                    // purchase.
                                    if (!proList.locked) {
                                        intent = new Intent(proList, asthma9.class);
                                    } else {
                                        // The params carry only the first SkuDetails of the
                                        // response, whatever row was tapped. A locked tap on
                                        // position 4 therefore offers exactly the same product as
                                        // a locked tap on position 0, in this category and in
                                        // every other one.
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        // proList is passed as the Activity over which the billing
                                        // library shows its purchase screen. The purchase outcome
                                        // does not come back through this method; the library
                                        // reports it to the purchases-updated listener the
                                        // billingClient was built with.
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        // Returning here skips the startActivity at the end, so a
                                        // locked tap never opens a page and never reaches the read
                                        // of the unassigned intent.
                                        return;
                                    }
                                    // This break leaves only the inner switch, with intent already
                                    // set. The outer case's own break then carries control to
                                    // startActivity.
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        // Worked trace for category 0, position 1, unlocked:
                                        // intent targets asthma10, the inner break ends the
                                        // position switch, the outer break ends the category
                                        // switch, and startActivity at the end opens the page.
                                        intent = new Intent(proList, asthma10.class);
                                    } else {
                                        // A fresh BillingFlowParams is built for each locked tap
                                        // from the list this callback received. The product
                                        // offered is therefore the first entry of the response
                                        // that installed this listener, not of any later query
                                        // that did not install a new one.
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Homecaretips.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Tipsfortravellingwithasthmaticchild_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Foodstoavoid_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                // Category 0 has no page at position 5 or above, so such a tap is
                                // ignored. Returning also keeps the unassigned intent from being
                                // read.
                                default:
                                    return;
                            }
                            // Outer break. Without it, control would fall into case 1 and run its
                            // position switch; for example, position 0 would overwrite intent with
                            // FourteenActivity from another category.
                            break;
                        // Category 1 has three ColdCough pages: position 0 FourteenActivity, 1
                        // FifteenActivity, 2 SixteenActivity. A tap on position 3 or higher
                        // returns at the default.
                        case 1:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, FourteenActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:

                                    if (!proList.locked) {
                                        // Unlocked position 1 opens FifteenActivity. Locked, it
                                        // offers the same first SKU as every other row.
                                        intent = new Intent(proList, FifteenActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, SixteenActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                // Any position past 2 in category 1 ends the tap here, with no
                                // page and no purchase.
                                default:
                                    return;
                            }

                            break;
                        // Category 2 draws on the Constipation package, and the list order is
                        // ProOneCons, then MothersDietCons, then ProTwoCons. Position 1 is the
                        // diet page and position 2 the second Pro page, so the numbers in the
                        // class names do not match the row indexes.
                        case 2:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ProOneCons.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, MothersDietCons.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ProTwoCons.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or higher in category 2 has no case and is
                                    // ignored.
                                    return;
                            }
                            break;
                        // Category 3 is PelbeNix, with treatment first, remedies second and
                        // foods third.
                        case 3:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        // All three category 3 targets are simple-name imports
                                        // from the PelbeNix package, so nothing else in this file
                                        // can shadow them.
                                        intent = new Intent(proList, Activitytreatment.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Activityremedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Foods_to_eat_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                // Position 3 or higher in category 3 has no case, so the tap
                                // returns without opening anything.
                                default:
                                    return;
                            }
                            break;
                        // Category 4 has six BabyRashes pages: 0 homeremediesforclaiming, 1
                        // remediesforeczemea, 2 remediesofcradlecrap, 3 homeremediesofdiaperrash,
                        // 4 homeremediesforbabyacyne, 5 homeremediesforhives. For example, an
                        // unlocked tap on position 4 opens homeremediesforbabyacyne.
                        case 4:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediesforclaiming.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, remediesforeczemea.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, remediesofcradlecrap.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediesofdiaperrash.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediesforbabyacyne.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!proList.locked) {
                                        // Position 5 is the last row in category 4 that has a
                                        // page.
                                        intent = new Intent(proList, homeremediesforhives.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 6 or more in category 4 returns here without
                                    // effect.
                                    return;
                            }
                            break;
                        // Category 5 has three Bronchitis pages: position 0 ProoneActivityBron, 1
                        // ProTwoActivityBron, 2 Tipstocarechildathome_pro_bron. These class names
                        // differ from the ProoneActivity and ProTwoActivity that category 7
                        // reaches through its simple-name imports, so no qualification is needed
                        // here.
                        case 5:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ProoneActivityBron.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ProTwoActivityBron.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Tipstocarechildathome_pro_bron.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or more in category 5 is ignored.
                                    return;
                            }
                            break;
                        // Category 6 has two ChickenPox pages, ordered against the digits in their
                        // names: position 0 opens chickenpox8 and position 1 opens chickenpox5.
                        case 6:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, chickenpox8.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, chickenpox5.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Category 6 has only two pages, so any position from 2 upward
                                    // returns here.
                                    return;
                            }
                            break;
                        // Category 7 uses the simple names ProoneActivity and ProTwoActivity,
                        // which the imports bind to the ChildObesity package. Categories 12, 15,
                        // 20 and 25 reach their same-named classes only through fully qualified
                        // names. Positions 2 and 3 open Exercisetoreduceobesity_pro and
                        // Moreimmediatehealthrisk_pro.
                        case 7:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ProoneActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ProTwoActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Exercisetoreduceobesity_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Moreimmediatehealthrisk_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 4 or higher in category 7 ends the tap with nothing
                                    // started.
                                    return;
                            }
                            break;
                        // Category 8 has five JuvenileArthritis pages: 0 lifestyleofjia, 1
                        // dietandnutrition, 2 homeremediesofjuvinilelupus, 3
                        // homeremediesofsceloderma, 4 lifestyleoffibromaylagia.
                        case 8:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, lifestyleofjia.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, dietandnutrition.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediesofjuvinilelupus.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediesofsceloderma.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, lifestyleoffibromaylagia.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 5 or above in category 8 has no page and returns.
                                    return;
                            }
                            break;
                        // Category 9 is Lorsatra, with the two Pro pages before SixActivity.
                        case 9:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        // ProOne and ProTwo are the Lorsatra imports; no other
                                        // package in this file supplies classes with these exact
                                        // names.
                                        intent = new Intent(proList, ProOne.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ProTwo.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, SixActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or higher in category 9 returns without opening a
                                    // page or starting a purchase.
                                    return;
                            }
                            break;
                        // Category 10 has two Eczema pages: position 0 Home_remedies, position 1
                        // General_tips. The simple name Home_remedies is bound to the Eczema
                        // class, so category 14 must name its Diarrhea Home_remedies in full to
                        // reach a different page.
                        case 10:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Home_remedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, General_tips.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 2 or higher in category 10 is ignored.
                                    return;
                            }
                            break;
                        // Category 11 has seven Fever pages, the longest list of distinct classes
                        // here: 0 HomeRemediestoCureBabyFever, 1 homeremediestocuredenguefever, 2
                        // homeremediestocurefebrileseizures, 3 Homeremediestocuregastroenteritis,
                        // 4 Homeremediesforpneumoniaforbabies, 5 Homeremediesfortyphoidfever, 6
                        // Homeremediestocuremalariafever.
                        case 11:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, HomeRemediestoCureBabyFever.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediestocuredenguefever.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }

                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediestocurefebrileseizures.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        // Worked trace for category 11, position 3, unlocked: the
                                        // outer switch selects this case, the inner switch assigns
                                        // Homeremediestocuregastroenteritis, both breaks run, and
                                        // startActivity opens it.
                                        intent = new Intent(proList, Homeremediestocuregastroenteritis.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Homeremediesforpneumoniaforbabies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Homeremediesfortyphoidfever.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 6:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Homeremediestocuremalariafever.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 7 or more in category 11 returns here.
                                    return;
                            }
                            break;
                        // Category 12 mixes full names and imports. Positions 0 and 1 name
                        // HandFoodMouth.ProoneActivity and HandFoodMouth.ProTwoActivity in full
                        // because the simple names already mean the ChildObesity classes.
                        // Positions 2 and 3 use the HandFoodMouth imports ProThreeActivity and
                        // Naturaltreatment_pro.
                        case 12:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {


                                        // Writing the simple name ProoneActivity here would
                                        // compile, but it would open the ChildObesity page, since
                                        // that is the class the imports bind to that name.
                                        intent = new Intent(proList, com.example.barun.babyappalinone.HandFoodMouth.ProoneActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {


                                        intent = new Intent(proList, com.example.barun.babyappalinone.HandFoodMouth.ProTwoActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {


                                        // ProThreeActivity here is the HandFoodMouth import;
                                        // category 15 opens Cavity.ProThreeActivity by its full
                                        // name.
                                        intent = new Intent(proList, ProThreeActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {


                                        intent = new Intent(proList, Naturaltreatment_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 4 or higher in category 12 has no page and is
                                    // ignored.
                                    return;
                            }
                            break;
                        // Category 13 has two BabyReflux pages: position 0 ActivityHomeRemedies,
                        // position 1 ActivitySilentReflux.
                        case 13:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ActivityHomeRemedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, ActivitySilentReflux.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 2 or above in category 13 returns without effect.
                                    return;
                            }
                            break;
                        // Category 14 has two Diarrhea pages. Position 0 opens
                        // Diarrhea.Home_remedies, named in full because the simple name is bound
                        // to the Eczema class used by category 10. Position 1 opens the imported
                        // Preventing_diarrhea.
                        case 14:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Diarrhea.Home_remedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Preventing_diarrhea.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 2 or more in category 14 ends the tap here.
                                    return;
                            }
                            break;
                        // Category 15 has five Cavity pages. The first three are named in full
                        // because the imports bind ProoneActivity and ProTwoActivity to
                        // ChildObesity and ProThreeActivity to HandFoodMouth. Positions 3 and 4
                        // open the imported Takingcarepro and Nutrient_deficiencies_pro.
                        case 15:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Cavity.ProoneActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Cavity.ProTwoActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Cavity.ProThreeActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Takingcarepro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Nutrient_deficiencies_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 5 or higher in category 15 has no case and returns.
                                    return;
                            }

                            break;
                        // Category 16 has four Listeriosis pages: 0 homeremedies, 1 generaltips, 2
                        // Highriskfoods_pro, 3 Preventlisteriosis_pro. Because the simple names
                        // homeremedies and generaltips are bound to Listeriosis, categories 21, 23
                        // and 28 name their own classes of those names in full.
                        case 16:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, generaltips.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Highriskfoods_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Preventlisteriosis_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 4 or more in category 16 returns without opening
                                    // anything.
                                    return;
                            }
                            break;
                        // Category 17 has two Measels pages, with treatement at position 0 and
                        // homeremediesofmeasels at position 1.
                        case 17:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, treatement.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediesofmeasels.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 2 or higher in category 17 is ignored.
                                    return;
                            }
                            break;
                        // Category 18 has three Pnemonia pages: position 0 pnemonia8, 1 pnemonia9,
                        // 2 Food_to_at_with_kids_pro.
                        case 18:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, pnemonia8.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, pnemonia9.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Food_to_at_with_kids_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;

                                default:
                                    // Position 3 or more in category 18 ends the tap here.
                                    return;
                            }
                            break;

                        // Category 19 has three RSV pages: position 0 rsv7, 1 rsv8, 2
                        // Highrisk_pro, all imported by simple name.
                        case 19:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, rsv7.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, rsv8.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Highrisk_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or above in category 19 returns without effect.
                                    return;
                            }
                            break;


                        // Category 20 draws on the Vomiting package. Its ProoneActivity and
                        // ProTwoActivity are named in full because the simple names mean the
                        // ChildObesity classes, and position 2 opens the imported
                        // Tipstostopvommiting_pro.
                        case 20:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Vomiting.ProoneActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Vomiting.ProTwoActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Tipstostopvommiting_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or more in category 20 returns here.
                                    return;
                            }
                            break;

                        // Category 21 has three Botulism pages. Positions 0 and 1 open
                        // Botulism.homeremedies and Botulism.generaltips in full, since the simple
                        // names are bound to the Listeriosis classes. Position 2 opens the
                        // imported Tipstopreventfoodpoising_pro.
                        case 21:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Botulism.homeremedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Botulism.generaltips.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Tipstopreventfoodpoising_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or higher in category 21 is ignored.
                                    return;
                            }
                            break;

                        // Category 22 is the first category in which one class serves several
                        // rows. Positions 0 to 4 all open the DiarrheaDisease DietPlan and tell
                        // the rows apart with an int extra under "key" equal to position + 1, so
                        // position 3 sends key 4. Position 5 opens Yoga with no extra.
                        case 22:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        // Each row builds a new Intent, so a key set for one tap
                                        // never carries over to the next.
                                        intent = new Intent(proList, DietPlan.class);
                                        // putExtra with an int literal stores an int. The
                                        // receiving page has to read it with getIntExtra, because
                                        // a getter for another type returns its default instead of
                                        // this value.
                                        intent.putExtra("key", 1);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, DietPlan.class);
                                        intent.putExtra("key", 2);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, DietPlan.class);
                                        intent.putExtra("key", 3);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, DietPlan.class);
                                        intent.putExtra("key", 4);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, DietPlan.class);
                                        intent.putExtra("key", 5);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!proList.locked) {
                                        // Yoga here is the DiarrheaDisease import; categories 29,
                                        // 30 and 31 open their Hepatitis, Jaundice and Lactose
                                        // Yoga classes by full name. Unlike those rows, this one
                                        // sends no "key" extra.
                                        intent = new Intent(proList, Yoga.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 6 or more in category 22 returns without effect.
                                    return;
                            }
                            break;

                        // Category 23 has three SalmonellosisFoodPoisoning pages. Position 0 opens
                        // its homeremedies in full, since the simple name belongs to Listeriosis.
                        // Positions 1 and 2 open foodtoavoid and tipstoavoid, both imported from
                        // this package.
                        case 23:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.homeremedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, foodtoavoid.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, tipstoavoid.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or higher in category 23 is ignored.
                                    return;
                            }
                            break;

                        // Category 24 has three StaphalocaccalFoodPoisoning pages: position 0
                        // homeremediesofstaph, 1 foodtoeat, and 2 its own foodtoavoid named in
                        // full, because the simple name foodtoavoid is bound to the Salmonellosis
                        // class of category 23.
                        case 24:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, homeremediesofstaph.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, foodtoeat.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.foodtoavoid.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or more in category 24 returns here.
                                    return;
                            }
                            break;

                        // Category 25 has three Cholera pages. Positions 0 and 1 open
                        // Cholera.ProoneActivity and Cholera.ProTwoActivity in full, and position
                        // 2 opens the imported prothree.
                        case 25:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Cholera.ProoneActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Cholera.ProTwoActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, prothree.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or above in category 25 has no case and returns.
                                    return;
                            }
                            break;

                        // Category 26 has two Tetanus pages: position 0 the imported
                        // Lifestyleandhomeremedies_pro, and position 1 Tetanus.ProTwoActivity
                        // named in full.
                        case 26:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Lifestyleandhomeremedies_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.Tetanus.ProTwoActivity.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 2 or more in category 26 ends the tap here.
                                    return;
                            }
                            break;

                        // Category 27 has three AnorexiaNervosa pages: position 0
                        // Foodtoeatandavoid_pro, 1 Homeremedies_pro, 2 Generaltips_pro.
                        case 27:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Foodtoeatandavoid_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Homeremedies_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, Generaltips_pro.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or higher in category 27 is ignored.
                                    return;
                            }
                            break;
                        // Category 28 names all three FoodBorneDisease classes in full, because
                        // the imports bind homeremedies to Listeriosis and foodtoavoid and
                        // tipstoavoid to SalmonellosisFoodPoisoning. For that reason no
                        // FoodBorneDisease import appears at the top.
                        case 28:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.FoodBorneDisease.homeremedies.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.FoodBorneDisease.foodtoavoid.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList, com.example.barun.babyappalinone.FoodBorneDisease.tipstoavoid.class);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 3 or more in category 28 returns without effect.
                                    return;
                            }
                            break;
                        // Categories 29 to 31 build their intents from
                        // proList.getApplicationContext() instead of proList. Intent(Context,
                        // Class) takes only the package name from the context, and the application
                        // shares the activity's package, so the target component is the same. The
                        // intent is still started through proList.startActivity below, so the
                        // launch comes from the activity either way.
                        case 29:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        // Hepatitis.DietPlan serves positions 0 to 4 with key
                                        // equal to position + 1; for example, position 2 sends key
                                        // 3.
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                        intent.putExtra("key", 1);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                        intent.putExtra("key", 2);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;

                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                        intent.putExtra("key", 3);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                        intent.putExtra("key", 4);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                        intent.putExtra("key", 5);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!proList.locked) {
                                        // Position 5 opens Hepatitis.Yoga and sends key 5, the
                                        // same number DietPlan receives at position 4. Here the
                                        // value does not follow the position + 1 pattern of the
                                        // rows above, so it has meaning only together with the
                                        // Yoga class it is sent to.
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Yoga.class);
                                        intent.putExtra("key", 5);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 6 or higher in category 29 returns here.
                                    return;
                            }

                            break;
                        // Category 30 spreads seven rows over three Jaundice classes, and its keys
                        // do not track the position. DietPlan gets key 1 at position 0, 3 at 2, 4
                        // at 3, 6 at 5 and 7 at 6. SevenDays gets key 1 at position 1, and Yoga
                        // gets key 2 at position 4. A key value has meaning only together with the
                        // class it goes to.
                        case 30:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                        intent.putExtra("key", 1);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        // SevenDays is the imported Jaundice class. The key 1 it
                                        // receives is the same number DietPlan gets at position 0,
                                        // but it goes to a different activity.
                                        intent = new Intent(proList.getApplicationContext(), SevenDays.class);
                                        intent.putExtra("key", 1);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;

                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                        intent.putExtra("key", 3);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                        intent.putExtra("key", 4);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        // Jaundice.Yoga is named in full because the simple name
                                        // Yoga is bound to the DiarrheaDisease class used by
                                        // category 22.
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.Yoga.class);
                                        intent.putExtra("key", 2);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                        intent.putExtra("key", 6);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 6:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                        intent.putExtra("key", 7);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 7 or more in category 30 has no case and returns.
                                    return;
                            }

                            break;
                        // Category 31 uses Lactose classes: DietPlan for positions 0 to 3, the
                        // imported HomeRemedies at position 4 and Lactose.Yoga at position 5.
                        // Unlike category 30, every row here sends key position + 1, for example
                        // key 6 at position 5, even though the rows cross three classes.
                        case 31:
                            switch (position) {
                                case 0:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                        intent.putExtra("key", 1);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 1:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                        intent.putExtra("key", 2);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;

                                case 2:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                        intent.putExtra("key", 3);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 3:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                        intent.putExtra("key", 4);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 4:
                                    if (!proList.locked) {
                                        // HomeRemedies with a capital R is the Lactose import, a
                                        // different class from the Eczema Home_remedies and from
                                        // the lower-case homeremedies classes used elsewhere.
                                        intent = new Intent(proList.getApplicationContext(), HomeRemedies.class);
                                        intent.putExtra("key", 5);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                case 5:
                                    if (!proList.locked) {
                                        intent = new Intent(proList.getApplicationContext(), com.example.barun.babyappalinone.Lactose.Yoga.class);
                                        intent.putExtra("key", 6);
                                    } else {
                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        proList.billingClient.launchBillingFlow(proList, billingFlowParams);
                                        return;
                                    }
                                    break;
                                default:
                                    // Position 6 or higher in category 31 returns without effect.
                                    return;
                            }

                            break;
                        // Categories outside 0 to 31, negative values included, end the tap here
                        // with nothing started and no purchase offered.
                        default:
                            return;
                    }
                    // Reached only by unlocked taps on a known pair, each of which has assigned
                    // intent. Starting from proList, an Activity, places the page in the screen's
                    // own task above the list, so Back returns to it. The category 29 to 31
                    // intents built on the application context launch the same way.
                    proList.startActivity(intent);
                }
            });
        }
    }

}
