/*
 * Builds one pager page per top category. getItem stores the category's items as JSON in the
 * page's arguments. PageFragment parses them back and lays them out through ItemAdapter, whose
 * view type is each item's type. setData swaps the list, and because getItemPosition answers
 * POSITION_NONE, every live page is rebuilt. A tap on an item either acts on IndexActivity,
 * CurrentCidStore and IndexHomeFragment, or starts GoodsSearchProActivity.
 */
package com.pelsanix.shoppingguide.page.index.category1.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelsanix.shoppingguide.cache.classify.CurrentCidStore;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.pelsanix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.pelsanix.shoppingguide.page.index.home.IndexHomeFragment;
import com.pelsanix.shoppingguide.page.search.GoodsSearchProActivity;

import java.util.List;

/**
 * One page per top category. A page shows its items in three columns: a title (type 4) and a
 * banner (type 2) across the row, each sub class (type 1) as an icon with its name. A tap goes
 * where the item's jump says: type 1 the home tab on the classify of its value, type 2 the search
 * for its value.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    /**
     * One entry per page, in page order; getCount calls size on it, so it must not be null.
     */
    private List<CategoryLevel2Base> data;

    public CategoryLevel2FgAdapter(FragmentManager manager, List<CategoryLevel2Base> data) {
        super(manager);
        this.data = data;
    }

    public void setData(List<CategoryLevel2Base> data) {
        this.data = data;
        // Together with POSITION_NONE in getItemPosition, this drops every existing page and asks
        // getItem again, so even positions that already existed show the new list's items.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Fragment getItem(int position) {
        // the items go in the arguments, so a page restored after a recreate still has them
        Bundle args = new Bundle();
        // The whole item list becomes one JSON array string under the key items, which
        // PageFragment reads back under the same key.
        args.putString("items", new Gson().toJson(data.get(position).getCategoryLevel2()));
        PageFragment page = new PageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every page as gone whenever notifyDataSetChanged runs, so new data
        // always gets fresh fragments rather than reused ones.
        return POSITION_NONE;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The TypeToken keeps the element type through erasure, so Gson builds CategoryLevel2
            // objects rather than maps.
            final List<CategoryLevel2> items = new Gson().fromJson(getArguments().getString("items"),
                    new TypeToken<List<CategoryLevel2>>() {
                    }.getType());
            RecyclerView recycler = new RecyclerView(getContext());
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Sub classes (type 1) take one of the three columns; any other type fills the
                    // row. For types 4, 1, 1, 1, 1, 2 the rows are: the title, three sub classes,
                    // one sub class alone, then the banner.
                    return items.get(position).getItem_type() == 1 ? 1 : 3;
                }
            });
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(new ItemAdapter(items));
            return recycler;
        }
    }

    /**
     * Binds one page's items; all view types share one layout, adjusted per type in
     * onCreateViewHolder.
     */
    static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CategoryLevel2> items;

        ItemAdapter(List<CategoryLevel2> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Because the view type is the item type, a holder is reused only for items of the
            // same type, so the per-type tweaks made at creation stay correct.
            return items.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_level2, parent, false);
            // A title (type 4) shows only its name.
            view.findViewById(R.id.category_icon).setVisibility(viewType == 4 ? View.GONE : View.VISIBLE);
            // A banner (type 2) stretches its icon over the view and shows no name.
            if (viewType == 2) {
                ((ImageView) view.findViewById(R.id.category_icon)).setScaleType(ImageView.ScaleType.FIT_XY);
                view.findViewById(R.id.category_name).setVisibility(View.GONE);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CategoryLevel2 item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.category_name)).setText(item.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jump type 1 moves to IndexActivity's first tab on the classify named by the
                    // jump value; the cast needs the view's context to be an IndexActivity.
                    if (item.getJump_type() == 1) {
                        // the classify's goods: the home tab on it, as a push's classify opens it
                        CurrentCidStore.setCid(item.getJump_value());
                        IndexActivity.fromPush = true;
                        ((IndexActivity) v.getContext()).selectTab(0);
                        IndexHomeFragment.restorePushPage();
                        return;
                    }
                    // A tap on any jump type other than 1 or 2 does nothing.
                    if (item.getJump_type() != 2) {
                        return;
                    }
                    // Jump type 2 uses the jump value as both the name and the description of a
                    // search record with act 1, and passes it to the search screen under
                    // intent_search_data_from.
                    Goods_Search_Hot_New record = new Goods_Search_Hot_New();
                    record.setName(item.getJump_value());
                    record.setDescribe(item.getJump_value());
                    record.setAct(1);
                    Intent intent = new Intent(v.getContext(), GoodsSearchProActivity.class);
                    intent.putExtra("intent_search_data_from", record);
                    v.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
