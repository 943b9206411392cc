/*
 * Pairs an image URL with the image's raw bytes through realmGet$ and realmSet$ accessors.
 */
package io.realm;

public interface IconImageRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public byte[] realmGet$imageByte();
    public void realmSet$imageByte(byte[] value);
}
