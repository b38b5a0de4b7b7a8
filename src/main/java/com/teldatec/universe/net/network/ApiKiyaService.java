/*
 * Interface constants are built once, when the interface loads, so later host switches do not
 * change these URLs.
 */
package com.teldatec.universe.net.network;

public interface ApiKiyaService {

    String URL_PRIVACY_POLICY = UrlKiyaUtils.getInstance().getHost() + "/chat/privacy-policy";
    String URL_TERM_SERVICE = UrlKiyaUtils.getInstance().getHost() + "/chat/terms-conditions";
    // Alioss token
    String aliossKiya = UrlKiyaUtils.getInstance().getHost() + "/roc/kiya/common/aliyun-oss/token";

}
