/*
 * Declares accessor pairs for a translation record: id, title, subtitle and details text, and the
 * language of that text.
 */
package io.realm;

public interface TranslationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$details();
    public void realmSet$details(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
}
