/*
 * Maps layout resource ids and view tags to binding classes for six layouts, so that the data
 * binding library can build a binding for an inflated view. getDataBinder turns a layout id into a
 * local number from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag
 * names the same layout and constructs the matching BindingImpl. getLayoutId works the other way,
 * from tag string to layout id, and convertBrIdToString turns variable ids 0 and 1 into names. All
 * the lookup tables are static, filled once in static initializers, and only read after that.
 */
package com.vellarix.bremszettel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellarix.bremszettel.databinding.ActivityBaureiheHinzufuegenAendernBindingImpl;
import com.vellarix.bremszettel.databinding.ActivityBaureihenVerwaltenBindingImpl;
import com.vellarix.bremszettel.databinding.ActivityMainBindingImpl;
import com.vellarix.bremszettel.databinding.FragmentErgebnisseBindingImpl;
import com.vellarix.bremszettel.databinding.FragmentLokBindingImpl;
import com.vellarix.bremszettel.databinding.FragmentWagenzugBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not handled here.
   */
  private static final int LAYOUT_ACTIVITYBAUREIHEHINZUFUEGENAENDERN = 1;

  private static final int LAYOUT_ACTIVITYBAUREIHENVERWALTEN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_FRAGMENTERGEBNISSE = 4;

  private static final int LAYOUT_FRAGMENTLOK = 5;

  private static final int LAYOUT_FRAGMENTWAGENZUG = 6;

  /**
   * Keys are R.layout ids and values are the local numbers above. The capacity of 6 matches the
   * six entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baureihe_hinzufuegen_aendern, LAYOUT_ACTIVITYBAUREIHEHINZUFUEGENAENDERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baureihen_verwalten, LAYOUT_ACTIVITYBAUREIHENVERWALTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ergebnisse, LAYOUT_FRAGMENTERGEBNISSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lok, LAYOUT_FRAGMENTLOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wagenzug, LAYOUT_FRAGMENTWAGENZUG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_lok yields 5, which selects the FragmentLokBindingImpl case. A
    // layout id that is not in the table yields 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view has no tag fails with
      // a RuntimeException before any case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string of its own layout. For example,
      // R.layout.activity_main with the tag "layout/fragment_lok_0" throws
      // IllegalArgumentException, and the message includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBAUREIHEHINZUFUEGENAENDERN: {
          if ("layout/activity_baureihe_hinzufuegen_aendern_0".equals(tag)) {
            return new ActivityBaureiheHinzufuegenAendernBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baureihe_hinzufuegen_aendern is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAUREIHENVERWALTEN: {
          if ("layout/activity_baureihen_verwalten_0".equals(tag)) {
            return new ActivityBaureihenVerwaltenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baureihen_verwalten is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERGEBNISSE: {
          if ("layout/fragment_ergebnisse_0".equals(tag)) {
            return new FragmentErgebnisseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ergebnisse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOK: {
          if ("layout/fragment_lok_0".equals(tag)) {
            return new FragmentLokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lok is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAGENZUG: {
          if ("layout/fragment_wagenzug_0".equals(tag)) {
            return new FragmentWagenzugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wagenzug is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. Every
    // other path, including a tagged first view, ends in the null return below.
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
    // A null tag or any tag that is not in InnerLayoutIdLookup gives 0. For example,
    // "layout/fragment_lok_0" gives R.layout.fragment_lok.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing the Integer avoids a NullPointerException for unknown
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 gives null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list that holds a new baseAdapters mapper from the data binding
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes keep these tables out of this class's own static initializer. Java fills
   * each table on the first access to its sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * This table is the reverse of the tag checks in getDataBinder: each string here is the exact
   * tag its switch case accepts, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_baureihe_hinzufuegen_aendern_0", com.vellarix.bremszettel.R.layout.activity_baureihe_hinzufuegen_aendern);
      sKeys.put("layout/activity_baureihen_verwalten_0", com.vellarix.bremszettel.R.layout.activity_baureihen_verwalten);
      sKeys.put("layout/activity_main_0", com.vellarix.bremszettel.R.layout.activity_main);
      sKeys.put("layout/fragment_ergebnisse_0", com.vellarix.bremszettel.R.layout.fragment_ergebnisse);
      sKeys.put("layout/fragment_lok_0", com.vellarix.bremszettel.R.layout.fragment_lok);
      sKeys.put("layout/fragment_wagenzug_0", com.vellarix.bremszettel.R.layout.fragment_wagenzug);
    }
  }
}
