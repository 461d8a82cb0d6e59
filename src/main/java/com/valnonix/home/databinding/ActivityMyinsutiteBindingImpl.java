/*
 * Fills four text views from institueData.data.institute and attaches a click listener to a fifth
 * view, which calls relationshipntie on the click variable. The setters set bits in mDirtyFlags
 * (0x1 for click, 0x2 for institueData) and request a rebind, and invalidateAll sets 0x4, the
 * full-rebind bit. executeBindings reads and clears the bits, rewrites the texts when 0x2 or 0x4
 * is set, and installs the listener only on 0x4. Because the listener reads mClick at tap time,
 * setting click never needs to redraw anything.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.room.MyInstituteActivity;
import com.valnonix.home.BR;
import com.valnonix.home.R;
import com.valnonix.home.generated.callback.OnClickListener;

import google.architecture.common.widget.MyToolbar;
import google.architecture.coremodel.BaseResponse;
import google.architecture.coremodel.datamodel.http.entities.MyInstituteBean;

/**
 * Shows the institute's title, code, phone and address, and forwards the unbind button to
 * click.relationshipntie().
 */
public class ActivityMyinsutiteBindingImpl extends ActivityMyinsutiteBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, in slot 6. The other six slots are filled from tags.
        sViewsWithIds.put(R.id.myToolBar, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityMyinsutiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 to 5 by tag (four texts and the unbind button), 6 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyinsutiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives only the toolbar. The root and the five bound views stay
        // in this class's own fields.
        super(bindingComponent, root, 0
            , (MyToolbar) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The lookup tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The callback exists before invalidateAll, so the first bind attaches a non-null
        // listener. The 1 comes back as sourceId, which the handler does not read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits with 0x4. Because 0x4 also lies inside the 0x6 mask,
                // the texts are refreshed and the listener is reattached.
                mDirtyFlags = 0x4L;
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
        // Each known id goes to its own setter. An unknown id returns false and changes nothing.
        if (BR.click == variableId) {
            setClick((MyInstituteActivity) variable);
        }
        else if (BR.institueData == variableId) {
            setInstitueData((BaseResponse<MyInstituteBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable MyInstituteActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view depends on click; the handler reads mClick at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setInstitueData(@Nullable BaseResponse<MyInstituteBean> InstitueData) {
        this.mInstitueData = InstitueData;
        synchronized(this) {
            // Bit 0x2 alone refreshes the four texts but skips reattaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.institueData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside the response object are not
        // seen until a setter or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set during this bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseResponse<MyInstituteBean> institueData = mInstitueData;
        MyInstituteBean institueDataData = null;
        MyInstituteBean.InstituteDTO institueDataDataInstitute = null;
        String institueDataDataInstituteTitle = null;
        String institueDataDataInstituteCode = null;
        String institueDataDataInstituteTel = null;
        String institueDataDataInstituteAddress = null;

        // 0x6 is institueData or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                // Every step of the chain is guarded. For example, a response whose data is null
                // leaves title, code, tel and address all null, and null is written to each view.
                if (institueData != null) {
                    // read institueData.data
                    institueDataData = institueData.data;
                }
                if (institueDataData != null) {
                    // read institueData.data.institute
                    institueDataDataInstitute = institueDataData.institute;
                }
                if (institueDataDataInstitute != null) {
                    // read institueData.data.institute.title
                    institueDataDataInstituteTitle = institueDataDataInstitute.title;
                    // read institueData.data.institute.code
                    institueDataDataInstituteCode = institueDataDataInstitute.code;
                    // read institueData.data.institute.tel
                    institueDataDataInstituteTel = institueDataDataInstitute.tel;
                    // read institueData.data.institute.address
                    institueDataDataInstituteAddress = institueDataDataInstitute.address;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The views get title, code, tel and address in that order.
            TextViewBindingAdapter.setText(this.mboundView1, institueDataDataInstituteTitle);
            TextViewBindingAdapter.setText(this.mboundView2, institueDataDataInstituteCode);
            TextViewBindingAdapter.setText(this.mboundView3, institueDataDataInstituteTel);
            TextViewBindingAdapter.setText(this.mboundView4, institueDataDataInstituteAddress);
        }
        // Only the full-rebind bit reattaches the listener. With flags 0x1 from setClick alone,
        // neither block runs and the bind changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView5.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        MyInstituteActivity click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // mClick is read once into a local, so the check and the call use the same object. A tap
        // while click is null does nothing and raises no error.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            // sourceId is not consulted, so any callback from this binding ends in this same call.
            click.relationshipntie();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): institueData
        flag 2 (0x4L): null
    flag mapping end*/
}
