/*
 * Robolectric tests of the Category_Data screen, run against the local web service that
 * WebServiceStub starts for each test. Each test opens the screen with an ID extra and runs the
 * main looper until the Please Wait progress dialog is gone. It then checks the rows, the screens
 * opened by taps, back and up, the dialogs for no rows or no network, and that a screen destroyed
 * mid-load shows no later dialog.
 */
package com.ixvoro.english.speak.talk.CategoryData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.speak.talk.CategoryDetails.Cate_Details;
import com.ixvoro.english.speak.talk.MainActivity;
import com.ixvoro.english.speak.talk.R;
import com.ixvoro.english.speak.talk.WebServiceStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Category_DataTest {
    /**
     * Starts the web service before each test, points URL's addresses at it and stops it
     * afterwards.
     */
    @Rule
    public WebServiceStub webService = new WebServiceStub();

    private Category_Data start(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Category_Data.class)
                .putExtra("ID", id).putExtra("CategoryName", "Words");
        // setup() runs create, start and resume, which begin the load; awaitLoad then drives the
        // looper until the progress dialog is gone.
        Category_Data screen = Robolectric.buildActivity(Category_Data.class, intent).setup().get();
        WebServiceStub.awaitLoad();
        return screen;
    }

    private static String row(RecyclerView list, int index, int textId) {
        // Child index equals row position only because every row is on screen and the list is not
        // scrolled.
        return ((TextView) list.getChildAt(index).findViewById(textId)).getText().toString();
    }

    @Test
    public void listsTheRowsOfItsIdAndOpensTheTappedOne() throws Exception {
        Category_Data screen = start("2");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Movie", row(list, 0, R.id.txt_TextTo));
        assertEquals("At the cinema", row(list, 0, R.id.txt_TextFrom));
        assertEquals("Concert", row(list, 1, R.id.txt_TextTo));

        // The first tap goes through the interstitial, a later one directly.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Cate_Details.class.getName(), opened.getComponent().getClassName());
            // Each row sends its own ID, not the screen's ID 2: row 0 opens ID 9 and row 1 opens
            // ID 10.
            assertEquals(i == 0 ? "9" : "10", opened.getStringExtra("ID"));
            assertEquals(i == 0 ? "Movie" : "Concert", opened.getStringExtra("Title"));
        }
    }

    @Test
    public void idSixListsEveryCategory() throws Exception {
        RecyclerView list = start("6").findViewById(R.id.my_recycler_view);
        // ID 6 yields ten rows, first Meeting and last Thank you, where ID 2 yields only two.
        assertEquals(10, list.getChildCount());
        assertEquals("Meeting", row(list, 0, R.id.txt_TextTo));
        assertEquals("Thank you", row(list, 9, R.id.txt_TextTo));
    }

    @Test
    public void noRowsShowsTheProblemDialogWhoseCancelFinishes() throws Exception {
        // No rows come back for ID 99, which brings up the problem dialog instead of an empty
        // list.
        Category_Data screen = start("99");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Some Problem on Internet Connections", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listener through a message on the main looper, so the
        // looper must run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aScreenClosedWhileLoadingShowsNoDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Category_Data.class)
                .putExtra("ID", "99");
        // Suspends the server process, so the request stays pending while the activity is paused,
        // stopped and destroyed.
        webService.hold(true);
        Robolectric.buildActivity(Category_Data.class, intent).setup().pause().stop().destroy();
        webService.hold(false);
        // Waits for the load thread to get its reply and end, then runs what it posted; the last
        // dialog must still be the progress dialog.
        WebServiceStub.awaitReply(Category_Data.English_Model_Data.class);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void offlineShowsTheConnectionDialogWhoseOkFinishes() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows the connection dialog instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Category_Data screen = start("1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Check your internet connection", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backAndUpGoToTheCategoryList() throws Exception {
        Category_Data screen = start("1");
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A second screen is started because the first one has finished.
        screen = start("1");
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
