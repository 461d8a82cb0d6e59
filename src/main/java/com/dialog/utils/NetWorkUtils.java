/*
 * Reports whether the device is online and, if so, whether through Wi-Fi or another link. The
 * answer is read from the ConnectivityManager's active network.
 */
package com.dialog.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import google.architecture.coremodel.util.NetUtils;

/**
 * State of the active network.
 */
public class NetWorkUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    public static boolean hasNetWorkConnection(Context context) {
        return NetUtils.isNetConnected(context);
    }

    /**
     * NETWORK_WIFI (1), NETWORK_MOBILE (2) for any other connected type, NETWORK_NONE (0) offline.
     */
    public static int getNetWorkStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, also counts as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
