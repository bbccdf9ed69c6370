/*
 * Finds the views of an inflated fragment_search tree, hands them to FragmentSearchBinding and
 * then tracks whether a rebind is pending. mapBindings fills a six-slot array, with the root
 * ConstraintLayout in slot 0. That root also serves as vConSearchContainer, so no separate root
 * field is kept. The constructor clears the root's tag, records this binding on the root and
 * requests a first bind, and executeBindings only resets the flag.
 */
package com.veldeto.country.at.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldeto.country.at.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the order of the superclass parameters: v_llBarContainer
        // fills slot 1 and v_llBack fills slot 2, so bindings[1] becomes vLlBarContainer even
        // though vLlBack is the earlier parameter.
        sViewsWithIds.put(R.id.v_llBarContainer, 1);
        sViewsWithIds.put(R.id.v_llBack, 2);
        sViewsWithIds.put(R.id.v_svSearch, 3);
        sViewsWithIds.put(R.id.v_llSearch, 4);
        sViewsWithIds.put(R.id.v_recyclerView, 5);
    }

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (SearchView) bindings[3]
            );
        this.vConSearchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write and read of mDirtyFlags takes this object's lock.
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
