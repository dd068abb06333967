/*
 * Gives typed access to eleven views of one inflated layout: the subclass passes in the array that
 * mapBindings filled, and each field takes one slot, 1 to 11, by a cast. Slot 0 is left to the
 * base class. The fields are final and set once, so they point at the same view objects for the
 * binding's whole life.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.ui.DrawView;
import com.google.android.gms.ads.AdView;

/**
 * The views of activity_test_subjective.xml that TestSubjectiveActivity uses, as data binding would
 * generate them.
 */
public abstract class AnswerWritingBinding extends ViewsOnlyBinding {
    public final Button backBtn;
    public final TextView letterTypeText;
    public final TextView symbolText;
    public final TextView answerText;
    public final FrameLayout writeFrame;
    public final DrawView drawView;
    public final Button clearBtn;
    public final Button closeBtn;
    public final Button answerBtn;
    public final Button nextBtn;
    public final AdView adView;

    protected AnswerWritingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each index here must match the slot that AnswerWritingBindingImpl maps for that id. If a
        // slot holds a view of another class, its cast throws ClassCastException while the binding
        // is built.
        this.backBtn = (Button) bindings[1];
        this.letterTypeText = (TextView) bindings[2];
        this.symbolText = (TextView) bindings[3];
        this.answerText = (TextView) bindings[4];
        this.writeFrame = (FrameLayout) bindings[5];
        this.drawView = (DrawView) bindings[6];
        this.clearBtn = (Button) bindings[7];
        this.closeBtn = (Button) bindings[8];
        this.answerBtn = (Button) bindings[9];
        this.nextBtn = (Button) bindings[10];
        this.adView = (AdView) bindings[11];
    }
}
