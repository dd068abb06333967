/*
 * Exposes four views of the recommend layout by casting slots 1 to 4 of the array that
 * ExamNavBindingImpl fills; the base class keeps the root.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * The views of activity_recommend.xml that RecommendActivity uses, as data binding would
 * generate them.
 */
public abstract class ExamNavBinding extends ViewsOnlyBinding {
    public final Button backBtn;
    public final FrameLayout goEvalLayout;
    public final Button stopViewBtn;
    public final Button closeBtn;

    protected ExamNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These indices follow ExamNavBindingImpl's map. goEvalLayout is cast to FrameLayout, so
        // the view at fl_go_eval must be one or construction throws.
        this.backBtn = (Button) bindings[1];
        this.goEvalLayout = (FrameLayout) bindings[2];
        this.stopViewBtn = (Button) bindings[3];
        this.closeBtn = (Button) bindings[4];
    }
}
