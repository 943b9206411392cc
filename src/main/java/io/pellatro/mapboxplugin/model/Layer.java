/*
 * Stores one layer of a venue's map in Realm, with plain getters and no conversions. features and
 * styleSheetId are kept exactly as received, and universes is a Realm list of related Universe
 * objects.
 */
package io.pellatro.mapboxplugin.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored map layer of a venue floor: its tiles, or its features as GeoJSON text, drawn with
 * the style sheet it names.
 */
public class Layer extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;
    private Integer floor;
    private String type;
    private String tilesUrlTemplate;
    private String venueId;
    /**
     * Boxed like floor and isPublished, so each can be null when the source left it out; callers
     * that unbox them must check first.
     */
    private Integer tilesMaxZoom;
    private Boolean isPublished;
    /**
     * Realm keeps these as links to stored Universe objects, not as text like the JsonText fields
     * of other models.
     */
    private RealmList<Universe> universes;
    private String features;
    private String styleSheetId;

    /**
     * Needed by Realm; leaves every field null.
     */
    public Layer() {

    }

    /**
     * Takes eleven positional arguments, with name, type, tilesUrlTemplate and venueId as Strings
     * in a row, so their order must match the parameter list exactly.
     */
    public Layer(String id, String name, Integer floor, String type, String tilesUrlTemplate, String venueId, Integer tilesMaxZoom, Boolean isPublished, RealmList<Universe> universes, String features, String styleSheetId) {
        this.id = id;
        this.name = name;
        this.floor = floor;
        this.type = type;
        this.tilesUrlTemplate = tilesUrlTemplate;
        this.venueId = venueId;
        this.tilesMaxZoom = tilesMaxZoom;
        this.isPublished = isPublished;
        this.universes = universes;
        this.features = features;
        this.styleSheetId = styleSheetId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getFloor() {
        return floor;
    }

    public String getType() {
        return type;
    }

    public String getTilesUrlTemplate() {
        return tilesUrlTemplate;
    }

    public String getVenueId() {
        return venueId;
    }

    public Integer getTilesMaxZoom() {
        return tilesMaxZoom;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public RealmList<Universe> getUniverses() {
        return universes;
    }

    public String getFeatures() {
        return features;
    }

    public String getStyleSheetId() {
        return styleSheetId;
    }

    @Override
    public String toString() {
        // Includes the full features text, which can make the output long.
        return "Layer{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", floor=" + floor +
                ", type='" + type + '\'' +
                ", tilesUrlTemplate='" + tilesUrlTemplate + '\'' +
                ", venueId='" + venueId + '\'' +
                ", tilesMaxZoom=" + tilesMaxZoom +
                ", isPublished=" + isPublished +
                ", universes=" + universes +
                ", features='" + features + '\'' +
                ", styleSheetId='" + styleSheetId + '\'' +
                '}';
    }
}
