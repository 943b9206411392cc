/*
 * Routes each per-class storage operation of a Realm module to the proxy class for one of eleven
 * model types. Most overrides compare a class with the model classes in a fixed order, either a
 * class passed in or one taken from an object. They then call the matching proxy's static method
 * with the arguments unchanged, so a new model needs a branch in every method and an entry in the
 * model set. A class that matches no branch ends in the exception built by
 * getMissingProxyClassException. The only state held here is the read-only model set, plus the
 * object context that newInstance fills and clears around each proxy construction.
 */
package io.realm;

import android.util.JsonReader;

import io.pellatro.mapboxplugin.api.LoadedState;
import io.pellatro.mapboxplugin.model.ConnectorPlace;
import io.pellatro.mapboxplugin.model.IconImage;
import io.pellatro.mapboxplugin.model.Layer;
import io.pellatro.mapboxplugin.model.Place;
import io.pellatro.mapboxplugin.model.PlaceList;
import io.pellatro.mapboxplugin.model.StyleClass;
import io.pellatro.mapboxplugin.model.StyleSheet;
import io.pellatro.mapboxplugin.model.Translation;
import io.pellatro.mapboxplugin.model.Universe;
import io.pellatro.mapboxplugin.model.Venue;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the class as a Realm module. The eleven classes in MODEL_CLASSES and the branches in every
 * dispatch method must name the same types, or a listed class would reach the missing-proxy
 * exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the eleven model classes this mediator can route, returned by getModelClasses. The set
     * is read-only, so callers cannot add or remove entries. Iteration order follows HashSet, not
     * the order of the add calls below, so nothing should depend on it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled in a local set and wrapped only at the end, so the static field is assigned once,
        // with a set that is already complete.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(LoadedState.class);
        modelClasses.add(Layer.class);
        modelClasses.add(StyleSheet.class);
        modelClasses.add(PlaceList.class);
        modelClasses.add(StyleClass.class);
        modelClasses.add(Universe.class);
        modelClasses.add(ConnectorPlace.class);
        modelClasses.add(Venue.class);
        modelClasses.add(Place.class);
        modelClasses.add(IconImage.class);
        modelClasses.add(Translation.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        // Runs the base class check before any branch, so a rejection from it happens before a
        // table is created.
        checkClass(clazz);

        // Matching uses equals on Class objects, so only the exact model class hits a branch. For
        // Place.class the call becomes PlaceRealmProxy.initTable on the same SharedRealm, and that
        // Table is returned.
        if (clazz.equals(LoadedState.class)) {
            return LoadedStateRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Layer.class)) {
            return LayerRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(StyleSheet.class)) {
            return StyleSheetRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PlaceList.class)) {
            return PlaceListRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(StyleClass.class)) {
            return StyleClassRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Universe.class)) {
            return UniverseRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ConnectorPlace.class)) {
            return ConnectorPlaceRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Venue.class)) {
            return VenueRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(IconImage.class)) {
            return IconImageRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Translation.class)) {
            return TranslationRealmProxy.initTable(sharedRealm);
        } else {
            // Reached for any class outside the eleven. The base class builds the exception and
            // this method throws it, so callers get either a table or an exception, never null.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // Same guard as createTable, run before the schema is touched.
        checkClass(clazz);

        if (clazz.equals(LoadedState.class)) {
            // Same routing as createTable, but the proxy describes the class inside the given
            // RealmSchema instead of building a table in a SharedRealm.
            return LoadedStateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Layer.class)) {
            return LayerRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(StyleSheet.class)) {
            return StyleSheetRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PlaceList.class)) {
            return PlaceListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(StyleClass.class)) {
            return StyleClassRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Universe.class)) {
            return UniverseRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ConnectorPlace.class)) {
            return ConnectorPlaceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Venue.class)) {
            return VenueRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(IconImage.class)) {
            return IconImageRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Translation.class)) {
            return TranslationRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Same guard as the other class-based methods, run before any proxy is asked to validate.
        checkClass(clazz);

        if (clazz.equals(LoadedState.class)) {
            // allowExtraColumns is passed on as given, so the proxy alone decides whether columns
            // beyond the model's fields are accepted. The ColumnInfo it returns is handed straight
            // back to the caller.
            return LoadedStateRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Layer.class)) {
            return LayerRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(StyleSheet.class)) {
            return StyleSheetRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PlaceList.class)) {
            return PlaceListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(StyleClass.class)) {
            return StyleClassRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Universe.class)) {
            return UniverseRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ConnectorPlace.class)) {
            return ConnectorPlaceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Venue.class)) {
            return VenueRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(IconImage.class)) {
            return IconImageRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Translation.class)) {
            return TranslationRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Thrown for an unmatched class instead of returning a ColumnInfo, so no caller
            // receives null for an unknown model.
            throw getMissingProxyClassException(clazz);

        }
    }

    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Guard first, as in the other class-based lookups.
        checkClass(clazz);

        if (clazz.equals(LoadedState.class)) {
            // Needs no realm or object: each proxy answers from a static method with no arguments,
            // so the list depends only on the class.
            return LoadedStateRealmProxy.getFieldNames();

        } else if (clazz.equals(Layer.class)) {
            return LayerRealmProxy.getFieldNames();

        } else if (clazz.equals(StyleSheet.class)) {
            return StyleSheetRealmProxy.getFieldNames();

        } else if (clazz.equals(PlaceList.class)) {
            return PlaceListRealmProxy.getFieldNames();

        } else if (clazz.equals(StyleClass.class)) {
            return StyleClassRealmProxy.getFieldNames();

        } else if (clazz.equals(Universe.class)) {
            return UniverseRealmProxy.getFieldNames();

        } else if (clazz.equals(ConnectorPlace.class)) {
            return ConnectorPlaceRealmProxy.getFieldNames();

        } else if (clazz.equals(Venue.class)) {
            return VenueRealmProxy.getFieldNames();

        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.getFieldNames();

        } else if (clazz.equals(IconImage.class)) {
            return IconImageRealmProxy.getFieldNames();

        } else if (clazz.equals(Translation.class)) {
            return TranslationRealmProxy.getFieldNames();

        } else {
            // An unmatched class gets the same exception as in every other dispatch method, not an
            // empty list.
            throw getMissingProxyClassException(clazz);

        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // Guard first; the lookup below reads no realm state.
        checkClass(clazz);

        if (clazz.equals(LoadedState.class)) {
            // Returns the name the proxy reports for its class's table. Like getFieldNames, the
            // answer depends only on the class.
            return LoadedStateRealmProxy.getTableName();

        } else if (clazz.equals(Layer.class)) {
            return LayerRealmProxy.getTableName();

        } else if (clazz.equals(StyleSheet.class)) {
            return StyleSheetRealmProxy.getTableName();

        } else if (clazz.equals(PlaceList.class)) {
            return PlaceListRealmProxy.getTableName();

        } else if (clazz.equals(StyleClass.class)) {
            return StyleClassRealmProxy.getTableName();

        } else if (clazz.equals(Universe.class)) {
            return UniverseRealmProxy.getTableName();

        } else if (clazz.equals(ConnectorPlace.class)) {
            return ConnectorPlaceRealmProxy.getTableName();

        } else if (clazz.equals(Venue.class)) {
            return VenueRealmProxy.getTableName();

        } else if (clazz.equals(Place.class)) {
            return PlaceRealmProxy.getTableName();

        } else if (clazz.equals(IconImage.class)) {
            return IconImageRealmProxy.getTableName();

        } else if (clazz.equals(Translation.class)) {
            return TranslationRealmProxy.getTableName();

        } else {
            throw getMissingProxyClassException(clazz);

        }
    }

    @Override
    public <E extends io.realm.RealmModel>E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once and kept in a local, so the clear in finally acts on the same context
        // object that set filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before the class check and before any proxy is built. The proxy constructors
            // below take no arguments, so this context is the only place in this method where the
            // row, column info, default-value flag and excluded fields are put. The cast of
            // baseRealm is evaluated before set runs, so an argument that is not a BaseRealm fails
            // with ClassCastException before anything is stored.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled, which is why clearing sits in finally. A failure
            // in this check still leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(LoadedState.class)) {
                // Builds the proxy for the matched class and returns it through clazz.cast, so the
                // result is typed as the requested E. For Layer.class a LayerRealmProxy is
                // constructed and cast to Layer.
                return clazz.cast(new LoadedStateRealmProxy());

            } else if (clazz.equals(Layer.class)) {
                return clazz.cast(new LayerRealmProxy());

            } else if (clazz.equals(StyleSheet.class)) {
                return clazz.cast(new StyleSheetRealmProxy());

            } else if (clazz.equals(PlaceList.class)) {
                return clazz.cast(new PlaceListRealmProxy());

            } else if (clazz.equals(StyleClass.class)) {
                return clazz.cast(new StyleClassRealmProxy());

            } else if (clazz.equals(Universe.class)) {
                return clazz.cast(new UniverseRealmProxy());

            } else if (clazz.equals(ConnectorPlace.class)) {
                return clazz.cast(new ConnectorPlaceRealmProxy());

            } else if (clazz.equals(Venue.class)) {
                return clazz.cast(new VenueRealmProxy());

            } else if (clazz.equals(Place.class)) {
                return clazz.cast(new PlaceRealmProxy());

            } else if (clazz.equals(IconImage.class)) {
                return clazz.cast(new IconImageRealmProxy());

            } else if (clazz.equals(Translation.class)) {
                return clazz.cast(new TranslationRealmProxy());

            } else {
                // Thrown inside the try, so the finally block below still clears the context on
                // this path.
                throw getMissingProxyClassException(clazz);

            }
        } finally {
            // Runs on every exit: a normal return, the missing-proxy exception or a failing check.
            // Values from this call are therefore not left in the context for a later
            // construction.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same read-only set on every call, not a fresh copy.
        return MODEL_CLASSES;
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy instance's runtime class is the proxy subclass, so its superclass is taken as
        // the model class, while a plain model object uses its own class. There is no checkClass
        // here, and instanceof is false for null, so a null obj fails with NullPointerException at
        // getClass. The raw Class type lets the result be cast to the model class and then,
        // unchecked, to E.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(LoadedState.class)) {
            // update and cache go to the proxy as given, so one cache map can be shared across
            // calls by a caller that passes the same map. The proxy's result passes clazz.cast for
            // the model class before the unchecked cast to E.
            return (E) clazz.cast(LoadedStateRealmProxy.copyOrUpdate(realm, (LoadedState) obj, update, cache));

        } else if (clazz.equals(Layer.class)) {
            return (E) clazz.cast(LayerRealmProxy.copyOrUpdate(realm, (Layer) obj, update, cache));

        } else if (clazz.equals(StyleSheet.class)) {
            return (E) clazz.cast(StyleSheetRealmProxy.copyOrUpdate(realm, (StyleSheet) obj, update, cache));

        } else if (clazz.equals(PlaceList.class)) {
            return (E) clazz.cast(PlaceListRealmProxy.copyOrUpdate(realm, (PlaceList) obj, update, cache));

        } else if (clazz.equals(StyleClass.class)) {
            return (E) clazz.cast(StyleClassRealmProxy.copyOrUpdate(realm, (StyleClass) obj, update, cache));

        } else if (clazz.equals(Universe.class)) {
            return (E) clazz.cast(UniverseRealmProxy.copyOrUpdate(realm, (Universe) obj, update, cache));

        } else if (clazz.equals(ConnectorPlace.class)) {
            return (E) clazz.cast(ConnectorPlaceRealmProxy.copyOrUpdate(realm, (ConnectorPlace) obj, update, cache));

        } else if (clazz.equals(Venue.class)) {
            return (E) clazz.cast(VenueRealmProxy.copyOrUpdate(realm, (Venue) obj, update, cache));

        } else if (clazz.equals(Place.class)) {
            return (E) clazz.cast(PlaceRealmProxy.copyOrUpdate(realm, (Place) obj, update, cache));

        } else if (clazz.equals(IconImage.class)) {
            return (E) clazz.cast(IconImageRealmProxy.copyOrUpdate(realm, (IconImage) obj, update, cache));

        } else if (clazz.equals(Translation.class)) {
            return (E) clazz.cast(TranslationRealmProxy.copyOrUpdate(realm, (Translation) obj, update, cache));

        } else {
            // Reached when the resolved class is none of the eleven, including a proxy whose
            // superclass is not a listed model.
            throw getMissingProxyClassException(clazz);

        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Resolves the model class the same way as copyOrUpdate, with the same
        // NullPointerException for a null object.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(LoadedState.class)) {
            // The caller's cache map is handed to the proxy, so a caller inserting several objects
            // can share one map across these calls.
            LoadedStateRealmProxy.insert(realm,(LoadedState) object, cache);

        } else if (clazz.equals(Layer.class)) {
            LayerRealmProxy.insert(realm,(Layer) object, cache);

        } else if (clazz.equals(StyleSheet.class)) {
            StyleSheetRealmProxy.insert(realm,(StyleSheet) object, cache);

        } else if (clazz.equals(PlaceList.class)) {
            PlaceListRealmProxy.insert(realm,(PlaceList) object, cache);

        } else if (clazz.equals(StyleClass.class)) {
            StyleClassRealmProxy.insert(realm,(StyleClass) object, cache);

        } else if (clazz.equals(Universe.class)) {
            UniverseRealmProxy.insert(realm,(Universe) object, cache);

        } else if (clazz.equals(ConnectorPlace.class)) {
            ConnectorPlaceRealmProxy.insert(realm,(ConnectorPlace) object, cache);

        } else if (clazz.equals(Venue.class)) {
            VenueRealmProxy.insert(realm,(Venue) object, cache);

        } else if (clazz.equals(Place.class)) {
            PlaceRealmProxy.insert(realm,(Place) object, cache);

        } else if (clazz.equals(IconImage.class)) {
            IconImageRealmProxy.insert(realm,(IconImage) object, cache);

        } else if (clazz.equals(Translation.class)) {
            TranslationRealmProxy.insert(realm,(Translation) object, cache);

        } else {
            throw getMissingProxyClassException(clazz);

        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new map for each call, with its initial capacity taken from the collection size. It is
        // shared by the insert of the first element and the iterator insert of the rest, so both
        // steps see the same map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips all routing: nothing is inserted, no class is examined and no
        // exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element's class is resolved. Later elements are not inspected here,
            // so the whole collection goes to one proxy, chosen by element one.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(LoadedState.class)) {
                // The first element always goes through the single-object insert, with the shared
                // cache map.
                LoadedStateRealmProxy.insert(realm,(LoadedState) object, cache);

            } else if (clazz.equals(Layer.class)) {
                LayerRealmProxy.insert(realm,(Layer) object, cache);

            } else if (clazz.equals(StyleSheet.class)) {
                StyleSheetRealmProxy.insert(realm,(StyleSheet) object, cache);

            } else if (clazz.equals(PlaceList.class)) {
                PlaceListRealmProxy.insert(realm,(PlaceList) object, cache);

            } else if (clazz.equals(StyleClass.class)) {
                StyleClassRealmProxy.insert(realm,(StyleClass) object, cache);

            } else if (clazz.equals(Universe.class)) {
                UniverseRealmProxy.insert(realm,(Universe) object, cache);

            } else if (clazz.equals(ConnectorPlace.class)) {
                ConnectorPlaceRealmProxy.insert(realm,(ConnectorPlace) object, cache);

            } else if (clazz.equals(Venue.class)) {
                VenueRealmProxy.insert(realm,(Venue) object, cache);

            } else if (clazz.equals(Place.class)) {
                PlaceRealmProxy.insert(realm,(Place) object, cache);

            } else if (clazz.equals(IconImage.class)) {
                IconImageRealmProxy.insert(realm,(IconImage) object, cache);

            } else if (clazz.equals(Translation.class)) {
                TranslationRealmProxy.insert(realm,(Translation) object, cache);

            } else {
                throw getMissingProxyClassException(clazz);

            }
            // With one element, the first insert is all the work. Otherwise the proxy gets the
            // same iterator, already past element one, so it continues from element two and
            // element one is not inserted twice.
            if (iterator.hasNext()) {
                //  the remaining elements are routed by the class of the first element above
                if (clazz.equals(LoadedState.class)) {
                    // The same cache map goes with the iterator, so the proxy's insert of the
                    // remaining elements starts from the map the first insert used.
                    LoadedStateRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(Layer.class)) {
                    LayerRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(StyleSheet.class)) {
                    StyleSheetRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(PlaceList.class)) {
                    PlaceListRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(StyleClass.class)) {
                    StyleClassRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(Universe.class)) {
                    UniverseRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(ConnectorPlace.class)) {
                    ConnectorPlaceRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(Venue.class)) {
                    VenueRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(Place.class)) {
                    PlaceRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(IconImage.class)) {
                    IconImageRealmProxy.insert(realm, iterator, cache);

                } else if (clazz.equals(Translation.class)) {
                    TranslationRealmProxy.insert(realm, iterator, cache);

                } else {
                    throw getMissingProxyClassException(clazz);

                }
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Same class resolution and null behavior as the single-object insert.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(LoadedState.class)) {
            // Mirrors the single-object insert branch by branch, but calls each proxy's
            // insertOrUpdate with the same object and the caller's cache map.
            LoadedStateRealmProxy.insertOrUpdate(realm,(LoadedState) obj, cache);

        } else if (clazz.equals(Layer.class)) {
            LayerRealmProxy.insertOrUpdate(realm,(Layer) obj, cache);

        } else if (clazz.equals(StyleSheet.class)) {
            StyleSheetRealmProxy.insertOrUpdate(realm,(StyleSheet) obj, cache);

        } else if (clazz.equals(PlaceList.class)) {
            PlaceListRealmProxy.insertOrUpdate(realm,(PlaceList) obj, cache);

        } else if (clazz.equals(StyleClass.class)) {
            StyleClassRealmProxy.insertOrUpdate(realm,(StyleClass) obj, cache);

        } else if (clazz.equals(Universe.class)) {
            UniverseRealmProxy.insertOrUpdate(realm,(Universe) obj, cache);

        } else if (clazz.equals(ConnectorPlace.class)) {
            ConnectorPlaceRealmProxy.insertOrUpdate(realm,(ConnectorPlace) obj, cache);

        } else if (clazz.equals(Venue.class)) {
            VenueRealmProxy.insertOrUpdate(realm,(Venue) obj, cache);

        } else if (clazz.equals(Place.class)) {
            PlaceRealmProxy.insertOrUpdate(realm,(Place) obj, cache);

        } else if (clazz.equals(IconImage.class)) {
            IconImageRealmProxy.insertOrUpdate(realm,(IconImage) obj, cache);

        } else if (clazz.equals(Translation.class)) {
            TranslationRealmProxy.insertOrUpdate(realm,(Translation) obj, cache);

        } else {
            throw getMissingProxyClassException(clazz);

        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A fresh map per call, sized from the collection and shared by both routing steps below,
        // as in the collection insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing and raises nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only element one's class is resolved, so every element is routed to the proxy for
            // that class.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(LoadedState.class)) {
                // The first element is handled on its own, through the single-object
                // insertOrUpdate.
                LoadedStateRealmProxy.insertOrUpdate(realm, (LoadedState) object, cache);

            } else if (clazz.equals(Layer.class)) {
                LayerRealmProxy.insertOrUpdate(realm, (Layer) object, cache);

            } else if (clazz.equals(StyleSheet.class)) {
                StyleSheetRealmProxy.insertOrUpdate(realm, (StyleSheet) object, cache);

            } else if (clazz.equals(PlaceList.class)) {
                PlaceListRealmProxy.insertOrUpdate(realm, (PlaceList) object, cache);

            } else if (clazz.equals(StyleClass.class)) {
                StyleClassRealmProxy.insertOrUpdate(realm, (StyleClass) object, cache);

            } else if (clazz.equals(Universe.class)) {
                UniverseRealmProxy.insertOrUpdate(realm, (Universe) object, cache);

            } else if (clazz.equals(ConnectorPlace.class)) {
                ConnectorPlaceRealmProxy.insertOrUpdate(realm, (ConnectorPlace) object, cache);

            } else if (clazz.equals(Venue.class)) {
                VenueRealmProxy.insertOrUpdate(realm, (Venue) object, cache);

            } else if (clazz.equals(Place.class)) {
                PlaceRealmProxy.insertOrUpdate(realm, (Place) object, cache);

            } else if (clazz.equals(IconImage.class)) {
                IconImageRealmProxy.insertOrUpdate(realm, (IconImage) object, cache);

            } else if (clazz.equals(Translation.class)) {
                TranslationRealmProxy.insertOrUpdate(realm, (Translation) object, cache);

            } else {
                throw getMissingProxyClassException(clazz);

            }
            // The iterator has already consumed element one, so the proxy resumes at element two
            // with the same cache map. With a single element this block is skipped.
            if (iterator.hasNext()) {
                //  the remaining elements are routed by the class of the first element above
                if (clazz.equals(LoadedState.class)) {
                    LoadedStateRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(Layer.class)) {
                    LayerRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(StyleSheet.class)) {
                    StyleSheetRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(PlaceList.class)) {
                    PlaceListRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(StyleClass.class)) {
                    StyleClassRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(Universe.class)) {
                    UniverseRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(ConnectorPlace.class)) {
                    ConnectorPlaceRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(Venue.class)) {
                    VenueRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(Place.class)) {
                    PlaceRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(IconImage.class)) {
                    IconImageRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else if (clazz.equals(Translation.class)) {
                    TranslationRealmProxy.insertOrUpdate(realm, iterator, cache);

                } else {
                    throw getMissingProxyClassException(clazz);

                }
            }
        }
    }

    @Override
    public <E extends io.realm.RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,  JSONObject json, boolean update)
            throws JSONException {
        // Guard first; the JSON is not read until a branch matches.
        checkClass(clazz);

        if (clazz.equals(LoadedState.class)) {
            // The JSON object and the update flag go to the proxy as given. A JSONException from
            // the proxy propagates to the caller, and the result is cast to the requested class.
            return clazz.cast(LoadedStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(Layer.class)) {
            return clazz.cast(LayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(StyleSheet.class)) {
            return clazz.cast(StyleSheetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(PlaceList.class)) {
            return clazz.cast(PlaceListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(StyleClass.class)) {
            return clazz.cast(StyleClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(Universe.class)) {
            return clazz.cast(UniverseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(ConnectorPlace.class)) {
            return clazz.cast(ConnectorPlaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(Venue.class)) {
            return clazz.cast(VenueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(Place.class)) {
            return clazz.cast(PlaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(IconImage.class)) {
            return clazz.cast(IconImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(TranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));

        } else {
            // For an unmatched class the JSON object is never read before the exception is thrown.
            throw getMissingProxyClassException(clazz);

        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Guard first, so the reader is not read from for an unknown class.
        checkClass(clazz);

        if (clazz.equals(LoadedState.class)) {
            // Reading consumes tokens from the caller's JsonReader, which stays open and
            // positioned after what the proxy read. An IOException from the proxy propagates to
            // the caller.
            return clazz.cast(LoadedStateRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(Layer.class)) {
            return clazz.cast(LayerRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(StyleSheet.class)) {
            return clazz.cast(StyleSheetRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(PlaceList.class)) {
            return clazz.cast(PlaceListRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(StyleClass.class)) {
            return clazz.cast(StyleClassRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(Universe.class)) {
            return clazz.cast(UniverseRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(ConnectorPlace.class)) {
            return clazz.cast(ConnectorPlaceRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(Venue.class)) {
            return clazz.cast(VenueRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(Place.class)) {
            return clazz.cast(PlaceRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(IconImage.class)) {
            return clazz.cast(IconImageRealmProxy.createUsingJsonStream(realm, reader));

        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(TranslationRealmProxy.createUsingJsonStream(realm, reader));

        } else {
            // Thrown before the reader is touched, so its position is unchanged for an unmatched
            // class.
            throw getMissingProxyClassException(clazz);

        }
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        //noinspection unchecked
        Class<E> clazz = (Class<E>) ((E) realmObject).getClass().getSuperclass();

        // Unlike the other object-based methods, the class comes from getSuperclass with no
        // instanceof check, so realmObject is expected to be a proxy. If a plain model object is
        // passed and its superclass is not one of the eleven, no branch matches and the
        // missing-proxy exception is thrown.
        if (clazz.equals(LoadedState.class)) {
            // Depth 0 marks realmObject as the top of the copy, and maxDepth bounds how deep the
            // proxy goes from there. The caller's cache map is passed on for the whole copy, and
            // the result goes through clazz.cast and then an unchecked cast to E.
            return (E) clazz.cast(LoadedStateRealmProxy.createDetachedCopy((LoadedState) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(Layer.class)) {
            return (E) clazz.cast(LayerRealmProxy.createDetachedCopy((Layer) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(StyleSheet.class)) {
            return (E) clazz.cast(StyleSheetRealmProxy.createDetachedCopy((StyleSheet) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(PlaceList.class)) {
            return (E) clazz.cast(PlaceListRealmProxy.createDetachedCopy((PlaceList) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(StyleClass.class)) {
            return (E) clazz.cast(StyleClassRealmProxy.createDetachedCopy((StyleClass) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(Universe.class)) {
            return (E) clazz.cast(UniverseRealmProxy.createDetachedCopy((Universe) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(ConnectorPlace.class)) {
            return (E) clazz.cast(ConnectorPlaceRealmProxy.createDetachedCopy((ConnectorPlace) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(Venue.class)) {
            return (E) clazz.cast(VenueRealmProxy.createDetachedCopy((Venue) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(Place.class)) {
            return (E) clazz.cast(PlaceRealmProxy.createDetachedCopy((Place) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(IconImage.class)) {
            return (E) clazz.cast(IconImageRealmProxy.createDetachedCopy((IconImage) realmObject, 0, maxDepth, cache));

        } else if (clazz.equals(Translation.class)) {
            return (E) clazz.cast(TranslationRealmProxy.createDetachedCopy((Translation) realmObject, 0, maxDepth, cache));

        } else {
            // Reached when realmObject's superclass is none of the eleven listed models.
            throw getMissingProxyClassException(clazz);

        }
    }

    @Override
    public boolean transformerApplied() {
        // Always true; nothing in this class reads it.
        return true;
    }

}
