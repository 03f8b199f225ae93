/*
 * Fills a fixed page of six pictures and six texts and wires the back and about icons. onCreate
 * overrides the header text, loads drawables yoga1 to yoga6 into the six image views and renders
 * strings hepatitis_pro60 to hepatitis_pro65 into the six texts. There is no input from the
 * Intent, so every visit shows the same content.
 */
package com.example.barun.babyappalinone.Hepatitis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.About;

public class Yoga extends Activity {

	public TextView text1,text2, text3, text4, text5,text6,title;
	public ImageView yogaImage1,yogaImage2,yogaImage3,yogaImage4,yogaImage5,yogaImage6;
    public ImageView backImage,aboutImage;
    @Override
	public void onCreate(Bundle savedInstanceState) {
	   
	
	super.onCreate(savedInstanceState);
	setContentView(R.layout.hepatitis_yogaactivity);
    aboutImage=(ImageView)findViewById(R.id.imgabout);
    backImage=(ImageView)findViewById(R.id.imgback);
    title=(TextView)findViewById(R.id.text_weightmeasure);
    title.setText("PRO Features");
  	// Text views and image views are paired by number: tv1 through tv6 and yoga1 through yoga6
  	// each match in order.
  	text1 = (TextView) findViewById(R.id.tv1);
  	text2 = (TextView) findViewById(R.id.tv2);
  	text3 = (TextView) findViewById(R.id.tv3);
  	text4 = (TextView) findViewById(R.id.tv4);
  	text5 = (TextView) findViewById(R.id.tv5);
  	text6 = (TextView) findViewById(R.id.tv6);
  	yogaImage1=(ImageView)findViewById(R.id.yoga1);
  	yogaImage2=(ImageView)findViewById(R.id.yoga2);
  	yogaImage3=(ImageView)findViewById(R.id.yoga3);
  	yogaImage4=(ImageView)findViewById(R.id.yoga4);
  	yogaImage5=(ImageView)findViewById(R.id.yoga5);
  	yogaImage6=(ImageView)findViewById(R.id.yoga6); 
  	// Pictures are set as image content, so each view scales them by its own settings rather than
  	// as a background.
  	yogaImage1.setImageResource(R.drawable.yoga1);
  	yogaImage2.setImageResource(R.drawable.yoga2);
  	yogaImage3.setImageResource(R.drawable.yoga3);
  	yogaImage4.setImageResource(R.drawable.yoga4);
  	yogaImage5.setImageResource(R.drawable.yoga5);
  	yogaImage6.setImageResource(R.drawable.yoga6);
	
     
	// Each string goes through Html.fromHtml so markup in the resource shows as styled text; for
	// example, tv1 shows hepatitis_pro60 and tv6 shows hepatitis_pro65.
	text1.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_pro60)));
	text2.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_pro61)));
	text3.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_pro62)));
	text4.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_pro63)));
	text5.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_pro64)));
	text6.setText(Html.fromHtml(getResources().getString(R.string.hepatitis_pro65)));
	
	backImage.setOnClickListener(new View.OnClickListener() {
	
		@Override
		public void onClick(View view) {
			onBackPressed();
		}
	});
	// Opens About on top of this page; back from there returns here.
	aboutImage.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(Yoga.this.getApplicationContext(), About.class);
			startActivity(intent);
		}
	});
}
}
