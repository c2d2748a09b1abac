package com.common.router.entity;

import com.common.router.CommandEntity;

/**
 * webview左上角返回按钮. Built in code with no type, it still routes to the left-button command.
 */
public class WebviewTopLeftButtonCommandEntity extends CommandEntity {

    private ClickBean data;

    public WebviewTopLeftButtonCommandEntity() {
        setType(10025);
    }

    public ClickBean getData() {
        return data;
    }

    public void setData(ClickBean data) {
        this.data = data;
    }

    /**
     * callback: JS method run on back; click: command JSON routed on back;
     * restoreDefaultFunction: back goes back in the web history, else closes the page;
     * controlRestoreDefault: a back press first restores that default.
     */
    public static class ClickBean implements java.io.Serializable {
        private String callback;
        private String click;
        private boolean restoreDefaultFunction;
        private boolean controlRestoreDefault;

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public boolean isRestoreDefaultFunction() {
            return restoreDefaultFunction;
        }

        public void setRestoreDefaultFunction(boolean restoreDefaultFunction) {
            this.restoreDefaultFunction = restoreDefaultFunction;
        }

        public boolean isControlRestoreDefault() {
            return controlRestoreDefault;
        }

        public void setControlRestoreDefault(boolean controlRestoreDefault) {
            this.controlRestoreDefault = controlRestoreDefault;
        }
    }
}
