/*
 * Concrete binding for activity_changuserinfo. It has no variables or expressions and only maps
 * ids to views. The constructor fills the parent's fields from the array that mapBindings returns,
 * with the root in slot 0. A single dirty bit, 0x1, marks pending work, and executeBindings just
 * clears it because there is nothing to apply.
 */
package com.valnonix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnonix.home.R;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;

public class ActivityChanguserinfoBindingImpl extends ActivityChanguserinfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight views with ids take slots 1 to 8; slot 0 is the root, which the constructor
        // casts to llTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myToolBar, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etIdCard, 3);
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.rbMale, 5);
        sViewsWithIds.put(R.id.rbbFeMale, 6);
        sViewsWithIds.put(R.id.tvBirthDay, 7);
        sViewsWithIds.put(R.id.tvSave, 8);
    }

    public ActivityChanguserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChanguserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order; for example, etIdCard
        // comes first but is read from slot 3.
        super(bindingComponent, root, 0
            , (MyEditText) bindings[3]
            , (MyEditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (MyToolbar) bindings[1]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // llTop is the root view, so its tag is cleared before setRootTag stores this binding on
        // root.
        this.llTop.setTag(null);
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
        // There are no observable fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
