/*
 * Study screen for one kana entry at a time, chosen by currentIndex and fetched from the shared
 * app object. A pager holds a hiragana fragment and a katakana fragment that both show the current
 * entry, and the symbol text shows its symbol. Each shown letter also plays its sound. The
 * previous and next buttons step through indices 1 to 80, skipping 52 to 55 and wrapping at both
 * ends. A sliding write frame holds a drawing view whose background mode is kept in the app object
 * between screens.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.ellerel.skyapps.japstudy.databinding.WritingBinding;
import com.ellerel.skyapps.japstudy.fragment.HiraganaFragment;
import com.ellerel.skyapps.japstudy.fragment.KatakanaFragment;
import com.ellerel.skyapps.japstudy.model.KanaEntry;

import java.util.ArrayList;

public class LetterStudyActivity extends AppCompatActivity implements OnClickListener{

    private CommonAppMgr app;
    private FragmentListAdapter pagerAdapter;
    private HiraganaFragment hiraganaFragment;
    private KatakanaFragment katakanaFragment;
    /**
     * Index passed to app.getItem; onCreate replaces it with the extra_index extra, which also
     * defaults to 1.
     */
    private int currentIndex = 1;
    // binding
    private WritingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_letter_study);
        app = (CommonAppMgr) getApplicationContext();

        Intent intent = getIntent();
        currentIndex = intent.getIntExtra("extra_index", 1);

        setupViews();
        loadAd();
        // Only the title is set here; the fragments get their entry in onResume.
        showTitle(currentIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posted so that it runs after the pager has attached its fragments; showEntry is
        // called on them directly.
        binding.letterPager.post(new Runnable() {
            @Override
            public void run() {
                // Because onResume runs on each return to this screen, the entry's sound plays
                // again each time.
                showLetter(currentIndex);
            }
        });
    }

    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        binding.adView.loadAd(adRequest);
    }

    private void showLetter(int position){
        // The casts below rely on setupViews adding the hiragana fragment at position 0 and the
        // katakana one at 1; getItem returns those same instances from the adapter's list.
        KanaEntry entry = app.getItem(position);

        ((HiraganaFragment) pagerAdapter.getItem(0)).showEntry(getApplicationContext(), entry);

        ((KatakanaFragment) pagerAdapter.getItem(1)).showEntry(getApplicationContext(), entry);

        showTitle(position);

        playEntrySound(position);
    }

    public void setupViews(){
        binding.btnBack.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnTrans.setOnClickListener(this);

        binding.btnHira.setOnClickListener(this);
        binding.btnKata.setOnClickListener(this);

        binding.btnPre.setOnClickListener(this);
        binding.btnWriting.setOnClickListener(this);
        binding.btnSound.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        binding.drawView.setColor(Color.DKGRAY);
        binding.drawView.setStrokeWidth(42);

        hiraganaFragment = new HiraganaFragment();
        katakanaFragment = new KatakanaFragment();

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(hiraganaFragment);
        fragments.add(katakanaFragment);

        // The adapter keeps the fragments list, so the instances made above are the ones
        // showLetter later casts and calls.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        binding.letterPager.setAdapter(pagerAdapter);

        // Sets the PageChangeListener
        binding.letterPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the two tab buttons in step with swipes; the btn_hira and btn_kata clicks
                // set the same backgrounds directly.
                if(position == 0){
                    binding.btnHira.setBackgroundResource(R.drawable.tab_bg_sel);
                    binding.btnKata.setBackgroundResource(R.drawable.tab_bg_nor);
                }
                else{
                    binding.btnHira.setBackgroundResource(R.drawable.tab_bg_nor);
                    binding.btnKata.setBackgroundResource(R.drawable.tab_bg_sel);
                }
            }
        });

        Intent intent = getIntent();
        // 100 opens on the hiragana page and 200 on the katakana page; any other value leaves the
        // pager on its default first page.
        int letterType = intent.getIntExtra("extra_letter_type", 100);

        if(letterType == 100){

            binding.letterPager.setCurrentItem(0, false);
        }
        else if(letterType == 200){

            binding.letterPager.setCurrentItem(1, false);
        }

        // The background mode: 100 is the plain background and 200 is the
        // see-through one; btn_trans switches between them.
        int backgroundMode = app.getBackgroundMode();

        if(backgroundMode == 100){
            binding.drawView.setBackgroundResource(R.drawable.bg_letter);
        }
        else if(backgroundMode == 200){
            binding.drawView.setBackgroundResource(R.drawable.bg_letter_trans);
        }
    }

    public void playSound(int index){

        // Plays the sound for currentIndex; any exception from the lookup or playback is printed
        // and swallowed, so the screen keeps running.
        try{
            playEntrySound(currentIndex);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNext(){

        // Steps forward: 51 becomes 55 then 56, and 80 becomes 0 then 1, so indices 52 to 55 are
        // never shown and the range wraps from 80 back to 1.
        if(currentIndex == 80){
            currentIndex = 0;
        }
        else if(currentIndex == 51){
            currentIndex = 55;
        }

        currentIndex = currentIndex + 1;
        showLetter(currentIndex);
    }

    public void showPrevious(){

        // Mirror of showNext: 1 becomes 81 then 80, and 56 becomes 52 then 51, so 52 to 55 are
        // skipped going backwards too.
        if(currentIndex == 1){
            currentIndex = 81;
        }

        if(currentIndex == 56){
            currentIndex = 52;
        }

        currentIndex = currentIndex - 1;
        showLetter(currentIndex);
    }

    /**
     * Plays the sound of the entry at position through the app object.
     */
    public void playEntrySound(int position){
        // The entry supplies the sound name; app.playSound gets both it and the position.
        KanaEntry entry = app.getItem(position);

        app.playSound(position, entry.soundName);
    }

    public void showTitle(int position){
        KanaEntry entry= app.getItem(position);

        binding.symbolText.setText(entry.symbol);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;

            case R.id.btn_clear:
                binding.drawView.clear();
                break;

            case R.id.btn_close: {

                // Only hides a frame that is showing, and clears the drawing so it is empty the
                // next time the frame opens.
                if (binding.writeFrame.getVisibility() == View.VISIBLE) {
                    Animation anim= AnimationUtils.loadAnimation(this, R.anim.activity_exit_to_bottom);
                    anim.setDuration(500);
                    binding.writeFrame.startAnimation(anim);
                    binding.drawView.clear();
                    binding.writeFrame.setVisibility(View.GONE);
                }
            }
            break;

            case R.id.btn_trans: {

                // Flips between modes 100 and 200 and stores the new one in the app object, so
                // setupViews restores it when this screen opens again.
                int backgroundMode = app.getBackgroundMode();

                if(backgroundMode == 100){
                    binding.drawView.setBackgroundResource(R.drawable.bg_letter_trans);
                    app.setBackgroundMode(200);
                }
                else if(backgroundMode == 200){
                    binding.drawView.setBackgroundResource(R.drawable.bg_letter);
                    app.setBackgroundMode(100);
                }
            }
            break;

            case R.id.btn_hira:
                binding.letterPager.setCurrentItem(0, true);
                binding.btnHira.setBackgroundResource(R.drawable.tab_bg_sel);
                binding.btnKata.setBackgroundResource(R.drawable.tab_bg_nor);
                break;

            case R.id.btn_kata:
                binding.letterPager.setCurrentItem(1, true);
                binding.btnHira.setBackgroundResource(R.drawable.tab_bg_nor);
                binding.btnKata.setBackgroundResource(R.drawable.tab_bg_sel);
                break;

            case R.id.btn_next:
                // The drawing is cleared before moving, so strokes for one letter don't stay over
                // the next.
                binding.drawView.clear();
                showNext();
                break;

            case R.id.btn_pre:
                binding.drawView.clear();
                showPrevious();
                break;

            case R.id.btn_sound:
                playSound(currentIndex);
                break;

            case R.id.btn_writing: {

                // Toggles the write frame: it slides in from the bottom when gone and slides out
                // when showing; unlike btn_close, hiding it here keeps the drawing.
                if (binding.writeFrame.getVisibility() == View.GONE) {
                    binding.writeFrame.setVisibility(View.VISIBLE);
                    Animation anim= AnimationUtils.loadAnimation(this, R.anim.activity_enter_from_bottom);
                    anim.setDuration(500);
                    binding.writeFrame.startAnimation(anim);
                } else {
                    Animation anim= AnimationUtils.loadAnimation(this, R.anim.activity_exit_to_bottom);
                    anim.setDuration(500);
                    binding.writeFrame.startAnimation(anim);
                    binding.writeFrame.setVisibility(View.GONE);
                }
            }
            break;
        }
    }
}
