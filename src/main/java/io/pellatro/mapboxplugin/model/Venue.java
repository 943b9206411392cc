/*
 * Realm-persisted venue whose list and point values are stored as JSON text, so Realm only has to
 * hold strings. The full constructor converts the language list and the marker with
 * JsonText.fromList and JsonText.fromPoint. The matching getters convert the stored text back with
 * JsonText.toList and JsonText.toPoint on every call. Translations and universes are RealmLists
 * that are stored and returned as given. As a DirectionPoint, a venue takes part in directions
 * through a wrapper that carries only its id.
 */
package io.pellatro.mapboxplugin.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * Realm-stored venue. The supported languages and the marker are kept as JSON text and given back
 * as a list and a point.
 */
public class Venue extends RealmObject implements PellatroObject, DirectionPoint {

    /**
     * Primary key, so Realm treats two venues with the same id as one row.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String alias;
    private String defaultLanguage;
    /**
     * Holds the JSON text made by JsonText.fromList, not a list; getSupportedLanguages turns it
     * back into a list.
     */
    private String supportedLanguages;
    private String icon;
    /**
     * Holds the JSON text made by JsonText.fromPoint; getMarker turns it back into a LatLngFloor.
     */
    private String marker;
    private String geometry;
    private RealmList<Translation> translations;
    private RealmList<Universe> universes;
    private Boolean isPublished;
    private Boolean areQrcodesDeployed;
    private Boolean areIbeaconsDeployed;
    private Date updated;

    /**
     * Realm needs a public no-argument constructor to build objects it reads back; fields stay
     * null until Realm fills them.
     */
    public Venue() {

    }

    public Venue(String id, String name, String alias, String defaultLanguage, List<String> supportedLanguages, String icon, LatLngFloor marker, String geometry, RealmList<Universe> universes, RealmList<Translation> translations, Boolean isPublished, Boolean areQrcodesDeployed, Boolean areIbeaconsDeployed, Date updated) {
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.defaultLanguage = defaultLanguage;
        this.supportedLanguages = JsonText.fromList(supportedLanguages);
        this.icon = icon;
        this.marker = JsonText.fromPoint(marker);
        this.geometry = geometry;
        this.universes = universes;
        this.translations = translations;
        this.isPublished = isPublished;
        this.areQrcodesDeployed = areQrcodesDeployed;
        this.areIbeaconsDeployed = areIbeaconsDeployed;
        this.updated = updated;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Converts the stored text again on each call, so a caller who changes the result does not
     * change the stored text.
     */
    public List<String> getSupportedLanguages() {
        return JsonText.toList(supportedLanguages);
    }

    public String getIcon() {
        return icon;
    }

    public LatLngFloor getMarker() {
        return JsonText.toPoint(marker);
    }

    public String getGeometry() {
        return geometry;
    }

    public RealmList<Translation> getTranslations() {
        return translations;
    }

    public RealmList<Universe> getUniverses() {
        return universes;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public Boolean getAreQrcodesDeployed() {
        return areQrcodesDeployed;
    }

    public Boolean getAreIbeaconsDeployed() {
        return areIbeaconsDeployed;
    }

    public Date getUpdated() {
        return updated;
    }

    /**
     * Only the fourth constructor argument of the wrapper gets the venue id; every other argument
     * is null.
     */
    @Override
    public DirectionPointWrapper toDirectionWrapper() {
        return new DirectionPointWrapper(null, null, null, id, null, null);
    }

    /**
     * Prints supportedLanguages and marker as their stored JSON text, not as the converted list
     * and point.
     */
    @Override
    public String toString() {
        return "Venue{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", defaultLanguage='" + defaultLanguage + '\'' +
                ", supportedLanguages='" + supportedLanguages + '\'' +
                ", icon='" + icon + '\'' +
                ", marker='" + marker + '\'' +
                ", geometry='" + geometry + '\'' +
                ", translations=" + translations +
                ", universes=" + universes +
                ", isPublished=" + isPublished +
                ", areQrcodesDeployed=" + areQrcodesDeployed +
                ", areIbeaconsDeployed=" + areIbeaconsDeployed +
                ", updated=" + updated +
                '}';
    }
}
