/*
 * Declares realmGet$ and realmSet$ pairs for a place record: identity and venue, name, alias and
 * icon, fill and stroke styling, a latitude and longitude bounding box, draw order and floor,
 * place type, publication, search, visibility and click flags, tags, marker, entrance and
 * geometry, linked universes and translations, and a marker display flag.
 */
package io.realm;

import io.pellatro.mapboxplugin.model.Translation;
import io.pellatro.mapboxplugin.model.Universe;

public interface PlaceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$venueId();
    public void realmSet$venueId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    /**
     * Colors are Strings, while opacities are boxed Doubles and stroke width a boxed Integer, so
     * each styling value can be null.
     */
    public String realmGet$fillColor();
    public void realmSet$fillColor(String value);
    public String realmGet$strokeColor();
    public void realmSet$strokeColor(String value);
    public Double realmGet$fillOpacity();
    public void realmSet$fillOpacity(Double value);
    /**
     * The four latitude and longitude minimum and maximum values form a bounding box; all are
     * boxed Doubles and may be null.
     */
    public Double realmGet$latitudeMin();
    public void realmSet$latitudeMin(Double value);
    public Double realmGet$latitudeMax();
    public void realmSet$latitudeMax(Double value);
    public Double realmGet$longitudeMin();
    public void realmSet$longitudeMin(Double value);
    public Double realmGet$longitudeMax();
    public void realmSet$longitudeMax(Double value);
    public Double realmGet$strokeOpacity();
    public void realmSet$strokeOpacity(Double value);
    public Integer realmGet$strokeWidth();
    public void realmSet$strokeWidth(Integer value);
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
    public Integer realmGet$floor();
    public void realmSet$floor(Integer value);
    public String realmGet$placeTypeId();
    public void realmSet$placeTypeId(String value);
    /**
     * isPublished, isSearchable, isVisible and isClickable are boxed Booleans, so each can be null
     * as well as true or false.
     */
    public Boolean realmGet$isPublished();
    public void realmSet$isPublished(Boolean value);
    public Boolean realmGet$isSearchable();
    public void realmSet$isSearchable(Boolean value);
    public Boolean realmGet$isVisible();
    public void realmSet$isVisible(Boolean value);
    public Boolean realmGet$isClickable();
    public void realmSet$isClickable(Boolean value);
    public String realmGet$tags();
    public void realmSet$tags(String value);
    public String realmGet$marker();
    public void realmSet$marker(String value);
    public String realmGet$entrance();
    public void realmSet$entrance(String value);
    /**
     * Tags, marker, entrance and geometry are each held as a single String.
     */
    public String realmGet$geometry();
    public void realmSet$geometry(String value);
    /**
     * Universes and translations are RealmLists that link to other records.
     */
    public RealmList<Universe> realmGet$universes();
    public void realmSet$universes(RealmList<Universe> value);
    public RealmList<Translation> realmGet$translations();
    public void realmSet$translations(RealmList<Translation> value);
    /**
     * markerDisplay is another boxed Boolean flag and may be null.
     */
    public Boolean realmGet$markerDisplay();
    public void realmSet$markerDisplay(Boolean value);
}
