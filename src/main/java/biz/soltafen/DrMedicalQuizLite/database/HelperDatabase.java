package biz.soltafen.DrMedicalQuizLite.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Opens the question database. On first open the tables and their rows are created by running
 * the statements of the SQL file shipped in assets, one statement a line.
 */
public class HelperDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "medicalquiz.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String SQL_ASSET = "questions.sql";

    private Context context;

    public HelperDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so a failed read leaves no tables.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(SQL_ASSET), StandardCharsets.UTF_8))) {
            String line;
            // Each line is run as one whole statement, so a statement spread over several lines
            // fails.
            while ((line = reader.readLine()) != null) {
                // Trimmed first so that indented "--" lines and lines holding only spaces are
                // skipped too.
                line = line.trim();
                // Blank lines and "--" comments are skipped.
                if (!line.isEmpty() && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw the checked IOException; the unchecked SQLException fails the
            // open and rolls the transaction back.
            throw new SQLException("Cannot read " + SQL_ASSET, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The SQL file drops its tables before creating them, so a rerun replaces the questions.
        onCreate(db);
    }
}
