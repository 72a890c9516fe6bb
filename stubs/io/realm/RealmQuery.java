package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Realm stand-in (see io.realm.Realm): keeps the objects of one class whose fields
 * equal the given values.
 */
public class RealmQuery<E extends RealmObject> {

    private final List<E> mCandidates;
    private final List<String> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(List<E> candidates) {
        mCandidates = candidates;
    }

    /**
     * An unknown field name fails only when findAll reads it, with IllegalArgumentException, while
     * Realm already rejects it here.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        mFields.add(fieldName);
        mValues.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E object : mCandidates) {
            if (matches(object)) {
                results.add(object);
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(E object) {
        for (int i = 0; i < mFields.size(); i++) {
            Object value = Realm.readField(object, mFields.get(i));
            if (value == null ? mValues.get(i) != null : !value.equals(mValues.get(i))) {
                return false;
            }
        }
        return true;
    }
}
