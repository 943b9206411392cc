/*
 * Holds how one map feature is drawn: a marker image source, stroke colour, opacity and width,
 * fill colour and opacity, and a marker display flag. Every field is a boxed type, so any of them
 * can be null to mean "not set". A Style is made with the empty constructor plus setters, with the
 * full constructor, with the nested Builder, or rebuilt from a Parcel through CREATOR. When sent
 * through a Parcel, writeToParcel and Style(Parcel) must handle the fields in the same order.
 */
package io.pellatro.mapboxplugin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A model class that represents a Style object  
 */
public class Style implements Parcelable {

    /**
     * Fields start as null when the empty constructor is used, and stay null until a setter
     * assigns them.
     */
    private String markerUrl;
    private String strokeColor;
    private Double strokeOpacity;
    private Integer strokeWidth;
    private String fillColor;
    private Double fillOpacity;
    private Boolean markerDisplay;

    public Style() {
    }

    /**
     * Stores each argument exactly as given, with no range or null checks; Builder.build relies on
     * this constructor, so its parameter order must stay in step with the call there.
     */
    public Style(String markerUrl, String strokeColor, Double strokeOpacity, Integer strokeWidth, String fillColor, Double fillOpacity, Boolean markerDisplay) {
        this.markerUrl = markerUrl;
        this.strokeColor = strokeColor;
        this.strokeOpacity = strokeOpacity;
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
        this.fillOpacity = fillOpacity;
        this.markerDisplay = markerDisplay;
    }

    public String getMarkerUrl() {
        return markerUrl;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public Double getStrokeOpacity() {
        return strokeOpacity;
    }

    public Integer getStrokeWidth() {
        return strokeWidth;
    }

    public String getFillColor() {
        return fillColor;
    }

    public Double getFillOpacity() {
        return fillOpacity;
    }


    public void setMarkerUrl(String markerUrl) {
        this.markerUrl = markerUrl;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeOpacity(Double strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public void setStrokeWidth(Integer strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setFillOpacity(Double fillOpacity) {
        this.fillOpacity = fillOpacity;
    }


    /**
     * Collects values through chained setters, each of which returns this. A field that is never
     * set stays null in the built Style; for example, new Builder().setFillColor(c).build() gives
     * a Style whose only non-null field is fillColor.
     */
    public static class Builder {

        private String markerUrl = null;
        private String strokeColor = null;
        private Double strokeOpacity = null;
        private Integer strokeWidth = null;
        private String fillColor = null;
        private Double fillOpacity = null;
        private Boolean markerDisplay = null;

        public Builder() {

        }

        /**
         * Can be called more than once. Each call makes a new Style from the current values, so
         * later setter calls on the Builder do not change a Style already built.
         */
        public Style build() {
            return new Style(markerUrl, strokeColor, strokeOpacity, strokeWidth, fillColor, fillOpacity, markerDisplay);
        }

        public Builder setMarkerUrl(String markerUrl) {
            this.markerUrl = markerUrl;
            return this;
        }

        public Builder setStrokeColor(String strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeOpacity(Double strokeOpacity) {
            this.strokeOpacity = strokeOpacity;
            return this;
        }

        public Builder setStrokeWidth(Integer strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setFillColor(String fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder setFillOpacity(Double fillOpacity) {
            this.fillOpacity = fillOpacity;
            return this;
        }

        /**
         * Unlike the other Builder methods, this one has no "set" prefix, but it works the same
         * way and returns this for chaining.
         */
        public Builder markerDisplay(Boolean markerDisplay) {
            this.markerDisplay = markerDisplay;
            return this;
        }
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    /**
     * The numeric and boolean fields are written as values, so a null in them survives. The write
     * order here must match the read order in Style(Parcel) exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so null strings also pass through unchanged.
        dest.writeString(markerUrl);
        dest.writeString(strokeColor);
        dest.writeValue(strokeOpacity);
        dest.writeValue(strokeWidth);
        dest.writeString(fillColor);
        dest.writeValue(fillOpacity);
        dest.writeValue(markerDisplay);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    @SuppressWarnings("unused")
    public Style(Parcel in) {
        this.markerUrl = in.readString();
        this.strokeColor = in.readString();
        // readValue returns Object, so each result is cast back to the boxed type that writeValue
        // stored; a stored null reads back as null.
        this.strokeOpacity = (Double) in.readValue(Double.class.getClassLoader());
        this.strokeWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fillColor = in.readString();
        this.fillOpacity = (Double) in.readValue(Double.class.getClassLoader());
        this.markerDisplay = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild a Style from a Parcel; newArray only
     * allocates an empty typed array of the requested size.
     */
    public static final Parcelable.Creator<Style> CREATOR = new Parcelable.Creator<Style>() {
        public Style createFromParcel(Parcel pc) {
            return new Style(pc);
        }

        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
}
