package com.ellerel.skyapps.japstudy.model;

/**
 * One cell of the kana table, built from the columns of TBL_JAP_CHAR in their order. Filler cells
 * carry null for the readings and the sound.
 */
public class KanaEntry {
    /**
     * Fields are final, so an entry cannot change once built.
     */
    public final String id;
    public final String hiragana;
    public final String katakana;
    public final String hiraganaImage;
    public final String katakanaImage;
    /** Korean reading. */
    public final String symbol;
    /** Latin reading. */
    public final String romaji;
    /** Name of the raw sound resource. */
    public final String soundName;
    /** Row of the table, 1 to 16. */
    public final String group;

    /**
     * orderNum, the column within the row, is not kept: an entry's place in its group already
     * gives it.
     */
    public KanaEntry(String id, String hiragana, String katakana, String hiraganaImage,
                     String katakanaImage, String symbol, String romaji, String soundName,
                     String group, String orderNum) {
        // Every parameter is a String, so passing two columns in the wrong order compiles and goes
        // unnoticed. Callers must keep the column order.
        this.id = id;
        this.hiragana = hiragana;
        this.katakana = katakana;
        this.hiraganaImage = hiraganaImage;
        this.katakanaImage = katakanaImage;
        this.symbol = symbol;
        this.romaji = romaji;
        this.soundName = soundName;
        this.group = group;
    }
}
