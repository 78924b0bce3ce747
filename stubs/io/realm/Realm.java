// Stand-in for io.realm.Realm (Realm's native library is built for devices and can't load on this
// JVM). Each configuration name is a JSON file under the app's files dir holding, per class name,
// the stored objects as Gson writes them, so a stored record outlives the process.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads see the file as last committed, or the open transaction's changes on this instance.
 * Writes must run between beginTransaction and commitTransaction; commit writes the file.
 */
public class Realm {

    private static final Gson GSON = new Gson();

    private static Context applicationContext;

    private static RealmConfiguration defaultConfiguration;

    private final File file;

    /**
     * The whole store while a write transaction is open, else null.
     */
    private JsonObject transactionData;

    private Realm(RealmConfiguration configuration) {
        file = new File(applicationContext.getFilesDir(), configuration.name);
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        transactionData = read();
    }

    public void commitTransaction() {
        try {
            Files.write(file.toPath(), GSON.toJson(transactionData).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
        transactionData = null;
    }

    /**
     * Stores a copy of object. Unlike Realm, later changes to object are not stored.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        JsonObject data = writable();
        String key = object.getClass().getName();
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        data.getAsJsonArray(key).add(GSON.toJsonTree(object));
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        writable().remove(clazz.getName());
    }

    public void deleteAll() {
        writable().entrySet().clear();
    }

    <E extends RealmObject> E findFirst(Class<E> clazz) {
        JsonObject data = transactionData != null ? transactionData : read();
        JsonArray objects = data.getAsJsonArray(clazz.getName());
        return objects == null || objects.size() == 0 ? null : GSON.fromJson(objects.get(0), clazz);
    }

    private JsonObject writable() {
        if (transactionData == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return transactionData;
    }

    private JsonObject read() {
        if (!file.exists()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }
}
