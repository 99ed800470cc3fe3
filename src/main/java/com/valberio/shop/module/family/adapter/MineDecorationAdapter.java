/*
 * Backs an ExpandableListView with a list of MineDecorationData, where each entry is a group and
 * the items of its getDataList() are that group's children. Group and child rows each inflate
 * their own layout once and keep a holder in the view's tag, so a recycled convertView skips both
 * inflation and view lookup. Group rows show the entry's title and its date as month-day; child
 * rows are inflated and bound to their views. Ids are plain positions, declared unstable, and no
 * child can be selected.
 */
package com.valberio.shop.module.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.family.MineDecorationData;

import java.util.List;

/**
 * 我的装修--装修进度adapter
 */

public class MineDecorationAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held as given, not copied; counts and rows read it live, so changes made by its owner show
     * when the list next asks for them.
     */
    private List<MineDecorationData> groups;

    public MineDecorationAdapter(Context context, List<MineDecorationData> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty data list yields a group with no children; a null one throws here.
        return groups.get(groupPosition).getDataList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getDataList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group has id 0), which the list
        // tolerates because hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_module, parent, false);
            holder = new GroupViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            // The cast assumes the recycled view was built here and so carries a GroupViewHolder
            // tag.
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.bindData(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_decoration_proccess, parent, false);
            holder = new ChildViewHolder(context, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class GroupViewHolder {
        @BindView(R.id.viewContent)
        LinearLayout viewContent;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public GroupViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(MineDecorationData data) {
            tvName.setText(data.getTitle());
            // The date is printed with the MM-dd pattern, so 5 March shows as 03-05.
            tvDate.setText(data.getDate().toString("MM-dd"));
        }
    }

    class ChildViewHolder {
        @BindView(R.id.viewChildContent)
        LinearLayout viewChildContent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.lineTop)
        View lineTop;
        @BindView(R.id.lineBottom)
        View lineBottom;

        public ChildViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
        }
    }
}
