/*
 * Declares accessor pairs for a style sheet's id, its name and its RealmList of StyleClass
 * entries.
 */
package io.realm;

import io.pellatro.mapboxplugin.model.StyleClass;

public interface StyleSheetRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<StyleClass> realmGet$styleClasses();
    public void realmSet$styleClasses(RealmList<StyleClass> value);
}
