/*
 * Realm-stored text record that holds a title, subtitle and details in one language, keyed by id.
 * It can also travel between Android components as a Parcel. writeToParcel writes the five strings
 * in a fixed order, and Translation(Parcel) reads them back in that same order, so adding a field
 * means changing both methods in step.
 */
package io.pellatro.mapboxplugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Translation extends RealmObject implements Parcelable {

    /**
     * Must be unique among stored Translation objects.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String subtitle;
    private String details;
    private String language;

    public Translation() {

    }
    public Translation(String id, String title, String subtitle, String details, String language){
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.details = details;
        this.language = language;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetails() {
        return details;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return "Translation{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", details='" + details + '\'' +
                ", language='" + language + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, subtitle, details, language must match the reads in
        // Translation(Parcel); if two are swapped, values silently land in the wrong fields.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(details);
        dest.writeString(language);
    }

    /**
     * Android looks up this static field by name when it unparcels a Translation; createFromParcel
     * hands the work to the Parcel constructor.
     */
    public static final Parcelable.Creator<Translation> CREATOR = new Parcelable.Creator<Translation>() {
        public Translation createFromParcel(Parcel pc) {
            return new Translation(pc);
        }

        public Translation[] newArray(int size) {
            return new Translation[size];
        }
    };

    /**
     * Reads the five strings in exactly the order writeToParcel wrote them; a null string written
     * there reads back as null.
     */
    public Translation(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.details = in.readString();
        this.language = in.readString();
    }
}
