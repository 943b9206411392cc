/*
 * Stand-in for the PersistentCookieJar library's cookie persistor type, which no registry here
 * serves: just what this project's PersistentCookieJar stand-in calls.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Where cookies are kept between runs.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
