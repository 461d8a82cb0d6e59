package com.dialog.utils;

import android.app.Application;

import google.architecture.common.base.BaseApplication;

/**
 * The application context, for views built outside an activity's inflater.
 */
public class EnContext {

    /**
     * An Application context lives as long as the process, so holding it keeps no activity alive.
     */
    public static Application get() {
        return BaseApplication.getInstance();
    }
}
