/*
 * Implements the activity_q_list binding with no variables and no observed fields, so binding work
 * reduces to clearing one dirty flag. A static table gives each view with an id a slot in the
 * array that mapBindings fills, with slot 0 for the root. The private constructor hands slots 1 to
 * 7 to the parent fields. Every access to mDirtyFlags after its initializer holds this instance's
 * lock.
 */
package com.veldeto.country.at.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldeto.country.at.R;

public class ActivityQListBindingImpl extends ActivityQListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_conBar, 1);
        sViewsWithIds.put(R.id.v_llGoBackContainer, 2);
        sViewsWithIds.put(R.id.v_btnWhole, 3);
        sViewsWithIds.put(R.id.v_btnCompleted, 4);
        sViewsWithIds.put(R.id.v_btnWait, 5);
        sViewsWithIds.put(R.id.v_recyclerView, 6);
        sViewsWithIds.put(R.id.v_btnQna, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityQListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids in the table. Adding a view with an id
        // needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityQListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: slot 4
        // (v_btnCompleted) goes first and slot 7 (v_btnQna) second.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[7]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[6]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists. Because invalidateAll ends the constructor, a new binding
                // holds 1, not the all-ones initializer.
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
