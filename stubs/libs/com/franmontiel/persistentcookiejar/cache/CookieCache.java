/*
 * Stand-in for the PersistentCookieJar library's cookie cache type, which no registry here
 * serves: just what this project's PersistentCookieJar stand-in calls.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies held in memory. Iterating them allows removal.
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies, each replacing one with the same name, domain and path.
     */
    void addAll(Collection<Cookie> cookies);
}
