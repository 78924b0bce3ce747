// Stand-in for io.realm.RealmQuery (Realm's native library is built for devices and can't load on
// this JVM). It can only answer the first stored object of its class.
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;

    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * A fresh copy of the first stored object of the class, or null when none is stored.
     */
    public E findFirst() {
        return realm.findFirst(clazz);
    }
}
