package com.common.router;

import java.io.Serializable;

/**
 * A router command: a numeric type and/or a path, plus the fields of its subclass. Built in code,
 * or parsed from JSON by {@link CommandRouter#convert(String)}.
 */
public class CommandEntity implements Serializable {

    /**
     * -1 means no type: no command is registered for it.
     */
    private int type = -1;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * A request that carries this entity; set its page and call router().
     */
    public CommandRequest<CommandEntity> request() {
        return CommandRequest.<CommandEntity>of(this);
    }
}
