/*
 * Carries the three values of a call-creation request: call type, caller role and callee id. The
 * constructor sets all three and setters can change them. Boxed types allow each field to be null.
 */
package com.teldatec.universe.basic.entity;

public class CreateCallKiyaParams {

    private Integer callType;
    private Integer callerRole;
    private Long calleeId;


    public CreateCallKiyaParams(Integer callType, Integer callerRole, Long calleeId) {
        this.calleeId = calleeId;
        this.callerRole = callerRole;
        this.callType = callType;
    }


    public void setCalleeId(Long calleeId) {
        this.calleeId = calleeId;
    }

    public void setCallerRole(Integer callerRole) {
        this.callerRole = callerRole;
    }

    public Integer getCallerRole() {
        return callerRole;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public Long getCalleeId() {
        return calleeId;
    }

    public Integer getCallType() {
        return callType;
    }
}
