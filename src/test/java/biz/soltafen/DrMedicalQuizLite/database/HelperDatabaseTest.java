/*
 * Checks the app's bundled SQLite content through HelperDBDataSource and HelperFileManager under
 * Robolectric. One test compares what each data-source getter returns for a level against the raw
 * table rows, one scans every level for enough well-formed rows per game, and one loads a question
 * photo by id. Each test runs between open, which opens the data source and a second readable
 * handle from HelperDatabase, and close, which shuts both. The rows helpers run raw SELECTs on
 * that handle and turn each result row into a String array in column order.
 */
package biz.soltafen.DrMedicalQuizLite.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import biz.soltafen.DrMedicalQuizLite.helpers.HelperFileManager;

@RunWith(RobolectricTestRunner.class)
public class HelperDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final HelperDBDataSource source = new HelperDBDataSource(context);
    private final HelperFileManager photos = new HelperFileManager(context);
    private SQLiteDatabase db;

    @Before
    public void open() {
        source.open();
        // The tests read raw rows through this separate handle rather than through source, so the
        // expected values do not come from the code being checked.
        db = new HelperDatabase(context).getReadableDatabase();
    }

    @After
    public void close() {
        db.close();
        source.close();
    }

    /** The given columns of the rows of table that match where. */
    private List<String[]> rows(String table, String columns, String where, String... args) {
        List<String[]> rows = new ArrayList<>();
        // Table, columns and where are spliced into the SQL text, so only the values bound to ?
        // placeholders come from args. getString returns every cell as text, so numbers such as
        // ids are compared as strings.
        try (Cursor c = db.rawQuery("SELECT " + columns + " FROM " + table + " WHERE " + where, args)) {
            while (c.moveToNext()) {
                String[] values = new String[c.getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = c.getString(i);
                }
                rows.add(values);
            }
        }
        return rows;
    }

    /** The given columns of the one row of table at level whose keyColumn is key. */
    private String[] row(String table, int level, String columns, String keyColumn, String key) {
        List<String[]> rows = rows(table, columns, "Level = ? AND " + keyColumn + " = ?", "" + level, key);
        // The test fails unless exactly one row matches, so a duplicate key at a level is caught
        // as well as a missing one.
        assertEquals(table + " " + key, 1, rows.size());
        return rows.get(0);
    }

    private String[] of(String... values) {
        return values;
    }

    @Test
    public void eachCallReturnsTheRowsOfItsLevelWithTheFieldsInPlace() {
        // Types 1 and 5 select tb_questions_1 and tb_questions_5. Level 7 of each must give 5
        // questions whose A, B, C, ANS, IMG and IMGID equal the row with the same question text.
        for (int type : new int[]{1, 5}) {
            List<HelperDbTableConstants.QuizConstans> quiz = source.getAllQuestions(7, type);
            assertEquals(5, quiz.size());
            for (HelperDbTableConstants.QuizConstans q : quiz) {
                assertArrayEquals(of(q.getA(), q.getB(), q.getC(), q.getAns(), q.getImg(), q.getImgid()),
                        row("tb_questions_" + type, 7, "A, B, C, ANS, IMG, IMGID", "Questions", q.getQuestion()));
            }
        }
        // Type 2 at level 1 must come back empty.
        assertEquals(0, source.getAllQuestions(1, 2).size());

        List<HelperDbTableConstants.PhotoConstans> photoQs = source.getAllPhotoGuessQs(20);
        assertEquals(2, photoQs.size());
        for (HelperDbTableConstants.PhotoConstans p : photoQs) {
            assertArrayEquals(of(p.getLetters(), p.getHintimgid()),
                    row("tb_anagramphotos", 20, "Letters, HintIMGID", "Word", p.getWord()));
        }
        List<HelperDbTableConstants.AnagramConstans> anagrams = source.getAllAnagmas(4);
        assertEquals(3, anagrams.size());
        for (HelperDbTableConstants.AnagramConstans a : anagrams) {
            assertArrayEquals(of(a.getLetters(), a.getHinttext()),
                    row("tb_anagma", 4, "Letters, HintText", "Word", a.getWord()));
        }
        List<HelperDbTableConstants.TwisterConstans> twisters = source.getAllTwisters(11);
        assertEquals(5, twisters.size());
        for (HelperDbTableConstants.TwisterConstans t : twisters) {
            assertArrayEquals(of(t.getAnsb(), t.getAns()), row("tb_twister", 11, "AnsB, ANS", "AnsA", t.getAnsa()));
        }
        assertEquals(2, source.getAllDidYouKnow(1).size());
        // Level 30 holds no did-you-know rows, while level 1 holds two.
        assertEquals(0, source.getAllDidYouKnow(30).size());
    }

    /** Each level holds at least a round of rows, each well-formed for its game. */
    @Test
    public void everyLevelHasEnoughPlayableRows() {
        // tb_questions_1 is checked for levels 1 to 33. The continue limits every other table to
        // levels 1 to 20.
        for (int level = 1; level <= 33; level++) {
            checkQuiz(rows("tb_questions_1", level, "Questions, A, B, C, ANS, IMG, IMGID"), level);
            if (level > 20) {
                continue;
            }
            checkQuiz(rows("tb_questions_5", level, "Questions, A, B, C, ANS, IMG, IMGID"), level);
            List<String[]> photoQs = rows("tb_anagramphotos", level, "Word, Letters, HintIMGID");
            assertTrue("photo level " + level, photoQs.size() >= 2);
            for (String[] r : photoQs) {
                checkWord(r);
                // HintIMGID must name a photo that getQuestionPhoto can load.
                assertNotNull(r[0], photos.getQuestionPhoto(r[2]));
            }
            List<String[]> anagrams = rows("tb_anagma", level, "Word, Letters, HintText");
            assertTrue("anagram level " + level, anagrams.size() >= 3);
            for (String[] r : anagrams) {
                checkWord(r);
                assertFalse(r[0], r[2].trim().isEmpty());
            }
            List<String[]> twisters = rows("tb_twister", level, "AnsA, AnsB, ANS");
            assertTrue("twister level " + level, twisters.size() >= 5);
            for (String[] r : twisters) {
                // ANS names which of AnsA or AnsB is right. The two answers must also differ when
                // case is ignored.
                assertTrue(r[0], r[2].matches("[AB]") && !r[0].isEmpty() && !r[1].isEmpty());
                assertNotEquals(r[0], r[0].toLowerCase(), r[1].toLowerCase());
            }
        }
    }

    private List<String[]> rows(String table, int level, String columns) {
        return rows(table, columns, "Level = ?", "" + level);
    }

    private void checkQuiz(List<String[]> rows, int level) {
        assertTrue("quiz level " + level, rows.size() >= 5);
        for (String[] r : rows) {
            // Columns are Questions, A, B, C, ANS, IMG, IMGID. ANS must be A, B or C, and the
            // three options must be non-empty.
            assertTrue(r[0], r[4].matches("[ABC]") && !r[1].isEmpty() && !r[2].isEmpty() && !r[3].isEmpty());
            assertTrue(r[0], !r[1].equals(r[2]) && !r[1].equals(r[3]) && !r[2].equals(r[3]));
            // && binds tighter than ||, so a row passes with IMG "NO", or with "YES" and an IMGID
            // whose photo loads.
            assertTrue(r[0], r[5].equals("NO") || r[5].equals("YES") && photos.getQuestionPhoto(r[6]) != null);
        }
    }

    /** The games lower-case both, drop spaces, show 12 keys and need each letter among them. */
    private void checkWord(String[] r) {
        String word = r[0].toLowerCase().replace(" ", "");
        String letters = r[1].replaceAll("\\s", "").toLowerCase();
        // A word is letter groups separated by single spaces, at most 12 letters once the spaces
        // are dropped.
        assertTrue(r[0], r[0].matches("[A-Za-z]+( [A-Za-z]+)*") && word.length() <= 12);
        assertEquals(r[0], 12, letters.length());
        for (char ch : word.toCharArray()) {
            assertTrue(r[0] + " " + r[1], letters.indexOf(ch) >= 0);
            // Removing the first copy of each used letter makes a repeated letter need as many
            // keys. For example, "aab" fails on its second a if the 12 keys hold only one a. The
            // word is letters only, so the regex in replaceFirst matches each character literally.
            letters = letters.replaceFirst("" + ch, "");
        }
    }

    @Test
    public void questionPhotoIsLoadedById() {
        Bitmap photo = photos.getQuestionPhoto("1");
        assertNotNull(photo);
        assertEquals(120, photo.getWidth());
        // Id "0" loads no photo, so null is expected.
        assertNull(photos.getQuestionPhoto("0"));
    }
}
