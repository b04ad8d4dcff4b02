package com.dorrivel.lib.callback;

/**
 * 模块
 */
public interface Module {
}
