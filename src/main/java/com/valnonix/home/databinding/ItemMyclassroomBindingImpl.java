/*
 * Binds one lesson to two parallel sets of TextViews: title, date, lesson number, teacher name and
 * time range each go to a view and to its counterpart ending in 1. Setters update a variable and
 * raise a bit in mDirtyFlags. executeBindings works each value out once and writes it to both
 * views. Tapping tvGoTo hands the current bean's id and title to MyclassroomlistAdapter2 if both
 * are set. cslayout, cslayout1 and tvLastTime are found but never written here.
 */
package com.valnonix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.adapter.MyclassroomlistAdapter2;
import com.valnonix.home.BR;
import com.valnonix.home.R;

import google.architecture.common.util.TimeUtil;
import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;

public class ItemMyclassroomBindingImpl extends ItemMyclassroomBinding implements com.valnonix.home.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because nothing is included. sViewsWithIds lists the views that have ids
     * but no binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12, 13 and 14 follow the 12 tagged slots (0 to 11), which is why mapBindings is
        // asked for 15 slots in total. These three views carry no expressions, so they are located
        // only by id.
        sViewsWithIds.put(R.id.cslayout, 12);
        sViewsWithIds.put(R.id.tvLastTime, 13);
        sViewsWithIds.put(R.id.cslayout1, 14);
    }
    /**
     * One listener serves tvGoTo for the lifetime of the binding. It is created in the constructor
     * before invalidateAll so that it exists when the first pass attaches it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemMyclassroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMyclassroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In slot terms, 0 is the root FrameLayout, 1 to 5 are the first text set and 6 to 10 are
        // the second set in the same order. tvGoTo is slot 11, and slots 12 to 14 come from the id
        // table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The tags of the twelve tagged views are cleared after mapping. The id-only views and
        // cslayout never had a binding tag, so they are left alone.
        this.flLayout.setTag(null);
        this.tvClassRoomType.setTag(null);
        this.tvClassRoomType1.setTag(null);
        this.tvDate.setTag(null);
        this.tvDate1.setTag(null);
        this.tvGoTo.setTag(null);
        this.tvNum.setTag(null);
        this.tvNum1.setTag(null);
        this.tvTeacherName.setTag(null);
        this.tvTeacherName1.setTag(null);
        this.tvTimes.setTag(null);
        this.tvTimes1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.valnonix.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because executeBindings tests (flags & 0x6) for
                // texts and (flags & 0x4) for the listener, and 0x4 passes both.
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
     * Known ids are forwarded to the typed setters and the method returns true. Any other id
     * returns false, so the caller can try another binding.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemclick == variableId) {
            setItemclick((MyclassroomlistAdapter2) variable);
        }
        else if (BR.bean == variableId) {
            setBean((MyClassRoomListBean.CurrentLessonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This sets bit 0x1, which no step in executeBindings reads on its own. The adapter is used
     * lazily by the click handler.
     */
    public void setItemclick(@Nullable MyclassroomlistAdapter2 Itemclick) {
        this.mItemclick = Itemclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemclick);
        super.requestRebind();
    }
    /**
     * This sets bit 0x2, which refreshes all ten text views on the next pass. Passing null clears
     * the title and teacher-name texts and makes the number and times format from 0.
     */
    public void setBean(@Nullable MyClassRoomListBean.CurrentLessonBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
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
        // The flags are taken and reset to 0 under the same lock the setters use, so no bit raised
        // during the pass is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyclassroomlistAdapter2 itemclick = mItemclick;
        MyClassRoomListBean.CurrentLessonBean bean = mBean;
        java.lang.String beanNumberLessonnumTvNum = null;
        java.lang.String beanStartTimeHourAndMinute = null;
        java.lang.String beanOpenDateMonthDay = null;
        int beanNumber = 0;
        java.lang.String beanNumberLessonnumTvNum1 = null;
        java.lang.String beanTitle = null;
        java.lang.String beanEndTimeHourAndMinute = null;
        MyClassRoomListBean.CurrentLessonBean.TeacherBean beanTeacher = null;
        long beanEndTime = 0;
        java.lang.String beanTimes = null;
        long beanStartTime = 0;
        long beanOpenDate = 0;
        java.lang.String beanTeacherName = null;

        // For example, starting from 0x4 and then calling setBean gives 0x6, or 0x2 after a normal
        // pass. Either way 0x6 & mask is non-zero, so everything below runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // With no bean, each field keeps its default of 0 or null, so the formatting steps
                // below still run without a null check.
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
                beanNumberLessonnumTvNum = tvNum.getResources().getString(R.string.lessonnum, beanNumber);
                // read tvNum1.resources.getString(R.string.lessonnum, bean.number)
                beanNumberLessonnumTvNum1 = tvNum1.getResources().getString(R.string.lessonnum, beanNumber);
                // read TimeUtil.getTime(bean.startTime, TimeUtil.HOUERANDMINUTE)
                beanStartTimeHourAndMinute = TimeUtil.getTime(beanStartTime, TimeUtil.HOUERANDMINUTE);
                // read TimeUtil.getTime(bean.openDate, TimeUtil.DATE_MONTH_DAY_CHINA)
                beanOpenDateMonthDay = TimeUtil.getTime(beanOpenDate, TimeUtil.DATE_MONTH_DAY_CHINA);

                // The teacher is checked separately because a bean can exist without one, in which
                // case both teacher-name views get null.
                if (beanTeacher != null) {
                    // read bean.teacher.name
                    beanTeacherName = beanTeacher.name;
                }

            // start time "~" end time
            beanTimes = beanStartTimeHourAndMinute + "~" + beanEndTimeHourAndMinute;
        }
        // Each computed value is written to both views of a pair. Changing how one is derived
        // changes both, unless a separate local is added, as was done for tvNum and tvNum1.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassRoomType, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassRoomType1, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, beanOpenDateMonthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate1, beanOpenDateMonthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, beanNumberLessonnumTvNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum1, beanNumberLessonnumTvNum1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, beanTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName1, beanTeacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimes, beanTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimes1, beanTimes);
        }
        // The listener is attached only on the initial pass; later passes leave tvGoTo's listener
        // untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvGoTo.setOnClickListener(mCallback9);
        }
    }

    /**
     * The adapter and bean are read into locals at tap time, so a setter running concurrently
     * cannot swap them between the null checks and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean
        MyClassRoomListBean.CurrentLessonBean bean = mBean;
        // itemclick
        MyclassroomlistAdapter2 itemclick = mItemclick;
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // itemclick != null
        boolean itemclickJavaLangObjectNull = false;

        itemclickJavaLangObjectNull = (itemclick) != (null);
        if (itemclickJavaLangObjectNull) {

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {

                // The call is reached only when both the adapter and the bean are non-null. A row
                // tapped before setBean therefore produces no call.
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
