/*
 * Defines the app's local Room database for offline collections, bank lists, payment modes and
 * collection customers, and hands out one shared instance of it. getDatabase builds the database
 * lazily on its first call, using double-checked locking on the class so that concurrent first
 * calls create it once, and later calls return that same object. Callers reach the tables through
 * the four abstract DAO getters, which Room implements. A callback registered at build time logs
 * when the file is created and each time it is opened.
 */
package io.buildrelease.offlinefeature.data;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.buildrelease.offlinefeature.data.dao.BankListDao;
import io.buildrelease.offlinefeature.data.dao.CollectionCustomerListDao;
import io.buildrelease.offlinefeature.data.dao.LCOCollectionDao;
import io.buildrelease.offlinefeature.data.dao.PaymentModeDao;
import io.buildrelease.offlinefeature.data.model.BankList;
import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;
import io.buildrelease.offlinefeature.data.model.LCOCollection;
import io.buildrelease.offlinefeature.data.model.PaymentMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Room checks the schema of these four entities against version 1. Changing an entity means
 * raising the version and supplying a migration, or Room throws when it opens the existing file.
 * Converters maps field types that Room cannot store directly.
 */
@Database(entities = {LCOCollection.class, BankList.class, PaymentMode.class, CollectionCustomerList.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class AdminLocal extends RoomDatabase {

    // volatile makes a thread that reads INSTANCE outside the lock see a fully built database, not
    // a partly published reference.
    private static volatile AdminLocal INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    static String TAG = "LOCAL_DATABASE";
    // Fixed pool of four threads, visible within the package. The open callback queues its task
    // here.
    static final ExecutorService databaseWriterExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public abstract LCOCollectionDao getLCOCollectionDao();

    public abstract BankListDao getBankListDao();

    public abstract PaymentModeDao getPaymentModeDao();

    public abstract CollectionCustomerListDao getCollectionCustomerListDao();

    public static AdminLocal getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AdminLocal.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding on to an Activity.
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AdminLocal.class, "admin_database")
                            .addCallback(sRooomDatbaseCallback).allowMainThreadQueries().build();
                }
            }
        }
        return INSTANCE;
    }

    // logs database creation and opening
    private static RoomDatabase.Callback sRooomDatbaseCallback = new RoomDatabase.Callback() {

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            Log.d(TAG, "onCreate: database got created");
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            Log.d(TAG, "onOpen: database got opened");
            // The queued task only logs, and it runs on a pool thread after onOpen has returned.
            databaseWriterExecutor.execute(() -> {
                Log.d(TAG, "onOpen: database updated");
            });
        }
    };
}
