// Stand-in for the Realm library (io.realm), written for this project.
package io.realm.internal;

import java.util.Date;

/** One row of a Table; reads and writes go straight to the table's cells. */
public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    /** The raw cell value: Long, Boolean, String, Date or null. */
    public Object getValue(long columnIndex) {
        Object value = table.get(index, columnIndex);
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    public long getLong(long columnIndex) {
        return (Long) table.get(index, columnIndex);
    }

    public void setLong(long columnIndex, long value) {
        table.set(index, columnIndex, value);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.get(index, columnIndex);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(index, columnIndex, value);
    }

    public String getString(long columnIndex) {
        return (String) table.get(index, columnIndex);
    }

    public void setString(long columnIndex, String value) {
        table.set(index, columnIndex, value);
    }

    /** Returns a copy, so changing it does not change the stored value. */
    public Date getDate(long columnIndex) {
        return new Date(((Date) table.get(index, columnIndex)).getTime());
    }

    public void setDate(long columnIndex, Date value) {
        table.set(index, columnIndex, new Date(value.getTime()));
    }

    public boolean isNull(long columnIndex) {
        return table.get(index, columnIndex) == null;
    }

    public void setNull(long columnIndex) {
        table.set(index, columnIndex, null);
    }
}
