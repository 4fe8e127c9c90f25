/*
 * Plays short sound effects from three separate SoundPool groups: general effects, piano and
 * reveal notes, and win or lose sounds. Each group is loaded on its own background thread and
 * looked up by a small integer key in an ArrayMap. Each play method maps a name or number to a key
 * and does nothing when the sp_Sounds_Music preference is off. On first use a play method only
 * starts loading, so the first request is silent. shutdownSoundPool releases the pools and drops
 * the maps, after which the next play call reloads its group.
 */
package biz.soltafen.DrMedicalQuizLite.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import biz.soltafen.DrMedicalQuizLite.R;

public class HelperSimpleSoundsManager {

    private static final String TAG = "Medical";

    // Context
    Context context;

    // App user preferences
    private SharedPreferences sp;

    // Sound pools
    SoundPool soundPoolGeneral;
    SoundPool soundPoolPiano;

    SoundPool soundPoolCompleteFail;

    // Collections with sound files
    private ArrayMap<Integer, Integer> pianoSoundFiles;
    /**
     * Keys 1 to 5 match the numbers playSFX picks for correct, wrong, coins, nocoins and tick;
     * values are the sample IDs returned by SoundPool.load.
     */
    private ArrayMap<Integer, Integer> GeneralSPXFiles;
    private ArrayMap<Integer, Integer> COmpFailSPXFiles;

    public HelperSimpleSoundsManager(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Builds the pool and fills the map on a new thread and returns at once. The map is created
     * before it is filled, so a playSFX call in that window can find no entry for its key and
     * plays nothing.
     */
    public void initializeGeneralSounds() {
        Thread streamThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With sounds switched off no pool is built and the map stays null, so a later
                // play call made with sounds back on starts loading again.
                if(sp.getBoolean("sp_Sounds_Music", true)){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        SoundPool.Builder sp21 = new SoundPool.Builder();
                        // At most two of these effects sound at the same time.
                        sp21.setMaxStreams(2);
                        soundPoolGeneral = sp21.build();
                    }else{
                        // Legacy constructor: two streams on the music stream and quality 0.
                        soundPoolGeneral = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
                    }

                    GeneralSPXFiles = new ArrayMap<>();
                    // Populate collection
                    GeneralSPXFiles.put(1,soundPoolGeneral.load(context, R.raw.correct, 1));
                    GeneralSPXFiles.put(2,soundPoolGeneral.load(context, R.raw.wrong, 1));
                    GeneralSPXFiles.put(3,soundPoolGeneral.load(context, R.raw.coins, 1));
                    GeneralSPXFiles.put(4,soundPoolGeneral.load(context, R.raw.nocoins, 1));
                    GeneralSPXFiles.put(5,soundPoolGeneral.load(context, R.raw.tick, 1));

                }
            }
        });
        // Run thread
        streamThread.start();
    }

    /**
     * Any name other than the five listed falls back to key 1, so an unknown name plays the
     * correct sound.
     */
    public void playSFX(String sfxName){
        int soundNo;
        // Check which sound joined and provide the soundNo
        switch (sfxName){
            case "correct":
                soundNo = 1;
                break;
            case "wrong":
                soundNo = 2;
                break;
            case "coins":
                soundNo = 3;
                break;
            case "nocoins":
                soundNo = 4;
                break;
            case "tick":
                soundNo = 5;
                break;
            default:
                soundNo = 1;
                break;
        }
        // Check for sound option and check if the factory is created or will create it
        if(sp.getBoolean("sp_Sounds_Music", true)) {
            if (GeneralSPXFiles != null) {
                Integer soundId = GeneralSPXFiles.get(soundNo);
                if (soundId != null) {
                    // Plays at full volume on both channels, priority 0, no repeat and normal
                    // rate.
                    soundPoolGeneral.play(soundId, 1, 1, 0, 0, 1);
                }
            } else {
                // Example: the first playSFX("tick") finds the map null, starts loading and
                // returns silently; a call after loading has finished plays key 5.
                initializeGeneralSounds();
            }
        }
    }


    public void initializePianoSounds() {
        Thread streamThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if(sp.getBoolean("sp_Sounds_Music", true)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        SoundPool.Builder sp21 = new SoundPool.Builder();
                        sp21.setMaxStreams(2);
                        soundPoolPiano = sp21.build();
                    } else {
                        soundPoolPiano = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
                    }


                    pianoSoundFiles = new ArrayMap<>();
                    // Populate collection
                    pianoSoundFiles.put(1, soundPoolPiano.load(context, R.raw.piano1, 1));
                    pianoSoundFiles.put(2, soundPoolPiano.load(context, R.raw.piano2, 1));
                    pianoSoundFiles.put(3, soundPoolPiano.load(context, R.raw.piano3, 1));
                    pianoSoundFiles.put(4, soundPoolPiano.load(context, R.raw.piano4, 1));
                    pianoSoundFiles.put(5, soundPoolPiano.load(context, R.raw.piano5, 1));
                    pianoSoundFiles.put(6, soundPoolPiano.load(context, R.raw.piano6, 1));
                    pianoSoundFiles.put(7, soundPoolPiano.load(context, R.raw.piano7, 1));
                    pianoSoundFiles.put(8, soundPoolPiano.load(context, R.raw.piano8, 1));
                    pianoSoundFiles.put(9, soundPoolPiano.load(context, R.raw.piano9, 1));
                    pianoSoundFiles.put(10, soundPoolPiano.load(context, R.raw.piano10, 1));
                    pianoSoundFiles.put(11, soundPoolPiano.load(context, R.raw.piano11, 1));
                    pianoSoundFiles.put(12, soundPoolPiano.load(context, R.raw.piano12, 1));
                    // 21 - 25 are the reveal sounds
                    pianoSoundFiles.put(21, soundPoolPiano.load(context, R.raw.soundreveal1, 1));
                    pianoSoundFiles.put(22, soundPoolPiano.load(context, R.raw.soundeveal2, 1));
                    pianoSoundFiles.put(23, soundPoolPiano.load(context, R.raw.soundreveal3, 1));
                    pianoSoundFiles.put(24, soundPoolPiano.load(context, R.raw.soundreveal4, 1));
                    pianoSoundFiles.put(25, soundPoolPiano.load(context, R.raw.soundreveal5, 1));

                }
            }
        });
        // Run thread
        streamThread.start();
    }

    /**
     * Like playSFX: a note asked for before initializePianoSounds has filled the map, or after a
     * shutdown, only starts loading and plays nothing.
     */
    public void playPianoSound(int NoteNumber) {
        if(sp.getBoolean("sp_Sounds_Music", true)) {
            if (pianoSoundFiles != null) {
                Integer soundId = pianoSoundFiles.get(NoteNumber);
                if (soundId != null) {
                    soundPoolPiano.play(soundId, 1, 1, 0, 0, 1);
                }
            }else{
                initializePianoSounds();
            }
        }
    }

    public void initializeCompleteFailSounds() {
        Thread streamThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if(sp.getBoolean("sp_Sounds_Music", true)){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        SoundPool.Builder sp21 = new SoundPool.Builder();
                        sp21.setMaxStreams(2);
                        soundPoolCompleteFail = sp21.build();
                    }else{
                        soundPoolCompleteFail = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
                    }

                    // Key 1 is the win sound and key 2 the lose sound, matching the won and failed
                    // names in playCompleteFail.
                    COmpFailSPXFiles = new ArrayMap<>();
                    // Populate collection
                    COmpFailSPXFiles.put(1,soundPoolCompleteFail.load(context, R.raw.gamewonsound, 1));
                    COmpFailSPXFiles.put(2,soundPoolCompleteFail.load(context, R.raw.endlose, 1));


                }
            }
        });
        // Run thread
        streamThread.start();
    }

    /**
     * An unknown name falls back to key 1, the win sound.
     */
    public void playCompleteFail(String sfxName){
        int soundNo;
        // Check which sound joined and provide the soundNo
        switch (sfxName){
            case "won":
                soundNo = 1;
                break;
            case "failed":
                soundNo = 2;
                break;
            default:
                soundNo = 1;
                break;
        }
        // Check for sound option and check if the factory is created or will create it
        if(sp.getBoolean("sp_Sounds_Music", true)) {
            if (COmpFailSPXFiles != null) {
                Integer soundId = COmpFailSPXFiles.get(soundNo);
                if (soundId != null) {
                    soundPoolCompleteFail.play(soundId, 1, 1, 0, 0, 1);
                }
            } else {
                initializeCompleteFailSounds();
            }
        }
    }

    /**
     * Releases each pool that exists and nulls the three maps. The pool fields keep their released
     * objects, but every play method checks its map first, so the next call rebuilds the pool
     * before using it.
     */
    public void shutdownSoundPool() {
        // Remove pool from memory
        if (soundPoolPiano != null) {
            soundPoolPiano.release();
        }
        if (soundPoolGeneral != null) {
            soundPoolGeneral.release();
        }
        if (pianoSoundFiles != null) {
            pianoSoundFiles = null;
        }
        if (GeneralSPXFiles != null) {
            GeneralSPXFiles = null;
        }
        if (COmpFailSPXFiles != null) {
            COmpFailSPXFiles = null;
        }
        if (soundPoolCompleteFail != null) {
            soundPoolCompleteFail.release();
        }
    }
}
