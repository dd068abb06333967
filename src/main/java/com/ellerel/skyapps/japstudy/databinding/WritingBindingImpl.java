/*
 * Builds the letter-study binding from an inflated root: the fifteen ids get slots 1 to 15, and
 * the filled array goes up to WritingBinding.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.R;

public class WritingBindingImpl extends WritingBinding {
    /**
     * Slot of each bound view in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The map is private to this class, so ids shared with the row-study layout, such as
        // btn_pre or draw_view, take this layout's own slot numbers here.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_hira, 2);
        sViewsWithIds.put(R.id.btn_kata, 3);
        sViewsWithIds.put(R.id.symbol_text, 4);
        sViewsWithIds.put(R.id.letter_pager, 5);
        sViewsWithIds.put(R.id.btn_pre, 6);
        sViewsWithIds.put(R.id.btn_writing, 7);
        sViewsWithIds.put(R.id.btn_sound, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.write_frame, 10);
        sViewsWithIds.put(R.id.draw_view, 11);
        sViewsWithIds.put(R.id.btn_clear, 12);
        sViewsWithIds.put(R.id.btn_close, 13);
        sViewsWithIds.put(R.id.btn_trans, 14);
        sViewsWithIds.put(R.id.adView, 15);
    }

    public WritingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length is 16, one more than the highest slot, 15, for adView; slot 0 is the root.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
}
