/*
 * Exposes ten views of the objective-test layout, from the question text and the two answer
 * buttons to the answer panel, the next button and the ad. They come from slots 1 to 10 of the
 * array that QuestionBindingImpl fills. The fields are final and cast once, when the binding is
 * constructed.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.AdView;

/**
 * The views of activity_test_objective.xml that TestObjectiveActivity uses, as data binding would
 * generate them.
 */
public abstract class QuestionBinding extends ViewsOnlyBinding {
    public final Button btnBack;
    public final TextView questionText;
    public final Button btnExam1;
    public final Button btnExam2;
    public final LinearLayout correctAnswerLayout;
    public final TextView correctText;
    public final TextView incorrectText;
    public final TextView correctAnswerText;
    public final Button btnNext;
    public final AdView adView;

    protected QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each index must equal the slot that QuestionBindingImpl gives the same id. Changing only
        // one side puts the wrong view in a field, or makes a cast throw ClassCastException when
        // the binding is built.
        this.btnBack = (Button) bindings[1];
        this.questionText = (TextView) bindings[2];
        this.btnExam1 = (Button) bindings[3];
        this.btnExam2 = (Button) bindings[4];
        this.correctAnswerLayout = (LinearLayout) bindings[5];
        this.correctText = (TextView) bindings[6];
        this.incorrectText = (TextView) bindings[7];
        this.correctAnswerText = (TextView) bindings[8];
        this.btnNext = (Button) bindings[9];
        this.adView = (AdView) bindings[10];
    }
}
