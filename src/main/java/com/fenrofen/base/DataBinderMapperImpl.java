/*
 * Turns the root view of an inflated layout into its generated binding object for sixteen layouts,
 * and answers the reverse lookups the data-binding runtime asks of a module mapper. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to
 * 16, which picks a switch case. That case checks the root view's tag string, and in most cases
 * maps the tagged child views into an array, builds the binding, marks it fully dirty and ties it
 * to the root view. TAG_LOOKUP goes the other way, from a root tag to a layout id, and
 * convertBrIdToString names the module's variable ids. Both tables are filled once in static
 * initializers and only read afterwards; unknown layouts give null or 0 rather than an error.
 */
package com.fenrofen.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.ManualRadioGroup;
import com.fenrofen.base.view.widget.LightHsvView;
import com.fenrofen.base.view.widget.SwitchButton;

import app.binding.ActionBarBindingImpl;
import app.binding.AppConfigBindingImpl;
import app.binding.CloudSettingsBinding;
import app.binding.DateTimePickerDialogBinding;
import app.binding.DeleteItemBinding;
import app.binding.DeviceInfoBinding;
import app.binding.DragListBinding;
import app.binding.FragmentContainerBindingImpl;
import app.binding.ActionBarBinding;
import app.binding.LightControlBinding;
import app.binding.MotionSensitivityBinding;
import app.binding.RecyclerIndicatorBinding;
import app.binding.SketchBindingImpl;
import app.binding.SketchPagerBindingImpl;
import app.binding.TimingLightingBinding;
import app.binding.ToolbarBinding;
import app.binding.ToolbarBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that a layout is not one of these sixteen; the positive check in both getDataBinder
   * overloads depends on this.
   */
  private static final int LAYOUT_ACTIVITYACTIONBAR = 1;

  private static final int LAYOUT_ACTIVITYACTIONBARRIGHT = 2;

  private static final int LAYOUT_ACTIVITYADDTOPIMG = 3;

  private static final int LAYOUT_ACTIVITYADDTOPVPIMG = 4;

  private static final int LAYOUT_ACTIVITYAPPDEBUG = 5;

  private static final int LAYOUT_ACTIVITYBASICCONTROLS = 6;

  private static final int LAYOUT_ACTIVITYCHIMESETTINGDEVICEHEALTH = 7;

  private static final int LAYOUT_ACTIVITYNEWACTIONBARTRANSPARENT = 8;

  private static final int LAYOUT_ACTIVITYNIGHTLIGHTSETTING = 9;

  private static final int LAYOUT_ACTIVITYPLAYCORE = 10;

  private static final int LAYOUT_ACTIVITYTEMPHUMIDITY = 11;

  private static final int LAYOUT_ACTIVITYVIEWIOT = 12;

  private static final int LAYOUT_ACTIVITYWARMLIGHTSETTING = 13;

  private static final int LAYOUT_DIALOGTIMEPICKER = 14;

  private static final int LAYOUT_FRAGMENTBASICCONTROLS = 15;

  private static final int LAYOUT_INCLUDEDELETEBOTTOM = 16;

  // Maps layout resource ids to the local layout constants above.
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(16);

  static {
    // One entry per local constant, each used once, so the 16 put calls fill the table exactly to
    // its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_actionbar, LAYOUT_ACTIVITYACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_actionbar_right, LAYOUT_ACTIVITYACTIONBARRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_add_top_img, LAYOUT_ACTIVITYADDTOPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_add_top_vp_img, LAYOUT_ACTIVITYADDTOPVPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_app_debug, LAYOUT_ACTIVITYAPPDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_basic_controls, LAYOUT_ACTIVITYBASICCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_chimesetting_devicehealth, LAYOUT_ACTIVITYCHIMESETTINGDEVICEHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_new_actionbar_transparent, LAYOUT_ACTIVITYNEWACTIONBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_night_light_setting, LAYOUT_ACTIVITYNIGHTLIGHTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_play_core, LAYOUT_ACTIVITYPLAYCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_temp_humidity, LAYOUT_ACTIVITYTEMPHUMIDITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_view_iot, LAYOUT_ACTIVITYVIEWIOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.activity_warm_light_setting, LAYOUT_ACTIVITYWARMLIGHTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.fragment_basic_controls, LAYOUT_FRAGMENTBASICCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrizo.smarteye.R.layout.include_delete_bottom, LAYOUT_INCLUDEDELETEBOTTOM);
  }

  @Override
  public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The list is built fresh on each call and holds exactly one mapper, matching the capacity of
    // 1.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The adapter libraries of this build carry no data-binding layouts, so no mapper of theirs.
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view, int layoutId) {
    // Example: R.layout.activity_play_core maps to 10, which selects the LAYOUT_ACTIVITYPLAYCORE
    // case, while a layout id from another module maps to 0 and skips straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views from other
      // modules never reach the null-tag exception.
      final java.lang.Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a RuntimeException; a non-null tag
        // that does not match the expected string fails later with IllegalArgumentException naming
        // the tag received.
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIONBAR: {
          if ("layout/activity_actionbar_0".equals(tag)) {
            // mapBindings walks the view tree into 13 slots, and the constructor then takes the
            // views found at slots 3, 6, 10, 1, 2 and 12, each cast to the type it expects.
            Object[] bindings = BindingAccess.mapBindings(view, 13, null, ActionBarBindingImpl.sViewsWithIds);
            ActionBarBindingImpl binding = new ActionBarBindingImpl(null, view, (ImageView) bindings[3],
                (ImageView) bindings[6], (ImageView) bindings[10], (RelativeLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[12]);
            // -1L sets all 64 bits of the flag word, so every flag starts out dirty before the
            // first binding pass.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // Stores the binding on the root view so the view can be mapped back to it; this is
            // done after the constructor and before invalidateAll, as in the other cases.
            BindingAccess.setRootTag(binding, view);
            // Last step, once the binding is fully wired to its views and tagged, so the requested
            // rebind sees a complete object.
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIONBARRIGHT: {
          if ("layout/activity_actionbar_right_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(view, 13, null, ToolbarBindingImpl.sViewsWithIds);
            // Only slot 0 of the mapped array is used here, to clear the root's tag; the
            // constructor gets just the root view.
            ToolbarBindingImpl binding = new ToolbarBindingImpl(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_actionbar_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTOPIMG: {
          if ("layout/activity_add_top_img_0".equals(tag)) {
            // Four slots are mapped but, as in the previous case, only slot 0 is read back.
            Object[] bindings = BindingAccess.mapBindings(view, 4, null, SketchBindingImpl.sViewsWithIds);
            SketchBindingImpl binding = new SketchBindingImpl(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_add_top_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTOPVPIMG: {
          if ("layout/activity_add_top_vp_img_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(view, 5, null, SketchPagerBindingImpl.sViewsWithIds);
            SketchPagerBindingImpl binding = new SketchPagerBindingImpl(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_add_top_vp_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPDEBUG: {
          if ("layout/activity_app_debug_0".equals(tag)) {
            // Passing includedLayouts makes slot 1 come back as the included layout's own
            // ActionBarBinding rather than a plain view, which is why it is cast that way below.
            Object[] bindings = BindingAccess.mapBindings(view, 15, AppConfigBindingImpl.includedLayouts, AppConfigBindingImpl.sViewsWithIds);
            AppConfigBindingImpl binding = new AppConfigBindingImpl(null, view, (RelativeLayout) bindings[2],
                (ActionBarBinding) bindings[1], (TextView) bindings[10], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[9],
                (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[11],
                (TextView) bindings[5], (TextView) bindings[4]);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Link the included layout's binding back to this one.
            ViewDataBinding included = binding.actionBar;
            // The included binding may be null, so the link to this parent is made only when it
            // exists.
            if (included != null) {
              BindingAccess.setContainingBinding(included, binding);
            }
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_app_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASICCONTROLS: {
          if ("layout/activity_basic_controls_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(view, 2, null, FragmentContainerBindingImpl.sViewsWithIds);
            FragmentContainerBindingImpl binding = new FragmentContainerBindingImpl(view, 0, null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_basic_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHIMESETTINGDEVICEHEALTH: {
          if ("layout/activity_chimesetting_devicehealth_0".equals(tag)) {
            // This case does no mapping, dirty-flag or root-tag step here; the whole binding comes
            // from the DeviceInfoBinding constructor given the root view alone.
            return new DeviceInfoBinding(view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_chimesetting_devicehealth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWACTIONBARTRANSPARENT: {
          if ("layout/activity_new_actionbar_transparent_0".equals(tag)) {
            // This binding type uses idMap and a dirtyFlags field instead of sViewsWithIds and
            // mDirtyFlags, but the steps follow the same order as the earlier cases.
            Object[] bindings = BindingAccess.mapBindings(view, 13, null, ToolbarBinding.idMap);
            ToolbarBinding binding = new ToolbarBinding(view, 0, null);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_new_actionbar_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNIGHTLIGHTSETTING: {
          if ("layout/activity_night_light_setting_0".equals(tag)) {
            // Twenty-two slots, with includes, so slot 1 holds the included ActionBarBinding and
            // slot 21 the LightHsvView.
            Object[] bindings = BindingAccess.mapBindings(view, 22, LightControlBinding.includes, LightControlBinding.idMap);
            // The highest index read is 21, within the 22 passed above; bindings[0] is the root
            // and is stored as timingLayout.
            LightControlBinding binding = new LightControlBinding(null, view, (ActionBarBinding) bindings[1],
                (LightHsvView) bindings[21], (RelativeLayout) bindings[11], (RelativeLayout) bindings[8],
                (LinearLayout) bindings[0], (RadioButton) bindings[16], (RadioButton) bindings[18],
                (RadioButton) bindings[17], (ManualRadioGroup) bindings[15], (SwitchButton) bindings[5],
                (com.fenrofen.base.view.SwitchButton) bindings[7], (TextView) bindings[13], (TextView) bindings[10]);
            binding.dirtyFlags = -1L;
            // Linked before the root tag reset, the reverse of the activity_app_debug case; the
            // two steps touch different objects, so the order here does not change the result.
            ViewDataBinding included = binding.controller;
            if (included != null) {
              BindingAccess.setContainingBinding(included, binding);
            }
            // Same reset as the other cases, done through the timingLayout field that holds
            // bindings[0].
            binding.timingLayout.setTag(null);
            // The binding is stored directly under the R.id.dataBinding tag key rather than
            // through BindingAccess.setRootTag, and is still set before invalidateAll.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_night_light_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYCORE: {
          if ("layout/activity_play_core_0".equals(tag)) {
            // Seven slots are mapped; the constructor reads slots 0, 6 and 3, the last one kept as
            // a plain View.
            Object[] bindings = BindingAccess.mapBindings(view, 7, null, DragListBinding.viewIds);
            DragListBinding binding = new DragListBinding(null, view, (MotionLayout) bindings[0],
                (RecyclerView) bindings[6], (View) bindings[3]);
            binding.dirtyFlags = -1L;
            binding.motionLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_play_core is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPHUMIDITY: {
          if ("layout/activity_temp_humidity_0".equals(tag)) {
            // Twenty-nine slots are mapped with includes, yet the constructor takes only slot 1,
            // the included ActionBarBinding; slot 0 is used only to clear the root's tag.
            Object[] bindings = BindingAccess.mapBindings(view, 29, MotionSensitivityBinding.includes, MotionSensitivityBinding.viewIds);
            MotionSensitivityBinding binding = new MotionSensitivityBinding(null, view, (ActionBarBinding) bindings[1]);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // boundItem is cast to ActionBarBinding before the null check; a null value passes the
            // cast and is then skipped.
            ViewDataBinding included = (ActionBarBinding) binding.boundItem;
            if (included != null) {
              BindingAccess.setContainingBinding(included, binding);
            }
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_temp_humidity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWIOT: {
          if ("layout/activity_view_iot_0".equals(tag)) {
            // All five slots, 0 to 4, are passed to the constructor: the root, the included
            // ActionBarBinding and three TextViews.
            Object[] bindings = BindingAccess.mapBindings(view, 5, CloudSettingsBinding.includes, CloudSettingsBinding.idMap);
            CloudSettingsBinding binding = new CloudSettingsBinding(null, view, (LinearLayout) bindings[0],
                (ActionBarBinding) bindings[1], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3]);
            binding.dirtyFlags = -1L;
            // containerLayout holds bindings[0]; clearing it matches the other cases.
            binding.containerLayout.setTag(null);
            ViewDataBinding included = binding.controller;
            if (included != null) {
              BindingAccess.setContainingBinding(included, binding);
            }
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_view_iot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARMLIGHTSETTING: {
          if ("layout/activity_warm_light_setting_0".equals(tag)) {
            // Seventeen slots with includes; the highest index read is 16, the ImageView.
            Object[] bindings = BindingAccess.mapBindings(view, 17, TimingLightingBinding.includes, TimingLightingBinding.viewIds);
            TimingLightingBinding binding = new TimingLightingBinding(null, view, (ActionBarBinding) bindings[1],
                (ImageView) bindings[16], (RelativeLayout) bindings[8], (RelativeLayout) bindings[5],
                (LinearLayout) bindings[0], (RadioButton) bindings[13], (RadioButton) bindings[14],
                (ManualRadioGroup) bindings[12], (SeekBar) bindings[15],
                (com.fenrofen.base.view.SwitchButton) bindings[4], (TextView) bindings[10], (TextView) bindings[7]);
            binding.dirtyFlags = -1L;
            ViewDataBinding included = binding.controller;
            if (included != null) {
              BindingAccess.setContainingBinding(included, binding);
            }
            binding.containerLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_warm_light_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEPICKER: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            // Eight slots are mapped; only slots 6 and 4 reach the constructor, both as plain
            // Views.
            Object[] bindings = BindingAccess.mapBindings(view, 8, null, DateTimePickerDialogBinding.idMap);
            DateTimePickerDialogBinding binding = new DateTimePickerDialogBinding(null, view, (View) bindings[6], (View) bindings[4]);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICCONTROLS: {
          if ("layout/fragment_basic_controls_0".equals(tag)) {
            // Three slots are mapped and all are used: slot 0 for the tag reset, slots 2 and 1 in
            // the constructor.
            Object[] bindings = BindingAccess.mapBindings(view, 3, null, RecyclerIndicatorBinding.idMap);
            RecyclerIndicatorBinding binding = new RecyclerIndicatorBinding(null, view, (LinearLayout) bindings[2],
                (RecyclerView) bindings[1]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_basic_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDELETEBOTTOM: {
          if ("layout/include_delete_bottom_0".equals(tag)) {
            // The single root is wrapped in a one-element array so the same DeleteItemBinding
            // constructor serves this overload and the View[] one below.
            return new DeleteItemBinding(new View[] {view});
          }
          throw new java.lang.IllegalArgumentException("The tag for include_delete_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout either
    // returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views, int layoutId) {
    // The empty check comes first so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are passed through
      // untouched.
      final java.lang.Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // include_delete_bottom is the only layout handled for several roots; any other known
        // layout falls out of the switch and gets null.
        case  LAYOUT_INCLUDEDELETEBOTTOM: {
          if ("layout/include_delete_bottom_0".equals(tag)) {
            return new DeleteItemBinding(views);
          }
          throw new java.lang.IllegalArgumentException("The tag for include_delete_bottom is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /** The layout ids by their root view's tag ("layout/<name>_0"). */
  private static final java.util.HashMap<String, Integer> TAG_LOOKUP = new java.util.HashMap<String, Integer>(16);

  static {
    // Keys are exactly the tag strings each getDataBinder case compares against, so a tag accepted
    // there also resolves here to the same layout id.
    TAG_LOOKUP.put("layout/activity_actionbar_0", com.velrizo.smarteye.R.layout.activity_actionbar);
    TAG_LOOKUP.put("layout/activity_actionbar_right_0", com.velrizo.smarteye.R.layout.activity_actionbar_right);
    TAG_LOOKUP.put("layout/activity_add_top_img_0", com.velrizo.smarteye.R.layout.activity_add_top_img);
    TAG_LOOKUP.put("layout/activity_add_top_vp_img_0", com.velrizo.smarteye.R.layout.activity_add_top_vp_img);
    TAG_LOOKUP.put("layout/activity_app_debug_0", com.velrizo.smarteye.R.layout.activity_app_debug);
    TAG_LOOKUP.put("layout/activity_basic_controls_0", com.velrizo.smarteye.R.layout.activity_basic_controls);
    TAG_LOOKUP.put("layout/activity_chimesetting_devicehealth_0", com.velrizo.smarteye.R.layout.activity_chimesetting_devicehealth);
    TAG_LOOKUP.put("layout/activity_new_actionbar_transparent_0", com.velrizo.smarteye.R.layout.activity_new_actionbar_transparent);
    TAG_LOOKUP.put("layout/activity_night_light_setting_0", com.velrizo.smarteye.R.layout.activity_night_light_setting);
    TAG_LOOKUP.put("layout/activity_play_core_0", com.velrizo.smarteye.R.layout.activity_play_core);
    TAG_LOOKUP.put("layout/activity_temp_humidity_0", com.velrizo.smarteye.R.layout.activity_temp_humidity);
    TAG_LOOKUP.put("layout/activity_view_iot_0", com.velrizo.smarteye.R.layout.activity_view_iot);
    TAG_LOOKUP.put("layout/activity_warm_light_setting_0", com.velrizo.smarteye.R.layout.activity_warm_light_setting);
    TAG_LOOKUP.put("layout/dialog_time_picker_0", com.velrizo.smarteye.R.layout.dialog_time_picker);
    TAG_LOOKUP.put("layout/fragment_basic_controls_0", com.velrizo.smarteye.R.layout.fragment_basic_controls);
    TAG_LOOKUP.put("layout/include_delete_bottom_0", com.velrizo.smarteye.R.layout.include_delete_bottom);
  }

  /** The layout id of a root view's tag, or 0 for a layout not of this module. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is turned into a null lookup result directly instead of being passed to
    // HashMap.get.
    Integer layoutId = tag == null ? null : TAG_LOOKUP.get(tag);
    // Unboxing happens only when a match was found; an unknown tag gives 0. Example:
    // "layout/dialog_time_picker_0" gives R.layout.dialog_time_picker.
    return layoutId == null ? 0 : layoutId;
  }

  /** The name of a data-binding variable id of this module (com.fenrofen.base.BR). */
  @Override
  public String convertBrIdToString(int id) {
    // BR is resolved in this class's own package, since it is not imported.
    switch (id) {
      case BR._all:
        return "_all";
      case BR.cameraInfo:
        return "cameraInfo";
      case BR.params:
        return "params";
      case BR.status:
        return "status";
      // Any id other than these four, including ids that only other modules use, gives null.
      default:
        return null;
    }
  }
}
