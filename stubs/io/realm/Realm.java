// Stand-in for the Realm library (io.realm), written for this project.
package io.realm;

import android.content.Context;

import biz.soltafen.DrMedicalQuizLite.realmModels.RlmSettings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance opened on an in-memory store. There is one store per file path for the whole
 * process, shared by every instance opened on that path; nothing is written to disk.
 * RlmSettings, the one model with a generated proxy, lives in a table and is handed out as
 * RlmSettingsRealmProxy objects reading and writing its rows. Every other model class is kept
 * as a list of plain instances.
 */
public final class Realm {
    private static final Map<String, Store> STORES = new HashMap<String, Store>();

    /** The data behind one path. */
    private static final class Store {
        final ImplicitTransaction transaction;
        final ColumnInfo settingsColumns;
        final Map<Class<?>, List<RealmObject>> plainObjects =
                new HashMap<Class<?>, List<RealmObject>>();

        Store(String path) {
            transaction = new ImplicitTransaction(path);
            RlmSettingsRealmProxy.initTable(transaction);
            settingsColumns = RlmSettingsRealmProxy.validateTable(transaction);
        }
    }

    private final Store store;
    boolean closed;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /** Opens the store of default.realm in the context's files folder. */
    public static Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
        synchronized (STORES) {
            Store store = STORES.get(path);
            if (store == null) {
                store = new Store(path);
                STORES.put(path, store);
            }
            // A new instance per call, so closing one leaves the rest open; real Realm reuses one
            // reference-counted instance per thread.
            return new Realm(store);
        }
    }

    public String getPath() {
        return store.transaction.getPath();
    }

    /**
     * Checks only for closing; real Realm also throws when an instance is used from a thread other
     * than the one that opened it.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed.");
        }
        inTransaction = true;
    }

    /** Ends the transaction; changes were applied as they were made, so nothing else happens. */
    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("No transaction to commit.");
        }
        inTransaction = false;
    }

    /** Closing again is harmless. */
    public void close() {
        closed = true;
    }

    /** Adds a new object with default field values; only allowed inside a transaction. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
        if (clazz == RlmSettings.class) {
            return clazz.cast(settingsProxy(settingsTable().addEmptyRow()));
        }
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        List<RealmObject> list = store.plainObjects.get(clazz);
        if (list == null) {
            list = new ArrayList<RealmObject>();
            store.plainObjects.put(clazz, list);
        }
        list.add(object);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /** Every stored object of the class, in insertion order. */
    <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        List<E> objects = new ArrayList<E>();
        if (clazz == RlmSettings.class) {
            Table table = settingsTable();
            for (long i = 0; i < table.size(); i++) {
                objects.add(clazz.cast(settingsProxy(i)));
            }
        } else if (store.plainObjects.containsKey(clazz)) {
            for (RealmObject object : store.plainObjects.get(clazz)) {
                objects.add(clazz.cast(object));
            }
        }
        return objects;
    }

    private Table settingsTable() {
        return store.transaction.getTable(RlmSettingsRealmProxy.getTableName());
    }

    private RlmSettingsRealmProxy settingsProxy(long rowIndex) {
        RlmSettingsRealmProxy proxy = new RlmSettingsRealmProxy(store.settingsColumns);
        proxy.realm = this;
        proxy.row = settingsTable().getRow(rowIndex);
        return proxy;
    }
}
