// Stand-in for io.realm.RealmObject (Realm's native library is built for devices and can't load on
// this JVM). Stored objects are plain copies, so the base class has nothing to manage.
package io.realm;

public abstract class RealmObject {
}
