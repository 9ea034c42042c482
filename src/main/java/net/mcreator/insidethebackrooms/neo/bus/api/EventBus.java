package net.mcreator.insidethebackrooms.neo.bus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Minimal event-bus emulation: a global registry of listeners keyed by event class,
 * populated either by method subscription ({@link #register}) or lambda listeners
 * ({@link #add}, {@link #addListener}). {@link #fire} walks listeners whose event type matches.
 */
public final class EventBus implements IEventBus {
    /** The process-wide bus singleton. */
    public static final EventBus INSTANCE = new EventBus();

    private EventBus() {
    }

    private record Listener(EventPriority priority, boolean receiveCanceled,
                            Consumer<Event> handler, String name) {
    }

    // Listeners may target any Event subtype, so the registry stores the handler as
    // Consumer<Event> — safe because a listener is only ever notified with events of
    // (a subtype of) the class it was registered for.
    private static final Map<Class<?>, List<Listener>> LISTENERS = new ConcurrentHashMap<>();
    /**
     * Cache of sorted listeners per concrete event class; every registration clears it so the next
     * fire re-resolves.
     */
    private static final Map<Class<?>, Listener[]> RESOLVED = new ConcurrentHashMap<>();

    public static <E extends Event> void add(Class<?> owner, String method, Class<E> type,
                                             EventPriority priority, Consumer<E> handler) {
        boolean receiveCanceled = false;
        // receiveCanceled comes from the first declared method with this name carrying
        // @SubscribeEvent; false if none matches.
        for (Method m : owner.getDeclaredMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(SubscribeEvent.class)) {
                receiveCanceled = m.getAnnotation(SubscribeEvent.class).receiveCanceled();
                break;
            }
        }
        LISTENERS.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>())
                .add(new Listener(priority, receiveCanceled, (Consumer<Event>) handler,
                        owner.getName() + "." + method));
        RESOLVED.clear();
    }

    @Override
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        addListener(EventPriority.NORMAL, type, listener);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
        LISTENERS.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>())
                .add(new Listener(priority, false, (Consumer<Event>) listener, listener.toString()));
        RESOLVED.clear();
    }

    @Override
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent a = m.getAnnotation(SubscribeEvent.class);
            // Only public instance methods with one Event parameter subscribe; getMethods includes
            // inherited public ones.
            if (a == null || Modifier.isStatic(m.getModifiers())
                    || m.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
            LISTENERS.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>())
                    .add(new Listener(a.priority(), a.receiveCanceled(), e -> {
                        try {
                            m.invoke(target, e);
                        } catch (ReflectiveOperationException ex) {
                            // Reflection failures, including an exception thrown by the listener,
                            // are rethrown wrapped.
                            throw new RuntimeException("event listener " + m, ex);
                        }
                    }, target.getClass().getName() + "." + m.getName()));
        }
        RESOLVED.clear();
    }

    @Override
    public <T extends Event> T post(T event) {
        return fire(event);
    }

    /** Fires {@code event} on the global bus to every matching listener in priority order. */
    public static <T extends Event> T fire(T event) {
        Listener[] ls = RESOLVED.computeIfAbsent(event.getClass(), EventBus::resolve);
        for (Listener l : ls) {
            // A canceled event skips later listeners unless they asked to receive canceled events.
            if (!event.canceled || l.receiveCanceled()) {
                l.handler().accept(event);
            }
        }
        return event;
    }

    /** Whether any listener targets this event type — lets callers skip cheaply. */
    public static boolean heard(Class<? extends Event> type) {
        return RESOLVED.computeIfAbsent(type, EventBus::resolve).length > 0;
    }

    private static Listener[] resolve(Class<?> type) {
        List<Listener> all = new ArrayList<>();
        // A subscribed supertype reaches its subclasses, so walk the concrete class's hierarchy.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Listener> ls = LISTENERS.get(c);
            if (ls != null) {
                all.addAll(ls);
            }
        }
        // Lower ordinal runs first, so HIGHEST precedes LOWEST; the sort is stable, so ties keep
        // subclass listeners before superclass ones.
        all.sort(Comparator.comparingInt(l -> l.priority().ordinal()));
        return all.toArray(new Listener[0]);
    }
}
