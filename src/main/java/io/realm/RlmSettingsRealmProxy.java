/*
 * Backs the RlmSettings model with a Realm table named class_RlmSettings that holds nineteen
 * columns: eight integer, four boolean, six string and one date. Static methods create the table
 * when it is absent and later check that an existing table still matches that layout, yielding an
 * RlmSettingsColumnInfo of resolved column indices. Each proxy instance holds that column info,
 * and its getters and setters read and write the inherited row through those indices, running the
 * inherited realm's validity check first. Objects enter a realm by parsing a JSONObject, by
 * streaming from a JsonReader, or by copying a field-by-field snapshot of another instance. In
 * every case a new row is created before any field is written.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import biz.soltafen.DrMedicalQuizLite.realmModels.RlmSettings;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for RlmSettings so that each accessor goes to a stored row instead of an in-memory
 * field. The realm and row fields it uses are not declared here, so they come from its supertypes.
 * Identity in equals and hashCode is the realm path, the table name and the row index, not the
 * field values.
 */
public class RlmSettingsRealmProxy extends RlmSettings
    implements RealmObjectProxy {

    /**
     * Caches the column index of each of the nineteen fields for one opened table, so accessors
     * skip any lookup by name. The object is built once per validation, and every proxy for that
     * table then shares it through its constructor.
     */
    static final class RlmSettingsColumnInfo extends ColumnInfo {

        /**
         * Each index is final and set only in the constructor. After construction it matches the
         * table the object was built from. If the table is later altered, these indices are not
         * refreshed.
         */
        public final long collectionsIndex;
        public final long coinsIndex;
        public final long livesIndex;
        public final long levelNowTerminologyIndex;
        public final long levelNowEmbryologyIndex;
        public final long levelNowMicrobiologyIndex;
        public final long levelNowPhysiologyIndex;
        public final long levelNowHistologyIndex;
        public final long isDoneIndex;
        public final long isPremiumIndex;
        public final long isHintPackIndex;
        public final long isPremiumDiscountIndex;
        public final long facebookIDIndex;
        public final long parseUserIDIndex;
        public final long parseUserLevelsRecIDIndex;
        public final long usernameIndex;
        public final long updatedTimeToParseIndex;
        public final long arrayfriendsIndex;
        public final long arrayachievementsIndex;

        /**
         * Resolves each field's column by name through getValidColumnIndex, passing the realm path
         * and the class name along with it. Each index is stored both in its own field and in a
         * name-to-index map that goes to the base class.
         */
        RlmSettingsColumnInfo(String path, Table table) {
            // The capacity of 19 equals the number of put calls below, one per field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.collectionsIndex = getValidColumnIndex(path, table, "RlmSettings", "collections");
            indicesMap.put("collections", this.collectionsIndex);
            this.coinsIndex = getValidColumnIndex(path, table, "RlmSettings", "coins");
            indicesMap.put("coins", this.coinsIndex);
            this.livesIndex = getValidColumnIndex(path, table, "RlmSettings", "lives");
            indicesMap.put("lives", this.livesIndex);
            this.levelNowTerminologyIndex = getValidColumnIndex(path, table, "RlmSettings", "levelNowTerminology");
            indicesMap.put("levelNowTerminology", this.levelNowTerminologyIndex);
            this.levelNowEmbryologyIndex = getValidColumnIndex(path, table, "RlmSettings", "levelNowEmbryology");
            indicesMap.put("levelNowEmbryology", this.levelNowEmbryologyIndex);
            this.levelNowMicrobiologyIndex = getValidColumnIndex(path, table, "RlmSettings", "levelNowMicrobiology");
            indicesMap.put("levelNowMicrobiology", this.levelNowMicrobiologyIndex);
            this.levelNowPhysiologyIndex = getValidColumnIndex(path, table, "RlmSettings", "levelNowPhysiology");
            indicesMap.put("levelNowPhysiology", this.levelNowPhysiologyIndex);
            this.levelNowHistologyIndex = getValidColumnIndex(path, table, "RlmSettings", "levelNowHistology");
            indicesMap.put("levelNowHistology", this.levelNowHistologyIndex);
            this.isDoneIndex = getValidColumnIndex(path, table, "RlmSettings", "isDone");
            indicesMap.put("isDone", this.isDoneIndex);
            this.isPremiumIndex = getValidColumnIndex(path, table, "RlmSettings", "isPremium");
            indicesMap.put("isPremium", this.isPremiumIndex);
            this.isHintPackIndex = getValidColumnIndex(path, table, "RlmSettings", "isHintPack");
            indicesMap.put("isHintPack", this.isHintPackIndex);
            this.isPremiumDiscountIndex = getValidColumnIndex(path, table, "RlmSettings", "isPremiumDiscount");
            indicesMap.put("isPremiumDiscount", this.isPremiumDiscountIndex);
            this.facebookIDIndex = getValidColumnIndex(path, table, "RlmSettings", "facebookID");
            indicesMap.put("facebookID", this.facebookIDIndex);
            this.parseUserIDIndex = getValidColumnIndex(path, table, "RlmSettings", "parseUserID");
            indicesMap.put("parseUserID", this.parseUserIDIndex);
            this.parseUserLevelsRecIDIndex = getValidColumnIndex(path, table, "RlmSettings", "parseUserLevelsRecID");
            indicesMap.put("parseUserLevelsRecID", this.parseUserLevelsRecIDIndex);
            this.usernameIndex = getValidColumnIndex(path, table, "RlmSettings", "username");
            indicesMap.put("username", this.usernameIndex);
            this.updatedTimeToParseIndex = getValidColumnIndex(path, table, "RlmSettings", "updatedTimeToParse");
            indicesMap.put("updatedTimeToParse", this.updatedTimeToParseIndex);
            this.arrayfriendsIndex = getValidColumnIndex(path, table, "RlmSettings", "arrayfriends");
            indicesMap.put("arrayfriends", this.arrayfriendsIndex);
            this.arrayachievementsIndex = getValidColumnIndex(path, table, "RlmSettings", "arrayachievements");
            indicesMap.put("arrayachievements", this.arrayachievementsIndex);

            // Hands the name-to-index map to the base class after all nineteen entries are in
            // place. Any lookup by field name then sees the same indices as the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and read by every accessor. The accessors never look up a column
     * by name.
     */
    private final RlmSettingsColumnInfo columnInfo;
    /**
     * Lists the field names in the same order that initTable adds the columns, so position k here
     * names column k of a freshly created table.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built in a temporary list and then wrapped, so the shared static list cannot be changed
        // through getFieldNames.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("collections");
        fieldNames.add("coins");
        fieldNames.add("lives");
        fieldNames.add("levelNowTerminology");
        fieldNames.add("levelNowEmbryology");
        fieldNames.add("levelNowMicrobiology");
        fieldNames.add("levelNowPhysiology");
        fieldNames.add("levelNowHistology");
        fieldNames.add("isDone");
        fieldNames.add("isPremium");
        fieldNames.add("isHintPack");
        fieldNames.add("isPremiumDiscount");
        fieldNames.add("facebookID");
        fieldNames.add("parseUserID");
        fieldNames.add("parseUserLevelsRecID");
        fieldNames.add("username");
        fieldNames.add("updatedTimeToParse");
        fieldNames.add("arrayfriends");
        fieldNames.add("arrayachievements");
        // The unmodifiable wrapper makes add or remove calls on the returned list throw
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the RlmSettingsColumnInfo produced by validateTable. The downcast throws
     * ClassCastException for any other ColumnInfo subtype. The proxy keeps the reference and never
     * copies it.
     */
    RlmSettingsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RlmSettingsColumnInfo) columnInfo;
    }

    /**
     * Reads the integer column as a long and narrows it to int. The setters accept only int, so
     * values written through this class fit, and the cast loses nothing. A value wider than int
     * written some other way would be cut to its low 32 bits: 4294967301, which is 2^32 + 5, comes
     * back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int getCollections() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.collectionsIndex);
    }

    /**
     * Runs the validity check before writing, so a write through a closed or invalid realm goes no
     * further than that check. The int widens to long without loss, and -7 is stored as -7.
     */
    @Override
    public void setCollections(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.collectionsIndex, value);
    }

    /**
     * Follows the same read path as collections: a validity check, a long read at the cached coins
     * index, then narrowing to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getCoins() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.coinsIndex);
    }

    @Override
    public void setCoins(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.coinsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getLives() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.livesIndex);
    }

    /**
     * The column was created non-nullable, so an int setter has no null case. Every call
     * overwrites the stored value.
     */
    @Override
    public void setLives(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.livesIndex, value);
    }

    /**
     * The five level getters from here on differ only in the cached index they read. Each needs
     * the same validity check before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public int getLevelNowTerminology() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.levelNowTerminologyIndex);
    }

    @Override
    public void setLevelNowTerminology(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.levelNowTerminologyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getLevelNowEmbryology() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.levelNowEmbryologyIndex);
    }

    @Override
    public void setLevelNowEmbryology(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.levelNowEmbryologyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getLevelNowMicrobiology() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.levelNowMicrobiologyIndex);
    }

    @Override
    public void setLevelNowMicrobiology(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.levelNowMicrobiologyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getLevelNowPhysiology() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.levelNowPhysiologyIndex);
    }

    @Override
    public void setLevelNowPhysiology(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.levelNowPhysiologyIndex, value);
    }

    /**
     * Reads the levelNowHistology column, the last of the eight integer columns in table order.
     */
    @Override
    @SuppressWarnings("cast")
    public int getLevelNowHistology() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.levelNowHistologyIndex);
    }

    @Override
    public void setLevelNowHistology(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.levelNowHistologyIndex, value);
    }

    /**
     * Boolean columns are created non-nullable, so the getter returns the stored value directly
     * without any isNull check.
     */
    @Override
    public boolean isDone() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isDoneIndex);
    }

    /**
     * Writes a non-nullable boolean column. Nothing here clears it, and the only way to change it
     * is to pass true or false.
     */
    @Override
    public void setIsDone(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isDoneIndex, value);
    }

    @Override
    public boolean isPremium() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isPremiumIndex);
    }

    @Override
    public void setIsPremium(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isPremiumIndex, value);
    }

    /**
     * Follows the same pattern as isDone and isPremium: a validity check, then a direct boolean
     * read at the cached index.
     */
    @Override
    public boolean isHintPack() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isHintPackIndex);
    }

    @Override
    public void setIsHintPack(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isHintPackIndex, value);
    }

    @Override
    public boolean isPremiumDiscount() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isPremiumDiscountIndex);
    }

    @Override
    public void setIsPremiumDiscount(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isPremiumDiscountIndex, value);
    }

    /**
     * Returns what the row yields for the string column. Unlike the date getter, this getter
     * itself makes no isNull check first.
     */
    @Override
    public String getFacebookID() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.facebookIDIndex);
    }

    /**
     * Null goes to setNull instead of setString. initTable creates this column as nullable, and
     * validateTable requires that, so the null branch always has a nullable column to write to.
     */
    @Override
    public void setFacebookID(String value) {
        realm.checkIfValid();
        // The early return keeps a null value away from setString, so only non-null strings reach
        // it.
        if (value == null) {
            row.setNull(columnInfo.facebookIDIndex);
            return;
        }
        row.setString(columnInfo.facebookIDIndex, value);
    }

    @Override
    public String getParseUserID() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parseUserIDIndex);
    }

    @Override
    public void setParseUserID(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parseUserIDIndex);
            return;
        }
        row.setString(columnInfo.parseUserIDIndex, value);
    }

    @Override
    public String getParseUserLevelsRecID() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.parseUserLevelsRecIDIndex);
    }

    @Override
    public void setParseUserLevelsRecID(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.parseUserLevelsRecIDIndex);
            return;
        }
        row.setString(columnInfo.parseUserLevelsRecIDIndex, value);
    }

    @Override
    public String getUsername() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.usernameIndex);
    }

    @Override
    public void setUsername(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.usernameIndex);
            return;
        }
        row.setString(columnInfo.usernameIndex, value);
    }

    /**
     * Checks isNull before calling getDate, so a cleared column comes back as a Java null rather
     * than through the date read.
     */
    @Override
    public Date getUpdatedTimeToParse() {
        realm.checkIfValid();
        // The same cached index is used for both the null test and the read, so both look at the
        // same cell.
        return row.isNull(columnInfo.updatedTimeToParseIndex) ? null : row.getDate(columnInfo.updatedTimeToParseIndex);
    }

    /**
     * Clears the column for null and stores the Date otherwise. The JSON loaders rely on this when
     * a key is present with a JSON null.
     */
    @Override
    public void setUpdatedTimeToParse(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.updatedTimeToParseIndex);
            return;
        }
        row.setDate(columnInfo.updatedTimeToParseIndex, value);
    }

    /**
     * Holds whatever string was stored, and the getter parses none of it. Callers that keep
     * structured data in this column must encode and decode it themselves.
     */
    @Override
    public String getArrayfriends() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.arrayfriendsIndex);
    }

    @Override
    public void setArrayfriends(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.arrayfriendsIndex);
            return;
        }
        row.setString(columnInfo.arrayfriendsIndex, value);
    }

    @Override
    public String getArrayachievements() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.arrayachievementsIndex);
    }

    /**
     * The last nullable string setter. It follows the same null-to-setNull rule as the other five
     * string fields.
     */
    @Override
    public void setArrayachievements(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.arrayachievementsIndex);
            return;
        }
        row.setString(columnInfo.arrayachievementsIndex, value);
    }

    /**
     * Returns the settings table, adding all nineteen columns only when the transaction does not
     * have it yet. An existing table is returned unchanged and is not checked here, which is what
     * validateTable is for.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The hasTable test comes first because getTable on the next line is also used to obtain
        // the new table. Adding columns to a table that already has them would create duplicate
        // columns.
        if (!transaction.hasTable("class_RlmSettings")) {
            Table table = transaction.getTable("class_RlmSettings");
            // The third argument is the nullable flag. It is false for the eight int and four
            // boolean columns and true for the string and date columns below, matching the
            // nullability that validateTable later demands for each field.
            table.addColumn(RealmFieldType.INTEGER, "collections", false);
            table.addColumn(RealmFieldType.INTEGER, "coins", false);
            table.addColumn(RealmFieldType.INTEGER, "lives", false);
            table.addColumn(RealmFieldType.INTEGER, "levelNowTerminology", false);
            table.addColumn(RealmFieldType.INTEGER, "levelNowEmbryology", false);
            table.addColumn(RealmFieldType.INTEGER, "levelNowMicrobiology", false);
            table.addColumn(RealmFieldType.INTEGER, "levelNowPhysiology", false);
            table.addColumn(RealmFieldType.INTEGER, "levelNowHistology", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isDone", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isPremium", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isHintPack", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isPremiumDiscount", false);
            // From here on every column is nullable, which is why the string and date setters can
            // call setNull.
            table.addColumn(RealmFieldType.STRING, "facebookID", true);
            table.addColumn(RealmFieldType.STRING, "parseUserID", true);
            table.addColumn(RealmFieldType.STRING, "parseUserLevelsRecID", true);
            table.addColumn(RealmFieldType.STRING, "username", true);
            table.addColumn(RealmFieldType.DATE, "updatedTimeToParse", true);
            table.addColumn(RealmFieldType.STRING, "arrayfriends", true);
            table.addColumn(RealmFieldType.STRING, "arrayachievements", true);
            table.setPrimaryKey("");
            return table;
        }
        // Reached when the table already exists. Its current columns are kept as they are,
        // whatever they hold.
        return transaction.getTable("class_RlmSettings");
    }

    /**
     * Confirms that the stored table matches this class before any proxy uses it. It throws
     * RealmMigrationNeededException, carrying the realm path, at the first mismatch, and on
     * success returns the resolved column info.
     */
    public static RlmSettingsColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is reported before anything else, because no column check can run
        // without the table.
        if (!transaction.hasTable("class_RlmSettings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RlmSettings class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RlmSettings");
        final long columnCount = table.getColumnCount();
        // Requires exactly nineteen columns. Together with the nineteen name checks below, this
        // means a table that passes has these columns and no others, since nineteen distinct names
        // fill all nineteen slots.
        if (columnCount != 19) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 19 but was " + columnCount);
        }
        // Maps each column name to its stored type so the per-field checks below can test presence
        // with containsKey and type with get. Column names within a table are distinct, so no
        // entry overwrites another.
        Map<String,RealmFieldType> columnTypes = new HashMap<String,RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, so its index lookups by name run
        // first. The nullability checks below read these indices.
        final RlmSettingsColumnInfo columnInfo = new RlmSettingsColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: the name exists, its type matches the Java type,
        // and its nullability matches. The first failing step stops validation, so one error
        // message is reported at a time.
        if (!columnTypes.containsKey("collections")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'collections' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Compares enum constants by reference, which is exact for enums. An integer column stored
        // under another type fails here.
        if (columnTypes.get("collections") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'collections' in existing Realm file.");
        }
        // An int field needs a non-nullable column, so a nullable column is rejected even though
        // its values might all be set.
        if (table.isColumnNullable(columnInfo.collectionsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'collections' does support null values in the existing Realm file. Use corresponding boxed type for field 'collections' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("coins")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coins' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coins") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'coins' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.coinsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coins' does support null values in the existing Realm file. Use corresponding boxed type for field 'coins' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lives")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lives' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lives") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'lives' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.livesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lives' does support null values in the existing Realm file. Use corresponding boxed type for field 'lives' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("levelNowTerminology")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'levelNowTerminology' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("levelNowTerminology") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'levelNowTerminology' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.levelNowTerminologyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'levelNowTerminology' does support null values in the existing Realm file. Use corresponding boxed type for field 'levelNowTerminology' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("levelNowEmbryology")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'levelNowEmbryology' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("levelNowEmbryology") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'levelNowEmbryology' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.levelNowEmbryologyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'levelNowEmbryology' does support null values in the existing Realm file. Use corresponding boxed type for field 'levelNowEmbryology' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("levelNowMicrobiology")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'levelNowMicrobiology' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("levelNowMicrobiology") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'levelNowMicrobiology' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.levelNowMicrobiologyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'levelNowMicrobiology' does support null values in the existing Realm file. Use corresponding boxed type for field 'levelNowMicrobiology' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("levelNowPhysiology")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'levelNowPhysiology' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("levelNowPhysiology") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'levelNowPhysiology' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.levelNowPhysiologyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'levelNowPhysiology' does support null values in the existing Realm file. Use corresponding boxed type for field 'levelNowPhysiology' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("levelNowHistology")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'levelNowHistology' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("levelNowHistology") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'levelNowHistology' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.levelNowHistologyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'levelNowHistology' does support null values in the existing Realm file. Use corresponding boxed type for field 'levelNowHistology' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The boolean fields repeat the three checks with BOOLEAN as the expected type, and they
        // also require non-nullable columns.
        if (!columnTypes.containsKey("isDone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isDone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDone") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isDone' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isDone' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDone' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isPremium")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPremium' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPremium") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPremium' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPremiumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPremium' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPremium' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isHintPack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isHintPack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isHintPack") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isHintPack' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isHintPackIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isHintPack' does support null values in the existing Realm file. Use corresponding boxed type for field 'isHintPack' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isPremiumDiscount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPremiumDiscount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isPremiumDiscount") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPremiumDiscount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPremiumDiscountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPremiumDiscount' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPremiumDiscount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // For the String fields the nullability rule is reversed: the column must be nullable,
        // because these fields accept null.
        if (!columnTypes.containsKey("facebookID")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'facebookID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("facebookID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'facebookID' in existing Realm file.");
        }
        // A non-nullable column here would clash with the setter's setNull branch, so it is
        // rejected during validation instead.
        if (!table.isColumnNullable(columnInfo.facebookIDIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'facebookID' is required. Either set @Required to field 'facebookID' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("parseUserID")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parseUserID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parseUserID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parseUserID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parseUserIDIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parseUserID' is required. Either set @Required to field 'parseUserID' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("parseUserLevelsRecID")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parseUserLevelsRecID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parseUserLevelsRecID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'parseUserLevelsRecID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.parseUserLevelsRecIDIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parseUserLevelsRecID' is required. Either set @Required to field 'parseUserLevelsRecID' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("username")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'username' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("username") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'username' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.usernameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'username' is required. Either set @Required to field 'username' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("updatedTimeToParse")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedTimeToParse' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The date field must be stored as DATE. A string or integer column with this name fails,
        // even though the JSON loaders accept both of those forms as input.
        if (columnTypes.get("updatedTimeToParse") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedTimeToParse' in existing Realm file.");
        }
        // The date column must also allow null, to match setUpdatedTimeToParse(null) and the
        // isNull check in the getter.
        if (!table.isColumnNullable(columnInfo.updatedTimeToParseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedTimeToParse' is required. Either set @Required to field 'updatedTimeToParse' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("arrayfriends")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'arrayfriends' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("arrayfriends") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'arrayfriends' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.arrayfriendsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'arrayfriends' is required. Either set @Required to field 'arrayfriends' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("arrayachievements")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'arrayachievements' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("arrayachievements") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'arrayachievements' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.arrayachievementsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'arrayachievements' is required. Either set @Required to field 'arrayachievements' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all nineteen fields passed every check. The returned object is the one
        // proxies take in their constructor.
        return columnInfo;
    }

    /**
     * The same table name used by initTable and validateTable. The class name with a class_ prefix
     * identifies this model's table in a realm.
     */
    public static String getTableName() {
        return "class_RlmSettings";
    }

    /**
     * Returns the shared unmodifiable list, so every caller gets the same instance in table column
     * order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new row and then copies across each key present in the JSON object. Keys that are
     * absent leave the new row's column as created, and keys this class does not know are ignored.
     * The update flag is not read in this method.
     */
    @SuppressWarnings("cast")
    public static RlmSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created before any key is read, so an exception thrown further down comes
        // after createObject has already run.
        RlmSettings obj = realm.createObject(RlmSettings.class);
        // Checking has before isNull separates an absent key, which leaves the field untouched,
        // from a key set to JSON null. The second case is an error for every int and boolean
        // field.
        if (json.has("collections")) {
            if (json.isNull("collections")) {
                throw new IllegalArgumentException("Trying to set non-nullable field collections to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int. That
                // exception is declared by this method and reaches the caller.
                obj.setCollections((int) json.getInt("collections"));
            }
        }
        if (json.has("coins")) {
            if (json.isNull("coins")) {
                throw new IllegalArgumentException("Trying to set non-nullable field coins to null.");
            } else {
                obj.setCoins((int) json.getInt("coins"));
            }
        }
        if (json.has("lives")) {
            if (json.isNull("lives")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lives to null.");
            } else {
                obj.setLives((int) json.getInt("lives"));
            }
        }
        if (json.has("levelNowTerminology")) {
            if (json.isNull("levelNowTerminology")) {
                throw new IllegalArgumentException("Trying to set non-nullable field levelNowTerminology to null.");
            } else {
                obj.setLevelNowTerminology((int) json.getInt("levelNowTerminology"));
            }
        }
        if (json.has("levelNowEmbryology")) {
            if (json.isNull("levelNowEmbryology")) {
                throw new IllegalArgumentException("Trying to set non-nullable field levelNowEmbryology to null.");
            } else {
                obj.setLevelNowEmbryology((int) json.getInt("levelNowEmbryology"));
            }
        }
        if (json.has("levelNowMicrobiology")) {
            if (json.isNull("levelNowMicrobiology")) {
                throw new IllegalArgumentException("Trying to set non-nullable field levelNowMicrobiology to null.");
            } else {
                obj.setLevelNowMicrobiology((int) json.getInt("levelNowMicrobiology"));
            }
        }
        if (json.has("levelNowPhysiology")) {
            if (json.isNull("levelNowPhysiology")) {
                throw new IllegalArgumentException("Trying to set non-nullable field levelNowPhysiology to null.");
            } else {
                obj.setLevelNowPhysiology((int) json.getInt("levelNowPhysiology"));
            }
        }
        if (json.has("levelNowHistology")) {
            if (json.isNull("levelNowHistology")) {
                throw new IllegalArgumentException("Trying to set non-nullable field levelNowHistology to null.");
            } else {
                obj.setLevelNowHistology((int) json.getInt("levelNowHistology"));
            }
        }
        if (json.has("isDone")) {
            if (json.isNull("isDone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isDone to null.");
            } else {
                // Booleans are read with getBoolean, which throws JSONException for a value it
                // cannot read as a boolean.
                obj.setIsDone((boolean) json.getBoolean("isDone"));
            }
        }
        if (json.has("isPremium")) {
            if (json.isNull("isPremium")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isPremium to null.");
            } else {
                obj.setIsPremium((boolean) json.getBoolean("isPremium"));
            }
        }
        if (json.has("isHintPack")) {
            if (json.isNull("isHintPack")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isHintPack to null.");
            } else {
                obj.setIsHintPack((boolean) json.getBoolean("isHintPack"));
            }
        }
        if (json.has("isPremiumDiscount")) {
            if (json.isNull("isPremiumDiscount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isPremiumDiscount to null.");
            } else {
                obj.setIsPremiumDiscount((boolean) json.getBoolean("isPremiumDiscount"));
            }
        }
        // For the nullable string fields, a JSON null is allowed and clears the column through the
        // setter's setNull branch instead of throwing.
        if (json.has("facebookID")) {
            if (json.isNull("facebookID")) {
                obj.setFacebookID(null);
            } else {
                obj.setFacebookID((String) json.getString("facebookID"));
            }
        }
        if (json.has("parseUserID")) {
            if (json.isNull("parseUserID")) {
                obj.setParseUserID(null);
            } else {
                obj.setParseUserID((String) json.getString("parseUserID"));
            }
        }
        if (json.has("parseUserLevelsRecID")) {
            if (json.isNull("parseUserLevelsRecID")) {
                obj.setParseUserLevelsRecID(null);
            } else {
                obj.setParseUserLevelsRecID((String) json.getString("parseUserLevelsRecID"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                obj.setUsername(null);
            } else {
                obj.setUsername((String) json.getString("username"));
            }
        }
        // The date accepts three forms: JSON null clears it, a string goes to
        // JsonUtils.stringToDate, and any other value is read as milliseconds since the epoch.
        if (json.has("updatedTimeToParse")) {
            if (json.isNull("updatedTimeToParse")) {
                obj.setUpdatedTimeToParse(null);
            } else {
                // The raw value is fetched so its Java type can pick the parsing path. A string
                // and a number with the same meaning take different routes.
                Object timestamp = json.get("updatedTimeToParse");
                if (timestamp instanceof String) {
                    obj.setUpdatedTimeToParse(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Treats the number as milliseconds since the epoch: 1000 becomes a Date one
                    // second after the epoch. Unlike the stream loader, a negative number is
                    // stored here as well.
                    obj.setUpdatedTimeToParse(new Date(json.getLong("updatedTimeToParse")));
                }
            }
        }
        if (json.has("arrayfriends")) {
            if (json.isNull("arrayfriends")) {
                obj.setArrayfriends(null);
            } else {
                obj.setArrayfriends((String) json.getString("arrayfriends"));
            }
        }
        if (json.has("arrayachievements")) {
            if (json.isNull("arrayachievements")) {
                obj.setArrayachievements(null);
            } else {
                obj.setArrayachievements((String) json.getString("arrayachievements"));
            }
        }
        // The returned object is the one createObject produced, with only the keys found in the
        // JSON applied to it.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new row. Streaming means the whole document
     * never has to be held as a tree. Unknown names are skipped, so extra keys in the input do no
     * harm.
     */
    @SuppressWarnings("cast")
    public static RlmSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject loader, the row exists before the first token is read, so a parse
        // error leaves it already created.
        RlmSettings obj = realm.createObject(RlmSettings.class);
        // Consumes the opening brace. Input that is not an object fails here before any field is
        // touched.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each loop pass consumes one name and exactly one value. That pairing keeps the
            // reader lined up for the next hasNext call.
            String name = reader.nextName();
            if (name.equals("collections")) {
                // peek inspects the next token without consuming it, so a null is detected before
                // any typed read would fail on it.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader has
                    // moved past the bad value by the time the caller handles the error.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field collections to null.");
                } else {
                    // nextInt reads a number token as an int. A value that does not fit an int, or
                    // a non-numeric token, makes it throw instead of storing anything.
                    obj.setCollections((int) reader.nextInt());
                }
            } else if (name.equals("coins")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field coins to null.");
                } else {
                    obj.setCoins((int) reader.nextInt());
                }
            } else if (name.equals("lives")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lives to null.");
                } else {
                    obj.setLives((int) reader.nextInt());
                }
            } else if (name.equals("levelNowTerminology")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field levelNowTerminology to null.");
                } else {
                    obj.setLevelNowTerminology((int) reader.nextInt());
                }
            } else if (name.equals("levelNowEmbryology")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field levelNowEmbryology to null.");
                } else {
                    obj.setLevelNowEmbryology((int) reader.nextInt());
                }
            } else if (name.equals("levelNowMicrobiology")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field levelNowMicrobiology to null.");
                } else {
                    obj.setLevelNowMicrobiology((int) reader.nextInt());
                }
            } else if (name.equals("levelNowPhysiology")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field levelNowPhysiology to null.");
                } else {
                    obj.setLevelNowPhysiology((int) reader.nextInt());
                }
            } else if (name.equals("levelNowHistology")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field levelNowHistology to null.");
                } else {
                    obj.setLevelNowHistology((int) reader.nextInt());
                }
            } else if (name.equals("isDone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isDone to null.");
                } else {
                    // nextBoolean accepts only a boolean token. A string such as "true" is a
                    // different token and is not converted.
                    obj.setIsDone((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPremium")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isPremium to null.");
                } else {
                    obj.setIsPremium((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isHintPack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isHintPack to null.");
                } else {
                    obj.setIsHintPack((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isPremiumDiscount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isPremiumDiscount to null.");
                } else {
                    obj.setIsPremiumDiscount((boolean) reader.nextBoolean());
                }
            } else if (name.equals("facebookID")) {
                // A null here is allowed: the token is consumed and the column is cleared, unlike
                // the int and boolean branches, which throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFacebookID(null);
                } else {
                    obj.setFacebookID((String) reader.nextString());
                }
            } else if (name.equals("parseUserID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParseUserID(null);
                } else {
                    obj.setParseUserID((String) reader.nextString());
                }
            } else if (name.equals("parseUserLevelsRecID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParseUserLevelsRecID(null);
                } else {
                    obj.setParseUserLevelsRecID((String) reader.nextString());
                }
            } else if (name.equals("username")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUsername(null);
                } else {
                    obj.setUsername((String) reader.nextString());
                }
            } else if (name.equals("updatedTimeToParse")) {
                // The date accepts three token kinds: NULL clears the field, NUMBER is read as
                // epoch milliseconds, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUpdatedTimeToParse(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored. For -5 the value is still consumed by
                    // nextLong, so the reader stays in step, but the field keeps whatever the new
                    // row already held.
                    if (timestamp > -1) {
                        obj.setUpdatedTimeToParse(new Date(timestamp));
                    }
                } else {
                    // Reached for any token that is neither NULL nor NUMBER. nextString turns that
                    // token into text, which JsonUtils.stringToDate then parses.
                    obj.setUpdatedTimeToParse(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("arrayfriends")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setArrayfriends(null);
                } else {
                    obj.setArrayfriends((String) reader.nextString());
                }
            } else if (name.equals("arrayachievements")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setArrayachievements(null);
                } else {
                    obj.setArrayachievements((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value of an unknown key, including nested objects
                // or arrays. Without it the next nextName would land on a value token.
                reader.skipValue();
            }
        }
        // Consumes the closing brace after hasNext returns false, which completes the object this
        // method was given.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when its realm has the same path as the target realm. Otherwise
     * it makes a copy in the target. The update flag is passed on to copy without being read here.
     */
    public static RlmSettings copyOrUpdate(Realm realm, RlmSettings object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The null test comes first, so an object with no realm goes to copy instead of throwing
        // on getPath. Comparing by path counts two handles to the same file as one realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row in the target realm and copies all nineteen fields into it from the source
     * through their getters. The update flag is not read.
     */
    public static RlmSettings copy(Realm realm, RlmSettings newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new object comes from createObject, so its setters write to a stored row in this
        // realm.
        RlmSettings realmObject = realm.createObject(RlmSettings.class);
        // The source is recorded in the cache before its fields are copied. The cast assumes
        // createObject returns a proxy, and it throws ClassCastException otherwise.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Values are moved one getter and one setter at a time. A null string or date on the
        // source becomes setNull on the target through each setter's null branch.
        realmObject.setCollections(newObject.getCollections());
        realmObject.setCoins(newObject.getCoins());
        realmObject.setLives(newObject.getLives());
        realmObject.setLevelNowTerminology(newObject.getLevelNowTerminology());
        realmObject.setLevelNowEmbryology(newObject.getLevelNowEmbryology());
        realmObject.setLevelNowMicrobiology(newObject.getLevelNowMicrobiology());
        realmObject.setLevelNowPhysiology(newObject.getLevelNowPhysiology());
        realmObject.setLevelNowHistology(newObject.getLevelNowHistology());
        realmObject.setIsDone(newObject.isDone());
        realmObject.setIsPremium(newObject.isPremium());
        realmObject.setIsHintPack(newObject.isHintPack());
        realmObject.setIsPremiumDiscount(newObject.isPremiumDiscount());
        // Nullable fields go through the string setters, so a source with no facebookID ends up
        // with a cleared column rather than an empty string.
        realmObject.setFacebookID(newObject.getFacebookID());
        realmObject.setParseUserID(newObject.getParseUserID());
        realmObject.setParseUserLevelsRecID(newObject.getParseUserLevelsRecID());
        realmObject.setUsername(newObject.getUsername());
        // A null date is carried over as a cleared column, matching the date getter's isNull
        // check.
        realmObject.setUpdatedTimeToParse(newObject.getUpdatedTimeToParse());
        realmObject.setArrayfriends(newObject.getArrayfriends());
        realmObject.setArrayachievements(newObject.getArrayachievements());
        return realmObject;
    }

    /**
     * Builds one line listing all nineteen fields in table order. Each getter runs the validity
     * check again while the line is built.
     */
    @Override
    public String toString() {
        // The isValid check comes first, so no getter is called on a row that is already invalid.
        if (!isValid()) {
            return "Invalid object";
        }
        // The result looks like RlmSettings =
        // [{collections:3},{coins:10},...,{arrayachievements:null}], with each field in braces and
        // a comma only between entries.
        StringBuilder stringBuilder = new StringBuilder("RlmSettings = [");
        stringBuilder.append("{collections:");
        stringBuilder.append(getCollections());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coins:");
        stringBuilder.append(getCoins());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lives:");
        stringBuilder.append(getLives());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelNowTerminology:");
        stringBuilder.append(getLevelNowTerminology());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelNowEmbryology:");
        stringBuilder.append(getLevelNowEmbryology());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelNowMicrobiology:");
        stringBuilder.append(getLevelNowMicrobiology());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelNowPhysiology:");
        stringBuilder.append(getLevelNowPhysiology());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelNowHistology:");
        stringBuilder.append(getLevelNowHistology());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDone:");
        stringBuilder.append(isDone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPremium:");
        stringBuilder.append(isPremium());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHintPack:");
        stringBuilder.append(isHintPack());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPremiumDiscount:");
        stringBuilder.append(isPremiumDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facebookID:");
        // A null string prints as the word null. The getter is called twice, once for the test and
        // once for the value.
        stringBuilder.append(getFacebookID() != null ? getFacebookID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parseUserID:");
        stringBuilder.append(getParseUserID() != null ? getParseUserID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parseUserLevelsRecID:");
        stringBuilder.append(getParseUserLevelsRecID() != null ? getParseUserLevelsRecID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(getUsername() != null ? getUsername() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedTimeToParse:");
        // A null date also prints as null. A set date is appended through StringBuilder, which
        // uses the Date's own string form.
        stringBuilder.append(getUpdatedTimeToParse() != null ? getUpdatedTimeToParse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrayfriends:");
        stringBuilder.append(getArrayfriends() != null ? getArrayfriends() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrayachievements:");
        stringBuilder.append(getArrayachievements() != null ? getArrayachievements() : "null");
        stringBuilder.append("}");
        // The closing bracket replaces the separator after the last field, which is why no comma
        // follows arrayachievements.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row index, the same three values equals
     * compares. Objects that are equal therefore get the same hash.
     */
    @Override
    public int hashCode() {
        // These values come from the row's position, not from field contents, so changing coins or
        // username does not change the hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 before each step, so the same three values in a
        // different order give a different result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its halves. For index 5 this gives 5, and
        // for 4294967297 (2^32 + 1) the halves cancel to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a realm with the
     * same path. Field values play no part, so two rows holding identical settings are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so only another RlmSettingsRealmProxy
        // can be equal. A plain RlmSettings with the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        RlmSettingsRealmProxy aRlmSettings = (RlmSettingsRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRlmSettings.realm.getPath();
        // Two null paths count as equal, and a null on only one side counts as different. The
        // table name test below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRlmSettings.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, once the realm path and table match, because a row index only means
        // something within one table.
        if (row.getIndex() != aRlmSettings.row.getIndex()) return false;

        return true;
    }

}
