/*
 * Entry screen with three buttons and a banner ad. One button opens MainActivity, one opens the
 * PrivacyPolicy screen, and one finishes this activity. The two navigation buttons only call
 * startActivity and never finish, so this screen stays under the screens they open and reappears
 * when those close.
 */
package com.ixvoro.english.speak.talk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.english.speak.talk.PrivacyPolicy.PrivacyPolicy;

public class HomePage extends AppCompatActivity {

    private Button btn_HomePage, btn_Exit, btn_PrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button and adView lookups below depend on this layout being set first.
        setContentView(R.layout.activity_firstpage);

        btn_HomePage = findViewById(R.id.btn_homepage);
        btn_PrivacyPolicy = findViewById(R.id.btn_privacypolicy);
        btn_Exit = findViewById(R.id.btn_exit);

        btn_HomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomePage.this, MainActivity.class);
                startActivity(intent);
            }
        });

        btn_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomePage.this, PrivacyPolicy.class);
                startActivity(intent);
            }
        });

        btn_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The SDK is initialized with the text of the BannerAds string resource before the banner
        // request is built and loaded into the layout's adView.
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.BannerAds));
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }
}
