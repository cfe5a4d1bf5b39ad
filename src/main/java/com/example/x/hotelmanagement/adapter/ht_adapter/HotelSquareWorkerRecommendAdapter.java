/*
 * Binds each recommended worker record to a reused list row that shows a circular avatar, the
 * nickname, the age with a 岁 suffix, a sex icon, and two tag flows for service types and service
 * areas. getView inflates a row only when no recycled view is offered and keeps its child views in
 * a ViewHolder stored as the view's tag. For each row, at most two service types and two area
 * codes are copied into shared scratch lists. Each list is wrapped in a new TagAdapter and handed
 * to its TagFlowLayout. The scratch list is cleared, and the adapter field reset to null, as soon
 * as it has been attached.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HotelSquareRecommendInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HotelSquareWorkerRecommendAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as passed in; getCount treats null as zero rows, while getItem and getView
     * index it directly.
     */
    private List<HotelSquareRecommendInfo.DataBean> list;
    /**
     * Rebuilt for every row that has service types, then set back to null right after it is
     * attached to the row's flow layout.
     */
    private TagAdapter<HotelSquareRecommendInfo.DataBean.ServiceTypeBean> serviceTypeAdapter;
    /**
     * Scratch list shared by all rows: getView fills it for one row and clears it after attaching
     * the adapter, so it holds data only during a single getView call.
     */
    private List<HotelSquareRecommendInfo.DataBean.ServiceTypeBean> serviceTypeBeanList = new ArrayList<>();

    /**
     * Built and discarded per row in the same way as the service-type adapter, for the area tags.
     */
    private TagAdapter<HotelSquareRecommendInfo.DataBean.AreaCodeBean> areaCodeTagAdapter;
    /**
     * Shared scratch list for area tags, filled and cleared within one getView call like the
     * service-type list.
     */
    private List<HotelSquareRecommendInfo.DataBean.AreaCodeBean> areaCodeBeanList = new ArrayList<>();


    public HotelSquareWorkerRecommendAdapter(Context context, List<HotelSquareRecommendInfo.DataBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView draws nothing and never calls getView.
        return list!=null? list.size():0;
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
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Only a fresh row needs inflation and findViewById lookups; a recycled row reuses the
        // ViewHolder saved in its tag.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_hotel_workerrecommend, null);
            holder = new ViewHolder();

            holder.imgAvatar =  view.findViewById(R.id.img_avatar);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvAge = view.findViewById(R.id.tv_age);
            holder.imgSex = view.findViewById(R.id.img_sex);

            holder.tagFlow_serviceType = view.findViewById(R.id.tagFlow_serviceType);
            holder.tagFlow_servicePlace = view.findViewById(R.id.tagFlow_servicePlace);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        HotelSquareRecommendInfo.DataBean mDataBean = list.get(i);

        // No image load is issued for a null or empty avatar URL.
        if(!TextUtils.isEmpty(mDataBean.getAvatar())){
            GlideEngine.getGlide(context).loadCircleImage(mDataBean.getAvatar(),holder.imgAvatar,-1);
        }

        if(!TextUtils.isEmpty(mDataBean.getNickname())){
            holder.tvName.setText(mDataBean.getNickname());
        }

        // The age is concatenated with 岁, so an age of 25 shows as "25岁".
        holder.tvAge.setText(mDataBean.getAge()+"岁");

        // getSex must not be null; "UNKNOW" hides the icon with INVISIBLE so it still takes up its
        // space, while "MALE" and "FEMALE" show it with the matching drawable.
        if(mDataBean.getSex().equals("UNKNOW")){
            holder.imgSex.setVisibility(View.INVISIBLE);
        }else if(mDataBean.getSex().equals("MALE")){
            holder.imgSex.setVisibility(View.VISIBLE);
            holder.imgSex.setImageResource(R.mipmap.sex_boy);
        }else if(mDataBean.getSex().equals("FEMALE")){
            holder.imgSex.setVisibility(View.VISIBLE);
            holder.imgSex.setImageResource(R.mipmap.sex_girl);
        }

        // Caps the tags at two: service types [A, B, C] show A and B, [A] shows only A, and an
        // empty list leaves the scratch list empty so the removeAllViews branch runs.
        // getServiceType must not return null.
        if(mDataBean.getServiceType().size()>=2){
            //两条及以上只显示前两条
            serviceTypeBeanList.add(mDataBean.getServiceType().get(0));
            serviceTypeBeanList.add(mDataBean.getServiceType().get(1));
        }else{
            serviceTypeBeanList.addAll(mDataBean.getServiceType());
        }
        if(serviceTypeBeanList.size()!=0){
            // The anonymous adapter inflates one TextView per tag from the service-type item
            // layout, measured against the flow layout but not attached to it; a null text keeps
            // the layout's default text.
            serviceTypeAdapter = new TagAdapter<HotelSquareRecommendInfo.DataBean.ServiceTypeBean>(serviceTypeBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, HotelSquareRecommendInfo.DataBean.ServiceTypeBean serviceTypeBean) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(
                            R.layout.item_hotel_workerrecommend_servicetype, holder.tagFlow_serviceType, false);
                    if(serviceTypeBean.getText()!=null){
                        tv.setText(serviceTypeBean.getText());
                    }
                    return tv;
                }
            };
            holder.tagFlow_serviceType.setAdapter(serviceTypeAdapter);
            serviceTypeBeanList.clear();
            serviceTypeAdapter=null;
        }else{
            // With no service types the flow layout's child views are removed, so a recycled row
            // shows no tags from an earlier worker.
            holder.tagFlow_serviceType.removeAllViews();
        }

        // The same two-item cap applies to areas; getAreaCode must not return null.
        if(mDataBean.getAreaCode().size()>=2){
            areaCodeBeanList.add(mDataBean.getAreaCode().get(0));
            areaCodeBeanList.add(mDataBean.getAreaCode().get(1));
        }else{
            areaCodeBeanList.addAll(mDataBean.getAreaCode());
        }
        if(areaCodeBeanList.size()!=0){
            // Each area tag gets the area name only when it is non-empty; otherwise the item
            // layout's default text stays.
            areaCodeTagAdapter = new TagAdapter<HotelSquareRecommendInfo.DataBean.AreaCodeBean>(areaCodeBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, HotelSquareRecommendInfo.DataBean.AreaCodeBean areaBean) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(
                            R.layout.item_hotel_workerrecommend_serviceplace, holder.tagFlow_serviceType, false);
                    if(!TextUtils.isEmpty(areaBean.getAreaName()))
                    tv.setText(areaBean.getAreaName());
                    return tv;
                }
            };
            holder.tagFlow_servicePlace.setAdapter(areaCodeTagAdapter);
            areaCodeBeanList.clear();
            areaCodeTagAdapter=null;
        }else{
            // With no areas, the area flow's child views are removed so a recycled row shows none.
            holder.tagFlow_servicePlace.removeAllViews();
        }

        return view;
    }

    /**
     * Caches the child views found once at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    static class ViewHolder {

        ImageView imgAvatar;
        TextView tvName;
        TextView tvAge;
        ImageView imgSex;


        TagFlowLayout tagFlow_serviceType;
        TagFlowLayout tagFlow_servicePlace;
    }
}
