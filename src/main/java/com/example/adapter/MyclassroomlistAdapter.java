/*
 * Feeds a RecyclerView with classroom entries bound through data-binding layouts. getItemViewType
 * picks one of three types: an empty list gives a single no-data row showing the text from
 * settext, position 0 uses the top layout, and later positions use the regular layout.
 * onCreateViewHolder inflates the layout for that type, DataHolder keeps the matching binding by
 * root view id, and onBindViewHolder fills it with the entry's currentLesson. Only the top row
 * gets the adapter as its item-click target, and onClick forwards to the registered listener.
 */
package com.example.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;
import com.valnonix.home.databinding.ItemMyclassroom1Binding;
import com.valnonix.home.databinding.ItemMyclassroomBinding;

import google.architecture.common.databinding.CslayoutnodataBinding;
import google.architecture.coremodel.datamodel.http.entities.MyClassRoomListBean;

import java.util.List;

public class MyclassroomlistAdapter extends RecyclerView.Adapter<MyclassroomlistAdapter.DataHolder> {
    private final List<MyClassRoomListBean> listIemBeen;
    private final LayoutInflater inflater;
    /**
     * View-type codes. Only their distinctness matters, since getItemViewType returns them and
     * create and bind switch on them.
     */
    private final int TOP = 400;
    private final int DATA = 500;
    private final int NODATA = 600;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 自定义的Item的点击事件
     */
    private OnItemClickListener mOnItemClickListener;

    public MyclassroomlistAdapter(FragmentActivity activity, List<MyClassRoomListBean> listIemBeen) {
        // The caller's list is kept as given, so later changes to it appear after a notify call.
        this.listIemBeen = listIemBeen;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case TOP://数据显示的Item，inflate一致递归布局,并且返回DataHolder
                return new DataHolder(DataBindingUtil.inflate(inflater, R.layout.item_myclassroom1, parent, false));
            case DATA://数据显示的Item，inflate一致递归布局,并且返回DataHolder
                return new DataHolder(DataBindingUtil.inflate(inflater, R.layout.item_myclassroom, parent, false));
            case NODATA://默认固定布局
                return new DataHolder(DataBindingUtil.inflate(inflater, R.layout.cslayoutnodata, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        // Each case reads only the binding field that DataHolder filled for that layout; the other
        // fields stay null.
        switch (holder.getItemViewType()) {

            case TOP:
                holder.bd1.setBean(listIemBeen.get(position).currentLesson);
                // Gives the top layout's binding this adapter so it can call onClick; DATA rows
                // get no such target here.
                holder.bd1.setItemclick(this);
                holder.bd1.executePendingBindings();
                break;
            case DATA:
                holder.bd.setBean(listIemBeen.get(position).currentLesson);
                holder.bd.executePendingBindings();
                break;
            case NODATA:
                holder.bdNODATA.tvDATA.setText(text);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the no-data message can appear. For example, 3
        // entries give 3 rows: 0 is TOP, 1 and 2 are DATA.
        if (listIemBeen.size() == 0)
            return 1;
        return listIemBeen.size();
    }

    private int mark;

    @Override
    public int getItemViewType(int position) {
        if (listIemBeen.size() == 0){
            mark = NODATA;
            return NODATA;
        }
        if (position == 0){
            mark = TOP;
            return TOP;
        }
        mark = DATA;
        return DATA;
    }

    private String text;

    public interface OnItemClickListener {
        void onItemClick(String classId, String classroomName);
    }

    /**
     * Stores the no-data message and rebinds every row, so a NODATA row already on screen picks it
     * up.
     */
    public void settext(String s) {
        text = s;
        notifyDataSetChanged();
    }

    /**
     * Does nothing while no listener is registered.
     */
    public void onClick(String classId, String classroomName) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(classId, classroomName);
        }
    }

    static class DataHolder extends RecyclerView.ViewHolder{
        ItemMyclassroom1Binding bd1;
        ItemMyclassroomBinding bd;
        CslayoutnodataBinding bdNODATA;

        public DataHolder(ViewDataBinding bd) {
            // The view is inflated with attachToParent false, so its root has no parent yet and
            // getRootView returns the binding's root itself.
            super(bd.getRoot().getRootView());
            int id = bd.getRoot().getId();
            // The root view id of each layout shows which binding type was inflated. An unmatched
            // id leaves all three fields null.
            if (id == R.id.cslayout1)
                this.bd1 = (ItemMyclassroom1Binding) bd;
            else if (id == R.id.flLayout)
                this.bd = (ItemMyclassroomBinding) bd;
            else if (id == R.id.tvDATA)
                this.bdNODATA = (CslayoutnodataBinding) bd;
        }
    }


    private boolean isCHange;
}
