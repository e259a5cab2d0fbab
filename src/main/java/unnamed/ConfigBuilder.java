/*
 * Each setter returns the builder so calls chain, then build creates the ConfigComponent.
 */
package unnamed;

public interface ConfigBuilder {
  ConfigBuilder withSignals(q21 signals);

  ConfigBuilder withOptions(ConfigOptions options);

  ConfigComponent build();
}
