/*
 * Backs a ListView of workers, each row showing a check box, avatar, name, sex icon, age and phone
 * from a WorkerListInfo result. The public map tracks selection by row position. getView reads it
 * to restore each check box and writes to it through the check box listener. When the adapter was
 * built with type 2, the details icon opens HwPresentActivity; with any other type that click does
 * nothing.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoulyListAdapter extends BaseAdapter {
    private Context context;
    private List<WorkerListInfo.DataBean.ResultBean> list;
    private int type;   //为2时点击详情跳转到HwPresentActivity
    //存放已选中的CheckBox
    public Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private static final String TAG = "HoulyListAdapter";


    public HoulyListAdapter(Context context, List<WorkerListInfo.DataBean.ResultBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_houlylist, null);
            holder = new ViewHolder();
            holder.imgSelect = convertView.findViewById(R.id.img_select);
            holder.hwAvatar = convertView.findViewById(R.id.hw_avatar);
            holder.hwName = convertView.findViewById(R.id.hw_name);
            holder.hwSex = convertView.findViewById(R.id.hw_sex);
            holder.hwAge = convertView.findViewById(R.id.hw_age);
            holder.hwPhone = convertView.findViewById(R.id.hw_phone);
            holder.hwDivision = convertView.findViewById(R.id.hw_division);
            holder.hwDetails = convertView.findViewById(R.id.hw_details);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The new listener is attached before setChecked below, so restoring the state fires the
        // listener for this position. In the reverse order, the listener left by the row this
        // recycled view showed before would add or remove that earlier row's entry.
        holder.imgSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e(TAG, "onCheckedChanged: " + isChecked);
                if (isChecked) {
                    map.put(position, true);
                } else {
                    map.remove(position);
                }
            }
        });

        // Only positions with an entry are checked, because unchecking removes the key rather than
        // storing false. Keys are positions, so selections stay on the same indexes even if the
        // list contents change.
        if (map != null && map.containsKey(position)) {
            holder.imgSelect.setChecked(true);
        } else {
            holder.imgSelect.setChecked(false);
        }

        holder.hwDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    Intent intent = new Intent(context, HwPresentActivity.class);
                    // The activity receives ConstantCode.AFFAIR_PARTNER under the key
                    // affair_rubric; no data from this row is attached.
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
                    context.startActivity(intent);
                }
            }
        });

        WorkerListInfo.DataBean.ResultBean resultBean = list.get(position);
        // A null or empty avatar uses the default avatar resource; otherwise the avatar string is
        // loaded as a circular image.
        if (resultBean.getAvatar() == null || resultBean.getAvatar().equals("")) {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, holder.hwAvatar, 268435455);
        } else {
            GlideEngine.getGlide(context).loadCircleImage(resultBean.getAvatar().toString(), holder.hwAvatar, 268435455);
        }
        // A null or empty name, age or phone each shows the same placeholder text instead.
        if (resultBean.getNickname() == null || resultBean.getNickname().toString().equals("")) {
            holder.hwName.setText("未知");
        } else {
            holder.hwName.setText(resultBean.getNickname().toString());
        }
        // A null, empty or unrecognised sex shows no icon.
        holder.hwSex.setImageDrawable(null);
        // MALE and FEMALE are matched exactly, so any other value, such as a lowercase one, leaves
        // the icon cleared.
        if (resultBean.getSex() != null && !resultBean.getSex().toString().equals("")) {
            if ("MALE".equals(resultBean.getSex())) {
                holder.hwSex.setImageResource(R.mipmap.sex_boy);
            }
            if ("FEMALE".equals(resultBean.getSex())) {
                holder.hwSex.setImageResource(R.mipmap.sex_girl);
            }
        }
        if (resultBean.getAge() == null || resultBean.getAge().equals("")) {
            holder.hwAge.setText("未知");
        } else {
            // Age is parsed as a number string and cut to its integer part: "25.0" parses to 25.0
            // and shows as 25 followed by the year suffix. A non-numeric string makes parseDouble
            // throw NumberFormatException.
            double age = Double.parseDouble(resultBean.getAge().toString());
            holder.hwAge.setText((int) age + "岁");
        }
        if (resultBean.getMobile() == null || resultBean.getMobile().toString().equals("")) {
            holder.hwPhone.setText("未知");
        } else {
            holder.hwPhone.setText(resultBean.getMobile().toString());
        }

        return convertView;
    }

    /**
     * Plain holder filled by findViewById in getView and stored in the row tag; getView looks up
     * hwDivision but does not change it.
     */
    static class ViewHolder {
        CheckBox imgSelect;
        ImageView hwAvatar;
        TextView hwName;
        ImageView hwSex;
        TextView hwAge;
        TextView hwPhone;
        View hwDivision;
        ImageView hwDetails;
    }
}
