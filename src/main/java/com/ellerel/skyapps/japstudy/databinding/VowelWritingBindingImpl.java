/*
 * Builds a RowStudyBinding for the row-study layout. Its map gives nineteen ids the slots 1 to 19,
 * which RowStudyBinding's constructor then reads in the same order. The filled array is handed up
 * once, at construction.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.R;

public class VowelWritingBindingImpl extends RowStudyBinding {
    /**
     * Slot of each bound view in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Order decides which field gets which view. For example, btn_a through btn_o at slots 5
        // to 9 become btnA through btnO, so swapping two entries here swaps the views in those
        // fields.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_hira, 2);
        sViewsWithIds.put(R.id.btn_kata, 3);
        sViewsWithIds.put(R.id.row_pager, 4);
        sViewsWithIds.put(R.id.btn_a, 5);
        sViewsWithIds.put(R.id.btn_i, 6);
        sViewsWithIds.put(R.id.btn_u, 7);
        sViewsWithIds.put(R.id.btn_e, 8);
        sViewsWithIds.put(R.id.btn_o, 9);
        sViewsWithIds.put(R.id.btn_pre, 10);
        sViewsWithIds.put(R.id.btn_sound, 11);
        sViewsWithIds.put(R.id.btn_writing, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
        sViewsWithIds.put(R.id.write_frame, 14);
        sViewsWithIds.put(R.id.draw_view, 15);
        sViewsWithIds.put(R.id.btn_clear, 16);
        sViewsWithIds.put(R.id.btn_close, 17);
        sViewsWithIds.put(R.id.btn_trans, 18);
        sViewsWithIds.put(R.id.adView, 19);
    }

    public VowelWritingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length is 20: the root plus nineteen views. The highest slot, 19, for adView, must
        // stay below this count.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
}
