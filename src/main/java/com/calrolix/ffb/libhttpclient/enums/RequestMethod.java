/*
 * Request kinds that callers pass to HttpRequestManager.request, such as GET.
 */
package com.calrolix.ffb.libhttpclient.enums;

/**
 * 网络请求类型
 */
public enum RequestMethod {
	GET,POST,DOWNLOAD
}
