package unnamed;

/**
 * Names of the events and the ad unit that the screens hand to ActivityHelper.
 */
public class EventIds {
    public static final String CLICK_EVENT="click";
    public static final String NATIVE_AD_ID="native_ad";
}
