/*
 * Data-binding base class that adds one public string field, param, for its subclasses.
 */
package com.teldatec.universe.basic.entity;

import androidx.databinding.BaseObservable;

public class BaseObservableKiya extends BaseObservable {
    public String param;
}
