// Replacement for LuxinFine helper's scheduler: runs a task after a number of ticks (50 ms each) on a timer thread.
package ml.luxinfine.helper.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SchedulerUtils {
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "SchedulerUtils");
        thread.setDaemon(true);
        return thread;
    });

    public static void runTaskLater(Runnable task, long ticks) {
        timer.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
    }
}
