/*
 * Plain feedback entry with three write-only fields; it adds nothing to BmobObject beyond holding
 * the values the caller sets before saving.
 */
package com.jason.mygame;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record of a player's feedback: the game's name, the text and a code.
 */
public class Conment extends BmobObject {

	private String name;
	private String conment;
	private int code;

	public void setName(String name) {
		this.name = name;
	}

	public void setConment(String conment) {
		this.conment = conment;
	}

	public void setCode(int code) {
		this.code = code;
	}

}
