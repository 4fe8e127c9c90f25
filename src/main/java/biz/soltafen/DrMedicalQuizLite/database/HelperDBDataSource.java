/*
 * Reads questions for the five kinds of game from a SQLite database that HelperDatabase provides.
 * A caller must call open() before any getter, because each getter uses the database field that
 * open() sets, and close() when done. Every getter follows the same path: it queries one table,
 * keeps only the given Level, shuffles the rows with RANDOM(), caps the row count, and maps each
 * row into an inner class of HelperDbTableConstants. The mapping reads columns by position, so
 * each cursorTo… method depends on the order of its column array.
 */
package biz.soltafen.DrMedicalQuizLite.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

//quiz question functios
public class HelperDBDataSource {

    /**
     * Stays null until open() is called; any getter called before open() throws
     * NullPointerException.
     */
    private SQLiteDatabase database;
    private HelperDatabase dbHelper;

    // Database fields
    private String[] allQuizColumns = { "id",
            "Level",
            "Questions",
            "A",
            "B",
            "C",
            "ANS",
            "IMG",
            "IMGID" };

    private String[] allPhotoGuessColumns = { "id",
            "Level",
            "Word",
            "Letters",
            "HintIMGID"  };

    private String[] allAnagramColumns = { "id",
            "Level",
            "Word",
            "Letters",
            "HintText" };

    private String[] allTwisterColumns = { "id",
            "Level",
            "AnsA",
            "AnsB",
            "ANS" };

    private String[] allDidYouKnowColumns = { "id",
            "Level",
            "text" };

    public HelperDBDataSource(Context context) {
        dbHelper = new HelperDatabase(context);
    }

    public void open() throws SQLException {
        // Opens read-only access; every query in this class is a read.
        database = dbHelper.getReadableDatabase();
    }

    public void close() {
        // Closes the helper and the database opened through it; calling open() again reopens it.
        dbHelper.close();
    }

    //generic function for multichoice questions
    public List<HelperDbTableConstants.QuizConstans> getAllQuestions(int level, int intGameType) {
        //setup list
        List<HelperDbTableConstants.QuizConstans> questions = new ArrayList<HelperDbTableConstants.QuizConstans>();
        // Declate cursor for queries
        Cursor cursor = null;
        // Open appropriate cursor
        if (intGameType == 1) {
            // The int level is concatenated into the selection, giving for example "Level = 3".
            // Rows come in random order, capped at "5", so repeated calls can return different
            // sets of up to five questions.
            cursor = database.query("tb_questions_1",
                allQuizColumns, "Level = " + level,
                null, null, null, "RANDOM()", "5");
        }
        if (intGameType == 2) {
            cursor = database.query("tb_questions_2",
                allQuizColumns, "Level = " + level,
                null, null, null, "RANDOM()", "5");
        }
        if (intGameType == 3) {
            cursor = database.query("tb_questions_3",
                allQuizColumns, "Level = " + level,
                null, null, null, "RANDOM()", "5");
        }
        if (intGameType == 4) {
            cursor = database.query("tb_questions_4",
                allQuizColumns, "Level = " + level,
                null, null, null, "RANDOM()", "5");
        }
        if (intGameType == 5) {
            cursor = database.query("tb_questions_5",
                allQuizColumns, "Level = " + level,
                null, null, null, "RANDOM()", "5");
        }

        // If nothing matches, moveToFirst fails, isAfterLast is already true, and the method
        // returns an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HelperDbTableConstants.QuizConstans ConstQuiz = cursorToQuestion(cursor);
            questions.add(ConstQuiz);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return questions;
    }

    private HelperDbTableConstants.QuizConstans cursorToQuestion(Cursor cursor) {

        HelperDbTableConstants ConstQuiz = new HelperDbTableConstants();
        // QuizConstans is an inner class, so an outer HelperDbTableConstants instance is made for
        // each row just to build it.
        HelperDbTableConstants.QuizConstans constansQuiz = ConstQuiz.new QuizConstans();
        constansQuiz.setId(cursor.getLong(0));
        constansQuiz.setQLevel(cursor.getLong(1));
        constansQuiz.setQuestion(cursor.getString(2));
        constansQuiz.setA(cursor.getString(3));
        constansQuiz.setB(cursor.getString(4));
        constansQuiz.setC(cursor.getString(5));
        constansQuiz.setANS(cursor.getString(6));
        constansQuiz.setImg(cursor.getString(7));
        constansQuiz.setImgID(cursor.getString(8));

    return constansQuiz;
    }

    //functions for photo guess

    public List<HelperDbTableConstants.PhotoConstans> getAllPhotoGuessQs(int level) {
        // Declare cursor for queries
        Cursor cursor;
        //setup photo list
        List<HelperDbTableConstants.PhotoConstans> questions = new ArrayList<HelperDbTableConstants.PhotoConstans>();
        // Open appropriate cursor
        cursor = database.query("tb_anagramphotos", allPhotoGuessColumns,
            "Level = " + level, null, null, null,
            "RANDOM()", "2");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HelperDbTableConstants.PhotoConstans ConstPhoto = cursorToPhotoQuestion(cursor);
            questions.add(ConstPhoto);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();

        return questions;
    }

    private HelperDbTableConstants.PhotoConstans cursorToPhotoQuestion(Cursor cursor) {

        HelperDbTableConstants ConstPhoto = new HelperDbTableConstants();
        HelperDbTableConstants.PhotoConstans constansPhoto = ConstPhoto.new PhotoConstans();

        constansPhoto.setId(cursor.getLong(0));
        constansPhoto.setQLevel(cursor.getLong(1));
        constansPhoto.setWord(cursor.getString(2));
        constansPhoto.setLetters(cursor.getString(3));
        // Column 4 is HintIMGID, as in allPhotoGuessColumns.
        constansPhoto.setHintimgid(cursor.getString(4));

        return constansPhoto;
    }

    //functions for Anagram guess

    public List<HelperDbTableConstants.AnagramConstans> getAllAnagmas(int level) {
        // Declare cursor for queries
        Cursor cursor;
        //setup anagma list
        List<HelperDbTableConstants.AnagramConstans> questions = new ArrayList<HelperDbTableConstants.AnagramConstans>();
        // Open appropriate cursor
        cursor = database.query("tb_anagma", allAnagramColumns,
            "Level = " + level, null, null, null,
            "RANDOM()", "3");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HelperDbTableConstants.AnagramConstans ConstAnagma = cursorToAnagmaQuestion(cursor);
            questions.add(ConstAnagma);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();

        return questions;
    }

    private HelperDbTableConstants.AnagramConstans cursorToAnagmaQuestion(Cursor cursor) {

        HelperDbTableConstants ConstAnagma = new HelperDbTableConstants();
        HelperDbTableConstants.AnagramConstans constansAnagma = ConstAnagma.new AnagramConstans();

        constansAnagma.setId(cursor.getLong(0));
        constansAnagma.setQLevel(cursor.getLong(1));
        constansAnagma.setWord(cursor.getString(2));
        constansAnagma.setLetters(cursor.getString(3));
        // Column 4 here is HintText, unlike the image id at the same position in the photo
        // columns.
        constansAnagma.setHinttext(cursor.getString(4));

        return constansAnagma;
    }

    //functions for Twister

    public List<HelperDbTableConstants.TwisterConstans> getAllTwisters(int level) {
        // Declare cursor for queries
        Cursor cursor;
        //setup twister list
        List<HelperDbTableConstants.TwisterConstans> questions = new ArrayList<HelperDbTableConstants.TwisterConstans>();
        // Open appropriate cursor
        cursor = database.query("tb_twister", allTwisterColumns,
            "Level = " + level, null, null, null,
            "RANDOM()", "5");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HelperDbTableConstants.TwisterConstans ConstTwister = cursorToTwisterQuestion(cursor);
            questions.add(ConstTwister);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();

        return questions;
    }

    private HelperDbTableConstants.TwisterConstans cursorToTwisterQuestion(Cursor cursor) {

        HelperDbTableConstants ConstTwister = new HelperDbTableConstants();
        HelperDbTableConstants.TwisterConstans constansTwister = ConstTwister.new TwisterConstans();

        constansTwister.setId(cursor.getLong(0));
        constansTwister.setQLevel(cursor.getLong(1));
        constansTwister.setAnsa(cursor.getString(2));
        constansTwister.setAnsb(cursor.getString(3));
        // AnsA, AnsB and ANS are read as strings at positions 2, 3 and 4.
        constansTwister.setAns(cursor.getString(4));

        return constansTwister;
    }

    //functions for did you know

    public List<HelperDbTableConstants.DidYouKnowConstans> getAllDidYouKnow(int level) {
        // Declare cursor for queries
        Cursor cursor;
        //setup did you know list
        List<HelperDbTableConstants.DidYouKnowConstans> questions = new ArrayList<HelperDbTableConstants.DidYouKnowConstans>();
        // Open appropriate cursor
        cursor = database.query("tb_didyouknow", allDidYouKnowColumns,
            "Level = " + level, null, null, null,
            "RANDOM()", "8");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HelperDbTableConstants.DidYouKnowConstans constdidYouKNow = cursorToDidYouKnow(cursor);
            questions.add(constdidYouKNow);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();

        return questions;
    }

    private HelperDbTableConstants.DidYouKnowConstans cursorToDidYouKnow(Cursor cursor) {

        HelperDbTableConstants ConstDidyouKnow= new HelperDbTableConstants();
        HelperDbTableConstants.DidYouKnowConstans constansDidYouKnow = ConstDidyouKnow.new DidYouKnowConstans();

        constansDidYouKnow.setId(cursor.getLong(0));
        constansDidYouKnow.setQLevel(cursor.getLong(1));
        // Only three columns exist here, so the cursor is read at indexes 0 to 2 only.
        constansDidYouKnow.setText(cursor.getString(2));

        return constansDidYouKnow;
    }
}
