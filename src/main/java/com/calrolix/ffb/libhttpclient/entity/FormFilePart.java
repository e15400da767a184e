/*
 * Describes one file to upload as a multipart form part: the form field name, the file name sent
 * to the server, the file on disk and its content type. It can also load the whole file into
 * memory.
 */
package com.calrolix.ffb.libhttpclient.entity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FormFilePart {
	public String fieldName;
	public String fileName;
	public File file;
	public String contentType = "application/octet-stream";// 内容类型

	/**
	 * Reads the file in 1024-byte chunks into a growing buffer and returns all of it. Returns null
	 * if opening or reading throws an IOException, for example when the file does not exist. A
	 * null file throws NullPointerException from the FileInputStream constructor, and that is not
	 * caught.
	 */
	public byte[] readFileBytes() {
		FileInputStream inputStream = null;
		ByteArrayOutputStream outputStream = null;
		byte[] bytes = null;
		try {
			inputStream = new FileInputStream(file);
			outputStream = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
			bytes = outputStream.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bytes;
	}
}
