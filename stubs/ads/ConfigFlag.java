// Stands in for the ads SDK's config flag, which holds its default value.
package ads;

public final class ConfigFlag {
    public final Object defaultValue;

    public ConfigFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
