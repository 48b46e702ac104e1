package startup;

import android.content.Context;

import java.util.List;

/**
 * A component that AppInitializer creates once. Each implementation needs a public no-arg
 * constructor; the classes named by dependencies() are created before it.
 */
public interface Component<T> {
    T create(Context context);

    List<Class<? extends Component<?>>> dependencies();
}
