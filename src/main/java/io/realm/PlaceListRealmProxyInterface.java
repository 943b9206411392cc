/*
 * Declares accessor pairs for a named list of places: id, name, alias, translations, icon,
 * publication and search flags, and the member place ids.
 */
package io.realm;

import io.pellatro.mapboxplugin.model.Translation;

public interface PlaceListRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public RealmList<Translation> realmGet$translations();
    public void realmSet$translations(RealmList<Translation> value);
    /**
     * Member place ids are one String, not a list.
     */
    public String realmGet$placeIds();
    public void realmSet$placeIds(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * Both flags are primitive booleans, unlike the boxed Boolean flags in the place interface, so
     * they cannot be null.
     */
    public boolean realmGet$isPublished();
    public void realmSet$isPublished(boolean value);
    public boolean realmGet$isSearchable();
    public void realmSet$isSearchable(boolean value);
}
