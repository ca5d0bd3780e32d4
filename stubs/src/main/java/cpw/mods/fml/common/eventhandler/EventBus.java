// Stand-in for FML's event bus: calls each registered @SubscribeEvent method whose parameter type the posted event has, by priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    private record Listener(Object target, Method method, SubscribeEvent info) {
    }

    /**
     * Registering the same object twice adds its handlers twice, so each runs twice per post;
     * FML's bus ignores the second registration.
     */
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            // A @SubscribeEvent method with the wrong parameters is skipped silently here, whereas
            // FML's register throws IllegalArgumentException for it.
            if (info != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(new Listener(target, method, info));
            }
        }
        listeners.sort(Comparator.comparing(l -> l.info().priority()));
    }

    public void unregister(Object target) {
        listeners.removeIf(l -> l.target() == target);
    }

    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.method().getParameterTypes()[0].isInstance(event) || (event.isCanceled() && !l.info().receiveCanceled())) {
                continue;
            }
            try {
                l.method().invoke(l.target(), event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
