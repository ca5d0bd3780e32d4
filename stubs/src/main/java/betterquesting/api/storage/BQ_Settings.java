// Replacement for BetterQuesting's settings: the quest-book bookmark options.
package betterquesting.api.storage;

public class BQ_Settings {
    public static boolean useBookmark;
    public static boolean skipHome;
}
