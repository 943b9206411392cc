/*
 * Declares realmGet$ and realmSet$ pairs for a venue record: id, name, alias, languages, icon,
 * marker, geometry, linked translations and universes, publication and deployment flags, and an
 * update time.
 */
package io.realm;

import io.pellatro.mapboxplugin.model.Translation;
import io.pellatro.mapboxplugin.model.Universe;

import java.util.Date;

public interface VenueRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public String realmGet$defaultLanguage();
    public void realmSet$defaultLanguage(String value);
    /**
     * Supported languages are one String, kept apart from the defaultLanguage String; no list type
     * is used.
     */
    public String realmGet$supportedLanguages();
    public void realmSet$supportedLanguages(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$marker();
    public void realmSet$marker(String value);
    public String realmGet$geometry();
    public void realmSet$geometry(String value);
    /**
     * Translations and universes are RealmLists that link to other records.
     */
    public RealmList<Translation> realmGet$translations();
    public void realmSet$translations(RealmList<Translation> value);
    public RealmList<Universe> realmGet$universes();
    public void realmSet$universes(RealmList<Universe> value);
    public Boolean realmGet$isPublished();
    public void realmSet$isPublished(Boolean value);
    /**
     * The QR code and iBeacon deployment flags are boxed Booleans and may be null.
     */
    public Boolean realmGet$areQrcodesDeployed();
    public void realmSet$areQrcodesDeployed(Boolean value);
    public Boolean realmGet$areIbeaconsDeployed();
    public void realmSet$areIbeaconsDeployed(Boolean value);
    /**
     * updated is a java.util.Date, the only date-typed field in this interface.
     */
    public Date realmGet$updated();
    public void realmSet$updated(Date value);
}
