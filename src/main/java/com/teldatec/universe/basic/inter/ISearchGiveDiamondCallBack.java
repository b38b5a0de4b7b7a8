/*
 * Callback that reports a single success flag.
 */
package com.teldatec.universe.basic.inter;

public interface ISearchGiveDiamondCallBack {
    void iSearchGiveDiamond(boolean isSuccess);
}
