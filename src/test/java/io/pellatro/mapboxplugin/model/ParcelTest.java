/*
 * Round-trips Style, Translation and Universe through an Android Parcel under Robolectric and
 * checks each value read back. roundTrip writes the object, rewinds the parcel and rebuilds the
 * object with the type's CREATOR. marshall writes into a fresh parcel and returns its raw bytes,
 * which are compared where a field has no getter.
 */
package io.pellatro.mapboxplugin.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void styleSurvivesAParcel() {
        Style style = new Style.Builder().setMarkerUrl("https://www.pellatro.io/images/food.png")
                .setStrokeColor("#112244").setStrokeOpacity(0.7).setStrokeWidth(3)
                .setFillColor("#FF8800").setFillOpacity(0.5).markerDisplay(false).build();

        Style copy = roundTrip(style, Style.CREATOR);

        assertEquals("https://www.pellatro.io/images/food.png", copy.getMarkerUrl());
        assertEquals("#112244", copy.getStrokeColor());
        assertEquals(0.7, copy.getStrokeOpacity(), 0);
        // getStrokeWidth gives an Integer, so the expected value is boxed too and assertEquals
        // compares the two as objects.
        assertEquals(Integer.valueOf(3), copy.getStrokeWidth());
        assertEquals("#FF8800", copy.getFillColor());
        assertEquals(0.5, copy.getFillOpacity(), 0);
        // markerDisplay has no getter: the copy writes the same bytes.
        assertArrayEquals(marshall(style), marshall(copy));
    }

    @Test
    public void aStyleWithUnsetFieldsSurvivesAParcel() {
        Style copy = roundTrip(new Style.Builder().setFillColor("#FF8800").build(), Style.CREATOR);

        assertEquals("#FF8800", copy.getFillColor());
        // The test expects fields never set on the builder to come back null, not 0, so the parcel
        // has to carry whether each optional number is present.
        assertNull(copy.getStrokeOpacity());
        assertNull(copy.getStrokeWidth());
        assertNull(copy.getFillOpacity());
    }

    @Test
    public void translationSurvivesAParcel() {
        Translation copy = roundTrip(new Translation("t1", "Gare", "Centre", "Hall", "fr"), Translation.CREATOR);

        assertEquals("t1", copy.getId());
        assertEquals("Gare", copy.getTitle());
        assertEquals("Centre", copy.getSubtitle());
        assertEquals("Hall", copy.getDetails());
        assertEquals("fr", copy.getLanguage());
    }

    @Test
    public void universeSurvivesAParcel() {
        Universe copy = roundTrip(new Universe("u-staff", "Staff"), Universe.CREATOR);

        assertEquals("u-staff", copy.getId());
        assertEquals("Staff", copy.getName());
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading starts at the current data position, which the write left at the end; without
        // the rewind createFromParcel would read past the written data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The copy is fully built before this line, so the parcel can go back to Android's pool.
        parcel.recycle();
        return copy;
    }

    private static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
