/*
 * Fills one worker row layout with avatar, name, sex icon, age, phone and a status label, taking
 * the data from one of three bean lists chosen by type. The constructor stores the raw list in the
 * field that matches type 1, 2 or 3, and getCount, getItem and getView each branch on the same
 * type to read it. Any other type leaves all three lists null, so the adapter reports no rows. For
 * types 1 and 2 a missing name, age or phone shows 未知. Every type loads a default avatar when the
 * item has none.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HotelBindingWorker;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class PartnerHourlyWorkAdapter extends BaseAdapter {

    private Context context;
    private List<HrCompanyBindingWorker.DataBean.ResultBean> list;
    private List<WorkerListInfo.DataBean.ResultBean> workerList;
    private List<HotelBindingWorker.DataBean.ResultBean> bindWorkerList;
    /**
     * Picks both the list field and the branch used by every method: only 1, 2 and 3 are handled.
     */
    private int type;

    /**
     * The list is raw, so its element type is not checked here. A list whose beans don't match
     * type fails with ClassCastException only when getView reads an item into its typed local;
     * getItem returns it as Object without a cast.
     */
    public PartnerHourlyWorkAdapter(Context context, List list, int type) {
        this.context = context;
        this.type = type;
        if (type == 1) {
            this.list = list;
        } else if (type == 2) {
            this.workerList = list;
        } else if (type == 3) {
            this.bindWorkerList = list;
        }
    }

    @Override
    public int getCount() {
        // Counts only the list chosen by type; a null list, or a type outside 1 to 3, gives 0
        // rows.
        if (type == 1) {

            return list != null ? list.size() : 0;

        } else if (type == 2) {

            return workerList != null ? workerList.size() : 0;

        } else if (type == 3) {

            return bindWorkerList != null ? bindWorkerList.size() : 0;

        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a type outside 1 to 3. For types 1 to 3, position must be valid for the
        // chosen list.
        Object object = null;
        if (type == 1) {
            object = list.get(position);
        } else if (type == 2) {
            object = workerList.get(position);
        } else if (type == 3) {
            object = bindWorkerList.get(position);
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are found once per inflated row and kept in the tag; a reused row takes them back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_partnerhourly, null);
            viewHolder = new ViewHolder();
            viewHolder.hw_avatar = (ImageView) convertView.findViewById(R.id.hw_avatar);
            viewHolder.hw_name = (TextView) convertView.findViewById(R.id.hw_name);
            viewHolder.hw_sex = (ImageView) convertView.findViewById(R.id.hw_sex);
            viewHolder.hw_age = (TextView) convertView.findViewById(R.id.hw_age);
            viewHolder.hw_phone = (TextView) convertView.findViewById(R.id.hw_phone);
            viewHolder.bindStatus = convertView.findViewById(R.id.bindStatus);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (type == 1) {
            HrCompanyBindingWorker.DataBean.ResultBean resultBean = list.get(position);
            // Type 1 reads the worker fields from the nested user when there is one, and otherwise
            // from the item itself (the no-user path below).
            HrCompanyBindingWorker.DataBean.ResultBean.UserBean user = resultBean.getUser();
            // 有用户信息时取用户信息，否则取条目本身的字段
            if (user != null) {
                // Loads the avatar URL when non-empty and the default avatar otherwise. One of the
                // two is loaded on every bind, which replaces any image left from a recycled row.
                if (user.getAvatar() != null && !user.getAvatar().equals("")) {
                    GlideEngine.getGlide(context).loadCircleImage(user.getAvatar().toString(), viewHolder.hw_avatar, 0xfffFFFF);
                } else {
                    GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, viewHolder.hw_avatar, 0xfffFFFF);
                }

                // Status 3 shows the bindStatus label; any other status hides it and removes it
                // from the layout with GONE.
                if (resultBean.getStatus() == 3) {
                    viewHolder.bindStatus.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bindStatus.setVisibility(View.GONE);
                }

                // Writes the nickname when non-empty and 未知 otherwise, so a reused row does not
                // keep an earlier name.
                if (user.getNickname() != null && !user.getNickname().toString().equals("")) {
                    viewHolder.hw_name.setText(user.getNickname().toString());
                } else {
                    viewHolder.hw_name.setText("未知");
                }
                // A sex value other than MALE or FEMALE hides the icon.
                viewHolder.hw_sex.setVisibility(View.INVISIBLE);
                if (user.getSex() != null && !user.getSex().toString().equals("")) {
                    if ("MALE".equals(user.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_boy);
                        viewHolder.hw_sex.setVisibility(View.VISIBLE);
                    }
                    if ("FEMALE".equals(user.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_girl);
                        viewHolder.hw_sex.setVisibility(View.VISIBLE);
                    }
                }
                // Age is parsed as a double and cast to int, which truncates: "25" and "25.0" give
                // 25岁, and "25.9" also gives 25岁. Text that isn't a number throws
                // NumberFormatException out of getView.
                if (user.getAge() != null && !user.getAge().equals("")) {
                    double age = Double.parseDouble(user.getAge().toString());

                    viewHolder.hw_age.setText((int) age + "岁");
                } else {
                    viewHolder.hw_age.setText("未知");

                }
                if (user.getMobile() != null && !user.getMobile().toString().equals("")) {
                    viewHolder.hw_phone.setText(user.getMobile().toString());
                } else {
                    viewHolder.hw_phone.setText("未知");
                }
            } else {
                // Without a user object the same fields are read from the item itself, with the
                // same fallbacks, the same status rule and the same age truncation as above.
                if (resultBean.getAvatar() != null && !resultBean.getAvatar().equals("")) {
                    GlideEngine.getGlide(context).loadCircleImage(resultBean.getAvatar().toString(), viewHolder.hw_avatar, 0xfffFFFF);
                } else {
                    GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, viewHolder.hw_avatar, 0xfffFFFF);
                }

                if (resultBean.getStatus() == 3) {
                    viewHolder.bindStatus.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bindStatus.setVisibility(View.GONE);
                }

                if (resultBean.getNickname() != null && !resultBean.getNickname().toString().equals("")) {
                    viewHolder.hw_name.setText(resultBean.getNickname().toString());
                } else {
                    viewHolder.hw_name.setText("未知");
                }
                viewHolder.hw_sex.setVisibility(View.INVISIBLE);
                if (resultBean.getSex() != null && !resultBean.getSex().toString().equals("")) {
                    if ("MALE".equals(resultBean.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_boy);
                        viewHolder.hw_sex.setVisibility(View.VISIBLE);
                    }
                    if ("FEMALE".equals(resultBean.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_girl);
                        viewHolder.hw_sex.setVisibility(View.VISIBLE);
                    }
                }
                if (resultBean.getAge() != null && !resultBean.getAge().equals("")) {
                    double age = Double.parseDouble(resultBean.getAge().toString());

                    viewHolder.hw_age.setText((int) age + "岁");
                } else {
                    viewHolder.hw_age.setText("未知");

                }
                if (resultBean.getMobile() != null && !resultBean.getMobile().toString().equals("")) {
                    viewHolder.hw_phone.setText(resultBean.getMobile().toString());
                } else {
                    viewHolder.hw_phone.setText("未知");
                }
            }
        }
        if (type == 2) {
            // Type 2 beans carry the worker fields directly and have no status, so this branch
            // does not touch bindStatus and the label keeps whatever state the layout gave it.
            WorkerListInfo.DataBean.ResultBean resultBean = workerList.get(position);
            if (resultBean != null) {
                if (resultBean.getAvatar() != null && !resultBean.getAvatar().equals("")) {
                    GlideEngine.getGlide(context).loadCircleImage(resultBean.getAvatar().toString(), viewHolder.hw_avatar, 0xfffFFFF);
                } else {
                    GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, viewHolder.hw_avatar, 0xfffFFFF);
                }
                if (resultBean.getNickname() != null && !resultBean.getNickname().toString().equals("")) {
                    viewHolder.hw_name.setText(resultBean.getNickname().toString());
                } else {
                    viewHolder.hw_name.setText("未知");
                }
                viewHolder.hw_sex.setVisibility(View.INVISIBLE);
                if (resultBean.getSex() != null && !resultBean.getSex().toString().equals("")) {
                    if ("MALE".equals(resultBean.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_boy);
                        viewHolder.hw_sex.setVisibility(View.VISIBLE);
                    }
                    if ("FEMALE".equals(resultBean.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_girl);
                        viewHolder.hw_sex.setVisibility(View.VISIBLE);
                    }
                }
                // Same parse and truncation as type 1: an age of "30.0" shows 30岁.
                if (resultBean.getAge() != null && !resultBean.getAge().equals("")) {
                    double age = Double.parseDouble(resultBean.getAge().toString());

                    viewHolder.hw_age.setText((int) age + "岁");
                } else {
                    viewHolder.hw_age.setText("未知");

                }
                if (resultBean.getMobile() != null && !resultBean.getMobile().toString().equals("")) {
                    viewHolder.hw_phone.setText(resultBean.getMobile().toString());
                } else {
                    viewHolder.hw_phone.setText("未知");
                }
            } else {
                if (resultBean != null && resultBean.getAvatar() != null && !resultBean.getAvatar().equals("")) {
                    GlideEngine.getGlide(context).loadCircleImage(resultBean.getAvatar().toString(), viewHolder.hw_avatar, 0xfffFFFF);
                } else {
                    GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, viewHolder.hw_avatar, 0xfffFFFF);
                }
                if (resultBean != null && resultBean.getNickname() != null && !resultBean.getNickname().toString().equals("")) {
                    viewHolder.hw_name.setText(resultBean.getNickname().toString());
                } else {
                    viewHolder.hw_name.setText("未知");
                }
                viewHolder.hw_sex.setVisibility(View.INVISIBLE);
                if (resultBean != null && resultBean.getSex() != null && !resultBean.getSex().toString().equals("")) {
                    if ("MALE".equals(resultBean.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_boy);
                    }
                    if ("FEMALE".equals(resultBean.getSex())) {
                        viewHolder.hw_sex.setImageResource(R.mipmap.sex_girl);
                    }
                }
                if (resultBean != null && resultBean.getAge() != null && !resultBean.getAge().equals("")) {
                    double age = Double.parseDouble(resultBean.getAge().toString());

                    viewHolder.hw_age.setText((int) age + "岁");
                } else {
                    viewHolder.hw_age.setText("未知");

                }
                if (resultBean != null && resultBean.getMobile() != null && !resultBean.getMobile().toString().equals("")) {
                    viewHolder.hw_phone.setText(resultBean.getMobile().toString());
                } else {
                    viewHolder.hw_phone.setText("未知");
                }
            }
        }

        if (type == 3) {
            // Type 3 reads everything from the nested user, which must be non-null, because its
            // fields are read without a check.
            HotelBindingWorker.DataBean.ResultBean bean = bindWorkerList.get(position);
            HotelBindingWorker.DataBean.ResultBean.UserBean user = bean.getUser();

            // An empty avatar or nickname shows the default, as for types 1 and 2, so a recycled
            // row keeps nothing of the worker it showed before.
            if (!TextUtils.isEmpty(user.getAvatar()))
                GlideEngine.getGlide(context).loadCircleImage(user.getAvatar(), viewHolder.hw_avatar, 0xfffFFFF);
            else
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, viewHolder.hw_avatar, 0xfffFFFF);
            if (!TextUtils.isEmpty(user.getNickname()))
                viewHolder.hw_name.setText(user.getNickname());
            else
                viewHolder.hw_name.setText("未知");
            // An unknown sex hides the icon. A known sex shows it again.
            if ("MALE".equals(user.getSex())) {
                viewHolder.hw_sex.setImageResource(R.mipmap.sex_boy);
                viewHolder.hw_sex.setVisibility(View.VISIBLE);
            } else if ("FEMALE".equals(user.getSex())) {
                viewHolder.hw_sex.setImageResource(R.mipmap.sex_girl);
                viewHolder.hw_sex.setVisibility(View.VISIBLE);
            } else
                viewHolder.hw_sex.setVisibility(View.INVISIBLE);
            // Age and phone are written as given, with no parsing and no 未知 fallback: an age of 30
            // shows 30岁.
            viewHolder.hw_age.setText(user.getAge() + "岁");
            viewHolder.hw_phone.setText(user.getMobile());

            // Same status rule as type 1: 3 shows the label, and any other value removes it.
            if (bean.getStatus() == 3) {
                viewHolder.bindStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bindStatus.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Keeps one row's views after the first lookup so that later binds skip findViewById.
     * bindStatus is declared as a TextView and is assigned from the generic findViewById without a
     * cast.
     */
    static class ViewHolder {
        private ImageView hw_avatar, hw_sex;
        private TextView hw_name, hw_phone, hw_age,bindStatus;

    }
}
