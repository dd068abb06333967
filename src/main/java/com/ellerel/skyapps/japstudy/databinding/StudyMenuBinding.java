/*
 * Exposes the main menu's three study buttons and its exam layout, cast from slots 1 to 4 of the
 * array that StudyMenuBindingImpl fills.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * The views of activity_main_menu.xml that MainMenuActivity uses, as data binding would
 * generate them.
 */
public abstract class StudyMenuBinding extends ViewsOnlyBinding {
    public final Button letterStudyBtn;
    public final Button rowStudyBtn;
    public final Button tableStudyBtn;
    public final LinearLayout examStudyLayout;

    protected StudyMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These indices follow StudyMenuBindingImpl's map. examStudyLayout is cast to
        // LinearLayout, so the view with id btn_exam_study must be one, not a Button.
        this.letterStudyBtn = (Button) bindings[1];
        this.rowStudyBtn = (Button) bindings[2];
        this.tableStudyBtn = (Button) bindings[3];
        this.examStudyLayout = (LinearLayout) bindings[4];
    }
}
