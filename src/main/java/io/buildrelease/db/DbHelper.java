package io.buildrelease.db;

import io.buildrelease.models.db_enitity.PermissionsHelper;
import io.realm.Realm;

/**
 * Keeps the one permissions record of the logged-in user in Realm.
 */
public class DbHelper {

    private final Realm realm;

    public DbHelper(Realm realm) {
        this.realm = realm;
    }

    /**
     * The stored record, or one with every flag off when none is stored, so callers never get
     * null.
     */
    public PermissionsHelper getPermissions() {
        PermissionsHelper permissionsHelper = realm.where(PermissionsHelper.class).findFirst();
        return permissionsHelper != null ? permissionsHelper : new PermissionsHelper();
    }

    /**
     * Replaces the stored record with this one.
     */
    public void savePermissions(PermissionsHelper permissionsHelper) {
        realm.beginTransaction();
        realm.delete(PermissionsHelper.class);
        realm.copyToRealm(permissionsHelper);
        realm.commitTransaction();
    }

    public void clearDB() {
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }
}
