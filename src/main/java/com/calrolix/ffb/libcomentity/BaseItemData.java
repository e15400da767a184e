/*
 * Serializable record for one configurable item. Every field has a @Column annotation giving its
 * column name and type, and plain getters and setters read and write it. Strings start as empty
 * strings and ints as 0, so a new instance returns no nulls until a setter passes one in.
 */
package com.calrolix.ffb.libcomentity;

import com.galdeno.annotation.Column;

import java.io.Serializable;

public class BaseItemData implements Serializable {
    @Column(columnName = "id", type = "varchar")
    private int id = 0;//	ID
    @Column(columnName = "imgResKey", type = "varchar")
    private String imgResKey = "";//	图标资源名称
    @Column(columnName = "explain", type = "varchar")
    private String explain = "";//	说明
    /**
     * Stored as text, not as a boolean, so what counts as shown depends on the string that callers
     * compare it with; it starts empty.
     */
    @Column(columnName = "arrowRight", type = "text")
    private String arrowRight = "";//	箭头是否显示
    @Column(columnName = "valueType", type = "varchar")
    private String valueType = "";//	指定值类型
    @Column(columnName = "valuekey", type = "varchar")
    private String valuekey = "";//	指定值的key
    @Column(columnName = "value", type = "varchar")
    private String value = "";//	指定值
    @Column(columnName = "productType", type = "text")
    private String productType = "";//	适用某种类型设备
    @Column(columnName = "use", type = "varchar")
    private String use = "";//	用途
    /**
     * Defaults to 0, so items whose number was never set all share position 0 in any ordering by
     * it.
     */
    @Column(columnName = "sequenceNum", type = "text")
    private int sequenceNum = 0;//	序号



    public String getArrowRight() {
        return arrowRight;
    }

    public String getExplain() {
        return explain;
    }

    public int getId() {
        return id;
    }

    public String getImgResKey() {
        return imgResKey;
    }

    public String getProductType() {
        return productType;
    }

    public int getSequenceNum() {
        return sequenceNum;
    }

    public String getUse() {
        return use;
    }

    public String getValue() {
        return value;
    }

    public String getValueType() {
        return valueType;
    }

    public String getValuekey() {
        return valuekey;
    }

    /**
     * Setters take any value, including null, which then replaces the empty-string default.
     */
    public void setArrowRight(String arrowRight) {
        this.arrowRight = arrowRight;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgResKey(String imgResKey) {
        this.imgResKey = imgResKey;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSequenceNum(int sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public void setValuekey(String valuekey) {
        this.valuekey = valuekey;
    }

    /**
     * Quotes the string fields and prints id and sequenceNum bare; a fresh item given only id 3
     * prints id=3, imgResKey='' and so on down to sequenceNum=0.
     */
    @Override
    public String toString() {
        return "BaseItemData{" +
                "id=" + id +
                ", imgResKey='" + imgResKey + '\'' +
                ", explain='" + explain + '\'' +
                ", arrowRight='" + arrowRight + '\'' +
                ", valueType='" + valueType + '\'' +
                ", valuekey='" + valuekey + '\'' +
                ", value='" + value + '\'' +
                ", productType='" + productType + '\'' +
                ", use='" + use + '\'' +
                ", sequenceNum=" + sequenceNum +
                '}';
    }
}
