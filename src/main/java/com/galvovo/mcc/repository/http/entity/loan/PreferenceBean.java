/*
 * Adapts a shop picture into a banner by extending the common package's BannerBean, which the
 * explicit import selects over the same-named class in this package, and serving shopPic as the
 * image.
 */
package com.galvovo.mcc.repository.http.entity.loan;

import com.common.repository.http.entity.app.BannerBean;

public class PreferenceBean extends BannerBean {

    private String shopPic;

    // The banner image is taken from the shop picture
    @Override
    public String getImage_url() {
        // Because this override returns shopPic, a value stored through the inherited setImage_url
        // is not what this getter returns.
        return shopPic;
    }

    /**
     * The preferencePic and shopPic accessors share the single shopPic field, so either setter
     * overwrites the value read through the other.
     */
    public String getPreferencePic() {
        return shopPic;
    }

    public void setPreferencePic(String shopPic) {
        this.shopPic = shopPic;
    }

    public String getShopPic() {
        return shopPic;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }
}
