/*
 * A FrameLayout that shows one work-record row: it inflates item_workrecord once, keeps references
 * to its child views, and offers setters that fill in the date, status images, button states and a
 * ListView of work entries backed by SignTimeAdapter. It can be built in code from a list, or from
 * XML, where the sign_time_size and visibily_type attributes are read. Taps on the five buttons
 * are passed to optional listener fields. Each field is checked for null at tap time, so listeners
 * can be set at any point after construction. Most setters only switch views on or set images and
 * do not undo earlier calls.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.SignTimeAdapter;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;

import java.util.List;

public class WorkRecordItem extends FrameLayout {
    private Button btn_applysupplement;
    private Button btn_applyovertime;
    private ListView time_list;
    private LinearLayout ll_apply;
    private RelativeLayout rl_tab;
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout ll;
    private TextView tvDate;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private Button btnCd;
    private Button btnZt;
    private Button btnKg;
    private SignTimeAdapter adapter;
    /**
     * List given to the code-built constructor. It stays null for XML-built instances, so initView
     * builds no adapter for them.
     */
    private List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> signTimeInfos;
    private static final String TAG = "WorkRecordItem";
    /**
     * The integer codes are the ones compared with the visibily_type XML attribute and with the
     * setVisibily argument: 101 shows ll_apply and 102 shows rl_tab.
     */
    public enum VISIBILITY_TYPE {
        APPLY(101), TAB(102);
        private int value;
        VISIBILITY_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * sign_time_list must be non-null, since its size() is read. It is stored before initView so
     * the adapter check there can see it. For example, an empty list gives size 0, so no adapter
     * is attached until setSignTime is called.
     */
    public WorkRecordItem(@NonNull Context context, List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> sign_time_list) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.signTimeInfos = sign_time_list;
        initView(sign_time_list.size());

    }

    public WorkRecordItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);

        // A missing sign time count defaults to 0, so no adapter is attached.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WorkRecordItem);
        int sign_time_size = typedArray.getInteger(R.styleable.WorkRecordItem_sign_time_size, 0);
        initView(sign_time_size);

        // Read after initView because ll_apply and rl_tab exist only once the layout has been
        // inflated. The default -1 matches neither code, so both views keep the visibility set in
        // the layout. recycle() follows the last attribute read.
        int visibily_type = typedArray.getInt(R.styleable.WorkRecordItem_visibily_type, -1);
        typedArray.recycle();
        if (visibily_type == VISIBILITY_TYPE.APPLY.getValue()) {
            ll_apply.setVisibility(VISIBLE);
        } else if (visibily_type == VISIBILITY_TYPE.TAB.getValue()) {
            rl_tab.setVisibility(VISIBLE);
        }

    }

    private void initView(int sign_time_size) {
        // Inflated with no parent and then attached by addView at the end of this method. For that
        // reason ll gets explicit layout params below instead of relying on the parent.
        View view = inflater.inflate(R.layout.item_workrecord, null, false);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        btn_applysupplement = (Button) view.findViewById(R.id.btn_applysupplement);
        btn_applyovertime = (Button) view.findViewById(R.id.btn_applyovertime);
        time_list = (ListView) view.findViewById(R.id.time_list);
        rl_tab = (RelativeLayout) view.findViewById(R.id.rl_tab);
        ll_apply = (LinearLayout) view.findViewById(R.id.ll_apply);
        tvDate = (TextView) view.findViewById(R.id.date);
        img1 = (ImageView) view.findViewById(R.id.img1);
        img2 = (ImageView) view.findViewById(R.id.img2);
        img3 = (ImageView) view.findViewById(R.id.img3);
        img4 = (ImageView) view.findViewById(R.id.img4);
        btnKg = (Button) view.findViewById(R.id.btn_kg);
        btnZt = (Button) view.findViewById(R.id.btn_zt);
        btnCd = (Button) view.findViewById(R.id.btn_cd);
        // Gives ll full width and content height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(params);
        // The adapter is built only for a non-zero count with a list; otherwise the list stays
        // empty until setSignTime.
        if (sign_time_size != 0 && signTimeInfos != null) {

            Log.e(TAG, "initView: "+signTimeInfos.size() );
            adapter = new SignTimeAdapter(context, signTimeInfos);
            time_list.setAdapter(adapter);
        }
        // Each listener field is read inside onClick, so a listener set later still receives taps.
        // A tap with no listener does nothing.
        btn_applyovertime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (overtimelistener != null) {
                    overtimelistener.onApplyOverTimeClickListener();
                }
            }
        });

        btn_applysupplement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (supplementlistener != null) {
                    supplementlistener.onApplySupplementClickListtener();
                }
            }
        });

        btnCd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latelistener != null) {
                    latelistener.onLateClickListener();
                }
            }
        });

        btnZt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (earlylistener != null) {
                    earlylistener.OnEarlyClickListener();
                }
            }
        });

        btnKg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (staylistener != null) {
                    staylistener.OnStayClickListener();
                }
            }
        });

        // initView runs once per constructor, so this inflated tree is the only child of the
        // FrameLayout.
        addView(view);
    }

    /**
     * Only the first call made while no adapter exists attaches the list. Later calls, or calls
     * after the constructor built an adapter, leave the adapter and its original list in place.
     * list must be non-null, since its size is logged.
     */
    public void setSignTime(List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> list) {
        Log.e(TAG, "setSignTime: "+list.size() );
         if(adapter==null){
           adapter =new SignTimeAdapter(context,list);
           time_list.setAdapter(adapter);
       }
    }

    /**
     * Uses the same codes as the XML attribute, and any other value does nothing. Nothing here
     * hides a view, so calling with 101 and then 102 leaves both the apply row and the tab
     * visible.
     */
    public void setVisibily(int type) {
        if (type == VISIBILITY_TYPE.APPLY.getValue()) {
            ll_apply.setVisibility(VISIBLE);
        } else if (type == VISIBILITY_TYPE.TAB.getValue()) {
            rl_tab.setVisibility(VISIBLE);
        }
    }

    /**
     * Each flag equal to 1 sets the matching image. Any other value leaves whatever image is
     * already there, and a null status skips all four.
     */
    public void setImageTitle(WorkerWorkRecordInfo.DataBean.ListBean.HotelStatusBean hotel_status) {
        if(hotel_status!=null) {
            if (hotel_status.getComeLate() == 1) {
                img1.setImageResource(R.mipmap.chidao);
            }

            if (hotel_status.getEarlier() == 1) {
                img2.setImageResource(R.mipmap.zaotui);
            }

            if (hotel_status.getLeave() == 1) {
                img3.setImageResource(R.mipmap.qingjia);
            }

            if (hotel_status.getStay() == 1) {
                img4.setImageResource(R.mipmap.kuanggong);
            }
        }

    }

    /**
     * Shows the supplement button only when forget is 1. It never hides it.
     */
    public void setBtnTitle(WorkerWorkRecordInfo.DataBean.ListBean.SysStatusBean sys_status) {
       if(sys_status!=null){
           if(sys_status.getForget()==1){
               btn_applysupplement.setVisibility(VISIBLE);
           }

       }
    }

    /**
     * listBean and its expire value must be non-null. INVISIBLE keeps the buttons' layout space.
     * Called after setBtnTitle, this overrides the VISIBLE that setBtnTitle set.
     */
    public void setTaskIsOverdue(WorkerWorkRecordInfo.DataBean.ListBean listBean){
        //判断查看的任务是否过期,过期的话按钮不显示
        if(!listBean.getExpire().equals("0")){
            btn_applysupplement.setVisibility(INVISIBLE);
            btn_applyovertime.setVisibility(INVISIBLE);
        }
    }

    /**
     * A null or empty date leaves the previous text unchanged.
     */
    public void setDate(String date) {
        if(!TextUtils.isEmpty(date)){
            tvDate.setText(date);
        }
    }

    /**
     * For each of the three flags, 1 turns the button blue and clickable, and any other value
     * turns it gray and not clickable. A null status changes nothing.
     */
    public void setBtnTab(WorkerWorkRecordInfo.DataBean.ListBean.SysStatusBean sys_status) {
          if(sys_status!=null){
              if(sys_status.getComeLate()==1){
                  btnCd.setBackgroundResource(R.drawable.btn_blue);
                  btnCd.setClickable(true);
              }else{
                  btnCd.setBackgroundResource(R.drawable.btn_gray1);
                  btnCd.setClickable(false);
              }

              if(sys_status.getEarlier()==1){
                  btnZt.setBackgroundResource(R.drawable.btn_blue);
                  btnZt.setClickable(true);
              }else{
                  btnZt.setBackgroundResource(R.drawable.btn_gray1);
                  btnZt.setClickable(false);

              }

              if(sys_status.getStay()==1){
                  btnKg.setBackgroundResource(R.drawable.btn_blue);
                  btnKg.setClickable(true);
              }else{
                  btnKg.setBackgroundResource(R.drawable.btn_gray1);
                  btnKg.setClickable(false);
              }
          }
    }

    public void setOnApplyOverTimeClickListener(OnApplyOverTimeClickListener listener) {
        this.overtimelistener = listener;
    }

    /**
     * One optional listener per button. Null means taps on that button are ignored.
     */
    private OnApplyOverTimeClickListener overtimelistener;

    public interface OnApplyOverTimeClickListener {
        void onApplyOverTimeClickListener();
    }

    public void setOnApplySupplementClickListener(OnApplySupplementClickListener listener) {
        this.supplementlistener = listener;
    }

    private OnApplySupplementClickListener supplementlistener;

    public interface OnApplySupplementClickListener {
        void onApplySupplementClickListtener();
    }

    public void setOnLateClickListener(OnLateClickListener listener) {
        this.latelistener = listener;
    }

    private OnLateClickListener latelistener;

    public interface OnLateClickListener {
        void onLateClickListener();
    }


    public void setOnEarlyClickListener(OnEarlyClickListener listener) {
        this.earlylistener = listener;
    }

    private OnEarlyClickListener earlylistener;

    public interface OnEarlyClickListener {
        void OnEarlyClickListener();
    }

    public void setOnStayClickListener(OnStayClickListener listener) {
        this.staylistener = listener;
    }

    private OnStayClickListener staylistener;

    public interface OnStayClickListener {
        void OnStayClickListener();
    }
}
