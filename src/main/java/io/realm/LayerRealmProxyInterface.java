/*
 * Declares realmGet$ and realmSet$ accessor pairs for a map layer record: identity, name, floor,
 * type, tile source settings, publication flag, linked universes, features and style sheet id.
 */
package io.realm;

import io.pellatro.mapboxplugin.model.Universe;

public interface LayerRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$floor();
    public void realmSet$floor(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The tile URL template and the maximum tile zoom are stored per layer.
     */
    public String realmGet$tilesUrlTemplate();
    public void realmSet$tilesUrlTemplate(String value);
    public String realmGet$venueId();
    public void realmSet$venueId(String value);
    public Integer realmGet$tilesMaxZoom();
    public void realmSet$tilesMaxZoom(Integer value);
    public Boolean realmGet$isPublished();
    public void realmSet$isPublished(Boolean value);
    /**
     * Universes are a RealmList of Universe records, the only field here that links to other
     * records instead of holding a plain value.
     */
    public RealmList<Universe> realmGet$universes();
    public void realmSet$universes(RealmList<Universe> value);
    /**
     * Features are held as one String rather than as structured values.
     */
    public String realmGet$features();
    public void realmSet$features(String value);
    public String realmGet$styleSheetId();
    public void realmSet$styleSheetId(String value);
}
