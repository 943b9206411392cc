/*
 * Holds up to three optional list-call filters, set through Builder and written into a request URL
 * by appendTo.
 */
package io.pellatro.mapboxplugin.api;

import okhttp3.HttpUrl;

/**
 * Filters a list call by alias, name and venue. Values left unset are not sent.
 */
public class ApiFilter {

    private final String alias;
    private final String name;
    private final String venueId;

    private ApiFilter(String alias, String name, String venueId) {
        this.alias = alias;
        this.name = name;
        this.venueId = venueId;
    }

    /**
     * Adds each value that was set as a query parameter of its name.
     */
    public void appendTo(HttpUrl.Builder urlBuilder) {
        // Parameters go in the order alias, name, venueId. An empty string is not null, so it is
        // sent as an empty value. addQueryParameter adds rather than replaces, so calling this
        // twice on one builder repeats each parameter.
        if (alias != null) {
            urlBuilder.addQueryParameter("alias", alias);
        }
        if (name != null) {
            urlBuilder.addQueryParameter("name", name);
        }
        if (venueId != null) {
            urlBuilder.addQueryParameter("venueId", venueId);
        }
    }

    public static class Builder {

        private String alias = null;
        private String name = null;
        private String venueId = null;

        public Builder() {

        }

        /**
         * Copies the builder's current values, so later builder calls don't change filters already
         * built; venueId("v1") alone gives ?venueId=v1.
         */
        public ApiFilter build() {
            return new ApiFilter(alias, name, venueId);
        }

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder venueId(String venueId) {
            this.venueId = venueId;
            return this;
        }
    }
}
