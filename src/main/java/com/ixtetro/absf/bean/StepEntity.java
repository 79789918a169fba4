/*
 * Pairs a date string with a step count that is also stored as a string, so callers must parse the
 * count before doing arithmetic.
 */
package com.ixtetro.absf.bean;

/**
 * Steps counted on one day (StepDataDao).
 */
public class StepEntity {
    private String date;
    private String step;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
