/*
 * Carries the same four doubles as NaviEntity (sla, sln, ela and eln) but without an Activity.
 * They are fixed by the constructor, changed only through the setters and printed by toString.
 */
package com.calrolix.ffb.libbaidumap.entity;

import java.io.Serializable;

public class NaviEntityLatLng implements Serializable{

    private double sla;
    private double sln;
    private double ela;
    private double eln;


    /**
     * Takes the values in the order sla, sln, ela, eln and stores them unchecked, so swapped
     * arguments go undetected.
     */
    public NaviEntityLatLng(double sla, double sln, double ela, double eln) {

        this.sla = sla;
        this.sln = sln;
        this.ela = ela;
        this.eln = eln;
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
        return "NaviEntityLatLng{" +
                "sla=" + sla +
                ", sln=" + sln +
                ", ela=" + ela +
                ", eln=" + eln +
                '}';
    }
}
