// Stand-in for the Realm library (io.realm), written for this project.
package io.realm;

import java.util.List;

/** The objects a query found, usable while their Realm is open. */
public class RealmResults<E extends RealmObject> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        // A fixed list: later changes don't show, unlike real Realm's live results.
        this.objects = objects;
    }

    public int size() {
        realm.checkIfValid();
        return objects.size();
    }

    public E get(int location) {
        realm.checkIfValid();
        return objects.get(location);
    }

    /** Sorts these results in place, ascending by the named field; nulls come first. */
    @SuppressWarnings("unchecked")
    public void sort(String fieldName) {
        realm.checkIfValid();
        objects.sort((a, b) -> {
            Object x = a.fieldValue(fieldName);
            Object y = b.fieldValue(fieldName);
            if (x == null || y == null) {
                return x == y ? 0 : (x == null ? -1 : 1);
            }
            return ((Comparable<Object>) x).compareTo(y);
        });
    }

    /** The sum of an integer field over these results, as a Long (0 when there are none). */
    public Number sum(String fieldName) {
        realm.checkIfValid();
        long sum = 0;
        for (E object : objects) {
            sum += ((Number) object.fieldValue(fieldName)).longValue();
        }
        return sum;
    }
}
