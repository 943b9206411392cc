/*
 * Carries a floor number and a message; getMessage returns that message instead of Throwable's
 * own, and toString prints both under a PellatroApiError label, and extending Throwable directly
 * makes it a checked type.
 */
package io.pellatro.mapboxplugin.sdk;

public class InvalidFloorException extends Throwable{

    private final Integer floor;
    private final String errorMessage;

    public InvalidFloorException(Integer floor, String errorMessage) {
        this.floor = floor;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "PellatroApiError{" +
                "Floor=" + floor +
                ", ErrorMessage='" + errorMessage + '\'' +
                '}';
    }
}
