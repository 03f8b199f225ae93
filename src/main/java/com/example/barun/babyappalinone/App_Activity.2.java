package com.example.barun.babyappalinone;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.OneLife2Care.KidsHealthDiet.R;

/**
 * Each topic's titles and icons are parallel arrays: entry i of one goes with entry i of the
 * other, so both must keep the same length and order. Every list opens with the PRO Features entry
 * and ends with Gifts and Offers, Contact Us and Share this App. Implementing
 * PurchasesUpdatedListener makes this activity the receiver of purchase results from the Play
 * Billing client.
 */
public class App_Activity extends AppCompatActivity implements PurchasesUpdatedListener {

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
     * 14 entries. Any title list shown with these icons needs the same 14 entries in the same
     * order.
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
     * 36 entries. The remedy rows come after all the topic rows, so inserting a topic means
     * inserting a matching image at the same index in feverImages.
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
     * 36 entries, matched to feverTitles by position, not by drawable name. pics6 and pics7 come
     * before pics5, and pics31 and pics32 (the temperature and duration rows) come before pics24.
     * Sorting by name would mislabel those rows.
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
     * 20 entries: PRO Features, twelve numbered topics, four pro topics, then the three closing
     * rows.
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
     * 15 entries. best_food and other_problems sit between reflux_icon7 and reflux_icon8, so the
     * numbered names do not give the row position.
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
     * 15 entries, kept in the same order as the topic rows they illustrate.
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
     * 21 entries: PRO Features, twelve numbered topics, five pro topics, then the three closing
     * rows.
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
     * 17 entries, paired by index with listeriosisImages.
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
     * 17 entries. pica11 sits before pica9 and pica10 because it belongs to the
     * storing-and-handling row. This list uses its own promoa and contactusa closing icons.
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
     * 16 entries, paired by index with measlesImages.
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
     * 16 entries. The picb numbers are out of order (picb6 and picb7 before picb5, picb12 before
     * picb10) because each image follows its title's position.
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
     * 15 entries, paired by index with pneumoniaImages.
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
     * 15 entries. picd10 comes before picd8 and picd9 so that it lines up with the
     * food-to-eat-and-avoid row.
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
     * 17 entries. Some titles carry a leading or trailing space, and that space shows as part of
     * the displayed text.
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
     * 17 entries. pice10 to pice12 come before pice8 and pice9, and message stands in the Contact
     * us slot instead of a contact icon.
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
     * 21 entries, paired by index with vomitingIcons.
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
     * 21 entries. This is Integer[] rather than int[], so each R constant is autoboxed and the
     * array cannot be passed where an int[] is expected.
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

}
