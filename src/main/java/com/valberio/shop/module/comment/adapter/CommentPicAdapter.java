/*
 * Shows picked comment images in a four-column vlayout grid with 6dp gaps and 15dp side padding,
 * together with an add-image cell. Items in data are image URL Strings and Integer counts, and
 * getItemViewType uses their class to choose the holder made in createHolder and filled in
 * bindViewHolder. Clicks are reported through IntPairCallback: (0, 1) from the add cell, and
 * (position, 2) from an image's cancel icon. Both holders read the listener field when clicked,
 * not when bound, so setListener may be called after binding.
 */
package com.valberio.shop.module.comment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

import java.util.List;

public class CommentPicAdapter extends BaseListAdapter {

    private GridLayoutHelper layoutHelper;
    private IntPairCallback listener;

    private final int typeImage = 1;
    private final int typeAdd = 2;
    private int itemWidth;

    public CommentPicAdapter(Context context, List data) {
        super(context, data);

        // Four spans per row, so at most four cells share a row.
        layoutHelper = new GridLayoutHelper(4);
        layoutHelper.setVGap(DensityUtils.dpToPx(6f));
        layoutHelper.setHGap(DensityUtils.dpToPx(6f));
        // A short last row keeps its cells at column width instead of stretching them to fill the
        // row.
        layoutHelper.setAutoExpand(false);

        int padding = DensityUtils.dpToPx(15f);
        layoutHelper.setPadding(padding, 0, padding, 0);
        // Screen width minus both side paddings and the three gaps between four columns. For
        // example, if dpToPx gives 45 and 18 on a 1080px screen, this is 1080 - 90 - 54 = 936.
        itemWidth = DensityUtils.getScreenWidth(context) - padding * 2 - (layoutHelper.getHGap() * 3);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the layoutParams field
        // inherited from BaseListAdapter.
        layoutParams = new VirtualLayoutManager.LayoutParams(-1, -2);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // position indexes this adapter's own data, while offsetTotal is the offset that vlayout
        // supplies for this section.
        bindViewHolder((CommonViewHolder) holder, position, offsetTotal);
    }

    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Every code other than typeAdd gets an image holder.
        if (viewType == typeAdd) {
            return new AddImageHolder(context,
                    LayoutInflater.from(context).inflate(R.layout.item_comment_edit, parent, false));
        } else {
            return new ImageHolder(context,
                    LayoutInflater.from(context).inflate(R.layout.item_comment_imge, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = data.get(position);

        // String items are image urls, Integer items are the add-image cell
        if (o instanceof String) {
            return typeImage;
        } else if (o instanceof Integer) {
            return typeAdd;
        }

        // Objects of any other class are shown as images, and bindImage gets their toString() as
        // the URL.
        return typeImage;
    }

    protected void bindViewHolder(CommonViewHolder holder, int position, int offsetTotal) {
        if (holder instanceof ImageHolder) {
            ((ImageHolder)holder).bindImage(data.get(position).toString(), position);
        } else if (holder instanceof AddImageHolder) {
            ((AddImageHolder)holder).bindCount((Integer)data.get(position));
        }
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }

    class AddImageHolder extends CommonViewHolder {

        public AddImageHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCount(Integer count) {
            // The count unboxes here, so it must not be null. A count of 3 reads "3/5", while 0
            // shows the add-image label.
            if (count != 0) {
                setText(R.id.tvNum, count + "/5");
            } else {
                setText(R.id.tvNum, "添加图片");
            }
            setOnClickListener(R.id.relEdit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The add cell always reports position 0 with action 1.
                        listener.onValues(0, 1);
                    }
                }
            });
        }
    }

    class ImageHolder extends CommonViewHolder {

        public ImageHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindImage(String url, final int position) {
            ImageLoader.loadUrl(((ImageView)getView(R.id.ivIcon)), url);

            setOnClickListener(R.id.ivCancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is captured when the row is bound, so it matches the data
                        // only until the list changes and the rows are bound again.
                        listener.onValues(position, 2);
                    }
                }
            });
        }
    }
}
