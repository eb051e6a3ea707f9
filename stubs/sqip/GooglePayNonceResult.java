// Stand-in for Square In-App Payments' GooglePayNonceResult: the SDK is not served by the registry.
package sqip;

public final class GooglePayNonceResult {

    private final Success success;
    private final Error error;

    private GooglePayNonceResult(Success success, Error error) {
        this.success = success;
        this.error = error;
    }

    static GooglePayNonceResult success(String nonce) {
        return new GooglePayNonceResult(new Success(nonce), null);
    }

    static GooglePayNonceResult error(String code, String message) {
        return new GooglePayNonceResult(null, new Error(code, message));
    }

    public boolean isSuccess() {
        return success != null;
    }

    public boolean isError() {
        return error != null;
    }

    /**
     * @throws IllegalStateException when this is an error result
     */
    public Success getSuccessValue() {
        if (success == null) {
            throw new IllegalStateException("Not a success result: " + this);
        }
        return success;
    }

    /**
     * @throws IllegalStateException when this is a success result
     */
    public Error getErrorValue() {
        if (error == null) {
            throw new IllegalStateException("Not an error result: " + this);
        }
        return error;
    }

    @Override
    public String toString() {
        return success != null ? "Success(nonce=" + success.nonce + ")"
                : "Error(code=" + error.code + ", message=" + error.message + ")";
    }

    public static final class Success {
        private final String nonce;

        Success(String nonce) {
            this.nonce = nonce;
        }

        public String getNonce() {
            return nonce;
        }
    }

    /**
     * Only the message is readable here; the SDK's Error also exposes its code, debug code and
     * debug message.
     */
    public static final class Error {
        private final String code;
        private final String message;

        Error(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
