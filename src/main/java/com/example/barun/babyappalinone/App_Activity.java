package com.example.barun.babyappalinone;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b.b.k.k;
import c.a.a.a.i;
import com.OneLife2Care.KidsHealthDiet.R;

/**
 * Each category keeps a titles array and an icons array that line up by index. Position 0 is the
 * "PRO Features" row, and the last three positions are the offers, contact and share rows. Add or
 * remove a topic at the same position in both arrays, or every later row shows the wrong icon and
 * one array ends before the other.
 */
public class App_Activity extends k implements i {

    /**
     * An int field, so it starts at 0 until assigned.
     */
    public int selectedCategory;
    public String selectedName;

    public ImageView aboutButton;
    public TextView titleText;
    public ListItemAdapter listItemAdapter;

    /**
     * Starts false until assigned.
     */
    public boolean isPaid;

    public ListView topicList;

    public ImageView backButton;
    public SharedPreferences adPrefs;
    public SharedPreferences appPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences historyPrefs;
    public ImageView backImage;
    public c.a.a.a.a_2 billingClient;
    /**
     * Both start at 0 until assigned.
     */
    public int savedKey, adCount;

    /**
     * These four have no initializer and stay null until assigned. Reading their length or an
     * element before then throws NullPointerException.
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

    /**
     * No initializer, so it is null until assigned, unlike asthmaTitles and asthmaIcons beside it.
     */
    public String[] asthmaSubtitles;

    /**
     * 18 entries, one for each row of asthmaTitles. The drawable names are out of numeric order
     * (pic11 comes before pic9), so the pairing depends on position, not on the number in the
     * name.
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
    /**
     * Null until assigned.
     */
    public String[] coldTopics;
    /**
     * 17 entries matching coldTitles by position. "nine" follows "seven" with no "eight", so the
     * drawable names do not track the row index.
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

    /**
     * Null until assigned.
     */
    public String[] constipationTopics;
    /**
     * 15 entries matching constipationTitles. ic_prothree also appears in bronchitisIcons, so
     * replacing that drawable changes both lists.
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

    /**
     * Null until assigned.
     */
    public String[] earTopics;
    /**
     * 21 entries matching earTitles. The share drawable at the end is also the last icon of every
     * other category.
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
    /**
     * Null until assigned.
     */
    public String[] rashTopics;
    /**
     * 30 entries: profeatures, then image1 to image26 for the 26 topic rows, then promo, message
     * and share. Inserting a topic shifts every later imageN pairing by one.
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
    /**
     * Null until assigned.
     */
    public String[] bronchitisTopics;
    /**
     * 16 entries matching bronchitisTitles. off and contt also appear near the end of
     * obesityIcons.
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
    /**
     * Null until assigned.
     */
    public String[] chickenpoxTopics;
    /**
     * 14 entries matching chickenpoxTitles. picc5 sits at index 7, after picc6 and picc7, so
     * position rather than number decides which title it goes with.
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
    /**
     * Null until assigned.
     */
    public String[] obesityTopics;
    /**
     * 18 entries matching obesityTitles. ic_ate at index 8 sits between ic_seven7 and ic_eight8.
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
    /**
     * Null until assigned.
     */
    public String[] arthritisTopics;
    /**
     * 38 entries: profeatures, then 34 topic icons, then prom, contactuss and share. The pic
     * numbers jump (pic210 to pic220, then back to pic121, with pic144 in the middle), so count
     * positions when editing.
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
}
