/*
 * Seeds and then serves a local Realm store holding one settings row and five tables of per-level
 * progress rows, plus a few on/off flags in a private SharedPreferences file. initialSetup has to
 * run first: every other method reads the first settings row or looks a level up by rowid, and
 * those rows are created only there, with rowids 1 to 100 in each level table. Each accessor opens
 * a fresh Realm through the shared realm field, queries, copies the value into a local or a plain
 * list, and closes the instance before returning. Writes run inside begin/commit transaction
 * pairs, and an int GameType argument picks which level table or settings column is touched.
 */
package biz.soltafen.DrMedicalQuizLite.realmModels;

import android.content.Context;
import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps no database open between calls; because every method overwrites the realm field, two
 * overlapping calls on one instance would replace each other's handle.
 */
public class RealmCore {

    /**
     * Used both to open Realm instances and to reach the preferences file; set once by the
     * constructor.
     */
    public Context context;

    public RealmCore(Context context) {
        this.context = context;
    }

    private static final String TAG = "Medical";

    /**
     * Holds an open instance only while one of the methods below is running; each method assigns
     * it at the start and closes it before returning.
     */
    public Realm realm;

    /**
     * Assigned only in initialSetup, so it stays null until that method has run.
     */
    private SharedPreferences sp;

    /**
     * Performs the one-time seeding; it can be called on every start, because after the first run
     * it only reads a preferences flag and returns.
     */
    public void initialSetup() {
        sp = context.getSharedPreferences(
                "MEDICAL_PREFERENCES", Context.MODE_PRIVATE);

        // getBoolean yields the default false when the key has never been written, which is what
        // makes the first launch run the seed.
        Boolean initial_realmDone = sp.getBoolean("sp_initial_RealmDone", false);

        if (!initial_realmDone) {

            // The Realm is opened only on the first run; later calls never touch the database.
            realm = Realm.getInstance(context);

            long localtime = System.currentTimeMillis();
            // Backdate the last sync time so the first sync is not skipped
            final long backdateTime = 9950000000L;
            localtime = localtime - backdateTime;

            // 9,950,000,000 ms is 9,950,000 s, about 115.2 days, so the seeded date lies roughly
            // 115 days before the moment setup ran.
            Date localDate = new Date(localtime);


            // All rows below are created in one transaction, so the whole seed becomes visible
            // together on commit.
            realm.beginTransaction();

            // This is the only place a settings row is created; every getter and updater below
            // reads or edits the first one findFirst returns.
            RlmSettings newSettings = realm.createObject(RlmSettings.class);

            // Starting values: 450 coins and 3 lives, with the current level of every category set
            // to 1.
            newSettings.setCoins(450);
            newSettings.setLives(3);
            newSettings.setLevelNowTerminology(1);
            newSettings.setLevelNowHistology(1);
            newSettings.setLevelNowMicrobiology(1);
            newSettings.setLevelNowPhysiology(1);
            newSettings.setLevelNowEmbryology(1);
            newSettings.setCollections(0);
            newSettings.setIsDone(false);
            newSettings.setIsHintPack(false);
            newSettings.setIsPremium(false);
            newSettings.setIsPremiumDiscount(false);
            // getSettingsLocalUpdateTime returns this date until updateSettingsUpdateTime replaces
            // it.
            newSettings.setUpdatedTimeToParse(localDate);

            // The text "0" fills the identifiers and the username until the updateSettings methods
            // below store real values.
            newSettings.setParseUserID("0");
            newSettings.setParseUserLevelsRecID("0");
            newSettings.setFacebookID("0");
            newSettings.setUsername("0");

            boolean boolStatus;

            // Fixes the number of levels: each of the five tables gets exactly this many rows,
            // rowid 1 to loopVal.
            int loopVal = 100;

            for (int i = 0; i < loopVal; i++) {

                RlmLevelsMicrobiology quizLevel = realm.createObject(RlmLevelsMicrobiology.class);
                quizLevel.setStars(0);
                quizLevel.setScore(0);
                // Only the first pass sets status true, so level 1 starts true in all five tables
                // and levels 2 to 100 start false; the same value is reused for the four tables
                // below.
                if (i == 0) {
                    boolStatus = true;
                } else {
                    boolStatus = false;
                }
                quizLevel.setStatus(boolStatus);
                // rowid is 1-based: i runs 0 to 99, giving rowids 1 to 100, the numbering every
                // lookup by rowid in this class expects.
                quizLevel.setRowid(i + 1);
                quizLevel.setMessages("0");

                // The same row pattern repeats for the remaining four tables, so each table has
                // one row for every rowid.
                RlmLevelsTerminology anagramLevel = realm.createObject(RlmLevelsTerminology.class);
                anagramLevel.setStars(0);
                anagramLevel.setScore(0);
                anagramLevel.setStatus(boolStatus);
                anagramLevel.setRowid(i + 1);
                anagramLevel.setMessages("0");

                RlmLevelsEmbryology photoLevel = realm.createObject(RlmLevelsEmbryology.class);
                photoLevel.setStars(0);
                photoLevel.setScore(0);
                photoLevel.setStatus(boolStatus);
                photoLevel.setRowid(i + 1);
                photoLevel.setMessages("0");

                RlmLevelsHistology histologyLevel = realm.createObject(RlmLevelsHistology.class);
                histologyLevel.setStars(0);
                histologyLevel.setScore(0);
                histologyLevel.setStatus(boolStatus);
                histologyLevel.setRowid(i + 1);
                histologyLevel.setMessages("0");

                RlmLevelsPhysiology twisterLevel = realm.createObject(RlmLevelsPhysiology.class);
                twisterLevel.setStars(0);
                twisterLevel.setScore(0);
                twisterLevel.setStatus(boolStatus);
                twisterLevel.setRowid(i + 1);
                twisterLevel.setMessages("0");


            }

            // The commit writes the single settings row and 500 level rows, five tables times 100.
            realm.commitTransaction();

            realm.close();

            // The flag is written only after the commit, so setup is marked done once the rows
            // exist.
            SharedPreferences.Editor e = sp.edit();
            e.putBoolean("sp_initial_RealmDone", true);
            // Music, sound effects and notifications all start enabled.
            e.putBoolean("sp_Sounds_Music", true);
            e.putBoolean("sp_Sounds_SFX", true);
            e.putBoolean("sp_Notifications", true);

            // commit() writes the preferences synchronously and returns only after the write has
            // finished, unlike apply().
            e.commit();
        }


    }

    /**
     * Replaces the stored username; like every updater below it edits whatever findFirst returns,
     * so it relies on initialSetup having created the settings row.
     */
    public void updateSettingsName(String strName) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        // The query runs before the transaction begins; only the setter has to be inside the write
        // transaction, as Realm requires for changes to a managed object.
        realm.beginTransaction();
        rlmSettings.setUsername(strName);
        realm.commitTransaction();


        realm.close();
    }


    /**
     * Stores the Facebook identifier string as given, replacing the "0" placeholder.
     */
    public void updateSettingsFBID(String strFBID) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setFacebookID(strFBID);
        realm.commitTransaction();


        realm.close();
    }

    /**
     * Writes the ParseUserID column of the settings row.
     */
    public void updateSettingsParseID(String strParseID) {
        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setParseUserID(strParseID);
        realm.commitTransaction();


        realm.close();

    }

    /**
     * Writes the ParseUserLevelsRecID column, a separate value from the one set by
     * updateSettingsParseID.
     */
    public void updateSettingsParseRecID(String strParseRecID) {
        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setParseUserLevelsRecID(strParseRecID);
        realm.commitTransaction();


        realm.close();

    }


    /**
     * Overwrites the coin balance with an absolute value, not a delta; to add coins a caller reads
     * getSettingsCoins first and writes the new total, e.g. 450 + 50 is written as 500.
     */
    public void updateSettingsCoins(int intCoins) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setCoins(intCoins);
        realm.commitTransaction();


        realm.close();

    }


    /**
     * Same absolute-overwrite rule for lives: the argument becomes the new count.
     */
    public void updateSettingsLives(int intLives) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setLives(intLives);
        realm.commitTransaction();


        realm.close();

    }

    /**
     * Numbering here is 1 Terminology, 2 Embryology, 3 Microbiology, 4 Physiology, 5 Histology, so
     * 1 and 3 are swapped compared with the level-table methods below. Any other value commits a
     * transaction that changes nothing.
     */
    public void updateSettingsLevelNow(int intLevelNow, int GameType) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();

        // The checks are separate ifs rather than else-if, but the values are distinct, so at most
        // one setter runs.
        if (GameType == 1) {
            rlmSettings.setLevelNowTerminology(intLevelNow);
        }
        if (GameType == 2) {
            rlmSettings.setLevelNowEmbryology(intLevelNow);
        }

        if (GameType == 3) {
            rlmSettings.setLevelNowMicrobiology(intLevelNow);
        }
        if (GameType == 4) {
            rlmSettings.setLevelNowPhysiology(intLevelNow);
        }
        if (GameType == 5) {
            rlmSettings.setLevelNowHistology(intLevelNow);
        }
        realm.commitTransaction();


        realm.close();

    }


    /**
     * Overwrites the collections count, seeded as 0, with the given value.
     */
    public void updateSettingsCollections(int intCollects) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setCollections(intCollects);
        realm.commitTransaction();


        realm.close();

    }


    /**
     * Stores the given date as the last update time that getSettingsLocalUpdateTime returns.
     */
    public void updateSettingsUpdateTime(Date dateUpdateTime) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setUpdatedTimeToParse(dateUpdateTime);
        realm.commitTransaction();


        realm.close();

    }


    /**
     * Sets only the isPremium flag; the discount and hint flags are left as they are.
     */
    public void updateSettingsPremium(boolean isPremium) {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        realm.beginTransaction();
        rlmSettings.setIsPremium(isPremium);
        realm.commitTransaction();


        realm.close();

    }

    /**
     * Returns the date from the settings row; before any update it is the backdated seed date
     * written by initialSetup.
     */
    public Date getSettingsLocalUpdateTime() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        // The value is copied out before close, because fields of a managed Realm object cannot be
        // read once its Realm is closed; the other getters follow the same order.
        Date dateTmp = rlmSettings.getUpdatedTimeToParse();
        realm.close();

        return dateTmp;

    }

    /**
     * Returns "0" until updateSettingsFBID stores a real value.
     */
    public String getSettingsFBID() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();

        String strTmp = rlmSettings.getFacebookID();
        realm.close();

        return strTmp;

    }

    /**
     * Reads ParseUserID with the same pattern; "0" until updateSettingsParseID writes it.
     */
    public String getSettingsParseID() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        String strTmp = rlmSettings.getParseUserID();
        realm.close();

        return strTmp;
    }

    /**
     * Reads ParseUserLevelsRecID; "0" until updateSettingsParseRecID writes it.
     */
    public String getSettingsParseRecID() {
        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        String strTmp = rlmSettings.getParseUserLevelsRecID();
        realm.close();

        return strTmp;
    }

    /**
     * Uses the same GameType numbering as updateSettingsLevelNow, so a value written there is read
     * back here for the same type: updateSettingsLevelNow(7, 3) followed by getSettingsNowLevel(3)
     * returns 7 from the Microbiology column.
     */
    public int getSettingsNowLevel(int GameType) {

        realm = Realm.getInstance(context);


        int intTmpNowLevel;

        // Every branch closes the Realm itself after reading, so each path through the chain
        // closes it exactly once.
        if (GameType == 1) {
            RlmSettings rlmSettings =
                    realm.where(RlmSettings.class).findFirst();

            intTmpNowLevel = rlmSettings.getLevelNowTerminology();
            realm.close();
        } else if (GameType == 2) {
            RlmSettings rlmSettings =
                    realm.where(RlmSettings.class).findFirst();

            intTmpNowLevel = rlmSettings.getLevelNowEmbryology();
            realm.close();
        } else if (GameType == 3) {
            RlmSettings rlmSettings =
                    realm.where(RlmSettings.class).findFirst();

            intTmpNowLevel = rlmSettings.getLevelNowMicrobiology();
            realm.close();
        } else if (GameType == 4) {
            RlmSettings rlmSettings =
                    realm.where(RlmSettings.class).findFirst();

            intTmpNowLevel = rlmSettings.getLevelNowPhysiology();
            realm.close();
        } else if (GameType == 5) {
            RlmSettings rlmSettings =
                    realm.where(RlmSettings.class).findFirst();

            intTmpNowLevel = rlmSettings.getLevelNowHistology();
            realm.close();
        } else {
            // An unknown GameType skips the query and returns 0, a value no seeded level number
            // takes, since every category starts at 1.
            intTmpNowLevel = 0;
            realm.close();
        }


        return intTmpNowLevel;
    }

    /**
     * Returns the stored coin total, 450 right after setup unless changed.
     */
    public int getSettingsCoins() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        int intTmp = rlmSettings.getCoins();
        realm.close();

        return intTmp;
    }

    /**
     * Returns the collections count, seeded as 0.
     */
    public int getSettingsCollections() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        int intTmp = rlmSettings.getCollections();
        realm.close();

        return intTmp;
    }

    /**
     * Returns "0" until updateSettingsName stores a name.
     */
    public String getSettingsLocalUserName() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        String strTmp = rlmSettings.getUsername();
        realm.close();

        return strTmp;
    }

    /**
     * Returns the lives count, seeded as 3.
     */
    public int getSettingsLives() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        int intTmp = rlmSettings.getLives();
        realm.close();

        return intTmp;
    }

    /**
     * Reads isPremium, false right after setup.
     */
    public boolean getSettingsPremium() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        boolean istemp = rlmSettings.isPremium();
        realm.close();

        return istemp;
    }

    /**
     * Reads the discount flag; within this class only initialSetup writes it, as false.
     */
    public boolean getSettingsPremiumDiscount() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        boolean istemp = rlmSettings.isPremiumDiscount();
        realm.close();

        return istemp;
    }

    /**
     * Reads the hint-pack flag, seeded as false in initialSetup.
     */
    public boolean getSettingsHint() {

        realm = Realm.getInstance(context);
        RlmSettings rlmSettings =
                realm.where(RlmSettings.class).findFirst();
        boolean istemp = rlmSettings.isHintPack();
        realm.close();

        return istemp;
    }


    /**
     * Collects the messages column of the Microbiology level table into a plain list whose strings
     * stay usable after the Realm closes; right after setup it holds 100 entries, each "0".
     */
    public ArrayList getLevelsQuizMsgArray() {

        realm = Realm.getInstance(context);

//Quiz
        RealmResults<RlmLevelsMicrobiology> resultLevels =
                realm.where(RlmLevelsMicrobiology.class).findAll();
        // Orders the results by rowid, so with rowids 1 to 100 entry i of the list belongs to the
        // level with rowid i + 1.
        resultLevels.sort("rowid");

        ArrayList<String> arrayList = new ArrayList<String>();

        for (int i = 0; i < resultLevels.size(); i++) {
            // Each message string is copied while the Realm is still open; the list would
            // otherwise hold nothing readable after close.
            arrayList.add(resultLevels.get(i).getMessages());
        }

        realm.close();

        return arrayList;

    }

    /**
     * Here game type 1 is Microbiology, 2 Embryology, 3 Terminology, 4 Physiology and 5
     * Histology. Any other value returns 0.
     */
    public int getLevelsScoreForLevel(int LevelNo, int GameType) {

        realm = Realm.getInstance(context);

        int intTempScore;

        // The row for LevelNo has to exist, and only rowids 1 to 100 are seeded. Example:
        // getLevelsScoreForLevel(4, 3) returns the score of the Terminology row with rowid 4, 0
        // until a score is written.
        if (GameType == 1) {
            RlmLevelsMicrobiology RlmLevels =
                    realm.where(RlmLevelsMicrobiology.class).
                            equalTo("rowid", LevelNo).findFirst();

            intTempScore = RlmLevels.getScore();
            realm.close();
        } else if (GameType == 2) {
            RlmLevelsEmbryology RlmLevels =
                    realm.where(RlmLevelsEmbryology.class).
                            equalTo("rowid", LevelNo).findFirst();

            intTempScore = RlmLevels.getScore();
            realm.close();
        } else if (GameType == 3) {
            RlmLevelsTerminology RlmLevels =
                    realm.where(RlmLevelsTerminology.class).
                            equalTo("rowid", LevelNo).findFirst();
            intTempScore = RlmLevels.getScore();
            realm.close();
        } else if (GameType == 4) {
            RlmLevelsPhysiology RlmLevels =
                    realm.where(RlmLevelsPhysiology.class).
                            equalTo("rowid", LevelNo).findFirst();
            intTempScore = RlmLevels.getScore();
            realm.close();
        } else if (GameType == 5) {
            RlmLevelsHistology RlmLevels =
                    realm.where(RlmLevelsHistology.class).
                            equalTo("rowid", LevelNo).findFirst();
            intTempScore = RlmLevels.getScore();
            realm.close();
        } else {
            intTempScore = 0;
            realm.close();
        }


        return intTempScore;
    }

    /**
     * The numbered helpers total the whole score column of one table, following
     * getLevelsScoreForLevel's numbering; the suffix is a game type, so this one sums
     * Microbiology, type 1, not level 1.
     */
    public int getLevelsScoreForLevel1() {

        realm = Realm.getInstance(context);

        int intTempScore;

        RealmResults<RlmLevelsMicrobiology> resultLevels =
                realm.where(RlmLevelsMicrobiology.class).findAll();

        // sum returns a Number over all rows and intValue narrows it to int. With scores 120 and
        // 80 in two rows and 0 in the other 98, the result is 200; right after setup it is 0.
        intTempScore = resultLevels.sum("score").intValue();


        realm.close();


        return intTempScore;
    }

    /**
     * Totals the Embryology table, game type 2, with the same sum and narrowing as above.
     */
    public int getLevelsScoreForLevel2() {

        realm = Realm.getInstance(context);

        int intTempScore;

        RealmResults<RlmLevelsEmbryology> resultLevels =
                realm.where(RlmLevelsEmbryology.class).findAll();

        intTempScore = resultLevels.sum("score").intValue();


        realm.close();


        return intTempScore;
    }


    /**
     * Totals the Terminology table, game type 3.
     */
    public int getLevelsScoreForLevel3() {

        realm = Realm.getInstance(context);

        int intTempScore;

        RealmResults<RlmLevelsTerminology> resultLevels =
                realm.where(RlmLevelsTerminology.class).findAll();

        intTempScore = resultLevels.sum("score").intValue();


        realm.close();


        return intTempScore;
    }


    /**
     * Totals the Physiology table, game type 4.
     */
    public int getLevelsScoreForLevel4() {

        realm = Realm.getInstance(context);

        int intTempScore;

        RealmResults<RlmLevelsPhysiology> resultLevels =
                realm.where(RlmLevelsPhysiology.class).findAll();

        intTempScore = resultLevels.sum("score").intValue();


        realm.close();


        return intTempScore;
    }


    /**
     * Sums RlmLevelsHistology, the table of game type 5.
     */
    public int getLevelsScoreForLevel5() {

        realm = Realm.getInstance(context);

        int intTempScore;

        RealmResults<RlmLevelsHistology> resultLevels =
                realm.where(RlmLevelsHistology.class).findAll();

        // Every row counts toward the total, whether its status is true or false.
        intTempScore = resultLevels.sum("score").intValue();


        realm.close();


        return intTempScore;
    }


    /**
     * Uses the same game type mapping as getLevelsScoreForLevel, without Histology. Any other value
     * returns false.
     */
    public boolean getLevelsStatusForLevel(int LevelNo, int GameType) {

        realm = Realm.getInstance(context);

        boolean boolStatus;

        // The looked-up row has to exist; only rowids 1 to 100 are seeded. Right after setup this
        // returns true for LevelNo 1 and false for 2 to 100 in every table.
        if (GameType == 1) {
            RlmLevelsMicrobiology RlmLevels =
                    realm.where(RlmLevelsMicrobiology.class).
                            equalTo("rowid", LevelNo).findFirst();
            boolStatus = RlmLevels.isStatus();
            realm.close();
        } else if (GameType == 2) {
            RlmLevelsEmbryology RlmLevels =
                    realm.where(RlmLevelsEmbryology.class).
                            equalTo("rowid", LevelNo).findFirst();
            boolStatus = RlmLevels.isStatus();
            realm.close();
        } else if (GameType == 3) {
            RlmLevelsTerminology RlmLevels =
                    realm.where(RlmLevelsTerminology.class).
                            equalTo("rowid", LevelNo).findFirst();
            boolStatus = RlmLevels.isStatus();
            realm.close();
        } else if (GameType == 4) {
            RlmLevelsPhysiology RlmLevels =
                    realm.where(RlmLevelsPhysiology.class).
                            equalTo("rowid", LevelNo).findFirst();
            boolStatus = RlmLevels.isStatus();
            realm.close();
        } else {
            boolStatus = false;
            realm.close();
        }


        return boolStatus;
    }

    /**
     * Uses the same game type mapping as getLevelsScoreForLevel, without Histology. Any other value
     * returns 0 stars.
     */
    public int getLevelsStarsForLevel(int LevelNo, int GameType) {

        realm = Realm.getInstance(context);

        int intStars;

        // Stars start at 0 in every seeded row, so this returns 0 until updateLevelsStarsForLevel
        // writes a value.
        if (GameType == 1) {
            RlmLevelsMicrobiology RlmLevels =
                    realm.where(RlmLevelsMicrobiology.class).
                            equalTo("rowid", LevelNo).findFirst();
            intStars = RlmLevels.getStars();
            realm.close();
        } else if (GameType == 2) {
            RlmLevelsEmbryology RlmLevels =
                    realm.where(RlmLevelsEmbryology.class).
                            equalTo("rowid", LevelNo).findFirst();
            intStars = RlmLevels.getStars();
            realm.close();
        } else if (GameType == 3) {
            RlmLevelsTerminology RlmLevels =
                    realm.where(RlmLevelsTerminology.class).
                            equalTo("rowid", LevelNo).findFirst();
            intStars = RlmLevels.getStars();
            realm.close();
        } else if (GameType == 4) {
            RlmLevelsPhysiology RlmLevels =
                    realm.where(RlmLevelsPhysiology.class).
                            equalTo("rowid", LevelNo).findFirst();
            intStars = RlmLevels.getStars();
            realm.close();
        } else {
            intStars = 0;
            realm.close();
        }

        return intStars;

    }


    /**
     * Stores an absolute star count for one level, using the level-table numbering: 1
     * Microbiology, 2 Embryology, 3 Terminology, 4 Physiology. No branch handles 5, so stars are
     * not written for Histology here; any unmatched type only opens and closes the Realm.
     */
    public void updateLevelsStarsForLevel(int LevelNo, int WithStars, int GameType) {

        realm = Realm.getInstance(context);
        // Separate ifs, but the values are distinct, so at most one branch runs, and each matching
        // branch commits and closes on its own.
        if (GameType == 1) {
            RlmLevelsMicrobiology RlmLevels =
                    realm.where(RlmLevelsMicrobiology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStars(WithStars);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 2) {
            RlmLevelsEmbryology RlmLevels =
                    realm.where(RlmLevelsEmbryology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStars(WithStars);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 3) {
            RlmLevelsTerminology RlmLevels =
                    realm.where(RlmLevelsTerminology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStars(WithStars);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 4) {
            RlmLevelsPhysiology RlmLevels =
                    realm.where(RlmLevelsPhysiology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStars(WithStars);
            realm.commitTransaction();
            realm.close();
        }


        realm.close();
    }


    /**
     * Uses the same game type mapping as updateLevelsStarsForLevel, and 5 for Histology. Any other
     * value writes nothing.
     */
    public void updateLevelsScoreForLevel(int LevelNo, int WithScore, int GameType) {

        // Example: updateLevelsScoreForLevel(12, 350, 5) sets score 350 on the Histology row with
        // rowid 12, which raises getLevelsScoreForLevel5 by 350 minus that row's previous score.
        realm = Realm.getInstance(context);

        if (GameType == 1) {
            RlmLevelsMicrobiology RlmLevels =
                    realm.where(RlmLevelsMicrobiology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setScore(WithScore);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 2) {
            RlmLevelsEmbryology RlmLevels =
                    realm.where(RlmLevelsEmbryology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setScore(WithScore);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 3) {
            RlmLevelsTerminology RlmLevels =
                    realm.where(RlmLevelsTerminology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setScore(WithScore);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 4) {
            RlmLevelsPhysiology RlmLevels =
                    realm.where(RlmLevelsPhysiology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setScore(WithScore);
            realm.commitTransaction();
            realm.close();

        }

        if (GameType == 5) {
            RlmLevelsHistology RlmLevels =
                    realm.where(RlmLevelsHistology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setScore(WithScore);
            realm.commitTransaction();
            realm.close();
        }

    }

    /**
     * Sets a level's status, e.g. updateLevelsStatusForLevel(2, true, 1) marks the Microbiology
     * row with rowid 2 true, so getLevelsStatusForLevel(2, 1) then returns true. Types 1 to 4
     * follow the numbering of updateLevelsStarsForLevel; 5 and any other value write nothing.
     */
    public void updateLevelsStatusForLevel(int LevelNo, boolean withStatus, int GameType) {

        realm = Realm.getInstance(context);
        if (GameType == 1) {
            RlmLevelsMicrobiology RlmLevels =
                    realm.where(RlmLevelsMicrobiology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStatus(withStatus);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 2) {
            RlmLevelsEmbryology RlmLevels =
                    realm.where(RlmLevelsEmbryology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStatus(withStatus);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 3) {
            RlmLevelsTerminology RlmLevels =
                    realm.where(RlmLevelsTerminology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStatus(withStatus);
            realm.commitTransaction();
            realm.close();
        }

        if (GameType == 4) {
            RlmLevelsPhysiology RlmLevels =
                    realm.where(RlmLevelsPhysiology.class).
                            equalTo("rowid", LevelNo).findFirst();

            realm.beginTransaction();
            RlmLevels.setStatus(withStatus);
            realm.commitTransaction();
            realm.close();
        }


        realm.close();
    }

}
