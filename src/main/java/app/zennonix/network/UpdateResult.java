package app.zennonix.network;

import com.zoho.zennonix.core.network.ZennonixResponse;

import org.json.JSONObject;

/**
 * Result of a call to the analytics server. The reply text is parsed the way ZennonixResponse
 * parses it; a null reply, or a reply that is no success, leaves the result failed with no data.
 * Callers that build a result without a reply set success and status themselves.
 */
public final class UpdateResult {

    private boolean success;

    private FailureReason status;

    private JSONObject data;

    public UpdateResult(String response) {
        ZennonixResponse parsed = new ZennonixResponse(response);
        this.success = parsed.isSuccess();
        this.status = FailureReason.valueOf(parsed.getStatusCode().name());
        // Failure results carry no data.
        this.data = parsed.isSuccess() ? parsed.getDataJson() : null;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public FailureReason getStatus() {
        return status;
    }

    public void setStatus(FailureReason status) {
        this.status = status;
    }

    public FailureReason getFailureReason() {
        return status;
    }

    public void setFailureReason(FailureReason failureReason) {
        this.status = failureReason;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The reply's data object (the "data" ZennonixResponse parses), null for a failure.
     */
    public JSONObject getDataJson() {
        return data;
    }

    public JSONObject getResponseJson() {
        return data;
    }
}
