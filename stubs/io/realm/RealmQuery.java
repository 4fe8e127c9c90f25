// Stand-in for the Realm library (io.realm), written for this project.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Conditions on the stored objects of one class, checked when a find method runs. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<String>();
    private final List<Long> values = new ArrayList<Long>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose integer field fieldName equals value. */
    public RealmQuery<E> equalTo(String fieldName, int value) {
        // An unknown field fails only when a find runs; real Realm rejects it here.
        fields.add(fieldName);
        values.add((long) value);
        return this;
    }

    /** The first matching object in insertion order, or null when none matches. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, matches());
    }

    private List<E> matches() {
        realm.checkIfValid();
        List<E> matches = new ArrayList<E>();
        for (E object : realm.objectsOf(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = ((Number) object.fieldValue(fields.get(i))).longValue() == values.get(i);
            }
            if (match) {
                matches.add(object);
            }
        }
        return matches;
    }
}
