/*
 * Tells whether text is null, empty, or only whitespace after trimming.
 */
package com.pelsanix.shoppingguide.page.index.category.util;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
