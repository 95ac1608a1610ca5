/*
 * Checks on each call, keeping no state, whether the device has an active network that is
 * connected.
 */
package com.ixvoro.english.speak.talk.Connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {
    // True when the active network is connected.
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, which yields false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
