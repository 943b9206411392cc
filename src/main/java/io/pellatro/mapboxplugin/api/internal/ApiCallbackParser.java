/*
 * Lets each Api call supply its own body-to-result conversion to ApiCallbackHelper.
 */
package io.pellatro.mapboxplugin.api.internal;

import org.json.JSONException;

/**
 * Turns a successful response body into the call's result.
 */
public interface ApiCallbackParser<T> {

    T parse(String string) throws JSONException;
}
