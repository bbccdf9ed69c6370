/*
 * Finds the views of an inflated activity_zoom tree, hands them to ActivityZoomBinding and then
 * tracks whether a rebind is pending. The public constructor lets mapBindings walk the tree into a
 * seven-slot array, guided by sViewsWithIds. The private constructor passes the slots on, keeps
 * the root FrameLayout from slot 0 and schedules a first bind. There are no variables or observed
 * fields, so a bind only resets the dirty flag under this object's lock.
 */
package com.veldeto.country.at.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.veldeto.country.at.R;

public class ActivityZoomBindingImpl extends ActivityZoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot its view fills in the array, and slot 0 holds the root; for
        // example R.id.v_tvTitle takes slot 4, and bindings[4] becomes vTvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_vpPager, 1);
        sViewsWithIds.put(R.id.v_llActionBar, 2);
        sViewsWithIds.put(R.id.v_ll_back, 3);
        sViewsWithIds.put(R.id.v_tvTitle, 4);
        sViewsWithIds.put(R.id.v_tvQnaDate, 5);
        sViewsWithIds.put(R.id.v_tvPhotoGuide, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityZoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ViewPager) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout tag that mapBindings read to place the root, and setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
