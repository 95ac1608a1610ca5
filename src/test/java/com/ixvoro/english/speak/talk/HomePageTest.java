/*
 * Robolectric test of the HomePage buttons: one opens the category list, one opens the privacy
 * policy screen, whose content is then checked, and one finishes the home screen.
 */
package com.ixvoro.english.speak.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.english.speak.talk.PrivacyPolicy.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void buttonsOpenTheListAndThePolicyAndExit() {
        HomePage home = Robolectric.setupActivity(HomePage.class);

        home.findViewById(R.id.btn_homepage).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_privacypolicy).performClick();
        // getNextStartedActivity hands out started intents one at a time in order, so each check
        // sees the intent from the latest click.
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), policy.getComponent().getClassName());
        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class, policy).setup().get();
        // The policy layout's root, the first child of the content frame, must be the TextView
        // that holds the privacy_policy string.
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.privacy_policy), text.getText().toString());

        home.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }
}
