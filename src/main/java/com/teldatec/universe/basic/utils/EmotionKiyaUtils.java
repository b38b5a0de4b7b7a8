/*
 * Supplies emoji code points for a picker: the 80 values U+1F600 through U+1F64F, followed by 12
 * filler entries of -1. Also turns a code point into a String.
 */
package com.teldatec.universe.basic.utils;

import java.util.ArrayList;
import java.util.List;

public class EmotionKiyaUtils {
    // 获取表情 Unicode 列表
    public static List<Integer> getEmojiList() {
        List<Integer> unicodeEmojis = new ArrayList<>();
        for (int i = 0x1F600; i <= 0x1F64F; i++) {
            unicodeEmojis.add(i);
        }
        // 末尾补 12 个占位项
        for (int i = 0; i < 12; i++) {
            unicodeEmojis.add(-1);
        }
        return unicodeEmojis;
    }

    // 将 Unicode 编码转换为表情符号
    public static String getEmojiByUnicode(int unicode) {
        // These code points need a surrogate pair. Character.toChars throws on -1, so callers must
        // skip the filler entries.
        return new String(Character.toChars(unicode));
    }
}
