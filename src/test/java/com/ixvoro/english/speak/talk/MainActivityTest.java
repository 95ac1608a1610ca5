/*
 * Robolectric tests of MainActivity: its six category rows and the intent a tap sends to
 * Category_Data, the connection dialog shown offline with no rows loaded, and the share button's
 * chooser.
 */
package com.ixvoro.english.speak.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.speak.talk.CategoryData.Category_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {

    @Test
    public void listsTheSixCategoriesAndOpensTheTappedOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        String[] names = {"Work Related Words", "Entertainment Words", "Corporation Words",
                "Romantic Words", "Most Common Word", "All Sentences"};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            // Each row view is itself a TextView that holds the category name.
            assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
        }

        // The first tap goes through the loaded interstitial, whose close finishes the list.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Category_Data.class.getName(), opened.getComponent().getClassName());
        // IDs follow the row position starting from 1: row 1 sends ID 2 and row 5 sends ID 6.
        assertEquals("2", opened.getStringExtra("ID"));
        assertEquals("Entertainment Words", opened.getStringExtra("CategoryName"));
        // InterstitialAd.show calls onAdClosed at once, so the close handler has already finished
        // the list by the end of the click.
        assertTrue(main.isFinishing());

        // The ad is spent, so the next tap opens its category directly.
        list.getChildAt(5).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals("6", opened.getStringExtra("ID"));
        assertEquals("All Sentences", opened.getStringExtra("CategoryName"));
    }

    @Test
    public void offlineShowsTheConnectionDialogWhoseButtonFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // No rows are bound when offline, so the list has no children.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount());

        // The dialog is an androidx AlertDialog, not an android.app.AlertDialog, so it is taken
        // from ShadowDialog and its title is read from the appcompat alertTitle view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(main.getString(R.string.InConn), title.getText().toString());
        // Showing the dialog does not by itself finish the screen; only its positive button does.
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener runs through a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareSendsThePlayStoreLinkThroughAChooser() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.float_btn).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with a space and the store page address for the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " https://play.google.com/store/apps/details?id=com.ixvoro.english.speak.talk"));
    }
}
