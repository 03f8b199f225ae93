/*
 * Shows a static layout whose back view returns through the normal back action; nothing else is
 * wired up, so the rest of the page comes from the layout alone.
 */
package com.example.barun.babyappalinone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.OneLife2Care.KidsHealthDiet.R;

public class GiftActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);

        // The view with id back is found without a cast, since only its click listener is needed.
        imageView=findViewById(R.id.back);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
