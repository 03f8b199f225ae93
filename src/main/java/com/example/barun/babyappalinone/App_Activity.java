/*
 * Shows the article list for one health category. onCreate reads the index "val" and the display
 * name "name" from the launching intent, takes that category's title array from a 32-entry table,
 * and hands it to ListItemAdapter. The adapter's getView switches on the same index to fill each
 * row from a title array and a matching icon array at the same position. A "lock" boolean in the
 * "pro" shared preferences, read into isLocked in onResume, decides which rows show a pro badge.
 * The override d handles a result and entry list: on result 0 it consumes each entry whose b() is
 * 1, clears "lock" and restarts the activity, so the list is rebuilt without badges.
 */
package com.example.barun.babyappalinone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import c.a.a.a.ConsumeParams;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.h;
import c.a.a.a.i;
import com.OneLife2Care.KidsHealthDiet.R;

import app.callbacks.ProPurchaseListener;
import app.callbacks.UnlockProQueryCallback;
import app.util.AppUtils;

import java.util.List;

/**
 * Every title and icon array is an instance field, so each new instance builds its own copies,
 * including the one that d starts after a purchase. The activity passes itself to billingClient's
 * constructor, and d is its override of i.
 */
public class App_Activity extends AppCompatActivity implements i {

    /**
     * Index 0 to 31 from the "val" extra. It picks the title array in onCreate's table and also
     * the case in getView, so both places must agree for each value. A value outside 0 to 31 makes
     * titles[selectedCategory] throw ArrayIndexOutOfBoundsException in onCreate.
     */
    public int selectedCategory;
    /**
     * Taken from the "name" extra and only shown in titleText; it plays no part in choosing which
     * list is shown.
     */
    public String selectedName;

    public ImageView aboutButton;
    public TextView titleText;
    public ListItemAdapter listItemAdapter;

    public boolean isPaid;

    public ListView listView;

    public ImageView backButton;
    /**
     * Opened from the "my pref1" file in onResume; only its "ads" integer is read here.
     */
    public SharedPreferences adPrefs;
    /**
     * Opened from "MyPref" in onResume, where its "key" integer is copied into savedKey.
     */
    public SharedPreferences appPrefs;
    /**
     * Within one onResume this field first points at the "pro" file and then at "payment", so once
     * onResume returns it holds the "payment" file.
     */
    public SharedPreferences paymentPrefs;
    public SharedPreferences historyPrefs;
    public ImageView backImage;
    /**
     * Replaced in every onCreate. d uses it to submit a ConsumeParams for each entry it accepts.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * Both are filled in onResume. savedKey falls back to its own current value, which is 0 on a
     * new instance. adCount falls back to 0.
     */
    public int savedKey, adCount;

    /**
     * Of these four, only choleraTopics gets a value, in the constructor. It backs category 25,
     * where getView pairs it with staphIcons.
     */
    public String[] choleraTopics;
    public String[] listeriosisTopics;
    public String[] measlesTopics;
    public String[] otherTopics;

    /**
     * initialise arrays for topic detail screens
     */

    // asthma topics
    public String[] asthmaTitles = {"PRO Features", "What is Asthma?",
            "Sign and Symptoms of Asthma in Babies",
            "Causes of Asthma in Babies",
            "Diagnosing Asthma in Babies",
            "Treatment for Asthma",
            "Complications and Risk Factors of Asthma",
            "Foods that can help to fight Asthma Naturally",
            "General tips to deal with Asthma",
            "Tips to Manage Asthma in Young Children",
            "Prevention of Asthma",
            "Home Remedies for Asthma",
            "Home Care Tips for Kids with Asthma",
            "Tips for Traveling with an Asthmatic child",
            "Foods to be avoided",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    public String[] asthmaSubtitles;

    /**
     * Matched to asthmaTitles by position in getView case 0, so index 10, "Prevention of Asthma",
     * shows pic9. Both arrays hold 18 entries. The adapter's row count comes from the title array,
     * so an icon array shorter than its titles would throw on the last rows.
     */
    public int[] asthmaIcons = {
            R.drawable.profeatures,
            R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4,
            R.drawable.pic5, R.drawable.pic6, R.drawable.pic7, R.drawable.pic8,
            R.drawable.pic11, R.drawable.pic9, R.drawable.pic10, R.drawable.pic12, R.drawable.pic13,
            R.drawable.pic14, R.drawable.promo, R.drawable.contactus, R.drawable.share
    };

    // cold and cough topics
    public String[] coldTitles = {"PRO Features", "What is an Upper Respiratory Infection (URI) or Cold?",
            "Symptoms of Cold",
            "Causes of Cold",
            "Baby cold remedies to help ease symptoms",
            "Treatment for Cold and Cough",
            "Types of Baby's cough",
            "Causes of Cough",
            "Home Remedies for Your Baby's Runny Nose",
            "Things to keep in mind",
            "Foods to Tackle Cold and Cough in Toddlers",
            "Tips to cut down on the number of colds baby gets",
            "Home Remedies for Cold and Cough in Babies",
            "Prevention tips for Cold and Cough",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };
    public String[] coldTopics;
    /**
     * 17 entries, matched by position to the 17 coldTitles for case 1. Rows 11 to 13 use pro_tips,
     * pro_remedies and pro_prevention, the same rows that getView badges while isLocked is true.
     */
    public int[] coldIcons = {
            R.drawable.profeatures,
            R.drawable.one, R.drawable.two, R.drawable.threee, R.drawable.four,
            R.drawable.five, R.drawable.six,
            R.drawable.seven, R.drawable.nine, R.drawable.twelvw,
            R.drawable.thirteen, R.drawable.pro_tips, R.drawable.pro_remedies, R.drawable.pro_prevention
            , R.drawable.off, R.drawable.cont, R.drawable.share};
    // constipation topics
    public String[] constipationTitles = {"PRO Features", "Constipation Overview",
            "Signs of Constipation",
            "Causes of Constipation in Babies",
            "Baby Constipation Using Homemade Formula",
            "Complications",
            "Risk Factors of Constipation",
            "Treatment for Baby's Constipation",
            "Ways to relieve Baby's Constipation",
            "Diet for Constipated Babies",
            "Mother’s Diet for Constipated Infants",
            "Remedies for Constipation in Babies",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    public String[] constipationTopics;
    /**
     * 15 entries for case 2, the same length as constipationTitles. Index 9, pro_diet, sits beside
     * "Diet for Constipated Babies", the first badged row.
     */
    public int[] constipationIcons = {R.drawable.profeatures,
            R.drawable.consti, R.drawable.sign, R.drawable.causes, R.drawable.home,
            R.drawable.complication, R.drawable.risk,
            R.drawable.treat, R.drawable.rilieve, R.drawable.pro_diet,
            R.drawable.ic_prothree, R.drawable.pro_remediess, R.drawable.off, R.drawable.cont,
            R.drawable.share};

    //  ear topics

    public String[] earTitles = {"PRO Features", "Ear Infection in Babies",
            "Types of Ear Problems in Babies",
            "Types of Ear Infections",
            "Outer Ear Infection",
            "Middle Ear Infection",
            "Inner Ear Infection (Labyrinthitis)",
            "Causes of Ear Infection in Babies",
            "Symptoms of an ear infection in Babies",
            "Prevention of Ear Infection in Babies",
            "Diagnosis of Ear Infection",
            "Complications of Ear Infections in Babies",
            "Causes Symptoms and Treatment of Ear infection in adults",
            "How to prevent ear infections",
            "What to Avoid with Ear Infection",
            "Treatment of Ear Infection",
            "Natural Remedies for ear infection in Babies",
            "Food to Eat With Ear Infection",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    public String[] earTopics;
    /**
     * 21 entries for case 3, the same length as earTitles. causess, prevent and avoid fill indexes
     * 12 to 14, so twelve, thir and eatt land on the badged rows 15 to 17.
     */
    public int[] earIcons = {
            R.drawable.profeatures,
            R.drawable.one1, R.drawable.two2, R.drawable.three3, R.drawable.four4,
            R.drawable.five5, R.drawable.six6, R.drawable.seven7, R.drawable.eight8,
            R.drawable.nine9, R.drawable.ten10, R.drawable.eleven11,
            R.drawable.causess, R.drawable.prevent, R.drawable.avoid,
            R.drawable.twelve, R.drawable.thir, R.drawable.eatt, R.drawable.circlepromo,
            R.drawable.contact, R.drawable.share
    };
    //  rash topics
    public String[] rashTitles = {"PRO Features", "Rashes in Babies",
            "What is Heat Rash",
            "Causes of Baby Heat Rash",
            "Tips to Prevent Heat Rashes",
            "What is Eczema",
            "Causes of Baby's Eczema",
            "Tips to Prevent Childs Eczema",
            "What is Cradle Cap",
            "Causes of Cradle Cap",
            "Tips to Prevent Cradle Cap",
            "What is Diaper Rash",
            "Causes of Diaper Rash",
            "Tips to Prevent Diaper Rash",
            "Baby Acne",
            "Causes and Treatment of Baby Acne",
            "Tips to Prevent Baby Acne",
            "What are Hives",
            "Causes of Hives",
            "Tips to Prevent Hives",
            "General Tips to keep your Baby's skin healthy",
            "Home remedies for calming a baby heat rash",
            "Remedies for Eczema",
            "Remedies for Cradle Cap",
            "Home Remedies for Diaper Rash",
            "Home Remedies for Baby Acne",
            "Home Remedies for Hives",
            "Gifts & Offers",
            "Contact Us",
            "Share this App"
    };
    public String[] rashTopics;
    /**
     * 30 entries. image1 to image26 follow the rashTitles order one for one, so image21 sits
     * beside "Home remedies for calming a baby heat rash", the first badged row in case 4.
     */
    public int[] rashIcons = {
            R.drawable.profeatures,
            R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
            R.drawable.image5, R.drawable.image6,
            R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10,
            R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14,
            R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18,
            R.drawable.image19, R.drawable.image20, R.drawable.image21, R.drawable.image22,
            R.drawable.image23, R.drawable.image24, R.drawable.image25, R.drawable.image26,
            R.drawable.promo, R.drawable.message,
            R.drawable.share
    };

    //  bronchitis topics
    public String[] bronchitisTitles = {"PRO Features", "What is Bronchitis?",
            "Causes of Bronchitis",
            "Symptoms of Bronchitis",
            "Diagnostic Tests for Bronchitis",
            "Risks and Complications of Bronchitis",
            "Prevention Tips for Bronchitis",
            "Maintain Healthy Environment",
            "Foods to Avoid With Bronchitis",
            "Foods to Eat With Bronchitis",
            "Treatment for Bronchitis",
            "Natural Home Remedies for Bronchitis",
            "Tips to Take Care for Your Child at Home",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };
    public String[] bronchitisTopics;
    /**
     * 16 entries for case 5. ic_proone to ic_prothree land on indexes 10 to 12, the rows that
     * getView badges while locked.
     */
    public int[] bronchitisIcons = {
            R.drawable.profeatures,
            R.drawable.ic_one, R.drawable.ic_two, R.drawable.ic_three, R.drawable.ic_four,
            R.drawable.ic_five, R.drawable.ic_six,
            R.drawable.ic_seven, R.drawable.ic_eight, R.drawable.ic_nine, R.drawable.ic_proone,
            R.drawable.ic_protwo, R.drawable.ic_prothree, R.drawable.off, R.drawable.contt, R.drawable.share
    };

    //  chickenpox topics
    public String[] chickenpoxTitles = {"PRO Features", "Chickenpox in babies",
            "Symptoms of Chickenpox",
            "Causes of Chickenpox",
            "Diagnoses and Treatment for Chickenpox",
            "Complications in Chickenpox",
            "Visit to Doctor",
            "General Tips for Chickenpox",
            "Myth and facts about chickenpox",
            "Home Remedies for Chickenpox",
            "Prevention tips for Chickenpox",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };
    public String[] chickenpoxTopics;
    /**
     * The picc numbers are not in order; for example, index 5 is picc6. Sorting them by number
     * would move icons onto other titles in case 6. There are 14 entries, like chickenpoxTitles.
     */
    public int[] chickenpoxIcons = {
            R.drawable.profeatures,
            R.drawable.picc1, R.drawable.picc2, R.drawable.picc3, R.drawable.picc4,
            R.drawable.picc6, R.drawable.picc7,
            R.drawable.picc5, R.drawable.picc10, R.drawable.picc8, R.drawable.picc9, R.drawable.promo,
            R.drawable.contactus, R.drawable.share
    };
    //  obesity topics
    public String[] obesityTitles = {"PRO Features", "Childhood Obesity",
            "Symptoms of Childhood Obesity",
            "Causes of Childhood Obesity",
            "Complications of Childhood Obesity",
            "Treatment for Childhood Obesity",
            "Risk Factors",
            "Tips to Prevent Childhood Obesity",
            "Do’s & Don’ts",
            "Promoting a Healthy Lifestyle",
            "Tips to manage Calorie intake",
            "Home Treatment to Cure Childhood Obesity",
            "Prevention of Childhood Obesity",
            "Exercises to reduce Childhood Obesity",
            "More Immediate Health Risks",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };
    public String[] obesityTopics;
    /**
     * 18 entries for case 7. ic_proone1, ic_protwo2, ic_prothree3 and ic_profour fill indexes 11
     * to 14, which are the badged rows.
     */
    public int[] obesityIcons = {
            R.drawable.profeatures,
            R.drawable.ic_one1, R.drawable.ic_two2, R.drawable.ic_three3, R.drawable.ic_four4,
            R.drawable.ic_five5, R.drawable.ic_six6,
            R.drawable.ic_seven7, R.drawable.ic_ate, R.drawable.ic_eight8, R.drawable.ic_nine9, R.drawable.ic_proone1,
            R.drawable.ic_protwo2, R.drawable.ic_prothree3, R.drawable.ic_profour, R.drawable.off, R.drawable.contt, R.drawable.share
    };
    //arthritis topics
    public String[] arthritisTitles = {"PRO Features", "Childhood Arthritis (Juvenile arthritis)",
            "Juvenile Idiopathic Arthritis (JIA)",
            "Symptoms of Juvenile Idiopathic Arthritis (JIA)",
            "Causes and Complications of Juvenile Idiopathic Arthritis",
            "Diagnosis and Treatment of Juvenile Idiopathic Arthritis",
            "Juvenile Dermatomyositis (JDM)",
            "Symptoms and Causes of Juvenile Dermatomyositis",
            "Diagnosis and Treatment of Juvenile Dermatomyositis",
            "Complications of Juvenile Dermatomyositis",
            "Juvenile Lupus",
            "Causes and Symptoms of Juvenile Lupus",
            "Diagnosis of Juvenile Lupus",
            "Treatment Options for Juvenile Lupus",
            "Tips to help your child cope with a lupus",
            "What is Juvenile Scleroderma?",
            "Causes and Symptoms of Juvenile Scleroderma",
            "Diagnosis and Treatments of Juvenile Scleroderma",
            "Kawasaki Disease",
            "Symptoms and Causes of Kawasaki Disease",
            "Diagnosis of Kawasaki Disease",
            "Treatment for Kawasaki Disease",
            "Mixed Connective Tissue Disease",
            "Causes of Mixed Connective Tissue Disease",
            "Diagnosis and Treatment of Mixed Connective Tissue Disease",
            "Fibromyalgia",
            "Symptoms of Fibromyalgia",
            "Tests and Diagnosis",
            "Treatments of Fibromyalgia",
            "Healthy Nutritional Tips for Children with Childhood Arthritis",
            "Lifestyle and Home Remedies of JIA",
            "Diet and Nutrition",
            "Home Remedies for Juvenile Lupus",
            "Home Remedies for Juvenile Scleroderma",
            "Lifestyle and Home Remedies of Fibromyalgia",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };
    public String[] arthritisTopics;
    /**
     * 38 entries for case 8. Index 29 holds pic144, between pic128 and pic129, so pic129 to pic133
     * fall on the badged rows 30 to 34, "Lifestyle and Home Remedies of JIA" through "Lifestyle
     * and Home Remedies of Fibromyalgia".
     */
    public int[] arthritisIcons = {
            R.drawable.profeatures,
            R.drawable.pic111, R.drawable.pic112, R.drawable.pic113, R.drawable.pic114,
            R.drawable.pic115, R.drawable.pic116,
            R.drawable.pic117, R.drawable.pic118, R.drawable.pic119, R.drawable.pic210,
            R.drawable.pic211, R.drawable.pic212, R.drawable.pic213, R.drawable.pic214,
            R.drawable.pic215, R.drawable.pic216, R.drawable.pic217, R.drawable.pic218,
            R.drawable.pic219, R.drawable.pic220, R.drawable.pic121, R.drawable.pic122,
            R.drawable.pic123, R.drawable.pic124, R.drawable.pic125, R.drawable.pic126,
            R.drawable.pic127, R.drawable.pic128, R.drawable.pic144, R.drawable.pic129,
            R.drawable.pic130, R.drawable.pic131, R.drawable.pic132, R.drawable.pic133,
            R.drawable.prom, R.drawable.contactuss, R.drawable.share
    };

    // Menu titles and matching icons for each topic list
    public String[] lorsatraTitles = {"PRO Features",
            "What is Lorsatra?",
            "Signs and Symptoms of Lorsatra",
            "Causes of Lorsatra",
            "Diagnosis of Lorsatra",
            "Risk factors of Lorsatra",
            "Foods that a nursing or lactating mother should avoid eating",
            "Call a Doctor if...",
            "Tips to comfort your Baby during Lorsatra",
            "Tips to prevent baby from Lorsatra",
            "Natural remedies to cure baby from Lorsatra",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    /**
     * 14 entries, one per lorsatraTitles entry. Adding or removing a row here without the same change
     * to lorsatraTitles shifts every later icon onto the wrong title.
     */
    public int[] lorsatraIcons = {
            R.drawable.profeatures,
            R.drawable.icc_one,
            R.drawable.icc_two,
            R.drawable.icc_three,
            R.drawable.icc_four,
            R.drawable.icc_five,
            R.drawable.icc_six,
            R.drawable.icc_seven,
            R.drawable.icc_proone,
            R.drawable.icc_protwo,
            R.drawable.icc_prothree,
            R.drawable.off,
            R.drawable.cont,
            R.drawable.share
    };

    /**
     * Paired by position with eczemaTitles, which the constructor builds, for case 10. Both hold
     * 14 entries, and index 9, home_remedies, matches "Home Remedies for Eczema".
     */
    public int[] eczemaIcons = {
            R.drawable.profeatures,
            R.drawable.baby_eczema,
            R.drawable.type_of_eczema,
            R.drawable.cause_of_eczema,
            R.drawable.symptoms,
            R.drawable.treatment,
            R.drawable.prevention,
            R.drawable.avoid_food,
            R.drawable.eat_food,
            R.drawable.home_remedies,
            R.drawable.general_tips,
            R.drawable.promo,
            R.drawable.contact,
            R.drawable.share
    };

    /**
     * 36 entries for case 11. Indexes 26 to 32 are the seven home-remedy rows that getView badges
     * while locked; they lie between "Viral Fever Duration " at 25 and "Gifts and Offers" at 33.
     */
    public String[] feverTitles = {
            "PRO Features",
            "What is Fever?",
            "Causes of Fever",
            "Babies temperature chart",
            "How to Prevent Fever",
            "What is Dengue Fever?",
            "Causes of Dengue Fever",
            "Tips to prevent Dengue Fever",
            "What is febrile seizures?",
            "Causes of febrile seizures",
            "Tips to prevent febrile seizures",
            "What is Gastroenteritis?",
            "Causes of Gastroenteritis",
            "Tips to prevent Gastroenteritis",
            "What is Pneumonia?",
            "Causes and Symptoms of Pneumonia",
            "Diagnosis and Treatment of Pneumonia",
            "Recovery and Prevention of Pneumonia",
            "What is Typhoid Fever?",
            "Causes of Typhoid Fever",
            "How to prevent babies from Typhoid Fever",
            "What is Malaria?",
            "Causes and Symptoms of Malaria Fever",
            "Tips to prevent babies from Malaria",
            "How to measure Temperature",
            "Viral Fever Duration ",
            "Home Remedies to Cure Baby Fever",
            "Home remedies to cure Dengue Fever",
            "Home remedies to cure febrile seizures",
            "Home remedies to cure Gastroenteritis",
            "Home Remedies for Pneumonia for babies",
            "Home Remedies for Typhoid Fever",
            "Home remedies to cure Malaria Fever",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    /**
     * pics31 and pics32 sit at indexes 24 and 25, ahead of pics24, so "How to measure Temperature"
     * and "Viral Fever Duration " take them. That leaves pics24 to pics30 on the seven badged
     * remedy rows. There are 36 entries, like feverTitles.
     */
    public int[] feverImages = {
            R.drawable.profeatures,
            R.drawable.pics1,
            R.drawable.pics2,
            R.drawable.pics3,
            R.drawable.pics4,
            R.drawable.pics6,
            R.drawable.pics7,
            R.drawable.pics5,
            R.drawable.pics8,
            R.drawable.pics9,
            R.drawable.pics10,
            R.drawable.pics11,
            R.drawable.pics12,
            R.drawable.pics13,
            R.drawable.pics14,
            R.drawable.pics15,
            R.drawable.pics16,
            R.drawable.pics17,
            R.drawable.pics18,
            R.drawable.pics19,
            R.drawable.pics20,
            R.drawable.pics21,
            R.drawable.pics22,
            R.drawable.pics23,
            R.drawable.pics31,
            R.drawable.pics32,
            R.drawable.pics24,
            R.drawable.pics25,
            R.drawable.pics26,
            R.drawable.pics27,
            R.drawable.pics28,
            R.drawable.pics29,
            R.drawable.pics30,
            R.drawable.promo,
            R.drawable.contactus,
            R.drawable.share
    };

    /**
     * 20 entries, matched to iicTitles for case 12. iic_proone to iic_profour sit at indexes 13 to
     * 16, the rows that carry the badge.
     */
    public int[] iicIcons = {
            R.drawable.profeatures,
            R.drawable.iic_one,
            R.drawable.iic_two,
            R.drawable.iic_three,
            R.drawable.iic_four,
            R.drawable.iic_five,
            R.drawable.iic_six,
            R.drawable.iic_seven,
            R.drawable.iic_ate,
            R.drawable.iic_nine,
            R.drawable.iic_ten,
            R.drawable.iic_eleven,
            R.drawable.iic_twelve,
            R.drawable.iic_proone,
            R.drawable.iic_protwo,
            R.drawable.iic_prothree,
            R.drawable.iic_profour,
            R.drawable.off,
            R.drawable.cont,
            R.drawable.share
    };

    /**
     * 15 entries for case 13. best_food and other_problems take indexes 8 and 9, which pushes
     * reflux_icon8 and reflux_icon9 onto the badged rows 10 and 11.
     */
    public int[] refluxIcons = {
            R.drawable.profeatures,
            R.drawable.reflux_icon1,
            R.drawable.reflux_icon2,
            R.drawable.reflux_icon3,
            R.drawable.reflux_icon4,
            R.drawable.reflux_icon5,
            R.drawable.reflux_icon6,
            R.drawable.reflux_icon7,
            R.drawable.best_food,
            R.drawable.other_problems,
            R.drawable.reflux_icon8,
            R.drawable.reflux_icon9,
            R.drawable.promo,
            R.drawable.contact,
            R.drawable.share
    };

    /**
     * 15 entries for case 14. home_remediess and preventing_diarrhea at indexes 10 and 11 match
     * the two badged rows in diarrheaTitles.
     */
    public int[] diarrheaIcons = {
            R.drawable.profeatures,
            R.drawable.diarrhea,
            R.drawable.symptoms_of_diarrhea,
            R.drawable.causes_of_diarrhea,
            R.drawable.take_care_at_home,
            R.drawable.treatmentt,
            R.drawable.diagnosing,
            R.drawable.call_doctor,
            R.drawable.feed_and_avoid,
            R.drawable.important_points,
            R.drawable.home_remediess,
            R.drawable.preventing_diarrhea,
            R.drawable.promo,
            R.drawable.contact,
            R.drawable.share
    };

    /**
     * 21 entries for case 15. ics_pro1 to ics_profive fill indexes 13 to 17, the five badged rows
     * from "Best home remedies to keep dental problems away" onward.
     */
    public int[] icsIcons = {
            R.drawable.profeatures,
            R.drawable.ics_one,
            R.drawable.ics_two,
            R.drawable.ics_three,
            R.drawable.ics_four,
            R.drawable.ics_five,
            R.drawable.ics_six,
            R.drawable.ics_seven,
            R.drawable.ics_eight,
            R.drawable.ics_nine,
            R.drawable.ics_ten,
            R.drawable.ics_eleven,
            R.drawable.ics_twelve,
            R.drawable.ics_pro1,
            R.drawable.ics_pro2,
            R.drawable.ics_pro3,
            R.drawable.ics_profour,
            R.drawable.ics_profive,
            R.drawable.off,
            R.drawable.cont,
            R.drawable.share
    };

    /**
     * 17 entries for case 16. Rows 10 to 13, from "Home Remedies" to "Tips to prevent
     * Listeriosis", show the badge while locked.
     */
    public String[] listeriosisTitles = {"PRO Features",
            "Listeria Food Poisoning",
            "Symptoms of Listeria Food Poisoning",
            "Causes of Listeria Food Poisoning",
            "Diagnosis and Treatment",
            "Listeria Prevention",
            "Complications and Risk Factors",
            "How to Avoid Listeria during Pregnancy?",
            "Things to Remember",
            "General tips for storing and handling foods safely at home",
            "Home Remedies",
            "General tips for Handling and Preparing Food",
            "Listeria High Risk Foods",
            "Tips to prevent Listeriosis",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"};

    /**
     * pica11 sits at index 9, ahead of pica9 and pica10, so the icon numbers do not match the row
     * numbers after index 8. There are 17 entries, like listeriosisTitles.
     */
    public int[] listeriosisImages = {
            R.drawable.profeatures,
            R.drawable.pica1,
            R.drawable.pica2,
            R.drawable.pica3,
            R.drawable.pica4,
            R.drawable.pica5,
            R.drawable.pica6,
            R.drawable.pica7,
            R.drawable.pica8,
            R.drawable.pica11,
            R.drawable.pica9,
            R.drawable.pica10,
            R.drawable.pica12,
            R.drawable.pica13,
            R.drawable.promoa,
            R.drawable.contactusa,
            R.drawable.share
    };

    /**
     * 16 entries for case 17. Only rows 11, "Treatment", and 12, "Home Remedies for Measles", get
     * the badge; "Diet in Measels" at 10 stays plain.
     */
    public String[] measlesTitles = {"PRO Features",
            "What is Measles?",
            "Symptoms of Measles",
            "Causes of Measles",
            "Complications",
            "Risk Factors",
            "General Tips for Baby having measles",
            "Tips to prevent baby from developing Measles",
            "Is Measles Contagious?",
            "Visit a Doctor if...",
            "Diet in Measels",
            "Treatment",
            "Home Remedies for Measles",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    /**
     * The picb numbers run out of order (6, 7, 5 and later 12, 10, 11) and are tied by position to
     * measlesTitles. There are 16 entries.
     */
    public int[] measlesImages = {
            R.drawable.profeatures,
            R.drawable.picb1,
            R.drawable.picb2,
            R.drawable.picb3,
            R.drawable.picb4,
            R.drawable.picb6,
            R.drawable.picb7,
            R.drawable.picb5,
            R.drawable.picb8,
            R.drawable.picb9,
            R.drawable.picb12,
            R.drawable.picb10,
            R.drawable.picb11,
            R.drawable.promob,
            R.drawable.contactusb,
            R.drawable.share
    };

    /**
     * 15 entries for case 18. Rows 9 to 11, from "Tips to Prevent Pneumonia in Babies" to "Food
     * for kids with Pneumonia", are badged while locked.
     */
    public String[] pneumoniaTitles = {"PRO Features",
            "What is Pneumonia?",
            "Signs and Symptoms",
            "Causes of Pneumonia",
            "Diagnosis of Pneumonia",
            "Treatment",
            "Types of Pneumonia",
            "Home Care",
            "Food to Eat and Avoid with Pneumonia",
            "Tips to Prevent Pneumonia in Babies",
            "Home Remedies for Pneumonia",
            "Food for kids with Pneumonia",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    /**
     * picd10 sits at index 8, so picd8, picd9 and picd11 fall on the badged rows 9 to 11. There
     * are 15 entries.
     */
    public int[] pneumoniaImages = {
            R.drawable.profeatures,
            R.drawable.picd1,
            R.drawable.picd2,
            R.drawable.picd3,
            R.drawable.picd4,
            R.drawable.picd5,
            R.drawable.picd6,
            R.drawable.picd7,
            R.drawable.picd10,
            R.drawable.picd8,
            R.drawable.picd9,
            R.drawable.picd11,
            R.drawable.promo,
            R.drawable.contactus,
            R.drawable.share};

    /**
     * 17 entries for case 19. The leading and trailing spaces in some titles are shown as written.
     * Rows 11 to 13, from "Prevention of RSV" to the high-risk advice row, carry the badge.
     */
    public String[] rsvTitles = {"PRO Features",
            "What is RSV (Respiratory Syncytial Virus)?",
            " Signs and Symptoms of RSV",
            "Diagnosis of RSV ",
            "How RSV (Respiratory Syncytial Virus) spread?",
            "RSV (Respiratory Syncytial Virus) Treatment",
            "Complications in RSV",
            "Tips for Baby having RSV",
            "Causes and Risk Factors for RSV",
            "RSV Facts",
            "Severe RSV Infection",
            "Prevention of RSV (Respiratory Syncytial Virus)",
            "Home remedies for RSV",
            "What you should do if you are at high risk for severe RSV disease",
            "Gifts and Offers",
            "Contact us",
            "Share this App"
    };

    /**
     * pice10 to pice12 fill indexes 8 to 10, and pice8, pice9 and pice13 take the badged rows 11
     * to 13. There are 17 entries.
     */
    public int[] rsvImages = {
            R.drawable.profeatures,
            R.drawable.pice1,
            R.drawable.pice2,
            R.drawable.pice3,
            R.drawable.pice4,
            R.drawable.pice5,
            R.drawable.pice6,
            R.drawable.pice7,
            R.drawable.pice10,
            R.drawable.pice11,
            R.drawable.pice12,
            R.drawable.pice8,
            R.drawable.pice9,
            R.drawable.pice13,
            R.drawable.promo,
            R.drawable.message,
            R.drawable.share
    };

    /**
     * 21 entries for case 20. Rows 15 to 17, "Tips to comfort your baby during Vomiting" to "Tips
     * to stop Vomiting", show the badge while locked.
     */
    public String[] vomitingTitles = {"PRO Features",
            "Vomiting Overview",
            "Causes of Vomiting",
            "Home treatment to cure Vomiting",
            "Baby food in Vomiting",
            "Diagnosing Vomiting In Kids",
            "Call your Doctor if",
            "Pyloric Stenosis",
            "Causes of Pyloric Stenosis",
            "Treatment of Pyloric Stenosis",
            "Diagnosis of Pyloric Stenosis",
            "Complications of Pyloric Stenosis",
            "Risk factors of Pyloric Stenosis",
            "Child Vomiting with No Fever",
            "Diet for Baby having Vomiting",
            "Tips to comfort your baby during Vomiting",
            "Signs and Symptoms of Pyloric Stenosis",
            "Tips to stop Vomiting",
            "Gifts and Offers",
            "Contact Us",
            "Share this App"
    };

    /**
     * Declared as Integer[], unlike the other icon arrays. getView passes each element to
     * setImageResource(int), which unboxes it automatically. The 21 entries match vomitingTitles
     * by position.
     */
    public Integer[] vomitingIcons = {
            R.drawable.profeatures,
            R.drawable.ic_onea,
            R.drawable.ic_twoa,
            R.drawable.ic_threea,
            R.drawable.ic_foura,
            R.drawable.ic_fivea,
            R.drawable.ic_sixa,
            R.drawable.ic_sevena,
            R.drawable.ic_atea,
            R.drawable.ic_ninea,
            R.drawable.ic_tena,
            R.drawable.ic_elea,
            R.drawable.ic_twelvea,
            R.drawable.ic_thirteena,
            R.drawable.ic_fourteena,
            R.drawable.ic_proonea,
            R.drawable.ic_protwoa,
            R.drawable.ic_prothreea,
            R.drawable.off,
            R.drawable.cont,
            R.drawable.share
    };
    /**
     * Assigned in the constructor rather than where they are declared. foodBorneTitles is shared
     * by categories 23 and 28.
     */
    public String[] staphTitles, foodBorneTitles, botulismTitles;
    /**
     * Each of these is assigned in the constructor. dehydrationTitles backs category 22,
     * tetanusTitles 26, anorexiaTitles 27, hepatitisTitles 29 and jaundiceTitles 30; the others
     * back 10 and 12 to 15.
     */
    public String[] eczemaTitles, iicTitles, refluxTitles, diarrheaTitles, icsTitles, dehydrationTitles, tetanusTitles, anorexiaTitles,
            hepatitisTitles, jaundiceTitles;
    /**
     * Some icon arrays serve other categories' titles: botulismIcons is shown beside
     * dehydrationTitles (22), staphIcons beside choleraTopics (25), and staphIconsAlt beside
     * tetanusTitles (26). foodBorneImages pairs with foodBorneTitles under case 28, while
     * foodBornePictures does so under case 23.
     */
    public int[] botulismPictures,
            botulismIcons, foodBornePictures, staphPictures, staphIcons, staphIconsAlt, anorexiaPictures, foodBorneImages,
            hepatitisPictures, jaundicePictures, lactosePictures;

    /**
     * Java runs all field initializers above before this body, and Android creates the activity
     * object before onCreate. So every array here is set by the time onCreate indexes the titles
     * table. Each title array built here keeps the same index pairing with its icon array as the
     * declared ones do.
     */
    public App_Activity() {
        // 16 entries for case 21. Rows 10 to 12, "Home Remedies for Botulism" to "General Homecare
        // Tips to Prevent Botulism", are badged while locked.
        botulismTitles = new String[]{"PRO Features", "What is Botulism?", "Types of Botulism", "Symptoms of Botulism", "Causes of Clostridium Botulinum", "Diagnosis of Botulism", "Treatment of Botulism", "Complication and Risk Factor", "Prevention of Botulism",
                "Food that make you prone to develop infections", "Home Remedies for Botulism", "General Tips", "General Homecare Tips to Prevent Botulism", "Gifts and Offers", "Contact Us", "Share this App"};

        // picf11 sits at index 9, ahead of picf9 and picf10, so the badged rows 10 to 12 show
        // picf9, picf10 and picf12.
        botulismPictures = new int[]{R.drawable.profeatures, R.drawable.picf1, R.drawable.picf2, R.drawable.picf3, R.drawable.picf4, R.drawable.picf5, R.drawable.picf6, R.drawable.picf7, R.drawable.picf8, R.drawable.picf11,
                R.drawable.picf9, R.drawable.picf10, R.drawable.picf12, R.drawable.promof, R.drawable.contactusf, R.drawable.share};

        // 16 entries, used by case 22 beside the 16 dehydrationTitles rather than by the botulism
        // list. icon12 sits at index 6, between icon5 and icon6.
        botulismIcons = new int[]{R.drawable.profeatures, R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5, R.drawable.icon12, R.drawable.icon6, R.drawable.icon7,
                R.drawable.icon8, R.drawable.icon9, R.drawable.icon10, R.drawable.icon11, R.drawable.off, R.drawable.cont, R.drawable.share};

        // 18 entries, shown by both case 23 and case 28, each with its own icon array. Rows 12 to
        // 14, "Home Remedies for Food Borne Illnesses" to "Tips to Avoid Food Poisoning", are
        // badged in both.
        foodBorneTitles = new String[]{"PRO Features", "What is Food Borne Diseases?", "Types of Food Borne Illnesses", "Causes of Food Borne Illnesses", "Symptoms of Food Borne Illnesses",
                "Complications of Food Borne Illnesses", "Diagnosis and Treatment Food Borne Illness", "Prevention of Food Borne Disease", "Common Sources of Food Borne Illness", "Risks Factor that Causes more Food borne Illnesses",
                "Points to Remember", "When to Call a Doctor", "Home Remedies for Food Borne Illnesses", "Foods to Avoid ", "Tips to Avoid Food Poisoning", "Gifts and Offers", "Contact Us", "Share this App"};

        // 18 entries in plain order: pich1 to pich14, then promoh, contactush and share. Used only
        // by case 23.
        foodBornePictures = new int[]{R.drawable.profeatures, R.drawable.pich1, R.drawable.pich2, R.drawable.pich3, R.drawable.pich4, R.drawable.pich5, R.drawable.pich6, R.drawable.pich7, R.drawable.pich8, R.drawable.pich9,
                R.drawable.pich10, R.drawable.pich11, R.drawable.pich12, R.drawable.pich13, R.drawable.pich14, R.drawable.promoh, R.drawable.contactush, R.drawable.share};

        // 17 entries for case 24. Rows 11 to 13, "Home Remedies for Staph Infection" to "Avoid
        // Sugar If You Have Staph Infections", carry the badge while locked.
        staphTitles = new String[]{"PRO Features", "What is Staphylococcus?", "Types of Staph Infections", "Symptoms of Staph Infections", "Causes of Staph Infection", "Diagnosis of Staphylococcal Food Poisoning",
                "Treatment of Staphylococcal Food Poisoning", "Prevention of Staph Food Poisoning", "Tips to Prevent Staph Infections", "Prevention of Staphylococcal Aureus Infection Spread", "Risk Factor and Complications",
                "Home Remedies for Staph Infection", "Food to Eat to Fight Staph Infections", "Avoid Sugar If You Have Staph Infections", "Gifts and Offers", "Contact Us", "Share this App"};
        // 17 entries, picg1 to picg13 in order, matched to staphTitles under case 24.
        staphPictures = new int[]{R.drawable.profeatures, R.drawable.picg1, R.drawable.picg2, R.drawable.picg3, R.drawable.picg4, R.drawable.picg5, R.drawable.picg6, R.drawable.picg7, R.drawable.picg8, R.drawable.picg9,
                R.drawable.picg10, R.drawable.picg11, R.drawable.picg12, R.drawable.picg13, R.drawable.promog, R.drawable.contactusg, R.drawable.share};

        // 17 entries, shown by case 25 beside choleraTopics. ic_prooneb to ic_prothreeb at indexes
        // 11 to 13 line up with its three badged rows.
        staphIcons = new int[]{R.drawable.profeatures, R.drawable.ic_oneb, R.drawable.ic_twob, R.drawable.ic_threeb, R.drawable.ic_fourb, R.drawable.ic_fiveb, R.drawable.ic_sixb, R.drawable.ic_sevenb,
                R.drawable.ic_ateb, R.drawable.ic_nineb, R.drawable.not_to_eatb, R.drawable.ic_prooneb, R.drawable.ic_protwob, R.drawable.ic_prothreeb, R.drawable.off, R.drawable.cont, R.drawable.share};

        // 18 entries, shown by case 26 beside tetanusTitles. ic_proonec and ic_protwoc at indexes
        // 13 and 14 sit on the two badged rows.
        staphIconsAlt = new int[]{R.drawable.profeatures, R.drawable.ic_onec, R.drawable.ic_twoc, R.drawable.ic_threec, R.drawable.ic_fourc, R.drawable.ic_fivec, R.drawable.ic_sixc, R.drawable.ic_sevenc,
                R.drawable.ic_atec, R.drawable.ic_ninec, R.drawable.ic_tenc, R.drawable.ic_elevenc, R.drawable.ic_twelvec, R.drawable.ic_proonec, R.drawable.ic_protwoc, R.drawable.offc, R.drawable.contc, R.drawable.share};
        // 15 entries for case 27. pro1 to pro3 fill indexes 9 to 11, the badged rows. The last
        // three anorexia_* drawables are also reused as the closing icons of foodBorneImages,
        // hepatitisPictures, jaundicePictures and lactosePictures.
        anorexiaPictures = new int[]{R.drawable.profeatures, R.drawable.anorexia1, R.drawable.anorexia2, R.drawable.anorexia3, R.drawable.anorexia4, R.drawable.anorexia5, R.drawable.anorexia6,
                R.drawable.anorexia7, R.drawable.aneroxia8, R.drawable.pro1, R.drawable.pro2, R.drawable.pro3,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        // 18 entries for case 28, matching the length of foodBorneTitles, with the anorexia_*
        // drawables in its last three positions.
        foodBorneImages = new int[]{R.drawable.profeatures, R.drawable.foodborne_pic1, R.drawable.foodborne_pic2, R.drawable.foodborne_pic3, R.drawable.foodborne_pic4, R.drawable.foodborne_pic5,
                R.drawable.foodborne_pic6, R.drawable.foodborne_pic7, R.drawable.foodborne_pic8, R.drawable.foodborne_pic9, R.drawable.foodborne_pic10, R.drawable.foodborne_pic11, R.drawable.foodborne_pic12,
                R.drawable.foodborne_pic13, R.drawable.foodborne_pic14,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        // 19 entries for case 29. The hepatitis_a to hepatitis_d drawables take indexes 3 to 6,
        // after hepatitis_icon1 and hepatitis_icon3.
        hepatitisPictures = new int[]{R.drawable.profeatures, R.drawable.hepatitis_icon1, R.drawable.hepatitis_icon3, R.drawable.hepatitis_a, R.drawable.hepatitis_b, R.drawable.hepatitis_c, R.drawable.hepatitis_d,
                R.drawable.hepatitis_icon4, R.drawable.hepatitis_icon5, R.drawable.hepatitis_icon7, R.drawable.hepatitis_icon8, R.drawable.hepatitis_icon9, R.drawable.hepatitis_icon10, R.drawable.hepatitis_icon11,
                R.drawable.hepatitis_icon12, R.drawable.hepatitis_icon13,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        // 16 entries for case 30, with jaundice_icon1 to jaundice_icon12 in order, so rows 6 to 12
        // show jaundice_icon6 to jaundice_icon12.
        jaundicePictures = new int[]{R.drawable.profeatures, R.drawable.jaundice_icon1, R.drawable.jaundice_icon2, R.drawable.jaundice_icon3, R.drawable.jaundice_icon4, R.drawable.jaundice_icon5, R.drawable.jaundice_icon6,
                R.drawable.jaundice_icon7, R.drawable.jaundice_icon8, R.drawable.jaundice_icon9, R.drawable.jaundice_icon10, R.drawable.jaundice_icon11, R.drawable.jaundice_icon12,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};

        // lactose_icon11 sits at index 2, ahead of lactose_icon2, so row n from 3 to 11 shows
        // lactose_icon(n-1). There are 15 entries for case 31.
        lactosePictures = new int[]{R.drawable.profeatures, R.drawable.lactose_icon1, R.drawable.lactose_icon11, R.drawable.lactose_icon2, R.drawable.lactose_icon3, R.drawable.lactose_icon4, R.drawable.lactose_icon5,
                R.drawable.lactose_icon6, R.drawable.lactose_icon7, R.drawable.lactose_icon8, R.drawable.lactose_icon9, R.drawable.lactose_icon10,R.drawable.anorexia_promo,R.drawable.anorexia_contact
                ,R.drawable.anorexia_share};
        // in these lists the first article rows are titled with the topic and a number
        eczemaTitles = new String[]{"PRO Features", "Eczema 1", "Eczema 2", "Eczema 3", "Eczema 4", "Eczema 5", "Eczema 6", "Eczema 7", "Eczema 8",
                "Home Remedies for Eczema", "General tips for Baby Eczema", "Gifts and Offers", "Contact Us", "Share this App"};
        // 20 entries for case 12. The four rows after "HFMD 12" are the badged ones.
        iicTitles = new String[]{"PRO Features", "HFMD 1", "HFMD 2", "HFMD 3", "HFMD 4", "HFMD 5", "HFMD 6", "HFMD 7", "HFMD 8", "HFMD 9", "HFMD 10", "HFMD 11",
                "HFMD 12", "Home Remedies to cure Cold Sore", "Home Remedies to cure HFMD", "Treatment and Risk Factors for HFMD",
                "Natural Treatments for Hand, Foot and Mouth Disease", "Gifts and Offers", "Contact Us", "Share this App"};
        // 15 entries for case 13. Rows 10 and 11 are the badged ones.
        refluxTitles = new String[]{"PRO Features", "Acid Reflux 1", "Acid Reflux 2", "Acid Reflux 3", "Acid Reflux 4", "Acid Reflux 5", "Acid Reflux 6",
                "Acid Reflux 7", "Acid Reflux 8", "Acid Reflux 9", "Home Remedies for Acid Reflux in Babies", "Silent Reflux and its symptoms", "Gifts and Offers",
                "Contact Us", "Share this App"};
        // 15 entries for case 14. Rows 10 and 11 are the badged ones.
        diarrheaTitles = new String[]{"PRO Features", "Infant Diarrhea 1", "Infant Diarrhea 2", "Infant Diarrhea 3", "Infant Diarrhea 4", "Infant Diarrhea 5",
                "Infant Diarrhea 6", "Infant Diarrhea 7", "Infant Diarrhea 8", "Infant Diarrhea 9", "Home Remedies for Diarrhea", "Preventing Diarrhea in Babies",
                "Gifts and Offers", "Contact Us", "Share this App"};
        // 21 entries for case 15. Rows 13 to 17, after "Dental Cavity 12", are the badged ones.
        icsTitles = new String[]{"PRO Features", "Dental Cavity 1", "Dental Cavity 2", "Dental Cavity 3", "Dental Cavity 4", "Dental Cavity 5", "Dental Cavity 6",
                "Dental Cavity 7", "Dental Cavity 8", "Dental Cavity 9", "Dental Cavity 10", "Dental Cavity 11", "Dental Cavity 12",
                "Best home remedies to keep dental problems away", "Prevention of Tooth Decay in Babies", "Tooth tips for Babies",
                "Taking Care of a Mouth after a Tooth Extraction", "Nutrient deficiencies and Dental problems", "Gifts and Offers", "Contact Us", "Share this App"};
        // 16 entries, shown by case 22 with botulismIcons. Rows 7 to 12, "Daily Diet Plan for
        // Diarrhea" to "Yoga Poses", get the badge.
        dehydrationTitles = new String[]{"PRO Features", "Diarrhea and Dehydration 1", "Diarrhea and Dehydration 2", "Diarrhea and Dehydration 3",
                "Diarrhea and Dehydration 4", "Diarrhea and Dehydration 5", "Diarrhea and Dehydration 6", "Daily Diet Plan for Diarrhea", "Foods to Eat",
                "Foods to Avoid", "Prevention and easy ways to control Diarrhea", "Best natural or herbal remedies to treat diarrhea at home", "Yoga Poses",
                "Gifts and Offers", "Contact Us", "Share this App"};
        // 17 entries, shown by case 25 with staphIcons. Rows 11 to 13 are the badged ones.
        choleraTopics = new String[]{"PRO Features", "Cholera 1", "Cholera 2", "Cholera 3", "Cholera 4", "Cholera 5", "Cholera 6", "Cholera 7", "Cholera 8", "Cholera 9",
                "Cholera 10", "Home remedies for cholera", "Diet for Cholera", "General Tips", "Gifts and Offers", "Contact Us", "Share this App"};
        // 18 entries, shown by case 26 with staphIconsAlt. Only rows 13 and 14 are badged.
        tetanusTitles = new String[]{"PRO Features", "Tetanus 1", "Tetanus 2", "Tetanus 3", "Tetanus 4", "Tetanus 5", "Tetanus 6", "Tetanus 7", "Tetanus 8", "Tetanus 9",
                "Tetanus 10", "Tetanus 11", "Tetanus 12", "Lifestyle and Home Remedies", "Important Tips For Tetanus Patients", "Gifts and Offers", "Contact Us",
                "Share this App"};
        // 15 entries for case 27. Rows 9 to 11 are badged while locked.
        anorexiaTitles = new String[]{"PRO Features", "Anorexia Nervosa 1", "Anorexia Nervosa 2", "Anorexia Nervosa 3", "Anorexia Nervosa 4", "Anorexia Nervosa 5",
                "Anorexia Nervosa 6", "Anorexia Nervosa 7", "Anorexia Nervosa 8", "Food to Eat and Avoid with Anorexia Nervosa", "Home Remedies for Anorexia Nervosa",
                "General Tips for patient having Anorexia Nervosa", "Gifts and Offers", "Contact Us", "Share this App"};
        // 19 entries for case 29. Rows 10 to 15, the diet, food, herb and yoga rows, get the
        // badge.
        hepatitisTitles = new String[]{"PRO Features", "Hepatitis 1", "Hepatitis 2", "Hepatitis 3", "Hepatitis 4", "Hepatitis 5", "Hepatitis 6", "Hepatitis 7",
                "Hepatitis 8", "Hepatitis 9", "Daily Diet Plan for people having Hepatits", "Foods to Eat", "Foods to Avoid", "Natural herbs to cure hepatitis",
                "Dietary Tips for Hepatitis", "Yoga poses for Hepatitis Treatment", "Gifts and Offers", "Contact Us", "Share this App"};
        // 16 entries for case 30. Rows 6 to 12 are badged while locked.
        jaundiceTitles = new String[]{"PRO Features", "Jaundice 1", "Jaundice 2", "Jaundice 3", "Jaundice 4", "Jaundice 5", "Daily Diet Plan for Jaundice Patient",
                "7 Days Diet Plan for Patient having Jaundice", "Foods to Eat", "Foods to Avoid", "Yoga Poses for Jaundice", "Home Remedies for Jaundice in Adults",
                "Home Remedies for Jaundice in New Born", "Gifts and Offers", "Contact Us", "Share this App"};
        // lactoseTopics is declared further down, after onBackPressed, with no initializer there,
        // so this assignment stands. It backs case 31 with 15 entries.
        lactoseTopics = new String[]{"PRO Features", "Lactose Intolerance 1", "Lactose Intolerance 2", "Lactose Intolerance 3", "Lactose Intolerance 4",
                "Lactose Intolerance 5", "Daily Diet Plan for Patient having Lactose Intolerance", "Tips for living with Lactose Intolerance", "Foods to Avoid",
                "Foods to Eat", "Natural treatment to cure lactose Intolerance", "Yoga Poses", "Gifts and Offers", "Contact Us", "Share this App"};
    }

    /**
     * Sets up the header and the list for the chosen category, then creates billingClient. It runs
     * again on the restart that d triggers after a purchase.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // getExtras() must return a Bundle, or this line throws. getInt gives 0 when "val" is
        // absent, which opens the asthma list.
        selectedCategory = getIntent().getExtras().getInt("val");
        selectedName = getIntent().getExtras().getString("name");
        titleText = findViewById(R.id.title);
        titleText.setText(selectedName);
        backButton = findViewById(R.id.back);
        aboutButton = findViewById(R.id.about);
        // The back arrow goes through onBackPressed, so it gets the same exit animation as the
        // system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The info icon opens the About screen on top of this one.
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(App_Activity.this, About.class));
            }
        });
        // the titles of category val, in the order of MainActivity's menu (28 lists the same articles as 23)
        String[][] titles = {asthmaTitles, coldTitles, constipationTitles, earTitles, rashTitles, bronchitisTitles, chickenpoxTitles,
                obesityTitles, arthritisTitles, lorsatraTitles, eczemaTitles, feverTitles, iicTitles, refluxTitles, diarrheaTitles, icsTitles,
                listeriosisTitles, measlesTitles, pneumoniaTitles, rsvTitles, vomitingTitles, botulismTitles, dehydrationTitles, foodBorneTitles,
                staphTitles, choleraTopics, tetanusTitles, anorexiaTitles, foodBorneTitles, hepatitisTitles, jaundiceTitles, lactoseTopics};
        // The table above is indexed by selectedCategory; its order must match the case numbers in
        // getView.
        listView = findViewById(R.id.topic_list);
        // The adapter's row count is the length of the chosen title array. getView must therefore
        // reach, for every pos below that count, a title array and an icon array at least that
        // long. For example, category 0 gives 18 rows and reads asthmaTitles and asthmaIcons at 0
        // to 17.
        listItemAdapter = new ListItemAdapter(this, R.layout.list_item, titles[selectedCategory]);
        listView.setAdapter(listItemAdapter);
        // The activity is passed twice, once as the context and once as the i that it implements.
        billingClient = new b_2(null, true, this, this);
        // The query is handed an UnlockProQueryCallback that holds this activity, and it starts on
        // every creation of the screen.
        billingClient.e(new UnlockProQueryCallback(this));
    }
    /**
     * On result 0, each entry whose b() is 1 is consumed through billingClient. If at least one is
     * found, "lock" is stored as false and the screen is restarted. Result 7 stores the same flag
     * without a restart; result 1 and any other value leave everything as it was.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        // Response codes: 0 = OK, 1 = user canceled, 7 = item already owned
        switch (billingResult.a) {
            // A null list or one with no entry whose b() is 1 leaves purchased false, so nothing
            // is saved and no restart happens.
            case 0: {
                boolean purchased = false;
                if (purchases != null) {
                    for (h purchase : purchases) {
                        // Purchase state 1 = purchased
                        if (purchase.b() == 1) {
                            String purchaseToken = purchase.c();
                            // A null token throws out of d before purchased is set for this entry.
                            // That stops the loop and skips the preference write below, even if
                            // earlier entries were already sent for consumption.
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            purchased = true;
                            // One ConsumeParams per accepted entry, carrying that entry's token in
                            // field a. The same ProPurchaseListener kind is created for each call.
                            ConsumeParams consumeParams = new ConsumeParams();
                            consumeParams.a = purchaseToken;
                            billingClient.a(consumeParams, new ProPurchaseListener(this));
                        }
                    }
                }
                // The flag is written once after the loop, however many entries qualified.
                if (purchased) {
                    // Persisting "lock" as false in "pro" is what later instances read in
                    // onResume. Without it, the restart below would read the default true and show
                    // the badges again.
                    AppUtils.saveBoolean(getSharedPreferences("pro", MODE_PRIVATE),
                            "lock",
                            false);
                    isLocked = false;
                    // finish followed by startActivity(getIntent()) reopens the same category with
                    // the same "val" and "name" extras. The new instance reads "lock" as false in
                    // onResume, so getView draws every row without the badge.
                    finish();
                    startActivity(getIntent());
                }
                break;
            }
            // This result changes neither the stored flag nor isLocked.
            case 1:
                break;
            // The stored flag and isLocked are cleared here without a restart. Rows that getView
            // binds after this point read the cleared isLocked and leave the badge hidden.
            case 7:
                AppUtils.saveBoolean(getSharedPreferences("pro", MODE_PRIVATE),
                        "lock",
                        false);
                isLocked = false;
                break;
        }
    }
    /**
     * Static, and it takes the activity explicitly, so it needs a live App_Activity for its
     * resources and for startActivity. It sends a plain-text message through a chooser titled
     * "Share via!".
     */
    public static void onLastItemClick(App_Activity context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // With this flag, the chosen app's screen is cleared from the task when the task is reset
        // from the launcher.
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The subject is just the app_name string; the empty-string prefix only forces string
        // concatenation.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                ""
                        + context.getResources().getString(R.string.app_name));
        // The body quotes the app name and puts the applink string on its own paragraph after a
        // blank line.
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                "Hey! Install this Amazing app '" + "'" + context.getResources().getString(R.string.app_name) + "'' Free from Playstore.\n\n"
                        + context.getResources().getString(R.string.applink));
        // If no app can take the chooser, startActivity throws ActivityNotFoundException, and a
        // short toast is shown instead of a crash.
        try {
            context.startActivity(Intent.createChooser(emailIntent, "Share via!"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context.getApplicationContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The transition call comes after super so that it applies to the finish that super starts.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in,
                R.anim.out);
    }

    /**
     * False on a new instance until onResume sets it from "pro"/"lock", which defaults to true. So
     * every badge rule in getView applies until a purchase has been stored.
     */
    public boolean isLocked;

    public String[] topic10Titles;
    public String[] lactoseTopics;
    public String[] menuTitles;
    public String[] extraTitles;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on each start, including the return from About, and applies the in_back and out_back
     * animations.
     */
    @Override
    public void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.in_back, R.anim.out_back);
    }

    /**
     * Loads the stored flags before super.onResume. isLocked is read at the moment getView runs,
     * so rows drawn after this method use the value loaded here.
     */
    @Override
    public void onResume() {

        paymentPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // Defaults to true, so a device that has never stored "lock" shows the badges.
        isLocked  = paymentPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentPrefs.getBoolean("check", true);
        appPrefs = getSharedPreferences("MyPref", 0);
        // Passing savedKey as the default keeps its current value when "key" is absent from
        // "MyPref".
        savedKey = appPrefs.getInt("key", savedKey);
        adPrefs = getSharedPreferences("my pref1", 0);
        adCount = adPrefs.getInt("ads",0);

        super.onResume();
    }


    /**
     * Inner, not static, because getView reads the outer selectedCategory, isLocked and every
     * title and icon array. The String items given to super only set the row count; the text shown
     * comes from the switch below.
     */
    public class ListItemAdapter extends ArrayAdapter<String> {

        /**
         * resource is passed up to ArrayAdapter, but getView inflates R.layout.list_item itself.
         */
        public ListItemAdapter(Context context, int resource, String[] items) {
            super(context, resource, items);
        }

        /**
         * Builds each row from the arrays chosen by selectedCategory at position pos. For a
         * selectedCategory outside 0 to 31, no case matches and the row keeps its default content
         * with the badge hidden.
         */
        @Override
        public View getView(int pos, View myview, ViewGroup parent) {
            // A new row is inflated on each call with no parent, so nothing set on an earlier row
            // carries over, and myview is not reused.
            View view = getLayoutInflater().inflate(R.layout.list_item,
                    null);
            TextView names = (TextView) view.findViewById(R.id.names);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.icon);
            ImageView ivpro = (ImageView) view.findViewById(R.id.pro);
            // The badge starts hidden on each row, and only the isLocked checks in the matching
            // case below make it visible.
            ivpro.setVisibility(View.GONE);
            ivpro.setImageResource(R.drawable.pro);
            // The last entries of each category show the pro badge while locked
            switch (selectedCategory) {
                // Lactose Intolerance list. Rows 6 to 11, "Daily Diet Plan for Patient having
                // Lactose Intolerance" to "Yoga Poses", get the badge; row 12, "Gifts and Offers",
                // stays plain.
                case 31:
                    names.setText(lactoseTopics[pos]);
                    ivIcon.setImageResource(lactosePictures[pos]);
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
                // Jaundice list. Rows 6 to 12, "Daily Diet Plan for Jaundice Patient" to "Home
                // Remedies for Jaundice in New Born", get the badge while locked.
                case 30:
                    names.setText(jaundiceTitles[pos]);
                    ivIcon.setImageResource(jaundicePictures[pos]);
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
                // Hepatitis list. Rows 10 to 15, "Daily Diet Plan for people having Hepatits" to
                // "Yoga poses for Hepatitis Treatment", are badged.
                case 29:
                    names.setText(hepatitisTitles[pos]);
                    ivIcon.setImageResource(hepatitisPictures[pos]);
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
                // The same titles as case 23, but with the foodBorneImages icons. The badge rows
                // 12 to 14 are the same as in case 23.
                case 28:
                    names.setText(foodBorneTitles[pos]);
                    ivIcon.setImageResource(foodBorneImages[pos]);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Anorexia list. Rows 9 to 11, from the food row to "General Tips for patient
                // having Anorexia Nervosa", are badged.
                case 27:
                    names.setText(anorexiaTitles[pos]);
                    ivIcon.setImageResource(anorexiaPictures[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Tetanus titles with the staphIconsAlt icons. Only rows 13, "Lifestyle and Home
                // Remedies", and 14, "Important Tips For Tetanus Patients", are badged.
                case 26:
                    names.setText(tetanusTitles[pos]);
                    ivIcon.setImageResource(staphIconsAlt[pos]);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Cholera titles with the staphIcons icons. Rows 11 to 13, "Home remedies for
                // cholera", "Diet for Cholera" and "General Tips", are badged.
                case 25:
                    names.setText(choleraTopics[pos]);
                    ivIcon.setImageResource(staphIcons[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Staph list. Rows 11 to 13, from "Home Remedies for Staph Infection" to "Avoid
                // Sugar If You Have Staph Infections", are badged.
                case 24:
                    names.setText(staphTitles[pos]);
                    ivIcon.setImageResource(staphPictures[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Food-borne list with the foodBornePictures icons. Rows 12 to 14 are badged, the
                // last of them being "Tips to Avoid Food Poisoning".
                case 23:
                    names.setText(foodBorneTitles[pos]);
                    ivIcon.setImageResource(foodBornePictures[pos]);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Dehydration titles with the botulismIcons icons. Rows 7 to 12, "Daily Diet Plan
                // for Diarrhea" to "Yoga Poses", are badged.
                case 22:
                    names.setText(dehydrationTitles[pos]);
                    ivIcon.setImageResource(botulismIcons[pos]);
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
                // Botulism list. Rows 10 to 12, "Home Remedies for Botulism" to "General Homecare
                // Tips to Prevent Botulism", are badged.
                case 21:
                    names.setText(botulismTitles[pos]);
                    ivIcon.setImageResource(botulismPictures[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Vomiting list. Rows 15 to 17, "Tips to comfort your baby during Vomiting" to
                // "Tips to stop Vomiting", are badged.
                case 20:
                    names.setText(vomitingTitles[pos]);
                    ivIcon.setImageResource(vomitingIcons[pos]);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 16 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 17 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // RSV list. Rows 11 to 13, "Prevention of RSV (Respiratory Syncytial Virus)" to
                // the high-risk advice row, are badged.
                case 19:
                    names.setText(rsvTitles[pos]);
                    ivIcon.setImageResource(rsvImages[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Pneumonia list. Rows 9 to 11, "Tips to Prevent Pneumonia in Babies" to "Food for
                // kids with Pneumonia", are badged.
                case 18:
                    names.setText(pneumoniaTitles[pos]);
                    ivIcon.setImageResource(pneumoniaImages[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Measles list. Only rows 11, "Treatment", and 12, "Home Remedies for Measles",
                // are badged.
                case 17:
                    names.setText(measlesTitles[pos]);
                    ivIcon.setImageResource(measlesImages[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Listeriosis list. Rows 10 to 13, "Home Remedies" to "Tips to prevent
                // Listeriosis", are badged.
                case 16:
                    names.setText(listeriosisTitles[pos]);
                    ivIcon.setImageResource(listeriosisImages[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Dental cavity list. Rows 13 to 17, "Best home remedies to keep dental problems
                // away" to "Nutrient deficiencies and Dental problems", are badged.
                case 15:
                    names.setText(icsTitles[pos]);
                    ivIcon.setImageResource(icsIcons[pos]);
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
                // Diarrhea list. Rows 10, "Home Remedies for Diarrhea", and 11, "Preventing
                // Diarrhea in Babies", are badged.
                case 14:
                    names.setText(diarrheaTitles[pos]);
                    ivIcon.setImageResource(diarrheaIcons[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Reflux list. Rows 10, "Home Remedies for Acid Reflux in Babies", and 11, "Silent
                // Reflux and its symptoms", are badged.
                case 13:
                    names.setText(refluxTitles[pos]);
                    ivIcon.setImageResource(refluxIcons[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // HFMD list. Rows 13 to 16, the two home-remedy rows and the two treatment rows
                // after "HFMD 12", are badged.
                case 12:
                    names.setText(iicTitles[pos]);
                    ivIcon.setImageResource(iicIcons[pos]);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 16 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Fever list. The seven home-remedy rows 26 to 32 are badged, from "Home Remedies
                // to Cure Baby Fever" to "Home remedies to cure Malaria Fever".
                case 11:
                    names.setText(feverTitles[pos]);
                    ivIcon.setImageResource(feverImages[pos]);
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
                // Eczema list. Rows 9, "Home Remedies for Eczema", and 10, "General tips for Baby
                // Eczema", are badged.
                case 10:
                    names.setText(eczemaTitles[pos]);
                    ivIcon.setImageResource(eczemaIcons[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Lorsatra list. Rows 8 to 10, "Tips to comfort your Baby during Lorsatra" to
                // "Natural remedies to cure baby from Lorsatra", are badged.
                case 9:
                    names.setText(lorsatraTitles[pos]);
                    ivIcon.setImageResource(lorsatraIcons[pos]);
                    if (pos == 8 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Arthritis list. Rows 30 to 34, "Lifestyle and Home Remedies of JIA" to
                // "Lifestyle and Home Remedies of Fibromyalgia", are badged.
                case 8:
                    names.setText(arthritisTitles[pos]);
                    ivIcon.setImageResource(arthritisIcons[pos]);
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
                // Obesity list. Rows 11 to 14, "Home Treatment to Cure Childhood Obesity" to "More
                // Immediate Health Risks", are badged.
                case 7:
                    names.setText(obesityTitles[pos]);
                    ivIcon.setImageResource(obesityIcons[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 14 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Chickenpox list. Rows 9, "Home Remedies for Chickenpox", and 10, "Prevention
                // tips for Chickenpox", are badged.
                case 6:
                    names.setText(chickenpoxTitles[pos]);
                    ivIcon.setImageResource(chickenpoxIcons[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Bronchitis list. Rows 10 to 12, "Treatment for Bronchitis" to "Tips to Take Care
                // for Your Child at Home", are badged.
                case 5:
                    names.setText(bronchitisTitles[pos]);
                    ivIcon.setImageResource(bronchitisIcons[pos]);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Rash list. Rows 21 to 26, the six home-remedy rows from heat rash through hives,
                // are badged; row 20, the general skin tips, is not.
                case 4:
                    names.setText(rashTitles[pos]);
                    ivIcon.setImageResource(rashIcons[pos]);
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
                // Ear list. Rows 15 to 17, "Treatment of Ear Infection" to "Food to Eat With Ear
                // Infection", are badged.
                case 3:
                    names.setText(earTitles[pos]);
                    ivIcon.setImageResource(earIcons[pos]);
                    if (pos == 15 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 16 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 17 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Constipation list. Rows 9 to 11, "Diet for Constipated Babies" to "Remedies for
                // Constipation in Babies", are badged.
                case 2:
                    names.setText(constipationTitles[pos]);
                    ivIcon.setImageResource(constipationIcons[pos]);
                    if (pos == 9 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 10 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Cold and cough list. Rows 11 to 13, from the tips for fewer colds to "Prevention
                // tips for Cold and Cough", are badged.
                case 1:
                    names.setText(coldTitles[pos]);
                    ivIcon.setImageResource(coldIcons[pos]);
                    if (pos == 11 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 12 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    if (pos == 13 && isLocked)
                        ivpro.setVisibility(View.VISIBLE);
                    break;
                // Asthma list. Rows 10 to 14, "Prevention of Asthma" to "Foods to be avoided", are
                // badged; row 15, "Gifts and Offers", stays plain.
                case 0:
                    names.setText(asthmaTitles[pos]);
                    ivIcon.setImageResource(asthmaIcons[pos]);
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
