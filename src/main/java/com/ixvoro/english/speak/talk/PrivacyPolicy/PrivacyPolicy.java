package com.ixvoro.english.speak.talk.PrivacyPolicy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.english.speak.talk.R;

/**
 * Shows the privacy policy text of the string resource privacy_policy.
 */
public class PrivacyPolicy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text comes from the layout alone; this activity sets no views itself.
        setContentView(R.layout.privacy_policy);
    }
}
