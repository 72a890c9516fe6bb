package io.realm;

/**
 * Part of the Realm stand-in (see io.realm.Realm): base of the stored model classes.
 */
public abstract class RealmObject {

    // Set while the object is stored; not saved with the object.
    transient Realm realm;

    public final void deleteFromRealm() {
        realm.remove(this);
    }
}
