/*
 * Drives a kana row drill. Five vowel buttons pick one entry of the current row, and the chosen
 * entry is pushed into both pager fragments (hiragana at page 0, katakana at page 1). Its sound is
 * then played, and a drawing pad can be slid up to trace it. rowIndex and currentItem are the
 * shared state: loadRow refills rowItems and resets the selection to the row's first entry, and
 * every change of selection also clears the pad. onCreate builds the views, and onResume posts
 * loadRow so the row is filled only after the fragments exist.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.adapter.FragmentListAdapter;
import com.ellerel.skyapps.japstudy.fragment.HiraganaFragment;
import com.ellerel.skyapps.japstudy.fragment.KatakanaFragment;
import com.ellerel.skyapps.japstudy.databinding.RowStudyBinding;
import com.ellerel.skyapps.japstudy.model.KanaEntry;

import java.util.ArrayList;

public class RowStudyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Entries of the row being shown, in button order a, i, u, e, o. It stays empty until loadRow
     * first runs, so the vowel handlers depend on onResume having loaded a row.
     */
    private ArrayList<KanaEntry> rowItems;
    /**
     * The entry shown in both fragments; its id and soundName are what the sound calls use.
     */
    private KanaEntry currentItem;

    /**
     * Row number passed to getItemsByGroup. The next and previous buttons keep it within 1 to 16
     * and wrap at either end.
     */
    private int rowIndex = 1;

    private HiraganaFragment hiraganaFragment;
    private KatakanaFragment katakanaFragment;

    /**
     * Holds the two fragments in list order; getItem(0) and getItem(1) are cast back to their
     * concrete types whenever a new entry is shown.
     */
    private FragmentListAdapter pagerAdapter;
    private CommonAppMgr appManager;
    private RowStudyBinding binding;

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    /**
     * Fetches the group's entries, labels the vowel buttons with their romaji, selects the first
     * entry and plays it. Callers reset the button highlights themselves afterwards.
     */
    public void loadRow(int index) {
        rowItems = appManager.getItemsByGroup(index);
        // Row 11 is treated as a one-entry row: only rowItems.get(0) is read, and the other four
        // buttons are blanked and disabled so they cannot index past the list. Every other row
        // must supply at least five entries.
        if (index == 11) {
            binding.btnA.setText(rowItems.get(0).romaji);
            binding.btnI.setText("");
            binding.btnU.setText("");
            binding.btnE.setText("");
            binding.btnO.setText("");

            binding.btnI.setEnabled(false);
            binding.btnU.setEnabled(false);
            binding.btnE.setEnabled(false);
            binding.btnO.setEnabled(false);
        } else {
            binding.btnA.setText(rowItems.get(0).romaji);
            binding.btnI.setText(rowItems.get(1).romaji);
            binding.btnU.setText(rowItems.get(2).romaji);
            binding.btnE.setText(rowItems.get(3).romaji);
            binding.btnO.setText(rowItems.get(4).romaji);

            // Re-enabling is needed because coming from row 11 would otherwise leave four buttons
            // disabled.
            binding.btnA.setEnabled(true);
            binding.btnI.setEnabled(true);
            binding.btnU.setEnabled(true);
            binding.btnE.setEnabled(true);
            binding.btnO.setEnabled(true);
        }

        // Each row starts on its first entry, which matches the btnA highlight the callers set.
        // The casts that follow rely on setupViews adding the hiragana fragment first and the
        // katakana one second.
        currentItem = rowItems.get(0);

        ((HiraganaFragment)pagerAdapter.getItem(0)).showEntry(getApplicationContext(), currentItem);
        ((KatakanaFragment)pagerAdapter.getItem(1)).showEntry(getApplicationContext(), currentItem);
        // play sound.
        playCurrentSound(Integer.parseInt(currentItem.id));
    }

    /**
     * Wires every button to onClick, styles the drawing pad and builds the two-page pager. It
     * reads appManager, so onCreate must assign appManager before calling it.
     */
    public void setupViews() {
        rowItems = new ArrayList<>();
        // Gives currentItem a value before any row is loaded, so a sound tap that arrives before
        // onResume's loadRow still has an entry to use.
        currentItem = appManager.getItem(rowIndex);

        binding.btnBack.setOnClickListener(this);
        binding.btnHira.setOnClickListener(this);
        binding.btnKata.setOnClickListener(this);

        binding.btnA.setOnClickListener(this);
        binding.btnI.setOnClickListener(this);
        binding.btnU.setOnClickListener(this);
        binding.btnE.setOnClickListener(this);
        binding.btnO.setOnClickListener(this);

        binding.btnNext.setOnClickListener(this);
        binding.btnPre.setOnClickListener(this);
        binding.btnSound.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.btnTrans.setOnClickListener(this);
        binding.btnWriting.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);

        // Pen colour and width are fixed here; the pad's background is chosen at the end of this
        // method from the saved mode.
        binding.drawView.setColor(Color.DKGRAY);
        binding.drawView.setStrokeWidth(42.0f);

        hiraganaFragment = new HiraganaFragment();
        katakanaFragment = new KatakanaFragment();

        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(hiraganaFragment);
        mFragmentList.add(katakanaFragment);

        // The list order fixes the pager positions that loadRow, onClick and the tab buttons all
        // assume.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), mFragmentList);

        binding.rowPager.setAdapter(pagerAdapter);

        // Keeps the two tab backgrounds in step when the page changes by swiping, not only when
        // btnHira or btnKata is tapped.
        binding.rowPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.btnHira.setBackgroundResource(R.drawable.tab_bg_sel);
                    binding.btnKata.setBackgroundResource(R.drawable.tab_bg_nor);
                } else {
                    binding.btnHira.setBackgroundResource(R.drawable.tab_bg_nor);
                    binding.btnKata.setBackgroundResource(R.drawable.tab_bg_sel);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // The background mode chooses the tracing background: 100 is the plain letter guide and
        // 200 the translucent one. Any other value leaves the layout default in place.
        int backgroundMode = appManager.getBackgroundMode();
        if (backgroundMode == 100) {
            binding.drawView.setBackgroundResource(R.drawable.bg_letter);
        } else if (backgroundMode == 200) {
            binding.drawView.setBackgroundResource(R.drawable.bg_letter_trans);
        }
    }

    /**
     * Parses currentItem.id and plays that sound. Any exception, such as a NumberFormatException
     * from a non-numeric id, is caught and printed, so a sound tap cannot crash the screen.
     */
    public void playSound(int selectedId) {
        try {

            playCurrentSound(Integer.parseInt(currentItem.id));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the app manager to play currentItem's sound, its soundName, under the id.
     */
    public void playCurrentSound(int selectedId) {
        appManager.playSound(selectedId, currentItem.soundName);
    }

    /**
     * Each vowel case runs the same steps for its index: select the entry, refresh both fragments,
     * play it, highlight only that button and clear the pad.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_a:
                currentItem = rowItems.get(0);

                ((HiraganaFragment)pagerAdapter.getItem(0)).showEntry(getApplicationContext(), currentItem);
                ((KatakanaFragment)pagerAdapter.getItem(1)).showEntry(getApplicationContext(), currentItem);
                // play sound.
                playCurrentSound(Integer.parseInt(currentItem.id));

                binding.btnA.setBackgroundResource(R.drawable.btn_blue_sel);
                binding.btnI.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnU.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnE.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnO.setBackgroundResource(R.drawable.btn_gray_nor);

                binding.drawView.clear();
                break;
            case R.id.btn_i:
                // Same steps as btn_a with index 1; the u, e and o cases use 2, 3 and 4.
                currentItem = rowItems.get(1);

                ((HiraganaFragment)pagerAdapter.getItem(0)).showEntry(getApplicationContext(), currentItem);
                ((KatakanaFragment)pagerAdapter.getItem(1)).showEntry(getApplicationContext(), currentItem);
                // play sound.
                playCurrentSound(Integer.parseInt(currentItem.id));

                binding.btnA.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnI.setBackgroundResource(R.drawable.btn_blue_sel);
                binding.btnU.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnE.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnO.setBackgroundResource(R.drawable.btn_gray_nor);

                binding.drawView.clear();
                break;
            case R.id.btn_u:
                currentItem = rowItems.get(2);

                ((HiraganaFragment)pagerAdapter.getItem(0)).showEntry(getApplicationContext(), currentItem);
                ((KatakanaFragment)pagerAdapter.getItem(1)).showEntry(getApplicationContext(), currentItem);
                // play sound.
                playCurrentSound(Integer.parseInt(currentItem.id));

                binding.btnA.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnI.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnU.setBackgroundResource(R.drawable.btn_blue_sel);
                binding.btnE.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnO.setBackgroundResource(R.drawable.btn_gray_nor);

                binding.drawView.clear();
                break;
            case R.id.btn_e:
                currentItem = rowItems.get(3);

                ((HiraganaFragment)pagerAdapter.getItem(0)).showEntry(getApplicationContext(), currentItem);
                ((KatakanaFragment)pagerAdapter.getItem(1)).showEntry(getApplicationContext(), currentItem);
                // play sound.
                playCurrentSound(Integer.parseInt(currentItem.id));

                binding.btnA.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnI.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnU.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnE.setBackgroundResource(R.drawable.btn_blue_sel);
                binding.btnO.setBackgroundResource(R.drawable.btn_gray_nor);

                binding.drawView.clear();
                break;
            case R.id.btn_o:
                currentItem = rowItems.get(4);

                ((HiraganaFragment)pagerAdapter.getItem(0)).showEntry(getApplicationContext(), currentItem);
                ((KatakanaFragment)pagerAdapter.getItem(1)).showEntry(getApplicationContext(), currentItem);
                // play sound.
                playCurrentSound(Integer.parseInt(currentItem.id));

                binding.btnA.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnI.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnU.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnE.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnO.setBackgroundResource(R.drawable.btn_blue_sel);

                binding.drawView.clear();
                break;
            // Moves the pager with a smooth scroll. The backgrounds are set here directly and
            // again by onPageSelected.
            case R.id.btn_hira:
                binding.rowPager.setCurrentItem(0, true);

                binding.btnHira.setBackgroundResource(R.drawable.tab_bg_sel);
                binding.btnKata.setBackgroundResource(R.drawable.tab_bg_nor);
                break;
            case R.id.btn_kata:
                binding.rowPager.setCurrentItem(1, true);

                binding.btnHira.setBackgroundResource(R.drawable.tab_bg_nor);
                binding.btnKata.setBackgroundResource(R.drawable.tab_bg_sel);
                break;
            case R.id.btn_next:
                // Pre-increment, then wrap: from 16, ++ gives 17, which exceeds 16, so rowIndex
                // becomes 1.
                if (++rowIndex > 16) {
                    rowIndex = 1;
                }
                loadRow(rowIndex);

                // btnA is re-highlighted because loadRow always selects the row's first entry.
                binding.btnA.setBackgroundResource(R.drawable.btn_blue_sel);
                binding.btnI.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnU.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnE.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnO.setBackgroundResource(R.drawable.btn_gray_nor);

                binding.drawView.clear();
                break;
            case R.id.btn_pre:
                // From 1, -- gives 0, which is below 1, so rowIndex becomes 16.
                if (--rowIndex < 1) {
                    rowIndex = 16;
                }
                loadRow(rowIndex);

                binding.btnA.setBackgroundResource(R.drawable.btn_blue_sel);
                binding.btnI.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnU.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnE.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnO.setBackgroundResource(R.drawable.btn_gray_nor);

                binding.drawView.clear();
                break;
            case R.id.btn_sound:
                // Replays currentItem only; the selection and the pad stay as they are.
                playSound(Integer.parseInt(currentItem.id));
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_clear:
                binding.drawView.clear();
                break;
            case R.id.btn_trans:
                // Switches between the two tracing backgrounds and saves the choice through
                // setBackgroundMode, so it stays in effect the next time setupViews runs.
                int backgroundMode = appManager.getBackgroundMode();
                // With a saved mode other than 100 or 200, neither branch runs and the tap changes
                // nothing.
                if (backgroundMode == 100) {
                    binding.drawView.setBackgroundResource(R.drawable.bg_letter_trans);

                    appManager.setBackgroundMode(200);
                } else if (backgroundMode == 200) {
                    binding.drawView.setBackgroundResource(R.drawable.bg_letter);

                    appManager.setBackgroundMode(100);
                }
                break;
            case R.id.btn_writing:
                // Toggles the drawing frame. Showing sets VISIBLE before the slide-in so the
                // animation is seen; hiding starts the slide-out and then sets GONE. The strokes
                // are kept across toggles.
                if (binding.writeFrame.getVisibility() == View.GONE) {
                    binding.writeFrame.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_enter_from_bottom);
                    animation.setDuration(500);
                    binding.writeFrame.startAnimation(animation);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_exit_to_bottom);
                    animation.setDuration(500);
                    binding.writeFrame.startAnimation(animation);
                    binding.writeFrame.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_close:
                // Unlike btnWriting, closing also erases the strokes, and it does nothing when the
                // frame is already hidden.
                if (binding.writeFrame.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_exit_to_bottom);
                    animation.setDuration(500);
                    binding.writeFrame.startAnimation(animation);
                    binding.drawView.clear();
                    binding.writeFrame.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupViews and loadAd run, since both reach views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_row_study);

        // Relies on the application object being a CommonAppMgr; otherwise the cast throws a
        // ClassCastException.
        appManager = (CommonAppMgr) this.getApplicationContext();

        setupViews();

        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posted to the pager's queue so the fragments are attached before showEntry is called on
        // them; this also reloads the current row each time the screen resumes, with btnA selected.
        binding.rowPager.post(new Runnable() {
            @Override
            public void run() {
                loadRow(rowIndex);

                binding.btnA.setBackgroundResource(R.drawable.btn_blue_sel);
                binding.btnI.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnU.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnE.setBackgroundResource(R.drawable.btn_gray_nor);
                binding.btnO.setBackgroundResource(R.drawable.btn_gray_nor);
            }
        });
    }
}
