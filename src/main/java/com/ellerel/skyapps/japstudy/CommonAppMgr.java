/*
 * Serves as the application object that holds state shared by the app's screens: a SoundManager
 * created on first use, a database opened once in onCreate, an interstitial ad filled in by an
 * asynchronous load, and a static list of 80 kana entries built by loadItems. onCreate empties the
 * entry list, so getItem rebuilds it on first use, while getItems and getItemsByGroup see only
 * what is already loaded. formatDate writes timestamps as 14-digit strings that isOlderThanWeek
 * parses back. randomIndex draws entry ids and isRecentlyUsed tracks the latest 70 of them in a
 * ring.
 */
package com.ellerel.skyapps.japstudy;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ellerel.skyapps.japstudy.database.JapCharDatabase;
import com.ellerel.skyapps.japstudy.model.KanaEntry;
import com.ellerel.skyapps.japstudy.sound.Logger;
import com.ellerel.skyapps.japstudy.sound.SoundManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class CommonAppMgr extends Application {
    /**
     * Stays null until playSound or getSoundManager first needs it, so nothing sound-related is
     * built at startup.
     */
    private SoundManager soundManager = null;
    /**
     * Written only by the load callbacks in loadInterstitialAd, so it is null before the first
     * load completes and again after a failed load.
     */
    private InterstitialAd interstitialAd;
    private JapCharDatabase database;

    /**
     * Static, so the loaded entries belong to the process rather than to this instance; setItems
     * writes it through this even though it is static.
     */
    private static ArrayList<KanaEntry> items;

    private int backgroundMode = 100;

    /**
     * Counts every id ever recorded; taken modulo historySize it names the slot that
     * isRecentlyUsed overwrites next.
     */
    int historyIndex = 0;
    final int historySize = 70;
    /**
     * Starts as 70 zeros, so while slots are unfilled an id of 0 is reported as recently used.
     */
    int[] recentIds = new int[historySize];

    private final Random random = new Random();

    /**
     * Does nothing when soundName is null; otherwise resolves the name to a raw resource id, which
     * getIdentifier gives as 0 when no such resource exists, and passes that id with soundKey to
     * the SoundManager.
     */
    public void playSound(int soundKey, String soundName) {
        if(soundName != null) {
            int resId = getResources().getIdentifier(soundName, "raw", getPackageName());

            if (soundManager == null) {
                initSoundManager();
            }
            if(soundManager != null) {
                // Any exception from play is printed and swallowed, so a failed playback never
                // reaches the caller.
                try {
                    soundManager.play(soundKey, resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Formats the millisecond time in the device's default time zone as yyyyMMddHHmmss, a
     * 14-character string in exactly the layout isOlderThanWeek parses.
     */
    public String formatDate(long dataTaken) {
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dataTaken);

        return df.format(cal.getTime());
    }

    public JapCharDatabase getDatabase() {
        return database;
    }

    public ArrayList<KanaEntry> getItems() {
        return items;
    }

    /**
     * index is 1-based to match the entry ids: getItem(1) returns the entry with id "1" at list
     * position 0 and getItem(80) the last; 0 or anything above 80 throws IndexOutOfBoundsException
     * once items are loaded.
     */
    public KanaEntry getItem(int index) {
        int realIndex = index - 1;

        // Loads the table lazily, because onCreate leaves items empty through resetItems.
        if(items == null || items.size() == 0) {
            loadItems();
        }

        return items.get(realIndex);
    }

    /**
     * Unlike getItem this does not load items, so it returns an empty list while items is still
     * empty.
     */
    public ArrayList<KanaEntry> getItemsByGroup(int groupNum) {
        ArrayList<KanaEntry> groupedItems = new ArrayList<KanaEntry>();

        for(int i = 0; i < items.size(); i++) {
            KanaEntry entry = items.get(i);

            // Groups are compared as text, so groupNum is turned into a string for an exact match;
            // a number that no entry uses simply yields an empty list.
            if(entry.group.equals(groupNum+"")) {
                groupedItems.add(entry);
            }
        }

        return groupedItems;
    }

    /**
     * Returns a value from 1 to max: nextInt(max) gives 0 to max-1 and the +1 shifts it up, so max
     * 80 can yield any id 1 to 80 and max 10 only 1 to 10. Results above 80 are drawn again,
     * keeping the value inside the 80-entry table; max of 0 or less makes nextInt throw
     * IllegalArgumentException.
     */
    public int randomIndex(int max) {
        // One generator for all calls, so calls in the same millisecond still differ.
        int randomIndex = 0;

        // 조건 체크
        do {
            randomIndex = Math.abs(random.nextInt(max)+1);
        }
        while (randomIndex <= 0 || randomIndex > 80);

        return randomIndex;
    }

    public SoundManager getSoundManager() {
        if (soundManager == null) {
            initSoundManager();
        }

        return soundManager;
    }

    /**
     * Replaces any existing manager with a new one and initialises it with this application
     * context.
     */
    public void initSoundManager() {
        soundManager = new SoundManager();
        soundManager.init(this);
    }

    public int getBackgroundMode() {
        return backgroundMode;
    }
    public void setBackgroundMode(int backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    /**
     * Starts an asynchronous load; getInterstitialAd keeps returning the previous value until one
     * of the callbacks below runs.
     */
    public void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("CommonAppMgr", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("CommonAppMgr", loadAdError.getMessage());
                        // Clearing the field on failure means callers must check getInterstitialAd
                        // for null before showing anything.
                        interstitialAd = null;
                    }
                });
    }

    public void resetItems() {
        items = new ArrayList<KanaEntry>();
    }

    /**
     * Returns true for ids 37, 39, 47 to 49 and 52 to 55, which are exactly the entries loadItems
     * builds with null in place of the sixth to eighth arguments; the loop runs to the end even
     * after a match, which does not change the result.
     */
    public boolean isSpecialId(int id) {
        boolean isSpecialId = false;
        int[] specialIds = {37, 39, 47, 48, 49, 52, 53, 54, 55};
        for(int i = 0; i < specialIds.length; i++) {
            if(id == specialIds[i]) {
                isSpecialId = true;
            }
        }
        return isSpecialId;
    }

    /**
     * Checks and records in one call: a hit returns true and leaves the history unchanged, while a
     * miss stores id in the next ring slot and returns false. After 70 misses the 71st overwrites
     * slot 0, so an id is reported as new again once 70 other ids have been recorded after it.
     */
    public boolean isRecentlyUsed(int id) {
        for(int i = 0; i < recentIds.length; i++) {
            if(recentIds[i] == id) {
                return true;
            }
        }
        recentIds[historyIndex % historySize] = id;
        historyIndex++;

        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate and before any class from a secondary dex
        // file is loaded; it follows super.attachBaseContext, which supplies the context it needs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Opened once for the life of the process and handed out through getDatabase; nothing in
        // this class closes it.
        database = new JapCharDatabase(this);
        database.open();

        // Leaves items as an empty list rather than null, which is the state getItem checks to
        // decide whether to load.
        resetItems();
    }

    /**
     * Expects the 14-digit yyyyMMddHHmmss text made by formatDate; shorter text throws
     * StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    public boolean isOlderThanWeek(String time) {
        int year = Integer.parseInt(time.substring(0, 4));
        // Calendar months count from 0, so the parsed month is lowered by one.
        int month = Integer.parseInt(time.substring(4, 6))-1;
        int day = Integer.parseInt(time.substring(6, 8));

        int hour = Integer.parseInt(time.substring(8, 10));
        int min = Integer.parseInt(time.substring(10, 12));
        int sec = Integer.parseInt(time.substring(12, 14));

        // 현재 날짜와 비교 대상 날짜의 캘린더 객체
        Date today = new Date();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(today);
        Calendar backupDateCalendar = Calendar.getInstance();
        // set keeps the milliseconds that getInstance filled in; the division below truncates the
        // difference to whole seconds anyway.
        backupDateCalendar.set(year, month, day, hour, min, sec);

        // 현재 시간 millisecond를 초 단위로 나눔 * 유닉스 시간
        long diffSecond = (todayCalendar.getTimeInMillis() - backupDateCalendar.getTimeInMillis()) / 1000;
        // The limit is 7 * 24 * 60 * 60 = 604800 seconds: a gap of exactly 604800 returns false,
        // one second more returns true, and a time in the future gives a negative gap and false.
        if(diffSecond > 7 * 24 * 60 * 60) {
            Logger.log("CommonAppMgr", "7일 이후");
            return true;
        } else {
            Logger.log("CommonAppMgr", "7일 이전");
            return false;
        }
    }

    /**
     * Builds the full table of 80 entries in a fixed order, ids "1" to "80" sitting at list
     * positions 0 to 79 so getItem can index directly. Entries come in 16 rows of five, with the
     * second-to-last argument naming the row; ids 37, 39, 47 to 49 and 52 to 55 fill slots so that
     * every row keeps five entries.
     */
    public void loadItems() {
        ArrayList<KanaEntry> entries = new ArrayList<KanaEntry>();

        entries.add(new KanaEntry("1",		"あ", "ア", "hi_a", "ka_a", "아",	"a",	"a_a",	 "1", "1"));
        entries.add(new KanaEntry("2",		"い", "イ", "hi_i", "ka_i", "이",	"i",	"a_i",	 "1", "2"));
        entries.add(new KanaEntry("3",		"う", "ウ", "hi_u", "ka_u", "우",	"u", 	"a_u",	 "1", "3"));
        entries.add(new KanaEntry("4",		"え", "エ", "hi_e", "ka_e", "에",	"e", 	"a_e",	 "1", "4"));
        entries.add(new KanaEntry("5",		"お", "オ", "hi_o", "ka_o", "오",	"o", 	"a_o",	 "1", "5"));

        entries.add(new KanaEntry("6",		"か", "カ", "hi_ka", "ka_ka", "카",	"ka",	"ka_ka", "2", "1"));
        entries.add(new KanaEntry("7",		"き", "キ", "hi_ki", "ka_ki", "키",	"ki",	"ka_ki", "2", "2"));
        entries.add(new KanaEntry("8",		"く", "ク", "hi_ku", "ka_ku", "쿠",	"ku",	"ka_ku", "2", "3"));
        entries.add(new KanaEntry("9",		"け", "ケ", "hi_ke", "ka_ke", "케",	"ke",	"ka_ke", "2", "4"));
        entries.add(new KanaEntry("10",	"こ", "コ", "hi_ko", "ka_ko", "코",	"ko",	"ka_ko", "2", "5"));

        entries.add(new KanaEntry("11",	"さ", "サ", "hi_sa", "ka_sa", "사",	"sa",	"sa_sa", "3", "1"));
        entries.add(new KanaEntry("12",	"し", "シ", "hi_shi", "ka_shi", "시",	"shi",	"sa_shi", "3", "2"));
        entries.add(new KanaEntry("13",	"す", "ス", "hi_su", "ka_su", "스",	"su",	"sa_su", "3", "3"));
        entries.add(new KanaEntry("14",	"せ", "セ", "hi_se", "ka_se", "세",	"se",	"sa_se", "3", "4"));
        entries.add(new KanaEntry("15",	"そ", "ソ", "hi_so", "ka_so", "소",	"so",	"sa_so", "3", "5"));

        entries.add(new KanaEntry("16",	"た", "タ", "hi_ta", "ka_ta", "타",	"ta",	"ta_ta", "4", "1"));
        entries.add(new KanaEntry("17",	"ち", "チ", "hi_chi", "ka_chi", "치",	"chi",	"ta_chi", "4", "2"));
        entries.add(new KanaEntry("18",	"つ", "ツ", "hi_tsu", "ka_tsu", "츠",	"tsu",	"ta_tsu", "4", "3"));
        entries.add(new KanaEntry("19",	"て", "テ", "hi_te", "ka_te", "테",	"te",	"ta_te", "4", "4"));
        entries.add(new KanaEntry("20",	"と", "ト", "hi_to", "ka_to", "토",	"to",	"ta_to", "4", "5"));

        entries.add(new KanaEntry("21",	"な", "ナ", "hi_na", "ka_na", "나",	"na",	"na_na", "5", "1"));
        entries.add(new KanaEntry("22",	"に", "ニ", "hi_ni", "ka_ni", "니",	"ni",	"na_ni", "5", "2"));
        entries.add(new KanaEntry("23",	"ぬ", "ヌ", "hi_nu", "ka_nu", "누",	"nu",	"na_nu", "5", "3"));
        entries.add(new KanaEntry("24",	"ね", "ネ", "hi_ne", "ka_ne", "네",	"ne",	"na_ne", "5", "4"));
        entries.add(new KanaEntry("25",	"の", "ノ", "hi_no", "ka_no", "노",	"no",	"na_no", "5", "5"));

        entries.add(new KanaEntry("26",	"は", "ハ", "hi_ha", "ka_ha", "하",	"ha",	"ha_ha", "6", "1"));
        entries.add(new KanaEntry("27",	"ひ", "ヒ", "hi_hi", "ka_hi", "히",	"hi",	"ha_hi", "6", "2"));
        entries.add(new KanaEntry("28",	"ふ", "フ", "hi_hu", "ka_hu", "후",	"hu",	"ha_hu", "6", "3"));
        entries.add(new KanaEntry("29",	"へ", "ヘ", "hi_he", "ka_he", "헤",	"he",	"ha_he", "6", "4"));
        entries.add(new KanaEntry("30",	"ほ", "ホ", "hi_ho", "ka_ho", "호",	"ho",	"ha_ho", "6", "5"));

        entries.add(new KanaEntry("31",	"ま", "マ", "hi_ma", "ka_ma", "마",	"ma",	"ma_ma", "7", "1"));
        entries.add(new KanaEntry("32",	"み", "ミ", "hi_mi", "ka_mi", "미",	"mi",	"ma_mi", "7", "2"));
        entries.add(new KanaEntry("33",	"む", "ム", "hi_mu", "ka_mu", "무",	"mu",	"ma_mu", "7", "3"));
        entries.add(new KanaEntry("34",	"め", "メ", "hi_me", "ka_me", "메",	"me",	"ma_me", "7", "4"));
        entries.add(new KanaEntry("35",	"も", "モ", "hi_mo", "ka_mo", "모",	"mo",	"ma_mo", "7", "5"));

        entries.add(new KanaEntry("36",	"や", "ヤ", "hi_ya", "ka_ya", "야",	"ya",	"ya_ya", "8", "1"));
        entries.add(new KanaEntry("37",	"(い)", "(イ)", "hi_i_temp","ka_i_temp",	null,	null,	null,	"8", "2"));
        entries.add(new KanaEntry("38",	"ゆ", "ユ", "hi_yu", "ka_yu", "유",	"yu",	"ya_yu", "8", "3"));
        entries.add(new KanaEntry("39",	"(え)", "(エ)", "hi_e_temp", "ka_e_temp",	null,	null,	null,	"8", "4"));
        entries.add(new KanaEntry("40",	"よ", "ヨ", "hi_yo", "ka_yo", "요",	"yo",	"ya_yo", "8", "5"));

        entries.add(new KanaEntry("41",	"ら", "ラ", "hi_ra", "ka_ra", "라",	"ra",	"ra_ra", "9", "1"));
        entries.add(new KanaEntry("42",	"り", "リ", "hi_ri", "ka_ri", "리",	"ri",	"ra_ri", "9", "2"));
        entries.add(new KanaEntry("43",	"る", "ル", "hi_ru", "ka_ru", "루",	"ru",	"ra_ru", "9", "3"));
        entries.add(new KanaEntry("44",	"れ", "レ", "hi_re", "ka_re", "레",	"re",	"ra_re", "9", "4"));
        entries.add(new KanaEntry("45",	"ろ", "ロ", "hi_ro", "ka_ro", "로",	"ro",	"ra_ro", "9", "5"));

        entries.add(new KanaEntry("46",	"わ", "ワ", "hi_wa", "ka_wa", "와",	"wa",	"wa_wa", "10", "1"));
        entries.add(new KanaEntry("47",	"(い)", "(イ)", "hi_i_temp","ka_i_temp", null,	null,	null,	"10", "2"));
        entries.add(new KanaEntry("48",	"(う)", "(ウ)", "hi_u_temp","ka_u_temp", null,	null,	null,	"10", "3"));
        entries.add(new KanaEntry("49",	"(え)", "(エ)", "hi_e_temp", "ka_e_temp",	null,	null,	null,	"10", "4"));
        entries.add(new KanaEntry("50",	"を", "ヲ", "hi_wo", "ka_wo", "오",	"wo",	"wa_wo", "10", "5"));

        entries.add(new KanaEntry("51",	"ん", "ン", "hi_n", "ka_n",  "응",	"n",	"n_n", "11", "1"));
        entries.add(new KanaEntry("52",	"", "", "", "",	null,	null,	null,	"11", "2"));
        entries.add(new KanaEntry("53",	"", "", "", "",	null,	null,	null,	"11", "3"));
        entries.add(new KanaEntry("54",	"", "", "", "",	null,	null,	null,	"11", "4"));
        entries.add(new KanaEntry("55",	"", "", "", "",	null,	null,	null,	"11", "5"));

        entries.add(new KanaEntry("56",	"が", "ガ", "hi_ga", "ka_ga",	"가",	"ga",	"ga_ga", "12", "1"));
        entries.add(new KanaEntry("57",	"ぎ", "ギ", "hi_gi", "ka_gi",	"기",	"gi",	"ga_gi", "12", "2"));
        entries.add(new KanaEntry("58",	"ぐ", "グ", "hi_gu", "ka_gu",	"구",	"gu",	"ga_gu", "12", "3"));
        entries.add(new KanaEntry("59",	"げ", "ゲ", "hi_ge", "ka_ge",	"게",	"ge",	"ga_ge", "12", "4"));
        entries.add(new KanaEntry("60",	"ご", "ゴ", "hi_go", "ka_go",	"고",	"go",	"ga_go", "12", "5"));

        entries.add(new KanaEntry("61","ざ", "ザ", "hi_za", "ka_za",	"자", 	"za",	"za_za", "13", "1"));
        entries.add(new KanaEntry("62","じ", "ジ", "hi_ji", "ka_ji",	"지", 	"ji",	"za_ji", "13", "2"));
        entries.add(new KanaEntry("63","ず", "ズ", "hi_zu", "ka_zu",	"즈", 	"zu",	"za_zu", "13", "3"));
        entries.add(new KanaEntry("64","ぜ", "ゼ", "hi_ze", "ka_ze",	"제", 	"ze", 	"za_ze", "13", "4"));
        entries.add(new KanaEntry("65","ぞ", "ゾ", "hi_zo", "ka_zo",	"조", 	"zo", 	"za_zo", "13", "5"));

        entries.add(new KanaEntry("66",	"だ", "ダ", "hi_da", "ka_da",	"다",	"da",	"da_da",	"14", "1"));
        entries.add(new KanaEntry("67",	"ぢ", "ヂ", "hi_ji2", "ka_ji2",	"지",	"ji",	"da_ji",	"14", "2"));
        entries.add(new KanaEntry("68",	"づ", "ヅ", "hi_zu2", "ka_zu2",	"즈",	"zu",	"da_zu",	"14", "3"));
        entries.add(new KanaEntry("69",	"で", "デ", "hi_de", "ka_de",	"데",	"de",	"da_de",	"14", "4"));
        entries.add(new KanaEntry("70",	"ど", "ド", "hi_do", "ka_do",	"도",	"do",	"da_do",	"14", "5"));

        entries.add(new KanaEntry("71",	"ば", "バ", "hi_ba", "ka_ba",	"바",	"ba",	"ba_ba",	"15", "1"));
        entries.add(new KanaEntry("72",	"び", "ビ", "hi_bi", "ka_bi",	"비",	"bi",	"ba_bi",	"15", "2"));
        entries.add(new KanaEntry("73",	"ぶ", "ブ", "hi_bu", "ka_bu",	"브",	"bu",	"ba_bu",	"15", "3"));
        entries.add(new KanaEntry("74",	"べ", "ベ", "hi_be", "ka_be",	"베",	"be",	"ba_be",	"15", "4"));
        entries.add(new KanaEntry("75",	"ぼ", "ボ", "hi_bo", "ka_bo",	"보",	"bo",	"ba_bo",	"15", "5"));

        entries.add(new KanaEntry("76",	"ぱ", "パ", "hi_pa", "ka_pa",	"파",	"pa",	"pa_pa",	"16", "1"));
        entries.add(new KanaEntry("77",	"ぴ", "ピ", "hi_pi", "ka_pi",	"피",	"pi",	"pa_pi",	"16", "2"));
        entries.add(new KanaEntry("78",	"ぷ", "プ", "hi_pu", "ka_pu",	"프",	"pu",	"pa_pu",	"16", "3"));
        entries.add(new KanaEntry("79",	"ぺ", "ペ", "hi_pe", "ka_pe",	"페",	"pe",	"pa_pe",	"16", "4"));
        entries.add(new KanaEntry("80",	"ぽ", "ポ", "hi_po", "ka_po",	"포",	"po",	"pa_po",	"16", "5"));


        // Replaces the shared list as a whole, so a list obtained earlier from getItems keeps the
        // old entries.
        setItems(entries);
    }

    public void setItems(ArrayList<KanaEntry> entries) {
        this.items = entries;
    }
}
