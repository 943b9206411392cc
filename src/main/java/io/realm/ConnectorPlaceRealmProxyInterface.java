/*
 * Declares paired realmGet$ and realmSet$ accessors for a connector place's id, venue id,
 * coordinates, floor, icon URL and type.
 */
package io.realm;

public interface ConnectorPlaceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$venueId();
    public void realmSet$venueId(String value);
    /**
     * Coordinates are held as one String, not as numbers.
     */
    public String realmGet$coordinates();
    public void realmSet$coordinates(String value);
    /**
     * Floor is a boxed Integer, so it can be null.
     */
    public Integer realmGet$floor();
    public void realmSet$floor(Integer value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
