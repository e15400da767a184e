/*
 * On click, deletes the User stored in the clicked view's tag from the database and from the
 * adapter's list, refreshes the list, and reports the remaining count to any delete listener.
 */
package com.calrolix.ffb.kabei.adapter;

import android.view.View;

import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libcomentity.UserKeyBuilder;
import com.galdeno.orm.helper.DatabaseHelper;

class DeleteUserClickListener implements View.OnClickListener {
    final UserAdapter adapter;

    DeleteUserClickListener(UserAdapter userAdapter) {
        this.adapter = userAdapter;
    }

    public void onClick(View view) {
        User user = (User) view.getTag();
        DatabaseHelper.getInstance(adapter.context).getDao(UserKeyBuilder.class, User.class).delete(user);
        adapter.users.remove(user);
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onDelete(user, adapter.getCount());
        }
    }
}
