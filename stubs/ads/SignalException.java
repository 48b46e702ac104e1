// Stands in for the ads SDK's signal collection failure.
package ads;

public final class SignalException extends Exception {
    public SignalException() {}

    public SignalException(Throwable cause) {
        super(cause);
    }
}
