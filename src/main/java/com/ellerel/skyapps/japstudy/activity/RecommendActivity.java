/*
 * Screen that IntroActivity opens instead of the menu when its conditions hold, offering a link to
 * this app's store page. Its choices write the is_stop flag in the settings preferences that
 * IntroActivity reads. The stop button saves true, so later launches go straight to the menu. The
 * close button saves false, so the screen can appear again. Both buttons then open the main menu
 * and finish this screen.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.DataBindingUtil;

import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.databinding.ExamNavBinding;

public class RecommendActivity extends Activity implements OnClickListener{

    private SharedPreferences preferences;
    private ExamNavBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend);
        preferences = getSharedPreferences("settings", MODE_PRIVATE);

        setupListeners();
    }

    public void setupListeners(){
        binding.backBtn.setOnClickListener(this);
        binding.goEvalLayout.setOnClickListener(this);
        binding.stopViewBtn.setOnClickListener(this);
        binding.closeBtn.setOnClickListener(this);
    }

    /**
     * Shared by both closing buttons; the key and file name must match the ones IntroActivity
     * reads.
     */
    public void setStopped(boolean isStop){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_stop", isStop);
        // commit writes synchronously, so the flag is stored before the menu is started.
        editor.commit();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                // Leaves without writing is_stop or opening the menu.
                this.finish();
                break;

            case R.id.fl_go_eval:
                // The market: scheme needs a store app to handle it; if none is installed,
                // nothing opens and this screen stays.
                String appUri = "market://details?id=" + getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(appUri));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_stop_view:
                setStopped(true);
                startActivity(new Intent(this, MainMenuActivity.class));
                this.finish();
                break;

            case R.id.btn_close:
                setStopped(false);
                startActivity(new Intent(this, MainMenuActivity.class));
                this.finish();
                break;
        }
    }
}
