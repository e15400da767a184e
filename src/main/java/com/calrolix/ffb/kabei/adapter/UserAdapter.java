/*
 * Lists stored login users, marking the one whose id matches the first User row read from the
 * local database at construction. Each row's delete button carries its User as a tag.
 * DeleteUserClickListener reads that tag and, through this adapter's package-private fields,
 * deletes the record, shrinks the list, refreshes it and notifies the listener set by
 * setOnDeleteListener.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.request.HttpRequestManager;

import java.util.List;

public class UserAdapter extends BaseAdapter {

    public User currentUser;
    Context context;
    OnDeleteListener listener;
    private LayoutInflater inflater;
    List<User> users;

    public UserAdapter(List<User> userList, Context context) {
        // Kept by reference, so deletions made through this adapter also remove entries from the
        // caller's list.
        this.users = userList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Reads every User row without filters; only the first is used, and an empty result leaves
        // a blank User.
        List items = HttpRequestManager.initUserDb(context).queryWhere(new User(), null, null, null, null, null);
        currentUser = new User();
        if (items != null && !items.isEmpty() && items.size() > 0) {
            currentUser = (User) items.get(0);
        }
    }

    public int getCount() {
        return this.users.size();
    }

    public User getItem(int i) {
        return this.users.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        ImageView deleteButton;
        TextView loginType;
        TextView serverName;
        TextView userName;
        TextView lastLogin;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_pop_manage_user, null);
            holder = new ViewHolder();
            holder.userName = (TextView) view.findViewById(R.id.tv_user_name_pop_manager_user);
            holder.serverName = (TextView) view.findViewById(R.id.tv_server_pop_manager_user);
            holder.loginType = (TextView) view.findViewById(R.id.tv_login_type_pop_manager_user);
            holder.lastLogin = (TextView) view.findViewById(R.id.tv_lastLogin);
            holder.deleteButton = (ImageView) view.findViewById(R.id.btn_delete_pop_manager_user);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        User user = getItem(i);
        holder.userName.setText(user.getUserName());
        holder.serverName.setText(user.getServiceName());
        // Only the exact text "USER" is labelled IMEI; any other login type shows the account
        // string.
        if (user.getLoginType().equals("USER")) {
            holder.loginType.setText("IMEI");
        } else {
            holder.loginType.setText(context.getString(R.string.com_account));
        }
        // The last-login marker is visible only on the row whose user id equals currentUser's.
        if (currentUser.getUserId().equals(user.getUserId())) {
            holder.lastLogin.setVisibility(View.VISIBLE);
        } else {
            holder.lastLogin.setVisibility(View.GONE);
        }
        // Retagged on every bind so a recycled button deletes this row's user.
        holder.deleteButton.setTag(user);
        holder.deleteButton.setOnClickListener(new DeleteUserClickListener(this));
        return view;
    }

    /**
     * 设置删除所需要的监听
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        listener = onDeleteListener;
    }

    /**
     * Called after removal, so count is the number of users left.
     */
    public interface OnDeleteListener {
        void onDelete(User user, int count);
    }
}
