/*
 * Declares accessor pairs for a record keyed by uniqId that ties a venue and a universe to five
 * timestamps, one each for visible places, places, place lists, layers and beacons.
 */
package io.realm;

public interface LoadedStateRealmProxyInterface {
    public String realmGet$uniqId();
    public void realmSet$uniqId(String value);
    public String realmGet$venueId();
    public void realmSet$venueId(String value);
    public String realmGet$universeId();
    public void realmSet$universeId(String value);
    /**
     * The timestamps are primitive longs, so none can be null.
     */
    public long realmGet$visiblePlacesTimestamp();
    public void realmSet$visiblePlacesTimestamp(long value);
    public long realmGet$placesTimestamp();
    public void realmSet$placesTimestamp(long value);
    public long realmGet$placeListsTimestamp();
    public void realmSet$placeListsTimestamp(long value);
    public long realmGet$layersTimestamp();
    public void realmSet$layersTimestamp(long value);
    public long realmGet$beaconsTimestamp();
    public void realmSet$beaconsTimestamp(long value);
}
