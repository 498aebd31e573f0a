/*
 * Wraps the list of HelpPageService entries; it stays null until setHelpPageServices supplies one.
 */
package com.zoho.search.android.client.model.widgetdata.helppage;

import java.util.List;

public class HelpPageWidgetData {

  private List<HelpPageService> helpPageServices;

  public List<HelpPageService> getHelpPageServices() {
    return helpPageServices;
  }

  public void setHelpPageServices(List<HelpPageService> helpPageServices) {
    this.helpPageServices = helpPageServices;
  }
}
