/*
 * Pairs a hang-up id with a call-complete hint string. The constructor fills both, and the setters
 * can replace either one later.
 */
package com.teldatec.universe.basic.entity;

public class CallCompleteParamKiya {
    private String hangUpId, callCompleteHint;

    /**
     * Both parameters are Strings, so passing them in the wrong order still compiles but swaps the
     * hang-up id and the hint.
     */
    public CallCompleteParamKiya(String hangUpId, String callCompleteHint) {
        this.callCompleteHint = callCompleteHint;
        this.hangUpId = hangUpId;
    }

    public String getCallCompleteHint() {
        return callCompleteHint;
    }

    public void setCallCompleteHint(String callCompleteHint) {
        this.callCompleteHint = callCompleteHint;
    }

    public String getHangUpId() {
        return hangUpId;
    }

    public void setHangUpId(String hangUpId) {
        this.hangUpId = hangUpId;
    }
}
