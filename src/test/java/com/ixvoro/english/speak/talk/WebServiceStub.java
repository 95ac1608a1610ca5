package com.ixvoro.english.speak.talk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.ixvoro.english.speak.talk.Other.URL;

import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs stubs/webservice.py on a free port of 127.0.0.1 and points URL's web service addresses
 * (http://app-server.example) at it, so that no test reaches the real server. A test's @Rule
 * starts it before each test and stops it after.
 */
public class WebServiceStub extends ExternalResource {
    private Process process;

    @Override
    protected void before() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed so that the script can
        // bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", "stubs/webservice.py", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(Redirect.DISCARD).start();
        // Polls until the server accepts, up to 201 tries 50 ms apart (about 10 s), then rethrows
        // the last connect error.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (i == 200) throw e;
                Thread.sleep(50);
            }
        }
        String host = "http://127.0.0.1:" + port;
        URL.str_URL = URL.str_URL.replaceFirst("^http://[^/]+", host);
        URL.str_CategoryDetails = URL.str_CategoryDetails.replaceFirst("^http://[^/]+", host);
        URL.str_AllCategoryURL = URL.str_AllCategoryURL.replaceFirst("^http://[^/]+", host);
    }

    public void stop() throws InterruptedException {
        // Waits for the process to end, so the next request fails at once.
        process.destroyForcibly().waitFor();
    }

    /** Holds the server's replies while held, by suspending its process, and lets them go after. */
    public void hold(boolean held) throws Exception {
        // SIGSTOP and SIGCONT through the kill command need a Unix-like host.
        new ProcessBuilder("kill", held ? "-STOP" : "-CONT", String.valueOf(process.pid())).start().waitFor();
    }

    @Override
    protected void after() {
        // Does not wait, so the process may still be ending when the next test starts.
        process.destroyForcibly();
    }

    /** Runs the main looper until the screen's "Please Wait" dialog is gone, its load done. */
    public static void awaitLoad() throws InterruptedException {
        // Up to 500 rounds, 20 ms apart, about 10 s in all.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean waiting = false;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Dismissed dialogs stay in the shown list, so only one still showing counts.
                waiting |= dialog instanceof ProgressDialog && dialog.isShowing();
            }
            if (!waiting) return;
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not finish loading");
    }

    /** Waits for the screen's worker threads to end, then runs what they posted to the main looper. */
    public static void awaitReply(Class<? extends Thread> worker) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Waits up to 10 s for each matching thread; threads that have already ended return at
            // once.
            if (worker.isInstance(thread)) thread.join(10000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
