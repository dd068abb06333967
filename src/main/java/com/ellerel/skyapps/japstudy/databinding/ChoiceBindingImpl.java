/*
 * Maps the four ids of the test-set layout to slots 1 to 4 and passes the filled array up to
 * ChoiceBinding.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.R;

public class ChoiceBindingImpl extends ChoiceBinding {
    /**
     * Slot of each bound view in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.choice_group, 2);
        sViewsWithIds.put(R.id.btn_objective_test, 3);
        sViewsWithIds.put(R.id.btn_subjective_test, 4);
    }

    public ChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length is 5: the root at slot 0 plus the four mapped views. Adding a view means
        // raising this count as well as adding a map entry.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
}
