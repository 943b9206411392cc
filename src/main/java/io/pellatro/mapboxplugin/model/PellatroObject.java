package io.pellatro.mapboxplugin.model;

/**
 * What search and main searches return: a Place, a Venue or a PlaceList.
 */
public interface PellatroObject {
}
