package com.veldeto.country.at;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldeto.country.at.databinding.ActivityQListBindingImpl;
import com.veldeto.country.at.databinding.ActivityQReadBindingImpl;
import com.veldeto.country.at.databinding.ActivityQWriteBindingImpl;
import com.veldeto.country.at.databinding.ActivityThemeBindingImpl;
import com.veldeto.country.at.databinding.ActivityZoomBindingImpl;
import com.veldeto.country.at.databinding.FragmentCountryBindingImpl;
import com.veldeto.country.at.databinding.FragmentSearchBindingImpl;
import com.veldeto.country.at.databinding.FragmentZoomBindingImpl;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYQLIST = 1;

  private static final int LAYOUT_ACTIVITYQREAD = 2;

  private static final int LAYOUT_ACTIVITYQWRITE = 3;

  private static final int LAYOUT_ACTIVITYTHEME = 4;

  private static final int LAYOUT_ACTIVITYZOOM = 5;

  private static final int LAYOUT_FRAGMENTCOUNTRY = 6;

  private static final int LAYOUT_FRAGMENTSEARCH = 7;

  private static final int LAYOUT_FRAGMENTZOOM = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.activity_q_list, LAYOUT_ACTIVITYQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.activity_q_read, LAYOUT_ACTIVITYQREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.activity_q_write, LAYOUT_ACTIVITYQWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.activity_zoom, LAYOUT_ACTIVITYZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.fragment_country, LAYOUT_FRAGMENTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.veldeto.country.at.R.layout.fragment_zoom, LAYOUT_FRAGMENTZOOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQLIST: {
          if ("layout/activity_q_list_0".equals(tag)) {
            return new ActivityQListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQREAD: {
          if ("layout/activity_q_read_0".equals(tag)) {
            return new ActivityQReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQWRITE: {
          if ("layout/activity_q_write_0".equals(tag)) {
            return new ActivityQWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_q_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEME: {
          if ("layout/activity_theme_0".equals(tag)) {
            return new ActivityThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOM: {
          if ("layout/activity_zoom_0".equals(tag)) {
            return new ActivityZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRY: {
          if ("layout/fragment_country_0".equals(tag)) {
            return new FragmentCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZOOM: {
          if ("layout/fragment_zoom_0".equals(tag)) {
            return new FragmentZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoom is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_q_list_0", com.veldeto.country.at.R.layout.activity_q_list);
      sKeys.put("layout/activity_q_read_0", com.veldeto.country.at.R.layout.activity_q_read);
      sKeys.put("layout/activity_q_write_0", com.veldeto.country.at.R.layout.activity_q_write);
      sKeys.put("layout/activity_theme_0", com.veldeto.country.at.R.layout.activity_theme);
      sKeys.put("layout/activity_zoom_0", com.veldeto.country.at.R.layout.activity_zoom);
      sKeys.put("layout/fragment_country_0", com.veldeto.country.at.R.layout.fragment_country);
      sKeys.put("layout/fragment_search_0", com.veldeto.country.at.R.layout.fragment_search);
      sKeys.put("layout/fragment_zoom_0", com.veldeto.country.at.R.layout.fragment_zoom);
    }
  }
}
