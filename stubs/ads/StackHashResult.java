// Stands in for the ads SDK's stack-hash result, a number given as text.
package ads;

public final class StackHashResult {
    public final long hash;

    public StackHashResult(String data) {
        hash = Long.parseLong(data);
    }
}
