/*
 * Runs a writing quiz. Each question picks a random entry, labels the script, puts the kana in
 * answerText and the romaji in symbolText, while a drawing pad in writeFrame lets the user write.
 * testType from the launching intent picks hiragana, katakana or a coin flip per question. Next
 * clears the pad, shows the frame and loads a new question. The answer button slides the frame out
 * or back in, and close hides it and erases the strokes.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.databinding.AnswerWritingBinding;
import com.ellerel.skyapps.japstudy.model.KanaEntry;

public class TestSubjectiveActivity extends Activity implements View.OnClickListener {

	private CommonAppMgr appManager;

	private AnswerWritingBinding binding;

	/**
	 * 100 means hiragana, 200 katakana, and anything else mixed; it defaults to 100 when the
	 * intent has no extra.
	 */
	private int testType = 100;

	private void loadAd() {
		AdRequest adRequest = new AdRequest
				.Builder().build();
		binding.adView.loadAd(adRequest);
	}

	public void setupListeners() {
		binding.backBtn.setOnClickListener(this);
		binding.closeBtn.setOnClickListener(this);
		binding.clearBtn.setOnClickListener(this);
		binding.answerBtn.setOnClickListener(this);
		binding.nextBtn.setOnClickListener(this);

		// Same pen colour and width as the row study pad.
		binding.drawView.setColor(Color.DKGRAY);
		binding.drawView.setStrokeWidth(42.0f);
	}

	public void nextQuestion() {
		int randomIndex = appManager.randomIndex(80);

		// Draws again for as long as the index is special or recently used.
		while (appManager.isSpecialId(randomIndex) || appManager.isRecentlyUsed(randomIndex)) {
			randomIndex = appManager.randomIndex(80);
		}

		KanaEntry entry = appManager.getItem(randomIndex);

		if (testType == 100) {
			binding.letterTypeText.setText(getString(R.string.string_hiragana));
			binding.answerText.setText(entry.hiragana);
		} else if (testType == 200) {
			binding.letterTypeText.setText(getString(R.string.string_katakana));
			binding.answerText.setText(entry.katakana);
		} else {
			// In mixed mode the script label and the kana come from the same branch, so they
			// always agree.
			if (appManager.randomIndex(2) == 1) {
				binding.letterTypeText.setText(getString(R.string.string_hiragana));
				binding.answerText.setText(entry.hiragana);
			} else {
				binding.letterTypeText.setText(getString(R.string.string_katakana));
				binding.answerText.setText(entry.katakana);
			}
		}

		binding.symbolText.setText(entry.romaji);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_next:
				binding.drawView.clear();
				// Forces the frame visible, because the answer or close buttons may have hidden
				// it.
				binding.writeFrame.setVisibility(View.VISIBLE);
				nextQuestion();
				break;
			case R.id.btn_clear:
				binding.drawView.clear();
				break;
			case R.id.btn_close:
				if (binding.writeFrame.getVisibility() == View.VISIBLE) {
					Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_exit_to_bottom);
					animation.setDuration(500);
					binding.writeFrame.startAnimation(animation);
					binding.drawView.clear();
					binding.writeFrame.setVisibility(View.GONE);
				}
				break;
			case R.id.btn_answer:
				// Toggle: hiding starts the slide-out and then sets GONE, while showing sets
				// VISIBLE first so the slide-in is seen. Unlike close, the strokes are kept.
				if (binding.writeFrame.getVisibility() == View.VISIBLE) {
					Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_exit_to_bottom);
					animation.setDuration(500);
					binding.writeFrame.startAnimation(animation);
					binding.writeFrame.setVisibility(View.GONE);
				} else {
					binding.writeFrame.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_enter_from_bottom);
					animation.setDuration(500);
					binding.writeFrame.startAnimation(animation);
				}
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_test_subjective);

		appManager = (CommonAppMgr) this.getApplicationContext();

		testType = getIntent().getIntExtra("extra_test_type", 100);

		// setupListeners and nextQuestion need binding, and nextQuestion also needs appManager and
		// testType, so those are assigned first.
		setupListeners();
		nextQuestion();
		loadAd();
	}
}
