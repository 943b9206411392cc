/*
 * Realm-stored id and name pair that can be sent as a Parcel. Equality and hashing depend only on
 * id, so two instances with the same id but different names count as equal and share one slot in a
 * HashSet or HashMap. The parcel methods write and read id and then name, in matching order.
 */
package io.pellatro.mapboxplugin.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Universe extends RealmObject implements Parcelable {

    @PrimaryKey
    private String id;
    private String name;

    public Universe() {

    }
    public Universe(String id, String name){
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an object of any subclass is never
        // equal to a plain Universe.
        if (o == null || getClass() != o.getClass()) return false;
        Universe universe = (Universe) o;
        // id must be non-null on this object, or both equals and hashCode throw
        // NullPointerException.
        return id.equals(universe.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Universe{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id before name; Universe(Parcel) reads them in that same order.
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<Universe> CREATOR = new Parcelable.Creator<Universe>() {
        public Universe createFromParcel(Parcel pc) {
            return new Universe(pc);
        }

        public Universe[] newArray(int size) {
            return new Universe[size];
        }
    };

    /**
     * Rebuilds the pair from the Parcel in the order writeToParcel used.
     */
    public Universe(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }
}
