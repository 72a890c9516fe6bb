package io.realm;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the schema of the classes stored so far.
 */
public class RealmSchema {

    private final Realm mRealm;

    RealmSchema(Realm realm) {
        mRealm = realm;
    }

    /**
     * Null when no class of that simple name has been stored or queried.
     */
    public RealmObjectSchema get(String className) {
        for (Class<? extends RealmObject> modelClass : mRealm.modelClasses()) {
            if (modelClass.getSimpleName().equals(className)) {
                return new RealmObjectSchema(modelClass);
            }
        }
        return null;
    }
}
