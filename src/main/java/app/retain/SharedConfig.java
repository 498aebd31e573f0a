/*
 * Builds one shared ConfigHolder from a ConfigFactory when the class loads and exposes it as
 * defaultConfig.
 */
package app.retain;

import plugins.config.ConfigFactory;

import state.ConfigHolder;

public abstract class SharedConfig {
   public static final ConfigHolder defaultConfig;

   static {
      ConfigFactory builder = new ConfigFactory(6);
      defaultConfig = new ConfigHolder(builder);
   }
}
