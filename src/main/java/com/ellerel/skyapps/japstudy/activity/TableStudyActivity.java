/*
 * Shows the full kana charts in a two-page pager, with hiragana at position 0 and katakana at 1.
 * Two tab buttons switch pages and also mirror the current page. Tab backgrounds are set in two
 * places: in onClick for taps and in onPageSelected for swipes.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.adapter.SparseFragmentAdapter;
import com.ellerel.skyapps.japstudy.fragment.TableHiraganaFragment;
import com.ellerel.skyapps.japstudy.fragment.TableKatakanaFragment;
import com.ellerel.skyapps.japstudy.databinding.PagerTableBinding;

public class TableStudyActivity extends FragmentActivity implements View.OnClickListener {

	private TableHiraganaFragment hiraganaFragment;
	private TableKatakanaFragment katakanaFragment;

	private PagerTableBinding binding;

	public void setupPager() {
		// The SparseArray keys are the pager positions that the tab handlers pass to
		// setCurrentItem.
		SparseArray<Fragment> fragments = new SparseArray<>();
		hiraganaFragment = new TableHiraganaFragment();
		katakanaFragment = new TableKatakanaFragment();
		fragments.put(0, hiraganaFragment);
		fragments.put(1, katakanaFragment);

		SparseFragmentAdapter sparseAdapter = new SparseFragmentAdapter(getSupportFragmentManager(), fragments);

		binding.tablePager.setAdapter(sparseAdapter);

		// Without this listener, a swipe would change the page but leave the old tab highlighted.
		binding.tablePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					binding.hiraBtn.setBackgroundResource(R.drawable.tab_bg_sel);
					binding.kataBtn.setBackgroundResource(R.drawable.tab_bg_nor);
				} else {
					binding.hiraBtn.setBackgroundResource(R.drawable.tab_bg_nor);
					binding.kataBtn.setBackgroundResource(R.drawable.tab_bg_sel);
				}
			}

		});
	}

	public void setupListeners() {
		binding.backBtn.setOnClickListener(this);
		binding.hiraBtn.setOnClickListener(this);
		binding.kataBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Cases are matched on view ids, so each listener registered in setupListeners reaches
		// exactly one case.
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_hira:
				binding.tablePager.setCurrentItem(0, true);

				binding.hiraBtn.setBackgroundResource(R.drawable.tab_bg_sel);
				binding.kataBtn.setBackgroundResource(R.drawable.tab_bg_nor);
				break;
			case R.id.btn_kata:
				binding.tablePager.setCurrentItem(1, true);

				binding.hiraBtn.setBackgroundResource(R.drawable.tab_bg_nor);
				binding.kataBtn.setBackgroundResource(R.drawable.tab_bg_sel);
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both setup calls reach views through binding, so setContentView has to run first.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_table_study);

		setupListeners();
		setupPager();
	}
}
