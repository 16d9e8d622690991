/*
 * Mutable holder for a request's enabled flag, timestamp, label and untyped payload. The fields
 * are public and the setters only assign them, so callers can read and write the fields directly,
 * bypassing the accessors.
 */
package app.model;

public class RequestState {
    public boolean enabled;
    public long timestamp;
    public String label;
    public Object payload;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getPayload() {
        return payload;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
