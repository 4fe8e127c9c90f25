/*
 * Holds one user's progress and account state as a Realm-persisted record: coin and life counts, a
 * current level for each of five subjects, four flags, account identifiers, a timestamp and two
 * text fields. Realm stores each private field as a column, and callers read and write them only
 * through the plain getters and setters below, none of which checks its input. Setting a value on
 * a record that Realm already manages needs an open write transaction.
 */
package biz.soltafen.DrMedicalQuizLite.realmModels;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Extending RealmObject makes every non-static field persisted; no field carries a primary-key
 * annotation, so nothing in this class stops several such rows from being stored.
 */
public class RlmSettings extends RealmObject  {
    /**
     * In a newly built object the numeric fields start at zero and the booleans at false, since
     * Java defaults apply before any setter runs.
     */
    private int coins;
    private int lives;
    private int levelNowTerminology;
    private int levelNowEmbryology;
    private int levelNowMicrobiology;
    private int levelNowPhysiology;
    private int levelNowHistology;
    private int collections;
    private boolean isDone;
    private boolean isPremium;
    private boolean isHintPack;
    private boolean isPremiumDiscount;
    /**
     * Text and date fields start as null until set, and nothing here rejects null or empty values.
     */
    private String facebookID;
    private String username;
    private String parseUserID;
    private String parseUserLevelsRecID;
    private Date updatedTimeToParse;
    /**
     * Friends and achievements are each kept as one string rather than a Realm list, so any
     * structure inside them is up to the code that writes and reads them.
     */
    private String arrayfriends;
    private String arrayachievements;



    public int getCollections() {
        return collections;
    }

    public void setCollections(int collections) {
        this.collections = collections;
    }


    public int getCoins() {
        return coins;
    }

    /**
     * Any int is accepted, including negatives, so keeping coins within a sensible range falls to
     * callers.
     */
    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getLives() {
        return lives;
    }

    /**
     * Like coins, lives has no lower or upper bound enforced here.
     */
    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getLevelNowTerminology() {
        return levelNowTerminology;
    }

    public void setLevelNowTerminology(int levelNowTerminology) {
        this.levelNowTerminology = levelNowTerminology;
    }

    public int getLevelNowEmbryology() {
        return levelNowEmbryology;
    }

    public void setLevelNowEmbryology(int levelNowEmbryology) {
        this.levelNowEmbryology = levelNowEmbryology;
    }

    public int getLevelNowMicrobiology() {
        return levelNowMicrobiology;
    }

    public void setLevelNowMicrobiology(int levelNowMicrobiology) {
        this.levelNowMicrobiology = levelNowMicrobiology;
    }

    public int getLevelNowPhysiology() {
        return levelNowPhysiology;
    }

    public void setLevelNowPhysiology(int levelNowPhysiology) {
        this.levelNowPhysiology = levelNowPhysiology;
    }

    public int getLevelNowHistology() {
        return levelNowHistology;
    }

    public void setLevelNowHistology(int levelNowHistology) {
        this.levelNowHistology = levelNowHistology;
    }
    /**
     * The boolean getters drop any prefix while their setters add setIs before the name, so
     * setIsDone pairs with isDone.
     */
    public boolean isDone() {
        return isDone;
    }
    public boolean isPremium() {
        return isPremium;
    }
    public boolean isHintPack() {
        return isHintPack;
    }
    public boolean isPremiumDiscount() {
        return isPremiumDiscount;
    }
    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }
    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
    }
    public void setIsHintPack(boolean isHintPack) {
        this.isHintPack = isHintPack;
    }
    public void setIsPremiumDiscount(boolean isPremiumDiscount) {
        this.isPremiumDiscount = isPremiumDiscount;
    }


    public String getFacebookID() {
        return facebookID;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    public String getParseUserID() {
        return parseUserID;
    }

    public void setParseUserID(String parseUserID) {
        this.parseUserID = parseUserID;
    }

    public String getParseUserLevelsRecID() {
        return parseUserLevelsRecID;
    }

    public void setParseUserLevelsRecID(String parseUserLevelsRecID) {
        this.parseUserLevelsRecID = parseUserLevelsRecID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns the stored Date as held, or null when it was never set.
     */
    public Date getUpdatedTimeToParse() {
        return updatedTimeToParse;
    }

    public void setUpdatedTimeToParse(Date updatedTimeToParse) {
        this.updatedTimeToParse = updatedTimeToParse;
    }

    public String getArrayfriends() {
        return arrayfriends;
    }

    public void setArrayfriends(String arrayfriends) {
        this.arrayfriends = arrayfriends;
    }

    public String getArrayachievements() {
        return arrayachievements;
    }

    public void setArrayachievements(String arrayachievements) {
        this.arrayachievements = arrayachievements;
    }
}
