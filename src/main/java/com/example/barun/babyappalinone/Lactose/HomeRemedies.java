/*
 * Shows a fixed screen of home remedies for lactose intolerance, built entirely in onCreate.
 * Eleven bold titles are set from literals, each paired with a body parsed as HTML from a string
 * resource. Eight images are filled from drawables in order. The back and about icons then close
 * the screen or open About. No state is kept beyond the view references found once in onCreate.
 */
package com.example.barun.babyappalinone.Lactose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.About;

public class HomeRemedies extends Activity
{
	/**
	 * Title and tip views pair by number: titleText1 heads tipText1, and so on up to 11, and
	 * onCreate fills each pair at the same position.
	 */
	public TextView titleText1,titleText2,titleText3,titleText4,titleText5,titleText6;
	public TextView titleText7,titleText8,titleText9,titleText10,titleText11;
	public TextView tipText1,tipText2,tipText3,tipText4,tipText5;
	public TextView tipText6,tipText7,tipText8,tipText9,tipText10,tipText11;
	/**
	 * There are eight image views for eleven tips, bound in order to lactose_home1 through
	 * lactose_home8.
	 */
	public ImageView yogaImage1,yogaImage2,yogaImage3,yogaImage4,yogaImage5;
	public ImageView yogaImage6,yogaImage7,yogaImage8;
	public ImageView aboutImage,backImage;
	public TextView proLabel,hiddenText;


@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, because every lookup
		// resolves against it. An id missing from this layout gives null, and the later setText on
		// it throws a NullPointerException.
		setContentView(R.layout.lactose_home_remedies);
		
		aboutImage=(ImageView)findViewById(R.id.imgabout);
		backImage=(ImageView)findViewById(R.id.imgback);
		
		titleText1=(TextView)findViewById(R.id.tvtitle1);
		titleText2=(TextView)findViewById(R.id.tvtitle2);
		titleText3=(TextView)findViewById(R.id.tvtitle3);
		titleText4=(TextView)findViewById(R.id.tvtitle4);
		titleText5=(TextView)findViewById(R.id.tvtitle5);
		titleText6=(TextView)findViewById(R.id.tvtitle6);
		titleText7=(TextView)findViewById(R.id.tvtitle7);
		titleText8=(TextView)findViewById(R.id.tvtitle8);
		titleText9=(TextView)findViewById(R.id.tvtitle9);
		titleText10=(TextView)findViewById(R.id.tvtitle10);
		titleText11=(TextView)findViewById(R.id.tvtitle11);
		
		hiddenText=(TextView)findViewById(R.id.tv0);
		proLabel=(TextView)findViewById(R.id.text_weightmeasure); 
		
		tipText1=(TextView)findViewById(R.id.tv1);
		tipText2=(TextView)findViewById(R.id.tv2);
		tipText3=(TextView)findViewById(R.id.tv3);
		tipText4=(TextView)findViewById(R.id.tv4);
		tipText5=(TextView)findViewById(R.id.tv5);
		tipText6=(TextView)findViewById(R.id.tv6);
		tipText7=(TextView)findViewById(R.id.tv7);
		tipText8=(TextView)findViewById(R.id.tv8);
		tipText9=(TextView)findViewById(R.id.tv9);
		tipText10=(TextView)findViewById(R.id.tv10);
		tipText11=(TextView)findViewById(R.id.tv11);
		
		yogaImage1=(ImageView)findViewById(R.id.yoga1);
		yogaImage2=(ImageView)findViewById(R.id.yoga2);
		yogaImage3=(ImageView)findViewById(R.id.yoga3);
		yogaImage4=(ImageView)findViewById(R.id.yoga4);
		yogaImage5=(ImageView)findViewById(R.id.yoga5);
		yogaImage6=(ImageView)findViewById(R.id.yoga6);
		yogaImage7=(ImageView)findViewById(R.id.yoga7);
		yogaImage8=(ImageView)findViewById(R.id.yoga8);
		
		String makeit="PRO Features";
		proLabel.setText(makeit);
		// GONE, unlike INVISIBLE, removes the view from layout as well, so it leaves no blank gap
		// at the top of the list.
		hiddenText.setVisibility(View.GONE);
		
		titleText1.setText("Saffron");
		// Passing null as the typeface keeps the default font family and applies only the bold
		// style; every title repeats this pair of calls.
		titleText1.setTypeface(null, Typeface.BOLD);
		titleText2.setText("Lemon Juice");
		titleText2.setTypeface(null, Typeface.BOLD);
		titleText3.setText("Fennel Seeds");
		titleText3.setTypeface(null, Typeface.BOLD);
		titleText4.setText("Apple Cider Vinegar");
		titleText4.setTypeface(null, Typeface.BOLD);
		titleText5.setText("Ginger");
		titleText5.setTypeface(null, Typeface.BOLD);
		titleText6.setText("Lactase Supplement");
		titleText6.setTypeface(null, Typeface.BOLD);
		titleText7.setText("Yogurt and Cheese");
		titleText7.setTypeface(null, Typeface.BOLD);
		titleText8.setText("Rice Tea");
		titleText8.setTypeface(null, Typeface.BOLD);
		titleText9.setText("Chamomile tea");
		titleText9.setTypeface(null, Typeface.BOLD);
		titleText10.setText("Peppermint");
		titleText10.setTypeface(null, Typeface.BOLD);
		titleText11.setText("Cumin seeds");
		titleText11.setTypeface(null, Typeface.BOLD);
		
		// Html.fromHtml turns markup inside each string resource into styled text, so the
		// resources may carry tags such as bold or line breaks. Bodies 9 to 11 come from
		// lactose_pro90 to lactose_pro92, not from numbers following 58.
		tipText1.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro51)));
		tipText2.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro52)));
		tipText3.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro53)));
		tipText4.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro54)));
		tipText5.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro55)));
		tipText6.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro56)));
		tipText7.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro57)));
		tipText8.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro58)));
		tipText9.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro90)));
		tipText10.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro91)));
		tipText11.setText(Html.fromHtml(getResources().getString(R.string.lactose_pro92)));
		
		yogaImage1.setImageResource(R.drawable.lactose_home1);
		yogaImage2.setImageResource(R.drawable.lactose_home2);
		yogaImage3.setImageResource(R.drawable.lactose_home3);
		yogaImage4.setImageResource(R.drawable.lactose_home4);
		yogaImage5.setImageResource(R.drawable.lactose_home5);
		yogaImage6.setImageResource(R.drawable.lactose_home6);
		yogaImage7.setImageResource(R.drawable.lactose_home7);
		yogaImage8.setImageResource(R.drawable.lactose_home8);
		
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// On a plain Activity this closes the screen and returns to the one below it on
				// the back stack.
				onBackPressed();
			}
		});
		
		aboutImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The Intent is built on the application context rather than on the activity, and
				// About opens on top of this screen.
				Intent i = new Intent(getApplicationContext(), About.class);
				startActivity(i);
			}
		});
	}
}
