/*
 * Shows a three-level region picker (province, city, district) as a tab strip over one list, and
 * loads each level from the network only when it is needed. Once the view is built the top level
 * is queried. Tapping a province queries its cities, and tapping a city queries its districts;
 * each reply replaces the shared rows and moves to the next tab. The chosen item, its row position
 * and the last reply for each level are kept in fields, so switching tabs rebuilds the list from
 * those stored replies. The confirm text passes a hyphen-joined name, the codes and the number of
 * chosen levels to a registered listener.
 */
package com.example.x.hotelmanagement.weight.address;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.address.AddressBean;
import com.example.x.hotelmanagement.bean.address.AreaClass_A;
import com.example.x.hotelmanagement.bean.address.AreaClass_B;
import com.example.x.hotelmanagement.bean.address.AreaClass_C;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Acts as its own click listener, so taps on the confirm text come to onClick below.
 */
public class AddressPickerView extends RelativeLayout implements View.OnClickListener {

    private RecyclerView mRvList;
    private TabLayout mTabLayout;
    private AddressAdapter mAdapter;
    /**
     * One row list shared by all three levels. Whatever level was loaded or shown last overwrites
     * it, and the adapter reads it directly, so it must be refilled before each
     * notifyDataSetChanged.
     */
    private List<AddressBean.AddressItemBean> mRvData;
    private TextView mTvSure;
    private AddressBean mAddressBean;
    private Context mContext;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    /**
     * Selected rows and the enabled confirm text use the same accent. The confirm text starts grey
     * and takes the accent after the first row tap at any level.
     */
    private int defaultSelectedColor = Color.parseColor("#0EC3BC");
    private int defaultUnSelectedColor = Color.parseColor("#262626");
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#0EC3BC");
    private int defaultTabCount = 3;
    /**
     * Placeholder tab titles. The lower tabs get them back whenever a higher level is chosen
     * again.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * The chosen item for each level, or null when that level is not chosen. Choosing a level
     * nulls every level below it, and sure() reads these three to decide how many levels to
     * report.
     */
    private AddressBean.AddressItemBean mSelectProvice1;
    private AddressBean.AddressItemBean mSelectCity1;
    private AddressBean.AddressItemBean mSelectDistrict1;
    /**
     * Row index last tapped on each level, used to scroll back when that tab is shown again. When
     * a new parent's list arrives, the lower levels are reset to 0.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;
    private Context context;
    private final static String TAG = "AddressPickerView";

    /**
     * Last reply for each level, so a tab switch can rebuild the rows without a new request. B and
     * C are nulled when their parent row is tapped and set again when the reply arrives.
     */
    private AreaClass_A areaClassA;
    private AreaClass_B areaClassB;
    private AreaClass_C areaClassC;

    /**
     * Each constructor stores the context and calls init, so every inflation path builds the same
     * tabs, list and request.
     */
    public AddressPickerView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mRvData = new ArrayList<>();
        // Inflating with this view as root attaches the layout's children to this RelativeLayout,
        // so the findViewById lookups below search that tree.
        View rootView = RelativeLayout.inflate(mContext, R.layout.address_picker_view, this);
        mTvSure = (TextView) rootView.findViewById(R.id.tvSure);
        mTvSure.setTextColor(defaultSureUnClickColor);
        mTvSure.setOnClickListener(this);
        mTabLayout = (TabLayout) rootView.findViewById(R.id.tlTabLayout);
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        // The listener is attached only after the three tabs exist, so selecting the first added
        // tab does not run onTabSelected against an empty state.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        mRvList = (RecyclerView) rootView.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddressAdapter();
        mRvList.setAdapter(mAdapter);
        // The first query is queued on the list's message queue, so it starts after construction
        // has finished and the adapter is in place.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    /**
     * Requests the top-level regions and fills the rows from them. On a network error only a log
     * line and a short toast are produced, and the list stays empty.
     */
    private void initData() {

        RetrofitHelper.getInstance(context).QueryAreaClass_A()
                .subscribe(new Subscriber<AreaClass_A>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.showShort(mContext, "网络错误");
                    }

                    @Override
                    public void onNext(AreaClass_A areaClass) {

                        // The reply is stored even when its success flag is false. Tab 0 checks
                        // isSuccess again before using it, and only a successful reply replaces
                        // the rows.
                        areaClassA = areaClass;
                        Log.e(TAG, "onNext: " + areaClass.isSuccess());
                        if (areaClass.isSuccess()) {
                            // The rows are cleared before refilling so entries from any earlier
                            // level are not mixed in.
                            mRvData.clear();
                            for (AreaClass_A.DataBean dataBean : areaClass.getData()) {
                                AddressBean.AddressItemBean addressItemBean = new AddressBean.AddressItemBean();
                                addressItemBean.setAddress(dataBean.getArea());
                                addressItemBean.setId(dataBean.getAreaId());
                                mRvData.add(addressItemBean);
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * onclick listener
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSure:
                sure();
                break;
        }
    }

    /**
     * Sure button click
     */
    private void sure() {
        // Nothing is reported until at least a province is chosen. The accent color on the confirm
        // text does not mean a province is set.
        if (mSelectProvice1 == null) {
            ToastUtils.showShort(mContext, "请选择地址");
            return;
        }
        if (mOnAddressPickerSureListener != null) {
            // All three levels chosen means type 3. For example, province P, city C and district D
            // give "P-C-D", but when the city's name is 市辖区 the city part is dropped and the
            // result is "P-D". All three codes are passed in both cases.
            if (mSelectProvice1 != null && mSelectCity1 != null && mSelectDistrict1 != null) {
                if (mSelectCity1.getAddress().equals("市辖区")) {
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice1.getAddress() + "-" + mSelectDistrict1.getAddress(), mSelectProvice1.getId(), mSelectCity1.getId(), mSelectDistrict1.getId(), 3);
                } else {
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice1.getAddress() + "-" + mSelectCity1.getAddress() + "-" + mSelectDistrict1.getAddress(), mSelectProvice1.getId(), mSelectCity1.getId(), mSelectDistrict1.getId(), 3);
                }
            } else if (mSelectProvice1 != null && mSelectCity1 != null) {
                // Province and city chosen, no district. For a city named 市辖区 or 县, only the
                // province name is sent with type 1, and the province ID fills both the province
                // and city code slots. Any other city gives "P-C" with type 2. The district code
                // is empty in both cases.
                if (mSelectCity1.getAddress().equals("市辖区") || mSelectCity1.getAddress().equals("县")) {
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice1.getAddress(), mSelectProvice1.getId(), mSelectProvice1.getId(), "", 1);
                } else {
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice1.getAddress() + "-" + mSelectCity1.getAddress(), mSelectProvice1.getId(), mSelectCity1.getId(), "", 2);
                }
            } else if (mSelectProvice1 != null) {
                // Only a province chosen: its name and ID are sent with empty city and district
                // codes and type 1.
                mOnAddressPickerSureListener.onSureClick(mSelectProvice1.getAddress(), mSelectProvice1.getId(), "", "", 1);
            }
        }
    }

    /**
     * TabLayout selected listener
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Rebuilds the shared rows for the tab just selected from the stored reply for that level,
        // then scrolls to the row last tapped there.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Clearing first means a level with no usable stored reply shows an empty list instead
            // of the rows of the previous level.
            mRvData.clear();
            switch (tab.getPosition()) {
                case 0:
                    if (areaClassA != null && areaClassA.isSuccess()) {
                        for (final AreaClass_A.DataBean dataBean : areaClassA.getData()) {
                            AddressBean.AddressItemBean addressItemBean = new AddressBean.AddressItemBean();
                            addressItemBean.setAddress(dataBean.getArea());
                            addressItemBean.setId(dataBean.getAreaId());
                            mRvData.add(addressItemBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    if (mSelectProvice1 != null && areaClassB != null && areaClassB.isSuccess()) {
                        // areaClassB holds the response for the most recently clicked province,
                        // and is null until that response arrives.
                        for (AreaClass_B.DataBean dataBean : areaClassB.getData()) {
                            AddressBean.AddressItemBean addressItemBean = new AddressBean.AddressItemBean();
                            addressItemBean.setAddress(dataBean.getArea());
                            addressItemBean.setId(dataBean.getAreaId());
                            mRvData.add(addressItemBean);
                        }
                    } else if (mSelectProvice1 == null) {
                        ToastUtils.showShort(mContext, "请您先选择省份");
                    }
                    // When a province is chosen but its city reply has not arrived or failed, the
                    // list stays empty and no message is shown.
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    break;
                case 2:
                    // Districts are shown only when both parents are chosen and the district reply
                    // succeeded. A missing parent gives a toast, while a missing reply just leaves
                    // the list empty.
                    if (mSelectProvice1 != null && mSelectCity1 != null && areaClassC != null && areaClassC.isSuccess()) {
                        for (AreaClass_C.DataBean dataBean : areaClassC.getData()) {
                            AddressBean.AddressItemBean addressItemBean = new AddressBean.AddressItemBean();
                            addressItemBean.setAddress(dataBean.getArea());
                            addressItemBean.setId(dataBean.getAreaId());
                            mRvData.add(addressItemBean);
                        }
                    } else if (mSelectProvice1 == null || mSelectCity1 == null) {
                        ToastUtils.showShort(mContext, "请您先选择省份与城市");
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Drops the mAddressBean reference when the view leaves the window. The stored replies and
     * selections are kept.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAddressBean = null;
    }

    /**
     * Only one listener is kept, and a later call replaces it. With no listener set, a confirm tap
     * does nothing once the province check passes.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }

    /**
     * Binds the shared rows and turns each row tap into a selection for whichever level the row
     * was bound under.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The tab position is read at bind time and captured by the click handler below. Every
            // tab change calls notifyDataSetChanged, so the rows are bound again under the new
            // tab.
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            holder.mTitle.setText(mRvData.get(position).getAddress());
            // Rows are recycled, so the default color is set again before the selected row may be
            // highlighted.
            holder.mTitle.setTextColor(defaultUnSelectedColor);

            switch (tabSelectPosition) {
                case 0:
                    // The highlight is matched by ID, not by position, so it follows the chosen
                    // item even when the rows are rebuilt.
                    if (mRvData.get(position) != null && mSelectProvice1 != null && mRvData.get(position).getId().equals(mSelectProvice1.getId())) {
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
                case 1:
                    if (mRvData.get(position) != null && mSelectCity1 != null && mRvData.get(position).getId().equals(mSelectCity1.getId())) {
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
                case 2:
                    if (mRvData.get(position) != null && mSelectDistrict1 != null && mRvData.get(position).getId().equals(mSelectDistrict1.getId())) {
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
            }
            holder.mTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (tabSelectPosition) {
                        case 0:
                            // The selection is stored right away, and the old child levels are
                            // cleared so they cannot be combined with it.
                            mSelectProvice1 = mRvData.get(position);//省
                            mSelectCity1 = null;
                            mSelectDistrict1 = null;
                            areaClassB = null;
                            // The city request uses the province just stored. Until it replies,
                            // tab 1 has no stored data to show.
                            RetrofitHelper.getInstance(context).QueryAreaClass_B(mSelectProvice1.getId())
                                    .subscribe(new Subscriber<AreaClass_B>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                            Log.e(TAG, "onError: " + e.getMessage());
                                            ToastUtils.showShort(mContext, "网络错误");
                                        }

                                        @Override
                                        public void onNext(AreaClass_B areaClass) {
                                            // Stored before the tab switch below, because select()
                                            // runs onTabSelected, which rebuilds the rows from
                                            // areaClassB.
                                            areaClassB = areaClass;
                                            Log.e(TAG, "onNext: " + areaClass.isSuccess());
                                            if (areaClass.isSuccess()) {
                                                mRvData.clear();
                                                for (AreaClass_B.DataBean dataBean : areaClass.getData()) {
                                                    AddressBean.AddressItemBean addressItemBean = new AddressBean.AddressItemBean();
                                                    addressItemBean.setAddress(dataBean.getArea());
                                                    addressItemBean.setId(dataBean.getAreaId());
                                                    mRvData.add(addressItemBean);
                                                }
                                                mAdapter.notifyDataSetChanged();

                                                // Positions are reset before select() so that
                                                // onTabSelected scrolls the new city list to its top
                                                // row.
                                                mSelectCity1 = null;
                                                mSelectDistrict1 = null;
                                                mSelectCityPosition = 0;//选择完省份后应该将城市与区县的默认位置调至0
                                                mSelectDistrictPosition = 0;
                                                mTabLayout.getTabAt(1).setText(defaultCity);
                                                mTabLayout.getTabAt(2).setText(defaultDistrict);
                                                mTabLayout.getTabAt(0).setText(mSelectProvice1.getAddress());
                                                // Selecting tab 1 fires onTabSelected case 1, which
                                                // clears and refills the rows again from the same
                                                // reply.
                                                mTabLayout.getTabAt(1).select();
                                            }

                                        }
                                    });

                            // The confirm text is enabled at once, before the city reply arrives,
                            // because a province alone is already enough for sure().
                            mTvSure.setTextColor(defaultSureCanClickColor);
                            mSelectProvicePosition = position;//记录当前选择的位置
                            break;
                        case 1:
                            mSelectCity1 = mRvData.get(position);//市
                            mSelectDistrict1 = null;
                            // Nulled so that tab 2 cannot show districts of the previous city
                            // while the new request is in flight.
                            areaClassC = null;
                            RetrofitHelper.getInstance(context).QueryAreaClass_C(mSelectCity1.getId())
                                    .subscribe(new Subscriber<AreaClass_C>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                            Log.e(TAG, "onError: "+e.getMessage());
                                            ToastUtils.showShort(mContext, "网络错误");
                                        }

                                        @Override
                                        public void onNext(AreaClass_C areaClass) {

                                            areaClassC = areaClass;
                                            Log.e(TAG, "onNext: " + areaClass.isSuccess());
                                            if (areaClass.isSuccess()) {
                                                mRvData.clear();
                                                for (AreaClass_C.DataBean dataBean : areaClass.getData()) {
                                                    AddressBean.AddressItemBean addressItemBean = new AddressBean.AddressItemBean();
                                                    addressItemBean.setAddress(dataBean.getArea());
                                                    addressItemBean.setId(dataBean.getAreaId());
                                                    mRvData.add(addressItemBean);
                                                }
                                                mAdapter.notifyDataSetChanged();

                                                // The district chosen for the previous city is
                                                // dropped, and its scroll position is reset before
                                                // tab 2 is selected.
                                                mSelectDistrict1 = null;
                                                mSelectDistrictPosition = 0;//将选择区县的位置设为0
                                                mTabLayout.getTabAt(2).setText(defaultDistrict);
                                                mTabLayout.getTabAt(1).setText(mSelectCity1.getAddress());
                                                // Selecting tab 2 fires onTabSelected case 2, which
                                                // refills the rows from areaClassC, already stored
                                                // above.
                                                mTabLayout.getTabAt(2).select();
                                            }

                                        }
                                    });

                            mTvSure.setTextColor(defaultSureCanClickColor);
                            mSelectCityPosition = position;//记录当前选择的位置
                            break;
                        case 2:
                            // No request is needed at the lowest level. The tab title shows the
                            // chosen name, and the rebind below moves the highlight to the tapped
                            // row.
                            mSelectDistrict1 = mRvData.get(position);//区
                            mTabLayout.getTabAt(2).setText(mSelectDistrict1.getAddress());
                            notifyDataSetChanged();
                            mTvSure.setTextColor(defaultSureCanClickColor);
                            mSelectDistrictPosition = position;//记录当前选择的位置
                            break;
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            // The size comes from the shared list, so it always matches the level shown last.
            return mRvData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTitle;

            /**
             * Each row holds only a title TextView, looked up once per holder.
             */
            ViewHolder(View itemView) {
                super(itemView);
                mTitle = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    /**
     * Receives the result of a confirm tap. The address is the hyphen-joined display names, and
     * code slots for levels that are not reported are empty strings.
     */
    public interface OnAddressPickerSureListener {
        //addressType 1、省 2、市  3、区
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode, int addressType);
    }
}
