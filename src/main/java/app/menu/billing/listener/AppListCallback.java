/*
 * Routes taps on the activity's list to screens, but only after a(...) is called with
 * billingResult.a equal to 0 and a non-null skuDetailsList; in that case it installs one
 * item-click listener that keeps that list. On each tap the listener reads
 * activity.selectedCategory to choose one of 32 nested switches, numbered 0 to 31, and then maps
 * the row position to an Intent for a screen class, sometimes adding int or String extras. Rows
 * guarded by activity.isLocked break out with the Intent still null when the flag is set, and a
 * null Intent sends the tap to activity.billingClient with a d built from the first list element.
 * The last row of each category calls App_Activity.onLastItemClick and returns before either of
 * those steps.
 */
package app.menu.billing.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import c.a.a.a.d;
import c.a.a.a.e;
import c.a.a.a.j;
import c.a.a.a.l;

import com.example.barun.babyappalinone.AnorexiaNervosa.AnorexiaNervosa;
import com.example.barun.babyappalinone.AnorexiaNervosa.CausesandRiskfactors;
import com.example.barun.babyappalinone.AnorexiaNervosa.Complications;
import com.example.barun.babyappalinone.AnorexiaNervosa.Diagnosis;
import com.example.barun.babyappalinone.AnorexiaNervosa.Differenrtypeofeatingdisorders;
import com.example.barun.babyappalinone.AnorexiaNervosa.Foodtoeatandavoid_pro;
import com.example.barun.babyappalinone.AnorexiaNervosa.Generaltips_pro;
import com.example.barun.babyappalinone.AnorexiaNervosa.Homeremedies_pro;
import com.example.barun.babyappalinone.AnorexiaNervosa.Prevention;
import com.example.barun.babyappalinone.AnorexiaNervosa.SignsandSymptoms;
import com.example.barun.babyappalinone.AnorexiaNervosa.Treatment;
import com.example.barun.babyappalinone.App_Activity;
import com.example.barun.babyappalinone.Asthma.Foodstoavoid_pro;
import com.example.barun.babyappalinone.Asthma.Homecaretips;
import com.example.barun.babyappalinone.Asthma.Tipsfortravellingwithasthmaticchild_pro;
import com.example.barun.babyappalinone.Asthma.Tipstomanageasthmainchildren;
import com.example.barun.babyappalinone.Asthma.asthma1;
import com.example.barun.babyappalinone.Asthma.asthma10;
import com.example.barun.babyappalinone.Asthma.asthma2;
import com.example.barun.babyappalinone.Asthma.asthma3;
import com.example.barun.babyappalinone.Asthma.asthma4;
import com.example.barun.babyappalinone.Asthma.asthma5;
import com.example.barun.babyappalinone.Asthma.asthma6;
import com.example.barun.babyappalinone.Asthma.asthma7;
import com.example.barun.babyappalinone.Asthma.asthma8;
import com.example.barun.babyappalinone.Asthma.asthma9;
import com.example.barun.babyappalinone.BabyRashes.CausesofCradleCap;
import com.example.barun.babyappalinone.BabyRashes.Causesofbabyeczemea;
import com.example.barun.babyappalinone.BabyRashes.Causesofdiaperrash;
import com.example.barun.babyappalinone.BabyRashes.Rashesinbabes;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventcradlecap;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventdiaperrash;
import com.example.barun.babyappalinone.BabyRashes.Tipstopreventheatrashes;
import com.example.barun.babyappalinone.BabyRashes.Whatisdiaperrash;
import com.example.barun.babyappalinone.BabyRashes.Whatiseczema;
import com.example.barun.babyappalinone.BabyRashes.babyacnye;
import com.example.barun.babyappalinone.BabyRashes.causeandtreatementofbabyacyne;
import com.example.barun.babyappalinone.BabyRashes.causeofbabyheatrash;
import com.example.barun.babyappalinone.BabyRashes.causesofhives;
import com.example.barun.babyappalinone.BabyRashes.generaltipstokeepyourbabyskinhealthy;
import com.example.barun.babyappalinone.BabyRashes.homeremediesforbabyacyne;
import com.example.barun.babyappalinone.BabyRashes.homeremediesforclaiming;
import com.example.barun.babyappalinone.BabyRashes.homeremediesforhives;
import com.example.barun.babyappalinone.BabyRashes.homeremediesofdiaperrash;
import com.example.barun.babyappalinone.BabyRashes.remediesforeczemea;
import com.example.barun.babyappalinone.BabyRashes.remediesofcradlecrap;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventbabyacyne;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventchildeczema;
import com.example.barun.babyappalinone.BabyRashes.tipstopreventhives;
import com.example.barun.babyappalinone.BabyRashes.whatarehives;
import com.example.barun.babyappalinone.BabyRashes.whatiscradlecap;
import com.example.barun.babyappalinone.BabyRashes.whatisheatrash;
import com.example.barun.babyappalinone.BabyReflux.ActivityAcidReflux;
import com.example.barun.babyappalinone.BabyReflux.ActivityCausesAcidReflux;
import com.example.barun.babyappalinone.BabyReflux.ActivityDifferenceGERandGERD;
import com.example.barun.babyappalinone.BabyReflux.ActivityHomeRemedies;
import com.example.barun.babyappalinone.BabyReflux.ActivityMedicineAcidReflux;
import com.example.barun.babyappalinone.BabyReflux.ActivitySilentReflux;
import com.example.barun.babyappalinone.BabyReflux.ActivitySymptomsAcidReflux;
import com.example.barun.babyappalinone.BabyReflux.ActivityTreatmentAcidReflux;
import com.example.barun.babyappalinone.BabyReflux.ActivitydiagnoseAcidReflux;
import com.example.barun.babyappalinone.BabyReflux.Food_for_upset_stomach;
import com.example.barun.babyappalinone.BabyReflux.Other_tummy_troubles;
import com.example.barun.babyappalinone.Botulism.Foodthatmadesick;
import com.example.barun.babyappalinone.Botulism.Tipstopreventfoodpoising_pro;
import com.example.barun.babyappalinone.Botulism.types;
import com.example.barun.babyappalinone.Botulism.whatisbotulism;
import com.example.barun.babyappalinone.Bronchitis.FiveActivity;
import com.example.barun.babyappalinone.Bronchitis.Foodstoavoid;
import com.example.barun.babyappalinone.Bronchitis.Foodstoeat;
import com.example.barun.babyappalinone.Bronchitis.FourActivity;
import com.example.barun.babyappalinone.Bronchitis.OneActivity;
import com.example.barun.babyappalinone.Bronchitis.ProTwoActivityBron;
import com.example.barun.babyappalinone.Bronchitis.ProoneActivityBron;
import com.example.barun.babyappalinone.Bronchitis.ThreeActivity;
import com.example.barun.babyappalinone.Bronchitis.Tipstocarechildathome_pro_bron;
import com.example.barun.babyappalinone.Bronchitis.TwoActivity;
import com.example.barun.babyappalinone.Cavity.Complicationsaftertoothextraction;
import com.example.barun.babyappalinone.Cavity.Nutrient_deficiencies_pro;
import com.example.barun.babyappalinone.Cavity.SpaceMaintainers;
import com.example.barun.babyappalinone.Cavity.Takingcarepro;
import com.example.barun.babyappalinone.Cavity.ToothExtraction;
import com.example.barun.babyappalinone.ChickenPox.Myth_and_facts;
import com.example.barun.babyappalinone.ChickenPox.chickenpox1;
import com.example.barun.babyappalinone.ChickenPox.chickenpox2;
import com.example.barun.babyappalinone.ChickenPox.chickenpox3;
import com.example.barun.babyappalinone.ChickenPox.chickenpox4;
import com.example.barun.babyappalinone.ChickenPox.chickenpox5;
import com.example.barun.babyappalinone.ChickenPox.chickenpox6;
import com.example.barun.babyappalinone.ChickenPox.chickenpox7;
import com.example.barun.babyappalinone.ChickenPox.chickenpox8;
import com.example.barun.babyappalinone.ChickenPox.chickenpox9;
import com.example.barun.babyappalinone.ChildObesity.EightActivity;
import com.example.barun.babyappalinone.ChildObesity.Exercisetoreduceobesity_pro;
import com.example.barun.babyappalinone.ChildObesity.Moreimmediatehealthrisk_pro;
import com.example.barun.babyappalinone.ChildObesity.ProTwoActivity;
import com.example.barun.babyappalinone.ChildObesity.Promotingahealthylifestyle;
import com.example.barun.babyappalinone.ChildObesity.ProoneActivity;
import com.example.barun.babyappalinone.ChildObesity.Tipstomanagecalorieintake;
import com.example.barun.babyappalinone.Cholera.What_not_to_do_and_eat;
import com.example.barun.babyappalinone.Cholera.nine;
import com.example.barun.babyappalinone.Cholera.prothree;
import com.example.barun.babyappalinone.ColdCough.FifteenActivity;
import com.example.barun.babyappalinone.ColdCough.FifthActivity;
import com.example.barun.babyappalinone.ColdCough.FirstActivity;
import com.example.barun.babyappalinone.ColdCough.Foodtotacklecoldandcough;
import com.example.barun.babyappalinone.ColdCough.FourteenActivity;
import com.example.barun.babyappalinone.ColdCough.FourthActivity;
import com.example.barun.babyappalinone.ColdCough.NineActivity;
import com.example.barun.babyappalinone.ColdCough.SecondActivity;
import com.example.barun.babyappalinone.ColdCough.SevenActivity;
import com.example.barun.babyappalinone.ColdCough.SixActivity;
import com.example.barun.babyappalinone.ColdCough.SixteenActivity;
import com.example.barun.babyappalinone.ColdCough.ThirdActivity;
import com.example.barun.babyappalinone.ColdCough.TwelveActivity;
import com.example.barun.babyappalinone.Lorsatra.Colicfoodtoavoid;
import com.example.barun.babyappalinone.Lorsatra.ProOne;
import com.example.barun.babyappalinone.Lorsatra.ProTwo;
import com.example.barun.babyappalinone.Constipation.ActivityConsEight;
import com.example.barun.babyappalinone.Constipation.ActivityConsFive;
import com.example.barun.babyappalinone.Constipation.ActivityConsFour;
import com.example.barun.babyappalinone.Constipation.ActivityConsSeven;
import com.example.barun.babyappalinone.Constipation.ActivityConsSix;
import com.example.barun.babyappalinone.Constipation.ActivityConsThird;
import com.example.barun.babyappalinone.Constipation.Activityone;
import com.example.barun.babyappalinone.Constipation.Activitytwo;
import com.example.barun.babyappalinone.Constipation.MothersDietCons;
import com.example.barun.babyappalinone.Constipation.ProOneCons;
import com.example.barun.babyappalinone.Constipation.ProTwoCons;
import com.example.barun.babyappalinone.Contact_pro;
import com.example.barun.babyappalinone.Diarrhea.Causes_of_diarrhea;
import com.example.barun.babyappalinone.Diarrhea.Diagnosing_diarrhea;
import com.example.barun.babyappalinone.Diarrhea.Food_to_feed_and_avoid;
import com.example.barun.babyappalinone.Diarrhea.Important_points;
import com.example.barun.babyappalinone.Diarrhea.Preventing_diarrhea;
import com.example.barun.babyappalinone.Diarrhea.Symptoms_of_diarrhea;
import com.example.barun.babyappalinone.Diarrhea.Take_care_of_baby_at_home;
import com.example.barun.babyappalinone.Diarrhea.Treatment_of_diarrhea;
import com.example.barun.babyappalinone.Diarrhea.What_is_diarrhea;
import com.example.barun.babyappalinone.Diarrhea.When_to_call_doctor;
import com.example.barun.babyappalinone.DiarrheaDisease.Activity1;
import com.example.barun.babyappalinone.DiarrheaDisease.DietPlan;
import com.example.barun.babyappalinone.DiarrheaDisease.Howtomakeorssolution;
import com.example.barun.babyappalinone.DiarrheaDisease.Yoga;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesear;
import com.example.barun.babyappalinone.PelbeNix.Activitybabiesinfectiontypes;
import com.example.barun.babyappalinone.PelbeNix.Activitycauses;
import com.example.barun.babyappalinone.PelbeNix.Activitycomplications;
import com.example.barun.babyappalinone.PelbeNix.Activitydoctordiagnose;
import com.example.barun.babyappalinone.PelbeNix.Activityearinfection;
import com.example.barun.babyappalinone.PelbeNix.Activityinnerear;
import com.example.barun.babyappalinone.PelbeNix.Activitymiddleear;
import com.example.barun.babyappalinone.PelbeNix.Activityouterear;
import com.example.barun.babyappalinone.PelbeNix.Activityprevent;
import com.example.barun.babyappalinone.PelbeNix.Activityremedies;
import com.example.barun.babyappalinone.PelbeNix.Activitysymptoms;
import com.example.barun.babyappalinone.PelbeNix.Activitytreatment;
import com.example.barun.babyappalinone.PelbeNix.Causes_symptoms_treatment;
import com.example.barun.babyappalinone.PelbeNix.Foods_to_avoid;
import com.example.barun.babyappalinone.PelbeNix.Foods_to_eat_pro;
import com.example.barun.babyappalinone.PelbeNix.Prevent_ear_infections;
import com.example.barun.babyappalinone.Eczema.Baby_eczema;
import com.example.barun.babyappalinone.Eczema.Causes_of_eczema;
import com.example.barun.babyappalinone.Eczema.Foods_to_eat;
import com.example.barun.babyappalinone.Eczema.General_tips;
import com.example.barun.babyappalinone.Eczema.Home_remedies;
import com.example.barun.babyappalinone.Eczema.Prevent_eczema;
import com.example.barun.babyappalinone.Eczema.Symptoms_of_eczema;
import com.example.barun.babyappalinone.Eczema.Treatment_of_eczema;
import com.example.barun.babyappalinone.Eczema.Types_of_eczema;
import com.example.barun.babyappalinone.Fever.Babiestemperaturechart;
import com.example.barun.babyappalinone.Fever.Causesandsymptomsofmalaria;
import com.example.barun.babyappalinone.Fever.Causesandsymptomsofpnemonia;
import com.example.barun.babyappalinone.Fever.CausesofGastroenteritis;
import com.example.barun.babyappalinone.Fever.Causesofdenguefever;
import com.example.barun.babyappalinone.Fever.Causesoffebrilesezures;
import com.example.barun.babyappalinone.Fever.Causesoffever;
import com.example.barun.babyappalinone.Fever.Diagnosisandtreatmentofpneumonia;
import com.example.barun.babyappalinone.Fever.HomeRemediestoCureBabyFever;
import com.example.barun.babyappalinone.Fever.Homeremediesforpneumoniaforbabies;
import com.example.barun.babyappalinone.Fever.Homeremediesfortyphoidfever;
import com.example.barun.babyappalinone.Fever.Homeremediestocuregastroenteritis;
import com.example.barun.babyappalinone.Fever.Homeremediestocuremalariafever;
import com.example.barun.babyappalinone.Fever.Howtomeasuretemperature;
import com.example.barun.babyappalinone.Fever.Howtopreventbabiesfromtyphoidfever;
import com.example.barun.babyappalinone.Fever.Howtopreventfever;
import com.example.barun.babyappalinone.Fever.Recoveryandpreventionofpneumnia;
import com.example.barun.babyappalinone.Fever.Tipstopreventbabiesfrommalaria;
import com.example.barun.babyappalinone.Fever.Tipstopreventdenguefever;
import com.example.barun.babyappalinone.Fever.Tipstopreventfebrilesezures;
import com.example.barun.babyappalinone.Fever.Viralfeverduration;
import com.example.barun.babyappalinone.Fever.WhatisGastroenteritis;
import com.example.barun.babyappalinone.Fever.Whatisdenguefever;
import com.example.barun.babyappalinone.Fever.Whatisfebrilesezures;
import com.example.barun.babyappalinone.Fever.Whatisfever;
import com.example.barun.babyappalinone.Fever.Whatismalaria;
import com.example.barun.babyappalinone.Fever.Whatispneumonia;
import com.example.barun.babyappalinone.Fever.Whatistyphoidfever;
import com.example.barun.babyappalinone.Fever.causesoftyphoidfever;
import com.example.barun.babyappalinone.Fever.homeremediestocuredenguefever;
import com.example.barun.babyappalinone.Fever.homeremediestocurefebrileseizures;
import com.example.barun.babyappalinone.Fever.tipstopreventgastroenteritis;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.HandFoodMouth.ElevenActivity;
import com.example.barun.babyappalinone.HandFoodMouth.Naturaltreatment_pro;
import com.example.barun.babyappalinone.HandFoodMouth.ProThreeActivity;
import com.example.barun.babyappalinone.HandFoodMouth.Protectyourchildren;
import com.example.barun.babyappalinone.HandFoodMouth.TenActivity;
import com.example.barun.babyappalinone.Jaundice.SevenDays;
import com.example.barun.babyappalinone.JuvenileArthritis.Healthynutritionaltips;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjia;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinile;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofjuvinilelupus;
import com.example.barun.babyappalinone.JuvenileArthritis.causesofmixedconnectivetissue;
import com.example.barun.babyappalinone.JuvenileArthritis.childhoodarthritis;
import com.example.barun.babyappalinone.JuvenileArthritis.complicationofjuviniledarmeto;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisandtreatmentofmixedconnective;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjia;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvilinedarmeto;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinile;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofjuvinilelupus;
import com.example.barun.babyappalinone.JuvenileArthritis.diagnosisofkawaski;
import com.example.barun.babyappalinone.JuvenileArthritis.dietandnutrition;
import com.example.barun.babyappalinone.JuvenileArthritis.helpingyourchildcop;
import com.example.barun.babyappalinone.JuvenileArthritis.homeremediesofjuvinilelupus;
import com.example.barun.babyappalinone.JuvenileArthritis.homeremediesofsceloderma;
import com.example.barun.babyappalinone.JuvenileArthritis.jia;
import com.example.barun.babyappalinone.JuvenileArthritis.juveniledarmeto;
import com.example.barun.babyappalinone.JuvenileArthritis.juvenilelupus;
import com.example.barun.babyappalinone.JuvenileArthritis.juvenilescelodorma;
import com.example.barun.babyappalinone.JuvenileArthritis.kawaskidiseases;
import com.example.barun.babyappalinone.JuvenileArthritis.lifestyleoffibromaylagia;
import com.example.barun.babyappalinone.JuvenileArthritis.lifestyleofjia;
import com.example.barun.babyappalinone.JuvenileArthritis.mixedconnectivetissue;
import com.example.barun.babyappalinone.JuvenileArthritis.symptomsoffibromaylagia;
import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofjuvimile;
import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofjuviniledarmeto;
import com.example.barun.babyappalinone.JuvenileArthritis.symptomsofkawasakidieases;
import com.example.barun.babyappalinone.JuvenileArthritis.testanddiagnosisoffibromalania;
import com.example.barun.babyappalinone.JuvenileArthritis.treatementoffibromalania;
import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofjuvinilelupus;
import com.example.barun.babyappalinone.JuvenileArthritis.treatmentofkawasaki;
import com.example.barun.babyappalinone.JuvenileArthritis.whatisfibromaylagia;
import com.example.barun.babyappalinone.Lactose.HomeRemedies;
import com.example.barun.babyappalinone.Lactose.Milk_allergy_lactose_intelorance;
import com.example.barun.babyappalinone.Listeriosis.Generaltipsforstoringfoods;
import com.example.barun.babyappalinone.Listeriosis.Highriskfoods_pro;
import com.example.barun.babyappalinone.Listeriosis.Preventlisteriosis_pro;
import com.example.barun.babyappalinone.Listeriosis.causes;
import com.example.barun.babyappalinone.Listeriosis.complications;
import com.example.barun.babyappalinone.Listeriosis.diagnosis;
import com.example.barun.babyappalinone.Listeriosis.generaltips;
import com.example.barun.babyappalinone.Listeriosis.homeremedies;
import com.example.barun.babyappalinone.Listeriosis.howtoavoid;
import com.example.barun.babyappalinone.Listeriosis.prevention;
import com.example.barun.babyappalinone.Listeriosis.symptoms;
import com.example.barun.babyappalinone.Listeriosis.thingstoremember;
import com.example.barun.babyappalinone.Listeriosis.whatislisteria;
import com.example.barun.babyappalinone.Measels.Dietinmeasels;
import com.example.barun.babyappalinone.Measels.causesofmeasles;
import com.example.barun.babyappalinone.Measels.complication;
import com.example.barun.babyappalinone.Measels.homeremediesofmeasels;
import com.example.barun.babyappalinone.Measels.howshouldicaremybaby;
import com.example.barun.babyappalinone.Measels.measelscontagious;
import com.example.barun.babyappalinone.Measels.riskfactor;
import com.example.barun.babyappalinone.Measels.symptomsofmeasels;
import com.example.barun.babyappalinone.Measels.tipstopreventbaby;
import com.example.barun.babyappalinone.Measels.treatement;
import com.example.barun.babyappalinone.Measels.whatismeasles;
import com.example.barun.babyappalinone.Measels.whentocallthedoctor;
import com.example.barun.babyappalinone.Pnemonia.Food_to_at_with_kids_pro;
import com.example.barun.babyappalinone.Pnemonia.Food_to_eat_and_avoid;
import com.example.barun.babyappalinone.Pnemonia.pnemonia1;
import com.example.barun.babyappalinone.Pnemonia.pnemonia2;
import com.example.barun.babyappalinone.Pnemonia.pnemonia3;
import com.example.barun.babyappalinone.Pnemonia.pnemonia4;
import com.example.barun.babyappalinone.Pnemonia.pnemonia5;
import com.example.barun.babyappalinone.Pnemonia.pnemonia6;
import com.example.barun.babyappalinone.Pnemonia.pnemonia7;
import com.example.barun.babyappalinone.Pnemonia.pnemonia8;
import com.example.barun.babyappalinone.Pnemonia.pnemonia9;
import com.example.barun.babyappalinone.Pro_list;
import com.example.barun.babyappalinone.RSV.CausesandrisksfactorsforRSV;
import com.example.barun.babyappalinone.RSV.Highrisk_pro;
import com.example.barun.babyappalinone.RSV.RSV_Facts;
import com.example.barun.babyappalinone.RSV.SevereRSVInfection;
import com.example.barun.babyappalinone.RSV.rsv;
import com.example.barun.babyappalinone.RSV.rsv1;
import com.example.barun.babyappalinone.RSV.rsv2;
import com.example.barun.babyappalinone.RSV.rsv3;
import com.example.barun.babyappalinone.RSV.rsv4;
import com.example.barun.babyappalinone.RSV.rsv5;
import com.example.barun.babyappalinone.RSV.rsv6;
import com.example.barun.babyappalinone.RSV.rsv7;
import com.example.barun.babyappalinone.RSV.rsv8;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.commonsource;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.foodborndiseases;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.foodtoavoid;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.pointtoremember;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.tipstoavoid;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.typesoffood;
import com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.whentocalldoctor;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.causesofstaph;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.diagnosisofstaph;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.foodtoeat;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.homeremediesofstaph;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventionofsaureus;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventstaph;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.preventstaphinfection;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.symptomsofstaph;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.treatmentofstaph;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.typesofstaph;
import com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.whatisstaph;
import com.example.barun.babyappalinone.Tetanus.Factsabouttetanus;
import com.example.barun.babyappalinone.Tetanus.Foodandnutrition;
import com.example.barun.babyappalinone.Tetanus.Howtoknowwhenyouneestetnusshot;
import com.example.barun.babyappalinone.Tetanus.Lifestyleandhomeremedies_pro;
import com.example.barun.babyappalinone.Vomiting.Childvommitingnofever;
import com.example.barun.babyappalinone.Vomiting.Dietforbabyhavingvommiting;
import com.example.barun.babyappalinone.Vomiting.Tipstostopvommiting_pro;

import java.util.List;

/**
 * The only state is the activity reference. Each listener that a(...) installs reads
 * selectedCategory, isLocked, listView and billingClient from that activity when a tap arrives,
 * and never takes a copy of them. So one instance can serve repeated calls to a(...), and each
 * successful call replaces the listener installed by the one before it.
 */
public class AppListCallback implements l {

  /**
   * This is the activity whose listView, selectedCategory, isLocked and billingClient the handler
   * reads. It also serves as the Context for most of the intents. The installed listener holds it
   * through AppListCallback.this.
   */
  public final App_Activity activity;

  /**
   * Stores the activity without checking it. A null activity is not caught here; it surfaces in
   * a(...) as a NullPointerException on the first listView access, and only on a call that passes
   * the result check.
   */
  public AppListCallback(App_Activity activity) {
    this.activity = activity;
  }

  /**
   * Acts only on success. When billingResult.a is 0 and skuDetailsList is non-null, it builds and
   * installs the click listener; on any other input it returns and leaves listView as it was. The
   * anonymous listener captures this call's skuDetailsList, so locked taps keep using that list
   * until a later successful call installs a new listener with a new list.
   */
  @Override public void a(e billingResult, List<j> skuDetailsList) {
    // Both tests must pass before the listener exists, because the locked-row branch at the end
    // calls skuDetailsList.get(0) with no null check of its own. For example, a result whose a is
    // 1 returns here even when the list is full, and a result whose a is 0 also returns here when
    // the list is null.
    if (billingResult.a != 0 || skuDetailsList == null) {
      return;
    }
    // setOnItemClickListener replaces any listener the ListView already had. After two successful
    // calls, only the second listener and its skuDetailsList stay active. The listener goes on
    // whatever view the listView field holds right now; a ListView assigned to the field later
    // gets no listener from this call.
    this.activity.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // This local copy is used only for the onLastItemClick calls. Every other access goes
        // through AppListCallback.this.activity, which is the same object, so within this method
        // the two names can be swapped freely.
        App_Activity app_activity = AppListCallback.this.activity;
        // Starts as null, and the only branches that leave a switch without assigning it are the
        // isLocked guards. A null value at the check after the switch therefore means a locked row
        // was tapped while isLocked was true. Branches that return never reach that check at all.
        Intent intent = null;
         // selectedCategory and isLocked are read on every tap, not when the listener is installed.
         // A category switch or a later change to isLocked therefore applies to the next tap
         // without installing a new listener. Only 0 to 31 are handled; any other value reaches
         // the outer default and returns.
         switch (app_activity.selectedCategory){
           // Category 0 takes all its screens from the Asthma package. Rows 1 to 8 open asthma1 to
           // asthma8, so for those rows the class suffix equals the position. Row 9 breaks that
           // pattern with Tipstomanageasthmainchildren, and asthma9 and asthma10 move down into
           // the locked rows 10 and 11.
           case 0:
             // Every category follows the same row pattern. Position 0 opens Pro_list, then come
             // the free screens, then the rows checked against isLocked, then GiftActivity,
             // Contact_pro, and finally the row that calls onLastItemClick. Category 0 therefore
             // has 18 rows, 0 to 17. Case numbers must match the row order of activity.listView
             // for the category: inserting a row shifts every later case by one.
             switch (position){
               // Pro_list always gets pro_val equal to the outer case label, 0 here. Every
               // category from 0 to 31 follows the same rule. If a category is renumbered, both
               // the case label and this extra must change together, or Pro_list receives the
               // number of a different list.
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 0);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, asthma1.class);
                  break;

               case 2:
                 intent = new Intent(AppListCallback.this.activity, asthma2.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, asthma3.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, asthma4.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, asthma5.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, asthma6.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, asthma7.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, asthma8.class);
                 break;
               case 9:
                 // Row 9 is the last free row in this category. Moving it below row 10 would put
                 // it in the locked block, and its screen would then open only while isLocked is
                 // false.
                 intent = new Intent(AppListCallback.this.activity, Tipstomanageasthmainchildren.class);
                 break;
               // Positions 10 to 14 are the locked block for category 0. With isLocked false they
               // open their screens like any other row.
               case 10:
                 // locked items leave the intent null, which starts the purchase flow below
                 if(AppListCallback.this.activity.isLocked) {
                   // This break exits only the inner switch on position, leaving intent null. The
                   // outer break at the end of case 0 then takes control to the intent check after
                   // both switches, where the null value chooses the billingClient branch.
                   break;
                 }
                 // Reached only when isLocked is false. The row then acts like a free row: asthma9
                 // opens directly, and billingClient is not touched.
                 intent = new Intent(AppListCallback.this.activity, asthma9.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, asthma10.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Homecaretips.class);
                 break;
               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Tipsfortravellingwithasthmaticchild_pro.class);
                 break;
               case 14:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Foodstoavoid_pro.class);
                 break;

               // GiftActivity sits at row 15 here, the row right after the locked block and two
               // rows before the last. Each category keeps that place, for example row 14 in
               // category 1 and row 27 in category 4. Adding a content row above it moves Gift,
               // Contact and the last row down by one.
               case 15:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 16:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 // Contact_pro receives the category number under the key vall, while Pro_list
                 // uses the key pro_val. The two key strings differ, so copying one row's code to
                 // the other row needs the key changed as well as the class.
                 intent.putExtra("vall",0);
                 break;
               // There is no break after onLastItemClick, so control falls into default and
               // returns. As a result this row never reaches the intent check: it starts no screen
               // and never calls billingClient, whatever isLocked holds.
               case 17:
                 App_Activity.onLastItemClick(app_activity);
               // Any position above 17, or any negative position, lands here too. The tap then
               // does nothing at all.
               default:
                 return;
             }
             // Ends outer case 0 so the shared intent check runs next. Without this break, control
             // would fall into case 1 and map the same position a second time against category 1's
             // rows.
             break;

           // Category 1 opens ColdCough screens. It has 10 free rows (1 to 10), locked rows 11 to
           // 13, Gift at 14, Contact at 15 and the last row at 16, so 17 rows in all.
           case 1:
             switch (position) {
               case 0:
                  intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 1);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, FirstActivity.class);
                 break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, SecondActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, ThirdActivity.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, FourthActivity.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, FifthActivity.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, SixActivity.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, SevenActivity.class);
                 break;
               case 8:
                 // The class numbers skip here. Row 8 opens NineActivity and row 9 opens
                 // TwelveActivity, so a class name does not tell you its row. Only the case number
                 // links a row to its screen.
                 intent = new Intent(AppListCallback.this.activity, NineActivity.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, TwelveActivity.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, Foodtotacklecoldandcough.class);
                 break;
               case 11:
                 // The locked block is FourteenActivity, FifteenActivity and SixteenActivity. With
                 // isLocked true, a tap on any of the three reaches billingClient with
                 // skuDetailsList.get(0). Every locked row in every category feeds the builder the
                 // same input, so the row tapped does not change what is passed.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, FourteenActivity.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, FifteenActivity.class);
                 break;
               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, SixteenActivity.class);
                 break;

               // Gift is row 14 here against row 15 in category 0. Category 1 has 13 content rows
               // (10 free plus 3 locked), while category 0 has 14 (9 free plus 5 locked), so
               // everything after the content starts one row earlier.
               case 14:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 15:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",1);
                 break;
               // Row 16 is the last of 17 rows. As with row 17 in category 0, it calls
               // onLastItemClick and falls through to default, which returns.
               case 16:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 2 uses Constipation classes. It has 8 free rows, locked rows 9 to 11, Gift
           // at 12, Contact at 13 and the last row at 14, so 15 rows in all.
           case 2:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 2);

                 break;

               case 1:
               intent = new Intent(AppListCallback.this.activity, Activityone.class);
                 break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, Activitytwo.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, ActivityConsThird.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, ActivityConsFour.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, ActivityConsFive.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, ActivityConsSix.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, ActivityConsSeven.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, ActivityConsEight.class);
                 break;
               case 9:
                 // ProOneCons, MothersDietCons and ProTwoCons make up the locked block, in that
                 // order. The position is the only link between a row and its class. If the
                 // adapter lists these three in a different order, the cases must be reordered to
                 // match.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ProOneCons.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, MothersDietCons.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ProTwoCons.class);
                 break;
               case 12:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",2);
                 break;
               // Falls through to default after onLastItemClick, so this row starts no Intent.
               case 14:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 3 opens PelbeNix screens. It has 14 free rows, locked rows 15 to 17, Gift at
           // 18, Contact at 19 and the last row at 20, so 21 rows in all.
           case 3:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 3);

                 break;

               case 1:

                 intent = new Intent(AppListCallback.this.activity, Activitybabiesear.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, Activitybabiesinfectiontypes.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, Activityearinfection.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, Activityouterear.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, Activitymiddleear.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, Activityinnerear.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, Activitycauses.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Activitysymptoms.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, Activityprevent.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, Activitydoctordiagnose.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, Activitycomplications.class);
                 break;
               case 12:
                 intent = new Intent(AppListCallback.this.activity, Causes_symptoms_treatment.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, Prevent_ear_infections.class);
                 break;
               case 14:
                 // This short name resolves through the import to the PelbeNix class. Category 10
                 // spells out its Eczema class of the same name so that it does not open this
                 // screen.
                 intent = new Intent(AppListCallback.this.activity, Foods_to_avoid.class);
                 break;
               case 15:
                 // From here to row 17 the three rows are guarded. With isLocked true,
                 // Activitytreatment, Activityremedies and Foods_to_eat_pro stay closed and the
                 // tap goes to billingClient.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Activitytreatment.class);
                 break;
               case 16:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Activityremedies.class);
                 break;
               case 17:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Foods_to_eat_pro.class);
                 break;
               case 18:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 19:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",3);
                 break;
               // Last of 21 rows. It falls into default and returns without reaching the intent
               // check.
               case 20:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 4 takes BabyRashes classes. Rows 1 to 20 are free and rows 21 to 26 are
           // locked, so six rows go to billingClient while isLocked is true. Gift is at 27,
           // Contact at 28 and the last row at 29, so 30 rows in all.
           case 4:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 4);

                 break;

               case 1:
                 intent = new Intent(AppListCallback.this.activity, Rashesinbabes.class);
                   break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, whatisheatrash.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, causeofbabyheatrash.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, Tipstopreventheatrashes.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, Whatiseczema.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, Causesofbabyeczemea.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, tipstopreventchildeczema.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, whatiscradlecap.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, CausesofCradleCap.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, Tipstopreventcradlecap.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, Whatisdiaperrash.class);
                 break;
               case 12:
                 intent = new Intent(AppListCallback.this.activity, Causesofdiaperrash.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, Tipstopreventdiaperrash.class);
                 break;
               case 14:
                 intent = new Intent(AppListCallback.this.activity, babyacnye.class);
                 break;
               case 15:
                 intent = new Intent(AppListCallback.this.activity, causeandtreatementofbabyacyne.class);
                 break;
               case 16:
                 intent = new Intent(AppListCallback.this.activity, tipstopreventbabyacyne.class);
                 break;
               case 17:
                 intent = new Intent(AppListCallback.this.activity, whatarehives.class);
                 break;
               case 18:
                 intent = new Intent(AppListCallback.this.activity, causesofhives.class);
                 break;
               case 19:
                 intent = new Intent(AppListCallback.this.activity, tipstopreventhives.class);
                 break;
               case 20:
                 intent = new Intent(AppListCallback.this.activity, generaltipstokeepyourbabyskinhealthy.class);
                 break;
               case 21:
                 // Each locked row repeats this if-break ahead of its assignment. A new locked row
                 // needs the same guard, or it will open its screen whatever isLocked holds. It
                 // also needs its position placed inside the block, before Gift.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesforclaiming.class);
                 break;
               case 22:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, remediesforeczemea.class);
                 break;
               case 23:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, remediesofcradlecrap.class);
                 break;
               case 24:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesofdiaperrash.class);
                 break;
               case 25:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesforbabyacyne.class);
                 break;
               case 26:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesforhives.class);
                 break;
               case 27:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 28:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",4);
                 break;
               // Row 29 ends category 4 by falling into default after onLastItemClick.
               case 29:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 5 opens Bronchitis screens. It has 9 free rows, locked rows 10 to 12, Gift
           // at 13, Contact at 14 and the last row at 15, so 16 rows in all.
           case 5:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 5);

                 break;

               case 1:
                 intent = new Intent(AppListCallback.this.activity, OneActivity.class);
                 break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, TwoActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, ThreeActivity.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, FourActivity.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, FiveActivity.class);
                 break;
               case 6:
                 // Spelled out in full because the simple name SixActivity is imported from
                 // ColdCough. The short form would still compile, but it would open the ColdCough
                 // screen from a Bronchitis row.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Bronchitis.SixActivity.class);
                 break;
               case 7:
                 // Same reason as the row above: SevenActivity on its own names the ColdCough
                 // class.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Bronchitis.SevenActivity.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Foodstoavoid.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, Foodstoeat.class);
                 break;
               case 10:
                 // Locked block for category 5: ProoneActivityBron, ProTwoActivityBron and
                 // Tipstocarechildathome_pro_bron, all imported from Bronchitis.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ProoneActivityBron.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ProTwoActivityBron.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Tipstocarechildathome_pro_bron.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 14:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",5);
                 break;
               // Last of 16 rows. It falls through to default and returns.
               case 15:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
         }
             break;



           // Category 6 opens ChickenPox screens. It has 8 free rows and only two locked rows, 9
           // and 10, then Gift at 11, Contact at 12 and the last row at 13, so 14 rows in all.
           case 6:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 6);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, chickenpox1.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, chickenpox2.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, chickenpox3.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, chickenpox4.class);
                 break;

               case 5:
                 // Row 5 opens chickenpox6, not chickenpox5, so from this row on the class suffix
                 // and the position no longer match. Rows 5, 6 and 7 open chickenpox6, chickenpox7
                 // and chickenpox9. Then chickenpox8 and chickenpox5 sit behind the isLocked
                 // checks on rows 9 and 10.
                 intent = new Intent(AppListCallback.this.activity, chickenpox6.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, chickenpox7.class);
                 break;

               case 7:
                 intent = new Intent(AppListCallback.this.activity, chickenpox9.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Myth_and_facts.class);
                 break;

               case 9:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, chickenpox8.class);
                 break;

               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                  // chickenpox5 is reached only from row 10, so it is locked even though
                  // chickenpox6 and chickenpox7 are free.
                  intent = new Intent(AppListCallback.this.activity, chickenpox5.class);
                 break;


               case 11:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 12:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",6);
                 break;
               // Row 13 calls onLastItemClick and falls into default.
               case 13:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 7 opens ChildObesity screens. It has 10 free rows, locked rows 11 to 14,
           // Gift at 15, Contact at 16 and the last row at 17, so 18 rows in all.
           case 7:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 7);

                 break;

               case 1:
                 // Rows 1 to 7 use full names because OneActivity to FiveActivity are imported
                 // from Bronchitis, and SixActivity and SevenActivity from ColdCough.
                 // EightActivity on row 8 is the ChildObesity class itself, so it can stay short.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.ChildObesity.OneActivity.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.ChildObesity.TwoActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.ChildObesity.ThreeActivity.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.ChildObesity.FourActivity.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.ChildObesity.FiveActivity.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity,  com.example.barun.babyappalinone.ChildObesity.SixActivity.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.ChildObesity.SevenActivity.class);
                 break;

               case 8:
                 intent = new Intent(AppListCallback.this.activity, EightActivity.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, Promotingahealthylifestyle.class);
                 break;

               case 10:
                 intent = new Intent(AppListCallback.this.activity, Tipstomanagecalorieintake.class);
                 break;


               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // ProoneActivity and ProTwoActivity resolve to the ChildObesity classes through
                 // the imports. The HandFoodMouth and Cavity categories must therefore qualify
                 // their own classes of these names.
                 intent = new Intent(AppListCallback.this.activity, ProoneActivity.class);
                 break;

               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ProTwoActivity.class);
                 break;

               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Exercisetoreduceobesity_pro.class);
                 break;

               case 14:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Moreimmediatehealthrisk_pro.class);
                 break;


               case 15:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 16:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);

                 intent.putExtra("vall",7);
                 break;
               // Last of 18 rows. It falls into default after onLastItemClick.
               case 17:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 8, from JuvenileArthritis, has the most rows: 29 free, locked rows 30 to 34,
           // Gift at 35, Contact at 36 and the last row at 37, so 38 rows in all. With isLocked
           // true, a tap on row 30 goes to billingClient, while row 29 still opens
           // Healthynutritionaltips.
           case 8:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 8);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, childhoodarthritis.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, jia.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, symptomsofjuvimile.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, causesofjia.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, diagnosisofjia.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, juveniledarmeto.class);
                 break;

               case 7:
                 intent = new Intent(AppListCallback.this.activity, symptomsofjuviniledarmeto.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, diagnosisofjuvilinedarmeto.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, complicationofjuviniledarmeto.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, juvenilelupus.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, causesofjuvinilelupus.class);
                 break;
               case 12:
                 intent = new Intent(AppListCallback.this.activity, diagnosisofjuvinilelupus.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, treatmentofjuvinilelupus.class);
                 break;
               case 14:
                 intent = new Intent(AppListCallback.this.activity, helpingyourchildcop.class);
                 break;
               case 15:
                 intent = new Intent(AppListCallback.this.activity, juvenilescelodorma.class);
                 break;
               case 16:
                 intent = new Intent(AppListCallback.this.activity, causesofjuvinile.class);
                 break;
               case 17:
                 intent = new Intent(AppListCallback.this.activity, diagnosisofjuvinile.class);
                 break;
               case 18:
                 intent = new Intent(AppListCallback.this.activity, kawaskidiseases.class);
                 break;
               case 19:
                 intent = new Intent(AppListCallback.this.activity, symptomsofkawasakidieases.class);
                 break;
               case 20:
                 intent = new Intent(AppListCallback.this.activity, diagnosisofkawaski.class);
                 break;
               case 21:
                 intent = new Intent(AppListCallback.this.activity, treatmentofkawasaki.class);
                 break;
               case 22:
                 intent = new Intent(AppListCallback.this.activity, mixedconnectivetissue.class);
                 break;
               case 23:
                 intent = new Intent(AppListCallback.this.activity, causesofmixedconnectivetissue.class);
                 break;
               case 24:
                 intent = new Intent(AppListCallback.this.activity, diagnosisandtreatmentofmixedconnective.class);
                 break;

               case 25:
                 intent = new Intent(AppListCallback.this.activity, whatisfibromaylagia.class);
                 break;
               case 26:
                 intent = new Intent(AppListCallback.this.activity, symptomsoffibromaylagia.class);
                 break;
               case 27:
                 intent = new Intent(AppListCallback.this.activity, testanddiagnosisoffibromalania.class);
                 break;
               case 28:
                 intent = new Intent(AppListCallback.this.activity, treatementoffibromalania.class);
                 break;
               case 29:
                 intent = new Intent(AppListCallback.this.activity, Healthynutritionaltips.class);
                 break;

               case 30:
                 // First of five guarded rows, 30 to 34. They cover lifestyleofjia,
                 // dietandnutrition, homeremediesofjuvinilelupus, homeremediesofsceloderma and
                 // lifestyleoffibromaylagia.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, lifestyleofjia.class);
                 break;
               case 31:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, dietandnutrition.class);
                 break;
               case 32:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesofjuvinilelupus.class);
                 break;
               case 33:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesofsceloderma.class);
                 break;
               case 34:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, lifestyleoffibromaylagia.class);
                 break;

               case 35:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 36:
               intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",8);
                 break;
               // Row 37 is the last row of category 8. It falls into default and returns.
               case 37:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 9 opens Lorsatra screens. It has 7 free rows, locked rows 8 to 10, Gift at
           // 11, Contact at 12 and the last row at 13, so 14 rows in all.
           case 9:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 9);

                 break;

               case 1:
                  // Full names are needed in this category. FirstActivity, SecondActivity and
                  // ThirdActivity are imported from ColdCough, and FourActivity and FiveActivity
                  // from Bronchitis.
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Lorsatra.FirstActivity.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Lorsatra.SecondActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Lorsatra.ThirdActivity.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Lorsatra.FourActivity.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Lorsatra.FiveActivity.class);
                 break;

               case 6:
                 intent = new Intent(AppListCallback.this.activity, Colicfoodtoavoid.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Lorsatra.SevenActivity.class);
                 break;
               case 8:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // ProOne and ProTwo are imported from Lorsatra, so they stay short here. The
                 // Constipation rows use the separate names ProOneCons and ProTwoCons.
                 intent = new Intent(AppListCallback.this.activity, ProOne.class);
                 break;
               case 9:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ProTwo.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // Lorsatra.SixActivity sits in the locked block at position 10, after ProOne and
                 // ProTwo, while SevenActivity at position 7 is free.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Lorsatra.SixActivity.class);
                 break;

               case 11:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 12:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",9);
                 break;
               // Last of 14 rows. It falls into default.
               case 13:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 10 opens Eczema screens. It has 8 free rows, locked rows 9 and 10, Gift at
           // 11, Contact at 12 and the last row at 13, so 14 rows in all.
           case 10:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 10);

                 break;

               case 1:
                 intent = new Intent(AppListCallback.this.activity, Baby_eczema.class);
                 break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, Types_of_eczema.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, Causes_of_eczema.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, Symptoms_of_eczema.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, Treatment_of_eczema.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, Prevent_eczema.class);
                 break;
               case 7:
                 // Fully qualified because the imported Foods_to_avoid is the PelbeNix class,
                 // used at position 14 of category 3.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Eczema.Foods_to_avoid.class);
                 break;
               case 8:
                 // Foods_to_eat is imported from Eczema, so unlike Foods_to_avoid on the row above
                 // it needs no package prefix.
                 intent = new Intent(AppListCallback.this.activity, Foods_to_eat.class);
                 break;
               case 9:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 // Home_remedies here is the imported Eczema class. Category 14 names the Diarrhea
                 // class of the same name in full.
                 intent = new Intent(AppListCallback.this.activity, Home_remedies.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, General_tips.class);
                 break;


               case 11:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 12:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",10);
                 break;
               // Row 13 ends category 10 by falling into default.
               case 13:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 11 opens Fever screens. It has 25 free rows and seven locked rows, 26 to 32,
           // then Gift at 33, Contact at 34 and the last row at 35, so 36 rows in all. Together
           // with category 30 it has the largest locked block: seven rows that all go to the same
           // billingClient call while isLocked is true.
           case 11:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 11);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, Whatisfever.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, Causesoffever.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, Babiestemperaturechart.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, Howtopreventfever.class);
                 break;

               case 5:
                 intent = new Intent(AppListCallback.this.activity, Whatisdenguefever.class);
                 break;
               case 6:
                 intent = new Intent(AppListCallback.this.activity, Causesofdenguefever.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity, Tipstopreventdenguefever.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Whatisfebrilesezures.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, Causesoffebrilesezures.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, Tipstopreventfebrilesezures.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, WhatisGastroenteritis.class);
                 break;
               case 12:
                 intent = new Intent(AppListCallback.this.activity, CausesofGastroenteritis.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, tipstopreventgastroenteritis.class);
                 break;
               case 14:
                 intent = new Intent(AppListCallback.this.activity, Whatispneumonia.class);
                 break;
               case 15:
                 intent = new Intent(AppListCallback.this.activity, Causesandsymptomsofpnemonia.class);
                 break;
               case 16:
                 intent = new Intent(AppListCallback.this.activity, Diagnosisandtreatmentofpneumonia.class);
                 break;
               case 17:
                 intent = new Intent(AppListCallback.this.activity, Recoveryandpreventionofpneumnia.class);
                 break;
               case 18:
                 intent = new Intent(AppListCallback.this.activity, Whatistyphoidfever.class);
                 break;
               case 19:
                 intent = new Intent(AppListCallback.this.activity, causesoftyphoidfever.class);
                 break;
               case 20:
                 intent = new Intent(AppListCallback.this.activity, Howtopreventbabiesfromtyphoidfever.class);
                 break;
               case 21:
                 intent = new Intent(AppListCallback.this.activity, Whatismalaria.class);
                 break;
               case 22:
                 intent = new Intent(AppListCallback.this.activity, Causesandsymptomsofmalaria.class);
                 break;
               case 23:
                 intent = new Intent(AppListCallback.this.activity, Tipstopreventbabiesfrommalaria.class);
                 break;
               case 24:
                 intent = new Intent(AppListCallback.this.activity, Howtomeasuretemperature.class);
                 break;
               case 25:
                 intent = new Intent(AppListCallback.this.activity, Viralfeverduration.class);
                 break;
               case 26:
                 // Rows 26 to 32 are the seven guarded rows of category 11, each leading to a home
                 // remedies screen class.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, HomeRemediestoCureBabyFever.class);
                 break;
               case 27:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediestocuredenguefever.class);
                 break;
               case 28:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                  intent = new Intent(AppListCallback.this.activity, homeremediestocurefebrileseizures.class);
                 break;
               case 29:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Homeremediestocuregastroenteritis.class);
                 break;
               case 30:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, Homeremediesforpneumoniaforbabies.class);
                 break;
               case 31:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, Homeremediesfortyphoidfever.class);
                 break;

               case 32:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, Homeremediestocuremalariafever.class);
                 break;
               case 33:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 34:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",11);
                 break;
               // Last of 36 rows. It falls into default and returns.
               case 35:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 12 opens HandFoodMouth screens. It has 12 free rows, locked rows 13 to 16,
           // Gift at 17, Contact at 18 and the last row at 19, so 20 rows in all.
           case 12:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 12);

                 break;

               case 1:
                  // OneActivity to NineActivity are spelled out because those simple names are
                  // imported from Bronchitis, ColdCough or ChildObesity. TenActivity and
                  // ElevenActivity on rows 10 and 11 are the imported HandFoodMouth classes.
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.OneActivity.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.TwoActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.ThreeActivity.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.FourActivity.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.FiveActivity.class);
                 break;

               case 6:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.SixActivity.class);
                 break;
               case 7:
                 intent = new Intent(AppListCallback.this.activity,  com.example.barun.babyappalinone.HandFoodMouth.SevenActivity.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.EightActivity.class);
                 break;
               case 9:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.NineActivity.class);
                 break;

               case 10:
                 intent = new Intent(AppListCallback.this.activity, TenActivity.class);
                 break;


               case 11:
               intent = new Intent(AppListCallback.this.activity,  ElevenActivity.class);
                 break;
               case 12:
               intent = new Intent(AppListCallback.this.activity, Protectyourchildren.class);
               break;

               case 13:
                 // The first two locked rows name HandFoodMouth.ProoneActivity and ProTwoActivity
                 // in full, because the short names belong to ChildObesity. ProThreeActivity on
                 // row 15 is imported from HandFoodMouth.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.ProoneActivity.class);
                 break;
               case 14:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.HandFoodMouth.ProTwoActivity.class);
                 break;

               case 15:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ProThreeActivity.class);
                 break;
               case 16:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Naturaltreatment_pro.class);
                 break;
               case 17:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 18:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",12);
                 break;
               // Last of 20 rows. It falls into default.
               case 19:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 13 opens BabyReflux screens. It has 9 free rows, locked rows 10 and 11, Gift
           // at 12, Contact at 13 and the last row at 14, so 15 rows in all.
           case 13:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 13);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, ActivityAcidReflux.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, ActivityCausesAcidReflux.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, ActivitySymptomsAcidReflux.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, ActivitydiagnoseAcidReflux.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, ActivityTreatmentAcidReflux.class);
                 break;
               case 6:
                  intent = new Intent(AppListCallback.this.activity, ActivityMedicineAcidReflux.class);
                  break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, ActivityDifferenceGERandGERD.class);
                  break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Food_for_upset_stomach.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, Other_tummy_troubles.class);
                 break;

               case 10:
                 // The two guarded rows are ActivityHomeRemedies and ActivitySilentReflux. With
                 // isLocked true, both lead to billingClient.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, ActivityHomeRemedies.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, ActivitySilentReflux.class);
                 break;


               case 12:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 13:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",13);
                 break;
               // Row 14 calls onLastItemClick and falls into default.
               case 14:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 14 opens Diarrhea screens. It has the same shape as category 13: 9 free
           // rows, locked rows 10 and 11, Gift at 12, Contact at 13 and the last row at 14, so 15
           // rows in all.
           case 14:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 14);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, What_is_diarrhea.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, Symptoms_of_diarrhea.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, Causes_of_diarrhea.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, Take_care_of_baby_at_home.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, Treatment_of_diarrhea.class);
                 break;
               case 6:
                  intent = new Intent(AppListCallback.this.activity, Diagnosing_diarrhea.class);
                  break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, When_to_call_doctor.class);
                  break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Food_to_feed_and_avoid.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, Important_points.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // Qualified because Home_remedies on its own names the Eczema class imported
                 // above. The short form would open the category 10 screen from this row.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Diarrhea.Home_remedies.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Preventing_diarrhea.class);
                 break;


               case 12:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 13:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",14);
                 break;
               // Last of 15 rows. It falls into default.
               case 14:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 15 opens Cavity screens. It has 12 free rows, five locked rows 13 to 17,
           // then Gift at 18, Contact at 19 and the last row at 20, so 21 rows in all.
           case 15:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 15);

                 break;

               case 1:
                  // The numbered Cavity classes are qualified because each of their simple names
                  // is imported from another package. The same holds for the three Pro classes in
                  // this category's locked block.
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.OneActivity.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.TwoActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.ThreeActivity.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.FourActivity.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.FiveActivity.class);
                 break;
               case 6:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.SixActivity.class);
                  break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.SevenActivity.class);
                  break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.EightActivity.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.NineActivity.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, ToothExtraction.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, Complicationsaftertoothextraction.class);
                 break;

               case 12:
                 intent = new Intent(AppListCallback.this.activity, SpaceMaintainers.class);
                 break;
               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.ProoneActivity.class);
                 break;
               case 14:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.ProTwoActivity.class);
                 break;

               case 15:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cavity.ProThreeActivity.class);
                 break;

               case 16:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // Takingcarepro and Nutrient_deficiencies_pro are imported from Cavity, so these
                 // two locked rows stay short.
                 intent = new Intent(AppListCallback.this.activity, Takingcarepro.class);
                 break;
               case 17:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, Nutrient_deficiencies_pro.class);
                 break;
               case 18:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 19:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",15);
                 break;
               // Last of 21 rows. It falls into default.
               case 20:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 16 opens Listeriosis screens. It has 9 free rows, four locked rows 10 to 13,
           // Gift at 14, Contact at 15 and the last row at 16, so 17 rows in all.
           case 16:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 16);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, whatislisteria.class);
                  break;
               case 2:
                 // Written in full even though symptoms is imported from Listeriosis. The short
                 // and long forms name the same class here.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Listeriosis.symptoms.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, causes.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, diagnosis.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, prevention.class);
                 break;
               case 6:
                  intent = new Intent(AppListCallback.this.activity, complications.class);
                  break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, howtoavoid.class);
                  break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, thingstoremember.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, Generaltipsforstoringfoods.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // homeremedies and generaltips are the Listeriosis imports. Categories 21, 23 and
                 // 28 qualify their own classes of these names.
                 intent = new Intent(AppListCallback.this.activity, homeremedies.class);
                 break;

               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, generaltips.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Highriskfoods_pro.class);
                 break;


               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Preventlisteriosis_pro.class);
                 break;
               case 14:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 15:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",16);
                 break;
               // Row 16 calls onLastItemClick and falls into default.
               case 16:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 17 opens Measels screens. It has 10 free rows, locked rows 11 and 12, Gift
           // at 13, Contact at 14 and the last row at 15, so 16 rows in all.
           case 17:
             switch (position) {

               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 17);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, whatismeasles.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, symptomsofmeasels.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, causesofmeasles.class);
                 break;
               case 4:
                  intent = new Intent(AppListCallback.this.activity, complication.class);
                  break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, riskfactor.class);
                  break;
               case 6:
                  intent = new Intent(AppListCallback.this.activity, howshouldicaremybaby.class);
                  break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, tipstopreventbaby.class);
                  break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, measelscontagious.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, whentocallthedoctor.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, Dietinmeasels.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // treatement is imported from Measels, which is why category 21 writes
                 // Botulism.treatement in full.
                 intent = new Intent(AppListCallback.this.activity, treatement.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesofmeasels.class);
                 break;


               case 13:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 14:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",17);
                 break;
               // Last of 16 rows. It falls into default.
               case 15:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 18 opens Pnemonia screens. It has 8 free rows, locked rows 9 to 11, Gift at
           // 12, Contact at 13 and the last row at 14, so 15 rows in all. pnemonia1 to pnemonia7
           // are free, while pnemonia8 and pnemonia9 stay behind isLocked.
           case 18:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 18);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, pnemonia1.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, pnemonia2.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, pnemonia3.class);
                 break;
               case 4:
                  intent = new Intent(AppListCallback.this.activity, pnemonia4.class);
                  break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, pnemonia5.class);
                  break;
               case 6:
                  intent = new Intent(AppListCallback.this.activity, pnemonia6.class);
                  break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, pnemonia7.class);
                  break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Food_to_eat_and_avoid.class);
                 break;

               case 9:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // pnemonia8 sits at row 9, one above its suffix, because Food_to_eat_and_avoid
                 // takes row 8.
                 intent = new Intent(AppListCallback.this.activity, pnemonia8.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, pnemonia9.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, Food_to_at_with_kids_pro.class);
                 break;

               case 12:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 13:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",18);
                 break;
               // Row 14 ends category 18 by falling into default.
               case 14:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 19 opens RSV screens. It has 10 free rows, locked rows 11 to 13, Gift at 14,
           // Contact at 15 and the last row at 16, so 17 rows in all. Class rsv takes row 1, so
           // rsv1 to rsv6 open from rows 2 to 7; for example, row 7 opens rsv6.
           case 19:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 19);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, rsv.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, rsv1.class );
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, rsv2.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, rsv3.class);
                 break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, rsv4.class);
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, rsv5.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, rsv6.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, CausesandrisksfactorsforRSV.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, RSV_Facts.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, SevereRSVInfection.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // rsv7 and rsv8 fall at rows 11 and 12, both inside the locked block, after three
                 // unnumbered classes on rows 8 to 10.
                 intent = new Intent(AppListCallback.this.activity, rsv7.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, rsv8.class);
                 break;

               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Highrisk_pro.class);
                 break;

               case 14:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 15:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",19);
                 break;
               case 16:

                 // Row 16 calls onLastItemClick, then the blank lines below lead straight into
                 // default, which returns.
                 App_Activity.onLastItemClick(app_activity);



               default:
                 return;
             }
             break;

           // Category 20 opens Vomiting screens. It has 14 free rows, locked rows 15 to 17, Gift
           // at 18, Contact at 19 and the last row at 20, so 21 rows in all. Rows 1 to 12 open
           // OneActivity to TwelveActivity in order.
           case 20:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 20);

                 break;

               case 1:
                  // Each numbered Vomiting class is qualified, because all twelve simple names are
                  // imported from Bronchitis, ColdCough, ChildObesity or HandFoodMouth.
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.OneActivity.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.TwoActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.ThreeActivity.class);
                 break;
               case 4:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.FourActivity.class);
                 break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.FiveActivity.class);
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.SixActivity.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.SevenActivity.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.EightActivity.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.NineActivity.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.TenActivity.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity,  com.example.barun.babyappalinone.Vomiting.ElevenActivity.class);
                 break;
               case 12:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.TwelveActivity.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, Childvommitingnofever.class);
                 break;
               case 14:
                 intent = new Intent(AppListCallback.this.activity, Dietforbabyhavingvommiting.class);
               break;

               case 15:
                 // The guarded rows are ProoneActivity, ProTwoActivity and
                 // Tipstostopvommiting_pro. The first two need the Vomiting prefix because of the
                 // ChildObesity imports.
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity,  com.example.barun.babyappalinone.Vomiting.ProoneActivity.class);
                 break;
               case 16:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Vomiting.ProTwoActivity.class);
                 break;

               case 17:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Tipstostopvommiting_pro.class);
                 break;
               case 18:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 19:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",20);
                 break;
               // Last of 21 rows. It falls into default.
               case 20:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 21 opens Botulism screens. It has 9 free rows, locked rows 10 to 12, Gift at
           // 13, Contact at 14 and the last row at 15, so 16 rows in all.
           case 21:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 21);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, whatisbotulism.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, types.class);
                 break;
               case 3:
                 // symptoms, causes, diagnosis, prevention, homeremedies and generaltips are
                 // imported from Listeriosis, and treatement and riskfactor come from Measels.
                 // Each Botulism class with one of those names is therefore spelled out, while
                 // types and whatisbotulism are imported from Botulism.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.symptoms.class);
                 break;
               case 4:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.causes.class);
                  break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.diagnosis.class);
                  break;
               case 6:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.treatement.class);
                  break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.riskfactor.class);
                  break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.prevention.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, Foodthatmadesick.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.homeremedies.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }

                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Botulism.generaltips.class);
                 break;


               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Tipstopreventfoodpoising_pro.class);
                 break;
               case 13:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 14:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",21);
                 break;
               // Row 15 falls into default after onLastItemClick.
               case 15:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;


             }
             break;


           // Category 22 opens DiarrheaDisease screens and reuses two classes for ten rows. Rows 1
           // to 5 all open Activity1 and rows 7 to 11 all open DietPlan; within each class, only
           // the int extra key tells the rows apart. It has 6 free rows, locked rows 7 to 12, Gift
           // at 13, Contact at 14 and the last row at 15, so 16 rows in all.
           case 22:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 22);

                 break;

               case 1:
                  // For rows 1 to 5, key equals the position, so row 3 sends key 3 to Activity1.
                  intent = new Intent(AppListCallback.this.activity, Activity1.class);
                 intent.putExtra("key",1);
                 // getItemAtPosition returns the adapter's object at the tapped position, and
                 // toString turns it into the name extra. Both key and name come from the same
                 // position, so if the adapter's first five items are reordered, each row still
                 // sends its own text but a different key.
                 intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, Activity1.class);
                 intent.putExtra("key",2);
                 intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, Activity1.class);
                 intent.putExtra("key",3);
                 intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                 break;
               case 4:
                  intent = new Intent(AppListCallback.this.activity, Activity1.class);
                  intent.putExtra("key",4);
                  intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                  break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, Activity1.class);
                  intent.putExtra("key",5);
                  intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                  break;
               case 6:
                  // Row 6 is the one free row in this category that is not Activity1, and it takes
                  // no extras.
                  intent = new Intent(AppListCallback.this.activity, Howtomakeorssolution.class);
                  break;
               case 7:
                  if(AppListCallback.this.activity.isLocked) {
                    break;
                  }
                  // DietPlan rows send key = position − 6: row 7 sends 1, row 9 sends 3 and row 11
                  // sends 5. No name extra is added on these rows.
                  intent = new Intent(AppListCallback.this.activity, DietPlan.class);
                  intent.putExtra("key",1);
                  break;
               case 8:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, DietPlan.class);
                 intent.putExtra("key",2);
                 break;

               case 9:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, DietPlan.class);
                 intent.putExtra("key",3);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, DietPlan.class);
                 intent.putExtra("key",4);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, DietPlan.class);
                 intent.putExtra("key",5);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // Yoga on row 12 is the last locked row and gets no extras.
                 intent = new Intent(AppListCallback.this.activity, Yoga.class);
                 break;


               case 13:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 14:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",22);
                 break;
               // Last of 16 rows. It falls into default.
               case 15:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 23 opens SalmonellosisFoodPoisoning screens. It has 11 free rows, locked
           // rows 12 to 14, Gift at 15, Contact at 16 and the last row at 17, so 18 rows in all.
           case 23:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 23);

                 break;

               case 1:
                  // foodborndiseases, typesoffood, commonsource, pointtoremember,
                  // whentocalldoctor, foodtoavoid and tipstoavoid are imported from this package,
                  // so they stay short here. Category 28 must qualify its FoodBorneDisease classes
                  // of the same names.
                  intent = new Intent(AppListCallback.this.activity, foodborndiseases.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, typesoffood.class );
                 break;
               case 3:
                 // Rows 3 to 7 are qualified because causes, symptoms, complications, diagnosis
                 // and prevention are imported from Listeriosis.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.causes.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.symptoms.class);
                 break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.complications.class);
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.diagnosis.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.prevention.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, commonsource.class);
                 break;

               case 9:
                 // riskfactor alone is the Measels import, so the Salmonellosis class is written
                 // out.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.riskfactor.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, pointtoremember.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, whentocalldoctor.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.SalmonellosisFoodPoisoning.homeremedies.class);
                 break;
               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, foodtoavoid.class);
                 break;
               case 14:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, tipstoavoid.class);
                 break;

               case 15:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 16:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",23);
                 break;
               // Row 17 calls onLastItemClick and falls into default.
               case 17:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;



           // Category 24 opens StaphalocaccalFoodPoisoning screens. It has 10 free rows, locked
           // rows 11 to 13, Gift at 14, Contact at 15 and the last row at 16, so 17 rows in all.
           case 24:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 24);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, whatisstaph.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, typesofstaph.class );
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, symptomsofstaph.class );
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, causesofstaph.class );
                 break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, diagnosisofstaph.class);
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, treatmentofstaph.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, preventstaph.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, preventstaphinfection.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, preventionofsaureus.class);
                 break;
               case 10:
                 // riskfactor is imported from Measels, so the Staph class is named in full.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.riskfactor.class );
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, homeremediesofstaph.class );
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, foodtoeat.class);
                 break;
               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // foodtoavoid on its own is the Salmonellosis import, hence the full name on this
                 // locked row.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning.foodtoavoid.class );
                 break;

               case 14:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 15:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",24);
                 break;
               // Last of 17 rows. It falls into default.
               case 16:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 25 opens Cholera screens. It has 10 free rows, locked rows 11 to 13, Gift at
           // 14, Contact at 15 and the last row at 16, so 17 rows in all.
           case 25:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 25);

                 break;

               case 1:
                  // OneActivity to EightActivity name classes of other packages through the
                  // imports, so each Cholera class is qualified. nine on row 9 is imported from
                  // Cholera itself.
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.OneActivity.class);
                 break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.TwoActivity.class );
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.ThreeActivity.class );
                 break;
               case 4:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.FourActivity.class );
                 break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.FiveActivity.class );
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.SixActivity.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.SevenActivity.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.EightActivity.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, nine.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, What_not_to_do_and_eat.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.ProoneActivity.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Cholera.ProTwoActivity.class);
                 break;
               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 // prothree is imported from Cholera. ProoneActivity and ProTwoActivity above are
                 // qualified because of the ChildObesity imports.
                 intent = new Intent(AppListCallback.this.activity, prothree.class);
                 break;

               case 14:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 15:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",25);
                 break;
               // Row 16 ends category 25 by falling into default.
               case 16:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 26 opens Tetanus screens. It has 12 free rows and only two locked rows, 13
           // and 14, then Gift at 15, Contact at 16 and the last row at 17, so 18 rows in all.
           case 26:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 26);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.OneActivity.class);
                 break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.TwoActivity.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.ThreeActivity.class );
                 break;
               case 4:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.FourActivity.class );
                 break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.FiveActivity.class );
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.SixActivity.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.SevenActivity.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.EightActivity.class);
                 break;

               case 9:
                 // nine is qualified here because the short name is the Cholera import.
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.nine.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, Factsabouttetanus.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, Foodandnutrition.class);
                 break;
               case 12:
               intent = new Intent(AppListCallback.this.activity, Howtoknowwhenyouneestetnusshot.class);
               break;
               case 13:
               // The two guarded rows are Lifestyleandhomeremedies_pro and Tetanus.ProTwoActivity.
               // The second is qualified because ProTwoActivity is imported from ChildObesity.
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               intent = new Intent(AppListCallback.this.activity, Lifestyleandhomeremedies_pro.class);
               break;
               case 14:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.Tetanus.ProTwoActivity.class);
               break;

               case 15:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 16:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",26);
                 break;
               // Last of 18 rows. It falls into default.
               case 17:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 27 opens AnorexiaNervosa screens. It has 8 free rows, locked rows 9 to 11,
           // Gift at 12, Contact at 13 and the last row at 14, so 15 rows in all. Each of its
           // class names is imported, so none needs a package prefix.
           case 27:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 27);

                 break;

               case 1:
                  intent = new Intent(AppListCallback.this.activity, AnorexiaNervosa.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, SignsandSymptoms.class);
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, CausesandRiskfactors.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, Diagnosis.class);
                 break;
               case 5:
                 intent = new Intent(AppListCallback.this.activity, Treatment.class);
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, Differenrtypeofeatingdisorders.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, Complications.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, Prevention.class);
                 break;

               case 9:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
                 intent = new Intent(AppListCallback.this.activity, Foodtoeatandavoid_pro.class);
                 break;
               case 10:
                 if(AppListCallback.this.activity.isLocked){
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, Homeremedies_pro.class);
                 break;
               case 11:
                 if(AppListCallback.this.activity.isLocked){
                 break;
               }
               intent = new Intent(AppListCallback.this.activity, Generaltips_pro.class);
               break;



               case 12:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;

               case 13:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",27);
                 break;
               // Row 14 falls into default after onLastItemClick.
               case 14:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 28 opens FoodBorneDisease classes that repeat, one for one and in the same
           // order, the class names of category 23. It also has the same shape: 11 free rows,
           // locked rows 12 to 14 and 18 rows in all.
           case 28:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 28);

                 break;

               case 1:
                  // Every class in this category is qualified. A short name would resolve through
                  // the imports to a class of another package, for example the Salmonellosis
                  // foodborndiseases for row 1, and the row would open a screen from another
                  // category without any compile error.
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.foodborndiseases.class);
                  break;
               case 2:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.typesoffood.class );
                 break;
               case 3:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.causes.class);
                 break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.symptoms.class);
                 break;
               case 5:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.complications.class);
                 break;

               case 6:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.diagnosis.class);
                 break;
               case 7:
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.prevention.class);
                 break;
               case 8:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.commonsource.class);
                 break;

               case 9:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.riskfactor.class);
                 break;
               case 10:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.pointtoremember.class);
                 break;
               case 11:
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.whentocalldoctor.class);
                 break;
               case 12:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.homeremedies.class);
                 break;
               case 13:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.foodtoavoid.class);
                 break;
               case 14:
                 if(AppListCallback.this.activity.isLocked) {
                   break;
                 }
                  intent = new Intent(AppListCallback.this.activity, com.example.barun.babyappalinone.FoodBorneDisease.tipstoavoid.class);
                 break;

               case 15:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                 break;
               case 16:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",28);
                 break;
               // Last of 18 rows. It falls into default.
               case 17:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;



           // Category 29 opens Hepatitis screens through three classes chosen by row and told
           // apart by key. Rows 1 to 9 open Activity1, locked rows 10 to 14 open DietPlan and
           // locked row 15 opens Yoga. Gift is at 16, Contact at 17 and the last row at 18, so 19
           // rows in all.
           case 29:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 29);

                 break;

               case 1:
               // Hepatitis intents are built on getApplicationContext() instead of the activity.
               // Intent(Context, Class) uses the context only for its package name, and
               // startActivity is still called on the activity below, so these rows start their
               // screens the same way as rows built on the activity.
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 intent.putExtra("key", 1);
               break;
               case 2:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 // From row 2 on, key is position + 1: row 2 sends 3, row 4 sends 5 and row 9
                 // sends 10, while row 1 sends 1. Activity1 therefore receives 1 and 3 to 10 from
                 // this category.
                 intent.putExtra("key", 3);
               break;
               case 3:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 intent.putExtra("key", 4);
               break;
               case 4:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 intent.putExtra("key", 5);
               break;
               case 5:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 intent.putExtra("key", 6);
               break;
               case 6:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 intent.putExtra("key", 7);
               break;
               case 7:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
               intent.putExtra("key", 8);

               break;
               case 8:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 intent.putExtra("key", 9);
               break;
               case 9:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Activity1.class);
                 intent.putExtra("key", 10);
               break;
               case 10:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               // DietPlan rows send key = position − 9, so row 10 sends 1, row 12 sends 3 and row
               // 14 sends 5.
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                 intent.putExtra("key", 1);
               break;
               case 11:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }

               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                 intent.putExtra("key", 2);
               break;
               case 12:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                 intent.putExtra("key", 3);
               break;
               case 13:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
               intent.putExtra("key", 4);
               break;
               case 14:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.DietPlan.class);
                 intent.putExtra("key", 5);
               break;
               case 15:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               // Yoga on row 15 also sends key 5, the same value DietPlan gets on row 14. The
               // target class, not the key, sets these two rows apart.
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Hepatitis.Yoga.class);
               intent.putExtra("key", 5);
               break;

               case 16:
                 // Gift and Contact go back to using the activity itself as the context.
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                  break;
               case 17:
               intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
               intent.putExtra("vall",29);
               break;
               // Row 18 calls onLastItemClick and falls into default.
               case 18:
               App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // Category 30 opens Jaundice screens. It has 5 free rows, seven locked rows 6 to 12,
           // then Gift at 13, Contact at 14 and the last row at 15, so 16 rows in all.
           case 30:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 30);

                 break;

               case 1:
                  // Rows 1 to 5 send key equal to the position and the row's text as name, as
                  // category 22 does, but they build the intent on the application context.
                  intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.Activity1.class);
                  intent.putExtra("key", 1);
                  intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                  break;
               case 2:
                  intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.Activity1.class);
                  intent.putExtra("key", 2);
                  intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                  break;
               case 3:
                  intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.Activity1.class);
                  intent.putExtra("key", 3);
                  intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                  break;
               case 4:
                 intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.Activity1.class);
                 intent.putExtra("key", 4);
                 intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                 break;

               case 5:
                 intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.Activity1.class);
                 intent.putExtra("key", 5);
                 intent.putExtra("name", AppListCallback.this.activity.listView.getItemAtPosition(position).toString());
                 break;
               case 6:
                 if(AppListCallback.this.activity.isLocked){
                   break;
                 }
                 // The locked keys do not follow row order. DietPlan gets keys 1, 3, 4, 6 and 7 on
                 // rows 6, 8, 9, 11 and 12; SevenDays takes row 7 with key 1; and Yoga takes row
                 // 10 with key 2.
                 intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                 intent.putExtra("key", 1);
                 break;
               case 7:
                 if(AppListCallback.this.activity.isLocked){
                 break;
               }
                  // SevenDays is imported from Jaundice. Like the DietPlan row before it, this row
                  // sends key 1.
                  intent = new Intent(AppListCallback.this.activity.getApplicationContext(), SevenDays.class);
                 intent.putExtra("key", 1);
                 break;
               case 8:
                  if(AppListCallback.this.activity.isLocked){
                   break;
                   }
                    intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                   intent.putExtra("key", 3);
                  break;
               case 9:
                  if(AppListCallback.this.activity.isLocked){
                   break;
                 }
                  intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                  intent.putExtra("key", 4);
                  break;
               case 10:
                  if(AppListCallback.this.activity.isLocked){
                    break;
                  }
                 intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.Yoga.class);
                  intent.putExtra("key", 2);
                  break;
               case 11:
                  if(AppListCallback.this.activity.isLocked){
                   break;
                  }
                 intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                  intent.putExtra("key", 6);
                  break;

                case 12:
                 if(AppListCallback.this.activity.isLocked){
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Jaundice.DietPlan.class);
                 intent.putExtra("key", 7);
                 break;


               case 13:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                  break;

               case 14:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",30);
               break;
               // Last of 16 rows. It falls into default.
               case 15:
               App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;


           // Category 31 opens Lactose screens and is the highest case the outer switch handles.
           // It has 5 free rows, locked rows 6 to 11, Gift at 12, Contact at 13 and the last row
           // at 14, so 15 rows in all.
           case 31:
             switch (position) {
               case 0:
                 intent = new Intent(AppListCallback.this.activity, Pro_list.class);
                 intent.putExtra("pro_val", 31);

                 break;

               case 1:
               // Activity1 gets key 1 on row 1. Row 2 opens Milk_allergy_lactose_intelorance with
               // no key, so rows 3 to 5 send position − 1, that is keys 2, 3 and 4.
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.Activity1.class);
               intent.putExtra("key", 1);

               break;
               case 2:
                  intent = new Intent(AppListCallback.this.activity.getApplicationContext(), Milk_allergy_lactose_intelorance.class);
                  break;
               case 3:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.Activity1.class);
                 intent.putExtra("key", 2);
                 break;
               case 4:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.Activity1.class);
               intent.putExtra("key", 3);
               break;
               case 5:
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.Activity1.class);
               intent.putExtra("key", 4);
               break;
               case 6:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               // DietPlan rows 6 to 9 send key = position − 5, giving keys 1 to 4. HomeRemedies on
               // row 10 sends 5 and Yoga on row 11 sends 6, so the locked keys run from 1 to 6
               // across three classes.
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
               intent.putExtra("key", 1);
               break;
               case 7:
               if(AppListCallback.this.activity.isLocked){
                 break;
               }
               intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
               intent.putExtra("key", 2);
               break;
               case 8:
                  if(AppListCallback.this.activity.isLocked){
                   break;
                 }
                 intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
                  intent.putExtra("key", 3);
                  break;
               case 9:
                if(AppListCallback.this.activity.isLocked){
                  break;
                }
                intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.DietPlan.class);
                intent.putExtra("key", 4);
                break;

               case 10:
                if(AppListCallback.this.activity.isLocked){
                  break;
                }
                intent = new Intent(AppListCallback.this.activity.getApplicationContext(), HomeRemedies.class);
                intent.putExtra("key", 5);
                break;


               case 11:
                if(AppListCallback.this.activity.isLocked){
                  break;
                }
                intent = new Intent(AppListCallback.this.activity.getApplicationContext(), com.example.barun.babyappalinone.Lactose.Yoga.class);
                intent.putExtra("key", 6);
                break;

               case 12:
                 intent = new Intent(AppListCallback.this.activity, GiftActivity.class);
                  break;

               case 13:
                 intent = new Intent(AppListCallback.this.activity, Contact_pro.class);
                 intent.putExtra("vall",31);
                 break;
               // Row 14 calls onLastItemClick and falls into default.
               case 14:
                 App_Activity.onLastItemClick(app_activity);

               default:
                 return;
             }
             break;

           // A selectedCategory outside 0 to 31 returns here, so an unknown category neither opens a
           // screen nor starts the purchase flow.
           default:
             return;
         }
        // Reached only after an outer break. The only way to get here with intent still null is a
        // locked row tapped while isLocked is true, because every other path either assigns intent
        // or returns first.
        if(intent != null){
           // startActivity is called on the activity even for the intents of categories 29 to 31
           // that were built on the application context. So every screen starts from the activity
           // in the same way.
           AppListCallback.this.activity.startActivity(intent);
        }
        else {
          // the item is locked: start the purchase flow for the first sku
          d.a builder = d.a();
          // Only element 0 of the captured list is used, and any further elements are ignored.
          // a(...) checks the list for null but not for size, so the list needs at least one
          // element; otherwise get(0) throws IndexOutOfBoundsException on the first locked tap.
          builder.b(skuDetailsList.get(0));
          // builder.a() yields the d handed to billingClient below. Nothing here keeps it between
          // taps, so each locked tap builds a fresh one from the same first element.
          d params = builder.a();

          // billingClient is read from the activity at tap time. A client assigned to the field
          // after the listener was installed is therefore the one that receives the call.
          App_Activity app = AppListCallback.this.activity;
          // billingClient.b receives the activity as its first argument and the built params as
          // its second. Any return value goes unused, and nothing in this method changes isLocked,
          // so the same row stays guarded until other code clears the flag.
          app.billingClient.b(app, params);
        }

      }});
  }
}
