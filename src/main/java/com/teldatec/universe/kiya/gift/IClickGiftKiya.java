/*
 * Callback the gift adapter calls with the tapped gift and its position.
 */
package com.teldatec.universe.kiya.gift;

import com.teldatec.universe.basic.entity.GiftsEntityKiya;

public interface IClickGiftKiya {
    void clickGiftInfo(GiftsEntityKiya giftsBean, int position);
}
