// Stands in for the ads SDK's trace-event builder.
package ads;

public final class AdTrace {
    public String reason;
    public boolean success;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void zzf(boolean success) {
        this.success = success;
    }

    /** Builds the event. */
    public Object zzl() {
        return reason + ":" + success;
    }
}
