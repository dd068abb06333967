/*
 * Splash screen that rebuilds the character table, then loads the app's items and sound manager on
 * a background task. When the task ends, it opens the next screen and closes itself. onCreate only
 * gathers the shared app object, the settings preferences and the database, and creates the task.
 * onResume starts the task once, and onPostExecute calls navigateNext on the main thread to pick
 * RecommendActivity or MainMenuActivity.
 */
package com.ellerel.skyapps.japstudy.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.ellerel.skyapps.japstudy.CommonAppMgr;
import com.ellerel.skyapps.japstudy.R;
import com.ellerel.skyapps.japstudy.database.JapCharDatabase;

public class IntroActivity extends Activity{

    private CommonAppMgr app;
    private SharedPreferences preferences;
    private JapCharDatabase appHelper;
    private InitTask initTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        app = (CommonAppMgr) getApplicationContext();
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        appHelper = app.getDatabase();
        // The task object is made once per screen; an AsyncTask can execute only once, which the
        // status check in onResume relies on.
        initTask = new InitTask();
    }

    // 초기화 작업.
    private void initialize(){
        appHelper.clearTable();
        appHelper.insertCharacters();
    }

    private class InitTask extends AsyncTask<Void, String, Void>{//AsyncTask<Params, Progress, Result>

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs off the main thread in this order: the table is refilled before app.loadItems,
            // and the sound manager is set up last.
            initialize();
            app.loadItems();
            app.initSoundManager();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Not reached if onDestroy cancelled the task, since a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute.
            navigateNext();
        }
    }

    public void navigateNext(){
        try {
            String packageName = getPackageName();
            long firstInstallTime = getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            String installDate = app.formatDate(firstInstallTime);

            // RecommendActivity opens only when isOlderThanWeek is true for the formatted install
            // date and is_stop, which RecommendActivity writes to the same settings file, is still
            // false; every other case goes to the main menu.
            if(app.isOlderThanWeek(installDate)){
                boolean isStop = preferences.getBoolean("is_stop", false);

                if(!isStop){
                    startActivity(new Intent(this, RecommendActivity.class));
                }
                else{
                    startActivity(new Intent(this, MainMenuActivity.class));
                }
            }
            else{
                startActivity(new Intent(this, MainMenuActivity.class));
            }
        }
        catch (PackageManager.NameNotFoundException e1) {
            // If the package info can't be read, no screen is started, but the intro still
            // finishes below.
            e1.printStackTrace();
        }

        // The Handler is made on the main thread, since navigateNext runs from onPostExecute;
        // finishing 500 ms after starting the next screen drops the intro from the back stack, so
        // back never returns to it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                finish();
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The task starts on the first resume only, so returning to this screen neither repeats
        // the setup nor opens the next screen again.
        if (initTask.getStatus() == AsyncTask.Status.PENDING) {
            initTask.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A screen destroyed before its task ends, as on rotation, opens nothing; the new one that
        // replaces it runs its own task.
        initTask.cancel(false);
    }
}
