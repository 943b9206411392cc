/*
 * Declares accessor pairs for a universe's id and name.
 */
package io.realm;

public interface UniverseRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
