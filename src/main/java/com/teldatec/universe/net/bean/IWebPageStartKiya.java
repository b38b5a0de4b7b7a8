/*
 * Callback interface that receives a channel name and a page URL string.
 */
package com.teldatec.universe.net.bean;

public interface IWebPageStartKiya {
    void startWebPage(String channelName, String pageUrl);
}
