/*
 * Sets up process-wide services at startup and hands out shared objects through static accessors.
 * onCreate stores the instance, sets the default Realm configuration and starts Crashlytics and
 * Firebase Analytics. getRepository and getPermissionshelper build their object on first call and
 * reuse it afterwards.
 */
package io.buildrelease;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.buildrelease.Utility.ConnectivityReceiver;
import io.buildrelease.db.DbHelper;
import io.buildrelease.models.db_enitity.PermissionsHelper;
import io.buildrelease.offlinefeature.data.repository.Repository;
import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until that has run.
     */
    private static MyApplication mInstance;
    private boolean isFirstTime=true;
    private FirebaseAnalytics mFirebaseAnalytics;
    static Repository repository = null;
    static PermissionsHelper permissionshelper;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener){
        // Stored in a static field, so each call replaces the previous listener process-wide.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    public static Repository getRepository(Application application) {
        // The argument is used only on the first call. Later calls return the stored Repository.
        if (repository == null) {
            repository = new Repository(application);
        }

        return repository;
    }

    public static PermissionsHelper getPermissionshelper() {
        // Reads the default Realm, so onCreate's configuration must already be set.
        if (permissionshelper==null)
            permissionshelper = new DbHelper(Realm.getDefaultInstance()).getPermissions();
        return permissionshelper;
    }

    public static void setPermissionshelper(PermissionsHelper permissionshelper) {
        MyApplication.permissionshelper = permissionshelper;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Realm.init(this);
        // Uses schema version 3. Because of deleteRealmIfMigrationNeeded, a stored database
        // needing migration is deleted and recreated.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("admin.skynet")
                .schemaVersion(3)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);
        Fabric.with(this, new CrashlyticsCore(), new Crashlytics());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Held only in memory, so it starts true in each new process.
     */
    public boolean isIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }



}
