package com.example.x.hotelmanagement.view.hx.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面：启动时传入对方的环信id（extra "userId"），对方昵称取自缓存 userId+"nick"
 */
public class ChatActivity extends BaseActivity {

    private ImageView buttonBackward;
    private TextView textTitle;
    private ListView listMessage;
    private EditText etSendmessage;
    private Button btnSend;

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private String toChatUsername;
    private List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        buttonBackward = (ImageView) findViewById(R.id.button_backward);
        textTitle = (TextView) findViewById(R.id.text_title);
        listMessage = (ListView) findViewById(R.id.list_message);
        etSendmessage = (EditText) findViewById(R.id.et_sendmessage);
        btnSend = (Button) findViewById(R.id.btn_send);

        toChatUsername = getIntent().getStringExtra("userId");
        textTitle.setText(nameOf(toChatUsername));
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MessageAdapter();
        listMessage.setAdapter(adapter);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(etSendmessage.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
        refreshMessages();
    }

    private void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        if (!EMClient.getInstance().isLoggedInBefore()) {
            ToastUtils.showShort(this, "聊天服务未登录");
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        etSendmessage.setText("");
        refreshMessages();
    }

    /**
     * 重新读取与对方的会话并标为已读
     */
    private void refreshMessages() {
        if (adapter == null) {
            return;
        }
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        listMessage.setSelection(messages.size() - 1);
    }

    /**
     * 昵称缓存在 id+"nick" 下，没有时显示id
     */
    private String nameOf(String username) {
        String nick = sharedUtils.getShared_info(username + "nick", this);
        return TextUtils.isEmpty(nick) ? username : nick;
    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void onFinish() {

    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.adapter_chat_message, parent, false);
            }
            EMMessage message = messages.get(position);
            boolean isSend = !message.getFrom().equals(toChatUsername);
            ((LinearLayout) convertView).setGravity(isSend ? Gravity.RIGHT : Gravity.LEFT);
            ((TextView) convertView.findViewById(R.id.tv_chat_name)).setText(isSend ? "我" : nameOf(message.getFrom()));
            ((TextView) convertView.findViewById(R.id.tv_chat_content)).setText(((EMTextMessageBody) message.getBody()).getMessage());
            return convertView;
        }
    }
}
