/*
 * Callback reporting a download outcome as an int, a file path and a gift id.
 */
package com.teldatec.universe.kiya.gift;

public interface IDownGiftCallBackKiya {
    void downSvgCallBack(int isSuccess, String svgPath, int giftId);
}
