/*
 * Fills a list with one row per AppStoreInfo, showing the store name and the icon of the installed
 * app whose package name getInstalledMarketPkgs returns. Inflated rows are recycled, and each
 * keeps a ViewHolder in its tag so its child views are looked up only once.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.adapter.AppStoreInfo;

import java.util.List;

/**
 * 应用商店列表适配器：每行一个已安装的应用商店（图标 + 名字）
 */
public class AppStoreAdapter extends BaseAdapter {

    private Context context;
    private List<AppStoreInfo> list;

    public AppStoreAdapter(Context context, List<AppStoreInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks for no items or views.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates and caches its child views; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_app_store, parent, false);
            holder = new ViewHolder();
            holder.imgIcon = (ImageView) convertView.findViewById(R.id.img_store_icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_store_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppStoreInfo info = list.get(position);
        holder.tvName.setText(info.getStoreName());
        // 图标取自已安装的商店应用，取不到时不显示
        try {
            // getApplicationIcon takes a package name and throws NameNotFoundException when no app
            // with that package is installed.
            holder.imgIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(info.getInstalledMarketPkgs()));
        } catch (PackageManager.NameNotFoundException e) {
            // Clearing matters because a recycled row may still show the previous row's icon.
            holder.imgIcon.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView tvName;
    }
}
