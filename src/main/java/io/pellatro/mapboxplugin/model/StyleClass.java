/*
 * Realm-stored named style entry keyed by uniqId, holding fill and stroke settings. Unlike Style,
 * the opacities and width are primitive floats, so they cannot be null and are 0 when never
 * assigned. Values enter only through the full constructor and are read through getters; the class
 * has no setters.
 */
package io.pellatro.mapboxplugin.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StyleClass extends RealmObject {

    /**
     * Realm requires this key to be unique among stored StyleClass objects.
     */
    @PrimaryKey
    private String uniqId;
    private String name;
    private float fillOpacity;
    private String fillColor;
    private float strokeOpacity;
    private float strokeWidth;
    private String strokeColor;

    /**
     * Realm needs a public no-argument constructor to create these objects itself.
     */
    public  StyleClass() {

    }
    public StyleClass(String uniqId, String name, float fillOpacity, String fillColor, float strokeOpacity, float strokeWidth, String strokeColor) {
        this.uniqId = uniqId;
        this.name = name;
        this.fillOpacity = fillOpacity;
        this.fillColor = fillColor;
        this.strokeOpacity = strokeOpacity;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    public String getUniqId() {
        return uniqId;
    }


    public String getName() {
        return name;
    }

    public float getFillOpacity() {
        return fillOpacity;
    }

    public String getFillColor() {
        return fillColor;
    }

    public float getStrokeOpacity() {
        return strokeOpacity;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }


    /**
     * Builds a readable dump of every field; StyleSheet.toString uses it when printing its list.
     */
    @Override
    public String toString() {
        return "StyleClass{" +
                "uniqId='" + uniqId + '\'' +
                ", name='" + name + '\'' +
                ", fillOpacity=" + fillOpacity +
                ", fillColor='" + fillColor + '\'' +
                ", strokeOpacity=" + strokeOpacity +
                ", strokeWidth=" + strokeWidth +
                ", strokeColor='" + strokeColor + '\'' +
                '}';
    }
}
