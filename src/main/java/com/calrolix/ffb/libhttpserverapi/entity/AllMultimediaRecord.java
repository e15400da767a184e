/*
 * Holds dialogue records as a list of MultimediaRecord, the payload type of BReqDataHttpResult.
 * The record's persisted fields carry @Table and @Column names. The unannotated fields isPlaying,
 * isChoose and object hold in-memory state and an arbitrary attached object. Records sort by
 * Addtime through compareTo, and clone gives a field-by-field copy.
 */
package com.calrolix.ffb.libhttpserverapi.entity;

import com.calrolix.ffb.libcomentity.BReqDataHttpResult;
import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;

import java.io.Serializable;
import java.util.List;

public class AllMultimediaRecord extends BReqDataHttpResult<List<AllMultimediaRecord.MultimediaRecord>> implements Serializable {

    /**
     * 智能AI模式对话记录：
     */
    @Table("MultimediaRecord")
    public static class MultimediaRecord implements Serializable, Comparable<MultimediaRecord>,Cloneable {
        /**
         * String columns start as empty text and Addtime at 0, so a fresh record has no null in
         * its annotated fields.
         */
        @Column(columnName = "Id", type = "varchar")
        private String Id = "";//记录id  手机端id保存为后四位+时间戳
        @Column(columnName = "UserId", type = "varchar")
        private String UserId = "";//用户id
        @Column(columnName = "Target", type = "varchar")
        private String Target = "";//对话内容标识
        @Column(columnName = "Content", type = "varchar")
        private String Content = "";//内容  文本 地址文件
        @Column(columnName = "InfoType", type = "varchar")
        private String InfoType = "";//信息类型 /// int(时间戳) 文本(文字) 录音(录音文件地址) 图片(图片地址)
        /**
         * The accessor pair isUser and setUser gives bean-style tools a property named user, not
         * IsUser.
         */
        @Column(columnName = "IsUser", type = "varchar")
        private boolean IsUser;
        /**
         * Addtime is the only value compareTo uses for ordering.
         */
        @Column(columnName = "Addtime", type = "varchar")
        private long Addtime = 0;

        /**
         * timeLen is kept as a string; this class fixes no unit or format for it.
         */
        @Column(columnName = "timeLen", type = "varchar")
        private String timeLen = "";//语音时长
        //播放动画用，不用于数据库
        private boolean isPlaying = false;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        //是否已经收获语音
        private boolean isChoose =false;
        //对象
        private Object object;

        /**
         * Public override returning Object, so callers must cast the result to MultimediaRecord.
         */
        @Override
        public Object clone() {
            // Stays null if super.clone throws, so a caller then receives null instead of an
            // exception.
            MultimediaRecord record = null;

            try {
                // Object.clone copies each field's value, so the copy shares the same attached
                // object reference as the original; calling setObject on one record afterwards
                // does not change the other.
                record= (MultimediaRecord)super.clone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return record;
        }

        public long getAddtime() {
            return Addtime;
        }

        public String getContent() {
            return Content;
        }

        public String getId() {
            return Id;
        }

        public String getInfoType() {
            return InfoType;
        }

        public Object getObject() {
            return object;
        }

        public String getTarget() {
            return Target;
        }

        public String getTimeLen() {
            return timeLen;
        }

        public String getUserId() {
            return UserId;
        }

        public boolean isPlaying() {
            return isPlaying;
        }


        public boolean isUser() {
            return IsUser;
        }

        public void setAddtime(long addtime) {
            Addtime = addtime;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setInfoType(String infoType) {
            InfoType = infoType;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setTarget(String target) {
            Target = target;
        }

        public void setTimeLen(String timeLen) {
            this.timeLen = timeLen;
        }

        public void setUser(boolean user) {
            IsUser = user;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        /**
         * String concatenation calls the attached object's toString, or prints null when it is
         * unset.
         */
        @Override
        public String toString() {
            return "MultimediaRecord{" +
                    "Id='" + Id + '\'' +
                    ", UserId='" + UserId + '\'' +
                    ", Target='" + Target + '\'' +
                    ", Content='" + Content + '\'' +
                    ", InfoType='" + InfoType + '\'' +
                    ", IsUser=" + IsUser +
                    ", Addtime=" + Addtime +
                    ", timeLen='" + timeLen + '\'' +
                    ", isPlaying=" + isPlaying +
                    ", isChoose=" + isChoose +
                    ", object=" + object +
                    '}';
        }

        /**
         * Long.compare returns the sign without subtracting, so widely separated times cannot
         * overflow; for example 1000 against 2000 gives a negative result. A null argument throws
         * NullPointerException.
         */
        @Override
        public int compareTo( MultimediaRecord o) {
            // Sorts by Addtime ascending. Records with equal Addtime compare as equal.
            return Long.compare(getAddtime(), o.getAddtime());
        }
    }

}
