/*
 * Reads the main entrypoints listed in the fabric.mod.json files on the class path and requires
 * exactly Crystalshatter's. It then builds that class by reflection and calls onInitialize with
 * System.err redirected into a buffer, and checks that the buffer holds the startup message.
 */
package wtf.flonxi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.LoaderAgent;

import org.junit.jupiter.api.Test;

class CrystalshatterTest {
	@Test
	void theMainEntrypointLogsThatItStarted() throws Exception {
		List<String> entrypoints = LoaderAgent.listed("entrypoints", "main");
		assertEquals(List.of(Crystalshatter.class.getName()), entrypoints);
		PrintStream standardError = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			((ModInitializer) Class.forName(entrypoints.get(0)).getConstructor().newInstance()).onInitialize();
		} finally {
			// This is in finally so that an initializer that throws does not leave later output
			// captured.
			System.setErr(standardError);
		}
		assertTrue(log.toString().contains("Crystal Shatter initialized"));
	}
}
