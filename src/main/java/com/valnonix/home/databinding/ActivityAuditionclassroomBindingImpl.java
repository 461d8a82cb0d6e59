/*
 * Concrete binding for activity_auditionclassroom. It routes btnSave clicks to
 * AuditionActivity.btnAudition through a generated OnClickListener with source id 1. Two dirty
 * bits are used: setClick sets 0x1 and invalidateAll sets 0x2. executeBindings reads and clears
 * both under the lock, then attaches the listener only when 0x2 is set. The click handler reads
 * mClick when the click happens, so a new click target takes effect without a rebind.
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

import com.example.room.AuditionActivity;
import com.valnonix.home.BR;
import com.valnonix.home.R;
import com.valnonix.home.generated.callback.OnClickListener;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;

public class ActivityAuditionclassroomBindingImpl extends ActivityAuditionclassroomBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar and the edit text are listed, in slots 2 and 3; slot 0 (the root
        // LinearLayout) and slot 1 (btnSave) are also read from the bindings array by the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myToolBar, 2);
        sViewsWithIds.put(R.id.etMechanismNum, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public ActivityAuditionclassroomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, which holds slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAuditionclassroomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (MyEditText) bindings[3]
            , (MyToolbar) bindings[2]
            );
        // Clears the tags on btnSave and the root layout, then setRootTag stores this binding on
        // root.
        this.btnSave.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first binding pass, which is the pass that attaches mCallback1 to btnSave.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, the bit that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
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
        // Only BR.click is accepted, and any other id returns false; a value that is not an
        // AuditionActivity fails the cast with ClassCastException.
        if (BR.click == variableId) {
            setClick((AuditionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable AuditionActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings does not test, so this rebind does not touch the
            // listener; the handler reads the new mClick anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, since the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set while binding runs trigger a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AuditionActivity click = mClick;

        // For example, after the constructor dirtyFlags is 0x2 and the listener is attached; after
        // only setClick, 0x1 & 0x2 is 0 and the listener is left alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSave.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        AuditionActivity click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Clicking before setClick, or after setClick(null), does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.btnAudition();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
