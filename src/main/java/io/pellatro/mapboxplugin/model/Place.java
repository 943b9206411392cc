/*
 * Stores a place in Realm and serves it both as a search result and as a direction point. Most
 * fields are returned as stored. tags, marker and entrance go through JsonText on the way in and
 * out, so their getters parse again on every call and hand back new objects. As a direction point
 * a place sends only its id.
 */
package io.pellatro.mapboxplugin.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Realm-stored place, with the style already resolved from its place type and its own style.
 * The tags, the marker and the entrance are kept as JSON text and given back as a list and
 * points.
 */
public class Place extends RealmObject implements PellatroObject, DirectionPoint {

    /**
     * Unique in Realm, and the only value toDirectionWrapper sends.
     */
    @PrimaryKey
    private String id;
    private String venueId;
    private String name;
    private String alias;
    private String icon;
    private String fillColor;
    private String strokeColor;
    /**
     * Style and bounds values are boxed, so one the source left out is null rather than 0; check
     * before unboxing.
     */
    private Double fillOpacity;
    /**
     * latitudeMin to longitudeMax are four separate fields rather than one bounds object, and each
     * can be null on its own.
     */
    private Double latitudeMin;
    private Double latitudeMax;
    private Double longitudeMin;
    private Double longitudeMax;
    private Double strokeOpacity;
    private Integer strokeWidth;
    private Integer order;
    private Integer floor;
    private String placeTypeId;
    /**
     * The Boolean flags are nullable too: a null isVisible is neither true nor false, and unboxing
     * it in a condition throws NullPointerException.
     */
    private Boolean isPublished;
    private Boolean isSearchable;
    private Boolean isVisible;
    private Boolean isClickable;
    /**
     * tags, marker and entrance hold JsonText output, so toString shows the raw JSON while the
     * getters return parsed values.
     */
    private String tags;
    private String marker;
    private String entrance;
    private String geometry;
    /**
     * universes and translations are Realm lists of other stored objects, kept as they are and
     * returned without conversion.
     */
    private RealmList<Universe> universes;
    private RealmList<Translation> translations;
    private Boolean markerDisplay;

    /**
     * Realm builds instances through this; every field is null.
     */
    public Place() {

    }

    /**
     * The bounds arguments come after translations, not next to the other Double style values as
     * the fields do, so a call must follow this parameter order. A null tags, marker or entrance
     * is stored as null.
     */
    public Place(String id, String venueId, String name, String alias, String icon, String fillColor, String strokeColor, Double fillOpacity, Double strokeOpacity, Integer strokeWidth, Integer order, Integer floor, String placeTypeId, Boolean isPublished, Boolean isSearchable, Boolean isVisible, Boolean isClickable, List<String> tags, LatLngFloor marker, LatLngFloor entrance, String geometry, RealmList<Universe> universes, RealmList<Translation> translations, Double latitudeMin, Double latitudeMax, Double longitudeMin, Double longitudeMax, Boolean markerDisplay) {
        this.id = id;
        this.venueId = venueId;
        this.name = name;
        this.alias = alias;
        this.icon = icon;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.fillOpacity = fillOpacity;
        this.strokeOpacity = strokeOpacity;
        this.strokeWidth = strokeWidth;
        this.order = order;
        this.floor = floor;
        this.placeTypeId = placeTypeId;
        this.isPublished = isPublished;
        this.isSearchable = isSearchable;
        this.isVisible = isVisible;
        this.isClickable = isClickable;
        // Converted once here; a point that JsonText cannot write, such as one with an infinite
        // coordinate, is stored as null.
        this.tags = JsonText.fromList(tags);
        this.marker = JsonText.fromPoint(marker);
        this.entrance = JsonText.fromPoint(entrance);
        this.geometry = geometry;
        this.universes = universes;
        this.translations = translations;
        this.latitudeMin = latitudeMin;
        this.latitudeMax = latitudeMax;
        this.longitudeMin = longitudeMin;
        this.longitudeMax = longitudeMax;
        this.markerDisplay = markerDisplay;
    }

    public String getId() {
        return id;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getIcon() {
        return icon;
    }

    public String getFillColor() {
        return fillColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public Double getFillOpacity() {
        return fillOpacity;
    }

    public Double getLatitudeMin() {
        return latitudeMin;
    }

    public Double getLatitudeMax() {
        return latitudeMax;
    }

    public Double getLongitudeMin() {
        return longitudeMin;
    }

    public Double getLongitudeMax() {
        return longitudeMax;
    }

    public Double getStrokeOpacity() {
        return strokeOpacity;
    }

    public Integer getStrokeWidth() {
        return strokeWidth;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getFloor() {
        return floor;
    }

    public String getPlaceTypeId() {
        return placeTypeId;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public Boolean getIsSearchable() {
        return isSearchable;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public Boolean getIsClickable() {
        return isClickable;
    }

    /**
     * Returns a fresh list on each call, so adding to it never changes the stored tags; null when
     * no tags were stored.
     */
    public List<String> getTags() {
        return JsonText.toList(tags);
    }

    /**
     * Builds a new LatLngFloor on each call, so two calls return different objects; null when no
     * marker was stored.
     */
    public LatLngFloor getMarker() {
        return JsonText.toPoint(marker);
    }

    public LatLngFloor getEntrance() {
        return JsonText.toPoint(entrance);
    }

    public String getGeometry() {
        return geometry;
    }

    public RealmList<Universe> getUniverses() {
        return universes;
    }

    public RealmList<Translation> getTranslations() {
        return translations;
    }

    public Boolean getMarkerDisplay() {
        return markerDisplay;
    }

    @Override
    public DirectionPointWrapper toDirectionWrapper() {
        // Only the id is sent, in the placeId slot; the place's floor and coordinates are not
        // included even when known.
        return new DirectionPointWrapper(null, null, null, null, id, null);
    }

    @Override
    public String toString() {
        return "Place{" +
                "id='" + id + '\'' +
                ", venueId='" + venueId + '\'' +
                ", name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", icon='" + icon + '\'' +
                ", fillColor='" + fillColor + '\'' +
                ", strokeColor='" + strokeColor + '\'' +
                ", fillOpacity=" + fillOpacity +
                ", latitudeMin=" + latitudeMin +
                ", latitudeMax=" + latitudeMax +
                ", longitudeMin=" + longitudeMin +
                ", longitudeMax=" + longitudeMax +
                ", strokeOpacity=" + strokeOpacity +
                ", strokeWidth=" + strokeWidth +
                ", order=" + order +
                ", floor=" + floor +
                ", placeTypeId='" + placeTypeId + '\'' +
                ", isPublished=" + isPublished +
                ", isSearchable=" + isSearchable +
                ", isVisible=" + isVisible +
                ", isClickable=" + isClickable +
                ", tags='" + tags + '\'' +
                ", marker='" + marker + '\'' +
                ", entrance='" + entrance + '\'' +
                ", geometry='" + geometry + '\'' +
                ", universes=" + universes +
                ", translations=" + translations +
                ", markerDisplay=" + markerDisplay +
                '}';
    }
}
