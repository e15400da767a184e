/*
 * Request callback used by VoiceMessageAdapter.downloadVoice. On success it passes the second
 * argument to loadDuration as the local file path, and loadDuration reads the clip length from
 * that file and shows it.
 */
package com.calrolix.ffb.cmd.chat2;

import com.calrolix.ffb.libhttpclient.callback.RequestCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;
import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;

class VoiceDownloadCallback extends RequestCallback {
    final AllMultimediaRecord.MultimediaRecord multimediaRecord;
    final VoiceMessageAdapter adapter;


    VoiceDownloadCallback(VoiceMessageAdapter voiceMessageAdapter, AllMultimediaRecord.MultimediaRecord multimediaRecord) {
        this.adapter = voiceMessageAdapter;
        this.multimediaRecord = multimediaRecord;
    }


    @Override
    public void onSuccess(String response, String content) {
        this.adapter.loadDuration(this.multimediaRecord, content);
    }

    /**
     * Failures are ignored; the next getView for the record calls downloadVoice again.
     */
    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String errorContent) {

    }

}
