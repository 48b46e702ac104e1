// Stands in for the ads SDK's background thread pool.
package ads;

public final class ThreadPool {}
