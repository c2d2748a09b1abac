/*
 * Each constant names a build environment, and its setConfigUrl writes that environment's service
 * base URL into the shared static field ConfigUtil.CUR_SERVICE_BASE_URL, so the last constant
 * applied decides the URL. Only debug and dev carry canSelectUrl true, and their setConfigUrl
 * leaves the shared field untouched.
 */
package com.galvovo.mcc.main.guide.package_env;

import com.galvovo.mcc.util.ConfigUtil;

public enum PackageEnv {
    dev1(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dev-www.shop.example";
        }
    },
    dtest1(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest1-www.shop.example";
        }
    },
    dtest2(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest2-www.shop.example";
        }
    },
    dtest3(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "https://dtest3-www.shop.example";

        }
    },
    dtest4(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "https://dtest4-www.shop.example";
        }
    },
    dtest5(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "https://dtest5-www.shop.example";
        }
    },
    rtest(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://rtest-www.shop.example";
        }
    },
    pre(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "https://pre-store.credit.example";
        }
    },
    product(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "https://www.shop.example";
        }
    },

    /**
     * debug and dev write nothing, so CUR_SERVICE_BASE_URL keeps whatever value it held before the
     * call.
     */
    debug(true) {
        @Override
        public void setConfigUrl() {
        }
    },
    dev(true) {
        @Override
        public void setConfigUrl() {

        }
    },
    release(false) {
        @Override
        public void setConfigUrl() {
            // release delegates to product, so both write the same URL, and editing product's URL
            // changes release as well.
            product.setConfigUrl();
        }
    };

    /**
     * Fixed per constant by its constructor argument and read through isCanSelectUrl.
     */
    private final boolean canSelectUrl;

    PackageEnv(boolean canSelectUrl) {
        this.canSelectUrl = canSelectUrl;
    }

    public abstract void setConfigUrl();

    public boolean isCanSelectUrl() {
        return canSelectUrl;
    }

    /**
     * True only for release itself, not for product, even though the two set the same URL.
     */
    public boolean isRelease() {
        return this == PackageEnv.release;
    }
}
