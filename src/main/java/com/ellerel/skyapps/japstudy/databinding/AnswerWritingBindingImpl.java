/*
 * Builds the answer-writing binding from a root that is already inflated: each view id is mapped
 * to a slot, and the filled array goes up to AnswerWritingBinding.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.R;

public class AnswerWritingBindingImpl extends AnswerWritingBinding {
    /**
     * Slot of each bound view in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The map belongs to this one class, so an id used in other layouts, such as btn_back or
        // btn_close, can name a slot here too.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.letter_type_text, 2);
        sViewsWithIds.put(R.id.symbol_text, 3);
        sViewsWithIds.put(R.id.answer_text, 4);
        sViewsWithIds.put(R.id.write_frame, 5);
        sViewsWithIds.put(R.id.draw_view, 6);
        sViewsWithIds.put(R.id.btn_clear, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
        sViewsWithIds.put(R.id.btn_answer, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }

    public AnswerWritingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is 12, one more than the highest slot, 11. A new view needs a map entry
        // and a larger count, or its index falls past the array's end; null passes no included
        // layouts.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
}
