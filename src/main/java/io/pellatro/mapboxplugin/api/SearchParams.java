/*
 * Holds the fields of a search request and turns them into a JSON object. Values are set once
 * through the constructor, usually by way of the chained Builder, and have no setters afterwards.
 * getJSONObject writes only the fields that are set.
 */
package io.pellatro.mapboxplugin.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchParams {

    private String query;
    private String venueId;
    private String organizationId;
    private String universeId;
    private String[] objectClass;

    public SearchParams () {

    }

    public SearchParams (String query, String venueId, String organizationId, String universeId, String[] objectClass) {
        this.query = query;
        this.venueId = venueId;
        this.organizationId = organizationId;
        this.universeId = universeId;
        this.objectClass = objectClass;
    }

    public String getQuery() {
        return query;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getUniverseId() {
        return universeId;
    }

    /**
     * query is always put; venueId, organizationId, universeId and objectClass are added only when
     * non-null. With the no-arg constructor query is null, and putting null leaves the key out. If
     * any put throws, an empty object is returned instead.
     */
    public JSONObject getJSONObject() {
        try {
            JSONObject object = new JSONObject();
            object.put("query", query);
            if (venueId != null) {
                object.put("venueId", venueId);
            }
            if (organizationId != null) {
                object.put("organizationId", organizationId);
            }
            if (universeId != null) {
                object.put("universeId", universeId);
            }
            if (objectClass != null) {
                // The class names go out as a JSON array of strings.
                object.put("objectClass", new JSONArray(objectClass));
            }
            return object;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static class Builder {

        /**
         * query defaults to "", so params from the Builder always carry a query key; the other
         * fields default to null and are left out of the JSON.
         */
        private String query = "";
        private String venueId = null;
        private String organizationId = null;
        private String universeId = null;
        private String[] objectClass = null;


        public Builder() {

        }

        /**
         * Setters return this so calls can be chained; build can be called at any point and passes
         * the current values to the constructor.
         */
        public SearchParams build() {
            return new SearchParams(query, venueId , organizationId, universeId, objectClass);
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setVenueId(String venueId) {
            this.venueId = venueId;
            return this;
        }

        public Builder setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
            return this;
        }

        public Builder setUniverseId(String universeId) {
            this.universeId = universeId;
            return this;
        }

        public Builder setObjectClass(String[] objectClass) {
            this.objectClass = objectClass;
            return this;
        }
    }

}
