/*
 * Gives one Api call's outcome: onSuccess with the parsed result, or onFailure with what went
 * wrong.
 */
package io.pellatro.mapboxplugin.api;

/**
 * Receives the result of an Api call, on an OkHttp worker thread.
 */
public interface ApiCallback<T> {

    void onSuccess(T object);

    /**
     * A PellatroApiError for an HTTP error status, otherwise the network or parsing error.
     */
    void onFailure(Throwable t);
}
