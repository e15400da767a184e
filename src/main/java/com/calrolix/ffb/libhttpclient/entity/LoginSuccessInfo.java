/*
 * Result of a successful login, adding seven string fields to BReqDataHttpResult. Every field
 * starts as an empty string, so a getter returns "" until a setter fills that field.
 */
package com.calrolix.ffb.libhttpclient.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

public class LoginSuccessInfo extends BReqDataHttpResult{
	private String id = "";
	private String mds = "";
	private String LoginType = "";
	private String grade = "";
	private String msg = "";

	private String jkbId = "";
	private String jkmsg = "";

	public String getGrade() {
		return grade;
	}

	public String getId() {
		return id;
	}

	public String getJkbId() {
		return jkbId;
	}

	public String getJkmsg() {
		return jkmsg;
	}

	public String getLoginType() {
		return LoginType;
	}

	public String getMds() {
		return mds;
	}

	public String getMsg() {
		return msg;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJkbId(String jkbId) {
		this.jkbId = jkbId;
	}

	public void setJkmsg(String jkmsg) {
		this.jkmsg = jkmsg;
	}

	/**
	 * The parameter has the same capitalized name as the field and shadows it, so the assignment
	 * needs this.
	 */
	public void setLoginType(String LoginType) {
		this.LoginType = LoginType;
	}

	public void setMds(String mds) {
		this.mds = mds;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Lists all seven fields in declaration order, each value wrapped in single quotes.
	 */
	@Override
	public String toString() {
		return "LoginSuccessInfo{" +
				"id='" + id + '\'' +
				", mds='" + mds + '\'' +
				", LoginType='" + LoginType + '\'' +
				", grade='" + grade + '\'' +
				", msg='" + msg + '\'' +
				", jkbId='" + jkbId + '\'' +
				", jkmsg='" + jkmsg + '\'' +
				'}';
	}
}
