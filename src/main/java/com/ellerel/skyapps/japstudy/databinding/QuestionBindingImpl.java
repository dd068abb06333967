/*
 * Builds the objective-test binding from an inflated root: the ten ids get slots 1 to 10, and the
 * filled array goes up to QuestionBinding.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.R;

public class QuestionBindingImpl extends QuestionBinding {
    /**
     * Slot of each bound view in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This map is private to the class, so btn_back and btn_next can also appear in other
        // bindings' maps with other slot numbers.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.question_text, 2);
        sViewsWithIds.put(R.id.btn_exam_1, 3);
        sViewsWithIds.put(R.id.btn_exam_2, 4);
        sViewsWithIds.put(R.id.correct_answer_layout, 5);
        sViewsWithIds.put(R.id.correct_text, 6);
        sViewsWithIds.put(R.id.incorrect_text, 7);
        sViewsWithIds.put(R.id.correct_answer_text, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }

    public QuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length is 11, one more than the highest slot, 10, because slot 0 is the root.
        super(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
}
