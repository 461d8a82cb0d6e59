/*
 * Concrete binding for fragment_index: it maps the inflated views into an array, hands them to
 * FragmentIndexBinding, and keeps a dirty flag so the binding framework knows when a rebind is
 * pending. With no variables or observed fields, executeBindings only clears the flag, so a rebind
 * pass changes no view.
 */
package com.valnonix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;

import google.architecture.common.widget.MyToolbar;

import tkrefreshlayout.TwinklingRefreshLayout;

import xbanner.XBanner;

public class FragmentIndexBindingImpl extends FragmentIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id take slots 1 to 5 of the array from mapBindings. Slot 0 is the root
        // LinearLayout, which the constructor hands on as llTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myToolBar, 1);
        sViewsWithIds.put(R.id.billRefresh, 2);
        sViewsWithIds.put(R.id.ivAdvertising, 3);
        sViewsWithIds.put(R.id.viewverLine, 4);
        sViewsWithIds.put(R.id.mRcy, 5);
    }

    public FragmentIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, one more than the highest index (5) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TwinklingRefreshLayout) bindings[2]
            , (XBanner) bindings[3]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (MyToolbar) bindings[1]
            , (View) bindings[4]
            );
        this.llTop.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one rebind pass is scheduled, although executeBindings has
        // nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x1 is the only bit this class ever
                // uses.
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
            // Clearing under the same lock used by invalidateAll makes hasPendingBindings report
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
