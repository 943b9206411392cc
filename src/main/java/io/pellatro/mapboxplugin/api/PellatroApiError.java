/*
 * Carries an HTTP status code and message as a Throwable; ApiCallbackHelper builds one for each
 * non-2xx response.
 */
package io.pellatro.mapboxplugin.api;

/**
 * An HTTP error status from the API, or a 404 for a lookup that found nothing. getMessage()
 * returns only the message, while toString() also includes the code.
 */
public class PellatroApiError extends Throwable {

    private final int code;
    private final String errorMessage;

    public PellatroApiError(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    /**
     * The message is kept in its own field, not passed to Throwable, so this override is what
     * makes getMessage, and getLocalizedMessage by default, return it.
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "PellatroApiError{" +
                "Code=" + code +
                ", ErrorMessage='" + errorMessage + '\'' +
                '}';
    }
}
