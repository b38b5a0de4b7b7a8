/*
 * Listener stored by BasicCommonKiya.initCommonKiya and fired by its iStartLogin method.
 */
package com.teldatec.universe.basic.inter;

public interface ILoginTokenInvalid {
    void loginTokenInvalid();
}
