package com.socket.service;

public interface OnPushMessageListener {
    /**
     * Registered through XNService.setOnPushMessageListener.
     */
    void onMessage(String type, String json);
}
