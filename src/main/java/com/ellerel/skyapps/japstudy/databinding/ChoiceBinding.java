/*
 * Exposes four views of the test-set layout by casting slots 1 to 4 of the array that
 * ChoiceBindingImpl fills; the base class keeps the root.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

/**
 * The views of activity_test_set.xml that TestSetActivity uses, as data binding would
 * generate them.
 */
public abstract class ChoiceBinding extends ViewsOnlyBinding {
    public final Button backBtn;
    public final RadioGroup choiceGroup;
    public final Button objectiveTestBtn;
    public final Button subjectiveTestBtn;

    protected ChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These indices follow ChoiceBindingImpl's map. A view of a different class at a slot
        // makes that cast throw while the binding is built.
        this.backBtn = (Button) bindings[1];
        this.choiceGroup = (RadioGroup) bindings[2];
        this.objectiveTestBtn = (Button) bindings[3];
        this.subjectiveTestBtn = (Button) bindings[4];
    }
}
