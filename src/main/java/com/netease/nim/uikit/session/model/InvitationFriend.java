/*
 * Plain data holder for a friend invitation: who is invited (customer_id, real_name, accid), which
 * tribe it is for (tribe_id, tribe_name, tribe_logo), plus content and a short link. All fields
 * are strings with getter/setter pairs whose names drop the underscores; nothing is checked, and
 * unset fields stay null.
 */
package com.netease.nim.uikit.session.model;

/**
 * 
 * 邀请好友
 *
 */

public class InvitationFriend {

	private String customer_id;//用户标识
	private String real_name;//真实姓名
	private String accid;//网易云信标识
	
	private String tribe_id;//群id
	private String tribe_name;//群名称
	/**
	 * Free text with no marker of its own; any string, null included, is kept as given.
	 */
	private String content;
	private String url_short;//地址链接
	private String tribe_logo;//群头像
	public String getAccid() {
		return accid;
	}
	public String getContent() {
		return content;
	}
	public String getCustomerId() {
		return customer_id;
	}
	public String getRealName() {
		return real_name;
	}
	public String getTribeId() {
		return tribe_id;
	}
	public String getTribeLogo() {
		return tribe_logo;
	}
	public String getTribeName() {
		return tribe_name;
	}
	public String getUrlShort() {
		return url_short;
	}
	public void setAccid(String accid) {
		this.accid = accid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCustomerId(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setRealName(String real_name) {
		this.real_name = real_name;
	}
	public void setTribeId(String tribe_id) {
		this.tribe_id = tribe_id;
	}
	public void setTribeLogo(String tribe_logo) {
		this.tribe_logo = tribe_logo;
	}
	public void setTribeName(String tribe_name) {
		this.tribe_name = tribe_name;
	}
	public void setUrlShort(String url_short) {
		this.url_short = url_short;
	}
	 
	
}
