/*
 * Exposes fifteen views of the letter-study layout: the kana buttons, the symbol text, the letter
 * pager, the navigation, writing and sound buttons, the writing frame with its DrawView and that
 * frame's buttons, and the ad. Each is cast from a fixed slot, 1 to 15, of the array that
 * WritingBindingImpl fills. The fields are final and set once.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ellerel.skyapps.japstudy.ui.DrawView;
import com.google.android.gms.ads.AdView;

/**
 * The views of activity_letter_study.xml that LetterStudyActivity uses, as data binding would
 * generate them.
 */
public abstract class WritingBinding extends ViewsOnlyBinding {
    public final Button btnBack;
    public final Button btnHira;
    public final Button btnKata;
    public final TextView symbolText;
    public final ViewPager letterPager;
    public final Button btnPre;
    public final Button btnWriting;
    public final Button btnSound;
    public final Button btnNext;
    public final FrameLayout writeFrame;
    public final DrawView drawView;
    public final Button btnClear;
    public final Button btnClose;
    public final Button btnTrans;
    public final AdView adView;

    protected WritingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Every index must match WritingBindingImpl's slot for the same id. This order differs
        // from RowStudyBinding's: here btnWriting comes before btnSound, so the two classes'
        // indices cannot be copied from one to the other.
        this.btnBack = (Button) bindings[1];
        this.btnHira = (Button) bindings[2];
        this.btnKata = (Button) bindings[3];
        this.symbolText = (TextView) bindings[4];
        this.letterPager = (ViewPager) bindings[5];
        this.btnPre = (Button) bindings[6];
        this.btnWriting = (Button) bindings[7];
        this.btnSound = (Button) bindings[8];
        this.btnNext = (Button) bindings[9];
        this.writeFrame = (FrameLayout) bindings[10];
        this.drawView = (DrawView) bindings[11];
        this.btnClear = (Button) bindings[12];
        this.btnClose = (Button) bindings[13];
        this.btnTrans = (Button) bindings[14];
        this.adView = (AdView) bindings[15];
    }
}
