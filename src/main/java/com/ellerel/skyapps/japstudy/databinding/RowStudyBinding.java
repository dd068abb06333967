/*
 * Exposes nineteen views of the row-study layout: the pager with its five vowel buttons, the
 * navigation and sound buttons, the writing frame with its DrawView and that frame's buttons, and
 * the ad. Each comes from a fixed slot, 1 to 19, of the array that a subclass fills;
 * VowelWritingBindingImpl fills it here. The fields are final and set once.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ellerel.skyapps.japstudy.ui.DrawView;
import com.google.android.gms.ads.AdView;

/**
 * The views of activity_row_study.xml that RowStudyActivity uses, as data binding would
 * generate them.
 */
public abstract class RowStudyBinding extends ViewsOnlyBinding {
    public final Button btnBack;
    public final Button btnHira;
    public final Button btnKata;
    public final ViewPager rowPager;
    public final Button btnA;
    public final Button btnI;
    public final Button btnU;
    public final Button btnE;
    public final Button btnO;
    public final Button btnPre;
    public final Button btnSound;
    public final Button btnWriting;
    public final Button btnNext;
    public final FrameLayout writeFrame;
    public final DrawView drawView;
    public final Button btnClear;
    public final Button btnClose;
    public final Button btnTrans;
    public final AdView adView;

    protected RowStudyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Every index must match the slot that VowelWritingBindingImpl maps for the same id.
        // Swapping two entries on one side only swaps the views the fields hold, or makes a cast
        // fail.
        this.btnBack = (Button) bindings[1];
        this.btnHira = (Button) bindings[2];
        this.btnKata = (Button) bindings[3];
        this.rowPager = (ViewPager) bindings[4];
        this.btnA = (Button) bindings[5];
        this.btnI = (Button) bindings[6];
        this.btnU = (Button) bindings[7];
        this.btnE = (Button) bindings[8];
        this.btnO = (Button) bindings[9];
        this.btnPre = (Button) bindings[10];
        this.btnSound = (Button) bindings[11];
        this.btnWriting = (Button) bindings[12];
        this.btnNext = (Button) bindings[13];
        this.writeFrame = (FrameLayout) bindings[14];
        // This cast is to the app's own DrawView, so the view with id draw_view must be that
        // class, or construction throws ClassCastException.
        this.drawView = (DrawView) bindings[15];
        this.btnClear = (Button) bindings[16];
        this.btnClose = (Button) bindings[17];
        this.btnTrans = (Button) bindings[18];
        this.adView = (AdView) bindings[19];
    }
}
