package com.ellerel.skyapps.japstudy.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;

public class SoundManager {
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds;
    private Context context;
    private AudioManager audioManager;
    /** Keys to play once their sample, the map's key, has loaded. */
    private HashMap<Integer, Integer> pendingPlays;
    /** The stream each key last played on, which stop takes; 0, no stream, before its first play. */
    private SparseIntArray streamIds;

    public void loadSound(int key, int resId){ soundIds.put(key, soundPool.load(context, resId, 1)); }

    /**
     * Must run before loadSound or play. The pool plays at most 4 streams at once.
     */
    public void init(Context context){
        this.context = context;
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        pendingPlays = new HashMap<>();
        streamIds = new SparseIntArray();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                Integer key = pendingPlays.remove(sampleId);
                if (key != null && status == 0) {
                    play(key);
                }
            }
        });
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The key must have been loaded. An unknown key unboxes null and throws NullPointerException.
     */
    public void play(int key){
        float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundPool.stop(streamIds.get(key));
        streamIds.put(key, soundPool.play(soundIds.get(key), currentVolume, currentVolume, 1, 0, 1.f));
    }

    /**
     * Plays the raw resource resId under key. A key not loaded yet is loaded first and plays when
     * its load completes, since SoundPool loads asynchronously.
     */
    public void play(int key, int resId){
        if (soundIds.containsKey(key)) {
            play(key);
        } else {
            loadSound(key, resId);
            pendingPlays.put(soundIds.get(key), key);
        }
    }
}
