package settings;

/**
 * The single settings object the consent manager keeps.
 */
public final class Settings {
    public static final Settings INSTANCE = new Settings();

    private Settings() {
    }
}
