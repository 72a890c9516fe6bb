package io.realm;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the schema of one stored class.
 */
public class RealmObjectSchema {

    private final Class<? extends RealmObject> mModelClass;

    RealmObjectSchema(Class<? extends RealmObject> modelClass) {
        mModelClass = modelClass;
    }

    public String getPrimaryKey() {
        return Realm.primaryKeyField(mModelClass).getName();
    }
}
