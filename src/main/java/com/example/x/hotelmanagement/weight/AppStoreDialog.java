/*
 * Shows a list of app stores; tapping one opens that store's page for an app and closes the
 * dialog. Builder creates and shows the dialog with an empty list. setListData must follow it,
 * because it fills the ListView found in Builder. It also uses the same list both for the adapter
 * and to resolve the tapped row by position.
 */
package com.example.x.hotelmanagement.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.AppStoreAdapter;
import com.example.x.hotelmanagement.bean.adapter.AppStoreInfo;

import java.util.List;

/**
 * 商店选择对话框
 */

public class AppStoreDialog {
    private Context context;
    private Dialog dialog;
    private ListView listStore;

    public AppStoreDialog(Context context) {
        this.context = context;
    }

    public AppStoreDialog Builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_appstor, null);
        listStore = view.findViewById(R.id.list_store);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // Lets the back key close the dialog.
        dialog.setCancelable(true);
        Window dialogwindow = dialog.getWindow();
        dialogwindow.setGravity(Gravity.CENTER);
        dialogwindow.setBackgroundDrawableResource(R.drawable.btn_shape);
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogwindow.setAttributes(lp);
        dialog.show();
        return this;
    }

    public AppStoreDialog setListData(final List<AppStoreInfo> list) {
        AppStoreAdapter adapter = new AppStoreAdapter(context,list);
        listStore.setAdapter(adapter);
        listStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = Uri.parse("market://details?id=" + list.get(position).getAppPkg());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(list.get(position).getInstalledMarketPkgs());
                // NEW_TASK is required when starting an activity from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        return this;
    }
}
