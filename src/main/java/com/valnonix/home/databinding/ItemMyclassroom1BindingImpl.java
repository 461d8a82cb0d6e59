/*
 * Shows one lesson row: it copies a CurrentLessonBean's title, date, lesson number, teacher name
 * and start~end time into five TextViews, and makes tvGoTo report the lesson to an adapter when
 * tapped. Setters store a variable, set its bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose inputs
 * changed. The click handler reads the current adapter and bean when the tap happens, not when
 * they were bound.
 */
package com.valnonix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.adapter.MyclassroomlistAdapter;
import com.valnonix.home.BR;
import com.valnonix.home.R;

import google.architecture.common.util.TimeUtil;
import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;

public class ItemMyclassroom1BindingImpl extends ItemMyclassroom1Binding implements com.valnonix.home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout includes no other layouts, and every bound view is found
        // through its binding tag rather than by a view id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the only listener instance. It is made once in the constructor and attached to
     * tvGoTo only during the initial binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemMyclassroom1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 7 slots, one for each tagged view. The private
        // constructor below then decides which slot becomes which field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyclassroom1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can just return
        // false. The slot order does not follow the field order: tvGoTo comes from slot 6 and
        // tvTimes from slot 4, so any change to the layout tags has to be matched here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags are cleared once mapping has used them, so later code that reads view tags
        // finds them empty.
        this.cslayout1.setTag(null);
        this.tvClassRoomType.setTag(null);
        this.tvDate.setTag(null);
        this.tvGoTo.setTag(null);
        this.tvNum.setTag(null);
        this.tvTeacherName.setTag(null);
        this.tvTimes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.valnonix.home.generated.callback.OnClickListener(this, 1);
        // This marks the initial pass, so the first executeBindings both fills the texts and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed in. 0x4 on its own is enough, because
                // it passes both the 0x6 text mask and the 0x4 listener check.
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

    /**
     * The method returns false for any id other than itemclick or bean. A value of the wrong type
     * makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemclick == variableId) {
            setItemclick((MyclassroomlistAdapter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((MyClassRoomListBean.CurrentLessonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemclick(@Nullable MyclassroomlistAdapter Itemclick) {
        this.mItemclick = Itemclick;
        synchronized(this) {
            // No step in executeBindings is guarded by 0x1 alone. A new adapter still takes effect
            // because the click handler reads mItemclick at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemclick);
        super.requestRebind();
    }
    public void setBean(@Nullable MyClassRoomListBean.CurrentLessonBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new bean recomputes all five texts on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock. A setter that runs during binding therefore
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyclassroomlistAdapter itemclick = mItemclick;
        MyClassRoomListBean.CurrentLessonBean bean = mBean;
        java.lang.String beanNumberLessonnum = null;
        java.lang.String beanStartTimeHourAndMinute = null;
        java.lang.String beanOpenDateMonthDay = null;
        int beanNumber = 0;
        java.lang.String beanTitle = null;
        java.lang.String beanEndTimeHourAndMinute = null;
        MyClassRoomListBean.CurrentLessonBean.TeacherBean beanTeacher = null;
        long beanEndTime = 0;
        java.lang.String beanTimes = null;
        long beanStartTime = 0;
        long beanOpenDate = 0;
        java.lang.String beanTeacherName = null;

        // 0x6 covers a bean change (0x2) or the initial pass (0x4). For example, flags 0x1 & 0x6 =
        // 0, so changing only the adapter skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean, the number and times stay 0 and the title and teacher stay
                // null. The time and date formatting and the lessonnum string still run, using
                // those zeros.
                if (bean != null) {
                    // read bean.endTime
                    beanEndTime = bean.endTime;
                    // read bean.number
                    beanNumber = bean.number;
                    // read bean.teacher
                    beanTeacher = bean.teacher;
                    // read bean.startTime
                    beanStartTime = bean.startTime;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.openDate
                    beanOpenDate = bean.openDate;
                }

                // read TimeUtil.getTime(bean.endTime, TimeUtil.HOUERANDMINUTE)
                beanEndTimeHourAndMinute = TimeUtil.getTime(beanEndTime, TimeUtil.HOUERANDMINUTE);
                // read tvNum.resources.getString(R.string.lessonnum, bean.number)
                beanNumberLessonnum = tvNum.getResources().getString(R.string.lessonnum, beanNumber);
                // read TimeUtil.getTime(bean.startTime, TimeUtil.HOUERANDMINUTE)
                beanStartTimeHourAndMinute = TimeUtil.getTime(beanStartTime, TimeUtil.HOUERANDMINUTE);
                // read TimeUtil.getTime(bean.openDate, TimeUtil.DATE_MONTH_DAY_CHINA)
                beanOpenDateMonthDay = TimeUtil.getTime(beanOpenDate, TimeUtil.DATE_MONTH_DAY_CHINA);

                // A bean can have no teacher, in which case tvTeacherName receives null.
                if (beanTeacher != null) {
                    // read bean.teacher.name
                    beanTeacherName = beanTeacher.name;
                }

            // start time "~" end time
            beanTimes = beanStartTimeHourAndMinute + "~" + beanEndTimeHourAndMinute;
        }
        // After setBean the flags are 0x2. 0x2 & 0x6 = 2, so the texts are set, while 0x2 & 0x4 =
        // 0, so the listener is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassRoomType, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanOpenDateMonthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, beanNumberLessonnum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, beanTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimes, beanTimes);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener holds no bean data, so it is attached only once, on the initial pass.
            this.tvGoTo.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean
        MyClassRoomListBean.CurrentLessonBean bean = mBean;
        // itemclick
        MyclassroomlistAdapter itemclick = mItemclick;
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // itemclick != null
        boolean itemclickJavaLangObjectNull = false;

        // The fields are copied into locals first so that a setter on another thread cannot null
        // them between the check and the call. A tap with no adapter or no bean does nothing.
        itemclickJavaLangObjectNull = (itemclick) != (null);
        if (itemclickJavaLangObjectNull) {

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {

                // The adapter gets the lesson's id and title as they are at tap time, not as they
                // were when the row was bound.
                itemclick.onClick(bean.id, bean.title);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemclick
        flag 1 (0x2L): bean
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
