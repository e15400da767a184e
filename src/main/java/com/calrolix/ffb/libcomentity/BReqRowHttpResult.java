/*
 * Abstract result base whose payload sits in rows, typed by the Entity parameter that each
 * concrete subclass fixes.
 */
package com.calrolix.ffb.libcomentity;

public abstract class BReqRowHttpResult<Entity> extends BaseRequestResult {
    /**
     * A fixed ID keeps older serialized instances readable after field-compatible edits.
     */
    static final long serialVersionUID = -3629339585317026074L;

    /**
     * 返回数据，类型由 Entity 指定
     */
    private Entity rows = null;

    public Entity getRows() {
        return rows;
    }

    public void setRows(Entity rows) {
        this.rows = rows;
    }

    /**
     * Prints only rows and leaves out the inherited success and error fields.
     */
    @Override
    public String toString() {
        return "BReqRowHttpResult{" +
                "rows=" + rows +
                '}';
    }
}
