/*
 * Lists candidate workers, each row with a checkbox, and limits how many can be ticked at once to
 * workerNum. Ticks are tracked three ways: map holds the ticked positions, mChecked holds one flag
 * per position, and selectHrNum counts them. getView restores each checkbox from map before
 * attaching the listener, so rebinding a row does not register as a tick. If a tick pushes the
 * count past workerNum, the listener undoes it and shows a toast. Row details come from the nested
 * user object when it exists, and otherwise from the result object's own fields.
 */
package com.example.x.hotelmanagement.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HrCompanyBindingWorkerAdapter extends BaseAdapter {
    private Context context;
    private List<HrCompanyBindingWorker.DataBean.ResultBean> list;
    /**
     * Public per-position flags, read from outside the adapter. The constructor fills one false
     * entry per list item; a tick sets the entry true, and an untick or a rejected tick sets it
     * false.
     */
    public List<Boolean> mChecked;
    /**
     * Holder of the row most recently bound; getView overwrites it on every call.
     */
    public ViewHolder holder;
    /**
     * Keys are the positions currently ticked and values are always true. Only key membership
     * decides the checkbox state in getView.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private static final String TAG = "HrCompanyBindingWorkerA";
    /**
     * Running tick count, compared with workerNum on every change. It goes up on each check and
     * down on each uncheck or rejected check.
     */
    private int selectHrNum = 0;
    private int workerNum;//允许可选小时工数

    /**
     * mChecked is sized from list.size() here, so list must be non-null at construction, although
     * getCount tolerates null.
     */
    public HrCompanyBindingWorkerAdapter(Context context, List<HrCompanyBindingWorker.DataBean.ResultBean> list, int workerNum) {
        this.workerNum = workerNum;
        this.context = context;
        this.list = list;
        mChecked = new ArrayList<Boolean>();
        for (int i = 0; i < list.size(); i++) {
            mChecked.add(false);
        }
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_houlylist, null);
            holder = new ViewHolder();
            holder.imgSelect = view.findViewById(R.id.img_select);
            holder.hwAvatar = view.findViewById(R.id.hw_avatar);
            holder.hwName = view.findViewById(R.id.hw_name);
            holder.hwSex = view.findViewById(R.id.hw_sex);
            holder.hwAge = view.findViewById(R.id.hw_age);
            holder.hwPhone = view.findViewById(R.id.hw_phone);
            holder.hwDivision = view.findViewById(R.id.hw_division);
            holder.hwDetails = view.findViewById(R.id.hw_details);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The listener is detached before setChecked so that restoring a recycled row's state does
        // not change selectHrNum, map or mChecked.
        holder.imgSelect.setOnCheckedChangeListener(null);
        if (map != null && map.containsKey(position)) {
            holder.imgSelect.setChecked(true);
        } else {
            holder.imgSelect.setChecked(false);
        }
        // The listener captures the final position of the row as it was when bound; every map and
        // mChecked update uses that index.
        holder.imgSelect
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        Log.e(TAG, "onCheckedChanged: " + isChecked);
                        if (isChecked) {
                            ++selectHrNum;
                            map.put(position, true);
                            mChecked.set(position, isChecked);
                            Log.e(TAG, "onCheckedChanged: " + position);
                        } else {
                            --selectHrNum;
                            map.remove(position);
                            if (mChecked.contains(true)) {
                                mChecked.set(position, false);
                                Log.e(TAG, "onCheckedChanged: " + position);
                            }
                        }
                        // Example: with workerNum 2 and two boxes ticked, a third tick makes
                        // selectHrNum 3, which is greater than 2. The box is unticked, its entries
                        // are cleared from map and mChecked, and the count returns to 2 before the
                        // toast shows the limit.
                        if (selectHrNum > workerNum) {
                            // Detaching first stops setChecked(false) from re-entering this
                            // handler and decrementing selectHrNum a second time; the same
                            // listener is reattached afterwards.
                            compoundButton.setOnCheckedChangeListener(null);
                            compoundButton.setChecked(false);
                            compoundButton.setOnCheckedChangeListener(this);
                            if (map.containsKey(position)) {
                                map.remove(position);
                            }
                            if (mChecked.contains(true)) {
                                mChecked.set(position, false);
                            }
                            --selectHrNum;
                            ToastUtils.showShort(context, "最多只能选择" + workerNum + "位小时工");
                        }
                    }
                });
        HrCompanyBindingWorker.DataBean.ResultBean resultBean = list.get(position);
        HrCompanyBindingWorker.DataBean.ResultBean.UserBean userBean = resultBean.getUser();
        // The sex icon is cleared first because it is only set for MALE or FEMALE; any other value
        // leaves it blank instead of showing the previous row's icon.
        holder.hwSex.setImageDrawable(null);
        // When a user object is present, every field comes from it; otherwise the same rules read
        // the result bean's own avatar, nickname, sex, age and mobile.
        if (userBean != null) {
            //头像
            if (userBean.getAvatar() != null && !userBean.getAvatar().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(userBean.getAvatar().toString(), holder.hwAvatar, 268435455);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, holder.hwAvatar, 268435455);
            }
            //姓名
            if (userBean.getNickname() != null && !userBean.getNickname().toString().equals("")) {
                holder.hwName.setText(userBean.getNickname().toString());
            } else {
                holder.hwName.setText("未知");
            }
            //性别
            if (userBean.getSex() != null && !userBean.getSex().toString().equals("")) {
                if ("MALE".equals(userBean.getSex())) {
                    holder.hwSex.setImageResource(R.mipmap.sex_boy);
                }
                if ("FEMALE".equals(userBean.getSex())) {
                    holder.hwSex.setImageResource(R.mipmap.sex_girl);
                }
            }
            //年龄
            if (userBean.getAge() != null && !userBean.getAge().equals("")) {
                // Age is parsed as a double and truncated, so "23.0" shows as 23岁; a non-numeric
                // string throws NumberFormatException.
                double age = Double.parseDouble(userBean.getAge().toString());
                holder.hwAge.setText((int) age + "岁");
            } else {
                holder.hwAge.setText("未知");
            }
            //电话
            if (userBean.getMobile() != null && !userBean.getMobile().toString().equals("")) {
                holder.hwPhone.setText(userBean.getMobile().toString());
            } else {
                holder.hwPhone.setText("未知");
            }
        } else {
            //头像
            if (resultBean.getAvatar() != null && !resultBean.getAvatar().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getAvatar().toString(), holder.hwAvatar, 268435455);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, holder.hwAvatar, 268435455);
            }

            //姓名
            if (resultBean.getNickname() != null && !resultBean.getNickname().toString().equals("")) {
                holder.hwName.setText(resultBean.getNickname().toString());
            } else {
                holder.hwName.setText("未知");
            }
            //性别
            if (resultBean.getSex() != null && !resultBean.getSex().toString().equals("")) {
                if ("MALE".equals(resultBean.getSex())) {
                    holder.hwSex.setImageResource(R.mipmap.sex_boy);
                }
                if ("FEMALE".equals(resultBean.getSex())) {
                    holder.hwSex.setImageResource(R.mipmap.sex_girl);
                }
            }
            //年龄
            if (resultBean.getAge() != null && !resultBean.getAge().equals("")) {
                // Same parse and truncation as the user branch: "30.5" shows as 30岁.
                double age = Double.parseDouble(resultBean.getAge().toString());
                holder.hwAge.setText((int) age + "岁");
            } else {
                holder.hwAge.setText("未知");
            }
            //电话
            if (resultBean.getMobile() != null && !resultBean.getMobile().toString().equals("")) {
                holder.hwPhone.setText(resultBean.getMobile().toString());
            } else {
                holder.hwPhone.setText("未知");
            }
        }


        return view;
    }

    /**
     * Caches the row's views, found once when the row is inflated and stored as the view's tag.
     */
    static public class ViewHolder {
        public CheckBox imgSelect;
        ImageView hwAvatar;
        TextView hwName;
        ImageView hwSex;
        TextView hwAge;
        TextView hwPhone;
        View hwDivision;
        ImageView hwDetails;
    }
}
