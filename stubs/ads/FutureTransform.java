// Stands in for the ads SDK's async function: turns a value into a future.
package ads;

public interface FutureTransform {
    AdFuture zza(Object value);
}
