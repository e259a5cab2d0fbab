/*
 * Holds a flow's current step and the step before it, as two separately set references with no
 * logic linking them.
 */
package com.landeria.library.flow;

public class UserFlow {
    private ActiveStepInfo activeStepInfo;
    private ActiveStepInfo previousStepInfo;

    public ActiveStepInfo getActiveStepInfo() {
        return activeStepInfo;
    }

    public ActiveStepInfo getPreviousStepInfo() {
        return previousStepInfo;
    }

    public void setActiveStepInfo(ActiveStepInfo activeStepInfo) {
        this.activeStepInfo = activeStepInfo;
    }

    public void setPreviousStepInfo(ActiveStepInfo previousStepInfo) {
        this.previousStepInfo = previousStepInfo;
    }
}
