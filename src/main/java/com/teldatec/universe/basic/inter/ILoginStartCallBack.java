/*
 * Callback that BaseDataKiyaUtil.cacheBasicData runs after caching, sometimes on a Timer thread.
 */
package com.teldatec.universe.basic.inter;

public interface ILoginStartCallBack {
    void loginSuccessStartMain();
}
