/*
 * Maps layout resource ids to data-binding classes for eight activity layouts in two steps: a
 * static table turns each resource id into a local number from 1 to 8, then the root view's tag
 * must equal that layout's expected tag before the matching binding is built. getLayoutId runs the
 * same mapping backwards, from tag to resource id. Layouts outside the table fall through to null
 * or 0, and collectDependencies adds the base adapters mapper so that library layouts can still be
 * resolved.
 */
package com.ellerel.skyapps.japstudy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.ellerel.skyapps.japstudy.databinding.AnswerWritingBindingImpl;
import com.ellerel.skyapps.japstudy.databinding.ChoiceBindingImpl;
import com.ellerel.skyapps.japstudy.databinding.ExamNavBindingImpl;
import com.ellerel.skyapps.japstudy.databinding.PagerTableBindingImpl;
import com.ellerel.skyapps.japstudy.databinding.QuestionBindingImpl;
import com.ellerel.skyapps.japstudy.databinding.StudyMenuBindingImpl;
import com.ellerel.skyapps.japstudy.databinding.VowelWritingBindingImpl;
import com.ellerel.skyapps.japstudy.databinding.WritingBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the eight entries added below; the local numbers they store select the switch cases
   * in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_letter_study, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_menu, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_row_study, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_study, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_objective, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_set, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_subjective, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so the framework also consults it for layouts this class
    // does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout not in the table skips every
    // check and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known to the table must carry its tag on the root view; a missing tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared as an exact string; any other value, such as the tag of a
          // different layout, throws IllegalArgumentException naming the received tag.
          if ("layout/activity_letter_study_0".equals(tag)) {
            return new WritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_letter_study is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_menu_0".equals(tag)) {
            return new StudyMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_menu is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_recommend_0".equals(tag)) {
            return new ExamNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_row_study_0".equals(tag)) {
            return new VowelWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_row_study is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_table_study_0".equals(tag)) {
            return new PagerTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_table_study is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_test_objective_0".equals(tag)) {
            return new QuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_objective is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_test_set_0".equals(tag)) {
            return new ChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_set is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_test_subjective_0".equals(tag)) {
            return new AnswerWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_subjective is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles several root views: null or empty input returns null, and for the eight known layouts
   * it only requires the first view to have a tag before returning null, so none of them is bound
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_letter_study_0": return R.layout.activity_letter_study;
      case "layout/activity_main_menu_0": return R.layout.activity_main_menu;
      case "layout/activity_recommend_0": return R.layout.activity_recommend;
      case "layout/activity_row_study_0": return R.layout.activity_row_study;
      case "layout/activity_table_study_0": return R.layout.activity_table_study;
      case "layout/activity_test_objective_0": return R.layout.activity_test_objective;
      case "layout/activity_test_set_0": return R.layout.activity_test_set;
      case "layout/activity_test_subjective_0": return R.layout.activity_test_subjective;
    }
    return 0;
  }

  /**
   * The layouts here declare no binding variables, so no BR id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
