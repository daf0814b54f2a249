package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad and analytics service: events go to the log, and the native ad is the given
 * layout inflated into its container, with no network.
 */
public class ActivityHelper {

    public static void logEvent(Activity activity,String event){
        Log.i("ActivityHelper",activity.getClass().getSimpleName()+": "+event);
    }

    public static void loadNativeAd(Activity activity,int layout,String adId,FrameLayout container){
        Log.i("ActivityHelper","native ad "+adId);
        LayoutInflater.from(activity).inflate(layout,container,true);
    }
}
