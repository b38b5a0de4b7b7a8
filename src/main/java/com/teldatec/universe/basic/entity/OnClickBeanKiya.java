/*
 * Bundles the details of a click for a listener: the clicked position plus whichever of view,
 * name, type, message, product or price fields the sender supplies. Each of the four constructors
 * sets position and a different subset of the rest. Every other field keeps its default (null or
 * 0) until a setter runs.
 */
package com.teldatec.universe.basic.entity;

import android.view.View;

public class OnClickBeanKiya {
    private int position;
    private int count;
    /**
     * Keeps a strong reference to the clicked View for as long as the bean is held.
     */
    private View view;
    private String name;
    private int type;
    private String name2;
    private String param;
    private String param2;
    private String productId;
    private String msg;//消息
    private int price;
    private int diamond;
    private int msgId;//消息id

    /**
     * Only position is set, so getView, getName and getMsg return null.
     */
    public OnClickBeanKiya(int position) {
        this.position = position;
    }

    public OnClickBeanKiya(int position, View view) {
        this.position = position;
        this.view = view;
    }
    /**
     * name is the only string this constructor sets. name2 has no constructor and is filled only
     * through setName2.
     */
    public OnClickBeanKiya(int position, String name) {
        this.name = name;
        this.position = position;
    }
    /**
     * Example: new OnClickBeanKiya(3, 2, "hi", 7) gives position 3, type 2, msg "hi" and msgId 7.
     * view, name and productId stay null, and price, diamond and count stay 0.
     */
    public OnClickBeanKiya(int position, int type, String msg,int msgId) {
        this.type = type;
        this.msg = msg;
        this.msgId = msgId;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProductId() {
        return productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public String getParam2() {
        return param2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getParam() {
        return param;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public int getPrice() {
        return price;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }
    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public View getView() {
        return view;
    }

    public String getName2() {
        return name2;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
