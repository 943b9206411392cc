/*
 * Declares accessor pairs for a named style entry keyed by uniqId, with fill color and opacity and
 * stroke color, opacity and width.
 */
package io.realm;

public interface StyleClassRealmProxyInterface {
    public String realmGet$uniqId();
    public void realmSet$uniqId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Opacities and stroke width are primitive floats, so they cannot be null, while both colors
     * are Strings.
     */
    public float realmGet$fillOpacity();
    public void realmSet$fillOpacity(float value);
    public String realmGet$fillColor();
    public void realmSet$fillColor(String value);
    public float realmGet$strokeOpacity();
    public void realmSet$strokeOpacity(float value);
    public float realmGet$strokeWidth();
    public void realmSet$strokeWidth(float value);
    public String realmGet$strokeColor();
    public void realmSet$strokeColor(String value);
}
