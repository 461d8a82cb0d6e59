/*
 * Shows selected pictures as square tiles loaded by Glide, followed by one add tile while fewer
 * than mPiclength pictures are held. getItemCount and getItemViewType share that rule: at the
 * limit every row is a picture, otherwise the row at index value.size() is the add tile. Tapping
 * the add tile calls the registered listener. Tapping a tile's close icon removes that entry from
 * the caller's list and rebinds all rows. DataHolder fills either the picture fields or the
 * add-tile fields, depending on which layout root it receives.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valnonix.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PictureSelectorAdapter extends RecyclerView.Adapter<PictureSelectorAdapter.DataHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in create and bind.
     */
    private final int END = 1;
    private final int DATA = 2;
    /**
     * Maximum number of pictures; reaching it exactly hides the add tile.
     */
    private int mPiclength;

    private Context context;
    private List<String> value;
    private LayoutInflater inflater;
    private int MARK;

    public interface OnItemClickListeners {
        void onItemClick();
    }

    /**
     * 自定义的Item的点击事件
     */
    private OnItemClickListeners mOnItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners mOnItemClickListeners) {
        this.mOnItemClickListeners = mOnItemClickListeners;
    }

    public PictureSelectorAdapter(Context context, List<String> value, int mPiclength) {
        this.context = context;
        // The caller's list is used directly, so removals made here change it too.
        this.value = value;
        this.mPiclength = mPiclength;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case END:
                return new DataHolder(inflater.inflate(R.layout.item_picselector, parent, false));
            case DATA:
                return new DataHolder(inflater.inflate(R.layout.item_pic, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // At the limit there is no add tile, so every position is a picture. For example, a limit
        // of 9 with 9 entries gives 9 DATA rows.
        if (value.size() == mPiclength) {
            MARK = DATA;
            return DATA;
        }
        // Below the limit, the extra last row is the add tile. For example, a limit of 9 with 3
        // entries gives positions 0 to 2 as DATA and 3 as END.
        if (position == value.size()) {
            this.MARK = END;
            return END;
        }
        MARK = DATA;
        return DATA;
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case END:
                // mOnItemClickListeners is called without a null check, so it must be set before
                // the add tile can be tapped.
                holder.llPhoto.setOnClickListener(view -> {
                    mOnItemClickListeners.onItemClick();
                });
                // Each bind adds a one-shot layout listener that sets height to width to keep the
                // tile square.
                holder.ivPhoto2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.ivPhoto2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The cast requires the image's parent in item_picselector to be a
                        // FrameLayout.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.ivPhoto2.getLayoutParams();
                        layoutParams.height = holder.ivPhoto2.getWidth();
                        holder.ivPhoto2.setLayoutParams(layoutParams);
                    }
                });
                break;
            case DATA:
                // Applies the same one-shot square sizing as the add tile, here to the picture.
                holder.ivPhoto1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.ivPhoto1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.ivPhoto1.getLayoutParams();
                        layoutParams.height = holder.ivPhoto1.getWidth();
                        holder.ivPhoto1.setLayoutParams(layoutParams);
                    }
                });
                String s = value.get(position);
                // Glide loads the path or URL string into the tile.
                Glide.with(context).load(s).into(holder.ivPhoto1);
                holder.ivPhotoClose.setOnClickListener(view -> {
                    // position is the index captured at bind time. notifyDataSetChanged rebinds
                    // every row, so the remaining close icons get fresh indices. A removal at the
                    // limit drops the count below it, and the add tile comes back.
                    value.remove(position);
                    notifyDataSetChanged();
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the add tile while below the limit.
        if (value.size() == mPiclength)
            return value.size();
        return value.size() + 1;
    }

    static class DataHolder extends ViewHolder {
        RoundedImageView ivPhoto1, ivPhoto2;
        ImageView ivPhotoClose, ivPhotoClose2;
        FrameLayout llPhoto1, llPhoto;

        private DataHolder(View bd) {
            super(bd);
            // Both layouts use the same child ids. The root id decides whether they go into the
            // picture fields (llPic) or the add-tile fields (llPicSelector).
            int id = bd.getId();
            if (id == R.id.llPic) {
                ivPhoto1 = bd.findViewById(R.id.iv_photo1);
                ivPhotoClose = bd.findViewById(R.id.iv_photo_close);
                llPhoto1 = bd.findViewById(R.id.ll_photo1);
            } else if (id == R.id.llPicSelector) {
                ivPhoto2 = bd.findViewById(R.id.iv_photo1);
                ivPhotoClose2 = bd.findViewById(R.id.iv_photo_close);
                llPhoto = bd.findViewById(R.id.ll_photo1);
            }
        }
    }

    /**
     * Plain subclass of RecyclerView.ViewHolder that DataHolder extends.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

}
