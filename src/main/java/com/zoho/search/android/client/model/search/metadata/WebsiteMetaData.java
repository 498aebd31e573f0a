/*
 * Website search metadata holding a rendering domain, an opening domain and a portal id, all under
 * the WEBSITE service name.
 */
package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

public class WebsiteMetaData extends MetaDataObject {

    private String renderingDomain;

    private String openingDomain;

    /**
     * Stored as a String, unlike the numeric portal id in DeskMetaData, so no parsing happens and
     * any text is accepted.
     */
    private String portalID;

    public WebsiteMetaData() {
        super(ZSClientServiceNameConstants.WEBSITE);
    }

    public String getRenderingDomain() {
        return renderingDomain;
    }

    public void setRenderingDomain(String renderingDomain) {
        this.renderingDomain = renderingDomain;
    }

    public String getOpeningDomain() {
        return openingDomain;
    }

    public void setOpeningDomain(String openingDomain) {
        this.openingDomain = openingDomain;
    }

    public String getPortalID() {
        return portalID;
    }

    public void setPortalID(String portalID) {
        this.portalID = portalID;
    }
}
