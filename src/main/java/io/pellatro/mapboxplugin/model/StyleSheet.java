/*
 * Realm-stored named group of StyleClass entries keyed by id. The styleClasses list links to
 * StyleClass objects rather than holding copies, and all three values are fixed by the
 * constructor.
 */
package io.pellatro.mapboxplugin.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StyleSheet extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    /**
     * May be null when the empty constructor was used and no list was passed in.
     */
    private RealmList<StyleClass> styleClasses;

    public StyleSheet() {

    }

    public StyleSheet(String id, String name, RealmList<StyleClass> styleClasses) {
        this.id = id;
        this.name = name;
        this.styleClasses = styleClasses;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RealmList<StyleClass> getStyleClasses() {
        return styleClasses;
    }

    @Override
    public String toString() {
        return "StyleSheet{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", styleClasses=" + styleClasses +
                '}';
    }
}
