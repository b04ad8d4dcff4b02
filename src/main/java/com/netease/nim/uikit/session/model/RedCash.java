/*
 * Red packet data: a package id and a description, public and serializable.
 */
package com.netease.nim.uikit.session.model;

import java.io.Serializable;

/**
 * 红包
 */

public class RedCash implements Serializable {

	public String package_id;
	public String desc;
}
