/*
 * Handles the reply to a delete request for the selected voice records. On success, each id in
 * selectedIds is removed from the local store and its audio file under the rec folder is deleted,
 * then the list is reloaded and the pending selection is cleared. On failure, only the message is
 * shown and the selection is cleared. The file name comes from the adapter's pendingRecords, so
 * that map must still hold each selected id when onSuccess runs.
 */
package com.calrolix.ffb.cmd.chat2;

import android.widget.Toast;

import com.calrolix.ffb.cmd.R;
import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.TreeSet;

class DeleteCallback extends NetworkCallback {
    final VoiceMessageAdapter2 adapter;
    final TreeSet selectedIds;

    DeleteCallback(VoiceMessageAdapter2 adapter1, TreeSet treeset) {
        adapter = adapter1;
        selectedIds = treeset;
    }

    @Override
    public void onSuccess(Object obj) {
        // Each id has its own try, so a failure is printed and the loop moves on to the next id.
        for (String id : (TreeSet<String>) selectedIds) {
            try {
                String filePath;
                File file;
                // The row is removed before the path check, so it goes even when the file is
                // rejected or absent.
                adapter.recordStore.deleteByColumn("Id", id);
                filePath = adapter.pendingRecords.get(id).getContent();
                if (!isInsideRecDir(adapter.context.getApplicationContext().getExternalFilesDir(null), filePath)) {
                    continue;
                }
                filePath = adapter.getVoicePath(adapter.context.getApplicationContext(), "/rec/" + filePath);
                file = new File(filePath);
                if(file.exists()) {
                    file.delete();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();

            }
        }
        // The last argument is "0," plus the count before the delete, for example "0,12" when
        // twelve rows were shown.
        List list = adapter.recordStore.queryWhere(new AllMultimediaRecord.MultimediaRecord(),null,null,null,"Addtime desc", "0"+","+adapter.getCount());
        adapter.setRecords(list);
        adapter.notifyDataSetChanged();
        adapter.pendingRecords.clear();
        Toast.makeText(adapter.context, adapter.context.getString(R.string.str_del_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(NetworkReasonEnums networkreasonenums, String s) {
        Toast.makeText(adapter.context, s, Toast.LENGTH_LONG).show();
        adapter.pendingRecords.clear();
    }

    /**
     * True only if name resolves strictly below baseDir/rec. For example, "../a.amr" resolves
     * beside rec and fails, and the added separator rejects rec itself and a sibling such as
     * "rec2". A null name or an IOException gives false.
     */
    private static boolean isInsideRecDir(File baseDir, String name) {
        if (name == null) {
            return false;
        }
        try {
            File recDir = new File(baseDir, "rec").getCanonicalFile();
            File target = new File(recDir, name).getCanonicalFile();
            return target.getPath().startsWith(recDir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
