/*
 * Robolectric tests of the Cate_Details phrase screen, which loads from the local web service that
 * WebServiceStub runs for each test. They check the phrase rows, that a row's Play button streams
 * its audio, the problem dialog for an empty or failed load, the connection dialog when offline,
 * and that a screen destroyed mid-request shows no later dialog.
 */
package com.ixvoro.english.speak.talk.CategoryDetails;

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

import com.ixvoro.english.speak.talk.Other.URL;
import com.ixvoro.english.speak.talk.R;
import com.ixvoro.english.speak.talk.WebServiceStub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Cate_DetailsTest {
    @Rule
    public WebServiceStub webService = new WebServiceStub();

    private Cate_Details start(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cate_Details.class)
                .putExtra("ID", id).putExtra("Title", "Words");
        // setup() starts the load; awaitLoad runs the main looper until the progress dialog is
        // dismissed.
        Cate_Details screen = Robolectric.buildActivity(Cate_Details.class, intent).setup().get();
        WebServiceStub.awaitLoad();
        return screen;
    }

    private static String text(RecyclerView list, int index, int textId) {
        return ((TextView) list.getChildAt(index).findViewById(textId)).getText().toString();
    }

    @Test
    public void listsThePhrasesAndPlaysARowsAudio() throws Exception {
        RecyclerView list = start("7").findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Who takes the notes?", text(list, 1, R.id.txt_LangTextFrom));
        assertEquals("I will take the notes.", text(list, 1, R.id.txt_LangTextTo));
        assertEquals("huː teɪks ðə nəʊts", text(list, 1, R.id.txt_PhoneticText));

        // Row 1's audio file is meeting_2.mp3, so the player's source must be the base audio URL
        // plus that name.
        DataSource audio = DataSource.toDataSource(URL.str_AudioURL + "meeting_2.mp3");
        // Robolectric's MediaPlayer needs media info for a source; here it is 1000 ms long with no
        // preparation delay, so preparation finishes on the next looper run.
        ShadowMediaPlayer.addMediaInfo(audio, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] played = new ShadowMediaPlayer[1];
        // Captures the shadow of the player that the click creates; a one-element array is used
        // because the lambda can only write through an effectively final variable.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = shadow);
        list.getChildAt(1).findViewById(R.id.btn_Play).performClick();
        // Runs onPrepared, which starts playback; idle does not advance the clock, so the
        // completion 1000 ms later, which would release the player, has not happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(audio, played[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played[0].getState());
    }

    @Test
    public void noPhrasesOrNoServerShowTheProblemDialog() throws Exception {
        // ID 8 returns no phrases, which gives the problem dialog.
        start("8");
        assertEquals("Some Problem on Internet Connections",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // With the server process killed, the request for ID 7, which loaded before, fails and
        // shows the same dialog.
        webService.stop();
        Cate_Details screen = start("7");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Some Problem on Internet Connections", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aScreenClosedWhileLoadingShowsNoDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cate_Details.class)
                .putExtra("ID", "8");
        // The suspended server keeps the request open through pause, stop and destroy.
        webService.hold(true);
        Robolectric.buildActivity(Cate_Details.class, intent).setup().pause().stop().destroy();
        webService.hold(false);
        // Joins the Category_Details load threads so their reply is handled before the check; only
        // the progress dialog may have been shown.
        WebServiceStub.awaitReply(Cate_Details.Category_Details.class);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void offlineShowsTheConnectionDialogWhoseOkFinishes() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connection dialog appears instead of a load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Cate_Details screen = start("7");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Check your internet connection", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
