/*
 * Binds the activity_findpsw3 layout to ForgotPswActivity3. The constructor finds the views,
 * builds one click wrapper per button with its own source id, and through invalidateAll schedules
 * the first executeBindings, which attaches those wrappers. setClick only stores the activity,
 * because the wrappers look up mClick when a click happens. mDirtyFlags is the state shared by the
 * setters, invalidateAll and executeBindings, and each reads or writes it under the instance lock.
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
 * tvlogin (source 1) calls ForgotPswActivity3.next, tvBackHome (source 2) calls backHome; the two
 * password fields are taken by id.
 */
public class ActivityFindpsw3BindingImpl extends ActivityFindpsw3Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two password field ids to binding slots 3 and 4. Views not listed here are found by
     * their layout tags inside mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etPwd, 3);
        sViewsWithIds.put(R.id.etRepetPsw, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 2 is the id of the click variable, the same id setClick notifies. Any other id is
        // refused with false.
        if (2 == variableId) {
            setClick((com.lorrilia.student.ForgotPswActivity3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.lorrilia.student.ForgotPswActivity3 Click) {
        this.mClick = Click;
        synchronized (this) {
            // Flag 0x1 marks Click as dirty, but executeBindings acts only on 0x2, so a new Click
            // rebinds nothing. The wrappers simply read it on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so this always
        // returns false.
        return false;
    }

    public ActivityFindpsw3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots: 0 is the root LinearLayout, 3 and 4 are the
        // password fields, and 1 and 2 are the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFindpsw3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (google.architecture.common.widget.MyEditText) bindings[3]
            , (google.architecture.common.widget.MyEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags used to find bound views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvlogin.setTag(null);
        this.tvBackHome.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        // Each wrapper passes its source id to _internalCallbackOnClick: mCallback11 carries 2 and
        // mCallback12 carries 1.
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing them in. 0x2 alone is what makes
                // executeBindings attach the listeners.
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
        // The flags are read and cleared under the lock, so a setter called during this pass marks
        // the next pass dirty.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrilia.student.ForgotPswActivity3 Click = mClick;
        // The listeners are attached once; mClick is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvBackHome.setOnClickListener(mCallback11);
            this.tvlogin.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean ClickJavaLangObjectNull = false;
        // Click
        com.lorrilia.student.ForgotPswActivity3 Click = mClick;



        // An unknown source id matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // Click != null
                ClickJavaLangObjectNull = (Click) != (null);
                // A click before setClick, or after it was given null, does nothing.
                if (ClickJavaLangObjectNull) {


                    Click.backHome();
                }
                break;
            }
            case 1: {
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
