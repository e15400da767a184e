package com.socket.service;

import java.util.Date;

/**
 * JsonMessage payload. Flags bit 0 marks a JSON body that ServiceHandler parses.
 */
public class ReportData {
    public int flags;
    public byte[] payload;
    public Date timestamp;
    public byte[] targetId;
    public byte[] sourceId;
}
