/*
 * Records a finished game's score through RealmCore and, when it beats the stored score, may
 * unlock the next level. It also sets a preference flag telling later code whether to animate that
 * unlock. Scores and the unlocked level are kept per game type in RealmCore. The flag lives in the
 * MEDICAL_PREFERENCES shared preferences.
 */
package biz.soltafen.DrMedicalQuizLite.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

public class HelperScoreManager
{

    private static final String TAG="Medical";

    // Score boundaries for stars
    private static final int kStar1Points = 110;
    private static final int kStar2Points = 155;
    private static final int kStar3Points = 190;

    // App user preferences
    private SharedPreferences sp;

    // Context
    Context context;

    RealmCore realmCore;

    public HelperScoreManager(Context context){
        this.context = context;
        realmCore = new RealmCore(context);
        // Same preferences file that the sound manager reads, so the animation flag and the sound
        // switch share one store.
        sp = context.getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
    }

    // Method for saving the score
    public void saveGameScore(int intNowLevel, int intgrandScore, int GameType){
        int previousScore = realmCore.getLevelsScoreForLevel(intNowLevel, GameType);
        Log.i(TAG,"previous score:" + previousScore + " Now Score:" + intgrandScore +" for level:" + intNowLevel);
        // Only a strictly higher score is saved; an equal or lower score leaves both the stored
        // score and the animation flag untouched.
        if(intgrandScore > previousScore) {
            realmCore.updateLevelsScoreForLevel(intNowLevel, intgrandScore, GameType);
            // Update settings for next level
            int settingsLevel = realmCore.getSettingsNowLevel(GameType);
            // Unlocks only when the improved level is the stored current level. For example,
            // beating level 5 while settings say 5 moves them to 6, but improving an earlier level
            // 3 only clears the flag.
            if (intNowLevel == settingsLevel) {
                Log.i(TAG, " New level saved: Level:" + intNowLevel + " from realm level: " + realmCore.getSettingsNowLevel(GameType));
                realmCore.updateSettingsLevelNow(intNowLevel + 1, GameType);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sp_animateNextLevel", true);
                editor.commit();
                Log.i(TAG,"sp for animation saved: " + sp.getBoolean("sp_animateNextLevel", false));
            } else {
                Log.i(TAG," Not new: " + intNowLevel);
                // Save just a pref flag for not animating next level
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("sp_animateNextLevel", false);
                editor.commit();
            }

        }
    }

    public void updateCoins(int amount){
        realmCore.updateSettingsCoins(amount);
    }



}
