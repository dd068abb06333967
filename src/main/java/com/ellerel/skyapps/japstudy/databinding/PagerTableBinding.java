/*
 * Exposes four views of the table-study layout by casting slots 1 to 4 of the array that
 * PagerTableBindingImpl fills; the base class keeps the root.
 */
package com.ellerel.skyapps.japstudy.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

/**
 * The views of activity_table_study.xml that TableStudyActivity uses, as data binding would
 * generate them.
 */
public abstract class PagerTableBinding extends ViewsOnlyBinding {
    public final Button backBtn;
    public final Button hiraBtn;
    public final Button kataBtn;
    public final ViewPager tablePager;

    protected PagerTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These indices follow PagerTableBindingImpl's map. tablePager is cast to the AndroidX
        // ViewPager, so the view at table_pager must be that class.
        this.backBtn = (Button) bindings[1];
        this.hiraBtn = (Button) bindings[2];
        this.kataBtn = (Button) bindings[3];
        this.tablePager = (ViewPager) bindings[4];
    }
}
