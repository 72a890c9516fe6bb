/*
 * Wraps access to the default Realm database through one lazily opened instance held in a static
 * field and shared by every method here. It loads all stored user cards keyed by card id, inserts
 * or updates a card's level, and fetches an object by primary key, creating an empty one when none
 * exists. Writes run inside a begin/commit transaction pair on that shared instance.
 */
package com.meltavex.masterclashroyale.utils;

import com.meltavex.masterclashroyale.model.realm.UserCard;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class RealmHelper {

    /**
     * Realm instances are confined to the thread that opened them, so calls here must come from
     * the thread that first called getRealm.
     */
    private static Realm mRealm;

    public static Realm getRealm(){
        if(mRealm == null){
            mRealm = Realm.getDefaultInstance();
        }
        return mRealm;
    }

    public static Map<String, UserCard> getAllUserCards(){
        RealmQuery<UserCard> query = RealmHelper.getRealm().where(UserCard.class);
        RealmResults<UserCard> allUserCardsResult = query.findAll();
        Map<String, UserCard> map = new HashMap<>();
        for(UserCard uc : allUserCardsResult){
            map.put(uc.getCardId(), uc);
        }
        return map;
    }

    public static void saveUserCard(UserCard userCard) {
        // The lookup runs before the transaction opens; the object it returns is live and is
        // edited in place inside the transaction.
        UserCard realmUserCard = getRealm().where(UserCard.class).equalTo("cardId", userCard.getCardId()).findFirst();

        getRealm().beginTransaction();
        if(realmUserCard != null){
            realmUserCard.setCardLvl(userCard.getCardLvl());
        } else {
            // cardId is passed as the primary key on creation, so only the level is set
            // afterwards.
            UserCard newUserCard = getRealm().createObject(UserCard.class, userCard.getCardId());
            newUserCard.setCardLvl(userCard.getCardLvl());
        }
        getRealm().commitTransaction();
    }

    public static RealmObject getObjectById(Class objClass, String id){

        // The cached instance, as the other methods use, so no instance is left open per call.
        Realm realm = getRealm();
        // The primary key field name comes from the Realm schema entry for the class's simple
        // name, so any model whose key is queried by String works here.
        String primaryKeyName = realm.getSchema().get(objClass.getSimpleName()).getPrimaryKey();

        // Query by primary key
        RealmObject result = (RealmObject) realm.where(objClass).equalTo(primaryKeyName, id).findFirst();

        // Create the object
        if(result == null) {
            realm.beginTransaction();
            result = (RealmObject) realm.createObject(objClass, id);
            realm.commitTransaction();
        }

        return result;
    }

}
