/*
 * Callback through which a QueryAnchorKiyaBean result is handed to the listener.
 */
package com.teldatec.universe.basic.inter;

import com.teldatec.universe.basic.entity.QueryAnchorKiyaBean;

public interface IAnchorInfoCallBack {
    void acceptAnchorInfoKiya(QueryAnchorKiyaBean mQueryAnchorKiyaBean);
}
