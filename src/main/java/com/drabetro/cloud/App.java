/*
 * Sets up the shared ImageLoader once per process, with default settings, before any screen can
 * use it.
 */
package com.drabetro.cloud;

import android.app.Application;

import com.nostra13.universalimageloader.core.*;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
