package com.ellerel.skyapps.japstudy.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds;
    private Context context;
    private AudioManager audioManager;

    public void loadSound(int key, int soundId){ soundIds.put(key, soundPool.load(context, soundId, 1)); }

    /**
     * Must run before loadSound or playSound. The pool plays at most 4 streams at once.
     */
    public void init(Context context){
        this.context = context;
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<>();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The key must have been loaded. An unknown key unboxes null and throws NullPointerException.
     */
    public void playSound(int key){
        float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundPool.stop(soundIds.get(key));
        soundPool.play(soundIds.get(key), currentVolume, currentVolume, 1, 0, 1.f);
    }
}
