/*
 * Carries an Activity together with four doubles named sla, sln, ela and eln. All five are
 * supplied to the constructor, then read or replaced through plain getters and setters, and
 * toString prints them together.
 */
package com.calrolix.ffb.libbaidumap.entity;

import android.app.Activity;

import java.io.Serializable;

public class NaviEntity implements Serializable{
    private Activity activity;
    private double sla;
    private double sln;
    private double ela;
    private double eln;


    /**
     * Stores the arguments exactly as given with no range or null checks, so NaN, infinite values
     * or a null activity are kept unchanged.
     */
    public NaviEntity (Activity _activity, double _sla,double _sln,double _ela,double _eln) {
        this.activity = _activity;
        this.sla = _sla;
        this.sln = _sln;
        this.ela = _ela;
        this.eln = _eln;
    }


    public Activity getActivity() {
        return activity;
    }

    public double getEla() {
        return ela;
    }

    public double getEln() {
        return eln;
    }

    public double getSla() {
        return sla;
    }

    public double getSln() {
        return sln;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEla(double ela) {
        this.ela = ela;
    }

    public void setEln(double eln) {
        this.eln = eln;
    }

    public void setSla(double sla) {
        this.sla = sla;
    }

    public void setSln(double sln) {
        this.sln = sln;
    }

    @Override
    public String toString() {
        // The activity is rendered through its own toString, so that part of the output depends on
        // the Activity class.
        return "NaviEntity{" +
                "activity=" + activity +
                ", sla=" + sla +
                ", sln=" + sln +
                ", ela=" + ela +
                ", eln=" + eln +
                '}';
    }
}
