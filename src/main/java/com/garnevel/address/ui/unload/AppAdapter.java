/*
 * Binds a list of AppBean entries to cards showing icon, name, size and version, and reports card
 * taps through OnItemClickListener. The item count and each binding read the apps list directly,
 * and updateData swaps in a new list and redraws every row with notifyDataSetChanged. Each bound
 * card gets a click listener holding its position, and dispatchClick forwards a tap only when a
 * listener is set.
 */
package com.garnevel.address.ui.unload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AppBean;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AppBean> apps;
    public final Activity activity;
    public OnItemClickListener listener;

    public AppAdapter(Activity activity, List<AppBean> apps, OnItemClickListener listener) {
        this.apps = apps;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_app_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns this ViewHolder, so the branch runs for every holder
        // this adapter creates.
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            AppBean item = apps.get(position);
            mHolder.logoView.setImageDrawable(item.icon);
            // Names of 24 or more characters are cut to their first 24: a 30-character name shows
            // 24 characters, and a 23-character name shows in full.
            mHolder.titleView.setText(item.app_name.length()<24
                    ? item.app_name:item.app_name.substring(0,24));
            mHolder.sizeView
                    .setText(String.format("%s%s",
                            activity.getString(R.string.unload_app_size),
                            Formatter.formatShortFileSize(activity, item.size)));
            mHolder.versionView
                    .setText(String.format("%s%s",
                            activity.getString(R.string.unload_app_version),
                            item.version_name));
            // The position is fixed when the row is bound; because updateData redraws every row,
            // each row is bound again with its new position after a list swap.
            mHolder.cardView.setOnClickListener(view -> dispatchClick(position, view));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public final void dispatchClick(int position, View view) {
        if (listener != null) listener.onClick(view, position);
    }

    public void updateData(List<AppBean> data) {
        this.apps = data;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final CardView cardView;
        public final ImageView logoView;
        public final TextView titleView;
        public final TextView versionView;
        public final TextView sizeView;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            logoView = itemView.findViewById(R.id.img_app_logo);
            titleView = itemView.findViewById(R.id.tv_app_title);
            versionView = itemView.findViewById(R.id.tv_app_version);
            sizeView = itemView.findViewById(R.id.tv_app_size);
            // The holder is kept out of RecyclerView's recycled pool, so rows that scroll in get
            // holders newly made by onCreateViewHolder instead of reused ones.
            setIsRecyclable(false);
        }
    }

    public void setOnClickListener(OnItemClickListener listener) {
        // Replaces the listener given to the constructor; passing null turns taps into no-ops
        // through the check in dispatchClick.
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

}
