/*
 * Shows partner hotel entries from one of two bean types, chosen by type: 1 reads
 * cooperation-hotel results and 2 reads company-list results. Both branches of getView fill the
 * same row layout with a name, a leader and phone line, a place line that prefers the address over
 * the area, and a round logo with a default fallback. Only type 1 rows also toggle a bind-status
 * marker. Views are cached in a ViewHolder stored in the row's tag.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class PartnerHotelLibraryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Filled only when type is 1.
     */
    private List<HrCompanyCooparetionHotel.DataBean.ResultBean> list;
    /**
     * Filled only when type is 2.
     */
    private List<HrCompanyListInfo.DataBean.ResultBean> hotelList;
    /**
     * Any value other than 1 or 2 gives zero rows and null items.
     */
    private int type;
    /**
     * The raw List goes unchecked into the field for the type, so its elements must match that
     * field's bean class.
     */
    public PartnerHotelLibraryAdapter(Context context,List list,int type){
        this.context = context;
        this.type = type;
        if(type == 1){
            this.list = list;
        }else if(type ==2){
            this.hotelList = list;
        }

    }

    @Override
    public int getCount() {
        // Stays 0 for an unknown type or when the selected list is null.
        int count = 0;
        if(type == 1){
            count = list!=null?list.size():0;
        }else if(type ==2){
            count = hotelList!=null? hotelList.size():0;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Reads the list that matches type; any other type returns null without indexing.
        return type ==1?list.get(i):type ==2?hotelList.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched for its five views.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_partnerhotel, null);
            holder = new ViewHolder();

            holder.img_cooperate_logo = view.findViewById(R.id.img_cooperate_logo);
            holder.tv_cooperate_name = view.findViewById(R.id.tv_cooperate_name);
            holder.tv_cooperate_head = view.findViewById(R.id.tv_cooperate_head);
            holder.tv_cooperate_place = view.findViewById(R.id.tv_cooperate_place);
            holder.bindStatus = view.findViewById(R.id.bindStatus);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // For type 1 the name is written only when non-empty; otherwise the row keeps the name
        // text it already had.
        if(type == 1){
            HrCompanyCooparetionHotel.DataBean.ResultBean mDataBean = list.get(i);

            //名称
            if(mDataBean.getName()!=null && !mDataBean.getName().toString().equals("")){
                holder.tv_cooperate_name.setText(mDataBean.getName().toString());
            }
            //负责人/电话
            if(mDataBean.getLeader()!=null && !mDataBean.getLeader().toString().equals("")){
                // Shown as "leader / mobile" when both exist. A mobile number without a leader
                // clears the text.
                if(mDataBean.getLeaderMobile()!=null && !mDataBean.getLeaderMobile().toString().equals("")){
                    holder.tv_cooperate_head.setText(mDataBean.getLeader()+" / "+mDataBean.getLeaderMobile());
                }else{
                    holder.tv_cooperate_head.setText(mDataBean.getLeader());
                }
            }else{
                holder.tv_cooperate_head.setText("");
            }

            //地址
            if(mDataBean.getAddress()!=null && !mDataBean.getAddress().toString().equals("")){
                // The address takes priority. The area is used only when the address is null or
                // empty, and with neither the text is cleared.
                holder.tv_cooperate_place.setText(mDataBean.getAddress().toString());
            }else if(mDataBean.getArea()!=null && !mDataBean.getArea().toString().equals("")){
                holder.tv_cooperate_place.setText(mDataBean.getArea().toString());
            }else{
                holder.tv_cooperate_place.setText("");
            }

            //logo
            if(mDataBean.getLogo()!=null && !mDataBean.getLogo().toString().equals("")){
                // The logo object is passed to loadCircleImage as is, not converted with toString;
                // a null or empty logo loads the default logo resource.
                GlideEngine.getGlide(context).loadCircleImage(mDataBean.getLogo(),holder.img_cooperate_logo,-1);
            }else{
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo,holder.img_cooperate_logo,-1);
            }

            //绑定状态标识
            if(mDataBean.getRelationStatus() == 5 ||mDataBean.getStatus() == 3){
                // Shown when relationStatus is 5 or status is 3, and hidden otherwise.
                holder.bindStatus.setVisibility(View.VISIBLE);
            }else{
                holder.bindStatus.setVisibility(View.GONE);
            }
        }


        // Type 2 entries fill name, leader line, place and logo with the same rules as type 1.
        if(type ==2){
            HrCompanyListInfo.DataBean.ResultBean mDataBean = hotelList.get(i);

            //名称
            if(mDataBean.getName()!=null && !mDataBean.getName().toString().equals("")){
                // The name is set only when it is non-null and non-empty.
                holder.tv_cooperate_name.setText(mDataBean.getName().toString());
            }
            //负责人/电话
            if(mDataBean.getLeader()!=null && !mDataBean.getLeader().toString().equals("")){
                if(mDataBean.getLeaderMobile()!=null && !mDataBean.getLeaderMobile().toString().equals("")){
                    // Leader and mobile are joined with " / " only when both are non-empty; a
                    // leader alone is shown without the separator.
                    holder.tv_cooperate_head.setText(mDataBean.getLeader()+" / "+mDataBean.getLeaderMobile());
                }else{
                    holder.tv_cooperate_head.setText(mDataBean.getLeader());
                }
            }else{
                // A null or empty leader clears the line.
                holder.tv_cooperate_head.setText("");
            }

            //地址
            if(mDataBean.getAddress()!=null && !mDataBean.getAddress().toString().equals("")){
                holder.tv_cooperate_place.setText(mDataBean.getAddress().toString());
            }else if(mDataBean.getArea()!=null && !mDataBean.getArea().toString().equals("")){
                // The area is used only when the address is null or empty; with neither, the text
                // is cleared.
                holder.tv_cooperate_place.setText(mDataBean.getArea().toString());
            }else{
                holder.tv_cooperate_place.setText("");
            }

            //logo
            if(mDataBean.getLogo()!=null && !mDataBean.getLogo().toString().equals("")){
                // A non-empty logo is loaded as is; otherwise the default logo resource is drawn.
                GlideEngine.getGlide(context).loadCircleImage(mDataBean.getLogo(),holder.img_cooperate_logo,-1);
            }else{
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo,holder.img_cooperate_logo,-1);
            }
        }

        return view;
    }

    /**
     * Its fields are private but still readable by the enclosing adapter, because it is a nested
     * class.
     */
    static class ViewHolder {

        private ImageView img_cooperate_logo;
        private TextView tv_cooperate_name;
        private TextView tv_cooperate_head;
        private TextView tv_cooperate_place;
        private TextView bindStatus;
    }
}
