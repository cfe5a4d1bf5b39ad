/*
 * Address picker with live place search. builder wires a result list under the edit box, and each
 * text change clears that list and sends a search limited to region through RetrofitHelper. A
 * response is kept only if its query still matches the current text, and only entries that have a
 * location fill results and the adapter, which share indexes. Choosing a row, or pressing submit,
 * which uses the first result's location, goes through submit. submit dismisses the dialog and
 * calls the listener set by submitClickListener. builder must be called before any typing or
 * submit.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.BDRetrieval;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 详细地址输入对话框：输入时在所在地区内检索地点，列出检索结果供选择，
 * 选中的地址连同经纬度一起返回
 */

public class ActionAutoEditDialog extends ActionTaskDialog {
    /**
     * These query parameters are passed unchanged with every search request.
     */
    private static final String OUTPUT = "json";
    private static final String AK = "hotelmanagement";
    private Context context;
    /**
     * Search area sent with each query. It is fixed for the dialog's lifetime.
     */
    private String region;
    private EditText dialog_content;
    private ListView list_address;
    private ArrayAdapter<String> adapter;
    /**
     * Holds only results that have a location, in the same order as the adapter's names, so one
     * list position indexes both.
     */
    private List<BDRetrieval.ResultsBean> results = new ArrayList<>();
    private OnSubmitClickListener listener;

    public ActionAutoEditDialog(String region, Context context) {
        super(context);
        this.region = region;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_action_auto_edit;
    }

    @Override
    public ActionAutoEditDialog builder() {
        super.builder();
        dialog_content = (EditText) view.findViewById(R.id.dialog_content);
        list_address = (ListView) view.findViewById(R.id.list_address);
        // Starts empty. retrieval fills it with names in step with results.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list_address.setAdapter(adapter);
        list_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // 选中检索结果即提交
                BDRetrieval.ResultsBean bean = results.get(position);
                // Picks the result by position, which relies on results and the adapter being
                // filled together in the same order.
                submit(bean.getName(), bean.getLocation());
            }
        });
        dialog_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change restarts the search with the trimmed text, including a change that
                // only adds spaces.
                retrieval(s.toString().trim());
            }
        });
        return this;
    }

    @Override
    public ActionAutoEditDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ActionAutoEditDialog setHint(String hint) {
        super.setHint(hint);
        return this;
    }

    /**
     * 提交按钮：用输入的地址和第一条检索结果的经纬度；没有检索结果时提示
     */
    public void submitClickListener(OnSubmitClickListener listener) {
        this.listener = listener;
        setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
            @Override
            public void onSubmitClickListener(String content) {
                // The typed text is submitted, not the result's name, and the coordinates come
                // from results index 0. For example, typing a street that has three matches sends
                // that typed street with the first match's location.
                if (TextUtils.isEmpty(content.trim()) || results.isEmpty()) {
                    ToastUtils.showShort(context, "未检索到该地址，请重新输入");
                } else {
                    submit(content.trim(), results.get(0).getLocation());
                }
            }
        });
    }

    private void submit(String content, BDRetrieval.ResultsBean.LocationBean location) {
        // Dismisses before calling back, so the listener runs after the dialog has closed. With no
        // listener set, the choice is dropped.
        dismiss();
        if (listener != null) {
            listener.onSubmitClikcListener(content, location);
        }
    }

    /**
     * 在所在地区内检索地点，只显示与当前输入对应的结果
     */
    private void retrieval(final String query) {
        // Clears old results and hides the list at once, so stale rows cannot be picked while a
        // new search is in flight.
        results.clear();
        adapter.clear();
        list_address.setVisibility(View.GONE);
        // Empty input sends no request and leaves the list hidden.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        RetrofitHelper.getInstance(context).getBDretrieval(query, region, OUTPUT, AK)
                .subscribe(new Subscriber<BDRetrieval>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors for a query the user has since changed are ignored, so only the
                        // latest search can show the network toast.
                        if (query.equals(dialog_content.getText().toString().trim())) {
                            ToastUtils.showShort(context, "网络错误");
                        }
                    }

                    @Override
                    public void onNext(BDRetrieval bdRetrieval) {
                        // Replies can arrive out of order, and one whose query no longer equals
                        // the trimmed text is dropped. For example, typing "ab" right after "a"
                        // discards the reply for "a".
                        if (!query.equals(dialog_content.getText().toString().trim())
                                || bdRetrieval.getResults() == null) {
                            return;
                        }
                        // Clears again so that, if two replies match the current text, the lists
                        // hold only the latest reply's entries.
                        results.clear();
                        adapter.clear();
                        for (BDRetrieval.ResultsBean bean : bdRetrieval.getResults()) {
                            // Entries without a location are skipped, because both submit paths
                            // need coordinates.
                            if (bean.getLocation() != null) {
                                results.add(bean);
                                adapter.add(bean.getName());
                            }
                        }
                        // The list stays hidden when no usable entry came back.
                        list_address.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    public interface OnSubmitClickListener {
        void onSubmitClikcListener(String content, BDRetrieval.ResultsBean.LocationBean locationBean);
    }
}
