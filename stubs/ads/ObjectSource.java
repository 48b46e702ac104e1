// Stands in for the ads SDK's Dagger provider.
package ads;

public interface ObjectSource {
    Object zzb();
}
