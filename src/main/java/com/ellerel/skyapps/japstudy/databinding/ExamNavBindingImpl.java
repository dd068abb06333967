/*
 * Maps the four ids of the recommend layout to slots 1 to 4 and hands the filled array to
 * ExamNavBinding.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.R;

public class ExamNavBindingImpl extends ExamNavBinding {
    /**
     * Slot of each bound view in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.fl_go_eval, 2);
        sViewsWithIds.put(R.id.btn_stop_view, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }

    public ExamNavBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length is 5: slot 0 for the root plus four views. A fifth view needs both a map
        // entry and a count of 6.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
}
