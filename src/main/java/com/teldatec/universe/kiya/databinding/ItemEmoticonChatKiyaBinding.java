/*
 * Abstract binding for a chat emoticon item, holding its container layout and its text view, both
 * set once by the subclass constructor.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmoticonChatKiyaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmoticon;

  @NonNull
  public final TextView tvEmoticonChat;

  public ItemEmoticonChatKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmoticon, TextView tvEmoticonChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmoticon = llEmoticon;
    this.tvEmoticonChat = tvEmoticonChat;
  }
}
