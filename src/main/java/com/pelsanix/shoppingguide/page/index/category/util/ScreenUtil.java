/*
 * Converts a dp length to pixels by handing it to DpUtil.dp2px.
 */
package com.pelsanix.shoppingguide.page.index.category.util;

import com.pelsanix.shoppingguide.util.common.DpUtil;

public class ScreenUtil {
    public static int dip2px(float dp) {
        return DpUtil.dp2px(dp);
    }
}
