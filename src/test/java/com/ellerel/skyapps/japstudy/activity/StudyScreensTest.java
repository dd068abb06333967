/*
 * Checks the study screens for single letters, rows and the letter table. Screens are started and
 * clicked with ScreensTest's helpers. Shown images and backgrounds are compared by the drawable
 * resource Robolectric records for them, and sounds are checked through the shadow of the app's
 * sound pool, where a resource plays only once it is reported loaded. Letters are addressed by
 * extra_index and extra_letter_type, the same two extras the table screen sends when a cell is
 * tapped.
 */
package com.ellerel.skyapps.japstudy.activity;

import static com.ellerel.skyapps.japstudy.activity.ScreensTest.click;
import static com.ellerel.skyapps.japstudy.activity.ScreensTest.start;
import static com.ellerel.skyapps.japstudy.activity.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.CommonAppMgrTest;
import com.ellerel.skyapps.japstudy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {

    private final CommonAppMgr app = (CommonAppMgr) RuntimeEnvironment.getApplication();

    /**
     * Robolectric records the resource a drawable was created from, so images can be compared with
     * R.drawable ids.
     */
    private static int resourceOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int imageOf(Activity activity, int id) {
        return resourceOf(((ImageView) activity.findViewById(id)).getDrawable());
    }

    /**
     * Builds the intent that opens letter study at an index with a script type.
     */
    private static Intent letter(int index, int type) {
        return new Intent().putExtra("extra_index", index).putExtra("extra_letter_type", type);
    }

    @Test
    public void letterStudyShowsHearsAndTabsTheChosenLetter() throws Exception {
        // Index 6 with type 200 opens the katakana page and shows both letter images.
        LetterStudyActivity study = start(LetterStudyActivity.class, letter(6, 200));
        assertEquals("카", text(study, R.id.symbol_text));
        assertEquals(R.drawable.hi_ka, imageOf(study, R.id.iv_hira_letter));
        assertEquals(R.drawable.ka_ka, imageOf(study, R.id.iv_kata_letter));
        ShadowSoundPool pool = CommonAppMgrTest.soundPoolOf(app);
        // The sound plays once the pool reports the resource loaded.
        pool.notifyResourceLoaded(R.raw.ka_ka, true);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.ka_ka).size());
        // Once loaded, opening the letter again and its sound button each play it once.
        pool.clearPlayed();
        study = start(LetterStudyActivity.class, letter(6, 200));
        assertEquals(1, pool.getResourcePlaybacks(R.raw.ka_ka).size());
        pool.clearPlayed();
        click(study, R.id.btn_sound);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.ka_ka).size());

        ViewPager pager = study.findViewById(R.id.letter_pager);
        // Type 200 starts on page 1; the hiragana tab is page 0.
        assertEquals(1, pager.getCurrentItem());
        click(study, R.id.btn_hira);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.tab_bg_sel, resourceOf(study.findViewById(R.id.btn_hira).getBackground()));
        click(study, R.id.btn_kata);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.tab_bg_nor, resourceOf(study.findViewById(R.id.btn_hira).getBackground()));
        // A swipe moves the tab highlight through the page listener.
        pager.setCurrentItem(0);
        assertEquals(R.drawable.tab_bg_sel, resourceOf(study.findViewById(R.id.btn_hira).getBackground()));
        assertEquals(R.drawable.tab_bg_nor, resourceOf(study.findViewById(R.id.btn_kata).getBackground()));
    }

    @Test
    public void letterStudySkipsTheBlankCellsAndWrapsAround() {
        // From index 51, next skips the blank cells to the next letter, and pre skips them again
        // on the way back.
        LetterStudyActivity study = start(LetterStudyActivity.class, letter(51, 100));
        click(study, R.id.btn_next);
        assertEquals("가", text(study, R.id.symbol_text));
        assertEquals(R.drawable.hi_ga, imageOf(study, R.id.iv_hira_letter));
        click(study, R.id.btn_pre);
        assertEquals("응", text(study, R.id.symbol_text));

        // Index 80 is the last entry: next wraps to the first entry and pre wraps back to the
        // last.
        study = start(LetterStudyActivity.class, letter(80, 100));
        click(study, R.id.btn_next);
        assertEquals("아", text(study, R.id.symbol_text));
        click(study, R.id.btn_pre);
        assertEquals("포", text(study, R.id.symbol_text));
    }

    @Test
    public void letterStudyPadOpensClosesAndSwitchesItsBackground() {
        // The pad's frame starts hidden; the writing button shows it and close hides it.
        LetterStudyActivity study = start(LetterStudyActivity.class, letter(1, 100));
        View frame = study.findViewById(R.id.write_frame);
        View pad = study.findViewById(R.id.draw_view);
        assertEquals(View.GONE, frame.getVisibility());
        click(study, R.id.btn_writing);
        assertEquals(View.VISIBLE, frame.getVisibility());
        click(study, R.id.btn_close);
        assertEquals(View.GONE, frame.getVisibility());

        // The trans button toggles the pad background and switches the app-wide background mode
        // between 100 and 200, so the choice is kept on the shared application.
        assertEquals(R.drawable.bg_letter, resourceOf(pad.getBackground()));
        click(study, R.id.btn_trans);
        assertEquals(R.drawable.bg_letter_trans, resourceOf(pad.getBackground()));
        assertEquals(200, app.getBackgroundMode());
        click(study, R.id.btn_trans);
        assertEquals(R.drawable.bg_letter, resourceOf(pad.getBackground()));
        assertEquals(100, app.getBackgroundMode());
    }

    /**
     * Joins each vowel button's text with "/" and marks a disabled button with "x". For example, a
     * row where only the first button is used and the rest are empty and disabled reads
     * "n/x/x/x/x/".
     */
    private static String vowels(Activity row) {
        StringBuilder texts = new StringBuilder();
        for (int id : new int[] {R.id.btn_a, R.id.btn_i, R.id.btn_u, R.id.btn_e, R.id.btn_o}) {
            Button button = row.findViewById(id);
            texts.append(button.getText()).append(button.isEnabled() ? "/" : "x/");
        }
        return texts.toString();
    }

    @Test
    public void rowStudyFillsTheVowelButtonsPerRowAndWraps() {
        RowStudyActivity row = start(RowStudyActivity.class, null);
        // The first row is shown first, and pre from it wraps to the last row.
        assertEquals("a/i/u/e/o/", vowels(row));
        click(row, R.id.btn_pre);
        assertEquals("pa/pi/pu/pe/po/", vowels(row));
        click(row, R.id.btn_next);
        assertEquals("a/i/u/e/o/", vowels(row));

        // Ten clicks from the first row reach the row with one enabled button, and one more click
        // moves on to the next row.
        for (int i = 1; i < 11; i++) {
            click(row, R.id.btn_next);
        }
        assertEquals("n/x/x/x/x/", vowels(row));
        click(row, R.id.btn_next);
        assertEquals("ga/gi/gu/ge/go/", vowels(row));
    }

    @Test
    public void rowStudyVowelButtonShowsAndPlaysItsEntry() throws Exception {
        RowStudyActivity row = start(RowStudyActivity.class, null);
        ShadowSoundPool pool = CommonAppMgrTest.soundPoolOf(app);
        // The tapped vowel shows its two images, and its sound waits until the pool reports it
        // loaded.
        click(row, R.id.btn_u);
        assertEquals(R.drawable.hi_u, imageOf(row, R.id.iv_hira_letter));
        assertEquals(R.drawable.ka_u, imageOf(row, R.id.iv_kata_letter));
        assertFalse(pool.wasResourcePlayed(R.raw.a_u));
        pool.notifyResourceLoaded(R.raw.a_u, true);
        assertTrue(pool.wasResourcePlayed(R.raw.a_u));
    }

    @Test
    public void tableStudyListsBothScriptsAndOpensTheTappedLetter() {
        // Loads the entries into the app before the table reads them.
        app.loadItems();
        TableStudyActivity table = start(TableStudyActivity.class, null);
        GridView hira = table.findViewById(R.id.gv_table_hira);
        GridView kata = table.findViewById(R.id.gv_table_kata);
        // Each grid lists all 80 entries, one cell per entry, and each cell shows the letter and
        // its symbol text.
        assertEquals(80, hira.getAdapter().getCount());
        View cell = hira.getAdapter().getView(5, null, hira);
        assertEquals("か", ((TextView) cell.findViewById(R.id.tv_letter)).getText().toString());
        assertEquals("카", ((TextView) cell.findViewById(R.id.tv_symbol)).getText().toString());
        cell = kata.getAdapter().getView(5, null, kata);
        assertEquals("カ", ((TextView) cell.findViewById(R.id.tv_letter)).getText().toString());

        // Tapping grid position 5 opens letter study with index 6, one past the position, and the
        // kata grid sends type 200.
        kata.performItemClick(cell, 5, 5);
        Intent opened = shadowOf(table).getNextStartedActivity();
        assertEquals(LetterStudyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra("extra_index", 0));
        assertEquals(200, opened.getIntExtra("extra_letter_type", 0));

        // The hira grid sends type 100.
        hira.performItemClick(cell, 0, 0);
        assertEquals(100, shadowOf(table).getNextStartedActivity().getIntExtra("extra_letter_type", 0));
        // Position 51 is a blank cell, so no screen opens.
        hira.performItemClick(cell, 51, 51);
        assertNull(shadowOf(table).getNextStartedActivity());
    }
}
