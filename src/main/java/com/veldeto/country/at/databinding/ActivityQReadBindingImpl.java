/*
 * Implements the activity_q_read binding with no variables and no observed fields, so a rebind
 * only clears its single dirty flag. The static table assigns the twelve views with ids to slots 1
 * to 12 in the array that mapBindings fills, with slot 0 holding the root. The private constructor
 * passes those slots to the parent in the parent's own field order. Every later access to
 * mDirtyFlags holds this instance's lock.
 */
package com.veldeto.country.at.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldeto.country.at.R;

public class ActivityQReadBindingImpl extends ActivityQReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_conBar, 1);
        sViewsWithIds.put(R.id.v_llGoBackContainer, 2);
        sViewsWithIds.put(R.id.v_tvTitle, 3);
        sViewsWithIds.put(R.id.v_tvQnaDate, 4);
        sViewsWithIds.put(R.id.v_tvAnswerState, 5);
        sViewsWithIds.put(R.id.v_tvContents, 6);
        sViewsWithIds.put(R.id.v_tvImgTitle, 7);
        sViewsWithIds.put(R.id.v_ivImg1, 8);
        sViewsWithIds.put(R.id.v_ivImg2, 9);
        sViewsWithIds.put(R.id.v_llAnswerContainer, 10);
        sViewsWithIds.put(R.id.v_tvAnswer, 11);
        sViewsWithIds.put(R.id.v_tvAnswerDate, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityQReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve table entries. A view added to the table needs this count
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is alphabetical, not by slot: slot 1 (v_conBar) comes first, then slots 8
        // and 9 for the two ImageViews, and slot 3 (v_tvTitle) last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can record this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is non-zero from construction, because invalidateAll sets it to 1, until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id and still returns true.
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
