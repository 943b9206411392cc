/*
 * Caches a fetched icon in Realm, keyed by its URL so each URL has one stored image.
 */
package io.pellatro.mapboxplugin.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored icon: the URL it was fetched from and its image as PNG bytes.
 */
public class IconImage extends RealmObject {

    @PrimaryKey
    private String url;
    private byte[] imageByte;

    /**
     * Needed by Realm; leaves both fields null.
     */
    public IconImage() {

    }

    public IconImage(String url, byte[] imageByte) {
        this.url = url;
        this.imageByte = imageByte;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    @Override
    public String toString() {
        // Shows only the byte count, so printing an icon does not dump the whole image.
        return "IconImage{" +
                "url='" + url + '\'' +
                ", imageByte=" + (imageByte == null ? null : imageByte.length + " bytes") +
                '}';
    }
}
