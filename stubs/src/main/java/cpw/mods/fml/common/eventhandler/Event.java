// Stand-in for FML's event base: cancellation for events marked @Cancelable.
package cpw.mods.fml.common.eventhandler;

/**
 * This Event offers only cancellation, while FML's Event also carries a result (ALLOW, DEFAULT or
 * DENY).
 */
public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to cancel a non-cancelable event");
        }
        canceled = cancel;
    }
}
