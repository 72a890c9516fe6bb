package io.realm;

import java.util.ArrayList;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the objects a query found.
 */
public class RealmResults<E> extends ArrayList<E> {
}
