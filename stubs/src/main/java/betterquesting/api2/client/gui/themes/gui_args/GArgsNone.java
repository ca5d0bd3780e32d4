// Replacement for BetterQuesting's empty screen arguments.
package betterquesting.api2.client.gui.themes.gui_args;

public class GArgsNone {
    public static final GArgsNone NONE = new GArgsNone();
}
