/*
 * Main menu from which the four study screens open, one button each. On create, it asks the app
 * object to load an interstitial ad and builds the quit dialog. On every resume it reloads the
 * app's items, so returning from a study screen refreshes them. Back shows the quit dialog instead
 * of closing the screen, and only the dialog's quit button finishes the activity.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.databinding.StudyMenuBinding;

public class MainMenuActivity extends Activity implements OnClickListener {
    private CommonAppMgr app;
    private Dialog quitDialog;
    private StudyMenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_menu);
        app = (CommonAppMgr) getApplicationContext();
        app.loadInterstitialAd();

        setupButtons();
        buildQuitDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        app.loadItems();
    }

    private void buildQuitDialog(){
        // Built once and reused by onBackPressed; with setCancelable(false), neither back nor an
        // outside touch closes it, so only its two buttons do.
        quitDialog = new Dialog(this);

        quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitDialog.setCancelable(false);
        quitDialog.setContentView(R.layout.dialog_quit);

        AdView adView = quitDialog.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The banner inside the dialog starts loading now, before the dialog is ever shown.
        adView.loadAd(adRequest);

        Button btnCancel = quitDialog.findViewById(R.id.btn_cancel);
        Button btnQuit = quitDialog.findViewById(R.id.btn_quit);

        btnCancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                quitDialog.dismiss();
            }
        });

        btnQuit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed before finish so the dialog's window isn't left attached to a
                // finishing activity.
                quitDialog.dismiss();
                finish();
            }
        });
    }

    public void setupButtons(){
        binding.letterStudyBtn.setOnClickListener(this);
        binding.rowStudyBtn.setOnClickListener(this);
        binding.tableStudyBtn.setOnClickListener(this);
        binding.examStudyLayout.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onBackPressed() {

        // super is not called, so back never closes the menu directly; if the dialog is missing it
        // is built here and shown on the next back press.
        if(quitDialog != null){
            quitDialog.show();
        }
        else{
            buildQuitDialog();
        }
    }

    @Override
    public void onClick(View v) {

        // Each case starts its screen on top of the menu, which stays in the back stack.
        switch (v.getId()) {
            case R.id.btn_letter_study:
                startActivity(new Intent(this, LetterStudyActivity.class));
                break;

            case R.id.btn_row_study:
                startActivity(new Intent(this, RowStudyActivity.class));
                break;

            case R.id.btn_table_study:
                startActivity(new Intent(this, TableStudyActivity.class));
                break;

            case R.id.btn_exam_study:
                startActivity(new Intent(this, TestSetActivity.class));
                break;
        }
    }
}
