/*
 * Lists SearchMechanismsBean entries in a RecyclerView, one row per bean, each row showing the
 * bean's title and code joined by a tab in a single TextView. Rows are built by onCreateViewHolder
 * from item_searchmechanisms and filled by onBindViewHolder, which also attaches the click
 * handler. A tap passes the shown text and the bean's code to the listener set through
 * setOnItemClickListeners, if one has been set.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.home.R;

import google.architecture.coremodel.datamodel.http.entities.SearchMechanismsBean;

import java.text.MessageFormat;
import java.util.List;

public class SearchmechanismsAdapter extends RecyclerView.Adapter<SearchmechanismsAdapter.DataHolder> {

    private final int END =1;
    private final int DATA =2;

    private Context context;
    private LayoutInflater inflater;
    private List<SearchMechanismsBean> value;
    private int MARK;
    private int mPiclength;


    public SearchmechanismsAdapter(Context context, List<SearchMechanismsBean> value) {
        this.context = context;
        this.value = value;
        inflater = LayoutInflater.from(context);

    }


    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    /**
     * Null until setOnItemClickListeners is called; taps before then do nothing.
     */
    private OnItemClickListeners mOnItemClickListeners;

    public interface OnItemClickListeners {
         void onItemClick(String instituteName,String instituteCode);

    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataHolder(inflater.inflate(R.layout.item_searchmechanisms, parent, false));
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {
        SearchMechanismsBean mSearchMechanismBean = value.get(position);
        // The pattern puts a tab between the two values, so title "A" with code "01" shows as A, a
        // tab, then 01; this same string is reused as the click's first argument.
        final String s = MessageFormat.format("{0}"+"\t"+"{1}", mSearchMechanismBean.title,mSearchMechanismBean.code);
        holder.tvName.setText(s);

        holder.itemView.setOnClickListener(v -> {

            if (mOnItemClickListeners != null) {
                mOnItemClickListeners.onItemClick(s,mSearchMechanismBean.code);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor directly, so a null list throws here.
        return value.size();
    }




    static class DataHolder extends ViewHolder {


        TextView tvName;


        private DataHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);



        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
