/*
 * Creates components lazily in dependency order and caches one result per component class.
 * initialize builds the component through its no-argument constructor and first initializes each
 * dependency not yet cached. It then stores the result of create with the application context. The
 * caller's initializing set holds the chain being built, so meeting a member again is reported as
 * a cycle, and all of it runs under one static lock.
 */
package startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tracing.TraceState;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    /**
     * Static, so every AppInitializer serialises on it; the recursive calls re-enter it, which
     * Java monitors allow.
     */
    public static final Object lock = new Object();

    public final Context context;
    public final HashMap instances;
    public final HashSet pending;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.pending = new HashSet<>();
        this.instances = new HashMap<>();
    }

    public final <T> T initialize(Class<? extends Component<?>> component, Set<Class<?>> initializing) {
        Object result;
        synchronized (lock) {
            boolean traceEnabled = TraceState.isEnabled();
            try {
                if (traceEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // Example: A depends on B and B on A. A and then B join the set, and B's
                // dependency A is still uncached and in the set, so this throws.
                if (initializing.contains(component)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
                }
                if (!instances.containsKey(component)) {
                    initializing.add(component);
                    try {
                        Component<?> created = component.getDeclaredConstructor().newInstance();
                        List dependencies = created.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class dependency : (List<Class>) dependencies) {
                                if (!instances.containsKey(dependency)) {
                                    initialize(dependency, initializing);
                                }
                            }
                        }
                        result = created.create(context);
                        initializing.remove(component);
                        instances.put(component, result);
                    } catch (Throwable e) {
                        // Any failure, including a nested cycle error, is wrapped once per
                        // enclosing level, and the component is left in initializing.
                        throw new InitializationException(e);
                    }
                } else {
                    result = instances.get(component);
                }
            } finally {
                Trace.endSection();
            }
        }
        return (T) result;
    }
}
