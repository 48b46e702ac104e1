// Stands in for the ads SDK's Dagger factory.
package ads;

public interface ObjectFactory {
    Object zzb();
}
