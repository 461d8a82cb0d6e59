/*
 * Concrete binding for activity_feedback. The constructor maps six slots from the tree, hands them
 * to the base constructor and schedules a first pass. The layout has no variables and no
 * expressions, so setVariable reports true for any id and executeBindings only clears the dirty
 * flag, leaving every view unchanged. hasPendingBindings stays true from invalidateAll until that
 * pass runs.
 */
package com.valnonix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;

/**
 * Keeps one dirty bit, 0x1, which means a full rebind is due.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Null tells mapBindings there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are found by view id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myToolBar, 1);
        sViewsWithIds.put(R.id.etSugestion, 2);
        sViewsWithIds.put(R.id.tvTextLength, 3);
        sViewsWithIds.put(R.id.mRcy, 4);
        sViewsWithIds.put(R.id.tvCommit, 5);
    }
    // views
    // listeners

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout llTop, and 1 through 5 follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The array order comes from the slots, and the cast order from the base constructor's
     * parameters.
     */
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyEditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (MyToolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the root's binding tag after lookup so the tag is free for the app.
        this.llTop.setTag(null);
        // Stores this binding on the root so a later lookup on that view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Setting 0x1 makes hasPendingBindings true until the scheduled pass clears it.
     */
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

    /**
     * Reports true for any id, and the value is discarded, because the layout declares no
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and clearing the flag under the lock is the whole pass; afterwards hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
