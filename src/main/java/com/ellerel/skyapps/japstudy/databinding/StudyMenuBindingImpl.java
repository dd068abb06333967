/*
 * Maps the four ids of the main-menu layout to slots 1 to 4 and hands the filled array to
 * StudyMenuBinding.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.R;

public class StudyMenuBindingImpl extends StudyMenuBinding {
    /**
     * Slot of each bound view in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_letter_study, 1);
        sViewsWithIds.put(R.id.btn_row_study, 2);
        sViewsWithIds.put(R.id.btn_table_study, 3);
        sViewsWithIds.put(R.id.btn_exam_study, 4);
    }

    public StudyMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length is 5: the root at slot 0 plus four views. Any new slot must stay below this
        // count.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
}
