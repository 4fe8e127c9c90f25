// Stand-in for the Realm library (io.realm), written for this project.
package io.realm;

import io.realm.internal.Row;

import java.lang.reflect.Field;

/**
 * Base of the model classes. A generated proxy has its realm and row set and keeps its fields in
 * the row; any other stored object keeps its fields in itself and leaves both null.
 */
public abstract class RealmObject {
    protected Row row;
    protected Realm realm;

    /** True for a proxy whose Realm is still open. */
    public final boolean isValid() {
        return row != null && realm != null && !realm.closed;
    }

    /** Reads a field by name: from the row's column for a proxy, by reflection otherwise. */
    Object fieldValue(String fieldName) {
        if (row != null) {
            long column = row.getTable().getColumnIndex(fieldName);
            if (column < 0) {
                throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
            }
            return row.getValue(column);
        }
        try {
            Field field = getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.", e);
        }
    }
}
