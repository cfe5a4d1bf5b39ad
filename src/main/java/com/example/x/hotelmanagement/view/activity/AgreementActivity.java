/*
 * Shows an HTML document fetched from the server in a WebView, with a title picked by an integer
 * passed in the launching intent. initView sets up the WebView, reads the "agreement" extra, sets
 * the title, shows the loading dialog and starts the request. The request's subscriber hides the
 * dialog on either outcome and, on success, loads the response body into the WebView. showProgress
 * depends on loadingDialog having been built by initLoadDialog first. onFinish cancels a pending
 * request before destroying the WebView, so a late response cannot reach a destroyed view.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

public class AgreementActivity extends BaseActivity {
    private static final String TAG = "AgreementActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;

    /**
     * The intent value both chooses the title in settitle and is sent unchanged to
     * getServiceAgreement.
     */
    private int agreementParam;
    private LoadingDialog loadingDialog;
    private Subscription agreementSubscription;

    @Override
    public int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        WebSettings webSettings = webView.getSettings();
        // Overview mode with a wide viewport fits the page width to the screen, and single-column
        // layout with built-in zoom lets the user enlarge text.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(true);
        Intent intent = getIntent();
        webSettings.setUseWideViewPort(true);
        // Defaults to -1 when the extra is missing; no title branch matches -1, yet -1 is still
        // sent to the server.
        agreementParam = intent.getIntExtra("agreement", -1);
        settitle(agreementParam);
        showProgress(true);
        ObtionAgreementData(agreementParam);

    }

    /**
     * Values 1 to 4 each set a fixed title; any other value keeps the title text from the layout,
     * but the back button is wired in every case.
     */
    private void settitle(int param) {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (param == 1) {
            textTitle.setText("《服务协议及隐私条款》");
        }
        if (param == 2) {
            textTitle.setText("新功能介绍");
        }
        if (param == 3) {
            textTitle.setText("《人力资源服务协议》");
        }
        if (param == 4) {
            textTitle.setText("《劳务服务协议》");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        //释放资源，回收内存
        if (agreementSubscription != null) {
            // Unsubscribing first stops a response that is still pending from calling
            // loadDataWithBaseURL on the WebView destroyed just below.
            agreementSubscription.unsubscribe();
        }
        webView.removeAllViews();
        webView.destroy();
    }


    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean show) {
        if (show) {
            loadingDialog.show();
            Log.e(TAG, "showProgress: " + loadingDialog.isShowing());
            Log.e(TAG, "showProgress: " + show);
        } else {
            Log.e(TAG, "showProgress: " + loadingDialog.isShowing());
            // Hiding checks isShowing, so calling showProgress(false) when the dialog is already
            // gone does nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void ObtionAgreementData(final int param){
        // The subscription is kept in a field so that onFinish can cancel it.
        agreementSubscription = RetrofitHelper.getInstance(this).getServiceAgreement(param)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog is hidden; the WebView stays blank and no
                        // message is shown.
                        showProgress(false);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            showProgress(false);
                            // bytes() reads the whole body into memory, and new String decodes it
                            // with the platform default charset. A read failure goes to the catch
                            // block after the dialog has already been hidden.
                            String data = new String(responseBody.bytes());
                            // An empty base URL and null history URL mean the page has no origin
                            // for relative links, and the content is declared as UTF-8 HTML.
                            webView.loadDataWithBaseURL("", data, "text/html", "UTF-8",null);
                            Log.e(TAG, "onNext: "+data );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
