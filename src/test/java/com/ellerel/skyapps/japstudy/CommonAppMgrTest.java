/*
 * Robolectric tests of the application object CommonAppMgr. They cover kana entries, which load on
 * first use and group by table row; the filler entries; the week check on install dates; the
 * memory of recently used ids; the random index range; playback through SoundManager's SoundPool;
 * and the reinsertion of character rows into the database.
 */
package com.ellerel.skyapps.japstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.ellerel.skyapps.japstudy.model.KanaEntry;
import com.ellerel.skyapps.japstudy.sound.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommonAppMgrTest {

    private final CommonAppMgr app = (CommonAppMgr) RuntimeEnvironment.getApplication();

    /** The pool that the app's sound manager plays through, to tell its loads and plays. */
    public static ShadowSoundPool soundPoolOf(CommonAppMgr app) throws Exception {
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(app.getSoundManager()));
    }

    @Test
    public void entriesLoadOnFirstUseAndGroupByRow() {
        // Id 6 is the first entry of row 2, because row 1 holds ids 1 to 5.
        KanaEntry ka = app.getItem(6);
        assertEquals("か", ka.hiragana);
        assertEquals("カ", ka.katakana);
        assertEquals("카", ka.symbol);
        assertEquals("ka", ka.romaji);
        assertEquals("ka_ka", ka.soundName);
        assertEquals("hi_ka", ka.hiraganaImage);

        ArrayList<KanaEntry> first = app.getItemsByGroup(1);
        assertEquals(5, first.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(String.valueOf(i + 1), first.get(i).id);
        }
        // Row 11 holds ん, then four fillers whose hiragana is the empty string and whose romaji is
        // null.
        ArrayList<KanaEntry> nRow = app.getItemsByGroup(11);
        assertEquals(5, nRow.size());
        assertEquals("ん", nRow.get(0).hiragana);
        for (int i = 1; i < 5; i++) {
            assertEquals("", nRow.get(i).hiragana);
            assertNull(nRow.get(i).romaji);
        }
    }

    @Test
    public void specialIdsAreExactlyTheFillerEntries() {
        // Ids 1 to 80 cover the whole table, which matches the 80 rows that clearTable deletes in
        // the last test.
        for (int id = 1; id <= 80; id++) {
            assertEquals("id " + id, app.getItem(id).romaji == null, app.isSpecialId(id));
        }
    }

    @Test
    public void anInstallIsOlderThanAWeekOnlyPastSevenDays() {
        // A week is 604,800,000 ms; a one-minute margin on each side tests both sides of the
        // limit.
        long week = 7L * 24 * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        assertTrue(app.isOlderThanWeek(app.formatDate(now - week - 60_000)));
        assertFalse(app.isOlderThanWeek(app.formatDate(now - week + 60_000)));
    }

    @Test
    public void recentlyUsedRecordsAMissAndForgetsTheOldestOfSeventy() {
        // A miss returns false and records the id, so the second call for 5 is a hit.
        assertFalse(app.isRecentlyUsed(5));
        assertTrue(app.isRecentlyUsed(5));
        // Adds 69 more ids, 100 to 168, so 70 ids are remembered, with 5 the oldest.
        for (int id = 100; id < 169; id++) {
            assertFalse(app.isRecentlyUsed(id));
        }
        assertTrue(app.isRecentlyUsed(5));
        // Id 169 is the 71st and pushes out the oldest, 5. The hit on 5 just above did not make it
        // newer, so the next call for 5 is a miss.
        assertFalse(app.isRecentlyUsed(169));
        assertFalse(app.isRecentlyUsed(5));
    }

    @Test
    public void randomIndexStaysWithinOneToMax() {
        for (int i = 0; i < 200; i++) {
            // With a maximum of 2, only 1 and 2 may appear, so the range includes the maximum and
            // excludes 0.
            int two = app.randomIndex(2);
            assertTrue(two == 1 || two == 2);
            int index = app.randomIndex(80);
            assertTrue(index >= 1 && index <= 80);
        }
    }

    @Test
    public void playSoundPlaysTheEntrysSoundOnceLoadedAndAtOnceAfter() throws Exception {
        ShadowSoundPool pool = soundPoolOf(app);
        // The resource has not finished loading, so nothing plays until the load is reported; then
        // the sound plays.
        app.playSound(6, "ka_ka");
        assertFalse(pool.wasResourcePlayed(R.raw.ka_ka));
        pool.notifyResourceLoaded(R.raw.ka_ka, true);
        assertTrue(pool.wasResourcePlayed(R.raw.ka_ka));

        pool.clearPlayed();
        // Once the sound is loaded, a later call plays it at once, with no new load.
        app.playSound(6, "ka_ka");
        assertTrue(pool.wasResourcePlayed(R.raw.ka_ka));
    }

    @Test
    public void setupReplacesTheCharacterRowsInsteadOfAddingThem() {
        app.getDatabase().clearTable();
        app.getDatabase().insertCharacters();
        app.getDatabase().clearTable();
        app.getDatabase().insertCharacters();
        // clearTable returns the count of deleted rows. After two rounds of inserts it still finds
        // 80, so insertCharacters replaces the rows rather than adding to them.
        assertEquals(80, app.getDatabase().clearTable());
    }
}
