/*
 * Holds a single PushSmsTelAlarmSwitch object as the payload of BReqDataHttpResult, rather than a
 * list. The object carries a phone number, a balance, two on/off flags and the list of accepted
 * warning kinds.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;

import java.io.Serializable;
import java.util.List;

public class AllPushSmsTelAlarmSwitch extends BReqDataHttpResult<AllPushSmsTelAlarmSwitch.PushSmsTelAlarmSwitch> implements Serializable {

    public static class PushSmsTelAlarmSwitch implements Serializable{
        //UserNotifyAlarmInfo
        private String Balance = "";
        /**
         * Balance and TelephoneNumber start as empty text, while the two booleans start false.
         */
        private String TelephoneNumber = "";
        private boolean IsOpen ;
        private boolean IsLowerOpen ;
        /**
         * AcceptWarns has no initializer, so getAcceptWarns returns null until set; the setter
         * stores the given list itself, so later changes to that list show through here.
         */
        private List<String> AcceptWarns;

        public List<String> getAcceptWarns() {
            return AcceptWarns;
        }

        public String getBalance() {
            return Balance;
        }

        public String getTelephoneNumber() {
            return TelephoneNumber;
        }

        /**
         * The pairs isOpen/setOpen and isLowerOpen/setLowerOpen give bean-style properties named
         * open and lowerOpen.
         */
        public boolean isLowerOpen() {
            return IsLowerOpen;
        }

        public boolean isOpen() {
            return IsOpen;
        }

        public void setAcceptWarns(List<String> acceptWarns) {
            AcceptWarns = acceptWarns;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        public void setLowerOpen(boolean lowerOpen) {
            IsLowerOpen = lowerOpen;
        }

        public void setOpen(boolean open) {
            IsOpen = open;
        }

        public void setTelephoneNumber(String telephoneNumber) {
            TelephoneNumber = telephoneNumber;
        }


        /**
         * Labels the text UserNotifyAlarmInfo and wraps the two booleans in quotes as if they were
         * strings, for example IsOpen='true'.
         */
        @Override
        public String toString() {
            return "UserNotifyAlarmInfo{" +
                    "Balance='" + Balance + '\'' +
                    ", TelephoneNumber='" + TelephoneNumber + '\'' +
                    ", IsOpen='" + IsOpen + '\'' +
                    ", IsLowerOpen='" + IsLowerOpen + '\'' +
                    ", AcceptWarns=" + AcceptWarns +
                    '}';
        }
    }

}
