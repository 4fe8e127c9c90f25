package biz.soltafen.DrMedicalQuizLite.realmModels;

import io.realm.RealmObject;

/** One level row of game type 1 (Terminology), looked up by its rowid. */
public class RlmLevelsMicrobiology extends RealmObject {
    /**
     * Realm stores each field as a column. Renaming, retyping or adding one changes the schema,
     * and existing stores then need a migration.
     */
    private int stars;
    private int score;
    private boolean status;
    private int rowid;
    private String messages;

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getRowid() {
        return rowid;
    }

    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }
}
