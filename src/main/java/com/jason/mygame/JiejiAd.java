/*
 * Data record built on the Bmob library's BmobObject that pairs a channel name with an isopen
 * flag, through plain getters and setters.
 */
package com.jason.mygame;

import cn.bmob.v3.BmobObject;

public class JiejiAd extends BmobObject{

	private String Channel;// 频道
	private int isopen; //1为打开，0为关闭

	public String getChannel() {
		return Channel;
	}

	public void setChannel(String channel) {
		this.Channel = channel;
	}

	public int getIsopen() {
		return isopen;
	}

	public void setIsopen(int isopen) {
		this.isopen = isopen;
	}
	
}
