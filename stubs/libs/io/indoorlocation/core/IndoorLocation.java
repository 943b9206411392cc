/*
 * Stand-in for IndoorLocation's io.indoorlocation.core.IndoorLocation, which no registry here
 * serves. model.ParsedUrlObject only holds one, so the type has no members.
 */
package io.indoorlocation.core;

/**
 * Unlike the library's class, this one extends no location type.
 */
public class IndoorLocation {
}
