/*
 * Fills credit record rows, each with a logo, name, creation time, task type, a row of star icons
 * counted from the record's level, a flow of evaluation labels and the comment text. getView
 * reuses rows through a ViewHolder kept in the view tag, so each part is reset for every position.
 * The star container is emptied and rebuilt, the tag flow gets a new TagAdapter or is cleared, and
 * the comment is set or blanked. The context is an Activity because the star size is scaled with
 * its window's display metrics.
 */
package com.example.x.hotelmanagement.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.CreditRecordInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/***
 *
 * 信用记录适配器
 */
public class CreditRecordAdapter extends BaseAdapter {

    /**
     * getCount treats null as empty, but getItem and getView index it directly.
     */
    private List<CreditRecordInfo.DataBean.ListBean> list;
    private Activity context;

    public CreditRecordAdapter(Activity context, List<CreditRecordInfo.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_creditrecord, null);
            holder = new ViewHolder();
            holder.imgLogo = (ImageView) convertView.findViewById(R.id.img_logo);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvCreateTime = (TextView) convertView.findViewById(R.id.tv_createTime);
            holder.tvServiceType = (TextView) convertView.findViewById(R.id.tv_serviceType);
            holder.ratingbarList = (LinearLayout) convertView.findViewById(R.id.ratingbarList);
            holder.tagFlowEvaluateType = (TagFlowLayout) convertView.findViewById(R.id.tagFlow_evaluateType);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CreditRecordInfo.DataBean.ListBean listBean = list.get(position);
        // An empty or null logo falls back to the default mipmap, which overwrites the image a
        // recycled row still holds.
        if (!TextUtils.isEmpty(listBean.getLogo())) {
            GlideEngine.getGlide(context).loadCircleImage(listBean.getLogo(), holder.imgLogo, -1);
        } else {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.imgLogo, -1);
        }

        holder.tvName.setText(listBean.getName());
        holder.tvCreateTime.setText(listBean.getCreateTime());
        holder.tvServiceType.setText(listBean.getTaskTypeText());

        // Removes the stars left from the record this recycled row showed before, so icons do not
        // accumulate.
        holder.ratingbarList.removeAllViews();
        String level1 = listBean.getLevel();
        // The level string is parsed again on every loop test. A null or non-numeric level throws
        // NumberFormatException, and 0 or a negative level draws no stars; for example, level 3
        // draws three icons.
        for (int i = 0; i < Integer.parseInt(level1); i++) {
            ImageView newImg = new ImageView(context);
            newImg.setImageResource(R.mipmap.icon_tatingbar);
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics metrics = new DisplayMetrics();
            // Each icon is 18 dp converted to pixels as 18 times the density, truncated; on a
            // density-2 screen that is 36 px square. The left margin of 8 is in raw pixels.
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float scale = metrics.density;
            params = new LinearLayout.LayoutParams((int) (18 * scale), (int) (18 * scale));
            params.leftMargin = 8;
            newImg.setLayoutParams(params);
            holder.ratingbarList.addView(newImg);
        }
        // Tags are only set when the label list is non-empty. Otherwise the previous row's tags
        // are removed.
        if (listBean.getLabelList() != null && listBean.getLabelList().size() != 0) {
            ViewHolder finalholder = holder;
            serviceTypeAdapter = new TagAdapter<String>(listBean.getLabelList()) {
                @Override
                public View getView(FlowLayout parent, int position, String label) {
                    // Each label view is inflated with the row's flow layout as its parent and
                    // attachToRoot false, so its layout params apply while the TagFlowLayout adds
                    // the view itself.
                    TextView tx = (TextView) LayoutInflater.from(context).inflate(R.layout.adapter_creditrecord_item_service_type, finalholder.tagFlowEvaluateType, false);
                    tx.setText(label);
                    return tx;
                }
            };
            holder.tagFlowEvaluateType.setAdapter(serviceTypeAdapter);
        } else {
            holder.tagFlowEvaluateType.removeAllViews();
        }

        // The comment text is set when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(listBean.getComment())) {
            holder.tvContent.setText(listBean.getComment());
        } else {
            holder.tvContent.setText("");
        }
        return convertView;
    }

    /**
     * Caches the row's child views; it is set as the row view's tag on inflation and read back on
     * reuse.
     */
    static class ViewHolder {
        ImageView imgLogo;
        TextView tvName;
        TextView tvCreateTime;
        TextView tvServiceType;
        LinearLayout ratingbarList;
        TagFlowLayout tagFlowEvaluateType;
        TextView tvContent;
    }

    /**
     * Holds the TagAdapter built for the most recently bound row that has labels; each such row
     * gets a new instance.
     */
    private TagAdapter<String> serviceTypeAdapter;
    private int leave1 = 0;
}
