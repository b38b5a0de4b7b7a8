/*
 * Callback that hands over a KiyaProductInfo together with an integer type.
 */
package com.teldatec.universe.basic.inter;

import com.teldatec.universe.basic.entity.KiyaProductInfo;

public interface IProductInfoCallBack {
    void getProductInfo(int type, KiyaProductInfo kiyaProductInfo);
}
