/*
 * Lets the user pick a script to be tested on with a radio group, then start either the objective
 * or the subjective test. The choice is passed on as the "extra_test_type" int extra. An
 * interstitial from the app manager is shown when the screen opens, if one is available.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.databinding.ChoiceBinding;

public class TestSetActivity extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	/**
	 * 100 means hiragana, 200 katakana and 300 both; it stays 100 until a radio button is checked.
	 */
	private int testType = 100;

	private ChoiceBinding binding;
	private CommonAppMgr appManager;

	/**
	 * Shows the interstitial the app manager holds. When that is null, the ad is skipped and only
	 * a debug line is logged.
	 */
	public void showInterstitialAd() {
		InterstitialAd interstitialAd = appManager
				.getInterstitialAd();
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			Log.d("TAG", "The interstitial ad wasn't ready yet.");
		}
	}

	public void setupListeners() {
		binding.choiceGroup.setOnCheckedChangeListener(this);

		binding.backBtn.setOnClickListener(this);
		binding.objectiveTestBtn.setOnClickListener(this);
		binding.subjectiveTestBtn.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only changes in the choice group update testType; an unmatched id leaves it as it was.
		if (group == binding.choiceGroup) {
			switch (checkedId) {
				case R.id.rb_hira:
					testType = 100;
					break;
				case R.id.rb_kata:
					testType = 200;
					break;
				case R.id.rb_hira_kata:
					testType = 300;
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_objective_test:
				Intent objectiveTestIntent = new Intent(this,
						TestObjectiveActivity.class);
				// testType is read at tap time, so the test receives the latest radio choice.
				objectiveTestIntent.putExtra("extra_test_type", testType);
				startActivity(objectiveTestIntent);
				break;
			case R.id.btn_subjective_test:
				Intent subjectiveTestIntent = new Intent(this,
						TestSubjectiveActivity.class);
				subjectiveTestIntent.putExtra("extra_test_type", testType);
				startActivity(subjectiveTestIntent);
				break;
			case R.id.btn_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_test_set);

		appManager = (CommonAppMgr) this.getApplicationContext();

		setupListeners();

		showInterstitialAd();
	}
}
