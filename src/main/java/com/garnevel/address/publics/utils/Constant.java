package com.garnevel.address.publics.utils;

/**
 * Implemented by UpdateDialog; it holds no member.
 */
public interface Constant {
}
