package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for LitePal's application class: it keeps the application context that DataSupport
 * opens its database with.
 */
public class LitePalApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
