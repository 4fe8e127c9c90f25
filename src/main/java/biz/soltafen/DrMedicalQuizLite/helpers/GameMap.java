/*
 * Translates a level number from 1 to 100 into a game type string and a per-type level index, both
 * fixed once in the constructor and read back through the two getters. For levels 1 to 80 the
 * index counts how many times that game type has appeared so far, so each type runs 1, 2, 3
 * without gaps: segueGame0 reaches 33, segueGame1 13, segueGame2 23 and segueGame3 11, which add
 * up to 80. Levels 81 to 100 all give segueGame0 with index 0. Any other level leaves both fields
 * at their defaults.
 */
package biz.soltafen.DrMedicalQuizLite.helpers;

/**
 * Distributes game type and map for the games
 */

public class GameMap {
    /**
     * Holds one of segueGame0 to segueGame3 after a constructor call with 1 to 100; for any other
     * level it stays null.
     */
    private String gameType;
    /**
     * Position of this level within its own game type's sequence, counting from 1. It is 0 for
     * levels 81 to 100, and also for any level outside 1 to 100, because then the int default is
     * never overwritten.
     */
    private int dblevel;

    /**
     * Each case sets both fields and breaks. The table is kept by hand, so moving or inserting a
     * level means renumbering every later dblevel of the same game type to keep that type's
     * sequence gapless. Nothing is validated and no exception is thrown for out-of-range input.
     */
    public GameMap(int level){
        switch (level) {
            // Levels 1 to 4 bring in each of the four game types once, in order, so each type
            // starts its index at 1 here.
            case 1:
                this.gameType = "segueGame0";
                this.dblevel = 1;
                break;
            case 2:
                this.gameType = "segueGame1";
                this.dblevel = 1;
                break;
            case 3:
                this.gameType = "segueGame2";
                this.dblevel = 1;
                break;
            case 4:
                this.gameType = "segueGame3";
                this.dblevel = 1;
                break;
            // Worked example: level 5 is the second segueGame0 level after level 1, so its index
            // is 2. Level 6 below is the second segueGame2 level after level 3, and level 7 the
            // second segueGame1 level after level 2, so both also get 2.
            case 5:
                this.gameType = "segueGame0";
                this.dblevel = 2;
                break;
            case 6:
                this.gameType = "segueGame2";
                this.dblevel = 2;
                break;
            case 7:
                this.gameType = "segueGame1";
                this.dblevel = 2;
                break;
            case 8:
                this.gameType = "segueGame0";
                this.dblevel = 3;
                break;
            // segueGame2 already appeared at levels 3 and 6, so level 9 is its third occurrence
            // and gets index 3.
            case 9:
                this.gameType = "segueGame2";
                this.dblevel = 3;
                break;
            case 10:
                this.gameType = "segueGame0";
                this.dblevel = 4;
                break;
            case 11:
                this.gameType = "segueGame1";
                this.dblevel = 3;
                break;
            case 12:
                this.gameType = "segueGame2";
                this.dblevel = 4;
                break;
            case 13:
                this.gameType = "segueGame0";
                this.dblevel = 5;
                break;
            case 14:
                this.gameType = "segueGame2";
                this.dblevel = 5;
                break;
            case 15:
                this.gameType = "segueGame0";
                this.dblevel = 6;
                break;
            // segueGame3 appears only for the second time at level 16, after level 4, so its index
            // is 2 even though eleven levels lie between.
            case 16:
                this.gameType = "segueGame3";
                this.dblevel = 2;
                break;
            case 17:
                this.gameType = "segueGame0";
                this.dblevel = 7;
                break;
            case 18:
                this.gameType = "segueGame2";
                this.dblevel = 6;
                break;
            case 19:
                this.gameType = "segueGame0";
                this.dblevel = 8;
                break;
            // segueGame1 reaches index 4 here, following its earlier levels 2, 7 and 11.
            case 20:
                this.gameType = "segueGame1";
                this.dblevel = 4;
                break;
            case 21:
                this.gameType = "segueGame0";
                this.dblevel = 9;
                break;
            case 22:
                this.gameType = "segueGame2";
                this.dblevel = 7;
                break;
            case 23:
                this.gameType = "segueGame3";
                this.dblevel = 3;
                break;
            case 24:
                this.gameType = "segueGame0";
                this.dblevel = 10;
                break;
            // segueGame3 levels 23 and 25 are only two apart and take the consecutive indexes 3
            // and 4.
            case 25:
                this.gameType = "segueGame3";
                this.dblevel = 4;
                break;
            case 26:
                this.gameType = "segueGame2";
                this.dblevel = 8;
                break;
            case 27:
                this.gameType = "segueGame0";
                this.dblevel = 11;
                break;
            case 28:
                this.gameType = "segueGame1";
                this.dblevel = 5;
                break;
            case 29:
                this.gameType = "segueGame2";
                this.dblevel = 9;
                break;
            case 30:
                this.gameType = "segueGame0";
                this.dblevel = 12;
                break;
            case 31:
                this.gameType = "segueGame3";
                this.dblevel = 5;
                break;
            case 32:
                this.gameType = "segueGame2";
                this.dblevel = 10;
                break;
            case 33:
                this.gameType = "segueGame0";
                this.dblevel = 13;
                break;
            case 34:
                this.gameType = "segueGame1";
                this.dblevel = 6;
                break;
            case 35:
                this.gameType = "segueGame2";
                this.dblevel = 11;
                break;
            case 36:
                this.gameType = "segueGame0";
                this.dblevel = 14;
                break;
            case 37:
                this.gameType = "segueGame1";
                this.dblevel = 7;
                break;
            case 38:
                this.gameType = "segueGame0";
                this.dblevel = 15;
                break;
            case 39:
                this.gameType = "segueGame2";
                this.dblevel = 12;
                break;
            case 40:
                this.gameType = "segueGame0";
                this.dblevel = 16;
                break;
            case 41:
                this.gameType = "segueGame3";
                this.dblevel = 6;
                break;
            case 42:
                this.gameType = "segueGame0";
                this.dblevel = 17;
                break;
            case 43:
                this.gameType = "segueGame2";
                this.dblevel = 13;
                break;
            case 44:
                this.gameType = "segueGame0";
                this.dblevel = 18;
                break;
            case 45:
                this.gameType = "segueGame1";
                this.dblevel = 8;
                break;
            case 46:
                this.gameType = "segueGame0";
                this.dblevel = 19;
                break;
            case 47:
                this.gameType = "segueGame2";
                this.dblevel = 14;
                break;
            case 48:
                this.gameType = "segueGame1";
                this.dblevel = 9;
                break;
            case 49:
                this.gameType = "segueGame0";
                this.dblevel = 20;
                break;
            case 50:
                this.gameType = "segueGame2";
                this.dblevel = 15;
                break;
            case 51:
                this.gameType = "segueGame3";
                this.dblevel = 7;
                break;
            case 52:
                this.gameType = "segueGame0";
                this.dblevel = 21;
                break;
            case 53:
                this.gameType = "segueGame2";
                this.dblevel = 16;
                break;
            case 54:
                this.gameType = "segueGame1";
                this.dblevel = 10;
                break;
            case 55:
                this.gameType = "segueGame0";
                this.dblevel = 22;
                break;
            case 56:
                this.gameType = "segueGame2";
                this.dblevel = 17;
                break;
            case 57:
                this.gameType = "segueGame0";
                this.dblevel = 23;
                break;
            case 58:
                this.gameType = "segueGame3";
                this.dblevel = 8;
                break;
            case 59:
                this.gameType = "segueGame0";
                this.dblevel = 24;
                break;
            case 60:
                this.gameType = "segueGame2";
                this.dblevel = 18;
                break;
            case 61:
                this.gameType = "segueGame0";
                this.dblevel = 25;
                break;
            case 62:
                this.gameType = "segueGame1";
                this.dblevel = 11;
                break;
            case 63:
                this.gameType = "segueGame0";
                this.dblevel = 26;
                break;
            case 64:
                this.gameType = "segueGame2";
                this.dblevel = 19;
                break;
            case 65:
                this.gameType = "segueGame0";
                this.dblevel = 27;
                break;
            case 66:
                this.gameType = "segueGame1";
                this.dblevel = 12;
                break;
            case 67:
                this.gameType = "segueGame3";
                this.dblevel = 9;
                break;
            case 68:
                this.gameType = "segueGame0";
                this.dblevel = 28;
                break;
            case 69:
                this.gameType = "segueGame2";
                this.dblevel = 20;
                break;
            case 70:
                this.gameType = "segueGame0";
                this.dblevel = 29;
                break;
            case 71:
                this.gameType = "segueGame3";
                this.dblevel = 10;
                break;
            case 72:
                this.gameType = "segueGame0";
                this.dblevel = 30;
                break;
            case 73:
                this.gameType = "segueGame2";
                this.dblevel = 21;
                break;
            case 74:
                this.gameType = "segueGame1";
                this.dblevel = 13;
                break;
            case 75:
                this.gameType = "segueGame0";
                this.dblevel = 31;
                break;
            case 76:
                this.gameType = "segueGame2";
                this.dblevel = 22;
                break;
            case 77:
                this.gameType = "segueGame0";
                this.dblevel = 32;
                break;
            case 78:
                this.gameType = "segueGame3";
                this.dblevel = 11;
                break;
            case 79:
                this.gameType = "segueGame2";
                this.dblevel = 23;
                break;
            // Last level with a nonzero index: level 80 is the 33rd segueGame0 level, the highest
            // index any type reaches.
            case 80:
                this.gameType = "segueGame0";
                this.dblevel = 33;
                break;
            // Levels 81 to 100 all share segueGame0 with index 0 rather than continuing
            // segueGame0's count at 34. No level from 1 to 80 gives index 0, so the index alone
            // tells these levels apart from the earlier ones.
            case 81:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 82:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 83:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 84:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 85:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 86:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 87:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 88:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 89:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 90:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 91:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 92:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 93:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 94:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 95:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 96:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 97:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 98:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 99:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            case 100:
                this.gameType = "segueGame0";
                this.dblevel = 0;
                break;
            // Any level below 1 or above 100 lands here and changes nothing. For example, new
            // GameMap(0) or new GameMap(101) gives a null game type and index 0.
            default:
                break;
        }
    }

    /**
     * Returns null when the constructor's level was outside 1 to 100, so callers that pass the
     * result on must expect that.
     */
    public String getGameType() {
        return this.gameType;
    }
    /**
     * Returns 0 both for levels 81 to 100 and for out-of-range levels; a null getGameType is what
     * separates the second case from the first.
     */
    public int getDBlevel(){
        return this.dblevel;
    }
}
