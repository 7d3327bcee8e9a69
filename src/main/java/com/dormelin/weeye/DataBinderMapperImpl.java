/*
 * Maps the two search-bar layouts of this module to their bindings for the data-binding runtime.
 * LAYOUT_IDS turns a layout resource id into a kind, 1 or 2; getDataBinder checks the root view's
 * tag against the expected "layout/<name>_0" string, collects six views, then builds and attaches
 * the matching binding. getLayoutId runs the other way, from tag to layout id through TAG_LOOKUP,
 * and convertBrIdToString names the BR variable ids. collectDependencies gives the runtime the
 * other mappers it also consults.
 */
package com.dormelin.weeye;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.provider.OooO0o_2;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchBarBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout resource id -> binding kind handled by this mapper
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        // Kind 1 is layout_search and kind 2 is layout_search_focus; getDataBinder branches on
        // these numbers.
        LAYOUT_IDS.put(R.layout.layout_search, 1);
        LAYOUT_IDS.put(R.layout.layout_search_focus, 2);
    }

    public DataBinderMapperImpl(){

    }

    @Override
    public final List collectDependencies(){
        ArrayList list = new ArrayList(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The adapter libraries of this build carry no data-binding layouts, so no mapper of theirs.
        list.add(new com.fenrofen.base.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId){
        // SparseIntArray returns 0 for an absent key, so a layout of another module gives kind 0
        // and falls through to return null.
        int kind = LAYOUT_IDS.get(layoutId);
        if (kind > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (kind == 1) {
                // The tag must be the layout name plus _0, so a root view from any other layout is
                // rejected before its children are cast.
                if (!"layout/layout_search_0".equals(tag)) {
                    String message = OooO0o_2.OooOO0o(tag, "The tag for layout_search is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                Object viewsWithIds = SearchBarBinding2.viewKeys;
                // Collects six views into an array by the binding's key table; indexes 0 to 5 must
                // match the casts below, with 0 the root ConstraintLayout.
                Object[] views = BindingAccess.mapBindings(view, 6, null, SearchBarBinding2.viewKeys);
                RelativeLayout searchContainer = (RelativeLayout) views[1];
                AppCompatEditText searchInput = (AppCompatEditText) views[3];
                AppCompatImageView rightIcon = (AppCompatImageView) views[4];
                AppCompatImageView leftIcon = (AppCompatImageView) views[2];
                ConstraintLayout rootLayout = (ConstraintLayout) views[0];
                AppCompatTextView actionText = (AppCompatTextView) views[5];
                SearchBarBinding2 binding = new SearchBarBinding2(null, view, rootLayout);
                // -1 sets every dirty bit before the binding first runs.
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) binding.boundItem).setTag(null);
                // Storing the binding under R.id.dataBinding lets later lookups on this root view
                // return this binding.
                view.setTag(R.id.dataBinding, binding);
                binding.invalidateAll();
                return binding;
            }
            if (kind == 2) {
                if (!"layout/layout_search_focus_0".equals(tag)) {
                    String message = OooO0o_2.OooOO0o(tag, "The tag for layout_search_focus is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                Object viewsWithIds = SearchBarBinding.viewIds;
                Object[] views = BindingAccess.mapBindings(view, 6, null, SearchBarBinding.viewIds);
                RelativeLayout searchContainer = (RelativeLayout) views[1];
                AppCompatEditText searchInput = (AppCompatEditText) views[3];
                AppCompatImageView rightIcon = (AppCompatImageView) views[4];
                AppCompatImageView leftIcon = (AppCompatImageView) views[2];
                AppCompatTextView actionText = (AppCompatTextView) views[5];
                // Unlike kind 1, this binding attaches itself to the view through setRootTag rather
                // than an explicit setTag.
                SearchBarBinding binding = new SearchBarBinding(view, 0, null);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) views[0]).setTag(null);
                BindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId){
        // Never returns a binding for several root views; it only throws when a layout of this
        // module has an untagged first view.
        if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** The layout ids by their root view's tag ("layout/<name>_0"). */
    private static final java.util.HashMap<String, Integer> TAG_LOOKUP = new java.util.HashMap<String, Integer>(2);

    static {
        TAG_LOOKUP.put("layout/layout_search_0", R.layout.layout_search);
        TAG_LOOKUP.put("layout/layout_search_focus_0", R.layout.layout_search_focus);
    }

    /** The layout id of a root view's tag, or 0 for a layout not of this module. */
    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, e.g. layout/layout_search_0 gives R.layout.layout_search.
        Integer layoutId = tag == null ? null : TAG_LOOKUP.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /** The name of a data-binding variable id of this module (com.dormelin.weeye.BR). */
    @Override
    public String convertBrIdToString(int id) {
        // Ids 0 to 3 return their names; any other id returns null.
        switch (id) {
            case BR._all:
                return "_all";
            case BR.cameraInfo:
                return "cameraInfo";
            case BR.params:
                return "params";
            case BR.status:
                return "status";
            default:
                return null;
        }
    }
}
