/*
 * Drives the app's screens under Robolectric and checks where each one leads and what it shows.
 * Each test starts a screen through start, which builds it to the resumed state and runs the main
 * looper's pending work. It then acts with click, reads the screen back with text, and uses
 * assertOpened to check the next activity recorded as started. The application object and its
 * "settings" preferences are shared by the tests and the screens, so a value a test writes to
 * is_stop is what the screen reads. Timed steps, such as the intro hand-off and the quiz's next
 * button, are reached by advancing the paused main looper's clock.
 */
package com.ellerel.skyapps.japstudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.model.KanaEntry;
import com.ellerel.skyapps.japstudy.ui.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The running application cast to the app's own class, whose entries from getItems the quiz
     * tests search.
     */
    private final CommonAppMgr app = (CommonAppMgr) RuntimeEnvironment.getApplication();
    /**
     * The same "settings" file the screens read and write, used here to set is_stop and check it.
     */
    private final SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);

    /**
     * setup() takes the screen through create, start and resume, and idling the main looper then
     * runs anything those steps posted, so the returned screen is settled. A null intent is passed
     * through to buildActivity.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Fails unless the most recent start recorded on the shadow opened the given class.
     * getNextStartedActivity also removes that start, so each call checks a new one. Returns the
     * intent so callers can read its extras.
     */
    private static Intent assertOpened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads the shown text of a TextView or a subclass such as a Button; any other view type fails
     * the cast.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the intro screen up to its hand-off and returns the class name of the screen it opened;
     * the intro must also be finishing by then.
     */
    private String introLeadsTo() {
        // The setup task runs where it is started, so its result is waiting in the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IntroActivity intro = start(IntroActivity.class, null);
        // Advances the main looper's clock by 500 ms so that work the intro posted within that
        // time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(intro.isFinishing());
        return shadowOf(intro).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void introOpensRecommendOnlyForAnInstallOlderThanAWeekThatWasNotStopped() {
        // With is_stop unset and the install time Robolectric reports, the intro opens the
        // recommend screen, and the app holds 80 entries after setup.
        assertEquals(RecommendActivity.class.getName(), introLeadsTo());
        assertEquals(80, app.getItems().size());

        // A stored stop choice on its own sends the intro to the menu.
        settings.edit().putBoolean("is_stop", true).commit();
        assertEquals(MainMenuActivity.class.getName(), introLeadsTo());

        // is_stop is cleared so that only the install time, now set to the present, decides; an
        // install made now also goes to the menu.
        settings.edit().putBoolean("is_stop", false).commit();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
        assertEquals(MainMenuActivity.class.getName(), introLeadsTo());
    }

    @Test
    public void introOpensTheNextScreenOnceWhenResumedOrRecreatedDuringSetup() {
        // The setup tasks are held back until the screen has been resumed again and recreated.
        List<Runnable> setupTasks = new ArrayList<>();
        // Setup tasks are queued instead of run, so pausing, resuming and recreating all happen
        // while setup is still pending.
        ShadowPausedAsyncTask.overrideExecutor(setupTasks::add);
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        intro.pause().resume();
        intro.recreate();
        setupTasks.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The application shadow records starts from every screen instance, including the
        // recreated one, so one start followed by none proves the next screen opened exactly once.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(intro.get().isFinishing());
    }

    @Test
    public void mainMenuOpensEachScreenAndItsQuitDialogFinishes() {
        MainMenuActivity menu = start(MainMenuActivity.class, null);
        click(menu, R.id.btn_letter_study);
        assertOpened(menu, LetterStudyActivity.class);
        click(menu, R.id.btn_row_study);
        assertOpened(menu, RowStudyActivity.class);
        click(menu, R.id.btn_table_study);
        assertOpened(menu, TableStudyActivity.class);
        click(menu, R.id.btn_exam_study);
        assertOpened(menu, TestSetActivity.class);

        // Back shows the quit dialog instead of closing the menu; the dialog's quit button both
        // dismisses it and finishes the menu.
        menu.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.btn_quit).performClick();
        assertFalse(quit.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void recommendStopAndCloseStoreTheChoiceAndOpenTheMenu() {
        RecommendActivity recommend = start(RecommendActivity.class, null);
        click(recommend, R.id.btn_stop_view);
        assertTrue(settings.getBoolean("is_stop", false));
        assertOpened(recommend, MainMenuActivity.class);
        assertTrue(recommend.isFinishing());

        recommend = start(RecommendActivity.class, null);
        click(recommend, R.id.btn_close);
        assertFalse(settings.getBoolean("is_stop", true));
        assertOpened(recommend, MainMenuActivity.class);
        assertTrue(recommend.isFinishing());
    }

    @Test
    public void recommendRateWithoutAStoreAppKeepsTheScreenOpen() {
        RecommendActivity recommend = start(RecommendActivity.class, null);
        // Makes Robolectric throw ActivityNotFoundException for intents that no installed app can
        // handle. The rating intent therefore finds no store app, and the screen must stay open.
        shadowOf(app).checkActivities(true);
        click(recommend, R.id.fl_go_eval);
        assertFalse(recommend.isFinishing());
    }

    @Test
    public void testSetPassesTheChosenScriptToEachQuiz() {
        TestSetActivity set = start(TestSetActivity.class, null);
        click(set, R.id.btn_objective_test);
        // With nothing chosen, the objective quiz gets 100; the later choices give 200 and 300.
        assertEquals(100, assertOpened(set, TestObjectiveActivity.class).getIntExtra("extra_test_type", 0));

        RadioGroup choice = set.findViewById(R.id.choice_group);
        choice.check(R.id.rb_kata);
        click(set, R.id.btn_subjective_test);
        assertEquals(200, assertOpened(set, TestSubjectiveActivity.class).getIntExtra("extra_test_type", 0));

        choice.check(R.id.rb_hira_kata);
        click(set, R.id.btn_objective_test);
        assertEquals(300, assertOpened(set, TestObjectiveActivity.class).getIntExtra("extra_test_type", 0));
    }

    /**
     * Returns the entry whose romaji and katakana both match, and fails the test if there is none.
     * Callers use it to prove that a question and its answer belong to one real entry.
     */
    private KanaEntry entryWithRomaji(String romaji, String katakana) {
        for (KanaEntry entry : app.getItems()) {
            if (romaji.equals(entry.romaji) && katakana.equals(entry.katakana)) {
                return entry;
            }
        }
        throw new AssertionError("no entry " + romaji + " " + katakana);
    }

    @Test
    public void choiceQuizMarksAnswersAndUnlocksNextAfterTheAnswerShows() {
        Intent katakana = new Intent().putExtra("extra_test_type", 200);
        TestObjectiveActivity quiz = start(TestObjectiveActivity.class, katakana);
        // ぢ and じ, づ and ず share a reading; such a pair would make both choices alike.
        while (text(quiz, R.id.btn_exam_1).equals(text(quiz, R.id.btn_exam_2))) {
            // Restarts the quiz until the two choices differ, so that only one button is right.
            quiz = start(TestObjectiveActivity.class, katakana);
        }
        String answer = text(quiz, R.id.correct_answer_text);
        // The katakana question and the romaji answer must come from the same entry.
        entryWithRomaji(answer, text(quiz, R.id.question_text));
        View next = quiz.findViewById(R.id.btn_next);
        // The next button stays locked until the question is answered.
        assertFalse(next.isClickable());

        // Picks whichever choice shows the answer, for example btn_exam_2 when btn_exam_1 holds
        // the other reading.
        int right = answer.equals(text(quiz, R.id.btn_exam_1)) ? R.id.btn_exam_1 : R.id.btn_exam_2;
        click(quiz, right);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.correct_answer_layout).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.correct_text).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.incorrect_text).getVisibility());
        assertFalse(quiz.findViewById(R.id.btn_exam_1).isClickable());
        assertFalse(next.isClickable());
        // Next is still locked right after the tap and unlocks only after the answer has shown for
        // a while; 600 ms of main-looper time is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(next.isClickable());

        // Next hides the answer panel and locks itself again for the new question.
        click(quiz, R.id.btn_next);
        assertEquals(View.GONE, quiz.findViewById(R.id.correct_answer_layout).getVisibility());
        assertFalse(next.isClickable());
        answer = text(quiz, R.id.correct_answer_text);
        // The wrong-answer check is skipped when the new question's two choices match, because
        // then no button is wrong.
        if (!text(quiz, R.id.btn_exam_1).equals(text(quiz, R.id.btn_exam_2))) {
            click(quiz, answer.equals(text(quiz, R.id.btn_exam_1)) ? R.id.btn_exam_2 : R.id.btn_exam_1);
            assertEquals(View.GONE, quiz.findViewById(R.id.correct_text).getVisibility());
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.incorrect_text).getVisibility());
        }
    }

    @Test
    public void writingQuizShowsTheScriptAndItsAnswerButtonUncoversTheCharacter() {
        // Type 200 makes the writing quiz show the katakana label.
        TestSubjectiveActivity quiz = start(TestSubjectiveActivity.class,
                new Intent().putExtra("extra_test_type", 200));
        assertEquals(app.getString(R.string.string_katakana), text(quiz, R.id.letter_type_text));
        // The shown romaji and the hidden katakana answer must form one entry.
        entryWithRomaji(text(quiz, R.id.symbol_text), text(quiz, R.id.answer_text));

        // write_frame covers the character: the answer button toggles it, close hides it, and next
        // covers it again.
        View cover = quiz.findViewById(R.id.write_frame);
        assertEquals(View.VISIBLE, cover.getVisibility());
        click(quiz, R.id.btn_answer);
        assertEquals(View.GONE, cover.getVisibility());
        click(quiz, R.id.btn_answer);
        assertEquals(View.VISIBLE, cover.getVisibility());
        click(quiz, R.id.btn_close);
        assertEquals(View.GONE, cover.getVisibility());
        click(quiz, R.id.btn_next);
        assertEquals(View.VISIBLE, cover.getVisibility());
    }

    /**
     * Draws the pad onto a 100 by 100 bitmap canvas and reports whether the first path recorded on
     * the shadow canvas has any content.
     */
    private static boolean hasStrokes(DrawView pad) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        pad.draw(canvas);
        return !shadowOf(canvas).getDrawnPath(0).isEmpty();
    }

    @Test
    public void tracingPadDrawsAFingerStrokeAndClearWipesIt() {
        // A null intent is enough here, as only the pad is used.
        TestSubjectiveActivity quiz = start(TestSubjectiveActivity.class, null);
        DrawView pad = quiz.findViewById(R.id.draw_view);
        assertFalse(hasStrokes(pad));

        long now = SystemClock.uptimeMillis();
        // Down, move and up at (10,10), (40,60) and (50,70) make up one finger stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 70, 0));
        assertTrue(hasStrokes(pad));

        // Clear empties the pad, so the drawn path is empty again.
        click(quiz, R.id.btn_clear);
        assertFalse(hasStrokes(pad));
    }
}
