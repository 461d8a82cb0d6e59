/*
 * Keeps bean.name, bean.tel and bean.memo in step with etName, etTel and etRequestAddmark in both
 * directions. executeBindings writes the bean's values to the views when bit 0x1 (setBean) or bit
 * 0x2 (full rebind) is set. The opposite direction goes through three InverseBindingListener
 * fields, which the full rebind attaches as text watchers; each one reads its field's text and
 * stores it on whatever mBean holds at that moment. Since the constructor calls invalidateAll, the
 * watchers are in place after the first bind. Changes made to the bean elsewhere reach the views
 * only through setBean or invalidateAll.
 */
package com.valnonix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnonix.home.BR;
import com.valnonix.home.R;

import google.architecture.common.widget.MyEditText;
import google.architecture.common.widget.MyToolbar;
import google.architecture.coremodel.datamodel.http.entities.StudentRequestJoinMechanismsBean;

/**
 * Two-way bindings: bean.name, bean.tel and bean.memo fill etName, etTel and etRequestAddmark, and
 * every edit of those fields is written back to the bean.
 */
public class ActivityRequestmechanismBindingImpl extends ActivityRequestmechanismBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four views found by id take slots 4 to 7, which the constructor passes as toolbar,
        // etMechanismNum, etMechanism and tvSave.
        sViewsWithIds.put(R.id.myToolBar, 4);
        sViewsWithIds.put(R.id.etMechanismNum, 5);
        sViewsWithIds.put(R.id.etMechanism, 6);
        sViewsWithIds.put(R.id.tvSave, 7);
    }
    // views
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change the watcher reports. getTextString returns the current text as
        // a String, which replaces bean.name. If no bean is set, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of bean.name
            //         is bean.name = (java.lang.String) callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // bean
            StudentRequestJoinMechanismsBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                bean.name = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener etRequestAddmarkandroidTextAttrChanged = new InverseBindingListener() {
        // Works the same way for the remark field. Its text goes to bean.memo, and nothing is
        // stored if no bean is set.
        @Override
        public void onChange() {
            // Inverse of bean.memo
            //         is bean.memo = (java.lang.String) callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRequestAddmark);
            // localize variables for thread safety
            // bean
            StudentRequestJoinMechanismsBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                bean.memo = ((String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener etTelandroidTextAttrChanged = new InverseBindingListener() {
        // Works the same way for the phone field. Its text goes to bean.tel, and nothing is stored
        // if no bean is set.
        @Override
        public void onChange() {
            // Inverse of bean.tel
            //         is bean.tel = (java.lang.String) callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etTel);
            // localize variables for thread safety
            // bean
            StudentRequestJoinMechanismsBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                bean.tel = ((String) (callbackArg_0));
            }
        }
    };

    public ActivityRequestmechanismBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root llTop, 1 to 3 the two-way fields (by tag), 4 to 7 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRequestmechanismBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is etName, slot 2 is etTel and slot 3 is etRequestAddmark, so the slot numbers
        // differ from the argument order.
        super(bindingComponent, root, 0
            , (MyEditText) bindings[6]
            , (MyEditText) bindings[5]
            , (MyEditText) bindings[1]
            , (MyEditText) bindings[3]
            , (MyEditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (MyToolbar) bindings[4]
            , (TextView) bindings[7]
            );
        // These four views were found by tag, and their tags are cleared once mapping is done.
        this.etName.setTag(null);
        this.etRequestAddmark.setTag(null);
        this.etTel.setTag(null);
        this.llTop.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1. It still rewrites the three texts
                // because 0x2 lies in the 0x3 mask, and it also attaches the watchers.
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
        // Any other id returns false and stores nothing.
        if (BR.bean == variableId) {
            setBean((StudentRequestJoinMechanismsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable StudentRequestJoinMechanismsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 refreshes the three texts without touching the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so assigning bean.name or the other fields in code
        // does not update the views by itself.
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
        StudentRequestJoinMechanismsBean bean = mBean;
        String beanName = null;
        String beanMemo = null;
        String beanTel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all three strings null. For example, setBean(null) writes
                // null to etName, etTel and etRequestAddmark.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.name;
                    // read bean.memo
                    beanMemo = bean.memo;
                    // read bean.tel
                    beanTel = bean.tel;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // On later binds the watchers are already attached. A setText that changes a field's
            // text therefore also runs the matching listener, which writes that text back into the
            // current bean.
            TextViewBindingAdapter.setText(this.etName, beanName);
            TextViewBindingAdapter.setText(this.etRequestAddmark, beanMemo);
            TextViewBindingAdapter.setText(this.etTel, beanTel);
        }
        // The watchers that write edits back are attached once, on the full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three plain text callbacks are null, so each watcher only notifies its inverse
            // listener.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRequestAddmark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etRequestAddmarkandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etTel, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etTelandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
