/*
 * Request callback for a voice download that passes the record and the second success argument to
 * the adapter's updateVoiceDuration.
 */
package com.calrolix.ffb.cmd.chat2;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class DownloadCallback extends RequestCallback {
    final VoiceMessageAdapter2 adapter;
    final AllMultimediaRecord.MultimediaRecord record;

    DownloadCallback(VoiceMessageAdapter2 adapter1, AllMultimediaRecord.MultimediaRecord multimediarecord1) {
        adapter = adapter1;
        record = multimediarecord1;
    }

    @Override
    public void onSuccess(String s, String s1) {
        adapter.updateVoiceDuration(record, s1);
    }

    /**
     * Nothing is done on failure, so the record keeps whatever length it had.
     */
    @Override
    public void onFailure(NetworkReasonEnums networkreasonenums, String s) {
    }
}
