// Stand-in for io.realm.RealmConfiguration (Realm's native library is built for devices and can't
// load on this JVM). Only the name matters: it names the store's file in the app's files dir.
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The store reads objects back by field name and has no schema, so there is nothing to
         * migrate and the version is not kept.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * Likewise a no-op: without a schema no migration can be needed.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
