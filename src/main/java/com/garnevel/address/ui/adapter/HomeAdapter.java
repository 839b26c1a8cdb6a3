/*
 * Feeds a list of HomeEntity items to an AdapterView, binding each row's icon and name in getView.
 * The address entity supplies the latest version code, which drives the update dot. The click
 * listener is read when a row is tapped, not when it is bound, so it may be set before or after
 * the grid fills.
 */
package com.garnevel.address.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.common.entity.HomeEntity;
import com.garnevel.address.publics.utils.AppInfo;

import java.util.ArrayList;

/**
 * Home grid: an icon and a name per entry. "关于我们" carries a red dot while the server's version
 * code is above the installed one. A tap goes to the listener with the position.
 */
public class HomeAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<HomeEntity> items;
    private final AddressEntity address;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HomeAdapter(Activity activity, ArrayList<HomeEntity> items, AddressEntity address) {
        this.activity = activity;
        // The list is kept by reference, so later changes to it show once the adapter is notified.
        this.items = items;
        this.address = address;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, so every view below is set on every call to clear
        // the previous item's state.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_home, parent, false);
        HomeEntity item = items.get(position);
        ((ImageView) view.findViewById(R.id.iv_home_icon)).setImageResource(item.getImage());
        ((TextView) view.findViewById(R.id.tv_home_name)).setText(item.getHomename());
        // The version lookup runs only for the 关于我们 entry. For example, installed code 5 and
        // server code 6 shows the dot, while equal codes hide it.
        boolean update = "关于我们".equals(item.getHomename())
                && AppInfo.getAppVersionCode(activity) < address.getCode();
        // GONE is set explicitly because a recycled row may still carry the dot from another item.
        view.findViewById(R.id.v_home_dot).setVisibility(update ? View.VISIBLE : View.GONE);
        // A fresh listener on each bind captures this position and replaces the one left from the
        // row's earlier use.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, position);
            }
        });
        return view;
    }
}
