/*
 * Lists classroom entries in a RecyclerView: one regular data-bound row per entry, or a single
 * no-data row when the list is empty. While binding a row it chooses between two panels. cslayout1
 * is shown when the class info's entry time check is "N", or when the lesson is five minutes or
 * less away, already past, or cannot be timed. Otherwise cslayout is shown with a countdown that
 * daysBetween writes into tvLastTime. Each data row gets the adapter as its item-click target, and
 * onClick passes the ids on to the registered listener.
 */
package com.example.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;
import com.valnonix.home.databinding.ItemMyclassroomBinding;

import google.architecture.common.databinding.CslayoutnodataBinding;
import google.architecture.common.util.StringUtils;
import google.architecture.common.util.TimeUtil;
import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyclassroomlistAdapter2 extends RecyclerView.Adapter<MyclassroomlistAdapter2.DataHolder> {
    private final List<MyClassRoomListBean> listIemBeen;
    private final LayoutInflater inflater;
    private final int DATA = 500;
    private final int NODATA = 600;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义的Item的点击事件
     */
    private OnItemClickListener mOnItemClickListener;

    public MyclassroomlistAdapter2(FragmentActivity activity, List<MyClassRoomListBean> listIemBeen) {
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case DATA://数据显示的Item，inflate一致递归布局,并且返回DataHolder
                return new DataHolder(DataBindingUtil.inflate(inflater, R.layout.item_myclassroom, parent, false));
            case NODATA://默认固定布局
                return new DataHolder(DataBindingUtil.inflate(inflater, R.layout.cslayoutnodata, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // Branches on mark, the type last recorded by getItemViewType. That is DATA whenever the
        // list has entries and NODATA when it is empty.
        switch (mark) {
            case DATA:
                MyClassRoomListBean myClassRoomListBean = listIemBeen.get(position);
                holder.bd.setBean(myClassRoomListBean.currentLesson);

                // Only a non-empty flag equal to "N" takes this branch; any other value falls
                // through to the time check.
                if (!StringUtils.isEmpty(myClassRoomListBean.classInfo.entryLessonTimeCheck)
                        && myClassRoomListBean.classInfo.entryLessonTimeCheck.equals("N")) {
                    holder.bd.cslayout1.setVisibility(View.VISIBLE);
                    holder.bd.cslayout.setVisibility(View.GONE);
                } else {
                    // daysBetween also writes the countdown text, but only when it returns true.
                    if (daysBetween(myClassRoomListBean.currentLesson.startTime, holder.bd.tvLastTime)) {//  显示时间
                        holder.bd.cslayout1.setVisibility(View.GONE);
                        holder.bd.cslayout.setVisibility(View.VISIBLE);
                    } else {  //隐藏时间显示上课时间
                        holder.bd.cslayout1.setVisibility(View.VISIBLE);
                        holder.bd.cslayout.setVisibility(View.GONE);
                    }
                }

                // Each data row gets the adapter so its layout can call onClick.
                holder.bd.setItemclick(this);
                holder.bd.executePendingBindings();
                break;
            case NODATA:
                holder.bdNODATA.tvDATA.setText(text);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row for the no-data message when the list is empty, otherwise one row per entry.
        if (listIemBeen.size() == 0)
            return 1;
        return listIemBeen.size();
    }

    private int mark;

    @Override
    public int getItemViewType(int position) {
        if (listIemBeen.size() == 0) {
            mark = NODATA;
            return NODATA;
        }
        mark = DATA;
        return DATA;
    }

    private String text;

    public interface OnItemClickListener {
        void onItemClick(String classId, String classroomName);
    }

    public void settext(String s) {
        text = s;
        notifyDataSetChanged();
    }

    public void onClick(String classId, String classroomName) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(classId, classroomName);
        }
    }

    static class DataHolder extends RecyclerView.ViewHolder {
        ItemMyclassroomBinding bd;
        CslayoutnodataBinding bdNODATA;

        public DataHolder(ViewDataBinding bd) {
            super(bd.getRoot().getRootView());
            int id = bd.getRoot().getId();
            // Only the regular layout (root flLayout) and the no-data layout (root tvDATA) are
            // recognised.
            if (id == R.id.flLayout)
                this.bd = (ItemMyclassroomBinding) bd;
            else if (id == R.id.tvDATA)
                this.bdNODATA = (CslayoutnodataBinding) bd;
        }
    }

    /**
     * Used by both parses in daysBetween; its pattern stops at seconds.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

    /**
     * 距离上课超过5分钟时返回 true，并在 tvLastTime 中显示剩余的天、时、分；否则返回 false.
     *
     * @param time       上课时间
     * @param tvLastTime 显示剩余时间的控件
     */
    private boolean daysBetween(long time, TextView tvLastTime) {

        // Stays false when parsing throws, so a failure counts as not more than five minutes away.
        boolean diff = false;
            try {
                Date date1;
                // The current time and the lesson time both go through TimeUtil.getTime and back
                // through df, so they are compared in the same text form.
                date1 = df.parse(TimeUtil.getTime(System.currentTimeMillis(),df));//当前时间
                Date date2 = df.parse(TimeUtil.getTime(time,df));
                // This is negative when the lesson time has passed, which makes mins negative and
                // the result false.
                long diff1 = date2.getTime()-date1.getTime();
                // Splits the gap into whole days, remaining hours and remaining minutes. For
                // example, 90,061,000 ms gives day 1, hour 25 - 24 = 1 and min 1501 - 1440 - 60 =
                // 1.
                long day=diff1/(24*60*60*1000);
                long hour=diff1/(60*60*1000)-day*24;
                long min=((diff1/(60*1000))-day*24*60-hour*60);

                // Recombines the parts into total whole minutes, 1501 in the example. Exactly 5
                // minutes is not enough; 6 is.
                long mins = 24 * day*60 + 60 * hour + min;//总时间分钟
                diff = (mins > 5) ;

                if (diff){
                    // Day, hour and minute go into the countdown text, each 1 for the example.
                    tvLastTime.setText("距离上课还有"+day+"天"+hour+"时"+min+"分");//显示时间
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        return diff;
    }


    private boolean isCHange;
}
