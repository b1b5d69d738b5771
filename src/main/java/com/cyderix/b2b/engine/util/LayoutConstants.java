/*
 * Declares three private margin constants and a private maximum size; code outside the class
 * cannot read any of them.
 */
package com.cyderix.b2b.engine.util;

/**
 * 布局常用变量
 */
public class LayoutConstants {

    private static final int MARGIN_LARGE = 21;

    private static final int MARGIN_MEDIUM = 30;

    private static final int MARGIN_SMALL = 20;


    private static final int MAX_SIZE = 240;
}
