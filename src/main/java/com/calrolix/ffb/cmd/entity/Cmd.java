/*
 * Data entity for one command record, annotated with @Table("Cmds"), that adds a command string
 * and its parameter string to the fields inherited from BaseItemData.
 */
package com.calrolix.ffb.cmd.entity;

import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.annotation.Table;

@Table("Cmds")
public class Cmd extends BaseItemData {
    /**
     * 命令
     */
    private String cmd = "";
    /**
     * 命令参数
     */
    private String parameters = "";

    /**
     * Both fields keep their empty-string defaults, so the getters and toString give "" rather
     * than null until a setter runs; the setters store whatever they receive, including null.
     */
    public Cmd() {
    }

    public String getCmd() {
        return cmd;
    }

    public String getParameters() {
        return parameters;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "Cmd{" +
                "cmd='" + cmd + '\'' +
                ", parameters='" + parameters + '\'' +
                '}';
    }
}
