package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's entrypoint: the loader calls it for each "main" entrypoint that a
 * fabric.mod.json names.
 */
public interface ModInitializer {
	void onInitialize();
}
