package unnamed;

/**
 * The step that the screens last reached.
 */
public class Tracker {
    public static int step;
}
