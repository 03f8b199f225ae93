/*
 * Lists the extra topics of one health category and opens a topic only when the stored unlock flag
 * is off. The category index 0–31 comes from the launching intent's pro_val extra and drives four
 * parallel switches: the title array given to the list, the title and icon each row shows through
 * ProListAdapter, the activity opened on a row tap, and the vall extra the button passes to
 * Contact_pro. The "lock" flag in the "pro" preferences defaults to true. onCreate and onStart
 * load it into locked, and onPurchasesUpdated sets it false when billing reports a completed or
 * already-owned purchase.
 */
package com.example.barun.babyappalinone;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ProPurchaseResultHandler;
import app.callbacks.ProUnlockQueryListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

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
 * The activity is also the billing purchase listener. The BillingClient built in onCreate reports
 * results to onPurchasesUpdated on this same instance, so the unlock is saved and the screen is
 * refreshed inside the activity the user is looking at.
 */
public class Pro_list extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Four preference files are opened by name. proPrefs holds the "lock" flag that gates every
     * topic. paymentPrefs is read but its value is not kept. myPrefs and adPrefs supply prefKey
     * and adsFlag. All four are reopened in onStart each time the screen becomes visible.
     */
    public SharedPreferences proPrefs,paymentPrefs,myPrefs,adPrefs;
    /**
     * Filled from MyPref "key" and "my pref1" "ads". In onCreate the field itself is the fallback,
     * so a missing key leaves the field unchanged, which is 0 on a new instance. In onStart,
     * adsFlag falls back to 0 instead.
     */
    public int prefKey,adsFlag;
    /**
     * Unlock button. A click passes the current category to Contact_pro as the vall extra, and it
     * does nothing for a category outside 0–31.
     */
    public Button proButton;
    /**
     * Index taken from the pro_val extra. Values 0–31 select a title array, an icon array, a set
     * of click targets and the vall value. Any other value leaves the list without an adapter and
     * makes the button do nothing. Both listeners and the adapter read this field at the moment
     * they run.
     */
    public int category;
    /**
     * Created in onCreate with this activity as its purchase listener. onPurchasesUpdated also
     * calls it to consume each purchase found in the PURCHASED state.
     */
    public BillingClient billingClient;
    /**
     * Stays true until the "pro" preferences hold lock=false. The row-click handler checks this
     * field on every tap, so when onPurchasesUpdated assigns false, the next tap opens its topic
     * without the list being rebuilt.
     */
    public boolean locked;
    /**
     * Bound to a ProListAdapter in onCreate. Its row positions are the pos values matched by the
     * inner switches of the item-click handler.
     */
    public ListView proListView;
    /**
     * Back and about icons from the toolbar of activity_pro_list.
     */
    public ImageView backButton,aboutButton;
    /**
     * Built once per category in onCreate. It holds the chosen title array, whose length sets how
     * many rows the list shows and so bounds every position later passed to getView and
     * onItemClick.
     */
    public Pro_list.ProListAdapter adapter;


    /**
     * Category 0. Each title array is index-aligned with the icon array that follows it: row n
     * shows titles[n] and icons[n], and the item-click switch opens the activity written for the
     * same n. Here rows 0 to 4 open asthma9, asthma10, Homecaretips,
     * Tipsfortravellingwithasthmaticchild_pro and Foodstoavoid_pro. Adding a title without a
     * matching icon and click case would give a row that throws in getView or ignores taps.
     */
    public String[] asthmaTitles= {"Prevention of Asthma", "Home Remedies for Asthma", "Home Care Tips for Kids with Asthma", "Tips for Traveling with an Asthmatic child", "Foods to be avoided"};
    /**
     * Five drawables for the five asthma rows. getView indexes this array with the row position,
     * so it must be at least as long as asthmaTitles.
     */
    public int[] asthmaIcons={R.drawable.pic9,R.drawable.pic10,R.drawable.pic12,R.drawable.pic13,R.drawable.pic14};

    /**
     * Category 1, three rows. Row 0 opens FourteenActivity, row 1 opens FifteenActivity and row 2
     * opens SixteenActivity, so the numbered class names do not start at the row number.
     */
    public String[] coldTitles = {"Tips to cut down on the number of colds baby gets", "Home Remedies for Cold and Cough in Babies","Prevention tips for Cold and Cough"};
    public int[] coldIcons={R.drawable.pro_tips,R.drawable.pro_remedies,R.drawable.pro_prevention};

    /**
     * Category 2. The rows open ProOneCons, MothersDietCons and ProTwoCons in that order, so the
     * second Pro class sits on the third row. The explicit new String[] form builds the same kind
     * of array as the shorter initializers.
     */
    public String[] constipationTitles=new String[]{"Diet for Constipated Babies","Mother’s Diet for Constipated Infants","Remedies for Constipation in Babies"};
    public int[] constipationIcons={R.drawable.pro_diet,R.drawable.ic_prothree,R.drawable.pro_remediess};

    /**
     * Category 3. The rows open Activitytreatment, Activityremedies and Foods_to_eat_pro from the
     * PelbeNix package, in that order.
     */
    public String[] pelbeNixTitles={"Treatment of Ear Infection","Natural Remedies for ear infection in Babies","Food to Eat With Ear Infection"};
    public int[] pelbeNixIcons={R.drawable.twelve,R.drawable.thir,R.drawable.eatt};

    /**
     * Category 4, six rows. Rows 0 to 5 open homeremediesforclaiming, remediesforeczemea,
     * remediesofcradlecrap, homeremediesofdiaperrash, homeremediesforbabyacyne and
     * homeremediesforhives.
     */
    public String[] rashTitles={"Home remedies for calming a baby heat rash","Remedies for Eczema","Remedies for Cradle Cap","Home Remedies for Diaper Rash","Home Remedies for Baby Acne","Home Remedies for Hives"};
    public int[] rashIcons={R.drawable.image21,R.drawable.image22,R.drawable.image23,R.drawable.image24,R.drawable.image25,R.drawable.image26};

    /**
     * Category 5. The rows open ProoneActivityBron, ProTwoActivityBron and
     * Tipstocarechildathome_pro_bron from the Bronchitis package.
     */
    public String[] bronchitisTitles={"Treatment for Bronchitis","Natural Home Remedies for Bronchitis","Tips to Take Care for Your Child at Home"};
    public int[] bronchitisIcons={R.drawable.ic_proone,R.drawable.ic_protwo,R.drawable.ic_prothree};

    /**
     * Category 6. Row 0 opens chickenpox8 and row 1 opens chickenpox5, so the class numbers run
     * opposite to the row order.
     */
    public String[] chickenpoxTitles={"Home Remedies for Chickenpox","Prevention tips for Chickenpox"};
    public int[] chickenpoxIcons={R.drawable.picc8,R.drawable.picc9};

    /**
     * Category 7. The rows open the ChildObesity package's ProoneActivity, ProTwoActivity,
     * Exercisetoreduceobesity_pro and Moreimmediatehealthrisk_pro. Because that ProoneActivity and
     * ProTwoActivity are the imported ones, other packages' classes with the same names are
     * written out in full below.
     */
    public String[] obesityTitles={"Home Treatment to Cure Childhood Obesity","Prevention of Childhood Obesity","Exercises to reduce Childhood Obesity","More Immediate Health Risks"};
    public int[] obesityIcons={R.drawable.ic_proone1,R.drawable.ic_protwo2,R.drawable.ic_prothree3,R.drawable.ic_profour};

    /**
     * Category 8. Rows 0 to 4 open lifestyleofjia, dietandnutrition, homeremediesofjuvinilelupus,
     * homeremediesofsceloderma and lifestyleoffibromaylagia.
     */
    public String[] jiaTitles={"Lifestyle and Home Remedies of JIA","Diet and Nutrition","Home Remedies for Juvenile Lupus","Home Remedies for Juvenile Scleroderma","Lifestyle and Home Remedies of Fibromyalgia"};
    public int[] jiaIcons={R.drawable.pic129,R.drawable.pic130,R.drawable.pic131,R.drawable.pic132,R.drawable.pic133};

    /**
     * Category 9. The rows open ProOne, ProTwo and SixActivity from the Lorsatra package.
     */
    public String[] lorsatraTitles={"Tips to comfort your Baby during Lorsatra","Tips to prevent baby from Lorsatra","Natural remedies to cure baby from Lorsatra"};
    public int[] lorsatraIcons={R.drawable.icc_proone,R.drawable.icc_protwo,R.drawable.icc_prothree};

    /**
     * Category 10. The rows open the Eczema package's Home_remedies and General_tips. That
     * package's Home_remedies is the imported one.
     */
    public String[] eczemaTitles={"Home Remedies for Eczema","General tips for Baby Eczema"};
    public int[] eczemaIcons={R.drawable.home_remedies,R.drawable.general_tips};


    /**
     * Category 11, seven rows. Rows 0 to 6 open HomeRemediestoCureBabyFever,
     * homeremediestocuredenguefever, homeremediestocurefebrileseizures,
     * Homeremediestocuregastroenteritis, Homeremediesforpneumoniaforbabies,
     * Homeremediesfortyphoidfever and Homeremediestocuremalariafever.
     */
    public String[] feverTitles={"Home Remedies to Cure Baby Fever","Home remedies to cure Dengue Fever","Home remedies to cure febrile seizures","Home remedies to cure Gastroenteritis","Home Remedies for Pneumonia for babies","Home Remedies for Typhoid Fever","Home remedies to cure Malaria Fever"};
    public int[] feverIcons={R.drawable.pics24,R.drawable.pics25,R.drawable.pics26,R.drawable.pics27,R.drawable.pics28,R.drawable.pics29,R.drawable.pics30};

    /**
     * Category 12. The rows open the HandFoodMouth package's ProoneActivity, ProTwoActivity,
     * ProThreeActivity and Naturaltreatment_pro.
     */
    public String[] coldSoreTitles={"Home Remedies to cure Cold Sore","Home Remedies to cure HFMD","Treatment and Risk Factors for HFMD","Natural Treatments for Hand, Foot and Mouth Disease"};
    public int[] coldSoreIcons={R.drawable.iic_proone,R.drawable.iic_protwo,R.drawable.iic_prothree,R.drawable.iic_profour};

    /**
     * Category 13. Row 0 opens ActivityHomeRemedies and row 1 opens ActivitySilentReflux.
     */
    public String[] refluxTitles={"Home Remedies for Acid Reflux in Babies","Silent Reflux and its symptoms"};
    public int[] refluxIcons={R.drawable.reflux_icon8,R.drawable.reflux_icon9};

    /**
     * Category 14. Row 0 opens Diarrhea.Home_remedies, which is written out in full because the
     * unqualified Home_remedies is the Eczema import. Row 1 opens Preventing_diarrhea.
     */
    public String[] diarrheaTitles={"Home Remedies for Diarrhea","Preventing Diarrhea in Babies"};
    public int[] diarrheaIcons={R.drawable.home_remediess,R.drawable.preventing_diarrhea};

    /**
     * Category 15. The rows open the Cavity package's ProoneActivity, ProTwoActivity and
     * ProThreeActivity, followed by Takingcarepro and Nutrient_deficiencies_pro.
     */
    public String[] dentalTitles={"Best home remedies to keep dental problems away","Prevention of Tooth Decay in Babies","Tooth tips for Babies","Taking Care of a Mouth after a Tooth Extraction","Nutrient deficiencies and Dental problems"};
    public int[] dentalIcons={R.drawable.ics_pro1,R.drawable.ics_pro2,R.drawable.ics_pro3,R.drawable.ics_profour,R.drawable.ics_profive};

    /**
     * Category 16. The rows open the Listeriosis package's homeremedies, generaltips,
     * Highriskfoods_pro and Preventlisteriosis_pro. The first two are the imported classes of
     * those names.
     */
    public String[] listeriosisTitles={"Home Remedies","General tips for Handling and Preparing Food","Listeria High Risk Foods","Tips to prevent Listeriosis"};
    public int[] listeriosisIcons={R.drawable.pica9,R.drawable.pica10,R.drawable.pica12,R.drawable.pica13};

    /**
     * Category 17. Row 0 opens treatement and row 1 opens homeremediesofmeasels.
     */
    public String[] measlesTitles={"Treatment","Home Remedies for Measles"};
    public int[] measlesIcons={R.drawable.picb10,R.drawable.picb11};

    /**
     * Category 18. The rows open pnemonia8, pnemonia9 and Food_to_at_with_kids_pro.
     */
    public String[] pneumoniaTitles={"Tips to Prevent Pneumonia in Babies","Home Remedies for Pneumonia","Food for kids with Pneumonia"};
    public int[] pneumoniaIcons={R.drawable.picd8,R.drawable.picd9,R.drawable.picd11};

    /**
     * Category 19. The rows open rsv7, rsv8 and Highrisk_pro.
     */
    public String[] rsvTitles={"Prevention of RSV (Respiratory Syncytial Virus)","Home remedies for RSV","What you should do if you are at high risk for severe RSV disease"};
    public int[] rsvIcons={R.drawable.pice8,R.drawable.pice9,R.drawable.pice13};

    /**
     * Category 20. The rows open the Vomiting package's ProoneActivity and ProTwoActivity,
     * followed by Tipstostopvommiting_pro.
     */
    public String[] vomitingTitles={"Tips to comfort your baby during Vomiting","Signs and Symptoms of Pyloric Stenosis","Tips to stop Vomiting"};
    /**
     * Unlike the other icon arrays, this one is Integer[]. getView auto-unboxes the chosen element
     * into its int variable, so a null element would throw NullPointerException there.
     */
    public Integer[] vomitingIcons={R.drawable.ic_proonea,R.drawable.ic_protwoa,R.drawable.ic_prothreea};

    /**
     * Category 21. The rows open the Botulism package's homeremedies and generaltips, then
     * Tipstopreventfoodpoising_pro.
     */
    public String[] botulismTitles={"Home Remedies for Botulism","General Tips","General Homecare Tips to Prevent Botulism"};
    public int[] botulismIcons={R.drawable.picf9,R.drawable.picf10,R.drawable.picf12};

    /**
     * Category 22, six rows. Rows 0 to 4 all open the imported DiarrheaDisease DietPlan with key
     * extras 1 to 5, and row 5 opens the imported Yoga with no extra at all.
     */
    public String[] diarrheaDietTitles={"Daily Diet Plan for Diarrhea","Foods to Eat","Foods to Avoid","Prevention and easy ways to control Diarrhea","Best natural or herbal remedies to treat diarrhea at home","Yoga Poses"};
    public int[] diarrheaDietIcons={R.drawable.icon6,R.drawable.icon7,R.drawable.icon8,R.drawable.icon9,R.drawable.icon10,R.drawable.icon11};

    /**
     * Category 23. The rows open the SalmonellosisFoodPoisoning homeremedies, foodtoavoid and
     * tipstoavoid. The second title here ends with a space, while the matching title in category
     * 28 does not.
     */
    public String[] foodPoisoningTitles={"Home Remedies for Food Borne Illnesses","Foods to Avoid ","Tips to Avoid Food Poisoning"};
    public int[] foodPoisoningIcons={R.drawable.pich12,R.drawable.pich13,R.drawable.pich14};

    /**
     * Category 24. The rows open homeremediesofstaph, foodtoeat and StaphalocaccalFoodPoisoning
     * foodtoavoid.
     */
    public String[] staphTitles={"Home Remedies for Staph Infection","Food to Eat to Fight Staph Infections","Avoid Sugar If You Have Staph Infections"};
    public int[] staphIcons={R.drawable.picg11,R.drawable.picg12,R.drawable.picg13};

    /**
     * Category 25. The rows open the Cholera package's ProoneActivity and ProTwoActivity, then the
     * imported prothree.
     */
    public String[] choleraTitles={"Home remedies for cholera","Diet for Cholera","General Tips"};
    public int[] choleraIcons={R.drawable.ic_prooneb,R.drawable.ic_protwob,R.drawable.ic_prothreeb};

    /**
     * Category 26. Row 0 opens Lifestyleandhomeremedies_pro and row 1 opens the Tetanus package's
     * ProTwoActivity.
     */
    public String[] tetanusTitles={"Lifestyle and Home Remedies","Important Tips For Tetanus Patients"};
    public int[] tetanusIcons={R.drawable.ic_proonec,R.drawable.ic_protwoc};

    /**
     * Category 27. The rows open Foodtoeatandavoid_pro, Homeremedies_pro and Generaltips_pro from
     * the AnorexiaNervosa package.
     */
    public String[] anorexiaTitles={"Food to Eat and Avoid with Anorexia Nervosa","Home Remedies for Anorexia Nervosa","General Tips for patient having Anorexia Nervosa"};
    public int[] anorexiaIcons={R.drawable.pro1,R.drawable.pro2,R.drawable.pro3};

    /**
     * Category 28. The texts match category 23 apart from the trailing space, but the rows use the
     * foodborne_pic icons and open the FoodBorneDisease package's homeremedies, foodtoavoid and
     * tipstoavoid.
     */
    public String[] foodPoisoningAltTitles={"Home Remedies for Food Borne Illnesses","Foods to Avoid","Tips to Avoid Food Poisoning"};
    public int[] foodPoisoningAltIcons={R.drawable.foodborne_pic12,R.drawable.foodborne_pic13,R.drawable.foodborne_pic14};

    /**
     * Category 29. Rows 0 to 4 open Hepatitis DietPlan with key 1 to 5, and row 5 opens Hepatitis
     * Yoga, also with key 5.
     */
    public String[] hepatitisTitles={"Daily Diet Plan for people having Hepatits","Foods to Eat","Foods to Avoid","Natural herbs to cure hepatitis","Dietary Tips for Hepatitis","Yoga poses for Hepatitis Treatment"};
    public int[] hepatitisIcons={R.drawable.hepatitis_icon8,R.drawable.hepatitis_icon9,R.drawable.hepatitis_icon10,R.drawable.hepatitis_icon11,R.drawable.hepatitis_icon12,R.drawable.hepatitis_icon13};

    /**
     * Category 30, seven rows. Rows 0, 2, 3, 5 and 6 open Jaundice DietPlan with key 1, 3, 4, 6
     * and 7, which is the position plus one. Row 1 opens SevenDays with key 1, and row 4 opens
     * Jaundice Yoga with key 2.
     */
    public String[] jaundiceTitles={"Daily Diet Plan for Jaundice Patient","7 Days Diet Plan for Patient having Jaundice","Foods to Eat","Foods to Avoid","Yoga Poses for Jaundice","Home Remedies for Jaundice in Adults","Home Remedies for Jaundice in New Born"};
    public int[] jaundiceIcons={R.drawable.jaundice_icon6,R.drawable.jaundice_icon7,R.drawable.jaundice_icon8,R.drawable.jaundice_icon9,R.drawable.jaundice_icon10,R.drawable.jaundice_icon11,R.drawable.jaundice_icon12};

    /**
     * Category 31. Rows 0 to 3 open Lactose DietPlan with keys 1 to 4, row 4 opens Lactose
     * HomeRemedies with key 5, and row 5 opens Lactose Yoga with key 6, so every key here equals
     * the position plus one.
     */
    public String[] lactoseTitles={"Daily Diet Plan for Patient having Lactose Intolerance","Tips for living with Lactose Intolerance","Foods to Avoid","Foods to Eat","Natural treatment to cure lactose Intolerance","Yoga Poses"};
    public int[] lactoseIcons={R.drawable.lactose_icon5,R.drawable.lactose_icon6,R.drawable.lactose_icon7,R.drawable.lactose_icon8,R.drawable.lactose_icon9,R.drawable.lactose_icon10};

    /**
     * Loads the unlock and settings state, starts the billing connection, reads the category, and
     * then wires the back, about and unlock buttons. After that it fills the list and installs the
     * row-click router. None of the listeners copies category or locked; each reads the field when
     * it fires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_list);
        // Mode 0 is Context.MODE_PRIVATE. A missing "lock" key counts as locked, so until
        // something writes false there, no row in any category opens its topic.
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        // The boolean read here is not assigned, and nothing on this screen depends on it.
        paymentPrefs.getBoolean("check",true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // Passing the field as the default keeps its current value when "key" is absent. That
        // value is 0 on a fresh instance.
        prefKey = myPrefs.getInt("key", prefKey);
        adPrefs = getSharedPreferences("my pref1", 0);
        adsFlag = adPrefs.getInt("ads", adsFlag);
        // enablePendingPurchases must be called before build in the billing library versions that
        // offer it. setListener routes every purchase update to onPurchasesUpdated on this
        // activity.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is asynchronous, and its outcome goes to the ProUnlockQueryListener built
        // around this activity. The rest of onCreate does not wait for it, so the list first
        // appears with whatever lock value was read above.
        billingClient.startConnection(new ProUnlockQueryListener(this));

        // The launching intent must carry an extras bundle, because getExtras returns null without
        // one. Inside the bundle, a missing pro_val yields 0, which selects the asthma group.
        category=this.getIntent().getExtras().getInt("pro_val");

        // These ids must exist in activity_pro_list; otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        backButton = (ImageView) findViewById(R.id.back);
        aboutButton = (ImageView) findViewById(R.id.about);
        proButton= (Button) findViewById(R.id.probtn);
        // The toolbar back icon behaves like the system back action, which closes this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Opens About on top of this screen. The category and lock state are unaffected when the
        // user returns.
        aboutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(Pro_list.this, About.class));
            }
        });
        // Sends the user to Contact_pro with vall equal to the current category. For example,
        // category 12 launches Contact_pro with vall=12. A category outside 0–31 matches no case,
        // so the tap is silently ignored.
        proButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent;
                // The thirty-two cases differ only in the number put into vall, and in each one it
                // equals the case label.
                switch (category) {
                    case 0:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",0);
                        startActivity(intent);
                        break;
                    case 1:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",1);
                        startActivity(intent);
                        break;
                    case 2:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",2);
                        startActivity(intent);
                        break;
                    case 3:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",3);
                        startActivity( intent );
                        break;
                    case 4:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",4);
                        startActivity( intent );
                        break;
                    case 5:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",5);
                        startActivity( intent );
                        break;
                    case 6:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",6);
                        startActivity( intent );
                        break;
                    case 7:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",7);
                        startActivity( intent );
                        break;
                    case 8:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",8);
                        startActivity( intent );
                        break;
                    case 9:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",9);
                        startActivity( intent );
                        break;
                    case 10:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",10);
                        startActivity( intent );
                        break;
                    case 11:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",11);
                        startActivity( intent );
                        break;
                    case 12:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",12);
                        startActivity( intent );
                        break;
                    case 13:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",13);
                        startActivity( intent );
                        break;
                    case 14:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",14);
                        startActivity( intent );
                        break;
                    case 15:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",15);
                        startActivity( intent );
                        break;
                    case 16:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",16);
                        startActivity( intent );
                        break;
                    case 17:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",17);
                        startActivity( intent );
                        break;
                    case 18:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",18);
                        startActivity( intent );
                        break;
                    case 19:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",19);
                        startActivity( intent );
                        break;
                    case 20:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",20);
                        startActivity( intent );
                        break;
                    case 21:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",21);
                        startActivity( intent );
                        break;
                    case 22:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",22);
                        startActivity( intent );
                        break;
                    case 23:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",23);
                        startActivity( intent );
                        break;
                    case 24:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",24);
                        startActivity( intent );
                        break;
                    case 25:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",25);
                        startActivity( intent );
                        break;
                    case 26:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",26);
                        startActivity( intent );
                        break;
                    case 27:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",27);
                        startActivity( intent );
                        break;
                    case 28:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",28);
                        startActivity( intent );
                        break;
                    case 29:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",29);
                        startActivity( intent );
                        break;
                    case 30:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",30);
                        startActivity( intent );
                        break;
                    case 31:
                        intent=new Intent(Pro_list.this,Contact_pro.class);
                        intent.putExtra("vall",31);
                        startActivity( intent );
                        break;
                }
            }
        });

        // Only categories 0–31 receive an adapter. With any other value the list stays empty, so
        // the row-click listener below can never fire.
        proListView = (ListView) findViewById(R.id.pro_list);
        switch (category) {
            case 0:
                // R.layout.activity_main is passed to ArrayAdapter, but getView inflates list_item
                // itself, so that resource is never used to draw rows. What matters is the title
                // array: its length sets the number of rows, here five.
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, asthmaTitles);
                proListView.setAdapter(adapter);
                break;
            case 1:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, coldTitles);
                proListView.setAdapter(adapter);
                break;
            case 2:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, constipationTitles);
                proListView.setAdapter(adapter);
                break;
            case 3:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, pelbeNixTitles);
                proListView.setAdapter(adapter);
                break;
            case 4:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, rashTitles);
                proListView.setAdapter(adapter);
                break;
            case 5:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, bronchitisTitles);
                proListView.setAdapter(adapter);
                break;
            case 6:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, chickenpoxTitles);
                proListView.setAdapter(adapter);
                break;
            case 7:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, obesityTitles);
                proListView.setAdapter(adapter);
                break;
            case 8:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, jiaTitles);
                proListView.setAdapter(adapter);
                break;
            case 9:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, lorsatraTitles);
                proListView.setAdapter(adapter);
                break;
            case 10:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, eczemaTitles);
                proListView.setAdapter(adapter);
                break;
            case 11:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, feverTitles);
                proListView.setAdapter(adapter);
                break;
            case 12:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, coldSoreTitles);
                proListView.setAdapter(adapter);
                break;
            case 13:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, refluxTitles);
                proListView.setAdapter(adapter);
                break;
            case 14:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, diarrheaTitles);
                proListView.setAdapter(adapter);
                break;
            case 15:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, dentalTitles);
                proListView.setAdapter(adapter);
                break;
            case 16:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, listeriosisTitles);
                proListView.setAdapter(adapter);
                break;
            case 17:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, measlesTitles);
                proListView.setAdapter(adapter);
                break;
            case 18:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, pneumoniaTitles);
                proListView.setAdapter(adapter);
                break;
            case 19:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, rsvTitles);
                proListView.setAdapter(adapter);
                break;
            case 20:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, vomitingTitles);
                proListView.setAdapter(adapter);
                break;
            case 21:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, botulismTitles);
                proListView.setAdapter(adapter);
                break;
            case 22:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, diarrheaDietTitles);
                proListView.setAdapter(adapter);
                break;
            case 23:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, foodPoisoningTitles);
                proListView.setAdapter(adapter);
                break;
            case 24:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, staphTitles);
                proListView.setAdapter(adapter);
                break;
            case 25:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, choleraTitles);
                proListView.setAdapter(adapter);
                break;
            case 26:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, tetanusTitles);
                proListView.setAdapter(adapter);
                break;
            case 27:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, anorexiaTitles);
                proListView.setAdapter(adapter);
                break;
            case 28:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, foodPoisoningAltTitles);
                proListView.setAdapter(adapter);
                break;
            case 29:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, hepatitisTitles);
                proListView.setAdapter(adapter);
                break;
            case 30:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, jaundiceTitles);
                proListView.setAdapter(adapter);
                break;
            case 31:
                adapter=new Pro_list.ProListAdapter(this, R.layout.activity_main, lactoseTitles);
                proListView.setAdapter(adapter);
                break;
        }

        // Routes a tap on row pos of the current category to its topic activity. Every branch is
        // wrapped in a !locked test, so while locked is true a tap does nothing and shows no
        // message. The category cases are not in numeric order; only the label matters, not where
        // the case sits.
        proListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View itemView, int pos, long id) {
                Intent intent;
                switch (category) {
                    // Asthma group, five rows. Positions 0–4 are the only ones the five-title
                    // adapter can produce.
                    case 0:
                        switch (pos) {
                            case 0:
                                // locked is read at tap time, so an unlock applied by
                                // onPurchasesUpdated while this screen is open takes effect on the
                                // next tap.
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, asthma9.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, asthma10.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Homecaretips.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Tipsfortravellingwithasthmaticchild_pro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Foodstoavoid_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Cold group. Three rows open the numbered Fourteen to Sixteen activities with
                    // no extras.
                    case 1:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, FourteenActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, FifteenActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, SixteenActivity.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Constipation group. The middle row opens MothersDietCons, not a Pro class.
                    case 2:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, ProOneCons.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, MothersDietCons.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, ProTwoCons.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Obesity group, four rows. The unqualified ProoneActivity and ProTwoActivity
                    // resolve to the ChildObesity imports.
                    case 7:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, ProoneActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, ProTwoActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Exercisetoreduceobesity_pro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Moreimmediatehealthrisk_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // JIA group, five rows matching jiaTitles one for one.
                    case 8:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, lifestyleofjia.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, dietandnutrition.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesofjuvinilelupus.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesofsceloderma.class);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, lifestyleoffibromaylagia.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Rash group, six rows, the most of any group without extras.
                    case 4:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesforclaiming.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, remediesforeczemea.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, remediesofcradlecrap.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesofdiaperrash.class);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesforbabyacyne.class);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesforhives.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Lactose group. Each row builds its intent from the application context and
                    // adds a key extra. startActivity is still the activity's own method, so the
                    // launch runs in this task as for the other rows.
                    case 31:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    // Written out in full because the unqualified DietPlan is the
                                    // DiarrheaDisease import. Row 0 sends key 1.
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                    intent.putExtra("key",1);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                    intent.putExtra("key",2);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                    intent.putExtra("key",3);

                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Lactose.DietPlan.class);
                                    intent.putExtra("key",4);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    // HomeRemedies resolves to the imported Lactose class, which
                                    // receives key 5 for row 4.
                                    intent = new Intent(Pro_list.this.getApplicationContext(),HomeRemedies.class);
                                    intent.putExtra("key",5);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                if(!locked) {
                                    // Lactose Yoga is written out in full because the unqualified
                                    // Yoga is the DiarrheaDisease import. This row sends key 6.
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Lactose.Yoga.class);
                                    intent.putExtra("key",6);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Jaundice group, seven rows. The DietPlan rows send position plus one; for
                    // example, row 5 sends key 6. The two other rows break that pattern: SevenDays
                    // gets key 1 and Yoga gets key 2.
                    case 30:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                    intent.putExtra("key",1);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    // SevenDays is imported from the Jaundice package. Row 1 sends
                                    // key 1, the same key as row 0 sends to DietPlan.
                                    intent = new Intent(Pro_list.this.getApplicationContext(),SevenDays.class);
                                    intent.putExtra("key",1);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                    intent.putExtra("key",3);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                    intent.putExtra("key",4);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Jaundice.Yoga.class);
                                    intent.putExtra("key",2);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                    intent.putExtra("key",6);
                                    startActivity(intent);
                                }
                                break;
                            case 6:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                                    intent.putExtra("key",7);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Hepatitis group. Rows 4 and 5 both send key 5, but to different classes:
                    // DietPlan for row 4 and Yoga for row 5.
                    case 29:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                    intent.putExtra("key",1);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                    intent.putExtra("key",2);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                    intent.putExtra("key",3);

                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                    intent.putExtra("key",4);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                                    intent.putExtra("key",5);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this.getApplicationContext(),com.example.barun.babyappalinone.Hepatitis.Yoga.class);
                                    intent.putExtra("key",5);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // These classes are written out in full because the imported homeremedies,
                    // foodtoavoid and tipstoavoid belong to the Listeriosis and Salmonellosis
                    // packages.
                    case 28:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.FoodBorneDisease.homeremedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.FoodBorneDisease.foodtoavoid.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.FoodBorneDisease.tipstoavoid.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Anorexia group. All three classes are imported from AnorexiaNervosa, so no
                    // qualification is needed.
                    case 27:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Foodtoeatandavoid_pro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Homeremedies_pro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Generaltips_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Tetanus group, two rows.
                    case 26:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Lifestyleandhomeremedies_pro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    // Written out in full because the unqualified ProTwoActivity
                                    // is the ChildObesity import.
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Tetanus.ProTwoActivity.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Cholera group. The first two rows name the Cholera classes in full to avoid
                    // the ChildObesity imports, and the third row uses the imported prothree.
                    case 25:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Cholera.ProoneActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Cholera.ProTwoActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, prothree.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Staph group, three rows.
                    case 24:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesofstaph.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, foodtoeat.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    // Written out in full to reach the Staph package's
                                    // foodtoavoid; the unqualified name used by category 23 is the
                                    // Salmonellosis import.
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.foodtoavoid.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Salmonellosis group. Its last two rows use the imported foodtoavoid and
                    // tipstoavoid.
                    case 23:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    // Written out in full because the unqualified homeremedies is
                                    // the Listeriosis import used by category 16.
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.homeremedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, foodtoavoid.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, tipstoavoid.class);
                                    startActivity(intent);
                                }
                                break;

                        }
                        break;
                    // Diarrhea diet group. Five rows share one activity and differ only in the key
                    // extra; the sixth row opens a separate yoga screen.
                    case 22:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    // DietPlan is the imported DiarrheaDisease class. Row 0 sends
                                    // key 1, and each following row sends one more, up to key 5
                                    // for row 4.
                                    intent = new Intent(Pro_list.this, DietPlan.class);
                                    intent.putExtra("key",1);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, DietPlan.class);
                                    intent.putExtra("key",2);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, DietPlan.class);
                                    intent.putExtra("key",3);

                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, DietPlan.class);
                                    intent.putExtra("key",4);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, DietPlan.class);
                                    intent.putExtra("key",5);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                if(!locked) {
                                    // Opens the imported DiarrheaDisease Yoga without a key extra,
                                    // unlike the Yoga rows in categories 29 to 31.
                                    intent= new Intent(Pro_list.this,Yoga.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Botulism group.
                    case 21:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    // Botulism's homeremedies and generaltips are named in full
                                    // because the unqualified names refer to the Listeriosis
                                    // imports.
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Botulism.homeremedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Botulism.generaltips.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Tipstopreventfoodpoising_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Vomiting group. The first two classes are written out in full because the
                    // imported ProoneActivity and ProTwoActivity are the ChildObesity ones.
                    case 20:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Vomiting.ProoneActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Vomiting.ProTwoActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Tipstostopvommiting_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // RSV group, three rows, all imported from the RSV package.
                    case 19:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, rsv7.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, rsv8.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Highrisk_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Pneumonia group, three rows, all imported from the Pnemonia package.
                    case 18:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, pnemonia8.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, pnemonia9.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Food_to_at_with_kids_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Measles group. Only two rows exist, so pos never exceeds 1.
                    case 17:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, treatement.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, homeremediesofmeasels.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Listeriosis group. These are the unqualified imported homeremedies and
                    // generaltips.
                    case 16:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, homeremedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, generaltips.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Highriskfoods_pro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Preventlisteriosis_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Dental group, five rows.
                    case 15:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    // The Cavity classes are written out in full because the
                                    // imported ProoneActivity is the ChildObesity one and the
                                    // imported ProThreeActivity is the HandFoodMouth one.
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Cavity.ProoneActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Cavity.ProTwoActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Cavity.ProThreeActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Takingcarepro.class);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Nutrient_deficiencies_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Reflux group, two rows.
                    case 13:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, ActivityHomeRemedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, ActivitySilentReflux.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Fever group, seven rows. The opened classes follow feverTitles position for
                    // position.
                    case 11:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, HomeRemediestoCureBabyFever.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, homeremediestocuredenguefever.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, homeremediestocurefebrileseizures.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Homeremediestocuregastroenteritis.class);
                                    startActivity(intent);
                                }
                                break;
                            case 4:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Homeremediesforpneumoniaforbabies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 5:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Homeremediesfortyphoidfever.class);
                                    startActivity(intent);
                                }
                                break;
                            case 6:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Homeremediestocuremalariafever.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Diarrhea group, two rows.
                    case 14:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    // Written out in full because the unqualified Home_remedies is
                                    // the Eczema import used by category 10.
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.Diarrhea.Home_remedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Preventing_diarrhea.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Eczema group. Its two rows use the imported Home_remedies and General_tips.
                    case 10:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Home_remedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, General_tips.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Lorsatra group, three rows.
                    case 9:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent=new Intent(Pro_list.this, ProOne.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this,ProTwo.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent=new Intent(Pro_list.this, SixActivity.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Chickenpox group. Row 0 opens chickenpox8 and row 1 opens chickenpox5.
                    case 6:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, chickenpox8.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, chickenpox5.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Bronchitis group. All three targets carry the Bron naming and are imported.
                    case 5:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, ProoneActivityBron.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, ProTwoActivityBron.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Tipstocarechildathome_pro_bron.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // PelbeNix group, three rows.
                    case 3:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Activitytreatment.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Activityremedies.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, Foods_to_eat_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                    // Hand, foot and mouth group. The first two rows name the HandFoodMouth
                    // classes in full, and row 2 uses the imported ProThreeActivity.
                    case 12:
                        switch (pos) {
                            case 0:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.HandFoodMouth.ProoneActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, com.example.barun.babyappalinone.HandFoodMouth.ProTwoActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2:
                                if (!locked) {
                                    intent = new Intent(Pro_list.this, ProThreeActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 3:
                                if(!locked) {
                                    intent = new Intent(Pro_list.this, Naturaltreatment_pro.class);
                                    startActivity(intent);
                                }
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Re-reads the same preferences each time the screen becomes visible. This means returning
     * from another activity picks up a lock flag written elsewhere before the next tap is handled.
     * Unlike onCreate, it takes adsFlag as 0 when "ads" is absent rather than keeping the field's
     * value.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentPrefs.getBoolean("check",true);
        myPrefs = getSharedPreferences("MyPref", 0);
        prefKey = myPrefs.getInt("key", prefKey);
        // MODE_PRIVATE is the same mode as the literal 0 used for the other three files.
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsFlag = adPrefs.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Receives results from the billing client. On the OK code it consumes each completed
     * purchase, and if it found at least one, it saves the unlock and relaunches the screen. On
     * the already-owned code it saves the unlock but keeps the current screen.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,@Nullable List<Purchase> purchases) {
        // In the billing library, 0 is BillingResponseCode.OK, 1 is USER_CANCELED and 7 is
        // ITEM_ALREADY_OWNED.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            boolean purchased = false;
            // purchases may be null. A null or empty list under OK leaves purchased false, so
            // nothing is written.
            if (purchases != null) {
                for (Purchase purchase: purchases) {
                    // Only completed purchases count. One in the PENDING state neither unlocks nor
                    // is consumed.
                    if(purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED){
                        purchased = true;
                        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                        String token = purchase.getPurchaseToken();
                        // A completed purchase with no token makes the method throw before the
                        // lock is cleared, and any later purchases in the list go unprocessed.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            builder.setPurchaseToken(token);
                            // Consuming lets the same product be bought again. The result reaches
                            // ProPurchaseResultHandler asynchronously, and the unlock below does
                            // not wait for it.
                            billingClient.consumeAsync(builder.build(), new ProPurchaseResultHandler(this));
                        }
                    }
                }
            }
            if (purchased) {
                // commit writes synchronously, so the relaunched activity's onCreate reads
                // lock=false when it loads proPrefs.
                this.proPrefs.edit().putBoolean("lock", false).commit();
                this.locked = false;
                // finish followed by startActivity(getIntent()) relaunches with the original
                // extras. The same category reappears, this time with taps that open their topics.
                this.finish();
                startActivity(getIntent());
            }
        } else if (responseCode != 1 && responseCode == 7) {
            this.proPrefs.edit().putBoolean("lock", false).commit();
            this.locked = false;
        }
    }

    /**
     * Inner adapter that draws each row from the outer activity's category and arrays. The array
     * given to the constructor supplies the row count, while getView takes the text and icon again
     * from the category's own arrays.
     */
    public class ProListAdapter extends ArrayAdapter<java.lang.String> {
        public ProListAdapter(Context context, int resource, String[] arr) {
            super(context, resource,arr);
        }
        @NonNull
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh row is inflated on every call, and the recycled view argument is ignored.
            // Because the parent is null, the layout's root layout parameters are not applied.
            View row= getLayoutInflater().inflate(R.layout.list_item, null);
            TextView textView = (TextView) row.findViewById(R.id.names);
            ImageView imageView = (ImageView) row.findViewById(R.id.icon);
            // The badge view gets the pro drawable but is set to GONE on both exits of this
            // method, so it does not appear.
            ImageView pro = (ImageView) row.findViewById(R.id.pro);
            pro.setImageResource(R.drawable.pro);
            int i;
            // Picks the title and icon at position for the category. position is bounded by the
            // title array passed to the constructor, which is the same array chosen here, and
            // every icon array has as many entries as its titles, so both lookups stay in range.
            // For example, category 30 row 6 shows "Home Remedies for Jaundice in New Born" with
            // jaundice_icon12.
            switch (category){
                case 0:
                    textView.setText(asthmaTitles[position]);
                    i = asthmaIcons[position];   break;
                case 1:
                    textView.setText(coldTitles[position]);
                    i = coldIcons[position];   break;
                case 2:
                    textView.setText(constipationTitles[position]);
                    i = constipationIcons[position];   break;
                case 3:
                    textView.setText(pelbeNixTitles[position]);
                    i = pelbeNixIcons[position];   break;
                case 4:
                    textView.setText(rashTitles[position]);
                    i = rashIcons[position];   break;
                case 5:
                    textView.setText(bronchitisTitles[position]);
                    i = bronchitisIcons[position];   break;
                case 6:
                    textView.setText(chickenpoxTitles[position]);
                    i = chickenpoxIcons[position];   break;
                case 7:
                    textView.setText(obesityTitles[position]);
                    i = obesityIcons[position];   break;
                case 8:
                    textView.setText(jiaTitles[position]);
                    i = jiaIcons[position];   break;
                case 9:
                    textView.setText(lorsatraTitles[position]);
                    i = lorsatraIcons[position];   break;
                case 10:
                    textView.setText(eczemaTitles[position]);
                    i = eczemaIcons[position];   break;
                case 11:
                    textView.setText(feverTitles[position]);
                    i = feverIcons[position];   break;
                case 12:
                    textView.setText(coldSoreTitles[position]);
                    i = coldSoreIcons[position];   break;
                case 13:
                    textView.setText(refluxTitles[position]);
                    i = refluxIcons[position];   break;
                case 14:
                    textView.setText(diarrheaTitles[position]);
                    i = diarrheaIcons[position];   break;
                case 15:
                    textView.setText(dentalTitles[position]);
                    i = dentalIcons[position];   break;
                case 16:
                    textView.setText(listeriosisTitles[position]);
                    i = listeriosisIcons[position];   break;
                case 17:
                    textView.setText(measlesTitles[position]);
                    i = measlesIcons[position];   break;
                case 18:
                    textView.setText(pneumoniaTitles[position]);
                    i = pneumoniaIcons[position];   break;
                case 19:
                    textView.setText(rsvTitles[position]);
                    i = rsvIcons[position];   break;
                case 20:
                    textView.setText(vomitingTitles[position]);
                    // vomitingIcons is Integer[], so this assignment unboxes the element.
                    i = vomitingIcons[position];   break;
                case 21:
                    textView.setText(botulismTitles[position]);
                    i = botulismIcons[position];   break;
                case 22:
                    textView.setText(diarrheaDietTitles[position]);
                    i = diarrheaDietIcons[position];   break;
                case 23:
                    textView.setText(foodPoisoningTitles[position]);
                    i = foodPoisoningIcons[position];   break;
                case 24:
                    textView.setText(staphTitles[position]);
                    i = staphIcons[position];   break;
                case 25:
                    textView.setText(choleraTitles[position]);
                    i = choleraIcons[position];   break;
                case 26:
                    textView.setText(tetanusTitles[position]);
                    i = tetanusIcons[position];   break;
                case 27:
                    textView.setText(anorexiaTitles[position]);
                    i = anorexiaIcons[position];   break;
                case 28:
                    textView.setText(foodPoisoningAltTitles[position]);
                    i = foodPoisoningAltIcons[position];   break;
                case 29:
                    textView.setText(hepatitisTitles[position]);
                    i = hepatitisIcons[position];   break;
                case 30:
                    textView.setText(jaundiceTitles[position]);
                    i = jaundiceIcons[position];   break;
                case 31:
                    textView.setText(lactoseTitles[position]);
                    i = lactoseIcons[position];   break;
                // Reached only for a category outside 0–31, for which onCreate never creates an
                // adapter. The row would return with its layout's default text and icon.
                default:
                    pro.setVisibility(View.GONE);
                    return row;
            }
            // Applied after the switch so that each case only has to choose the resource id.
            imageView.setImageResource(i);
            pro.setVisibility(View.GONE);
            return row;
        }
    }
}
