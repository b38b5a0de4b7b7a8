// A small working replacement for EmojiReader (com.yy.mobile.emoji): text length and sub-sequences counted in
// grapheme-like units, so an emoji built from several code points (ZWJ sequences, variation selectors, skin tones,
// keycaps, flags, tag sequences) counts as one.
package com.yy.mobile.emoji;

public final class EmojiReader {
    public static final EmojiReader INSTANCE = new EmojiReader();

    private EmojiReader() {
    }

    public int getTextLength(CharSequence text) {
        return bounds(text).length - 1;
    }

    /** Units [start, end) of text, as a slice of the original chars. */
    public CharSequence subSequence(CharSequence text, int start, int end) {
        int[] b = bounds(text);
        if (start < 0 || end > b.length - 1 || start > end) {
            throw new IndexOutOfBoundsException("start=" + start + " end=" + end + " length=" + (b.length - 1));
        }
        return text.subSequence(b[start], b[end]);
    }

    /** Char index where each unit starts, followed by text.length(). */
    private static int[] bounds(CharSequence text) {
        int n = text == null ? 0 : text.length();
        int[] starts = new int[n + 1];
        int count = 0;
        boolean joinNext = false;  // previous code point was a zero-width joiner
        boolean openFlag = false;  // current unit is a single regional indicator awaiting its pair
        for (int i = 0; i < n; ) {
            int cp = Character.codePointAt(text, i);
            boolean regional = cp >= 0x1F1E6 && cp <= 0x1F1FF;
            boolean attach = count > 0 && (joinNext || extendsPrevious(cp) || (regional && openFlag));
            if (!attach) {
                starts[count++] = i;
            }
            openFlag = regional && !attach;
            joinNext = cp == 0x200D;
            i += Character.charCount(cp);
        }
        starts[count++] = n;
        int[] result = new int[count];
        System.arraycopy(starts, 0, result, 0, count);
        return result;
    }

    private static boolean extendsPrevious(int cp) {
        if (cp == 0x200D || cp == 0x20E3) return true;                       // ZWJ, combining keycap
        if (cp >= 0xFE00 && cp <= 0xFE0F) return true;                       // variation selectors
        if (cp >= 0x1F3FB && cp <= 0x1F3FF) return true;                     // skin-tone modifiers
        if (cp >= 0xE0020 && cp <= 0xE007F) return true;                     // tag characters
        if (cp >= 0xE0100 && cp <= 0xE01EF) return true;                     // variation selectors supplement
        int type = Character.getType(cp);
        return type == Character.NON_SPACING_MARK || type == Character.ENCLOSING_MARK
                || type == Character.COMBINING_SPACING_MARK;
    }
}
