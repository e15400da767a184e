package com.calrolix.ffb.libcomentity;

/**
 * A reply whose payload is under "data".
 */
public class BReqDataHttpResult<Entity> extends BaseRequestResult {
    /**
     * Null until a value is set, so callers check it before use.
     */
    private Entity data = null;

    public Entity getData() {
        return data;
    }

    public void setData(Entity data) {
        this.data = data;
    }
}
