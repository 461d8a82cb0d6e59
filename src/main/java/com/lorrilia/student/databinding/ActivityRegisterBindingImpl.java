/*
 * Routes taps on tvCountDown and tvNext to the RegisterActivity passed to setClick. Construction
 * maps the root and the two buttons by layout tag and the toolbar and inputs by id, builds one
 * listener per button, and sets the dirty bit that makes the first executeBindings attach them.
 * Each tap then reaches _internalCallbackOnClick, which picks the activity method by the
 * listener's source id, using the mClick current at that moment. mDirtyFlags is shared by
 * setClick, invalidateAll, hasPendingBindings and executeBindings, and each of them touches it
 * under the instance lock.
 */
package com.lorrilia.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrilia.student.R;
import com.valnonix.home.generated.callback.OnClickListener;

/**
 * tvCountDown (source 1) calls RegisterActivity.count, tvNext (source 2) calls next; the toolbar and
 * the two inputs are taken by id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids go to slots 3 to 5. Slots 1 and 2 hold tvCountDown and tvNext and slot 0 holds
        // the root, six in all.
        sViewsWithIds.put(R.id.myToolBar, 3);
        sViewsWithIds.put(R.id.etAccount, 4);
        sViewsWithIds.put(R.id.etCode, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only variable id 2 is accepted. A value of the wrong type throws ClassCastException,
        // while null is stored. Other ids return false and change nothing.
        if (2 == variableId) {
            setClick((com.lorrilia.student.RegisterActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.lorrilia.student.RegisterActivity Click) {
        this.mClick = Click;
        synchronized (this) {
            // 0x1 records the new target but never makes executeBindings re-attach the listeners,
            // since only 0x2 is checked there. For example, 0x2 after construction becomes 0x3,
            // and 0 after a pass becomes 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here (the local field count is 0), so this never asks for a
        // rebind.
        return false;
    }

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order: etAccount, etCode,
        // myToolBar, tvCountDown, tvNext. Otherwise the fields receive the wrong views or the cast
        // fails.
        super(bindingComponent, root, 0
            , (google.architecture.common.widget.MyEditText) bindings[4]
            , (google.architecture.common.widget.MyEditText) bindings[5]
            , (google.architecture.common.widget.MyToolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvNext.setTag(null);
        // Stores this binding on the root for later bind and getBinding lookups.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Source 1 goes with tvCountDown and source 2 with tvNext, matching the switch cases.
        // Giving both listeners the same id would make both buttons run the same method.
        mCallback6 = new OnClickListener(this, 2);
        // Leaves 0x2 set, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. Nothing depends on it, because only 0x2 is
                // tested.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setClick's bit
            // for the next rebind instead of losing it.
            mDirtyFlags = 0;
        }
        com.lorrilia.student.RegisterActivity Click = mClick;
        // The listeners are attached once; mClick is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached only when 0x2 is set, that is, after construction or
            // invalidateAll.
            this.tvCountDown.setOnClickListener(mCallback5);
            this.tvNext.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.lorrilia.student.RegisterActivity Click = mClick;



        // Click was read once above, so the null check and the call use the same target. With a
        // null target a tap does nothing, and any sourceId other than 1 or 2 is ignored. For
        // example, a tap on tvNext fires mCallback6 with source 2, so next is called.
        switch(sourceId) {
            case 1: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.count();
                }
                break;
            }
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {


                    Click.next();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
