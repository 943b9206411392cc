/*
 * Stores a named list of places in Realm by their ids, and lets the whole list serve as a search
 * result or a direction point. The ids go through JsonText, so getPlaceIds parses again and
 * returns a new list on each call.
 */
package io.pellatro.mapboxplugin.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Realm-stored list of places. The place ids are kept as JSON text and given back as a list.
 */
public class PlaceList extends RealmObject implements PellatroObject, DirectionPoint {

    @PrimaryKey
    private String id;
    private String name;
    private String alias;
    private RealmList<Translation> translations;
    private String placeIds;
    private String icon;
    /**
     * Primitive, unlike Place's flags: never null, and false on an instance built by the
     * no-argument constructor.
     */
    private boolean isPublished;
    private boolean isSearchable;

    public PlaceList() {

    }

    public PlaceList(String id, String name, String alias, RealmList<Translation> translations, List<String> placeIds, String icon, boolean isPublished, boolean isSearchable) {
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.translations = translations;
        // A null list is stored as null and read back as null, not as an empty list; an empty list
        // comes back empty.
        this.placeIds = JsonText.fromList(placeIds);
        this.icon = icon;
        this.isPublished = isPublished;
        this.isSearchable = isSearchable;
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

    public RealmList<Translation> getTranslations() {
        return translations;
    }

    public List<String> getPlaceIds() {
        return JsonText.toList(placeIds);
    }

    public String getIcon() {
        return icon;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public boolean isSearchable() {
        return isSearchable;
    }

    @Override
    public DirectionPointWrapper toDirectionWrapper() {
        // Sends only this list's id, in the last slot, placeListId; the places it names are not
        // expanded here.
        return new DirectionPointWrapper(null, null, null, null, null, id);
    }

    @Override
    public String toString() {
        return "PlaceList{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", translations=" + translations +
                ", placeIds='" + placeIds + '\'' +
                ", icon='" + icon + '\'' +
                ", isPublished=" + isPublished +
                ", isSearchable=" + isSearchable +
                '}';
    }
}
