/*
 * Cursor helpers for an EditText, including a backspace that removes a whole emoji before the
 * cursor rather than a single UTF-16 char.
 */
package com.teldatec.universe.basic.utils;

import android.widget.EditText;

import com.yy.mobile.emoji.EmojiReader;

public class EditTextKiyaUtils {
    public static int getEditTextCursorIndex(EditText editText) {
        return (editText.getSelectionStart());
    }

    // 删除光标前的一个字符（表情按整体计）
    public static void deleteText(EditText mEtInput) {
        int selectionStartIndex = mEtInput.getSelectionStart();
        StringBuilder stringBuilder = new StringBuilder(mEtInput.getText().toString());
        // Does nothing when the cursor is at 0 or beyond the text.
        if (0 < selectionStartIndex && selectionStartIndex <= stringBuilder.length()) {
            String tmp = stringBuilder.substring(0, selectionStartIndex);
            // Counts emoji-aware characters before the cursor, keeps all but the last, and joins
            // the text after the cursor back on. Example: with "a😀|b", the prefix length is 2, "a"
            // is kept, the text becomes "ab" and the cursor moves to 1.
            int textLength = EmojiReader.INSTANCE.getTextLength(tmp);
            String rTmp = stringBuilder.substring(selectionStartIndex);
            tmp = EmojiReader.INSTANCE.subSequence(tmp, 0, textLength - 1).toString();
            mEtInput.setText(tmp + rTmp);
            mEtInput.setSelection(tmp.length());
        }
    }

}
