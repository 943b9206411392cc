/*
 * Bridges OkHttp's callback to ApiCallback, with the parser supplied per call deciding what a body
 * becomes. It runs on whatever thread OkHttp calls it on.
 */
package io.pellatro.mapboxplugin.api.internal;

import io.pellatro.mapboxplugin.api.ApiCallback;
import io.pellatro.mapboxplugin.api.PellatroApiError;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Passes a 2xx body through the parser to onSuccess. Any other status becomes a PellatroApiError
 * with its code and message; a network or parsing error goes to onFailure as it is.
 */
public class ApiCallbackHelper<T> implements Callback {

    private final ApiCallback<T> callback;
    private final ApiCallbackParser<T> parser;

    public ApiCallbackHelper(ApiCallback<T> callback, ApiCallbackParser<T> parser) {
        this.callback = callback;
        this.parser = parser;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        T result;
        try {
            // A non-2xx status is reported without reading the body; the finally block still
            // closes the response.
            if (!response.isSuccessful()) {
                callback.onFailure(new PellatroApiError(response.code(), response.message()));
                return;
            }
            result = parser.parse(response.body().string());
        } catch (IOException | JSONException e) {
            callback.onFailure(e);
            return;
        } finally {
            response.close();
        }
        // onSuccess runs outside the try and after the response is closed, so an exception thrown
        // by the app's callback is not reported again through onFailure.
        callback.onSuccess(result);
    }
}
