/*
 * Runs a two-choice quiz. Each question shows one kana and offers two romaji answers: one from the
 * question's entry and one from another random entry. testType, read from the launching intent,
 * chooses hiragana, katakana or a fresh coin flip per question. Button clickability enforces the
 * order answer, result animation, Next, new question, and correctPosition links nextQuestion's
 * layout to the answer handlers.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.databinding.QuestionBinding;
import com.ellerel.skyapps.japstudy.model.KanaEntry;

public class TestObjectiveActivity extends Activity implements View.OnClickListener {

	private CommonAppMgr appManager;

	/**
	 * Which answer button received the correct romaji: 1 for btnExam1, while the btn_exam_2
	 * handler tests for 2.
	 */
	private int correctPosition = 1;
	/**
	 * 100 means hiragana, 200 katakana, and anything else mixed. onCreate overwrites it from the
	 * intent.
	 */
	private int testType = 100;

	private QuestionBinding binding;

	private void loadAd() {
		AdRequest adRequest = new AdRequest
				.Builder().build();
		binding.adView.loadAd(adRequest);
	}

	public void setupListeners() {
		binding.btnBack.setOnClickListener(this);
		binding.btnExam1.setOnClickListener(this);
		binding.btnExam2.setOnClickListener(this);
		binding.btnNext.setOnClickListener(this);

		// Next stays unclickable until the first answer's animation ends, so a question cannot be
		// skipped unanswered. Setting a click listener makes a view clickable, so this comes after.
		binding.btnNext.setClickable(false);
	}

	/**
	 * Draws two entry indices from randomIndex(80), then fills the question text and both answer
	 * buttons.
	 */
	public void nextQuestion() {
		int randomIndex1 = appManager.randomIndex(80);
		int randomIndex2 = appManager.randomIndex(80);

		// Draws again for as long as the index is special or recently used.
		while (appManager.isSpecialId(randomIndex1) || appManager.isRecentlyUsed(randomIndex1)) {
			randomIndex1 = appManager.randomIndex(80);
		}
		// The distractor is redrawn until it differs from the question's index and is not special;
		// recent use is not checked for it.
		while ((randomIndex2 == randomIndex1) || appManager.isSpecialId(randomIndex1) || appManager.isSpecialId(randomIndex2)) {
			randomIndex2 = appManager.randomIndex(80);
		}

		KanaEntry entry1 = appManager.getItem(randomIndex1);
		KanaEntry entry2 = appManager.getItem(randomIndex2);

		if (testType == 100) {
			binding.questionText.setText(entry1.hiragana);
		} else if (testType == 200) {
			binding.questionText.setText(entry1.katakana);
		} else {
			// Mixed mode: when randomIndex(2) returns 1 the hiragana is shown, otherwise the
			// katakana, chosen anew for each question.
			if (appManager.randomIndex(2) == 1) {
				binding.questionText.setText(entry1.hiragana);
			} else {
				binding.questionText.setText(entry1.katakana);
			}
		}

		// The correct romaji is set now but stays hidden in correctAnswerLayout until an answer is
		// tapped.
		binding.correctAnswerText.setText(entry1.romaji);

		// Randomizes the side: a value of 1 puts entry1's romaji on the first button, otherwise it
		// goes on the second.
		correctPosition = appManager.randomIndex(2);
		if (correctPosition == 1) {
			binding.btnExam1.setText(entry1.romaji);
			binding.btnExam2.setText(entry2.romaji);
		} else {
			binding.btnExam1.setText(entry2.romaji);
			binding.btnExam2.setText(entry1.romaji);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_next:
				// Hides the last result, loads a new question, reopens the answer buttons and
				// locks Next again until the next answer.
				binding.correctAnswerLayout.setVisibility(View.GONE);
				nextQuestion();
				binding.btnExam1.setClickable(true);
				binding.btnExam2.setClickable(true);
				binding.btnNext.setClickable(false);
				break;
			case R.id.btn_exam_1:
				// Shows the correct or incorrect text and slides in the result panel. Both answer
				// buttons are then locked so a second tap cannot change the outcome.
				if (correctPosition == 1) {
					binding.correctText.setVisibility(View.VISIBLE);
					binding.incorrectText.setVisibility(View.GONE);
				} else {
					binding.correctText.setVisibility(View.GONE);
					binding.incorrectText.setVisibility(View.VISIBLE);
				}
				binding.correctAnswerLayout.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_enter_from_right);
				animation.setDuration(500);
				binding.correctAnswerLayout.startAnimation(animation);
				binding.btnExam1.setClickable(false);
				binding.btnExam2.setClickable(false);
				// Next is unlocked only when the 500 ms slide-in ends.
				animation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
						binding.btnNext.setClickable(true);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});

				break;
			case R.id.btn_exam_2:
				if (correctPosition == 2) {
					binding.correctText.setVisibility(View.VISIBLE);
					binding.incorrectText.setVisibility(View.GONE);
				} else {
					binding.correctText.setVisibility(View.GONE);
					binding.incorrectText.setVisibility(View.VISIBLE);
				}
				binding.correctAnswerLayout.setVisibility(View.VISIBLE);
				// Reuses the local animation declared in the btn_exam_1 case, since all switch
				// cases share one scope.
				animation = AnimationUtils.loadAnimation(this, R.anim.activity_enter_from_right);
				animation.setDuration(500);
				binding.correctAnswerLayout.startAnimation(animation);
				binding.btnExam1.setClickable(false);
				binding.btnExam2.setClickable(false);
				animation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
						binding.btnNext.setClickable(true);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationStart(Animation animation) {
					}
				});
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_test_objective);

		appManager = (CommonAppMgr) this.getApplicationContext();

		// Falls back to 100 (hiragana) when the extra is missing.
		testType = getIntent().getIntExtra("extra_test_type", 100);

		setupListeners();
		nextQuestion();
		loadAd();
	}
}
